/*
 * Connects a message-list view to the IM cores and keeps the rows it shows in mlist. The
 * constructor registers the presenter so its annotated methods receive core callbacks, and
 * onDestroy must later unregister it. reqMessage asks for all messages, and
 * onQueryAllMineMessageList rebuilds mlist from the result with some greeting rows filtered out.
 * onQuerySysMessageList separately records the system message ids, rewrites the summary text of
 * the system row and pushes mlist to the view. Clearing or deleting a row ends in a delete
 * callback that calls reqMessage, so the list is fetched again after each change.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.text.TextUtils;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息页面逻辑层
 * 
 */
public class MyMessagePresenter {

    private static final String TAG = "MyMessagePresenter";
    /**
     * Bundle key under which onSaveInstanceState stores mlist and from which the constructor
     * restores it.
     */
    public static final String KEY_IMMESSAGE_LIST_INFO = "KEY_IMMESSAGE_LIST_INFO";

    private IMyMessageView mMessageView;
    private ImMessageCore imMineMessageCore;
    /**
     * Rows shown by the view and handed out directly by getMyMessageInfos; each successful query
     * clears and refills it in place.
     */
    private ArrayList<MyMessageInfo> mlist = new ArrayList<MyMessageInfo>();
    /**
     * Ids of the last non-empty system message list, used by clearMessage for system rows; it
     * stays null until such a list arrives.
     */
    private long[] systemIdList;

    public MyMessagePresenter(IMyMessageView messageView, Bundle savedInstanceState) {
        super();
        this.mMessageView = messageView;
        // Starts loading the un-friend list from the local database; its result is delivered later
        // to onRequestUnFriendListToUI.
        CoreManager.getCore(IImFriendCore.class).getUnFriendListFromDB();

        imMineMessageCore = CoreManager.getCore(ImMessageCore.class);
        // Registration is what routes IMineMessageClient and IImFriendClient callbacks to the
        // @CoreClientListener methods below.
        CoreManager.registerAnnotatedClient(this);
        if(savedInstanceState != null) {
            // After a configuration change the saved rows replace the empty list, so the view can
            // show them before a new query returns.
            mlist = savedInstanceState.getParcelableArrayList(KEY_IMMESSAGE_LIST_INFO);
        }
    }

    /**
     * 请求我的消息列表数据
     */
    public void reqMessage() {
        if(CoreManager.getCore(ImMessageCore.class) != null) {
            // Asks the core for the whole message list again; it is called after each delete callback.
            CoreManager.getCore(ImMessageCore.class).queryAllMineMessages();
        }
    }

    /**
     * 清空消息
     */
    public void clearMessage(final MyMessageInfo info) {
        // Each branch first clears the underlying conversation or messages and then deletes the
        // list row; a message type outside these branches is left untouched.
        if (info.msgType == MessageType.GroupMsg) {
            // For a group message, the group's stored messages are deleted before the list row is
            // deleted.
            CoreFactory.getCore(ImGroupMsgService.class).deleteGroupAllMsg(info.senderGid, info.senderFid);
            deleteMessage(info.id);
        } else if (info.msgType == MessageType.FriendMsg || info.msgType == MessageType.SayHello
                || info.msgType == MessageType.Stranger || info.msgType == MessageType.SYSTEM_MSG) {
            CoreFactory.getCore(Im1v1Core.class).clearConversation(info.senderUid);
            deleteMessage(info.id);
        } else if (info.msgType == MessageType.SysMsg) { 
            // Deletes every id recorded by the last onQuerySysMessageList, not only the row passed
            // in.
            CoreFactory.getCore(ImMessageCore.class).deleteMessages(systemIdList);
            deleteMessage(info.id);
        }
    }

    /**
     * 清除未读消息数
     */
    public void clearUnReadCount(long id) {
        MLog.debug(TAG, "zs -- clearUnReadCount " + id);
        // Marks the row with this id as read in the message core.
        CoreManager.getCore(ImMessageCore.class).markRead(id);
    }

    /**
     * 删除某条消息
     * 
     * @param id
     *            某一条消息的ID
     */
    public void deleteMessage(long id) {
        MLog.debug(TAG, "zs -- deleteMessage id " + id);
        // Every row is deleted through deleteSysMessage, whatever its type, and the resulting
        // onDeleteSysMessage callback fetches the list again.
        CoreManager.getCore(ImMessageCore.class).deleteSysMessage(id);

    }

