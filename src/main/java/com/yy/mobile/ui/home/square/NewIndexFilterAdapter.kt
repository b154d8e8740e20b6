/*
 * Binds the chips of the party filter popup. Each item's view type decides which field of
 * selectedData the item's code is compared with to mark its chip selected. Region and segment
 * clicks write the tapped value into selectedData and redraw the list. Game-type and gender clicks
 * go to the listener, which decides what changes. The owner swaps in selectedData before setting
 * new rows, so the highlights follow whichever selection object it handed in.
 */
package com.yy.mobile.ui.home.square

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.square.data.FilterSelectedData
import com.yy.mobile.ui.home.square.item.NewPartyFilterItem

class NewIndexFilterAdapter @JvmOverloads constructor(
    val listener: OnItemClickListener? = null
) : BaseMultiItemQuickAdapter<NewPartyFilterItem, BaseViewHolder>(ArrayList()){


    /**
     * View-type ids stored on each NewPartyFilterItem. The fragment builds items with the raw
     * numbers 0 to 4, so these values must stay in step with it.
     */
    companion object{
        const val TAG = "NewIndexFilterAdapter"

        const val TYPE_TITLE = 0
        const val TYPE_ITEM_GAME_TYPE = 1
        const val TYPE_ITEM_GAME_REGION = 2
        const val TYPE_ITEM_GAME_SEGMENT = 3
        const val TYPE_ITEM_GENDER = 4

    }

    /**
     * Every option type shares one chip layout and only titles use their own layout. Click
     * handling in convert is chosen by view type alone, not by layout.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.item_new_party_filter_title)
        addItemType(TYPE_ITEM_GAME_TYPE, R.layout.item_new_party_filter_item)
        addItemType(TYPE_ITEM_GAME_REGION, R.layout.item_new_party_filter_item)
        addItemType(TYPE_ITEM_GAME_SEGMENT, R.layout.item_new_party_filter_item)
        addItemType(TYPE_ITEM_GENDER, R.layout.item_new_party_filter_item)
    }

    /**
     * 筛选的游戏、大区、段位等
     */
    var selectedData: FilterSelectedData = FilterSelectedData()

    /**
     * Returns the live selection object, not a copy. A caller that mutates it changes what the
     * chips show on the next bind.
     */
    fun getSelectedInfo() : FilterSelectedData{
        return selectedData
    }



    /**
     * Title rows only get their text. For the four option types, a chip is selected when its code
     * equals the matching field's code: with region code "x", only the region chip whose code is
     * "x" lights up. A null item or content gives empty text, and its code compares as null.
     */
    override fun convert(holder: BaseViewHolder, item: NewPartyFilterItem?) {
        holder.getView<TextView>(R.id.tv_item).text = item?.content?.desc ?: ""
        when(holder.itemViewType){
            TYPE_ITEM_GAME_TYPE -> {
                holder.getView<TextView>(R.id.tv_item).apply {
                    isSelected = item?.content?.code == selectedData.gameType.code
                    // The local handler does nothing for game type. The listener then rebuilds the
                    // popup rows for the tapped game.
                    setOnClickListener {
                        onItemClick(holder, item)
                        listener?.onGameFilterNameItemClick(item)
                    }
                }
            }
            TYPE_ITEM_GAME_REGION -> {
                holder.getView<TextView>(R.id.tv_item).apply {
                    isSelected = item?.content?.code == selectedData.region.code
                    setOnClickListener {
                        onItemClick(holder, item)
                    }
                }
            }
            TYPE_ITEM_GAME_SEGMENT -> {
                holder.getView<TextView>(R.id.tv_item).apply {
                    isSelected = item?.content?.code == selectedData.segment.code
                    setOnClickListener {
                        onItemClick(holder, item)
                    }
                }
            }
            TYPE_ITEM_GENDER -> {
                holder.getView<TextView>(R.id.tv_item).apply {
                    isSelected = item?.content?.code == selectedData.sex.code
                    setOnClickListener {
                        onItemClick(holder, item)
                        listener?.onOnlineFilterItemClick(item)
                    }
                }
            }

        }
    }

    /**
     * Only region and segment are stored here. A null item or content returns before the redraw. A
     * full redraw is needed so the chip selected before loses its highlight when another chip in
     * the same section is picked.
     */
    private fun onItemClick(helper: BaseViewHolder, item: NewPartyFilterItem?){
        when(helper.itemViewType){
            TYPE_ITEM_GAME_REGION -> {
                selectedData.region = item?.content ?: return
                notifyDataSetChanged()
            }
            TYPE_ITEM_GAME_SEGMENT -> {
                selectedData.segment = item?.content ?: return
                notifyDataSetChanged()
            }
            else -> {}
        }
    }

    /**
     * Callbacks to the owner for clicks whose effect reaches beyond this adapter's own
     * selectedData.
     */
    interface OnItemClickListener{

        fun onGameFilterNameItemClick(item: NewPartyFilterItem?)

        fun onGameFilterItemClick(item: NewPartyFilterItem?)

        fun onOnlineFilterItemClick(item: NewPartyFilterItem?)
    }
}
