/*
 * Reports whether the plugin has a valid licence by asking the injected plugin licence manager,
 * which is the only state held.
 */
package com.jaltaza.atlassian.confluence.contextsearch.impl;

import com.atlassian.plugin.spring.scanner.annotation.component.Scanned;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.jaltaza.atlassian.confluence.contextsearch.api.LicenseManager;

import javax.inject.Inject;
import javax.inject.Named;

@Scanned
@Named
public class LicenseManagerImpl implements LicenseManager {

	private PluginLicenseManager pluginLicenseManager;
		
	@Inject
	public LicenseManagerImpl(@ComponentImport PluginLicenseManager pluginLicenseManager) {
		this.pluginLicenseManager = pluginLicenseManager;
	}
	
	@Override
	public boolean isValid() {
		// getLicense yields an optional value; with no licence installed it is undefined, and the
		// method returns false instead of calling get.
		if(pluginLicenseManager.getLicense().isDefined()){
			PluginLicense pluginLicense = pluginLicenseManager.getLicense().get();
			return pluginLicense.isValid();
		}
		return false;
	}

}
