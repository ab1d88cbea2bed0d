/*
 * A base class for account events; onLogout stays empty until it is overridden.
 */
package com.cy.common;

public class CyUserApiListenerInfo {
	public void onLogout(Object data) {
	}
}
