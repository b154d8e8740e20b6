package com.yy.yylivekit.utils;

/**
 * A meta data type and its values.
 */
public class MetaPair<A, B> {
    public final A first;
    public final B second;

    public MetaPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
