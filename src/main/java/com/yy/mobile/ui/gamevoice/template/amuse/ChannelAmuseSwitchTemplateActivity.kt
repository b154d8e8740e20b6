/*
 * Lets a manager pick a channel play template from a list and apply it through the presenter. The
 * lazily built models list is the shared state: the adapter shows it, item clicks move the single
 * checked flag, and both the title bar's confirm button and the dialog read the checked entry.
 * Confirming first checks the network. It then stops if that template is already active, or if the
 * heart guard game is running. Otherwise it asks for confirmation, and OK calls switchTemplate. On
 * success, switchTemplateSuc reports stats, marks the model, toasts and closes the screen.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseChannelTemplateSwitchAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSwitchTemplateModel
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.SwitchTemplateContract
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.SwitchTemplatePresenter
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplatePlay.PlayType
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

/**
 * 切换模板Activity
 * 目前提供两种模板
 */

@Route(path = "/GVJump/Jump/amuse/manager_switch_template")
class ChannelAmuseSwitchTemplateActivity : BaseDetailActivity<SwitchTemplatePresenter>(), SwitchTemplateContract.IView {

    /**
     * Built on first access, so the initial check state reflects the template core at that moment.
     * After that, the same instances are changed in place by selectedModel and read at confirm
     * time.
     */
    private val models: MutableList<AmuseSwitchTemplateModel> by lazy {

        val list = mutableListOf<AmuseSwitchTemplateModel>()

        // The initial selection follows whether the configured play type is 1; exactly one of the
        // two entries starts checked.
        val isNewMode = CoreManager.getCore(TemplateCore::class.java).isPlayType(1)

        list.add(
            AmuseSwitchTemplateModel(
                title = "娱乐频道模板",
                subTitle = "新增模板，频道内为固定的1+8麦位布局，最多同时9人上麦",
                isChecked = isNewMode,
                mode = PlayType.NEW_BASE
        ))
        list.add(
            AmuseSwitchTemplateModel(
                title = "开黑频道模板",
                subTitle = "追音传统模板，无限麦位，支持切换麦序",
                isChecked = !isNewMode,
                mode = PlayType.OLD
            )
        )
        list
    }

    /**
     * Assigned in initViews, and selectedModel uses it, so a selection made before initViews runs
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var amuseChannelTemplateSwitchAdapter: AmuseChannelTemplateSwitchAdapter

    companion object {
        const val TAG = "ChannelAmuseSwitchTemplateActivity"
    }

    override fun initTitleBar(titleBar: SimpleTitleBar?) {
        titleBar?.apply {
            setTitlte("娱乐模板设置")
            setRightTextBtn("确定") {
                if (NetworkUtils.checkNetworkWithNormalToast(titleBar.context)) {
                    // Null only when nothing is checked; then the same-template check is skipped
                    // and the flow still goes on to the game check and dialog.
                    val selectedModel = models.firstOrNull {
                        it.isChecked
                    }
                    if (selectedModel != null) {
                        val currentTemplateType = CoreManager.getCore(ChannelConfigApi::class.java).channelConfig.playType
                        // Compares the configured play type with the enum's proto number. For
                        // example, if the config holds PlayType.OLD.number and the OLD entry is
                        // checked, only a toast is shown and nothing is sent.
                        if (currentTemplateType == selectedModel.mode.number) {
                            toast(
                                if (selectedModel.mode == PlayType.OLD)
                                    "当前已经是开黑模板了" else "当前已经是娱乐模板了"
                            )
                            return@setRightTextBtn
                        }
                    }
                    // Checked after the same-template test, so an unchanged selection gets that
                    // toast rather than this one.
                    if (CoreManager.getGameVoiceCore().getHeartGuardService().isGameRunning()) {
                        toast("请先关闭频道心动守护玩法，再切换模板")
                        return@setRightTextBtn
                    }
                    // dialogManager may be null, in which case no dialog appears and no switch
                    // happens.
                    dialogManager?.showOkCancelDialog(
                        "切换模板后，麦上所有用户会均会被移下麦，确定切换吗",
                        "确定",
                        "取消",
                        confirmSwitchTemplateDialog()
                    )
                }
            }
        }
    }

    private fun confirmSwitchTemplateDialog(): DialogManager.OkCancelDialogListener {
        return object : DialogManager.OkCancelDialogListener {
            override fun onOk() {
                // Reads the checked entry again when OK is pressed rather than keeping the one
                // found when the dialog opened.
                val selectedModel = models.firstOrNull {
                    it.isChecked
                }
                if (selectedModel != null) {
                    // On success the presenter reports back through switchTemplateSuc.
                    mPresenter.switchTemplate(CoreManager.getAuthCore().userId, selectedModel.mode, selectedModel)
                }
            }

            override fun onCancel() {
            }

        }
    }

    private fun selectedModel(model: AmuseSwitchTemplateModel) {
        // Clears every checked entry before checking the clicked one, so exactly one entry is
        // selected afterwards.
        models.filter { it.isChecked }.forEach {
            it.isChecked = false
        }
        model.isChecked = true
        // Resubmits the same list so the adapter redraws the check marks.
        amuseChannelTemplateSwitchAdapter.setNewData(models)
    }

    override fun createPresenter(): SwitchTemplatePresenter {
        return SwitchTemplatePresenter(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_channel_amuse_template_switch
    }

    override fun initViews(view: View?, viewDataBinding: ViewDataBinding?) {
        // Load-more is turned off because the list is fixed and never pages.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(false)
        amuseChannelTemplateSwitchAdapter = AmuseChannelTemplateSwitchAdapter()
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = amuseChannelTemplateSwitchAdapter
        amuseChannelTemplateSwitchAdapter.setNewData(models)
        amuseChannelTemplateSwitchAdapter.setOnItemClickListener { adapter, view, position ->
            val model = amuseChannelTemplateSwitchAdapter.getItem(position)
            // getItem can return null for a position outside the data; such clicks are ignored.
            if (model != null) {
                selectedModel(model)
            }
        }
    }

    override fun switchTemplateSuc(uid: Long, playType: PlayType, model: AmuseSwitchTemplateModel) {
        MLog.info(TAG, "switchTemplateSuc uid = $uid,playType = $playType,model = $model")
        // Only NEW_BASE switches are reported, passing "2" plus the current top and sub channel
        // ids as strings.
        if (playType == PlayType.NEW_BASE) {
            CoreManager.getStatisticCore().reportSwitchTemplate("2", CoreManager.getGameVoiceCore().currentTopSid.toString(), CoreManager.getGameVoiceCore().currentSubChannelSid.toString())
        }
        // Marks the applied model checked just before the activity finishes.
        selectedModel(model)
        toastOfficial("切换成功")
        finish()
    }
}
