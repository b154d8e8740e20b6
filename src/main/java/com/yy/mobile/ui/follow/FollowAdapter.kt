/*
 * Binds channel users to avatar rows with checkboxes and tracks which user ids are selected. Every
 * user starts selected; tapping a row toggles its id in selectUids together with its checkbox,
 * then tells callBack whether any id remains selected. The avatar view's tag carries each row's
 * user id from binding to the click handler.
 */
package com.yy.mobile.ui.follow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.magerpage.util.LengthUtil
import com.yy.mobile.util.log.MLog
import com.garvato.business.channel.ChannelUserInfo

class FollowAdapter : RecyclerView.Adapter<FollowItemHolder> {
    val context: Context
    val list: List<ChannelUserInfo>
    /**
     * Seeded in the constructor with every listed user's id, so the initial selection is all
     * users.
     */
    private var selectUids: ArrayList<Long>

    val callBack: (Boolean) -> Unit


    constructor(context: Context, list: List<ChannelUserInfo>, callBack: (Boolean) -> Unit) {
        this.context = context
        this.list = list
        this.callBack = callBack
        selectUids = ArrayList()
        for (info in list) {
            selectUids.add(info.userId)
        }
    }

    /**
     * Returns the live backing list, not a copy, so callers see later toggles and changes they
     * make affect the adapter.
     */
    val selectUid: MutableList<Long>
        get() = selectUids

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(p0: FollowItemHolder, p1: Int) {
        val info = list[p1]
        p0.headView.setAvatarSrc(info.logoIndex, info.logo)
        p0.headView.setBorderColor("#ffffff")
        p0.headView.setBorderWidth(LengthUtil.length2px(2.0, context))
        // The click listener from onCreateViewHolder casts this tag to Long, so it must hold the
        // user id.
        p0.headView.tag = info.userId
        MLog.info("FollowAdapter", "info.logoIndex = ${info.logoIndex}  info.logo = ${info.logo}")
        // The box is checked on the first matching id and the loop stops; each non-matching id
        // before it unchecks it.
        for (uid in selectUids) {
            if (info.userId == uid) {
                p0.checkBox.isChecked = true
                break
            } else {
                p0.checkBox.isChecked = false
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): FollowItemHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_channel_follow_guide, p0, false)
        val holder = FollowItemHolder(inflate)
        // The listener reads the uid from the tag, not the position, so it follows whichever row
        // the holder is bound to.
        inflate.setOnClickListener {
            val longTag = holder.headView.tag
            val uid = longTag as Long
            val selected = holder.checkBox.isChecked
            // The checkbox decides the direction: checked removes one occurrence of the id,
            // unchecked appends it. Example: with [1,2], tapping user 2 leaves [1] and reports
            // true; tapping user 1 then reports false.
            if (selected) {
                selectUids.remove(uid)
                holder.checkBox.isChecked = false
            } else {
                selectUids.add(uid)
                holder.checkBox.isChecked = true
            }
            callBack.invoke(selectUids.size > 0)
        }
        return holder
    }
}
