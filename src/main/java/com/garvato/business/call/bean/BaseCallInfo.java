/*
 * Immutable base for call records: it holds an invitation id and the uid returned by the server,
 * and checks that uid against the logged-in user.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class BaseCallInfo {
    public final long id;           //邀请 id
    public final long uid;          //接口数据返回的 uid

    public BaseCallInfo(long id, long uid) {
        this.id = id;
        this.uid = uid;
    }

    public boolean isFromSelf() {
        return CoreManager.getAuthCore().isMe(uid);
    }

}
