/*
 * AES-encrypts a string under a key made from another string's UTF-8 bytes and renders the
 * ciphertext as uppercase hex; encryptToHex chains encrypt into toHex.
 */
package com.yy.g.patch.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public class CryptoUtils {

    public static String encryptToHex(String content, String privateKey)throws Exception{
        return toHex(encrypt(content, privateKey));
    }

    public static byte[] encrypt(String content, String privateKey)throws Exception{
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string must encode to 16, 24 or 32 bytes, or cipher.init throws.
        SecretKeySpec keySpec = new SecretKeySpec(privateKey.getBytes(Charsets.UTF_8), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(content.getBytes(Charsets.UTF_8));
    }

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes) {
        final int nBytes = bytes.length;
        char[] result = new char[2 * nBytes];

        int j = 0;
        // Masking before shifting keeps negative bytes in table range, so byte -1 gives "FF"; an
        // empty array yields "".
        for (int i = 0; i < nBytes; i++) {
            // Char for top 4 bits
            result[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            // Bottom 4
            result[j++] = HEX_DIGITS[(0x0F & bytes[i])];
        }

        return new String(result);
    }
}
