/*
 * Shows a full-width dialog at the bottom of the screen that loads topics from MomentCoreApi,
 * shows them as tags in a flexbox RecyclerView and marks the topics passed in as already selected.
 * When the dialog is cancelled or dismissed, it passes the adapter's current selection to the
 * listener.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.moment.MomentCoreApi
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

/**
 * selectList holds the topics chosen before the dialog opens; listener may be null, and then
 * closing reports nothing.
 */
class TopicSelectedView(
    context: Context,
    private val selectList: List<SpfAsyncdynamic.TopicBaseInfo>,
    var listener: TopicSelectedListener?
) : Dialog(context, R.style.dialog_fullscreen_menu),
    DialogInterface.OnDismissListener,
    DialogInterface.OnCancelListener {

    private var adapter: TagAdapter? = null
    private var recycleView: RecyclerView? = null
    private var btnClose: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_topic_select)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // Uses the full display width so the panel spans the screen.
            attributes.width = windowManager.defaultDisplay.width
            // A fixed height of 334 dp, summed before it is converted to pixels.
            attributes.height = (290f + 44f).dp2px()
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.select_popup_bottom
        }
        recycleView = findViewById(R.id.rv_topic_select)
        btnClose = findViewById(R.id.btn_close)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        recycleView?.layoutManager = flexboxLayoutManager
        adapter = TagAdapter(3)
        recycleView?.adapter = adapter
        // Registering the dialog itself routes cancel and dismiss through the two callbacks below,
        // which both report the selection.
        setOnDismissListener(this)
        setOnCancelListener(this)
        btnClose?.setOnClickListener {
            dismiss()
        }
        // Called last, after the adapter is attached, so the loaded topics have an adapter to
        // fill.
        requestTopicList()
    }

    override fun onCancel(dialog: DialogInterface?) {
        adapter?.let {
            listener?.onTopicSelected(it.getSelectedTopics())
        }
    }

    /**
     * Runs for the close button and any other dismissal, and sends whatever the adapter holds at
     * that moment.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        adapter?.let {
            listener?.onTopicSelected(it.getSelectedTopics())
        }
    }

    @SuppressLint("CheckResult")
    fun requestTopicList() {
        CoreManager.getCore(MomentCoreApi::class.java)
            .getTopicList()
            .subscribe(
                Consumer { t ->
                    val listData = t.map { topic ->
                        TopicInfo(topic.topicBaseInfo, false)
                    }
                    // Every topic starts unselected, so the earlier selection must be applied
                    // after this call or it would be overwritten.
                    adapter?.setListData(listData)
                    // Mark topics that were already chosen before the dialog opened
                    if (selectList.isNotEmpty()) {
                        adapter?.updateListDataBySelected(selectList)
                    }
                },
                Consumer {
                    // On failure only a toast is shown, and the adapter keeps its previous list.
                    SingleToastUtil.showToast("获取标签失败")
                }
            )
    }
}
