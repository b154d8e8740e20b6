/*
 * Short-lived activity for OPPO notification clicks that reads msgid, pushid and payload from
 * Intent extras. It hands them as JSON to NotificationDispatcher, or to AppWakeupActivity outside
 * the main process. onCreate and onResume run through ActivityLifeHook around advice, whose
 * closures call performOnCreate and performOnResume. Here the real work starts in performOnResume:
 * on a device that passes isOppo, handleOnCreate runs on PushThreadPool and finishes the activity
 * afterwards, and otherwise the activity finishes at once.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.pushsvc.PushFileHelper;
import com.yy.pushsvc.keeplive.activity.AppWakeupActivity;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class PushOppoActivity extends Activity {
    private static final String TAG = "PushOppoActivity";

    /**
     * Join point descriptions for onCreate and onResume, built once in the static block.
     */
    private static final JoinPoint.StaticPart onCreateJoinPoint;


    private static final JoinPoint.StaticPart onResumeJoinPoint;


    static {


        Factory joinPointFactory =
                new Factory("PushOppoActivity.java", PushOppoActivity.class);
        onCreateJoinPoint =
                joinPointFactory
                .makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onCreate", "com.yy.pushsvc.impl.PushOppoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
        onResumeJoinPoint =
                joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onResume", "com.yy.pushsvc.impl.PushOppoActivity", "", "", "", "void"), 41);
    }



    @Override
    public void onCreate(Bundle bundle) {
        try {
            // The advice receives a closure over this, the bundle and the join point, and decides
            // when performOnCreate runs.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, bundle, joinPoint};
            arm.onCreateAspect(this, new PushOppoActivity$AjcClosure1(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs on a pool thread, started from performOnResume. finish is reached only if parsing
     * succeeds; a throwable such as a NumberFormatException skips it and is logged instead.
     */
    final void handleOnCreate() {
        try {
            initPushFileHelper();
            PushLog.inst().log("PushOppoActivity.handleOnCreate:StartPushOppoActivity");
            PushReporter.getInstance().init(this.getApplicationContext());
            parseIntent(getIntent());
            finish();
        } catch (Throwable th) {
            PushLog.inst().log("PushOppoActivity.handleOnCreate:" + StringUtil.exception2String(th));
        }
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Only creates the activity and hides its window; no Intent work happens here.
     */
    static final void performOnCreate(PushOppoActivity pushOppoActivity, Bundle bundle, JoinPoint aspectJoinPoint) {
        pushOppoActivity.superOnCreate(bundle);
        Log.i(TAG, "onCreate: PushOppoActivity startActivity");
        pushOppoActivity.setVisible(false);
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, joinPoint};
            arm.onResumeAspect(this, new PushOppoActivity$AjcClosure3(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void superOnResume() {
        super.onResume();
    }

    static final void performOnResume(PushOppoActivity pushOppoActivity, JoinPoint aspectJoinPoint) {
        pushOppoActivity.superOnResume();
        // Devices whose brand does not match, or whose push service is unsupported, just close the
        // activity.
        if (!pushOppoActivity.isOppo()) {
            Log.i(TAG, "onResume: PushOppoActivity is not oppo");
            pushOppoActivity.finish();
            return;
        }
        // Each resume on a matching device schedules handleOnCreate again.
        PushThreadPool.getPool().execute(new Runnable() {

            @Override
            public void run() {
                pushOppoActivity.handleOnCreate();
            }
        });
    }

    /**
     * Reads each value from string extras, defaulting msgid and pushid to 0 and payload to an
     * empty string when absent. Unlike the Huawei path, the payload is used as given rather than
     * Base64-decoded, and an empty payload is still dispatched. A present but non-numeric msgid or
     * pushid makes Long.parseLong throw up to handleOnCreate.
     */
    private void parseIntent(Intent intent) {
        long msgid = 0;
        long pushid = 0;
        String payload = "";
        if(intent.hasExtra("msgid"))
            msgid = Long.parseLong(intent.getStringExtra("msgid"));

        if(intent.hasExtra("payload"))
            payload = intent.getStringExtra("payload");

        if(intent.hasExtra("pushid"))
            pushid = Long.parseLong(intent.getStringExtra("pushid"));

        PushLog.inst().log("PushOppoActivity.parseIntent, msgid:" + msgid + ",pushid=" + pushid + ", payload:" + payload);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgid", msgid);
            jsonObject.put("pushid",pushid);
            jsonObject.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The main process dispatches directly. Otherwise the JSON bytes and the OPPO channel go
        // to AppWakeupActivity in a new task.
        if (AppPackageUtil.isMainProcess(this.getApplicationContext())) {
            NotificationDispatcher.getInstance().
                    dispatcherNotification(this.getApplicationContext(),
                                           "ClickedNotificationMsgID",
                                           "OPPO",
                                           jsonObject);
        }
        else {
            Intent intent1 = new Intent(this, AppWakeupActivity.class);
            intent1.putExtra("KEY_CLICK_PARMAS", jsonObject.toString().getBytes());
            intent1.putExtra("KEY_FROM_CHANNEL", "OPPO");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        }
    }

    private boolean isOppo() {
        // Both a case-insensitive Build.BRAND match and push support are required, and the &&
        // skips the PushManager query on other brands.
        if (Build.BRAND.equalsIgnoreCase("OPPO") && com.heytap.mcssdk.PushManager.isSupportPush(getApplicationContext())) {
            return true;
        }
        return false;
    }

    private void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        PushFileHelper.instance().setLogConfig(PushFileHelper.instance().getLogConfigFromFile(this));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
