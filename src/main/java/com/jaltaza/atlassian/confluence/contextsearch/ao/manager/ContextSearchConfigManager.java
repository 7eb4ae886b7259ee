/*
 * Contract for creating, deleting and fetching the search settings entity; getContextSearchConfig
 * returns null when none is stored.
 */
package com.jaltaza.atlassian.confluence.contextsearch.ao.manager;

import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;

public interface ContextSearchConfigManager {
	ContextSearchConfig init();
	ContextSearchConfig init(boolean active, String noCategoryAction);
	
	void delete(ContextSearchConfig contextSearchConfig);
	
	ContextSearchConfig getContextSearchConfig();
}
