/*
 * Packs a string into a one-entry zip archive in memory and hands the bytes to ByteUtil to get
 * text for encrypt; decrypt runs the same two steps in reverse order. It also renders byte arrays
 * as lowercase hex and builds an MD5 request signature from fixed JSON fields plus a key. main
 * only prints a round trip and some sample decodings and digests to the console.
 */
package com.cs.master.utils.decrypt;

import com.cs.master.utils.MD5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

/**
 * 解密、解码、压缩、签名
 *
 */
public class DecryptUtil {
	// 字符串转byte数组
	static final byte[] StringToByte(String str) {
        // Writes the platform-default bytes of str as one zip entry and returns the buffered
        // archive. It returns null for a null str or when an IOException is thrown while writing.
        // The array is taken from byteout after closeEntry, and both streams are closed in finally
        // whatever the outcome.
        byte obj[] = null;
        ByteArrayOutputStream byteout = null;
        ZipOutputStream zipout = null;
        if (null != str) {
            try {
                //ByteArrayOutputStream用于缓存数据，最终通过toByteArray()转成二进制比特流
                byteout = new ByteArrayOutputStream();
                //java.util.zip.ZipOutputStream可以把数据压缩之后再写入到其它流（如字节数组）
                zipout = new ZipOutputStream(byteout);
				// The entry name is fixed, and ByteToString reads only the first entry, so the
				// name plays no part in the round trip.
				zipout.putNextEntry(new ZipEntry("0"));
                zipout.write(str.getBytes());
                zipout.closeEntry();
                obj = byteout.toByteArray();

            } catch (IOException e) {
                obj = null;
            } finally {
                try {
                    if (null != zipout) {
                        zipout.close();
                    }
                    if (null != byteout) {
                        byteout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

	//byte数组转换成字符串
    static final String ByteToString(byte[] obj) {
        // Reverses StringToByte by opening the first zip entry, copying it out in 1024-byte chunks
        // until read returns -1, and decoding the bytes with the platform default charset. Null
        // input or an IOException gives null, and failures while closing are ignored.
        String str = null;
        ByteArrayOutputStream byteout = null;
        ByteArrayInputStream bytein = null;
        ZipInputStream zipin = null;
        if (null != obj) {
            try {
                byteout = new ByteArrayOutputStream();
                bytein = new ByteArrayInputStream(obj);
                zipin = new ZipInputStream(bytein);
				// The returned entry is not inspected. The call is needed to position the stream
				// so that the reads below return that entry's uncompressed content.
				zipin.getNextEntry();
                byte[] buf = new byte[1024];
                int read = -1;
                while ((read = zipin.read(buf)) != -1) {
                    byteout.write(buf, 0, read);
                }
                str = byteout.toString();
            } catch (IOException e) {
                str = null;
            } finally {
                try {
                    if (null != zipin) {
                        zipin.close();
                    }
                    if (null != bytein) {
                        bytein.close();
                    }
                    if (null != byteout) {
                        byteout.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return str;
    }

    /**
     * Each byte is masked with 0xFF so negative values map to 0..255, then padded to two digits.
     * For example, -1 gives "ff" and 10 gives "a", padded to "0a". The result is twice b.length
     * characters long, empty for an empty array, and b must not be null.
     */
    public static String byte2hex(byte[] b) {
        // 每个字节转成两位16进制字符串
        StringBuilder hs = new StringBuilder("");
        String tmp;
        for (int n = 0; n < b.length; n++) {
            //整数转成十六进制表示
            tmp = Integer.toHexString(b[n] & 0X0FF);
            if (tmp.length() < 2) {
                hs.append(0);
            }
            hs.append(tmp);
        }
        return hs.toString();
    }

    /**
     * 解密
     */
    public static final String decrypt(String data) {
        // Runs encrypt's two conversions in the opposite order: ByteUtil's text-to-bytes step
        // first, then the unzip in ByteToString.
        return ByteToString(ByteUtil.StringToByte(data));
    }

    /**
     * 加密
     */
    public static final String encrypt(String data) {
        // Zips the text first, then passes the archive bytes to ByteUtil to turn them into a
        // string.
        return ByteUtil.ByteToString(StringToByte(data));
    }

    /**
     * 加密，解密测试
     */
    public static void main(String[] args) throws Exception {
        // Console check only: encrypts a literal and prints it beside the plain text, then decodes
        // fixed sample strings.
        String encrypt = encrypt("557");// 加密
        System.out.println("加密结果:" + encrypt);
        System.out.println("加密原文:" + "557");
        System.out.println("解密结果:" + decrypt("UEsDBBQACAgIACl6QVIAAAAAAAAAAAAAAAABAAAAMMvLSMlKLgQAUEsHCGmkqLIIAAAABgAAAA=="));
        System.out.println("解密结果:" + decrypt("UEsDBBQACAgIAKJVMFIAAAAAAAAAAAAAAAABAAAAMDM3MTIys0wxtzQyMgFiizQDC4sUA8MUyzQD06QUszQAUEsHCJpmyRcgAAAAIAAAAA\\=\\="));
        System.out.println("解密结果:" + decrypt("UEsDBBQACAgIAKJVMFIAAAAAAAAAAAAAAAABAAAAMDMxMgEAUEsHCJo05xAFAAAAAwAAAA\\=\\="));
        // Prints the digit count of the current millisecond timestamp, and below it an MD5 over a
        // fixed string wrapped around another MD5.
        System.out.println((System.currentTimeMillis() + "").length());
        System.out.println(MD5.getMD5("ktv202020204692471571506665671004416053528421606280238#" + MD5.getMD5("8lnckfl3ans7p0ipvcdpcqv1r2/424802578|ktv20202020|1606312759|1606269559|0|d6de05af43c295fc")));

    }

    //获取签名
    public static String signature(JSONObject jsonObject, String key) throws Exception {
        // Concatenates the fields in a fixed order with no separators, putting "-" for each absent
        // field and 0 for an absent timestamp. It lowercases os and appends
        // "@<key>-analytics-game-hbase". For example, an object holding only appkey "a" and
        // timestamp 5, with key "k", hashes "a------------5@k-analytics-game-hbase" (twelve dashes
        // for the twelve missing fields).
        StringBuilder builder = new StringBuilder("");
        builder.append(jsonObject.opt("appkey") != null ? jsonObject.getString("appkey") : "-").
                append(jsonObject.opt("appver") != null ? jsonObject.getString("appver") : "-").
                append(jsonObject.opt("channel") != null ? jsonObject.getString("channel") : "-").
                append(jsonObject.opt("os") != null ? jsonObject.getString("os").toLowerCase() : "-").
                append(jsonObject.opt("osver") != null ? jsonObject.getString("osver") : "-").
                append(jsonObject.opt("idfa") != null ? jsonObject.getString("idfa") : "-").
                append(jsonObject.opt("device") != null ? jsonObject.getString("device") : "-").
                append(jsonObject.opt("serial") != null ? jsonObject.getString("serial") : "-").
                append(jsonObject.opt("server") != null ? jsonObject.getString("server") : "-").
                append(jsonObject.opt("account") != null ? jsonObject.getString("account") : "-").
                append(jsonObject.opt("uid") != null ? jsonObject.getString("uid") : "-").
                append(jsonObject.opt("method") != null ? jsonObject.getString("method") : "-").
                append(jsonObject.opt("sdkver") != null ? jsonObject.getString("sdkver") : "-").
                append(jsonObject.opt("timestamp") != null ? jsonObject.getLong("timestamp") : 0L).
                append(String.format("@%s-analytics-game-hbase", key));
        // The text is encoded with the platform default charset, digested with MD5 and rendered by
        // byte2hex. The 16-byte digest always gives 32 lowercase hex characters.
        return byte2hex(MessageDigest.getInstance("MD5").digest(builder.toString().getBytes()));
    }
}
