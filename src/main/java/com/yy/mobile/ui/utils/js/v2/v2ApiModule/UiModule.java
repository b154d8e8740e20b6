/*
 * Connects named calls from page script to native Android actions. invoke matches the method
 * string to one of many IApiMethod fields. Each handler parses a JSON param, acts on the Activity
 * held weakly in contextHolder, and answers through a JSON return value, an IJSCallback call, or
 * both. Slow work such as photo picking, voice recording and playback, uploads, login, real-name
 * checks and alarms reports later, through a stored callback or a listener registered with
 * CoreManager. Picked photos and recorded files are tracked so that uploadFile accepts only those
 * files, and the isPlaying and isRecording flags follow the media core. release must run when the
 * page goes away: it stops media, deletes recordings, disposes subscriptions and unregisters every
 * listener.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.live.StartLiveDialog;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.rest.NavRestHandler;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.yy.mobile.util.javascript.PictureResultData;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.keepalive.NotificationChannelHelper;
import com.garvato.business.gamevoice.upload.UploadServiceResult;
import com.garvato.business.gamevoice.upload.UploadService;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.revenue.DepositException;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.AudioRecordCallback;
import com.garvato.common.media.PlayVoiceCallback;
import com.garvato.common.media.RecordVoiceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiModule implements IApiModule {
    public static final String SHARE = "share";
    public static final String SET_NAVGATION_BAR = "setNavigationBar";
    public static final String GO_BROWSER = "gotoBrowser";
    public static final String METHOD_COPY = "copyOfPasteboard";
    public static final String METHOD_NAVIGATE = "goto";
    public static final String MEHTOD_LOGIN_BIND_PHONE_SUCCESS = "lgnBindMobileSuccess";
    public static final String MODULE_NAME = "ui";
    /**
     * Sent as the "uploadType" extra on every upload that uploadFile starts.
     */
    private static final int UPLOAD_TYPE_WEB = 6;
    private static final String TAG = "UiModule";
    /**
     * Holds the LoginCallback listeners registered by gotoApi. release unregisters any that
     * remain, though each one also unregisters itself after its first login result.
     */
    private List<Object> mClients = new ArrayList<Object>();
    /**
     * Holds the callback of the last openCameraOrAlbum or openCameraOrAlbumCommon request.
     * onSelectPic answers it once and then clears it, so a pick that arrives without a new request
     * is dropped.
     */
    private IApiModule.IJSCallback mCurrentPictureCallBack;
    /**
     * Holds the files created by genRecordFile. release deletes them, and isProvidedFile accepts
     * them as upload sources.
     */
    private List<File> mFileList = new ArrayList<>();
    /**
     * Holds the paths delivered to onSelectPic, so that isProvidedFile lets uploadFile send those
     * pictures.
     */
    private List<String> mSelectedPicPaths = new ArrayList<>();
    /**
     * The file of the latest recording that tryRecord started. cancelRecordVoice asks the media
     * core to delete it.
     */
    private File recordedFile;
    /**
     * Set when playback starts. Cleared on stop, on a play error, or by stopPlayVoice. release
     * stops playback only while this is true.
     */
    private boolean isPlaying;
    /**
     * Set after startRecord on the media core. Cleared by the record callbacks, stopRecordVoice
     * and cancelRecordVoice. release stops recording only while this is true.
     */
    boolean isRecording;
    /**
     * Holds the picture type (2 or 3) of the pending photo request. onSelectPic passes it back to
     * the callback together with the result.
     */
    private int mCurrentPictureType;
    /**
     * The only listener waiting for an upload result. A new upload unregisters the previous
     * listener first, so only the newest callback gets an answer.
     */
    private Object mUploadClient;
    /**
     * Created lazily by getDialogManager for the activity that is alive at that moment. release
     * dismisses its dialog.
     */
    private DialogManager dialogManager;

    /**
     * A weak reference, so this module does not keep the Activity alive. Every handler reads it
     * again and treats a cleared reference as having no context.
     */
    WeakReference<Activity> contextHolder = null;
    /**
     * The page host that draws the navigation bar and the share dialog. It is null when neither
     * the constructor argument nor the activity supplies one.
     */
    private WeakReference<IJsSupportWebApi> mIJsSupportWebApiHolder = null;
    /**
     * Receives pull-to-refresh and resize requests. It may be null, and those calls are then
     * ignored.
     */
    private UIDelegate uiDelegate = null;

    /**
     * An explicit iJsSupportWebApi takes priority. Otherwise the activity is used if it implements
     * IJsSupportWebApi. Both are held weakly, so either one can vanish before release.
     */
    public UiModule(Activity context, UIDelegate delegate, IJsSupportWebApi iJsSupportWebApi) {
        if (context != null) {
            contextHolder = new WeakReference<Activity>(context);
        }

        if (iJsSupportWebApi != null) {
            mIJsSupportWebApiHolder = new WeakReference<IJsSupportWebApi>(iJsSupportWebApi);
        } else if (context instanceof IJsSupportWebApi) {
            mIJsSupportWebApiHolder = new WeakReference<IJsSupportWebApi>((IJsSupportWebApi) context);
        }
        uiDelegate = delegate;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String param, IApiModule.IJSCallback callback) {

        // For the login-bind method the param is replaced by an empty string in the log. That
        // param carries the credit and uid passed on to the auth core.
        MLog.info(TAG, "ui module invoke method " + method + " param: "
                + (MEHTOD_LOGIN_BIND_PHONE_SUCCESS.equals(method) ? "" : param));
        // Method names are compared with equals in this order, and the first match decides. Only
        // the exact strings listed here are handled. "popViewController" and
        // "onGetBackPasswordResult" share one handler.
        if (METHOD_NAVIGATE.equals(method)) {
            return gotoApi.invoke(param, callback);
        } else if (METHOD_COPY.equals(method)) {
            return copyApi.invoke(param, callback);
        } else if (GO_BROWSER.equals(method)) {
            // The gotoBrowser result is not returned here. Control falls to the end of the chain,
            // which returns a new default ResultData. The handler still answers through the
            // callback.
            gotoBrowser.invoke(param, callback);
        } else if (SHARE.equals(method)) {
            return shareApi.invoke(param, callback);
        } else if (SET_NAVGATION_BAR.equals(method)) {
            return setNavigationBar.invoke(param, callback);
        } else if ("showAlertDialog".equals(method)) {
            return showAlertDialog.invoke(param, callback);
        } else if ("toast".equals(method)) {
            return toast.invoke(param, callback);
        } else if ("joinQQGroup".equals(method)) {
            return joinQQGroup.invoke(param, callback);
        } else if ("reportHiido".equals(method)) {
            return reportHiido.invoke(param, callback);
        } else if ("popViewController".equals(method) || "onGetBackPasswordResult".equals(method)) {
            return popViewController.invoke(param, callback);
        } else if ("openCameraOrAlbum".equals(method)) {
            return openCameraOrAlbum.invoke(param, callback);
        } else if ("openCameraOrAlbumCommon".equals(method)) {
            return openCameraOrAlbumCommon.invoke(param, callback);
        } else if ("previewPhoto".equals(method)) {
        } else if ("zmCerticate".equals(method)) {
            return zmCerticate.invoke(param, callback);
        } else if ("getSchemaChannel".equals(method)) {
            return getSchemaChannel.invoke(param, callback);
        } else if ("getDefaultOpenStatus".equals(method)) {
            return getDefaultOpenStatus.invoke(param, callback);
        } else if ("clearOpenStatus".equals(method)) {
            return clearDefaultOpenStatus.invoke(param, callback);
        } else if ("startRecordAudio".equals(method)) {
            return startRecord.invoke(param, callback);
        } else if ("stopRecordAudio".equals(method)) {
            return stopRecordVoice.invoke(param, callback);
        } else if ("playRecordedAudio".equals(method)) {
            return startPlayVoice.invoke(param, callback);
        } else if ("stopPlayingAudio".equals(method)) {
            return stopPlayVoice.invoke(param, callback);
        } else if ("uploadFile".equals(method)) {
            return uploadFile.invoke(param, callback);
        } else if ("cancelRecordAudio".equals(method)) {
            return cancelRecordVoice.invoke(param, callback);
        } else if ("getRealNameStatus".equals(method)) {
            return getRealNameStatus.invoke(param, callback);
        } else if ("toRealNameCertify".equals(method)) {
            return toRealNameCertify.invoke(param, callback);
        } else if ("startTeamGo".equals(method)) {
            return startTeamGo.invoke(param, callback);
        } else if ("beautyRealGo".equals(method)) {
            return beautyRealGo.invoke(param, callback);
        } else if ("createCalendar".equals(method)) {
            return mAlarmManager.invoke(param, callback);
        } else if ("addFriend".equals(method)) {
            return mAddFriend.invoke(param, callback);
        } else if ("showUserCardView".equals(method)) {
            return showUserCardView.invoke(param, callback);
        } else if ("openNotification".equals(method)) {
            return openNotification.invoke(param, callback);
        } else if ("isOpenNotification".equals(method)) {
            return isOpenNotification.invoke(param, callback);
        } else if ("setPageBackMode".equals(method)) {
            return setPageBackMode.invoke(param, callback);
        } else if ("setPullRefreshEnable".equals(method)) {
            return setPullRefreshEnable.invoke(param, callback);
        } else if ("showStartLiveDialog".equals(method)) {
            return showStartLiveDialog.invoke(param, callback);
        } else if ("onBindPhoneResult".equals(method)) {
            return onBindPhoneResult.invoke(param, callback);
        } else if ("resizePlugin".equals(method)) {
            return resizePlugin.invoke(param, callback);
        } else if (MEHTOD_LOGIN_BIND_PHONE_SUCCESS.equals(method)) {
            return loginBindPhoneApi.invoke(param, callback);
        }

        // Returned for unknown methods, for "previewPhoto" (its branch is empty), and after
        // gotoBrowser.
        return JsonParser.toJson(new ResultData());
    }

    /**
     * Reports start-live and sets the live status to true before the context is checked. Both
     * therefore happen even when no dialog can be shown. The handler always returns null rather
     * than JSON.
     */
    private IApiMethod showStartLiveDialog = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            CoreManager.getCore(StatisticReport.class).reportStartLive(1);
            CoreManager.getCore(LiveCore.class).setLiveStatus(true);

            // Only a BaseActivity supplies the support FragmentManager the dialog needs. Other
            // activity types skip the dialog.
            if (contextHolder.get() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) contextHolder.get();
                if (activity != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        // getString throws when finishActivity is missing, and the catch below
                        // logs it. org.json turns a JSON boolean into "true" or "false", so both
                        // {"finishActivity":true} and {"finishActivity":"true"} show the dialog
                        // with true. Any other value shows nothing.
                        String finishActivity = jsonObject.getString("finishActivity");
                        if (finishActivity != null && finishActivity.equals("true")) {
                            StartLiveDialog.newInstance(true).show(activity.getSupportFragmentManager(), "StartLiveDialog");
                        } else if (finishActivity != null && finishActivity.equals("false")) {
                            StartLiveDialog.newInstance(false).show(activity.getSupportFragmentManager(), "StartLiveDialog");
                        }
                    } catch (Exception e) {
                        MLog.info(TAG, "showStartLiveDialog error: %s", e);
                    }
                }

            }

            return null;
        }
    };

    /**
     * The return value reflects only failures found while building the dialog. The pressed button
     * arrives later through the callback that handleShowAlertDialog wires to each button.
     */
    private IApiMethod showAlertDialog = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();
            handleShowAlertDialog(param, result, callback);
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod showUserCardView = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();
            final Activity activity = contextHolder.get();
            if (activity != null) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // optLong returns 0 when uid is missing or not numeric. Missing, zero and
                    // negative ids therefore all get code -1 with the not-found message.
                    long uid = jsonObject.optLong("uid", 0);
                    if (uid <= 0) {
                        result.code = -1;
                        result.msg = "找不到该用户";
                    } else {
                        // Only userId is filled in. The dialog is posted with runOnUiThread, so it
                        // runs on the activity's UI thread whatever thread invoke runs on.
                        final ChannelUserInfo channelUserInfo = new ChannelUserInfo();
                        channelUserInfo.userId = uid;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDialogManager().showUserInfoDialog(channelUserInfo);
                            }
                        });
                    }

                } catch (Exception e) {
                    MLog.info(TAG, "showUserCardView error: %s", e);
                }
            }
            return JsonParser.toJson(result);
        }
    };
    /**
     * Opens a system settings page through GameVoicePermission with SettingItem(5). A default
     * result is returned at once. The handler does not report whether the user changes anything.
     */
    private IApiMethod openNotification = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();
            final Activity ctx = contextHolder.get();
            if (ctx != null) {
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameVoicePermission.navigateTo(ctx, new GameVoicePermission.SettingItem(5));
                    }
                });
            }
            return JsonParser.toJson(result);
        }
    };
    private IApiMethod isOpenNotification = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();
            Activity activity = contextHolder.get();
            if (activity != null) {
                // Code 1 when the app's notifications are enabled and 0 when they are disabled. If
                // the activity is gone, the default ResultData code is returned instead.
                result.code = NotificationManagerCompat.from(activity).areNotificationsEnabled() ? 1 : 0;
            }
            return JsonParser.toJson(result);
        }
    };


    private IApiMethod toast = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();

            if (contextHolder != null) {
                Activity activity = contextHolder.get();

                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String msg = jsonObject.optString("msg", "");
                    // A duration of 1, which is also the default when the key is absent, maps to
                    // LENGTH_LONG. Every other value maps to LENGTH_SHORT. For example,
                    // {"duration":0} and {"duration":2} both give a short toast.
                    int duration = jsonObject.optInt("duration", 1);

                    if (duration == 1) {
                        duration = Toast.LENGTH_LONG;
                    } else {
                        duration = Toast.LENGTH_SHORT;
                    }

                    if (activity != null) {
                        Toast.makeText(activity, msg, duration).show();
                    }
                } catch (Exception e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }

            // The same JSON is sent to the callback and returned, so callers get one answer
            // through either path.
            String str = JsonParser.toJson(result);
            if (callback != null) {
                callback.invokeCallback(str);
            }
            return str;
        }
    };

    private IApiMethod copyApi = new IApiMethod() {

        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData resultData = new ResultData();

            try {
                JSONObject jsonObject = new JSONObject(param);
                // content and msg must both be present, because getString throws and the catch
                // reports -1. An empty msg shows the default copied tip instead.
                String content = jsonObject.getString("content");
                String msg = jsonObject.getString("msg");

                Context context = contextHolder.get();
                if (context != null) {
                    // The tip appears only when ClipboardUtil reports success. A failed copy still
                    // returns the default code.
                    if (ClipboardUtil.setText("content", content)) {
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(context, R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    MLog.error(TAG, "get context null when handler copy");
                    resultData.code = -1;
                }
            } catch (JSONException e) {
                MLog.error(TAG, "copyApi ex: %s", e);
                resultData.code = -1;
            }

            String result = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback(result);
            }

            return result;
        }
    };

    private IApiMethod zmCerticate = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();
            Activity activity = contextHolder.get();
            if (activity != null) {
                JSONObject object;
                try {
                    object = new JSONObject(param);
                    String certifyUrl = object.getString("certifyUrl");
                    // certifyUrl holds a JSON string with the zmxy fields, which Gson parses.
                    // appOrderId is then taken from the outer object and overwrites any value the
                    // inner JSON held.
                    CreditUserInfo creditUserInfo = new Gson().fromJson(certifyUrl,
                            CreditUserInfo.class);
                    creditUserInfo.appOrderId = object.getString("appOrderId");
                    NavigationUtils.toZmCustomerCertifyActivity(activity, creditUserInfo.zmxyBizNo,
                            creditUserInfo.zmxyMerchantNo, creditUserInfo.appOrderId);
                    // The current activity is finished right after the certification screen
                    // starts.
                    activity.finish();
                } catch (Exception e) {
                    MLog.error(this, "zmCerticate error:" + e.getMessage());
                }
            } else {
                MLog.error(this, "stop invoke zmCerticate,invalid context.");
                result.code = -1;
            }

            // The callback always receives an empty string, whether navigation worked, failed, or
            // the context was gone.
            if (callback != null) {
                callback.invokeCallback("");
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod gotoApi = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();

            try {
                JSONObject jsonObject = new JSONObject(param);
                String uri = jsonObject.optString("uri", "");
                MLog.verbose(this, "goto uri:" + param);

                Activity activity = contextHolder.get();
                if (activity != null) {
                    // NavRestHandler resolves the uri string. optString gives "" when uri is
                    // absent.
                    NavRestHandler.getInstance().handleNavString(activity, uri);
                } else {
                    MLog.warn(this, "stop goto uri, invalid context.");
                    result.code = -1;
                }

                // For a uri containing the login scheme, the callback is held back. A
                // LoginCallback is registered with CoreManager and answers only when login
                // succeeds or fails. Any other uri is answered at once with the result JSON in
                // single quotes.
                if (uri != null && uri.contains("yygamevoice://Login")) {
                    LoginCallback loginCallback = new LoginCallback(callback);
                    mClients.add(loginCallback);
                    CoreManager.registerAnnotatedClient(loginCallback);
                } else {
                    callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                }
            } catch (Exception e) {
                // A parse failure or any other exception answers the callback with code -1, if
                // there is a callback. The return value still carries whatever code had been set.
                MLog.error(this, e);
                if (callback != null) {
                    result.code = -1;
                    callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                }
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod gotoBrowser = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            MLog.verbose(TAG, "invoke gotoBrowser");
            ResultData result = new ResultData();
            Activity activity = contextHolder.get();
            if (activity != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(param);
                    String url = jsonObject.optString("url", "");

                    // optString gives "" for a missing url, and that empty string is still passed
                    // to NavigationUtils.toUrl.
                    NavigationUtils.toUrl(activity, url);
                } catch (JSONException e) {
                    MLog.error(this, "gotoBrowser error:" + e.getMessage());
                }
            } else {
                MLog.error(TAG, "stop invoke popViewController,invalid context.");
                result.code = -1;
            }

            // Like gotoApi, the callback gets the JSON in single quotes. A missing activity gives
            // -1. A bad param is only logged, and the code stays at its default.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod shareApi = new IApiMethod() {
        @Override
        public String invoke(final String param, final IJSCallback callback) {
            final Activity activity = contextHolder.get();
            ResultData result = new ResultData();
            if (activity != null) {
                // Parsing and the dialog run later on the UI thread. The returned result therefore
                // only says whether an activity was present. The outcome of sharing reaches the
                // page only through the callback passed to showShareDialog.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isJsSupportWebApiAvaliabel()) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(param);
                                // Each get throws when its key is missing, and each cast throws
                                // when the JSON type differs. type and curType must be JSON
                                // integers; isLandscape and isShowAnchor must be strings. Either
                                // exception is swallowed, so no dialog appears and the callback is
                                // never called. For example, "isLandscape": true fails the String
                                // cast.
                                String title = (String) jsonObject.get("title");
                                String detail = (String) jsonObject.get("detail");
                                String imgUrl = (String) jsonObject.get("imgUrl");
                                String yyLink = (String) jsonObject.get("yyLink");
                                Integer type = (Integer) jsonObject.get("type");
                                Integer curType = (Integer) jsonObject.get("curType");
                                String isLandscape = (String) jsonObject.get("isLandscape");
                                String isShowAnchor = (String) jsonObject.get("isShowAnchor");

                                // shareTypes is optional; when it is absent the list stays empty.
                                // getInt throws for an entry that is not numeric, which also
                                // cancels the dialog.
                                JSONArray shareTypeJsonArray = (JSONArray) jsonObject.opt("shareTypes");
                                List<Integer> shareTypes = new ArrayList<>();
                                if (shareTypeJsonArray != null) {
                                    for (int i = 0; i < shareTypeJsonArray.length(); i++) {
                                        shareTypes.add(shareTypeJsonArray.getInt(i));
                                    }
                                }
                                getJsSupportWebApi().showShareDialog(title, detail, imgUrl, yyLink, type,
                                        shareTypes, curType, isLandscape, isShowAnchor, callback);
                            } catch (JSONException | ClassCastException e) {
                            }
                        }
                    }
                });
            } else {
                MLog.error(this, "invalid context.");
                result.code = -1;
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod openCameraOrAlbumCommon = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            try {
                JSONObject jsonObject = new JSONObject(param);

                Activity activity = contextHolder.get();
                if (activity == null) {
                    return JsonParser.toJson(new ResultData(-1));
                }

                // Types 3 and 2 store the type and callback for onSelectPic. They then start
                // PhotoUtils with request code 6103 and arguments 2, 2, or with 6102 and arguments
                // 1, 1. Any other type does nothing.
                int type = jsonObject.optInt("type");
                switch (type) {
                    case 3:
                        mCurrentPictureType = type;
                        mCurrentPictureCallBack = callback;
                        PhotoUtils.takePhoto(activity, 6103,
                                2, 2);
                        break;
                    case 2:
                        mCurrentPictureType = type;
                        mCurrentPictureCallBack = callback;
                        PhotoUtils.takePhoto(activity, 6102,
                                1, 1);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                MLog.warn(this, "stop invoke openCameraOrAlbumCommon,invalid error=" + e);
            }
            // Always returns code -1, even after a photo request has started. The picture itself
            // arrives later through onSelectPic.
            return JsonParser.toJson(new ResultData(-1));
        }
    };
    private IApiMethod openCameraOrAlbum = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            try {
                JSONObject jsonObject = new JSONObject(param);

                Activity activity = contextHolder.get();
                if (activity == null) {
                    MLog.error(this, "stop invoke openCameraOrAlbum ,contextHolder is null.");
                    return JsonParser.toJson(new ResultData(-1));
                }

                // Same flow as openCameraOrAlbumCommon, but through the six-argument
                // PhotoUtils.takePhoto with request codes 2010 and 2011. Type 1 is only logged.
                int type = jsonObject.optInt("type");
                switch (type) {
                    case 3:
                        mCurrentPictureType = type;
                        mCurrentPictureCallBack = callback;
                        PhotoUtils.takePhoto(activity, null, 2010,
                                2, 2, null);
                        break;
                    case 2:
                        mCurrentPictureType = type;
                        mCurrentPictureCallBack = callback;
                        PhotoUtils.takePhoto(activity, null, 2011,
                                1, 1, null);
                        break;
                    case 1:
                        MLog.error(TAG, "no implements..");
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                MLog.error(this, "stop invoke openCameraOrAlbum,invalid error=" + e);
            }
            return JsonParser.toJson(new ResultData(-1));
        }
    };

    /**
     * Receives the outcome of a photo request and does nothing when no callback is pending. On
     * success it records the path for uploads and sends a one-element JSON list of PhotoSelectItem
     * with the stored type. On failure or an empty path it sends "". Either way the callback is
     * cleared, so each request is answered at most once.
     */
    public void onSelectPic(boolean isOK, String path) {
        if (mCurrentPictureCallBack == null) {
            return;
        }
        if (isOK && !FP.empty(path)) {
            mSelectedPicPaths.add(path);
            PictureResultData.PhotoSelectItem item = new PictureResultData.PhotoSelectItem();
            item.localFileName = path;
            // If decoding fails, the item still goes out with localFileName set but no thumbnail.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // The bitmap is passed through scaleBitmap with 800, then written as PNG, a
                // lossless format that ignores the quality value. Base64.DEFAULT inserts a line
                // break every 76 output characters. Those breaks are stripped here, so the
                // thumbnail is one continuous string.
                bitmap = BitmapUtils.scaleBitmap(bitmap, 800);
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] encode = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
                    item.thumbnail = new String(encode).replace("\n", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            List<PictureResultData.PhotoSelectItem> list = new ArrayList<>();
            list.add(item);
            String json = JsonParser.toJson(list);
            mCurrentPictureCallBack.invokePicCallback(mCurrentPictureType, json);
            mCurrentPictureCallBack = null;
        } else {
            mCurrentPictureCallBack.invokePicCallback(mCurrentPictureType, "");
            mCurrentPictureCallBack = null;
        }

    }

    private IApiMethod setNavigationBar = new IApiMethod() {
        @Override
        public String invoke(final String jsParam, final IJSCallback jsCallback) {
            MLog.verbose("hsj", "invoke setNavigationBar");
            ResultData result = new ResultData();
            Activity activity = contextHolder.get();
            if (activity != null) {
                // Handed to the page host on the UI thread. If the host has gone, nothing happens.
                // The return value only says whether an activity was present.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isJsSupportWebApiAvaliabel()) {
                            getJsSupportWebApi().setNavigationBar(jsParam, jsCallback);
                        }
                    }
                });
            } else {
                MLog.error(this, "invalid context.");
                result.code = -1;
            }
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod joinQQGroup = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Activity activity = contextHolder.get();
            if (activity != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(param);
                    // An empty or missing qqKey does nothing. The handler returns the literal "1"
                    // in every case, including bad JSON.
                    String qq = jsonObject.optString("qqKey");
                    if (!TextUtils.isEmpty(qq)) {
                        NavigationUtils.toGameVoiceQQGroup(activity, qq);
                    }
                } catch (JSONException e) {
                    MLog.error(TAG, "joinQQGroup ex: %s", e);
                }
            }

            return "1";
        }
    };

    private IApiMethod reportHiido = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            if (contextHolder.get() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    long eventId = jsonObject.optLong("eventId");
                    // moreinfo must be a JSON object, because getJSONObject throws otherwise and
                    // the event is then only logged. eventId defaults to 0. The handler always
                    // returns "1".
                    JSONObject moreinfo = jsonObject.getJSONObject("moreinfo");
                    CoreManager.getCore(StatisticReport.class).reportEvent(eventId, moreinfo);
                } catch (JSONException e) {
                    MLog.error(TAG, "reportHiido ex: %s", e);
                }
            }

            return "1";
        }
    };

    private IApiMethod popViewController = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Activity activity = contextHolder.get();
            if (activity != null) {
                // Finishes the host activity for both popViewController and
                // onGetBackPasswordResult, and always returns "1".
                activity.finish();
            }
            return "1";
        }
    };
    private IApiMethod getSchemaChannel = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Activity activity = contextHolder.get();
            ResultData result = new ResultData();
            if (activity != null) {
                try {
                    // data holds the value read by AppMetaDataUtil. Any throwable gives code -1
                    // with data left unset.
                    result.data = AppMetaDataUtil.getSchemaChannel(activity);
                } catch (Throwable e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }

            return JsonParser.toJson(result);
        }
    };
    private IApiMethod getDefaultOpenStatus = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Activity activity = contextHolder.get();
            ResultData result = new ResultData();
            if (activity != null) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // schema defaults to "" and is passed to AppHelperUtils. Its answer becomes
                    // data.
                    String schema = jsonObject.optString("schema", "");
                    result.data = AppHelperUtils.getDefaultOpenStatu(schema, activity);
                } catch (Throwable e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }

            return JsonParser.toJson(result);
        }
    };
    private IApiMethod clearDefaultOpenStatus = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Activity activity = contextHolder.get();
            ResultData result = new ResultData();
            if (activity != null) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String schema = jsonObject.optString("schema", "");
                    // getDefaultOpenPkg names whatever currently opens the schema. When that is
                    // anything other than "android", that package's defaults are cleared. The code
                    // stays at its default either way.
                    String status = AppHelperUtils.getDefaultOpenPkg(schema, activity);
                    if (!"android".equals(status)) {
                        AppHelperUtils.clearDefaultOpenAll(status, activity);
                    }
                } catch (Throwable e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod startPlayVoice = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Activity activity = contextHolder.get();
            Result result = new Result();
            if (activity != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(param);
                    // optString returns "" rather than null for a missing key, and new
                    // File("").exists() is false. A missing filePath therefore gives -1.
                    String filePath = jsonObject.optString("filePath");
                    if (filePath == null || !new File(filePath).exists()) {
                        result.code = -1;
                    } else {
                        // The callback is used twice: right below with the start result, and later
                        // with code 1 when playback stops or -1 on a play error. Both later events
                        // clear isPlaying.
                        CoreManager.getMediaCore().playVoice(filePath, new PlayVoiceCallback() {
                            @Override
                            public void OnAudioPlayError() {
                                Result error = new Result(-1);
                                callback.invokeCallback(error.toString());
                                isPlaying = false;
                            }

                            @Override
                            public void OnReachMaxPlayTime(int timeCount, int playTimeCount) {
                                super.OnReachMaxPlayTime(timeCount, playTimeCount);
                            }

                            @Override
                            public void OnStopPlayData(int timeCount, int playTimeCount) {
                                super.OnAudioPlayError();
                                Result error = new Result(1);
                                callback.invokeCallback(error.toString());
                                isPlaying = false;
                            }
                        });
                        isPlaying = true;
                    }
                } catch (Throwable e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }

            // Sent at once: code 0 when playback started, -1 for a missing file or an exception. A
            // gone activity also sends code 0, the default of Result.
            callback.invokeCallback(result.toString());
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod stopRecordVoice = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Activity activity = contextHolder.get();
            // Returns code 1 unless the media core throws. isRecording is cleared even when the
            // activity is gone. The recording's final result reaches the page through the callback
            // given to tryRecord.
            Result result = new Result(1);
            if (activity != null) {
                try {
                    CoreManager.getMediaCore().stopRecordVoice();
                } catch (Throwable e) {
                    MLog.error(this, e);
                    result.code = -1;
                }
            }
            isRecording = false;
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod stopPlayVoice = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Result result = new Result(1);
            // Stops playback without checking isPlaying. The handler always returns code 1.
            CoreManager.getMediaCore().stopPlayVoice();
            isPlaying = false;
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod uploadFile = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Activity activity = contextHolder.get();
            Result result = new Result();
            try {
                if (activity == null) {
                    result.code = -1;
                    return JsonParser.toJson(result);
                }

                JSONObject jsonObject = new JSONObject(param);
                String filePath = jsonObject.optString("filePath");
                // The file must exist and must be one this module produced or received. That means
                // a recording from genRecordFile or a picture from onSelectPic, matched by
                // canonical path in isProvidedFile. Any other path gives -1, and no upload starts.
                if (filePath == null || !new File(filePath).exists() || !isProvidedFile(filePath)) {
                    result.code = -1;
                } else {
                    // UploadService receives action 0, a fixed name, the path and UPLOAD_TYPE_WEB.
                    // It is started through NotificationChannelHelper.startServiceCompat.
                    Intent intent = new Intent(activity, UploadService.class);
                    intent.putExtra("action", 0);
                    intent.putExtra("name", "gamevoice_web");
                    intent.putExtra("path", filePath);
                    intent.putExtra("uploadType", UPLOAD_TYPE_WEB);
                    NotificationChannelHelper.startServiceCompat(activity, intent);
                    // Only one upload listener is kept. Starting a second upload before the first
                    // reports means only the newest callback is answered.
                    if (mUploadClient != null) {
                        CoreManager.unregisterClient(mUploadClient);
                    }
                    // The listener unregisters itself on its first result. It passes only
                    // remoteUrl on, as downloadUrl, in single-quoted JSON with code left at 0. The
                    // return value below only says that the upload was started.
                    mUploadClient = new Object() {
                        @CoreClientListener(coreClientClass = IDownloadClient.class)
                        public void onUploadFileResult(final UploadServiceResult uploadResult) {
                            CoreManager.unregisterClient(this);
                            UploadFileResult uploadFileResult = new UploadFileResult();
                            uploadFileResult.downloadUrl = uploadResult.remoteUrl;
                            callback.invokeCallback(uploadFileResult.toString());
                        }
                    };
                    CoreManager.registerAnnotatedClient(mUploadClient);
                }
            } catch (Throwable e) {
                MLog.error(this, e);
                result.code = -1;
            }
            return JsonParser.toJson(result);
        }
    };

    private IApiMethod cancelRecordVoice = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Activity activity = contextHolder.get();
            // Returns -1 when this module has not recorded anything. Otherwise it asks the media
            // core to delete the recording, but only while the activity is alive. isRecording is
            // cleared in every case.
            Result result = new Result(1);
            try {
                if (recordedFile != null) {
                    if (activity != null) {
                        CoreManager.getMediaCore().deleteRecording(recordedFile.getAbsolutePath());
                    }
                } else {
                    result.code = -1;
                }
            } catch (Throwable e) {
                MLog.error(TAG, e);
                result.code = -1;
            }

            isRecording = false;
            return JsonParser.toJson(result);
        }
    };

    /**
     * Must run when the host page is torn down. Each step checks its own state: media is stopped
     * only while the flags say it is active, files are deleted only if they exist, and
     * subscriptions are disposed only if still live.
     */
    @Override
    public void release() {
        for (Object client : mClients) {
            CoreManager.unregisterClient(client);
        }

        if (isPlaying) {
            CoreManager.getMediaCore().stopPlayVoice();
        }
        if (isRecording) {
            CoreManager.getMediaCore().stopRecordVoice();
        }

        // Deleting these files makes any filePath handed out earlier invalid for playback or
        // upload.
        for (File file : mFileList) {
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (mUploadClient != null) {
            CoreManager.unregisterClient(mUploadClient);
        }
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }

    /**
     * getCanonicalPath resolves ".", ".." and symbolic links, so the two sides match on the real
     * file. For example, ".../record/../record/123.aac" matches ".../record/123.aac". An
     * IOException counts as not provided.
     */
    private boolean isProvidedFile(String filePath) {
        try {
            String target = new File(filePath).getCanonicalPath();
            for (File file : mFileList) {
                if (file != null && target.equals(file.getCanonicalPath())) {
                    return true;
                }
            }
            for (String path : mSelectedPicPaths) {
                if (path != null && target.equals(new File(path).getCanonicalPath())) {
                    return true;
                }
            }
        } catch (IOException e) {
            MLog.error(TAG, e);
        }
        return false;
    }

    /**
     * Creates an empty file with the given name under the "gamevoice/record" cache directory, and
     * creates the directory first if needed. An existing file of that name is replaced. Returns
     * null when the directory cannot be made or any step throws. Only a file created successfully
     * is added to mFileList.
     */
    private File genRecordFile(@NonNull Context context, String fileName) {
        File file;
        try {
            File filePath = DiskCache.getCacheDir(context, "gamevoice/record");
            if (!filePath.exists()) {
                if (!filePath.mkdirs()) {
                    MLog.error(TAG, "Can't create record dir " + filePath);
                    return null;
                }
            }
            file = new File(filePath, fileName);
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            mFileList.add(file);
        } catch (Exception e) {
            MLog.error(TAG, "Set log dir error", e);
            return null;
        }
        return file;
    }

    /**
     * The result is stored in resultDataStr rather than returned, and startRecord reads it from
     * there. Recording outcomes go to the callback. The method needs the RECORD_AUDIO permission
     * named in its annotation.
     */
    @NeedPermission(permissions = Manifest.permission.RECORD_AUDIO)
    public void tryRecord(final String param, final IJSCallback callback) {
        Activity activity = contextHolder.get();
        ResultData resultData = new ResultData();
        if (activity != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(param);
                // maxDuration defaults to 60 and minDuration to 10. Both use the same unit as
                // timeCount in the callbacks below.
                int duration = jsonObject.optInt("maxDuration", 60);
                final int minDuration = jsonObject.optInt("minDuration", 10);
                // The file is named after the current time in milliseconds with an ".aac" suffix.
                recordedFile = genRecordFile(activity, String.format("%d.aac", System.currentTimeMillis()));
                if (recordedFile == null) {
                    resultData.code = -1;
                    resultData.msg = "generate file error";
                    resultDataStr = JsonParser.toJson(resultData);
                    return;
                }
                final String filePath = recordedFile.getAbsolutePath();
                // AudioRecordVoiceCallback turns the recorder's stop event into
                // OnAudioRecordFinish, and its error event into OnAudioRecordError with -1.
                CoreManager.getMediaCore().startRecord(filePath, duration, 3, new AudioRecordVoiceCallback(new AudioRecordCallback() {
                    @Override
                    public void OnAudioRecordFinish(String voiceFilePath, int timeCount) {
                        // Both sides are scaled by 1000, and timeCount * 1000 also becomes
                        // recordedMs. Example: timeCount 7 with minDuration 10 gives 7000 < 10000,
                        // so the user gets a toast and the page gets code -1 with recordedMs 7000.
                        // timeCount 12 gives code 0, recordedMs 12000 and the file path.
                        if (timeCount * 1000 < minDuration * 1000) {
                            Toast.makeText(GarvaToApp.getContext(), "录音时间过短", Toast.LENGTH_LONG).show();
                            callback.invokeCallback(new RecordResult(-1, "录音时间过短", timeCount * 1000).toString());
                        } else {
                            RecordResult result = new RecordResult(0, null, timeCount * 1000);
                            result.filePath = filePath;
                            callback.invokeCallback(result.toString());
                        }

                        isRecording = false;
                    }

                    @Override
                    public void OnAudioRecordError(int errorCode) {
                        callback.invokeCallback(new RecordResult(-1, "record error:" +
                                String.valueOf(errorCode), 0).toString());
                        isRecording = false;
                    }

                    @Override
                    public void OnStopRecordData(String voiceFile, int timeCount) {
                        callback.invokeCallback(new RecordResult(0, null, timeCount * 1000).toString());
                        isRecording = false;
                    }
                }));
                // Set after startRecord returns. The callbacks above clear it when recording ends.
                isRecording = true;
            } catch (Throwable e) {
                MLog.error(this, e);
                // The cause is reported when there is one, so the page sees the underlying
                // exception text rather than a wrapper.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                callback.invokeCallback(new RecordResult(-1, cause.toString(), 0).toString());
            }
        }

        // A failure to create the file returns earlier with its own code. Every other path stores
        // the default code here, including exceptions already reported through the callback.
        resultDataStr = JsonParser.toJson(resultData);
    }

    private IApiMethod startRecord = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            // recordCallBack is stored before tryRecord runs, because the permission handlers get
            // no callback of their own. The return value is whatever tryRecord stored, or "" if
            // its body has not run by then.
            recordCallBack = callback;
            resultDataStr = "";
            tryRecord(param, callback);
            return resultDataStr;
        }
    };


    /**
     * Written by tryRecord and read by startRecord; holds a ResultData JSON string.
     */
    private String resultDataStr = "";
    /**
     * The callback of the latest startRecord call, answered by permissionCanceled and
     * permissionNeverShow.
     */
    private IJSCallback recordCallBack = null;

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo permissionCanceledInfo) {
        // Shows a toast and sends code -1 with "Permission failed" to the latest record callback,
        // if any.
        Toast.makeText(GarvaToApp.getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
        if (recordCallBack != null) {
            recordCallBack.invokeCallback(new RecordResult(-1, "Permission failed", 0).toString());
        }
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo permissionNeverShowInfo) {
        // Sends the same -1 failure as permissionCanceled. It then offers a dialog whose OK opens
        // the app settings and whose Cancel dismisses it. The dialog is skipped when the activity
        // is gone, because getDialogManager then returns null.
        if (recordCallBack != null) {
            recordCallBack.invokeCallback(new RecordResult(-1, "Permission failed", 0).toString());
        }

        if (getDialogManager() != null) {
            getDialogManager().showOkCancelDialog(GarvaToApp.getContext().getString(R.string.str_record_manager_fail),
                    GarvaToApp.getContext().getString(R.string.str_setting),
                    GarvaToApp.getContext().getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            NavigationUtils.startAppSettings(GarvaToApp.getContext());
                        }
                    });
        }
    }

    /**
     * Collects subscriptions from getRealNameStatus and beautyRealGo so that release can dispose
     * them. It grows by one entry per call.
     */
    private List<Disposable> disposables = new ArrayList<Disposable>();

    private IApiMethod getRealNameStatus = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
            Result result = new Result(0);
            // Without a callback, nothing is subscribed and only the immediate reply is given. The
            // later callback carries 1 when verified, 0 when not, and -1 on error.
            if (callback != null) {
                disposables.add(CoreManager.getCore(IAuthCore.class).getRealNameStatus()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                Result result = new Result(aBoolean ? 1 : 0);
                                callback.invokeCallback(result.toString());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Result result = new Result(-1);
                                callback.invokeCallback(result.toString());
                            }
                        }));
            }

            // JSONObject.quote wraps the JSON in double quotes and escapes the inner quotes. For
            // example, {"code":0} becomes "{\"code\":0}".
            return JSONObject.quote(JsonParser.toJson(result));
        }
    };

    private IApiMethod toRealNameCertify = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Result result = new Result(0);
            // Opens the certificate page with the current user id. Code 0 is returned regardless,
            // in the same quoted form as getRealNameStatus.
            NavigationUtils.toRealNameCertificateWebView(contextHolder.get(),
                    CoreManager.getAuthCore().getUserId());

            return JSONObject.quote(JsonParser.toJson(result));
        }
    };

    private IApiMethod startTeamGo = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            Result result = new Result(0);
            try {
                UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
                String nick = "";
                // The nickname from the user core has its emoji removed and is cut to its first
                // five characters; for example, "abcdefgh" becomes "abcde". If that leaves it
                // empty, including an all-emoji name, the auth core's user name is tried the same
                // way. The result, possibly empty, is placed before the fixed channel-name suffix
                // sent by sendOneStartTeam.
                if (userInfo != null && !FP.empty(userInfo.nickName)) {
                    nick = StringUtils.filterEmoji(userInfo.nickName);
                    if (nick.length() > 5) {
                        nick = nick.substring(0, 5);
                    }
                }

                if (FP.empty(nick)) {
                    if (!FP.empty(CoreManager.getAuthCore().getUserName())) {
                        nick = StringUtils.filterEmoji(CoreManager.getAuthCore().getUserName());
                        if (nick.length() > 5) {
                            nick = nick.substring(0, 5);
                        }
                    }
                }
                CoreManager.getCore(BroadCastClientService.class).sendOneStartTeam(nick + "的开黑频道");
            } catch (Throwable e) {
                MLog.error(TAG, e);
                result.code = -1;
            }

            isRecording = false;
            return JsonParser.toJson(result);
        }
    };
    private IApiMethod beautyRealGo = new IApiMethod() {
        @Override
        public String invoke(String param, final IJSCallback callback) {
             // The request is sent only when real-name status is true. False raises
             // DepositException(0), which the error consumer maps to -1. Any other failure maps to
             // -2, and a response maps to 1. invoke itself returns a default result regardless.
             disposables.add(CoreManager.getCore(IAuthCore.class).getRealNameStatus()
                            .flatMap(new Function<Boolean, MaybeSource<String>>() {
                                @Override
                                public MaybeSource<String> apply(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        return beautyGoService();
                                    }
                                    throw new DepositException(0);
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    MLog.info(TAG, "beautyRealGo %s", s);
                                    Result result = new Result(1);
                                    callback.invokeCallback(result.toString());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (throwable instanceof DepositException) {
                                        Result result = new Result(-1);
                                        callback.invokeCallback(result.toString());
                                    } else {
                                        Result result = new Result(-2);
                                        callback.invokeCallback(result.toString());
                                    }
                                }
                            })
            );
            return JsonParser.toJson(new ResultData());
        }
    };

    private Maybe<String> beautyGoService() {
        // Builds a one-field request {"uri":"BeautyRealGoReq"} and sends it through
        // YypRequestCenter. The returned Maybe carries the response string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uri", "BeautyRealGoReq");
        } catch (JSONException e) {
            MLog.error(TAG, "beautyGoService anim error");
        }

        return YypRequestCenter.getInstance().sendJsonRequest(jsonObject);
    }

    /**
     * Static, so it is shared by every UiModule in the process. It maps each scheduled date string
     * to its title. Entries are added on successful scheduling and never removed in this class, so
     * the same date string is refused for the rest of the process, even after its alarm has fired.
     */
    private static Map<String, String> mAlarmCache = new HashMap<>();

    private IApiMethod mAlarmManager = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            AlarmResult result = new AlarmResult(0);

            MLog.info(TAG, "设置定时任务,内容=%s", param);
            Activity activity = contextHolder.get();
            if (activity != null) {
                try {
                    JSONObject jsonObj = new JSONObject(param);
                    String title = jsonObj.optString("title", "");
                    String content = jsonObj.optString("content", "");
                    String time = jsonObj.optString("date", "");
                    String url = jsonObj.optString("url");
                    long delay = jsonObj.optLong("delay");

                    result.url = url;

                    // The check compares raw strings, so two spellings of the same minute count as
                    // different dates.
                    if (mAlarmCache.containsKey(time)) {
                        result.code = -1;
                        result.message = "已经设置过该时间了";
                        MLog.info(TAG, "已经设置过该时间了");
                    } else {
                        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Parsed with the pattern "yyyy-MM-dd HH:mm" in the device's default time
                        // zone. Text that does not fit throws ParseException, which is caught
                        // below.
                        Date timeDate = dateFormat.parse(time);
                        Date currentTime = new Date();
                        // delay is multiplied by 1000 and added. Example: a date 10 minutes ahead
                        // with delay 30 gives 600000 + 30000 = 630000 ms. A date 1 minute in the
                        // past with delay 120 gives -60000 + 120000 = 60000 ms, so it is still
                        // scheduled.
                        long timeDifference = timeDate.getTime() - currentTime.getTime() + delay * 1000;
                        if (timeDifference <= 0) {
                            result.code = -1;
                            result.message = "设置的时间比手机当前的时间小";
                            MLog.info(TAG, "设置的时间比手机当前的时间小");
                        } else {
                            Intent intent = new Intent(activity, AlarmBroadcastReceiver.class);
                            intent.putExtra(AlarmBroadcastReceiver.TITLE, title);
                            intent.putExtra(AlarmBroadcastReceiver.CONTENT, content);
                            intent.putExtra(AlarmBroadcastReceiver.URL, url);
                            intent.putExtra(AlarmBroadcastReceiver.TIME, time);
                            // The request code is the current time cut to an int. Each alarm
                            // therefore gets its own PendingIntent rather than FLAG_UPDATE_CURRENT
                            // overwriting an earlier one.
                            PendingIntent sender = PendingIntent.getBroadcast(
                                    activity, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // An exact RTC_WAKEUP alarm at the current time plus the difference,
                            // so it wakes the device when it fires.
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeDifference, sender);

                            mAlarmCache.put(time, title);

                            MLog.info(TAG, "设置闹钟成功，时间=%s,内容=%s,url=%s", time, title, url);
                        }
                    }
                } catch (JSONException e) {
                    MLog.error(TAG, "mAlarmManager JSONException: %s", e);
                    result.code = -1;
                    result.message = "json格式有误";
                    MLog.error(TAG, e);
                } catch (ParseException e) {
                    MLog.error(TAG, "mAlarmManager ParseException: %s", e);
                    result.message = "时间格式有误";
                    MLog.error(TAG, e);
                }
            }

            // The single-quoted AlarmResult, with url echoed back, goes to the callback and is
            // also returned.
            String json = result.toString();
            if (callback != null) {
                callback.invokeCallback(json);
            }

            return json;
        }
    };

    private IApiMethod mAddFriend = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData(0);
            Activity activity = contextHolder.get();
            if (activity != null) {
                try {
                    JSONObject jsonObj = new JSONObject(param);
                    long uid = jsonObj.optLong("uid", 0);
                    // optLong gives 0 when uid is missing. Only 0 is rejected here.
                    if (uid == 0) {
                        result.code = -1;
                        result.msg = "找不到该用户";
                    } else {
                        // Base user info is fetched first. The strategy manager is then started
                        // and asked to add the friend, with the activity cast to BaseActivity. For
                        // any other activity type the cast throws, the exception is logged, and
                        // the result stays 0.
                        CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(uid);

                        AddFriendStrategyManager.getInstance().start();
                        BaseActivity baseActivity = (BaseActivity) activity;
                        AddFriendStrategyManager.getInstance().requestAddFriendStrategy(baseActivity, uid);
                    }
                } catch (Exception e) {
                    MLog.error(this, "addFriend error ", e);
                }
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod setPageBackMode = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            try {
                MLog.debug(this, "setpageBackMode param: " + param);
                JSONObject json = new JSONObject(param);
                json.optString("backMode", "");
                json.optString("lastLayerUrl", "");
            } catch (Exception e) {
                MLog.error(this, e);
            }

            return "";
        }
    };

    private IApiMethod setPullRefreshEnable = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();

            try {
                // An empty param does nothing and returns code 0. optBoolean gives false when
                // isRefresh is absent. The callback gets the result in single quotes.
                if (!FP.empty(param)) {
                    JSONObject jsonObject = new JSONObject(param);
                    boolean isRefresh = jsonObject.optBoolean("isRefresh");

                    if (uiDelegate != null) {
                        uiDelegate.delegateRefreshEnable(isRefresh);
                    }
                }
            } catch (Throwable e) {
                MLog.error(this, "stop invoke setPullRefreshEnable,invalid context.");
                result.code = -1;
            }

            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod onBindPhoneResult = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();

            try {
                if (!FP.empty(param)) {
                    JSONObject jsonObject = new JSONObject(param);
                    // code is required, because getString throws otherwise; a JSON number is
                    // turned into a string, so 0 becomes "0". "0" records the third-party binding
                    // and clears the need-bind-phone flag. The report sends "1" for "0" and "2"
                    // for anything else, together with the raw code.
                    String code = jsonObject.getString("code");
                    MLog.info(TAG, "onBindPhoneResult code:" + code);
                    if ("0".equals(code)) {
                        CoreManager.getCore(IAuthCore.class).thirdPartHadBinding();
                        CoreManager.getCore(SecurityCore.class).setNeedBindPhone(false);
                    }
                    String result_status = "0".equals(code) ? "1" : "2";
                    CoreManager.getStatisticCore().reportBindPhoneResult(result_status, "2", String.valueOf(code));
                }
            } catch (Throwable e) {
                MLog.error(this, "stop invoke setPullRefreshEnable,invalid context.");
                result.code = -1;
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod resizePlugin = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            ResultData result = new ResultData();

            try {
                if (!FP.empty(param)) {
                    JSONObject jsonObject = new JSONObject(param);
                    // All four values are required. org.json's getDouble accepts numbers or
                    // numeric strings and throws otherwise, which gives -1. The values are passed
                    // to the delegate unchanged.
                    double x = jsonObject.getDouble("x");
                    double y = jsonObject.getDouble("y");
                    double width = jsonObject.getDouble("width");
                    double height = jsonObject.getDouble("height");

                    if (uiDelegate != null) {
                        uiDelegate.delegateResize(x, y, width, height);
                    }
                }
            } catch (Throwable e) {
                MLog.error(this, "stop invoke setPullRefreshEnable,invalid context.", e);
                result.code = -1;
            }

            return JsonParser.toJson(result);
        }
    };

    private IApiMethod loginBindPhoneApi = new IApiMethod() {
        @Override
        public String invoke(String param, IJSCallback callback) {
            try {
                MLog.info(TAG, MEHTOD_LOGIN_BIND_PHONE_SUCCESS);

                JSONObject jsonObject = new JSONObject(param);
                final String credit = jsonObject.optString("credit", "");
                final String yyuid = jsonObject.optString("yyuid", "");
                final String status = jsonObject.optString("user_status", "");
                JSONObject userInfo = jsonObject.optJSONObject("thirdData");
                String isnew = "0";
                String nickName = "";
                String headURL = "";
                if (userInfo != null) {
                    userInfo.optString("unionid", "");
                    userInfo.optString("openid", "");
                    nickName = userInfo.optString("nickname", "");
                    userInfo.optString("gender", "");
                    headURL = userInfo.optString("avatar", "");
                }

                // Nothing happens unless credit is non-empty. user_status "0" marks a new user
                // (isnew "1"). The nickname and avatar from thirdData are stored before the credit
                // login starts.
                if (!TextUtils.isEmpty(credit)) {
                    isnew = "0".equals(status) ? "1" : "0";
                    CoreManager.getAuthCore().setThirdLoginInfo("1".equals(isnew), nickName, headURL);

                    CoreManager.getAuthCore().thirdPartyLoginByCredit(credit, yyuid);

                    // The login type read after the credit login is mapped to "2", "3" or "4" for
                    // three ThirdType constants, and to "" otherwise, before it is reported.
                    IAuthCore.ThirdType mThirdType = CoreManager.getAuthCore().getThirdPartyLoginType();
                    String type = "";
                    if (mThirdType != null) {
                        if (IAuthCore.ThirdType.WECHAT.equals(mThirdType)) {
                            type = "2";
                        } else if (IAuthCore.ThirdType.QQ.equals(mThirdType)) {
                            type = "3";
                        } else if (IAuthCore.ThirdType.JIGUANG.equals(mThirdType)) {
                            type = "4";
                        }
                    }
                    CoreManager.getCore(StatisticReport.class).reportThirdLoginType(type);

                    // The host activity is finished after a credit login. The handler always
                    // returns "".
                    Activity context = contextHolder.get();
                    if (context != null) {
                        context.finish();
                    }
                }

            } catch (Exception e) {
                MLog.error(this, e);
            }
            return "";
        }
    };

    /**
     * A one-shot listener for gotoApi's login uri. It unregisters itself on the first success or
     * failure, so the page is answered once. A failure carries the CoreError code, and success
     * carries a default ResultData.
     */
    private static final class LoginCallback {
        private final IJSCallback mCallback;

        LoginCallback(IJSCallback callback) {
            mCallback = callback;
        }

        @CoreClientListener(coreClientClass = IAuthClient.class)
        public void onLoginSucceed(long uid) {
            CoreManager.unregisterClient(this);
            if (mCallback != null) {
                ResultData result = new ResultData();
                mCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }
        }

        @CoreClientListener(coreClientClass = IAuthClient.class)
        public void onLoginFail(CoreError error, IAuthCore.ThirdType thirdType) {
            CoreManager.unregisterClient(this);
            if (mCallback != null) {
                ResultData result = new ResultData();
                result.code = error.code;
                mCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
            }
        }
    }

    private void handleShowAlertDialog(String param, final ResultData resultData,
                                       final IJSCallback callback) {
        Activity activity = contextHolder.get();
        if (activity != null) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                String title = jsonObject.optString("title", "");
                String message = jsonObject.optString("message", "");
                JSONArray btnArray = jsonObject.optJSONArray("buttons");
                int btnLen = 0;
                // message is required, but title may be empty. Without a message no dialog is
                // shown, and the callback, if any, gets code -1 and a data object with index -1
                // and an error text.
                if (message.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);

                    if (btnArray != null) {
                        btnLen = btnArray.length();
                        // At most two buttons are shown. The first becomes the negative button and
                        // reports index 0; the second becomes the positive button and reports
                        // index 1. Extra entries are ignored, so three labels show only the first
                        // two. Without a buttons array the dialog shows with no buttons.
                        if (btnLen > 2) {
                            btnLen = 2;
                        }
                        for (int i = 0; i < btnLen; ++i) {
                            if (i == 0) {
                                builder.setNegativeButton(btnArray.optString(i), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            JSONObject resultObj = new JSONObject();
                                            resultObj.put("index", 0);
                                            resultObj.put("error", "");
                                            if (callback != null) {
                                                // The callback receives {"index":0,"error":""}
                                                // through JSONObject.quote, as an escaped,
                                                // double-quoted string. The error path below sends
                                                // unquoted ResultData JSON instead.
                                                callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(this, e);
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                builder.setPositiveButton(btnArray.optString(i), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            JSONObject resultObj = new JSONObject();
                                            // Same reply as the first button, but with index 1.
                                            resultObj.put("index", 1);
                                            resultObj.put("error", "");
                                            if (callback != null) {
                                                callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(this, e);
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                    AlertDialog dlg = builder.create();
                    dlg.show();
                } else if (callback != null) {
                    JSONObject object = new JSONObject();
                    object.put("index", -1);
                    object.put("error", "Error: message and buttons is required.");
                    resultData.code = -1;
                    resultData.data = object;
                    callback.invokeCallback(JsonParser.toJson(resultData));
                }
            } catch (Exception e) {
                MLog.error(this, e);
                resultData.code = -1;
            }
        } else {
            MLog.error(this, "stop show alert dialog, invalid context.");
            resultData.code = -1;
        }
    }

    /**
     * When the host is gone, it returns an implementation whose methods do nothing, so callers
     * need no null check.
     */
    private IJsSupportWebApi getJsSupportWebApi() {
        if (isJsSupportWebApiAvaliabel()) {
            return mIJsSupportWebApiHolder.get();
        } else {
            return new IJsSupportWebApi() {

                @Override
                public void showBackBtn() {
                }

                @Override
                public void setNavigationBar(String jsParam, IJSCallback jsCallback) {
                }

                @Override
                public void showShareDialog(String title, String detail, String imgUrl, String yyLink, Integer type,
                                            List<Integer> shareTypes, Integer curType, String isLandscape,
                                            String isShowAnchor, IJSCallback callback) {
                }

            };
        }
    }

    private boolean isJsSupportWebApiAvaliabel() {
        // True only while the reference was set and its target has not been cleared.
        return mIJsSupportWebApiHolder != null &&
                mIJsSupportWebApiHolder.get() != null &&
                mIJsSupportWebApiHolder.get() instanceof IJsSupportWebApi;
    }

    private String pathToBase64(String path) {
        File file = new File(path);
        FileInputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            inputStream = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            while (inputStream.read(bytes) != -1) {
                bos.write(bytes, 0, bytes.length);
            }

            bos.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns null when the file cannot be opened, because bos is then never created.
        return bos == null ? null : Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    @DontProguardClass
    private static class UploadFileResult extends Result {
        public String downloadUrl;
        public String message;

        @Override
        public String toString() {
            return String.format("'%s'", JsonParser.toJson(this));
        }
    }

    @DontProguardClass
    private static class Result {
        public int code;

        Result() {

        }

        Result(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return String.format("'%s'", JsonParser.toJson(this));
        }
    }

    @DontProguardClass
    static class RecordResult extends Result {

        public long recordedMs;
        public String message;
        public String filePath;

        RecordResult(int code, String message, long recordedMs) {
            this.code = code;
            this.message = message;
            this.recordedMs = recordedMs;
        }

        @Override
        public String toString() {
            return String.format("'%s'", JsonParser.toJson(this));
        }
    }

    @DontProguardClass
    private class CreditUserInfo {
        public String zmxyAppId = "";
        public String zmxyBizNo = "";
        public String zmxyMerchantNo = "";
        public String appOrderId;
    }

    @DontProguardClass
    private static class AlarmResult {
        public int code;
        public String message;
        public String url;

        AlarmResult(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return String.format("'%s'", JsonParser.toJson(this));
        }
    }

    private DialogManager getDialogManager() {
        // Created for the activity alive at the first call and reused afterwards. Returns null
        // when the activity is gone.
        Activity activity = contextHolder.get();
        if (activity == null) {
            return null;
        }
        if (dialogManager == null) {
            dialogManager = new DialogManager(activity);
        }
        return dialogManager;
    }

    /**
     * alarm收到
     */
    public static class AlarmBroadcastReceiver extends BroadcastReceiver {
        /**
         * Value placed under the "from" extra of the intent that opens the url when the
         * notification is tapped.
         */
        public static final String ANSWER_ALARM = "answer_alarm";
        /**
         * Extra keys shared with mAlarmManager, which fills the broadcast intent with these four
         * values.
         */
        private static final String TIME = "time";
        private static final String URL = "url";
        private static final String TITLE = "title";
        private static final String CONTENT = "content";

        //跳转用
        public static PendingIntent getPendingIntent(Context context, String url, String title, String time) {
            Uri uri = Uri.parse(url);
            Intent intentu = new Intent(Intent.ACTION_VIEW, uri);
            intentu.putExtra("from", ANSWER_ALARM);
            intentu.putExtra("title", title);
            intentu.putExtra("time", time);
            // Request code 0 with FLAG_CANCEL_CURRENT: building one for an equal Intent, meaning
            // the same action and URI, cancels the earlier PendingIntent.
            return PendingIntent.getActivity(context, 0, intentu, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the four extras that mAlarmManager stored and turns them into a notification
            // on a fixed channel id. Tapping the notification opens the url.
            String title = intent.getStringExtra(TITLE);
            String content = intent.getStringExtra(CONTENT);
            String url = intent.getStringExtra(URL);
            String time = intent.getStringExtra(TIME);

            MLog.info("UiModule", "AlarmBroadcastReceiver->onReceive,title=%s,time=%s,url=%s", new Date().toString(), url);
            Notification notification = new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), "com.almefen.zhuiyin.default")
                    .setSmallIcon(R.drawable.notification_gv)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(getPendingIntent(context, url, title, time))
                    .build();

            //使用指定声音文件,如果不进行配置,则使用系统默认声音
            notification.sound = Uri.parse(
                    "android.resource://" + context.getPackageName() + "/" + R.raw.answerdlg);
            // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened. The
            // sound plays on STREAM_SYSTEM, with default lights and vibration added.
            notification.flags |= Notification.FLAG_INSISTENT;
            notification.audioStreamType = AudioManager.STREAM_SYSTEM;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the current time cut to an int, so each alarm shows as its
            // own notification instead of replacing the previous one.
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }
    /**
     * Passes the recorder's notifications on to an AudioRecordCallback: an error as error code -1,
     * the end of the recording as a finish with its time.
     */
    private static class AudioRecordVoiceCallback extends RecordVoiceCallback {
        private final AudioRecordCallback callback;

        AudioRecordVoiceCallback(AudioRecordCallback callback) {
            this.callback = callback;
        }

        @Override
        public void OnAudioRecordError() {
            callback.OnAudioRecordError(-1);
        }

        @Override
        public void OnStopRecordData(int i, int i1) {
            // The first int argument is dropped and the path is passed as null. tryRecord's finish
            // branch therefore uses its own filePath instead of the path argument.
            callback.OnAudioRecordFinish(null, i1);
        }
    }
}
