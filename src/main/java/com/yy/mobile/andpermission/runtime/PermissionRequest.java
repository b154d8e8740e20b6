package com.yy.mobile.andpermission.runtime;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.yy.mobile.andpermission.Action;
import com.yy.mobile.andpermission.Rationale;
import com.yy.mobile.andpermission.RequestExecutor;
import com.yy.mobile.permission.IPermission;
import com.yy.mobile.permission.PermissionRequestActivity;
import com.yy.mobile.util.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One request for runtime permissions: the permissions held already go straight to onGranted;
 * otherwise the rationale (if set, and if the system would explain a permission) is shown
 * first, then the system asks through PermissionRequestActivity. A refusal goes to onDenied with
 * the refused permissions.
 */
public class PermissionRequest {

    private final Context context;
    private String[] permissions = new String[0];
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        final List<String> all = Arrays.asList(permissions);
        if (PermissionUtils.hasSelfPermissions(context, permissions)) {
            callGranted(all);
            return;
        }
        List<String> toExplain = new ArrayList<>();
        if (context instanceof Activity) {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    toExplain.add(permission);
                }
            }
        }
        if (rationale != null && !toExplain.isEmpty()) {
            rationale.showRationale(context, toExplain, new RequestExecutor() {
                @Override
                public void execute() {
                    request(all);
                }

                @Override
                public void cancel() {
                    callDenied(all);
                }
            });
        } else {
            request(all);
        }
    }

    private void request(final List<String> all) {
        PermissionRequestActivity.permissionRequest(permissions, null, false, 0, new IPermission() {
            @Override
            public void permissionGranted() {
                callGranted(all);
            }

            @Override
            public void permissionCanceled(int requestCode, List<String> cancelList) {
                callDenied(cancelList);
            }

            @Override
            public void permissionNeverShow(int requestCode, List<String> denyList) {
                callDenied(denyList);
            }
        });
    }

    private void callGranted(List<String> list) {
        if (granted != null) {
            granted.onAction(list);
        }
    }

    private void callDenied(List<String> list) {
        if (denied != null) {
            denied.onAction(list);
        }
    }
}
