/*
 * Backs the settings page action. execute loads the stored row into the action's own fields, and
 * the page then reads them through isActive, getNoCategoryAction and licenseValid. execute must
 * run first, because before it the getters return the defaults.
 */
package com.jaltaza.atlassian.confluence.contextsearch.webwork;

import com.atlassian.confluence.compat.api.service.accessmode.ReadOnlyAccessBlocked;
import com.atlassian.confluence.core.ConfluenceActionSupport;
import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;
import com.jaltaza.atlassian.confluence.contextsearch.ao.manager.ContextSearchConfigManager;
import com.jaltaza.atlassian.confluence.contextsearch.api.LicenseManager;

@ReadOnlyAccessBlocked
public class ContextSearchAction extends ConfluenceActionSupport {
	
	private final ContextSearchConfigManager contextSearchConfigManager;
	/**
	 * The defaults, false and an empty string, are what the page shows when no settings row is
	 * stored yet.
	 */
	private boolean active = false;
	private String noCategoryAction = "";
	private LicenseManager licenseManager;
	
	public ContextSearchAction(ContextSearchConfigManager contextSearchConfigManager, LicenseManager licenseManager) {
	   this.contextSearchConfigManager = contextSearchConfigManager;
	   this.licenseManager = licenseManager;
	}

   public String execute() {
	   ContextSearchConfig contextSearchConfig =  contextSearchConfigManager.getContextSearchConfig();
	   if(contextSearchConfig != null){
		   this.active = contextSearchConfig.isActive();
		   this.noCategoryAction = contextSearchConfig.getNoCategoryAction();
	   }
       return SUCCESS;
   }
   
   /**
    * The licence is checked on each call, not cached by execute.
    */
   public boolean licenseValid() {
	   return licenseManager.isValid();
   }
   
   public boolean isActive(){
	   return this.active;
   }
   
   public String getNoCategoryAction(){
	   return this.noCategoryAction;
   }
}
