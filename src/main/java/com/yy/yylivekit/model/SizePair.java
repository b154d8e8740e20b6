/*
 * Mutable width and height pair with no constructor; both start at 0.
 */
package com.yy.yylivekit.model;

public class SizePair {
    public int width;
    public int height;
}
