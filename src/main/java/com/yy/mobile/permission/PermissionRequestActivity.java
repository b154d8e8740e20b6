/*
 * Runs one runtime permission request inside its own activity and reports the outcome to a single
 * static IPermission callback. permissionRequest stores the callback and starts the activity with
 * the request packed into intent extras. initData reads those extras in onCreate or onNewIntent
 * and then either shows a description dialog first or asks the system directly. The dialog's
 * confirm path leads to requestPermission, and its cancel path reports permissionCanceled. Each
 * path that reports an outcome also clears the static callback and finishes the activity.
 */
package com.yy.mobile.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.framework.R;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.PermissionUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 权限申请Activity
 * 支持弹出权限申请说明弹窗
 */
public class PermissionRequestActivity extends Activity {

    public static final String TAG = "PermissionRequestActivity";

    public static final String INTENT_PERMISSION_REQUEST = "com.almefen.zhuiyin.intent.action.permission";
    private static final String PERMISSION_KEY = "permission_key";
    private static final String REQUEST_CODE = "request_code";
    private static final String SHOW_DIALOG = "show_dialog";
    private static final String DIALOG_CONTENT = "dialog_content";
    /**
     * Static so it carries over from the caller into the new activity instance. A later
     * permissionRequest overwrites it, and each reporting path sets it to null after notifying.
     */
    private static IPermission permissionListener;

    private Dialog mPermissionDialog;

    private String[] permissions;
    private int requestCode;
    private boolean showDialog = false;
    private String[] dialogContents;

