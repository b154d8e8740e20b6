/*
 * Hosts a WebView-based identity verification page and bridges it to native face and credit
 * verification flows. The caller must call setConfig and setAuthInfoListener before init, and
 * setListener before any verification starts. init configures the WebView, registers the
 * JavaScript bridge and computes the supported verification types. loadCertifyUrl then opens the
 * entry page. The page calls back through UIApiModule into startZmCerticate,
 * openCameraOrAlbumCommon and the other bridge methods. Each native flow ends by loading the
 * result page with loadResultUrl and reporting to YYCertifyListener. Every page load is posted
 * onto the Activity's UI thread, and release tears the WebView down so that later loads do
 * nothing.
 */
package com.yy.certify.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.yy.certify.YYCertifyAuthInfo;
import com.yy.certify.YYCertifyAuthInfoListener;
import com.yy.certify.YYCertifyConfig;
import com.yy.certify.YYCertifyListener;
import com.yy.certify.YYCertifyPhotoSourceType;
import com.yy.certify.YYCertifyType;
import com.yy.certify.js.GSonUtil;
import com.yy.certify.js.JavaScriptInterface;
import com.yy.certify.js.UIApiModule;
import com.yy.certify.utils.Base64Utils;
import com.yy.certify.utils.ImageUtils;
import com.yy.certify.utils.YYSDKLog;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one WebView session. Its mutable fields (host, order id, the zmxy appid and the certify
 * type) are shared between the bridge calls, the SDK callbacks and the URL builders, so the values
 * used on a page depend on which calls came before it.
 */
public class YYCertifyClient {
    /**
     * Base host for both page paths. mHost starts at the first constant, and setTestEnv swaps
     * between the two.
     */
    private static final String HOST_CERTIFY = "https://portal.example/";
    private static final String HOST_CERTIFY_TEST = "https://portal-test.example/";

    private static final String URL_CERTIFY = "p/realnameMix/m/index.do";
    private static final String URL_CHECK_RESULT = "p/realnameResult/m/index.do";

    /**
     * Format string for a JavaScript call. Its arguments are the photo source type, a numeric
     * code, a message and the payload placed inside the brackets of "data". Only loadPhoto uses
     * it, and it always passes an empty message.
     */
    private static final String RESULT_TO_WEB_STRING = "javascript:try{window.unifiedResultToWeb('%s','{\"code\":\"%s\",\"message\":\"%s\",\"data\":[%s]}');}catch(e){if(console)console.log(e)}";

    private String mHost = HOST_CERTIFY;
    private YYCertifyAuthInfoListener mAuthInfoListener;
    private WebView mWebView;
    private CertifyWebViewClient mWebViewClient;
    private JavaScriptInterface mJSInterface = null;
    private YYCertifyConfig mConfig = null;
    private Handler mMainHandler = null;
    private Activity mActivity;

    private YYCertifyListener mCallback;

    private String mDeviceData = "";
    private String mVersion = "";
    private String mAppid = "";
    private String mCertifyRetUrl = "";
    private String mAppOrderId = "";
    /**
     * Comma-joined type texts built in init. They are sent as sourceType on both pages, and an
     * empty value turns faceCertAllowed into 0.
     */
    private String mSupportedCertifyType = "";
    private String mTencentKeyLicence = "";
    /**
     * Set from the parsed SDK payload, or through setZmxyAppid. It is consumed once by
     * loadResultUrl, which clears it after building a URL.
     */
    private String mZmxyAppid = "";
    /**
     * The sdkType of the last startZmCerticate call, compared against the YYCertifyType texts to
     * choose a flow.
     */
    private String mCertifyType = "";

    public YYCertifyClient() {
    }

