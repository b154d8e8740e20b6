/*
 * Response whose payload is a list of the nested Info records; with no constructor declared, it
 * relies on YypResponse's no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 角色获取技能与技能获取角色返回
 */
@DontProguardClass
public class QueryRoleAndSkillResp extends YypResponse<List<QueryRoleAndSkillResp.Info>> {

    @DontProguardClass
    public static class Info {
        /**
         * As a primitive long, uid defaults to 0 rather than null when never assigned.
         */
        public long uid;
        public int type;
        public String id;
        public String typeId;
        public String name;
        public String text;
        public String logo;
        public String remark;
        public String url;

        @Override
        public String toString() {
            // String fields are quoted, so a null id prints as id='null', while uid and type print
            // bare, such as uid=0.
            return "Info{" +
                    "uid=" + uid +
                    ", type=" + type +
                    ", id='" + id + '\'' +
                    ", typeId='" + typeId + '\'' +
                    ", name='" + name + '\'' +
                    ", text='" + text + '\'' +
                    ", logo='" + logo + '\'' +
                    ", remark='" + remark + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
