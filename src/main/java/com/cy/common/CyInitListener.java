/*
 * A callback for init: Success gets the server's reply text, and fail gets a message.
 */
package com.cy.common;

public interface CyInitListener {
	void Success(String str);

	void fail(String str);
}
