/*
 * Chooses which seat fragment fills a container, based on the TemplateCore play type, and passes
 * seat, mic, theme, emoji and query calls to whichever fragment it holds. initData subscribes to
 * channel config updates, loads the template once right away, and subscribes to the amuse-start
 * event for reporting. Each config update runs loadTemplate again, which swaps the fragment only
 * when the play type needs a different fragment class. onDestroy clears both subscriptions and
 * drops the context, fragment manager and callback.
 */
package com.yy.mobile.ui.gamevoice.template

import android.content.Context

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.ui.gamevoice.ChannelSeatFragment
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment
import com.yy.mobile.ui.gamevoice.template.amuse.TemplateCallback
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.widget.emoji.EmojiPlayView
import com.yy.mobile.ui.widget.emoji.IEmojiViewQuery
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.channel.info.ChannelRecTheme
import com.garvato.business.strategy.model.ChannelConfig
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

/**
 * context must be non-null when the object is built, because init uses it with !!. If
 * fragmentManager is null, no fragment is ever attached.
 */
class TemplateLoader(
    var context: Context?,
    private var fragmentManager: FragmentManager?,
    @IdRes val containerLayoutId: Int
) : LifecycleObserver, GamePlayListener, OperationListener, RefreshListener, ThemeListener, IEmojiViewQuery,
    Template {

    companion object {
        const val TAG = "TemplateLoader"
        const val KEY_START_AMUSE = "KEY_START_AMUSE"
    }

    /**
     * Holds both subscriptions from initData, so that onDestroy can dispose them together.
     */
    private val mDisposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private var templateCallback: TemplateCallback? = null

    /**
     * The chosen fragment. It stays null until the first loadTemplate, so before then every
     * forwarded call does nothing and reloadData falls back to initData.
     */
    private var templateFragment: TemplateWrap? = null


    init {
        // Hands this object to LifecycleUtils as an observer of the context; throws
        // NullPointerException if context is null.
        LifecycleUtils.addObserver(context!!, this)
    }

    fun setTemplateCallback(callback: TemplateCallback) {
        templateCallback = callback
    }

    /**
     * 加载模板数据
     * */
    fun initData() {
        observableConfigChangeBc()
        loadTemplate()
        reportAmuseUse()
    }

    /**
     * 解析配置
     * */
    private fun checkTemplateConfigReady(): Boolean {
        // Always returns true, so loadTemplate never takes its early return.
        return true
    }

    /**
     * 转制
     * @return true 是转制，false不是转制
     * */
    private fun checkTemplateChange(): Boolean {
        // Play type 1 selects ChannelAmuseSeatFragment; any other type selects
        // ChannelSeatFragment. For example, if ChannelSeatFragment is held and an update makes
        // isPlayType(1) true, a new amuse fragment is created and the method returns true; a
        // second update with the same type returns false.
        return if (CoreManager.getCore(TemplateCore::class.java).isPlayType(1)) {
            if (templateFragment is ChannelAmuseSeatFragment) {
                //游戏的皮肤不需要重复设置
                return false
            }
            // The field is set before any transaction, so it already points at the new fragment
            // even if loadTemplateReally then returns early.
            templateFragment = ChannelAmuseSeatFragment.newInstance("")
            true
        } else {
            if (templateFragment is ChannelSeatFragment) {
                //默认皮肤
                return false
            }
            templateFragment = ChannelSeatFragment.newInstance()
            true
        }
    }

    /**
     * 加载模板数据
     * */
    private fun loadTemplate() {

        if (!checkTemplateConfigReady()) {
            //模板配置没有准备好，等通知
            return
        }

        // Only a change of class starts a transaction, so config updates with an unchanged play
        // type leave the attached fragment alone.
        if (checkTemplateChange()) {
            //切换了皮肤就刷新
            loadTemplateReally()
        }
    }

    private fun loadTemplateReally() {
        // If there is no fragment manager, either from the start or after onDestroy, nothing is
        // attached.
        val transaction = fragmentManager?.beginTransaction() ?: return

        //设置回调
        val tf = templateFragment ?: return
        // templateCallback is null if setTemplateCallback was not called before this point, or
        // after onDestroy.
        tf.setCallback(templateCallback)
        //添加到布局中
        transaction.replace(containerLayoutId, tf)

        // Does not throw if the host state is already saved; in that case the change can be lost
        // when state is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun observableConfigChangeBc() {
        // Updates move to the main thread before loadTemplate runs, because it may start fragment
        // transactions. An error is logged and ends the stream, so later config changes no longer
        // swap the template.
        val disposable = CoreManager.getCore(ChannelConfigApi::class.java)
            .channelConfigUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<ChannelConfig> {
                    loadTemplate()
                    MLog.info(TAG, "observableChangeBc receive $it")
                }, Consumer<Throwable> {
                    MLog.info(TAG, "observableChangeBc err $it")
                }
            )
        mDisposables.add(disposable)
    }

    /**
     * Runs on the ON_DESTROY event. clear disposes both subscriptions, and the CompositeDisposable
     * can still be used afterward.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        LifecycleUtils.removeObserver(context, this)
        context = null
        fragmentManager = null
        templateCallback = null
        mDisposables.clear()
    }

    /**
     * 上报游戏使用的数据
     * */
    private fun reportAmuseUse() {
        // Checks the play type each time a KEY_START_AMUSE event arrives, and reports only for
        // type 1, passing the current top and sub channel ids as strings.
        val disposable = RxUtils.instance().addObserverStick<Any>(KEY_START_AMUSE).subscribe {
            if (CoreManager.getCore(TemplateCore::class.java).isPlayType(1)) {
                val gameVoiceSupport = CoreManager.getGameVoiceSupport()
                CoreManager.getStatisticCore()
                    .reportAmuseUse(
                        "1",
                        gameVoiceSupport.getCurrentTopSid().toString(),
                        gameVoiceSupport.getCurrentSubChannelSid().toString()
                    )
            }
        }
        mDisposables.add(disposable)

    }

    /**
     * Each OperationListener method passes the call to the held fragment and does nothing when no
     * fragment is held.
     */
    override fun onClickViewChannelUserOnline() {
        templateFragment?.onClickViewChannelUserOnline()
    }

    override fun onClickViewSubChannels() {
        templateFragment?.onClickViewSubChannels()

    }

    override fun toggleMicState() {
        templateFragment?.toggleMicState()
    }

    override fun showMoreMicSeat() {
        templateFragment?.showMoreMicSeat()
    }

    override fun hideMoreMicSeat() {
        templateFragment?.hideMoreMicSeat()
    }

    override fun onClickEmptyMicSeat() {
        templateFragment?.onClickEmptyMicSeat()
    }

    override fun onClickSeatNotEmptyUser(information: ChannelUserInfo) {
        templateFragment?.onClickSeatNotEmptyUser(information)
    }

    override fun onLongClickSeatUser(channelUserInfo: ChannelUserInfo) {
        templateFragment?.onLongClickSeatUser(channelUserInfo)
    }

    override fun onClickOnMicUpAndDown() {
        templateFragment?.onClickOnMicUpAndDown()
    }

    override fun onClickBossSeat(information: ChannelUserInfo) {
        templateFragment?.onClickBossSeat(information)
    }

    override fun onClickMic(isSelfHasMicState: Boolean) {
        templateFragment?.onClickMic(isSelfHasMicState)
    }

    fun openChannelMic() {
        templateFragment?.openChannelMic()
    }

    fun closeChannelMic() {
        templateFragment?.closeChannelMic()
    }

    override fun reloadData() {
        // The elvis branch runs when templateFragment is null, so a loader with nothing loaded
        // runs the full initData instead of a refresh.
        templateFragment?.reloadData() ?: initData()
    }

    /**
     * 主题背景
     * */
    override fun setTheme(themeListener: ChannelRecTheme) {
        templateFragment?.setTheme(themeListener)
    }


    /**
     * 播放
     **/

    override fun getEmojiView(uid: Long): EmojiPlayView? = templateFragment?.getEmojiView(uid)

    /**
     * Every query returns null when no fragment is held, except isShowGameType, which returns
     * true.
     */
    override fun getOnlineEmojiViews(): List<EmojiPlayView>? = templateFragment?.getOnlineEmojiViews()


    /**
     * 广场 - 查询单个view
     * 过场礼物播放
     * */
    override fun getInteractView(uid: Long): SVGAImageView? = templateFragment?.getInteractView(uid)

    /**
     * 是否显示代表游戏名字
     * */
    override fun isShowGameType(gameType: TitleModel.GameType) =
        templateFragment?.isShowGameType(gameType) ?: true

    /**
     * 游戏麦序列表的钱
     * */
    override fun getUserSeatPoint(uid: Long) = templateFragment?.getUserSeatPoint(uid)

    /**
     * Forwarded like the other calls, and ignored before the first template load.
     */
    override fun updateHeartValue() {
        templateFragment?.updateHeartValue()
    }

}
