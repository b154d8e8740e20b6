/*
 * Lets a user choose a game and type an in-game nickname, then sends it to GameStrategyApi as a
 * new role or as an update to an existing role. Choosing a game opens SelectBindGameActivity, and
 * the result comes back through onNewIntent, which replaces gameName and newGameId. A toggle
 * button swaps the soft keyboard for a grid of uncommon characters. The characters are fetched
 * only the first time the grid opens, and tapping one appends it to the nickname. Save, update,
 * query and feedback results arrive through @CoreEvent callbacks, each of which hides the shared
 * timeout progress dialog.
 */
package com.yy.mobile.ui.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.accounts.items.UncommonItem;
import com.yy.mobile.ui.gamevoice.channel.SelectBindGameActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.GameNewInfo;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.GameNickInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏昵称页面
 */
public class GameNickActivity extends BaseActivity implements View.OnClickListener {
    View selectItem;
    View editItem;
    Button openBtn;
    Button sureBtn;
    TextView gameNameText;
    EditText gameNameEdit;
    private GridView unCommonGV;
    private View unCommonLayout;
    private View noDataLayout;
    private ProgressBar loadingProgress;
    private View feedback;

    private GridViewAdapter mAdapter;
    private List<String> data;

    SimpleTitleBar titleBar;
    /**
     * Stays true while the uncommon-character panel is visible; onClick flips it after every press
     * of openBtn.
     */
    boolean isOpenDialog = false;//是否打开生僻字弹出框
    TimeOutProgressDialog timeOutProgressDialog;
    DialogManager mDialogManager;
    private String gameName = "";
    private String gameId = "";
    /**
     * Game that will be saved. It starts equal to the intent's gameId and is overwritten by
     * onNewIntent, while gameId keeps the original so saveGameRole can tell whether the game
     * changed.
     */
    private String newGameId = "";
    private String gameIcon = "";
    /**
     * Nickname supplied by the caller; saveGameRole compares the edited text against it to skip an
     * unchanged save.
     */
    private String nickName = "";
    private String gamenickRoleId = "";
    /**
     * Set only when the intent carries a non-empty game name, and it makes saveGameRole call
     * updateGameRole instead of saveGameRole.
     */
    private boolean isUpdateGameNick = false; //是否修改游戏昵称
    /**
     * Intent extra keys that a caller uses to pass an existing role: role id, nickname, game name
     * and game id.
     */
    public static final String GAME_NICE_ROLE_ID = "game_nick_role_id";
    public static final String GAME_NICK_NAME = "game_nick_name";
    public static final String GAME_NICK_GAME_NAME = "game_nick_game_name";
    public static final String GAME_NICK_GAME_ID = "game_nick_game_id";

    /**
     * Must run after initViews because it writes into gameNameText and gameNameEdit; an empty game
     * name leaves the page in create mode.
     */
    private void initParams() {
        gameId = getIntent().getStringExtra(GAME_NICK_GAME_ID);
        gameName = getIntent().getStringExtra(GAME_NICK_GAME_NAME);
        nickName = getIntent().getStringExtra(GAME_NICK_NAME);
        gamenickRoleId = getIntent().getStringExtra(GAME_NICE_ROLE_ID);

        newGameId = gameId;
        if (!FP.empty(gameName)) {
            gameNameText.setText(gameName);
            isUpdateGameNick = true;
        }
        if (!FP.empty(nickName)) {
            gameNameEdit.setText(nickName);
        }
        // 10 * 1000 gives the save dialog a 10,000 ms, or 10 second, timeout.
        timeOutProgressDialog = new TimeOutProgressDialog(this, "正在保存...", 10 * 1000);
    }

    private void initTitleBar() {

        titleBar.setTitlte("游戏角色");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        selectItem = findViewById(R.id.game_nick_select_layout);
        editItem = findViewById(R.id.game_nick_edit_layout);
        openBtn = (Button) findViewById(R.id.game_nick_btn);
        // The button is visible from the start, and the focus listener below shows it again
        // whenever the nickname field gains focus.
        openBtn.setVisibility(View.VISIBLE);
        sureBtn = (Button) findViewById(R.id.game_nick_sure_btn);
        unCommonLayout = findViewById(R.id.uncommon_layout);
        noDataLayout = findViewById(R.id.noDataLayout);
        feedback = findViewById(R.id.game_nick_feedback);
        loadingProgress = (ProgressBar) findViewById(com.chad.library.R.id.loading_progress);
        gameNameText = (TextView) findViewById(R.id.game_nick_name);
        gameNameEdit = (EditText) findViewById(R.id.game_nick_edit);
        gameNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gameNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    openBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        initTitleBar();
        selectItem.setOnClickListener(this);
        editItem.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        feedback.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
    }

