/*
 * Builds a request that reports the device model: the constructor wraps Build.MODEL in a Param and
 * sets it as the request data, so every instance carries the model of the device it runs on.
 */
package com.garvato.business.config;

import android.os.Build;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class AccompanimentReq extends YypRequest<AccompanimentReq.Param> {

    public AccompanimentReq() {
        setData(new Param(Build.MODEL));
    }

    @DontProguardClass
    static final class Param {
        public final String modal;

        public Param(String modal) {
            this.modal = modal;
        }
    }
}
