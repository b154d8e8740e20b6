/*
 * Click handler that, when ClickEventHook lets the click through, queues a request to open a fixed
 * web view on the app-scope show task manager. onClick builds the join point and an
 * OpenWebViewClickClosure; openWebView is the body that closure calls.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.gamevoice.show.AppScopeShowTaskManager;
import com.garvato.business.gamevoice.show.OpenViewTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class OpenWebViewClickListener implements View.OnClickListener {


    final TestActivity activity;

    OpenWebViewClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        AroundClosure closure = new OpenWebViewClickClosure(state);
        aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
    }

    static final void openWebView(OpenWebViewClickListener listener, View v, JoinPoint joinPoint) {
        int viewType = 3;
        int viewScene = 1;
        // Builds the web payload with a fixed 100 by 100 box at the origin, a 5000 timeout that
        // closes the view when reached, scrolling enabled, and a fixed JSON data string and URL.
        YypView.Web web = YypView.Web.newBuilder().setX(0).setY(0).setWidth(100).setHeight(100)
                .setType("globalWeb").setTimeOut(5000).setTimeOutClose(true).setScrollEnabled(true)
                .setData("{\"reward\":250,\"days\":4}").setUrl("http://203.0.113.5/shouyou19/policyWin/X")
                .build();

        // The web message is serialized with toByteString and carried as the data of an OpenViewBC
        // with view type 3 and scene 1; the task manager receives it wrapped in an OpenViewTask.
        final YypView.OpenViewBC build = YypView.OpenViewBC.newBuilder().setViewType(viewType)
                .setViewScene(viewScene).setData(web.toByteString()).build();
        AppScopeShowTaskManager.getInstance().addTask(new OpenViewTask(build));
    }

    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    // for AspectJ AOP
    private static void initPointcut() {
        Factory entity = new Factory("TestActivity.java", OpenWebViewClickListener.class);
        MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$5", "android.view.View", "v", "", "void");
        pointcut = entity.makeSJP("method-execution", sig, 195);
    }

}
