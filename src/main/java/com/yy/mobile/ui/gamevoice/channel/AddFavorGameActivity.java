/*
 * Shows the catalogue of games so the user can tick several to follow, with a second list for
 * local keyword search. requestAllGames starts the query, and updateAllGame marks games already
 * listed in the "selectedGames" intent extra as disabled. It then posts the list to the handler,
 * which fills the main adapter and builds the search index. goSearch switches to search mode, and
 * onSearchFinish fills a second adapter with the matches. The shared isSearchMode flag decides
 * which list is visible and whose selection the confirm button sends through saveOrDeleteMyGame,
 * whose callbacks then close the page or show a toast.
 */
package com.yy.mobile.ui.gamevoice.channel;

import com.yy.mobile.ui.common.NoDataFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.EditTextWithClear;
import com.yy.mobile.ui.widget.IndexScroller;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.stickyListHeaders.StickyListHeadersListView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameNewInfo;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchIndexBuilder;
import com.garvato.business.search.local.SearchItem;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择关注游戏页面
 */
public class AddFavorGameActivity extends BaseActivity {

    private static final String TAG = "AddFavorGameActivity";

    StickyListHeadersListView listview;

    AddFavorGameAdapter addFavorGameAdapter;

    AddFavorGameAdapter addSearchFavorGameAdapter;

    EditTextWithClear mEditSearch;

    private TextView mTvSearch;

    SimpleRightTextTitleBar mTitleBar;

    private ListView mListviewSearch;

    private IndexScroller indexScroller;

    private RelativeLayout mRlGameList;

    private TextView mTvNoDataPrompt;

    /**
     * When true, the search list is shown and the confirm button reads the search adapter's
     * selection; when false, the full list is used. goSearch, the text watcher and refreshMode
     * keep this flag and the visible list in step.
     */
    boolean isSearchMode = false;

