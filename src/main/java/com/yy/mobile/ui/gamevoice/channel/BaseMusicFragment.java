/*
 * Base fragment for a channel music page: a pull-to-refresh list with a leading hint row plus one
 * MusicItem per track, an empty-state view, and a play bar. Subclasses fetch tracks into
 * mMusicList, then call updateListData, which rebuilds the adapter rows and marks the track the
 * ChannelPlayer is currently playing. Download and player core events then change progress and
 * selection on the existing rows, matched by media id, without rebuilding the list. A tap on a
 * track goes through channel permission and mic checks before it reaches the subclass's
 * onClickMusic. The adapter and play bar are created in onCreateView, so the event handlers and
 * updateListData assume the view already exists.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.items.MusicItem;
import com.yy.mobile.ui.gamevoice.widget.ChannelChangeVoiceBar;
import com.yy.mobile.ui.gamevoice.widget.PlayMusicBar;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.download.DownloadInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.download.MusicDownloader;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMusicFragment extends PagerFragment {

    private static final String TAG = "BaseMusicFragment";
    private ChannelChangeVoiceBar mVoiceBar;


    protected static final String KEY_ROLE_LIMIT = "key_role_limit";
    /**
     * Role rule passed to checkRoleLimit; stays 2 unless the arguments carry KEY_ROLE_LIMIT.
     */
    protected int mRoleLimit = 2;

    protected MusicDownloader mDownloader;

    protected PullToRefreshListView mListView;
    protected ArrayListAdapter mMusicAdapter;//音乐适配器
    /**
     * Filled by subclasses before they call updateListData; null or empty entries lead to the
     * empty-state view.
     */
    protected List<MusicDownloadInfo> mMusicList; //音乐列表

    protected View noMusicView;
    protected TextView tvNoMusicTip;
    protected TextView tvAddMusic;
    protected PlayMusicBar mPlayBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void addCharacter(Context context, String txt) {
        MyMusicLabelItem oimItem = new MyMusicLabelItem(context, txt);
        mMusicAdapter.addItem(oimItem);
    }

    /**
     * getInt falls back to 2 when the key is missing, and with no arguments at all the field keeps
     * its default of 2.
     */
    private void initParams() {
        mDownloader = new MusicDownloader(getContext());
        if (getArguments() != null) {
            mRoleLimit = getArguments().getInt(KEY_ROLE_LIMIT, 2);
        }
    }

    private void initView(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        mMusicAdapter = new ArrayListAdapter() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }
        };
        mListView.setAdapter(mMusicAdapter);
        // A pull gesture delegates to the subclass's requestData, which is expected to end in
        // updateListData so the refresh spinner stops.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestData();
            }
        });
        noMusicView = view.findViewById(R.id.no_music_view);
        tvNoMusicTip = (TextView) view.findViewById(R.id.no_music_tip);
        tvAddMusic = (TextView) view.findViewById(R.id.no_data_add_music);
        tvAddMusic.setOnClickListener(new BaseMusicFragment$Anon4(this));

        mPlayBar = (PlayMusicBar) view.findViewById(R.id.play_bar);
        mPlayBar.setOnShowVoiceBarListener(new PlayMusicBar.OnShowVoiceBarListener() {
            @Override
            public void onShowVoiceBar(View anchorView) {
                showVoiceBar(anchorView);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View up = inflater.inflate(R.layout.fragment_play_music_test, container, false);
        initParams();
        initView(up);
        return up;
    }

    /**
     * 增加音乐变声条
     */
    private void showVoiceBar(View anchorView) {
        // Created only once, bound to the first anchor view; later calls reuse that bar.
        if (mVoiceBar == null) {
            mVoiceBar = new ChannelChangeVoiceBar(anchorView, (BaseActivity) getActivity());
        }

        mVoiceBar.show(null);
    }

    protected abstract void requestData();

    protected abstract void onClickMusic(MusicDownloadInfo music);

    protected abstract MusicDownloadInfo deleteMusic(MusicDownloadInfo musinc);

    protected abstract void showNoMusicView();

    /**
     * Null music is ignored. The downloader is recreated from the activity if it was cleared, so
     * this can be called even before initParams.
     */
    protected void download(MusicInfo music) {
        if (music != null) {
            if (mDownloader == null) {
                mDownloader = new MusicDownloader(getActivity());
            }
            mDownloader.download(music);
        }
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onDownLoadProgress(long mediaId, int progress) {
        // Only the first row whose media id matches is updated, then the loop returns, so a
        // duplicate track row keeps its old progress.
        int count = mMusicAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Object item = mMusicAdapter.getItem(i);
            if ((item instanceof MusicItem)) {
                MusicItem musicItem = (MusicItem) item;
                if (mediaId == musicItem.getMediaId()) {
                    musicItem.setDownloadProgress(progress);
                    mMusicAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onDeleteMusic(boolean isSuccess, AddOrDeleteMusicInfo deleteMusicInfo) {
        MLog.info(TAG, "onDeleteMusic success = " + isSuccess + "deleteMsg = " + (deleteMusicInfo != null ? deleteMusicInfo.msg : null));
        // On success the server's message is preferred and the fixed text is used only when it is
        // missing; on failure the list is requested again before the failure toast.
        if (isSuccess) {
            if (deleteMusicInfo != null && deleteMusicInfo.msg != null) {
                toast(deleteMusicInfo.msg);
            } else {
                toast("删除成功");
            }
        } else {
            //失败，重新加载列表
            requestData();
            toast("删除失败，请稍后重试");
        }
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onDownloadComplete(DownloadInfo downloadInfo) {
        MLog.info(TAG, "onDownloadComplete");
        if (downloadInfo != null) {
            // Unlike progress updates, every matching row gets progress 100 and the file path, and
            // the adapter is notified once after the loop.
            int count = mMusicAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Object item = mMusicAdapter.getItem(i);
                if ((item instanceof MusicItem)) {
                    MusicItem musicItem = (MusicItem) item;
                    if (downloadInfo.id == musicItem.getMediaId()) {
                        musicItem.setDownloadProgress(100);
                        musicItem.setFilePath(downloadInfo.filePath);
                    }
                }
            }
            mMusicAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Changes the shared MusicDownloadInfo of every matching row in place but does not notify the
     * adapter, so the rows redraw only on a later refresh or notify.
     */
    protected void setDownloading(long mediaId) {
        int count = mMusicAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Object item = mMusicAdapter.getItem(i);
            if ((item instanceof MusicItem)) {
                MusicItem musicItem = (MusicItem) item;
                if (mediaId == musicItem.getMediaId() && musicItem.getMusicInfo() != null) {
                    musicItem.getMusicInfo().downloadState = 1;
                }
            }
        }
    }

    protected void updateListData() {
        // Stops the pull-to-refresh indicator first, whether the list turns out empty or not.
        mListView.onRefreshComplete();
        // Turning off auto-notify lets the clear and the item adds below end in a single
        // notifyDataSetChanged instead of one per change.
        mMusicAdapter.setNotifyOnChange(false);
        mMusicAdapter.clear();
        if ((!FP.empty(mMusicList))) {
            noMusicView.setVisibility(View.GONE);
            loadMusic();
        } else {
            showNoMusicView();
        }
        mMusicAdapter.notifyDataSetChanged();
    }

    private void loadMusic() {
        // Read once before building rows so the playing track stays selected after a reload.
        MusicDownloadInfo selectItem = (MusicDownloadInfo) ChannelPlayer.getInstance().getCurrentMusic();
        //添加第一条：同步给所有人
        addCharacter(getContext(), "点击播放，音乐就会同步给频道内的人");
        for (MusicDownloadInfo music : mMusicList) {
            if (music != null) {
                MusicItem musicItem = new MusicItem(getContext(), music, listener);
                // For the playing track, the player's download state is copied onto the freshly
                // loaded info. If the track is not yet ready, progress is reset to 0 so the row
                // shows a download starting rather than a stale value.
                if (selectItem != null && selectItem.getMediaId() == music.getMediaId()) {
                    music.downloadState = selectItem.downloadState;
                    musicItem.setSelected(true);
                    if (!music.isMusicReady()) {
                        musicItem.setDownloadProgress(0);
                    }
                }
                mMusicAdapter.addItem(musicItem);
            }
        }
    }

    private MusicItem.OnClickItemListener listener = new MusicItem.OnClickItemListener() {
        @Override
        public void onClickItem(MusicDownloadInfo musicInfo) {
            if (musicInfo != null) {
                playMusic(musicInfo);
            }
        }

        @Override
        public void onLongClickItem(final MusicDownloadInfo musicInfo) {
            if (musicInfo == null) {
                return;
            }
            // Rows in the recommended-music list ignore long clicks, so no delete menu appears
            // there.
            if (BaseMusicFragment.this instanceof ChannelRecommendMusicFragment) {
                return;
            }
            showDelConfirm(musicInfo);
        }
    };


    //播放音乐
    private void playMusic(MusicDownloadInfo musicInfo) {
        // canPlayMusic may already have shown its own toast, so this returns without adding
        // another.
        if (!canPlayMusic()) {
            return;
        }
        if (musicInfo == null) {
            return;
        }
        // When the mic may not be opened, the toast depends on whether the play type is 1.
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            onClickMusic(musicInfo);
        } else {
            if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                toast("上麦后才能播放音乐哦");
            } else {
                toast("没有播放权限");
            }
        }
    }

    /**
     * 是否可以播放音乐
     */
    private boolean canPlayMusic() {
        // In play type 1 the user's music privilege alone decides; in any other type the
        // fragment's role limit applies.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            return CoreManager.getCore(TemplateCore.class).getUserPrivileges().getAbleMusic();
        } else {
            return checkRoleLimit(mRoleLimit);
        }
    }

    /**
     * Example: limit 0 passes only for admins, 1 only when isChannelLocked is true, 2 and -1 just
     * log. Any other value, such as 5, falls through and returns true.
     */
    private boolean checkRoleLimit(int limit) {
        if (limit == 0) {//仅管理员
            boolean isAdmin = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
            if (!isAdmin) {
                toast("当前频道子频道管理员及以上才可播放音乐");
                return false;
            }
        } else if (limit == 1) {//仅会员
            boolean isMember = CoreManager.getCore(IChannelMemberClient.class).isChannelLocked();
            if (!isMember) {
                toast("当前频道会员及以上才可播放音乐");
                return false;
            }
        } else if (limit == 2) {//所有人
            MLog.info(TAG, "所有人可播放音乐");
        } else if (limit == -1) {
            MLog.info(TAG, "连麦房");
        }
        return true;
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlay(final PlayableMusic musicInfo) {
        // The play bar is updated even when musicInfo is null; only MusicDownloadInfo instances
        // change list rows.
        mPlayBar.onPlay(musicInfo);
        if (musicInfo != null) {
            if (musicInfo instanceof MusicDownloadInfo) {
                MusicDownloadInfo info = (MusicDownloadInfo) musicInfo;
                // Writes the state onto the player's own object, which loadMusic later copies onto
                // reloaded rows.
                info.downloadState = 2;
                updateMusicItems(info);
            } else {
                MLog.error(TAG, "onPlay null");
            }
        }
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayerPause() {
        mPlayBar.onPlayerPause();
        MusicDownloadInfo selectItem = (MusicDownloadInfo) ChannelPlayer.getInstance().getCurrentMusic();
        // Refreshes the rows for whatever track the player still holds as current; a null current
        // track clears every selection.
        updateMusicItems(selectItem);
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayerStop() {
        mPlayBar.onPlayerStop();
        // Passing null deselects every row, since no media id can match.
        updateMusicItems(null);
    }

    /**
     * Each MusicItem row is set selected or not, so at most the rows whose id equals selectItem's
     * stay highlighted. The hint row is skipped by the instanceof check.
     */
    protected void updateMusicItems(MusicDownloadInfo selectItem) {
        int count = mMusicAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Object item = mMusicAdapter.getItem(i);
            if ((item instanceof MusicItem)) {
                MusicItem musicItem = (MusicItem) item;
                if (selectItem != null && selectItem.getMediaId() == musicItem.getMediaId()) {
                    musicItem.setSelected(true);
                    if (!selectItem.isMusicReady()) {
                        musicItem.setDownloadProgress(0);
                    }
                } else {
                    musicItem.setSelected(false);
                }
            }
        }
        mMusicAdapter.notifyDataSetChanged();
    }


    /**
     * 播放模式改变
     */
    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayModeChanged(int playMode) {
        mPlayBar.onPlayModeChanged(playMode);
        // Mode 1 announces sequential play; any other value is reported as single-track repeat.
        if (playMode == 1) {
            toast("已切换为顺序播放");
        } else {
            toast("已切换为单曲循环");
        }
    }

    /**
     * 长按弹出删除窗口
     */
    private void showDelConfirm(final MusicDownloadInfo musicInfo) {
        // With no network the menu is not shown; checkNetToast supplies the user message.
        if(!checkNetToast()){
            return;
        }
        ListMenuItem deleteMusic = new ListMenuItem("删除该歌曲", new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {
                // Deletion is left to the subclass; its outcome is expected back through
                // onDeleteMusic.
                deleteMusic(musicInfo);
            }
        });
        List<ListMenuItem> menuListData = new ArrayList<>(1);
        menuListData.add(deleteMusic);
        getDialogManager().showListViewMenu(menuListData);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because onCreateView may not have completed before the view is destroyed.
        if (mPlayBar != null) {
            mPlayBar.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayBar.onResume();
        // Data is requested again on every resume, so the list reflects changes made while the
        // fragment was hidden.
        requestData();
        // The progress display is restarted only when the player reports state 1; other states
        // leave the bar static.
        if (ChannelPlayer.getInstance().getPlayState() == 1) {
            mPlayBar.startPlayProgress();
        }
    }
}
