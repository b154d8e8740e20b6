/*
 * Turns channel menu callbacks into actions on a voice channel screen. The screen is held as a
 * VoiceChannelFragment or a MobileChannelCenterActivity through weak references, so the listener
 * never keeps it alive. Most callbacks resolve the fragment, and its Activity, through
 * getActivity, while onActReport and onQuitGuild use the activity reference. Both report callbacks
 * share reportTime, which allows at most one offence report every two seconds per listener, and
 * build it in reportChannel from the current channel's data. Many actions also record a statistic
 * tagged with the current channel's top and sub IDs.
 */
package com.yy.mobile.ui.gamevoice;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yy.mobile.helper.ReportBuilder;
import com.yy.mobile.helper.ReportHelper;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.channel.MobileChannelCenterActivity;
import com.yy.mobile.ui.gamevoice.channelview.PotentialUserDialog;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.gamevoice.ChannelMemberInOutManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.report.ReportItem;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChannelMenuItemListener extends ChannelMenu.ChannelMenuListener {


    private WeakReference<MobileChannelCenterActivity> mActivityRef;
    private WeakReference<VoiceChannelFragment> mFragmentRef;
    /**
     * Time in milliseconds of the last accepted report, shared by onActReport and
     * onFragmentReport; starting at 0 lets the first report through.
     */
    private long reportTime = 0l;
    /**
     * Passed on by toChannelInfo when it opens the channel center screen.
     */
    private boolean isSimpleRoom = false;
    /**
     * When true, reportChannel uses the S_CHANNEL_INFO scene and also adds the cached welcome text
     * and notice.
     */
    private boolean isFromChannelInfo = false;


    /**
     * Sets only the fragment reference; mActivityRef stays null.
     */
    public ChannelMenuItemListener(VoiceChannelFragment activity, boolean isSimpleRoom) {
        this.mFragmentRef = new WeakReference<>(activity);
        this.isSimpleRoom = isSimpleRoom;
    }

    /**
     * Sets only the activity reference; mFragmentRef stays null, so getActivity returns null and
     * the fragment-driven callbacks skip their action.
     */
    public ChannelMenuItemListener(MobileChannelCenterActivity activity, boolean isFromChannelInfo) {
        this.mActivityRef = new WeakReference<MobileChannelCenterActivity>(activity);
        this.isFromChannelInfo = isFromChannelInfo;
    }


    /**
     * Returns null when no fragment was given, when the fragment has been collected, or when the
     * fragment is not attached to an Activity.
     */
    private Activity getActivity() {
        if (mFragmentRef == null) {
            MLog.error(this, "mActivityRef is null");
            return null;
        }

        Fragment fragment = mFragmentRef.get();
        if (fragment == null) {
            MLog.warn(this, "activity get from ActivityRef is null");
            return null;
        }

        return fragment.getActivity();
    }

    /**
     * Swaps only the fragment reference; reportTime and both flags keep their values.
     */
    public void setActivity(VoiceChannelFragment mActivity) {
        this.mFragmentRef = new WeakReference<>(mActivity);
    }

    private String getAnnounce(){
        return "";
    }

    /**
     * Reads the favorite state from the fragment, and gives false when there is no fragment or it
     * has been collected.
     */
    private boolean getIsFavorite() {
        if (mFragmentRef != null) {
            BaseChannelFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                return fragment.isFavorite();
            }
        }
        return false;
    }

    /**
     * Sends nothing when there is no current MobileChannelInfo. topSid and subSid are parsed with
     * Long.parseLong, so a non-numeric value throws NumberFormatException before anything is sent.
     */
    private void reportChannel(){
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (mobileChannelInfo != null) {
            ReportBuilder builder = new ReportBuilder()
                    .scene(isFromChannelInfo ? YypReport.PbOffenceReportScene.S_CHANNEL_INFO : YypReport.PbOffenceReportScene.S_CHANNEL)
                    .sid(Long.parseLong(mobileChannelInfo.topSid))
                    .ssid(Long.parseLong(mobileChannelInfo.subSid))
                    .addItem(new ReportItem(YypReport.PbOffenceReportType.PHOTO, YypReport.PbOffenceItemKey.K_CHANNEL_LOGO, mobileChannelInfo.channelLogo))
                    .addItem(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_CHANNEL_NAME, mobileChannelInfo.channelName));

            // Each current mic user adds one VOICE item keyed by userId; a null user list adds
            // none and the report still goes out.
            List<ChannelUserInfo> infoList = CoreManager.getCore(ChannelUserService.class).getMicUsers();
            if (infoList != null) {
                for (ChannelUserInfo info : infoList) {
                    builder.addItem(new ReportItem(YypReport.PbOffenceReportType.VOICE, info.userId, YypReport.PbOffenceItemKey.K_CHANNEL_AUDIO, ReportHelper.voiceUrl(info.userId)));
                }
            }

            if (isFromChannelInfo) { // 单独在频道资料里面的，需要放频道欢迎语和公告
                YypSyRoomplay.ChannelNotice notice =
                        ChannelMemberInOutManager.getInstance().getCachedChannelNotice(mobileChannelInfo.topSid);
                String welcome = "";
                if (notice != null) {
                    welcome = notice.getWelcome();
                }

                // The notice joins title and content with ";", so a title of "Rules" and content
                // of "Be nice" give "Rules;Be nice". Because of the separator this is never empty
                // once a notice exists, so the notice item is added even when both parts are
                // empty, while an empty welcome is skipped.
                String noice = "";
                if (notice != null) {
                    noice = notice.getTitle() + ";" + notice.getContent();
                }
                MLog.info("jdoe", "noice menu:" + noice);
                MLog.info("jdoe", "welcome menu:" + welcome);

                if (!TextUtils.isEmpty(welcome)) {
                    builder.addItem(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_CHANNEL_WELCOME, welcome));
                }
                if (!TextUtils.isEmpty(noice)) {
                    builder.addItem(new ReportItem(YypReport.PbOffenceReportType.WORD, YypReport.PbOffenceItemKey.K_CHANNEL_NOTICE_NEW, noice));
                }
            }

            // All items gathered above travel in this one report.
            builder.build().offenceReportChannel();
        }
    }

    @Override
    public void applyGuild() {
        // Acts on the fragment directly, so it works even when the fragment is not attached to an
        // Activity.
        if (mFragmentRef != null) {
            VoiceChannelFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                fragment.applyGuild();
            }
        }
    }

    @Override
    public void onActReport() {
        // Reports only while logged in and while the activity is still alive.
        Activity act = mActivityRef.get();
        if (act != null && CoreManager.getAuthCore().isLogined()) {
            // Throttle example: an accepted report at 10,000 ms sets reportTime, a tap at 11,500
            // ms is 1,500 ms later and is dropped, and a tap at 12,000 ms goes through. Dropped
            // taps leave reportTime unchanged, so the window counts from the last accepted report.
            if (System.currentTimeMillis() - reportTime < 2000L) {
                return;
            }
            reportTime = System.currentTimeMillis();
            reportChannel();
        }
    }

    @Override
    public void onChatRoomClick() {
        // The chat room action reaches the fragment only when getActivity found an attached one.
        Activity act = getActivity();
        if (act != null) {
            mFragmentRef.get().onClickChatRoom();
        }
    }


    @Override
    public void onExit() {
        // The exit statistic is recorded before the screen is checked, so it is counted even when
        // no fragment is reachable.
        CoreManager.getCore(StatisticReport.class).reportExitChannel("2");
        Activity act = getActivity();
        if (act != null) {
            mFragmentRef.get().exit();
        }
    }

    @Override
    public void onFavorChannel() {
        Activity act = getActivity();
        if (act != null) {
            mFragmentRef.get().favorChannel();
        }
    }

    @Override
    public void onFeedBack() {
        String currentOccupantUid = null;
        // The top SID is attached only while the state is In_Channel; otherwise the feedback
        // statistic gets null.
        if (CoreManager.getGameVoiceSupport().getChannelState() != null && CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            currentOccupantUid = CoreManager.getGameVoiceSupport().getCurrentTopSid() + "";
        }
        CoreManager.getCore(StatisticReport.class).reportFeedback("1", currentOccupantUid);
        Activity act = getActivity();
        NavigationUtils.toFeedBack(act);
    }

    @Override
    public void onFragmentReport() {
        Activity act = getActivity();
        // Uses the same throttle and login check as onActReport.
        if (act != null && CoreManager.getAuthCore().isLogined()) {
            if (System.currentTimeMillis() - reportTime < 2000L) {
                return;
            }
            reportTime = System.currentTimeMillis();
            reportChannel();
            // After the report, an offence statistic is recorded from the current ChannelInfo,
            // which is a separate source from the MobileChannelInfo used in reportChannel.
            ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(StatisticReport.class).reportChannelOffence(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
            }
        }
    }

    @Override
    public void onQuitGuild() {
        if (mActivityRef != null) {
            MobileChannelCenterActivity act = mActivityRef.get();

            if (act != null) {
                act.quitGuild();
            }
        }
    }

    @Override
    public void onShowPotentialUser() {
        Activity act = getActivity();
        if (act != null) {
            // Stops before any statistic or dialog when checkNetworkWithNormalToast returns false.
            if (!NetworkUtils.checkNetworkWithNormalToast(act)) {
                return;
            }
            ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(StatisticReport.class).reportShowPotentialUser(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
            }
            // The dialog and its shown statistic happen only when the Activity is a BaseActivity,
            // because showing the dialog needs its support fragment manager.
            if (act instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) act;
                if (baseActivity != null) {
                    PotentialUserDialog.Companion.newInstance().show(baseActivity.getSupportFragmentManager(), "RecentChannelGuideFragment");
                    CoreManager.getStatisticCore().reportPotentialUserDialogShown();
                }
            }
        }
    }

    @Override
    public void onSubChannelInfo() {
        Activity act = getActivity();
        if (act != null) {
            // The current top SID is passed as both ID arguments.
            NavigationUtils.toChannelSettings(act, CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid());
            ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(StatisticReport.class).reportSubChannelInfo(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
            }
        }
    }

    @Override
    public void toChannelInfo() {
        Activity act = getActivity();
        if (act != null) {
            // Opens the channel center for a result with request code 2001, passing the fragment's
            // favorite state and isSimpleRoom.
            NavigationUtils.toMobileChannelCenterForResult(act, 2001, getIsFavorite(), isSimpleRoom);
            ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(StatisticReport.class).reportToChannelInfo("2", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
            }
        }
    }

    @Override
    public void toSignIn() {
        if (mFragmentRef != null) {
            // Like applyGuild, this calls the fragment without needing an attached Activity.
            BaseChannelFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                fragment.signIn();
            }
        }
    }

}
