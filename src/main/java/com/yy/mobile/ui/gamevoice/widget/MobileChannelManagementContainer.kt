/*
 * A white vertical list that requests app banner tags as soon as it is constructed. It keeps only
 * the tags the current member may see and shows each one as a MobileChannelCenterItem, with 1dp
 * grey dividers between rows. It registers itself as a lifecycle observer of its context. On
 * destroy it unregisters and disposes the pending query. If the query fails, the container is
 * hidden.
 */
package com.yy.mobile.ui.gamevoice.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lib_zxing.R
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.ui.utils.ext.loge
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobilevoice.common.proto.config.YypConfig
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.common.core.CoreManager
import io.reactivex.disposables.Disposable

class MobileChannelManagementContainer : LinearLayout, LifecycleObserver {

    /**
     * Kept so that a repeated query or onDestroy can dispose the subscription.
     */
    var mQueryTagDisposable: Disposable? = null
    var mDataList: List<YypConfig.PbAppBannerTag>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white)
        LifecycleUtils.addObserver(context, this)
        queryData()
    }

    private fun queryData() {
        // Disposes any earlier subscription before a new one replaces it.
        mQueryTagDisposable.safeDispose()
        mQueryTagDisposable = CoreManager.getCore(ChannelConfigApi::class.java)
            .getAppBannerTags(9)
            .subscribe({ data->
                val mDataList = arrayListOf<YypConfig.PbAppBannerTag>()
                data.forEach {
                    // Tags without a permission list are shown to everyone
                    val isShow = if(it.permissionListList ==null || it.permissionListList.isEmpty()) {
                        true
                    }else{
                        // If the tag has a permission list, it is shown only when that list
                        // contains the current member role.
                        val memberRole = CoreManager.getGameVoiceCore().currentMemberRole
                        it.permissionListList.contains(memberRole)
                    }
                    if(isShow){
                        mDataList.add(it)
                    }
                }
                // The local list shadows the field of the same name, so it is copied into the
                // field before updateUI reads it.
                this.mDataList = mDataList
                updateUI()
            }, {
                // On failure the whole container is hidden and mDataList is left unchanged.
                visibility = View.GONE

                loge("MobileChannelManagementContainer", "Get data error: ${it.message}")
            })
    }

    private fun updateUI() {
        val size = mDataList?.size ?: 0
        // Hidden when the list is null or empty, and visible otherwise.
        visibility = if (size == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mDataList?.forEachIndexed { index, data ->
            val item = MobileChannelCenterItem(context).apply {
                setData(data)
                // Each row gets 15dp of padding above and below.
                setPadding(0, 15f.dp2px(), 0, 15f.dp2px())
            }
            addView(item, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A divider follows every item except the last; for example, three tags give item,
            // line, item, line, item.
            if (index != size - 1) {
                val line = View(context)
                val lineLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1f.dp2px())
                line.setBackgroundColor(Color.parseColor("#F5F5F5"))
                addView(line, lineLayoutParams)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logi("MobileChannelManagementContainer onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Stops observing the lifecycle and cancels any in-flight tag query, so its callbacks no
        // longer run against this view.
        LifecycleUtils.removeObserver(context, this)
        mQueryTagDisposable.safeDispose()
        logi("MobileChannelManagementContainer onDestroy")
    }
}
