/*
 * Feeds a list view with log lines plus an optional parallel list of styled versions. getView
 * reuses the row view when given one and calls updateContent, which first shows the plain line. It
 * then uses the styled entry at the same index if there is one. Otherwise it falls back to a
 * black-coloured copy of the line. Both setters replace the list reference and refresh the view.
 */
package com.yy.mobile.ui.setting.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class LogAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mLogList = new ArrayList<>();
    /**
     * Indexed in parallel with mLogList but may be shorter or hold nulls; the count comes only
     * from mLogList.
     */
    private List<SpannableStringBuilder> mSpannableList = new ArrayList<>();

    public LogAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mLogList.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions yield null rather than throwing, which updateContent relies on.
        if(i < 0 || i >= mLogList.size()) {
            return null;
        }
        return mLogList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null) {
            view = ViewGroup.inflate(mContext, R.layout.layout_log_item, null);
        }
        updateContent(i, (TextView) view.findViewById(R.id.log_textview));
        return view;
    }

    public void resetTextView(String str, TextView textView) {
        // Null or empty text, or a missing view, leaves the view's current text untouched.
        if (!TextUtils.isEmpty(str) && textView != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
        }
    }

    public void setLogList(List<String> list) {
        this.mLogList = list;
        notifyDataSetChanged();
    }

    public void setSpannableList(List<SpannableStringBuilder> list) {
        this.mSpannableList = list;
        notifyDataSetChanged();
    }

    public void updateContent(int i, TextView textView) {
        String str = (String) getItem(i);
        if (str != null) {
            textView.setText(str);
            MLog.info("logadapter", "linecount:" + textView.getLineCount());
        }
        // With five log lines and three styled entries, rows 3 and 4 take the black fallback.
        if (i < 0 || i >= this.mSpannableList.size()) {
            resetTextView(str, textView);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = this.mSpannableList.get(i);
        if (spannableStringBuilder != null) {
            textView.setText(spannableStringBuilder);
        } else {
            resetTextView(str, textView);
        }
    }
}
