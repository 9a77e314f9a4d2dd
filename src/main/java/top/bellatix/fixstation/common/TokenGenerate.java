/*
 * Hashes text with MD5 and writes the 16-byte digest as hex.
 */
package top.bellatix.fixstation.common;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenGenerate {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * MD5 of the UTF-8 text as 32 lower-case hex digits.
	 */
	public static String md5Generater(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					String.valueOf(text).getBytes(Charset.forName("UTF-8")));
			StringBuilder builder = new StringBuilder(32);
			for (byte b : digest) {
				// Masking with 0x0f undoes sign extension. Example: the byte -1 gives HEX[15]
				// twice, "ff".
				builder.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
