package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Y群跳转邀请协议解析器
 */
public class YGroupTicketFilter extends AirTicketFilter {

    /**
     * Y群跳转邀请的正则和前缀、常量定义
     */
    private final static String GROUP_TICKET_REG = "(yy://qun-\\[gaid=([0-9]+)&action=add])";
    /**
     * Compiled once and shared by the test, parse and replace helpers; find() is used with it, so
     * a link can sit anywhere inside surrounding text.
     */
    private final static Pattern GROUP_TICKET_PATTERN = Pattern.compile(GROUP_TICKET_REG);
    private final static String NUMBER_REG = "[0-9]+";
    private final static Pattern NUMBER_PATTERN = Pattern.compile(NUMBER_REG);
    /**
     * Prepended to the id to form the label given to AirTicketSpan, e.g. id 123 gives "Y群123".
     */
    private final static String PREFIX = "Y群";

    public YGroupTicketFilter(int colorId) {
        super(colorId);
    }

    public static boolean isYGroupTicketMessage(CharSequence msg) {
        Matcher matcher = GROUP_TICKET_PATTERN.matcher(msg);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 从文本中解析出所有包含的Y群跳转邀请信息
     */
    public static List<GroupTicketInfo> parseGroupTicket(String text) {
        List<GroupTicketInfo> infos = new ArrayList<GroupTicketInfo>();
        Matcher matcher = GROUP_TICKET_PATTERN.matcher(text);
        while (matcher.find()) {
            // Offsets come from the matcher on the original text, so the stored start and end can
            // be used directly as span bounds on that same text.
            String groupTicket = text.substring(matcher.start(), matcher.end());
            Matcher m = NUMBER_PATTERN.matcher(groupTicket);
            try {
                if (m.find()) {
                    String sid = groupTicket.substring(m.start(), m.end());
                    infos.add(new GroupTicketInfo(matcher.start(), matcher.end(), StringUtils.safeParseLong(sid)));
                }
            } catch (NumberFormatException e) {
                // A link whose number throws here is logged and left out, and scanning continues
                // with the next match.
                MLog.error("hjinw", "parse Channel sid or subSid error :%s", e);
            }
        }

        return infos;
    }

    public static String replaceGroupTicketWithGivenStr(String text, String replaceWithRegx) {
        // The second argument is a regex replacement string, so $ and backslash in it are special;
        // the result is trimmed, so removing a link at either end leaves no stray outer
        // whitespace.
        return GROUP_TICKET_PATTERN.matcher(text).replaceAll(replaceWithRegx).trim();
    }

    private void setSpannable(Spannable text) {

        setSpannable(text, Integer.MAX_VALUE);
    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen) {
        // Delegates with a null objArg, which the five-argument overload never reads.
        parseSpannable(context, text, what, maxLen, null);
    }

    private void setSpannable(Spannable text, int maxLength) {
        List<GroupTicketInfo> infos = parseGroupTicket(text.toString());
        MLog.debug(this, "YGroupTickerFilter setSpannable infos size:%d", infos.size());
        for (GroupTicketInfo info : infos) {
            // Two spans share each match range: the image span with its label, and the click span
            // carrying the id; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside
            // the spans.
            setSpannable(FP.toList(new Object[]{new AirTicketSpan(ticketDrawable, PREFIX + info.groupAliasId, maxLength),
                    new GroupTicketClickSpan(info.groupAliasId)}), text, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen, Object objArg) {
        // Returning early avoids loading the drawable and reparsing when the text holds no link.
        if (!isYGroupTicketMessage(text)) {
            return;
        }
        // The drawable is kept in the inherited field, so it is loaded once per filter instance.
        if (ticketDrawable == null) {
            ticketDrawable = getTicketDrawable(context);
        }
        // The what argument, not maxLen, becomes the maxLength passed to each AirTicketSpan.
        setSpannable(text, what);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the filter that created it.
     */
    public class GroupTicketClickSpan extends TicketClickSpan {
        public final long groupAliasId;

        public GroupTicketClickSpan(long groupAliasId) {
            super();
            this.groupAliasId = groupAliasId;
        }
    }

    /**
     * start and end follow Matcher conventions: start inclusive, end exclusive.
     */
    public static class GroupTicketInfo {
        public int start;
        public int end;
        public long groupAliasId;

        public GroupTicketInfo(int start, int end, long groupAliasId) {
            this.start = start;
            this.end = end;
            this.groupAliasId = groupAliasId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("[start = ").append(start)
                    .append("; end = ").append(end)
                    .append("; groupId = ").append(groupAliasId)
                    .append("]");
            return builder.toString();
        }

    }
}
