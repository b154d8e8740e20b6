/*
 * Shows the user's music list in a mini window and drives the shared ChannelPlayer singleton,
 * keeping row selection and the play bar in step with player and download events. onCreateView
 * builds the views and asks MusicCore for the user's music. A list arriving through onGetMusicList
 * is handed to the download database. onPackMusicList accepts packed lists tagged with this
 * fragment's type and rebuilds both the adapter and the player's list. Tapping a row sends the
 * list and the chosen track to the player, whose loading, play, pause and stop events restyle rows
 * through updateItems. onStart rereads volume, mode and play state from the player, so playback
 * state lives in the player rather than in this fragment.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.download.DownloadInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.download.MusicDownloader;
import com.garvato.business.gamevoice.download.IDownloadDb;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.business.music.MusicCore;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.db.DbManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Mini-window screen listing the user's music and driving the shared ChannelPlayer; list and
 * play bar are rebuilt from player callbacks, not from local state.
 */
public class MiniPlayMusicFragment extends MiniYYFragment implements View.OnClickListener {

    //========= Constants =============
    private static final String TAG = "MiniPlayMusicFragment";
    /**
     * Starting seek-bar position; onResume replaces it with the player's own volume, so it only
     * shows until onStart runs.
     */
    private static final int DEFAULT_VOLUME  = 20;
    /**
     * Type tag passed to applyDownloadInfo and readyToPlay and compared with the fragmentType of
     * onPackMusicList; mDefaultType starts at this value and is never reassigned, so only lists
     * tagged 1 are accepted.
     */
    public static final int FRAGMENT_TYPE_MY_MUSIC = 1;
    public static final int FRAGMENT_TYPE_MY_UPLOAD = 2;
    /**
     * Static description of the onClick execution, built once in the static block and joined with
     * each click's target and view inside onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    //========= Views =================
    private ListView mListView;
    private ArrayListAdapter mAdapter;
    private View mPlayBar, mStatusLayout;
    private ImageView mPlayModeBtn, playBtn;
    private TextView musicNameTv;
    private ProgressBar playLoading;
    private SeekBar mVolumeBar;

    //========= Variables =============
    private int mDefaultType = FRAGMENT_TYPE_MY_MUSIC;
    /**
     * Last non-empty list from onPackMusicList, and null until one arrives; it feeds the adapter,
     * and a copy becomes the player's list whenever a row is tapped.
     */
    private List<MusicDownloadInfo> mMyMusicList;
    private boolean hasMyMusic = false;
    /**
     * Created lazily by download and then reused for every later download.
     */
    private MusicDownloader mDownloader;

    static {
        initJoinPoints();
    }

    public MiniPlayMusicFragment(Context context) {
        super(context);
    }

    /**
     * Runs from the static block, so the static part exists before any instance can receive a
     * click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniPlayMusicFragment.java", MiniPlayMusicFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.MiniPlayMusicFragment", "android.view.View",
                        "v", "", "void"), 202);
    }

    /**
     * A null track is ignored; the first real request creates the downloader and later ones reuse
     * it.
     */
    private void download(MusicInfo musicInfo) {
        if (musicInfo == null) {
            return;
        }
        if (mDownloader == null) {
            mDownloader = new MusicDownloader(getContext());
        }
        mDownloader.download(musicInfo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, " onCreate ");
    }

