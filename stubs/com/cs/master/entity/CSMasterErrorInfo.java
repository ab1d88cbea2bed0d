/* Stand-in for the CSMaster channel SDK's error (not available here). */
package com.cs.master.entity;

public class CSMasterErrorInfo {
	private final int errorCode;
	private final String errorMsg;

	public CSMasterErrorInfo(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
