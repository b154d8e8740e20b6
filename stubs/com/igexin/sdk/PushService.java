// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: only what this project calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** GeTui's push service; here it does nothing. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
