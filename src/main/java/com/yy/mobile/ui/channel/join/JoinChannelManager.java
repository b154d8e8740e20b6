/*
 * Runs the flow for entering a voice channel. The public joinChannel overloads wrap the caller (an
 * activity, a fragment or a bare context) in an IContextWrapper. The private joinChannel then
 * checks, in turn, for a running heart-guard game this user started, an active live broadcast and
 * an ongoing mic call; each of these can hold the join behind a confirm dialog. When nothing
 * blocks, or the user confirms, joinIgnore sends the request through JoinChannelApi while a
 * progress dialog shows. Success opens GameVoiceChannelActivity, and failures split into config
 * errors (the channel still opens with default config), code-based join errors, multi-client kick
 * prompts and a generic retry prompt. The single shared instance keeps the pending simple-join
 * subscription and whether the last target differed from the current channel.
 */
package com.yy.mobile.ui.channel.join;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.DialogManager.OkCancelDialogListener;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.join.JoinChannelApi;
import com.garvato.business.channel.join.exception.GetConfigException;
import com.garvato.business.channel.join.exception.JoinChannelException;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.statistic.StatisticService;
import com.garvato.business.statistic.StatisticService.EventSink;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;

import java.util.concurrent.TimeUnit;

/**
 * 负责进频道逻辑的处理
 */
public class JoinChannelManager {

    private static final String TAG = "JoinChannelManager";
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static JoinChannelManager mInstance;
    /**
     * Subscription of the latest joinIgnore request; it is disposed before a new one starts, and
     * set to null on success in handleJoinSuccess, in the failure callback and by clear().
     */
    private Disposable mDisposableJoinChannel;
    /**
     * Set on every pass through the private joinChannel for the requested ids, and read through
     * isOtherChannel().
     */
    private boolean isOtherChannel;

    private JoinChannelManager() {

    }

