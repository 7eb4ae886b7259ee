// Stand-in for the host's optional value.
package com.atlassian.upm.api.license;

public class Option<T> {
	private final T value;

	public Option(T value) {
		this.value = value;
	}

	public boolean isDefined() {
		return value != null;
	}

	public T get() {
		return value;
	}
}
