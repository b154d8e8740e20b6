/*
 * Holds the single module entry object, which initializes the underlying AuthClient and opens the
 * password pages. init must succeed before the other calls have effect: it creates the client,
 * registers the internal AuthEventDispatcher on it and stores the appId. While the client is null,
 * addListener, removeListener and release do nothing and handleRequest returns false. Each show
 * method first starts an AuthCallbackProxy session for its operation type with the stored appId,
 * then launches a fragment page, passing an optional style and user in a Bundle.
 */
package com.yy.udbauth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.proto.AuthClient;
import com.yy.udbauth.ui.fragment.FindMyPasswordFragment;
import com.yy.udbauth.ui.fragment.ModifyPasswordFragment;
import com.yy.udbauth.ui.info.CommonInfo;
import com.yy.udbauth.ui.info.LayoutRes;
import com.yy.udbauth.ui.style.FindMyPasswordPageStyle;
import com.yy.udbauth.ui.style.ModifyPasswordPageStyle;
import com.yy.udbauth.ui.style.PageStyle;
import com.yy.udbauth.ui.tools.ActivityLauncher;
import com.yy.udbauth.ui.tools.AuthResultListener;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.tools.ResultCallback;
import com.yy.udbauth.ui.tools.UiHelper;

import com.yy.udbauth.log.LogManager;

import org.json.JSONObject;

/**
 * 模块入口管理类。
 */
public class AuthUiManager {

	static private AuthUiManager instance = null;

    /**
     * 获取实例。
     * @return AuthUiManager的实例。
     */
	static public AuthUiManager getInstance() {
		// Created lazily on the first call; later calls return the same object.
		if (instance == null) {
			synchronized (AuthUiManager.class) {
				instance = new AuthUiManager();
			}
		}
		return instance;
	}

    /**
     * Static flag set only after AuthClient.init returns CODE_OK, so a failed init leaves it false
     * and a later call tries again.
     */
    private static boolean initialized;
    private Context appContext = null;
    private AuthUiController authProxy;
    private AuthClient authClient;

    private AuthUiManager() { }

    UiHelper uiHelper;
    ResultCallback callback = null;
    private PageStyle pageStyle = null;
    private LayoutRes layoutRes = new LayoutRes();
    private CommonInfo commonInfo = new CommonInfo();

    /**
     * 获取自定义的layout资源。
     * @return LayoutRes实例。
     */
    public LayoutRes getLayoutRes() { return layoutRes; }

    /**
     * 获取公共信息。
     * @return CommonInfo实例。
     */
    public CommonInfo getCommonInfo() { return commonInfo; }

    String url = null;
    private String appId = null;

    public void release() {
        if (authClient != null)
            authClient.release();
    }

	public PageStyle getPageStyle(){
		return pageStyle;
	}
	
    /**
     * 初始化此模块。
     * @param context 当前的Context。
     * @param appId 应用的appId。
     * @param isDebug 是否调试模式。
     * @return 结果码，见ResultCode。
     */
	public int init(Context context, String appId, String yyuid, String token, boolean isDebug,
			ResultCallback callback) {

		// Any Exception maps to CODE_EXCEPTION (8) and any Error to CODE_ERROR (9), so callers get
		// a code instead of a throw.
		try {
			// 防止被初始化多次
			if (initialized) {
				// A repeat call returns CODE_OK and keeps the callback and appId stored by the
				// first successful call.
				return ResultCode.CODE_OK;
			}

			appContext = context.getApplicationContext();
			this.callback = callback;
			
			authProxy = new AuthUiController(context);

			authClient = AuthClient.newInstance();

			int ret = authClient.init(context, appId, yyuid, token, isDebug);
			
			// On failure the code from AuthClient.init is returned as is, and the listener, appId
			// and flag stay unset.
			if (ret != ResultCode.CODE_OK) {
				return ret;
			}

			authClient.addListener(eventListener);

			this.appId = appId;
			
			initialized = true;


            // After success, one ui_log report is sent with the UI version and the client type as
            // a JSON string.
            JSONObject obj = new JSONObject();
            obj.put("uiver", VersionInfo.VERSION);
            obj.put("type", "" + authClient.getType());

			LogManager logManager = LogManager.getInstance();
			logManager.logReport("ui_log", 1, appId, "", "", "", "0", obj.toString());
			
			return ResultCode.CODE_OK;
		} catch (Exception e) {
			e.printStackTrace();
			return ResultCode.CODE_EXCEPTION;
		} catch (Error e) {
			e.printStackTrace();
			return ResultCode.CODE_ERROR;
		}
	}

	public void removeListener(AuthUiListener listener) {
		if (authClient != null) {
			authClient.removeListener(listener);
		}
	}

	/**
	 * Created with the manager itself and registered on the client only by a successful init.
	 */
	private AuthUiListener eventListener = new AuthEventDispatcher(this);

	public void showFindMyPassword(Activity activity,
                                   FindMyPasswordPageStyle pageStyle, AuthResultListener authResultListener) {
        // The appId is null here if init has not succeeded, since it is stored only after that.
        AuthCallbackProxy.begin(authResultListener, OpreateType.FIND_MY_PWD, this.appId);
		
        // 页面跳转
        if (pageStyle != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_page_style", pageStyle);

            ActivityLauncher.start(activity, FindMyPasswordFragment.class, bundle);
        } else {
            ActivityLauncher.start(activity, FindMyPasswordFragment.class);
        }
	}

	public void showModifyPassword(Activity activity,
                                   ModifyPasswordPageStyle style, String username,
                                   AuthResultListener callback) {
        AuthCallbackProxy.begin(callback, OpreateType.MODIFY_PWD, this.appId);
		
        // 页面跳转
        if (style == null && username == null) {
            ActivityLauncher.start(activity, ModifyPasswordFragment.class);
        } else {
            // Built when either the style or the username is given; both keys are then written,
            // even if one value is null.
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_page_style", style);
            bundle.putString("extra_user", username);

            ActivityLauncher.start(activity, ModifyPasswordFragment.class, bundle);
        }
	}

	public void addListener(AuthUiListener listener) {
		if (authClient != null) {
			authClient.addListener(listener);
		}
	}

	/**
	 * Returns false when init has never created the client, otherwise whatever the client reports.
	 */
	public boolean handleRequest(AuthRequest.AuthBaseReq req) {
		if (authClient != null) {
			return authClient.handleRequest(req);
		}

		return false;
	}

	protected String getAppId() {
		return appId;
	}

}
