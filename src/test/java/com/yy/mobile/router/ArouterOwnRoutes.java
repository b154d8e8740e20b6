package com.yy.mobile.router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * On a device ARouter's start scans the app's dex files and finds the route tables its own jar
 * ships (the Autowired service that fills @Autowired fields); the JVM host has no dex to scan.
 * This registers those two tables as the scan would.
 */
public final class ArouterOwnRoutes {
    private ArouterOwnRoutes() {
    }

    public static void register() throws Exception {
        Router.getInstance();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
    }
}
