/*
 * Common header for revenue messages: a fixed command, plus the uid and client version read at
 * construction, and a seq that callers fill in.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.VersionUtil;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class BaseRevenueProtocol {

    public static final int APPID = 27;

    public BaseRevenueProtocol(int cmd) {
        this.cmd = cmd;
        // Read once at construction, so the object keeps the user id that was current when it was
        // built.
        uid = CoreManager.getAuthCore().getUserId();
        clientVersion = VersionUtil.getVersionNameWithoutSnap();
    }

    public final int cmd;
    public long uid;
    public String clientVersion;
    public String seq;
}
