/*
 * Base class for the floating mini-window screens: it builds a BaseContentView around a subclass's
 * custom view, routes title-bar and dismiss-area clicks to overridable hooks, and forwards status
 * calls to that view. It also joins or switches voice channels through
 * CoreManager.getGameVoiceSupport() and gets join results back through the annotated
 * IGameVoiceClient callbacks. Those callbacks arrive only between onCreate, which registers the
 * instance, and onDestroy, which unregisters it. When a channel needs a password, the channel last
 * passed to joinChannel is kept in mLastChannelInfo and retried from the password dialog. That
 * dialog and the photo viewer share one lazily created DialogManager.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniBaseView;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

/**
 * @brief  : MINI YY 模块的 Fragment 基类。
 */
public class MiniYYFragment extends RxMiniFragment implements IMiniBaseView {

    private static String TAG = "MiniYYFragment";
    private Context mContext;

    private DialogManager mDialogManager;
    protected View dissView;//点击消失区
    protected BaseContentView mContentView;
    private MiniYYViewManager mManager;
    private MiniDisplayController mDisplayController;
    /**
     * Tracks whether a password prompt has already been shown for the current attempt, so the next
     * prompt carries the "密码错误" hint; cancelling a dialog or a successful join resets it.
     */
    private boolean isPassWordError = false;

    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy drops everything
     * still queued.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Subclasses must build their UI in onCreateView, because it is called here from the
     * superclass constructor, before any subclass field initializers have run.
     */
    public MiniYYFragment(Context context) {
        mContext = context;
        mContentView = new BaseContentView(mContext);
        View rootView = onCreateView();
        if (rootView != null) {
            // A null from onCreateView leaves the content view with only its base layout.
            mContentView.addCustomView(rootView);
        }
        mDialogManager = new DialogManager(getContext());
        // dissView gets a click listener only if it is already non-null here, which means
        // onCreateView must have assigned it.
        initListener();
    }

