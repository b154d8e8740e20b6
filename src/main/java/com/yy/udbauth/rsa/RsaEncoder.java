package com.yy.udbauth.rsa;

/**
 * RSA加密接口,所有要实现RSA加密算法,都须实现该接口
 */
public interface RsaEncoder {

    /**
     * 加载公钥
     */
    void loadPublicKey(String keyStr) throws RSAException;

    /**
     * 加密
     */
    String encode(String content) throws RSAException;

}
