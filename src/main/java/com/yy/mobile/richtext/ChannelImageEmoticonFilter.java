/*
 * Detects image tags of the form "[Image]…[/Image]" in channel messages and turns them into plain
 * placeholder text. Both parseSpannable overrides leave the spannable unchanged.
 */
package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelImageEmoticonFilter extends BaseRichTextFilter {

    protected static final String REG_CONTENT = ".*?";
    public static final String EMOTICON_BEGIN = "[Image]";
    public static final String EMOTICON_END = "[/Image]";
    public static final String CHANNELIMAGE_DEFAULT = "[图片]";
    public static final Pattern EmoticonPattern = getEmoticonPattern();

    /**
     * Escapes square brackets so a literal tag can be placed in a regex; ".*?" has no brackets and
     * passes through as is.
     */
    private static String convertTagToReg(String tag) {
        return tag.replace("[", "\\[").replace("]", "\\]");
    }

    /**
     * Builds \[Image\].*?\[/Image\], where the lazy middle makes each tag pair match on its own.
     */
    private static Pattern getEmoticonPattern() {
        StringBuilder builder = new StringBuilder();
        builder.append(convertTagToReg(EMOTICON_BEGIN));
        builder.append(convertTagToReg(REG_CONTENT));
        builder.append(convertTagToReg(EMOTICON_END));
        return Pattern.compile(builder. toString());
    }

    public static boolean isEmojiMessage(String message) {
        Matcher matcher = EmoticonPattern.matcher(message);
        return matcher. find();
    }

    /**
     * A message with no tag is returned as it was, untrimmed.
     */
    public static String replaceChannelImageEmoticonWithGivenStr(String message, String gsVal) {
        MLog.debug("ChannelImageEmoticonFilter start ", " message = " + message);
        if (!isEmojiMessage(message)) {
            return message;
        }
        Matcher matcher = EmoticonPattern.matcher(message);
        String messageReplace = matcher.replaceAll(gsVal).trim();
        // Every placeholder is then removed, so "[Image]x[/Image] hi" with "[图片]" becomes "[图片]
        // hi" and then "hi".
        messageReplace = messageReplace.replaceAll(convertTagToReg(gsVal), "").trim();
        // A message made only of images falls back to a single placeholder.
        if (TextUtils.isEmpty(messageReplace)) {
            messageReplace = gsVal;
        }
        MLog.debug("ChannelImageEmoticonFilter end", " messageReplce = " + messageReplace);
        return messageReplace;
    }

    @Override
    public void parseSpannable(Context context, Spannable s, int start, int maxLength) {
        parseSpannable(context, s, start, maxLength, null);
    }

    @Override
    public void parseSpannable(Context context, Spannable s, int start, int maxLength, Object object) {
    }
}
