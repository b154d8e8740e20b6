package com.garvato.business.channel.chat.item.channelrecitem;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.api.ApiResult;

import java.util.List;

/**
 * 频道推荐列表的返回，data 为推荐频道列表
 */
@DontProguardClass
public class ChannelRecResp extends ApiResult<List<ChannelRecommendInfo>> {
}
