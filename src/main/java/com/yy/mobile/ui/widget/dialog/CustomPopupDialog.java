/*
 * Builds a centered popup dialog, 85% of screen width on a transparent window, showing an optional
 * title line above a vertical stack of button rows. The constructor only stores the title and
 * list; onCreate builds all views, binding the container and message view before adding rows and
 * dividers. Rows with a click listener dismiss the dialog before forwarding the click; rows
 * without one become indented, left-aligned plain text.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;

import java.util.List;

public class CustomPopupDialog extends AlertDialog implements View.OnClickListener {

    private List<ButtonItem> mButtonItemList;
    private String title;

    private ViewGroup mContentView;

    private TextView mMessageTv;

    public CustomPopupDialog(Context context, String title, List<ButtonItem> btnItems) {
        super(context);
        mButtonItemList = btnItems;
        this.title = title;
    }

    /**
     * Works only after onCreate has bound mMessageTv.
     */
    private CustomPopupDialog setMessage(String msg) {
        mMessageTv.setVisibility(View.VISIBLE);
        mMessageTv.setText(msg);
        return this;
    }

    /**
     * Like addItem, needs mContentView, which is set only in onCreate.
     */
    public void addDivider() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_dialog_divider, mContentView, false);
        view.setVisibility(View.VISIBLE);
        mContentView.addView(view, mContentView.getChildCount());
    }

    public void addItem(ButtonItem item, int drawableLevel) {
        View itemView = LayoutInflater.from(getContext()).inflate(item.resourceID, mContentView, false);
        TextView tvText = (TextView) itemView.findViewById(com.lib_zxing.R.id.tv_text);
        tvText.setText(item.mText);
        if (item.textColor != 0) {
            tvText.setTextColor(item.textColor);
        }

        // The level picks the background variant: onCreate passes 0 for an untitled first row, 1
        // for middle rows and 2 for the last row.
        if (tvText.getBackground() != null) {
            tvText.getBackground().setLevel(drawableLevel);
        }

        if (item.mClickListener != null) {
            itemView.setOnClickListener(new ItemClickListener(CustomPopupDialog.this, item));
        } else {
            tvText.setTextColor(getContext().getResources().getColor(R.color.text_color_system));
            tvText.setGravity(Gravity.LEFT);
            tvText.setText("　　" + item.mText);
        }
        mContentView.addView(itemView, mContentView.getChildCount());
    }

    @Override
    public void onClick(View view) {
        // Item clicks are handled by each item's own listener.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (ResolutionUtils.getScreenWidth(getContext()) * 0.85);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.layout_custom_popup_dialog);

        mContentView = (ViewGroup) getWindow().findViewById(R.id.ll_more);
        mMessageTv = (TextView) getWindow().findViewById(R.id.tv_message);
        // A null or empty list shows nothing, not even the title, since the title is set only when
        // count > 0.
        int count = mButtonItemList == null ? 0 : mButtonItemList.size();
        if (count > 0){
            if (!TextUtils.isEmpty(title)){
                setMessage(title);
            }
            mContentView.setVisibility(View.VISIBLE);
            for (int index = 0; index < count; index++) {
                // Example: no title and 3 items gives row 0 level 0 with no divider, row 1 a
                // divider and level 1, row 2 a divider and level 2; with a title, row 0 also gets
                // a divider.
                if (index == 0 && TextUtils.isEmpty(title)){
                    addItem(mButtonItemList.get(0), 0);
                }else {
                    addDivider();
                    addItem(mButtonItemList.get(index), index == count - 1 ? 2 : 1);//1是中间的，2是最后底部的
                }

            }
        }
    }
}
