/*
 * Same fields as the save request, plus skillId identifying the skill being updated; the price is
 * again a String.
 */
package com.garvato.business.user.roleandskill;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class UpdateSkillReq extends YypRequest<UpdateSkillReq.Data> {

    @DontProguardClass
    public static class Data {
        public String skillId;
        public String skillLibraryId;
        public String skillPrice;
        public String skillDesc;
    }
}
