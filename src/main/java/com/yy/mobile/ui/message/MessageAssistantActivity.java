/*
 * Shows the system-message list for one item id taken from the launching intent, and keeps that
 * list in step with events from the IM cores. Create and destroy are routed through
 * ActivityLifeHook as AspectJ around-advice, and the actual setup and teardown run in onCreateBody
 * and onDestroyBody. Setup creates the adapter, binds views and calls requestData, which shows a
 * loading dialog and switches ImMessageCore into online mode. The @CoreEvent callbacks then fill
 * the list, or update, mark or remove rows found by message id or sender id. Teardown switches
 * online mode back off and marks the item id read.
 */
package com.yy.mobile.ui.message;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.message.items.AddChatRoomSystemMsg;
import com.yy.mobile.ui.message.items.AddFriendSystemMsg;
import com.yy.mobile.ui.message.items.AddGroupSystemMsg;
import com.yy.mobile.ui.message.items.CommonSystemMsg;
import com.yy.mobile.ui.message.items.GroupInviteSystemMsg;
import com.yy.mobile.ui.message.items.ISystemMsg;
import com.yy.mobile.ui.message.items.InChatRoomSystemMsg;
import com.yy.mobile.ui.message.items.KickChatRoomSystemMsg;
import com.yy.mobile.ui.message.items.QuitChatRoomSystemMsg;
import com.yy.mobile.ui.message.items.SysMessageItem;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImGroupClient;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息助手页
 */
public class MessageAssistantActivity extends BaseActivity {

    /**
     * Intent extra key for itemId. When the extra is absent, getLongExtra falls back to 0.
     */
    public static final String MSG_ID = "itemId";
    private static final String TAG = "MessageAssistantActivity";

    private SimpleRightTextTitleBar mTitleBar;
    private ListView mListView;
    private ArrayListAdapter<SysMessageItem> mAdapter;
    private TimeOutProgressDialog mDialog;

    /**
     * Set only in initParams. It is used by clearAllRecords for deleteSysMessage and by
     * onDestroyBody for markRead.
     */
    private long itemId = 0;

    /**
     * One listener is shared by every row built in getItem. A long press opens a popup whose only
     * list entry is delete, with a separate cancel button that does nothing.
     */
    private SysMessageItem.OnItemLongClickListener mLongListener = new SysMessageItem.OnItemLongClickListener() {
        @Override
        public void onLongClick(final ISystemMsg data) {
            ButtonItem buttonItem1 = new ButtonItem("删除", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    deleteMessage(data.getId());
                }
            });

