/*
 * One-to-one private chat screen with the user whose uid arrives in the TARGET_UID extra. onCreate
 * runs through ActivityLifeHook, which proceeds into onCreate_aroundBody0; that reads mUid,
 * requests both profiles, runs the base setup and then doWork. The @CoreClientListener methods
 * handle replies: they insert hint messages, update blockSwitch and the mask label, and feed
 * chatAdapter. Toasts are shown through ToastExceptionHook advice, so a failing show is caught.
 * Each lifecycle method reaches the base class through a private super$ wrapper.
 */
package com.yy.mobile.ui.privatemsg;

import android.os.Build;
import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.shenqu.videoplayer.ShenquPersonInfoHandler;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.privatemsg.IPrivateMsgClient;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.privatemsg.IPrivateMsgDbClient;
import com.garvato.business.privatemsg.PrivateMsgCoreImpl;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 两个用户之间聊天的消息界面
 */
public class PrivateMsgChatActivity extends PrivateMsgActivity<PrivateMsgInfo> {
    /**
     * Intent extra key holding the chat partner's uid as a long; initUserInfo falls back to 0 when
     * the extra is absent.
     */
    public static final String TARGET_UID = "target_uid";
    /**
     * Static join-point descriptors, built once by ajc$preClinit. Slots 0 to 2 and 4 describe the
     * onCreate, onResume, onPause and onDestroy executions; slots 3, 5 and 6 describe the three
     * Toast.show calls.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Must finish before any join point is made, because the lifecycle and toast paths pass these
     * static parts to Factory.makeJP; the static block ensures this by calling it at class
     * initialization.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateMsgChatActivity.java", PrivateMsgChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 40);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity", "", "", "", "void"), 73);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity", "", "", "", "void"), 78);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 185);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity", "", "", "", "void"), 410);
        ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 440);
        ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 459);
    }

    /**
     * Reads mUid from the intent (0 if missing) and requests two profiles: fromUser is filled with
     * mUid's info and toUser with the logged-in user's. Both fields stay null until their listener
     * fires; initTitleBar and onUpdateBlockSwitch both tolerate a null fromUser.
     */
    private void initUserInfo() {
        mUid = getIntent().getLongExtra(TARGET_UID, 0);

        ShenquPersonInfoHandler.newInstance().requestUserInfo(mUid, new ShenquPersonInfoHandler.UserInfoListener() {
            @Override
            public void onRetrieve(UserInfo userInfo) {
                fromUser = userInfo;
            }
        });

        ShenquPersonInfoHandler.newInstance().requestUserInfo(CoreManager.getAuthCore().getUserId(), new ShenquPersonInfoHandler.UserInfoListener() {
            @Override
            public void onRetrieve(UserInfo userInfo) {
                toUser = userInfo;
            }
        });
    }


    @Override
    protected PrivateMsgInfo createMessage() {
        PrivateMsgInfo pm = new PrivateMsgInfo();
        pm.isSend = 1;
        return pm;
    }
    @Override
    protected PrivateMsgInfo createImageMessage(final MediaFilter.MediaInfo imageInfo) {
        return null;
    }
    public void sendEventStatistic() {
    }
    /**
     * Runs after super$onCreate. It queries the private-message switch and whether this uid is
     * blocked, deletes the stored conversation, then restarts the sync for this one user and marks
     * everything read.
     */
    public void doWork() {
        CoreManager.getCore(IPrivateMsgCore.class).queryMasterSwitch(mUid);
        CoreManager.getCore(IPrivateMsgCore.class).queryIsBlockUser(mUid);
        // The conversation id combines the logged-in uid with mUid. The same buildConversationId
        // call keys markConversationRead, every createMsg here and the map lookup in
        // onReceivePrivateMsg, so they all address this one conversation.
        CoreManager.getCore(IPrivateMsgCore.class).deleteByConversation(
                PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                        .getUserId(), mUid));
        CoreManager.getCore(IPrivateMsgCore.class).startSynchronous(PrivateMsgCoreImpl.SynchronousTag.SYNCHRONOUS_SOME_ONE, mUid);
        // Read marking comes after the sync starts; onReceivePrivateMsg marks the conversation
        // read again for messages that arrive later.
        updateAllRead();
        