    /**
     * Copies of the main list's games, used both to build the search index and as the set each
     * search runs over; stays null until the handler has received a non-empty game list.
     */
    private List<SearchItem> listForSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favor_game);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mEditSearch = (EditTextWithClear) findViewById(R.id.edit_search);
        mTvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goSearch();
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the full list; ticks made there are kept because
                // that adapter is not touched.
                if (StringUtils.isEmpty(s.toString())) {
                    isSearchMode = false;
                    refreshMode();
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both a hardware Enter key and the keyboard's Done action; returning true
                // consumes the event so the keyboard does not act on it a second time.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    goSearch();
                    hideIME();
                    return true;
                }
                return false;
            }
        });

        listview = (StickyListHeadersListView) findViewById(R.id.listview);
        mListviewSearch = (ListView) findViewById(R.id.listview_search);
        mRlGameList = (RelativeLayout) findViewById(R.id.rl_game_list);
        mTvNoDataPrompt = (TextView) findViewById(R.id.tv_no_data_prompt);

        addFavorGameAdapter = new AddFavorGameAdapter(AddFavorGameActivity.this);
        listview.setAdapter(addFavorGameAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabled rows are games already followed, so clicks on them are ignored;
                // refreshMode afterwards re-evaluates whether the confirm button should be
                // enabled.
                if (!addFavorGameAdapter.getList().get(position).disable) {
                    GameNewInfo currentChoose = addFavorGameAdapter.getList().get(position);
                    currentChoose.check = (!currentChoose.check);
                    addFavorGameAdapter.notifyDataSetChanged();
                    refreshMode();
                }
            }
        });

        indexScroller = (IndexScroller) findViewById(R.id.index_scroller);

        indexScroller.setOnSelectedPosListener(new IndexScroller.OnSelectedPosListener() {
            @Override
            public void onReached(final int pos) {
                // The scroller position is mapped to a game, and the list jumps to the first row
                // sharing that game's first id character, or to an adjacent section when none
                // matches. An out-of-range position or empty id throws, and the exception is only
                // logged.
                if (mRlGameList.getVisibility() == View.VISIBLE) {
                    try {
                        GameNewInfo info = addFavorGameAdapter.getList().get(pos);
                        int position = addFavorGameAdapter.getPositionForCharater(info.gamesLibraryId.charAt(0));
                        if (position == -1)
                            position = addFavorGameAdapter.getAdjacentItem(info.gamesLibraryId.charAt(0));
                        listview.setSelection(position);
                        MLog.debug(TAG, "refreshSelected===========>" + info.gamesLibraryId + "index===>" + position);
                    } catch (Exception e) {
                        MLog.debug(TAG, "refreshSelected===========>", e);
                    }
                }
            }
        }, addFavorGameAdapter);

        // A separate adapter, so ticks in search results are kept apart from ticks in the full
        // list and only the visible list's ticks are submitted.
        addSearchFavorGameAdapter = new AddFavorGameAdapter(AddFavorGameActivity.this);
        mListviewSearch.setAdapter(addSearchFavorGameAdapter);
        mListviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!addSearchFavorGameAdapter.getList().get(position).disable) {
                    GameNewInfo currentChoose = addSearchFavorGameAdapter.getList().get(position);
                    currentChoose.check = (!currentChoose.check);
                    addSearchFavorGameAdapter.notifyDataSetChanged();
                    refreshMode();
                }
            }
        });

        initTitleBar();

        requestAllGames();

        // Paired with release() in onDestroy.
        CoreFactory.getCore(LocalSearchCore.class).init();
    }

    /**
     * An empty keyword does nothing, so the mode stays as it was. Otherwise the search list is
     * shown first and filled later by onSearchFinish.
     */
    final void goSearch() {
        String strKeyword = mEditSearch.getText().toString();
        if (!StringUtils.isEmpty(strKeyword)) {
            isSearchMode = true;
            refreshMode();
            CoreFactory.getCore(LocalSearchCore.class).startSearch(listForSearch, strKeyword);
        }
    }

    /**
     * Called from the handler each time a non-empty game list arrives, rebuilding listForSearch
     * and its index from the main adapter's current list.
     */
    private void initSearchData() {
        List<GameNewInfo> infos = addFavorGameAdapter.getList();
        listForSearch = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            GameNewInfo sItem = infos.get(i);
            // Only id, gamesLibraryId, gameName and pingyin are copied, so check and disable flags
            // are not carried over; onSearchFinish recomputes disable for the matches.
            GameNewInfo searchItem = new GameNewInfo();
            // id is the item's index in the main list at build time; for example, the third game
            // gets id 2.
            searchItem.id = i;
            searchItem.gamesLibraryId = sItem.gamesLibraryId;
            searchItem.gameName = sItem.gameName;
            searchItem.pingyin = sItem.pingyin;
            listForSearch.add(searchItem);
        }

        // Each game is indexed twice, under its name and under its pingyin, so a keyword matching
        // either one finds the same item.
        CoreFactory.getCore(LocalSearchCore.class).buildIndex(listForSearch,
                new SearchIndexBuilder() {
                    @Override
                    public void onBuildSearchIndex(SearchItem item, LocalSearchCore core) {
                        GameNewInfo testItem = (GameNewInfo) item;
                        core.addTextIndex(testItem.gameName, testItem);
                        core.addTextIndex(testItem.pingyin, testItem);
                    }
                });
    }


    private void initTitleBar() {
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.layout_titlebar);
        mTitleBar.setTitlte("添加游戏");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideIME();
                finish();
            }
        });
        mTitleBar.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GameNewInfo> gameNewInfos;
                // Only the list matching the current mode is read; ticks left in the other list
                // are ignored for this submit.
                if (isSearchMode) {
                    gameNewInfos = addSearchFavorGameAdapter.getSelectedFavorGameList();
                } else {
                    gameNewInfos = addFavorGameAdapter.getSelectedFavorGameList();
                }
                if (gameNewInfos == null || gameNewInfos.size() == 0) {
                    Toast.makeText(getContext(), "请选择要关注的游戏", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The selection check runs before the login check, so an empty selection gets the
                // toast even when logged out. A logged-in state with no current user info also
                // falls back to the login dialog.
                if (!isLogined()) {
                    showLoginDialog();
                    return;
                }
                UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
                if (userInfo == null) {
                    showLoginDialog();
                    return;
                }

                if (gameNewInfos != null && gameNewInfos.size() > 0) {
                    // Builds a JSON array with one follow request per selected game
                    StringBuilder stringbuilder = new StringBuilder();
                    // For two selected games with ids A and B this yields [{"gamesLibraryId":
                    // "A","opType": "0","uid": "…"},{"gamesLibraryId": "B",…}]; isFirst keeps the
                    // comma off the first object.
                    stringbuilder.append("[");
                    boolean isFirst = true;
                    for (GameNewInfo gameNewInfo : gameNewInfos) {
                        if (isFirst) {
                            stringbuilder.append("{");
                            isFirst = false;
                        } else {
                            stringbuilder.append(",{");
                        }
                        stringbuilder.append("\"gamesLibraryId\": \"" + gameNewInfo.gamesLibraryId + "\",");
                        stringbuilder.append("\"opType\": \"" + "0" + "\",");
                        stringbuilder.append("\"uid\": \"" + userInfo.userId + "\"");
                        stringbuilder.append("}");
                    }
                    stringbuilder.append("]");
                    // The loading state is cleared by whichever of updateSaveMyGame,
                    // updateSaveMyGameError or updateSaveMyGameFail arrives.
                    AddFavorGameActivity.this.showLoading();
                    CoreManager.getCore(GameVoiceApi.class).saveOrDeleteMyGame(stringbuilder.toString(), 0);
                }
            }
        });
        // Starts disabled; refreshMode enables it once the visible adapter has at least one tick.
        mTitleBar.getRightText().setEnabled(false);

    }

    /**
     * Clears any status view, such as the "no match" fragment, and then shows exactly one of the
     * two lists. The confirm button is enabled only when that list has one or more ticked games.
     */
    final void refreshMode() {
        hideStatus();
        if (isSearchMode) {
            listview.setVisibility(View.GONE);
            mListviewSearch.setVisibility(View.VISIBLE);
            if (addSearchFavorGameAdapter.getSelectedFavorGameList().size() > 0) {
                mTitleBar.getRightText().setEnabled(true);
            } else {
                mTitleBar.getRightText().setEnabled(false);
            }
        } else {
            listview.setVisibility(View.VISIBLE);
            mListviewSearch.setVisibility(View.GONE);
            if (addFavorGameAdapter.getSelectedFavorGameList().size() > 0) {
                mTitleBar.getRightText().setEnabled(true);
            } else {
                mTitleBar.getRightText().setEnabled(false);
            }
        }
    }

    /**
     * The result arrives through updateAllGame, updateAllGameError or updateAllGameFail, each of
     * which hides the loading state.
     */
    final void requestAllGames() {
        showLoading();
        CoreManager.getCore(GameStrategyApi.class).queryAllGames();
    }

    /**
     * Supplies a listener that re-runs the full game query.
     */
    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAllGames();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the search core set up in onCreate.
        CoreFactory.getCore(LocalSearchCore.class).release();
    }

    /**
     * Non-empty results replace the search adapter's contents; an empty or null result keeps the
     * old rows and only adds the "no match" status fragment.
     */
    @CoreClientListener(coreClientClass = LocalSearchClient.class)
    public void onSearchFinish(List<SearchItem> list) {
        if (!FP.empty(list)) {
            MLog.debug(this, "" + list.size());
            addSearchFavorGameAdapter.clear();
            hideStatus();
            for (SearchItem item : list) {
                GameNewInfo gameNewInfo = (GameNewInfo) item;
                // Results are the same copied objects on every search, so ticks from an earlier
                // search are cleared here.
                gameNewInfo.check = false;
                addSearchFavorGameAdapter.addItem(gameNewInfo);
            }
            //设置已添加数据 不能点击
            ArrayList<String> gameLibraryId = getIntent().getStringArrayListExtra("selectedGames");
            if (gameLibraryId != null && gameLibraryId.size() > 0) {
                for (GameNewInfo gameNewInfo : addSearchFavorGameAdapter.getList()) {
                    for (String _name : gameLibraryId) {
                        if (gameNewInfo.gamesLibraryId.equals(_name)) {
                            gameNewInfo.disable = true;
                            break;
                        }
                    }
                }
                addSearchFavorGameAdapter.notifyDataSetChanged();
            }
        } else {
            // The status container holds the "no match" fragment under the tag STATUS_TAG;
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved.
            View view = findViewById(R.id.status_container);
            if (view.getId() == 0) return; //AnyThings wrong.return and prevent FC
            NoDataFragment _noDataFragment = NoDataFragment.newInstance(R.drawable.icon_mobile_channel_bear,
                    "没有匹配的游戏");
            getSupportFragmentManager().beginTransaction().
                    replace(view.getId(), _noDataFragment, "STATUS_TAG").
                    commitAllowingStateLoss();
        }
    }

    /**
     * Disabled flags are set on the incoming list before it reaches the handler, so
     * already-followed games are never clickable in the full list. The inner loop stops at the
     * first matching id.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGame(ArrayList<GameNewInfo> list) {
        hideStatus();
        if (list != null && list.size() > 0) {
            //设置已添加数据 不能点击
            ArrayList<String> gameLibraryId = getIntent().getStringArrayListExtra("selectedGames");
            if (gameLibraryId != null && gameLibraryId.size() > 0) {
                for (GameNewInfo gameNewInfo : list) {
                    for (String _name : gameLibraryId) {
                        if (gameNewInfo.gamesLibraryId.equals(_name)) {
                            gameNewInfo.disable = true;
                            break;
                        }
                    }
                }
            }
            // what 1 carries the list to display; what 2 signals an empty result and shows the
            // no-data prompt instead of the list.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = list;
            handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Both failure callbacks show the network error state, from which getLoadListener's listener
     * can re-run the query.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGameError() {
        hideStatus();
        AddFavorGameActivity.this.showNetworkErr();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateAllGameFail() {
        hideStatus();
        AddFavorGameActivity.this.showNetworkErr();
    }


    /**
     * On success, the toast is shown and the page closes.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveMyGame() {
        hideStatus();
        Toast.makeText(AddFavorGameActivity.this, "关注游戏成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The page stays open with the selection intact, so the user can press confirm again.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveMyGameError() {
        hideStatus();
        Toast.makeText(AddFavorGameActivity.this, "关注游戏异常,请稍后再试!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The message passed in by the callback is shown to the user as is.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateSaveMyGameFail(String msg) {
        hideStatus();
        AddFavorGameActivity.this.toast(msg);
    }

    /**
     * A WeakHandler built on this activity receives the list messages posted by updateAllGame.
     */
    private Handler handler = new WeakHandler(AddFavorGameActivity.this, new WeakHandler.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The received list becomes the adapter's list, so the disabled flags set in
                    // updateAllGame apply. The search index is rebuilt from it straight after.
                    addFavorGameAdapter.setList((List<GameNewInfo>) msg.obj);
                    mRlGameList.setVisibility(View.VISIBLE);
                    mTvNoDataPrompt.setVisibility(View.GONE);
                    initSearchData();
                    break;
                case 2:
                    mRlGameList.setVisibility(View.GONE);
                    mTvNoDataPrompt.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    });
}