    /**
     * Builds the location string passed to the face SDK input in openTencentFace. It returns an
     * empty string if no enabled provider exists, if the last known fix is null, or if reading the
     * fix throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    private String getLocation() {
        String location = "";
        // 1.获取位置管理器
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        // 2.获取位置提供器，GPS或是NetWork
        List<String> providers = locationManager.getProviders(true);

        String locationProvider = null;

        // The network provider wins whenever both are enabled, and GPS is used only as a fallback.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS定位
            locationProvider = LocationManager.GPS_PROVIDER;
        }

        if (locationProvider != null) {
            Location l = null;
            try {
                l = locationManager.getLastKnownLocation(locationProvider);
            } catch (SecurityException e) {
                YYSDKLog.info("getLocation error:" + e.getMessage());
            }
            if (l != null) {
                double latitude = l.getLatitude();
                double longitude = l.getLongitude();

                String str_latitude = Double.toString(latitude);
                String str_longitude = Double.toString(longitude);
                // Longitude comes first. For example, latitude 31.2 and longitude 121.5 give
                // "lgt=121.5;lat=31.2".
                location = "lgt="+str_longitude+";lat="+str_latitude;
            }
        }
        return location;
    }
    /**
     * Decodes the image downsampled to roughly maxWidth by maxHeight and re-encodes it at quality
     * 80. It returns a JSON object with the base64 text under "thumbnail" and the path under
     * "localFileName". A null or empty path returns null, and because every Throwable is caught,
     * any decode or encode failure before the object is built also returns null.
     */
    private JSONObject handleImageToBase64(String imgPath, int maxWidth, int maxHeight) {

        if (imgPath == null || imgPath.isEmpty()) {
            YYSDKLog.info("[handleImageToBase64].imgPath is null");
            return null;
        }
        BitmapFactory.Options options = null;
        ByteArrayOutputStream baos = null;
        JSONObject result = null;
        Bitmap bitmap = null;
        try {
            // Calculate sample size
            options = new BitmapFactory.Options();
            // The first decode only fills options with the image's width and height, and
            // ImageUtils uses these to choose inSampleSize for the real decode that follows.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(imgPath, options);
            options.inJustDecodeBounds = false;
            int sampleSize = ImageUtils.calculateImageSize(options, maxWidth, maxHeight);

            // Get compressed image
            options.inSampleSize = sampleSize;
            baos = new ByteArrayOutputStream();
            bitmap = BitmapFactory.decodeFile(imgPath, options);

            // Convert to base64 and set result
            int index = imgPath.lastIndexOf(".");
            // Chooses the format from the text after the last dot. For "/a/b.JPG" the suffix is
            // "JPG" and JPEG is used. For "/a/b" there is no dot, so index is -1 and the whole
            // path becomes the suffix, which selects PNG. For a path ending in "." the suffix is
            // null, which also selects PNG.
            String suffix = (index + 1) < imgPath.length() ? imgPath.substring(index + 1,
                    imgPath.length()) : null;
            if (suffix == null || suffix.isEmpty()
                    || (!suffix.equalsIgnoreCase("jpg") && !suffix.equalsIgnoreCase("jpeg"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            }
            // The flag 2 is passed through to Base64Utils, and the resulting text is embedded
            // directly into the JavaScript string by loadPhoto.
            String base64 = Base64Utils.encodeToString(baos.toByteArray(), 2);
            result = new JSONObject();
            result.put("thumbnail", base64);
            result.put("localFileName", imgPath);

            // Release
            baos.close();
            bitmap.recycle();
        } catch (Throwable throwable) {
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                YYSDKLog.info("[handleImageToBase64].IOException=" + e.getMessage());
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return result;
    }

    public boolean hasAliPay(){
        Context context = mWebView.getContext();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String uriString = "alipays://";
        Uri uri = Uri.parse(uriString);
        intent.setData(uri);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.GET_RESOLVED_FILTER);
        if(list != null && list.size() >0){
            return true;
        }
        return false;
    }

    /**
     * Configures the WebView for a full-width, JavaScript-enabled page with no cache, and attaches
     * the client that routes URL schemes. It runs on the caller's thread.
     */
    public void init(WebView webview, Activity activity) {
        mWebView = webview;
        mActivity = activity;
        mMainHandler = new Handler(Looper.getMainLooper());
        mWebViewClient = new CertifyWebViewClient(mWebView);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.requestFocusFromTouch();

        // Init JsBridge
        if (mJSInterface == null) {
            mJSInterface = new JavaScriptInterface(mWebView);
            mJSInterface.addApiModule(new UIApiModule(this));
        }
        mWebView.addJavascriptInterface(mJSInterface, mJSInterface.getName());

        // mConfig must already be set through setConfig, or these reads throw
        // NullPointerException.
        mAppid = mConfig.appid;
        mDeviceData = mConfig.deviceData;
        mVersion = mConfig.version;
        mCertifyRetUrl = mConfig.certifyRetUrl;

        YYCertifyType[] srcData =  mConfig.supportedCertifyType;
        int len = srcData == null ?0 :srcData.length;
        if(srcData == null){
            mSupportedCertifyType = "";
        }else{
            for(int i = 0; i < len; ++i){
                YYCertifyType type = srcData[i];
                // The condition keeps every type except CERTIFY_TYPE_ALIPAYONE when no handler app
                // is installed. For example, types [A, ALIPAYONE, B] on a device without one yield
                // "a,b", using each type's text.
                if((type == YYCertifyType.CERTIFY_TYPE_ALIPAYONE && hasAliPay()) || type != YYCertifyType.CERTIFY_TYPE_ALIPAYONE){
                    if(mSupportedCertifyType.equals(""))
                        mSupportedCertifyType += type.text;
                    else
                        mSupportedCertifyType += "," + type.text;
                }
            }
        }

        mTencentKeyLicence = mConfig.tencentKeyLicence;
    }

    public void setListener(YYCertifyListener l) {
        mCallback = l;
    }


    // 加载H5页面
    public void loadCertifyUrl(){
        // The auth info listener must be set, and its ticket and uid are read fresh on each load.
        final YYCertifyAuthInfo authInfo = mAuthInfoListener.getAuthInfo();

        // Set to 1 when at least one verification type survived the filtering in init.
        int faceCertAllowed = mSupportedCertifyType.equals("") ?0 :1;
        // Only ticket and certifyReturnUrl are URL-encoded. String.valueOf turns a null value into
        // the text "null" before encoding.
        String url = mHost + URL_CERTIFY + "?"
                + "appid=" + mAppid
                + "&ticket=" + URLEncoder.encode(String.valueOf(authInfo.ticket))
                + "&ticketAppid=" + 5060
                + "&ticketType=" + 0
                + "&deviceData=" + mDeviceData
                + "&yyuid=" + authInfo.uid
                + "&version=" + mVersion
                + "&faceCertAllowed=" + faceCertAllowed
                + "&useNewZmxy=" + "true"
                + "&sourceType=" + mSupportedCertifyType
                + "&certifyReturnUrl=" + URLEncoder.encode(String.valueOf(mCertifyRetUrl))
                + "&auto=" + "true"
                ;
        YYSDKLog.info("loadCertifyUrl, url:" + url);
        loadUrl(url);
    }

    // 加载空白页
    public void loadEmptyPage() {
        // Replaces the page with an empty titled document on the UI thread. It is used right after
        // handing off to an external flow, and it requires the WebView's context to be an
        // Activity.
        Context ctx = mWebView.getContext();
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mWebView.loadDataWithBaseURL(
                            null,
                            "<html><head><title>实名认证</title></head><body></body></html>", "text/html", "utf-8", null
                    );
                } catch (Exception e) {
                }
            }
        });
    }

    // 回传照片
    public void loadPhoto(final YYCertifyPhotoSourceType type, final String filePath) {
        // Decoding and base64 work run on a new background thread. loadUrl then moves the
        // resulting JavaScript call back onto the UI thread.
        Thread loadRunnable = new Thread(new Runnable() {
            @Override
            public void run() {
                String data = "[]";
                // The code stays 2 when the path is empty or handleImageToBase64 returns null. The
                // page then receives code 2 with the default data, while success sends code 1 with
                // the image JSON inside the data brackets.
                int result = 2; // 1 success, 2 fail
                JSONObject imgInfo = null;
                if(!filePath.isEmpty()){
                    imgInfo = handleImageToBase64(filePath, 1280, 720);
                    if (imgInfo != null) {
                        data = imgInfo.toString();
                        result = 1;
                    }
                }
                String url = String.format(RESULT_TO_WEB_STRING, type.type, result,"", data);
                YYSDKLog.info("loadphoto url:" + url);
                loadUrl(url);
            }
        });
        loadRunnable.start();
    }

    // 加载结果页面
    public void loadResultUrl(boolean fail){
        // Builds the result page URL with the order id stored by startZmCerticate as "params".
        // Passing fail adds authResult=-1, and zmxyAppId is added only when a non-empty value is
        // pending.
        YYCertifyAuthInfo authInfo = mAuthInfoListener.getAuthInfo();
        String params = "";
        if(fail)
            params = "&authResult=-1";
        String zmxyAppid = "";
        if(!mZmxyAppid.equals(""))
            zmxyAppid = "&zmxyAppId=" + mZmxyAppid;
        String url = mHost + URL_CHECK_RESULT + "?"
                + "appid=" + mAppid
                + "&ticket=" + authInfo.ticket
                + "&ticketAppid=" + 5060
                + "&ticketType=" + 0
                + "&yyuid=" + authInfo.uid
                + "&params=" + mAppOrderId
                + "&useNewZmxy=" + "true"
                + "&sourceType=" + mSupportedCertifyType
                + "&resultType=" + 1
                + params
                + zmxyAppid
                + "&certifyReturnUrl=" + mCertifyRetUrl
                + "&auto=" + "true"
                ;
        // Clearing the value here means only the first result page after a zmxy flow carries
        // zmxyAppId.
        mZmxyAppid = "";
        YYSDKLog.info("loadResultUrl, url:" + url);
        loadUrl(url);
    }

    public void popViewController(String arg) {
    }

    /**
     * Reads "type" from the bridge JSON and asks the host app for a photo through mCallback. The
     * host is expected to answer later through loadPhoto.
     */
    public void openCameraOrAlbumCommon(String params) {
        try {
            JSONObject param = new JSONObject(params);
            int type = param.optInt("type");
            YYCertifyPhotoSourceType srcType = YYCertifyPhotoSourceType.PHOTO_TYPE_CAMERA;
            // 1 maps to camera and 2 to album. A missing or other value reads as 0 through optInt
            // and keeps the camera default.
            switch (type) {
                case 1:
                    srcType = YYCertifyPhotoSourceType.PHOTO_TYPE_CAMERA;
                    break;
                case 2:
                    srcType = YYCertifyPhotoSourceType.PHOTO_TYPE_ALBUM;
                    break;
            }
            mCallback.onGetPhotoFromSource(srcType);
        } catch (JSONException e) {
            YYSDKLog.info("openCameraOrAlbumCommon error:" + e.getMessage());
        }
    }

    // common function
    public void setZmxyAppid(String appid){
        // Overwrites the pending zmxy appid that loadResultUrl uses once and then clears.
        mZmxyAppid = appid;
    }
    public void setAuthInfoListener(YYCertifyAuthInfoListener listener) {mAuthInfoListener = listener;}
    public void setConfig(YYCertifyConfig config) {mConfig = config;}
    public void setNavigationBar(String params) {
        try {
            JSONObject param = new JSONObject(params);
            JSONObject objTitle = param.optJSONObject("title");
        } catch (JSONException e) {
            YYSDKLog.info("setPullRefreshEnable error:" + e.getMessage());
        }
    }
    public void setPullRefreshEnable(String params) {
        try {
            JSONObject param = new JSONObject(params);
            boolean isRefresh = param.getBoolean("isRefresh");
        } catch (JSONException e) {
            YYSDKLog.info("setPullRefreshEnable error:" + e.getMessage());
        }
    }
    /**
     * Affects only URLs built after the call, because mHost is read each time a page URL is built.
     */
    public void setTestEnv(boolean enable) {
        if (enable) {
            mHost = HOST_CERTIFY_TEST;
        } else {
            mHost = HOST_CERTIFY;
        }
    }
    public void share(String params) {
        try {
            JSONObject param = new JSONObject(params);
            String title = param.optString("title");
            String content = param.optString("content");
            String url = param.optString("shareUrl");
        } catch (JSONException e) {
            YYSDKLog.info("setPullRefreshEnable error:" + e.getMessage());
        }
    }
    /**
     * Posts to the main looper, builds the SDK input from the parsed server payload plus the
     * caller's name and ID number, then logs in and starts verification.
     */
    public void openTencentFace(final TencentUserInfo tencentUserInfo,final String idname, final String idnum){
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // getLocation runs here on the main thread at the moment verification starts, and
                // the licence comes from the config copied in init.
                WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                        idname,
                        "01",           // "01" 表示中华人民共和国居民身份证
                        idnum,
                        tencentUserInfo.openApiOrderNo,
                        "ip="+tencentUserInfo.clientIp,
                        getLocation(),
                        tencentUserInfo.openApiAppId,
                        tencentUserInfo.openApiAppVersion,
                        tencentUserInfo.openApiNonce,
                        tencentUserInfo.openApiUserId,
                        tencentUserInfo.openApiSign,
                        FaceVerifyStatus.Mode.REFLECTION,
                        mTencentKeyLicence);

                Bundle extras = new Bundle();
                extras.putSerializable("inputData", inputData); //设置inputData

                extras.putBoolean("videoUpload", true);        //是否开启视频上传的功能 true->上传视频 false->无视频只有照片上传
                extras.putBoolean("videoCheck", false);       //是否开启刷脸视频的数据检测

                // Verification starts only from onLoginSuccess, so the two SDK calls always run in
                // the order login then verify.
                WbCloudFaceVerifySdk.getInstance().init(mActivity, extras, new WbCloudFaceVeirfyLoginListner() {
                    @Override
                    public void onLoginSuccess() {
                        YYSDKLog.info("onLoginSuccess");
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(mActivity, new WbCloudFaceVeirfyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {

                                // Only a non-null successful result reports success. It returns
                                // early so that the shared failure path below is skipped.
                                if (wbFaceVerifyResult != null) {
                                    if (wbFaceVerifyResult.isSuccess()) {
                                        YYSDKLog.info("刷脸成功! Sign=" + wbFaceVerifyResult.getSign() + "; liveRate=" + wbFaceVerifyResult.getLiveRate() + "; similarity=" + wbFaceVerifyResult.getSimilarity());
                                        loadResultUrl(false);
                                        mCallback.onCertifyResult(true);
                                        return;
                                    } else {
                                        WbFaceError error = wbFaceVerifyResult.getError();
                                        if (error != null) {
                                            YYSDKLog.info("刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                            if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                                YYSDKLog.info("对比失败，liveRate=" + wbFaceVerifyResult.getLiveRate() + "; similarity=" + wbFaceVerifyResult.getSimilarity());
                                            }

                                        } else {
                                            YYSDKLog.info("sdk返回error为空！");
                                        }
                                    }
                                } else {
                                    YYSDKLog.info("sdk返回结果为空！");
                                }

                                // Reached by every non-success outcome: a null result, a failed
                                // result with or without an error object, and a comparison
                                // failure.
                                loadResultUrl(true);
                                mCallback.onCertifyResult(false);
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(final WbFaceError error) {
                        YYSDKLog.info("onLoginFailed!");
                        if (error != null) {
                            YYSDKLog.info("登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                        } else {
                            YYSDKLog.info("sdk返回error为空！");
                        }
                        // A failed login reports failure the same way as a failed verification,
                        // with the failure result page and onCertifyResult(false).
                        loadResultUrl(true);
                        mCallback.onCertifyResult(false);
                    }
                });

            }
        });
    }
    /**
     * Posts to the main looper, installs a one-shot listener, then starts certification with the
     * biz number and merchant number parsed from the server payload.
     */
    public void openZmCertFace(CreditUserInfo creditUserInfo){
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ZMCertification.getInstance().setZMCertificationListener(new ZMCertificationListener() {
                    @Override
                    public void onFinish(boolean isCancel, boolean isPassed, int errcode) {
                        // The listener is removed on its first callback, so a later certification
                        // needs a fresh call to this method.
                        ZMCertification.getInstance().setZMCertificationListener(null);
                        YYSDKLog.info("zmcert sdk callback, isCancel=" + isCancel + ", isPassed=" + isPassed + ", errcode=" + errcode);
                        // Cancel and not-passed are handled identically. Only isPassed without
                        // cancel reports success.
                        if (isCancel) {
                            loadResultUrl(true);
                            mCallback.onCertifyResult(false);
                        } else if (isPassed) {
                            loadResultUrl(false);
                            mCallback.onCertifyResult(true);
                        } else  {
                            loadResultUrl(true);
                            mCallback.onCertifyResult(false);
                        }
                    }
                });
                ZMCertification.getInstance().startCertification(mActivity, creditUserInfo.zmxyBizNo, creditUserInfo.zmxyMerchantNo, null);
            }
        });
    }
    /**
     * Bridge entry that dispatches on "sdkType". It returns false when sdkType matches no known
     * type, when no handler app is installed for the app-launch type, or when any parsing or
     * launching step throws. For the two SDK types, "certifyUrl" carries a JSON payload rather
     * than a URL.
     */
    public boolean startZmCerticate(String params){
        boolean isSupportCertify = true;
        try{
            JSONObject param = new JSONObject(params);
            String url = param.optString("certifyUrl");
            // Stored for the "params" value of the next result page, whichever branch runs.
            mAppOrderId = param.optString("appOrderId");
            String idname = param.optString("idname");
            String idnum = param.optString("idnum");
            mCertifyType = param.optString("sdkType");
            YYSDKLog.info("zmCerticate appOrderId:" + mAppOrderId + ", certifyType:" + mCertifyType);
            // Opens the given URL inside the external app through its deep link, then blanks the
            // WebView.
            if(mCertifyType.equals(YYCertifyType.CERTIFY_TYPE_ALIPAYONE.text)){
                isSupportCertify = hasAliPay();
                if (isSupportCertify){
                    Intent zmxy = new Intent();
                    zmxy.setAction(Intent.ACTION_VIEW);
                    StringBuilder builder = new StringBuilder();
                    builder.append("alipays://platformapi/startapp?appId=20000067");
                    builder.append("&url=");
                    // The URL is encoded because it becomes a query parameter of the deep link.
                    builder.append(URLEncoder.encode(url));
                    zmxy.setData(Uri.parse(builder.toString()));
                    Context context = mWebView.getContext();
                    context.startActivity(zmxy);
                    loadEmptyPage();
                    YYSDKLog.info("zmCerticate uri:" + builder.toString());
                }else{
                    YYSDKLog.info("zmCerticate failed, no alipay");
                }
            }
            else if(mCertifyType.equals(YYCertifyType.CERTIFY_TYPE_ZHIMA_SDK.text)){
                Gson gson = GSonUtil.getGSon();
                CreditUserInfo info = gson.fromJson(url, CreditUserInfo.class);
                // Stored so that the following result page can carry zmxyAppId.
                mZmxyAppid = info.zmxyAppId;
                // openZmCertFace only posts work to the main looper, so loadEmptyPage and the log
                // below run before the SDK UI starts.
                openZmCertFace(info);
                loadEmptyPage();
                YYSDKLog.info("zmCerticate bizNo:" + info.zmxyBizNo + ", merchantNo:" + info.zmxyMerchantNo + ", zmxyAppid:" + info.zmxyAppId);
            }else if(mCertifyType.equals(YYCertifyType.CERTIFY_TYPE_TENCENT_SDK.text)){
                Gson gson = GSonUtil.getGSon();
                TencentUserInfo info = gson.fromJson(url, TencentUserInfo.class);
                openTencentFace(info,idname,idnum);
                loadEmptyPage();
                YYSDKLog.info("zmCerticate openApiOrderNo:" + info.openApiOrderNo + ", openApiUserId:" + info.openApiUserId);
            }else{
                isSupportCertify = false;
            }
        } catch (Exception e) {
            YYSDKLog.info("zmCerticate error:" + e.getMessage());
            isSupportCertify = false;
        }
        return isSupportCertify;
    }

    /**
     * Does nothing after release, because mWebView is then null, and does nothing for a null url.
     * Otherwise it posts the load to the UI thread, so it can be called from any thread, as
     * loadPhoto does. It requires the WebView's context to be an Activity, and exceptions from the
     * load are swallowed.
     */
    public void loadUrl(final String url) {
        if(mWebView == null){
            return;
        }
        if (url != null) {
            // webView.loadUrl 必须在主线程被调用
            Context ctx = mWebView.getContext();
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.loadUrl(url);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
    /**
     * Releases the JavaScript bridge, clears the client's weak reference, detaches the WebView
     * from its parent and destroys it. Nulling mWebView makes later loadUrl calls return
     * immediately.
     */
    public void release(){
        if (mWebView != null && mJSInterface != null) {
            mJSInterface.release(); // 释放注入的对象
        }
        if (mWebViewClient != null) {
            mWebViewClient.destory();
        }
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }


    private class CertifyWebViewClient extends WebViewClient {
        /**
         * A weak reference, so the client alone does not keep the WebView alive.
         */
        private WeakReference<WebView> mWebViewHolder;
        CertifyWebViewClient(WebView webView) {
            if (webView != null) {
                mWebViewHolder = new WeakReference<>(webView);
            } else {
                YYSDKLog.info("YYSecWebViewClient must create with a webview not nullable.");
            }
        }

        private void safetyLoadUrl(final WebView webView, final String url) {
            if(webView == null){
                return;
            }
            if (url != null) {
                // webView.loadUrl 必须在主线程被调用
                Context context = webView.getContext();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            webView.loadUrl(url);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
        /**
         * Clears the weak reference when the WebView is still reachable. It assumes the
         * constructor received a non-null WebView, because otherwise mWebViewHolder is null.
         */
        public void destory(){
            WebView webview = mWebViewHolder.get();
            if(null != webview){
                mWebViewHolder.clear();
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Returning false lets the WebView load the page itself, which covers both http and
            // https.
            if (url != null && url.startsWith("http")) {
                return false;
            }
            // Returns true even when no activity can handle the URL, since that exception is
            // caught and only logged. The WebView therefore never tries to load this scheme
            // itself.
            if (url.startsWith("alipays://")) {
                YYSDKLog.info("shouldOverrideUrlLoading, url:" + url);
                Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse(url));
                Context context = view.getContext();
                try {
                    context.startActivity(launchIntent);
                } catch (Exception e) {// 防止非法的url
                    YYSDKLog.info("start alipays error " + e.toString());
                }
                return true;
            }
            return false;
        }

    }

    /**
     * Gson target for the "certifyUrl" payload in the CERTIFY_TYPE_ZHIMA_SDK branch. The field
     * names must match the JSON keys exactly.
     */
    private class CreditUserInfo{
        public String zmxyAppId = "";
        public String zmxyBizNo = "";
        public String zmxyMerchantNo = "";
    }

    /**
     * Gson target for the CERTIFY_TYPE_TENCENT_SDK payload. Its fields feed the SDK input in
     * openTencentFace, where clientIp is prefixed with "ip=".
     */
    private class TencentUserInfo{
        public String openApiOrderNo = "";
        public String openApiAppVersion = "";
        public String openApiSign = "";
        public String openApiUserId = "";
        public String openApiNonce = "";
        public String openApiAppId = "";
        public String clientIp = "";
    }
}
