package com.tencent.wxop.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Names the current network (its type name, such as WIFI or MOBILE). */
public class NetworkProvider {
    private static volatile NetworkProvider instance;
    private final Context context;

    private NetworkProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NetworkProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkProvider.class) {
                if (instance == null) {
                    instance = new NetworkProvider(context);
                }
            }
        }
        return instance;
    }

    public String getNetworkName() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null ? info.getTypeName() : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
