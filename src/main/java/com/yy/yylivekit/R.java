package com.yy.yylivekit;

public final class R {

    private R() {

    }

    public final static class string {

        public final static int library_name = 2131755299;

        private string() {

        }
    }


    public final static class  style {
        public final static int YLK = 2131821376;

        private style() {

        }
    }
}
