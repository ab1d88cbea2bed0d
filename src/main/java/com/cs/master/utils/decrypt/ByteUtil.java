/*
 * Wraps Android's Base64 codec so callers can move between byte arrays and text with one static
 * call.
 */
package com.cs.master.utils.decrypt;

import android.util.Base64;

/**
 * Base64 text for bytes and back (DEFAULT flags; decoding skips characters outside the alphabet).
 */
public class ByteUtil {
	public static byte[] StringToByte(String str) {
		return Base64.decode(str, Base64.DEFAULT);
	}

	public static String ByteToString(byte[] obj) {
		// With DEFAULT flags the encoder breaks lines and ends with a newline, so the result is
		// not one bare line.
		return Base64.encodeToString(obj, Base64.DEFAULT);
	}
}
