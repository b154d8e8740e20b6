package com.yy.mobile.ui.im;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirmation the chat screens show before clearing a whole conversation: one "clear" button
 * that runs the caller's action, and a cancel button that only closes the popup.
 */
public class ClearMsgConfirmUtil {

    public static void showClearMsgConfirmDialog(Context context, DialogManager dialogManager, ButtonItem.OnClickListener onConfirm) {
        List<ButtonItem> buttons = new ArrayList<>();
        buttons.add(new ButtonItem(context.getString(R.string.str_my_message_clear_confirm_clear), onConfirm));
        dialogManager.showCommonPopupDialog(null, buttons, context.getString(R.string.str_my_message_cancel));
    }
}
