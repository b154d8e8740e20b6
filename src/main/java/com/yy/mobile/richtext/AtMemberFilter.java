/*
 * Finds and styles @-mentions in chat text, where a mention is "@" followed by at least one
 * character and ended by the U+2005 four-per-em space. parseAtObj turns text into AtInfo records
 * of character offsets plus matched text, and the static helpers (titles, cursor tests, removal)
 * all build on those records. The parseSpannable entry points either rescan the spannable itself
 * or take caller-supplied AtInfo lists. Each mention then gets a click span and a colour span
 * through the inherited setSpannable, and clicks go to the inherited mOnSpanClickListener.
 */
package com.yy.mobile.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yy.mobile.framework.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtMemberFilter extends BaseRichTextFilter {
    private static final String TAG = "AtMemberFilter";
    private static final String AT_REG = "@(.+?)\u2005";

    private static final Pattern AT_PATTERN = Pattern.compile(AT_REG);

    /**
     * Titles include the leading "@" and trailing U+2005, and the set collapses repeated mentions
     * of the same name into one entry.
     */
    public static Set<String> getTitles(String atString) {
        List<AtInfo> atInfos = parseAtObj(atString);

        if(atInfos == null || atInfos.isEmpty()) {
            return Collections.emptySet();
        }else {
            Set<String> titles = new HashSet<>(atInfos.size());
            for (AtInfo atInfo : atInfos) {
                titles.add(atInfo.title);
            }
            return titles;
        }

    }

    public static boolean isAtMessage(CharSequence message) {
        return AT_PATTERN.matcher(message).find();
    }

    /**
     * Tests whether offset end falls inside a mention or just after its U+2005, meaning start <
     * end <= mention end.
     */
    public static boolean isAtMessageEnd(String atString, int end) {
        // An offset past the text cannot touch a mention, so this returns early before any regex
        // work.
        if (atString.length() < end) {
            return false;
        }
        if (!isAtMessage(atString)) {
            return false;
        }
        List<AtInfo> atInfos = parseAtObj(atString);
        if (atInfos != null && !atInfos.isEmpty()) {
            for (AtInfo atInfo : atInfos) {
                if (atInfo.end >= end && atInfo.start < end)
                    return true;
            }
        }
        return false;
    }

    public static List<AtInfo> parseAtObj(String text) {
        List<AtInfo> atInfos = new ArrayList<>();
        Matcher matcher = AT_PATTERN.matcher(text);
        while (matcher.find()) {
            String title = text.substring(matcher.start(), matcher.end());
            if (title.length() > 2) {
                AtInfo atInfo = new AtInfo(matcher.start(), matcher.end(), title);
                atInfos.add(atInfo);
            }
        }
        return atInfos;
    }

    /**
     * Like {@link #parseAtObj(String)}, but matches with the given regex.
     */
    public static List<AtInfo> parseAtObjInDynamic(String text,String appendatRegex) {
        List<AtInfo> atInfos = new ArrayList<>();
        // The pattern is compiled on every call, and the length filter drops matches of two
        // characters or fewer, which a caller-supplied regex can produce.
        Pattern atPattern = Pattern.compile( appendatRegex);
        Matcher matcher = atPattern.matcher(text);
        while (matcher.find()) {
            String title = text.substring(matcher.start(), matcher.end());
            if (title.length() > 2) {
                AtInfo atInfo = new AtInfo(matcher.start(), matcher.end(), title);
                atInfos.add(atInfo);
            }
        }
        return atInfos;
    }

    public static String removeLastAt(String atString, int end) {
        List<AtInfo> atInfos = parseAtObj(atString);
        if (atInfos != null && !atInfos.isEmpty()) {
            for (AtInfo atInfo : atInfos) {
                if (atInfo.end >= end && atInfo.start < end) {
                    atString = atString.substring(0, atInfo.start) + atString.substring(atInfo.end, atString.length());
                    return atString;
                }
            }
        }
        return atString;
    }

    @Override
    public void parseSpannable(Context context, Spannable s, int start, int maxLength) {
        parseSpannable(context, s, start, maxLength, null);
    }

    /**
     * Uses the given offsets as they are, without scanning s, so the caller must build them
     * against the current text of s.
     */
    public void parseSpannableWithNick(Context context, Spannable s, List<AtInfo> atInfos) {
        setSpannable(context, s, atInfos);
    }
    
    @Override
    public void parseSpannable(Context context, Spannable s, int start, int maxLength, Object object) {
        // The start and maxLength arguments are not used; the whole text of s is rescanned.
        setSpannable(context, s);
    }
    
    
    private void setSpannable(Context context, Spannable s, List<AtInfo> atInfos)  {
        for (AtInfo atInfo : atInfos) {
            // Skips empty, inverted or out-of-range records, since caller offsets may not match s.
            if (atInfo.start < atInfo.end && atInfo.start <= s.length() && atInfo.end <= s.length()) {

                MLog.info(TAG, "length = %d , start = %d , end = %d", s.length(), atInfo.start, atInfo.end);
                List<Object> spanList = new ArrayList<Object>();
                AtClickSpan clickSpan = new AtClickSpan(atInfo.start, atInfo.title);
                // The colour is read from resources once for each mention.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.at_member_color));
                spanList.add(clickSpan);
                spanList.add(colorSpan);
                setSpannable(spanList, s, atInfo.start, atInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void setSpannable(Context context, Spannable s)  {
        List<AtInfo> atInfos = parseAtObj(s.toString());
        for (AtInfo atInfo : atInfos) {
            // Offsets come from s itself, so this check only guards against an empty or inverted
            // range.
            if (atInfo.start < atInfo.end && atInfo.end <= s.length()) {

                MLog.info(TAG, "length = %d , start = %d , end = %d", s.length(), atInfo.start, atInfo.end);
                List<Object> spanList = new ArrayList<Object>();
                AtClickSpan clickSpan = new AtClickSpan(atInfo.start, atInfo.title);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.at_member_color));
                spanList.add(clickSpan);
                spanList.add(colorSpan);
                setSpannable(spanList, s, atInfo.start, atInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Offsets are in chars of the scanned string with end exclusive, and title holds the whole
     * match including the "@" and the U+2005.
     */
    public static class AtInfo {
        public int start;
        public int end;
        public String title;

        public AtInfo(int start, int end, String title) {
            this.start = start;
            this.end = end;
            this.title = title;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("[start = ");
            builder.append(start);
            builder.append("; end = ");
            builder.append(end);
            builder.append("; title = ");
            builder.append(title);
            builder.append("]");
            return builder.toString();

        }
    }

    /**
     * Non-static so that a click can reach the outer filter's listener; it carries the mention's
     * start offset and text for the handler.
     */
    public class AtClickSpan extends ClickableSpan {
        private int start;
        private String msg;

        public AtClickSpan(int start, String msg) {
            super();
            this.start = start;
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public int getStart() {
            return start;
        }

        @Override
        public void onClick(View widget) {
            // The field is read once into a local so the null check and the call use the same
            // listener.
            OnSpanClickListener listener = mOnSpanClickListener;
            if (listener != null) {
                listener.onClick(widget, this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super leaves out ClickableSpan's default link colour and underline; the
            // paint colour is set to black instead.
            ds.setColor(Color.parseColor("#000000"));
        }
    }
}
