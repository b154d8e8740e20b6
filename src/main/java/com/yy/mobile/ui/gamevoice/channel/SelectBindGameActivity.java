/*
 * Lets the user pick games from a full game list, or from local search over that list, and then
 * either binds them to the current channel or hands the choice back to the screen that opened it.
 * The launch extras set the mode, the page kind, any preselected games, the single-choice flag and
 * the cap; initParams copies them into fields. requestAllGames starts an asynchronous query;
 * updateAllGame marks the preselected rows and posts the list to the handler, which fills the main
 * adapter and builds the search index. Taps on either list change selectedGames or
 * bindSelectGames, and the title's right button reads those lists to save, delete or return.
 */
package com.yy.mobile.ui.gamevoice.channel;

import com.yy.mobile.ui.common.NoDataFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib_zxing.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.accounts.GameNickActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EditTextWithClear;
import com.yy.mobile.ui.widget.IndexScroller;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.stickyListHeaders.StickyListHeadersListView;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameNewInfo;
import com.garvato.business.gamevoice.channel.MobileChannelBindGamesInfo;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchIndexBuilder;
import com.garvato.business.search.local.SearchItem;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:选择面板
 */
public class SelectBindGameActivity extends BaseActivity {

    /**
     * Declared and not read in this class; logging uses MLog.debug(this, ...) instead.
     */
    private static final String TAG = "SelectBindGameActivity";

    /**
     * These mode values are read from the FLAG_SELECT_GAME extra into currentMode;
     * SELECT_BIND_GAME (0) is the default when the extra is absent.
     */
    public static final int SELECT_BIND_GAME = 0;   // 选择绑定主玩游戏

    public static final int SELECT_CHOOSE_GAME = 1; // 选择游戏

    public static final int SELECT_CHOOSE_GAME_BY_GAMENICK = 2; // 选择游戏(从游戏昵称入口)

    public static final int SELECT_CHOOSE_GAME_BY_TEAM_GAME = 3; // 选择游戏(从创建游戏频道选择游戏入口)

    public static final int SELECT_CHOOSE_GAME_BY_CALL = 4; // 选择游戏(从呼喊创建选择游戏入口)

    /**
     * initParams reads the mode with the literal "flag_select_game", which has the same value as
     * this key.
     */
    public static final String FLAG_SELECT_GAME = "flag_select_game";  //请求标志

    public static final String KEY_SINGLE_MODE = "single_mode";       //单选多选模式

    /**
     * A value of 0 or less means no cap, because the cap is enforced only when mMaxNum > 0.
     */
    public static final String KEY_MAX_NUM = "max_num";               //最大选择个数

    private RelativeLayout mRlGameList;

    /**
     * Search results are shown here, in a list separate from the main list; refreshMode makes
     * exactly one of the two lists visible.
     */
    private ListView mListviewSearch;
    private TextView mTvNoDataPrompt;

    /**
     * Holds the full game list delivered through the handler; initSearchData copies its rows for
     * the search index.
     */
    AddFavorGameAdapter addFavorGameAdapter;
    /**
     * Holds only the current search hits. These are copies made by initSearchData, so changing
     * their check flag does not change rows in addFavorGameAdapter.
     */
    AddFavorGameAdapter addSearchFavorGameAdapter;


    StickyListHeadersListView listview;

    /**
     * Decides the title text, which list a row tap edits and what the right title button does.
     */
    int currentMode = SELECT_BIND_GAME;

    private IndexScroller indexScroller;

    /**
     * Copies of the full list, each with id set to its position; this list is both indexed and
     * passed to every startSearch call.
     */
    private List<SearchItem> listForSearch;

    /**
     * From the "REQUEST_PAGE" extra, defaulting to 0. A value of 1 makes check marks and the title
     * count use bindSelectGames instead of selectedGames. Any nonzero value makes saveBindGames
     * save to the server instead of returning to CreateMobileChannelActivity.
     */
    int requestPage = 0;
    boolean isSearchMode = false;
    EditTextWithClear mEditSearch;
    private TextView mTvSearch;
    private SimpleRightTextTitleBar mTitleBar;

    // 前一页带进来的已选择列表
    ArrayList<GameNewInfo> selectedGames = new ArrayList<>();
    // 主页面带进来的已绑定列表
    ArrayList<MobileChannelBindGamesInfo> bindGames;
    // 已操作的绑定列表
    ArrayList<MobileChannelBindGamesInfo> bindSelectGames;

