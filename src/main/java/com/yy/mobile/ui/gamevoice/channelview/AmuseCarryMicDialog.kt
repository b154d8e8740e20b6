/*
 * A bottom-anchored dialog for picking users who are not yet on a mic seat, so they can be brought
 * onto the seat given by micId. The caller must set micId before calling show, and show refuses
 * with a toast while micId is negative. After the view is inflated, a child user-list fragment is
 * built for that seat and placed in the container. The search button passes the typed text to that
 * fragment, and onStart styles the window as a full-width sheet at the bottom of the screen.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseNotOnMicUsersFragment
import com.yy.mobile.ui.utils.ext.toast

/**
 * desc   : 选择带上麦的需要带上麦的用户
 */
class AmuseCarryMicDialog : DialogFragment() {

    var amuseNotOnMicUsersFragment: ChannelAmuseNotOnMicUsersFragment? = null

    /**
     * Seat index whose users are listed; -1 means no seat is chosen, and show will not open the
     * dialog until a value of 0 or more is assigned.
     */
    var micId = -1



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the container already exists; committing now attaches the
        // list fragment at once rather than on a later pass.
        amuseNotOnMicUsersFragment = ChannelAmuseNotOnMicUsersFragment.newInstance(micId)?.also {
            val transaction = this.childFragmentManager?.beginTransaction()
            transaction?.replace(R.id.fl_container, it)?.commitNowAllowingStateLoss()
        }

        view!!.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.layout_amuse_carry_mic_dialog, null).apply {
            findViewById<TextView>(R.id.btnSearch)!!.setOnClickListener {
                // The safe call matters because the fragment is only assigned in
                // onActivityCreated, so a tap before then does nothing.
                amuseNotOnMicUsersFragment?.searchUser(findViewById<EditText>(R.id.inputSearch)!!.text.toString())
            }


        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.BottomDialog_Animation)
            setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
            setGravity(Gravity.BOTTOM);
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }



    override fun show(manager: FragmentManager, tag: String?) {
        if (micId < 0) { //麦位序号无效
            toast("请先选中一个麦位")
            return
        }

        super.show(manager, tag)
    }





}
