package com.yy.extracom;

public final class R {

    public static final class string {
        public static final int place_holder = 2131755506;

        private string() {
        }
    }

    private R() {
    }
}
