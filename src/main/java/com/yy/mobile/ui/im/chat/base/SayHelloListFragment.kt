/*
 * Shows a pull-to-refresh list of message conversations from people who are not friends. The list
 * is filled by an event callback, not by a return value: onCreateView calls intiView, and intiView
 * and every refresh call reqMessage, which asks the message core to query all messages. The result
 * arrives in onQueryAllMineMessageList, which saves the records, drops blacklisted say-hello
 * senders and passes the rest to setData. setData rebuilds the item list that the adapter shares,
 * updates the status layout and reports unread counts once. Taps open a personal chat unless
 * clickIntercept consumes them, and long presses open a dialog whose buttons are handled by
 * onItemSelect.
 */
package com.yy.mobile.ui.im.chat.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixLinearLayoutManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.im.item.ImMsgItem
import com.yy.mobile.ui.utils.MathUtils
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.value
import com.yy.mobile.ui.widget.StatusLayout2
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.IMineMessageClient
import com.garvato.business.im.Im1v1Core
import com.garvato.business.im.ImMessageCore
import com.garvato.business.im.MessageInfo
import com.garvato.business.im.MessageType
import com.garvato.business.im.MyMessageInfo
import com.garvato.business.statistic.IStatisticCore
import com.garvato.common.core.CoreEvent
import com.garvato.common.core.CoreFactory
import com.garvato.common.core.CoreManager

/**
 * 初次打招呼的fragment（实际是陌生人的fragment）
 *
 * @property isReportMsgUserCount boolean
 * @property mOnMessageListClickListener OnImMsgListener
 */
class SayHelloListFragment : BaseFragment() {

    companion object {
        const val TAG = "SayHelloListFragment"
        /**
         * @param clickIntercept 点击事件拦截，如果拦截返回true，否则返回false
         * @return SayHelloListFragment
         */
        fun newInstance(clickIntercept: ((MyMessageInfo) -> Boolean)? = null): SayHelloListFragment {
            // The interceptor is stored on the new fragment; with the default null, every click
            // goes on to navigation.
            return SayHelloListFragment().apply {
                this.clickIntercept = clickIntercept
            }
        }
    }

    /**
     * The view references below are set in intiView and stay null until onCreateView has run.
     */
    private var mMessageList: RecyclerView? = null
    private var mMessageAdapter: RVBaseAdapter? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mStatuslayout: StatusLayout2? = null
    /**
     * Holds the filtered records of the last successful query; it is cleared and refilled on each
     * result.
     */
    private val mList = ArrayList<MyMessageInfo>()
    /**
     * This same list instance is handed to the adapter, so setData updates the screen by mutating
     * it and calling notifyDataSetChanged; replacing it with a new list would detach it from the
     * adapter.
     */
    private val mItemList: MutableList<RVBaseItem<*>> = ArrayList<RVBaseItem<*>>()
    private val activityTag = "SayHelloListActivity"

    /**
     * 点击事件拦截，如果拦截返回true，否则返回false。
     */
    internal var clickIntercept: ((MyMessageInfo) -> Boolean)? = null

