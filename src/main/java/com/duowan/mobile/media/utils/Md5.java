/*
 * Computes MD5 digests of a whole file or of a string's bytes and renders them as lowercase hex
 * text; both paths share bytesToHexString, so failures surface as an empty string rather than an
 * exception.
 */
package com.duowan.mobile.media.utils;

import com.duowan.mobile.utils.YYSdkLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
	/**
	 * 转换字节数组为16进制字串
	 */
	public static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		if (bytes != null) {
			for (int i = 0; i < bytes.length; i++) {
				sb.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16)
						.substring(1));
			}
		}

		return sb.toString();
	}

	public static String fileMd5(String path) {
		File f = new File(path);
		return fileMd5(f);
	}

	public static String fileMd5(File f) {
		if (f == null)
			return null;

		byte[] digest_byte = null;

		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(f);
			byte[] input_byte = new byte[4096];
			int len = 0;
			MessageDigest digest = MessageDigest.getInstance("MD5");

			// Reads in 4096-byte chunks and feeds only the bytes actually read, so a short final
			// chunk is hashed correctly.
			while ((len = fileInputStream.read(input_byte)) > 0) {
				digest.update(input_byte, 0, len);
			}

			digest_byte = digest.digest();
		} catch (Exception e) {
			YYSdkLogger.logException(Md5.class, e);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// If opening or reading failed, digest_byte is still null here and the result is an empty
		// string.
		return bytesToHexString(digest_byte);
	}

	public static String strMd5(String in) {

		StringBuffer md5_buffer = new StringBuffer();

		try {
			byte[] digest_byte = null;
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the hash depends on that encoding for
			// non-ASCII text.
			digest_byte = digest.digest(in.getBytes());

			md5_buffer.append(bytesToHexString(digest_byte));

		} catch (NoSuchAlgorithmException e) {
			YYSdkLogger.logException(Md5.class, e);
		}

		return md5_buffer.toString();
	}
}
