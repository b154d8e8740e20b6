/*
 * Shows a pull-to-refresh list of incoming greetings and stranger messages from people who are not
 * friends. initViews binds the RecyclerView to mItemList through RVBaseAdapter and calls
 * reqMessage, which asks ImMessageCore to query all messages. onQueryAllMineMessageList,
 * registered as an IMineMessageClient listener, ends the refresh, saves the messages, removes
 * blacklisted greeters into mList and passes it to setData, which filters again and builds
 * ImMsgItem rows. A long press on a row opens a dialog whose buttons call onItemSelect to delete,
 * clear or cancel, and unread statistics are sent only once per activity instance.
 */
package com.yy.mobile.ui.im;

import android.view.View;
import android.widget.FixLinearLayoutManager;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.base.BaseDetailActivity;
import com.yy.mobile.ui.base.mvp.IBasePresenter;
import com.yy.mobile.ui.im.item.ImMsgItem;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageInfo;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/GVJump/Jump/im/say_hello_list")
public class SayHelloListActivity extends BaseDetailActivity {
    public final static String TAG = "SayHelloListActivity";
    /**
     * Messages that passed the blacklist filter in the last successful query; it is cleared and
     * refilled on each successful result.
     */
    private LinkedList<MyMessageInfo> mList = new LinkedList<>();
    private RecyclerView mMessageList;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RVBaseAdapter mMessageAdapter;
    /**
     * Shared by reference with mMessageAdapter, so setData changes it in place and then notifies
     * the adapter instead of replacing it.
     */
    private final List<RVBaseItem> mItemList = new ArrayList<>();
    private StatusLayout2 mStatuslayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_say_hello_list;
    }

    @Override
    public IBasePresenter createPresenter() {
        // No presenter is created; this screen calls the cores directly.
        return null;
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public void initTitleBar(SimpleTitleBar titleBar) {
        titleBar.setTitlte("打招呼");
    }

    @Override
    public void initViews(View view, ViewDataBinding viewDataBinding) {
        mMessageList = view.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mStatuslayout = view.findViewById(R.id.status_layout);
        // Load-more is turned off before the list is bound.
        mSmartRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(this);
        linearLayoutManager.setOrientation(FixLinearLayoutManager.VERTICAL);
        mMessageList.setLayoutManager(linearLayoutManager);
        mMessageList.setHasFixedSize(true);
        mMessageAdapter = new RVBaseAdapter(mItemList, this);
        mMessageList.setAdapter(mMessageAdapter);

        // The cast fixes the lambda to the OnRefreshListener type; every pull re-runs the same
        // full query as the first load.
        mSmartRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> reqMessage());
        // The first load runs after the adapter is set, so setData finds mMessageAdapter non-null.
        reqMessage();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQueryAllMineMessageList(int result, List<MyMessageInfo> list) {
        mSmartRefreshLayout.finishRefresh();
        if (result == 0 && list != null) {
            MLog.debug(TAG, "onQueryAllMineMessageList list size:%s", list.size());
            // Saving the messages returns sender uids; when there are any, their base user info is
            // requested in the non-friend database context.
            List<Long> uids = CoreManager.getCore(ImMessageCore.class).saveMessages(list);

            if (!FP.empty(uids)) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, CoreManager.getCore(IImFriendCore.class).getUnFriendDbContext());
            }

            mList.clear();
            // Filtering works on a copy, so removals by the iterator do not change the list the
            // caller passed in.
            List<MyMessageInfo> myMessageInfos = new ArrayList<>();
            myMessageInfos.addAll(list);
            Iterator<MyMessageInfo> it = myMessageInfos.iterator();
            while (it.hasNext()) {
                MessageInfo e = it.next();
                //是否在黑名单中
                if (e.msgType == MessageType.SayHello && CoreManager.getCore(IImFriendCore.class).isInBlackList(e.senderUid)) {
                    // A greeting whose sender is the current user is kept even if that uid is
                    // blacklisted, and only logged.
                    if (CoreManager.getAuthCore().getUserId() == e.senderUid) {
                        MLog.debug(TAG, "e.senderUid = " + e.senderUid);
                    } else {
                        it.remove();
                    }
                }
            }

            if (FP.empty(list)) {
                myMessageInfos = new ArrayList<>();
            }
            mList.addAll(myMessageInfos);
            CoreManager.getCore(ImMessageCore.class).clearCache();

            setData(mList);
        } else {
            showEmpty();
            MLog.error(TAG, "onQueryAllMineMessageList result:%d", result);
        }
    }

    /**
     * Only starts the query; onQueryAllMineMessageList is where the refresh indicator is finished.
     */
    public void reqMessage() {
        if (CoreManager.getCore(ImMessageCore.class) != null) {
            CoreManager.getCore(ImMessageCore.class).queryAllMineMessages();
        }
    }

    /**
     * Rebuilds every row from scratch; with no adapter it only shows the empty state. Both paths
     * end by trying the one-time unread report.
     */
    public void setData(List<MyMessageInfo> messageInfoList) {
        if (mMessageAdapter != null) {
            mItemList.clear();
            for (int i = 0; i < messageInfoList.size(); i++) {
                MyMessageInfo data = messageInfoList.get(i);

                // Null entries and messages sent by the current user never become rows.
                if (data != null && data.senderUid != CoreManager.getAuthCore().getUserId()) {
                    MLog.debug(TAG, data.toString());
                    if ((data.msgType == MessageType.FriendMsg
                            || data.msgType == MessageType.SayHello
                            || data.msgType == MessageType.Stranger)
                            && (data.senderUid <= 0 || !CoreManager.getCore(IImFriendCore.class).isFriend(data.senderUid))) {
                        // reserve3 is read as a number, and a row is kept only when it is below 2
                        // and not -1. For example "0" and "1" are shown, while "2" and "-1" are
                        // dropped.
                        long isGreeted = MathUtils.parseLong(data.reserve3);
                        if (isGreeted < 2 && isGreeted != -1) {
                            ImMsgItem item = new ImMsgItem(this, 1, data, false, mOnMessageListClickListener);
                            mItemList.add(item);
                        }
                    }
                }
            }
            if (mItemList.size() <= 0) {
                showEmpty();
            } else {
                mStatuslayout.showSuccess();
            }
            mMessageAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }

        reportMsgUidCount();
    }

    private void showEmpty() {
        mStatuslayout.showEmpty("没有消息～");
    }

    /**
     * A click opens the personal chat with the sender and reports the click source and unread
     * count. A long click offers delete, clear and cancel, and each button passes the tapped
     * message to onItemSelect.
     */
    private ImMsgItem.OnImMsgListener mOnMessageListClickListener = new ImMsgItem.OnImMsgListener() {

        @Override
        public void onClickImMsg(MyMessageInfo info) {
            NavigationUtils.toPersonalChat(SayHelloListActivity.this, info.senderUid);
            CoreManager.getStatisticCore().reportClickChatUser(String.valueOf(info.senderUid), "7");
            CoreManager.getStatisticCore().reportClickUnreadMsg("1", String.valueOf(info.unReadCount));
        }

        @Override
        public void onLongClickImMsg(MyMessageInfo info) {
            if (info == null) {
                return;
            }
            List<ButtonItem> buttons = new ArrayList<>();
            buttons.add(new ButtonItem(getString(R.string.str_my_message_delete), () -> onItemSelect(info, 1)));
            buttons.add(new ButtonItem(getString(R.string.str_my_message_clear), () -> onItemSelect(info, 2)));
            // Cancel passes action 3, which onItemSelect treats as a no-op.
            ButtonItem cancelButton = new ButtonItem(getString(R.string.str_my_message_cancel), 1, () -> onItemSelect(info, 3));
            getDialogManager().showCommonPopupDialog(getString(R.string.str_my_message_delete_title), buttons, cancelButton);
        }
    };

    /**
     * position is an action code, not a list index: 1 deletes the message, 2 also clears the
     * conversation with the sender, 3 only closes the dialog, and any other value is logged as an
     * error.
     */
    private void onItemSelect(MyMessageInfo mData, int position) {
        if (mData == null) {
            return;
        }
        switch (position) {
            case 2://清空消息
                MLog.debug(TAG, "deleteMessage CTX_MENU_CLEAR id " + mData.id);
                // The conversation is cleared and the message deleted only for these four types,
                // but the delete statistic is reported for every type.
                if (mData.msgType == MessageType.FriendMsg
                        || mData.msgType == MessageType.SayHello
                        || mData.msgType == MessageType.Stranger
                        || mData.msgType == MessageType.SYSTEM_MSG) {
                    CoreFactory.getCore(Im1v1Core.class).clearConversation(mData.senderUid);
                    CoreManager.getCore(ImMessageCore.class).deleteSysMessage(mData.id);
                }
                CoreManager.getStatisticCore().reportDeleteMessage("2", String.valueOf(mData.senderUid));
                break;
            case 1://删除消息
                MLog.debug(TAG, "deleteMessage CTX_MENU_DEL id " + mData.id);
                CoreManager.getCore(ImMessageCore.class).deleteSysMessage(mData.id);
                CoreManager.getStatisticCore().reportDeleteMessage("1", String.valueOf(mData.senderUid));
                break;
            case 3://关闭弹框
                break;
            default:
                MLog.error(this, "unknow item id!");
        }
    }

    /**
     * Set by the first report and never reset, so later refreshes send no more statistics from
     * this instance.
     */
    boolean isReportMsgUserCount = false;

    /**
     * Counts the rows that have unread messages. For three rows with unread counts 3, 0 and 2, it
     * reports 2 unread users out of 3 rows and 5 unread messages.
     */
    private synchronized void reportMsgUidCount() {
        if (isReportMsgUserCount) {
            return;
        }
        isReportMsgUserCount = true;
        int unReadUserCount = 0;
        int unReadMsgCount = 0;

        for (RVBaseItem item : mItemList) {
            if (item instanceof ImMsgItem) {
                ImMsgItem msgItem = (ImMsgItem) item;
                if (msgItem.getItem() != null) {
                    if (msgItem.getItem().unReadCount > 0) {
                        unReadUserCount++;
                        unReadMsgCount += msgItem.getItem().unReadCount;
                    }
                }
            }
        }
        CoreManager.getStatisticCore().reportUnreadUserCount(String.valueOf(unReadUserCount), String.valueOf(mItemList.size()));
        CoreManager.getStatisticCore().reportUnreadMsgCount("1", String.valueOf(unReadMsgCount));
    }

}
