/*
 * Shows the game-center entries as a horizontal RecyclerView and forwards item selection to an
 * IGameCenterItemClickListener. The constructor builds one TitleModel per GameType with local
 * icons and default sort order, then overlays any matching server config entry. Before
 * onCreateView has run, addGamePlay and removeGamePlay only edit the mInitTitleModels queue, and
 * onCreateView replays that queue into a new adapter; after that they go straight to the adapter
 * and reset the margins. showContentView checks the GamePlay singleton, closes a different
 * expanded play if needed, then calls the listener after a short delay.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IGameCenterItemClickListener;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.config.model.ChannelGameConfig;
import com.garvato.business.config.ConfigService;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 游戏中心列表的容器
 */
public  class GameCenterFragment extends BaseFragment {
    /**
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    RecyclerView mRecyclerView;
    /**
     * Also created in onCreateView; addGamePlay and removeGamePlay use whether it is null to
     * choose between the adapter and the mInitTitleModels queue.
     */
    GameCenterAdapter mGameCenterAdapter;

    /**
     * Holds one model per GameType, filled in the constructor. Every caller gets the same instance
     * for a type, so the config overrides applied once are seen by both the queue and the adapter.
     */
    private final HashMap<TitleModel.GameType, TitleModel> mTitleModels = new HashMap<>(5);
    /**
     * Models requested before the view exists, in call order; duplicates are possible because this
     * is a plain list.
     */
    private List<TitleModel> mInitTitleModels = new ArrayList<>();
    /**
     * Kept here so onCreateView can hand it to an adapter created after the listener was set.
     */
    private IGameCenterItemClickListener mGameCenterItemClickListener;
    /**
     * The pending delayed click from delayShowPKWebView; a newer request disposes it so only the
     * latest one fires.
     */
    Disposable showPkViewDisposable;

    //后台配置
    List<ChannelGameConfig> mChannelGameConfigs;

    /**
     * Reads the server configs once, at construction, so later config changes do not reach these
     * models. Default sort indexes run from 0 (HEART) to 4 (BOSS).
     */
    public GameCenterFragment() {
        mChannelGameConfigs = CoreManager.getCore(ConfigService.class).getChannelGameConfigs();
        //心动
        mTitleModels.put(TitleModel.GameType.HEART, new TitleModel.Builder()
                .gameType(TitleModel.GameType.HEART)
                .expandIconRes(R.drawable.icon_channel_game_center_heart_white)
                .collapseIconRes(R.drawable.icon_channel_game_center_heart_color)
                .sortIndex(0)
                .title("心动守护")
                .build());
        //拍卖
        mTitleModels.put(TitleModel.GameType.SELL, new TitleModel.Builder()
                .gameType(TitleModel.GameType.SELL)
                .expandIconRes(R.drawable.icon_channel_game_center_sell_white)
                .collapseIconRes(R.drawable.icon_channel_game_center_sell_color)
                .sortIndex(1)
                .title("拍卖")
                .build());
        //抽奖
        mTitleModels.put(TitleModel.GameType.LOTTERY, new TitleModel.Builder()
                .gameType(TitleModel.GameType.LOTTERY)
                .expandIconRes(R.drawable.icon_channel_game_center_gitf_white)
                .collapseIconRes(R.drawable.icon_channel_game_center_gift_color)
                .sortIndex(2)
                .title("抽奖")
                .build());
        //玩法
        mTitleModels.put(TitleModel.GameType.PK, new TitleModel.Builder()
                .gameType(TitleModel.GameType.PK)
                .expandIconRes(R.drawable.icon_channel_game_center_pk_white)
                .collapseIconRes(R.drawable.icon_channel_game_center_pk_color)
                .sortIndex(3)
                .title("玩法")
                .build());
        //老板麦位
        mTitleModels.put(TitleModel.GameType.BOSS, new TitleModel.Builder()
                .gameType(TitleModel.GameType.BOSS)
                .expandIconRes(R.drawable.icon_channel_game_center_boss_white)
                .collapseIconRes(R.drawable.icon_channel_game_center_boss_color)
                .sortIndex(4)
                .title("老板麦位")
                .build());
        //获取后台配置
        for (Map.Entry<TitleModel.GameType, TitleModel> titleModelEntry : mTitleModels.entrySet()) {
            TitleModel.GameType key = titleModelEntry.getKey();
            TitleModel value = titleModelEntry.getValue();
            if (key != null && value != null) {
                // The config key is the lowercased enum name, for example GameType.PK becomes
                // "pk". It is compared with the entry's getGameType().
                ChannelGameConfig channelGameConfig = getChannelConfig(key.toString().toLowerCase());
                if (channelGameConfig != null) {
                    // A matching entry replaces these four fields outright, with whatever values
                    // it holds.
                    value.expandIconUrl = channelGameConfig.getExpandIcon();
                    value.collapseIconUrl = channelGameConfig.getCollapseIcon();
                    value.textColor = channelGameConfig.getTextColor();
                    value.title = channelGameConfig.getGameName();
                    //大于0时 才设置排序
                    int localSortIndex = convertToInt(channelGameConfig.getSortIndex());
                    // Only a positive config value replaces the default. For example, "7" gives 7,
                    // while "0", an empty string or "abc" give 0 or -1, so the default index is
                    // kept.
                    if (localSortIndex > 0) {
                        value.sortIndex = localSortIndex;
                    }
                }
            }
        }
    }

