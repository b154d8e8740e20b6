/*
 * Shows topic labels in a RecyclerView whose adapter is an inner class. Construction reads the XML
 * attributes, builds the adapter from the edit flag and close-icon resource, and then picks a
 * linear layout or a wrapping flexbox layout. Callers replace or append topics through the view.
 * Each of these calls swaps the adapter's list and refreshes every row. Each row shows a title, an
 * icon from a fixed set of five, and an optional remove button that reports the deletion and drops
 * that topic. Title taps go to the listener held by the adapter.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.almefen.zhuiyin.R
import com.yy.spf.proto.SpfAsyncdynamic.ShowTopicInfo
import com.yy.spf.proto.SpfAsyncdynamic.TopicBaseInfo
import com.garvato.common.core.CoreManager

import java.util.Locale
import java.util.Random

class TopicView : RecyclerView {

    companion object {
        /**
         * The five entries match the bound of Random().nextInt(5) in onBindViewHolder, so every
         * random index from 0 to 4 is valid.
         */
        private val ids = intArrayOf(
                R.drawable.ic_topic_one,
                R.drawable.ic_topic_two,
                R.drawable.ic_topic_three,
                R.drawable.ic_topic_four,
                R.drawable.ic_topic_five
        )
    }

    var mAdapter: TopicsViewAdapter? = null
    var mShowEdit = false
    var isColorRandom = true
    var layoutOrientation: String? = "VERTICAL"
    var isLinearLayoutManager = false
    var listener: TopicClickedListener? = null

    @DrawableRes
    var mCloseBtnRes = -1
    /**
     * A positive value replaces the random icon, but only while isColorRandom is true. Zero keeps
     * random selection.
     */
    var topicIcon: Int = 0

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    /**
     * When attrs is null, the field initializers stay in effect. The adapter copies mShowEdit and
     * mCloseBtnRes here, so changing those fields later does not affect rows. isColorRandom and
     * topicIcon are read live on every bind.
     */
    private fun initView(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopicView)
            mShowEdit = typedArray.getBoolean(R.styleable.TopicView_show_edit, false)
            mCloseBtnRes = typedArray.getResourceId(R.styleable.TopicView_close_button, -1)
            isLinearLayoutManager = typedArray.getBoolean(R.styleable.TopicView_is_linearLayoutManager, false)
            layoutOrientation = typedArray.getString(R.styleable.TopicView_layoutOrientation)
            isColorRandom = typedArray.getBoolean(R.styleable.TopicView_is_colorRandom, true)
            typedArray.recycle()
        }
        mAdapter = TopicsViewAdapter(mShowEdit, mCloseBtnRes)
        adapter = mAdapter
        if (isLinearLayoutManager) {
            val layoutManager = LinearLayoutManager(context)
            // The orientation check ignores case and treats anything other than "VERTICAL" as
            // horizontal. For example, "vertical" becomes VERTICAL and "row" becomes HORIZONTAL. A
            // null string, which an XML layout without the attribute yields, gives VERTICAL.
            layoutManager.orientation =
                layoutOrientation?.uppercase(Locale.getDefault())?.let {
                    if ("VERTICAL" == it) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
                } ?: RecyclerView.VERTICAL
            this.layoutManager = layoutManager
        } else {
            layoutManager = FlexboxLayoutManager(context).apply {
                // Row direction, wrapping, items packed to the start.
                flexDirection = 0
                flexWrap = 1
                justifyContent = 0
            }
        }
    }

    fun addClickListener(listener: TopicClickedListener) {
        this.listener = listener
        // The adapter's copy is the one that title taps invoke.
        mAdapter?.addClickListener(listener)
    }

    fun addData(topics: List<TopicBaseInfo>) {
        // Concatenation builds a new list, so the adapter's list reference is replaced rather than
        // mutated. For example, 3 existing topics plus 2 new ones gives 5.
        val item = mAdapter!!.topics + topics
        mAdapter!!.topics = item
        mAdapter!!.notifyDataSetChanged()
    }

    fun setData(topics: MutableList<TopicBaseInfo>?) {
        // Null clears the view by installing an empty list.
        mAdapter!!.topics = topics ?: mutableListOf()
        mAdapter!!.notifyDataSetChanged()
    }

    fun setIsRandom(isColorRandom: Boolean) {
        this.isColorRandom = isColorRandom
    }

    /**
     * Returns the adapter's current list, so topics removed through the edit button no longer
     * appear.
     */
    fun getSelectedTopics(): List<TopicBaseInfo> = mAdapter?.topics ?: mutableListOf()

    /**
     * Only each entry's topicBaseInfo is kept. Null input empties the list, just as setData does.
     */
    fun setTopList(tops: MutableList<ShowTopicInfo>?) {
        val list: MutableList<TopicBaseInfo> = mutableListOf()
        if (tops != null) {
            for (tp in tops) {
                val info = tp.topicBaseInfo
                list.add(info)
            }
        }
        mAdapter!!.topics = list
        mAdapter!!.notifyDataSetChanged()
    }

    inner class TopicsViewAdapter(
            private val showEdit: Boolean,
            @DrawableRes private val mCloseBtnRes: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var topics: List<TopicBaseInfo> = mutableListOf()
        var listener: TopicClickedListener? = null

        fun addClickListener(listener: TopicClickedListener) {
            this.listener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_topic_view, parent, false)
            return TopicViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TopicViewHolder) {
                if (showEdit) {
                    // getDrawable(int) is resolved against the row's own resources.
                    holder.background.background = holder.background.resources.getDrawable(R.drawable.bg_topic_label)
                    holder.edit.visibility = View.VISIBLE
                } else {
                    holder.edit.visibility = View.GONE
                    holder.background.background = null
                }
                // This icon is set even when the button is hidden, so it is ready if showEdit
                // applies.
                holder.edit.setImageResource(if (mCloseBtnRes == -1) R.drawable.ic_close_tip else mCloseBtnRes)
                holder.topic.text = topics[position].title
                if (isColorRandom) {
                    // A new Random is created on each bind, so a row's icon can change whenever it
                    // is rebound. This includes the full refresh after any add or delete.
                    val index = Random().nextInt(5)
                    holder.topicIcon.setImageResource(if (topicIcon > 0) topicIcon else ids[index])
                } else {
                    holder.topicIcon.setImageResource(ids[0])
                }
                holder.topic.setOnClickListener {
                    // The lambda captures the bound position. Every list change calls
                    // notifyDataSetChanged, which rebinds rows with current positions.
                    listener?.onTopClicked(topics[position])
                }
                holder.edit.setOnClickListener {
                    CoreManager.getStatisticCore().reportTopicDelete(topics[position].title, topics[position].topicId.toString())
                    // The minus operator returns a new list without the first element equal to
                    // this topic, and that list is reassigned to topics.
                    topics -= topics[position]
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int = topics.size

        inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! makes construction fail immediately if item_topic_view lacks any of these
             * ids.
             */
            var topic: TextView = itemView.findViewById(R.id.tv_topic)!!
            var topicIcon: ImageView = itemView.findViewById(R.id.iv_icon)!!
            var background: LinearLayout = itemView.findViewById(R.id.ll_background)!!
            var edit: ImageView = itemView.findViewById(R.id.iv_edit)!!
        }
    }
}
