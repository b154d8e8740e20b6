/*
 * Turns numeric result codes from channel join, kick-off and chat-send events into user-facing
 * text, and loads a channel's thumbnail into an ImageView. Each method is a stateless static
 * helper: a switch picks a string resource by code and returns it, and a code without a case falls
 * to a generic resource. Two branches read shared runtime state through CoreManager: the login
 * state from IAuthCore for join code 404, and the current channel info from the game voice support
 * for chat codes 8 and 20. The methods need no call order among themselves, but those branches
 * expect that state to be reachable when they run.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.TimeUtils;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

/**
 * 频道辅助工具类
 */
public class ChannelUtils {

    /**
     * Loads the URL from channel.getThumbnailUrl() into iv using the view's own context, so
     * callers pass no Context; the drawable resources icon_loading_logo and
     * icon_mobile_channel_logo_default are handed to ImageManager along with the request.
     */
    public static void loadThumbnail(@NonNull ChannelLogoBase channel, @NonNull ImageView iv) {
        ImageManager.instance().loadImage(iv.getContext(),
                channel.getThumbnailUrl(),
                iv,
                R.drawable.icon_loading_logo,
                R.drawable.icon_mobile_channel_logo_default);
    }


    /**
     * Maps a join-channel result code to a localized message by exact match; nearly every branch
     * only looks up a resource, the exceptions being 403, which formats the code into its text,
     * and 404, which also reads the login state.
     */
    public static String parseJoinError(Context context, int err) {
        String errShow;
        switch (err) {

            // 下列是登陆错误统一处理
            case 0:
                errShow = context.getString(R.string.str_user_kick_off);
                break;
            case 1:
                errShow = context.getString(R.string.str_user_ban_id);
                break;
            // Codes 2 and 3 select the same resource, str_user_ban_ip, so they produce identical
            // text.
            case 2:
                errShow = context.getString(R.string.str_user_ban_ip);
                break;
            case 3:
                errShow = context.getString(R.string.str_user_ban_ip);
                break;
            case 4:
                errShow = context.getString(R.string.str_user_login_success);
                break;
            case 5:
                errShow = context.getString(R.string.str_forbid_other_join_channel);
                break;
            case 6:
                errShow = context.getString(R.string.str_user_need_passwd);
                break;
            case 7:
                errShow = context.getString(R.string.str_user_mutijoin);
                break;
            case 8:
                errShow = context.getString(R.string.str_user_mutijoin_err_mode);
                break;
            case 9:
                errShow = context.getString(R.string.str_user_mutijoin_timeout);
                break;
            case 10:
                errShow = context.getString(R.string.str_channel_full);
                break;
            case 11:
                errShow = context.getString(R.string.str_channel_congest);
                break;
            case 12:
                errShow = context.getString(R.string.str_channel_not_exist);
                break;
            case 13:
                errShow = context.getString(R.string.str_channel_frozen);
                break;
            case 14:
                errShow = context.getString(R.string.str_channel_locked);
                break;
            case 15:
                errShow = context.getString(R.string.str_channel_asid_recyled);
                break;
            case 16:
                errShow = context.getString(R.string.str_user_login_topsid_limit);
                break;
            case 17:
                errShow = context.getString(R.string.str_channel_subsid_full);
                break;
            case 18:
                errShow = context.getString(R.string.str_channel_subsid_limit);
                break;
            case 19:
                errShow = context.getString(R.string.str_guset_access_limit);
                break;
            case 20:
                errShow = context.getString(R.string.str_channel_vip_limit);
                break;
            case 21:
                errShow = context.getString(R.string.str_channel_charge_limit);
                break;
            case 22:
                errShow = context.getString(R.string.str_channel_app_limit);
                break;
            // This branch returns a fixed literal rather than a resource, so its text is the same
            // whatever locale resources are selected.
            case 10001:
                errShow = "操作太快，休息下再试吧~";
                break;
            case 3000:
                errShow = context.getString(R.string.str_no_channel_error);
                break;
            case 453:
                errShow = context.getString(R.string.str_channel_oper_over_times);
                break;
            case 1000:
                errShow = context.getString(R.string.str_network_error);
                break;
            case 1001:
                errShow = context.getString(R.string.str_db_error);
                break;
            case 1002:
                errShow = context.getString(R.string.str_timeout_error);
                break;
            case 1003:
                errShow = context.getString(R.string.str_server_error);
                break;
            case 1004:
                errShow = context.getString(R.string.str_unknown_error);
                break;
            case 2000:
                errShow = context.getString(R.string.str_auth_user_not_exist_error);
                break;
            case 2001:
                errShow = context.getString(R.string.str_auth_password_error);
                break;
            case 2002:
                errShow = context.getString(R.string.str_auth_user_banned_error);
                break;
            case 4000:
                errShow = context.getString(R.string.str_channel_password_error);
                break;
            case 4001:
                errShow = context.getString(R.string.str_user_banned_error);
                break;
            case 4002:
                errShow = context.getString(R.string.str_user_not_exist_error);
                break;
            case 403:
                // The code 403 is passed as the format argument of str_join_channel_error, so a
                // placeholder in that resource shows the number 403.
                errShow = context.getString(R.string.str_join_channel_error, 403);
                break;
            case 404:
                // The same code gives two texts: logged-in users get
                // str_join_subchannel_nochannel_error, others the _for_anonymous variant; the
                // login check runs at call time, so the result for 404 can change between calls.
                if (CoreManager.getCore(IAuthCore.class).isLogined()) {
                    errShow = context.getString(R.string.str_join_subchannel_nochannel_error);
                } else {
                    errShow = context.getString(R.string.str_join_subchannel_nochannel_error_for_anonymous);
                }
                break;
            case 405:
                errShow = context.getString(R.string.str_join_sub_channel_full);
                break;
            // Any code without a case, including every value from 23 to 402 and any negative
            // value, ends up with str_other_error.
            default:
                errShow = context.getString(R.string.str_other_error);
                break;
        }
        return errShow;
    }

