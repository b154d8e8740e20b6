/*
 * Shows a bottom-sheet dialog where the user picks a game from a paged grid, then picks its zone
 * and level tags. It can then either broadcast a team-up request or start a quick match. Picking a
 * game loads its details, fills the zone and level lists, and restores the tags last stored for
 * that game name. Both action buttons validate the choice and then call saveTeamRequire. That call
 * stores the request in VoiceChannelFragment.sMatchTeamRequire and in CommonPref (slogan, last
 * game, tag choice), pushes an RxUtils event and dismisses. The last used game is read back from
 * CommonPref when the view is created, so it starts out preselected.
 */
package com.yy.mobile.ui.widget.square.matchteam

import android.annotation.SuppressLint
import android.app.Dialog
import android.database.DataSetObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment
import com.yy.mobile.ui.login.OneTouchLoginHelper
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog
import com.yy.mobile.ui.widget.indicator.circleindicator.CircleIndicator
import com.yy.mobile.ui.widget.square.BaseTeamDialogFragment
import com.yy.mobile.ui.widget.square.GameLevelAdapter
import com.yy.mobile.ui.widget.square.GameZoneAdapter
import com.yy.mobile.util.FP
import com.yy.mobile.util.ImeUtil
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.util.view.ViewUtil
import com.garvato.business.piazza.bean.GameLevel
import com.garvato.business.piazza.bean.GamePartition
import com.garvato.business.piazza.bean.TeamGameInfo
import com.garvato.business.piazzacore.TeamGameService
import com.garvato.business.security.SecurityCore
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * onCreateView must run before onViewCreated, because initArgs fills selectedGameId there and
 * initViews hands that id to the pager adapter as its initial selection.
 */
class MatchTeamDialogFragment : RxAppCompatDialogFragment() {

    private var mDialog: BottomSheetDialog? = null
    private var mLevelAdapter: GameLevelAdapter? = null
    private var mZoneAdapter: GameZoneAdapter? = null
    private var mGamePagerAdapter: MatchGamePagerAdapter? = null
    /**
     * A value of -1 means the row height is not measured yet. The data observer measures it once
     * and then reuses it for every later data change.
     */
    private var oneRowHeight = -1

    private var mDialogManager: DialogManager? = null
    private var mProgressDialog: TimeOutProgressDialog? = null

    /**
     * Empty means no game is chosen, and both action buttons refuse to proceed while it is empty.
     * It is set from the last saved game, then from each pager selection.
     */
    private var selectedGameId = ""
    private var from = FROM_MAIN
    private var selectedGameInfo: TeamGameInfo? = null

    private val layoutId: Int get() = R.layout.layout_match_team
    /**
     * This CommonPref key holds the JSON of the last used game, written by saveUsedGame and read
     * by loadLastGame.
     */
    private val lastGameTag: String get() = "teamTag"

