// Stand-in for the Spring scanner's mark of a component taken from the host.
package com.atlassian.plugin.spring.scanner.annotation.imports;

public @interface ComponentImport {
}
