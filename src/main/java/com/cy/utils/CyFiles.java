/*
 * Reads text assets and parses line-based key-value text. Used together, they turn cy.config into
 * a map for CYApi, CYFusionRequest and ToolActivity.
 */
package com.cy.utils;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Scanner;

public class CyFiles {
	/**
	 * The asset's text, read in the given charset.
	 */
	public static String CYJM(Context context, String name, String charset) {
		try {
			// The \A delimiter returns the whole asset as one token. An empty asset makes next
			// throw NoSuchElementException, which this catch does not handle.
			return new Scanner(context.getAssets().open(name), charset).useDelimiter("\\A").next();
		} catch (IOException e) {
			// An IOException, such as a missing asset, is rethrown unchecked, so callers need no
			// throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each line that holds keySep gives one entry, split at its first keySep.
	 */
	public static HashMap<String, String> StringToMap(String text, String lineSep, String keySep) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String line : text.split(lineSep)) {
			int i = line.indexOf(keySep);
			if (i >= 0) {
				map.put(line.substring(0, i).trim(), line.substring(i + keySep.length()));
			}
		}
		return map;
	}
}