    @Override
    protected View onCreateView() {
        MLog.info(TAG, " onCreateView ");
        setTitleGravity(Gravity.CENTER);
        setTitle("播放音乐-我的列表");
        setLeftIcon(R.drawable.ic_channel_header_back);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mini_fragment_play_music, null);
        mListView = (ListView) view.findViewById(R.id.list_view);
        // The anonymous adapter only overrides the view-type count and reports two; rows are
        // MiniMusicItem objects added in loadMyMusic.
        mAdapter = new ArrayListAdapter() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }
        };
        mListView.setAdapter(mAdapter);

        mPlayModeBtn = (ImageView)view.findViewById(R.id.play_mode);
        playBtn = (ImageView)view.findViewById(R.id.play_btn);
        playLoading = (ProgressBar)view.findViewById(R.id.play_loading);
        mVolumeBar = (SeekBar)view.findViewById(R.id.volume_bar);
        musicNameTv = (TextView)view.findViewById(R.id.play_music_name);
        mPlayBar = view.findViewById(R.id.play_bar);
        // The play bar and the empty-list status start hidden; onResume, the player events and
        // showNoMusic reveal them once there is something to show.
        mPlayBar.setVisibility(View.GONE);
        mStatusLayout = view.findViewById(R.id.no_music_status);
        mStatusLayout.setVisibility(View.GONE);
        mPlayModeBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        mVolumeBar.setProgress(DEFAULT_VOLUME);
        // Only the end of a drag reaches the player: onStopTrackingTouch sets the volume once from
        // the final progress, while the other two callbacks only log.
        mVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MLog.debug(TAG, "onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MLog.debug(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MLog.debug(TAG, "onStopTrackingTouch");
                ChannelPlayer.getInstance().setVolume(seekBar.getProgress());
            }
        });
        // Requested last, after every view is bound, because the list callbacks write into
        // mAdapter and mStatusLayout.
        getMyMusicList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.info(TAG, " onStart ");
        // Calls this class's private onResume rather than a lifecycle override, so the screen is
        // resynced from the player every time the fragment starts.
        onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, " onDestroy ");
    }

    /**
     * Rebuilds the play bar from ChannelPlayer: volume, mode icon level, track name, row
     * selection, then the play button. The download check sets enabled state and spinner first,
     * but every play-state branch sets them again, so play state decides the result. Example: a
     * track still downloading with state 1 ends enabled, selected and without spinner; with state
     * 2 it ends disabled with the spinner shown.
     */
    private void onResume() {
        PlayableMusic info = ChannelPlayer.getInstance().getCurrentMusic();
        mVolumeBar.setProgress(ChannelPlayer.getInstance().getVolume());
        mPlayModeBtn.setImageLevel(ChannelPlayer.getInstance().getPlayMode());
        if (info != null) {
            mPlayBar.setVisibility(View.VISIBLE);
            musicNameTv.setText(info.getMusicName());
            // Assumes every current music is a MusicDownloadInfo; another PlayableMusic type would throw
            // ClassCastException.
            MusicDownloadInfo music = (MusicDownloadInfo) info;
            updateItems(music);
            playLoading.setVisibility(View.GONE);
            if (music != null) {
                playBtn.setEnabled(!music.isDownloading());
                if (music.isDownloading()) {
                    playLoading.setVisibility(View.VISIBLE);
                }
            }
            int playerState = ChannelPlayer.getInstance().getPlayState();
            if (playerState == 1) {
                playBtn.setEnabled(true);
                playBtn.setSelected(true);
                playLoading.setVisibility(View.GONE);
            } else if (playerState == 2) {
                playBtn.setEnabled(false);
                playLoading.setVisibility(View.VISIBLE);
            } else {
                playBtn.setEnabled(true);
                playBtn.setSelected(false);
                playLoading.setVisibility(View.GONE);
            }
        } else {
            mPlayBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // After the base handling, going back pops this fragment off the manager's stack.
        getManager().popBackStack();
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onGetMusicList(boolean isRefresh, int category, List<MusicInfo> ugcList) {
        MLog.info(TAG, "onGetMyMusicList myMusicList size " + (ugcList == null ? ugcList : ugcList.size()));
        if (ugcList != null) {
            DbManager.getDb(IDownloadDb.class).applyDownloadInfo(ugcList, FRAGMENT_TYPE_MY_MUSIC);
        }
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onPackMusicList(int fragmentType, List<MusicDownloadInfo> musicList) {
        MLog.info(TAG, "onPackMyMusicList packMyMusicList size " + (musicList == null ? musicList : musicList.size()));
        if (fragmentType != mDefaultType) {
            return;
        }
        if (FP.empty(musicList)) {
            hasMyMusic = false;
            clearListView();
        } else {
            hasMyMusic = true;
            mMyMusicList = musicList;
            updateListData();
            ChannelPlayer.getInstance().setMusicList(new ArrayList<PlayableMusic>(mMyMusicList));
        }
    }

    /**
     * Refills the adapter from mMyMusicList with per-change notification turned off and notifies
     * once at the end; the status view is shown only when the list is empty.
     */
    private void updateListData() {
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (!FP.empty(mMyMusicList)) {
            showNoMusic(false);
            loadMyMusic();
        } else {
            showNoMusic(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one row per non-null track. The row whose media id equals the player's current track
     * is selected and copies that track's downloadState, so the list entry reflects progress made
     * on the player's copy.
     */
    private void loadMyMusic() {
        MusicDownloadInfo info = (MusicDownloadInfo)ChannelPlayer.getInstance().getCurrentMusic();
        for (MusicDownloadInfo music : mMyMusicList) {
            if (music != null) {
                MiniMusicItem musicItem = new MiniMusicItem(getContext(), music, listener);
                if (info != null && info.getMediaId() == music.getMediaId()) {
                    music.downloadState = info.downloadState;
                    musicItem.setSelected(true);
                }
                mAdapter.addItem(musicItem);
            }
        }
    }

    /**
     * Only plain taps act; the add and long-press callbacks are empty.
     */
    private MiniMusicItem.OnClickItemListener listener = new MiniMusicItem.OnClickItemListener() {
        @Override
        public void onClickItem(MusicDownloadInfo info) {
            if (info != null) {
                onClickMusic(info);
            }
        }

        @Override
        public void onClickAdd(MusicDownloadInfo info) {

        }

        @Override
        public void onLongClickItem(MusicDownloadInfo info) {

        }
    };

    /**
     * Resends the displayed list before readyToPlay so the player's list matches what the user
     * sees when the chosen track starts; the copy shares the track objects themselves.
     */
    private void onClickMusic(MusicDownloadInfo info) {
        if (info != null) {
            ArrayList playList = new ArrayList<>(mMyMusicList);
            ChannelPlayer.getInstance().setMusicList(playList);
            ChannelPlayer.getInstance().readyToPlay(info, FRAGMENT_TYPE_MY_MUSIC);
        }
    }

    /**
     * With hasMyMusic false it empties the adapter and shows the status view; otherwise it
     * rebuilds the rows from mMyMusicList.
     */
    private void clearListView() {
        if (!hasMyMusic) {
            mAdapter.clear();
            showNoMusic(true);
        } else {
            updateListData();
        }
    }

    /**
     * Returns early if called before onCreateView has bound the status view.
     */
    private void showNoMusic(boolean isShow) {
        if (mStatusLayout == null) {
            return;
        }
        if (isShow) {
            mStatusLayout.setVisibility(View.VISIBLE);
        } else {
            mStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns nothing; this fragment only receives lists through its onGetMusicList and
     * onPackMusicList callbacks.
     */
    private void getMyMusicList() {
        CoreFactory.getCore(MusicCore.class).requestMyMusic();
    }
    private MusicDownloadInfo findFromMyMusicList(long musicId) {
        if (mMyMusicList != null) {
            for (MusicDownloadInfo info : mMyMusicList) {
                if (info != null && info.getId() == musicId) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Builds a join point for this call and gives ClickEventHook a ClickClosure holding the
     * fragment, the view and that join point; the buttons react only when the hook runs the
     * closure, which calls handleClick.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] states = {this, v, joinPoint};
        hook.clickFilterHook(v, new ClickClosure(states).linkClosureAndJoinPoint(69648));
    }

    // Click body, run through ClickEventHook's filter
    static final void handleClick(MiniPlayMusicFragment fragment, View v, JoinPoint joinPoint) {
        // Static, so it reaches the fragment through its first argument; clicks on views other
        // than the two buttons do nothing.
        if (v == fragment.playBtn) {
            fragment.togglePlayState();
        } else if (v == fragment.mPlayModeBtn) {
            fragment.togglePlayMode();
        }
    }

    private void togglePlayState() {
        ChannelPlayer.getInstance().togglePlayPause();
    }

    private void togglePlayMode() {
        // Flips between modes 0 and 1: 0 becomes 1, and any other value becomes 0. The icon is not
        // touched here; onPlayModeChanged sets it.
        if (ChannelPlayer.getInstance().getPlayMode() == 0) {
            ChannelPlayer.getInstance().setPlayMode(1);
        } else {
            ChannelPlayer.getInstance().setPlayMode(0);
        }
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayModeChanged(int playMode) {
        // The image level mirrors the mode number; mode 1 gets the sequential-play toast and every
        // other value gets the single-track-loop toast.
        mPlayModeBtn.setImageLevel(playMode);
        if (playMode == 1) {
            toast("已切换为顺序播放");
        } else {
            toast("已切换为单曲循环");
        }
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onMyLoading(PlayableMusic info) {
        // Shows the loading state, disables the play button and names the track. A track that is
        // neither downloading nor ready gets a download of its MusicInfo, and its downloadState is
        // then set to 1 here.
        playLoading.setVisibility(View.VISIBLE);
        playBtn.setEnabled(false);
        musicNameTv.setText(info.getMusicName());
        mPlayBar.setVisibility(View.VISIBLE);
        MusicDownloadInfo music = (MusicDownloadInfo)info;
        if (music != null) {
            if (!music.isDownloading() && !music.isMusicReady()) {
                download(music.music);
                music.downloadState = 1;
            }
        }
        updateItems((MusicDownloadInfo)info);
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlay(PlayableMusic info) {
        if (info != null) {
            mPlayBar.setVisibility(View.VISIBLE);
            playBtn.setEnabled(true);
            playBtn.setSelected(true);
            playLoading.setVisibility(View.GONE);
            musicNameTv.setText(info.getMusicName());
            // Only MusicDownloadInfo tracks are marked with downloadState 2 and refresh the rows;
            // any other PlayableMusic updates just the play bar.
            if (info instanceof MusicDownloadInfo) {
                MusicDownloadInfo mmi = (MusicDownloadInfo)info;
                mmi.downloadState = 2;
                updateItems(mmi);
            }
        } else {
            MLog.error(TAG, "onPlay null");
        }
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayerStop() {
        // Passing null deselects every row before the bar is hidden.
        updateItems(null);
        mPlayBar.setVisibility(View.GONE);
    }

    @CoreEvent(coreClientClass = IChannelPlayClient.class)
    public void onPlayerPause() {
        // The button stays enabled but is unselected, and the current track's row remains
        // selected.
        playBtn.setEnabled(true);
        playBtn.setSelected(false);
        updateItems((MusicDownloadInfo)ChannelPlayer.getInstance().getCurrentMusic());
    }

    /**
     * Selects only the row whose media id equals the given track's and clears every other row;
     * null clears them all. A selected track that is not ready has its row progress reset to 0.
     * Entries that are not MiniMusicItem are skipped, and the adapter is notified once after the
     * loop.
     */
    private void updateItems(MusicDownloadInfo music) {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            if (mAdapter.getItem(i) instanceof MiniMusicItem) {
                MiniMusicItem item = (MiniMusicItem)mAdapter.getItem(i);
                if (music != null && music.getMediaId() == item.getMediaId()) {
                    item.setSelected(true);
                    if (!music.isMusicReady()) {
                        item.setDownloadProgress(0);
                    }
                } else {
                    item.setSelected(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @CoreEvent(coreClientClass = IDownloadClient.class)
    public void onDownloadComplete(DownloadInfo info) {
        if (info != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; ++i) {
                if (mAdapter.getItem(i) instanceof MiniMusicItem) {
                    MiniMusicItem item = (MiniMusicItem)mAdapter.getItem(i);
                    if (info.id == item.getMediaId()) {
                        item.setDownloadProgress(100);
                        item.setFilePath(info.filePath);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
