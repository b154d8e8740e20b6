package com.garvato.business.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    private volatile static LocationHelper instance;
    private LocationClient locationClient = null;
    private Object lock = new Object();

    private LocationClientOption locationOption;

    /**
     * Filled by locationFlowable subscribers and emptied by LocationCallback after the next fix.
     */
    final List<MaybeEmitter<BDLocation>> pendingEmitters = new ArrayList<>();

    private BDAbstractLocationListener callback = new LocationCallback(this);

    /**
     * Each subscription only registers its emitter; the value arrives when the callback fires.
     */
    private Maybe<BDLocation> locationFlowable = Maybe.create(pendingEmitters::add);

    private LocationHelper() {
        initClient(CoreManager.getContext());
    }

    /**
     * The null check is not synchronized, so two threads calling this at the same time could each
     * build an instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Starts the client before handing out the source so that a fix will eventually reach the new
     * subscriber.
     */
    public Maybe<BDLocation> getLocation() {
        start();
        return locationFlowable;
    }

    public void start() {
        // start and stop share a lock so they cannot both act at once on locationClient.
        synchronized (lock) {
            if (locationClient != null && !locationClient.a()) {
                locationClient.b();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.a()) {
                locationClient.c();
            }
        }
    }


    private void initClient(Context context) {
        synchronized (lock) {
            // The client is built once; later calls keep the same client and listener.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(createOption());
                locationClient.a(callback);
            }
        }
    }

    /**
     * The option is cached, so later changes to its settings only take effect if it is applied to
     * the client again.
     */
    public LocationClientOption createOption() {
        if (null == locationOption) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.a("bd09ll");
            // Passes 3000, plausibly the scan interval in milliseconds.
            locationOption.a(3000);
            locationOption.c(true);
            locationOption.e(true);
            locationOption.h(false);
            locationOption.g(false);
            locationOption.b(true);
            locationOption.e(true);
            locationOption.f(true);
            locationOption.a(false);
            locationOption.i(true);
            locationOption.d(false);
        }
        return locationOption;
    }
}
