/*
 * Builds and recognises messages wrapped in literal [gvp]...[/gvp] tags. The tag strings are
 * escaped and joined around a lazy body to form the regex, so each opening tag pairs with the
 * nearest closing tag. Input goes through StringUtils.replaceLine before matching. Parsing matches
 * is left to MediaFilter.parseMediaInfo. Both parseSpannable overrides are empty, so this filter
 * adds no spans.
 */
package com.yy.mobile.richtext.media;

import android.content.Context;
import android.text.Spannable;

import com.yy.mobile.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GvpProtocolFilter extends MediaFilter {

    protected static final String GVP_BEGIN = "[gvp]";

    protected static final String GVP_END = "[/gvp]";

    /**
     * Lazy, so "[gvp]a[/gvp][gvp]b[/gvp]" gives two matches rather than one; by default '.' does
     * not match line terminators.
     */
    protected static final String REG_CONTENT = ".*?";

    protected static final Pattern GVP_PATTERN = createPattern(GVP_BEGIN, GVP_END);

    protected static String convertReg(String src) {
        // Only square brackets are escaped; any other regex metacharacter in a tag would keep its
        // regex meaning.
        src = src.replace("[", "\\[");
        src = src.replace("]", "\\]");
        return src;
    }

    public static String createGvpMessage(String content) {
        return createMessage(GVP_BEGIN, GVP_END, content);
    }

    protected static String createMessage(String begin, String end, String content) {
        return begin + content + end;
    }

    protected static Pattern createPattern(String begin, String end) {
        return Pattern.compile(convertReg(begin) + REG_CONTENT + convertReg(end));
    }

    public static List<MediaInfo> getGvpInfo(String text) {
        if (StringUtils.isEmpty(text)) {
            // Empty or null input yields null rather than an empty list.
            return null;
        }

        String saveMsg = StringUtils.replaceLine(text);
        Matcher matcher = GVP_PATTERN.matcher(saveMsg);
        return MediaFilter.parseMediaInfo(saveMsg, matcher, GVP_BEGIN, GVP_END);
    }

    protected static String getMessageContent(String text, int start, int end, String begin, String close) {
        // Cuts the tags off a match's bounds: for "[gvp]x[/gvp]" at 0..12 it returns substring(5,
        // 6), which is "x".
        return text.substring(start + begin.length(), end - close.length());
    }

    public static boolean isGvpMessage(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return false;
        }

        String recvMsg = StringUtils.replaceLine(msg);
        Matcher matcher = GVP_PATTERN.matcher(recvMsg);
        return matcher.find();
    }

    public static String replaceWithGivenStr(String text, String replaceWithRegx) {
        // With an empty replacement the text comes back unchanged, without replaceLine, so tags
        // cannot be stripped by passing "".
        if(StringUtils.isEmpty(text) || StringUtils.isEmpty(replaceWithRegx)) {
            return text;
        }
        text = StringUtils.replaceLine(text);
        // Rebuilds the same expression as GVP_PATTERN and compiles it on every call.
        return text.replaceAll(convertReg(GVP_BEGIN) + REG_CONTENT + convertReg(GVP_END), replaceWithRegx);
    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen) {

    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen, Object objArg) {

    }

    public static String createGvpMessage(String content, int gvpState) {
        return createMessage(GVP_BEGIN, GVP_END, content, gvpState);
    }

    protected static String createMessage(String begin, String end, String content, int gvpState) {
        // For content "abc" and state 2 this yields "[gvp]abc;state=2[/gvp]".
        return begin + content + String.format(";state=%d", gvpState) + end;
    }
}
