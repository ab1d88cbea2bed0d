/*
 * Computes the MD5 digest of a string and turns the raw bytes into hex text through
 * DecryptUtil.byte2hex.
 */
package com.cs.master.utils;

import com.cs.master.utils.decrypt.DecryptUtil;

import java.security.MessageDigest;

public class MD5 {
	/**
	 * The MD5 digest of the text's UTF-8 bytes, as 32 lowercase hex characters.
	 */
	public static String getMD5(String text) throws Exception {
		return DecryptUtil.byte2hex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
	}
}
