/*
 * Proto request for users' avatars and current channels. Its Data carries the requesting uid and
 * the target uids as one comma-joined string.
 */
package com.garvato.business.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 批量查询用户头像和所在频道
 */
@DontProguardClass
public class BatchQueryAvatarAndChannelReq extends YypRequest<BatchQueryAvatarAndChannelReq.Data> {
    @DontProguardClass
    public static class Data {
        /**
         * 用户uid
         */
        public long uid;
        /**
         * 需要查询的用户uids，使用逗号分隔
         */
        public String uids;
    }
    /**
     * Passed to the YypRequest constructor as this request's name.
     */
    public static final String URL = "BatchQueryAvatarAndChannelReq";

    public BatchQueryAvatarAndChannelReq() {
        super(URL);
    }
}
