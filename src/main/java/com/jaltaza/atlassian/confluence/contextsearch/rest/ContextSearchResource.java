/*
 * Exposes REST endpoints under /search/config to write and read the search settings. The PUT
 * handler lets only system administrators change the stored row: it updates the row in place, or
 * creates it when absent, so repeated saves keep one row. The GET handler needs a valid licence
 * and a stored row. It then combines the settings with the label names found for the requested
 * space into a ConfigResourceModel.
 */
package com.jaltaza.atlassian.confluence.contextsearch.rest;

import com.atlassian.confluence.compat.api.service.accessmode.ReadOnlyAccessBlocked;
import com.atlassian.confluence.labels.Label;
import com.atlassian.confluence.labels.LabelManager;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.user.UserManager;
import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;
import com.jaltaza.atlassian.confluence.contextsearch.ao.manager.ContextSearchConfigManager;
import com.jaltaza.atlassian.confluence.contextsearch.api.LicenseManager;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Path("/search")
public class ContextSearchResource {
	private static final Log log = LogFactory.getLog(ContextSearchResource.class);
	
	private final LabelManager labelManager;
	private final ContextSearchConfigManager contextSearchConfigManager;
	private final LicenseManager licenseManager;
	private final UserManager userManager;
	
	@Autowired
	public ContextSearchResource(@ComponentImport LabelManager labelManager, ContextSearchConfigManager contextSearchConfigManager, LicenseManager licenseManager, @ComponentImport UserManager userManager) {
		this.labelManager = labelManager;
		this.contextSearchConfigManager = contextSearchConfigManager;
		this.licenseManager = licenseManager;
		this.userManager = userManager;
	}
	
	/**
	 * Add or update search configuration
	 */
	@ReadOnlyAccessBlocked
	@Path("/config")
	@PUT
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response saveConfig(@FormParam("active") boolean active, @FormParam("no-category-action") String noCategoryAction){
		// Non-admin callers get 401 before anything is read or written.
		if(!userManager.isSystemAdmin(userManager.getRemoteUsername())){
			return Response.status(Response.Status.UNAUTHORIZED).build();
		}
		ContextSearchConfig contextSearchConfig = contextSearchConfigManager.getContextSearchConfig();
		// Updating in place when a row exists stops a second save from creating another row;
		// otherwise init inserts a row with both values.
		if(contextSearchConfig != null){
			contextSearchConfig.setActive(active);
			contextSearchConfig.setNoCategoryAction(noCategoryAction);
			contextSearchConfig.save();
		}else{
			contextSearchConfigManager.init(active, noCategoryAction);
		}
	    return Response.ok().build();
	}
	
	@Path("/config")
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Response getConfig( @QueryParam("spaceKey") String spaceKey){
		// This stays null when the licence is invalid or no settings are stored, so the response
		// is then 200 with no body rather than an error.
		ConfigResourceModel configResourceModel = null;
		
		if (licenseManager.isValid()) {
			ContextSearchConfig contextSearchConfig = contextSearchConfigManager.getContextSearchConfig();
			if(contextSearchConfig != null){
				// The lookup passes "team" and the spaceKey query value as filters, with the other
				// detail fields empty; a missing spaceKey is passed on as null.
				List<Label> labels = labelManager.getLabelsByDetail("", "team", spaceKey, "");
				List<String> categories = new ArrayList<String>();
				// Only label names reach the client, in the order the label manager returns them.
				for(Label label : labels) {
					categories.add(label.getName());
				}
				configResourceModel = new ConfigResourceModel(contextSearchConfig.isActive(), contextSearchConfig.getNoCategoryAction(), categories);
			}
		}
	    return Response.ok(configResourceModel).build();
	}
}
