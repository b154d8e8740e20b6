/*
 * Finds at-mention links in message text with a regex and rewrites each one to "@" plus a name
 * decoded from the link's bracketed Base64 payload. parseSpannable delegates to setSpannable.
 * setSpannable calls parseMentions, which stores the plain text in the text field and collects
 * matches keyed by start offset, and then replaces each decodable link inside that stored string.
 * The spannable itself is never modified. Callers read the rewritten string through getText, which
 * reflects only the most recent parse on this instance.
 */
package com.garvato.business.im.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.util.Base64;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * At-mention format : yy://at/id(-[base64 info])
 */
public class AtMentionFilter extends RichTextSpanFilter {
    /**
     * Group 1 captures the decimal id. The optional "-[...]" suffix carries the Base64 payload
     * that setSpannable decodes, and its allowed character set includes the Base64 symbols + / and
     * =.
     */
    public static final Pattern pattern = Pattern.compile("yy://at/(\\d+)(-\\[([-A-Za-z0-9._\\/~%+&#?!=()@:$*',|]+)\\])?");
    /**
     * Overwritten by every parseMentions call and then edited in place by setSpannable's
     * replacements.
     */
    private String text;
    public AtMentionFilter() {

    }

    public static boolean hasMention(String msg){
        Matcher m = pattern.matcher(msg);
        return m.find();
    }

    /**
     * Keys are match start offsets, so entries never collide. Each value spans the whole matched
     * link, stored as nickname, with safety fixed at 1. A message with no links yields an empty
     * map but still resets text.
     */
    public Map<Integer, AtMention> parseMentions(final String msg){
        this.text = msg;
        Map<Integer, AtMention> list = new HashMap<>();
        Matcher matcher = pattern.matcher(msg);
        String nikename = "";
        while (matcher.find()) {
            try{
                //start, end, url
                nikename = msg.substring(matcher.start(), matcher.end());
                list.put(matcher.start(), new AtMention(matcher.start(), matcher.end(), nikename,1));
            }catch (NumberFormatException e){
                MLog.error("mention---", "parse Brower id o error :%s", e);
            }
            MLog.verbose("", "nikename = %s", nikename);
        }
        return list;
    }

    /**
     * Replaces the at-mention links in the text with @nickname.
     * @param spannable
     */
    @Override
    public void parseSpannable(Context context, Spannable spannable, int viewWidth, int textSize) {
         setSpannable(context,spannable);
    }

    public void setSpannable(Context context, Spannable spannable){

        // The spannable's text is both the source of the mentions and the base string that the
        // replacements below edit.
        Map<Integer, AtMention> mentions = parseMentions(spannable.toString());
        Set<Map.Entry<Integer, AtMention>> atMentions = mentions.entrySet();
        if (atMentions != null && atMentions.size() > 0) {
            // HashMap order is unspecified. String.replace rewrites every identical link at once,
            // so for a repeated link the later entries find nothing left to replace.
            for (Map.Entry<Integer, AtMention> entry : atMentions) {
                List<String> mentionsList = new ArrayList<>();
                if ((entry.getValue().nickname != null) && (entry.getValue().nickname.contains("[") && entry.getValue().nickname.contains("]"))) {
                    int start = entry.getValue().nickname.lastIndexOf("[");
                    int end = entry.getValue().nickname.lastIndexOf("]");
                    int spanStart = start+1;
                    int spanEnd = end-1;
                    //方括号内为base64编码的数据
                    String mention = entry.getValue().nickname.substring(spanStart, spanEnd + 1);
                    try {
                        //解码后依次为：4字节小端长度 + 该长度的UTF-8字符串
                        byte[] msg1 = mention.getBytes();
                        byte[] msg2 = Base64.decode(msg1, Base64.DEFAULT);
                        // Each pass reads a 4-byte length and then that many bytes, advancing i by
                        // 4+len. For example, length bytes 03 00 00 00 followed by three bytes
                        // give one 3-byte string and move i from 0 to 7. Fewer than 4 decoded
                        // bytes leave the list empty.
                        if (msg2.length >= 4) {
                            for (int i = 0; i < msg2.length; ) {//先拿到前4个字节
                                byte[] tmp = new byte[4];
                                int num = 0;
                                for(int j = i;j < i + 4; j ++){
                                    tmp[num ++] = msg2[j];
                                }
                                int len = bytesToInt(tmp);
                                //然后截取该长度
                                String tmp2 = new String(msg2, i + 4, len,"utf-8");
                                i += 4 + len;
                                mentionsList.add(tmp2);
                            }
                        }
                        // Only payloads with at least six fields are rewritten, and the field at
                        // index 3 becomes the shown name. For fields [f0..f5], the link becomes
                        // "@f3".
                        if(mentionsList.size() >= 6) {
                            //如果含有@人名，则显示@
                            text = text.replace(entry.getValue().nickname, "@" + mentionsList.get(3));
                            MLog.debug(this, "entry.getValue().nickname = " + entry.getValue().nickname + "  mMsg = " + text);
                        }
                    } catch (Throwable e) {
                        MLog.error(this, e);
                    }
                    MLog.debug(this, mentionsList.toString());
                }
            }
        }
    }

    public String getText(){
        return text;
    }

    @Override
    public void parseSpannable(Context context, Spannable spannable, int viewWidth, int textSize, Object arg) {
        setSpannable(context,spannable);
    }

    //小端字节序转int
    public int bytesToInt(byte[] bytes){
        int num = bytes[0] & 0xFF;
        num |= ((bytes[1] & 0xFF) << 8);
        num |= ((bytes[2] & 0xFF) << 16);
        num |= (bytes[3] << 24);
        return num;
    }

    /**
     * This is an inner, non-static class, so every instance is tied to an enclosing
     * AtMentionFilter, and building one from a Parcel needs such a filter.
     */
    public class AtMention implements Parcelable {
        public int start;
        public int end;
        public String nickname;
        public int safety;

        /**
         * Each mention holds a creator bound to itself, so createFromParcel can reach the
         * enclosing filter through getOuter.
         */
        public  final Parcelable.Creator<AtMention> CREATOR = new SpanParcelCreator(this);

        /**
         * The id parameter is stored as nickname; parseMentions passes the whole matched link text
         * here.
         */
        public AtMention(int start, int end, String id, int safety) {
            this.start = start;
            this.end = end;
            this.nickname = id;
            this.safety = safety;
        }

        public String toString() {
            return "[start = " + start + "; end = " + end + "; id = " + nickname + ";safety = " + safety + "]";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeInt(start);
            dest.writeInt(end);
            dest.writeString(nickname);
            dest.writeInt(safety);
        }

        protected AtMention(Parcel in) {
            start = in.readInt();
            end = in.readInt();
            nickname = in.readString();
            safety = in.readInt();
        }

        /**
         * Exposes the enclosing filter so code outside this class can call the inner-class
         * constructor on it.
         */
        public AtMentionFilter getOuter() {
            return AtMentionFilter.this;
        }
    }

}
