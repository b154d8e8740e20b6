/*
 * Observable state for a simple text row: a main label, an optional second text, a click callback
 * and a top-margin flag, set through one of three constructors.
 */
package com.yy.mobile.ui.profile.user.item;

import androidx.databinding.ObservableField;

public class CharacterItemViewModel {

    public ObservableField<String> text = new ObservableField<>();
    public ObservableField<CharSequence> secondText = new ObservableField<>();
    public ObservableField<CharaterItemCallBack> callBack = new ObservableField<>();
    public ObservableField<Boolean> hadTopMargin = new ObservableField<>(true);

    /**
     * The row's layout invokes this on click; it takes no arguments, so any context must be
     * captured by the implementation.
     */
    public interface CharaterItemCallBack {
        void onClick();
    }

    /**
     * Delegates with an empty second text, so the row keeps the default top margin of true.
     */
    public CharacterItemViewModel(String text, CharaterItemCallBack charaterItemCallBack) {
        this(text, "", charaterItemCallBack);
    }

    /**
     * Unlike the other two constructors, this one leaves secondText unset (null). It is the only
     * one that can turn the top margin off.
     */
    public CharacterItemViewModel(String text, CharaterItemCallBack charaterItemCallBack, boolean hadTopMargin) {
        this.text.set(text);
        this.callBack.set(charaterItemCallBack);
        this.hadTopMargin.set(hadTopMargin);
    }

    public CharacterItemViewModel(String text, CharSequence secondText, CharaterItemCallBack charaterItemCallBack) {
        this.text.set(text);
        this.secondText.set(secondText);
        this.callBack.set(charaterItemCallBack);
        this.hadTopMargin.set(true);
    }


}
