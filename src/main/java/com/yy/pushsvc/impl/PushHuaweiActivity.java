/*
 * Short-lived activity for Huawei notification clicks that reads msgid, pushid and a Base64
 * payload from the launching URI query. It hands them as JSON to NotificationDispatcher, or to
 * AppWakeupActivity when not running in the main process. onCreate and onResume are routed through
 * ActivityLifeHook as AspectJ around advice, and the closures call back into performOnCreate and
 * performOnResume, which invoke the real super methods. performOnCreate hides the window and moves
 * the Intent work to PushThreadPool through handleOnCreate, while performOnResume finishes the
 * activity on every resume.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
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

public class PushHuaweiActivity extends Activity {
    private static final String TAG = "PushHuaweiActivity";

    /**
     * Static join point descriptions, built once in the static block and reused for every onCreate
     * and onResume join point.
     */
    private static final JoinPoint.StaticPart onCreateJoinPoint;

    private static final JoinPoint.StaticPart onResumeJoinPoint;

    static {
        Factory joinPointFactory = new Factory("PushHuaweiActivity.java", PushHuaweiActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.pushsvc.impl.PushHuaweiActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
        onResumeJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onResume", "com.yy.pushsvc.impl.PushHuaweiActivity", "", "", "", "void"), 63);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            // The closure must receive this same activity, bundle and join point, and the advice
            // decides whether and when performOnCreate runs.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, bundle);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, bundle, joinPoint};
            arm.onCreateAspect(this, new PushHuaweiActivity$AjcClosure1(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            // rethrow lets checked throwables from the advice pass through unchanged, since
            // onCreate cannot declare them.
            throw rethrow(th);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook arm = ActivityLifeHook.aspectOf();
            Object[] recArray = {this, joinPoint};
            arm.onResumeAspect(this, new PushHuaweiActivity$AjcClosure3(recArray).linkClosureAndJoinPoint(69904));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs on a PushThreadPool thread. Any throwable, for example a NumberFormatException from a
     * non-numeric msgid, is logged through PushLog instead of escaping the pool task.
     */
    final void handleOnCreate() {
        try {
            Log.i(TAG, "onCreate: PushHuaweiActivity startActivity");
            initPushFileHelper();
            PushLog.inst().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            PushReporter.getInstance().init(this.getApplicationContext());
            parseIntent(getIntent());
            // Below API 23 the activity finishes itself here, and on newer versions the finish in
            // performOnResume closes it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.finish();
            }
        } catch (Throwable th) {
            PushLog.inst().log("PushHuaweiActivity.onCreate, exception:" + StringUtil.exception2String(th));
        }
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    static final void performOnCreate(PushHuaweiActivity pushHuaweiActivity, Bundle bundle, JoinPoint aspectJoinPoint) {
        pushHuaweiActivity.superOnCreate(bundle);
        // Hides the window so nothing is shown. The Intent work then runs off the main thread, so
        // its order against the finish in performOnResume is not fixed.
        pushHuaweiActivity.setVisible(false);
        PushThreadPool.getPool().execute(new Runnable() {

            @Override
            public void run() {
                pushHuaweiActivity.handleOnCreate();
            }
        });
    }

    private void superOnResume() {
        super.onResume();
    }

    static final void performOnResume(PushHuaweiActivity pushHuaweiActivity, JoinPoint joinPoint) {
        pushHuaweiActivity.superOnResume();
        // Every resume ends the activity, whatever state handleOnCreate is in.
        pushHuaweiActivity.finish();
    }

    /**
     * Expects the query keys in the fixed order msgid, pushid, payload, and returns early if one
     * is missing or out of order. Example: msgid=5&pushid=7&payload=xyz== gives msgid 5, then
     * query pushid=7&payload=xyz==, then pushid 7, then query payload=xyz==.
     */
    private void parseIntent(Intent intent) {
        String query = intent.getData().getQuery();
        long msgid = 0;
        if (query.startsWith("msgid")) {
            msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            // Strips up to and including the first '&' so the next key sits at the start. With no
            // '&', indexOf gives -1 and the query is left unchanged.
            query = query.substring(query.indexOf("&") + 1);
        }
        else {
            return;
        }
        long pushid = 0;
        if (query.startsWith("pushid")) {
            pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
            query = query.substring(query.indexOf("&") + 1);
        }
        else {
            return;
        }

        if (query.startsWith("payload")) {
            // Takes everything after the first '=', so Base64 padding such as a trailing '=='
            // survives. An empty value sends nothing.
            String payload = query.substring(query.indexOf("=") + 1);
            if (payload.equals("")) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msgid", msgid);
                jsonObject.put("payload", new String(Base64.decode(payload, Base64.DEFAULT)));
                jsonObject.put("pushid", pushid);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // In the main process the click is dispatched directly. Otherwise the JSON bytes and
            // the channel go to AppWakeupActivity under the KEY_CLICK_PARMAS and KEY_FROM_CHANNEL
            // extras.
            if (AppPackageUtil.isMainProcess(this.getApplicationContext())) {
                NotificationDispatcher.getInstance().
                        dispatcherNotification(this.getApplicationContext(),
                                               "ClickedNotificationMsgID",
                                               "HUAWEI",
                                               jsonObject);
            }
            else {
                Intent intent1 = new Intent(this, AppWakeupActivity.class);
                intent1.putExtra("KEY_CLICK_PARMAS", jsonObject.toString().getBytes());
                intent1.putExtra("KEY_FROM_CHANNEL", "HUAWEI");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        }

    }

    /**
     * Initialises PushFileHelper with this activity and applies the log configuration it reads
     * from file. It is public here, unlike the Oppo variant.
     */
    public void initPushFileHelper() {
        PushFileHelper.instance().init(this);
        PushFileHelper.instance().setLogConfig(PushFileHelper.instance().getLogConfigFromFile(this));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
