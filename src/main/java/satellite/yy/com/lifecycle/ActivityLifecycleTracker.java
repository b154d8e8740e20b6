/*
 * Hooks the application's activity callbacks to drive page tracking and click tracking. On
 * creation it overlays a TrackLayout on each activity's decor view and registers one shared
 * fragment-lifecycle tracker on FragmentActivities, removing it on destroy. Resume and pause
 * report page enter and leave, and an activity can opt out of the resume report only. A list of
 * started activities tells Satellite when the app goes to the foreground, on the first start, and
 * to the background, when the last one stops.
 */
package satellite.yy.com.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import tv.athena.util.log.LogUtils;
import satellite.yy.com.Satellite;
import satellite.yy.com.layout.TrackLayout;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * One instance shared by every FragmentActivity, registered in onActivityCreated and removed
     * in onActivityDestroyed.
     */
    private SatelliteFragmentLifecycle fragmentLifecycle = new SatelliteFragmentLifecycle();
    /**
     * Weak references, so the list does not keep finished activities alive; an empty list means no
     * activity is currently started.
     */
    private ArrayList<WeakReference<Activity>> startedActivities = new ArrayList<>();

    @Override
    public void onActivityPaused(Activity activity) {
        Satellite.INSTANCE.trackPage(activity, false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Foreground is signalled only on the empty-to-non-empty transition, so starting a second
        // activity does not signal it again.
        if(startedActivities.isEmpty() && null != activity){
            Satellite.INSTANCE.onForeground();
        }
        startedActivities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(null != activity){
            Iterator<WeakReference<Activity>> iterator = startedActivities.iterator();
            while (iterator.hasNext()){
                Activity targetActivity = iterator.next().get();
                // Matches by identity and removes only the first matching entry.
                if(targetActivity == activity){
                    iterator.remove();
                    break;
                }
            }
            // Android starts the next activity before stopping the previous one. So going from A
            // to B gives [A, B] then [B], and no background signal fires between them.
            if(startedActivities.isEmpty()){
                Satellite.INSTANCE.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            View decorView = null;
            // Any exception while reaching the window leaves decorView null, and the overlay is
            // skipped for this activity.
            try {
                decorView = activity.getWindow().getDecorView();
            } catch (Exception e) {
                LogUtils.info("satellite", "NubiaResources NullPointerException");
            }
            if (decorView != null && decorView instanceof ViewGroup) {
                TrackLayout trackLayout = new TrackLayout(activity);
                ViewGroup root = (ViewGroup) decorView;
                // Added as the last child, so the overlay lies above the content and is offered
                // touches before the other children.
                root.addView(trackLayout,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // The true flag makes the callbacks cover nested child fragments as well.
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
        }
    }



    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycle);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Opting out skips only the resume report; onActivityPaused still reports the page leave.
        if (activity instanceof TrackingOptOut) {
            if (!((TrackingOptOut) activity).isOptedOut()) {
                Satellite.INSTANCE.trackPage(activity, true);
            }
        } else {
            Satellite.INSTANCE.trackPage(activity, true);
        }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

}
