/* Stand-in for the CSMaster channel SDK's order (not available here). */
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

public class CSMasterCpPayInfo {
	public CSMasterCpUserInfo cpUserInfo;
	public String developerUrl, amount, productName, productNameNoCount, productId, appName, zoneId, zoneName,
			terminalId, extraData;
	public int ratio, count;

	public void setCpUserInfo(CSMasterCpUserInfo cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public void setDeveloperUrl(String developerUrl) {
		this.developerUrl = developerUrl;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNameNoCount(String productNameNoCount) {
		this.productNameNoCount = productNameNoCount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
