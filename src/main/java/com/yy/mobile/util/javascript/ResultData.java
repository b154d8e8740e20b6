package com.yy.mobile.util.javascript;

import com.yy.mobile.util.DontProguardClass;

/**
 * The answer of a JavaScript API call, sent to the page as JSON: code 0 for success, a message
 * and the data of the answer.
 */
@DontProguardClass
public class ResultData {

    public int code;
    public String msg;
    public Object data;

    public ResultData() {
    }

    public ResultData(int code) {
        this.code = code;
    }
}
