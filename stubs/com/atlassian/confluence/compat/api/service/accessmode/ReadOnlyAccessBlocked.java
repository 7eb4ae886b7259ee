// Stand-in for the host's mark of what is refused while the site is read-only.
package com.atlassian.confluence.compat.api.service.accessmode;

public @interface ReadOnlyAccessBlocked {
}
