/*
 * Fills each row of the template switch list from an AmuseSwitchTemplateModel, showing its title,
 * subtitle and whether it is the checked choice.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSwitchTemplateModel

class AmuseChannelTemplateSwitchAdapter : BaseQuickAdapter<AmuseSwitchTemplateModel, BaseViewHolder>(R.layout.layout_gamevoice_channel_template_switch_item) {
    override fun convert(helper: BaseViewHolder, item: AmuseSwitchTemplateModel) {
        helper.setText(R.id.tv_mode_name, item.title)
        helper.setText(R.id.tv_mode_des, item.subTitle)
        // The check state is set on every bind, so a recycled row never keeps the previous item's
        // state.
        helper.getView<CheckBox>(R.id.item_check).isChecked = item.isChecked
    }
}
