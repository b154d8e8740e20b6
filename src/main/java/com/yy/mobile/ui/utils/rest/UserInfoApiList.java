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

public class UserInfoApiList implements IRestApiList {
    private static final String AUTHORITY = "UserInfo";

    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<>();
        list.add(gotoUserInfo());
        return list;
    }

    public IRestApi gotoUserInfo() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.UserInfo;
            }

            @Override
            public void run() {
                // The param is read here on the calling thread, because RestHandler clears it once
                // run returns. The posted Runnable uses only the captured context and uid.
                INavParam param = getParam();
                final Activity context = param.context;
                final Uri uri = param.uri;
                // The pattern requires exactly three segments, so index 1 always exists. For
                // example, path "UserInfoPage/12345/x" gives segments [UserInfoPage, 12345, x],
                // and get(1) is "12345".
                String uidStr = uri.getPathSegments().get(1);
                final long uid = StringUtils.safeParseLong(uidStr);
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A uid of 0 from parsing sends the user to login instead of a profile.
                        if (uid == 0) {
                            showLoginDialog(context);
                        } else {
                            NavigationUtils.toUserInfo(context, uid);
                        }
                    }
                });

            }


            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "UserInfoPage/*/*";
            }
        };
    }

    public void showLoginDialog(Activity activity) {

        NavigationUtils.toLogin(activity, true, false);
    }
}
