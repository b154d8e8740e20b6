/*
 * Group chat screen for ImGroupMsgInfo messages, reached through the ARouter path on the class and
 * built on ChatActivity. Each lifecycle override builds a join point and hands ActivityLifeHook a
 * closure. That closure calls a static *_aroundBody method, which calls a private super$ bridge
 * and then does this screen's own work. onCreate's body creates the GroupChatPresenter that the
 * title bar, resend dialog, list menus and pause and resume steps use. Message menu actions copy
 * text, delete one message, or clear the whole conversation.
 */
package com.yy.mobile.ui.im.chat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.notify.floatwindow.NotifyFloatViewManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/GVJump/Jump/im/group_msg")
public class GroupChatActivity extends ChatActivity<ImGroupMsgInfo> implements IGroupChatView {
    /**
     * Package-private so the resend dialog listener and the detail button listener can call it; it
     * stays null until onCreate_aroundBody0 runs.
     */
    GroupChatPresenter mGroupChatPresenter;
    /**
     * Intent key for an optional Bundle whose MY_MSG_ITEM_ID long overrides myMsgItemId in
     * onCreate.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Static join point descriptors, one per intercepted method or Toast.show call site, all
     * filled by ajc$preClinit in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    /**
     * These defaults hold only if injection does not overwrite them. groupId and folderId are
     * later parsed with Long.parseLong and myMsgItemId with Long.valueOf, so each must hold a
     * decimal long.
     */
    @Autowired(name = "messageId")
    public String myMsgItemId = "-1";
    @Autowired(name = "groupId")
    public String groupId = "0";
    @Autowired(name = "folderId")
    public String folderId = "0";
    @Autowired(name = "optionSurface")
    public String optionSurface = "0";
    /**
     * Handed to the adapter in initListView and set to null in onDestroy_aroundBody12.
     */
    private View.OnClickListener reSendListener = new GroupChatActivity$1(this);

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupChatActivity.java", GroupChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.chat.GroupChatActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 74);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.im.chat.GroupChatActivity", "", "", "", "void"), 96);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.yy.mobile.ui.im.chat.GroupChatActivity", "", "", "", "void"), 102);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.yy.mobile.ui.im.chat.GroupChatActivity", "", "", "", "void"), 108);
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 150);
        ajc$tjp_5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 183);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.yy.mobile.ui.im.chat.GroupChatActivity", "", "", "", "void"), 226);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable escaping the hook is rethrown unchanged through rethrow$, which lets
        // checked exceptions pass without a throws clause on onCreate.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The hook receives the closure, and the real work in onCreate_aroundBody0 happens
            // only when that closure is run.
            hook.onCreateAspect(this, new GroupChatActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody0(GroupChatActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Static methods cannot use super, so the private bridge super$onCreate makes the
        // superclass call, before the layout and presenter setup.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_chat);
        // Long.parseLong throws NumberFormatException for a null or non-numeric id; with the
        // defaults, "0" parses to 0.
        activity.mGroupChatPresenter = new GroupChatPresenter(activity, Long.parseLong(activity.groupId), Long.parseLong(activity.folderId), Long.parseLong(activity.folderId), false);
        activity.initChatPresenter(activity.mGroupChatPresenter);
        if (activity.getIntent() != null) {
            // An EXTRA_DATA bundle takes priority over the messageId extra. For example, a bundle
            // with MY_MSG_ITEM_ID 42 sets myMsgItemId to "42", while a bundle without that key
            // sets it to "-1".
            Bundle bundle = activity.getIntent().getBundleExtra(EXTRA_DATA);
            if (bundle != null) {
                activity.myMsgItemId = String.valueOf(bundle.getLong("MY_MSG_ITEM_ID", -1));
            }
        }
        // Process-wide static flag, set here and cleared in onDestroy_aroundBody12.
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = true;
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onStopAspect(this, new GroupChatActivity$AjcClosure7(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onStop_aroundBody6(GroupChatActivity activity, JoinPoint joinPoint) {
        activity.super$onStop();
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onPauseAspect(this, new GroupChatActivity$AjcClosure5(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onPause_aroundBody4(GroupChatActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
        // The presenter is paused after the superclass call; this needs onCreate_aroundBody0 to
        // have already assigned mGroupChatPresenter.
        activity.mGroupChatPresenter.onPause();
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onResumeAspect(this, new GroupChatActivity$AjcClosure3(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onResume_aroundBody2(GroupChatActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        // The presenter resumes only after super$onResume returns.
        activity.mGroupChatPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onDestroyAspect(this, new GroupChatActivity$AjcClosure13(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onDestroy_aroundBody12(GroupChatActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        activity.reSendListener = null;
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = false;
    }

    @Override
    protected void sendMessage() {
        // Sending goes ahead only when checkNeedBindPhone returns false; a true result stops the
        // message here. The text and source enum are passed to that check.
        if (!checkNeedBindPhone("绑定手机号后才可以群组发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_7))
            super.sendMessage();
    }

    @Override
    public void initListView() {
        // Installs the resend listener, shows sender names and maps three message method keys to
        // invite click listeners, all before delegating to super.initListView().
        chatAdapter.reSendListener = reSendListener;
        chatAdapter.setNameVisible(true);
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new InviteChannelClickListener());
        chatAdapter.setMethodItemClickListener("gameLink", new InviteGameClickListener());
        chatAdapter.setMethodItemClickListener("inviteAmuse", new InviteCallClickListener());
        super.initListView();
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Replaces the background set by super.initTheme() with a fixed color on the window's
        // decor view.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#efeff4"));

    }

    @Override
    public void updateGroupUI(String groupName) {
        titleBar.setTitlte(groupName);
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Reads the name from mGroupChatPresenter, so this must run after onCreate_aroundBody0
        // creates the presenter or it throws NullPointerException.
        titleBar.setTitlte(mGroupChatPresenter.getGroupOrFolderName());
        titleBar.setRightBtn(R.drawable.bg_group_detail_selector, new GroupChatActivity$2(this));
        // The back button only finishes the activity.
        titleBar.setLeftBtn(R.drawable.icon_nav_back, view -> {
            finish();
        });

    }

    @Override
    protected ImGroupMsgInfo createMessage() {
        // Gives the base class an empty ImGroupMsgInfo of this screen's message type.
        return new ImGroupMsgInfo();
    }

    @Override
    protected void onItemSelect(int position, int itemId) {
        // Takes the message at the list position; a null message ends the method with no action.
        final ImGroupMsgInfo msgInfo = (ImGroupMsgInfo) chatAdapter.getItem(position).getMsg();
        if (msgInfo == null) {
            return;
        }
        // itemId 0 copies text, 1 deletes this message, and 2 clears the conversation through
        // ClearMsgConfirmUtil; any other id is only logged.
        switch (itemId) {
            case 0: {
                // The toast appears only if ClipboardUtil.setText reports success.
                if (ClipboardUtil.setText("content", msgInfo.msgText)) {
                    Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                    // Toast.show() is routed through show_aroundBody9$advice with a join point for
                    // this call site instead of being called directly.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, toast);
                    show_aroundBody9$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                }
                break;
            }
            case 1: {
                // The row leaves the adapter first, then the presenter deletes the stored message,
                // then IMineMessageClient clients get onRefreshImMsg.
                chatAdapter.removeItem(position);
                mGroupChatPresenter.deleteGroupMsg(msgInfo);
                CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                break;
            }
            case 2: {
                // The lambda is handed to ClearMsgConfirmUtil with the dialog manager. When it
                // runs, it empties the list, deletes every message for the group and folder, and
                // may delete a system message.
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this, getDialogManager(), () -> {
                    chatAdapter.clearItems();
                    mGroupChatPresenter.deleteGroupAllMsg(msgInfo.groupId, msgInfo.folderId);
                    // A myMsgItemId of "-1" skips the system message delete, while "42" deletes
                    // system message 42. Long.valueOf throws if the string is not a decimal long.
                    if (Long.valueOf(myMsgItemId).longValue() != -1L) {
                        CoreManager.getCore(ImMessageCore.class).deleteSysMessage(Long.valueOf(myMsgItemId).longValue());
                    }

                });
                break;
            }
            default:
                MLog.error(this, "unknow item id!");
                break;
        }
    }

    @Override
    protected void onItemSelect(ImGroupMsgInfo item, int itemId) {
        // Same menu as the position-based overload, but it works on the message object. A delete
        // removes the message by value and sends no onRefreshImMsg. Clearing with no myMsgItemId
        // marks the group and folder read instead.
        switch (itemId) {
            case 0: {
                // Copies the text from getMsgText(item) rather than the msgText field.
                if (ClipboardUtil.setText("content", getMsgText(item))) {
                    Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT);
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, toast);
                    show_aroundBody11$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                }
                break;
            }
            case 1:
                chatAdapter.removeData(item);
                mGroupChatPresenter.deleteGroupMsg(item);
                break;
            case 2:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this, getDialogManager(), () -> {
                    chatAdapter.clearItems();
                    mGroupChatPresenter.deleteGroupAllMsg(item.groupId, item.folderId);
                    // With myMsgItemId "-1" the else branch calls setReadState for the item's
                    // group and folder.
                    if (Long.valueOf(myMsgItemId).longValue() != -1L) {
                        CoreManager.getCore(ImMessageCore.class).deleteSysMessage(Long.valueOf(myMsgItemId).longValue());
                    } else {
                        CoreManager.getCore(ImMessageCore.class).setReadState(item.groupId, item.folderId);
                    }
                });
                break;
            default:
                MLog.error(this, "unknown item id!");
                break;
        }
    }

    private static final void show_aroundBody8(GroupChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Guards Toast.show() against BadTokenException on Android 7.1 and swallows any failure.
    private static final void show_aroundBody9$advice(GroupChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point was built with the toast as its target, so the target read here is that
        // toast, cast to android.widget.Toast.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // hookToast runs only when SDK_INT equals N_MR1 (API 25); on every other version the toast
        // is shown without it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            // Printing the stack trace is the only handling, so the calling menu action carries on
            // after a failed show.
            show_aroundBody8(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody10(GroupChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Guards Toast.show() against BadTokenException on Android 7.1 and swallows any failure.
    private static final void show_aroundBody11$advice(GroupChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // Same steps as show_aroundBody9$advice, but this one serves the copy action in the
        // item-based onItemSelect and calls show_aroundBody10.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody10(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast makes the throw typed as T, so callers can write throw rethrow$(e)
        // with no throws clause; the RuntimeException return type only satisfies that throw
        // expression and is never produced.
        throw (T) thrown;
    }

    /**
     * These private bridges let the static *_aroundBody methods reach the ChatActivity lifecycle
     * methods, which a super call cannot do from static code.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStop() {
        super.onStop();
    }
}