    private void initListener() {
        mContentView.setOnHeadClickListener(new BaseContentView.OnHeadClickListener() {
            @Override
            public void onClickTitleLeft() {
                onTitleLeftClick();
            }

            @Override
            public void onClickTitleRight() {
                onTitleRightClick();
            }

            @Override
            public void onClickTitleDismissPart() {
                onDissViewClick();
            }
        });
        if (dissView != null) {
            dissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDissViewClick();
                }
            });
        }
    }


    /**
     * Hook returning the subclass content; the default of null adds nothing.
     */
    protected View onCreateView() {
        return null;
    }

    protected void onTitleLeftClick() {

    }

    protected void onTitleRightClick() {
    }


    protected void onDissViewClick() {
    }

    public boolean checkNetToast() {
        return MiniToastUtils.checkNetToast(getContext());
    }

    public boolean checkLoginToast(int loginResId) {
        return MiniToastUtils.checkLoginToast(getContext(), loginResId);
    }


    public Context getContext() {
        return mContext;
    }

    public MiniYYViewManager getManager() {
        return mManager;
    }


    public void setLeftIcon(int resid) {
        getView().setLeftIcon(resid);
    }

    public void setTitle(int title) {
        getView().setTitle(title);
    }

    public void setTitle(CharSequence title) {
        getView().setTitle(title);
    }


    public void setRightIcon(int resid) {
        getView().setRightIcon(resid);
    }


    @Override
    @CallSuper
    public void onCreate() {
        // Registration must come first so that annotated client callbacks reach this instance once
        // the lifecycle starts.
        CoreManager.registerAnnotatedClient(this);
        super.onCreate();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        CoreManager.unregisterClient(this);
        if (mMainHandler != null) {
            // Passing null removes every pending callback and message, so nothing posted runs
            // after destruction.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // After this, getManager() returns null; toast() checks for that, and displayPhoto and the
        // password dialogs create a new DialogManager when needed.
        this.mManager = null;
        this.mDialogManager = null;
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        mContentView.onStop();
    }

    public void setManager(MiniYYViewManager manager) {
        this.mManager = manager;
    }

    /**
     * Also used as the viewer's own dismiss callback, so closing from inside the photo view tears
     * down both the controller and the dialog.
     */
    protected void dismissDisplayPhoto() {
        if (mDisplayController != null) {
            mDisplayController.onDestroy();
        }
        mDisplayController = null;
        if (mDialogManager != null)
            mDialogManager.dismissDialog();
    }

    protected void displayPhoto(String url) {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(getContext());
        }
        // Only one photo controller is kept at a time; the previous one is destroyed before a new
        // one replaces it.
        if (mDisplayController != null) {
            mDisplayController.onDestroy();
            mDisplayController = null;
        }
        mDisplayController = new MiniDisplayController(getContext(), url);
        mDisplayController.setDismissListener(new MiniDisplayController.IDismissDialog() {
            @Override
            public void dismiss() {
                dismissDisplayPhoto();
            }
        });
        // The dialog is shown with the mini window's token so that it appears over the floating
        // window and not an activity.
        int windowFlag = MiniYYViewController.getInstance().getWindowToken();
        mDialogManager.showMiniPhotoDisplay(windowFlag, new DialogManager.IDisplayPhoto() {
            @Override
            public void onCreateView(ViewGroup parent) {
                // The controller fills the dialog's parent only when the dialog asks for its view,
                // after the controller has been created above.
                mDisplayController.onCreateView(parent);
            }
        });
    }

    public BaseContentView getView() {
        return mContentView;
    }

    @Override
    public void hideStatus() {
        getView().hideStatus();
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }

    @Override
    public void showError() {
        getView().showError();
    }

    @Override
    public void showCalling() {
        getView().showCalling();
    }

    @Override
    public void hideCalling() {
        getView().hideCalling();
    }

    @Override
    public void hideHead() {
        getView().hideHead();
    }


    @Override
    public void hideRightIcon() {
        getView().hideRightIcon();
    }

    @Override
    public void setTitleGravity(int gravity) {
        getView().setTitleGravity(gravity);
    }


    @Override
    public void toast(String msg) {
        // Messages that are empty, as judged by StringUtils.isEmpty, are dropped, and so is every
        // message once the manager is gone.
        if (getManager() != null && !StringUtils.isEmpty(msg)) {
            getManager().toast(msg);
        }
    }

    /**
     * Compares the target with the current position: channelInfo.topSid against the value from
     * getCurrentTopSid, then channelInfo.subSid against getCurrentSubChannelSid. Both fields must
     * parse as longs, or Long.parseLong throws NumberFormatException.
     */
    protected void joinChannel(MobileChannelInfo channelInfo) {
        long curTopSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        long curSubSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        // Stored before the null check, so a null argument also clears the channel that a later
        // password retry would use.
        mLastChannelInfo = channelInfo;
        if (channelInfo == null) return;
        if (Long.parseLong(channelInfo.topSid) == curSubSid) {
            if (Long.parseLong(channelInfo.subSid) == curTopSid) {
                MLog.info("sqr", "step 0..");
                // Target is exactly where the user already is, so the screen just closes.
                getManager().popBackStack();
            } else {
                MLog.info("sqr", "step 2..");
                // Same top channel, different sub channel: switch in place with no password.
                CoreManager.getGameVoiceSupport().changeSubChannel(Long.parseLong(channelInfo.topSid), Long.parseLong(channelInfo.subSid), false, "");
            }
        } else {
            // Different top channel: show the loading state until onRequestJoinChannel calls
            // hideStatus with the result.
            showLoading();
            MLog.info("sqr", "step 00..");
            CoreManager.getGameVoiceSupport().joinChannel(Long.parseLong(channelInfo.topSid), Long.parseLong(channelInfo.subSid));
        }
    }

    /**
     * Channel from the latest joinChannel call; mInputPwdListener.onOk resends it with the entered
     * password.
     */
    private MobileChannelInfo mLastChannelInfo;


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo channelInfo, CoreError err) {
        // Clears the loading state set by joinChannel, whatever the outcome.
        hideStatus();
        if (err == null) {
            isPassWordError = false;
            // On success, every fragment except ChatScreenMiniFragment closes itself.
            if (!(this instanceof ChatScreenMiniFragment)) {
                MLog.debug(TAG, "popBackStack");
                getManager().popBackStack();
            }
        } else {
            // Code 6 opens the password dialog only for MiniImPersonalChatFragment and
            // MiniChatRoomFragment. For example, the first failure shows an empty hint and sets
            // the flag, and a second failure shows "密码错误".
            if (err.code == 6 && (this instanceof MiniImPersonalChatFragment || this instanceof MiniChatRoomFragment)) {
                String errMsg = "";
                if (isPassWordError) {
                    errMsg = "密码错误";
                }
                showPwdDialog(errMsg);
                isPassWordError = true;
                return;
            } else {
                // Code 401 is ignored silently, and code 19 shows a fixed toast; in both cases the
                // password flag is left as it is.
                if (err.code == 401) {
                    return;
                }
                if (err.code == 19) {
                    MiniToastUtils.toast(getContext(), "抱歉，该频道禁止游客加入，请回到APP内重进频道",1);
                    return;
                }
                isPassWordError = false;
                String errorMsg = ChannelUtils.parseJoinError(getContext(), err.code);
                MLog.info(TAG, " onRequestJoinChannel errorMsg = " + errorMsg);
                // The generic "other error" text from parseJoinError is only logged, never
                // toasted.
                if (!errorMsg.equals(getContext().getString(R.string.str_other_error))) {
                    toast(errorMsg);
                }
            }
        }
    }

    /**
     * 使用密码加入频道
     */
    private void joinChannelByPwd(MobileChannelInfo channelInfo, String pwd) {
        // Follows the same three-way decision as joinChannel, but passes the password in both the
        // sub-channel switch and the full join.
        long myTopSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        long myCurSubSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if (channelInfo != null) {
            if (Long.parseLong(channelInfo.topSid) == myCurSubSid) {
                if (Long.parseLong(channelInfo.subSid) == myTopSid) {
                    getManager().popBackStack();
                } else {
                    CoreManager.getGameVoiceSupport().changeSubChannel(Long.parseLong(channelInfo.topSid), Long.parseLong(channelInfo.subSid), true, pwd);
                }
            } else {
                showLoading();
                CoreManager.getGameVoiceSupport().joinChannelWithPassword(Long.parseLong(channelInfo.topSid), Long.parseLong(channelInfo.subSid), pwd);
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeSubWithoutPwd(long topSid, long subid) {
        if (CoreManager.getGameVoiceSupport().getCurrentTopSid() == topSid) {
            if (!GarvaToApp.isForeground() && this == mManager.getTop()) {
                String errMsg = "";
                if (isPassWordError) {
                    errMsg = "密码错误";
                }
                // Set before the dialog opens, so a repeat request for the same situation shows
                // the wrong-password hint.
                isPassWordError = true;
                if (mDialogManager == null) {
                    mDialogManager = new DialogManager(getContext());
                }
                int windowFlag = MiniYYViewController.getInstance().getWindowToken();
                mDialogManager.showMiniInputPasswordDialog(windowFlag, errMsg, new DialogManager.OnInputPasswordClickListener() {
                    @Override
                    public void onCancel() {
                        if (mDialogManager != null) {
                            mDialogManager.dismissDialog();
                        }
                        isPassWordError = false;
                    }

                    @Override
                    public void onOk(String pwd) {
                        // Retries the change with the entered text as the password; unlike
                        // mInputPwdListener, an empty password is not rejected here.
                        CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subid, true, pwd);
                        if (mDialogManager != null) {
                            mDialogManager.dismissDialog();
                        }
                    }
                });
            }
        }
    }

    private void showPwdDialog(String hintText) {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(getContext());
        }
        int windowFlag = MiniYYViewController.getInstance().getWindowToken();
        // Uses the shared mInputPwdListener, so OK retries mLastChannelInfo via joinChannelByPwd.
        mDialogManager.showMiniInputPasswordDialog(windowFlag, hintText, mInputPwdListener);
    }

    /**
     * 输入密码监听
     */
    DialogManager.OnInputPasswordClickListener mInputPwdListener = new DialogManager.OnInputPasswordClickListener() {
        @Override
        public void onCancel() {
            // Cancelling ends the attempt, so the next prompt starts again without the error hint.
            isPassWordError = false;
            if (mDialogManager != null) {
                mDialogManager.dismissDialog();
            }
        }

        @Override
        public void onOk(String pwd) {
            // An empty entry keeps the dialog open and only shows a toast.
            if (StringUtils.isEmpty(pwd)) {
                toast("请输入频道密码");
                return;
            }
            if (mDialogManager != null) {
                MLog.debug(TAG, "dismissDialog");
                mDialogManager.dismissDialog();
            }
            // Nothing is retried if the last joinChannel call was given null.
            if (null == mLastChannelInfo) return;
            joinChannelByPwd(mLastChannelInfo, pwd);
        }
    };

    /**
     * 发送公屏消息
     *
     * @return 发送成功返回true
     */
    protected boolean onSendText(String content) {
        // Returns false without sending if there is no network, if the user still has to bind a
        // phone (which shows a toast), or if the text is empty after trimming.
        if (!checkNetToast()) {
            return false;
        }
        if (OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(getContext(), "绑定手机号后才可以频道公屏发言哟～", true, HiidoStaticEnum.CheckBindPhoneFromType.CHANNEL_PUBLIC_CHAT)) {
            Toast.makeText(getContext(),"绑定手机号后才可以频道公屏发言哟～",0).show();
            return false;
        }
        // Trimming first means whitespace-only input such as "   " is not sent and returns false.
        content = content.trim();
        if (!TextUtils.isEmpty(content)) {
            CoreManager.getGameVoiceSupport().sendMessage(content);
            return true;
        }
        return false;
    }


    /**
     * A null view makes both keyboard helpers do nothing.
     */
    protected void showKeyboard(View mEditText) {
        if (mEditText != null) {
            ImeUtil.showIME(getContext(), mEditText, 0);
        }
    }

    protected void hideKeyboard(View mEditText) {
        if (mEditText != null) {
            ImeUtil.hideIME(getContext(), mEditText, 0);
        }
    }

}
