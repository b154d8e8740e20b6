/*
 * Handles the OK button of the king-seat dialog, reading the field at click time. Empty input
 * shows a toast and leaves the dialog open. Otherwise the value is parsed, the keyboard hidden,
 * the manager's current mDialog dismissed and the number passed to onSelectAmountClick. It relies
 * on mDialog being the dialog that owns this button.
 */
package com.yy.mobile.ui.gift;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

class KingSeatOkClickListener implements View.OnClickListener {
    final GiftBarDialogManager manager;
    final EditText etInput;

    KingSeatOkClickListener(GiftBarDialogManager manager, EditText etInput) {
        this.manager = manager;
        this.etInput = etInput;
    }

    @Override
    public void onClick(android.view.View view) {
        String input = etInput.getText().toString();
        if (manager.mGiftBarListener != null) {
            if (FP.empty(input)) {
                com.yy.mobile.ui.toast.Toast.makeText(manager.mContext, "礼物数量不可为0", Toast.LENGTH_SHORT).show();
            } else {
                // Unlike the simple dialog, there is no 1..99999 range check here.
                int number = StringUtils.safeParseInt(input);
                ImeUtil.hideIME(manager.mContext, manager.mDialog.getCurrentFocus());
                manager.mDialog.dismiss();
                manager.mGiftBarListener.onSelectAmountClick(number);
            }
        } else {
            MLog.info("GiftBarDialogManager", "mGiftBarListener is null");
        }
    }
}
