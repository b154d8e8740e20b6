/*
 * Query request payload carrying a uid and a result limit; the one-argument constructor leaves
 * limit at its default of 0.
 */
package com.garvato.business.user.roleandskill;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QueryRoleAndSkillReq extends YypRequest<QueryRoleAndSkillReq.Data> {
    @DontProguardClass
    public static class Data {
        public Data(long uid) {
            this.uid = uid;
        }

        public Data(long uid, int limit) {
            this.uid = uid;
            this.limit = limit;
        }

        public long uid;
        public int limit;
    }
}
