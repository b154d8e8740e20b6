package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Channel tickets: "yy://pd-[sid=N&subid=M]" in a text, drawn as a channel badge.
 */
public class ChannelTicketFilter extends AirTicketFilter {

    private static final Pattern CHANNEL_TICKET_PATTERN = Pattern.compile("yy://pd-\\[sid=([0-9]+)&subid=([0-9]+)]");
    private static final String PREFIX = "频道";

    public ChannelTicketFilter(int colorId) {
        super(colorId);
    }

    public static boolean isChannelTicketMessage(CharSequence msg) {
        return msg != null && CHANNEL_TICKET_PATTERN.matcher(msg).find();
    }

    /** Every ticket in the text; never null. */
    public static List<ChannelTicketInfo> parseChannelTicket(String text) {
        List<ChannelTicketInfo> infos = new ArrayList<>();
        Matcher matcher = CHANNEL_TICKET_PATTERN.matcher(text);
        while (matcher.find()) {
            infos.add(new ChannelTicketInfo(matcher.start(), matcher.end(),
                    StringUtils.safeParseLong(matcher.group(1)), StringUtils.safeParseLong(matcher.group(2))));
        }
        return infos;
    }

    /** The text with each ticket replaced (a regex replacement), trimmed. */
    public static String replaceChannelTicketWithGivenStr(String text, String replacement) {
        return CHANNEL_TICKET_PATTERN.matcher(text).replaceAll(replacement).trim();
    }

    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen) {
        parseSpannable(context, text, what, maxLen, null);
    }

    /** Reads the first number as the longest label. */
    @Override
    public void parseSpannable(Context context, Spannable text, int what, int maxLen, Object objArg) {
        if (!isChannelTicketMessage(text)) {
            return;
        }
        if (ticketDrawable == null) {
            ticketDrawable = getTicketDrawable(context);
        }
        for (ChannelTicketInfo info : parseChannelTicket(text.toString())) {
            setSpannable(FP.toList(new Object[]{new AirTicketSpan(ticketDrawable, PREFIX + info.sid, what),
                    new ChannelTicketClickSpan(info.sid, info.subSid)}), text, info.start, info.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public class ChannelTicketClickSpan extends TicketClickSpan {
        public final long sid;
        public final long subSid;

        public ChannelTicketClickSpan(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    public static class ChannelTicketInfo {
        public int start;
        public int end;
        public long sid;
        public long subSid;

        public ChannelTicketInfo(int start, int end, long sid, long subSid) {
            this.start = start;
            this.end = end;
            this.sid = sid;
            this.subSid = subSid;
        }
    }
}
