/*
 * Click handler that, once ClickEventHook lets the click through, logs the click and asks
 * SuggestService to send recent logs. onClick builds a join point, packs it with the listener and
 * view into an UploadLogsClickClosure, and passes the linked join point to clickFilterHook.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.setting.SuggestService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class UploadLogsClickListener implements View.OnClickListener{

        final TestActivity activity;

        UploadLogsClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            ClickEventHook aspect = ClickEventHook.aspectOf();
            Object[] state = {this, v, joinPoint};
            AroundClosure closure = new UploadLogsClickClosure(state);
            aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
        }

        static final void uploadLogs(UploadLogsClickListener listener, View v, JoinPoint joinPoint) {
            MLog.debug(listener, "click upload logs");
            // Both arguments are fixed, a size of 20 and a constant room info string, so every
            // click sends the same request.
            int size = 20;
            String roomInfo = "2020_05_09_14_04";
            CoreManager.getCore(SuggestService.class).sendLastLogs(size, roomInfo);
        }

        private static JoinPoint.StaticPart pointcut = null;

        static {
            initPointcut();
        }

        // for AspectJ AOP
        private static void initPointcut() {
            // The Factory records the source file and this class; initPointcut runs once, during
            // class initialization.
            Factory entity = new Factory("TestActivity.java", UploadLogsClickListener.class);
            MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$8", "android.view.View", "view", "", "void");
            pointcut = entity.makeSJP("method-execution", sig, 226);
        }
    }
