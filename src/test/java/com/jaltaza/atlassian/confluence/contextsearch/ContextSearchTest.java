/*
 * Drives the REST resource and the admin action through a Spring context built by Start.context
 * over an empty LabelManager, checking saves, the licence and admin gates, and what the action
 * shows before and after a save.
 */
package com.jaltaza.atlassian.confluence.contextsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.confluence.Start;
import com.atlassian.confluence.labels.LabelManager;
import com.atlassian.sal.api.user.UserManager;
import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;
import com.jaltaza.atlassian.confluence.contextsearch.ao.manager.ContextSearchConfigManager;
import com.jaltaza.atlassian.confluence.contextsearch.rest.ContextSearchResource;
import com.jaltaza.atlassian.confluence.contextsearch.webwork.ContextSearchAction;

import net.java.ao.Query;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ContextSearchTest {
	/**
	 * JUnit makes a new instance per test, and the nanoTime suffix gives each its own in-memory
	 * Derby database, so one test's rows never reach another.
	 */
	private final AnnotationConfigApplicationContext context = Start.context("jdbc:derby:memory:cs" + System.nanoTime() + ";create=true", new LabelManager());
	private final ContextSearchConfigManager manager = context.getBean(ContextSearchConfigManager.class);
	private final ContextSearchResource resource = context.getBean(ContextSearchResource.class);

	@Test
	public void resourceSavesOneRowAndGivesNothingWhileTheLicenceIsRefused() {
		assertEquals(200, resource.saveConfig(true, "all").getStatus());
		resource.saveConfig(false, "none");
		// The second save overwrote the first row instead of adding one.
		assertEquals(1, context.getBean(ActiveObjects.class).find(ContextSearchConfig.class, Query.select()).length);
		assertFalse(manager.getContextSearchConfig().isActive());
		assertEquals("none", manager.getContextSearchConfig().getNoCategoryAction());
		// The registered PluginLicenseManager never holds a licence, so reading a space's config
		// yields no entity.
		assertNull(resource.getConfig("DEV").getEntity());
		// Only the name admin passes isSystemAdmin, so this save gets 401 and the stored false
		// stays.
		context.getBean(UserManager.class).remoteUsername = "user";
		assertEquals(401, resource.saveConfig(true, "all").getStatus());
		assertFalse(manager.getContextSearchConfig().isActive());
	}

	@Test
	public void actionShowsDefaultsThenTheSavedValues() {
		ContextSearchAction action = context.getAutowireCapableBeanFactory().createBean(ContextSearchAction.class);
		assertEquals(ContextSearchAction.SUCCESS, action.execute());
		assertFalse(action.isActive() || action.licenseValid());
		// With no row saved, the action reports an empty string rather than null.
		assertEquals("", action.getNoCategoryAction());
		resource.saveConfig(true, "all");
		action.execute();
		assertTrue(action.isActive());
		assertEquals("all", action.getNoCategoryAction());
	}
}
