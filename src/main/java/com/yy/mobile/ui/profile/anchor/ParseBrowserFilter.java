/*
 * Finds URLs in message text and turns each into a link followed by an inline icon. setSpannable
 * first finds URLs with UrlPattern and appends the three characters "  a" after each one. It then
 * scans the longer text again with UrlPattern1, so each match covers the URL plus that suffix.
 * Each URL part gets a click span, an underline and a color, and the trailing "a" is covered by an
 * ImageSpan whose drawable depends on the value stored for that URL in ImMessageCore's
 * unread-count map. The built text is kept in the spannable field and read back through
 * getSpannable.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMessageCore;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析URL
 */
public class ParseBrowserFilter extends InfoParseNumberFilter {
    public static final String REG_URL = "(HTTP://|HTTPS://|http://|https://|ftp://|www\\.)[-A-Za-z0-9._\\/~%+&#?!=()@:$*',|]+";
    /**
     * Matches only a URL followed directly by two spaces and "a", the suffix setSpannable inserts;
     * the greedy class cannot take the spaces, so each match is the URL plus exactly three
     * characters.
     */
    public static final String REG_URL1 = "(HTTP://|HTTPS://|http://|https://|ftp://|www\\.)[-A-Za-z0-9._\\/~%+&#?!=()@:$*',|]+  a";
    public static final String CHANNEL_REG_URL = "(HTTP://|HTTPS://|http://|https://)[-A-Za-z0-9._\\/~%+&#?!=()@:$*',|]+";
    /**
     * Holds the result of the last setSpannable call made with a non-null context; it is null
     * until then.
     */
    Spannable spannable;
    public static final Pattern UrlPattern = Pattern.compile(REG_URL);
    public static final Pattern UrlPattern1 = Pattern.compile(REG_URL1);
    public static final Pattern ChannelUrlPattern = Pattern.compile(CHANNEL_REG_URL);

    /**
     * True when any part of message is a URL, because find is used rather than a whole-string
     * match.
     */
    public static boolean isBrowerParseMessage(CharSequence message) {
        return UrlPattern.matcher(message).find();
    }

    /**
     * True only when the entire message is a single http or https URL; any text around the URL
     * makes it false.
     */
    public static boolean isUrlMessage(CharSequence message) {
        return ChannelUrlPattern.matcher(message).matches();
    }


    /**
     * Offsets of one match in the scanned string, with end exclusive as Matcher returns it, plus
     * the matched text and a safety value that both parse methods set to 1.
     */
    public static class ParseBrowerInfo implements Parcelable {
        public int start;
        public int end;
        public String url;
        public int safety;

        /**
         * The id argument is stored as url.
         */
        public ParseBrowerInfo(int start, int end, String id, int safety) {
            this.start = start;
            this.end = end;
            this.url = id;
            this.safety = safety;
        }

        @Override
        public String toString() {
            return "[" + "start = " + start + "; " + "end = " + end + "; "
                    + "id = " + url + ";" + "safety = " + safety + "]";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order the Parcel constructor reads; both sides must
            // follow the same order for a round trip to restore the fields.
            dest.writeInt(this.start);
            dest.writeInt(this.end);
            dest.writeString(this.url);
            dest.writeInt(this.safety);
        }

        /**
         * Reads the fields in the same order writeToParcel writes them.
         */
        protected ParseBrowerInfo(Parcel in) {
            this.start = in.readInt();
            this.end = in.readInt();
            this.url = in.readString();
            this.safety = in.readInt();
        }

        public static final Parcelable.Creator<ParseBrowerInfo> CREATOR = new Parcelable.Creator<ParseBrowerInfo>() {
            public ParseBrowerInfo createFromParcel(Parcel source) {
                return new ParseBrowerInfo(source);
            }

            public ParseBrowerInfo[] newArray(int size) {
                return new ParseBrowerInfo[size];
            }
        };
    }

    /**
     * An inner class, so each instance is tied to a filter; it only carries the URL text, which
     * the inherited click handling can read through getUrl.
     */
    public class ParseBrowserFilterClickSpan extends InfoParseNumberFilterClickListener {
        String url;

