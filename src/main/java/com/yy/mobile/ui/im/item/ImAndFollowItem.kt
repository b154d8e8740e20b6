/*
 * Shows users who are in channels as a MagicSlider inside one list row. On each bind, updateView
 * points the item's single LiveData observer on OnChannelUsersModel.onChannelUsers at the current
 * holder and then requests the list. The observer builds the slider model, creates or reuses the
 * slider and tells UpdateCallBack whether any users are shown. Each holder also subscribes once to
 * channel info updates, debounced by one second, which call updateView until the fragment is
 * destroyed.
 */
package com.yy.mobile.ui.im.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.almefen.zhuiyin.R
import com.yy.magerpage.ui.widget.creator.MagicViewCreator
import com.yy.magerpage.ui.widget.view.collection.MagicSlider
import com.yy.mobile.router.Router
import com.yy.mobile.ui.home.amuse.data.FollowData
import com.yy.mobile.ui.im.model.OnChannelUsersModel
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.garvato.business.follow.ImAndAttentionInfo
import com.garvato.business.follow.UserInChannelInfo
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.strategy.service.resp.PageQueryCulUserListResp
import com.garvato.common.core.CoreManager
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ImAndFollowItem(
    context: Context?,
    resId: Int,
    fragment: RxFragment,
    val updateCallBack: UpdateCallBack
) : RVBaseItem<ImAndFollowItem.ImAndFollowHolder>(context, resId) {
    override fun onBindViewHolder(holder: ImAndFollowHolder?) {
        holder?.updateView()
        // Subscribes only on a holder's first bind; if the fragment was already gone, the
        // disposable stays null and the next bind tries again.
        if (holder?.updateDisposable == null) {
            holder?.addUpdateObserver(fragmentReference.get())
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?): ImAndFollowHolder {
        return ImAndFollowHolder(getInflate().inflate(R.layout.item_im_and_follow, group, false))
    }

    /**
     * Weak so the item does not keep the fragment reachable after it is released.
     */
    private val fragmentReference: WeakReference<RxFragment> = WeakReference(fragment)

    inner class ImAndFollowHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var updateDisposable: Disposable? = null

        var container: ViewGroup = view as ViewGroup
        private var magicView: MagicSlider? = null
        fun addUpdateObserver(fragment: RxFragment?) {
            fragment?.let { frag ->
                updateDisposable = CoreManager.getCore(ImAndAttentionInfo::class.java)
                    .observeChannelInfoUpdate()
                    .debounce(1, TimeUnit.SECONDS)
                    .compose(frag.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(
                        {
                            updateView()
                        },
                        {
                            MLog.error(TAG, "err", it)
                        })
            }
        }

        // The observer lives on the item, not the holder, so the item keeps a single LiveData
        // observer, registered again for whichever holder is bound now.
        @SuppressLint("CheckResult")
        fun updateView() {
            fragmentReference.get()?.let {
                if (observedHolder !== this) {
                    observer?.let { old -> OnChannelUsersModel.onChannelUsers.removeObserver(old) }
                    // The observer writes into this holder's slider and container, so data lands
                    // in the holder that registered last.
                    val newObserver = Observer<PageQueryCulUserListResp> { respData ->
                            if (respData?.data?.culUsers != null) {
                                makeData(respData.data.culUsers)
                                // Reported only above 15 users: 16 reports, 15 does not.
                                if (FP.size(respData.data.culUsers) > 15) {
                                    CoreManager.getCore(StatisticReport::class.java)
                                        .reportEvent("0308", "0003")//模块ID，事件ID
                                }
                                // Tapping the "more" control opens the user-in-channel page and
                                // reports an event.
                                val data = FollowData.getOnChannelUserModel(respData.data.culUsers, {
                                    Router.go("/GVJump/Jump/user/user_in_channel")
                                    CoreManager.getCore(StatisticReport::class.java)
                                        .reportEvent("0308", "0004")//模块ID，事件ID
                                    MLog.info(TAG, "click_more ")
                                })
                                MLog.info(TAG, "data_back:$respData")
                                if (magicView != null) {
                                    magicView?.analysis(data)
                                } else {
                                    magicView =
                                        MagicViewCreator.createView(data, view.context) as MagicSlider
                                    // The slider is built once per holder, and later data goes
                                    // through analysis; -1 and -2 are MATCH_PARENT width and
                                    // WRAP_CONTENT height.
                                    container.addView(magicView, -1, -2)
                                }
                                magicView?.visibility = if (data.items.size == 0) View.GONE else View.VISIBLE
                                updateCallBack.updateView(data.items.size > 0)
                            } else {
                                MLog.error(TAG, "empty data")
                            }
                        }
                    observer = newObserver
                    // Tied to the fragment's view lifecycle, so LiveData drops it when that view
                    // is destroyed.
                    OnChannelUsersModel.onChannelUsers.observe(it.viewLifecycleOwner, newObserver)
                    observedHolder = this
                }
            }
            // Runs on every call, even when the fragment is gone and no observer was set up.
            OnChannelUsersModel.requestOnChannelList()
            MLog.info(TAG, "updateView:")
        }
    }

    private fun makeData(userList: List<UserInChannelInfo>): List<UserInChannelInfo> {
        return userList
    }

    /**
     * The one observer currently on onChannelUsers, kept so it can be removed before another
     * holder registers.
     */
    private var observer: Observer<PageQueryCulUserListResp>? = null

    /**
     * Compared by identity, so rebinding the same holder does not register again.
     */
    private var observedHolder: ImAndFollowHolder? = null

    internal val TAG = "ImAndFollowItem"
    /**
     * Told after each delivery whether the slider has any users.
     */
    interface UpdateCallBack {
        fun updateView(hasItems: Boolean)
    }
}
