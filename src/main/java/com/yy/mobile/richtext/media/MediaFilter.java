/*
 * Shared helpers for marker-based media filters. They build a regular expression from a begin and
 * an end tag, find each marker with it, and split each marker's content into a value and an
 * optional ";state=N" suffix that becomes MediaInfo.progress. createMessage writes markers in the
 * same format, so for content without square brackets or ";state=" a built marker parses back to
 * the same content and state.
 */
package com.yy.mobile.richtext.media;

import android.text.TextUtils;
import android.util.Pair;

import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MediaFilter extends BaseRichTextFilter {
    /**
     * One or more characters other than '[' and ']', so one match cannot run across another
     * marker's tags.
     */
    protected static final String REG_CONTENT = "[^\\[\\]]+";
    /**
     * Alpha values out of 255: 40 fades a status image, 255 is fully opaque.
     */
    protected static final int LIGHT_TRANSPARENT = 40;
    protected static final int COMPLETE_OPAQUE = 255;

    /**
     * Suffix written by createMessage and the separator that parseMessage splits on.
     */
    protected static final String PROGRESS_FORMAT = ";state=%d";
    protected static final String INDEX = ";state=";

    /**
     * Values of MediaInfo.progress. NORMAL_STATE is also what a marker without a suffix gets.
     */
    public static final int FAILED_STATE = -1;
    public static final int LOADING_STATE = 0;
    public static final int NORMAL_STATE = 101;

    /**
     * Unanchored and case-insensitive, for finding URLs inside text. isUrl uses an anchored,
     * case-sensitive copy.
     */
    public static final String REG_URL = "\\(?(http(s)?://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";

    public static final Pattern UrlPattern = Pattern.compile(REG_URL, Pattern.CASE_INSENSITIVE);

    /**
     * Escapes only square brackets, which is all the tags here contain besides letters and a
     * slash; "[dyimg]" becomes "\[dyimg\]".
     */
    protected static String convertReg(String key) {
        return key.replace("[", "\\[").replace("]", "\\]");
    }

    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String regex = "^\\(?(http(s)?://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]$";
        return Pattern.matches(regex, url);
    }

    protected static Pair<String, Integer> parseMessage(String msg, int start, int end, String begin, String end1) {
        String content = getMessageContent(msg, start, end, begin, end1);
        // split drops trailing empty pieces. "a;state=7" gives progress 7, "a;state=" gives only
        // "a" and so 101, and a plain "a" also gives 101.
        String[] values = content.split(INDEX);
        for (String value: values) {
        }
        int progress = (values.length > 1) ? StringUtils.safeParseInt(values[1]) : NORMAL_STATE;
        return new Pair<String, Integer>(values[0], progress);
    }

    protected static String getMessageContent(String msg, int start, int end, String begin, String end1) {
        // Cuts the tags off the matched range: for "[dyimg]ab[/dyimg]" matched over 0..17 this
        // takes characters 7..9, "ab".
        return msg.substring(start + begin.length(), end - end1.length());
    }

    /**
     * matcher must have been made on content, since its offsets index into it. i records the order
     * of the match, and the tag stays null.
     */
    protected static List<MediaInfo> parseMediaInfo(String content, Matcher matcher, String begin, String end) {
        List<MediaInfo> infos = new ArrayList<MediaInfo>();
        int i = 0;// 负责按序添加
        while (matcher.find()) {
            Pair<String, Integer> pair = parseMessage(content, matcher.start(), matcher.end(), begin, end);
            MediaInfo info = new MediaInfo(matcher.start(), matcher.end(), pair.first, pair.second, null, i++);
            infos.add(info);
        }
        return infos;
    }

    protected static Pattern createPattern(String begin, String end) {
        String regStr = convertReg(begin) + REG_CONTENT + convertReg(end);
        return Pattern.compile(regStr);
    }

    protected static String createMessage(String begin, String end, String content) {
        return begin + content + end;
    }

    protected static String createMessage(String begin, String end, String content, int progress) {
        return begin + content + String.format(PROGRESS_FORMAT, progress) + end;
    }

    public static class MediaInfo implements Serializable {
        /**
         * inclusive
         */
        public int start;
        /**
         * exclusive
         */
        public int end;
        public String content;
        public Object tag;
        // 媒体图片状态, 101 正常 0 上传中 -1 上传失败
        public int progress;

        public int index; // 当出现相同的元素

        /**
         * Two different objects are equal only when both tags are non-null and equal and content
         * and index are the same. With a null tag on either side, only the same object matches.
         * hashCode uses content alone, which equal objects share.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o != null && MediaInfo.class == o.getClass()) {
                MediaInfo other = (MediaInfo) o;
                if (tag != null && other.tag != null && tag.equals(other.tag)) {
                    if (!content.equals(other.content))
                        return false;
                    return index == other.index;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return content.hashCode();
        }

        public MediaInfo(int start, int end, String content, int progress) {
            this.start = start;
            this.end = end;
            this.content = content;
            this.progress = progress;
        }

        public MediaInfo(int start, int end, String content, int progress, Object tag) {
            this.start = start;
            this.end = end;
            this.content = content;
            this.progress = progress;
            this.tag = tag;
        }

        public MediaInfo(int start, int end, String content, int progress, Object tag, int index) {
            this.start = start;
            this.end = end;
            this.content = content;
            this.progress = progress;
            this.tag = tag;
            this.index = index;
        }
    }


}
