/*
 * Shows a paged list of one game's mobile channels, optionally filtered by server area, and opens
 * a channel's voice screen when a row is tapped. The game id and name come from the host
 * activity's intent. Every load, whether initial, pull-down, load-more, retry or area change,
 * calls GameVoiceApi.queryChannelsByGame, and the results arrive later through the three
 * IGameVoiceClient listener methods. Those callbacks update the adapter and end the list's refresh
 * and load-more states. The request paths and callbacks share curPage, isLastPage and the area
 * label, whose text decides whether an empty area id or serverAreaId is sent.
 */
package com.yy.mobile.ui.gamevoice.channel;

import com.yy.mobile.ui.common.NoDataFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

public class FavorGameMobileChannelFragment extends BaseFragment {

    /**
     * onActivityResult matches the area picker's result on this request code.
     */
    public static final int REQUEST_CODE_SELECT_AREA = 101;
    private static final String TAG = "FavorGameMobileChannelFragment";
    /**
     * A 1-based page index sent with each query. Refresh, retry and area change reset it to 1,
     * load-more increments it, and the error and fail callbacks step it back by one.
     */
    int curPage = 1;
    String gameId;
    private String gameName;
    private Handler hideLoadingHandler;
    private Runnable hideLoadingCb;
    private long loginUid;
    private android.view.View mView;
    private com.handmark.pulltorefresh.library.PullToRefreshListView mListView;
    private com.yy.mobile.ui.gamevoice.channel.FavorMobileChannelAdapter mMyChannelAdapter;
    private android.widget.RelativeLayout mRlSelectArea;
    TextView mTvArea;
    /**
     * This is set only from the area picker's result. Until then it is null, but the label still
     * shows the all-areas text, so an empty id is sent instead.
     */
    String serverAreaId;
    private SimpleTitleBar mTitleBar;
    private EndlessListScrollListener mEndlessListScrollListener;
    private int pageSize = 10;
    /**
     * It starts true, so shouldLoadData refuses load-more until the first callback reports whether
     * more pages exist.
     */
    private boolean isLastPage = true;
    private boolean shouldClear = true;
    private int selectedListViewPosition = 1;

