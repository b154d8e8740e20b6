package com.yy.certify;

/** A way to certify; text is its name in the certification pages' sourceType and sdkType. */
public enum YYCertifyType {
    CERTIFY_TYPE_ALIPAYONE("alipayOne"),
    CERTIFY_TYPE_ZHIMA_SDK("zhimaSdk"),
    CERTIFY_TYPE_TENCENT_SDK("tencentSdk");

    public final String text;

    YYCertifyType(String text) {
        this.text = text;
    }
}