    /**
     * 销毁释放
     */
    public void onDestroy() {
        CoreManager.unregisterClient(this);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller also change the
     * presenter's rows.
     */
    public ArrayList<MyMessageInfo> getMyMessageInfos() {
        return mlist;
    }

    /**
     * 更新我的消息列表
     */
    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQueryAllMineMessageList(int result, List<MyMessageInfo> list) {
        // A result of 0 with a non-null list counts as success; any other result shows the
        // empty-data state instead.
        if (result == 0 && list != null) {

            MLog.debug(TAG, "onQueryAllMineMessageList list size:%s", list.size());
            // The whole list is saved before filtering, so SayHello entries that are hidden below
            // stay stored. The returned ids are used to fetch base user info, tagged with the
            // un-friend db context.
            List<Long> groupSysMessages = CoreManager.getCore(ImMessageCore.class).saveMessages(list);
            if (!FP.empty(groupSysMessages)) {
                CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(groupSysMessages, CoreManager.getCore(IImFriendCore.class).getUnFriendDbContext());
            }

            // The list is cleared in place, so a reference obtained earlier from getMyMessageInfos
            // sees the new rows.
            mlist.clear();

            mMessageView.hideStatus();

            MLog.debug(TAG, "isShareTicket not ================== ");
            List<MyMessageInfo> filterList = new ArrayList<MyMessageInfo>();
            filterList.addAll(list);
            Iterator<MyMessageInfo> iterator = filterList.iterator();
            while (iterator.hasNext()) {
                MyMessageInfo info = iterator.next();
                // A greeting from a blacklisted sender is dropped unless that sender is the
                // logged-in user; for example [FriendMsg from A, SayHello from blacklisted B]
                // leaves only the row from A.
                if (info.msgType == MessageType.SayHello && CoreManager.getCore(IImFriendCore.class).isInBlackList(info.senderUid)) {
                    if (CoreManager.getAuthCore().getUserId() == info.senderUid) {
                        MLog.debug(TAG, "e.senderUid = " + info.senderUid);
                    } else {
                        iterator.remove();
                    }
                }
            }
            // An empty input produces an empty filterList, so both choices add nothing in that
            // case.
            mlist.addAll(FP.empty(list) ? new ArrayList<MyMessageInfo>() : filterList);
            // The core cache is cleared only after the filtered rows have been copied into mlist.
            CoreManager.getCore(ImMessageCore.class).clearCache();
        } else {
            MLog.error(TAG, "onQueryAllMineMessageList result:%d", result);
            mMessageView.showNoData(R.drawable.icon_no_data, R.string.str_no_data_mesaage);
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onRequestUnFriendListToUI(List<ImFriendInfo> unFriendList, CoreError coreError) {
        // The view is refreshed only when the load succeeded and returned at least one un-friend.
        if (null == coreError && !FP.empty(unFriendList)) {
            MLog.debug(TAG, "[zy] onRequestUnFriendListToUI success unFriendList.size ==" + unFriendList.size());
            mMessageView.adapterNotify();
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onQuerySysMessageList(int result, List<SysMessageInfo> list) {
        MLog.debug(TAG, "onQuerySysMessageList :%s  %s", result, list);

        // On a non-zero result nothing changes and setData is not called.
        if (result == 0) {
            if (list != null) {
                // An empty system list removes the first system row from mlist, so the system
                // entry disappears from the view.
                if (list.size() == 0) {
                    if (mlist != null && mlist.size() > 0) {
                        for (int i = 0; i < mlist.size(); i++) {
                            if (mlist.get(i) != null && mlist.get(i).msgType == MessageType.SysMsg) {
                                mlist.remove(i);
                                break;
                            }
                        }
                    }
                } else if (list.size() > 0) {
                    // The array has one slot per entry, and slots for null entries stay 0; for
                    // example [s1, null, s3] gives {s1.id, 0, s3.id}.
                    systemIdList = new long[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            systemIdList[i] = list.get(i).id;
                        }
                    }

                    // Only the first system message supplies the summary text for the system row.
                    if (list.get(0) != null) {
                        SysMessageInfo info = list.get(0);

                        if (info.msgType == MessageType.AddFriend) {
                            if (TextUtils.isEmpty(info.msgText)) {
                                // The fixed text is set only when the add-friend message has no
                                // text of its own, while the two group types always get their
                                // fixed text.
                                info.msgText = " 请求添加你为好友";
                            }

                        } else if (info.msgType == MessageType.AddGroup) {
                            info.msgText = " 邀请你加入群";
                        } else if (info.msgType == MessageType.AddReceiveGroup) {
                            info.msgText = " 申请加入群";
                        }

                        if (mlist != null && mlist.size() > 0) {
                            for (int i = 0; i < mlist.size(); i++) {
                                // Only the first system row in mlist is rewritten, and only when
                                // the summary text is not null.
                                if (mlist.get(i) != null && mlist.get(i).msgType == MessageType.SysMsg && info.msgText != null) {
                                    // A missing sender name is taken from cached base user info,
                                    // or set to an empty string so that later concatenation does
                                    // not produce "null".
                                    if (FP.empty(info.senderName)) {
                                        UserOfIm userOfIm = CoreFactory.getCore(IImFriendCore.class).getBaseUserInfo(info.senderUid);

                                        if (userOfIm != null && userOfIm.getNickName() != null) {
                                            info.senderName = userOfIm.getNickName();
                                        } else {
                                            info.senderName = "";
                                        }
                                    }
                                    if (info.msgType == MessageType.AddGroup) {
                                        UserOfIm userOfIm = CoreFactory.getCore(IImFriendCore.class).getBaseUserInfo(info.senderUid);

                                        if (userOfIm != null && userOfIm.getNickName() != null) {
                                            // The row text is built from the inviting user's
                                            // nickname passed through queryMsgContent with 0 and
                                            // 6, followed by the fixed text and the sender name.
                                            mlist.get(i).msgOwnerName = imMineMessageCore
                                                                            .queryMsgContent(userOfIm.getNickName(), 0, 6)
                                                                            + info.msgText
                                                                            + info.senderName;
                                        } else {
                                            // Without a nickname the numeric sender uid is used at
                                            // the start of the text instead.
                                            mlist.get(i).msgOwnerName = info.senderUid + info.msgText + info.senderName;
                                        }
                                    } else if (info.msgType == MessageType.AddReceiveGroup) {
                                        ImGroupInfo insideInfo = CoreManager.getCore(IImGroupCore.class).getGroupInfoOf(info.senderGid, info.senderFid);
                                        if (insideInfo == null && info.senderGid != 0) {
                                            // When no group matches this gid and fid pair, the
                                            // lookup is retried with fid 0, which only happens
                                            // when the gid is non-zero.
                                            insideInfo = CoreManager.getCore(IImGroupCore.class).getGroupInfoOf(info.senderGid, 0l);
                                        }

                                        mlist.get(i).msgOwnerName = imMineMessageCore
                                                                        .queryMsgContent(info.senderName, 0, 6)
                                                                        + info.msgText;
                                        if (insideInfo != null && insideInfo.groupName != null) {
                                            mlist.get(i).msgOwnerName += insideInfo.getFilterMGroupName();
                                        }
                                    } else {
                                        mlist.get(i).msgOwnerName = imMineMessageCore.queryMsgContent(info.senderName, 0, 6)
                                                                        + info.msgText;
                                    }
                                    // After its text is rewritten, the system row's senderGid is
                                    // reset to 0, and the first system message keeps the row's
                                    // message text in reserve1.
                                    mlist.get(i).senderGid = 0;
                                    info.reserve1 = mlist.get(i).msgText;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every successful result, including a null list, so the view always gets the
            // current mlist.
            mMessageView.setData(mlist);
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onDeleteSysMessage(int result, long id) {
        // The list is fetched again whatever the delete result was.
        reqMessage();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onDeleteMineMessage(int result, long id) {
        MLog.debug(TAG, "zs -- onDeleteMineMessage result " + result);
        reqMessage();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onUpdateSysMessageStatus(int result, long id, SysMessageInfo.SysMsgStatus status) {
        MLog.debug(TAG, "onUpdateSysMessageStatus id=" + id);
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void updateMyMessagePresenterSysList(MyMessageInfo info) {
        // There is nothing to update when no info arrives or no rows are loaded.
        if (info == null || FP.empty(mlist))
            return;
        // Copies the unread count onto the first system row, and the view is refreshed only when
        // such a row exists.
        synchronized (this) {
            boolean needRefresh = false;
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i) != null && mlist.get(i).msgType == MessageType.SysMsg) {
                    MyMessageInfo presentMsg = mlist.get(i);
                    presentMsg.unReadCount = info.unReadCount;
                    needRefresh = true;
                    break;
                }
            }
            if (needRefresh) {
                mMessageView.setData(mlist);
            }
        }
    }

    public void updateUserMsgSettingServerState() {
        // The value is the current time plus 9, and intValue keeps only its low 32 bits, so the id
        // passed on may be negative.
        Long uid = System.currentTimeMillis() + 9;
        CoreManager.getCore(ImMessageCore.class).sendSysMessage(uid.intValue(), "RECEIVE_SAY_HELLO_MSG_SETTING_SWITCH", true);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores the current rows so the constructor can restore them when the view is recreated.
        outState.putParcelableArrayList(KEY_IMMESSAGE_LIST_INFO, mlist);
    }
}
