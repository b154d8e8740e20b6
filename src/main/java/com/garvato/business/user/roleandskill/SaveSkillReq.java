/*
 * Request payload for saving a skill: a skill library id plus price and description, with the
 * price kept as a String.
 */
package com.garvato.business.user.roleandskill;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class SaveSkillReq extends YypRequest<SaveSkillReq.Data> {

    @DontProguardClass
    public static class Data {
        public String skillLibraryId;
        public String skillPrice;
        public String skillDesc;
    }
}
