/*
 * Encodes bytes to Base64 text and decodes it back, using the standard 64-character alphabet with
 * '=' padding. RsaSigner uses decode for the private key and encode for the signature. encode
 * inserts a space after every 15 four-character groups, and decodeInto skips whitespace before
 * each group, so its own output decodes again.
 */
package com.renvefen.paylibrary.synthesizepay.alipay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base642 {
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	static public String encode(byte[] orig) {
		// Counts three-byte groups; after 15 groups, which is 60 characters, a space is appended.
		int chunkLen = 15;
		int len = orig.length;
		StringBuffer lines = new StringBuffer(orig.length * 3 / 2);
		int chunk = 0;
		int ix = 0;
		for (; ix <= (len - 3); ix += 3) {
			// Packs three bytes into 24 bits and emits four 6-bit indices: bytes 0x4D 0x61 0x6E
			// give indices 19, 22, 5, 46, which is "TWFu".
			int d = ((orig[ix] & 0xFF) << 16) | ((orig[ix + 1] & 0xFF) << 8)
					| (orig[ix + 2] & 0xFF);
			lines.append(ALPHABET[(d >> 18) & 0x3F]).append(
					ALPHABET[(d >> 12) & 0x3F]).append(
					ALPHABET[(d >> 6) & 0x3F]).append(ALPHABET[d & 0x3F]);
			chunk += 1;
			if (chunk >= chunkLen) {
				lines.append(" ");
				chunk = 0;
			}
		}

		// One or two leftover bytes are zero-filled in the low bits, and the missing characters
		// become '='. An empty array gives an empty string.
		int left = len - ix;
		if (left == 2) {
			int d = ((orig[len - 2] & 0xFF) << 16)
					| ((orig[len - 1] & 0xFF) << 8);
			lines.append(ALPHABET[(d >> 18) & 0x3F]).append(
					ALPHABET[(d >> 12) & 0x3F]).append(
					ALPHABET[(d >> 6) & 0x3F]).append("=");
		} else if (left == 1) {
			int d = (orig[len - 1] & 0xFF) << 16;
			lines.append(ALPHABET[(d >> 18) & 0x3F]).append(
					ALPHABET[(d >> 12) & 0x3F]).append("==");
		}
		return lines.toString();
	}

	public static byte[] decode(String base64String) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			decodeInto(base64String, os);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] data = os.toByteArray();
		try {
			os.close();
		} catch (IOException ioe) {
			System.err.println("Error while decoding BASE64: " + ioe.toString());
		}
		return data;
	}

	private static void decodeInto(String base64String, OutputStream os)
			throws IOException {
		int len = base64String.length();
		int ix = 0;

		while (true) {
			// 跳过空白字符，到结尾则结束
			while (ix < len && base64String.charAt(ix) <= ' ')
				ix++;
			if (ix == len)
				break;

			// From here each group must have four characters, with '=' counted as 0. For "TQ==", d
			// is 19<<18 plus 16<<12, which writes the byte 77, and then the '=' in third place
			// stops decoding.
			int d = charToIndex(base64String.charAt(ix)) << 18;
			d += charToIndex(base64String.charAt(ix + 1)) << 12;
			d += charToIndex(base64String.charAt(ix + 2)) << 6;
			d += charToIndex(base64String.charAt(ix + 3));
			os.write((d >> 16) & 0xFF);
			if (base64String.charAt(ix + 2) == '=')
				break;

			os.write((d >> 8) & 0xFF);
			if (base64String.charAt(ix + 3) == '=')
				break;

			os.write(d & 0xFF);
			ix += 4;
		}
		return;
	}
	
	/**
	 * Reverses ALPHABET: A-Z map to 0-25, a-z to 26-51, digits to 52-61, '+' to 62 and '/' to 63.
	 * Any other character throws.
	 */
	private static int charToIndex(char c) {
		int index;
		if ((c >= 'A') && (c <= 'Z')) {
			index = c - 'A';
		} else if ((c >= 'a') && (c <= 'z')) {
			index = ('Z' - 'A') + 1 + c - 'a';
		} else if ((c >= '0') && (c <= '9')) {
			index = ('Z' - 'A') + 1 + ('z' - 'a') + 1 + c - '0';
		} else {
			switch (c) {
			case '+':
				index = ('Z' - 'A') + 1 + ('z' - 'a') + 1 + ('9' - '0') + 1;
				break;
			case '/':
				index = ('Z' - 'A') + 1 + ('z' - 'a') + 1 + ('9' - '0') + 1 + 1;
				break;
			case '=':
				index = 0;
				break;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
		}
		return index;
	}
}
