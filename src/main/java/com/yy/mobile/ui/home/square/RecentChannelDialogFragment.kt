package com.yy.mobile.ui.home.square

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.widget.home.RecentDialogView

/**
 * The recent-channels sheet the square's history button opens: a bottom dialog holding
 * RecentDialogView, full screen width, as HotChatTabFragment shows it.
 */
class RecentChannelDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.BottomDialog)
        dialog.setContentView(RecentDialogView(requireContext()))
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecentChannelDialogFragment = RecentChannelDialogFragment()
    }
}
