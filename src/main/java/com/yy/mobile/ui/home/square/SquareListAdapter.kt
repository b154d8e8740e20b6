/*
 * Builds the rows of the square list with a multi-type adapter. The init block registers one
 * layout for each view-type constant, and convert fills the card row from the item's PiazzaInfo
 * content. Each call to setNewData or addData also switches load-more paging. A batch of exactly 8
 * items keeps paging on, and any other size ends it. Clicks on the empty-state refresh button are
 * sent through the adapter's child-click listener.
 */
package com.yy.mobile.ui.home.square

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.home.square.item.SquareListItem
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.util.FP
import com.garvato.business.piazza.bean.PiazzaInfo

import tv.athena.util.ui.DimenUtil

class SquareListAdapter(data: List<SquareListItem>) :
    BaseMultiItemQuickAdapter<SquareListItem, BaseViewHolder>(data) {


    /**
     * Each item must report one of these three view types so the base adapter can find its layout.
     * TAG is not used in the code shown.
     */
    companion object {
        const val TAG = "SquareListAdapter"

        const val TYPE_NO_DATA = 0
        const val TYPE_ITEM = 1
        const val TYPE_RECOMMEND_TITLE = 2

        /**
         * Used only after a batch of exactly 8 arrives. Load-more then fires when 2 items are left
         * before the end.
         */
        const val PRELOAD_NUM = 2
    }

    init {
        addItemType(TYPE_NO_DATA, R.layout.item_square_no_data)
        // This layout comes from a different R class, and convert binds nothing on it.
        addItemType(TYPE_RECOMMEND_TITLE, com.ixnofen.R.layout.item_piazza_recommend_title)
        addItemType(TYPE_ITEM,R.layout.item_square_item_new )
    }

    /**
     * Only the appended batch is checked, not the total. Appending 8 keeps paging on. Appending 5
     * turns it off and calls loadMoreEnd(true), which asks for the end footer to be hidden.
     */
    override fun addData(newData: Collection<SquareListItem>) {
        super.addData(newData)

        if (newData.size == 8) {
            setEnableLoadMore(true)
            setPreLoadNumber(PRELOAD_NUM)
        } else {
            setEnableLoadMore(false)
            setPreLoadNumber(0)

            loadMoreEnd(true)
        }
    }

    /**
     * A null list, an empty list or any size other than 8 stops paging. For example, a refresh
     * that returns 3 items ends load-more right away.
     */
    override fun setNewData(list: MutableList<SquareListItem>?) {
        super.setNewData(list)

        if (list != null && list.size == 8) {
            setEnableLoadMore(true)
            setPreLoadNumber(PRELOAD_NUM)
        } else {
            setEnableLoadMore(false)
            setPreLoadNumber(0)

            loadMoreEnd(true)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SquareListItem?) {
        when (helper.itemViewType) {
            TYPE_NO_DATA -> {
                // Only registers the button; the reaction is set up by whoever installs the
                // item-child-click listener.
                helper.addOnClickListener(R.id.tv_refresh)
            }
            TYPE_RECOMMEND_TITLE -> {
            }
            TYPE_ITEM -> {
                // Rows whose item or content is null are not bound.
                item?.content?.let {
                    bindData(helper, it)
                }
            }
        }

    }

    private fun bindData(
        helper: BaseViewHolder,
        info: PiazzaInfo
    ) {
        val nickNameTV: TextView = helper.getView(com.yy.bl.base.R.id.tv_content)
        val headerImgView: UserHeadView = helper.getView(R.id.ornament_container)
        val ivGameName: ImageView = helper.getView(R.id.iv_game_name)
        val tvOnline: TextView = helper.getView(R.id.tv_online)
        val ivBeauty: ImageView = helper.getView(R.id.iv_girl)
        val ll_recommend:View = helper.getView(R.id.ll_recommend)
        val tv_region: TextView = helper.getView(R.id.tv_region_text)
        val tv_level: TextView = helper.getView(R.id.tv_level_text)
        val viewShadow:View = helper.getView(R.id.view_shadow)
        headerImgView.setAvatarSrc(0, info.logo)
        nickNameTV.text = info.bcContext ?: ""

        // The recommend flag shows or hides the label and the shadow together.
        ll_recommend.visibility = if(info.recommend) View.VISIBLE else View.GONE
        viewShadow.visibility = if(info.recommend) View.VISIBLE else View.GONE



        // Level, region and game image are each hidden when their value is null or empty. This
        // stops a reused row from showing an earlier item's values.
        if (info.gameLevels.isNullOrEmpty()){
            tv_level.visibility = View.GONE
        } else {
            tv_level.visibility = View.VISIBLE
            tv_level.text = info.gameLevels
        }

        if (info.gamePartition.isNullOrEmpty()){
            tv_region.visibility = View.GONE
        } else {
            tv_region.visibility = View.VISIBLE
            tv_region.text = info.gamePartition
        }

        if (info.gameImg.isNullOrEmpty()) {
            ivGameName.visibility = View.GONE
        } else {
            ivGameName.visibility = View.VISIBLE
            // The image is requested at 70×18 dp, converted to pixels.
            ImageManager.instance().loadImage(
                mContext, info.gameImg, ivGameName,
                DimenUtil.dpToPx(70f), DimenUtil.dpToPx(18f), 0
            )
        }

        tvOnline.text = info.online.toString()

        // Badge order: smallLogo wins if it is present. Otherwise isGirl shows beautyIconUrl, or
        // the built-in drawable when that URL is empty. If neither applies, the badge is hidden.
        // So isGirl=true with an empty smallLogo and empty beautyIconUrl shows badage_girl_s.
        if (!FP.empty(info.smallLogo)) {
            ImageManager.instance()
                .loadImage(mContext, info.smallLogo, object : ImageManager.IImageCallBack<Bitmap> {
                    override fun onLoadFailed() {
                        ivBeauty.visibility = View.GONE
                    }

                    override fun onLoadSucceeded(entity: Bitmap?) {
                        // A recycled bitmap can't be drawn, so only a live one is shown.
                        if (entity != null && !entity.isRecycled) {
                            ivBeauty.visibility = View.VISIBLE
                            ivBeauty.setImageBitmap(entity)
                        }
                    }

                })
        } else if (info.isGirl) {
            if (FP.empty(info.beautyIconUrl)) {
                ivBeauty.setImageResource(R.drawable.badage_girl_s)
            } else {
                ImageManager.instance().loadImage(mContext, info.beautyIconUrl, ivBeauty)
            }
            ivBeauty.visibility = View.VISIBLE
        } else {
            ivBeauty.visibility = View.GONE
        }

        headerImgView.setOrnamentSrc(info.headLogoUrl, null)

        // Lets code that holds the row's view read back the PiazzaInfo bound to it.
        helper.itemView.tag = info
    }
}
