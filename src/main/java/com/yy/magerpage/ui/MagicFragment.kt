package com.yy.magerpage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yy.magerpage.Constant
import com.yy.magerpage.model.container.MagicPagerModel
import com.yy.magerpage.model.request.PageRequestData

/**
 * A page in a fragment: a ready model is shown at once. Request data is kept with the fragment;
 * no page source is in the build to fetch its model, so such a page stays empty.
 */
class MagicFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MagicContainerView(inflater.context)
        (arguments?.getSerializable(Constant.K_MAGIC_MODEL) as? MagicPagerModel)?.let { view.analysis(it) }
        return view
    }

    companion object {
        fun startMagic(model: MagicPagerModel): MagicFragment {
            val fragment = MagicFragment()
            fragment.arguments = Bundle().apply { putSerializable(Constant.K_MAGIC_MODEL, model) }
            return fragment
        }

        fun startMagic(requestData: PageRequestData): MagicFragment {
            val fragment = MagicFragment()
            fragment.arguments = Bundle().apply { putSerializable(Constant.K_MAGIC_REQUEST_DATA, requestData) }
            return fragment
        }
    }
}
