package satellite.yy.com.lifecycle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import satellite.yy.com.Satellite;

/** Reports fragments coming on screen (resumed) and leaving it (paused). */
public class SatelliteFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        if (f instanceof TrackingOptOut && ((TrackingOptOut) f).isOptedOut()) {
            return;
        }
        Satellite.INSTANCE.trackFragment(f, true);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Satellite.INSTANCE.trackFragment(f, false);
    }
}
