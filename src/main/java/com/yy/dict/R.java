package com.yy.dict;

public final class R {

    private R() {
    }
}