        public ParseBrowserFilterClickSpan(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Scans cur with UrlPattern and returns one ParseBrowerInfo per match, keyed by start offset;
     * matches never overlap, so the keys are unique, and text with no URL gives an empty map. For
     * each URL it also calls deleteByKey on ImMessageCore with that URL.
     */
    public static Map<Integer, ParseBrowerInfo> parseBrowerLine(String cur) {
        Map<Integer, ParseBrowerInfo> mBrowerInfos = new HashMap<>();
        Matcher mMatcher = UrlPattern.matcher(cur);
        // url keeps the last matched text so the verbose log after the try can report it.
        String url = "";
        while (mMatcher.find()) {
            try {
                url = cur.substring(mMatcher.start(), mMatcher.end());
                CoreManager.getCore(ImMessageCore.class).deleteByKey(url);

                mBrowerInfos.put(mMatcher.start(),
                        new ParseBrowerInfo(mMatcher.start(), mMatcher.end(), url, 1));
            } catch (NumberFormatException e) {
                MLog.error("zs---", "parse Brower id o error :%s", e);
            }
            MLog.verbose("", "url = %s", url);
        }
        return mBrowerInfos;
    }

    /**
     * Same scan as parseBrowerLine but with UrlPattern1, so only URLs already followed by "  a"
     * are found and each end includes those three characters; ImMessageCore is not called here.
     */
    public static Map<Integer, ParseBrowerInfo> parseBrowerLine1(String cur) {
        Map<Integer, ParseBrowerInfo> mBrowerInfos = new HashMap<>();
        Matcher mMatcher = UrlPattern1.matcher(cur);
        String url = "";
        while (mMatcher.find()) {
            try {
                url = cur.substring(mMatcher.start(), mMatcher.end());
                mBrowerInfos.put(mMatcher.start(),
                        new ParseBrowerInfo(mMatcher.start(), mMatcher.end(), url, 1));
            } catch (NumberFormatException e) {
                MLog.error("zs---", "parse Brower id o error :%s", e);
            }
            MLog.verbose("", "url = %s", url);
        }
        return mBrowerInfos;
    }

    public Spannable getSpannable() {
        return spannable;
    }

    /**
     * The start and end range is ignored, and the whole text is parsed again.
     */
    @Override
    public void parseSpannable(Context context, Spannable spannable, int start, int end) {
        parseSpannable(context, spannable, start, end, null);
    }

    /**
     * Builds the new text from the string content of spannable only, so spans already on it are
     * not carried over and the argument itself is not changed. A null context returns at once and
     * leaves the previous result in place.
     */
    public void setSpannable(Context context, Spannable spannable) {
        if (context == null) {
            return;
        }
        Map<Integer, ParseBrowerInfo> parseBrowers = parseBrowerLine(spannable.toString());
        String line = spannable.toString();
        for (Map.Entry<Integer, ParseBrowerInfo> entry : new TreeMap<>(parseBrowers).descendingMap().entrySet()) {
            // Inserts the suffix at each match's end offset, last match first, so earlier
            // offsets stay valid and each occurrence is expanded exactly once.
            line = line.substring(0, entry.getValue().end) + "  a" + line.substring(entry.getValue().end);
        }
        this.spannable = new SpannableString(line);
        Map<Integer, ParseBrowerInfo> parseBrowers1 = parseBrowerLine1(this.spannable.toString());
        for (Map.Entry<Integer, ParseBrowerInfo> entry : parseBrowers1.entrySet()) {
            ParseBrowserFilterClickSpan click = new ParseBrowserFilterClickSpan(entry.getValue().url);
            MLog.verbose("ParseBrowserFilter...", "zs -- url = " + entry.getValue().url);
            // Default icon, kept when the map has no entry for the URL or its value is not 0, 1 or
            // 2.
            Drawable d = context.getResources().getDrawable(R.drawable.wap_url_question);
            // The link spans run from start to end - 3, which is the URL without the inserted
            // suffix.
            setSpannable(FP.toList(click, new UnderlineSpan(), new ForegroundColorSpan(Color.BLUE)), this.spannable, entry.getValue().start, entry.getValue().end - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // Removing the three suffix characters gives the URL as it was in the input, which is
            // the key looked up in the unread-count map.
            String uid = entry.getValue().url.substring(0, entry.getValue().url.length() - 3);
            // The values 0, 1 and 2 each pick a drawable and set the link spans again over the
            // same range; value 2 uses the color from the hex string instead of blue.
            if (CoreManager.getCore(ImMessageCore.class).getUnreadCountMap().get(uid) != null) {
                if (CoreManager.getCore(ImMessageCore.class).getUnreadCountMap().get(uid) == 0) {
                    d = context.getResources().getDrawable(R.drawable.wap_url_safe);
                    setSpannable(FP.toList(click, new UnderlineSpan(), new ForegroundColorSpan(Color.BLUE)), this.spannable, entry.getValue().start, entry.getValue().end - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (CoreManager.getCore(ImMessageCore.class).getUnreadCountMap().get(uid) == 1) {
                    d = context.getResources().getDrawable(R.drawable.wap_url_question);
                    setSpannable(FP.toList(click, new UnderlineSpan(), new ForegroundColorSpan(Color.BLUE)), this.spannable, entry.getValue().start, entry.getValue().end - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (CoreManager.getCore(ImMessageCore.class).getUnreadCountMap().get(uid) == 2) {
                    d = context.getResources().getDrawable(R.drawable.wap_url_dangerous);
                    setSpannable(FP.toList(click, new UnderlineSpan(), new ForegroundColorSpan(Color.parseColor("#F95B4F"))), this.spannable, entry.getValue().start, entry.getValue().end - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            // ImageSpan draws the drawable at its bounds, so they are set to its intrinsic size
            // first.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The image span covers only the last character, the inserted "a", so the icon is
            // drawn in its place, and the two spaces before it stay as a gap after the link.
            setSpannable(FP.toList(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM)), this.spannable, entry.getValue().end - 1, entry.getValue().end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Hands the whole text to setSpannable; the range and the extra object are not used.
     */
    @Override
    public void parseSpannable(Context context, Spannable spannable, int start, int end, Object object) {
        setSpannable(context, spannable);
    }

}
