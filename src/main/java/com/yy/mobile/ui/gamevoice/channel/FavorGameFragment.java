/*
 * Pager page that shows a user's favourite games in a grid and reacts to login, lifecycle and core
 * events. getInstance stores the user id and the main-tab flag in the arguments, and onCreate
 * reads them back. onCreateView builds the adapter, which must exist before the lifecycle and
 * event methods below use it. Results arrive through the @CoreEvent methods: these update the
 * adapter, the status views or the toasts, and list events are dropped unless they carry the
 * current mYyid. Listener classes in this package call back into requestData, mYyid and
 * favorGameAdapter, which is why those members are not private.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.headerviewpager.AbsListViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollableListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameNewInfo;
import com.garvato.common.core.CoreEvent;

import java.util.List;

public class FavorGameFragment extends PagerFragment implements ScrollableListener {
    /**
     * Set in onCreateView; AddFavorClickListener reads its data to build the list of games already
     * selected.
     */
    FavorGameAdapter favorGameAdapter;
    private GridView gridView;
    private ImageView mIvAddFavorPrompt;

    /**
     * The user whose games are shown; the updateMyGame events compare their id to it, and the load
     * listeners pass it to requestData.
     */
    long mYyid;

    private View mView;

    private AbsListViewDelegate delegate = new AbsListViewDelegate();

    /**
     * The default true is always overwritten in onCreate, which sets it to false when no arguments
     * are present.
     */
    private boolean isInMainTab = true;

    /**
     * Example: getInstance(123, true) stores 123 under "key_yyuid" and true under
     * "key_is_in_main_tab", and onCreate then sets mYyid to 123 and isInMainTab to true.
     */
    public static PagerFragment getInstance(final long yyid,
                                            final boolean isInMainTab) {
        FavorGameFragment fragment = new FavorGameFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_yyuid", yyid);
        bundle.putBoolean("key_is_in_main_tab", isInMainTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isDataEmpty() {
        return favorGameAdapter.isDataEmpty();
    }

    /**
     * The network check comes first, so with no network the no-login prompt is not shown even in
     * the main tab.
     */
    final void requestData(final long yyid) {
        MLog.debug(this, "requestData: " + yyid);
        if (checkNoNetwork()) {
            return;
        }
        if (isInMainTab && !isLogined()) {
            showNoLogin();
            return;
        }
    }

    @Override
    public View getDelegateView() {
        return gridView;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Each call returns a new listener, and its click calls requestData(mYyid) again, which is
        // how the reload state shown after an error retries.
        return new LoadClickListener(this);
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return new LoadMoreClickListener(this);
    }

    @Override
    public ViewDelegate getViewDelegate() {
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give mYyid 0 and isInMainTab false.
        mYyid = getArguments() == null ? 0 : getArguments().getLong("key_yyuid");
        isInMainTab = getArguments() != null && getArguments().getBoolean("key_is_in_main_tab");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_favor_game,
                container, false);
        gridView = (GridView) mView.findViewById(R.id.grid_favor_game);
        favorGameAdapter = new FavorGameAdapter(getContext(), isInMainTab);
        // The adapter and the prompt image share one listener instance, so both open the same
        // add-game screen.
        favorGameAdapter.setAddFavorClickListener(addFavorClickListener);
        gridView.setAdapter(favorGameAdapter);

        mIvAddFavorPrompt = (ImageView) mView.findViewById(R.id.iv_add_favor_prompt);
        mIvAddFavorPrompt.setOnClickListener(addFavorClickListener);

        gridView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Back while in edit mode is consumed; in every other case it
                // returns false, so Back otherwise behaves as usual.
                if ((event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                        && favorGameAdapter.getEditMode()) {
                    favorGameAdapter.setEditMode(false);
                    return true;
                }
                return false;
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MLog.debug(FavorGameFragment.this, "event: " + event.getAction());
                // Any new touch ends edit mode, but returning false lets the grid still scroll and
                // handle item clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN && favorGameAdapter.getEditMode()) {
                    favorGameAdapter.setEditMode(false);
                }
                return false;
            }
        });

        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding, pausing and leaving the pager page all end edit mode, so the grid never stays in
        // edit mode off screen.
        if (hidden){
            favorGameAdapter.setEditMode(false);
        }
    }

    @Override
    public void onLoginSucceed(final long userId) {
        super.onLoginSucceed(userId);
        hideStatus();
        if (isInMainTab) {
            // Taking the new user's id keeps the mYyid filter in the updateMyGame events matching
            // that user's results.
            mYyid = userId;
            requestData(mYyid);
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
        if (isInMainTab) {
            // With no network it returns before showing the no-login prompt, the same order that
            // requestData uses.
            if (checkNoNetwork()) {
                return;
            }
            showNoLogin();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        favorGameAdapter.setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches make the same call, so data is requested whenever the adapter is empty,
        // whichever tab hosts the page.
        if (isInMainTab && isDataEmpty()) {
            requestData(mYyid);
        } else if (isDataEmpty()) {
            requestData(mYyid);
        }
    }

    @Override
    public void onUnSelected(int position) {
        super.onUnSelected(position);
        favorGameAdapter.setEditMode(false);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateDeleteOneMyGame(String gameId) {
        hideStatus();
        toast(R.string.del_mine_attention_games_ok);
        // Delete events carry no user id, so, unlike the list events, they are not filtered by
        // mYyid.
        favorGameAdapter.deleteItem(gameId);
        if (favorGameAdapter.isDataEmpty() && isInMainTab) {
            updateView(null);
            return;
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateDeleteOneMyGameError() {
        hideStatus();
        toast(R.string.del_mine_attention_games_failed);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateDeleteOneMyGameFail() {
        hideStatus();
        toast(R.string.del_mine_attention_games_failed);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateMyGame(List<GameNewInfo> body, long myYyId) {
        // Results for another user are dropped; for example, with mYyid 100, an event for 200
        // changes nothing, not even the status view.
        if (myYyId != mYyid) {
            return;
        }
        hideStatus();
        MLog.debug(this, "updateMyGame list=" + body);
        // A null list still hides the status but leaves the grid as it was.
        if (body != null) {
            MLog.debug(this, "updateMyGame list.size()=" + body.size());
            updateView(body);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateMyGameError(long myYyId) {
        if (myYyId != mYyid) {
            return;
        }
        MLog.error(this, "updateMyGameError");
        hideStatus();
        // The reload view's click goes through getLoadListener, which requests the data again.
        showReload();
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateMyGameFail(long myYyId) {
        if (myYyId != mYyid) {
            return;
        }
        MLog.error(this, "updateMyGameFail");
        hideStatus();
        showReload();
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateSaveMyGame() {
        hideStatus();
        // After a save, the list is requested again rather than changed locally.
        requestData(mYyid);
    }

    private void updateView(final List<GameNewInfo> gameNewInfos) {
    }

    /**
     * 添加游戏
     */
    private View.OnClickListener addFavorClickListener = new AddFavorClickListener(this);
}
