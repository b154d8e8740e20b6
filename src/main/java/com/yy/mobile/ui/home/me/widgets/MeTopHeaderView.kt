package com.yy.mobile.ui.home.me.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.almefen.zhuiyin.R
import com.almefen.zhuiyin.databinding.LayoutMeTopHeaderBinding
import com.bilibili.boxing.Boxing
import com.bumptech.glide.Glide
import com.garvato.business.user.UserInfo
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.util.log.MLog

/**
 * The header of the "me" page (layout_me_top_header): binds a MeTopHeaderViewModel, loads the
 * portraits the model asks for, and offers the more menu (blacklist) for another user's page.
 */
class MeTopHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMeTopHeadViewListener {

    interface QueryDiamondListener {
        fun showDiamond(diamond: Long)
    }

    interface QueryUserListener {
        fun loadUserSuc(userInfo: UserInfo)
    }

    interface OnBlackListItemClickListener {
        fun onClick(nickname: String?)

        fun setIsInBlackList(isInBlackList: Boolean)
    }

    private val mBinding: LayoutMeTopHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_me_top_header, this, true)
    private var mViewModel: MeTopHeaderViewModel? = null
    private var mIsInMainTab = false
    private var mQueryDiamondListener: QueryDiamondListener? = null
    private var mQueryUserListener: QueryUserListener? = null
    private var mOnBlackListItemClickListener: OnBlackListItemClickListener? = null

    private val mUserCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            mViewModel?.mCurUser?.get()?.let { mQueryUserListener?.loadUserSuc(it) }
        }
    }

    fun initView(viewModel: MeTopHeaderViewModel, isInMainTab: Boolean) {
        mViewModel?.mCurUser?.removeOnPropertyChangedCallback(mUserCallback)
        mViewModel = viewModel
        mIsInMainTab = isInMainTab
        viewModel.mListener.set(this)
        viewModel.setQueryDiamondListener(mQueryDiamondListener)
        viewModel.mCurUser.addOnPropertyChangedCallback(mUserCallback)
        mBinding.setViewModel(viewModel)
        initData()
    }

    fun initData() {
        val viewModel = mViewModel ?: return
        mBinding.photoBackground.setUid(viewModel.mYyid.get())
        viewModel.reqData()
        viewModel.queryMyDiamonds()
    }

    fun reFreshData() {
        mViewModel?.reqData()
    }

    fun setQueryDiamondListener(listener: QueryDiamondListener?) {
        mQueryDiamondListener = listener
        mViewModel?.setQueryDiamondListener(listener)
    }

    fun setQueryUserListener(listener: QueryUserListener?) {
        mQueryUserListener = listener
    }

    fun setOnBlackListItemClickListener(listener: OnBlackListItemClickListener?) {
        mOnBlackListItemClickListener = listener
        listener?.setIsInBlackList(mViewModel?.isInBlackList ?: false)
    }

    /** The more menu of another user's page: add to or remove from the blacklist. */
    fun showMoreMenuDialog() {
        val viewModel = mViewModel ?: return
        val activity = context as? BaseActivity ?: return
        mOnBlackListItemClickListener?.setIsInBlackList(viewModel.isInBlackList)
        val text = if (viewModel.isInBlackList) "解除拉黑" else "拉黑"
        val items = mutableListOf(ButtonItem(text, ButtonItem.OnClickListener {
            mOnBlackListItemClickListener?.onClick(viewModel.userNick.get())
        }))
        activity.dialogManager.showCommonPopupDialog(items, "取消")
    }

    fun putOrRemoveBlacklistImpl() {
        val viewModel = mViewModel ?: return
        viewModel.putOrRemoveBlacklist(object : MeTopHeaderViewModel.BlackListCallBack {
            override fun addBlackListResult(isSuccess: Boolean) {
                if (isSuccess) {
                    viewModel.setInBlackList(true)
                    mOnBlackListItemClickListener?.setIsInBlackList(true)
                }
            }

            override fun removeBlackListResult(isSuccess: Boolean) {
                if (isSuccess) {
                    viewModel.setInBlackList(false)
                    mOnBlackListItemClickListener?.setIsInBlackList(false)
                }
            }
        })
    }

    /** A photo picked for the page background is uploaded. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val path = Boxing.getResult(data)?.firstOrNull()?.path ?: return
        MLog.info(TAG, "onActivityResult requestCode:%d path:%s", requestCode, path)
        mBinding.photoBackground.uploadPhoto(path)
    }

    override fun onLoadMyPortrait(urlSmall: String?, urlLarge: String?) {
        mBinding.userHead.setOrnamentSrc(urlSmall, urlLarge)
    }

    override fun onLoadMyPortraitBg(url: String?, type: Int) {
        mBinding.userHead.setAvatarSrc(R.drawable.default_portrait_140_140, url)
    }

    override fun onLoadHeardPortrait(url: String?) {
        Glide.with(this).load(url).into(mBinding.header)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewModel?.mCurUser?.removeOnPropertyChangedCallback(mUserCallback)
    }

    companion object {
        private const val TAG = "MeTopHeaderView"
    }
}
