/*
 * Click listener for the real-name verification row. onClick passes the view and a
 * SafeCenterActivity$9$AjcClosure1 to ClickEventHook. When the closure runs, the body chooses its
 * action from login state and from the row's current label text. updateRealNameVerifyStatus in the
 * activity writes that label, so the two must use identical strings.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.udbauth.AuthSDK;
import com.garvato.business.UrlConfig;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafeCenterActivity$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final SafeCenterActivity activity;

    static {
        ajc$preClinit();
    }

    SafeCenterActivity$9(SafeCenterActivity safeCenterActivity) {
        this.activity = safeCenterActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SafeCenterActivity.java", SafeCenterActivity$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.SafeCenterActivity$9", "android.view.View", "v", "", "void"), 294);
    }

    static final void onClick_aroundBody0(SafeCenterActivity$9 listener, View view, JoinPoint joinPoint) {
        // A logged-out user is not sent anywhere; the whole screen is closed instead.
        if (!listener.activity.checkLogin()) {
            listener.activity.finish();
        } else if ("未认证".equals(listener.activity.mRealNameVerifyText.getText().toString())) {
            NavigationUtils.toRealNameCertificateWebView(listener.activity, CoreManager.getAuthCore().getUserId());
        } else if ("已认证".equals(listener.activity.mRealNameVerifyText.getText().toString())) {
            StringBuffer urlWithParams = new StringBuffer(UrlConfig.realnameUrl);
            urlWithParams.append("?");
            urlWithParams.append("appid=YOUR_APP_ID");
            urlWithParams.append("&action=1");
            urlWithParams.append("&ticket=" + AuthSDK.getServerToken("YOUR_APP_ID"));
            urlWithParams.append("&ticketType=2");
            urlWithParams.append("&yyuid=" + CoreManager.getAuthCore().getUserId());
            urlWithParams.append("&deviceData=" + AuthSDK.getDeviceData());
            // The parameter values are joined as they are, without encoding, and sent in this
            // order.
            NavigationUtils.toJSSupportedWebView(listener.activity, urlWithParams.toString());
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new SafeCenterActivity$9$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
