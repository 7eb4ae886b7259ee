package com.jaltaza.atlassian.confluence.contextsearch.api;

public interface LicenseManager {
	/**
	 * Identify if the current plugin license is valid
	 * @return true if the plugin license is valid
	 */
	boolean isValid();
}
