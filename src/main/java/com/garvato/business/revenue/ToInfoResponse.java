/*
 * Response for command 2001 with account balances and per-app prop lists. getPackageList returns
 * the list of the first non-null entry whose isGameVoice check holds. It returns an empty
 * immutable list when no entry matches or the list is null or empty. toString prints the object as
 * JSON.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;

import java.util.Collections;
import java.util.List;

@DontProguardClass
public class ToInfoResponse extends BaseRevenueResponse {
    public static final int CMD = 2001;
    public final List<RevenueAccount> accountList;
    private List<UserPropsAppId> userPropsList;

    public ToInfoResponse(int result, List<UserPropsAppId> userPropsList, List<RevenueAccount> accountList) {
        super(CMD, result);
        this.userPropsList = userPropsList;
        this.accountList = accountList;
    }

    public List<PropsItem> getPackageList() {
        if (FP.empty(userPropsList)) {
            return Collections.emptyList();
        }

        // Stops at the first match, so a later entry with the same appId is never used.
        for (UserPropsAppId appId : userPropsList) {
            if (appId != null && appId.isGameVoice()) {
                return appId.userPropsList;
            }
        }

        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }
}
