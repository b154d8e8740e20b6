/*
 * Handles taps on a right title-bar button that the page asked for. onClick builds an AspectJ join
 * point and passes the view and a closure to ClickEventHook, which decides whether
 * onClick_aroundBody0 runs. That body sends the button's id back to the page's JavaScript
 * callback. The join point signature is built once, when the class loads.
 */
package com.yy.mobile.ui.webview.presenter;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightItemClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set once by the static initializer, so Factory.makeJP in
     * onClick always gets a non-null signature.
     */
    private static JoinPoint.StaticPart onClickSignature;

    final WebTitlePresenter presenter;
    final IApiModule.IJSCallback callback;
    /**
     * The id the page gave in setNavigationBar; it is echoed back unchanged on every click.
     */
    final int rightItemId;

    RightItemClickListener(WebTitlePresenter webTitlePresenter, final IApiModule.IJSCallback callback, final int rightItemId) {
        this.presenter = webTitlePresenter;
        this.callback = callback;
        this.rightItemId = rightItemId;
    }

    @Override
    public void onClick(View view) {
        // The click runs through ClickEventHook's filter before the handler body.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The closure unpacks this array by index, so this order must match the casts in
        // RightItemClickClosure.run.
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new RightItemClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(RightItemClickListener rightItemClickListener, View view, JoinPoint joinPoint) {
        // With a null callback a click does nothing. With id 7, the map {id=7} is turned into JSON
        // by JsonParser and wrapped in single quotes before invokeCallback.
        if (rightItemClickListener.callback != null) {
            Map<String, Object> keys = new HashMap<String, Object>();
            keys.put("id", rightItemClickListener.rightItemId);
            String jsonStr = JsonParser.toJson(keys);
            rightItemClickListener.callback.invokeCallback("\'" + jsonStr + "\'");
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("WebTitlePresenter.java", RightItemClickListener.class);
        // Describes a public onClick that takes one View and returns void; every join point
        // created in onClick refers to this description.
        onClickSignature = jpf.makeSJP(JoinPoint.METHOD_EXECUTION, jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.webview.presenter.WebTitlePresenter$3", "android.view.View", "view", "", "void"), 153);
    }
}
