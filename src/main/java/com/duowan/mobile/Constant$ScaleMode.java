package com.duowan.mobile;

/**
 * How content fits its view. The comment on each constant gives its behaviour.
 */
public enum Constant$ScaleMode {
    FillParent,// 满画面拉伸显示
    AspectFit,// 等比缩放, 黑边
    ClipToBounds;// 等比缩放, 自动裁剪
}
