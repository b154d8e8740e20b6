/*
 * Encodes and decodes voice message text laid out as an "MM:SS" duration, then content between
 * [dyimg][dysnd] and [/dysnd][/dyimg] tags, then a suffix. createVoiceMsg builds that text from an
 * ImVoiceInfo, and parseImVoiceRawMsg splits it back, reading the duration from the text before
 * the tags through parseTimeStr. ImVoiceInfo maps URL content to a local .aud file path under
 * ImCacheSetting's voice directory. ImVoiceSpan draws text over its drawable. Both parseSpannable
 * overrides are empty.
 */
package com.yy.mobile.richtext.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImVoiceFilter extends MediaFilter {
    private static final String VOICE_BEGIN = "[dyimg][dysnd]";
    private static final String VOICE_END = "[/dysnd][/dyimg]";
    private static final Pattern VOICE_PATTERN = createPattern(VOICE_BEGIN, VOICE_END);
    /**
     * Only checks that two digits, a colon and two digits occur somewhere; the value itself is
     * read by splitting on ':'.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("\\d{2}:\\d{2}");

    public static String createVoiceMsg(ImVoiceInfo voiceInfo) {
        if (voiceInfo == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // The duration string comes first, so parseImVoiceRawMsg finds it in the text before the
        // opening tag.
        builder.append(voiceInfo.getTimeLengthStr())
                .append(VOICE_BEGIN)
                .append(voiceInfo.content)
                .append(VOICE_END)
                .append(voiceInfo.suffixStr);
        return builder.toString();
    }

    public static boolean isImVoiceMessage(String text) {
        if (FP.empty(text)) {
            return false;
        }
        Matcher imgMatch = VOICE_PATTERN.matcher(text);
        return imgMatch.find();
    }

    public static ImVoiceInfo parseImVoiceRawMsg(String rawMsg) {
        if (!isImVoiceMessage(rawMsg)) {
            return null;
        }
        Matcher imgMatcher = VOICE_PATTERN.matcher(rawMsg);
        ImVoiceInfo voiceInfo = null;
        // Each match overwrites voiceInfo, so only the last tagged block is returned; its duration
        // is read from all the text before that block.
        while (imgMatcher.find()) {
            voiceInfo = new ImVoiceInfo();
            voiceInfo.rawText = rawMsg;
            voiceInfo.timeInS = parseTimeStr(rawMsg.substring(0, imgMatcher.start()));
            // Content is what lies strictly between the opening and closing tags.
            voiceInfo.content = rawMsg.substring(imgMatcher.start() + VOICE_BEGIN.length(), imgMatcher.end() - VOICE_END.length());
            // Everything after the closing tag is kept as the suffix.
            voiceInfo.suffixStr = rawMsg.substring(imgMatcher.end());
        }
        return voiceInfo;
    }

    public static int parseTimeStr(String timeStr) {
        int duration = 0;
        if (FP.empty(timeStr)) {
            return duration;
        }
        Matcher matcher = TIME_PATTERN.matcher(timeStr);
        if (!matcher.find()) {
            return duration;
        }
        try {
            // "01:30" gives 1 * 60 + 30 = 90 seconds; if this throws, the result stays 0.
            duration = StringUtils.safeParseInt(timeStr.split(":")[0]) * 60 +
                    StringUtils.safeParseInt(timeStr.split(":")[1]);
        } catch (Exception e) {
            MLog.error("parseTimeStr", "parseTimeStr e = " + e);
        }
        return duration;
    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int len) {

    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen, Object objArg) {

    }

    class ImVoiceSpan extends DynamicDrawableSpan {
        private Drawable drawable;
        private String content;

        public ImVoiceSpan(Drawable d, String s) {
            drawable = d;
            content = s;

        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            // The superclass draws the drawable first, so the text below is painted on top of it.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // cHeight is only used in the log line.
            float cHeight = (float) Math.ceil(fm.descent - fm.ascent);
            // Integer division, e.g. y = 40 gives transY = 40; the text is then drawn 10 pixels
            // right of x.
            int transY = y/2+20;
            MLog.debug("hjinw", "top = " + top + ";y = " + y + ";bottom = " + bottom + ";height = " + cHeight);
            canvas.translate(x+10, transY);
            canvas.drawText(content, 0, 0, paint);
            canvas.restore();
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }

    public static class ImVoiceInfo {
        public int timeInS;
        public String content;
        public String suffixStr;
        public String rawText;

        /**
         * Package-private; used by parseImVoiceRawMsg, which fills the fields itself.
         */
        ImVoiceInfo() {
        }

        public ImVoiceInfo(int time, String voiceContent, String suffix, String raw) {
            timeInS = time;
            content = voiceContent;
            this.suffixStr = suffix;
            this.rawText = raw;
        }

        public static String genVoicePathByUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // May trigger ImCacheSetting's default init and directory creation.
            File voiceCacheDirFile = ImCacheSetting.instance().getVoiceCacheDirFile();
            if (voiceCacheDirFile!=null) {
                // The file name is the MD5 of the URL plus ".aud", so the same URL always maps to
                // the same file in the voice directory.
                return String.format("%s.aud", voiceCacheDirFile.getAbsolutePath().concat(File.separator).concat(MD5Utils.getMD5String(url)));
            }
            return null;
        }

        public String getPlayAudioPath() {
            // Non-URL content yields null, so there is no local path to play.
            return isHttpFormat() ? genVoicePathByUrl(content) : null;
        }

        public String getTimeLengthStr() {
            // Values below 10 are zero-padded, 10 to 60 are printed as is, and anything above 60
            // becomes "00:60", e.g. 7 gives "00:07", 45 gives "00:45" and 90 gives "00:60".
            return timeInS < 10 ? "00:0" + String.valueOf(timeInS) : (timeInS <= 60 ? "00:" + String.valueOf(timeInS) : "00:60");
        }


        public boolean isHttpFormat() {
            return MediaFilter.isUrl(content);
        }
    }
}
