/*
 * Registers one route under the "call" authority that starts a call to the user id in the link.
 * run() parses the uid from the path on the calling thread. On the UI thread it compares that uid
 * with the logged-in user's id and either opens the call entrance or starts a call through
 * StartCallAssistant.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.call.StartCallAssistant;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.StringUtils;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class InviteCallApiList implements IRestApiList {
	private final static String AUTHORITY = "call";
	private IRestApi inviteCall() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return ApiMathCode.InviteCall;
			}

			@Override
			public String getAuthority() {
				return AUTHORITY;
			}

			@Override
			public String getPath() {
				// Any first segment is accepted, so call/anything/123 yields uid 123 from index 1.
				return "*/#";
			}

			@Override
			public void run() {
				final INavParam param = getParam();
				final Activity context = param.context;
				final Uri uri = param.uri;
				String type = uri.getPathSegments().get(1);
				final long uid = StringUtils.safeParseLong(type);
				param.context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A link pointing at the current user's own id opens the call entrance
						// instead of calling that user.
						if (uid == CoreManager.getAuthCore().getUserId()){
							NavigationUtils.toCallEntrance(context,false);
						} else {
							// The cast requires the launching Activity to be a BaseActivity; any
							// other Activity type throws ClassCastException here.
							StartCallAssistant assistant = new StartCallAssistant(uid, (BaseActivity)param.context);
							assistant.doCallPhone();
						}
					}
				});
			}
		};
	}

	@Override
	public List<IRestApi> getList() {
		List<IRestApi> list = new ArrayList<IRestApi>();
		list.add(inviteCall());
		return list;
	}
}
