package com.yy.channel.lib;

public final class R {

    private R() {}

    public static final class string {
        public final static int app_name = 0x7f100026;

        private string() {}
    }

}
