/*
 * Unwraps the tag list from the board-tag response for queryLiveTags. A null list makes RxJava's
 * map fail the Maybe with a NullPointerException.
 */
package com.garvato.business.channel.live;

import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.business.strategy.service.resp.QueryBoardTagResp;

import io.reactivex.functions.Function;

import java.util.List;

class BoardTagMapper implements Function<QueryBoardTagResp, List<StartLiveTagInfo>> {
	final LiveApiProvider.YypLiveApi parent;

	BoardTagMapper(LiveApiProvider.YypLiveApi parent) {
		this.parent = parent;
	}


	@Override
	public List<StartLiveTagInfo> apply(QueryBoardTagResp remoteReq) throws Exception {
		return remoteReq.getData();
	}
}
