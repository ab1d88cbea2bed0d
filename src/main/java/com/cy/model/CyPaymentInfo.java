/*
 * The payment request that the game builds with setters and hands to CYApi.payment.
 * CYFusionRequest.payRequest reads the amount, bill number, subject, role id and server id from
 * it. Several fields have setters but no getters. getServerName ignores this object and reads
 * shared state in CYFusion, so it reports the zone from the last role update, not a value set
 * here.
 */
package com.cy.model;

import com.cy.fusion.CYFusion;

/**
 * One payment as the game describes it.
 */
public class CyPaymentInfo {
	private int appid;
	private String appKey;
	private String agent;
	/**
	 * The amount stays text and is sent unchanged as the amount parameter; the tests use values
	 * such as 0.
	 */
	private String amount;
	private String billno;
	private String extrainfo;
	private String subject;
	private String istest;
	private String roleid;
	private String rolename;
	private String rolelevel;
	private String serverid;
	private String uid;
	private String roleVip;

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}

	/**
	 * The product name and the subject are the same field, set through setSubject.
	 */
	public String getProductName() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setIstest(String istest) {
		this.istest = istest;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRoleName() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRoleLevel() {
		return rolelevel;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	/**
	 * The setter is named setServerid and the getter getServerId; both use the one serverid field.
	 */
	public String getServerId() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	/**
	 * The zone name that the last CYApi.setExtData saved.
	 */
	public String getServerName() {
		return CYFusion.mzoneName;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getRoleVip() {
		return roleVip;
	}
}
