/*
 * A menu dialog that shows one clickable text row per ListMenuItem, stacked in a root layout and
 * centred at four fifths of the screen width. Each row gets a MenuItemClickListener that runs the
 * item's callback and closes the menu. Each row's background level marks its position in the list.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lib_zxing.R;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.channel.ListMenuItem;

import java.util.List;

public class ListViewMenu extends Dialog {

    public ListViewMenu(Context context, List<ListMenuItem> data) {
        super(context, R.style.Dialog_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = (ViewGroup) View.inflate(getContext(), com.almefen.zhuiyin.R.layout.layout_list_view_menu_dialog, null);
        setContentView(mRootView);
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0.8 of the screen width, truncated: 1080 gives 864.
        p.width = (int) (ResolutionUtils.getScreenWidth(context) * 0.8);
        win.setGravity(Gravity.CENTER);
        win.setAttributes(p);
        // Null or empty data gives a menu with no rows.
        int count = data == null ? 0 : data.size();
        if (count > 0) {
            for (int i = 0; i < count; i ++) {
                // Inflated against the root to get layout params but not attached. Adding at the
                // end keeps the list order.
                TextView tv = (TextView) inflater.inflate(com.almefen.zhuiyin.R.layout.layout_list_view_menu_item, mRootView, false);
                ListMenuItem item = data.get(i);
                tv.setText(item.mTitle);
                tv.setOnClickListener(new MenuItemClickListener(this, item));
                // Levels follow position. With three items the rows get 0, 2 and 3, and a single
                // item gets 1.
                if (count > 1) {
                    if (i == 0) {
                        tv.getBackground().setLevel(0);
                    } else if ( i == count - 1) {
                        tv.getBackground().setLevel(3);
                    } else {
                        tv.getBackground().setLevel(2);
                    }
                } else {
                    tv.getBackground().setLevel(1);
                }
                mRootView.addView(tv, mRootView.getChildCount());
            }
        }
    }

    private ViewGroup mRootView;

}
