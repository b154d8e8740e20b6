package com.yy.mobile.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Opens the system page where the user allows this app to draw over other apps (the mini voice
 * window), then tells the listener whether the permission is granted. onFail also comes when the
 * page cannot be opened.
 */
public class FloatActivity extends Activity {
    private static final int REQUEST_OVERLAY = 1001;
    private static PermissionListener sListener;

    public interface PermissionListener {
        void onSuccess();

        void onFail();
    }

    public static void request(Context context, PermissionListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, FloatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
        } catch (Exception e) {
            finishWith(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            finishWith(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this));
        }
    }

    private void finishWith(boolean granted) {
        PermissionListener listener = sListener;
        sListener = null;
        if (listener != null) {
            if (granted) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
        finish();
    }
}
