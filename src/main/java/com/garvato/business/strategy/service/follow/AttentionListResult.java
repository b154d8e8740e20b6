/*
 * Result holding a total and a list of MyAttentionInfo entries, each field mapped from its JSON
 * key through Gson's SerializedName.
 */
package com.garvato.business.strategy.service.follow;

import com.google.gson.annotations.SerializedName;
import com.garvato.business.follow.MyAttentionInfo;

import java.util.ArrayList;
import java.util.List;

public class AttentionListResult {
    @SerializedName("total") public int total;
    @SerializedName("attentionVoList")public List<MyAttentionInfo> attentionVoList =new ArrayList<>();
}
