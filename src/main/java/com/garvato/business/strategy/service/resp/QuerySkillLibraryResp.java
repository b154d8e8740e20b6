/*
 * Response with a list of nested Item entries, each a string id, logo and name; YypResponse's
 * no-argument constructor is used.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 查看游戏内技能、角色列表请求返回
 */
@DontProguardClass
public class QuerySkillLibraryResp extends YypResponse<List<QuerySkillLibraryResp.Item>> {

    @DontProguardClass
    public static class Item {
        public String id;
        public String logo;
        public String name;
    }
}
