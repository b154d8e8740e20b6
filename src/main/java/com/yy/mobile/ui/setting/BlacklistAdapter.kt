/*
 * Backs the blacklist RecyclerView with its own mutable list of users, binding each one to a
 * BlacklistHolder with a nickname and a Glide-loaded avatar. Tapping a row opens that user's
 * profile. Long-pressing forwards the user id and bound position to onLongClickListener, which the
 * host sets. updateUserList replaces the rows wholesale, and removeItem drops one.
 */
package com.yy.mobile.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.garvato.business.user.UserInfo

class BlacklistAdapter(private val context: Context): RecyclerView.Adapter<BlacklistHolder>() {
    var userList: MutableList<UserInfo> = mutableListOf()

    var onLongClickListener: OnLongClickListener? = null

    override fun getItemCount(): Int = userList.size

    /**
     * Also notifies that the following rows changed so they rebind with new positions. For
     * example, removing index 2 from five items leaves four and rebinds indices 2..3 (count 4 − 2
     * = 2).
     */
    fun removeItem(postion: Int) {
        userList.removeAt(postion)
        notifyItemRemoved(postion)
        notifyItemRangeChanged(postion, userList.size - postion)
    }

    /**
     * Null input is ignored. Otherwise the items are copied into userList and the whole list is
     * refreshed.
     */
    fun updateUserList(dataList: List<UserInfo>?) {
        if (dataList == null) return

        userList.clear()
        userList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BlacklistHolder, position: Int) {
        val userInfo = userList[position]
        holder.userName.text = userInfo.nickName

        // The same default portrait is shown while loading and when the load fails.
        Glide.with(context).load(userInfo.iconUrl)
            .error(R.drawable.default_portrait_140_140)
            .placeholder(R.drawable.default_portrait_140_140)
            .into(holder.userHeader)

        holder.itemView.setOnLongClickListener(object:View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // Without a listener this returns false, so the long press is not consumed. The
                // position is the one captured at bind time.
                return onLongClickListener?.onClick(userInfo.userId, position) ?: false
            }
        })

        holder.itemView.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view:View) {
                NavigationUtils.toUserInfo(context, userInfo.userId)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlacklistHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_black_list, parent, false)
        return BlacklistHolder(inflate)
    }

    interface OnLongClickListener {
        fun onClick(userId: Long, position: Int): Boolean
    }
}
