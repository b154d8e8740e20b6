/*
 * Bottom dialog for editing the current user's signature. Once the view is created, it fills the
 * field from the current user, caps input with ByteLengthFilter(40), keeps a length counter and
 * registers itself as an annotated core client. Save passes the text to the callback at once and
 * sends updateUserInfo; if onRequestEditUser reports success, the callback gets the text again and
 * the dialog closes, otherwise the tips are shown as a toast. Dismissal hides the keyboard and
 * drops the callback, and onDestroy unregisters the client.
 */
package com.yy.mobile.ui.accounts

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.mob.tools.gui.RoundRectLayout
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.ByteLengthFilter
import com.yy.mobile.ui.utils.ext.getCharacterNum
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.ImeUtil
import com.garvato.business.user.IUserClient
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class UserSignEditDialog : DialogFragment() {

    /**
     * Set in onCreateView from the SHOW_EDIT_INPUT argument and false when no arguments exist.
     */
    var showEditDialog = false

    /**
     * 触发编辑的入口，通过该回调设置签名
     */
    var userSignEditCallBack: CallBack? = null

    companion object {
        private const val SHOW_EDIT_INPUT = "SHOW_EDIT_INPUT"
        const val TAG = "UserSignEditDialog"
        fun newInstance(back: CallBack?): UserSignEditDialog {
            return newInstance(false, back)
        }

        /**
         * The flag goes into the arguments Bundle, which Android keeps across fragment
         * re-creation; the callback is only a field on this instance.
         */
        fun newInstance(showEditInput: Boolean, back: CallBack?): UserSignEditDialog {
            val dialog = UserSignEditDialog()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_EDIT_INPUT, showEditInput)
            dialog.arguments = bundle
            dialog.userSignEditCallBack = back
            return dialog
        }
    }

    /**
     * Does nothing if no activity is found for the context; requireView throws if the view is
     * already gone.
     */
    private fun hideSoftInput() {
        AppHelperUtils.findActivity(context)?.apply activity@{
            requireView().findViewById<EditText>(R.id.et_sign)!!.apply {
                clearFocus()
                ImeUtil.hideIME(this@activity, this)
            }
        }
    }


    private fun initView() {
        //设置圆角背景布局
        (view as? RoundRectLayout)?.apply {
            com.ixnofen.R.dimen.dp_12.toPx().apply {
                setRound(this.toFloat(), this.toFloat(), 0F, 0F)
            }
        }
        /**
         * 初始化用户信息
         */
        CoreManager.getUserCore().getCurrentUserInfo()?.apply {
            requireView().findViewById<EditText>(R.id.et_sign)!!.apply {
                // A null signature shows as an empty field.
                setText(signature ?: "")
            }
            requireView().findViewById<TextView>(R.id.tv_length)!!.apply {
                // The counter is getCharacterNum divided by 2 against 20, pairing with the 40
                // given to ByteLengthFilter; integer division drops an odd remainder, so 7 shows
                // as 3/20.
                text = "${signature.getCharacterNum() / 2}/20"
            }
        }

        requireView().findViewById<TextView>(R.id.tv_cancel)!!.apply {
            setOnClickListener {
                dismiss()
            }
        }

        requireView().findViewById<EditText>(R.id.et_sign)!!.apply {
            /**
             * 会弹出软键盘
             */
            isFocusableInTouchMode = true
            isFocusable = true
            /**
             * 设置最大输入
             */
            filters = arrayOf(
                ByteLengthFilter(
                    40
                )
            )
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    requireView().findViewById<TextView>(R.id.tv_length)!!.apply {
                        // Recomputed with the same halving on every edit, so it stays in step with
                        // the filter.
                        text = "${editable.toString().getCharacterNum() / 2}/20"
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int,
                    count: Int
                ) {
                }
            })
        }


        // The callback is told here before the core answers, and told again from onRequestEditUser
        // on success.
        requireView().findViewById<TextView>(R.id.tvSave)!!.setOnClickListener {
            val signature = (requireView().findViewById<EditText>(R.id.et_sign)!!).text.toString()
            // Only signature is set on this fresh UserInfo; its other fields keep whatever
            // UserInfo starts with.
            val info = UserInfo()
            info.signature = signature
            userSignEditCallBack?.apply {
                updateUserSign(requireView().findViewById<EditText>(R.id.et_sign)!!.text.toString())
            }
            CoreManager.getUserCore().updateUserInfo(info)
        }

        // The keyboard request only runs when the host is an RxFragmentActivity, because it binds
        // to that activity's lifecycle and is dropped if the activity ends first; other hosts get
        // no forced keyboard.
        AppHelperUtils.findActivity(context)?.apply {
            if (this is RxFragmentActivity) {
                Observable.just(true).delay(100, TimeUnit.MILLISECONDS). //延时100ms唤起软键盘
                    observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(Consumer {
                        ImeUtil.showIME(
                            context, requireView().findViewById<EditText>(R.id.et_sign),
                            InputMethodManager.SHOW_FORCED
                        )
                    }, Consumer {
                    }
                    )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // arguments is null when the dialog is built without newInstance, leaving showEditDialog
        // false.
        arguments?.apply {
            showEditDialog = getBoolean(SHOW_EDIT_INPUT, false)
        }
        return inflater.inflate(R.layout.layout_user_sign_edit_dialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerAnnotatedClient in onViewCreated, so the user core stops calling
        // onRequestEditUser.
        CoreManager.unregisterClient(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super while the view still exists, because hideSoftInput needs requireView;
        // clearing the callback keeps a later reply from reaching it.
        hideSoftInput()
        userSignEditCallBack = null
        super.onDismiss(dialog)
    }

    /**
     * Called by the user core through the IUserClient registration after updateUserInfo; success
     * reports the field's current text and closes, while failure only shows tips.
     */
    @CoreClientListener(coreClientClass = IUserClient::class)
    fun onRequestEditUser(success: Boolean, tips: String) {
        if (success) {
            userSignEditCallBack?.apply {
                updateUserSign(requireView().findViewById<EditText>(R.id.et_sign)!!.text.toString())
            }

            dismiss()
        } else {
            toast(tips)
        }
    }

    interface CallBack {
        /**
         * 设置用户签名
         */
        fun updateUserSign(signature: String?)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart because the dialog's window exists by then:
        // bottom-anchored, full width, content height and a transparent background.
        dialog?.apply {
            window?.apply {
                setWindowAnimations(R.style.BottomDialog)
                setBackgroundDrawableResource(com.lib_zxing.R.color.transparent)
                setGravity(Gravity.BOTTOM)
                val width = WindowManager.LayoutParams.MATCH_PARENT

                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs requireView, so it can only run once the view exists; registration
        // follows setup.
        initView()
        CoreManager.registerAnnotatedClient(this)
    }

    /**
     * 添加并显示DialogFragment
     */
    fun show(
        fragmentActivity: FragmentActivity
    ) {
        // Commits synchronously and tolerates state loss, so the call does not throw after
        // onSaveInstanceState; nothing checks for an existing fragment under TAG, so each call
        // adds another instance.
        fragmentActivity.supportFragmentManager.apply {
            beginTransaction().apply {
                add(
                    this@UserSignEditDialog,
                    TAG
                )
            }.commitNowAllowingStateLoss()
        }
    }
}