    private fun intiView(view: View) {
        mMessageList = view.findViewById(R.id.recycler_view)
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout)
        mStatuslayout = view.findViewById(R.id.statuslayout)
        // Load-more is turned off, so only pull-to-refresh triggers a reload.
        mSmartRefreshLayout?.setEnableLoadMore(false)
        val manager: LinearLayoutManager = FixLinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        mMessageList?.layoutManager = manager
        mMessageList?.setHasFixedSize(true)
        mMessageAdapter = RVBaseAdapter(mItemList, activity)
        mMessageList?.adapter = mMessageAdapter
        // Refresh only starts the query; finishRefresh is called later, when the result event
        // arrives.
        mSmartRefreshLayout?.setOnRefreshListener { reqMessage() }
        reqMessage()
    }

    private val mOnMessageListClickListener = object : ImMsgItem.OnImMsgListener {
        override fun onClickImMsg(myMessageInfo: MyMessageInfo) {
            CoreManager.getStatisticCore().reportMsgClick(myMessageInfo.senderUid.toString(), "7")
            CoreManager.getStatisticCore().reportMsgUnreadClick("2", myMessageInfo.unReadCount.toString())
            // `.value` turns a null result (no interceptor set) into a Boolean; true stops
            // navigation, but the two statistic reports above have already been sent.
            val isClickIntercept = clickIntercept?.invoke(myMessageInfo).value
            if (isClickIntercept) return
            NavigationUtils.toPersonalChat(activity, myMessageInfo.senderUid)
        }

        override fun onLongClickImMsg(myMessageInfo: MyMessageInfo) {
            val buttonItems: MutableList<ButtonItem> = ArrayList()
            buttonItems.add(
                    ButtonItem(getString(R.string.str_my_message_delete), object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            onItemSelect(myMessageInfo, 1)
                        }
                    })
            )
            buttonItems.add(ButtonItem(getString(R.string.str_my_message_clear), object : ButtonItem.OnClickListener {
                override fun onClick() {
                    onItemSelect(myMessageInfo, 2)
                }
            }))
            // The cancel button is built with the extra argument 1 and passed to the dialog apart
            // from the other buttons.
            val itemCancle = ButtonItem(getString(R.string.str_my_message_cancel), 1, object : ButtonItem.OnClickListener {
                override fun onClick() {
                    onItemSelect(myMessageInfo, 3)
                }
            })
            dialogManager.showCommonPopupDialog(getString(R.string.str_my_message_delete_title), buttonItems, itemCancle)
        }
    }

    /**
     * Codes from the long-press dialog: 1 deletes the message record, 2 clears the conversation, 3
     * is cancel and does nothing, and any other value is only logged. A null message is ignored.
     */
    fun onItemSelect(myMessageInfo: MyMessageInfo?, i: Int) {
        if (myMessageInfo == null)
            return
        when (i) {
            1 -> {
                MLog.debug(activityTag, "deleteMessage CTX_MENU_DEL id " + myMessageInfo.id)
                CoreManager.getCore(ImMessageCore::class.java).deleteSysMessage(myMessageInfo.id)

                CoreManager.getStatisticCore().reportMsgDelete("1", myMessageInfo.senderUid.toString())

            }
            2 -> {
                MLog.debug(activityTag, "deleteMessage CTX_MENU_CLEAR id " + myMessageInfo.id)
                val requestTyoe = myMessageInfo.msgType
                // For other message types, choice 2 sends only the statistic report below, without
                // clearing or deleting anything.
                if (requestTyoe == MessageType.FriendMsg || requestTyoe == MessageType.SayHello || requestTyoe == MessageType.Stranger ||
                        requestTyoe == MessageType.SYSTEM_MSG
                ) {
                    CoreFactory.singleInstance(Im1v1Core::class.java).clearConversation(myMessageInfo.senderUid)
                    CoreManager.getCore(ImMessageCore::class.java).deleteSysMessage(myMessageInfo.id)
                }
                CoreManager.getStatisticCore().reportMsgDelete("2", myMessageInfo.senderUid.toString())
            }
            3 -> {
            }
            else -> {
                MLog.error(this, "unknow item id!")
            }
        }
    }

    /**
     * Set on the first report and never reset, so reportMsgUidCount acts once per fragment
     * instance even though setData runs on every refresh.
     */
    var isReportMsgUserCount: Boolean = false
    @Synchronized
    private fun reportMsgUidCount() {
        if (isReportMsgUserCount) return
        isReportMsgUserCount = true
        // Example: three items with unread counts 3, 0 and 2 give count 2 and msgCount 5, and 3 is
        // reported as the total item count.
        var count = 0
        var msgCount = 0
        for (item in mItemList) {
            if (item is ImMsgItem) {
                if (item.item != null && item.item.unReadCount > 0) {
                    count++
                    msgCount += item.item.unReadCount
                }
            }
        }
        CoreManager.getCore(IStatisticCore::class.java).reportMsgUserCount(count.toString(), mItemList.size.toString())
        CoreManager.getStatisticCore().reportUnreadMsgCount("2", msgCount.toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On the first attach the item list is still empty and nothing is reported; the sum is
        // sent only when the fragment attaches while items already exist.
        if (!mItemList.isEmpty()) {
            var msgCount = 0
            for (item in mItemList) {
                if (item is ImMsgItem) {
                    if (item.item != null) {
                        msgCount += item.item.unReadCount
                    }
                }
            }
            CoreManager.getStatisticCore().reportUnreadMsgCount("2", msgCount.toString())
        }
    }

    private fun reqMessage() {
        // The query is sent only when the core lookup is non-null; otherwise nothing happens and
        // the refresh indicator is not finished.
        if (CoreManager.getCore(ImMessageCore::class.java) != null) {
            CoreManager.getCore(ImMessageCore::class.java).queryAllMineMessages()
        }
    }

    private fun showEmpty() {
        // Needs the view to exist, because the status layout is dereferenced with !!.
        mStatuslayout!!.showEmpty("没有消息～")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_say_hello_list, container, false)
        intiView(view)
        return view
    }

    @CoreEvent(coreClientClass = IMineMessageClient::class)
    fun onQueryAllMineMessageList(type: Int, records: List<MyMessageInfo>?) {
        // The refresh indicator is finished first, whatever the outcome of the query.
        mSmartRefreshLayout!!.finishRefresh()
        // Only type 0 with non-null records counts as success; any other case shows the empty
        // state and logs the type.
        if (type == 0 && records != null) {
            MLog.debug(activityTag, "onQueryAllMineMessageList list size:%s", records.size)
            // saveMessages returns uids, and their base user info is requested with the unfriend
            // database context only when that result is non-empty.
            val uid = CoreManager.getCore(ImMessageCore::class.java).saveMessages(records)
            if (!FP.empty(uid))
                CoreManager.getCore(IImFriendCore::class.java).requestBaseUserInfo(uid, CoreManager.getCore(IImFriendCore::class.java).unFriendDbContext)
            mList.clear()
            var copyList: MutableList<MyMessageInfo>? = records.toMutableList()
            var iterator: MutableIterator<MessageInfo> = copyList!!.iterator()
            while (iterator.hasNext()) {
                var element = iterator.next()
                // Removes say-hello messages whose sender is blacklisted, unless the sender is the
                // logged-in user. Removal happens on the copy, so the records list passed in is
                // left as it is.
                if (element.msgType == MessageType.SayHello && CoreManager.getCore(IImFriendCore::class.java).isInBlackList(element.senderUid)) {
                    var loginInfo = CoreManager.getAuthCore().getUserId();
                    if (loginInfo == element.senderUid) {
                        MLog.debug(activityTag, "e.senderUid = " + element.senderUid)
                    } else {
                        iterator.remove()
                    }
                }
            }
            // An empty copy becomes null, so nothing is added, mList stays empty and setData shows
            // the empty state.
            if (copyList.isNullOrEmpty()) {
                copyList = null
            }
            copyList?.let { mList.addAll(it) }
            // Asks for the system messages only after the filtered records have been copied into mList.
            CoreManager.getCore(ImMessageCore::class.java).clearCache()
            setData(mList)
        } else {
            showEmpty()
            MLog.error(activityTag, "onQueryAllMineMessageList result:%d", type)
        }
    }

    /**
     * Keeps only friend, say-hello and stranger messages from non-friends other than the logged-in
     * user. Each pass rebuilds the item list from scratch.
     */
    fun setData(list: List<MyMessageInfo>) {
        if (mMessageAdapter != null) {
            mItemList.clear()
            for (i in list.indices) {
                val chat = list[i] ?: continue
                // Messages whose sender is the logged-in user are skipped.
                if (chat.senderUid == CoreManager.getAuthCore().userId) continue
                MLog.debug(activityTag, chat.toString())
                val type = chat.msgType
                if (type == MessageType.FriendMsg || type == MessageType.SayHello || type == MessageType.Stranger) {
                    // A positive sender uid that is a friend is skipped, so this list shows only
                    // non-friends.
                    if (chat.senderUid > 0 && CoreManager.getCore(IImFriendCore::class.java).isFriend(chat.senderUid))
                        continue

                    //不知道是否有更好的方式处理无法转换的问题
                    val msgNoRead = MathUtils.parseLong(chat.reserve3)
                    // reserve3 is parsed as a number, and a record is shown only when that number
                    // is below 2 and not -1. For example, "0" or "1" is shown, while "2" or "-1"
                    // is skipped.
                    if (msgNoRead!! >= 2 || (msgNoRead != null && msgNoRead == -1L))
                        continue
                    // Every row uses the shared click listener and the same item layout.
                    val chatItem = ImMsgItem(activity, 1, chat, false, mOnMessageListClickListener, R.layout.item_channel_my_message_item)
                    mItemList.add(chatItem)
                }
            }
            // If no message passes the filters, the empty state is shown instead of the list.
            if (mItemList.size <= 0) {
                showEmpty()
            } else {
                mStatuslayout!!.showSuccess()
            }
            mMessageAdapter!!.notifyDataSetChanged()
        } else {
            // A null adapter means the view has not been created yet, so only the empty state is
            // requested.
            showEmpty()
        }
        // Runs after every setData call, but the flag lets it report only the first time.
        reportMsgUidCount()
    }
}
