/*
 * Prop list for one app id; isGameVoice holds only for appId 27, and ToInfoResponse uses it to
 * choose its package list.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class UserPropsAppId {
    public final long appId;
    public final List<PropsItem>userPropsList;

    public UserPropsAppId(long appId, List<PropsItem> userPropsList) {
        this.appId = appId;
        this.userPropsList=userPropsList;
    }

    public boolean isGameVoice(){
        return appId== 27L;
    }
}
