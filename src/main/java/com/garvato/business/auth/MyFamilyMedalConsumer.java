/*
 * Stores the user's family medal in UserMedalService once the request succeeds, logging the
 * success first.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.user.UserMedalService;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * 获取家族相关信息成功后回调
 */
class MyFamilyMedalConsumer implements Consumer<FamilyMedal> {

    final AuthCoreImpl authCore;

    MyFamilyMedalConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(FamilyMedal familyMedal) throws Exception {
        MLog.info("AuthCoreImpl", "getMyFamilyMedal success...");
        // Identity comparison against the FamilyMedal.EMPTY sentinel: that instance is stored as
        // null, while any other object, even one with equal contents, is stored as is.
        if (familyMedal == FamilyMedal.EMPTY){
            CoreManager.getCore(UserMedalService.class).setFamilyMedal(null);
        }else {
            CoreManager.getCore(UserMedalService.class).setFamilyMedal(familyMedal);
        }
    }
}
