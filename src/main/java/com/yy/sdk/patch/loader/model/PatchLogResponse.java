package com.yy.sdk.patch.loader.model;

import java.io.InputStream;

/** The patch server's answer to a download report; only kept for the log. */
public class PatchLogResponse {
    private String body = "";

    public void read(InputStream in) {
        try {
            body = PatchInfoResponse.readAll(in);
        } catch (Exception e) {
            body = "read error: " + e.getMessage();
        }
    }

    @Override
    public String toString() {
        return "PatchLogResponse{" + body + "}";
    }
}
