/*
 * Saves string values to named SharedPreferences files through one shared instance that holds the
 * application context.
 */
package com.cy.fusion;

import android.content.Context;

/**
 * Values the SDK keeps in the app's SharedPreferences.
 */
public class CCSeference {
	private static CCSeference instance;
	private final Context context;

	public CCSeference(Context context) {
		// Keeping the application context means no activity is held. The constructor also replaces
		// the shared instance, so getInstance returns the newest one.
		this.context = context.getApplicationContext();
		instance = this;
	}

	public static CCSeference getInstance(Context context) {
		return instance != null ? instance : new CCSeference(context);
	}

	public void savePreferenceData(String file, String key, String value) {
		// apply updates memory at once and writes to disk in the background.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
