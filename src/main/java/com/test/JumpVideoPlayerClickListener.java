/*
 * Click handler that, when ClickEventHook lets the click through, only writes a debug log line.
 * onClick builds a join point, packs it last in the state array with the listener and view, and
 * hands the join point linked by JumpVideoPlayerClickClosure to clickFilterHook.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class JumpVideoPlayerClickListener implements View.OnClickListener{

        final TestActivity activity;

        JumpVideoPlayerClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            ClickEventHook aspect = ClickEventHook.aspectOf();
            Object[] state = {this, v, joinPoint};
            AroundClosure closure = new JumpVideoPlayerClickClosure(state);
            aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
        }

        static final void jumpVideoPlayer(JumpVideoPlayerClickListener listener, View v, JoinPoint joinPoint) {
            MLog.debug(listener, "click jump video player");
        }

        private static JoinPoint.StaticPart pointcut = null;

        static {
            initPointcut();
        }

        // for AspectJ AOP
        private static void initPointcut() {
            Factory entity = new Factory("TestActivity.java", JumpVideoPlayerClickListener.class);
            // The modifiers string "1" is the reflective code for public; the signature describes
            // a void onClick taking one View parameter named view.
            MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$9", "android.view.View", "view", "", "void");
            pointcut = entity.makeSJP("method-execution", sig, 234);
        }
    }
