package com.garvato.business.im;

/**
 * How a group admits new members: anyone may join (sent as 0) or joining needs approval (sent as 1).
 * The group screens also tell apart a group that takes no one, one joined through a session, and
 * an unknown mode.
 */
public enum GroupAuthMode {
    NoAuth,
    NeedAuth,
    Unknown,
    NoAdding,
    BySession
}
