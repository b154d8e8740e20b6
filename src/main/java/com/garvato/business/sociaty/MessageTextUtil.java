/*
 * Turns a raw chat message string into short preview text. The message is tested against voice,
 * channel ticket, image, group ticket and @-mention formats in that order, and only the first
 * match rewrites it. If none match, it is parsed as a protocol method whose name picks a localized
 * placeholder. Emoticons are then replaced in whatever text results.
 */
package com.garvato.business.sociaty;

import android.content.Context;
import android.text.SpannableString;

import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;
import com.garvato.business.im.util.AtMentionFilter;
import com.ixnofen.R;

public class MessageTextUtil {

    //get text from user's chat message by type
    public static String getMessageText(Context ctx, String msg) {
        return buildMessageText(ctx, msg);
    }

    public static String buildMessageText(Context ctx, String msg) {
        String result = msg;
        // The branches exclude one another, so a message matching several formats is handled only
        // by the first check that succeeds; reordering them changes which placeholder appears.
        if (ImVoiceFilter.isImVoiceMessage(result)) {// 语音消息
            // A voice message becomes the placeholder string alone, and its original text is
            // discarded.
            result = ctx.getResources().getString(R.string.msg_voice);
        } else if (ChannelTicketFilter.isChannelTicketMessage(result)) { // 频道票据
            result = ChannelTicketFilter.replaceChannelTicketWithGivenStr(result, ctx.getResources().getString(R.string.msg_channel_ticket));
        } else if (ImageFilter.isImageMessage(result)) { // 图片消息
            result = ImageFilter.replaceImageWithGivenStr(result, ctx.getResources().getString(R.string.msg_image));
        } else if (YGroupTicketFilter.isYGroupTicketMessage(result)) { // 群票据
            // Group tickets reuse the channel-ticket placeholder string.
            result = YGroupTicketFilter.replaceGroupTicketWithGivenStr(result, ctx.getResources().getString(R.string.msg_channel_ticket));
        } else if (AtMentionFilter.hasMention(result)) { //@某些人的消息
            AtMentionFilter filter = new AtMentionFilter();
            SpannableString spannableString = new SpannableString(result);
            // The mention filter works on a SpannableString copy of the message, and the text it
            // produces replaces the message.
            filter.setSpannable(null, spannableString);
            result = filter.getText();
        } else {

            //协议类消息解析
            Method method = GvpProtocolUtils.parseMethod(result);
            if (method != null) {

                if ("inviteJoinTeam".equals(method.getName())) {
                    // The casts rely on the parser returning the matching subclass for each method
                    // name.
                    InviteJoinTeamMethod inviteJoinTeamMethod = (InviteJoinTeamMethod) method;
                    InviteJoinTeamMethod.InviteJoinTeamMethodParams params = inviteJoinTeamMethod.getParams();
                    // teamType 0 takes the team invitation string and 1 takes the guess invitation
                    // string; any other value leaves the raw text in place.
                    if (params.teamType == 0) {  // 团队邀请
                        result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_team_invitation));
                    } else if (params.teamType == 1) {
                        result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_guess_invitation));
                    }
                } else if ("inviteJoinChannel".equals(method.getName())) {  // 加入频道邀请
                    result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_channel_invitation));
                } else if ("atMembers".equals(method.getName())) {  // 提醒某人
                    AtMemberMsgMethod method1 = (AtMemberMsgMethod) method;
                    // A mention of the current user takes priority over a mention of everyone;
                    // otherwise the method's own display text is used.
                    if (method1.containsMe()) {
                        result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.someone_at_me));
                    } else if (method1.containsAll()) {
                        result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.someone_at_all));
                    } else {
                        result = method1.getShowText();
                    }
                } else if ("gameLink".equals(method.getName())) {  // 游戏链接
                    result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_game_link));
                } else if ("welcomeNewMember".equals(method.getName())) {  // 新人入群
                    result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_new_member));
                } else if ("inviteAmuse".equals(method.getName())) { //娱乐邀请
                    // Amusement invitations share the channel-invitation placeholder.
                    result = GvpProtocolFilter.replaceWithGivenStr(result, ctx.getResources().getString(R.string.msg_channel_invitation));
                } else {
                    // Any other parsed method name gets this fixed fallback text.
                    result = "\u4e0d\u652f\u6301\u6b64\u6d88\u606f";
                }
            }
        }

        //替换表情
        result = EmoticonFilter.replaceEmoticonWithGivenStr(result, ctx.getResources().getString(R.string.msg_emoticon));

        return result;
    }
}
