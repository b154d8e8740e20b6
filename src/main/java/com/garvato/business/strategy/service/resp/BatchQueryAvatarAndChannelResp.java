/*
 * YypResponse that, unlike most YypResponse classes here, passes a name constant to its
 * constructor; its data is a list of UserInFriendListInfo.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.follow.UserInFriendListInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

@DontProguardClass
public class BatchQueryAvatarAndChannelResp extends YypResponse<List<UserInFriendListInfo>> {
    public BatchQueryAvatarAndChannelResp() {
        super(URL);
    }


    public static final String URL = "BatchQueryAvatarAndChannelResp";
}
