/*
 * Shows a dialog listing numbered text entries, with an OK button that closes it. The constructor
 * sizes the window, sets the layout, fills the container with one inflated row per non-empty
 * string, and wires the button to a DismissClickListener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;

import java.util.List;

public class GirlReceptionDialog extends Dialog {

    public GirlReceptionDialog(@NonNull Context context, List<String> contents) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is 75% of screen width, e.g. 810 px on a 1080 px screen.
        lp.width = (int) (ResolutionUtils.getScreenWidth(context) * 0.75);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.layout_girl_reception_dialog);

        ViewGroup llContainer = (ViewGroup) findViewById(com.ixnofen.R.id.container);

        int size = FP.size(contents);
        if (size > 0) {
            // index counts only the rows actually shown, so empty strings leave no gap: ["a", "",
            // "b"] yields "1." a and "2." b.
            int index = 1;
            for (int i = 0; i < size; i++) {
                String content = contents.get(i);
                if (!FP.empty(content)) {
                    // Inflating against llContainer with attachToRoot false gives the row the
                    // container's layout params without attaching it; addView then appends it at
                    // the end.
                    View contentView = inflater.inflate(R.layout.item_girl_reception, llContainer, false);
                    TextView tvIndex = contentView.findViewById(R.id.tv_index);
                    TextView tvText = contentView.findViewById(com.lib_zxing.R.id.tv_text);
                    tvIndex.setText(index + ".");
                    tvText.setText(content);
                    index++;
                    llContainer.addView(contentView, llContainer.getChildCount());
                }
            }
        }

        window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Holds the dialog it was given and only dismisses it; no other action runs on OK.
     */
    class DismissClickListener implements View.OnClickListener {
        final GirlReceptionDialog dialog;

        DismissClickListener(GirlReceptionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

}
