package com.yy.udbauth.ui.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.udbauth.ui.activity.UdbAuthActivity;

/** Opens an account screen showing the given fragment, with its arguments. */
public class ActivityLauncher {
    public static Intent intentFor(Activity activity, Class<?> fragmentClass, Bundle args) {
        Intent intent = new Intent(activity, UdbAuthActivity.class);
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
