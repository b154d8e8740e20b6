package com.duowan.mobile;

/**
 * The corner used as the origin when placing a watermark.
 */
public enum Constant$WaterMarkOrigin {
    LeftTop,
    LeftBottom,
    RightTop,
    RightBottom
}
