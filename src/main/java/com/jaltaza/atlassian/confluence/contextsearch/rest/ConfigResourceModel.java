/*
 * Holds the context-search settings as JAXB root element config; FIELD access serializes the three
 * private fields directly, since there are no getters.
 */
package com.jaltaza.atlassian.confluence.contextsearch.rest;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "config")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigResourceModel {
	private boolean active;
	private String noCategoryAction;
	private List<String> categories;

	/**
	 * JAXB needs this no-argument constructor to build the object when reading.
	 */
	public ConfigResourceModel() {
	}

	public ConfigResourceModel(boolean active, String noCategoryAction, List<String> categories) {
		this.active = active;
		this.noCategoryAction = noCategoryAction;
		this.categories = categories;
	}
}
