/*
 * Stores and reads the search settings row through ActiveObjects, which is injected and is the
 * only state held. Callers fetch the row with getContextSearchConfig and, when it returns null,
 * create one with init. Updates go through the entity's own setters and save.
 */
package com.jaltaza.atlassian.confluence.contextsearch.ao.impl;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;
import com.jaltaza.atlassian.confluence.contextsearch.ao.manager.ContextSearchConfigManager;

import net.java.ao.DBParam;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ContextSearchConfigManagerImpl implements ContextSearchConfigManager {

	private final ActiveObjects ao;

	@Autowired
	public ContextSearchConfigManagerImpl(@ComponentImport ActiveObjects ao) {
		this.ao = ao;
	}

	@Override
	public ContextSearchConfig init() {
		return ao.create(ContextSearchConfig.class);
	}
	
	@Override
	public ContextSearchConfig init(boolean active, String noCategoryAction) {
		// The column names here are tied to the entity accessors isActive and getNoCategoryAction,
		// so renaming an accessor means changing these strings too.
		return ao.create(ContextSearchConfig.class,
				new DBParam("ACTIVE", active),
				new DBParam("NO_CATEGORY_ACTION", noCategoryAction));
	}

	@Override
	public void delete(ContextSearchConfig contextSearchConfig){
		ao.delete(contextSearchConfig);
	}
	
	@Override
	public ContextSearchConfig getContextSearchConfig(){
		// Returns the first row of an unordered select, or null when the table is empty; if
		// several rows exist, which one is returned is not fixed.
		for (ContextSearchConfig contextSearchConfig : ao.find(ContextSearchConfig.class, Query.select()))
	    {
	        return contextSearchConfig;
	    }
		return null;
	}

}
