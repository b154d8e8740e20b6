/*
 * Bridges calls from an embedded web page to native code. The page names a method string and
 * passes a JSON or plain argument, and invoke routes it to one of the handler objects held in
 * fields. Most handlers forward straight to the H5Callback given at construction. The PK handlers
 * instead post events through RxUtils keyed by event class, reportEvent records a statistics
 * event, and requestDataFromServer sends a protobuf request and answers the page later through its
 * IJSCallback. Every handler answers synchronously with an empty string or a serialized
 * ResultData, and any asynchronous result travels only through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.transfer.YypTransfer;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.channel.event.EmptyChannelEvent;
import com.garvato.business.channel.event.PkStatus;
import com.garvato.business.channel.event.ShowPKWebViewEvent;
import com.garvato.business.channel.event.ShowPkResultEvent;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.h5.callback.H5Callback;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileVoiceModule implements IApiModule {
    private static final String TAG = "MobileVoiceModule";
    private static final String MODULE_NAME = "mobileVoice";

    private static final String CLIENT_JUMP = "clientJump";
    private static final String CLOSE_POP_WINDOW = "closePopWindow";
    private static final String CLOSE_HALF_WINDOW = "closeHalfWindow";
    private static final String DISMISS = "dismiss";

    private static final String METHOD_BE_READY = "animationBeReady";
    private static final String METHOD_ANIM_START_PLAY = "animationDidPlay";
    private static final String METHOD_ANIM_FINISHED = "animationDidFinish";
    private static final String UPLOAD_IMAGE = "imagesCommonUploader";
    private static final String RESOURCE_READY = "resourcesReady";
    private static final String REPORT_EVENT = "reportEvent";
    private static final String GET_LOCATION = "getLocation";
    private static final String DISABLE_BACK_ACTION = "setBackActionStatus";
    private static final String METHOD_SHOW_PK_WEB_VIEW = "showPKWebView";
    private static final String PK_STATUS_NOTICE = "currentPKStatus";
    private static final String METHOD_SHOW_PK_INVITE_VIEW = "showDirectPKDialog";
    private static final String METHOD_SHOW_PK_RESULT_VIEW  = "pkResult";

    /**
     * Host supplied by the constructor and never reassigned; window, animation, jump, upload,
     * location and back-key handlers all reach the native side through it.
     */
    private H5Callback mCallback;

    private IApiMethod clientJump = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                MLog.info(TAG, "js--->client: clientJump()");
                // getString throws JSONException when "action" is absent or the argument is not
                // JSON, so no jump happens and only a stack trace is printed; the handler still
                // returns an empty string.
                mCallback.clientJump(jsonObject.getString("action"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }
    };

    private IApiMethod dismiss = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: dismiss()");
            mCallback.h5Dismiss();
            return "";
        }
    };

    private IApiMethod closeHalfWindow = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: closeHalfWindow()");
            mCallback.closeHalfWindow();
            return "";
        }
    };

    private IApiMethod closePopWindow = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: closePopWindow()");
            mCallback.closePopWindow();
            return "";
        }
    };

    private IApiMethod resourceReady = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: resourceReady()");
            mCallback.resourceReady();
            return "";
        }
    };

    private IApiMethod beReady = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: beReady()");
            mCallback.h5AnimReady();
            return "";
        }
    };

    private IApiMethod startAnim = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: startAnim()");
            mCallback.h5StartAnim();
            return "";
        }
    };

    private IApiMethod finishAnim = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(TAG, "js--->client: finishAnim()");
            mCallback.h5FinishAnim();
            return "";
        }
    };

    private IApiMethod reportEvent = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            MLog.info(this, "js--->client: reportEvent()");

            Property property = new Property();

            // A failed parse yields null, and then nothing is reported at all.
            H5ReportEventInfo reportEventInfo = JsonParser.parseJsonObject(json, H5ReportEventInfo.class);

            if (reportEventInfo != null) {
               HashMap<String, String> infoMap = reportEventInfo.property;
               if (infoMap != null) {
                   // Each page-supplied key/value pair is copied into the Property as a string;
                   // null entries are skipped, and a null map reports the event with an empty
                   // Property.
                   for (Map.Entry<String, String> item : infoMap.entrySet()) {
                       if (item != null) {
                           property.putString(item.getKey(), item.getValue());
                       }
                   }
               }

               // The event is attributed to getUid(), so a logged-out session can still report
               // under the last login account, or under 0.
               HiidoSDK.instance().reportTimesEvent(getUid(), reportEventInfo.event, reportEventInfo.param, property);
            }

            return "";
        }
    };

    private IApiMethod uploadImage = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            if (mCallback != null) {
                // The JS callback is handed to the host, which answers the page later; the empty
                // string returned here carries no result.
                mCallback.h5UploadImage(callback);
            }

            return "";
        }
    };

    private IApiMethod getLocation = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            if (mCallback != null) {
                mCallback.h5GetLocation(callback);
            }

            return "";
        }
    };

    private IApiMethod setBackActionStatus = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            if (mCallback != null) {
                // The argument is used as a raw string, not JSON: only the exact text "true"
                // passes true, while "TRUE", "1" or null all pass false.
                mCallback.h5SetBackActionStatus("true".equals(param));
            }
            return "";
        }
    };


    private IApiMethod onParentModeChange = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            try {
                // An empty argument is ignored, so the stored parent mode state stays as it was.
                if (!FP.empty(json)) {
                    JSONObject object = new JSONObject(json);
                    int status = object.getInt("status");
                    // Status 1 turns parent mode on; any other integer, such as 0 or 2, turns it
                    // off.
                    CoreManager.getCore(SecurityCore.class).updateParentModeState(status == 1);
                }
            } catch (Throwable t) {
                MLog.error(this, "stop invoke setPullRefreshEnable,invalid context.");
            }
            return "";
        }
    };

    private IApiMethod onLog = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            try {
                if (!FP.empty(json)) {
                    JSONObject object = new JSONObject(json);
                    // Both "tag" and "msg" must be present, because getString throws on a missing
                    // key and the whole line is then dropped into the error log.
                    String tag = object.getString("tag");
                    String msg = object.getString("msg");
                    if (!StringUtils.isEmpty(msg)) {
                        // An empty tag falls back to "Web", and an empty message logs nothing.
                        MLog.info(StringUtils.isEmpty(tag) ? "Web" : tag, msg);
                    }
                }
            } catch (Throwable t) {
                MLog.error(TAG, "stop invoke setPullRefreshEnable,invalid context.", t);
            }
            return "";
        }
    };

    private IApiMethod mApiMethodShowPKWebView = new IApiMethod() {
        @Override
        public String invoke(String json, IJSCallback callback) {
            ResultData resultData = new ResultData();
            // Defaults to showing, so unparsable input or a missing "show" key still posts a show
            // event.
            boolean show = true;
            try {
                JSONObject jsonObject = new JSONObject(json);
                String value = jsonObject.getString("show");
                MLog.info(TAG, "mApiMethodShowPKWebView invoke:"+value);
                // Only the string "0" hides the PK view; "1", "false" or any other text shows it.
                if (value != null && "0".equals(value.toLowerCase())) {
                    show = false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RxUtils.instance().pushStick(ShowPKWebViewEvent.class, new ShowPKWebViewEvent(show));

            // A fresh, unfilled ResultData is serialized whatever happened above, so the page
            // cannot tell success from a parse failure here.
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod mApiNotifyPkStatus = new IApiMethod() {
        @Override
        public String invoke(String param , IJSCallback callback) {
            ResultData resultData = new ResultData();
            try {
                JSONObject jsonObject = new JSONObject(param);
                String status = jsonObject.getString("status");
                MLog.info(TAG, PK_STATUS_NOTICE + " :"+status);
                // Status "0", "1" and "2" map to NO_PK, PK_ING and END_PK; any other value, or a
                // missing key, posts nothing.
                if (!FP.empty(status)) {
                    if ("0".equals(status)) {
                        //无pk效果
                        RxUtils.instance().pushStick(PkStatus.class, PkStatus.NO_PK);
                    } else if ("1".equals(status)) {
                        //pk中
                        RxUtils.instance().pushStick(PkStatus.class, PkStatus.PK_ING);
                    } else if ("2".equals(status)) {
                        //pk结束
                        RxUtils.instance().pushStick(PkStatus.class, PkStatus.END_PK);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod mApiMethodShowPKInviteView = new IApiMethod() {
        @Override
        public String invoke(String param , IJSCallback callback) {
            // The argument is ignored; every call posts a new EmptyChannelEvent.
            RxUtils.instance().pushStick(EmptyChannelEvent.class, new EmptyChannelEvent());
            return "";
        }
    };


    private IApiMethod mApiMethodShowPKResultView = new IApiMethod() {
        @Override
        public String invoke(String param , IJSCallback callback) {

            try {
                JSONObject jsonObject = new JSONObject(param);
                int status = jsonObject.getInt("winner");
                int shouldPlay=jsonObject.getInt("shouldPlaySvga");

                String svgaUrl = "";
                // The animation URL is read only when winner is non-zero and shouldPlaySvga is 1;
                // for example winner 0 with shouldPlaySvga 1 leaves svgaUrl empty and does not
                // require the "svgaUrl" key.
                if (status != 0 && shouldPlay == 1) {
                    svgaUrl = jsonObject.getString("svgaUrl");
                }
                String sid = jsonObject.getString("sid");
                String ssid = jsonObject.getString("ssid");
                String targetSid = jsonObject.getString("targetSid");
                String targetSsid = jsonObject.getString("targetSsid");
                // Any missing key among the four channel ids throws before this line, so no result
                // event is posted for partial input.
                RxUtils.instance().pushStick(ShowPkResultEvent.class, new ShowPkResultEvent(status,svgaUrl,sid,ssid,targetSid,targetSsid,1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }
    };
    
    private IApiMethod requestDataFromServer = new IApiMethod() {
        @Override
        public String invoke(String param , IJSCallback callback) {
            ResultData resultData = new ResultData();

            try {
                JSONObject jsonObject = new JSONObject(param);
                String uri = jsonObject.getString("url");
                String data = jsonObject.getString("data");
                // The network call runs asynchronously, so the ResultData returned below is sent
                // before any server answer; the real result reaches the page only through
                // callback.
                sendDataToServer(uri, data, callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return JsonParser.toJson(resultData);
        }
    };

    
    public MobileVoiceModule(H5Callback callback) {
        mCallback = callback;
    }

    /**
     * Uses the current user id, falling back to the last login account's id when it is 0; the
     * result stays 0 when neither is available.
     */
    private long getUid() {
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0L) {
            AccountInfo accountInfo = CoreManager.getAuthCore().getLastLoginAccount();
            if (accountInfo != null) {
                uid = accountInfo.userId;
            }
        }

        return uid;
    }
    
    /**
     * Builds the JSON handed back to the page: code defaults to "-1" and msg to a fixed error text
     * when empty, and responseData is added only when non-empty. For example code "0", msg "ok",
     * data "" gives {"code":"0","msg":"ok"}.
     */
    private String getsenDataToServerCallBackValue(@Nullable String code, @Nullable String msg, @Nullable String data) {
        JsonObject hamResult = new JsonObject();
        hamResult.addProperty("code", StringUtils.isEmpty(code) ? "-1" : code);
        hamResult.addProperty("msg", StringUtils.isEmpty(msg) ? "未知错误" : msg);
        if (!StringUtils.isEmpty(data)) {
            hamResult.addProperty("responseData", data);
        }
        return hamResult.toString();
    }

    @SuppressLint("CheckResult")
    private void sendDataToServer(String url, String base64Str, IJSCallback callback) {
        // The page's "url" and "data" strings go into the request unchanged; the data is not
        // decoded here.
        YypTransfer.WebToServerReq req =  YypTransfer.WebToServerReq.newBuilder()
                .setUri(url)
                .setData(base64Str)
                .build();
        PbRequest request = new PbRequest(req);
        // Results are moved to the Android main thread, so both consumers below invoke the page
        // callback on that thread.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbResponse>() {
            @Override
            public void accept(PbResponse  response) throws Exception {
                // The response payload is cast to WebToServerResp; the integer response code
                // becomes a string by concatenation, e.g. 0 becomes "0".
                YypTransfer.WebToServerResp resp = (YypTransfer.WebToServerResp)response.getData();
                    if (callback != null) {
                        callback.invokeCallback(getsenDataToServerCallBackValue(response.getCode()+"", response.getMsg(), resp.getData()));
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the code field carries the cause's message, or "-1" when there is no
                // cause, msg is a fixed failure text, and no responseData is added.
                Throwable cause = throwable.getCause();
                if (callback != null) {
                    callback.invokeCallback(getsenDataToServerCallBackValue(cause != null ? cause.getMessage() : "-1", "接口失败", null));
                }
            }
        });


    }

    @Override
    public String invoke(String method, String json, IJSCallback callback) {
        // Names are matched exactly and case-sensitively, mixing named constants with literal
        // strings; any unmatched name falls through to return null.
        switch (method) {
            case CLIENT_JUMP:
                return clientJump.invoke(json, callback);
            case RESOURCE_READY:
                return resourceReady.invoke(json, callback);
            case METHOD_BE_READY:
                return beReady.invoke(json, callback);
            case METHOD_ANIM_START_PLAY:
                return startAnim.invoke(json, callback);
            case METHOD_ANIM_FINISHED:
                return finishAnim.invoke(json, callback);
            case DISMISS:
                return dismiss.invoke(json, callback);
            case CLOSE_HALF_WINDOW:
                return closeHalfWindow.invoke(json, callback);
            case CLOSE_POP_WINDOW:
                return closePopWindow.invoke(json, callback);
            case REPORT_EVENT:
                return reportEvent.invoke(json, callback);
            case UPLOAD_IMAGE:
                return uploadImage.invoke(json, callback);
            case GET_LOCATION:
                return getLocation.invoke(json, callback);
            case DISABLE_BACK_ACTION:
                return setBackActionStatus.invoke(json, callback);
            case "onParentModeChange":
                return onParentModeChange.invoke(json, callback);
            case "log":
                return onLog.invoke(json, callback);
            case METHOD_SHOW_PK_WEB_VIEW:
                return mApiMethodShowPKWebView.invoke(json, callback);
            case PK_STATUS_NOTICE:
                return mApiNotifyPkStatus.invoke(json, callback);
            case METHOD_SHOW_PK_INVITE_VIEW:
                return mApiMethodShowPKInviteView.invoke(json, callback);
            case METHOD_SHOW_PK_RESULT_VIEW:
                return mApiMethodShowPKResultView.invoke(json, callback);
            case "requestDataFromServer":
                return requestDataFromServer.invoke(json, callback);
        }
        return null;
    }


    @Override
    public String moduleName() {
        // Returns the fixed name that identifies this module to its caller.
        return MODULE_NAME;
    }

    /**
     * Nothing is released, because the handlers keep no per-call state and the host reference is
     * kept as it is.
     */
    @Override
    public void release() {

    }
}
