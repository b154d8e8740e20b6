package com.yy.mobile.yyprotocol.core;

/**
 * A packet that turns into the bytes of a ByteString and back.
 */
public interface ByteStringable {

    void toString(ByteString dest);

    void unString(ByteString src);
}
