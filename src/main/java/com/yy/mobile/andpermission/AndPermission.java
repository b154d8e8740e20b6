package com.yy.mobile.andpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yy.mobile.andpermission.runtime.PermissionRequest;
import com.yy.mobile.util.AppHelperUtils;

import java.util.List;

/**
 * Entry to runtime permission requests: AndPermission.with(activity).runtime().permission(...)
 * ... .start().
 */
public final class AndPermission {

    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public static AndPermission with(Fragment fragment) {
        return new AndPermission(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    /** A new request for runtime permissions. */
    public PermissionRequest runtime() {
        return new PermissionRequest(context);
    }

    /**
     * Whether a refused permission was refused for good: the system would not ask again and will
     * not explain it, so only the app's settings page can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        Activity activity = AppHelperUtils.findActivity(context);
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
