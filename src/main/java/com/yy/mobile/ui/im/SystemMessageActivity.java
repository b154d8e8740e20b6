/*
 * Shows the user's system messages (friend requests, group invitations and group applications) in
 * a list and keeps each row's status in step with results pushed from the IM cores. onCreate and
 * onDestroy pass through ActivityLifeHook, which runs the static aroundBody methods through
 * closures. The create body switches the message core into online mode, and the destroy body
 * switches it back. Methods marked CoreClientListener receive query, delete and status callbacks,
 * change the adapter's rows, then call notifyDataSetChanged and updateLoadingTips so the
 * empty-state view follows the row count.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageInfo;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class SystemMessageActivity extends BaseActivity {
    private static final String TAG = "SystemMessageActivity";
    /**
     * Intent extra key read in onCreate_aroundBody0; its value lands in itemId.
     */
    public static final String MSG_ID = "itemId";
    /**
     * Built once in initSignatures and reused by every onCreate and onDestroy call to make that
     * call's join point.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;
    private static JoinPoint.StaticPart onDestroySignature = null;
    private ListView messageList;
    SystemMsgAdapter mAdapter;
    private DialogManager mDialog;
    /**
     * Stays 0 when the launching intent has no MSG_ID extra.
     */
    long itemId =0;

    private View tipsTextView;
    private View tipsCloseView;
    /**
     * Package-visible so the tips close listener can hide it.
     */
    View tipsLayout;
    /**
     * Prefix for a per-user preference. The current user id is appended, so the many-requests
     * dialog is offered at most once per account.
     */
    public final static String KEY_BUDDY_VERFITY_SETTING = "tips_buddy_verfity_setting_";

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("SystemMessageActivity.java", SystemMessageActivity.class);
        onCreateSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.SystemMessageActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 53);
        onDestroySignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.im.SystemMessageActivity", "", "", "", "void"), 413);
    }

    // The lifecycle hook runs the actual body in onCreate_aroundBody0
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable from the hook, checked ones included, is passed on unchanged through
        // rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The closure captures this, the bundle and the join point in the order that
            // SystemMessageActivity$AjcClosure1 casts them back.
            hook.onCreateAspect(this, new SystemMessageActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Real onCreate body. It runs the base onCreate before inflating the layout and fetching the
     * dialog manager.
     */
    static final void onCreate_aroundBody0(SystemMessageActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_system_message);
        // mDialog is assigned before initList attaches the long-press listener that uses it.
        activity.mDialog = activity.getDialogManager();
        if(activity.getIntent()!=null){
            if(activity.getIntent().hasExtra(MSG_ID)){
                activity.itemId = activity.getIntent().getLongExtra(MSG_ID,0);
            }
        }
        activity.initTitleBar();
        activity.initList();
        // Clears the message core's cache and turns online mode on. onDestroy_aroundBody2 turns
        // online mode off again, so the two stay paired.
        CoreManager.getCore(ImMessageCore.class).clearCache();
        CoreManager.getCore(ImMessageCore.class).setOnlineMode(true);
    }

    private void initTitleBar() {
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.layout_titlebar);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new SystemMessageActivity$Anon1(this));
        titleBar.setTitlte("系统消息");
        final TextView rightTxt = new TextView(this);
        rightTxt.setText("清空");
        // The 12dp right padding is converted to pixels for the screen density.
        rightTxt.setPadding(0, 0, DimenConverter.dip2px(getContext(), 12), 0);
        rightTxt.setOnClickListener(new SystemMessageActivity$Anon2(this));
        titleBar.setRightView(rightTxt);
    }

    /**
     * Finds the tips views and the list, installs the adapter, and wires tap and long-press
     * handling. The tips views must exist in the layout, because their listeners are set without
     * null checks.
     */
    private void initList() {
        tipsLayout = findViewById(R.id.tips_settings);
        tipsCloseView = findViewById(R.id.tips_close);
        tipsCloseView.setOnClickListener(new SystemMessageActivity$3(this));

        tipsTextView =  findViewById(R.id.tips_jinru);
        tipsTextView.setOnClickListener(new SystemMessageActivity$4(this));


        messageList = (ListView) findViewById(R.id.message_list);
        mAdapter = new SystemMsgAdapter(this);
        messageList.setAdapter(mAdapter);

        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The tap position is used as the adapter index directly, and null items are
                // ignored.
                SysMessageInfo info = mAdapter.getItem(i);
                if (info != null) {
                    // For PASSED rows, friend requests and group applications open a chat if the
                    // sender is already a friend and the profile otherwise. Group invitations open
                    // the group chat if the user is a member of gid/fid and group details
                    // otherwise.
                    if (info.status == SysMessageInfo.SysMsgStatus.PASSED) {
                        if (info.msgType == MessageType.AddFriend) {
                            if (CoreFactory.getCore(IImFriendCore.class).isFriend(info.senderUid)) {
                                NavigationUtils.toPersonalChat(SystemMessageActivity.this, info.senderUid);
                            } else {
                                NavigationUtils.toUserInfo(SystemMessageActivity.this, info.senderUid);
                            }
                        } else if (info.msgType == MessageType.AddGroup) {
                            if (CoreFactory.getCore(IImGroupCore.class).isGroupMember(info.senderGid, info.senderFid)) {
                                NavigationUtils.toGroupChat(SystemMessageActivity.this, info.senderGid, info.senderFid, 0,0);
                            } else {
                                NavigationUtils.toGroupDetailInfo(SystemMessageActivity.this, info.senderGid, info.senderFid, 0, info.senderUid, info.inviteAddGroupCheckSum, info.inviteAddGroupType, info.status, 0);
                            }
                        }
                        if (info.msgType == MessageType.AddReceiveGroup) {
                            if (CoreFactory.getCore(IImFriendCore.class).isFriend(info.senderUid)) {
                                NavigationUtils.toPersonalChat(SystemMessageActivity.this, info.senderUid);
                            } else {
                                NavigationUtils.toUserInfo(SystemMessageActivity.this, info.senderUid);
                            }
                        }
                    } else if (info.status == SysMessageInfo.SysMsgStatus.UNPASS) {
                        // UNPASS rows never open a chat: friend requests and group applications go
                        // to the sender's profile, and invitations go to group details with the
                        // pending status passed along. Rows with any other status do nothing on
                        // tap.
                        if (info.msgType == MessageType.AddFriend) {
                            NavigationUtils.toUserInfo(SystemMessageActivity.this, info.senderUid);
                        } else if (info.msgType == MessageType.AddGroup) {
                            NavigationUtils.toGroupDetailInfo(getContext(), info.senderGid, info.senderFid, 0, info.senderUid, info.inviteAddGroupCheckSum, info.inviteAddGroupType, info.status, 0);
                        } else if (info.msgType == MessageType.AddReceiveGroup) {
                            NavigationUtils.toUserInfo(SystemMessageActivity.this, info.senderUid);
                        }
                    }
                }
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MLog.debug(this, "onItemLongClick "+position);
                // Long-press positions count header views, but adapter indexes do not. For
                // example, with one header, position 3 maps to adapter item 2.
                if(messageList.getHeaderViewsCount()>0){
                    position-=messageList.getHeaderViewsCount();
                }
                mAdapter.getItem(position);
                // Copied to a final local so the dialog button callbacks can capture it.
                final int pos = position;

                // The two buttons report results 0 and 1 to onItemSelect's switch.
                ButtonItem okButton = new ButtonItem("删除", new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, 0);
                    }
                });
                ButtonItem cancelButton = new ButtonItem("取消", 1, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        onItemSelect(pos, 1);
                    }
                });
                List<ButtonItem> list = new ArrayList<>();
                list.add(okButton);
                // Only the first button goes in the list; the cancel item is passed to the dialog
                // separately.
                mDialog.showCommonPopupDialog(getString(R.string.str_my_message_delete_title), list, cancelButton);
                // Returning true consumes the long press, so no item click fires after it.
                return true;
            }
        });

    }

    /**
     * Result 0 makes the message core call markReadUid with the item's id, result 1 does nothing,
     * and any other value is logged. A null item at that position is ignored.
     */
    protected void onItemSelect(int position, int result) {
        MessageInfo info = (MessageInfo)mAdapter.getItem(position);
        if (info != null) {
            switch(result){
                case 0://delete
                    CoreManager.getCore(ImMessageCore.class).markReadUid(info.id);
                    break;
                case 1://cancel
                    break;
                default:
                    MLog.error(this, "unknow item id!");
                    break;
            }

        }
    }
    /**
     * 处理申请请求
     */
    private void onAcceptInvitation(long gid, long fid, long uid, boolean isAdd, CoreError error) {
        // A non-null error leaves the list untouched. Otherwise only the first AddGroup row whose
        // sender equals uid becomes PASSED, and then the list and the empty-state view refresh.
        if (error == null) {
            for (int i=0; i<mAdapter.getData().size(); i++) {
                SysMessageInfo info = mAdapter.getItem(i);
                if (!(uid == info.senderUid && info.msgType == MessageType.AddGroup)) {
                    continue;
                }
                info.status = SysMessageInfo.SysMsgStatus.PASSED;
                mAdapter.notifyDataSetChanged();
                updateLoadingTips();
                break;
            }
        }
    }

    /**
     * 处理好友验证请求
     * @param uid 用户id
     * @param result 结果
     * @param friendInfo 好友信息
     */
    private void onAcceptRequest(long uid, int result, ImFriendInfo friendInfo) {
        // A uid of 0 is skipped entirely. Otherwise the first AddFriend row from that sender
        // becomes PASSED and the loop stops.
        if (uid != 0)
            for (int i=0; i<mAdapter.getData().size(); i++) {
                SysMessageInfo info = mAdapter.getItem(i);
                if (!(uid == info.senderUid && info.msgType == MessageType.AddFriend)) {
                    continue;
                }
                info.status = SysMessageInfo.SysMsgStatus.PASSED;
                mAdapter.notifyDataSetChanged();
                updateLoadingTips();
                break;
            }
    }

    // The lifecycle hook runs the actual body in onDestroy_aroundBody2
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroySignature, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            hook.onDestroyAspect(this, new SystemMessageActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the base onDestroy, then turns the message core's online mode off, undoing the setting
     * made in onCreate_aroundBody0.
     */
    static final void onDestroy_aroundBody2(SystemMessageActivity activity, JoinPoint joinPoint) {
        activity.superOnDestroy();
        CoreManager.getCore(ImMessageCore.class).setOnlineMode(false);
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onDeleteSysMessage(int retCode, long msgId) {
        // A non-zero retCode leaves the list as it is. On success, at most the first row with that
        // id is removed, and the list refreshes even when no row matched.
        if(retCode ==0){
            List<SysMessageInfo> lists = mAdapter.getData();
            for(int i=0;i<lists.size();i++){
                SysMessageInfo info = mAdapter.getItem(i);
                if(info.id ==msgId){
                    // Removing by index inside the loop works only because the loop breaks right
                    // after the removal.
                    lists.remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            updateLoadingTips();
        }
    }
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onBatchDeleteSysMessage(CoreError coreError){
        // On success, empties the adapter's list in place instead of replacing it.
        if(coreError==null){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            updateLoadingTips();
        }
    }
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySysMessageList(int retCode, List<SysMessageInfo> list) {
        // Ignores failed or null results. Fills empty text on the three request types with default
        // prompts and counts friend requests before handing the list to the adapter.
        if (retCode == 0 && list != null) {
            MLog.debug(this, "onQuerySysMessageList");
            int addFriendCount = 0;
            for (SysMessageInfo sysMessageInfo : list) {
                MLog.debug(this, "SysMessageList msgType=" + sysMessageInfo.msgType
                        + " gid=" + sysMessageInfo.senderGid + " fid=" + sysMessageInfo.senderFid + " status = " + sysMessageInfo.status);
                if (sysMessageInfo.msgType == MessageType.AddFriend) {
                    if (FP.empty(sysMessageInfo.msgText)) {
                        sysMessageInfo.msgText = "对方请求添加你为好友";
                    }
                    addFriendCount++;
                } else if (sysMessageInfo.msgType == MessageType.AddGroup) {
                    if (FP.empty(sysMessageInfo.msgText)) {
                        sysMessageInfo.msgText = "对方邀请你加入该群";
                    }
                } else if (sysMessageInfo.msgType == MessageType.AddReceiveGroup) {
                    if (FP.empty(sysMessageInfo.msgText)) {
                        sysMessageInfo.msgText = "对方申请加入该群";
                    }
                }
            }
            // Example: 11 friend requests with the per-user flag unset (default true) show the
            // settings dialog and store false, so later queries for that user skip the dialog even
            // with more requests. Exactly 10 requests never trigger it.
            if (addFriendCount > 10 && CommonPref.instance().getBoolean(KEY_BUDDY_VERFITY_SETTING + CoreManager.getAuthCore().getUserId(), true)) {
                ImDialogUtil.showSettingDialog(getDialogManager(), getContext());
                CommonPref.instance().putBoolean(KEY_BUDDY_VERFITY_SETTING + CoreManager.getAuthCore().getUserId(), false);
            }
            MLog.debug(TAG, "zs --onQuerySysMessageList list" + list);
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            updateLoadingTips();
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onUpdateSysMessageStatus(int retCode, long msgId, final SysMessageInfo.SysMsgStatus msgStatus) {
        // The nested negations mean: skip the row unless its id equals msgId and its type is
        // AddGroup, AddFriend or AddReceiveGroup. The first such row takes msgStatus, and the loop
        // stops.
        if (retCode == 0) {
            for (int i=0; i<mAdapter.getData().size(); i++) {
                SysMessageInfo info = mAdapter.getItem(i);
                if (!(msgId== info.id && info.msgType == MessageType.AddGroup)) {
                    if(!(msgId == info.id && info.msgType == MessageType.AddFriend)){
                        if(!(msgId == info.id && info.msgType == MessageType.AddReceiveGroup))
                            continue;
                    }
                }
                info.status = msgStatus;
                mAdapter.notifyDataSetChanged();
                updateLoadingTips();
                break;
            }
        }
    }
    /**
     * Friend-add notifications go to onAcceptRequest, which does not read result or friendInfo.
     */
    @Override
    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long uid, int result, ImFriendInfo friendInfo) {
        onAcceptRequest(uid, result, friendInfo);
    }

    @CoreClientListener(coreClientClass = IImGroupClient.class)
    public void onAcceptInvitationNotify(long uid, long gid, long fid, boolean isAdd, CoreError error) {
        onAcceptInvitation(uid, gid, fid, isAdd, error);
    }

    /**
     * Shows the no-data view when the adapter is missing or empty, and hides the status view
     * otherwise. It is called after each list change.
     */
    private void updateLoadingTips() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                hideStatus();
            } else {
                showNoData(R.drawable.icon_no_data, R.string.im_no_data);
            }
        } else {
            showNoData(R.drawable.icon_no_data, R.string.im_no_data);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so this unchecked cast lets a
        // checked Throwable leave onCreate or onDestroy unchanged. The RuntimeException return
        // type exists only so that callers can write throw.
        throw (T) thrown;
    }

    /**
     * Lets the static onCreate_aroundBody0 reach BaseActivity.onCreate, which a static method
     * cannot call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static onDestroy_aroundBody2 reach BaseActivity.onDestroy, which a static method
     * cannot call through super.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }
}
