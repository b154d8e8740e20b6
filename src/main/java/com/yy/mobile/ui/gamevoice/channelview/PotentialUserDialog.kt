/*
 * Shows a bottom-anchored dialog that lists recommended valued users as recycler items. Once the
 * activity is created, it fills the list from the cached recommendUsers of ValuedUserCore. The
 * refresh button fetches a fresh list for the current channel, rebuilds the items and adapter on
 * the main thread, and pushes the result under "PotentialUserView". It registers with CoreManager
 * in onCreate and unregisters in onDestroy, so the annotated IMineMessageClient callback can
 * redraw the list only while it lives. show adds the fragment through a commit that tolerates
 * state loss.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.home.square.SlideItemAnimator
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.config.ConfigService
import com.garvato.business.im.IMineMessageClient
import com.garvato.business.im.MyMessageInfo
import com.garvato.business.user.valueuser.ValuedUserCore
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * <p> 热门用户列表弹窗
 */
class PotentialUserDialog : DialogFragment() {

    /**
     * Set in onCreateView and dereferenced with !! in initData, so initData may only run after the
     * view exists.
     */
    var mRecyclerView: RecyclerView? = null
    var mAdapter: RVBaseAdapter? = null

    /**
     * The same list instance is handed to every adapter, and initData clears and refills it in
     * place.
     */
    var items = ArrayList<RVBaseItem<*>>()

    private fun initCacheData() {
        var recommendUsers = CoreManager.getCore(ValuedUserCore::class.java).recommendUsers
        // With no cached users the list stays empty and no adapter is attached.
        if (recommendUsers != null) {
            initData(recommendUsers.toMutableList())
        }
    }

    /**
     * Each call rebuilds all items and attaches a new adapter. Every user becomes one item whose
     * click dismisses the dialog.
     */
    private fun initData(valuedUsers: MutableList<YypRecommend.RecommendValuableUser>?) {
        items.clear()
        valuedUsers?.forEach {
            items.add(
                PotenTialUserDialogItem(
                    context!!,
                    1,
                    it,
                    object : PotenTialUserDialogItem.ItemClickListener {
                        override fun itemClick() {
                            dismiss()
                        }
                    })
            )
        }

        mAdapter = RVBaseAdapter(items, activity)
        mRecyclerView!!.adapter = mAdapter
    }

    companion object {

        const val TAG = "RecentChannelGuideFragment"

        /**
         * No arguments are set, so the dialog carries no state of its own in a Bundle.
         */
        fun newInstance(): PotentialUserDialog {
            val fragment = PotentialUserDialog()
            return fragment
        }
    }

    /**
     * Runs after onCreateView, so mRecyclerView is ready when initCacheData fills it. The window
     * settings repeat those from onCreateDialog on the live dialog window.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context!!,
                com.lib_zxing.R.color.transparent
            )
        )
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        initCacheData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets CoreManager deliver onQueryAllMineMessageList to this instance, and must stay
        // paired with the unregister in onDestroy.
        CoreManager.registerAnnotatedClient(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog or pressing back both close it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        if (dialog.window != null) {
            dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
            dialog.window!!.setBackgroundDrawableResource(com.lib_zxing.R.color.transparent)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = View.inflate(context, R.layout.layout_potential_user_dialog, null)
        view.setOnClickListener {
            dismiss()
        }
        mRecyclerView = view.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView!!.layoutManager = layoutManager
        // Item changes will not trigger a re-measure of the RecyclerView itself.
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.itemAnimator = SlideItemAnimator()
        // One listener dispatches on view id. tv_title is registered but matches no branch, so its
        // clicks do nothing.
        val onListener = View.OnClickListener {
            when (it.id) {
                R.id.li_back -> dismiss()
                R.id.li_help -> {
                    // Help is shown only when the context resolves to a BaseActivity, using
                    // potentialUserHelp from ConfigService as the middle argument.
                    context?.let { context ->
                        var activity = AppHelperUtils.findActivity(context)
                        if (activity is BaseActivity) {
                            activity.dialogManager?.showPotentialUserHelp(
                                "",
                                CoreManager.getCore(ConfigService::class.java).potentialUserHelp,
                                ""
                            )
                        }
                    }
                }
                R.id.li_refresh -> refreshData()
            }
        }

        view.findViewById<LinearLayout>(R.id.li_back)!!.setOnClickListener(onListener)
        view.findViewById<LinearLayout>(R.id.li_refresh)!!.setOnClickListener(onListener)
        view.findViewById<LinearLayout>(R.id.li_help)!!.setOnClickListener(onListener)
        view.findViewById<TextView>(R.id.tv_title)!!.setOnClickListener(onListener)

        // 拦截touch事件
        view.setOnTouchListener { _, _ -> true }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreManager.unregisterClient(this)
    }

    fun refreshData() {
        // Without a network the helper shows its toast and the refresh stops.
        if (!NetworkUtils.checkNetworkWithNormalToast(context)) {
            return
        }
        // With no current channel nothing is fetched and the list keeps its contents.
        var channelInfo = CoreManager.getGameVoiceCore().currentChannelInfo
        if (channelInfo != null) {
            CoreManager.getCore(ValuedUserCore::class.java).fetchRecommendValuableUsers(
                CoreManager.getAuthCore().userId,
                channelInfo.topSid,
                channelInfo.subSid
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // observeOn guarantees that the rebuild runs on the main thread. The push
                    // shares the same result with other subscribers of that key.
                    initData(it.toMutableList())
                    RxUtils.instance().push("PotentialUserView", it)
                }, RxUtils.errorConsumer("getRecommendValuedUserList"))
        }
    }

    @CoreClientListener(coreClientClass = IMineMessageClient::class)
    fun onQueryAllMineMessageList(code: Int, data: List<MyMessageInfo>?) {
        // Only a success code with non-null data triggers a redraw. The data itself is ignored,
        // and post moves notifyDataSetChanged onto the view's thread.
        if (code == 0 && data != null) {
            mRecyclerView?.post {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets DialogFragment's own mDismissed and mShownByMe fields by reflection, matching the flags
     * the base show sets, then adds the fragment. commitAllowingStateLoss lets this succeed even
     * after the host saved its state. If a field is absent, getDeclaredField throws
     * NoSuchFieldException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val mDismissed = PotentialUserDialog::class.java.superclass.getDeclaredField("mDismissed")
        mDismissed?.let {
            mDismissed!!.isAccessible = true
            mDismissed.set(this, false)
        }
        val mShownByMe = PotentialUserDialog::class.java.superclass.getDeclaredField("mShownByMe")
        mShownByMe?.let {
            mShownByMe!!.isAccessible = true
            mShownByMe.set(this, true)
        }

        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
