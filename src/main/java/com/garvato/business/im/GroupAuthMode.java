package com.garvato.business.im;

/**
 * How a group admits new members: anyone may join (sent as 0) or joining needs approval (sent as 1).
 */
public enum GroupAuthMode {
    NoAuth,
    NeedAuth
}
