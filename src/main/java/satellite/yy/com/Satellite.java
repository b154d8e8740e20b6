package satellite.yy.com;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import satellite.tracking.com.model.TrackEvent;
import satellite.yy.com.device.EventBatcher;
import satellite.yy.com.lifecycle.ActivityLifecycleTracker;
import satellite.yy.com.lifecycle.AppContext;
import satellite.yy.com.util.ViewPathBuilder;

/**
 * Entry of the view and page tracking: init registers the lifecycle tracker, and the tracked
 * events go in batches to the app's upload listener.
 */
public final class Satellite {
    public static final Satellite INSTANCE = new Satellite();

    private static final long DEFAULT_FLUSH_INTERVAL_MILLIS = 15_000L;
    private static final int DEFAULT_BATCH_SIZE = 20;

    private volatile EventBatcher batcher;
    private AppContext appContext;

    private Satellite() {
    }

    /**
     * @param flushIntervalMillis how often pending events are sent; 0 or less for the default
     * @param batchSize how many pending events are sent at once; 0 or less for the default
     */
    public synchronized void init(AppContext context, long flushIntervalMillis, int batchSize) {
        if (batcher != null || context == null) {
            return;
        }
        appContext = context;
        EventBatcher eventBatcher = new EventBatcher(
                flushIntervalMillis > 0 ? flushIntervalMillis : DEFAULT_FLUSH_INTERVAL_MILLIS,
                batchSize > 0 ? batchSize : DEFAULT_BATCH_SIZE);
        eventBatcher.setUploadListener(context.reportData());
        batcher = eventBatcher;
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        eventBatcher.track(new TrackEvent(TrackEvent.TYPE_APP_INIT));
    }

    public AppContext getAppContext() {
        return appContext;
    }

    /** A click on the view (the extra, when given, is reported with it). */
    public void trackView(View view, String extra) {
        EventBatcher eventBatcher = batcher;
        if (eventBatcher == null || view == null) {
            return;
        }
        TrackEvent event = new TrackEvent(TrackEvent.TYPE_VIEW_CLICK);
        event.setViewPath(ViewPathBuilder.buildViewPath(view));
        event.setExtra(extra);
        eventBatcher.attachParent(event);
        eventBatcher.track(event);
    }

    /** The activity came on screen (enter) or left it. */
    public void trackPage(Activity activity, boolean enter) {
        EventBatcher eventBatcher = batcher;
        if (eventBatcher == null || activity == null) {
            return;
        }
        TrackEvent event = new TrackEvent(enter ? TrackEvent.TYPE_ACTIVITY_ENTER : TrackEvent.TYPE_ACTIVITY_LEAVE);
        event.setActivityName(activity.getClass().getName());
        if (enter) {
            eventBatcher.pushActivityEvent(event);
        } else {
            eventBatcher.popActivityEvent(event);
        }
        eventBatcher.track(event);
    }

    /** The fragment came on screen (enter) or left it. */
    public void trackFragment(Fragment fragment, boolean enter) {
        EventBatcher eventBatcher = batcher;
        if (eventBatcher == null || fragment == null) {
            return;
        }
        TrackEvent event = new TrackEvent(enter ? TrackEvent.TYPE_FRAGMENT_ENTER : TrackEvent.TYPE_FRAGMENT_LEAVE);
        event.setFragmentName(fragment.getClass().getName());
        if (fragment.getActivity() != null) {
            event.setActivityName(fragment.getActivity().getClass().getName());
        }
        if (enter) {
            eventBatcher.pushFragmentEvent(event);
        } else {
            eventBatcher.popFragmentEvent(event);
        }
        eventBatcher.track(event);
    }

    public void onForeground() {
        EventBatcher eventBatcher = batcher;
        if (eventBatcher != null) {
            eventBatcher.track(new TrackEvent(TrackEvent.TYPE_FOREGROUND));
        }
    }

    public void onBackground() {
        EventBatcher eventBatcher = batcher;
        if (eventBatcher != null) {
            eventBatcher.track(new TrackEvent(TrackEvent.TYPE_BACKGROUND));
        }
    }
}
