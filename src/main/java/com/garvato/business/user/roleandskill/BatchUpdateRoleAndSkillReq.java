/*
 * Batch role and skill update request whose payload maps a string key to a list of Data entries,
 * each pairing an int type with a String id; toString prints both fields.
 */
package com.garvato.business.user.roleandskill;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

import java.util.List;
import java.util.Map;

@DontProguardClass
public class BatchUpdateRoleAndSkillReq extends YypRequest<Map<String, List<BatchUpdateRoleAndSkillReq.Data>>> {
    @DontProguardClass
    public static class Data {
        public int type;
        public String id;

        @Override
        public String toString() {
            return "Data{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }
    }


}
