package com.yy.mobile.ui.gift;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The drop-down list under a field of the charge dialog (amount, pay channel): one text row per
 * option, the current one highlighted. Tapping a row hands its option to the listener and closes
 * the list.
 */
public class ChargeTextPopupWindow<T> extends PopupWindow {
    private static final int ROW_PADDING_PX = 24;

    private final View mAnchor;
    private final LinearLayout mContent;

    public static class Model<T> {
        public final String title;
        public final T value;

        public Model(String title, T value) {
            this.title = title;
            this.value = value;
        }
    }

    public interface OnClickItemListener<T> {
        void onClick(Model<T> model);
    }

    public ChargeTextPopupWindow(View anchor) {
        super(anchor.getContext());
        mAnchor = anchor;
        mContent = new LinearLayout(anchor.getContext());
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show(OnClickItemListener<T> listener, List<Model<T>> models, int selectedPos) {
        mContent.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final Model<T> model = models.get(i);
            TextView row = new TextView(mAnchor.getContext());
            row.setText(model.title);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(ROW_PADDING_PX, ROW_PADDING_PX, ROW_PADDING_PX, ROW_PADDING_PX);
            row.setTextColor(i == selectedPos ? Color.parseColor("#FF8A00") : Color.parseColor("#1D1D1D"));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(model);
                }
            });
            mContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setWidth(Math.max(mAnchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        showAsDropDown(mAnchor);
    }
}
