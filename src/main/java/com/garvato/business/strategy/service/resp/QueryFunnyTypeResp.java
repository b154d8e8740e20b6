/*
 * Response whose payload is a list of QueryFunnyTypeItem entries; the class declares two type
 * constants and the shape of each item.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 获取有趣分类
 */
@DontProguardClass
public class QueryFunnyTypeResp extends YypResponse<List<QueryFunnyTypeResp.QueryFunnyTypeItem>> {

    /**
     * Candidate values for an item's type field; nothing in this class checks type against them.
     */
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_CHANNEL = "channel";

    @DontProguardClass
    public static class QueryFunnyTypeItem {
        public int id;
        public String name;
        public String type;
        public int isFocus; // 0.否 1:是
        public List<String> items;
    }

}
