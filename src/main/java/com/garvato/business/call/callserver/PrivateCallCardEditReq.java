/*
 * The nested Data holds public mutable fields for a voice card edit, set one by one since it has
 * only the default constructor.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

//用户修改语音轻签请求
public class PrivateCallCardEditReq extends YypRequest {

    @DontProguardClass
    public static final class Data {
        public long id;
        public String cardInfo;
        public int isExempt;
        public String voiceUrl;
        public int duration;
        public String playGames;
    }

}
