/*
 * Launches an Activity of this app by class name from a "GVJump/Jump/type/class/json" link. run()
 * reads type, class name and JSON text from the path segments on the calling thread. It acts only
 * when type is "0", and then posts to the UI thread. The posted task builds an explicit Intent
 * with the app's package and the given class. It copies each top-level JSON field into the Intent
 * as an extra typed by its value, then starts the Activity. A JSON failure is logged and the
 * launch goes ahead without extras. Any other failure aborts the launch and is only logged.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GvJumpApiList implements IRestApiList {
    private final static String AUTHORITY = "GVJump";

    /**
     * GVJump/Jump/{type}/{activity class}/{json params}
     * 跳转指定activity
     */
    private IRestApi gotoActivity() {
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.Jump;
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                // Segments after the authority are [Jump, type, class, json], so indexes 1 to 3
                // are read below.
                return "Jump/#/*/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                final Activity context = param.context;
                final Uri uri = param.uri;

                // getPathSegments returns decoded segments, so percent-encoded JSON in the link
                // arrives here as plain JSON text.
                String type = uri.getPathSegments().get(1);
                final String name = uri.getPathSegments().get(2);
                final String params = uri.getPathSegments().get(3);

                // Only type "0" does anything; any other type matches the route but returns
                // without navigating.
                if ("0".equals(type)) {
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Intent intent = new Intent();
                                String mPackageName = BasicConfig.getInstance().getAppContext().getPackageName();
                                // The package comes from the app context, so the class name must
                                // be the full name of an Activity in this app.
                                intent.setComponent(new ComponentName(mPackageName, name));

                                Map<String, Object> map = new HashMap<>();
                                if (!TextUtils.isEmpty(params)) {
                                    // A malformed JSON string is logged, the map stays empty, and
                                    // the Activity is still started with no extras.
                                    try {
                                        JSONObject jsonObject = new JSONObject(params);
                                        Iterator<String> iter = jsonObject.keys();
                                        while (iter.hasNext()) {
                                            String key = iter.next();
                                            map.put(key, jsonObject.opt(key));
                                        }
                                    } catch (Exception e) {
                                        MLog.error("GvJump", "exception", e);
                                    }
                                }

                                if (!FP.empty(map)) {
                                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                                        Object value = entry.getValue();
                                        // A key present in the JSON but mapped to nothing usable
                                        // is skipped instead of put as an extra.
                                        if (value == null) {
                                            continue;
                                        }
                                        String strValue = value.toString();

                                        if ("yyweburl".equals(entry.getKey())) {
                                            int type = StringUtils.safeParseInt(value.toString());
                                        } else if (isBoolean(strValue) || value instanceof Boolean) {
                                            intent.putExtra(entry.getKey(), new Boolean(strValue));
                                        } else if (value instanceof Integer) {
                                            intent.putExtra(entry.getKey(), new Integer(strValue));
                                        } else if (value instanceof Long) {
                                            intent.putExtra(entry.getKey(), new Long(strValue));
                                        } else if (value instanceof Float) {
                                            intent.putExtra(entry.getKey(), new Float(strValue));
                                        } else  {
                                            intent.putExtra(entry.getKey(), strValue);
                                        }
                                    }
                                }
                                // Runs after all extras are set; an unknown class name or any
                                // other throw here is caught and logged by the outer catch.
                                context.startActivity(intent);
                            } catch (Exception e) {
                                MLog.error("GvJump", "exception", e);
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * Exact lower-case match only, so "True" or "TRUE" stays a String extra.
     */
    private boolean isBoolean(@NonNull String strValue ) {
        return "true".equals(strValue) || "false".equals(strValue);
    }


    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<IRestApi>();
        list.add(gotoActivity());
        return list;
    }
}
