/*
 * Holds one row of a user's game-nick list as observable fields for data binding. The constructor
 * copies its arguments into those fields and derives descStr from type.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import android.text.Html;
import android.text.SpannableString;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class GameNickItemViewModel extends BaseObservable {

    public final ObservableInt type = new ObservableInt();
    public final ObservableField<String> icon = new ObservableField();
    public final ObservableField<String> text = new ObservableField();
    public final ObservableField<SpannableString> descStr = new ObservableField();
    public final ObservableField<String> action = new ObservableField();
    public final ObservableField<String> name = new ObservableField();

    public GameNickItemViewModel(int type, String icon, String text, String desc, String action, String name) {
        this.icon.set(icon);
        this.text.set(text);
        this.type.set(type);
        this.action.set(action);
        this.name.set(name);
        // Type 1 always gets the same fixed coloured HTML hint, and type 2 renders the caller's
        // desc as HTML. Any other type leaves descStr unset, so it stays null.
        switch (type) {
            case 1: {
                // copy to clipboard
                descStr.set(new SpannableString(Html.fromHtml("<font color=\"#F5A623\">去游戏中加Ta</font>")));
                break;
            }
            case 2: {
                // redirect page
                descStr.set(new SpannableString(Html.fromHtml(desc)));
                break;
            }
        }
    }

    /**
     * 选项点击监听
     */
    public interface OnGameNickItemClickListener {
        /**
         * 选项点击事件
         *
         * @param type    1 copy to clipboard 2 redirect page
         * @param text
         * @param webUrl
         */
        void onItemClick(int type, String text, String webUrl);
    }
}
