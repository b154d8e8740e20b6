/*
 * A YypRequest whose payload type is the nested Data class, which carries the same five public
 * fields as GeneralBCInfo.
 */
package com.garvato.business.gamevoice.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

import java.util.Map;

public class GeneralReq extends YypRequest<GeneralReq.Data> {
    @DontProguardClass
    public static final class Data {
        public String uri;
        public boolean needSBC;
        public boolean needTBC;
        public String toUid;
        public Map<String, String> extend;
    }
}