    /**
     * On success the page closes; on failure the error text is shown and the page stays open.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onQueryGameNickResult(boolean success, String errorMsg, List<GameNickInfo> roles, boolean isHasNick) {
        timeOutProgressDialog.hideProcessProgress();
        if (success) {
            finish();
        } else {
            toast(errorMsg);
        }
    }

    /**
     * A null or empty list shows noDataLayout, which onClick treats as a retry button for the
     * character query.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onQueryUncommonCharResult(boolean success, String errorMsg, List<String> charList) {
        if (FP.empty(charList)) {
            loadingProgress.setVisibility(View.GONE);
            toast(errorMsg);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        loadUncommonData(charList);
    }

    private void loadUncommonData(List<String> charList) {
        if (FP.empty(charList)) {
            showNoData();
            return;
        }
        // Change notifications are switched off while the list is rebuilt, so the grid refreshes
        // once at notifyDataSetChanged instead of once per added item.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        for (String item : charList) {
            UncommonItem chatRowItem = new UncommonItem(getContext(), 0, item);
            mAdapter.addItem(chatRowItem);
        }
        mAdapter.notifyDataSetChanged();
        loadingProgress.setVisibility(View.GONE);
    }


    /**
     * Builds the grid and its adapter on the first call only. After that, a non-null mAdapter
     * tells onClick that the characters were already requested.
     */
    private void showUncommon() {
        if (mAdapter == null) {
            unCommonGV = (GridView) findViewById(R.id.uncommon_gv);
            mAdapter = new GridViewAdapter();
            unCommonGV.setAdapter(mAdapter);
            unCommonGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ListItem item = mAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    String model = ((UncommonItem) item).getModel();
                    if (FP.empty(model)) {
                        return;
                    }
                    // The character is appended to the end of the text, not inserted at the
                    // cursor: "abc" plus "X" gives "abcX".
                    gameNameEdit.getText().append(model);
                }
            });
        }
    }


    /**
     * Adapter for the uncommon-character grid with one view type.
     */
    private class GridViewAdapter extends ArrayListAdapter {

        public static final int TOTAL = 1;

        public static final int VIEW_TYPE_ITEM = 0;

        public boolean hasData() {
            return getCount() > 0;
        }

        @Override
        public int getViewTypeCount() {
            return TOTAL;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initViews must run before
        // initParams fills them.
        setContentView(R.layout.activity_game_nick);
        initViews();
        initParams();
    }

    /**
     * Overwrites gameName, newGameId and gameIcon even when an extra is absent. A missing gameId
     * therefore makes saveGameRole ask for a game, while the label changes only for a non-empty
     * name.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String op = intent.getStringExtra("op");
        gameName = intent.getStringExtra("gameName");
        newGameId = intent.getStringExtra("gameId");
        gameIcon = intent.getStringExtra("gameIcon");
        if (!FP.empty(gameName)) {
            gameNameText.setText(gameName);
        }
    }

    @Override
    public void onClick(View v) {

        // The preselected game is built from the original gameId, not from newGameId.
        if (v == selectItem) {
            Intent intent = new Intent(getContext(), SelectBindGameActivity.class);;
            GameNewInfo gameNewInfo = new GameNewInfo();
            ArrayList<GameNewInfo> list = new ArrayList<GameNewInfo>();
            if (!FP.empty(gameId)) {
                gameNewInfo.gamesLibraryId = gameId;
                gameNewInfo.gameName = gameName;
                list.add(gameNewInfo);
            }
            // The selectedGames extra is added only when a starting game id exists.
            if (list.size() > 0)
                intent.putParcelableArrayListExtra("selectedGames", list);
            intent.putExtra("flag_select_game", 2);
            intent.putExtra("single_mode", true);
            NavigationUtils.slideStartActivity(getContext(), intent);
        }
        else if (v == editItem) {

        } else if (v == openBtn) { //打开生僻字
            // Opening hides the keyboard. Characters are requested only while no adapter exists
            // yet, so a later open reuses the grid that was already loaded.
            if (!isOpenDialog) {
                ImeUtil.hideIME((Activity) getContext());
                openBtn.setText("关闭生僻字");
                if (mAdapter == null) {
                    showUncommon();
                    loadingProgress.setVisibility(View.VISIBLE);
                    //获取生僻字库
                    CoreManager.getCore(GameStrategyApi.class).queryUncommonChars();
                }
                unCommonLayout.setVisibility(View.VISIBLE);

            } else {
                ImeUtil.showIME((Activity) getContext(), gameNameEdit);
                openBtn.setText("打开生僻字");
                unCommonLayout.setVisibility(View.GONE);
            }
            // The flag flips after either branch, so the next press does the opposite action.
            isOpenDialog = !isOpenDialog;
        } else if (v == noDataLayout) {
            // Retry after an empty result: shows the spinner and requests the characters again.
            loadingProgress.setVisibility(View.VISIBLE);
            CoreManager.getCore(GameStrategyApi.class).queryUncommonChars();
        } else if (v == sureBtn) {
            // Checks the displayed gameName and the text; saveGameRole checks newGameId and the
            // text again before sending.
            if (FP.empty(gameName) || FP.empty(gameNameEdit.getText().toString())) {
                if (FP.empty(gameName)) {
                    toast("请选择游戏");
                } else if (FP.empty(gameNameEdit.getText().toString())) {
                    toast("请输入您的游戏昵称");
                } else {
                    toast("请选择游戏和输入您的游戏昵称");
                }
            } else {
                saveGameRole();
            }
        } else if (v == feedback) { //游戏反馈
            // onOk sends the typed game name with type "1" and the current user id. The dialog
            // stays open until onFeedBackResult reports success.
            mDialogManager = getDialogManager();
            mDialogManager.showGamenickFeedbackDialog(new DialogManager.OkCancelMessageDialogListener() {
                @Override
                public void onOk(String editStr, String tag) {
                    if (FP.empty(editStr)) {
                        toast("您还没有填写游戏名称哦！");
                    } else {
                        CoreManager.getCore(GameStrategyApi.class).saveFeedBack("1", editStr, CoreManager.getAuthCore().getUserId());
                        timeOutProgressDialog.showProcessProgress();
                    }
                }

                @Override
                public void onCancel() {
                    mDialogManager.dismissDialog();
                }
            });
        }
    }

    /**
     * Reports "1" for a newly saved role; onUpdateGameNickResult reports "2" for an update.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onSaveGameNickResult(boolean success, String error) {
        timeOutProgressDialog.hideProcessProgress();
        if (success) {
            CoreManager.getCore(StatisticReport.class).reportGameNickChange("1");
            toast(error);
            finish();
        } else {
            toast(error);
        }
    }

    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onUpdateGameNickResult(boolean success, String error) {
        timeOutProgressDialog.hideProcessProgress();
        if (success) {
            CoreManager.getCore(StatisticReport.class).reportGameNickChange("2");
            toast(error);
            finish();
        } else {
            toast(error);
        }
    }

    /**
     * On failure the feedback dialog is left open so the user can resubmit, and the message is
     * shown in both cases.
     */
    @CoreEvent(coreClientClass = IGameRoleClient.class)
    public void onFeedBackResult(boolean succeed, String error) {
        timeOutProgressDialog.hideProcessProgress();
        MLog.debug("gameNick", "onFeedBackResult :%b, msg:%s", succeed, error);
        if (succeed) {
            mDialogManager.dismissDialog();
        }
        toast(error);
    }

    /**
     * Checks run in order: login, non-empty nickname, chosen game, then whether anything changed,
     * before any request is sent.
     */
    private void saveGameRole() {
        if (!isLogined()) {
            toast(com.ixnofen.R.string.str_not_login_yet);
            return;
        }
        String nickName = gameNameEdit.getText().toString();
        if (FP.empty(nickName)) {
            toast("请输入您的游戏昵称");
            return;
        }
        if (FP.empty(newGameId)) {
            toast("请选择游戏");
            return;
        }
        // Example: the caller passes nickname "Ace" with game "12", and the user changes neither,
        // so the page closes without a request.
        if (nickName.equals(this.nickName) && gameId.equals(newGameId)) {
            finish();
            return;
        }

        long uid = CoreManager.getAuthCore().getUserId();
        // A user id of 0 sends nothing and shows no progress dialog.
        if (uid != 0L) {
            if (isUpdateGameNick) {
                CoreManager.getCore(GameStrategyApi.class).updateGameRole(uid, newGameId, gamenickRoleId, nickName);
            } else {
                CoreManager.getCore(GameStrategyApi.class).saveGameRole(uid, newGameId, nickName);
            }
            // The dialog is hidden by the matching result callback or after its 10 second timeout.
            timeOutProgressDialog.showProcessProgress();
        }

    }


}
