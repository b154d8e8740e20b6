/*
 * Turns a list of requested permission names into hint entries (icon, label, explanation) and
 * shows them in a permission dialog whose confirm button opens the system settings.
 * getPermissionTips builds the list that showPermissionTipDialog expects, and the dialog only
 * appears when the context resolves to a BaseActivity.
 */
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.permission.setting.SettingUtil;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.PermissionHintInfo;
import com.yy.mobile.util.AppHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class ResStringUtils {

    /**
     * Storage is matched by either the read or the write permission, so asking for both still
     * gives one storage entry. Entries come out storage first, then microphone. Other permissions
     * are ignored, so the result may be empty.
     */
    public static List<PermissionHintInfo> getPermissionTips(Context context, List<String> permissions){
        List<PermissionHintInfo> infos = new ArrayList<>();
        if(permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            infos.add(new PermissionHintInfo(R.drawable.ic_permission_storage, "储存权限", context.getString(R.string.str_sd_manager_fail)));
        }
        if(permissions.contains(Manifest.permission.RECORD_AUDIO)){
            infos.add(new PermissionHintInfo(R.drawable.ic_permission_mic, "录音权限", context.getString(R.string.str_record_manager_fail)));
        }
        return infos;
    }

    public static void showPermissionTipDialog(final Context context, List<PermissionHintInfo> infos) {
        // Contexts that do not resolve to a BaseActivity make the method return without showing
        // anything.
        Activity activity = AppHelperUtils.findActivity(context);
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity != null) {
                baseActivity.getDialogManager().showPermissionTipDialog(infos, false, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        SettingUtil.go2Setting(context);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, context.getString(R.string.str_permission_dialog_title));
                // Both flags are set on the dialog just opened through the same manager, so the
                // user must press a button to leave it.
                baseActivity.getDialogManager().getDialog().setCanceledOnTouchOutside(false);
                baseActivity.getDialogManager().getDialog().setCancelable(false);
            }
        }
    }

}
