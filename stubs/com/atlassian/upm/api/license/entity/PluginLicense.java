// Stand-in for the host's plugin licence.
package com.atlassian.upm.api.license.entity;

public interface PluginLicense {
	boolean isValid();
}
