package com.yy.mobile;

import com.yy.hiidostatis.api.StatisContent;

import java.util.Map;

/**
 * A statistics record holding the fields of one tracked event, in their order.
 */
public class HiidoContent extends StatisContent {
    public HiidoContent(Map<String, String> fields) {
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                put(field.getKey(), field.getValue());
            }
        }
    }
}
