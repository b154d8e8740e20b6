/*
 * Converts between byte arrays and hex text, and encrypts data longer than one RSA block by
 * cutting it into chunks sized for PKCS#1 padding. encryptBlocks picks the chunk size from the
 * static key size, and processBlocks runs one doFinal per chunk and concatenates the outputs.
 */
package com.yy.udbauth.rsa;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 */
public class RsaCodec {

    /**
     * Never changed in the code here, so encryptBlocks always uses 53-byte chunks.
     */
    private static int keySize = 512;

    public static String bytesToHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        // Each byte becomes two digits: -1 masks to 255 and gives ff, 5 gives 5, which is padded
        // to 05; the whole result is upper-cased, e.g. FF05.
        for (byte aByte : bytes) {
            int unsignedByte = aByte & 0xff;
            String hex = Integer.toHexString(unsignedByte);
            if (hex.length() == 1) {
                buf.append("0");
            }
            buf.append(hex);
        }
        return buf.toString().toUpperCase(Locale.getDefault());
    }

    public static byte[] hexToBytes(String buf) {
        if (buf == null) {
            return null;
        }
        int len = buf.length();
        // A null or odd-length input returns null rather than throwing; a non-hex pair makes
        // parseInt throw NumberFormatException.
        if (len % 2 != 0) {
            return null;
        }
        len /= 2;
        byte[] retByteArray = new byte[len];
        for (int i = 0; i != len; ++i) {
            int pos = 2 * i;
            retByteArray[i] = (byte) Integer.parseInt(buf.substring(pos, pos + 2), 16);
        }
        return retByteArray;
    }

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static byte[] hexToBytesString(String buf) {
        return hexToBytes(buf);
    }

    public static byte[] encryptBlocks(Cipher cipher, byte[] bt)
            throws RSAException {
        int maxBlockSize = getKeySize();
        // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 512-bit key (64 bytes) carries 53
        // bytes of data and a 1024-bit key carries 117.
        if (maxBlockSize == 512) {
            maxBlockSize = 53; // 注意此处,需跟服务器对应,或者说,密钥长度跟分块大小有联系,详情可查看RSA算法
        } else if (maxBlockSize == 1024) {
            maxBlockSize = 117;
        } else {
            maxBlockSize = 53;
        }
        return processBlocks(cipher, bt, maxBlockSize);
    }

    private static byte[] processBlocks(Cipher cipher, byte[] bt,
                                        int maxBlocksize) throws RSAException {
        byte[] retByteArray;
        try {
            int inputLen = bt.length;
            int offSet = 0;
            int i = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 120 input bytes at 53 per chunk give chunks of 53, 53 and 14. Empty input
            // skips the loop and returns an empty array.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > maxBlocksize) {
                    retByteArray = cipher.doFinal(bt, offSet, maxBlocksize);
                } else {
                    retByteArray = cipher.doFinal(bt, offSet, inputLen - offSet);
                }
                out.write(retByteArray, 0, retByteArray.length);
                ++i;
                offSet = i * maxBlocksize;
            }
            byte[] ret = out.toByteArray();
            out.close();
            return ret;
        } catch (Exception e) {
            throw new RSAException(e);
        }
    }

    /**
     * 获取密钥长度
     */
    public static int getKeySize() {
        return keySize;
    }

}
