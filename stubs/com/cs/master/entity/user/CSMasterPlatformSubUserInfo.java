/* Stand-in for the CSMaster channel SDK's role report (not available here): it keeps what was set. */
package com.cs.master.entity.user;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CSMasterPlatformSubUserInfo {
	public final Map<String, Object> values = new LinkedHashMap<String, Object>();

	@Override
	public String toString() {
		return values.toString();
	}

	public static class Builder {
		private final CSMasterPlatformSubUserInfo info = new CSMasterPlatformSubUserInfo();

		private Builder set(String key, Object value) {
			info.values.put(key, value);
			return this;
		}

		public Builder setRoleName(String v) { return set("roleName", v); }
		public Builder setRoleId(String v) { return set("roleId", v); }
		public Builder setUserName(String v) { return set("userName", v); }
		public Builder setGameLevel(String v) { return set("gameLevel", v); }
		public Builder setVipLevel(String v) { return set("vipLevel", v); }
		public Builder setPower(int v) { return set("power", v); }
		public Builder setProfessionId(int v) { return set("professionId", v); }
		public Builder setProfession(String v) { return set("profession", v); }
		public Builder setGuildName(String v) { return set("guildName", v); }
		public Builder setGuildId(int v) { return set("guildId", v); }
		public Builder setGuildTitleId(int v) { return set("guildTitleId", v); }
		public Builder setGuildTitleName(String v) { return set("guildTitleName", v); }
		public Builder setGender(String v) { return set("gender", v); }
		public Builder setZoneId(String v) { return set("zoneId", v); }
		public Builder setZoneName(String v) { return set("zoneName", v); }
		public Builder setRoleCTime(long v) { return set("roleCTime", v); }
		public Builder setFirstRechargeAmount(String v) { return set("firstRechargeAmount", v); }
		public Builder setTotalRechargeAmount(String v) { return set("totalRechargeAmount", v); }
		public Builder setFriendsList(List<Map<String, Object>> v) { return set("friendsList", v); }

		public CSMasterPlatformSubUserInfo build() {
			return info;
		}
	}
}
