package com.yy.certify;

/** The signed-in user the certification pages are opened for: login ticket and uid. */
public class YYCertifyAuthInfo {
    public String ticket;
    public long uid;
}
