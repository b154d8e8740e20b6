/*
 * Shows a static description page, reached through its route, whose only set-up is the title bar
 * text; all content comes from the layout resource. It runs without a presenter, since
 * createPresenter returns null typed as Nothing?, and initViews does nothing, so the activity
 * holds no state or logic of its own.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.widget.SimpleTitleBar

@Route(path = "/GVJump/Jump/amuse/manager_template_description")
class TemplateDescriptionActivity : BaseDetailActivity<Nothing>(), IBaseView {

    companion object {
        const val TAG = "TemplateDescriptionActivity"
    }

    override fun initTitleBar(titleBar: SimpleTitleBar?) {
        titleBar?.apply {
            setTitlte("房间管理员权限说明")
        }
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_channel_amuse_description
    }

    override fun initViews(view: View?, viewDataBinding: ViewDataBinding?) {
    }

}
