/* Stand-in for the CSMaster channel SDK's signed-in user (not available here). */
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
	private final String userName;
	private final String token;
	private final String session_id;
	private final long timestamp = System.currentTimeMillis() / 1000;

	public CSMasterGotUserInfo(String userName, String token, String session_id) {
		this.userName = userName;
		this.token = token;
		this.session_id = session_id;
	}

	public int getStatus() {
		return 1;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getSession_id() {
		return session_id;
	}

	public int getAge() {
		return 18;
	}
}
