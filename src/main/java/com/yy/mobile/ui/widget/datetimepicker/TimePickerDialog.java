package com.yy.mobile.ui.widget.datetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A time picker shown as a dialog fragment; the time picked is handed to the listener. With
 * close-on-single-tap-minute set, picking a minute sets the time and closes the dialog at once.
 */
public class TimePickerDialog extends DialogFragment {
    private static final String KEY_HOUR = "hour_of_day";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_24HOUR = "is_24_hour_view";
    private static final String KEY_CLOSE_ON_SINGLE_TAP_MINUTE = "close_on_single_tap_minute";

    private OnTimeSetListener mCallback;
    private int mInitialHourOfDay;
    private int mInitialMinute;
    private boolean mIs24HourMode;
    private boolean mCloseOnSingleTapMinute;

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
                                               boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mCallback = callback;
        dialog.mInitialHourOfDay = hourOfDay;
        dialog.mInitialMinute = minute;
        dialog.mIs24HourMode = is24HourMode;
        return dialog;
    }

    public void setCloseOnSingleTapMinute(boolean closeOnSingleTapMinute) {
        mCloseOnSingleTapMinute = closeOnSingleTapMinute;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mInitialHourOfDay = savedInstanceState.getInt(KEY_HOUR);
            mInitialMinute = savedInstanceState.getInt(KEY_MINUTE);
            mIs24HourMode = savedInstanceState.getBoolean(KEY_24HOUR);
            mCloseOnSingleTapMinute = savedInstanceState.getBoolean(KEY_CLOSE_ON_SINGLE_TAP_MINUTE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HOUR, mInitialHourOfDay);
        outState.putInt(KEY_MINUTE, mInitialMinute);
        outState.putBoolean(KEY_24HOUR, mIs24HourMode);
        outState.putBoolean(KEY_CLOSE_ON_SINGLE_TAP_MINUTE, mCloseOnSingleTapMinute);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout layout = new RadialPickerLayout(requireContext());
        TimePicker picker = layout.getTimePicker();
        picker.setIs24HourView(mIs24HourMode);
        picker.setHour(mInitialHourOfDay);
        picker.setMinute(mInitialMinute);
        picker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (mCloseOnSingleTapMinute && minute != mInitialMinute) {
                onTimeSet(layout);
                dismiss();
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onTimeSet(layout))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void onTimeSet(RadialPickerLayout layout) {
        if (mCallback != null) {
            mCallback.onTimeSet(layout, layout.getHours(), layout.getMinutes());
        }
    }
}
