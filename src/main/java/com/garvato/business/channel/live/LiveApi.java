package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Remote live endpoints.
 */
public interface LiveApi{
	/**
	 * 结束直播
	 */
	Maybe<String> stopLive();

	/**
	 * 查询是否正在直播
	 */
	Maybe<IsInLivingInfo> getLivingInfo();

	/**
	 * 开始直播
	 */
	Maybe<StartLiveInfo> startLive(String title, String tag, String tagColor);

	/**
	 * 发送心跳
	 */
	Maybe<Object> sendHeartBeat(long sid);

	/**
	 * 获取直播标签
	 */
	Maybe<List<StartLiveTagInfo>> queryLiveTags();

	/**
	 * 是否允许直播
	 */
	Maybe<Boolean> canLive();
}
