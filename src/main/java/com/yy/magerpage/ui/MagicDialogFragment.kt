/*
 * Shows a MagicDialogModel in a dialog. onCreateView inflates the layout and wires the container's
 * refresh callback, and onActivityCreated renders the model and sizes the root. The dialog stays
 * registered with CacheManage for its activity until onDestroy removes it. The model must be
 * assigned, as newInstance does, before onActivityCreated, because it is a lateinit field.
 */
package com.yy.magerpage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.yy.magerpage.R
import com.yy.magerpage.model.container.MagicDialogModel
import com.yy.magerpage.util.AnimUtils
import com.yy.magerpage.util.CacheManage
import com.yy.magerpage.util.LengthUtil

class MagicDialogFragment : DialogFragment() {
    lateinit var root: View
    lateinit var model: MagicDialogModel

    private fun initData(model: MagicDialogModel) {
        // Size is applied only when the root already has layout params, with the model's width and
        // height converted by LengthUtil against the root's context.
        val lp = root.layoutParams
        if (lp != null) {
            lp.width= LengthUtil.formatWithAndHeight(model.width, root.context)
            lp.height= LengthUtil.formatWithAndHeight(model.height, root.context)
            root.layoutParams = lp
        }
        val animStyle = model.animStyle
        if (animStyle != null) {
            // The window animation is set only when both an anim style and a dialog window exist.
            val window = dialog?.window
            if (window != null) {
                window.setWindowAnimations(AnimUtils.formatAnimStyle(animStyle))
            }
        }

    }

    private fun loadData() {
        // Refresh runs this again, re-analysing the model and reapplying size and animation.
        val magicContainerView = root.findViewById<MagicContainerView>(R.id.magic_container_view)
        magicContainerView?.analysis(model)
        initData(model)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
        activity?.let {
            CacheManage.addCacheDialog(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = layoutInflater.inflate(R.layout.fragment_dialog, container, false)
        val magicContainerView = root.findViewById<MagicContainerView>(R.id.magic_container_view)
        magicContainerView?.setCallBack(object : MagicContainerView.MagicContainerCallBack {
            override fun onRefresh() {
                loadData()
            }
        })
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            CacheManage.removeCacheDialog(it)
        }
    }


    companion object {
        fun newInstance(model: MagicDialogModel): MagicDialogFragment {
            val fragment = MagicDialogFragment()
            fragment.model = model
            return fragment
        }
    }
}
