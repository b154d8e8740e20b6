/*
 * Holds the RSA key shared by subclasses and encrypts text with it: the string is UTF-8 encoded,
 * split into padded blocks by RsaCodec, encrypted block by block and returned as upper-case hex.
 */
package com.yy.udbauth.rsa;

import java.security.Key;

import javax.crypto.Cipher;

/**
 * RSA公钥加密算法抽象类(加密方法通用)
 */
public abstract class AbstractRsaEncoder implements RsaEncoder, Cloneable {

    /**
     * Null until a subclass loads a key, so encode must follow loadPublicKey; before that it fails
     * with RSAException.
     */
    protected Key key = null;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Key getKey() {
        return key;
    }

    @Override
    public String encode(String content) throws RSAException {
        try {
            // 使用默认RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] retByteArray = RsaCodec
                    .encryptBlocks(cipher, content.getBytes("UTF-8"));
            return RsaCodec.bytesToHexString(retByteArray);
        } catch (Exception e) {
            throw new RSAException(e);
        }
    }
}
