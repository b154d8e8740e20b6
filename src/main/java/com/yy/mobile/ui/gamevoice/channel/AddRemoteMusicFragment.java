/*
 * Shows a music list from another owner's list and lets the user copy single songs into a target
 * list. The "addType" argument picks the screen: home page, family channel or my channel. It also
 * sets the source and target type and id pair that every query, add request and statistic uses.
 * The list comes back through onGetChannelMusicList and is kept in mMusicList. A tap goes through
 * handleAddClick to an addMusic request, and the onAddMusic callback marks that song as added and
 * rebuilds the rows.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.items.AddMusicItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class AddRemoteMusicFragment extends BaseFragment {

    private static final String TAG = "AddRemoteMusicFragment";

    //view
    private View noMusicView;

    private TextView tvNoMusicTip;
    private ListView mListview;
    private ArrayListAdapter<ListItem> mMusicAdapter;

    /**
     * Last list delivered by onGetChannelMusicList; updateItems edits entries in it and rebuilds
     * the adapter from it, so it must stay the list the rows were built from.
     */
    private List<MusicInfo> mMusicList = new ArrayList<>();
    /**
     * Screen type read from "addType": 0 home page, 1 family channel, 2 my channel, as the
     * comments in initData mark them; it picks the endpoints, the footer and the empty-list tip.
     */
    private int mType = 0;
    /**
     * fromType/fromUid name the list songs are copied from, toType/toUid the list they go to;
     * initData sets all four and later requests reuse them.
     */
    private int fromType;
    private int toType;
    private long fromUid;
    private long toUid;

    public AddRemoteMusicFragment() {
    }

    /**
     * The type is stored under "addType" so initParams can read it back when the view is created.
     */
    public static AddRemoteMusicFragment newInstance(int type) {
        AddRemoteMusicFragment fragment = new AddRemoteMusicFragment();
        Bundle args = new Bundle();
        args.putInt("addType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_remote_music, container, false);
        // initParams must run first because initContentView checks mType for the footer and
        // initData for the endpoints.
        initParams();
        initContentView(view);
        initData();
        return view;
    }

    private void initParams() {
        if (getArguments() != null) {
            mType = getArguments().getInt("addType");
        }
    }

    private void initContentView(View view) {
        noMusicView = view.findViewById(R.id.no_music_view);
        tvNoMusicTip = (TextView) view.findViewById(R.id.no_music_tip);
        mListview = (ListView) view.findViewById(R.id.remote_music_list);
        mMusicAdapter = new ArrayListAdapter<>();
        mListview.setAdapter(mMusicAdapter);

        // Only the home page gets the footer; it is added after setAdapter, which ListView
        // accepts.
        if (mType == 0) {//首頁
            mListview.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.play_bg_footer_item, null, false));//增加底部提示信息
        }

    }

    private void initData() {

        // Offline, no query is sent, so the list stays empty and the no-music view is not shown
        // either.
        if (!checkNetToast()) {
            return;
        }

        if (mType == 1) { //家族频道
            fromType = 2;
            toType = 1;
            fromUid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            toUid = CoreManager.getAuthCore().getUserId();

        } else if (mType == 0) { //首页
            fromType = 3;
            toType = 1;
            fromUid = 0;
            toUid = CoreManager.getAuthCore().getUserId();
        } else if (mType == 2) {//我的频道
            fromType = 1;
            toType = 2;
            fromUid = CoreManager.getAuthCore().getUserId();
            toUid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        }

        // The answer arrives later through onGetChannelMusicList, not as a return value.
        CoreManager.getCore(GameStrategyApi.class).queryChannelMusicList(fromType, fromUid, toType, toUid);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetChannelMusicList(boolean success, List<MusicInfo> musicInfos) {

        MLog.info(TAG, "onGetChannelMusicList");
        // On failure the old list and rows are kept unchanged.
        if (success) {
            mMusicList = musicInfos;
            loadRemoteDataToUI(mMusicList);
        }
    }

    private void loadRemoteDataToUI(List<MusicInfo> musicInfoList) {
        if (musicInfoList == null) {
            return;
        }
        // Automatic notify is turned off so clear and each addItem don't each redraw the list; one
        // notifyDataSetChanged at the end redraws it once.
        mMusicAdapter.setNotifyOnChange(false);
        mMusicAdapter.clear();

        if (!FP.empty(musicInfoList)) {
            for (int i = 0; i < musicInfoList.size(); i++) {
                MusicInfo musicInfo = musicInfoList.get(i);
                if (musicInfo != null) {
                    AddMusicItem musicItem = null;

                    // hadTo == 1 tells the row this song is already in the target list.
                    musicItem = new AddMusicItem(getContext(), musicInfo, mAddListener, musicInfo.hadTo == 1, 0);
                    mMusicAdapter.addItem(musicItem);
                }
            }
        } else {
            // An empty list shows the no-music view, with a tip chosen by mType.
            noMusicView.setVisibility(View.VISIBLE);
            if (mType == 2) {
                tvNoMusicTip.setText("您的列表暂无音乐\n先上传音乐到\"我的列表\"，再来添加哦");
            } else if (mType == 1) {
                tvNoMusicTip.setText("你家管理太懒了\n还没上传频道音乐呢~");
            } else if (mType == 0) {
                tvNoMusicTip.setText("暂无数据");
            }
        }
        mMusicAdapter.notifyDataSetChanged();

    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onAddMusic(boolean success, AddOrDeleteMusicInfo info) {
        MLog.info(TAG, "onAddMusic success = " + success);
        if (success) {
            if (info != null) {
                // An id of 0 means no row can be marked, but a toast is still shown.
                if (info.id != 0) {
                    updateItems(info.id);
                }

                // A message from the response is preferred over the default success text.
                if (info.msg != null) {
                    toast(info.msg);
                } else {
                    toast("添加成功");
                }
            }

        } else {
            toast("添加失败");
        }
    }

    private void handleAddClick(MusicInfo musicInfo) {
        //统计

        if (fromType == 1 && toType == 2) {//我的频道
            CoreManager.getCore(StatisticReport.class).reportAddMusicToChannel("my_recommend2");
        } else if (fromType == 2 && toType == 1) {//家族频道
            CoreManager.getCore(StatisticReport.class).reportAddMusicToMine("family_recommend1");
        } else if (fromType == 3 && toType == 1) {//首页
            CoreManager.getCore(StatisticReport.class).reportAddMusicToMine("user_recommend2");
        }

        if (!checkNetToast()) {
            return;
        }

        if (musicInfo != null) {
            reqAddMusic(musicInfo);
        }

    }

    /**
     * Given to every AddMusicItem so its add button reaches handleAddClick.
     */
    private AddMusicItem.OnClickAddListener mAddListener = new AddMusicItem.OnClickAddListener() {
        @Override
        public void onAddClick(MusicInfo musicInfo) {
            handleAddClick(musicInfo);
        }
    };

    private void reqAddMusic(MusicInfo music) {
        if (music != null) {
            CoreFactory.getCore(GameStrategyApi.class).addMusic(fromType, fromUid, toType, toUid, music.id);
        } else {
            toast("添加歌曲无效");
        }
    }

    private void updateItems(long musicId) {
        if (mMusicList == null) {
            return;
        }
        // Only the first entry with a matching id is marked; e.g. id 42 gets hadTo = 1, then the
        // full rebuild draws that row as added.
        for (MusicInfo musicInfo : mMusicList) {
            if (musicInfo != null && musicInfo.id == musicId) {
                musicInfo.hadTo = 1;
                break;
            }
        }
        loadRemoteDataToUI(mMusicList);
    }
}
