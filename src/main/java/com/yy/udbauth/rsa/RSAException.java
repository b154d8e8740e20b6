package com.yy.udbauth.rsa;

/** An RSA key could not be loaded or the content could not be encrypted. */
public class RSAException extends Exception {
    public RSAException(Throwable cause) {
        super(cause);
    }
}
