/*
 * Parses a hex string holding an X.509 encoded RSA public key and stores the result in the
 * inherited key field, which encode then uses.
 */
package com.yy.udbauth.rsa;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

/**
 * 使用公钥加密
 */
public class PublicKeyRsaEncoder extends AbstractRsaEncoder {

    @Override
    public void loadPublicKey(String keyStr) throws RSAException {
        try {
            // 读取公钥并创建RSAPublicKey
            byte[] publicKeyBytes = RsaCodec.hexToBytesString(keyStr);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
                    publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(x509KeySpec);
        } catch (Exception e) {
            throw new RSAException(e);
        }
    }
}
