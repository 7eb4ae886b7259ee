// Stand-in for the host: wires the plugin's components as the Spring scanner would and serves its REST module and admin page.
package com.atlassian.confluence;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.confluence.labels.Label;
import com.atlassian.confluence.labels.LabelManager;
import com.atlassian.sal.api.user.UserManager;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.jaltaza.atlassian.confluence.contextsearch.ao.entity.ContextSearchConfig;
import com.jaltaza.atlassian.confluence.contextsearch.rest.ContextSearchResource;
import com.jaltaza.atlassian.confluence.contextsearch.webwork.ContextSearchAction;
import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.codehaus.jackson.jaxrs.JacksonJaxbJsonProvider;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Start {
	public static AnnotationConfigApplicationContext context(String jdbcUrl, LabelManager labelManager) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.registerBean(ActiveObjects.class, () -> new ActiveObjects(jdbcUrl, ContextSearchConfig.class));
		context.registerBean(LabelManager.class, () -> labelManager);
		context.registerBean(PluginLicenseManager.class);
		context.registerBean(UserManager.class);
		context.scan("com.jaltaza.atlassian.confluence.contextsearch");
		context.refresh();
		return context;
	}

	public static void main(String[] args) throws Exception {
		LabelManager labelManager = new LabelManager();
		for (String arg : args) {
			String[] spaceCategory = arg.split("=", 2);
			labelManager.addLabel(spaceCategory[0], new Label(spaceCategory[1], "team", ""));
		}
		AnnotationConfigApplicationContext context = context("jdbc:derby:target/context-search;create=true", labelManager);
		DefaultResourceConfig config = new DefaultResourceConfig();
		config.getSingletons().add(context.getBean(ContextSearchResource.class));
		config.getSingletons().add(new JacksonJaxbJsonProvider());
		HttpServer server = HttpServerFactory.create("http://localhost:8090/rest/context-search/1.0/", config);
		VelocityEngine velocity = new VelocityEngine();
		velocity.setProperty("resource.loader", "class");
		velocity.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
		velocity.init();
		// Unlike Confluence, which fills action properties from request parameters and puts much
		// more than the action into the Velocity context, this handler ignores the request,
		// creates the action, runs execute and renders config.vm with only action bound.
		server.createContext("/admin/plugins/context-search/config.action", exchange -> {
			ContextSearchAction action = context.getAutowireCapableBeanFactory().createBean(ContextSearchAction.class);
			action.execute();
			StringWriter page = new StringWriter();
			velocity.mergeTemplate("templates/config.vm", "UTF-8", new VelocityContext(Collections.singletonMap("action", action)), page);
			byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
