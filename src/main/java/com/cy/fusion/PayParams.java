/*
 * A plain holder for one order's fields. Setters store values as given, and only the order id,
 * total price, server name and notify URL have getters.
 */
package com.cy.fusion;

/**
 * One order as it goes to the HuoUnion SDK's pay.
 */
public class PayParams {
	/**
	 * Every field starts as null and keeps whatever its setter is given; nothing here checks or
	 * converts the values.
	 */
	private String orderID;
	/**
	 * The price is kept as text, so its format is whatever the caller sets.
	 */
	private String totalPrice;
	private String body;
	private String productName;
	private String roleID;
	private String roleName;
	private String serverID;
	private String serverName;
	private String roleLevel;
	private String vipLevel;
	private String userId;
	private String notifyUrl;
	private String CPExt;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setCPExt(String CPExt) {
		this.CPExt = CPExt;
	}
}
