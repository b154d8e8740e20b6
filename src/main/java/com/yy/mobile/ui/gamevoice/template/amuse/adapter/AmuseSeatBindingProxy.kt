/*
 * Routes each seat item to one of three shared seat bindings chosen by its item type, so an
 * adapter can hold one binding object. getViewBidingProxy creates each concrete binding the first
 * time its type appears and caches it by simple class name. All items of one kind therefore share
 * one instance and any state it keeps, such as the notice popup reference. Only bindEmptyView,
 * bindView and onDetachedToWindow are forwarded; other base methods called on the proxy run the
 * base behaviour.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap

/**
 * 代理 代理ViewHolder绑定
 *
 */
class AmuseSeatBindingProxy : BaseAmuseSeatBinding() {

    /**
     * Lazily filled cache keyed by the binding's simple class name, holding at most three entries,
     * one per branch below.
     */
    private val mapWrap = HashMap<String, BaseAmuseSeatBinding>(3)

    override fun bindEmptyView(helper: BaseViewHolder, item: AmuseEntity) {
        getViewBidingProxy(item).bindEmptyView(helper, item)
    }

    override fun bindView(helper: BaseViewHolder, item: AmuseEntity) {
        getViewBidingProxy(item).bindView(helper, item)
    }

    /**
     * 根据不同的类型区分 绑定视图
     */
    fun getViewBidingProxy(item: AmuseEntity): BaseAmuseSeatBinding {
        // Type 1 picks the chair binding and 3 the boss binding; every other value, including
        // unknown ones, gets the audience binding, e.g. type 2 yields AudienceViewBiding.
        return when (item.getItemType()) {
            1 -> {
                //音波MicSeatView 的样式viewholder
                val clazz = ChairViewBiding::class.java.simpleName
                val viewBind = mapWrap[clazz]
                if (null == viewBind) {
                    val bindView = ChairViewBiding()
                    mapWrap[clazz] = bindView
                    return bindView
                }
                return viewBind
            }
            3 -> {
                //boss位
                val clazz = BossSeatBiding::class.java.simpleName
                val viewBind = mapWrap[clazz]
                return if (null == viewBind) {
                    val bindView = BossSeatBiding()
                    mapWrap[clazz] = bindView
                    bindView
                }else {
                    viewBind
                }
            }
            else -> {
                //音波audiences 的样式viewholder 正常的
                val clazz = AudienceViewBiding::class.java.simpleName
                val viewBind = mapWrap[clazz]
                return if (null == viewBind) {
                    val bindView = AudienceViewBiding()
                    mapWrap[clazz] = bindView
                    bindView
                }else {
                    viewBind
                }
            }
        }
    }

    /**
     * super clears the interact animation first, so a boss seat still has it cleared even though
     * its own override only stops its background.
     */
    override fun onDetachedToWindow(helper: BaseViewHolder, item: AmuseEntity) {
        super.onDetachedToWindow(helper, item)
        val viewHolder = getViewBidingProxy(item)
        viewHolder.onDetachedToWindow(helper,item)
    }

}
