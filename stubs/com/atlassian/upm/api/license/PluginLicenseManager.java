// Stand-in for the host's plugin-licence manager: there is no licence server here, so no licence is ever installed.
package com.atlassian.upm.api.license;

import com.atlassian.upm.api.license.entity.PluginLicense;

public class PluginLicenseManager {
	public Option<PluginLicense> getLicense() {
		return new Option<PluginLicense>(null);
	}
}
