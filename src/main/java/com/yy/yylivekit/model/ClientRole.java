package com.yy.yylivekit.model;

public enum ClientRole {
    Anchor,
    Audience
}
