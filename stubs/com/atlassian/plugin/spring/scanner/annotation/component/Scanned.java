// Stand-in for the Spring scanner's mark of a scanned class.
package com.atlassian.plugin.spring.scanner.annotation.component;

public @interface Scanned {
}
