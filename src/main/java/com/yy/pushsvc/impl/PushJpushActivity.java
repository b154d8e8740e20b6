/*
 * Short-lived activity for JPush notification clicks that reads msgid, pushid and a Base64 payload
 * from the launching URI query. It passes them as JSON to
 * NotificationDispatcher.dispatchJpushClick with the channel JiGuang. onCreate and onResume go
 * through ActivityLifeHook around advice, whose closures call performOnCreate and performOnResume
 * to run the real super methods. Unlike the Huawei activity, parsing runs synchronously on the
 * main thread inside performOnCreate, and there is no main-process check.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class PushJpushActivity extends Activity {

    private static final String TAG = "PushJpushActivity";
    /**
     * These are not final because initJoinPoints assigns them from the static block. They must be
     * set before the first onCreate or onResume.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;

    static  {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("PushJpushActivity.java", PushJpushActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.pushsvc.impl.PushJpushActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 24);
        onResumeJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onResume", "com.yy.pushsvc.impl.PushJpushActivity", "", "", "", "void"), 40);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, bundle, joinPoint};
            arm.onCreateAspect(this, new PushJpushActivity$AjcClosure1(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Hides the window first. Logging, reporter setup and parsing then run inline, and any
     * throwable is logged with Log.e rather than failing onCreate.
     */
    static final void performOnCreate(PushJpushActivity pushJpushActivity, Bundle bundle, JoinPoint aspectJoinPoint) {
        pushJpushActivity.superOnCreate(bundle);
        pushJpushActivity.setVisible(false);
        try {
            PushLog.inst().log("PushJpushActivity.onCreate:StartPushJpushActivity");
            PushReporter.getInstance().init(pushJpushActivity.getApplicationContext());
            pushJpushActivity.parseIntent(pushJpushActivity.getIntent());
            // Below API 23 the activity finishes here, and on newer versions performOnResume does
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                pushJpushActivity.finish();
            }
        } catch (Throwable th) {
            Log.e(TAG, "onCreate: ", th);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, joinPoint};
            arm.onResumeAspect(this, new PushJpushActivity$AjcClosure3(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void superOnResume() {
        super.onResume();
    }

    static final void performOnResume(PushJpushActivity pushJpushActivity, JoinPoint joinPoint) {
        pushJpushActivity.superOnResume();
        pushJpushActivity.finish();
    }

    /**
     * Uses the same ordered query parsing as the Huawei activity: msgid, then pushid, then
     * payload, returning early if any is missing. For msgid=1&pushid=2&payload=abc= the JSON holds
     * 1, 2 and the decoded bytes of abc= as text.
     */
    private void parseIntent(Intent intent) {
        String query = intent.getData().getQuery();
        long msgid = 0;
        if (query.startsWith("msgid")) {
            msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            query = query.substring(query.indexOf("&") + 1);
        } else {
            return;
        }

        long pushid = 0;
        if (query.startsWith("pushid")) {
            pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
            query = query.substring(query.indexOf("&") + 1);
        } else {
            return;
        }

        if (query.startsWith("payload")) {
            // Everything after the first '=' is the payload, so Base64 padding is kept.
            String payload = query.substring(query.indexOf("=") + 1);
            if(payload.equals("")){
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msgid", msgid);
                jsonObject.put("payload", new String(Base64.decode(payload, Base64.DEFAULT)));
                jsonObject.put("pushid",pushid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Always dispatched in-process, whichever process this runs in.
            NotificationDispatcher.getInstance().
                    dispatchJpushClick(this.getApplicationContext(),
                            "ClickedNotificationMsgID",
                            "JiGuang",
                            jsonObject);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
