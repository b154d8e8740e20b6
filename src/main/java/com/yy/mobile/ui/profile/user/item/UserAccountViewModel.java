/*
 * Formats a diamond amount for display once, at construction, and forwards clicks to an optional
 * callback.
 */
package com.yy.mobile.ui.profile.user.item;

import androidx.databinding.ObservableField;

import java.util.Locale;

public class UserAccountViewModel {
    public final ObservableField<String> diamonds = new ObservableField<>("0");
    public UserAccountCallBack mCallBack;

    public UserAccountViewModel(long amount, UserAccountCallBack callBack) {
        this.mCallBack = callBack;
        // Below 10000 the raw number is shown; from 10000 up it is divided by 1000 and shown with
        // one decimal and a k suffix, e.g. 12345 gives 12.345 and so "12.3k", and 10000 gives
        // "10.0k".
        diamonds.set(amount < 10000 ? amount + "" : String.format(Locale.CHINA, "%.1fk", amount * 1.0 / 1000));
    }

    public void onClick() {
        // With a null callback a click does nothing.
        if (mCallBack != null) {
            mCallBack.onClick();
        }
    }

    public interface UserAccountCallBack {
        void onClick();
    }
}
