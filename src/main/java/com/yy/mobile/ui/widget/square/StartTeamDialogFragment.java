/*
 * A dialog fragment that lets the user pick a game, type a short team-up slogan and broadcast it.
 * Overrides of the base class hooks (initArgs, findViews, initViews, initLastGameInfo,
 * onGetGameDetails) fill the slogan box from the session map, the preferences or the game's quick
 * replies. Clicks pass through ClickEventHook before handleClick sends, cancels or picks a random
 * reply. Sending goes through TeamGameService. The result arrives through IBroadCastClient
 * listeners, registered in onCreateView, which either close the dialog or hide the loading view.
 * Slogans are saved per game in CommonPref under "slogan" plus the game name, and kept in memory
 * until dismiss.
 */
package com.yy.mobile.ui.widget.square;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lib_zxing.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.search.SearchManager;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.piazza.bean.GamePartition;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.piazzacore.BroadcastStatusHelper;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.SearchItem;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aspectj.lang.JoinPoint;

public class StartTeamDialogFragment extends BaseTeamDialogFragment implements View.OnClickListener {
    private static final String TAG = "StartTeamDialogFragment";
    /**
     * Static description of onClick's execution, built once in initJoinPoints; onClick uses it to
     * create the JoinPoint for each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private TeamGameInfo selectedGame;
    private SearchManager mSearchMgr;
    private EditText mReplyEt;
    private List<PiazzaInfo> recommendList;
    private DialogManager mDialogManager;

    public static final String KEY_LAST_SLOGAN = "slogan";
    /**
     * Text the user typed for each game name while the dialog is open, leaving out quick-reply
     * strings. loadSloganByOrder checks it first, and dismiss clears it.
     */
    private Map<String, String> memorySlogans = new HashMap<>();
    /**
     * Quick replies of the selected game, replaced as a whole by initReplies; this is where random
     * slogans come from.
     */
    private List<String> mReplies = new ArrayList<>();
    private boolean isSimpleRoom;
    private static final String KEY_IS_SIMPLE_ROOM = "simple_room";

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StartTeamDialogFragment.java", StartTeamDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.square.StartTeamDialogFragment",
                        "android.view.View", "v", "", "void"), 534);
    }

    /**
     * Stores the simple-room flag in the arguments Bundle, where initArgs reads it back.
     */
    public static StartTeamDialogFragment newInstance(boolean isSimpleRoom) {
        StartTeamDialogFragment instance = new StartTeamDialogFragment();
        Bundle argument = new Bundle();
        argument.putBoolean(KEY_IS_SIMPLE_ROOM, isSimpleRoom);
        instance.setArguments(argument);
        return instance;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance, or otherwise given arguments, before initArgs runs.
        isSimpleRoom = getArguments().getBoolean(KEY_IS_SIMPLE_ROOM);
    }

    @Override
    protected void initLastGameInfo() {
        super.initLastGameInfo();
        TeamGameInfo info = loadLastGame();
        // Skipped for a missing or empty game name, which would otherwise make the lookup key just
        // "slogan".
        if (info != null && !TextUtils.isEmpty(info.gameName)) {
            mReplyEt.setText(loadSlogan(info.gameName));
        }
    }

    @Override
    protected void onGetGameDetails(@NonNull TeamGameInfo teamGameDetails) {
        super.onGetGameDetails(teamGameDetails);
        // Replies are stored and selectedGame is set before autoInsertRandomRequire runs, because
        // that method returns early without a selected game name and its random path reads
        // mReplies.
        initReplies(teamGameDetails.quickReplys);
        selectedGame = teamGameDetails;
        autoInsertRandomRequire(false);
    }

    @Override
    protected Maybe<List<TeamGameInfo>> getGameList() {
        return CoreManager.getCore(TeamGameService.class).getGameList();
    }

    @Override
    protected void showGame(@NonNull String gameName) {
        super.showGame(gameName);
        // Starts a search for teams of this game; recommendList is emptied until onSearchFinish
        // replaces it.
        mSearchMgr.goSearch(gameName);
        recommendList = Collections.emptyList();
    }

    private boolean shouldRandom;
    /**
     * With byUser true (random button or label), a different quick reply is chosen; with false, a
     * saved slogan is restored through loadSloganByOrder. In both cases the field loses focus and
     * the keyboard is hidden. Nothing happens without a selected game name.
     */
    private void autoInsertRandomRequire(boolean byUser) {
        if (selectedGame != null && !TextUtils.isEmpty(selectedGame.gameName)) {
            if (byUser) {
                String initRequire = getRandomString();
                mReplyEt.setText(initRequire);
            } else {
                String initRequire;
                initRequire = loadSloganByOrder(selectedGame.gameName);
                mReplyEt.setText(initRequire);
            }
            mReplyEt.clearFocus();
            ImeUtil.hideIME(getActivity(), mReplyEt);
        }
    }

    /**
     * Picks a random quick reply other than the current text. For replies [A, B] with text A, A is
     * removed from the list and B is returned. Returns "" when mGameAdapter has no selection or no
     * other reply is left.
     */
    private String getRandomString() {
        String mReplyStr = mReplyEt.getText().toString();
        TeamGameInfo gameInfo = mGameAdapter.getSelected();
        String newReplyStr = "";
        if (gameInfo != null) {
            List<String> list = getSlogans(gameInfo.gameId);
            if (mReplyStr != null) {
                list.remove(mReplyStr);
            }
            if (!list.isEmpty()) {
                newReplyStr = list.get(new Random().nextInt(list.size()));
            }
        }
        return newReplyStr;
    }

    @NonNull
    private List<String> getSlogans(@NonNull String gameName) {
        return FP.getSnapshot(mReplies);
    }

    private void initReplies(@NonNull List<String> replies) {
        mReplies = replies;
    }

    /**
     * Tries the single legacy key first through upgradeSlogan, then falls back to the per-game key
     * "slogan" + gameName.
     */
    private String loadSlogan(@NonNull String gameName) {
        String lastGameSlogan = upgradeSlogan(gameName);

        if (TextUtils.isEmpty(lastGameSlogan)) {
            lastGameSlogan = CommonPref.instance().getString(KEY_LAST_SLOGAN + gameName);
        }

        return lastGameSlogan;
    }

    /**
     * Moves a value stored under the plain "slogan" key to the per-game key, deletes the plain key
     * and returns the value, so the move happens at most once. For example, with the plain key
     * holding "hi" and game "X", "hi" is written to "sloganX" and returned. Returns "" when the
     * plain key is absent.
     */
    private String upgradeSlogan(@NonNull String gameName) {
        if (CommonPref.instance().contain(KEY_LAST_SLOGAN)) {
            String lastGameSlogan = CommonPref.instance().getString(KEY_LAST_SLOGAN);
            if (!TextUtils.isEmpty(lastGameSlogan) && !TextUtils.isEmpty(gameName)) {
                saveSlogan(gameName, lastGameSlogan);
            }
            CommonPref.instance().remove(KEY_LAST_SLOGAN);
            return lastGameSlogan;
        } else {
            return "";
        }
    }
    /**
     * Lookup order is the text typed this session (memorySlogans), then the stored slogan, then a
     * random reply when shouldRandom is set. The result is never null.
     */
    private String loadSloganByOrder(@NonNull String gameName) {
        String targetSloagn = "";
        if (memorySlogans.containsKey(gameName)) {
            targetSloagn = memorySlogans.get(gameName);
            if (!TextUtils.isEmpty(targetSloagn)) {
                return targetSloagn;
            }
        }
        targetSloagn = loadSlogan(gameName);
        if (!TextUtils.isEmpty(targetSloagn)) {
            return targetSloagn;
        }
        if (shouldRandom) {
            targetSloagn = getRandomString();
        }

        return null == targetSloagn ? "" : targetSloagn;
    }


    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view is torn down. Unregistering matches the
        // registration in onCreateView, so listener methods stop being called on this fragment.
        ImeUtil.hideIME(getActivity());
        super.onDestroyView();
        CoreManager.unregisterClient(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment so its @CoreClientListener methods (broadcast result, search
        // finished) can be called.
        CoreManager.registerAnnotatedClient(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and released in dismiss.
        mSearchMgr = new SearchManager();
    }

    @Override
    protected int getLayoutId() {
        return com.almefen.zhuiyin.R.layout.layout_start_team;
    }

    @Override
    protected void findViews(View root) {
        super.findViews(root);
        mReplyEt = root.findViewById(com.almefen.zhuiyin.R.id.et_msg);
        // All four clickable views share this fragment as their listener, and handleClick routes
        // them by id.
        root.findViewById(com.almefen.zhuiyin.R.id.btn_send).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        root.findViewById(com.almefen.zhuiyin.R.id.iv_broadcast_require_random).setOnClickListener(this);
        root.findViewById(com.almefen.zhuiyin.R.id.tv_broadcast_require_random).setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Caps the slogan at 14 characters.
        mReplyEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
        mReplyEt.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only non-empty text that is not one of the quick replies is remembered, keyed by
                // the currently selected game; with no selected game nothing is stored.
                if (!TextUtils.isEmpty(s)) {
                    if (!mReplies.contains(s.toString())) {
                        String gameName = getCurrentGameName();
                        if (!TextUtils.isEmpty(gameName)) {
                            memorySlogans.put(gameName, s.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Ranks a team higher when it matches the chosen zone (worth 2) and the chosen levels (worth
     * 1), in descending score order. For example, if lhs matches only the level it scores 1, and
     * if rhs matches only the zone it scores 2; 2 - 1 = 1 > 0 puts rhs first. A null entry scores
     * 0.
     */
    Comparator<PiazzaInfo> mRecommendCompare = new Comparator<PiazzaInfo>() {

        @Override
        public int compare(PiazzaInfo lhs, PiazzaInfo rhs) {

            String zone = getPartitionName();
            String level = getLevels();
            int lhsNum = 0;
            int rhsNum = 0;
            if (lhs != null) {
                lhsNum += lhs.containsZone(zone) ? 2 : 0;
                lhsNum += lhs.containsLevel(level) ? 1 : 0;
            }

            if (rhs != null) {
                rhsNum += rhs.containsZone(zone) ? 2 : 0;
                rhsNum += rhs.containsLevel(level) ? 1 : 0;
            }
            return rhsNum - lhsNum;
        }
    };

    /**
     * Returns a new list holding the non-null entries that pass isFitTime against a single "now";
     * a null list gives an empty list.
     */
    private List<PiazzaInfo> filterTime(List<PiazzaInfo> list) {
        List<PiazzaInfo> ret = new ArrayList<>();
        if (list != null) {
            long now = System.currentTimeMillis();
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                PiazzaInfo piazzaInfo = list.get(i);
                if (isFitTime(piazzaInfo, now)) {
                    ret.add(piazzaInfo);
                }
            }
        }
        return ret;
    }

    private boolean isFitTime(PiazzaInfo piazzaInfo, long now) {
        // bcTime is compared with System.currentTimeMillis, so it is read as epoch milliseconds;
        // 900000 ms is 15 minutes.
        return piazzaInfo != null && now - piazzaInfo.bcTime < 900000L;
    }

    /**
     * Returns a new list of the non-null entries matching the zone, leaving the input unchanged;
     * null input gives an empty list.
     */
    private List<PiazzaInfo> filterZone(List<PiazzaInfo> list, String zone) {
        List<PiazzaInfo> ret = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                PiazzaInfo piazzaInfo = list.get(i);
                if (piazzaInfo != null && piazzaInfo.containsZone(zone)) {
                    ret.add(piazzaInfo);
                }
            }
        }
        return ret;
    }

    /**
     * Same as filterZone, but matches on levels.
     */
    private List<PiazzaInfo> filterLevel(List<PiazzaInfo> list, String level) {
        List<PiazzaInfo> ret = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                PiazzaInfo piazzaInfo = list.get(i);
                if (piazzaInfo != null && piazzaInfo.containsLevel(level)) {
                    ret.add(piazzaInfo);
                }
            }
        }
        return ret;
    }

    /**
     * Wraps at most size entries from the front of list in PizzaRecommendTeam and skips nulls, so
     * the result can be shorter than min(size, list.size()). list must not be null.
     */
    private List<IRecommendTeam> getTeams(List<PiazzaInfo> list, int size) {
        int len = Math.min(size, list.size());
        List<IRecommendTeam> ret = new ArrayList<>(len);
        for (int i = 0; i < len; ++i) {
            PiazzaInfo piazzaInfo = list.get(i);
            if (piazzaInfo != null) {
                ret.add(new PizzaRecommendTeam(piazzaInfo));
            }
        }
        return ret;
    }

    private void reportSendSquare(boolean simpleRoom) {
        // Reports the send together with whether the room is a simple room.
        CoreManager.getCore(StatisticReport.class).reportSquareSend(simpleRoom);

        List<YypNoble.UserMedal> medals = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore()
                .getUserId());
        if (medals != null) {
            for (YypNoble.UserMedal medal : medals) {
                if (medal != null && medal.getMedalName().equals("girlMedal")) {
                    break;
                }
            }
        }
    }

    /**
     * Returns true when the user still has to bind a phone; sendTeamInvite returns early in that
     * case.
     */
    public boolean checkNeedBindPhone(String hintMsg){
        return OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(getContext(), hintMsg, true, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_8);
    }

    /**
     * Each check shows a toast and returns on failure, in this order: phone binding, network,
     * broadcast permission (a non-zero code also closes the dialog), a selected game with a name,
     * and non-blank text. Only after all pass is the slogan saved for the game, the broadcast
     * sent, the send reported and the loading view shown.
     */
    private void sendTeamInvite() {
        if (checkNeedBindPhone("绑定手机号后才可以发送组队广播哟～")){
            return;
        }
        ImeUtil.hideIME(getActivity(), mReplyEt);

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            SingleToastUtil.showToast(getString(R.string.network_error));
            return;
        }

        int permissionCode = BroadcastStatusHelper.checkBroadcastPermission();
        if (permissionCode != 0) {
            SingleToastUtil.showToast(BroadcastStatusHelper.getBroadcastTip(permissionCode));
            dismiss();
            return;
        }

        TeamGameInfo gameInfo = mGameAdapter.getSelected();

        if (gameInfo == null) {
            SingleToastUtil.showToast("请选择游戏");
            return;
        }
        String gameName = gameInfo.gameName;

        if (TextUtils.isEmpty(gameName)) {
            SingleToastUtil.showToast("请选择游戏");
            return;
        }
        String noticeStr = mReplyEt.getText().toString();

        // trim() also rejects text made only of spaces, such as "   ".
        if (TextUtils.isEmpty(noticeStr) || noticeStr.trim().length() == 0) {
            SingleToastUtil.showToast(getContext().getString(com.almefen.zhuiyin.R.string.input_team_name));
            return;
        }

        // Saved before sending, so the slogan comes back next time even if the broadcast fails.
        saveSlogan(gameName, noticeStr);

        List<ChannelUserInfo> channelUserInfoList = CoreManager.getCore(IChannelUserManager.class)
                .getOnlineUsersPage(5);
        int onlineCount = 5;
        String act = String.valueOf(999999);
        CoreManager.getCore(TeamGameService.class).broadcastPiazza(noticeStr, gameName, String.valueOf(onlineCount),
                channelUserInfoList, act, gameInfo.bgImgUrlNew, gameInfo.gameId, getZoneName(), getLevels());
        CoreManager.getCore(StatisticReport.class).reportTeamUp("2", gameName, noticeStr,
                String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()),
                String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));

        reportSendSquare(isSimpleRoom);

        saveGameInfo();

        // Loading stays up until savePiazzaBCFailed calls dismissLoading or savePiazzaBCSuc
        // dismisses the dialog.
        showLoading();
    }

    private void saveSlogan(@NonNull String gameName, @NonNull String slogan) {
        CommonPref.instance().put(KEY_LAST_SLOGAN + gameName, slogan);
    }

    private void showTeams() {

    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void savePiazzaBCSuc(String piazzaid) {
        CoreManager.getCore(TeamGameService.class).setCurrentGame(mCurrentTeamGameDetails);
        RxUtils.instance().push("K_SEND_TEAM_UP_SUCCESS", true);
        MLog.info(TAG, "Send team up info success, save it, info is : %s ", JsonParser.toJson(mCurrentTeamGameDetails));
        dismiss();
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void savePiazzaBCFailed(String msg, String code) {
        // On failure, the dialog stays open with loading hidden, false is pushed on the same key
        // and msg is shown.
        dismissLoading();
        RxUtils.instance().push("K_SEND_TEAM_UP_SUCCESS", false);

        SingleToastUtil.showToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Builds this click's JoinPoint and passes ClickEventHook.clickFilterHook a closure
        // carrying the fragment, the view and the JoinPoint; handleClick runs only when that
        // closure's run is called.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new StartTeamDialogFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // Click body, run through ClickEventHook's filter.
    static final void handleClick(StartTeamDialogFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                fragment.dismiss();
                break;
            case com.almefen.zhuiyin.R.id.btn_send:
                fragment.sendTeamInvite();
                break;
            case com.almefen.zhuiyin.R.id.iv_broadcast_require_random:
            // The random icon and its label share one branch.
            case com.almefen.zhuiyin.R.id.tv_broadcast_require_random:
                fragment.autoInsertRandomRequire(true);
                break;
            default:
                break;
        }
    }

    @CoreClientListener(coreClientClass = LocalSearchClient.class)
    public void onSearchFinish(List<SearchItem> result) {
        MLog.info(TAG, "onSearchFinish size: %s", FP.size(result));
        if (FP.empty(result)) {
            recommendList = Collections.emptyList();
            showTeams();
            return;
        }

        List<PiazzaInfo> info = new ArrayList<>();

        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        for (int i = 0, size = result.size(); i < size; ++i) {
            SearchItem item = result.get(i);
            if (null != item && item instanceof PiazzaInfo) {
                PiazzaInfo piazzaInfo = (PiazzaInfo) item;
                if (topSid != StringUtils.safeParseLong(piazzaInfo.topSid)) {
                    info.add((PiazzaInfo) item);
                }
            }
        }
        recommendList = info;
        showTeams();
    }

    @Override
    protected boolean isAddGameForce() {
        return true;
    }

    @Override
    protected boolean showMoreGames() {
        return true;
    }

    /**
     * Returns "" when nothing is selected, so callers can test it with TextUtils.isEmpty.
     */
    private String getCurrentGameName() {
        TeamGameInfo selectedGame = mGameAdapter.getSelected();
        String gameName = "";
        if (selectedGame != null) {
            gameName = selectedGame.gameName;
        }
        return gameName;
    }

    /**
     * Returns "" with no zone, unlike getPartitionName; this value is sent with the broadcast.
     */
    private String getZoneName() {
        GamePartition zone = getZone();
        String zoneName = "";
        if (zone != null) {
            zoneName = zone.partitionName;
        }
        return zoneName;
    }

    /**
     * Returns null with no zone; mRecommendCompare passes this value to containsZone.
     */
    private String getPartitionName() {
        GamePartition zone = getZone();
        String zoneName = null;
        if (zone != null) {
            zoneName = zone.partitionName;
        }
        return zoneName;
    }

    @Override
    public void dismiss() {
        dismissLoading();
        memorySlogans.clear();
        if (mSearchMgr != null) {
            mSearchMgr.release();
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected void onSelectZoneChanged(GamePartition zone) {
        // A zone or level change calls showTeams again.
        showTeams();
    }

    @Override
    protected void onSelectLevelsChanged() {
        showTeams();;
    }

    public DialogManager getDialogManager() {
        // Created on the first call and reused after that.
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(getContext());
        }

        return mDialogManager;
    }

    @Override
    public void show(FragmentManager fm) {
        // Removes this fragment from fm before showing it again under TAG; an exception from
        // either step is logged, not rethrown.
        try {
            fm.beginTransaction().remove(this).commit();
            super.show(fm, TAG);
        } catch(Exception e) {
            MLog.error(TAG, "show start team", e);
        }
    }

}
