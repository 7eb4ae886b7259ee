// Stand-in for the host's xwork action base.
package com.atlassian.confluence.core;

public class ConfluenceActionSupport {
	public static final String SUCCESS = "success";
}
