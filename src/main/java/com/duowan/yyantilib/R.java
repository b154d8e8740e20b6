package com.duowan.yyantilib;

public final class R {
    private R() {
    }
}