    /**
     * When true, choosing a new game clears the earlier choices first, so at most one stays
     * selected and mMaxNum is not checked.
     */
    boolean bSingleChooseMode = false;
    int mMaxNum = 0;

    /**
     * Message codes for the handler: SUCCESS carries the game list in obj; HIDE_LOADING swaps the
     * list area for the no-data prompt.
     */
    private static final int MSG_GAME_LIST_SUCCESS = 1;
    private static final int MSG_GAME_LIST_HIDE_LOADING = 2;

    /**
     * 启动
     *
     * @param context 上下文
     * @param bundle  参数
     */
    public static void launch(@NonNull Context context, @NonNull Bundle bundle) {
        // The caller's bundle must carry the extras that initParams and onCreate read; absent
        // extras fall back to their defaults.
        Intent intent = new Intent(context, SelectBindGameActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Called with LocalSearchCore's hits after startSearch. Hits are copies from listForSearch, so
     * their check flags are reset and rebuilt from the selection list that belongs to the current
     * page.
     */
    @CoreClientListener(coreClientClass = LocalSearchClient.class)
    public void onSearchFinish(List<SearchItem> listForSearch) {
        if (!FP.empty(listForSearch)) {
            MLog.debug(this, String.valueOf(listForSearch.size()));
            addSearchFavorGameAdapter.clear();
            hideStatus();
            // The double cast is needed because the hits come back typed as SearchItem, while
            // listForSearch holds only GameNewInfo objects built in initSearchData.
            for (GameNewInfo info : (List<GameNewInfo>) (List<?>) listForSearch) {
                info.check = false;
                addSearchFavorGameAdapter.addItem(info);
            }

            // Same rule as updateFavorList and updateAllGame: page 1 matches against
            // bindSelectGames, any other page against selectedGames.
            if (requestPage == 1) {
                if (!FP.empty(bindSelectGames)) {
                    for (GameNewInfo game1 : addSearchFavorGameAdapter.getList()) {
                        for (MobileChannelBindGamesInfo game2 : bindSelectGames) {
                            if (equalsGame(game1, game2)) {
                                game1.check = true;
                                game1.disable = false;
                                break;
                            }
                        }
                    }
                    addSearchFavorGameAdapter.notifyDataSetChanged();
                }
            } else {
                if (!FP.empty(selectedGames)) {
                    List<GameNewInfo> list = addSearchFavorGameAdapter.getList();
                    for (GameNewInfo game1 : list) {
                        for (GameNewInfo game2 : selectedGames) {
                            if (equalsGame(game1, game2)) {
                                game1.check = true;
                                game1.disable = false;
                                break;
                            }
                        }
                    }
                    addSearchFavorGameAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // An empty result puts a no-data fragment into the status container; replacing by tag
            // keeps one status fragment instead of stacking more. commitAllowingStateLoss lets
            // this run even after state has been saved.
            View container = findViewById(com.almefen.zhuiyin.R.id.status_view);
            // Fragment transactions need a real container id, so the method returns without
            // showing anything when the view has id 0.
            if (container.getId() == 0) {
                //container id can not be zero!!!
                return;
            }
            NoDataFragment fragment = NoDataFragment.newInstance(com.ixnofen.R.drawable.icon_neirongkong,
                    "没有搜索结果");
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), fragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Used by the search text view and the keyboard action. An empty key does nothing here, unlike
     * afterTextChanged, which leaves search mode on empty text.
     */
    final void goSearch() {
        String searchKey = mEditSearch.getText().toString();
        if (!StringUtils.isEmpty(searchKey)) {
            isSearchMode = true;
            refreshMode();
            CoreFactory.getCore(LocalSearchCore.class).startSearch(listForSearch, searchKey);
        }
    }

    /**
     * hideStatus runs first so a leftover status view, such as the no-results fragment, does not
     * stay over the list being switched to.
     */
    final void refreshMode() {
        hideStatus();
        if (isSearchMode) {
            listview.setVisibility(View.GONE);
            mListviewSearch.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            mListviewSearch.setVisibility(View.GONE);
        }
    }

    private void initParams() {
        // Both preselected lists are optional extras; selectedGames is never left null, so later
        // code can call size() on it directly.
        selectedGames = getIntent().getParcelableArrayListExtra("selectedGames");
        if (selectedGames == null) {
            selectedGames = new ArrayList<>();
        }
        bindGames = getIntent().getParcelableArrayListExtra("bindGames");
        if (bindGames != null) {
            // ArrayList.clone is shallow: bindSelectGames is a separate list that can be edited
            // without changing bindGames, but it shares the same element objects. bindGames stays
            // as the caller's original set, which the row tap handlers test with FP.empty.
            bindSelectGames = (ArrayList<MobileChannelBindGamesInfo>) bindGames.clone();
        } else {
            bindSelectGames = new ArrayList<>();
        }
        currentMode = getIntent().getIntExtra("flag_select_game", SELECT_BIND_GAME);
        bSingleChooseMode = getIntent().getBooleanExtra(KEY_SINGLE_MODE, false);
        mMaxNum = getIntent().getIntExtra(KEY_MAX_NUM, 0);
    }

    /**
     * Must run after initParams, because both the title and the button behaviour branch on
     * currentMode and requestPage.
     */
    private void initTitleBar() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(com.almefen.zhuiyin.R.id.title_bar);
        if (currentMode == SELECT_BIND_GAME) {
            mTitleBar.setTitlte("选择主玩游戏", R.color.black);
        } else if (currentMode == SELECT_CHOOSE_GAME) {
            mTitleBar.setTitlte("选择游戏", R.color.black);
        } else if (currentMode == SELECT_CHOOSE_GAME_BY_GAMENICK || currentMode == SELECT_CHOOSE_GAME_BY_TEAM_GAME || currentMode == SELECT_CHOOSE_GAME_BY_CALL) {
            mTitleBar.setTitlte("选择游戏", R.color.black);
        }
        // The black title colour is set here again as a parsed colour, after the resource colour
        // passed to setTitlte.
        mTitleBar.getCenterTitleTextView().setTextColor(Color.parseColor("#000000"));
        mTitleBar.setLeftBtn(com.almefen.zhuiyin.R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bind mode sends only rows currently checked in the main adapter, not
                // bindSelectGames; the button is disabled first so a second tap cannot start
                // another save while the request is pending.
                if (currentMode == SELECT_BIND_GAME) {
                    ArrayList<GameNewInfo> selectGames = addFavorGameAdapter.getSelectedFavorGameList();
                    if (selectGames != null && selectGames.size() != 0) {
                        disableCompleteBtn();
                        saveBindGames(selectGames);
                    } else {
                        toast("请选择要绑定的游戏");
                    }

                } else if (currentMode == SELECT_CHOOSE_GAME || currentMode == SELECT_CHOOSE_GAME_BY_GAMENICK || currentMode == SELECT_CHOOSE_GAME_BY_CALL) {
                    // An empty selection is still returned, with three empty strings, so the
                    // calling screen can clear its chosen game.
                    if (selectedGames == null || selectedGames.size() == 0) {  //删除所有游戏时
                        saveChooseGame("", "", "");
                    } else {
                        // Only the first selected game is passed back, even when several are
                        // selected.
                        GameNewInfo info = selectedGames.get(0);
                        saveChooseGame(info.gamesLibraryId, info.gameName, info.gameLogo);
                    }
                } else if (currentMode == SELECT_CHOOSE_GAME_BY_TEAM_GAME) {
                    // SELECT_BIND_GAME is 0, so this test is true when requestPage is 0. It then
                    // sends bindSelectGames to deleteBindGames; updateDelBindGame acts on the
                    // result only in SELECT_BIND_GAME mode.
                    if (requestPage == SELECT_BIND_GAME) {
                        disableCompleteBtn();
                        deleteBindGames(bindSelectGames);
                    } else {
                        // For other pages, an empty selection is saved as the JSON "[]". A
                        // non-empty one calls updateSaveBindGame directly, which shows the success
                        // toast and returns without a request.
                        if (bindSelectGames == null || bindSelectGames.size() == 0) {
                            List<GameNewInfo> newSelectGames = new ArrayList<>();
                            saveBindGames((ArrayList<GameNewInfo>) newSelectGames);
                        } else {
                            updateSaveBindGame();
                        }
                    }
                }
            }
        });

        notifyTitleRightTextChanged();
        mTitleBar.getRightText().setTextColor(CommonUtils.getColor(com.almefen.zhuiyin.R.color.color_text_8086E0));
    }

    /**
     * Shows the count of the list that belongs to the current page; for example, two entries give
     * "确定(2)", and an empty or null list gives "确定" alone.
     */
    final void notifyTitleRightTextChanged() {
        if (requestPage == 1) {
            if (!FP.empty(bindSelectGames)) {
                mTitleBar.getRightText().setText("确定" + "(" + bindSelectGames.size() + ")");
            } else {
                mTitleBar.getRightText().setText("确定");
            }
        } else {                                                //刷新其他页面确定显示数量
            if (!FP.empty(selectedGames)) {
                mTitleBar.getRightText().setText("确定" + "(" + selectedGames.size() + ")");
            } else {
                mTitleBar.getRightText().setText("确定");
            }
        }
    }

    private void enableCompleteBtn() {
        mTitleBar.getRightText().setEnabled(true);
    }

    /**
     * Toggles info in infos by game name and returns false only when adding would pass mMaxNum; on
     * false the list is unchanged. Example: with mMaxNum 3 and three names already selected, a
     * fourth new name shows the limit toast and returns false. A name already present is removed
     * whatever the cap.
     */
    final boolean onClickSelectInfo(ArrayList<GameNewInfo> infos, GameNewInfo info) {
        boolean exist = false;
        for (GameNewInfo bindInfo : infos) {
            if (bindInfo.gameName.equals(info.gameName)) {
                exist = true;
                // The loop stops right after the removal, so the foreach iterator is not advanced
                // over the changed list.
                infos.remove(bindInfo);
                break;
            }
        }
        if (!exist) {
            if (bSingleChooseMode) {
                // Single-choice replaces the old choice; tapping the one selected game removes it,
                // leaving nothing selected.
                infos.clear();
            } else if (mMaxNum > 0) {
                if (FP.size(infos) >= mMaxNum) {
                    toast(String.format("最多可选择%d个游戏", mMaxNum));
                    return false;
                }
            }
            infos.add(info);
        }
        return true;
    }

    //操作已绑定列表
    final boolean onClickBindInfo(ArrayList<MobileChannelBindGamesInfo> infos, GameNewInfo info) {

        boolean exist = false;
        for (MobileChannelBindGamesInfo bindInfo : infos) {
            if (bindInfo.bindGameName.equals(info.gameName)) {
                exist = true;
                infos.remove(bindInfo);
                break;
            }
        }
        if (!exist) {
            MobileChannelBindGamesInfo bindInfo = new MobileChannelBindGamesInfo();
            bindInfo.bindGameName = info.gameName;
            bindInfo.gamesLibraryId = info.gamesLibraryId;
            bindInfo.bindGameId = "";

            if (bSingleChooseMode) {
                infos.clear();
            } else if (mMaxNum > 0) {
                if (FP.size(infos) >= mMaxNum) {
                    toast("最大选择个数：" + mMaxNum);
                    return false;
                }
            }
            infos.add(bindInfo);
        }
        return true;
    }

    /**
     * Marks rows in newInfos as checked and enabled when they match the page's selection list; on
     * page 1 every row is reset to unchecked first. An empty or null list posts HIDE_LOADING, just
     * as an empty server reply does.
     */
    final void updateFavorList(ArrayList<GameNewInfo> newInfos) {
        if (newInfos != null && newInfos.size() > 0) {

            if (requestPage == 1) {
                if (!FP.empty(bindSelectGames)) {
                    for (int i = 0; i < newInfos.size(); i++) {
                        GameNewInfo info = newInfos.get(i);
                        info.check = false;
                        for (int j = 0; j < bindSelectGames.size(); j++) {
                            if (equalsGame(info, bindSelectGames.get(j))) {
                                info.check = true;
                                info.disable = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                if (!FP.empty(selectedGames)) {
                    for (GameNewInfo info1 : newInfos) {  //已选中的游戏
                        //设置已选中的游戏为可点击,并着色
                        if (bSingleChooseMode) info1.check = false;
                        for (GameNewInfo info2 : selectedGames) {
                            if (equalsGame(info2, info1)) {
                                info1.check = true;
                                info1.disable = false;
                                break;
                            }
                        }
                    }
                }
            }
            addFavorGameAdapter.notifyDataSetChanged();
        } else {
            Message message = Message.obtain();
            message.what = MSG_GAME_LIST_HIDE_LOADING;
            handler.sendMessage(message);
        }
    }

    /**
     * Counts whichever selection list the current page uses, using the same page-1 rule as
     * notifyTitleRightTextChanged; FP.size gives the count for null as well.
     */
    private int getGamesSize() {
        if (requestPage == 1) {
            return FP.size(bindSelectGames);
        } else {
            return FP.size(selectedGames);
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAllGames();
                showLoading();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almefen.zhuiyin.R.layout.activity_select_bind_game);

        // Read before any listener is set, because the list callbacks and the title code branch on
        // requestPage.
        requestPage = getIntent().getIntExtra("REQUEST_PAGE", 0);
        mTvSearch = (TextView) findViewById(com.almefen.zhuiyin.R.id.tv_search);
        mEditSearch = (EditTextWithClear) findViewById(com.almefen.zhuiyin.R.id.edit_search);

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a new search over listForSearch; clearing the text goes
                // back to the full list.
                if (!StringUtils.isEmpty(s.toString())) {
                    isSearchMode = true;
                    refreshMode();
                    CoreFactory.getCore(LocalSearchCore.class).startSearch(listForSearch, s.toString());
                } else {
                    isSearchMode = false;
                    refreshMode();
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The unspecified action is accepted too, so keyboards that send no search action
                // still run the search. Returning true marks the event as handled.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) |
                        (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    goSearch();
                    return true;
                }
                return false;
            }
        });

        listview = findViewById(com.almefen.zhuiyin.R.id.listview);
        mListviewSearch = findViewById(com.almefen.zhuiyin.R.id.listview_search);
        mRlGameList = findViewById(com.almefen.zhuiyin.R.id.rl_game_list);
        mTvNoDataPrompt = findViewById(com.almefen.zhuiyin.R.id.tv_no_data_prompt);
        addFavorGameAdapter = new AddFavorGameAdapter(this);

        listview.setAdapter(addFavorGameAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabled rows ignore taps. The bind modes edit bindSelectGames and the other
                // modes edit selectedGames.
                if (!addFavorGameAdapter.getList().get(position).disable) {
                    if (currentMode == SELECT_BIND_GAME || currentMode == SELECT_CHOOSE_GAME_BY_TEAM_GAME) {
                        GameNewInfo selectInfo = addFavorGameAdapter.getList().get(position);

                        // The complete button state reflects the list size after this tap.
                        if (bindSelectGames == null) {
                            bindSelectGames = new ArrayList<>();
                        }

                        // bChecked forces the item to unchecked when there were already selections
                        // and no bindings came from the caller. Note that this is read before
                        // onClickBindInfo changes the list.
                        boolean bChecked = bindSelectGames.size() > 0 && FP.empty(bindGames);
                        // A false result means the cap was reached and the list is unchanged, so
                        // the button, the check mark and the title are left alone.
                        if (onClickBindInfo(bindSelectGames, selectInfo)) {
                            if (bindSelectGames.size() > 0) {
                                enableCompleteBtn();
                            } else {
                                disableCompleteBtn();
                            }
                            if (selectInfo.check || bChecked) {
                                selectInfo.check = false;
                                addFavorGameAdapter.notifyDataSetChanged();
                            } else {
                                selectInfo.check = true;
                                addFavorGameAdapter.notifyDataSetChanged();
                            }
                            notifyTitleRightTextChanged();
                        }
                    } else {
                        // Here the check flag is flipped before onClickSelectInfo runs. When that
                        // call returns false, the adapter and the title are not refreshed.
                        boolean bChecked = getGamesSize() > 0 && FP.empty(selectedGames);
                        GameNewInfo selectInfo = addFavorGameAdapter.getList().get(position);
                        if (selectInfo.check || bChecked) {
                            selectInfo.check = false;
                        } else {
                            selectInfo.check = true;
                        }
                        if (onClickSelectInfo(selectedGames, selectInfo)) {
                            addFavorGameAdapter.notifyDataSetChanged();
                            notifyTitleRightTextChanged();
                        }
                    }
                }
            }
        });

        addSearchFavorGameAdapter = new AddFavorGameAdapter(this);
        mListviewSearch.setAdapter(addSearchFavorGameAdapter);
        mListviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search list writes to the same selection lists as the main list, so a choice
                // made while searching is kept when the user returns to the full list.
                if (!addSearchFavorGameAdapter.getList().get(position).disable) {
                    boolean bChecked = false;
                    if (currentMode == SELECT_BIND_GAME || currentMode == SELECT_CHOOSE_GAME_BY_TEAM_GAME) {
                        if (bindSelectGames == null) {
                            bindSelectGames = new ArrayList<>();
                        } else {
                            // The button state is set from the list size before this tap changes
                            // it, and only when the list already existed.
                            if (bindSelectGames.size() > 0) {
                                enableCompleteBtn();
                            } else {
                                disableCompleteBtn();
                            }
                        }
                        bChecked = bindSelectGames.size() > 0 && FP.empty(bindGames);
                    } else {
                        bChecked = selectedGames.size() == 0;
                    }

                    GameNewInfo selectInfo = addSearchFavorGameAdapter.getList().get(position);
                    if (selectInfo.check || bChecked) {
                        selectInfo.check = false;
                        addSearchFavorGameAdapter.notifyDataSetChanged();
                    } else {
                        selectInfo.check = true;
                        addSearchFavorGameAdapter.notifyDataSetChanged();
                    }

                    if (currentMode == SELECT_BIND_GAME || currentMode == SELECT_CHOOSE_GAME_BY_TEAM_GAME) {
                        if (onClickBindInfo(bindSelectGames, selectInfo)) {
                            // The title shows the larger of the two selection counts. For example,
                            // with selectedGames at 2 and bindSelectGames at 1 it shows "确定(2)".
                            int num = selectedGames.size() > bindSelectGames.size() ? selectedGames.size() : bindSelectGames.size();
                            if (num > 0) {
                                mTitleBar.getRightText().setText("确定" + "(" + num + ")");
                            } else {
                                mTitleBar.getRightText().setText("确定");
                            }

                            addSearchFavorGameAdapter.notifyDataSetChanged();
                            // The main list is refreshed as well, although its rows are separate
                            // objects from the search hits.
                            addFavorGameAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (onClickSelectInfo(selectedGames, selectInfo)) {
                            int num = selectedGames.size() > bindSelectGames.size() ? selectedGames.size() : bindSelectGames.size();
                            if (num > 0) {
                                mTitleBar.getRightText().setText("确定" + "(" + num + ")");
                            } else {
                                mTitleBar.getRightText().setText("确定");
                            }

                            addSearchFavorGameAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }
        });

        indexScroller = (IndexScroller) findViewById(com.almefen.zhuiyin.R.id.index_scroller);
        // Index letters move the main list only; the adapter passed here provides the position for
        // each letter.
        indexScroller.setOnSelectedPosListener(new IndexScroller.OnSelectedPosListener() {
            @Override
            public void onReached(int pos) {
                listview.setSelection(pos);
            }
        }, addFavorGameAdapter);

        // initParams runs after the adapters and listeners exist, and before initTitleBar and the
        // game request, which read its fields.
        initParams();
        initTitleBar();
        requestAllGames();
        // The search core is started here and stopped in onDestroy; searches only find items once
        // initSearchData has built the index after the list arrives.
        CoreFactory.getCore(LocalSearchCore.class).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with init in onCreate so the search core drops its state when the screen closes.
        CoreFactory.getCore(LocalSearchCore.class).release();
    }

    //获取所有游戏列表成功
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGame(ArrayList<GameNewInfo> infos) {

        // Receives the asynchronous queryAllGames result. Rows matching the page's selection list
        // are checked and enabled before the list is posted to the handler, which puts it in the
        // adapter.
        hideStatus();
        if (infos != null && infos.size() > 0) {
            if (requestPage == 1) {
                if (!FP.empty(bindSelectGames)) {
                    for (GameNewInfo info1 : infos) {  //已选中的游戏
                        for (MobileChannelBindGamesInfo info2 : bindSelectGames) {
                            if (equalsGame(info1, info2)) {
                                info1.check = true;
                                info1.disable = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                if (!FP.empty(selectedGames)) {
                    for (GameNewInfo info1 : infos) {  //已选中的游戏
                        for (GameNewInfo info2 : selectedGames) {
                            if (equalsGame(info1, info2)) {
                                info1.check = true;
                                info1.disable = false;
                                break;
                            }
                        }
                    }
                }
            }

            // The list goes through the handler instead of straight to the adapter; the adapter
            // update and index build happen when the handler processes the message.
            Message message = Message.obtain();
            message.what = MSG_GAME_LIST_SUCCESS;
            message.obj = infos;
            handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = MSG_GAME_LIST_HIDE_LOADING;
            handler.sendMessage(message);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGameError() {
        // Error and failure both end in the same network-error view, whose retry uses
        // getLoadListener.
        hideStatus();
        showNetworkErr();
    }

    //获取所有游戏列表失败
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGameFail() {
        hideStatus();
        showNetworkErr();
    }

    //添加竞技昵称时选择游戏
    final void saveChooseGame(String gameId, String gameName, String gameIcon) {
        // SINGLE_TOP together with CLEAR_TOP brings an existing GameNickActivity back to the top
        // and closes the screens above it; this screen then finishes. The "op" extra tells it the
        // result is a chosen game.
        Intent intent = new Intent(getContext(), GameNickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("op", "choose");
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameIcon", gameIcon);
        NavigationUtils.slideStartActivity(getContext(), intent);
        finish();
    }

    /**
     * The result comes back through updateAllGame, updateAllGameError or updateAllGameFail.
     */
    final void requestAllGames() {
        showLoading();
        CoreManager.getCore(GameStrategyApi.class).queryAllGames();
    }

    private void disableCompleteBtn() {
        mTitleBar.getRightText().setEnabled(false);
    }

    //删除绑定的游戏
    final void deleteBindGames(ArrayList<MobileChannelBindGamesInfo> list) {
        // Builds the JSON array by hand from the bindGameId of each entry and sends it with the
        // channel's topSid as a string; success is reported to updateDelBindGame.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        StringBuilder strGames = new StringBuilder();
        strGames.append("[");
        for (int i = 0; i < list.size(); i++) {
            strGames.append("{");
            strGames.append("\"bindGameId\":");
            strGames.append("\"");
            strGames.append(list.get(i).bindGameId);
            strGames.append("\"");
            strGames.append("}");
            // Elements are separated by commas, with none after the last. For example, two ids "a"
            // and "b" produce [{"bindGameId":"a"},{"bindGameId":"b"}]. An empty list produces [].
            if (i < list.size() - 1) {
                strGames.append(",");
            }
        }
        strGames.append("]");
        // Entries added in this screen carry an empty bindGameId, set in onClickBindInfo, so only
        // entries that came from the caller carry a real id.
        CoreManager.getCore(GameStrategyApi.class).deleteBindGame(channelInfo.topSid + "", strGames.toString());

    }

    /**
     * Formats the games as a JSON array of gamesLibraryId values. For example, ids "12" and "34"
     * give [{"gamesLibraryId":"12"},{"gamesLibraryId":"34"}].
     */
    final void saveBindGames(ArrayList<GameNewInfo> list) {

        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        StringBuilder strGames = new StringBuilder();
        strGames.append("[");
        for (int i = 0; i < list.size(); i++) {
            strGames.append("{");
            strGames.append("\"gamesLibraryId\":");
            strGames.append("\"");
            strGames.append(list.get(i).gamesLibraryId);
            strGames.append("\"");
            strGames.append("}");
            // The comma rule is the same as in deleteBindGames: gamesLibraryId entries are
            // separated by commas, with none after the last.
            if (i < list.size() - 1) {
                strGames.append(",");
            }
        }
        strGames.append("]");
        // With a nonzero page the binding is saved on the server and the result arrives in
        // updateSaveBindGame or its fail and error callbacks. With page 0 the games go back to
        // CreateMobileChannelActivity under "gameNames".
        if (requestPage != 0) {
            CoreManager.getCore(GameStrategyApi.class).saveBindGame(channelInfo.topSid + "", strGames.toString());
        } else {
            Intent intent = new Intent(getContext(), CreateMobileChannelActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("op", "add");
            intent.putParcelableArrayListExtra("gameNames", list);
            NavigationUtils.slideStartActivity(getContext(), intent);
            finish();
        }
    }

    /**
     * Receives the two list messages. SUCCESS fills the main adapter and then builds the search
     * index, because initSearchData reads the adapter's list.
     */
    private Handler handler = new WeakHandler(this, new WeakHandler.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GAME_LIST_SUCCESS:
                    //更新界面
                    addFavorGameAdapter.setList((List<GameNewInfo>) msg.obj);
                    mRlGameList.setVisibility(View.VISIBLE);
                    mTvNoDataPrompt.setVisibility(View.GONE);
                    // 初始化本地搜索
                    initSearchData();
                    break;
                case MSG_GAME_LIST_HIDE_LOADING:
                    //更新界面
                    mRlGameList.setVisibility(View.GONE);
                    mTvNoDataPrompt.setVisibility(View.VISIBLE);
                    break;

            }
        }
    });

    /**
     * Runs after the delete request succeeds. Only SELECT_BIND_GAME mode then saves the currently
     * checked rows, so deleting and saving happen in that order.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateDelBindGame() {

        ArrayList<GameNewInfo> selectGames = addFavorGameAdapter.getSelectedFavorGameList();
        if (currentMode == SELECT_BIND_GAME) {
            if (selectGames != null && selectGames.size() != 0) {
                saveBindGames(selectGames);
            } else {
                toast("请选择要绑定的游戏");
            }

        }

    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateDelBindGameFail(String message) {
    }

    /**
     * Also called directly from the title button in team-game mode, where it reports success and
     * returns with "refresh" true without a save request.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveBindGame() {
        hideStatus();
        Toast.makeText(getContext(), "修改游戏成功!", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(getContext(), CreateMobileChannelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("op", "update");
        intent.putExtra("refresh", true);
        NavigationUtils.slideStartActivity(getContext(), intent);
        finish();
    }

    //修改绑定游戏失败
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveBindGameFail(String message) {
        toast(message);
        enableCompleteBtn();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveBindGameError() {

        // Turns the button back on so the user can retry after the error.
        Toast.makeText(getContext(), "修改绑定游戏异常,请稍后再试!", Toast.LENGTH_SHORT).show();
        enableCompleteBtn();
    }


    /**
     * Builds separate copies holding only id, gamesLibraryId, name and pinyin, so search results
     * never share objects with the main list. Each copy is indexed under both its name and its
     * pinyin, so either one finds the game.
     */
    private void initSearchData() {
        List<GameNewInfo> infos = addFavorGameAdapter.getList();
        listForSearch = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            GameNewInfo info = infos.get(i);
            GameNewInfo newInfo = new GameNewInfo();
            newInfo.id = i;
            newInfo.gamesLibraryId = info.gamesLibraryId;
            newInfo.gameName = info.gameName;
            newInfo.pingyin = info.pingyin;
            listForSearch.add(newInfo);
        }

        CoreFactory.getCore(LocalSearchCore.class).buildIndex(listForSearch, new SearchIndexBuilder() {
            @Override
            public void onBuildSearchIndex(SearchItem itemForIndex, LocalSearchCore searchCore) {
                GameNewInfo info = (GameNewInfo) itemForIndex;
                searchCore.addTextIndex(info.gameName, info);
                searchCore.addTextIndex(info.pingyin, info);
            }
        });
    }

    /**
     * Compares by gamesLibraryId when both ids are non-empty, and by name otherwise; an empty name
     * never matches. Example: ids "7" and "" fall back to the names, so "A" and "A" match.
     */
    private boolean equalsGame(@NonNull GameNewInfo game1, @NonNull GameNewInfo game2) {
        if (TextUtils.isEmpty(game1.gamesLibraryId) || TextUtils.isEmpty(game2.gamesLibraryId)) {
            if (TextUtils.isEmpty(game1.gameName)) return false;
            if (TextUtils.isEmpty(game2.gameName)) return false;
            return game1.gameName.equals(game2.gameName);
        } else {
            return game1.gamesLibraryId.equals(game2.gamesLibraryId);
        }
    }

    /**
     * Same rule as the overload above, with bindGameName standing in for the second game's name.
     */
    private boolean equalsGame(@NonNull GameNewInfo game1, @NonNull MobileChannelBindGamesInfo game2) {
        if (TextUtils.isEmpty(game1.gamesLibraryId) || TextUtils.isEmpty(game2.gamesLibraryId)) {
            if (TextUtils.isEmpty(game1.gameName)) return false;
            if (TextUtils.isEmpty(game2.bindGameName)) return false;
            return game1.gameName.equals(game2.bindGameName);
        } else {
            return game1.gamesLibraryId.equals(game2.gamesLibraryId);
        }
    }
}
