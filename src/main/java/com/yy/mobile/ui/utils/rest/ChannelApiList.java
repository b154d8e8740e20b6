/*
 * Registers three routes for links that join a voice channel, served by the shared navigation
 * matcher. Each route is a NavRestApi that reports its match code, an authority and a path
 * pattern, and does its work in run() using the Activity and parsed Uri taken from getParam().
 * Navigation happens on the UI thread through runOnUiThread. gotoChannel2 reads ids before posting
 * and tolerates missing segments. gotoSubChannel reads and converts them inside the posted task.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.statistic.IStatisticCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelApiList implements IRestApiList {
	/**
	 * The two authorities differ only in case, and each route below is registered under one of
	 * them, so "Channel/..." and "channel/..." links reach different routes.
	 */
	private final static String AUTHORITY = "Channel";
	private static final String AUTHORITY2 = "channel";
	
	/*
	 * A link for a channel. Format: Channel/channel_id
	 */
	private IRestApi gotoChannel() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return  ApiMathCode.JoinChannel;
			}

			@Override
			public String getAuthority() {
				return AUTHORITY;
			}

			@Override
			public String getPath() {
				return "#";
			}

			@Override
			public void run() {
				final INavParam param = getParam();
				final Activity context = param.context;
				final Uri uri = param.uri;
				// The id is read inside the posted task, so a parse error is thrown on the UI
				// thread rather than in the caller.
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// the channel id is parsed but not used
						final long channelId = Long.valueOf(uri.getPathSegments().get(0));
					}
				});
			}
		};
	}

	
	// channel/top_cid/sub_cid
	private IRestApi gotoChannel2() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return ApiMathCode.JoinChannel2;
			}

			@Override
			public String getAuthority() {
				return AUTHORITY2;
			}

			@Override
			public String getPath() {
				return "#/#";
			}

			@Override
			public void run() {
				final INavParam param = getParam();
				final Activity act = param.context;
				List<String> params = param.uri.getPathSegments();
				final long topSid = params.size() > 0 ? StringUtils.safeParseLong(params.get(0)) : 0;
				final long subSid = params.size() > 1 ? StringUtils.safeParseLong(params.get(1)) : 0;
				act.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (topSid != 0) { // only the top sid is required
							// The join is reported with the top id before navigation starts.
							CoreManager.getCore(IStatisticCore.class).reportJoinChannel(String.valueOf(topSid));
							NavigationUtils.toChannelOrRoom(act, topSid, subSid);
						}
					}
				});
			}
		};
	}
	
	// Channel/Live/top_cid/sub_cid
	private IRestApi gotoSubChannel() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return ApiMathCode.JoinSubChannel;
			}

			@Override
			public String getAuthority() {
				return AUTHORITY;
			}

			@Override
			public String getPath() {
				return "Live/#/#";
			}

			@Override
			public void run() {
				final INavParam param = getParam();
				final Activity context = param.context;
				final Uri uri = param.uri;
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						List<String> pathes = uri.getPathSegments();
						// For Channel/Live/100/200 the segments are [Live, 100, 200], so index 0
						// is the fixed "Live" and the ids sit at 1 and 2.
						String topSid = pathes.get(1);
						String subSid = pathes.get(2);
						
						long topId = Long.valueOf(topSid);
						long subId = Long.valueOf(subSid);
						
						
						NavigationUtils.toChannelOrRoom(context, topId, subId);
					}
				});
			}
		};
	}
	
	@Override
	public List<IRestApi> getList() {
		// Builds a new list of new route objects on each call, in the order gotoChannel,
		// gotoChannel2, gotoSubChannel.
		List<IRestApi> list = new ArrayList<IRestApi>();
		list.add(gotoChannel());
		list.add(gotoChannel2());
		list.add(gotoSubChannel());
		return list;
	}
}