            ButtonItem buttonItem2 = new ButtonItem("取消", 1, new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
            ArrayList<ButtonItem> itemList = new ArrayList<>(1);
            itemList.add(buttonItem1);

            getDialogManager().showCommonPopupDialog(getString(R.string.str_my_message_delete_title),
                    itemList, buttonItem2);
        }
    };

    static {
        // Builds onCreateJoinPoint and onDestroyJoinPoint once, when the class is initialised, so
        // they are set before the first onCreate.
        initJoinPoints();
    }

    /**
     * Package-private so MessageAssistantActivity$3 can call it from the title-bar click. It only
     * shows a confirm popup, and nothing is deleted unless the clear entry is tapped.
     */
    final void clearAllRecords() {
        List<ButtonItem> itemList = new ArrayList<>();
        itemList.add(new ButtonItem("清空记录", 0, new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Snapshot of the row count at confirm time. With 0 rows neither core call is
                // made. With 3 rows a three-slot id array is sent.
                int count = mAdapter.getCount();
                if (count > 0) {
                    long[] ids = new long[count];
                    for (int i = 0; i < count; i++) {
                        SysMessageItem data = mAdapter.getItem(i);
                        // A null row leaves its slot at the default 0.
                        if (data != null) {
                            ids[i] = data.getId();
                        }
                    }
                    // The adapter is not cleared here. onBatchDeleteSysMessage clears it when an
                    // error-free batch-delete event arrives.
                    CoreManager.getCore(ImMessageCore.class).deleteMessages(ids);
                    CoreManager.getCore(ImMessageCore.class).deleteSysMessage(itemId);
                }
            }
        }));
        getDialogManager().showCommonPopupDialog("清空所有消息记录吗?", itemList, "取消");
    }

    private void deleteMessage(long id) {
        CoreManager.getCore(ImMessageCore.class).markReadUid(id);
    }

    private void findViews() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.titlebar);
        mListView = (ListView) findViewById(R.id.listView);
    }

    /**
     * Wraps one record in the presenter chosen by getSystemMsg, together with the shared
     * long-click listener.
     */
    private SysMessageItem getItem(@NonNull SysMessageInfo data) {
        return new SysMessageItem(this,
                getSystemMsg(data),
                mLongListener);
    }

    /**
     * Picks the presenter by comparing msgType against seven values in turn. For example, AddGroup
     * yields GroupInviteSystemMsg and AddReceiveGroup yields AddGroupSystemMsg. Any other type,
     * including a null msgType, falls through to CommonSystemMsg.
     */
    private ISystemMsg getSystemMsg(@NonNull SysMessageInfo data) {
        MessageType messageType = data.msgType;
        if (messageType == MessageType.JOIN_CHAT_ROOM) {
            return new AddChatRoomSystemMsg(data, this);
        } else if (messageType == MessageType.KICK_CHAT_ROOM) {
            return new KickChatRoomSystemMsg(data, this);
        } else if (messageType == MessageType.QUIT_CHAT_ROOM) {
            return new QuitChatRoomSystemMsg(data, this);
        } else if (messageType == MessageType.IN_CHAT_ROOM) {
            return new InChatRoomSystemMsg(data, this);
        } else if (messageType == MessageType.AddFriend) {
            return new AddFriendSystemMsg(data, this);
        } else if (messageType == MessageType.AddGroup) {
            return new GroupInviteSystemMsg(data, this);
        } else if (messageType == MessageType.AddReceiveGroup) {
            return new AddGroupSystemMsg(data, this);
        }
        return new CommonSystemMsg(data, this);
    }

    private void hideProgressDialog() {
        // mDialog stays null until requestData runs, so this check keeps early callbacks from
        // failing.
        if (mDialog != null) {
            mDialog.hideProcessProgress();
        }
    }

    /**
     * Must run before initViews, which attaches the adapter created here. With no intent or no
     * extra, itemId keeps 0.
     */
    private void initParams() {
        mAdapter = new ArrayListAdapter<>();
        if (getIntent() != null) {
            itemId = getIntent().getLongExtra(MSG_ID, 0);
        }
    }

    /**
     * Needs findViews first, otherwise mTitleBar and mListView are still null. The right-hand
     * clear text wires MessageAssistantActivity$3, which leads to clearAllRecords.
     */
    private void initViews() {
        mTitleBar.setTitlte(getString(R.string.title_msg_assistant));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new MessageAssistantActivity$Anon2(this));
        mTitleBar.setRightText(R.string.clear, new MessageAssistantActivity$3(this));
        mListView.setAdapter(mAdapter);
    }

    @CoreEvent(coreClientClass = IImGroupClient.class)
    public void onAcceptInvitationNotify(long transfer, long gid, long uid, boolean agreeFlag, CoreError error) {
        if (error != null) {
            MLog.error(TAG, "onAcceptInvitation");
        }
        // Only the first row that is a join-group message from uid is set to PASSED. The list is
        // refreshed even when no row matched.
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SysMessageItem data = mAdapter.getItem(i);
            if (data != null && data.isJoinGroup() && (data.getSenderId() == uid)) {
                data.updateStatus(SysMessageInfo.SysMsgStatus.PASSED);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @CoreEvent(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long uid, int operType, ImFriendInfo friendInfo) {
        // A uid of 0 is ignored without touching the list.
        if (uid == 0) {
            return;
        }

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SysMessageItem data = mAdapter.getItem(i);
            // Stops at the first add-friend row from this sender, so a second request from the
            // same uid keeps its old status.
            if (data != null && data.isAddFriend() && (data.getSenderId() == uid)) {
                data.updateStatus(SysMessageInfo.SysMsgStatus.PASSED);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @CoreEvent(coreClientClass = IMineMessageClient.class)
    public void onBatchDeleteSysMessage(CoreError error) {
        // On success every row is cleared, whichever ids the batch contained.
        if (error == null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The real work runs in onCreateBody, and only if ActivityLifeHook proceeds the closure. The
     * state order must match the indices read in MessageAssistantActivity$CreateClosure.run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new MessageAssistantActivity$CreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, including checked ones, escape onCreate without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    @CoreEvent(coreClientClass = IMineMessageClient.class)
    public void onDeleteSysMessage(int result, long msgId) {
        // A non-zero result is treated as failure and leaves the list unchanged.
        if (result != 0) {
            return;
        }

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SysMessageItem data = mAdapter.getItem(i);
            if (data != null && data.getId() == msgId) {
                // Breaking right after remove means the index shift caused by the removal never
                // affects the loop.
                mAdapter.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same routing as onCreate, with state {activity, join point} read back by
     * MessageAssistantActivity$DestroyClosure.run.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onDestroyAspect(this, new MessageAssistantActivity$DestroyClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onLogout() {
        // On logout the screen closes after the base class has handled it.
        super.onLogout();
        finish();
    }

    @CoreEvent(coreClientClass = IMineMessageClient.class)
    public void onQuerySysMessageList(int result, List<SysMessageInfo> mineMessageList) {
        // The dialog is hidden first, so the failure path also dismisses it. On failure a toast is
        // shown and the previous rows stay.
        hideProgressDialog();
        if (result != 0) {
            toast("抱歉，获取消息失败..");
            return;
        }
        // Notify-on-change is switched off, so the adapter is refreshed by the explicit
        // notifyDataSetChanged calls below.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        // An empty result still refreshes the view, so rows cleared above disappear from the
        // screen.
        if (FP.empty(mineMessageList)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        for (SysMessageInfo item : mineMessageList) {
            // Null entries are skipped. For example, a result of [a, null, b] produces 2 rows.
            if (item == null) {
                continue;
            }
            mAdapter.addItem(getItem(item));
        }
        mAdapter.notifyDataSetChanged();
    }

    @CoreEvent(coreClientClass = IMineMessageClient.class)
    public void onUpdateSysMessageStatus(int result, long id, final SysMessageInfo.SysMsgStatus status) {
        // Failed updates are ignored. On success, only the row whose id matches is updated and
        // refreshed, and if no row matches the view is not redrawn.
        if (result != 0) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SysMessageItem data = mAdapter.getItem(i);
            if (data != null && data.getId() == id) {
                data.updateStatus(status);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @CoreEvent(coreClientClass = IMineMessageClient.class)
    public void onUpdateSystemMsgReserve3(long id, String reserve3) {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            SysMessageItem data = mAdapter.getItem(i);
            if (data != null && data.getId() == id) {
                data.updateReserve3(reserve3);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //*以下为AOP
    private static JoinPoint.StaticPart onCreateJoinPoint;
    /**
     * Both join-point descriptors are filled by initJoinPoints and shared by every instance.
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    /**
     * Builds the static method-execution descriptors for onCreate and onDestroy, which makeJP
     * combines with the instance and arguments on each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MessageAssistantActivity.java", MessageAssistantActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.message.MessageAssistantActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 91);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.message.MessageAssistantActivity", "", "", "", "void"), 299);
    }

    /**
     * The order matters. The base onCreate runs first and then the layout is set. initParams
     * creates the adapter and reads itemId, findViews binds the views, initViews uses both, and
     * requestData runs last, once the list can show rows.
     */
    static final void onCreateBody(MessageAssistantActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {

                activity.superOnCreate(savedInstanceState);
                activity.setContentView(R.layout.activity_message_assistant);
                activity.initParams();
                activity.findViews();
                activity.initViews();
                activity.requestData();

    }
//*以上为AOP

    private static final <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because of the generic cast, the original throwable is rethrown unchanged, and the
        // declared RuntimeException return is never produced.
        throw (T) throwable;
    }

    /**
     * Gives the static onCreateBody access to the base class onCreate.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Undoes requestData. It hides any loading dialog, switches online mode back off, and marks
     * itemId read, which is 0 when the intent had no extra.
     */
    static final void onDestroyBody(MessageAssistantActivity activity, JoinPoint joinPoint) {

                activity.superOnDestroy();
                if (activity.mDialog != null) {
                    activity.mDialog.hideProcessProgress();
                }
                CoreManager.getCore(ImMessageCore.class).setOnlineMode(false);
                CoreManager.getCore(ImMessageCore.class).markRead(activity.itemId);

    }

    /**
     * Gives the static onDestroyBody access to the base class onDestroy.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }

    private void requestData() {
        // One dialog is reused across calls and is created only on first use.
        if (mDialog == null) {
            mDialog = new TimeOutProgressDialog(this);
        }

        // Shows the loading dialog with a timeout value of 15 * 1000 = 15000. Before online mode
        // is switched on, the core cache is cleared, and the rows themselves arrive through
        // onQuerySysMessageList.
        mDialog.showProcessProgress(getString(R.string.loading), 15 * 1000L);
        CoreManager.getCore(ImMessageCore.class).clearCache();
        CoreManager.getCore(ImMessageCore.class).setOnlineMode(true);
    }
}
