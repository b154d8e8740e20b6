package com.yy.mobile.ui.widget.datetimepicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TimePicker;

/**
 * The dial of TimePickerDialog: holds the hour and minute being picked.
 */
public class RadialPickerLayout extends FrameLayout {
    private final TimePicker mTimePicker;

    public RadialPickerLayout(Context context) {
        super(context);
        mTimePicker = new TimePicker(context);
        addView(mTimePicker);
    }

    TimePicker getTimePicker() {
        return mTimePicker;
    }

    public int getHours() {
        return mTimePicker.getHour();
    }

    public int getMinutes() {
        return mTimePicker.getMinute();
    }
}
