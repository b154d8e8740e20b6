package com.yy.yylivekit.model;

/**
 * How a video fills its view.
 */
public enum VideoScale {
    FillParent,
    AspectFit,
    ClipToBounds
}
