/* Stand-in for the CSMaster channel SDK's QQ / WeChat member info (not available here). */
package com.cs.master.entity.member;

public class CSMasterMemberInfo {
	private final String channel;
	private final String openKey;
	private final String openId;

	public CSMasterMemberInfo(String channel, String openKey, String openId) {
		this.channel = channel;
		this.openKey = openKey;
		this.openId = openId;
	}

	public String getChannel() {
		return channel;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getOpenId() {
		return openId;
	}

	@Override
	public String toString() {
		return "channel=" + channel + ",openid=" + openId + ",openkey=" + openKey;
	}
}
