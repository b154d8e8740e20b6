/*
 * A row of three shout buttons (all-server, PK and channel) with one send button. Tapping a button
 * folds the other two, unfolds it and makes it the selection; sending pays from the wallet for the
 * selected kind with the typed text. On attach the view queries wallet balances to fill each
 * button's tip and hint, and it observes PK status to show or hide the PK button. On detach all
 * three subscriptions are disposed. mSelectedShoutBtn is the shared state: the click handlers, the
 * PK observer, sending, the charge amount and focus requests all read or change it.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.magerpage.util.MLog
import com.yy.mobile.ui.gift.ChargeDialog
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.ext.getLimitLen
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobilevoice.common.proto.money.YypMoney
import com.garvato.business.channel.event.PkStatus
import com.garvato.business.ent.pb.NetThrowable
import com.garvato.business.prop.IPropCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.view_shout_list.view.*

/**
 * @Description 集合多个喊话按钮的控件
 * UI 布局
 * @see R.layout.view_shout_list
 */
class ChannelShoutBtnList : LinearLayout {

    // Every constructor calls initView, which sets this before anything reads it.
    private lateinit var mContext: Context

    val TAG: String = "ChannelShoutBtnList"

    // Read once at construction and never refreshed. It falls back to empty when there is no
    // current user or no nickname.
    private var mUserName = ""
    
    // Optional callback told whether each send succeeded or failed.
    var mListener: ShoutClickedListener? = null

    // Kept so a new query cancels one still pending, and so onDetachedFromWindow can dispose it.
    private var queryWallets: Disposable? = null

    private var consumeWallets: Disposable? = null

    private var openPkListener : Disposable? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    // Inflation must come before any access to the synthetic child views below. The all-server
    // button starts as the selection.
    private fun initView(context: Context) {
        mContext = context
        var nickName: String? = CoreManager.getUserCore().getCurrentUserInfo()?.nickName
        if (nickName == null) {
            nickName = ""
        }
        mUserName = nickName!!
        LayoutInflater.from(mContext).inflate(R.layout.view_shout_list, this)
        mSelectedShoutBtn = allChannelShoutBtn
        allChannelShoutBtn.setOnClickListener {
            pkShoutBtn.fold()
            channelShoutBtn.fold()
            allChannelShoutBtn.unfold()
            mSelectedShoutBtn = allChannelShoutBtn
        }
        pkShoutBtn.setOnClickListener {
            allChannelShoutBtn.fold()
            channelShoutBtn.fold()
            pkShoutBtn.unfold()
            mSelectedShoutBtn = pkShoutBtn
        }
        channelShoutBtn.setOnClickListener {
            allChannelShoutBtn.fold()
            pkShoutBtn.fold()
            channelShoutBtn.unfold()
            mSelectedShoutBtn = channelShoutBtn
        }
        // Picks the money type by comparing the selected button's reference. If none of the three
        // matches, nothing is sent. A null input becomes "", which passes the length check and is
        // still paid for.
        sendShoutMsg.setOnClickListener {
            if (mSelectedShoutBtn == allChannelShoutBtn) consumeWallets(YypMoney.MoneyType.FULL_OF_SERVER_PICK, 1, allChannelShoutBtn.getInputText() ?: "")
            else if (mSelectedShoutBtn == pkShoutBtn) consumeWallets(YypMoney.MoneyType.PK_PICK, 1, pkShoutBtn.getInputText() ?: "")
            else if (mSelectedShoutBtn == channelShoutBtn) consumeWallets(YypMoney.MoneyType.SID_PICK, 1, channelShoutBtn.getInputText() ?: "")
        }
    }

