/*
 * Request that posts a moment; its name is the simple class name SaveMomentReq, and getProtocol
 * turns the whole request into a string via JsonParser.toJson before encoding it.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class SaveMomentReq extends YypRequest {

    public SaveMomentReq() {
        super(SaveMomentReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String content;
        public String imageUrls;
        public String audio;
    }
}