    companion object {

        private const val TAG = "MatchTeamDialogFragment"

        const val FROM = "from"

        const val FROM_MAIN = "1"

        @JvmStatic
        fun newInstance(from: String): MatchTeamDialogFragment {
            val dialog = MatchTeamDialogFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * A missing argument falls back to FROM_MAIN. If no last game was saved or it failed to parse,
     * selectedGameId stays empty and selectedGameInfo becomes null.
     */
    private fun initArgs() {
        arguments?.let {
            from = it.getString(FROM) ?: FROM_MAIN
        }
        val lastGameInfo = loadLastGame()
        lastGameInfo?.let {
            selectedGameId = it.gameId ?: ""
        }
        selectedGameInfo = lastGameInfo
    }

    /**
     * The manager is created lazily on first call and the same instance is reused afterwards.
     */
    fun getDialogManager(): DialogManager {
        if (mDialogManager == null) {
            mDialogManager = DialogManager(context)
        }
        return mDialogManager!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // initState is hooked into the dialog's onStart, so the sheet is expanded each time the
        // dialog starts, not only on first creation.
        mDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onStart() {
                super.onStart()
                initState()
            }
        }
        return mDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = true
        val view = inflater.inflate(layoutId, container, false)
        initArgs()
        // The registration is paired with unregisterClient in onDestroyView, so the fragment is
        // only registered while its view exists.
        CoreManager.registerAnnotatedClient(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CoreManager.unregisterClient(this)
    }


    override fun onDetach() {
        super.onDetach()
        ImeUtil.hideIME(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * This uses dismissAllowingStateLoss, so closing after the host state is saved does not throw.
     * Any progress dialog is hidden first.
     */
    override fun dismiss() {
        dismissLoading()
        dismissAllowingStateLoss()
    }

    /**
     * Any earlier commit of this same instance is removed before showing it under TAG. Exceptions
     * from either step are logged instead of propagated.
     */
    fun show(manager: FragmentManager) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, TAG)
        } catch (e: Exception) {
            MLog.error(TAG, "show start team", e)
        }
    }


    /**
     * An empty list clears the adapter and hides both the zone title and the list. A non-empty
     * list replaces the data and makes both visible. showGameLevel below follows the same rule for
     * levels.
     */
    private fun showGameZone(list: List<GamePartition>) {
        if (FP.empty(list)) {
            mZoneAdapter?.replaceData(ArrayList())

            requireView().findViewById<TextView>(R.id.game_zone_tv)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_game_zone)?.visibility = View.GONE
        } else {
            mZoneAdapter?.replaceData(list)

            requireView().findViewById<TextView>(R.id.game_zone_tv)?.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_game_zone)?.visibility = View.VISIBLE
        }
    }


    private fun onSelectZoneChanged(gamePartition: GamePartition) {

    }

    private fun showGameLevel(levels: List<GameLevel>) {
        if (FP.empty(levels)) {
            mLevelAdapter?.replaceData(ArrayList())

            requireView().findViewById<TextView>(R.id.game_level_tv)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_game_level)?.visibility = View.GONE
        } else {
            mLevelAdapter?.replaceData(levels)

            requireView().findViewById<TextView>(R.id.game_level_tv)?.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_game_level)?.visibility = View.VISIBLE
        }
    }

    private fun onSelectLevelsChanged() {

    }

    /**
     * This finds the sheet's container view and forces it expanded with a fixed peek height.
     * Without it, the sheet would open at its default partial height.
     */
    private fun initState() {
        mDialog?.window?.apply {
            findViewById<View>(com.ixnofen.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it)?.apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.peekHeight = 1000
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun reqTeamGameList() {
        // On success, the game list goes to the pager adapter, and the pager jumps without
        // animation to the adapter's current selected page. On failure, a retry dialog is offered.
        // bindToLifecycle drops results that arrive after the matching lifecycle end.
        CoreManager.getCore(TeamGameService::class.java)
            .getGameList()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gameList ->
                mGamePagerAdapter?.let {
                    it.updateDataSource(gameList)
                    requireView().findViewById<ViewPager>(R.id.vp_start_game)!!
                        .setCurrentItem(it.mCurrentSelectedPage, false)
                }
            }, {
                showLoadFail()
                MLog.error(TAG, "reqTeamGameList", it)
            })
    }

    private fun checkTeamRequire(): Boolean {
        // Only the game name is checked here; the caller checks the id separately. A null
        // selectedGameInfo also counts as empty, so the toast is shown.
        if (selectedGameInfo?.gameName.isNullOrEmpty()) {
            SingleToastUtil.showToast("请选择游戏")
            return false
        }
        return true
    }

    private fun initLastGameInfo() {

    }

    private fun initViews() {
        // Start-team flow: report the click, require a completed bind-phone check, require a bound
        // phone, require a game, then save and broadcast the slogan.
        requireView().findViewById<TextView>(R.id.btn_start_team)!!.setOnClickListener {
            MLog.info(TAG, "click 去房间发广播 selectedGameId=${selectedGameId} from=${from}")
            CoreManager.getCore(StatisticReport::class.java).reportTeamClick("2", from)
            CoreManager.getCore(StatisticReport::class.java).reportTeamEvent(3, 0, 0, 0)

            // If the bind-phone status has not been checked yet, this asks for it and aborts. The
            // user has to tap again once the status is known.
            if (CoreManager.getCore(SecurityCore::class.java).isBindPhoneChecked().not()) {
                CoreManager.getCore(SecurityCore::class.java).requestBindPhoneStatus()
                toast("手机校验配置失败")
                return@setOnClickListener
            }
            if (this.checkNeedBindPhone("绑定手机号后才可以发送组队广播哟～")) return@setOnClickListener
            if (selectedGameId.isEmpty()) {
                SingleToastUtil.showToast("请选择游戏")
                return@setOnClickListener
            }

            if (checkTeamRequire()) {
                saveTeamRequire()
                // The bind-phone check runs again after saving, so the selection is already stored
                // if the user is sent off to bind a phone.
                if (this.checkNeedBindPhone("绑定手机号后才可以发送组队广播哟～")) return@setOnClickListener
                // This reads the slogan that saveTeamRequire just wrote under "slogan" plus the
                // game name. For example, zone "Z" and level "L" give "ZL" followed by the fixed
                // suffix. With no game name, the key is just "slogan".
                val slogan =
                    CommonPref.instance().getString("slogan" + (selectedGameInfo?.gameName ?: ""))
                RxUtils.instance().push(
                    "k_team_up_action",
                    slogan
                )
                dismiss()
            }
        }

        // Quick match skips the bind-phone checks. It saves the same requirement and pushes the
        // match event with the value 1.
        requireView().findViewById<TextView>(R.id.btn_match_team)!!.setOnClickListener {
            MLog.info(TAG, "click 快速匹配 selectedGameId=${selectedGameId}")
            CoreManager.getCore(StatisticReport::class.java).reportTeamClick("1", from)
            if (selectedGameId.isEmpty()) {
                SingleToastUtil.showToast("请选择游戏")
                return@setOnClickListener
            }

            if (checkTeamRequire()) {
                saveTeamRequire()
                RxUtils.instance().push("k_match_team_action", 1)
                dismiss()
            }
        }

        requireView().findViewById<ImageButton>(R.id.btn_cancel)!!.setOnClickListener { dismiss() }

        // Each pager selection replaces both the selected id and the info, updates the title and
        // starts a details request. The game's zones and levels then load asynchronously.
        mGamePagerAdapter = MatchGamePagerAdapter(requireContext(), selectedGameId) { game ->
            selectedGameId = game.gameId
            selectedGameInfo = game

            requireView().findViewById<TextView>(R.id.game_name_tv)!!.text = "选择游戏·${game.gameName}"
            requestGameDetailsById(game.gameId, game.gameName, game.gameLogo)
        }

        // This observer hides the pager when there are no games. Otherwise it sizes the pager to
        // one or two rows of four items.
        mGamePagerAdapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                val itemCount = mGamePagerAdapter?.gameCount ?: 0
                if (itemCount == 0) {
                    requireView().findViewById<ViewPager>(R.id.vp_start_game)!!.visibility = View.GONE
                    requireView().findViewById<CircleIndicator>(R.id.game_page_indicator)!!.visibility = View.GONE
                } else {
                    // With 8 or fewer games everything fits on one page of two rows, so the page
                    // indicator is shown only above 8.
                    if (itemCount > 8) {
                        requireView().findViewById<CircleIndicator>(R.id.game_page_indicator)!!.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CircleIndicator>(R.id.game_page_indicator)!!.visibility = View.GONE
                    }

                    //1行4个，最多2行
                    val startTeamGamePagerView = requireView().findViewById<ViewPager>(R.id.vp_start_game)!!
                    startTeamGamePagerView.visibility = View.VISIBLE
                    val layoutParams = startTeamGamePagerView.layoutParams
                    if (oneRowHeight < 0) {
                        val inflate =
                            LayoutInflater.from(startTeamGamePagerView.context)
                                .inflate(R.layout.list_item_game_team, null)
                        // Row height is the measured height of an unattached item view plus 15dp
                        // of spacing.
                        oneRowHeight = ViewUtil.getMeasureWH(inflate)[1]+ 15f.dp2px()
                    }
                    // More than 4 games need two rows. For example, a 125px row with 6 games gives
                    // a 250px pager, and 3 games give 125px.
                    layoutParams.height =
                        if (itemCount > 4) oneRowHeight * 2 else oneRowHeight
                    startTeamGamePagerView.layoutParams = layoutParams
                }
            }
        })
        // The adapter is set before the indicator binds to the pager, and the indicator's own
        // observer is added after the sizing one. Both observers run on every
        // notifyDataSetChanged.
        requireView().findViewById<ViewPager>(R.id.vp_start_game)!!.adapter = mGamePagerAdapter
        requireView().findViewById<CircleIndicator>(R.id.game_page_indicator)!!.setViewPager(requireView().findViewById(R.id.vp_start_game)!!)
        mGamePagerAdapter?.registerDataSetObserver(
            requireView().findViewById<CircleIndicator>(R.id.game_page_indicator)!!.dataSetObserver
        )

        // 区服标签
        mZoneAdapter = GameZoneAdapter(
            R.layout.list_item_match_team_tag_sp,
            true,
            GameZoneAdapter.OnClickItemListener { partition ->
                onSelectZoneChanged(partition)
            })
        val zoneRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_game_zone)!!
        zoneRecyclerView.adapter = mZoneAdapter
        val zoneLayoutManager =
            FlexboxLayoutManager(zoneRecyclerView.context, FlexDirection.ROW, FlexWrap.WRAP)
        zoneLayoutManager.alignItems = 4
        zoneRecyclerView.layoutManager = zoneLayoutManager
        zoneRecyclerView.isNestedScrollingEnabled = false

        // 段位标签
        mLevelAdapter = GameLevelAdapter(
            R.layout.list_item_match_team_tag_sp,
            true,
            GameLevelAdapter.OnClickItemListener {
                onSelectLevelsChanged()
            })
        val levelRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_game_level)!!
        levelRecyclerView.adapter = mLevelAdapter
        (levelRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        val levelLayoutManager =
            FlexboxLayoutManager(levelRecyclerView.context, FlexDirection.ROW, FlexWrap.WRAP)
        levelLayoutManager.alignItems = 4
        levelRecyclerView.layoutManager = levelLayoutManager
        levelRecyclerView.isNestedScrollingEnabled = false

        // The game list is requested only after the adapter and observers exist, so its first data
        // change sizes the pager.
        reqTeamGameList()
        initLastGameInfo()
    }

    private fun showLoadFail() {
        activity?.let {
            // The retry dialog needs the BaseActivity dialog manager and a live activity.
            // Otherwise the failure is only logged.
            if (it.isFinishing || it !is BaseActivity) {
                return
            }

            it.dialogManager.showHighLightOkWithTitle("提示",
                "获取标签失败，请稍后重试",
                "重试",
                "取消",
                false,
                object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {
                        MLog.debug(TAG, "cancel reload")
                    }

                    override fun onOk() {
                        // Retrying repeats the whole game list request and does not reuse earlier
                        // data.
                        reqTeamGameList()
                    }
                })
        }
    }

    /**
     * The lists are filled first, then the stored selection is applied. Selecting before
     * replaceData would apply it to the old data.
     */
    private fun onGetGameDetails(info: TeamGameInfo) {
        showGameZone(info.zones)
        showGameLevel(info.levels)
        loadGameDetails(info)
    }

    private fun loadGameDetails(info: TeamGameInfo) {
        // Stored choices are looked up by game name, not by id. A game with no stored entry gets
        // an empty level list and GamePartition.EMPTY.
        GamePersist(info.gameName).let { persist ->
            mZoneAdapter?.updateSelected(persist.getPartition())
            val levels = persist.getLevels()
            // At most one level is restored. For example, stored levels [A, B] select only [A],
            // while [A], an empty list or null are passed on unchanged.
            if (levels != null && levels.size > 1) {
                mLevelAdapter?.selectedLevels(mutableListOf(levels[0]))
            } else {
                mLevelAdapter?.selectedLevels(levels)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestGameDetailsById(gameId: String, gameName: String, logo: String) {
        MLog.info(TAG, "requestGameDetailsById id=$gameId,name=$gameName,logo=$logo ")
        // Bound to the view like reqTeamGameList, so an answer after the dialog closed is dropped.
        CoreManager.getCore(TeamGameService::class.java)
            .queryTeamGame(gameId, gameName, logo)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "requestGameDetailsById")
                onGetGameDetails(it)
            }, {
                SingleToastUtil.showToast("获取失败，请稍后重试")
                MLog.error(TAG, "requestGameDetailsById", it)
            })
    }

    /**
     * This returns false when the fragment has no activity. Otherwise a true result means the user
     * still needs to bind a phone and the caller should stop.
     */
    fun checkNeedBindPhone(reason: String): Boolean {
        if (activity == null) return false
        if (OneTouchLoginHelper.checkIfNeedBindPhone(requireActivity(), reason, true, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_8)) {
            return true
        }
        return false
    }

    private fun dismissLoading() {
        mProgressDialog?.hideProcessProgress()
    }

    private fun saveGameDetails(game: TeamGameInfo) {
        // Only the first partition is persisted, which matches saveTeamRequire storing a
        // one-element partition list.
        val levels = game.gameLevels
        val partition = if (!FP.empty(game.gamePartitions)) game.gamePartitions[0] else null
        MLog.info(TAG, "Save team up game info success")
        // Nothing is written when the game has neither levels nor a partition, so earlier stored
        // choices for that name are kept.
        if (levels != null || partition != null) {
            BaseTeamDialogFragment.GamePersist(game.gameName, levels, partition).save()
        }
    }

    class GamePersist {
        private val key: String
        private val levels: List<GameLevel>?
        private val partition: GamePartition?

        constructor(key: String) {
            this.key = key
            // The JSON is stored under the game name itself. A parsed entry with an empty level
            // list becomes null, and an unparsable entry sets both fields to null.
            val json = CommonPref.instance().get(key)
            if (!TextUtils.isEmpty(json)) {
                val persist = JsonParser.parseJsonObject(json, GamePersist::class.java)
                if (persist != null) {
                    this.levels = if (FP.empty(persist.levels)) null else persist.levels
                    this.partition = persist.partition
                } else {
                    this.levels = null
                    this.partition = null
                }
            } else {
                // An absent entry yields an empty list and GamePartition.EMPTY rather than null,
                // unlike the parse-failure branch.
                levels = ArrayList()
                partition = GamePartition.EMPTY
            }
        }

        constructor(key: String, levels: List<GameLevel>?, partition: GamePartition?) {
            this.levels = levels
            this.partition = partition
            this.key = key
        }

        fun save() {
            // The whole object, including the key, is serialized and stored under that same key.
            CommonPref.instance().put(key, JsonParser.toJson(this))
        }

        fun getKey(): String = this.key

        fun getLevels(): List<GameLevel>? = this.levels

        fun getPartition(): GamePartition? = this.partition

    }

    /**
     * A missing or empty preference returns null. A parse exception is logged with the raw JSON,
     * and null is returned.
     */
    private fun loadLastGame(): TeamGameInfo? {
        val json = CommonPref.instance().get(lastGameTag)
        if (!TextUtils.isEmpty(json)) {
            return try {
                JsonParser.parseJsonObject(json, TeamGameInfo::class.java)
            } catch (e: Exception) {
                MLog.error(TAG, "load last game %s", json)
                null
            }
        }
        return null
    }

    private fun saveSlogan(gameName: String, slogan: String) {
        CommonPref.instance().put("slogan" + gameName, slogan)
    }

    private fun saveUsedGame(game: TeamGameInfo) {
        // Only name, id and logo are stored, so zone and level choices are not part of the
        // remembered last game.
        CommonPref.instance().put(lastGameTag,
            JsonParser.toJson(TeamGameInfo(game.gameName, game.gameId, game.gameLogo)))
    }

    private fun saveGameSelected(gameInfo: TeamGameInfo) {
        // These values come from sMatchTeamRequire, so saveTeamRequire must assign it before
        // calling this method.
        val zone: String = VoiceChannelFragment.sMatchTeamRequire.getGameZone()
        val level: String = VoiceChannelFragment.sMatchTeamRequire.getGameLevelName()
        val zoneIsEmpty = FP.empty(zone)
        val levelIsEmpty = FP.empty(level)

        // With no zone and no level the slogan is the game name plus the suffix. Otherwise it is
        // the zone and/or level joined directly, with the suffix, without the game name.
        val slogan: String =
            if (zoneIsEmpty && levelIsEmpty) {
                gameInfo.gameName + "求组队"
            } else {
                val stringBuilder = StringBuilder()
                if (!zoneIsEmpty) {
                    stringBuilder.append(zone)
                }
                if (!levelIsEmpty) {
                    stringBuilder.append(level)
                }
                stringBuilder.append("求组队").toString()
            }

        saveSlogan(gameInfo.gameName, slogan)
        saveUsedGame(gameInfo)
        saveGameDetails(gameInfo)
    }

    public fun saveTeamRequire() {
        // Nothing happens when no game is selected. The selected zone and levels are copied into
        // the info so that saveGameDetails can persist them.
        selectedGameInfo?.let { info ->
            mZoneAdapter?.selectedZone?.let {
                info.gamePartitions = ArrayList<GamePartition>().apply { add(it) }
            }
            mLevelAdapter?.selectedLevels?.let {
                info.gameLevels = ArrayList<GameLevel>().apply { addAll(it) }
            }
            // The shared requirement is replaced before saveGameSelected reads its zone and level
            // names to build the slogan.
            VoiceChannelFragment.sMatchTeamRequire = MatchTeamRequire(info, mZoneAdapter?.selectedZone?.partitionName, mLevelAdapter?.singleSelectedLevelId, mLevelAdapter?.singleSelectedLevelName)
            saveGameSelected(info)
        }
    }
}
