package com.yy.udbauth.ui.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.udbauth.ui.activity.UdbAuthActivity;

/**
 * Opens a fragment page in UdbAuthWrapActivity: the fragment class goes in EXTRA_FRAGMENT_CLASS and
 * the given arguments as the intent's extras.
 */
public class FragmentLauncher {
    private static final String WRAP_ACTIVITY = "com.yy.udbauth.ui.activity.UdbAuthWrapActivity";

    private static Intent intentFor(Activity activity, Class<?> fragmentClass, Bundle args) {
        // Named by string: this package builds before the UI that holds UdbAuthWrapActivity.
        Intent intent = new Intent().setClassName(activity, WRAP_ACTIVITY);
        intent.putExtra(UdbAuthActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        if (args != null) {
            intent.putExtras(args);
        }
        return intent;
    }

    public static void start(Activity activity, Class<?> fragmentClass) {
        start(activity, fragmentClass, null);
    }

    public static void start(Activity activity, Class<?> fragmentClass, Bundle args) {
        activity.startActivity(intentFor(activity, fragmentClass, args));
    }

    public static void startForResult(Activity activity, Class<?> fragmentClass, int requestCode, Bundle args) {
        activity.startActivityForResult(intentFor(activity, fragmentClass, args), requestCode);
    }
}
