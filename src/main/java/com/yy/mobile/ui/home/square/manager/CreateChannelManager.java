/*
 * Runs the flow that creates a voice channel for the logged-in user. Once login and network checks
 * pass, it shows a 10-second progress dialog and asks the core for the user's channels, tagging
 * the request with TAG as its identity. Annotated listener methods receive the core's replies and
 * ignore any event whose identity is not TAG. If the user owns fewer than three channels, the
 * current nickname is fetched and turned into the new channel's name. The creation callbacks then
 * hide the dialog and either open the new channel or show an error. release() hides the dialog,
 * clears the context and unregisters, after which the callbacks return early.
 */
package com.yy.mobile.ui.home.square.manager;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateChannelManager {

    private static final String TAG = "CreateChannelManager";
    private Context mContext;
    private TimeOutProgressDialog timeOutProgressDialog;
    /**
     * Set to true just before the channel query is sent and cleared by the first error-free reply,
     * so only a reply that follows createChannel leads to the ownership count; any other reply
     * just hides the dialog.
     */
    boolean isAddBtn = false;

    /**
     * The dialog exists only when a context is given, and startCreateChannel2 refuses to run
     * without it; registering here routes the annotated callbacks to this instance until release.
     */
    public CreateChannelManager(Context context) {
        this.mContext = context;
        if (context != null) {
            timeOutProgressDialog = new TimeOutProgressDialog(mContext);
        }
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Nulling the context makes each listener method take its early-return or logging branch for
     * any event still delivered.
     */
    public void release() {
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
            timeOutProgressDialog = null;
        }
        this.mContext = null;
        CoreManager.unregisterClient(this);
    }

    /**
     * Checks come first: the context and dialog, then login, which sends the user to the login
     * screen instead. The click is reported, and the work goes to createChannel.
     */
    public void startCreateChannel2() {
        if (mContext == null || timeOutProgressDialog == null) {
            MLog.info(TAG, "startCreateChannel error context: %s  dialogManager: %s", mContext == null, timeOutProgressDialog == null);
            return;
        }
        if (!CoreManager.getAuthCore().isLogined()) {
            NavigationUtils.toLogin(mContext, false, false);
            return;
        }

        reportClickCreateBtn();
        // When no user info is cached, a detailed fetch is started, but createChannel runs
        // straight away without waiting for it.
        if (CoreManager.getUserCore().getCurrentUserInfo() == null) {
            CoreManager.getUserCore().requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), true);
        }
        createChannel();
    }

    /**
     *create channel
     */
    private void createChannel() {
        if (CoreManager.getAuthCore().isLogined()) {
            isAddBtn = true;
            // Without a network only a toast is shown; no dialog appears and no query is sent.
            if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
                // 10 * 1000 = 10000 ms is the dialog's timeout.
                timeOutProgressDialog.showProcessProgress("创建频道中..", 10 * 1000);
                // The TAG identity lets updateAllMyChannelList tell this reply apart from channel
                // queries made elsewhere.
                CoreManager.getCore(GameStrategyApi.class).queryMyChannels(CoreManager.getAuthCore().getUserId(), TAG);
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.str_network_not_capable), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only if the login state changed after the check in startCreateChannel2; the
            // arguments differ from that earlier login call.
            NavigationUtils.toLogin(mContext, true, false);  // 如果没有登录 去登录
        }
    }

    /**
     * callback with all my channel list
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllMyChannelList(final long userId, List<MobileGameInfo> mobileGameInfoList, CoreError error, String identity) {
        // Both the identity and a live context are required; otherwise only an error is logged.
        if (TAG.equals(identity) && (mContext != null)) {
            if (error != null) {
                Toast.makeText(mContext, "创建手频时发生异常，请稍后再试", Toast.LENGTH_SHORT).show();
                timeOutProgressDialog.hideProcessProgress();
            } else if (isAddBtn) {
                isAddBtn = false;
                // A reply for a user other than the logged-in one just closes the dialog.
                if (userId == CoreManager.getAuthCore().getUserId()) {
                    // Counts only channels the user owns; a null list or null entries add nothing.
                    // For example, four entries with two owned give ownerCnt 2, so creation goes
                    // ahead.
                    int ownerCnt = 0;
                    if (mobileGameInfoList != null) {
                        for (MobileGameInfo gameInfo : mobileGameInfoList) {
                            if (gameInfo != null && gameInfo.isOwner()) {
                                ownerCnt += 1;
                            }
                        }
                    }

                    // Three is the limit: with three or more owned channels the dialog closes and
                    // the limit tip is shown.
                    if (ownerCnt < 3) {
                        // Fresh user info is fetched with a 5-second timeout; a timeout or failure
                        // goes to the second consumer, which shows a retry toast.
                        CoreManager.getUserCore().fetchUserInfo(CoreManager.getAuthCore().getUserId())
                                .timeout(5L, TimeUnit.SECONDS)
                                .subscribe(new Consumer<UserInfo>() {
                                    @Override
                                    public void accept(UserInfo userInfo) throws Exception {
                                        // Without a nickname no name can be built, so creation
                                        // stops here with a retry toast.
                                        if (FP.empty(userInfo.nickName)) {
                                            MLog.info(TAG, "updateAllMyChannelList nick is null");
                                            SingleToastUtil.showToast("获取个人信息失败，请重试");
                                            return;
                                        }

                                        // Emoji are removed before truncation, so the
                                        // five-character cap applies to the cleaned name;
                                        // "ABCDEFG" becomes "ABCDE" plus the fixed suffix.
                                        String nickName = StringUtils.filterEmoji(userInfo.nickName);
                                        if (nickName.length() > 5) {
                                            nickName = nickName.substring(0, 5);
                                        }
                                        String name = nickName + "的开黑频道";

                                        // The request carries the TAG identity, so the
                                        // notifyCreateMobileChannel* callbacks below can match its
                                        // outcome.
                                        CoreManager.getCore(GameStrategyApi.class).createMobileChannel(name, "[]", CoreManager.getAuthCore().getUserId(), "", 0, TAG);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.info(TAG, "updateAllMyChannelList throwable: %s", throwable);
                                        SingleToastUtil.showToast("获取个人信息失败，请重试");
                                    }
                                });
                    } else {
                        timeOutProgressDialog.hideProcessProgress();
                        Toast.makeText(mContext, mContext.getString(R.string.create_channel_limit_tip), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    timeOutProgressDialog.hideProcessProgress();
                }
            } else {
                timeOutProgressDialog.hideProcessProgress();
            }

        } else {
            MLog.error(TAG, "updateAllMyChannelList mContext：" + (mContext == null));
        }
    }

    /**
     * notify Create Mobile Channel
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannel(MobileChannelInfo mobileChannelInfo, String identity) {
        // The context is checked before the identity because the dialog and toasts need it.
        if (mContext == null) {
            MLog.error(TAG, "notifyCreateMobileChannel mContext：");
            return;
        }
        if (TAG.equals(identity)) {
            timeOutProgressDialog.hideProcessProgress();
            Toast.makeText(mContext, "创建手频成功", Toast.LENGTH_SHORT).show();
            // Sets a static flag on VoiceChannelFragment before the new channel is opened.
            VoiceChannelFragment.showInviteDialog = 1;

            // Stores the new channel's top sid under "newChannel" in the per-user account
            // preferences.
            AccountPref.instance(CoreManager.getAuthCore().getUserId()).put("newChannel", mobileChannelInfo.topSid);
            // 新手引导
            NavigationUtils.toGameVoiceChannelWithNewGuide(mContext, StringUtils.safeParseLong(mobileChannelInfo.topSid), StringUtils.safeParseLong(mobileChannelInfo.subSid));
        }
    }

    /**
     * notify Create Mobile Channel Error
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannelError(String identity) {
        if (mContext == null) {
            MLog.error(TAG, "notifyCreateMobileChannelFail mContext：");
            return;
        }
        if (TAG.equals(identity)) {
            Toast.makeText(mContext, "创建手频时发生异常，请稍后再试", Toast.LENGTH_SHORT).show();
            timeOutProgressDialog.hideProcessProgress();
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannelFail(String rspDesc, String identity) {
        if (mContext == null) {
            MLog.error(TAG, "notifyCreateMobileChannelFail mContext：");
            return;
        }
        if (TAG.equals(identity)) {
            timeOutProgressDialog.hideProcessProgress();
            // With an empty server description, a local message is shown that names emoji, spaces
            // or special characters as the likely cause.
            if (StringUtils.isEmpty(rspDesc)) {
                Toast.makeText(mContext, "创建失败，名称中可能包含表情、空格或其他特殊字符", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, rspDesc, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannelTimeout(String identity) {
        if (mContext == null) {
            MLog.error(TAG, "notifyCreateMobileChannelFail mContext：");
            return;
        }
        // The server's create timeout is handled apart from the dialog's own 10-second timeout,
        // and closes the dialog with a refresh hint.
        if (TAG.equals(identity)) {
            timeOutProgressDialog.hideProcessProgress();
            Toast.makeText(mContext, "创建频道超时，请刷新后重试..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 统计
     */
    private void reportClickCreateBtn() {
        // Called once per start attempt, after the login check passes and before any network
        // check.
        CoreManager.getCore(StatisticReport.class).reportClickCreateChannel();
    }
}
