/*
 * Handles an avatar-ornament broadcast: on receipt it splits the comma-separated uid string into
 * longs, removes each uid that has an ornament in the avatars list, and hands the remaining uids
 * and the ornament list to AvatarOrnamentCore.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentBC;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像装扮广播
 */
public class AvatarOrnamentBCResp extends YypResponse<AvatarOrnamentBC> {

    @Override
    public boolean hasRequest() {
        return false;
    }

    @Override
    public void onResponse() {
        // A broadcast with no payload is ignored.
        super.onResponse();
        MLog.debug(this, "onResponse %s", getData());
        AvatarOrnamentBC data = getData();
        if (data == null) {
            return;
        }
        ArrayList<Long> uidList=new ArrayList<>();
        if(!FP.empty(data.uids)){
            String[] uids= data.uids.split(",");
            if(!FP.empty(uids)){
                for (String uid : uids) {
                    // For example "10,20,30" yields [10, 20, 30]; if avatars holds an entry for
                    // uid 20, then 10 and 30 are passed on as having no ornament.
                    uidList.add(StringUtils.safeParseLong(uid));
                }
            }
        }
        // uids that came with an ornament are removed; the rest have none
        if(!FP.empty(data.avatars)){
            for(AvatarOrnament ornament:data.avatars){
                // Boxing to Long makes this call remove(Object), which drops the first equal uid
                // by value rather than by index, so a duplicated uid keeps its other copies.
                uidList.remove(Long.valueOf(ornament.uid));
            }
        }
        CoreManager.getCore(AvatarOrnamentCore.class).onReceiveOrnaments(uidList,data.avatars);
    }
}
