package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticons are written in a text as "/{" and a two-letter code, such as "/{wx". An emoticon
 * counts as one character of a message's length. The app ships no emoticon pictures, so the
 * emoticon lists are empty and emoticons show as their code.
 */
public class EmoticonFilter extends BaseRichTextFilter {

    public static final Pattern EMOTICON_PATTERN = Pattern.compile("/\\{[a-zA-Z0-9]{2}");

    /** One emoticon of a list: its code and the drawable resource that shows it. */
    public static class Smile {
        public final String code;
        public final int resId;

        public Smile(String code, int resId) {
            this.code = code;
            this.resId = resId;
        }
    }

    private static List<Smile> sSmileList;
    private static List<Smile> sNSmileList;

    /** The emoticons of the picker, loaded once. */
    public static synchronized List<Smile> getSmileList(Context context) {
        if (sSmileList == null) {
            sSmileList = Collections.unmodifiableList(new ArrayList<Smile>());
        }
        return sSmileList;
    }

    /** The newer emoticon set, loaded once. */
    public static synchronized List<Smile> getNSmileList(Context context) {
        if (sNSmileList == null) {
            sNSmileList = Collections.unmodifiableList(new ArrayList<Smile>());
        }
        return sNSmileList;
    }

    /** The message length with each emoticon counted as one character. */
    public static int parseSpannableLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = text.length();
        Matcher matcher = EMOTICON_PATTERN.matcher(text);
        while (matcher.find()) {
            length -= matcher.end() - matcher.start() - 1;
        }
        return length;
    }

    /** The text cut to the limit (emoticons count one), never through an emoticon's code. */
    public static String replaceEmoticonWithLimited(String text, int limit) {
        if (text == null || parseSpannableLength(text) <= limit) {
            return text;
        }
        Matcher matcher = EMOTICON_PATTERN.matcher(text);
        int counted = 0;
        int pos = 0;
        while (pos < text.length() && counted < limit) {
            if (matcher.find(pos) && matcher.start() == pos) {
                pos = matcher.end();
            } else {
                pos++;
            }
            counted++;
        }
        return text.substring(0, pos);
    }

    /** The text with each emoticon replaced by the string. */
    public static String replaceEmoticonWithGivenStr(String text, String replacement) {
        if (text == null) {
            return null;
        }
        return EMOTICON_PATTERN.matcher(text).replaceAll(Matcher.quoteReplacement(replacement));
    }

    @Override
    public void parseSpannable(Context context, Spannable spannable, int first, int second) {
        parseSpannable(context, spannable, first, second, null);
    }

    /** Without emoticon pictures there is nothing to set: emoticons stay as their code. */
    @Override
    public void parseSpannable(Context context, Spannable spannable, int first, int second, Object extra) {
    }
}
