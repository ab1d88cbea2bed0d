/* Stand-in for the CSMaster channel SDK's payer info (not available here). */
package com.cs.master.entity.user;

public class CSMasterCpUserInfo {
	public String roleName, roleId, userName, gameLevel, vipLevel, balance;

	public static class Builder {
		private final CSMasterCpUserInfo info = new CSMasterCpUserInfo();

		public Builder setRoleName(String roleName) {
			info.roleName = roleName;
			return this;
		}

		public Builder setRoleId(String roleId) {
			info.roleId = roleId;
			return this;
		}

		public Builder setUserName(String userName) {
			info.userName = userName;
			return this;
		}

		public Builder setGameLevel(String gameLevel) {
			info.gameLevel = gameLevel;
			return this;
		}

		public Builder setVipLevel(String vipLevel) {
			info.vipLevel = vipLevel;
			return this;
		}

		public Builder setBalance(String balance) {
			info.balance = balance;
			return this;
		}

		public CSMasterCpUserInfo build() {
			return info;
		}
	}
}