    /**
     * Closes the dialog held by the wrapper's DialogManager; for ContextWrapper this is the same
     * cached manager showLoading used, so the progress dialog it opened is the one dismissed.
     */
    private void dismissLoading(@NonNull IContextWrapper wrapper) {
        wrapper.getDialog().dismissDialog();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; the second null
     * check runs under the class lock.
     */
    public static JoinChannelManager getInstance() {
        if (mInstance == null) {
            synchronized (JoinChannelManager.class) {
                if (mInstance == null) {
                    mInstance = new JoinChannelManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 获取要进入游戏语音频道的Intent。
     */
    private Intent getIntentToGameVoiceChannel(Context context, long topSid, long subSid, boolean showGuide) {
        // The ids travel as strings in the extras. showGuide carries the isNew flag from the join
        // call, and flag_animation is always false.
        Intent intent = new Intent(context, GameVoiceChannelActivity.class);

        /* 清除目标Activity之上的所有Activity */
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        /* 如果要启动目标activity已经在栈顶，则不需要重新创建一个Activity。系统直接复用原来栈顶的Activity实例. */
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("gamevoice_channel_sid", String.valueOf(topSid));
        intent.putExtra("gamevoice_channel_ssid", String.valueOf(subSid));
        intent.putExtra("flag_animation", false);
        intent.putExtra("gamevoice_create_channel_guide", showGuide);
        return intent;
    }

    /**
     * 进频道验证失败，在主UI线程中处理
     *
     * @param e 进频道验证发生的错误
     */
    @UiThread
    private void handlerJoinError(@NonNull IContextWrapper ctxWrapper, @NonNull CoreError e, long topSid, long subSid, boolean showCancel, boolean isNew) {
        // Codes are handled in this order: 0 means the user was removed from the channel, 3001
        // means already inside it and only logs, a fixed set maps straight to a toast, 6 and 401
        // ask for a password, and any other code shows a blocking error dialog. For example, code
        // 404 shows ChannelUtils' text for 404 as a toast, with no dialog.
        if (e.code == 0) {
            ctxWrapper.getDialog().showOkDialog("您已被请离频道，暂时不能进入", null);
		} else if (e.code == 3001) {
			MLog.info(TAG, "已经在该频道");
		} else if (e.code == 403 || e.code == 404 || e.code == 405
				|| e.code == 453 || e.code == 10001) {
			SingleToastUtil.showToast(ChannelUtils.parseJoinError(ctxWrapper.getContext(), e.code));
		} else if (e.code == 6 || e.code == 401) {
			// Confirming retries with the entered password. A code error from that retry comes
			// back here with showCancel true, so a wrong password reopens this dialog with a
			// cancel button.
			ctxWrapper.getDialog().showInputPasswordDialog(new DialogManager.OnInputPasswordClickListener() {
				@Override
				public void onOk(String inputContent) {
					joinChannelByPassword(ctxWrapper, topSid, subSid, inputContent, isNew);
				}

				@Override
				public void onCancel() {

				}
			}, showCancel);
		} else {
            // The confirm callback always resets the channel state, whatever the code.
            ctxWrapper.getDialog().showOkDialog(parseJoinError(ctxWrapper.getContext(), e.code), false, false, new DialogManager.OkDialogListener() {
                @Override
                public void onOk() {
                    CoreManager.getGameVoiceSupport().leaveChannel();
                }
            });
        }
    }


    /**
     * Joins with a password and, unlike joinIgnore, binds the request to the caller's lifecycle so
     * it ends when the host is destroyed. The subscription is not stored, so clear() does not
     * cancel it.
     */
    @SuppressLint("CheckResult")
    private void joinChannelByPassword(@NonNull IContextWrapper ctxWrapper, long topSid, long subSid, String password, boolean isNew) {
        showLoading(ctxWrapper);
        // The 25-second timeout fails with an error that is neither GetConfigException nor
        // JoinChannelException, so a slow server ends in the retry prompt.
        CoreManager.getCore(JoinChannelApi.class).joinChannel(topSid, subSid, password)
                .timeout(25, TimeUnit.SECONDS)
                .compose(ctxWrapper.getLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelConfig>() {
                    @Override
                    public void accept(ChannelConfig config) {
                        dismissLoading(ctxWrapper);
                        launchView(config, ctxWrapper, topSid, subSid, isNew);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        /*隐藏进度条*/
                        dismissLoading(ctxWrapper);
                        // A failed config fetch still opens the channel, using
                        // ChannelConfig.DEFAULT after a toast.
                        if (e instanceof GetConfigException) {
                            /*请求频道配置失败， 依旧进入频道.*/
                            SingleToastUtil.showToast("拉取频道配置失败");
                            launchView(ChannelConfig.DEFAULT, ctxWrapper, topSid, subSid, isNew);
                        } else if (e instanceof JoinChannelException) {
                            JoinChannelException e1 = (JoinChannelException) e;
                            // When the account is already in a channel on another client, the user
                            // is asked whether to push that client out; otherwise the code-based
                            // handling runs.
                            if (e1.isOtherInChannel()) {
                                joinChannelKick(ctxWrapper, topSid, subSid, isNew, e1.getKickEvent());
                            } else {
                                handlerJoinError(ctxWrapper, e1.mError, topSid, subSid, true, isNew);
                            }
                        } else {
                            // 其他原因，进行重连提示
                            tipRejoinChannel(ctxWrapper, topSid, subSid, isNew);
                        }
                        MLog.error(TAG, "joinChannelByPassword err:", e);
                    }
                });
    }

    /**
     * Asks whether to push out the account's other client. Only OK continues, and it passes along
     * the kick event from the failed join so kickJoinChannel can use it.
     */
    private void joinChannelKick(@NonNull IContextWrapper ctxWrapper, long topSid, long subSid, boolean isNew, SessEvent.ETSessMultiKick et) {
        ctxWrapper.getDialog()
                .showOkCancelDialog(ctxWrapper.getContext().getString(R.string.str_kick_other_client),
                        false, new DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {//继续尝试连接
                                joinIgnoreByKick(ctxWrapper, topSid, subSid, isNew, et);
                            }
                        });
    }

    /**
     * 切换频道，无任何验证.
     */
    @SuppressLint("CheckResult")
    private void joinIgnore(@NonNull IContextWrapper wrapper, long topSid, long subSid, boolean isNew) {
        // Results go to the android:JoinChannel sink: "0" on success, or a failure code built in
        // processJoinFailed.
        final StatisticService.EventSink reporter = CoreManager.getCore(StatisticService.class).getSinkByName("android:JoinChannel");
        showLoading(wrapper);

        // This request is not composed with the caller's lifecycle. It is tracked in
        // mDisposableJoinChannel instead, so clear() or the next join can cancel it.
        Maybe<ChannelConfig> joinObservable = CoreManager.getCore(JoinChannelApi.class).joinChannelSimple(topSid, subSid)
                .timeout(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        // Disposing the previous request first means only the most recent join can open a channel
        // or show an error. For example, two quick taps on different channels leave only the
        // second request running.
        if (mDisposableJoinChannel != null && !mDisposableJoinChannel.isDisposed()) {
            mDisposableJoinChannel.dispose();
        }
        // Success goes through JoinSuccessConsumer to handleJoinSuccess, which also resets the
        // field; the failure path resets it here after handling.
        mDisposableJoinChannel = joinObservable.subscribe(new JoinSuccessConsumer(this, reporter, wrapper, topSid, subSid, isNew), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                processJoinFailed(reporter, e, wrapper, topSid, subSid, isNew);
                mDisposableJoinChannel = null;
            }
        });
    }

    /**
     * @return 错误码对应的提示语
     */
    private String parseJoinError(@NonNull Context context, int code) {
        // When the failed join was the rejoin after a relogin, that message takes priority over the
        // text for the specific code.
        if (CoreManager.getGameVoiceSupport().isRestoringChannel()) {
            return context.getString(R.string.str_rejoin_forbid_after_relogin);
        }
        return ChannelUtils.parseJoinError(context, code);
    }

    /**
     * Rejoins by pushing out the other client, bound to the caller's lifecycle like the password
     * path. Any error other than a config failure, including a JoinChannelException, leads to the
     * retry prompt instead of code-based handling.
     */
    @SuppressLint("CheckResult")
    private void joinIgnoreByKick(@NonNull IContextWrapper ctxWrapper, long topSid, long subSid, boolean isNew, SessEvent.ETSessMultiKick et) {
        showLoading(ctxWrapper);
        CoreManager.getCore(JoinChannelApi.class).kickJoinChannel(topSid, subSid, et)
                .timeout(25, TimeUnit.SECONDS)
                .compose(ctxWrapper.getLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelConfig>() {
                    @Override
                    public void accept(ChannelConfig config) {
                        dismissLoading(ctxWrapper);
                        launchView(config, ctxWrapper, topSid, subSid, isNew);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        /*隐藏进度条*/
                        dismissLoading(ctxWrapper);
                        if (e instanceof GetConfigException) {
                            /*请求频道配置失败， 依旧进入频道.*/
                            SingleToastUtil.showToast("拉取频道配置失败");
                            launchView(ChannelConfig.DEFAULT, ctxWrapper, topSid, subSid, isNew);
                        } else {
                            // 其他原因，进行重连提示
                            tipRejoinChannel(ctxWrapper, topSid, subSid, isNew);
                        }
                    }
                });
    }

    /**
     * 打开频道界面
     */
    private void launchView(@NonNull ChannelConfig config, @NonNull IContextWrapper wrapper, long topSid, long subSid, boolean showGuide) {
        // Builds the channel intent with the isNew value as showGuide, then starts the activity
        // from the wrapper's context.
        Intent intent = getIntentToGameVoiceChannel(wrapper.getContext(), topSid, subSid, showGuide);
        wrapper.getContext().startActivity(intent);
    }

    /**
     * Maps the error to both a UI reaction and a report code for the sink. A JoinChannelException
     * with code 401 reports Code_401 and opens the password dialog without a cancel button. A
     * GetConfigException reports config_error_ plus its codeDesc and still opens the channel. A
     * timeout reports "other" and shows the retry prompt.
     */
    private void processJoinFailed(EventSink reporter, Throwable e, IContextWrapper wrapper, long topSid, long subSid, boolean isNew) {
        dismissLoading(wrapper);
        String reportCode;

        if (e instanceof GetConfigException) {
            /*请求频道配置失败， 依旧进入频道.*/
            SingleToastUtil.showToast("拉取频道配置失败");
            launchView(ChannelConfig.DEFAULT, wrapper, topSid, subSid, isNew);
            reportCode = "config_error_" + ((GetConfigException) e).codeDesc;
        } else if (e instanceof JoinChannelException) {
            JoinChannelException e1 = (JoinChannelException) e;
            reportCode = "Code_" + e1.mError.code;
            if (e1.isOtherInChannel()) {
                joinChannelKick(wrapper, topSid, subSid, isNew, e1.getKickEvent());
            } else {
                handlerJoinError(wrapper, e1.mError, topSid, subSid, false, isNew);
            }
        } else {
            // 其他原因，进行重连提示
            tipRejoinChannel(wrapper, topSid, subSid, isNew);
            reportCode = "other";
        }
        MLog.info(TAG, "reportCode:" + reportCode);
        // In every branch the report is sent after the UI reaction.
        reporter.send(reportCode);
        MLog.error(TAG, "onError", e);
    }

    /**
     * 进频道验证成功，在主UI线程中处理
     *
     * @param config 切换到新的频道所需的配置数据
     */
    private void processJoinSuccess(EventSink reporter, IContextWrapper wrapper, ChannelConfig config, long topSid, long subSid, boolean isNew) {
        // Reports "0" before closing the loading dialog and opening the channel.
        reporter.send("0");
        dismissLoading(wrapper);
        launchView(config, wrapper, topSid, subSid, isNew);
    }

    /**
     * @return true: 当前正在直播间，需要退出直播
     */
    private boolean showExitLiveDialog(@NonNull IContextWrapper ctxWrapper, long sid, long ssid, boolean isNew) {
        // Returns false when no broadcast is live, when the living info is missing or has top id
        // 0, or when the target equals the broadcast room; in those cases the join carries on. For
        // example, living in 100/200 and joining 100/200 returns false. The thrown exceptions are
        // caught below and serve only to leave early with false.
        if (CoreManager.getCore(LiveCore.class).isLiving()) {
            try {
                IsInLivingInfo info = CoreManager.getCore(LiveCore.class).getLivingInfo();
                if (info == null || info.topSid == 0) {
                    throw new IllegalAccessException("状态为正在开播中，顶级频道号为空");
                }

                /*
                 * 进入同一个频道，不弹出dialog
                 */
                if (info.getTopSid() == sid && info.getSubSid() == ssid) {
                    throw new IllegalAccessException("状态为正在开播中，进入的是同一频道");
                }

                ctxWrapper.getDialog().showOkCancelDialog("是否结束直播并退出当前频道",
                        "是", "否", true, new OkCancelDialogListener() {
                            @Override
                            public void onCancel() {
                                MLog.debug(TAG, "showExitLiveDialog cancel");
                            }

                            @Override
                            public void onOk() {
                                // 点击"是"
                                CoreManager.getCore(LiveCore.class).setLiving(false);
                                // The living flag is cleared first, the stop request is fired
                                // without watching its result, and the heartbeat is stopped. Only
                                // then does the simple join run, and it skips the mic check.
                                CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                                CoreManager.getCore(LiveCore.class).stopHeartBeat();
                                joinIgnore(ctxWrapper, sid, ssid, isNew);
                            }
                        });
            } catch (IllegalAccessException e) {
                MLog.info(TAG, "showExitLiveDialog error...", e.getMessage());
                return false;
            }
        }
        // Reached after the dialog was shown, so this returns the live state, which stays true
        // until the user confirms.
        return CoreManager.getCore(LiveCore.class).isLiving();
    }

    /**
     * 显示等待进频道验证结果的dialog
     */
    private void showLoading(@NonNull IContextWrapper wrapper) {
        // The progress dialog stays up until dismissLoading runs in a result or error callback.
        wrapper.getDialog().showProgressDialog(wrapper.getContext(), "loading..", true);
    }

    /**
     * 在连麦时进入频道，弹窗询问用户是否断开连麦
     *
     * @return true: 当前正在连麦中，需要断开连麦
     */
    private boolean showMicUnion(@NonNull IContextWrapper ctxWrapper, long sid, long ssid, boolean isNew) {
        // When in a mic room, shows the dialog and returns true. OK hangs up the call and joins
        // directly; cancel drops the join.
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            ctxWrapper.getDialog().showOkCancelDialog("是否退出当前连麦进入频道", "是", "否", true, new OkCancelDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    CoreManager.getCore(CallService.class).hangUp();
                    joinIgnore(ctxWrapper, sid, ssid, isNew);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 提示重新进入频道
     */
    private void tipRejoinChannel(@NonNull IContextWrapper wrapper, long topSid, long subSid, boolean isNew) {
        // Retry goes back through the full joinChannel, so the heart-guard, live and mic checks
        // run again before the next request.
        wrapper.getDialog().showHighLightOkWithTitle("重试", "进频道失败，是否重进", "重进", "取消", true, new OkCancelDialogListener() {
            @Override
            public void onOk() {
                joinChannel(wrapper, topSid, subSid, isNew);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Called by JoinSuccessConsumer once the result reaches the main thread; setting the field to
     * null afterwards marks no simple join as pending.
     */
    public void handleJoinSuccess(EventSink reporter, IContextWrapper wrapper, long topSid, long subSid, boolean isNew, ChannelConfig config) throws Exception {
        processJoinSuccess(reporter, wrapper, config, topSid, subSid, isNew);
        mDisposableJoinChannel = null;
    }

    /**
     * 取消正在进行的进频道请求.
     */
    public void clear() {
        // Disposing stops the callbacks, so neither the channel screen nor an error dialog appears
        // for the cancelled join; the loading dialog is not dismissed here.
        if (mDisposableJoinChannel != null && !mDisposableJoinChannel.isDisposed()) {
            mDisposableJoinChannel.dispose();
            mDisposableJoinChannel = null;
        }
    }

    public boolean isOtherChannel() {
        return isOtherChannel;
    }

    /**
     * 从外部调入进频道.
     */
    public void joinChannel(@NonNull Context context, long topSid, long subSid) {
        // A BaseActivity gets an ActivityWrapper that uses its own DialogManager and lifecycle.
        // Any other context gets a ContextWrapper that builds its own DialogManager.
        if (context instanceof BaseActivity) {
            joinChannel((BaseActivity) context, topSid, subSid, false);
        } else {
            joinChannel(new ContextWrapper(context), topSid, subSid, false);
        }
    }

    /**
     * @param activity 调用进频道的Activity, 以使用{@link DialogManager}
     * @param topSid   顶级频道id
     * @param subSid   二级频道id
     */
    public void joinChannel(@NonNull final BaseActivity activity, long topSid, long subSid) {
        joinChannel(activity, topSid, subSid, false);
    }

    public void joinChannel(@NonNull final BaseActivity activity, long topSid, long subSid, boolean isNew) {
        joinChannel(new ActivityWrapper(activity), topSid, subSid, isNew);
    }

    /**
     * @param fragment 调用进频道的Fragment, 以使用{@link DialogManager}
     * @param topSid   顶级频道id
     * @param subSid   二级频道id
     */
    public void joinChannel(@NonNull final BaseFragment fragment,
                            long topSid,
                            long subSid) {
        joinChannel(new FragmentWrapper(fragment), topSid, subSid, false);
    }

    /**
     * 进频道前依次检查心动守护玩法、直播、连麦状态
     */
    @SuppressLint("CheckResult")
    private void joinChannel(@NonNull final IContextWrapper ctxWrapper,
                             long topSid,
                             long subSid,
                             boolean isNew) {
        // Checks run in order, and the first one that shows a dialog ends this call; that dialog's
        // OK then starts the join itself.
        CommonUtils.dumpInfo(TAG);
        final long vour_top = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        final long vour_sub = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        isOtherChannel = vour_top != topSid || (vour_top != vour_sub && vour_sub != subSid);
        // The heart-guard prompt appears only when the user is in a channel (current top id not
        // 0), the target counts as another channel, a heart-guard game is running and the current
        // user started it.
        if (vour_top != 0 && isOtherChannel
                && CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning()
                && CoreManager.getGameVoiceSupport().getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
            ctxWrapper.getDialog().showOkCancelWithTitleDialog("确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法",
                    "确定退出", "取消", new OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOk() {
                            // Confirming ends the game, stops a live broadcast if one is running
                            // and joins directly, so the live and mic checks do not run on this
                            // path.
                            CoreManager.getGameVoiceSupport().getHeartGuardService().stopHeartGame();
                            if (CoreManager.getCore(LiveCore.class).isLiving()) {
                                CoreManager.getCore(LiveCore.class).setLiving(false);
                                CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                                CoreManager.getCore(LiveCore.class).stopHeartBeat();
                            }
                            joinIgnore(ctxWrapper, topSid, subSid, isNew);
                        }
                    });
            MLog.info(TAG, "joinChannel#showOkCancelWithTitleDialog:");
        } else if (showExitLiveDialog(ctxWrapper, topSid, subSid, isNew)) {
            MLog.info(TAG, "joinChannel#showExitLiveDialog:" + topSid + " " + subSid + " " + isNew);
        } else if (showMicUnion(ctxWrapper, topSid, subSid, isNew)) {
            MLog.info(TAG, "joinChannel#showMicUnion:" + topSid + " " + subSid + " " + isNew);
        } else {
            MLog.info(TAG, "joinChannel#joinIgnore:" + topSid + " " + subSid + " " + isNew);
            // No blocking state was found, so the join starts at once.
            joinIgnore(ctxWrapper, topSid, subSid, isNew);
        }
    }

    /*
     * 对进频道调用方的封装，可通过release释放引用
     */
    private static final class ContextWrapper implements IContextWrapper {

        /**
         * Context the join was started from; release sets it to null.
         */
        private Context mContext;

        /**
         * Created on the first getDialog call and reused, so the loading dialog that is shown and
         * the one later dismissed belong to one manager.
         */
        private DialogManager mDialogManager;

        ContextWrapper(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public Context getContext() {
            return mContext;
        }

        @NonNull
        @Override
        public DialogManager getDialog() {
            if (mDialogManager == null) {
                mDialogManager = new DialogManager(mContext);
            }
            return mDialogManager;
        }

        @Override
        public MaybeTransformer<ChannelConfig, ChannelConfig> getLifecycle() {
            // Only an RxFragmentActivity context can end the request at DESTROY.
            if (mContext instanceof RxFragmentActivity) {
                return ((RxFragmentActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY);
            }

            // With no lifecycle to bind to, requests pass through unchanged.
            return upstream -> upstream;
        }

        @Override
        public void release() {
            mContext = null;
        }
    }

    /**
     * Uses the fragment's own DialogManager, and ends lifecycle-bound requests when the fragment
     * is destroyed.
     */
    private static final class FragmentWrapper implements IContextWrapper {

        private BaseFragment mFragment;

        FragmentWrapper(BaseFragment fragment) {
            mFragment = fragment;
        }

        @NonNull
        @Override
        public Context getContext() {
            return mFragment.getContext();
        }

        @NonNull
        @Override
        public DialogManager getDialog() {
            return mFragment.getDialogManager();
        }

        @Override
        public MaybeTransformer<ChannelConfig, ChannelConfig> getLifecycle() {
            return mFragment.bindUntilEvent(FragmentEvent.DESTROY);
        }

        @Override
        public void release() {
            mFragment = null;
        }
    }

    /**
     * Same role as FragmentWrapper for a BaseActivity, ending bound requests at the activity's
     * DESTROY.
     */
    private static final class ActivityWrapper implements IContextWrapper {

        private BaseActivity mActivity;

        ActivityWrapper(BaseActivity activity) {
            mActivity = activity;
        }

        @NonNull
        @Override
        public Context getContext() {
            return mActivity.getContext();
        }

        @NonNull
        @Override
        public DialogManager getDialog() {
            return mActivity.getDialogManager();
        }

        @Override
        public MaybeTransformer<ChannelConfig, ChannelConfig> getLifecycle() {
            return mActivity.bindUntilEvent(ActivityEvent.DESTROY);
        }

        @Override
        public void release() {
            mActivity = null;
        }
    }

    /**
     * Gives the join flow one way to reach its caller. It supplies a Context for starting the
     * channel activity and the DialogManager used for every prompt and the loading dialog. It also
     * supplies a transformer that limits the password and kick requests to the caller's lifetime,
     * plus release to drop the reference.
     */
    interface IContextWrapper {

        @NonNull
        Context getContext();

        @NonNull
        DialogManager getDialog();

        MaybeTransformer<ChannelConfig, ChannelConfig> getLifecycle();

        void release();
    }

}
