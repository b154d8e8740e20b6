/*
 * Lists attentions for the user id from the auth core and lets one be picked. onViewCreated builds
 * a GifFollowListAdapter whose click handler passes the item to the listener and pops this
 * fragment off the back stack. It then loads data from TestFollowListViewModel on an IO thread and
 * delivers it on the main thread to the success and error consumers.
 */
package com.test

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.test.gif.GifFollowListAdapter
import com.trello.rxlifecycle2.components.support.RxFragment
import com.almefen.zhuiyin.R
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestFollowListFragment : RxFragment() {

    private var adapter: GifFollowListAdapter? = null

    private var listener: AttentionInfoListener? = null

    /** Who hears the attention the user picks. */
    fun setCallback(listener: AttentionInfoListener) {
        this.listener = listener
    }

    private lateinit var viewModel: TestFollowListViewModel

    companion object {
        /**
         * Returns null until onViewCreated has created the adapter.
         */
        fun adapterOf(followListFragment: TestFollowListFragment) = followListFragment.adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.test_follow_list_fragment, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<PullToRefreshListView>(R.id.lv_member)!!
        adapter = GifFollowListAdapter(view.context) {
            // If the listener is null, the pick is dropped but the back stack is still popped.
            listener?.onAttentionSelected(it)
            activity?.supportFragmentManager?.popBackStack()
        }
        listView.setAdapter(adapter)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this)[TestFollowListViewModel::class.java]
        val auth = CoreManager.getAuthCore()
        // bindToLifecycle disposes the subscription at the matching lifecycle event, so results
        // are not delivered to a destroyed view.
        viewModel.queryAttentionsByPage(auth.getUserId(), 0, 50)
            .compose(this.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                FollowListSuccessConsumer<Any>(this, view),
                FollowListErrorConsumer(view)
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Does the same as setCallback but also accepts null, which clears the listener.
     */
    fun setListener(listener: AttentionInfoListener?) {
        this.listener = listener
    }

    fun getListener(): AttentionInfoListener? = listener

}
