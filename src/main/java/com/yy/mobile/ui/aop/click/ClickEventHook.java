/*
 * Wraps every void onClick(View) execution so that a view handles at most one click per time
 * window, while letting chosen methods through unchecked. The around advice first lets methods
 * marked DoNotHookClick run at once. Otherwise, if the after advice on an OnClickListener's
 * onClick has set the flag, the call proceeds unfiltered; if not, filterClickEvent compares the
 * time stored on the view with a threshold. Both the pass-through and the filter paths reset the
 * flag when they finish. All advice runs on the single INSTANCE, so every view shares one flag.
 */
package com.yy.mobile.ui.aop.click;

import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.aop.click.ClickHookInterval;
import com.yy.mobile.aop.click.DoNotHookClick;
import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ClickEventHook {

    private static final Long DEFAULT_INTERVAL = 500L;

    private static final String TAG = "ClickEventFilter";

    /**
     * Set by the after advice and read by the next around advice. It is reset by passClickEvent
     * and by filterClickEvent, including when the view is null.
     */
    private boolean isCalledFromOnClickListener = false;

    public ClickEventHook() {
    }

    private static final ClickEventHook INSTANCE = new ClickEventHook();

    /**
     * The single instance the woven click code calls into.
     */
    public static ClickEventHook aspectOf() {
        return INSTANCE;
    }

    /**
     * Returns true when the intercepted method carries DoNotHookClick, after running that method
     * directly; an exception from it is printed and swallowed. A true result means the caller must
     * skip all further handling.
     */
    public boolean checkView(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getSignature() != null && joinPoint.getSignature() instanceof MethodSignature &&
                ((MethodSignature) joinPoint.getSignature()).getMethod() != null && ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(DoNotHookClick.class) != null) {
            MLog.info(TAG, "pass DoNotHookClick event");
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after a listener's onClick returns, whether normally or by throwing, and marks the next
     * around-advised onClick to skip filtering.
     */
    @After("onClickInOnClickListener(view)")
    public void clickOutInClickListenerHook(View view, JoinPoint joinPoint) {
        isCalledFromOnClickListener = true;
        MLog.info(TAG, "Clicked inside a OnClickListener");
    }

    /**
     * The DoNotHookClick check takes priority over the listener flag, and the flag takes priority
     * over time-based filtering.
     */
    @Around("onClick(view)")
    public void clickFilterHook(View view, ProceedingJoinPoint joinPoint) {
        if (checkView(joinPoint)) {
            return;
        }

        if (isCalledFromOnClickListener) {
            passClickEvent(joinPoint);
            return;
        } else {
            filterClickEvent(view, joinPoint);
        }
    }

    public void filterClickEvent(View view, ProceedingJoinPoint joinPoint) {
        if (view != null) {
            String viewIdName = "";
            try {
                viewIdName = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                MLog.info(TAG, "Get view id failed.");
            }
            boolean clickEventWillBeExecuted = false;

            // The tag stores the time of the view's last executed click. A view never clicked
            // through here has no tag, so clickedTime is 0 and its first click normally passes.
            Object tagObject = view.getTag(R.id.aop_view_clicked_time_id);

            long clickedTime = tagObject != null ? (Long) tagObject : 0;
            long curTime = System.currentTimeMillis();
            long intervalThreshold = getIntervalThreshold(view);
            // The absolute gap also lets a click through if the clock moved backward past the
            // threshold. Example with the 500 ms default: last click at 10000 and now 10300 gives
            // 300, so the click is dropped; now 10600 gives 600, so it runs.
            if (Math.abs(curTime - clickedTime) >= intervalThreshold) {
                clickEventWillBeExecuted = true;
            }
            if (clickEventWillBeExecuted) {
                MLog.info(TAG, "[%s] is clicked\uff0cview id is [%s]", view.getClass().getSimpleName(), viewIdName);
                // The time is stored before proceeding, so the window starts even if the handler
                // throws.
                view.setTag(R.id.aop_view_clicked_time_id, curTime);
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    MLog.error(TAG, "FilterClickError msg: %s", throwable.getMessage());
                    // Handler exceptions are logged, passed to randomSampleFeedBack with a rate of
                    // 1.0, and not rethrown.
                    SuggestUtil.instance().randomSampleFeedBack(throwable.getMessage(), "ClickEventException", 1.0);
                    throwable.printStackTrace();
                }
            } else {
                MLog.info(TAG, "重复点击 View : %s ", view.getClass().getSimpleName());
            }
        }
        // Also reached for a null view, where nothing proceeds.
        isCalledFromOnClickListener = false;
    }

    /**
     * Picks the window in priority order: a ClickHookInterval annotation on the view's class, then
     * a Long tag under view_click_time_interval, then the 500 ms default. A tag of any other type,
     * such as an Integer, is ignored.
     */
    public long getIntervalThreshold(View view) {
        ClickHookInterval clickHookInterval = view.getClass().getAnnotation(ClickHookInterval.class);
        if (clickHookInterval != null) {
            MLog.info(TAG, "getIntervalThreshold : %s", clickHookInterval.inverval());
            return clickHookInterval.inverval();
        }

        Object intervalThreshold = view.getTag(R.id.view_click_time_interval);
        if (intervalThreshold instanceof Long) {
            return (Long) intervalThreshold;
        }

        return DEFAULT_INTERVAL;
    }

    /**
     * Proceeds without reading or updating the view's timestamp tag, and exceptions are printed
     * and swallowed.
     */
    public void passClickEvent(ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "Clicked inside a OnClickListener, pass this call");
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        isCalledFromOnClickListener = false;
    }

    /**
     * Matches any onClick execution that returns void and has a single View argument, in any
     * declaring class.
     */
    @Pointcut("execution(void onClick(..)) && args(view) ")
    public void onClick(View view) {
    }

    /**
     * Narrower match: onClick executions inside OnClickListener implementations with a single View
     * argument, whatever their return type.
     */
    @Pointcut("within(android.view.View.OnClickListener+) && execution(* onClick(..)) && args(view)")
    public void onClickInOnClickListener(View view) {
    }

}
