/*
 * Registers one route that opens a chat room for links under the "chat" authority with a "room/#"
 * path. run() takes the Activity and Uri from getParam(), then posts to the UI thread, where it
 * reads the user id from the path and hands it to NavigationUtils.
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

import java.util.ArrayList;
import java.util.List;

public class ChatRestHandler implements IRestApiList {
    private final static String AUTHORITY = "chat";

    private IRestApi gotoChatRoom() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.Chat;
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "room/#";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                final Activity context = param.context;
                final Uri uri = param.uri;
                // Parsing and navigation both run on the UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For chat/room/42 the segments are [room, 42], so index 1 holds the user
                        // id.
                        String uid = uri.getPathSegments().get(1);
                        final long uidLong = StringUtils.safeParseLong(uid);
                        // The same parsed uid is passed as both of the first two id arguments, and
                        // null as the last.
                        NavigationUtils.toChatRoomActivity(context, uidLong, uidLong, null);
                    }
                });
            }
        };
    }

    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<IRestApi>();
        list.add(gotoChatRoom());
        return list;
    }
}
