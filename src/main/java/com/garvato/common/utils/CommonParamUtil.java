/*
 * Builds a string map of request parameters: OS, OS version, app version, operator code, network
 * code, device model, channel and user id. The operator name and the connection type are reduced
 * to small integer codes by the helpers below.
 */
package com.garvato.common.utils;

import android.net.ConnectivityManager;
import android.os.Build;

import com.duowan.mobile.YYApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加公共参数的工具类
 */
public class CommonParamUtil {

    /**
     * 添加请求时公共参数
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<String, String>();
        // A single try covers every put, so the first failure is logged and the map is returned
        // with only the entries added before it; if the version lookup throws, only os and
        // osVersion are present.
        try {
            params.put("os", "android");
            params.put("osVersion", Build.VERSION.RELEASE);
            params.put("yyVersion", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());
            params.put("ispType", String.valueOf(getIspType()));
            params.put("netType", String.valueOf(getNetType()));
            params.put("model", getModel());
            params.put("channel", AppMetaDataUtil.getChannelID(YYApp.context));
            params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        } catch (Throwable e) {
            MLog.error("CommonParamUtil", "fillCommonParam", e);
        }
        return params;
    }

    /**
     * 获取运营商：1 中国移动，2 中国联通，3 中国电信，4 其他
     */
    public static int getIspType() {
        // Any operator name other than the three matched strings falls through to the default of
        // 4.
        int ispType = 4;
        String op = NetworkUtils.getOperator(BasicConfig.getInstance().getAppContext());
        if (op.equals("CMCC")) {
            ispType = 1;
        } else if (op.equals("UNICOM")) {
            ispType = 2;
        } else if (op.equals("CTL")) {
            ispType = 3;
        }

        return ispType;
    }

    /**
     * 网络类型(2:wifi, 1:其他)
     */
    public static int getNetType() {
        int netType = 1;
        // Only TYPE_WIFI maps to 2; mobile, ethernet or any other type value gives 1.
        int type = NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext());
        if (type == ConnectivityManager.TYPE_WIFI) {
            netType = 2;
        } else {
            netType = 1;
        }
        return netType;
    }


    public static String getModel() {
        return android.os.Build.MODEL;
    }
}
