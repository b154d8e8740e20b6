/*
 * Static helpers that open the app's screens, web pages, routes and outside apps. Each helper
 * builds an Intent or a route string and hands it to one of a few launchers. Most screens go
 * through slideStartActivity or slideStartActivityForResult, which add a slide animation and log
 * and swallow launch errors; the splash and main-page launches use fadeStartActivity instead.
 * Route targets go through Router.go or ARouter paths under /GVJump, and navTo falls back to
 * NavigationActivity when the router finds no match. The SMS login and registration entry points
 * first arm the auth core's saved-user state, and the shared onUdbAuthListener then sets or resets
 * it.
 */
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.test.TestActivity;
import com.yy.magerpage.R;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.accounts.AddSkillActivity;
import com.yy.mobile.ui.accounts.GameNickActivity;
import com.yy.mobile.ui.accounts.PersonalFirstEditInfoActivity;
import com.yy.mobile.ui.accounts.PersonalInfoActivity;
import com.yy.mobile.ui.auction.StartAuctionActivity;
import com.yy.mobile.ui.call.CallEntranceActivity;
import com.yy.mobile.ui.call.CallRoomActivity;
import com.yy.mobile.ui.cerify.CertifyActivity;
import com.yy.mobile.ui.channel.SignInMembersActivity;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.chatroom.ChatRoomActivity;
import com.yy.mobile.ui.chatroom.ChatRoomInviteActivity;
import com.yy.mobile.ui.chatroom.ChatRoomMemberActivity;
import com.yy.mobile.ui.chatroom.ChatRoomNameActivity;
import com.yy.mobile.ui.chatroom.ChatRoomSettingActivity;
import com.yy.mobile.ui.common.NavigationActivity;
import com.yy.mobile.ui.common.PhotoDisplayActivity;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.gamevoice.ChannelAudioQualityActivity;
import com.yy.mobile.ui.gamevoice.ChannelMsgSettingActivity;
import com.yy.mobile.ui.gamevoice.ChannelSettingActivity;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.ui.gamevoice.OnToggleDrawerCallback;
import com.yy.mobile.ui.gamevoice.PlayMusicPermissionActivity;
import com.yy.mobile.ui.gamevoice.channel.MobileChannelCenterActivity;
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity;
import com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity;
import com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity;
import com.yy.mobile.ui.home.ContactsActivity;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.home.moment.notify.CommentReplyInfo;
import com.yy.mobile.ui.home.moment.post.PostDynamicActivity;
import com.yy.mobile.ui.home.moment.post.PostDynamicActivityKt;
import com.yy.mobile.ui.im.GroupDetailInfoActivity;
import com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity;
import com.yy.mobile.ui.im.addfriend.FriendValidateActivity;
import com.yy.mobile.ui.im.chat.PhotoViewPagerDisplayActivity;
import com.yy.mobile.ui.im.chat.WebViewOridinalActivity;
import com.yy.mobile.ui.login.GameVoiceFindPwdPageStyle;
import com.yy.mobile.ui.login.GameVoiceRegisterPageStyle;
import com.yy.mobile.ui.login.LoginActivity;
import com.yy.mobile.ui.lottery.LotteryRecordActivity;
import com.yy.mobile.ui.message.MessageAssistantActivity;
import com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity;
import com.yy.mobile.ui.search.NewSearchActivity;
import com.yy.mobile.ui.setting.AboutActivity;
import com.yy.mobile.ui.setting.AddFriendQuestionActivity;
import com.yy.mobile.ui.setting.AddFriendSettingActivity;
import com.yy.mobile.ui.setting.DeatailAnswerQuestionActivity;
import com.yy.mobile.ui.setting.SafeCenterActivity;
import com.yy.mobile.ui.setting.SettingActivity;
import com.yy.mobile.ui.setting.suggest.SuggestGuideActivity;
import com.yy.mobile.ui.splash.SplashAdActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.rest.NavRestHandler;
import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.ui.widget.photopicker2.ui.PhotoSelectActivity;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.RegisterWrapUtils;
import com.yy.udbauth.ui.style.ModifyPasswordPageStyle;
import com.yy.udbauth.ui.style.PageStyle;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.tools.AuthResultListener;
import com.garvato.business.UrlConfig;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.message.MessageFreeApi;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NavigationUtils {

    /**
     * Shared result callback for the SMS pages opened by toRegister, toSMSCodeLogin and both
     * toSMSCodeRegistration overloads. Those methods call setSaveUser(null, true) first, and this
     * listener then stores the user or clears the flag. Because it is a public static field,
     * replacing it changes the callback for every later call.
     */
    public static AuthResultListener onUdbAuthListener = new AuthResultListener() {
        @Override
        public void onSuccess(AuthEvent.AuthBaseEvent authBaseEvent, OpreateType type) {
            // Only SMS_REGISTER and SMS_LOGIN are handled; any other operation type falls through
            // the switch and leaves the saved-user state as it was.
            switch (type) {
                case SMS_REGISTER:

                    // For these two types the event is cast to LoginEvent to read the user name;
                    // an event of another class would throw ClassCastException here.
                    String registerUser = ((AuthEvent.LoginEvent) authBaseEvent).user;
                    MLog.info("onUdbAuthListener", "SMS_REGISTER succeed !registerUser = %s .", registerUser);
                    // Passing true keeps the saved-user flag on, now with the real user name in
                    // place of the null set before the page opened.
                    CoreManager.getAuthCore().setSaveUser(registerUser,true);
                    break;

                case SMS_LOGIN:
                    String smsUser = ((AuthEvent.LoginEvent) authBaseEvent).user;
                    MLog.info("onUdbAuthListener", "SMS_LOGIN succeed user = %s .", smsUser);
                    CoreManager.getAuthCore().setSaveUser(smsUser,true);
                    break;
            }
        }

        @Override
        public void onError(int errorCode, OpreateType type) {
            // A failed register or login clears both the user and the flag, undoing the
            // setSaveUser(null, true) done before the page was shown.
            switch (type) {
                case SMS_REGISTER:
                    CoreManager.getAuthCore().setSaveUser(null,false);
                    break;
                case SMS_LOGIN:
                    CoreManager.getAuthCore().setSaveUser(null,false);
                    break;
            }
        }

        @Override
        public void onCancel(OpreateType type) {
            MLog.info("onUdbAuthListener", "onCancel", "");
            // Cancelling is handled the same way as an error for the two SMS types.
            switch (type) {
                case SMS_REGISTER:
                    CoreManager.getAuthCore().setSaveUser(null,false);
                    break;
                case SMS_LOGIN:
                    CoreManager.getAuthCore().setSaveUser(null,false);
                    break;
            }
        }
    };

    private static final String TAG = "NavigationUtils";


    /**
     * Starts the intent with a fade-in and fade-out transition. Unlike the slide launchers, the
     * context is not cast to Activity. Any Throwable from the start, whatever its cause, is logged
     * and swallowed, so callers get no sign that nothing opened.
     */
    public static void fadeStartActivity(Context context, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context,
                R.anim.fade_in, R.anim.fade_out);
        try {
            MLog.info(TAG,"fadeStartActivity start");
            ContextCompat.startActivity(context, intent, options.toBundle());
            MLog.info(TAG,"fadeStartActivity end:"+context);
        } catch (Throwable throwable) {
            MLog.error(TAG, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP finishes any screens above an existing MainActivity and reuses
     * that instance instead of creating a second one.
     */
    public static void fadeToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fadeStartActivity(context, intent);
    }

    /**
     * 通过 uri 跳转，不指定目标 Activity
     */
    public static void fadeToMain(Context context, String url) {
        // No component is set, so the system picks the target from the parsed URI alone; if
        // nothing matches, fadeStartActivity swallows the resulting launch error.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fadeStartActivity(context, intent);
    }

    /**
     * Same as slideStartActivity, but slides in from the bottom and out to the top. The context
     * must be an Activity: the cast sits inside the try, so any other context only produces a
     * logged error and no screen.
     */
    public static void fromBottomStartActivity(Context activity, Intent intent) {
        ActivityOptionsCompat mBottomOptions = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        try {
            ContextCompat.startActivity((Activity) activity, intent, mBottomOptions.toBundle());
        } catch (Throwable throwable) {
            MLog.error(activity, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    /**
     * Builds the channel intent but does not start it. The ids are stored as decimal strings:
     * channelSid 123 and subSid 0 become "123" and "0", so the receiver must read them as strings.
     * The two flags reuse a running channel page and deliver the new ids to it instead of stacking
     * another page.
     */
    public static Intent getIntentToGameVoiceChannel(Context context,long channelSid,long subSid,boolean flagOpenAnimation){
        Intent intent = new Intent(context, GameVoiceChannelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("gamevoice_channel_sid", String.valueOf(channelSid));
        intent.putExtra("gamevoice_channel_ssid", String.valueOf(subSid));
        intent.putExtra("flag_animation",flagOpenAnimation);
        return intent;
    }

    public static void navTo(final Context context, final String urlOrIntent) {
        if (urlOrIntent != null && urlOrIntent.startsWith("yygamevoice://GVJump")) {
            Router.go(urlOrIntent.replace("yygamevoice:/",""), new Router.RouterNavCallBack() {
                @Override
                protected void onLost() {
                    realNavTo(context,urlOrIntent);
                }
            });
        } else {
            realNavTo(context,urlOrIntent);
        }
    }

    /**
     * 通过系统浏览器跳转url
     */
    public static void navToBrowser(Context context, String url) {
        // Wrapping the view intent in a chooser with a null title makes the system ask which app
        // opens the link. The context must be an Activity, because the launch goes through
        // slideStartActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        slideStartActivity(context, Intent.createChooser(intent, null));
    }

    public static void navToGameLink(Context context, String url){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The explicit component targets one specific browser package. When that package is
            // not installed, startActivity throws and the catch below retries with a plain
            // ACTION_VIEW intent.
            intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
            context.startActivity(intent);
        }catch (Exception e){
            // The fallback runs only for a non-empty URL and a non-null context. Its startActivity
            // is outside any catch, so a failure there reaches the caller.
            if(!TextUtils.isEmpty(url) && context != null){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);

            }
        }
    }

    /**
     * Hands the raw string to NavigationActivity under the "URL" extra, and that page decides
     * where to go. FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an
     * Activity, such as the application context.
     */
    private static void realNavTo(Context context, final String urlOrIntent){
        Intent intent = new Intent();
        intent.putExtra("URL", urlOrIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, NavigationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到帖子发表页面
     */
    private static void routePostDynamicImpl(Context act, Long topicId, String topicTitle, String topicUrl) {
        // Reached only through toPostDynamicActivity after verification passes. topicId is a boxed
        // Long, so it is stored through the Serializable overload of putExtra and may be null.
        Intent intent = new Intent(act, PostDynamicActivity.class);
        intent.putExtra("BUNDLE_KEY_TOPIC_ID", topicId);
        intent.putExtra("BUNDLE_KEY_TOPIC_TITLE", topicTitle);
        intent.putExtra("BUNDLE_KEY_TOPIC_URL", topicUrl);
        slideStartActivity(act, intent);
    }

    /**
     * Main launcher of this class: the new page slides in from the right and the old one out to
     * the left. The Activity cast and the start both sit inside the try, so a non-Activity
     * context, a missing target or an oversized extras parcel is logged and swallowed. Callers
     * never see an exception from the start itself.
     */
    public static void slideStartActivity(Context activity, Intent intent) {
        ActivityOptionsCompat mBottomOptions = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.slide_in_from_right, com.almefen.zhuiyin.R.anim.slide_out_from_left);
        try {
            ContextCompat.startActivity((Activity) activity, intent, mBottomOptions.toBundle());
        } catch (Throwable throwable) {
            MLog.error(activity, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    /**
     * Like slideStartActivity, but the result comes back to the passed Activity's onActivityResult
     * under requestCode. The fixed codes used in this class are 3001, 168, 5001 and 4001;
     * toMobileChannelCenterForResult passes the caller's own code.
     */
    public static void slideStartActivityForResult(Context activity, Intent intent, int requestCode) {
        ActivityOptionsCompat mBottomOptions = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.slide_in_from_right, com.almefen.zhuiyin.R.anim.slide_out_from_left);
        try {
            ActivityCompat.startActivityForResult((Activity) activity, intent, requestCode, mBottomOptions.toBundle());
        } catch (Throwable throwable) {
            MLog.error(activity, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    public static void startAppSettings(Context context) {
        // The package: URI with this app's package name opens the system details page for this
        // app. The start uses the plain context, with no animation and no catch.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Opens (or, with close, closes) the sub-channel drawer of the visible channel page; throws
     * ClassCastException when the visible page has no such drawer.
     */
    public static void subChannelActivity(boolean close) {
        OnToggleDrawerCallback drawer = (OnToggleDrawerCallback) GarvaToApp.getCurrentVisibleActivity();
        if (close) {
            drawer.close();
        } else {
            drawer.open();
        }
    }

    public static void toAbout(Context activity) {
        slideStartActivity(activity, new Intent(activity, AboutActivity.class));
    }

    public static void toAddDetailAnswerQuestion(Context activity, String title) {
        Intent intent = new Intent(activity, DeatailAnswerQuestionActivity.class);
        intent.putExtra("SETQUESTIONTITLE", title);
        slideStartActivity(activity, intent);
    }

    /**
     * groupType travels under the extra key "YY", so the page must read that key to get it.
     */
    public static void toAddFriendGroup(Activity activity, int addType, String groupType) {
        Intent intent = new Intent(activity, AddFriendGroupActivity.class);
        intent.putExtra("ADD_TYPE", addType);
        intent.putExtra("YY", groupType);
        slideStartActivity(activity, intent);
    }

    public static void toAddFriendQuestionSetting(Context activity) {
        slideStartActivity(activity, new Intent(activity, AddFriendQuestionActivity.class));
    }

    public static void toAddFriendSetting(Context activity) {
        slideStartActivity(activity, new Intent(activity, AddFriendSettingActivity.class));
    }

    /**
     * Opens the online-user manager by ARouter path alone, with no arguments attached.
     */
    public static void toAmuseRoomOnlineUsers() {
        ARouter.getInstance()
                .build("/GVJump/Jump/amuse/manager_user_online")
                .navigation();
    }

    /** The amuse room's gift list: the channel's VIP rank page, as in the game room's seats. */
    public static void toAmuseGiftList() {
        toChannelVipRankList(GarvaToApp.getCurrentVisibleActivity());
    }

    public static void toBindPhoneNumberActivity(Context act) {
        // Builds the phone-binding page URL from UrlConfig.mobileIndexUrl plus query parameters: a
        // one-time ticket from AuthSDK for the same app id, the current user id and the device
        // data. The values are appended as they are, without URL encoding.
        StringBuffer url = new StringBuffer(UrlConfig.mobileIndexUrl);
        url.append("?");
        url.append("appid=YOUR_APP_ID");
        url.append("&action=1");
        url.append("&ticket=" + AuthSDK.getOtp("YOUR_APP_ID"));
        url.append("&ticketType=2");
        url.append("&yyuid=" + CoreManager.getAuthCore().getUserId());
        url.append("&deviceData=" + AuthSDK.getDeviceData());

        // The cast needs an Activity context; any other context throws ClassCastException here,
        // before the web view launcher's own catch is reached.
        NavigationUtils.toJSSupportedWebView((Activity) act, url.toString());
    }

    public static void toCallEntrance(Context context, boolean showCall) {
        Intent intent = new Intent(context, CallEntranceActivity.class);
        intent.putExtra("showMatchCall",showCall);
        slideStartActivity(context, intent);
    }

    /**
     * isCaller is sent as the "openMic" extra, so the side that placed the call gets it as true.
     */
    public static void toCallRoomActivity(Activity activity, long roomId ,long uid ,boolean isCaller) {
        Intent intent = new Intent(activity, CallRoomActivity.class);
        intent.putExtra("callRoomId", roomId);
        intent.putExtra("toUid", uid);
        intent.putExtra("openMic", isCaller);
        slideStartActivity(activity, intent);
    }

    public static void toChangeAudioQuality(Context context, long topId, long subId) {
        Intent intent = new Intent(context, ChannelAudioQualityActivity.class);
        intent.putExtra("topSid", topId);
        intent.putExtra("subSid", subId);
        slideStartActivity(context, intent);
    }

    /**
     * The chat permission value is passed under the "from" key.
     */
    public static void toChannelChatSettingActivity(Context context, long topId, long subId, int channelPublicChatPremission) {
        Intent intent = new Intent(context, ChannelMsgSettingActivity.class);
        intent.putExtra("topSid", topId);
        intent.putExtra("subSid", subId);
        intent.putExtra("from", channelPublicChatPremission);
        slideStartActivity(context, intent);
    }

    /**
     * Always joins as a game-voice channel through toGameVoiceChannel.
     */
    public static void toChannelOrRoom(Context context, long topSid, long subSid) {
            toGameVoiceChannel(context, topSid, subSid);
    }

    public static void toChannelSettings(Context context, long topId, long subId) {
        Intent intent = new Intent(context, ChannelSettingActivity.class);
        intent.putExtra("topSid", topId);
        intent.putExtra("subSid", subId);
        slideStartActivity(context, intent);
    }

    /**
     * Reads the rank page URL from ConfigService. An empty value opens nothing, but the click is
     * reported in either case.
     */
    public static void toChannelVipRankList(Activity activity) {
        ConfigService config = CoreManager.getCore(ConfigService.class);
        String url = config.getH5Url("channel_vip_rank_url");
        if (!TextUtils.isEmpty(url)) {
            WebViewKeyBuilder keyBuilder = WebViewKeyBuilder.with();
            // A URL containing hideNavbar=1 opens without the native title.
            if (url.contains("hideNavbar=1")) {
                keyBuilder.setHasTitle(false);
            }
            // A URL ending in "sid=" is completed with the current top channel id: "...rank?sid="
            // with top sid 8888 becomes "...rank?sid=8888". Any other URL is used unchanged.
            if (url.endsWith("sid=")) {
                url = url + CoreManager.getChannelCore().getCurrentTopSid();
                keyBuilder.setWebUrl(url);
            } else {
                keyBuilder.setWebUrl(url);
            }
            toJSSupportedWebView(activity, keyBuilder.build());
        }
        CoreManager.getCore(StatisticReport.class).reportVipRankClick();
    }

    /**
     * CLEAR_TOP and SINGLE_TOP reuse an open chat room page. The optional bundle is nested whole
     * under EXTRA_DATA and left out when null, and the result arrives with request code 3001.
     */
    public static void toChatRoomActivity(Activity activity, long groupId, long aliasId, Bundle data) {
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtra("key_groupid", groupId);
        intent.putExtra("key_folderid", aliasId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(data!=null) {
            intent.putExtra("EXTRA_DATA", data);
        }
        slideStartActivityForResult(activity, intent, 3001);
    }

    public static void toChatRoomInviteActivity(Context context, String groupId, String groupName, String groupLogo) {
        Intent intent = new Intent(context, ChatRoomInviteActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_logo", groupLogo);
        slideStartActivity(context, intent);
    }

    public static void toChatRoomMemberActivity(Context context, long groupId, long aliasId) {
        Intent intent = new Intent(context, ChatRoomMemberActivity.class);
        intent.putExtra("key_groupid", groupId);
        intent.putExtra("key_folderid", aliasId);
        slideStartActivity(context, intent);
    }

    /**
     * Started for result with request code 168, so the result returns to the calling Activity; a
     * non-Activity context makes slideStartActivityForResult log the error and open nothing.
     */
    public static void toChatRoomNameActivity(Context context, String channelId, String groupName, long groupId) {
        Intent namIntent = new Intent(context, ChatRoomNameActivity.class);
        namIntent.putExtra("group_channel_id", channelId);
        namIntent.putExtra("group_name", groupName);
        namIntent.putExtra("key_groupid", groupId);
        slideStartActivityForResult(context, namIntent, 168);
    }

    public static void toChatRoomSettingActivity(Context context, long groupId, long aliasId) {
        Intent intent = new Intent(context, ChatRoomSettingActivity.class);
        intent.putExtra("key_groupid", groupId);
        intent.putExtra("key_folderid", aliasId);
        slideStartActivity(context, intent);
    }

    public static void toCommissionDiamond(@NonNull Activity activity) {
        // commissionUrl is a format pattern whose placeholder is filled with the page name:
        // "index" here and "record" in toCommissionHistory.
        String homePath = String.format(UrlConfig.commissionUrl, "index");
        NavigationUtils.toJSSupportedWebView(activity, homePath);
    }

    public static void toCommissionHistory(@NonNull Activity activity) {
        String homePath = String.format(UrlConfig.commissionUrl, "record");
        NavigationUtils.toJSSupportedWebView(activity, homePath);
    }

    public static void toContactsActivity(Context context) {
        slideStartActivity(context, new Intent(context, ContactsActivity.class));
    }

    public static void toEditInfo(Context context) {
        slideStartActivity(context, new Intent(context, PersonalFirstEditInfoActivity.class));
    }

    public static void toFeedBack(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SuggestGuideActivity.class);
        slideStartActivity(context, intent);
    }

    /**
     * Maps the status to the route's passed parameter: PASSED gives 1, and any other status, null
     * included, gives 2. For uid 42 with PASSED the route is
     * "/GVJump/Jump/user/user_info?uid=42&passed=1". The visit is reported with source "4" before
     * routing.
     */
    public static void toFriendDetailInfo(Context context, long uid, SysMessageInfo.SysMsgStatus status) {

        int iStatus = 2;
        CoreManager.getReportCore().reportUserInfoFrom("4", String.valueOf(uid));
        if (status == SysMessageInfo.SysMsgStatus.PASSED) {
            iStatus = 1;
        }
        Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s", uid + "", iStatus));
    }


    /**
     * Each extra is put only when FP.empty says the value is not empty, so the nickname page sees
     * a missing key, not an empty string, for fields the caller did not supply.
     */
    public static void toGameNick(Context context, String gameName, String gameId, String assistName, String assistId) {
        Intent intent = new Intent(context, GameNickActivity.class);
        if (!FP.empty(gameName)) {
            intent.putExtra("game_nick_game_name", gameName);
        }
        if (!FP.empty(gameId)) {
            intent.putExtra("game_nick_game_id", gameId);
        }
        if (!FP.empty(assistName)) {
            intent.putExtra("game_nick_name", assistName);
        }
        if (!FP.empty(assistId)) {
            intent.putExtra("game_nick_role_id", assistId);
        }
        slideStartActivity(context, intent);
    }

    /**
     * The channel page is opened by JoinChannelManager, not by an intent built here.
     */
    public static void toGameVoiceChannel(Context context, long topId, long subId) {
        JoinChannelManager.getInstance().joinChannel(context, topId, subId);
    }

    /**
     * Casts context to BaseActivity and joins the top channel with sub-channel 0; a context that
     * is not a BaseActivity throws ClassCastException.
     */
    public static void toGameVoiceChannel(Context context, long topId ) {
        JoinChannelManager.getInstance().joinChannel((BaseActivity) context, topId, 0L);
    }

    /**
     * Same as the two-id join, but passes true as the extra argument to joinChannel and needs a
     * BaseActivity context for the cast.
     */
    public static void toGameVoiceChannelWithNewGuide(Context context, long topId, long subId) {
        JoinChannelManager.getInstance().joinChannel((BaseActivity) context, topId, subId,true);
    }

    /**
     * Returns true when startActivity accepts the intent built from the fixed URI with key
     * appended as is, and false when it throws. NEW_TASK lets a non-Activity context start it.
     */
    public static boolean toGameVoiceQQGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public static void toGenaralWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewOridinalActivity.class);
        intent.putExtra("ordinal_url", url);
        slideStartActivity(activity, intent);
    }

    /**
     * Uses message id 0 as the default.
     */
    public static void toGroupChat(Activity context, long groupId, long aliasId, int type) {
        toGroupChat(context, groupId, aliasId, type, 0L);
    }

    /**
     * Builds the group chat route; groupId 10, aliasId 20, type 1 and message id 0 give
     * "/GVJump/Jump/im/group_msg?groupId=10&folderId=20&optionSurface=1&messageId=0".
     */
    public static void toGroupChat(Activity activity, long groupId, long aliasId, int type, long jumpMessageid) {
        Router.go(String.format("/GVJump/Jump/im/group_msg?groupId=%s&folderId=%s&optionSurface=%s&messageId=%s",
                String.valueOf(groupId), String.valueOf(aliasId), String.valueOf(type),String.valueOf(jumpMessageid)));
    }

    /**
     * Only the first element is forwarded, cast to ImGroupInfo and wrapped in a new one-item list.
     * An empty list throws IndexOutOfBoundsException, and an element that is not an ImGroupInfo
     * throws ClassCastException.
     */
    public static void toGroupDetailActivity(Activity activity, ArrayList<ImConstants> keyGroupInfoList) {
        Intent intent = new Intent(activity, GroupDetailInfoActivity.class);
        ArrayList<ImGroupInfo> groupInfos = new ArrayList<>();
        groupInfos.add((ImGroupInfo) keyGroupInfoList.get(0));
        intent.putExtra("key_group_info_list", groupInfos);
        slideStartActivity(activity, intent);
    }


    /**
     * key_status is 1 for PASSED and 2 for UNPASS; for any other status, null included, the extra
     * is left out entirely.
     */
    public static void toGroupDetailInfo(Context context, long groupId, long folderId, long aliasId, long inviteUid,
                                         int checkSum, int groupType, SysMessageInfo.SysMsgStatus status, int type) {
        Intent intent = new Intent(context, GroupDetailInfoActivity.class);
        intent.putExtra("key_groupid", groupId);
        intent.putExtra("key_folderid", folderId);
        intent.putExtra("key_aliasid", aliasId);
        intent.putExtra("key_inviteruid", inviteUid);
        intent.putExtra("key_checksum", checkSum);
        intent.putExtra("key_type", groupType);
        intent.putExtra("key_group_option_surface", type);
        if (status == SysMessageInfo.SysMsgStatus.PASSED) {
            intent.putExtra("key_status", 1);
        } else if (status == SysMessageInfo.SysMsgStatus.UNPASS) {
            intent.putExtra("key_status", 2);
        }
        slideStartActivity(context, intent);
    }



    /**
     * Customer-service variant with a fixed title, the page's own title turned off, feature value
     * 17 as in the default overloads, refresh on and the help_suggest extra set.
     */
    public static void toJSSupportedCSWebView(Activity activity, String path) {
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("yyweburl", path);
        intent.putExtra("yywebtitle", "在线客服");
        intent.putExtra("usepagetitle",false);
        intent.putExtra("webviewFeature", 17);
        intent.putExtra("webRefresh",true);
        intent.putExtra("help_suggest",true);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * Reuses the caller's intent, so extras the caller already set travel along. yyweburl and
     * webviewFeature are overwritten here, and the intent is changed in place.
     */
    public static void toJSSupportedWebView(Activity activity, String path, @NonNull Intent intent) {
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("yyweburl", path);
        intent.putExtra("webviewFeature", 17);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * Full form: disableWebRefresh is inverted into the webRefresh extra, so passing false means
     * refresh is on.
     */
    public static void toJSSupportedWebView(Activity activity, String url, int webviewFeature, boolean disableWebRefresh, boolean needHelpSuggest) {
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("yyweburl", url);
        intent.putExtra("webviewFeature", webviewFeature);
        intent.putExtra("webRefresh", !disableWebRefresh);
        intent.putExtra("help_suggest", needHelpSuggest);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * webviewFeature 17 is put before putExtras, so a webviewFeature value inside params overrides
     * it; params also supplies the URL and any other keys.
     */
    public static void toJSSupportedWebView(Activity activity, Bundle params) {
        Intent intent = new Intent();
        intent.putExtra("webviewFeature", 17);
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtras(params);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * Same extras as the three-argument intent overload, but started with activity.startActivity
     * directly: there is no slide animation and no catch, so a launch error reaches the caller.
     */
    public static void toJSSupportedWebViewDefault(Activity activity, String path, @NonNull Intent intent) {
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("yyweburl", path);
        intent.putExtra("webviewFeature", 17);
        activity.startActivity(intent);
    }

    /**
     * key is used as the page URL. The page's own title is turned off, and hasTitle is forwarded
     * as is.
     */
    public static void toJSSupportedWebView(Activity activity, boolean hasTitle, String key) {
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("usepagetitle", false);
        intent.putExtra("hasTitle", hasTitle);
        intent.putExtra("yyweburl", key);
        intent.putExtra("webviewFeature", 17);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * Uses feature 17 with refresh on, through the four-argument overload.
     */
    public static void toJSSupportedWebView(Activity activity, String path) {
        toJSSupportedWebView(activity, path, 17, false);
    }

    /**
     * Uses feature 17 with refresh on and passes helpSuggest on through the five-argument
     * overload.
     */
    public static void toJSSupportedWebView(Activity activity, String path, boolean helpSuggest) {
        toJSSupportedWebView(activity, path, 17, false, helpSuggest);
    }

    public static void toJSSupportedWebView(Activity activity, String path, int webviewFeature, boolean disableWebRefresh) {
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebActivity.class);
        intent.putExtra("yyweburl", path);
        intent.putExtra("webviewFeature", webviewFeature);
        intent.putExtra("webRefresh", !disableWebRefresh);
        NavigationUtils.slideStartActivity(activity, intent);
    }

    /**
     * The shared channel ids are put only when both are zero or greater; a negative value on
     * either, such as sid -1, leaves out both extras.
     */
    public static void toLogin(Context context, long sid, long ssid) {
        MLog.verbose("login", "toLogin, act = " + context);
        Intent intent = new Intent(context, LoginActivity.class);
        if (sid >= 0 && ssid >= 0) {
            intent.putExtra("SHARE_CHANNEL_SID", sid);
            intent.putExtra("SHARE_CHANNEL_SSID", ssid);
        }
        slideStartActivity(context, intent);
    }

    /**
     * Argument order picks the meaning: toLogin(Context, boolean) sets key_splash2Login with the
     * reuse flags, while toLogin(boolean, Context) sets only the back extra.
     */
    public static void toLogin(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key_splash2Login", fromSplash);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(context, intent);
    }

    public static void toLogin(Context context, String notifyData) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key_notify_data", notifyData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(context, intent);
    }

    public static void toLogin(Context context, long yyNumber) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key_yy_number", yyNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(context, intent);
    }

    public static void toLogin(boolean isBack, Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("back", isBack);
        slideStartActivity(context, intent);
    }

    /**
     * When back is allowed, the login page simply slides in. Otherwise MainActivity and
     * LoginActivity start as one stack with the main page underneath, so backing out of login
     * lands on the main page.
     */
    public static void toLogin(Context context, boolean isBack, boolean reserved) {
        MLog.verbose("login", "toLogin, act = " + context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("back", isBack);
        if (isBack) {
            slideStartActivity(context, intent);
        } else {
            // 不可返回时先压入主页，再打开登录页
            Intent mainIntent = new Intent(context, MainActivity.class);
            Intent[] intents = new Intent[]{mainIntent, intent};
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // startActivities exists from API 11, the release after GINGERBREAD_MR1; older systems
            // start the two pages one after the other in the same order. Neither path uses an
            // animation or a catch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                context.startActivities(intents);
            } else {
                context.startActivity(mainIntent);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds the same main-under-login stack as toLogin with back disallowed, but uses the
     * caller's own login intent. The reuse flags on the main intent are applied only when
     * isClearTask is true.
     */
    public static void toLoginAndMain(Activity activity, Intent intentLogin, boolean isClearTask) {
        Intent intent = new Intent(activity, MainActivity.class);
        Intent[] intents = new Intent[]{intent, intentLogin};
        if (isClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            activity.startActivities(intents);
        } else {
            activity.startActivity(intent);
            activity.startActivity(intentLogin);
        }
    }

    public static void toLotteryRecordActivity(Context context, long optionId) {
        Intent intent = new Intent(context, LotteryRecordActivity.class);
        intent.putExtra("id_main_key", optionId);
        slideStartActivity(context, intent);
    }

    public static void toMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(context, intent);
    }

    /**
     * Slide-animated counterpart of fadeToMain(Context, String); the target is resolved only from
     * the URI.
     */
    public static void toMain(Context context, String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(context, intent);
    }

    public static void toMainLivingTab(Activity activity, int refreshId) {
        MLog.verbose("navuser", "navuser, toMain menuid = " + refreshId);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivity(activity, intent);

    }

    /**
     * With SINGLE_TOP, a MainActivity already on top gets this intent through onNewIntent instead
     * of being recreated, so the new TARGET_TAB_KEY reaches it by that route.
     */
    public static void toMainTab(Activity activity, int index) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("TARGET_TAB_KEY", index);
        slideStartActivity(activity, intent);
    }

    /**
     * setFlags replaces any earlier flags, leaving only CLEAR_TOP. Without SINGLE_TOP, a
     * standard-mode channel center already in the stack is finished and started again together
     * with the screens above it.
     */
    public static void toMobileChannelCenter(Context context) {
        Intent intent = new Intent(context, MobileChannelCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        slideStartActivity(context, intent);
    }

    /**
     * Result variant with no task flags; the two booleans go in as extras, and the result returns
     * to the caller under its requestCode.
     */
    public static void toMobileChannelCenterForResult(Context context, int requestCode, boolean isFavorite, boolean isBlackChannel) {
        Intent intent = new Intent(context, MobileChannelCenterActivity.class);
        intent.putExtra("isFavorite", isFavorite);
        intent.putExtra("isBlackChannel", isBlackChannel);
        slideStartActivityForResult(context, intent, requestCode);
    }

    public static void toMomentNotifyList() {
        Router.go("/GVJump/Jump/moment/notify");
    }

    /**
     * Booleans format as text under %s, so uid 7, dynamicId 9 and false give
     * "/GVJump/Jump/moment/details?uid=7&dynamicId=9&showEdit=false".
     */
    public static void toMomentsDetail(long uid, long dynamicId, boolean isShowInputBox) {
        Router.go(String.format("/GVJump/Jump/moment/details?uid=%s&dynamicId=%s&showEdit=%s", String.valueOf(uid), String.valueOf(dynamicId), isShowInputBox));
    }

    /**
     * A reply object cannot travel in a route string. With a replyInfo, the same path is therefore
     * built through ARouter with the values as string extras and replyInfo as a Parcelable. A null
     * replyInfo falls back to the string route.
     */
    public static void toMomentsDetail(long uid, long dynamicId, boolean isShowInputBox,CommentReplyInfo replyInfo) {
        if(replyInfo != null){
            ARouter.getInstance().build("/GVJump/Jump/moment/details")
                    .withString("uid", String.valueOf(uid))
                    .withString("dynamicId", String.valueOf(dynamicId))
                    .withString("showEdit", String.valueOf(isShowInputBox))
                    .withParcelable("replyInfo", replyInfo)
                    .navigation();
        }else{
            toMomentsDetail(uid,dynamicId,isShowInputBox);
        }
    }

    /**
     * yyNo is formatted into the uid parameter of the member-channels route.
     */
    public static void toMyChannels(Context context, long yyNo) {
        Router.go(String.format("/GVJump/Jump/user/member_channels?uid=%s", yyNo));
    }

    /**
     * Opens the main page through the four-argument form with -1 for both channel ids.
     */
    public static void toMyChatActivity(Activity activity, boolean fromNotify) {
        toMyChatActivity(activity, fromNotify, -1L, -1L);
    }

    /**
     * Started for result under request code 5001 with the reuse flags, so an open main page comes
     * back to the front with tab index 1.
     */
    public static void toMyChatActivity(Activity activity, boolean fromNotify, long topSid, long subSid) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TARGET_TAB_KEY", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        slideStartActivityForResult(activity, intent,5001);
    }

    /**
     * Puts tab index 2 with only CLEAR_TOP; without SINGLE_TOP, a standard-mode main page is
     * recreated rather than reused.
     */
    public static void toMyChatActivity(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("TARGET_TAB_KEY", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        slideStartActivity(context, intent);
    }

    public static void toMyInfo(Context context) {
        slideStartActivity(context, new Intent(context, PersonalInfoActivity.class));
    }

    /**
     * The route always uses the logged-in user's id from the auth core.
     */
    public static void toMyReceiveGiftActivity(Context context) {
        Router.go(String.format("/GVJump/Jump/user/receive_gift_list?uid=%s", CoreManager.getAuthCore().getUserId()));
    }

    /**
     * Delegates to the page's own launch helper with true as the last argument.
     */
    public static void toOnlineUsers(Context context, long topSid, long subSid) {
        ChannelOnlineUsersActivity.launch(context, topSid, subSid, true);
    }

    public static void toPersonalChat(Context context, long uid) {
        Router.go(String.format("/GVJump/Jump/im/personal_chat?uid=%s", uid + ""));
    }

    /**
     * The gallery page is addressed only by an action string, so it opens only if some installed
     * component declares that action.
     */
    public static void toPhotoCenterActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.yy.mobile.ui.gallery.GalleryLivingListActivity");
        try {
            NavigationUtils.slideStartActivity(context, intent);
        } catch (Throwable throwable) {
            MLog.error(context, "had not found activity com.yy.mobile.ui.gallery.GalleryLivingListActivity");
            SingleToastUtil.showToast(context.getApplicationContext(), "该模块正在更新中，敬请期待");
        }

    }

    public static void toPhotoDisplay(Context context, String url) {
        Intent intent = new Intent(context, PhotoDisplayActivity.class);
        intent.putExtra("photoUrl", url);
        try {
            // The cast to Activity sits inside both this try and slideStartActivity, so a wrong
            // context type is logged, not thrown.
            NavigationUtils.slideStartActivity((Activity) context, intent);
        } catch (Throwable throwable) {
            MLog.error(context, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    /**
     * Uses a scale transition instead of the slide; uid and photoId travel along with the URL.
     */
    public static void toPhotoDisplay(long uid, Context context, String url, long photoId) {
        Intent intent = new Intent(context, PhotoDisplayActivity.class);
        intent.putExtra("photoUrl", url);
        intent.putExtra("uid", uid);
        intent.putExtra("photoId", photoId);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context,
                com.almefen.zhuiyin.R.anim.scale_in_from_top, com.almefen.zhuiyin.R.anim.scale_out_to_bottom);
        try {
            ContextCompat.startActivity((Activity) context, intent, options.toBundle());
        } catch (Throwable throwable) {
            MLog.error(context, "[tobi][start activity exception] parcel data too large!", throwable);
        }
    }

    /**
     * Nothing starts until storage write permission is granted: the picker is configured and
     * launched inside onGranted, and start() sends the request. If the user refuses, no picker
     * opens and no result comes back.
     */
    public static void toPhotoPickActivityForResult(BaseActivity activity, int requestCode, int maxCount) {
        activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(permissions -> {
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
            // maxCount caps how many images the multi-image picker accepts; both placeholders use
            // the same drawable.
            config.withMaxCount(maxCount)
                    .withMediaPlaceHolderRes(com.almefen.zhuiyin.R.drawable.default_live_drawable)
                    .withAlbumPlaceHolderRes(com.almefen.zhuiyin.R.drawable.default_live_drawable);
            Boxing boxing = Boxing.of(config);
            // PhotoSelectActivity is the screen Boxing opens, and the chosen images return to
            // activity under requestCode.
            boxing.withIntent(activity, PhotoSelectActivity.class);
            boxing.start(activity, requestCode);
        }).start();
    }

    public static void toPhotoViewPagerDisPlay(Context context, long uid, int pickPhotoFrom, String photoPath, int fromLevel, int pageSize, MediaFilter.MediaInfo mediaInfo) {
        Intent intent = new Intent(context, PhotoViewPagerDisplayActivity.class);
        intent.putExtra("extra_id", uid);
        intent.putExtra("extra_fid", pickPhotoFrom);
        intent.putExtra("from_id", fromLevel);
        intent.putExtra("image_path", photoPath);
        intent.putExtra("image_page_size", pageSize);
        intent.putExtra("extra_from_info", mediaInfo);
        slideStartActivity(context, intent);
    }


    public static void toPhotoViewPagerDisPlay(Context context, ArrayList<String> imgPaths, int index, boolean needShowReport) {
        Intent intent = new Intent(context, PhotoViewPagerDisplayActivity.class);
        intent.putStringArrayListExtra("EXTRA_IMAGE_URLS", imgPaths);

        intent.putExtra("EXTRA_IMAGE_POSITION", index);
        intent.putExtra("EXTRA_SHOW_REPORT", needShowReport);
        NavigationUtils.slideStartActivity(context, intent);
    }

    public static void toPlayMusicPermissionSetting(Context context, long topId, long subId, int type) {
        Intent intent = new Intent(context, PlayMusicPermissionActivity.class);
        intent.putExtra("topSid", topId);
        intent.putExtra("subSid", subId);
        intent.putExtra("role", type);
        slideStartActivity(context, intent);
    }

    /**
     * Posting first goes through postDynamicVerification; the post page opens only when the
     * callback reports true, and nothing happens otherwise. The callback must return a value, so
     * it returns null.
     */
    public static void toPostDynamicActivity(BaseActivity activity, Long topicId, String topicTitle, String topicUrl) {
        PostDynamicActivityKt.postDynamicVerification(activity, false, isVerified -> {
            if (isVerified) {
                routePostDynamicImpl(activity, topicId, topicTitle, topicUrl);
            }
            return null;
        });
    }

    public static void toPrivateMsgChat(Activity act, long uid) {
        Intent intent = new Intent(act, PrivateMsgChatActivity.class);
        intent.putExtra("target_uid", uid);
        slideStartActivity(act, intent);
    }

    /**
     * Launched directly with startActivityForResult under request code 7000, without the slide
     * animation or a catch.
     */
    public static void toRealNameCertificateWebView(Activity act, long uid) {
        Intent intent = new Intent(act, CertifyActivity.class);
        act.startActivityForResult(intent, 7000);
    }

    /**
     * setSaveUser(null, true) arms the saved-user state before the SMS page opens, so
     * onUdbAuthListener can fill in the user on success or clear it on error or cancel.
     */
    public static void toRegister(Activity act) {
        CoreManager.getAuthCore().setSaveUser(null,true);
        GameVoiceRegisterPageStyle pageStyle = new GameVoiceRegisterPageStyle(act);
        RegisterWrapUtils.showSmsRegister(act, pageStyle, onUdbAuthListener);
    }

    /**
     * No result listener is given, so no outcome of the password change comes back to this class.
     */
    public static void toResetPwdSafeCenter(Activity activity) {
        AuthUiManager authUiManager = AuthUiManager.getInstance();
        authUiManager.showModifyPassword(activity, new ModifyPasswordPageStyle(activity), null, null);
    }

    /**
     * Opens the same SMS page as toRegister, but with a different button background.
     */
    public static void toSMSCodeLogin(Activity act) {
        CoreManager.getAuthCore().setSaveUser(null,true);
        GameVoiceRegisterPageStyle pageStyle = new GameVoiceRegisterPageStyle(act);
        pageStyle.buttonBackgroundResId = com.almefen.zhuiyin.R.drawable.btn_login_bg_disable;
        RegisterWrapUtils.showSmsRegister(act, pageStyle, onUdbAuthListener);
    }

    public static void toSMSCodeModifyPwd(Activity activity) {
        AuthUiManager authUiManager = AuthUiManager.getInstance();
        authUiManager.showFindMyPassword(activity, new GameVoiceFindPwdPageStyle(activity), null);
    }

    /**
     * isSmsRegistration is set on the common info of the shared AuthUiManager instance, so it
     * stays set for later pages opened through that instance.
     */
    public static void toSMSCodeRegistration(Activity act) {
        AuthUiManager.getInstance().getCommonInfo().isSmsRegistration = true;
        CoreManager.getAuthCore().setSaveUser(null,true);
        GameVoiceRegisterPageStyle pageStyle = new GameVoiceRegisterPageStyle(act);
        RegisterWrapUtils.showSmsRegister(act, pageStyle, onUdbAuthListener);
    }

    public static void toSafeCenter(Context context) {
        slideStartActivity(context, new Intent(context, SafeCenterActivity.class));
    }

    public static void toSearchActivity(Context context) {
        slideStartActivity(context, new Intent(context, NewSearchActivity.class));
    }

    public static void toSetting(Context context) {
        slideStartActivity(context, new Intent(context, SettingActivity.class));
    }

    /**
     * setFlags leaves only CLEAR_TOP, so the pages above an existing settings screen are closed.
     */
    public static void toSettingClearTop(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        slideStartActivity(context, intent);
    }

    public static void toSignedList(Context context, long topSid, boolean isSigned, String signResult) {
        Intent intent = new Intent(context, SignInMembersActivity.class);
        intent.putExtra("topSid", topSid);
        intent.putExtra("signedRightNow", isSigned);
        intent.putExtra("signResultMsg", signResult);
        slideStartActivity(context, intent);
    }

    /**
     * Single-image counterpart of toPhotoPickActivityForResult, with the same permission gate and
     * no count limit set.
     */
    public static void toSinglePhotoPickActivityForResult(BaseActivity activity, int requestCode) {
        activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(permissions -> {
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
            config.withMediaPlaceHolderRes(com.almefen.zhuiyin.R.drawable.default_live_drawable)
                    .withAlbumPlaceHolderRes(com.almefen.zhuiyin.R.drawable.default_live_drawable);
            Boxing boxing = Boxing.of(config);
            boxing.withIntent(activity, PhotoSelectActivity.class);
            boxing.start(activity, requestCode);
        }).start();
    }

    /**
     * Uses the same filtering as toGameNick: each skill field is put only when FP.empty says it is
     * not empty.
     */
    public static void toSkill(Context context, String skillId, String skillLibId, String skillName, String skillDesc, String skillPrice) {
        Intent intent = new Intent(context, AddSkillActivity.class);
        if (!FP.empty(skillId)) {
            intent.putExtra("k_skill_id", skillId);
        }
        if (!FP.empty(skillLibId)) {
            intent.putExtra("k_skill_lib_id", skillLibId);
        }
        if (!FP.empty(skillName)) {
            intent.putExtra("k_skill_name", skillName);
        }
        if (!FP.empty(skillDesc)) {
            intent.putExtra("k_skill_desc", skillDesc);
        }
        if (!FP.empty(skillPrice)) {
            intent.putExtra("k_skill_price", skillPrice);
        }
        slideStartActivity(context, intent);
    }

    /**
     * Uses the fade launcher; the image path and both URLs are passed as they are.
     */
    public static void toSplashAdActivity(Context act, String splashBgImgPath, String splashWebUrl, String splashClickUrl) {
        Intent intent = new Intent(act, SplashAdActivity.class);
        intent.putExtra("EXTRA_IMG_PATH", splashBgImgPath);
        intent.putExtra("EXTRA_LINK_URL", splashWebUrl);
        intent.putExtra("EXTRA_NAME_URL", splashClickUrl);
        fadeStartActivity(act, intent);
    }

    public static void toStartAuction(Context context) {
        slideStartActivity(context, new Intent(context, StartAuctionActivity.class));
    }

    /**
     * Greeting a user passes up to three checks: a phone-binding check on the hosting page, then a
     * friend check, then, for non-friends, a server call that says whether messaging is allowed.
     */
    public static void toStrangerChat(Context context, Long uid,HiidoStaticEnum.CheckBindPhoneFromType bindFrom) {
        //开放打招呼前检查是否绑定手机号码
        final Activity activity = AppHelperUtils.findActivity(context);
        // The bind check runs only when the context resolves to a BaseActivity; a true result ends
        // the method without opening the chat.
        if(activity instanceof BaseActivity){
            if(((BaseActivity) activity).checkNeedBindPhone("需要先绑定手机号才能打招呼哦",true,bindFrom))
                return;
        }
        if (!CoreManager.getCore(IImFriendCore.class).isFriend(uid)) {
            MessageFreeApi service = CoreManager.getCore(MessageFreeApi.class);
            long myUid = CoreManager.getAuthCore().getUserId();
            // The server is asked with the current user's id and the target uid. observeOn puts
            // both callbacks on the main thread, where the toasts and the chat launch run.
            service.canMessageOrNot(myUid, uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<PbResponse>) response -> {
                        // Only a response carrying the expected reply type is inspected: YES opens
                        // the chat, and any other value shows the server message or a default
                        // text.
                        if (response != null && response.getData() != null && response.getData() instanceof YypCard.PbYYpCanMessageOrNotResp) {
                            YypCard.PbYYpCanMessageOrNotResp boolResp = (YypCard.PbYYpCanMessageOrNotResp)response.getData();
                            if (YypCard.CanMessageOrNot.YES == boolResp.getOp()) {
                                NavigationUtils.toPersonalChat(context, uid);
                            }else{
                                Toast.makeText(context, TextUtils.isEmpty(response.getMsg()) ? "对方只允许有充值记录用户向Ta打招呼" : response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Missing data or a reply of another type shows the server message, or
                            // a default network text when the message is empty.
                            Toast.makeText(context, TextUtils.isEmpty(response.getMsg()) ? "网络不给力" : response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }, (Consumer<Throwable>) error -> {
                        // A failed request shows the error's message, or a default retry text when
                        // it has none.
                        Toast.makeText(context, StringUtils.isEmpty(error.getMessage()) ? "请求超时，请重试" : error.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }else{
            // Friends skip the server check and open the chat at once.
            NavigationUtils.toPersonalChat(context, uid);
        }
    }

    public static void toSubchannelInfo(Context context, String topId, String subId) {
        Intent intent = new Intent(context, SubchannelInfoActivity.class);
        intent.putExtra("topSid", topId);
        intent.putExtra("subSid", subId);
        slideStartActivity(context, intent);
    }

    public static void toSystemMessage(Context context, long itemId) {
        Intent intent = new Intent(context, MessageAssistantActivity.class);
        intent.putExtra("itemId", itemId);
        slideStartActivity(context, intent);
    }

    public static void toTest(Context context) {
        slideStartActivity(context, new Intent(context, TestActivity.class));
    }

    /**
     * Implicit view intent resolved from the URI by the system; if no app matches,
     * slideStartActivity swallows the error.
     */
    public static void toUrl(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        slideStartActivity(activity, intent);
    }

    /**
     * Uses source 0 as the default.
     */
    public static void toUserInfo(Context context, long uid) {
        toUserInfo(context, uid, 0);
    }

    /**
     * Reports the source and the visit, then routes with passed always set to 1: uid 42 gives
     * "/GVJump/Jump/user/user_info?uid=42&passed=1".
     */
    public static void toUserInfo(Context context, long uid, int from) {
        CoreManager.getReportCore().reportUserInfoFrom(String.valueOf(from), String.valueOf(uid));
        CoreManager.getCore(StatisticReport.class).reportUserInfoEnter(1);
        Router.go(String.format("/GVJump/Jump/user/user_info?uid=%s&passed=%s", uid + "", 1));
    }

    /**
     * The caller's bundle is merged flat into the extras after the two type values, so an add_type
     * or validation_type key in data overrides them. The result returns under request code 4001.
     */
    public static void toValidationActivity(Activity activity, int addType, int validationType, Bundle data) {
        Intent intent = new Intent(activity, FriendValidateActivity.class);
        intent.putExtra("add_type", addType);
        intent.putExtra("validation_type", validationType);
        intent.putExtras(data);
        slideStartActivityForResult(activity, intent, 4001);
    }

    public static void toVoiceBallFloatingSettingActivity(Context context) {
        slideStartActivity(context, new Intent(context, VoiceBallFloatingSettingActivity.class));
    }

    /**
     * Chosen when the argument's static type is Activity; the string goes to NavRestHandler, not
     * to the router path used by navTo(Context, String).
     */
    public static void navTo(Activity act,final String urlOrIntent) {
        NavRestHandler.getInstance().handleNavString(act, urlOrIntent);
    }

    /**
     * Same as the one-argument SMS registration, with the login type, call sign and channel passed
     * on to showSmsRegister.
     */
    public static void toSMSCodeRegistration(Activity act, int login_type, String callSign, String channel) {
        AuthUiManager.getInstance().getCommonInfo().isSmsRegistration = true;
        CoreManager.getAuthCore().setSaveUser(null,true);
        GameVoiceRegisterPageStyle pageStyle = new GameVoiceRegisterPageStyle(act);
        RegisterWrapUtils.showSmsRegister(act, pageStyle, onUdbAuthListener, login_type, callSign, channel);
    }

    public static void toZmCustomerCertifyActivity(Activity activity, String faceId, String certifyId, String url) {
    }

}
