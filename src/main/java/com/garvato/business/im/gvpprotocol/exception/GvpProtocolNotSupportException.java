/*
 * Checked exception that holds the protocol string which could not be handled.
 */
package com.garvato.business.im.gvpprotocol.exception;

import com.yy.mobile.util.StringUtils;

public class GvpProtocolNotSupportException extends Exception {

    private String protoString;

    public GvpProtocolNotSupportException(String protoString) {
        // An empty or null argument leaves protoString null, and getProtoString then returns null.
        if (!StringUtils.isEmpty(protoString)) {
            this.protoString = protoString;
        }
    }

    private static String genDetailMessage(String protoString) {
        if (!StringUtils.isEmpty(protoString)) {
            return "GVP:" + protoString + " not support.";
        } else {
            return "GVP: null protocol string.";
        }
    }

    public String getProtoString() {
        return protoString;
    }
}
