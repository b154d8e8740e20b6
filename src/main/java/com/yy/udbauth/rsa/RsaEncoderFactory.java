/*
 * Returns a PublicKeyRsaEncoder with the key already loaded; a bad key throws RSAException and no
 * encoder is returned.
 */
package com.yy.udbauth.rsa;

/**
 * RSA加密工厂类,创建一个加密器分两步:
 * 1.创建具体的加密器 2.加载公钥
 */
public class RsaEncoderFactory {

    /**
     * 创建一个RsaEncoder
     */
    public static RsaEncoder create(String publicKey) throws RSAException {
        RsaEncoder encoder = new PublicKeyRsaEncoder();
        encoder.loadPublicKey(publicKey);
        return encoder;
    }
}