    /**
     * Builds the kick-off prompt from event.kickType and the text in event.reason. Every branch
     * follows one pattern: with a non-empty reason it starts with str_channel_kickoff_admin_reason
     * and ends with the reason; with an empty reason it uses str_channel_kickoff_admin and appends
     * no reason.
     */
    public static String parseKickReason(Context context, SessEvent.ETSessKickoff event) {
        // Converts event.reason to a String once so every branch can test and append it; the
        // constructor never yields null, so TextUtils.isEmpty here only catches the empty string.
        String reason = new String(event.reason);
        String prompt;
        switch (event.kickType) {
            case 0:
                prompt = !TextUtils.isEmpty(reason) ? context.getString(R.string.str_channel_kickoff_admin_reason) + reason : context.getString(R.string.str_channel_kickoff_admin);
                break;
            case 1:
                // Types 1 to 3 insert a ban message between the prefix and the reason: type 1 adds
                // str_user_ban_id, types 2 and 3 both add str_user_ban_ip. For example, type 2
                // with reason "spam" gives the admin_reason text, then the ban_ip text, then
                // "spam".
                prompt = !TextUtils.isEmpty(reason) ? context.getString(R.string.str_channel_kickoff_admin_reason) + context.getString(R.string.str_user_ban_id) + reason : context.getString(R.string.str_channel_kickoff_admin) + context.getString(R.string.str_user_ban_id);
                break;
            case 2:
                prompt = !TextUtils.isEmpty(reason) ? context.getString(R.string.str_channel_kickoff_admin_reason) + context.getString(R.string.str_user_ban_ip) + reason : context.getString(R.string.str_channel_kickoff_admin) + context.getString(R.string.str_user_ban_ip);
                break;
            case 3:
                prompt = !TextUtils.isEmpty(reason) ? context.getString(R.string.str_channel_kickoff_admin_reason) + context.getString(R.string.str_user_ban_ip) + reason : context.getString(R.string.str_channel_kickoff_admin) + context.getString(R.string.str_user_ban_ip);
                break;
            default:
                // Type 0 and any unlisted type share the same text, so an unknown kick type still
                // shows the plain admin prompt.
                prompt = !TextUtils.isEmpty(reason) ? context.getString(R.string.str_channel_kickoff_admin_reason) + reason : context.getString(R.string.str_channel_kickoff_admin);
                break;
        }
        return prompt;
    }

