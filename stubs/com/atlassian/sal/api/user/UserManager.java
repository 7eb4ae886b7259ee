// Stand-in for the host's user manager: signs in remote.user, or admin, the system administrator.
package com.atlassian.sal.api.user;

public class UserManager {
	public String remoteUsername = System.getProperty("remote.user", "admin");

	public String getRemoteUsername() {
		return remoteUsername;
	}

	public boolean isSystemAdmin(String username) {
		return "admin".equals(username);
	}
}
