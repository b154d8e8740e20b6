/*
 * Bottom-sheet dialog base for picking a game, then a zone and levels for it, to build a team-up
 * tag. On view creation it sets up three lists, subscribes to the service's selected-game stream
 * and requests the games from the subclass's getGameList(). Tapping a game with an id fetches its
 * details; the result selects it, fills or hides the zone and level grids, and restores the
 * selection stored in CommonPref under the key from getGameNameKey. saveGameInfo writes the
 * selected game under getLastGameTag() and its zone and levels to mCurrentTeamGameDetails and a
 * GamePersist record. Subclasses hook in through the empty methods such as initArgs,
 * initLastGameInfo, onSelectZoneChanged, onSelectLevelsChanged and send.
 */
package com.yy.mobile.ui.widget.square;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FixGridLayoutManager;
import android.widget.FixLinearLayoutManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.channel.SelectBindGameActivity;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.piazza.bean.GameLevel;
import com.garvato.business.piazza.bean.GamePartition;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseTeamDialogFragment extends RxAppCompatDialogFragment {
    private static final String TAG = "BaseTeamDialogFragment";

    public static final String KEY_LAST_TEAM_TAG = "teamTag";
    /**
     * Starts as an empty TeamGameInfo so it can be read before any save; saveGameDetails replaces
     * it with the object the game adapter returns as selected.
     */
    protected TeamGameInfo mCurrentTeamGameDetails = new TeamGameInfo(); //更新标签，并返回标签数据

    protected GameAdapter mGameAdapter; // 游戏列表
    private RecyclerView mGameRv;
    private TextView mGameTv;

    private RecyclerView mZoneRv;// 大区列表
    private GameZoneAdapter mZoneAdapter;
    private View mZoneTv;
    private RecyclerView mLevelRv; //段位行
    private GameLevelAdapter mLevelAdapter;
    private View mLevelTv;

    private BottomSheetDialog mDialog;
    /**
     * Runs from the dialog's onStart, so each time the sheet starts it opens fully expanded; the
     * 1000 px peek height sets how much shows when collapsed. Nothing happens if the window or the
     * material design_bottom_sheet container is missing.
     */
    private void initState() {
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        View bottomSheet = mDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(1000);
            }
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onStart is overridden on the dialog itself so the sheet state is set after the dialog
        // starts, on every start.
        mDialog = new BottomSheetDialog(getContext(), getTheme()) {
            @Override
            protected void onStart() {
                super.onStart();
                initState();
            }
        };

        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initArgs runs first so subclasses can read arguments, and initViews needs
        // the views findViews looked up. The CoreManager registration here is undone in
        // onDestroyView.
        setCancelable(true);
        int layoutId = getLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        initArgs();
        findViews(view);
        initViews();
        CoreManager.registerAnnotatedClient(this);
        return view;
    }

    /**
     * An overriding layout must still hold the six ids findViews looks up, unless findViews is
     * overridden too, or initViews will work on null views.
     */
    protected int getLayoutId() {
        return com.almefen.zhuiyin.R.layout.layout_base_team_dialog;
    }

    protected void initArgs() {

    }

    protected void findViews(View view) {
        mGameRv = view.findViewById(com.almefen.zhuiyin.R.id.rv_game);
        mZoneRv = view.findViewById(com.almefen.zhuiyin.R.id.rv_zone);
        mLevelRv = view.findViewById(com.almefen.zhuiyin.R.id.rv_level);
        // The id suffixes don't follow row order: tv_2 is the game label, tv_4 the zone header and
        // tv_3 the level header.
        mGameTv = view.findViewById(com.almefen.zhuiyin.R.id.tv_2);
        mZoneTv = view.findViewById(com.almefen.zhuiyin.R.id.tv_4);
        mLevelTv = view.findViewById(com.almefen.zhuiyin.R.id.tv_3);
    }

    protected void initViews() {
        //设置游戏显示列表适配器
        mGameAdapter = new GameAdapter(new GameAdapter.OnClickItemListener() {
            @Override
            public void onClick(@NonNull TeamGameInfo info) {
                if(info.gameId!=null) {
                    requestGameDetailsById(info); //获取标签数据
                    if(!TextUtils.isEmpty(info.gameName)) {
                        showGame(info.gameName);
                    }
                }else
                {
                    // 选择游戏
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag_select_game", 3);
                    bundle.putBoolean("single_mode", true);
                    SelectBindGameActivity.launch(getContext(), bundle);
                }
            }
        }, isAddGameForce());
        mGameRv.setAdapter(mGameAdapter);
        // The divider drawable supplies the gap between horizontal game items.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(com.almefen.zhuiyin.R.drawable.start_team_space));
        mGameRv.addItemDecoration(decoration);
        mGameRv.setLayoutManager(new FixLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Keeps the list out of the enclosing sheet's nested scrolling; the zone and level grids
        // do the same.
        mGameRv.setNestedScrollingEnabled(false);

        //设置大区列表适配器
        mZoneAdapter = new GameZoneAdapter(new GameZoneAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(GamePartition partition) {
                onSelectZoneChanged(partition);
            }

        });

        mZoneRv.setAdapter(mZoneAdapter);
        // Span count 4 matches the four-column grid manager set next; both dip values are
        // converted to pixels for the current density.
        mZoneRv.addItemDecoration(new TeamTagAdapter.GridSpacingItemDecoration(4, ResolutionUtils.dip2px(getContext(), 5f), ResolutionUtils.dip2px(getContext(), 15f), false));
        mZoneRv.setLayoutManager(new FixGridLayoutManager(getContext(), 4));
        mZoneRv.setNestedScrollingEnabled(false);

        //设置段位列表适配器
        mLevelAdapter = new GameLevelAdapter(false, new GameLevelAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(GameLevel level) {
                onSelectLevelsChanged();
            }

        });

        mLevelRv.setAdapter(mLevelAdapter);
        mLevelRv.addItemDecoration(new TeamTagAdapter.GridSpacingItemDecoration(4, ResolutionUtils.dip2px(getContext(), 5f), ResolutionUtils.dip2px(getContext(), 15f), false));
        mLevelRv.setLayoutManager(new FixGridLayoutManager(getContext(), 4));
        mLevelRv.setNestedScrollingEnabled(false);
        // With change animations off, toggling a level redraws the item in place rather than
        // cross-fading it.
        if (mLevelRv.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) mLevelRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The selection stream is subscribed before the list request, and initLastGameInfo runs
        // last, after all adapters exist.
        registerSelectedGame(); // 注册游戏选中状态
        reqTeamGameList(); // 请求游戏标签

        initLastGameInfo(); //初始化最后的标签信息
    }

    /**
     * 初始化最后的标签
     */
    protected void initLastGameInfo(){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreManager.unregisterClient(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ImeUtil.hideIME(getActivity());
    }

    @SuppressLint("CheckResult")
    private void registerSelectedGame() {
        CoreManager.getCore(TeamGameService.class).teamGameObservable()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamGameInfo>() {
                    @Override
                    public void accept(TeamGameInfo teamGameInfo) throws Exception {
                        mGameAdapter.updateSelected(teamGameInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "registerSelectedGame", throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    protected void reqTeamGameList() {
        getGameList()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TeamGameInfo>>() {
                    @Override
                    public void accept(List<TeamGameInfo> teamGameInfos) throws Exception {
                        mGameAdapter.updateDataSource(teamGameInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoadFail();
                        MLog.error(TAG, "reqTeamGameList", throwable);
                    }
                });
    }

    @NonNull
    protected abstract Maybe<List<TeamGameInfo>> getGameList();

    /**
     * 展示最新的游戏
     */
    protected void showGame(@NonNull final String trim) {
        mGameTv.setText(trim);
    }

    private void showGameZone(List<GamePartition> partitions) {
        // An empty list (as FP.empty judges it) clears the adapter and hides both header and grid,
        // so a game without zones shows no zone row and shouldGetZone then returns false.
        if (FP.empty(partitions)) {
            mZoneAdapter.replaceData(Collections.emptyList());
            mZoneTv.setVisibility(View.GONE);
            mZoneRv.setVisibility(View.GONE);
        } else {
            mZoneAdapter.replaceData(partitions);
            mZoneTv.setVisibility(View.VISIBLE);
            mZoneRv.setVisibility(View.VISIBLE);
        }
    }

    private void showGameLevel(List<GameLevel> levels) {
        if (FP.empty(levels)) {
            mLevelAdapter.replaceData(Collections.emptyList());
            mLevelTv.setVisibility(View.GONE);
            mLevelRv.setVisibility(View.GONE);
        } else {
            mLevelAdapter.replaceData(levels);
            mLevelTv.setVisibility(View.VISIBLE);
            mLevelRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发送最新信息
     */
    protected void send() {

    }

    protected void onSelectZoneChanged(GamePartition partition) {
    }

    protected void onSelectLevelsChanged() {

    }

    /**
     * Reads the JSON that saveUsedGame wrote under getLastGameTag(). Returns null when nothing is
     * stored or parsing throws; in the second case the raw text is logged.
     */
    protected TeamGameInfo loadLastGame(){
        // 读取最后选中的标签
        TeamGameInfo result = null;
        String lastGame = CommonPref.instance().get(getLastGameTag());
        if(!TextUtils.isEmpty(lastGame)) {
            try
            {
                result = JsonParser.parseJsonObject(lastGame, TeamGameInfo.class);
            } catch (Exception e)
            {
                MLog.error(TAG, "load last game %s", lastGame);
            }
        }
        return result;
    }

    /**
     * Removing this fragment first lets an instance that is already added be shown again under the
     * fixed TAG. Any exception, such as committing after state is saved, is logged and the dialog
     * is not shown.
     */
    public void show(FragmentManager mgr){
        try {
            mgr.beginTransaction()
                    .remove(this)
                    .commit();
            super.show(mgr, TAG);
        } catch (Exception e) {

            MLog.error(TAG,"show start team", e);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @NonNull
    protected String getGameNameKey(@NonNull String gameName) {
        return gameName;
    }

    /**
     * True only when the game offers levels and none is chosen. For example, three level items
     * with getLevelIds() empty gives true; with no level items it is false whatever the selection.
     */
    protected boolean shouldGetLevel() {
        return mLevelAdapter.getItemCount()>0 && TextUtils.isEmpty(this.getLevels());
    }

    /**
     * Same rule for zones, where a zone id of 0 from getZoneId counts as nothing selected.
     */
    protected boolean shouldGetZone() {
        return mZoneAdapter.getItemCount()>0 && this.getZoneId()==0;
    }

    protected boolean showMoreGames(){
        return false;
    }
    protected boolean isAddGameForce(){
        return false;
    }

    /**
     * No selected partition maps to 0L; a partition whose own id is 0 looks the same to callers.
     */
    protected long getZoneId() {
        GamePartition partition = getZone();
        if(partition!=null)
            return partition.id;
        return 0L;
    }

    protected GamePartition getZone() {
        return mZoneAdapter.getSelectedZone();
    }

    protected String getLevels() {
        return mLevelAdapter.getLevelIds();
    }

    @SuppressLint("CheckResult")
    protected void requestGameDetailsById(TeamGameInfo gameInfo){
        if(gameInfo == null){
            MLog.info(TAG,"requestGameDetailsById gameInfo==null");
            return;
        }
        String gameId = gameInfo.gameId;
        String gameName = gameInfo.gameName;
        String gameLogo = gameInfo.gameLogo;
        CoreManager.getCore(TeamGameService.class).queryTeamGame(gameId, gameName, gameLogo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamGameInfo>() {
                    @Override
                    public void accept(TeamGameInfo gameInfo) throws Exception {
                        MLog.info(TAG,"requestGameDetailsById");
                        onGetGameDetails(gameInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SingleToastUtil.showToast("获取失败，请稍后重试");
                        MLog.error(TAG,"requestGameDetailsById", throwable);
                    }
                });
    }

    protected void onGetGameDetails(@NonNull TeamGameInfo gameInfo) {
        // updateSelected returns the item's position, or -1 when the game isn't in the list, and
        // only a found position is scrolled to. Zones and levels are filled before loadGameDetails
        // so the stored selection is applied to the new items.
        int pos = mGameAdapter.updateSelected(gameInfo);
        if (pos != -1) {
            mGameRv.scrollToPosition(pos);
        }
        showGameZone(gameInfo.getZones());
        showGameLevel(gameInfo.getLevels());
        loadGameDetails(gameInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the selected game back into view on resume; -1 means nothing is selected.
        final int selectedPosition = mGameAdapter.getSelectedPos();
        if (selectedPosition != -1) 
            mGameRv.scrollToPosition(selectedPosition);
    }

    //显示进度条
    private TimeOutProgressDialog mProgressDialog;
    /**
     * Eight seconds, passed to the progress dialog as its timeout.
     */
    private static final long TIME_OUT_MS = 8 * 1000;
    protected void showLoading() {
        final Activity activity = getActivity();
        // The progress dialog is created once and reused; nothing is shown while the activity is
        // finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (mProgressDialog == null) {
                mProgressDialog = new TimeOutProgressDialog(getContext(),
                        "加载中..", TIME_OUT_MS);
            }
            mProgressDialog.showProcessProgress();
        }
    }

    protected void dismissLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.hideProcessProgress();
        }
    }

    //显示加载错误
    protected void showLoadFail() {
        //prompt dialog
        final Activity activity = getActivity();
        // Only a BaseActivity supplies the dialog manager, so other hosts get no prompt. OK
        // retries reqTeamGameList, which shows this prompt again if it fails again.
        if (activity != null && !activity.isFinishing() && (activity instanceof BaseActivity)) {
            ((BaseActivity)activity).getDialogManager().showHighLightOkWithTitle("提示", "获取标签失败，请稍后重试", "重试", "取消", 
                    false, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    MLog.debug(TAG, "cancel reload");
                }

                @Override
                public void onOk() {
                    //recalled
                    reqTeamGameList();
                }
            });
        }
    }

    //显示玩法和标签数据
    protected void loadGameDetails(@NonNull TeamGameInfo info) {
        // Applies the zone and levels saved for this game's key to the adapters that
        // onGetGameDetails has just filled.
        GamePersist gamePersist = new GamePersist(getGameNameKey(info.gameName));
        mZoneAdapter.updateSelected(gamePersist.partition);
        mLevelAdapter.selectedLevels(gamePersist.levels);
    }

    protected String getLastGameTag(){
        return KEY_LAST_TEAM_TAG;
    }

    //保存  使用过的标签数据
    protected void saveUsedGame(@NonNull TeamGameInfo info) {
        // Only name, id and logo are stored, so the saved last game carries no zones or levels.
        TeamGameInfo tag = new TeamGameInfo(info.gameName, info.gameId, info.gameLogo);
        CommonPref pref = CommonPref.instance();
        pref.put(getLastGameTag(), JsonParser.toJson(tag));
    }


    /**
     * Zone and levels chosen for one game, stored as JSON in CommonPref under that game's key.
     */
    public static final class GamePersist {
        final List<GameLevel>  levels;
        final GamePartition partition;
        final String key;

        public GamePersist(@NonNull String key ,List<GameLevel> levels, GamePartition partition) {
            this.levels = levels;
            this.partition = partition;
            this.key = key;
        }

        /**
         * Three outcomes: no stored text gives an empty level list and GamePartition.EMPTY; text
         * that parses to null gives null for both; otherwise the stored values, with an empty
         * level list turned into null.
         */
        public GamePersist(@NonNull String key) {
            this.key = key; 
            String str = CommonPref.instance().get(this.key);
            if (!TextUtils.isEmpty(str)) {
                final GamePersist gs = JsonParser.parseJsonObject(str, GamePersist.class);
                if (gs != null) {
                    this.levels = FP.empty(gs.levels)?null:gs.levels;
                    this.partition = gs.partition;
                } else {
                    this.levels = null;
                    this.partition = null;
                }
            } else {
                this.levels = Collections.emptyList();
                this.partition = GamePartition.EMPTY;
            }
        }

        public void save() {
            // The whole object, key included, is serialized and written under its own key.
            CommonPref.instance().put(this.key, JsonParser.toJson(this));
        }
    }


    /**
     * Writes the last-used game record first, then the zone and level details.
     */
    protected void saveGameInfo(){
        TeamGameInfo tag = mGameAdapter.getSelected();
        saveUsedGame(tag);
        saveGameDetails();
    }

    //保存标签返回数据
    private void saveGameDetails(){
        TeamGameInfo info = mGameAdapter.getSelected();
        if(info != null){
            // mCurrentTeamGameDetails now refers to the same object the adapter returned, so the
            // level and partition updates below are made on it.
            mCurrentTeamGameDetails = info;
            List<GameLevel> levels = mLevelAdapter.getSelectedLevels();
            GamePartition partition = mZoneAdapter.getSelectedZone();

            if (levels != null) {
                // The levels are copied into a new list, so later changes to the adapter's list
                // don't touch the saved details; with no selection, existing levels are cleared
                // instead.
                mCurrentTeamGameDetails.gameLevels = new ArrayList<>(levels);
            } else if (mCurrentTeamGameDetails.gameLevels != null) {
                mCurrentTeamGameDetails.gameLevels.clear();
            }

            // The partition list is reset to exactly one entry, the selected zone, which is null
            // when none is selected.
            mCurrentTeamGameDetails.gamePartitions.clear();
            mCurrentTeamGameDetails.gamePartitions.add(partition);
            MLog.info(TAG, "Save team up game info success");

            // Persisted only when levels or partition is non-null; with both null, the earlier
            // saved selection for this game stays in place.
            if (levels != null || partition != null) {
                GamePersist persist = new GamePersist(getGameNameKey(info.gameName), levels, partition);
                persist.save();
            }
        }
    }

    /**
     * Reads a field declared directly on clazz, private ones included, since inherited fields
     * aren't found by getDeclaredField. Returns null on any error, which can't be told apart from
     * a field whose value is null.
     */
    public Object getFieldValue(Class clazz, String fieldName, Object object) {
        Field field;
        Object value = null;
        try {
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(object);
        } catch (Throwable e) {
            MLog.error(TAG,"getFieldValue error " + e);
        }
        return value;
    }

    /**
     * Fixed highlight colour parsed from its hex string; subclasses override this to change it.
     */
    protected int getHlGameColor() {
        return Color.parseColor("#FF9523");
    }
}
