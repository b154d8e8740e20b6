/*
 * Click listener that joins the channel id typed into an EditText. onClick wraps the click in a
 * JoinChannelClickClosure for ClickEventHook.clickFilterHook. When the hook proceeds it,
 * joinChannelFromInput validates the text, stores it under last_join_sid and asks TestActivity to
 * finish and join.
 */
package com.test;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.pref.CommonPref;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class JoinChannelClickListener implements View.OnClickListener {
    final TestActivity activity;
    /**
     * This is the field TestActivity prefills from last_join_sid, so a saved id reappears on the
     * next launch.
     */
    final EditText text;

    JoinChannelClickListener(TestActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }


    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", JoinChannelClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$14", "android.view.View", "v", "", "void"), 281);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp =Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match JoinChannelClickClosure.run: listener, view, join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new JoinChannelClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    /**
     * Empty or non-numeric input only shows a toast; the text is saved only once it parses as a
     * channel id.
     */
    static final void joinChannelFromInput(JoinChannelClickListener listener, View v, JoinPoint jp) {
        // The text is read raw, without trimming, so " 123" fails to parse below and only shows
        // the toast.
        String sidStr = listener.text.getText().toString();
        if (sidStr.isEmpty()) {
            listener.activity.toast("请输入频道号sid");
        } else {
            long sid;
            try {
                // Anything Long.parseLong rejects takes the toast path, including letters, a
                // decimal point or a value beyond the long range such as 20 digits. For example,
                // "123" yields 123 and "12a" yields the toast.
                sid = Long.parseLong(sidStr);
            } catch (NumberFormatException e) {
                listener.activity.toast("请输入频道号sid");
                return;
            }
            // The raw text is stored, not the parsed number, so "007" is saved as "007" while the
            // join uses 7.
            CommonPref.instance().putString("last_join_sid", sidStr);
            // The activity finishes and then schedules the join a second later.
            listener.activity.finishAndJoinChannel(sid);
        }
    }

}
