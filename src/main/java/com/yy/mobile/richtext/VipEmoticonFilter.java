package com.yy.mobile.richtext;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Member (VIP) emoticons are sent as "[VipEmoticon]...[/VipEmoticon]" in a channel message; they
 * cannot be drawn in the text and are replaced by a hint.
 */
public class VipEmoticonFilter {

    public static final String EMOTICON_BEGIN = "[VipEmoticon]";
    public static final String EMOTICON_END = "[/VipEmoticon]";

    private static final Pattern EMOTICON_PATTERN =
            Pattern.compile(Pattern.quote(EMOTICON_BEGIN) + ".*?" + Pattern.quote(EMOTICON_END));

    public static boolean isEmojiMessage(String message) {
        return message != null && EMOTICON_PATTERN.matcher(message).find();
    }

    /** The message with each member emoticon replaced by the string, trimmed. */
    public static String replaceVipEmoticonWithGivenStr(String message, String replacement) {
        if (TextUtils.isEmpty(message) || !isEmojiMessage(message)) {
            return message;
        }
        return EMOTICON_PATTERN.matcher(message).replaceAll(Matcher.quoteReplacement(replacement)).trim();
    }
}
