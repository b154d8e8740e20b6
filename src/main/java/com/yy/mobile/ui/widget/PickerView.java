package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel that picks one of a list of texts. */
public class PickerView extends NumberPicker {
    private final List<String> mData = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the texts with the one at selectIndex picked. */
    public void setData(List<String> data, int selectIndex) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        if (!mData.isEmpty()) {
            setDisplayedValues(mData.toArray(new String[0]));
            setValue(Math.min(Math.max(selectIndex, 0), mData.size() - 1));
        }
        setWrapSelectorWheel(false);
    }

    /** The picked text; null when there is no data. */
    public String getSelectData() {
        return mData.isEmpty() ? null : mData.get(getValue());
    }
}
