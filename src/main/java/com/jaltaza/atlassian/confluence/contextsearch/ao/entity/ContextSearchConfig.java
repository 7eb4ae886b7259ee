/*
 * Declares the stored search settings in table CS_Config: an active flag and a free-text
 * no-category action string, with an inherited id.
 */
package com.jaltaza.atlassian.confluence.contextsearch.ao.entity;

import net.java.ao.schema.Table;

@Table("CS_Config")
public interface ContextSearchConfig extends PluginEntity{
	boolean isActive();
	void setActive(boolean active);
	
	String getNoCategoryAction();
	void setNoCategoryAction(String noCategoryAction);
}
