/*
 * A callback pair that receives the outcome of an exit as either success text or failure text.
 */
package com.cy.common;

public interface CyExitListener {
	void ExitSuccess(String str);

	void fail(String str);
}
