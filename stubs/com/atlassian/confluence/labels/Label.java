// Stand-in for the host's label.
package com.atlassian.confluence.labels;

public class Label {
	private final String name;
	private final String namespace;
	private final String owner;

	public Label(String name, String namespace, String owner) {
		this.name = name;
		this.namespace = namespace;
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	/**
	 * This helper is absent from the host's Label; here an empty name or owner matches any.
	 */
	boolean matches(String labelName, String namespace, String owner) {
		return (labelName.isEmpty() || labelName.equals(name)) && namespace.equals(this.namespace) && (owner.isEmpty() || owner.equals(this.owner));
	}
}
