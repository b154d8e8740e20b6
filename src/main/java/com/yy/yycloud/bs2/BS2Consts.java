package com.yy.yycloud.bs2;

/** Constants of the storage SDK. */
public final class BS2Consts {
    private BS2Consts() {
    }

    /** Result codes of uploads, downloads and deletes as the SDK's calls and listeners give them. */
    public static final class RES {
        public static final int success = 0;
        public static final int error = -1;
        public static final int e_param_error = 1;
        public static final int e_http_server_error = 2;
        public static final int e_token_is_invalid = 3;
        public static final int e_not_enough_disk_space = 4;
        public static final int e_down_stop = 5;
        public static final int e_down_pause = 6;
        public static final int e_upload_error = 7;
        public static final int e_delete_error = 8;
        public static final int e_server_not_have_file = 9;
        public static final int e_request_time_out = 10;
        public static final int e_not_implement = 11;
        public static final int e_dns_resolve_error = 12;

        private RES() {
        }
    }
}