    /**
     * Returns -1 for a null, empty or unparseable string, so callers can test for a value greater
     * than 0. For example, "12" gives 12 and "x" gives -1.
     */
    private int convertToInt(String data) {
        if (TextUtils.isEmpty(data)) {
            return -1;
        }
        int result = -1;
        try {
            result = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Waits 300 ms when showContentView has just closed another play, and 80 ms otherwise.
     */
    private void delayShowPKWebView(boolean isDelay, final TitleModel titleModel, final View itemView) {
        if (showPkViewDisposable != null && !showPkViewDisposable.isDisposed()) {
            showPkViewDisposable.dispose();
        }
        // Rx delay runs on a background scheduler by default, so observeOn moves the listener call
        // back to the Android main thread.
        showPkViewDisposable = Observable.just(1)
                .delay(isDelay ? 300L : 80L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override public void accept(Integer integer) throws Exception {
                        mGameCenterItemClickListener.onItemClick(titleModel, itemView);
                    }
                });
    }

    /**
     * Linear search that returns the first config whose game type equals the lowercased type. It
     * returns null for an empty type or an empty config list.
     */
    private ChannelGameConfig getChannelConfig(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        if (mChannelGameConfigs == null || mChannelGameConfigs.size() <= 0) {
            return null;
        }
        for (ChannelGameConfig channelGameConfig : mChannelGameConfigs) {
            if (type.toLowerCase().equals(channelGameConfig.getGameType())) {
                return channelGameConfig;
            }
        }
        return null;
    }

    /**
     * adapter没有游戏玩法时 列表上下边距为0
     */
    private void resetMargins() {
        // The cast requires the parent layout to give the RecyclerView margin layout params. Call
        // this only after onCreateView has assigned mRecyclerView.
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams ;
        // With at least one item the list gets a 5 dp top and bottom margin; an empty list
        // collapses to no margin.
        if (mGameCenterAdapter != null && mGameCenterAdapter.getItemCount() > 0) {
            marginParams.topMargin = ResolutionUtils.dip2px(getContext(),5);
            marginParams.bottomMargin = ResolutionUtils.dip2px(getContext(),5);
        } else {
            marginParams.topMargin = 0;
            marginParams.bottomMargin = 0;
        }
        mRecyclerView.setLayoutParams(marginParams);
    }
    /**
     * 增加一个游戏玩法item
     *
     * @param type
     */
    public void addGamePlay(TitleModel.GameType type) {
        if (type == null) {
            return;
        }
        if (mGameCenterAdapter != null) {
            // mTitleModels holds every GameType, so the model passed here is the shared instance
            // built in the constructor.
            mGameCenterAdapter.addGamePlay(mTitleModels.get(type));
            resetMargins();
        } else {
            // Queued until onCreateView, which adds these to the adapter in this order.
            mInitTitleModels.add(mTitleModels.get(type));
        }
    }

    /**
     * 根据类型获取item的view
     *
     * @param type
     * @return
     */
    public View getTitleItemView(TitleModel.GameType type) {
        // Requires onCreateView to have run, because the adapter is used directly. Returns null
        // when the type is not in the adapter or its row is not currently laid out.
        if (type == null) {
            return null;
        }
        int position = mGameCenterAdapter.getItemPosition(type);
        RecyclerView.ViewHolder viewHolder;
        TitleViewHolder titleViewHolder = null;
        if (position >= 0) {
            // findViewHolderForLayoutPosition only finds rows that are currently attached, so an
            // off-screen item yields null.
            viewHolder = mRecyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder instanceof TitleViewHolder) {
                titleViewHolder = (TitleViewHolder) viewHolder;
            }
        }
        if (titleViewHolder != null) {
            Log.i("GameCenterDev", "getTitleView by item position suc");
            return titleViewHolder.itemView;
        }
        return null;
    }

