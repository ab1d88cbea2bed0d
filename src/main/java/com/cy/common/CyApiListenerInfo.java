/*
 * A callback base class whose onSuccess does nothing; callers override it to receive results.
 */
package com.cy.common;

public class CyApiListenerInfo {
	public void onSuccess(Object data) {
	}
}
