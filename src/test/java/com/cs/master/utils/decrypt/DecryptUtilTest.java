/*
 * Checks DecryptUtil in three ways: encrypt followed by decrypt gives back the input, main prints
 * fixed results, and signature matches an MD5 over text built from the JSON fields and the key.
 */
package com.cs.master.utils.decrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cs.master.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;

public class DecryptUtilTest {
	@Test
	public void encryptDecryptRoundTrip() {
		// Mixes digits, a separator, Chinese text and JSON so the round trip covers multi-byte
		// characters and punctuation.
		String text = "557|登录 {\"uid\":1}";
		assertEquals(text, DecryptUtil.decrypt(DecryptUtil.encrypt(text)));
	}

	@Test
	public void mainPrintsItsResults() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// main prints to System.out, so output is redirected into a UTF-8 buffer and restored in
		// finally even if main throws.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			DecryptUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String printed = buffer.toString("UTF-8");
		assertTrue(printed, printed.contains("解密结果:nhdjcq\n") && printed.contains("解密结果:424\n"));
		// The hex text has to sit between two newlines, so it must be printed alone on its own
		// line.
		assertTrue(printed.contains("\n780980bdf5be5e9d9c23b85e1ee931d5\n"));
	}

	@Test
	public void signatureJoinsTheFieldsWithPlaceholders() throws Exception {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5(""));
		JSONObject json = new JSONObject().put("appkey", "k").put("os", "IOS").put("timestamp", 5);
		// In the expected text, k is the appkey, IOS appears in lower case, missing fields become
		// empty slots between hyphens, and 5 is the timestamp just before @ and the key.
		assertEquals(MD5.getMD5("k--ios---------5@key-analytics-game-hbase"), DecryptUtil.signature(json, "key"));
	}
}
