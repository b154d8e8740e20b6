/*
 * Base for tasks that show a one-button OK dialog when run, with getReason as the message and
 * onConfirmTask as the follow-up. setDialogManager can swap the manager before run, as is done for
 * queued tasks.
 */
package com.yy.mobile.ui.app.task;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;

public abstract class RespDialogTask implements Runnable {
    private DialogManager dialogManager;

    public RespDialogTask(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    protected abstract String getReason();

    protected abstract void onConfirmTask();

    /**
     * Dismisses any current dialog and disables cancel-on-outside-tap so the user must press OK.
     * Pressing OK re-enables it, then runs onConfirmTask. Without a manager the task only logs.
     */
    private void showDialog() {
        if (dialogManager != null) {
            dialogManager.dismissDialog();
            dialogManager.setCanceledOnClickOutside(false);
            dialogManager.showOkDialog(getReason(), new DialogManager.OkDialogListener() {
                @Override
                public void onOk() {
                    dialogManager.setCanceledOnClickOutside(true);
                    onConfirmTask();
                }
            });
        } else {
            MLog.error(this, "dialogManager is null when show dialog");
        }
    }

    @Override
    public void run() {
        showDialog();
    }

    public void setDialogManager(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }
}