    /**
     * 根据游戏玩法类型获取对应的标题model
     *
     * @param type
     */
    public TitleModel getTitleModel(TitleModel.GameType type) {
        // Scans the map entries for an equal key; the result is the same as
        // mTitleModels.get(type).
        if (type == null) {
            return null;
        }
        Set<Map.Entry<TitleModel.GameType, TitleModel>> entrySet = mTitleModels.entrySet();
        for (Map.Entry<TitleModel.GameType, TitleModel> entry : entrySet) {
            TitleModel.GameType gameType = entry.getKey();
            if (gameType != null && type.equals(gameType)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 显示内容view
     *
     * @param type
     */
    public void showContentView(TitleModel.GameType type, boolean isOpenAnim) {
        // There are four outcomes. With nothing expanded, the click fires after 80 ms. If the same
        // type is already expanded, nothing happens. If another type is expanded and isOpenAnim is
        // false, nothing happens. Otherwise the open play is closed and the click fires after 300
        // ms.
        if (type == null) {
            return;
        }
        boolean isResetDelay = false;
        if (GamePlay.with().isExpand()) { // 是否有玩法正在展开
            if (GamePlay.with().isExpand(type)) {
                Log.i("GameCenterDev", "pk web view is already show");
                return;
            } else {
                //若是没有开动画
                if (!isOpenAnim) {
                    return;
                }
                GamePlay.with().close();
                isResetDelay = true;
            }
        }
        TitleModel titleModel = getTitleModel(type);
        if (titleModel != null) {
            View titleView = getTitleItemView(type);
            // If the item's row is not on screen, no click is scheduled.
            if (titleView == null) {
                return;
            }
            delayShowPKWebView(isResetDelay, titleModel, titleView);
        }
    }

    /**
     * 移除游戏玩法
     *
     * @param type
     */
    public void removeGamePlay(TitleModel.GameType type) {
        if (type == null) {
            return;
        }
        // Before the view exists, the type is removed from the types queued in mInitTitleModels.
        if (mGameCenterAdapter != null) {
            mGameCenterAdapter.removeGamePlay(type);
            resetMargins();
        } else {
            // removeAll with a singleton drops every queued copy of this model, not just the
            // first.
            mInitTitleModels.removeAll(Collections.singleton(mTitleModels.get(type)));
        }
    }

    /**
     * 游戏中心玩法view点击事件
     *
     * @param listener
     */
    public void setGameCenterItemClickListener(IGameCenterItemClickListener listener) {
        // When called before onCreateView, only the field is set; onCreateView then passes it to
        // the new adapter.
        this.mGameCenterItemClickListener = listener;
        Log.i("GameCenterDev", "setGameCenterItemClickListener");
        if (mGameCenterAdapter != null) {
            mGameCenterAdapter.setGameCenterItemClickListener(mGameCenterItemClickListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_channel_game_center, container, false);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        // The list scrolls horizontally in normal (left-to-right) order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        final int space = ResolutionUtils.dip2px(getContext(), 5);
        // Every item gets a 5 dp gap on its right, and the first item also gets 5 dp on its left.
        // For example, three items show 5 dp at each end and between each pair.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.right = space;
                if (position == 0) {
                    outRect.left = space;
                }
            }
        });

        // A new adapter is created on each view creation and filled from the queue below.
        mGameCenterAdapter = new GameCenterAdapter(getActivity(), null);
        if (mGameCenterItemClickListener != null) {
            Log.i("GameCenterDev", "onCreateView setGameCenterItemClickListener");
            mGameCenterAdapter.setGameCenterItemClickListener(mGameCenterItemClickListener);
        }

        if (mInitTitleModels != null && mInitTitleModels.size() > 0) {
            for (TitleModel titleModel : mInitTitleModels) {
                mGameCenterAdapter.addGamePlay(titleModel);
            }
        }
        mRecyclerView.setAdapter(mGameCenterAdapter);
        // Runs after the adapter is attached so the margin check sees the replayed items.
        resetMargins();
        return rootView;
    }
}
