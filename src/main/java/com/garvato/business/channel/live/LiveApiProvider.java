/*
 * Supplies the LiveApi implementation for live-broadcast requests. getFitApi returns the yyp
 * handler, and each handler is built on first request and then reused. The yyp handler sends every
 * call as a typed request through the YypRequestCenter singleton. It converts each response with a
 * per-endpoint mapper that unwraps the data; for startLive, the mapper also turns a failed
 * response into an error.
 */
package com.garvato.business.channel.live;

import com.garvato.business.strategy.service.resp.ZbCanLivingResp;
import com.garvato.business.strategy.service.resp.ZbStopLivingResp;
import com.garvato.business.strategy.service.resp.ZbHeartBeatResp;
import com.garvato.business.strategy.service.resp.ZbStartLivingResp;
import com.garvato.business.strategy.service.resp.ZbIsLivingResp;
import com.garvato.business.strategy.service.resp.QueryBoardTagResp;

import androidx.annotation.NonNull;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.business.channel.live.service.QueryBoardTagReq;
import com.garvato.business.channel.live.service.ZbCanLivingReq;
import com.garvato.business.channel.live.service.ZbHeartBeatReq;
import com.garvato.business.channel.live.service.ZbIsLivingReq;
import com.garvato.business.channel.live.service.ZbStartLivingReq;
import com.garvato.business.channel.live.service.ZbStopLivingReq;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;

import io.reactivex.Maybe;

import java.util.List;

public class LiveApiProvider extends BaseApiHandler<LiveApi> {
	/**
	 * Cached handler instances, null until their getter first runs.
	 */
	private LiveApi httpApi;
	private LiveApi yypApi;

	@NonNull
	@Override
	public LiveApi getFitApi(boolean isYypEnv) {
		// always served over yyp
		return getYypHandler();
	}

	@Override
	public LiveApi getHttpHandler() {
		// Lazy load http api.
		if (httpApi == null) {
			httpApi = new HttpLiveApi();
		}
		return httpApi;
	}

	@Override
	public LiveApi getYypHandler() {
		if (yypApi == null) {
			yypApi = new YypLiveApi();
		}
		return yypApi;
	}

	private final class HttpLiveApi extends HttpStrategyApi implements LiveApi {

		@Override public Maybe<String> stopLive() {
			return null;
		}

		@Override public Maybe<IsInLivingInfo> getLivingInfo() {
			return null;
		}

		@Override public Maybe<StartLiveInfo> startLive(String title, String tag, String tagColor) {
			return null;
		}

		@Override public Maybe<Object> sendHeartBeat(long sid) {
			return null;
		}

		@Override public Maybe<List<StartLiveTagInfo>> queryLiveTags() {
			return null;
		}

		@Override
		public Maybe<Boolean> canLive() {
			return null;
		}
	}

	final class YypLiveApi implements LiveApi {
		/**
		 * Only the enclosing provider can construct this, through getYypHandler.
		 */
		private YypLiveApi() {}

		@Override
		public Maybe<String> stopLive() {
			ZbStopLivingReq req = new ZbStopLivingReq();
			// The type arguments set the request and response classes, and StopLiveMapper reduces
			// the response to its string data.
			return YypRequestCenter.getInstance().<ZbStopLivingReq, ZbStopLivingResp>sendPbRequest(req)
					.map(new StopLiveMapper(this));
		}

		@Override
		public Maybe<IsInLivingInfo> getLivingInfo() {
			ZbIsLivingReq req = new ZbIsLivingReq();
			return YypRequestCenter.getInstance().<ZbIsLivingReq, ZbIsLivingResp>sendPbRequest(req)
					.map(new IsLivingMapper(this));
		}

		@Override
		public Maybe<StartLiveInfo> startLive(String title, String tag, String tagColor) {
			// Title, tag and tag colour travel in the request's Data body, which is set before
			// sending.
			ZbStartLivingReq req = new ZbStartLivingReq();
			ZbStartLivingReq.Data mData = new ZbStartLivingReq.Data();
			mData.title = title;
			mData.tag = tag;
			mData.tagColor = tagColor;
			req.setData(mData);
			// StartLiveMapper fails the Maybe with the server message when the response is not a
			// success.
			return YypRequestCenter.getInstance().<ZbStartLivingReq, ZbStartLivingResp>sendPbRequest(req)
					.map(new StartLiveMapper(this));
		}

		@Override
		public Maybe<Object> sendHeartBeat(long sid) {
			ZbHeartBeatReq req = new ZbHeartBeatReq();
			ZbHeartBeatReq.Data mData = new ZbHeartBeatReq.Data();
			// The channel id goes into the heartbeat body as its id field.
			mData.id = sid;
			req.setData(mData);
			return YypRequestCenter.getInstance().<ZbHeartBeatReq, ZbHeartBeatResp>sendPbRequest(req)
					.map(new HeartBeatMapper(this));
		}

		@Override
		public Maybe<List<StartLiveTagInfo>> queryLiveTags() {
			QueryBoardTagReq tagReq = new QueryBoardTagReq();
			// The tag query is sent with no body fields set.
			return YypRequestCenter.getInstance().<QueryBoardTagReq, QueryBoardTagResp>sendPbRequest(tagReq)
					.map(new BoardTagMapper(this));
		}

		@Override
		public Maybe<Boolean> canLive() {
			ZbCanLivingReq req = new ZbCanLivingReq();
			return YypRequestCenter.getInstance().<ZbCanLivingReq, ZbCanLivingResp>sendPbRequest(req)
					.map(new CanLivingMapper(this));
		}
	}
}
