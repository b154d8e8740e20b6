/*
 * JavaScript API method that parses a JSON share request, builds a ShareRequest and opens the
 * share panel with logos through ShareSDKModel. It needs a live activity from the UiModule's
 * context holder. An optional pasteboard string adds a copy entry through CopyClickListener, and a
 * ShareActionListener receives the outcome. In every case a ResultData is serialized, passed to
 * the callback when one is given, and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.almefen.zhuiyin.R;
import com.yy.android.SharePlatform;
import com.yy.android.ShareRequest;
import com.yy.android.ShareSDKModel;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.json.JSONObject;

class ShareApiMethod implements IApiModule.IApiMethod {
    final UiModule uiModule;

    ShareApiMethod(UiModule uiModule) {
        this.uiModule = uiModule;
    }

    @Override
    public String invoke(String params, IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // When no activity is held, the result gets code -1 without the params being parsed,
            // so malformed params go unnoticed in that case.
            Activity context = this.uiModule.contextHolder.get();
            if (context != null) {
                // Malformed JSON throws here and is caught below, which sets code -1.
                JSONObject param = new JSONObject(params);
                MLog.debug("UiModule", CoreManager.getCore(StatisticReport.class).getDebugInfo());
                // Absent or JSON-null keys become empty strings, and any other value is turned
                // into its string form, so a platform sent as the number 1 matches the same branch
                // as "1".
                String content = param.isNull("content") ? "" : param.get("content").toString();
                String imageUrl = param.isNull("imageUrl") ? "" : param.get("imageUrl").toString();
                String title = param.isNull("title") ? "" : param.get("title").toString();
                String shareUrl = param.isNull("shareUrl") ? "" : param.get("shareUrl").toString();
                String pasteboard = param.isNull("pasteboard") ? "" : param.get("pasteboard").toString();
                String typeString = param.isNull("platform") ? "" : param.get("platform").toString();
                String type = param.isNull("type") ? "" : param.get("type").toString();

                final ShareRequest shareRequest = new ShareRequest();
                shareRequest.title = title;
                shareRequest.url = shareUrl;
                shareRequest.text = content;
                shareRequest.imageUrl = imageUrl;
                shareRequest.context = context;
                shareRequest.silent = false;

                // 没有图片地址时使用应用图标作为缩略图
                if (TextUtils.isEmpty(shareRequest.imageUrl)) {
                    shareRequest.imageData = BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.ic_launcher_gv);
                }

                // 平台编号对应的分享平台
                if (!StringUtils.isEmpty(typeString)) {
                    if (typeString.equals("1")) {
                        shareRequest.platform = SharePlatform.Wechat;
                    } else if (typeString.equals("2")) {
                        shareRequest.platform = SharePlatform.WechatMoments;
                    } else if (typeString.equals("3")) {
                        shareRequest.platform = SharePlatform.Sina_Weibo;
                    } else if (typeString.equals("4")) {
                        shareRequest.platform = SharePlatform.QQ;
                    } else if (typeString.equals("5")) {
                        shareRequest.platform = SharePlatform.QZone;
                    }

                }

                // Without a pasteboard string, null is passed in the copy-listener slot, so no
                // copy handler is registered.
                CopyClickListener copyClickListener = !TextUtils.isEmpty(pasteboard) ? new CopyClickListener(this, pasteboard) : null;
                ShareActionListener shareActionListener = new ShareActionListener(this, shareUrl);
                ShareSDKModel.getInstance().shareWithLogos(shareRequest, null, null, copyClickListener, null, shareActionListener);
            } else {
                MLog.warn(this, "shareApi, invalid context.");
                resultData.code = -1;
            }
        } catch (Exception e) {
            MLog.error(this, e);
            resultData.code = -1;
        }
        // On success the code keeps ResultData's default; -1 marks a missing activity or any
        // exception above.
        String data = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback(data);
        }
        return data;
    }
}
