/*
 * Shows a message as a banner that slides in from the top inside its own activity and then closes
 * itself. onCreate reads the NotificationEntity from the intent, styles the window, and builds the
 * content through ViewBuilder. After a 2000 ms delay it animates the content in and schedules
 * finish after the config's showTime. The show event is reported as soon as the view is built. A
 * GestureDetector, fed from dispatchTouchEvent, closes the banner on a left, right or upward
 * fling, but only after the delay has passed. FackManager opens the banner through startMyself,
 * and ScreenClickListener finishes it after a click.
 */
package com.yy.pushsvc.facknotification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.R;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.util.PushLog;

public class NotificationActivity extends Activity {

    private static final String INTENT_ENTITY = "INTENT_ENTITY";
    /**
     * Minimum travel, in pixels, between the down and up points for a fling to count as a dismiss
     * swipe.
     */
    private static final float FLIP_DISTANCE = 50f;
    private static final String TAG = "NotificationActivity";
    private GestureDetector mDetector;
    /**
     * 延迟显示通知视图，期间忽略滑动手势
     */
    private static final long NOTIFICATION_SHOW_DELAY = 2000;

    private NotificationEntity entity;

    LinearLayout notification_view;
    /**
     * Keeps the config reference taken when the activity object is built. A different object
     * installed later through setFackConfig does not reach a banner that is already open.
     */
    FakeNotificationConfig fackConfig = FackManager.getInstance().getFackConfig();
    /**
     * Set in onCreate. The fling handler compares against it to ignore swipes during the first
     * NOTIFICATION_SHOW_DELAY ms.
     */
    private long createTime = 0;

    /**
     * The metrics follow the current rotation, so in landscape heightPixels is the short side.
     * Example: a 1080x2340 screen reports 2340x1080 in landscape, and this returns 1080, the same
     * width as in portrait.
     */
    private int getNotificationWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        boolean isPortrait = !FackManager.getInstance().isLandscape(this);
        return isPortrait ? metric.widthPixels : metric.heightPixels;
    }

    private void hideNavigation() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
    }

    private void initDetector() {
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                // Example: a fling 1.5 s after onCreate returns false and the touch is dispatched
                // normally. A fling at 2.5 s that moves 60 px to the left finishes the activity.
                if (System.currentTimeMillis() - createTime > NOTIFICATION_SHOW_DELAY) {
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        PushLog.inst().log("NotificationActivity,向左滑...");
                        finish();
                        return true;
                    }
                    if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        PushLog.inst().log("NotificationActivity,向右滑...");
                        finish();
                        return true;
                    }
                    // Only upward vertical movement dismisses. A downward fling falls through to
                    // false.
                    if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                        PushLog.inst().log("NotificationActivity,向上滑...");
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    @SuppressWarnings("all")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PushLog.inst().log("NotificationActivity,onCreate()");
            createTime = System.currentTimeMillis();

            // Reads back the Serializable that startMyself stored under INTENT_ENTITY.
            entity = (NotificationEntity) getIntent().getSerializableExtra(INTENT_ENTITY);

            hideNavigation();
            setStatusBarColor();
            setContentView(R.layout.notification_act);


            notification_view = (LinearLayout) findViewById(R.id.notification_view);

            // Only landscape narrows the container. In portrait the layout's own width is kept.
            if (FackManager.getInstance().isLandscape(this)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notification_view.getLayoutParams();
                layoutParams.width = getNotificationWidth();
                notification_view.setLayoutParams(layoutParams);
            }
            NoficationBar bar = new NoficationBar();
            boolean dark = bar.isDarkNotificationBar(this);
            notification_view.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);

            // A null view finishes the activity at once and skips the show report. Otherwise the
            // show is reported now, before the 2000 ms delay has run.
            final View notificationView = ViewBuilder.getNotificationView(entity, notification_view, this);
            if (notificationView == null) {
                PushLog.inst().log("NotificationActivity,view=null");
                finish();
            } else {
                notification_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The activity may have finished during the delay, for example through
                            // onCreate's error path. This guard keeps the view from being added to
                            // a finishing activity.
                            if (!isFinishing() && notification_view != null) {
                                // The animation is attached before addView, so the container
                                // slides in over 300 ms from one full height above its place.
                                topMoveToViewLocation(notification_view, 300);
                                notification_view.addView(notificationView);
                                // The countdown starts only after the view is added, so the banner
                                // lives about 2000 ms plus showTime in total: 5000 ms with the
                                // defaults.
                                notification_view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFinishing()) {
                                            finish();
                                        }
                                    }
                                }, fackConfig.getShowTime());
                                PushLog.inst().log("NotificationActivity,showTime=" + fackConfig.getShowTime());
                            }
                        } catch (Throwable e) {
                            PushLog.inst().log("NotificationActivity.erro= " + e.toString());
                        }
                    }
                }, NOTIFICATION_SHOW_DELAY);
                reportShow(entity.msgId, entity.pushId, entity.channelType);
            }
            // Created last. Until then, and if an exception skips this line, dispatchTouchEvent's
            // null check passes touches straight through.
            initDetector();
        } catch (Throwable e) {
            // Any failure while building closes the activity rather than leaving an empty screen
            // up.
            finish();
            PushLog.inst().log("NotificationActivity,onCreate(),erro=" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushLog.inst().log("NotificationActivity,onDestroy");
    }

    private void reportShow(long msgId, String pushID, String channelType) {
        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        property.putString("pushid", String.valueOf(pushID));
        PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushFackNotificationShow", channelType, property);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarColor() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * A null entity starts nothing. FLAG_ACTIVITY_NEW_TASK is required when the context is not an
     * Activity, as with the application context that ScreenManager passes through FackManager.
     */
    public static void startMyself(Context context, NotificationEntity entity) {
        if (entity == null) return;
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ENTITY, entity);
        context.startActivity(intent);
        PushLog.inst().log("NotificationActivity,startActivity()");
    }

    /**
     * Gives the detector the first look at every touch. A consumed fling stops dispatch; any other
     * touch goes on to views such as the clickable banner.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (mDetector != null) {
                if (mDetector.onTouchEvent(ev)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("NotificationActivity.erro= " + e.toString());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every finish path (timeout, swipe, click or error) plays the exit animation and no enter
     * animation for the next screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.notification_finish_exit);
    }

    /**
     * A fromY of -1.0 relative to self starts the view one full height above its place and slides
     * it down to 0.
     */
    public void topMoveToViewLocation(View moveView, long duration) {
        moveView.setVisibility(View.VISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        mHiddenAction.setDuration(duration);
        moveView.clearAnimation();
        moveView.setAnimation(mHiddenAction);
    }
}