    /**
     * 解析发消息错误
     */
    public static String parseSendMessageReason(Context ctx, int resCode) {
        // Every case assigns msg, so the empty initial value is never returned; unlisted codes get
        // str_chat_unknown_tip.
        String msg = "";
        switch (resCode) {
            case 0:
                msg = ctx.getString(R.string.str_chat_pass_tip);
                break;
            case 1://用户在全局黑名单内
                msg = ctx.getString(R.string.str_chat_global_black_list_tip);
                break;
            case 2:
                msg = ctx.getString(R.string.str_chat_tid_not_found_tip);
                break;
            case 3:
                msg = ctx.getString(R.string.str_chat_sid_not_found_tip);
                break;
            case 4:
                msg = ctx.getString(R.string.str_chat_user_not_exist_tip);
                break;
            case 5:
                msg = ctx.getString(R.string.str_chat_chan_disable_text_tip);
                break;
            case 6:
                msg = ctx.getString(R.string.str_chat_usr_disable_text_tip);
                break;
            case 7:
                msg = ctx.getString(R.string.str_chat_visitor_disalbe_text_tip);
                break;
            case 8:
                // Remaining wait in seconds is the channel's typingWaitfor converted from minutes
                // to seconds, minus the seconds elapsed since enterChannelTime, which the
                // subtraction treats as a timestamp in seconds. Example: typingWaitfor 5 and entry
                // 130 s ago give 300 - 130 = 170.
                long typingWaitTime =
                        CoreManager.getGameVoiceSupport().getCurrentChannelInfo().typingWaitfor * 60 -
                        (TimeUtils.MILLIS.toSeconds(System.currentTimeMillis()) -
                            CoreManager.getGameVoiceSupport().getCurrentChannelInfo().enterChannelTime);// 可以发言剩余时间 s
                // typingWaitfor 单位是分钟
                if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo().enterChannelTime == 0 ||
                        typingWaitTime <= 0) {
                    // A zero enterChannelTime, or a wait that has already run out (zero or
                    // negative), shows the tip that carries no number.
                    msg = ctx.getString(R.string.str_chat_access_time_limit_notime_tip);
                } else if (typingWaitTime < 60) { // 剩余不足一分钟，按秒提示
                    msg = ctx.getString(R.string.str_chat_access_time_limit_second_tip, typingWaitTime);
                } else { // 大于等于一分钟，按分钟向上取整
                    // Ceiling division: 170 s gives 170 / 60 = 2 plus 1 for the 50-second
                    // remainder, so 3 minutes are shown; exactly 120 s gives 2 with nothing added.
                    long typingWaitForMH = (typingWaitTime / 60 + (typingWaitTime % 60 > 0 ? 1 : 0));
                    msg = ctx.getString(R.string.str_chat_access_time_limit_tip, typingWaitForMH);
                }
                break;
            case 9:
                msg = ctx.getString(R.string.str_chat_interval_time_limit_tip);
                break;
            case 10:
                msg = ctx.getString(R.string.str_chat_bind_phone_limit_tip);
                break;
            case 11:
                msg = ctx.getString(R.string.str_chat_text_counter_limited_tip);
                break;
            case 12:
                msg = ctx.getString(R.string.str_chat_filter_limited_tip);
                break;
            case 13:
                msg = ctx.getString(R.string.str_chat_chan_timeout_tip);
                break;
            case 14:
                msg = ctx.getString(R.string.str_chat_role_timeout_tip);
                break;
            case 15:
                msg = ctx.getString(R.string.str_chat_online_timeout_tip);
                break;
            case 16:
                msg = ctx.getString(R.string.str_chat_disable_timeout_tip);
                break;
            case 17://匿名uid不能发言
                msg = ctx.getString(R.string.str_chat_anonymous_uid_tip);
                break;
            case 18:
                msg = ctx.getString(R.string.str_chat_req_limited_tip);
                break;
            case 19:
                msg = ctx.getString(R.string.str_chat_text_max_long_limited_tip);
                break;
            case 20:
                // The message embeds the guest length limit from the current channel info,
                // so that info must be loaded when this code arrives.
                msg = ctx.getString(R.string.str_chat_text_length_limited_tip, CoreManager.getGameVoiceSupport().getCurrentChannelInfo().guestMaxLength);
                break;
            default:
                msg = ctx.getString(R.string.str_chat_unknown_tip);
                break;
        }
        return msg;
    }
}