        // The hint message is only inserted while the private-message master switch is closed.
        if(!CoreManager.getCore(IPrivateMsgCore.class).isMasterSwitchOpen()){
            CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                    PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                            .getUserId(), mUid), getString(R.string.msg_switch_hint), true);
        }
    }


    @Override
    public void initListView() {
        // Assigned before super.initListView() runs, so the adapter already carries the resend
        // listener when the base class sets up the list.
        chatAdapter.reSendListener = new PrivateMsgChatActivity$Anon3(this);

        super.initListView();
    }

    /**
     * The default path scrolls to the newest message after sending.
     */
    @Override
    protected void sendMessage(String strMessage) {
        sendMessage(strMessage,true);
    }

    /**
     * Sending lifts a block on the partner first: when blockSwitch is set, setBlockSwitch(mUid,
     * false) runs before publishMsg. The message returned by publishMsg is appended at once.
     * onPublishPrivateMsg later passes each send outcome to update1v1MsgSended.
     */
    protected void sendMessage(String strMessage, boolean needSelect) {
        if(blockSwitch) {
            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(mUid,false);
        }
        PrivateMsgInfo msg = CoreManager.getCore(IPrivateMsgCore.class).publishMsg(mUid, strMessage);
        chatAdapter.addData(msg);
        if (needSelect){
            // Selecting position getCount() aims at the end of the list; for example, it selects
            // 12 when the adapter holds 12 messages.
            listView.setSelection(chatAdapter.getCount());
        }
    }
    
    @Override
    public void initTitleBar() {
        // The base title bar is set up first. The nickname is used only if fromUser has already
        // arrived; otherwise the title is left empty.
        super.initTitleBar();
        if(fromUser != null) {
            titleBar.setTitlte(fromUser.nickName);
        } else {
            titleBar.setTitlte("");
        }
        // The right button opens mUid's friend-detail page through PrivateMsgChatActivity$4, whose
        // click first passes through ClickEventHook.
        titleBar.setRightBtn(R.drawable.haoyouziliao_icon, new PrivateMsgChatActivity$4(this));
    }

    @Override
    protected void onItemSelect(int position, int which) {
        PrivateMsgInfo info = chatAdapter.getItem(position);
        if (null != info) {
            switch (which) {
                case 0:  // copy
                    // The confirmation toast appears only when ClipboardUtil.setText reports
                    // success; a failed copy shows nothing.
                    if (ClipboardUtil.setText("content", info.msgText)) {
                        Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy,
                                0);
                        // Join point with this as the caller and the toast as the target; the
                        // advice reads that target back in order to hook it.
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, toast);
                        show_aroundBody7$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                    }
                    break;
                case 1:  // delete
                    chatAdapter.removeItem(position);
                    // The item is removed from the list first. setWaitingSynchronousMsgCount is then
                    // given the message id.
                    CoreManager.getCore(IPrivateMsgCore.class).setWaitingSynchronousMsgCount(info.id);
                    break;
                case 2:  // delete all
                    // Nothing is deleted until the user confirms in the dialog. On confirmation,
                    // the stored conversation is deleted and the adapter is cleared.
                    ClearMsgConfirmUtil.showClearMsgConfirmDialog(this, getDialogManager(), new ButtonItem.OnClickListener() {
                        @Override
                        public void onClick() {
                            CoreManager.getCore(IPrivateMsgCore.class).deleteByConversation(
                                    PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                    .getUserId(), mUid));
                            chatAdapter.clearItems();
                        }
                    });
                    break;
                default:
                    MLog.error(this, "unknow item id!");
                    break;
            }
        }
    }

    /**
     * Marks as read the conversation between the logged-in uid and mUid; doWork calls it.
     */
    private void updateAllRead() {
        CoreManager.getCore(IPrivateMsgCore.class).markConversationRead(
                PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore().getUserId(), mUid));
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onQueryBlockSwitch(boolean successed, long uid, boolean isBlock){
        MLog.info("PrivateMsg", "onQueryBlockSwitch success = " + successed + " uid = " + uid + " isBlock = " + isBlock);
        if(successed && uid == mUid) {
            if(isBlock) {
                CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                        PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                .getUserId(), mUid), getString(R.string.send_openmask_hint), true);
                blockSwitch = true;
                mMaskManTxt.setText("取消屏蔽");
            } else {
                blockSwitch = false;
                mMaskManTxt.setText("屏蔽此人");
            }
        }  else {
            blockSwitch = false;
            mMaskManTxt.setText("屏蔽此人");
        }
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onUpdateMasterBlockSwitch(boolean success, boolean isOpen){
        MLog.info("PrivateMsg", "onUpdateMasterBlockSwitch success = " + success +" isOpen="+isOpen);
        if(success && isOpen) {
            if(chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
                CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                        PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                .getUserId(), mUid), getString(R.string.msg_open_switch_hint), true);
            }
        } 
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onUpdateBlockSwitch(boolean successed, long uid, boolean isBlock){
        MLog.info("PrivateMsg", "onUpdateBlockSwitch success = " + successed + " uid = " + uid + " isBlock = " + isBlock);
        UserInfo userInfo = fromUser;
        String userName = "";
        if(userInfo != null)
            userName = fromUser.nickName;
        
        if(successed && mUid == uid) {
            if(isBlock) {
                CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                        PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                .getUserId(), mUid), getString(R.string.mask_man_str, userName), true);
                blockSwitch = true;
                mMaskManTxt.setText("取消屏蔽");
            } else {
                CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                        PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                .getUserId(), mUid), getString(R.string.cancel_mask_man_str, userName), true);
                blockSwitch = false;
                mMaskManTxt.setText("屏蔽此人");
            }
            
        } else {
            CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                    PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                            .getUserId(), mUid), getString(R.string.cancel_mask_man_str, userName), true);
            blockSwitch = false;
            mMaskManTxt.setText("屏蔽此人");
        }
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onQueryPrivateMsgSwitch(boolean success, long uid, boolean isOpen){
        MLog.info("PrivateMsg", "onQueryPrivateMsgSwitch success = " + success+ " isOpen = " + isOpen + " uid = " + uid + " mUid = " + mUid);
        if(success && mUid == uid) {
            if(!isOpen) {
                CoreManager.getCore(IPrivateMsgCore.class).createMsg(
                        PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore()
                                .getUserId(), mUid), getString(R.string.send_open_otherman_mask_hink), true);
            }
        } 
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onPublishPrivateMsg(boolean success, String msg, final PrivateMsgInfo pm){
        MLog.info("PrivateMsg", "onPublishPrivateMsg success = " + success + " errorMsg = " + msg);
        if(!success) {
            if (msg == null || msg.length() == 0) {
                msg = getString(R.string.msg_send_error);
            }
            Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, toast);
            show_aroundBody13$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        chatAdapter.update1v1MsgSended(success, pm);
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onRePublishPrivateMsg(boolean success, String msg, final PrivateMsgInfo pm){
        MLog.info("PrivateMsg", "onRePublishPrivateMsg success = " + success + " errorMsg = " + msg + " msg = " + pm);
        if(!success) {
            if (msg == null || msg.length() == 0) {
                msg = getString(R.string.msg_send_error);
            }
            Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, toast);
            show_aroundBody11$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        chatAdapter.update1v1MsgSended(success, pm);
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onReceivePrivateMsg(Map<String, List<PrivateMsgInfo>> privateMsgs){
        MLog.info("PrivateMsg", "onReceivePrivateMsg msgs = " + privateMsgs);
        String conversationId = PrivateMsgInfo.buildConversationId(CoreManager
                .getAuthCore().getUserId(), mUid);
        if(!BlankUtil.isBlank((Object) privateMsgs)&& privateMsgs.containsKey(conversationId)) {
            CoreManager.getCore(IPrivateMsgCore.class).markConversationRead(conversationId);
            chatAdapter.addData(privateMsgs.get(conversationId));
        }
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgDbClient.class)
    public void onDeletePrivateMsg(boolean success, int id){
        MLog.info("PrivateMsg", "onDeletePrivateMsg success = " + success + " id = " + id);
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgDbClient.class)
    public void onBatchDeletePrivateMsg(boolean success, List<PrivateMsgInfo> pmList){
        MLog.info("PrivateMsg", "onBatchDeletePrivateMsg success=" + success);
    }
    
    @CoreClientListener(coreClientClass = IPrivateMsgDbClient.class)
    public void onQueryAllPrivateMsgByConversationId(boolean success, List<PrivateMsgInfo> pmList){
        MLog.info("PrivateMsg", "onQueryAllPrivateMsgByUid = msgs = " + pmList + ";success = " + success);
        if(success) {
            if(pmList != null && pmList.size() > 0) {
                chatAdapter.insertData(pmList);
                listView.setSelection(pmList.size());
            }
        }
    }

    @CoreClientListener(coreClientClass = IPrivateMsgClient.class)
    public void onInsertInfoPrivateMsgInfo(boolean success, PrivateMsgInfo msg){
        MLog.info("PrivateMsg", "onInsertInfoPrivateMsgInfo success = " + success + " msg = " + msg);
        if (success) {
            chatAdapter.addData(msg);
        }
    }

    //////////////////好友模块变更触发
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onSearchAddBuddyByScoreRes(long targetUid,boolean success,int errorCode){
        MLog.debug("PrivateMsg", "-- onSearchAddBuddyByScoreRes ,isok , score= " + success + " score= " + errorCode);
        if (success){
            SuccessAndFailToast. show(this, "添加好友成功，等待对方确认",true);
        }
    }

    //对方已将您已通过验证
    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long uid, int errorCode, ImFriendInfo info) {
        MLog.info("PrivateMsg", "onAddFriendNotify uid = " + uid + " mUid = " + mUid);
        if (uid == mUid){
            NavigationUtils.toPersonalChat(this, mUid);
            finish();
        }
    }

    // Lifecycle calls are routed through ActivityLifeHook, which runs the bodies below.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateAspect decides when to proceed. The closure carries this, the Bundle and the
        // join point in the order that AjcClosure1.run reads them.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new PrivateMsgChatActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the original Throwable unchanged, so a checked exception from the
            // hook leaves onCreate without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Order matters here: initUserInfo sets mUid before super$onCreate, so the base setup and
     * doWork both see the partner uid. sendEventStatistic runs last.
     */
    static final void onCreate_aroundBody0(PrivateMsgChatActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.initUserInfo();
        activity.super$onCreate(savedInstanceState);
        activity.doWork();
        activity.sendEventStatistic();
    }

    @Override
    public void onResume() {
        // Same pattern as onCreate: the hook proceeds through AjcClosure3 into
        // onResume_aroundBody2.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onResumeAspect(this, new PrivateMsgChatActivity$AjcClosure3(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onResume_aroundBody2(PrivateMsgChatActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
    }

    @Override
    public void onPause() {
        // Same pattern as onCreate: the hook proceeds through AjcClosure5 into
        // onPause_aroundBody4.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onPauseAspect(this, new PrivateMsgChatActivity$AjcClosure5(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onPause_aroundBody4(PrivateMsgChatActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
    }

    @Override
    public void onDestroy() {
        // Same pattern as onCreate: the hook proceeds through AjcClosure9 into
        // onDestroy_aroundBody8.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new PrivateMsgChatActivity$AjcClosure9(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onDestroy_aroundBody8(PrivateMsgChatActivity activity, JoinPoint joinPoint) {
        // AddFriendStrategyManager is stopped before the base class tears down the activity.
        AddFriendStrategyManager.getInstance().stop();
        activity.super$onDestroy();
    }

    /**
     * Plain show for the copy-confirmation toast; it is reached only through
     * show_aroundBody7$advice.
     */
    private static final void show_aroundBody6(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Shows the toast under ToastExceptionHook's guard against token errors.
    private static final void show_aroundBody7$advice(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // getTarget returns the toast passed to makeJP, so this cast requires the app's Toast to
        // be an android.widget.Toast.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // hookToast is applied only on API 25 (N_MR1, Android 7.1); other versions rely on the
        // catch below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show is printed and swallowed, so a failed toast never reaches the
        // calling listener.
        try {
            show_aroundBody6(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain show for the resend-failure toast; it is reached only through
     * show_aroundBody11$advice.
     */
    private static final void show_aroundBody10(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same advice as show_aroundBody7$advice, for the toast in onRePublishPrivateMsg: it hooks on
     * API 25, then shows the toast with every Throwable caught and printed.
     */
    private static final void show_aroundBody11$advice(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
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

    /**
     * Plain show for the send-failure toast; it is reached only through show_aroundBody13$advice.
     */
    private static final void show_aroundBody12(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same advice as show_aroundBody7$advice, for the toast in onPublishPrivateMsg: it hooks on
     * API 25, then shows the toast with every Throwable caught and printed.
     */
    private static final void show_aroundBody13$advice(PrivateMsgChatActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody12(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws thrown as the inferred T. Because of erasure there is no cast check, so a checked
     * Throwable escapes without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrow$(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges to the base lifecycle methods, since the static aroundBody methods cannot
     * use super themselves.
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

}