    /**
     * Wires taps, pull-down refresh and scroll-to-end paging; all three read shared fields such as
     * curPage and serverAreaId.
     */
    private void initListView() {
        mListView = mView.findViewById(R.id.mobileChannellist);

        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mMyChannelAdapter = new FavorMobileChannelAdapter(mView.getContext());
        mListView.setAdapter(mMyChannelAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Returns early when checkNetToast reports false, so no navigation happens.
            if (!checkNetToast()) {
                return;
            }
            selectedListViewPosition = position;
            // position 0 is the pull-to-refresh header
            MobileChannelInfo mobileChannelInfo = mMyChannelAdapter.getItem(position - 1);
            if (mobileChannelInfo == null) {
                return;
            }
            // The channel's topSid is stored as a string and parsed to a long before navigation.
            long topSid = StringUtils.safeParseLong(mobileChannelInfo.topSid);
            NavigationUtils.toGameVoiceChannel(getContext(), topSid);
        });


        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!checkNetToast()) {
                    return;
                }
                // Pull-down restarts at page 1 with the reload flag set, so the callback replaces
                // the adapter data instead of appending to it.
                shouldClear = true;
                curPage = 1;
                // The visible label, not serverAreaId, chooses the filter: the all-areas text
                // sends an empty area id.
                if("全部区服".equals(mTvArea.getText().toString())) {
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, "", curPage, true);
                }else{
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, serverAreaId, curPage, true);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        // onLoadData runs only when shouldLoadData returns true.
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) mView.findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                shouldClear = false;
                // The next page is requested with the reload flag false, so the callback appends
                // it; after page 2 the next request is page 3.
                curPage += 1;
                if("全部区服".equals(mTvArea.getText().toString())) {
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, "", curPage, false);
                }else{
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, serverAreaId, curPage, false);
                }
            }

            @Override
            public boolean shouldLoadData() {
                // When load-more is refused, onLoadComplete is still signalled 500 ms later, just
                // as the success and failure callbacks signal it.
                if (isLastPage || !isNetworkAvailable()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 500);
                    return false;
                }
                return true;
            }
        });
        // The endless listener receives its scroll events through this wrapper rather than being
        // set on the list directly.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));
    }

    private void initTitleBar() {
        mTitleBar = mView.findViewById(R.id.simple_title_bar);
        // The title is the game name from the intent followed by a fixed suffix.
        mTitleBar.setTitlte(this.gameName + "追音");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    public static FavorGameMobileChannelFragment newInstance() {
        return new FavorGameMobileChannelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both values are read from the host activity's intent on every view creation; they are
        // not taken from fragment arguments.
        this.gameId = getActivity().getIntent().getStringExtra("gameId");
        this.gameName = getActivity().getIntent().getStringExtra("gameName");
        mView = layoutInflater.inflate(R.layout.fragment_favor_game_mobile_channel, viewGroup, false);
        initTitleBar();
        mTvArea=mView.findViewById(R.id.tv_area);
        mRlSelectArea=mView.findViewById(R.id.rl_select_area);
        mRlSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),SelectFavorMobileChannelServerAreaActivity.class);
                intent.putExtra("gameId",gameId);
                startActivityForResult(intent,REQUEST_CODE_SELECT_AREA);
            }
        });
        mTvArea.setText("全部区服");
        initListView();
        // The first query is posted 100 ms after the view is built. It asks for page 1 of all
        // areas with the reload flag set, after showing the loading state.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取游戏频道列表
                showLoading();
                CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, "", 1, true);
            }
        }, 100);

        return mView;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry restarts paging at page 1 with reload set, so after a failed page-3 request the
        // list is rebuilt from its first page.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPage = 1;
                if("全部区服".equals(mTvArea.getText().toString())) {
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, "", curPage, true);
                }else{
                    CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, serverAreaId, curPage, true);
                }
            }
        };
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelListByGameId(String code, boolean isLastPage, boolean isReload, ArrayList<MobileChannelInfo> MobileChannelInfoList) {
        mListView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();
        this.isLastPage = isLastPage;

        if ("0".equals(code)) {
            View parent = mView.findViewById(R.id.status_container);
            // The no-data fragment needs a real container id to replace into; without one it logs
            // and returns, leaving the list as it was.
            if (parent.getId() == 0) {
                MLog.error(this, "dev, had not set layout id ");
                return;
            }
            AbsStatusFragment newOne = NoDataFragment.newInstance(R.drawable.icon_mobile_channel_bear,"亲,这款游戏暂时没有<br/>频道噢,去创建一个吧" );
            newOne.setListener(getLoadListener());
            // commitAllowingStateLoss lets the swap proceed even if the callback arrives after the
            // fragment's state has been saved.
            getChildFragmentManager().beginTransaction().replace(parent.getId(), newOne, "STATUS_TAG").commitAllowingStateLoss();
        } else {
            hideStatus();
            if(isReload) {
                mMyChannelAdapter.setData(MobileChannelInfoList);
            }else{
                mMyChannelAdapter.appendData(MobileChannelInfoList);
            }
        }

    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelListByGameIdError() {
        Toast.makeText(getContext(), "获取游戏手频异常,请稍后再试!", Toast.LENGTH_SHORT).show();
        hideStatus();
        mListView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();
        // A failed page is asked for again on the next load instead of being skipped.
        if (curPage > 1) {
            curPage--;
        }
        showNetworkErr();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelListByGameIdFail() {
        // This follows the same steps as the error callback and differs only in the toast text.
        Toast.makeText(getContext(), "获取游戏手频失败,请稍后再试!", Toast.LENGTH_SHORT).show();
        hideStatus();
        mListView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();
        if (curPage > 1) {
            curPage--;
        }
        showNetworkErr();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "======================requestCode=" + requestCode);
        MLog.info(TAG, "======================resultCode=" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_AREA:
                // Any other result code from the area picker, or an empty area name, leaves the
                // current filter untouched.
                if (resultCode == SelectFavorMobileChannelServerAreaActivity.RESULT_CODE_RETURN_SELECTED_SERVER_AREA)
                {
                    // A non-empty area name is required before anything changes; the picker result
                    // is expected to carry it under this key.
                    String serverArea = data.getStringExtra("serverArea");
                    if (StringUtils.isEmpty(serverArea)) {
                        return;
                    }
                    mTvArea.setText(serverArea);
                    // The id is read from the same result, and the next query uses it unless the
                    // chosen name is the all-areas text.
                    serverAreaId = data.getStringExtra("serverAreaId");
                    curPage = 1;
                    showLoading();
                    // Because the label was just set to serverArea, this check matches the label
                    // check used by the other request paths.
                    if("全部区服".equals(serverArea)) {
                        CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, "", curPage, true);
                    }else{
                        CoreManager.getCore(GameVoiceApi.class).queryChannelsByGame(gameId, serverAreaId, curPage, true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
