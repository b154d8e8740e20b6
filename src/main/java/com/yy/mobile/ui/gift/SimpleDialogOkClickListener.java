/*
 * Handles the OK button of the simple amount dialog, repeating the Done-key rules from
 * GiftBarDialogManager. Empty or out-of-range input goes to onInputAmount and the dialog stays
 * open. A value from 1 to 99999 hides the keyboard, dismisses the manager's mDialog and is
 * reported through onSelectAmountClick.
 */
package com.yy.mobile.ui.gift;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

class SimpleDialogOkClickListener implements View.OnClickListener {
    final GiftBarDialogManager manager;
    final EditText etInput;

    SimpleDialogOkClickListener(GiftBarDialogManager manager, EditText etInput) {
        this.manager = manager;
        this.etInput = etInput;
    }

    @Override
    public void onClick(android.view.View view) {
        String input = etInput.getText().toString();
        if (manager.mGiftBarListener != null) {
            if (FP.empty(input)) {
                manager.mGiftBarListener.onInputAmount(input);
            } else {
                int number = StringUtils.safeParseInt(input);
                // Example: "250" closes the dialog and reports 250, while "0" is handed back
                // unchanged to onInputAmount.
                if (number > 0 && number <= 99999) {
                    ImeUtil.hideIME(manager.mContext, manager.mDialog.getCurrentFocus());
                    manager.mDialog.dismiss();
                    manager.mGiftBarListener.onSelectAmountClick(number);
                } else {
                    manager.mGiftBarListener.onInputAmount(input);
                }
            }
        } else {
            MLog.info("GiftBarDialogManager", "mGiftBarListener is null");
        }
    }
}
