/*
 * Handles taps on the topic page's publish button by routing each click through ClickEventHook.
 * onClick packs the listener, the view and a join point into a closure and hands it to
 * clickFilterHook. The body in onClick_aroundBody0 runs only when that aspect proceeds through the
 * closure. The static initializer builds the shared join point signature before any click, and the
 * body opens the post screen for the current topic after a network check.
 */
package com.yy.mobile.ui.home.moment.topic;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopicMomentListActivity$3 implements View.OnClickListener {

    final TopicMomentListActivity topicActivity;
    /**
     * Shared static signature for every onClick join point, set once in the static initializer.
     */
    private static JoinPoint.StaticPart JoinPointSignature;

    TopicMomentListActivity$3(TopicMomentListActivity topicActivity) {
        this.topicActivity = topicActivity;
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(JoinPointSignature, this,
                this, v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        TopicMomentListActivity$3$AjcClosure1 ajcClosure1 = new TopicMomentListActivity$3$AjcClosure1(
                new Object[]{TopicMomentListActivity$3.this, v, joinPoint});
        clickEventHook.clickFilterHook(v, ajcClosure1.linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicMomentListActivity.java",
                TopicMomentListActivity$3.class);
        JoinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.yy.mobile.ui.home.moment.topic.TopicMomentListActivity$3",
                        "android.view.View", "v", "", "void"), 180);
    }

    static final void onClick_aroundBody0(TopicMomentListActivity$3 listener,
                                          View v, JoinPoint joinPoint) {
        // Nothing is reported or opened unless checkNetToast() returns true.
        if (listener.topicActivity.checkNetToast()) {
            CoreManager.getStatisticCore().reportMomentPublishClick("3");
            NavigationUtils.toPostDynamicActivity(listener.topicActivity,
                    MathUtils.parseLong(listener.topicActivity.topicId),
                    listener.topicActivity.title,
                    listener.topicActivity.coverUrl);
        }
    }
}