    /**
     * Starts the activity from the application context taken from BasicConfig, which is why
     * FLAG_ACTIVITY_NEW_TASK is added. The listener is stored before the start, so it is already
     * set when initData runs.
     */
    public static void permissionRequest(String[] permissions, String[] dialogContent, boolean showDesc, int requestCode,
                                         IPermission listener) {
        permissionListener = listener;
        Intent intent = new Intent(INTENT_PERMISSION_REQUEST);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle args = new Bundle();
        args.putStringArray(PERMISSION_KEY, permissions);
        args.putStringArray(DIALOG_CONTENT, dialogContent);
        args.putInt(REQUEST_CODE, requestCode);
        args.putBoolean(SHOW_DIALOG, showDesc);
        intent.putExtras(args);
        Context appContext = BasicConfig.getInstance().getAppContext();
        appContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_permission_activity);
        if (getIntent() != null) {
            initData(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives the intent again; the new extras replace the
        // fields and restart the flow.
        initData(intent);
    }

    /**
     * With no extras, the previous field values stay and the flow reruns with them. A missing or
     * empty permission list finishes the activity at once without calling the listener.
     */
    private void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            permissions = bundle.getStringArray(PERMISSION_KEY);
            requestCode = bundle.getInt(REQUEST_CODE, 0);
            showDialog = bundle.getBoolean(SHOW_DIALOG, false);
            dialogContents = bundle.getStringArray(DIALOG_CONTENT);
        }
        if (permissions != null && permissions.length > 0) {
            // showPermissionDialog reads indexes 0 to 3 of dialogContents, so four entries are
            // needed whenever showDialog is true.
            if (showDialog) { // if show description dialog, description info cannot be empty.
                showPermissionDialog(permissions, dialogContents);
            } else {
                requestPermission(permissions); // request directly
            }
        } else {
            finish();
        }
    }

    private void requestPermission(String[] permissions) {
        MLog.info(TAG, "request permission, permission list: %s", Arrays.toString(permissions));
        // If everything is already granted, the system is not asked and the callback gets
        // permissionGranted immediately. Otherwise the answer arrives in
        // onRequestPermissionsResult under the stored requestCode.
        if (PermissionUtils.hasSelfPermissions(this, permissions)) {
            if (permissionListener != null) {
                permissionListener.permissionGranted();
                permissionListener = null;
            }
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * permissionDialogInfos: permission dialog info in index order, size = 4.
     * desc:        index = 0: permission dialog message
     * shortDesc:   index = 1: permission description tips
     * cancelBtn:   index = 2: cancel btn
     * okBtn:       index = 3: ok btn
     */
    private void showPermissionDialog(final String[] permissions, String[] permissionDialogInfos) {
        // Permissions that are already granted skip the dialog and go through requestPermission,
        // which reports success right away.
        if (!PermissionUtils.hasSelfPermissions(this, permissions)) {
            // getDialog must run first, because showPermissionDescDialog uses mPermissionDialog
            // directly and never creates it.
            getDialog();
            // Index 3 becomes the OK text and index 2 the cancel text. For example, {"Need
            // camera", "For scanning", "No", "Yes"} gives the message "Need camera", the tips "For
            // scanning", an OK button reading "Yes" and a cancel button reading "No".
            showPermissionDescDialog(
                    permissionDialogInfos[0],
                    permissionDialogInfos[1],
                    permissionDialogInfos[3],
                    permissionDialogInfos[2],
                    new OkCancelListener() {
                        @Override
                        public void onOk() {
                            // OkClickListener has already dismissed the dialog, so the system
                            // prompt appears without it behind.
                            requestPermission(permissions);
                        }

                        @Override
                        public void onCancel() {
                            // Reached from the cancel button or from cancelling the dialog with
                            // back or an outside touch; every requested permission is reported as
                            // cancelled.
                            dismissDialog();
                            if (permissionListener != null) {
                                permissionListener.permissionCanceled(requestCode, Arrays.asList(permissions));
                                permissionListener = null;
                            }
                            finish();
                        }
                    });
        } else {
            requestPermission(permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MLog.info(TAG, "onRequestPermissionResult grantResults: ", Arrays.toString(grantResults));
        // When all are granted, the callback gets permissionGranted. Otherwise the denied ones go
        // to permissionNeverShow if PermissionUtils says no rationale should be shown for them,
        // and to permissionCanceled if it says one should.
        if (PermissionUtils.verifyPermissions(permissions, grantResults)) {
            if (permissionListener != null) {
                permissionListener.permissionGranted();
            }
        } else {
            // Denied results are matched to names by position, which needs both arrays to have the
            // same length; when they differ, the method returns here.
            if (permissions.length != grantResults.length) {
                return;
            }
            // Uses the permissions field read from the intent rather than the callback's array,
            // pairing each entry with grantResults by index.
            List<String> failedPermissions = getFailedPermissions(grantResults);
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, failedPermissions)) {
                if (permissionListener != null) {
                    permissionListener.permissionNeverShow(requestCode, failedPermissions);
                }
            } else {
                if (permissionListener != null) {
                    permissionListener.permissionCanceled(requestCode, failedPermissions);
                }
            }
        }
        // Reached on every path that passes the length check, so the callback is cleared and the
        // activity closes.
        permissionListener = null;
        finish();
    }

    private List<String> getFailedPermissions(final int[] grantResults) {
        return PermissionUtils.getFailedPermissions(this, permissions, grantResults);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations makes the activity close without a visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Links the dialog's buttons to the request flow: onOk continues to the system request, and
     * onCancel reports the cancellation.
     */
    interface OkCancelListener {
        void onOk();

        void onCancel();
    }

    public void showPermissionDescDialog(String dialogTitle, String dialogMessageTips, String okButtonText, String cancelButtonText,
                                         final OkCancelListener cancelListener) {
        // A finishing or destroyed activity cannot show a window, so the dialog is skipped and no
        // listener is called.
        if (!checkActivityValid()) {
            MLog.info(this, "showPermissionDescDialog ActivityInvalid....");
            return;
        }
        mPermissionDialog.setCancelable(true);
        mPermissionDialog.setCanceledOnTouchOutside(true);
        // A back press or an outside touch cancels the dialog and takes the same path as the
        // cancel button. A plain dismiss, as the button listeners use, does not fire this
        // listener.
        mPermissionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelListener.onCancel();
            }
        });
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when first shown and would otherwise replace this one.
        mPermissionDialog.show();
        final Window window = mPermissionDialog.getWindow();
        if (window == null) return;
        window.setContentView(R.layout.layout_permisison_desc_dialog);
        TextView messageView = window.findViewById(R.id.message);
        TextView messageTips = window.findViewById(R.id.message_tips);
        messageView.setText(dialogTitle);
        // An empty tips string hides the tips view instead of leaving a blank line.
        if (TextUtils.isEmpty(dialogMessageTips)) {
            messageTips.setVisibility(View.GONE);
        } else {
            messageTips.setText(dialogMessageTips);
        }
        TextView btnOk = window.findViewById(R.id.btn_ok);
        btnOk.setText(okButtonText);
        btnOk.setOnClickListener(new OkClickListener(this, cancelListener));
        TextView btnCancel = window.findViewById(R.id.btn_cancel);
        btnCancel.setText(cancelButtonText);
        btnCancel.setOnClickListener(new CancelClickListener(this, cancelListener));
    }

    /**
     * Creates the dialog lazily once per activity and reuses it on later calls.
     */
    public Dialog getDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this, R.style.PermissionDialogStyle).create();
        }
        return mPermissionDialog;
    }

    /**
     * isDestroyed needs API 17, hence the annotation. Returns true only when the activity is
     * neither finishing nor destroyed.
     */
    @TargetApi(17)
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        }
        if (!isDestroyed()) {
            return true;
        }
        return false;
    }

    public void dismissDialog() {
        // Dismisses only a dialog that is showing on a live activity, so when the click listener
        // and onCancel both call it, the calls after the first do nothing.
        if (checkActivityValid() && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
