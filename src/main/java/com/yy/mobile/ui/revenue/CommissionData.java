/*
 * Builds a request payload that toString serializes to JSON through JsonParser. The constructor
 * copies the user id, passport and web token from the auth core and takes the function name from
 * the caller. The fixed version, platform and app fields go out unchanged with every instance.
 */
package com.yy.mobile.ui.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class CommissionData {
    public final String version = "1.0";
    public final String platform = "android";
    public final String appVersion = "1.0.0";
    public final String appId = "YOUR_APP_ID";
    public final String udbAppId = "YOUR_UDB_APP_ID";

    public String yyUid;
    public String yyPassport;
    public String ticket;
    public final String function;

    public CommissionData(String function) {
        // These values are taken once here; a later login change does not update an instance that
        // already exists.
        yyUid = String.valueOf(CoreManager.getAuthCore().getUserId());
        yyPassport = CoreManager.getAuthCore().getPassport();
        ticket = CoreManager.getAuthCore().getWebToken();
        this.function = function;
    }

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }
}
