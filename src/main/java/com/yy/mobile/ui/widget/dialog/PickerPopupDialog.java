/*
 * Shows a bottom-anchored dialog holding a picker over a list of strings and reports the chosen
 * string when OK is tapped. The constructor does all the work: it shows the dialog, inflates and
 * attaches the layout, picks the starting row, and wires the OK button. On OK the dialog dismisses
 * itself first, then passes the picker's current selection to the listener. If FP reports the list
 * empty, the constructor returns before loading data or wiring OK, so the dialog stays visible but
 * its button does nothing.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib_zxing.R;
import com.yy.mobile.ui.widget.PickerView;
import com.yy.mobile.util.FP;

import java.util.List;

public class PickerPopupDialog extends Dialog {

    PickerListener pickerListener;
    private ViewGroup mRootView;
    PickerView pickerView;
    private TextView btnOk;



    public PickerPopupDialog(@NonNull Context context, List<String> list, String selectStr,
            PickerListener listener) {
        super(context, R.style.Dialog_Fullscreen);
        // The dialog becomes visible here, before any content view is set, so callers must not
        // call show() again.
        show();
        mRootView = (ViewGroup) View.inflate(getContext(), com.almefen.zhuiyin.R.layout.layout_picker_select, null);
        pickerView = mRootView.findViewById(com.almefen.zhuiyin.R.id.pv_select);
        btnOk = mRootView.findViewById(R.id.btn_ok);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(mRootView);

        pickerListener = listener;

        if( FP.empty(list)){
            return;
        }

        // The default is the middle row, for example 5 items gives index 2 and 4 items also gives
        // 2; it is used only when nothing equals selectStr.
        int selectIndex = list.size() / 2;

        // The first equal entry wins, so with duplicates the earliest one is preselected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(selectStr)) {
                selectIndex = i;
                break;
            }
        }

        pickerView.setData(list, selectIndex);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (pickerListener != null) {
                    pickerListener.getSelectData(pickerView.getSelectData());
                }
            }
        });
    }

    public interface PickerListener {

        void getSelectData(String str);
    }

}
