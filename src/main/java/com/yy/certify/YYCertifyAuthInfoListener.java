package com.yy.certify;

/** Gives the certification the current user's login ticket. */
public interface YYCertifyAuthInfoListener {
    YYCertifyAuthInfo getAuthInfo();
}
