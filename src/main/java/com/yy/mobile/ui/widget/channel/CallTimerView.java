/*
 * Shows elapsed time as HH:MM:SS in a TextView, counting up from a starting offset given in
 * seconds. startTimer splits the offset into the hour, minute and second fields, then a
 * java.util.Timer runs MyTask every 1000 ms on the timer's own thread. Each tick advances the
 * fields, formats them in a shared StringBuffer and posts the text as a message to the handler,
 * which calls the listener and sets the text. stopTimer cancels the Timer and drops both the Timer
 * and the task, so a later startTimer creates new ones.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garvato.common.utils.WeakHandler;

import java.util.Timer;
import java.util.TimerTask;

public class CallTimerView extends TextView {

    private int hour;
    private int minute;
    private int second;

    private OnSecondListener mOnSecondListener;
    private boolean isRunning = false;
    private Timer timer;
    private MyTask myTask;
    private Handler handler = new WeakHandler(this, new WeakHandler.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mOnSecondListener != null) {
                        mOnSecondListener.onSecond();
                    }
                    String obj = (String) msg.obj;
                    setText(obj);
                    break;
                default:
                    break;
                }
            }
        });

    private StringBuffer stringBuffer = new StringBuffer();

    public long getHour() {

        return hour;
    }

    public long getSecond() {
        return second;
    }

    public CallTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The offset is split into fields before the first tick. For example, 3725 gives hour 1,
     * minute 2, second 5. The delay is 0, so the first tick runs at once and the first text shown
     * is 01:02:06.
     */
    public void startTimer(long beginTime, OnSecondListener mOnSecondListener) {
        this.mOnSecondListener = mOnSecondListener;
        hour = (int) beginTime / 3600;
        minute = (int) (beginTime % 3600) / 60;
        second = ((int) beginTime % 3600) % 60;
        if (timer == null){
            timer = new Timer();
        }
        if (myTask == null) {
            myTask = new MyTask();
        }
        timer.schedule(myTask, 0, 1000);
        isRunning = true;
    }

    /**
     * The isRunning guard lets stop be called twice, or before any start, without touching a null
     * timer.
     */
    public void stopTimer() {
        if (isRunning){
            timer.cancel();
            timer.purge();
            timer = null;
            myTask = null;
            System.gc();
        }
        isRunning = false;
    }

    private class MyTask extends TimerTask {

        @Override
        public void run() {
            // The buffer is reused on every tick, so it is emptied first or the new time would be
            // appended after the old one.
            stringBuffer.delete(0, stringBuffer.length());
            second++;
            // Carries overflow upward. For example, 00:59:59 becomes second 60, which resets to 0
            // and bumps minute to 60; that resets too and bumps hour, giving 01:00:00.
            if (second > 59) {
                second = 0;
                minute++;
            }
            if (minute > 59) {
                minute = 0;
                hour++;
            }
            // Each field is zero-padded to two digits; hours of 100 or more print with three
            // digits.
            if (hour < 10) {
                stringBuffer.append(0).append(hour);
            } else {
                stringBuffer.append(hour);
            }
            stringBuffer.append(":");
            if (minute < 10) {
                stringBuffer.append(0).append(minute);
            } else {
                stringBuffer.append(minute);
            }
            stringBuffer.append(":");
            if (second < 10) {
                stringBuffer.append(0).append(second);
            } else {
                stringBuffer.append(second);
            }
            Message message = handler.obtainMessage();
            message.what = 0;
            // toString takes a copy of the text so the buffer can be cleared on the next tick
            // without changing the text already sent.
            message.obj = stringBuffer.toString();
            handler.sendMessage(message);
        }
    }

    public interface OnSecondListener {
        void onSecond();
    }
}