    // Runs on every attach and switches to the main thread because the observer changes view
    // visibility.
    private fun listenPkStatus() {
        openPkListener = RxUtils.instance().addObserverStick(PkStatus::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it as PkStatus == PkStatus.PK_ING) {
                        pkShoutBtn.visibility = View.VISIBLE
                    } else {
                        // Leaving PK also moves the selection back to all-server, so send never
                        // targets the hidden PK button.
                        pkShoutBtn.visibility = View.GONE
                        pkShoutBtn.fold()
                        channelShoutBtn.fold()
                        allChannelShoutBtn.unfold()
                        mSelectedShoutBtn = allChannelShoutBtn
                    }

                    //pk中开启pk喊话，非pk状态关闭pk喊话
                    pkShoutBtn.visibility = if (it == PkStatus.PK_ING) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                })
    }

    // Disposing first means only the latest payment drives the UI. This happens even when the text
    // is then rejected, so a rejected send still cancels a pending one.
    internal fun consumeWallets(moneyType: YypMoney.MoneyType, count: Long, content: String) {
        if (!(consumeWallets?.isDisposed ?: true)) {
            consumeWallets?.dispose()
        }
        // Counts UTF-16 chars, so any 11-character text shows a toast and returns without paying.
        if (content.length > 10){
            Toast.makeText(context, "喊话限制10个中文字符哦", Toast.LENGTH_SHORT).show()
            return
        }
        consumeWallets = CoreManager.getCore(IPropCore::class.java)
                .payWallet(moneyType, count, "${mUserName.getLimitLen(6)} ： $content")
                .subscribe({
                    // The statistics key is the enum number minus one. The second argument is "1"
                    // on success and the error message on failure.
                    CoreManager.getStatisticCore().report((moneyType.number - 1).toString(), "1", CoreManager.getGameVoiceCore().currentTopSid.toString(), CoreManager.getGameVoiceCore().currentSubChannelSid.toString())
                    mListener?.onSendSuccess()
                    clearEditText(moneyType)
                    // The wallet returned by the payment refreshes that button's tip and hint.
                    initShoutBtnView(it)
                }, {
                    CoreManager.getStatisticCore().report((moneyType.number - 1).toString(), it.message ?: "喊话失败", CoreManager.getGameVoiceCore().currentTopSid.toString(), CoreManager.getGameVoiceCore().currentSubChannelSid.toString())
                    mListener?.onSendFailed(it.message ?: "")

                    val defaultMsg = "喊话失败"
                    // Falls back to the default text when the error message is null or empty.
                    val errMsg = if (!TextUtils.isEmpty(it.message)) it.message else defaultMsg
                    Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show()
                    if (it is NetThrowable) {
                        MLog.i(TAG, "Consume Error, NetThrowable: $it")
                        // The charge dialog needs both an RxFragmentActivity context and a
                        // positive amount. The amount follows the selection at error time, not the
                        // type that was sent, and PK gives 0, so a PK failure never opens it.
                        if (1101 == it.code) {
                            // 弹充值弹窗
                            val activity = AppHelperUtils.findActivity(context)
                            if (activity != null && activity is RxFragmentActivity) {
                                getConsumeAmount().let { amount ->
                                    if (amount > 0) {
                                        val dialog = ChargeDialog.newInstance(amount)
                                        dialog.show(activity.supportFragmentManager, "ChargeDialog")
                                        MLog.i(TAG, "ChargeDialog show amount: $amount")
                                    }
                                }
                            }
                        }
                    }
                    MLog.i(TAG, "Consume Error, msg: ${it.message}")
                })
    }

    /**
     * 获取消费金额
     */
    private fun getConsumeAmount(): Int {
        // All-server gives 5000, channel 100, PK 0, and no selection 0.
        var amount = 0
        mSelectedShoutBtn?.let {
            if (it == allChannelShoutBtn) {
                amount = 5000
            } else if (it == pkShoutBtn) {
                amount = 0
            } else if (it == channelShoutBtn) {
                amount = 100
            }
        }
        return amount
    }


    // Finds the inputBox inside the button that matches the money type. Any other type clears
    // nothing.
    private fun clearEditText(type: YypMoney.MoneyType) {
        when (type) {
            YypMoney.MoneyType.SID_PICK -> {
                findViewById<ChannelShoutBtn>(R.id.channelShoutBtn)!!.findViewById<EditText>(R.id.inputBox)!!.setText("")
            }
            YypMoney.MoneyType.FULL_OF_SERVER_PICK -> {
                findViewById<ChannelShoutBtn>(R.id.allChannelShoutBtn)!!.findViewById<EditText>(R.id.inputBox)!!.setText("")
            }
            YypMoney.MoneyType.PK_PICK->{
                findViewById<ChannelShoutBtn>(R.id.pkShoutBtn)!!.findViewById<EditText>(R.id.inputBox)!!.setText("")
            }
            else -> {

            }
        }
    }

    /**
     * 计算tip字符
     * @param value 数量
     */
    private fun getTipStr(value: Long): String {
        // A value of 0 gives "", so the tip reads "频道". A value of 3 gives "(3)", so the tip reads
        // "频道(3)".
        return if (value == 0L) "" else "($value)"
    }

    /**
     * 设置喊话按钮UI
     * @param item 服务端返回的按钮数据：id字段
     * @see YypMoney.Wallet
     */
    private fun initShoutBtnView(item: YypMoney.Wallet?) {
        // moneyId 2 updates channel, 3 updates PK and 4 updates all-server. Other ids are ignored.
        // The hint shows the price and the tip shows the remaining value.
        if (item == null) return

        when (item.moneyId) {
            2 -> {
                findViewById<ChannelShoutBtn>(R.id.channelShoutBtn)!!.setTip("频道" + getTipStr(item.`val`))
                findViewById<ChannelShoutBtn>(R.id.channelShoutBtn)!!.setHint("${item.price}钻触发频道喊话")
            }
            3 -> {
                findViewById<ChannelShoutBtn>(R.id.pkShoutBtn)!!.setTip("PK" + getTipStr(item.`val`))
                findViewById<ChannelShoutBtn>(R.id.pkShoutBtn)!!.setHint("${item.price}钻触发PK频道喊话")
            }
            4 -> {
                findViewById<ChannelShoutBtn>(R.id.allChannelShoutBtn)!!.setTip("全服" + getTipStr(item.`val`))
                findViewById<ChannelShoutBtn>(R.id.allChannelShoutBtn)!!.setHint("${item.price}钻触发全服喊话")
            }
        }
    }

    // Asks for all three shout types at once, and each returned wallet updates its own button. A
    // failure is only logged, so the buttons keep their layout defaults.
    private fun queryWallets() {
        if (!(queryWallets?.isDisposed ?: true)) {
            queryWallets?.dispose()
        }
        queryWallets = CoreManager.getCore(IPropCore::class.java)
                .queryWallets(listOf(YypMoney.MoneyType.SID_PICK, YypMoney.MoneyType.PK_PICK, YypMoney.MoneyType.FULL_OF_SERVER_PICK))
                .subscribe({
                    //查询喊话购买记录
                    it.forEach {
                        initShoutBtnView(it)
                    }
                }, {
                    MLog.i(TAG, "Query Error, msg: ${it.message}")
                })
    }

    // Secondary constructor bodies run after property initializers, so the value set in initView
    // is not overwritten by this null.
    internal var mSelectedShoutBtn: ChannelShoutBtn? = null

    // Implemented by the host to react to the outcome of consumeWallets.
    interface ShoutClickedListener {

        fun onSendFailed(errMsg: String)

        fun onSendSuccess()

    }

    // Each attach queries again and opens a new PK status subscription.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        queryWallets()
        listenPkStatus()
    }

    // Disposing here stops late callbacks from touching detached child views.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!(queryWallets?.isDisposed ?: true)) {
            queryWallets?.dispose()
        }
        if (!(consumeWallets?.isDisposed ?: true)) {
            consumeWallets?.dispose()
        }
        if (!(openPkListener?.isDisposed ?: true)) {
            openPkListener?.dispose()
        }
    }

    // Does nothing when there is no selection.
    fun requestEditFocus() {
        mSelectedShoutBtn?.requestEditTextFocus()
    }
}
