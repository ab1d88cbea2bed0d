/*
 * Holds the agent text in ver and reports whether the device has an active, connected network.
 */
package com.cy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CyUtils {
	/** The agent entry of cy.config, sent with each CY server request. */
	public static String ver;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, which counts as unavailable.
		return info != null && info.isConnected();
	}
}
