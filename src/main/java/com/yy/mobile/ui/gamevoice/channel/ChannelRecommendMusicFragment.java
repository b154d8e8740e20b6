/*
 * Recommended-music tab built on BaseMusicFragment, sharing its mMusicList with that base class.
 * requestData fetches battle songs from MusicCore and passes them to IDownloadDb.applyDownloadInfo
 * with the argument 3. The onGetRecommendMusicList callback replaces mMusicList and redraws.
 * Tapping a track copies the list into ChannelPlayer and starts it with the argument 3. The
 * player's loading callback shows the play bar, downloads the track if it is neither downloading
 * nor ready, and refreshes its row. Deleting is not supported: deleteMusic returns null.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.download.IDownloadDb;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.business.music.MusicCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChannelRecommendMusicFragment extends BaseMusicFragment {

    private static final String TAG = "ChannelRecommendMusicFragment";

    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO})
    @Override
    protected void onClickMusic(final MusicDownloadInfo musicInfo) {
        // Reported with 2, where the channel tab reports 1, and before the null check, so a null
        // item is counted too.
        CoreManager.getCore(StatisticReport.class).reportClickMusic(2);
        if (musicInfo != null) {
            // A fresh ArrayList is passed, so later changes to mMusicList do not alter the
            // player's copy.
            ArrayList<PlayableMusic> list = new ArrayList<>(mMusicList);
            ChannelPlayer.getInstance().setMusicList(list);
            ChannelPlayer.getInstance().readyToPlay(musicInfo, 3);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static ChannelRecommendMusicFragment newInstance(int chooseRoleType) {
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, so the value stays available after the system
        // rebuilds the fragment.
        bundle.putInt("key_role_limit", chooseRoleType);
        ChannelRecommendMusicFragment fragment = new ChannelRecommendMusicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showNoMusicView() {

    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onGetRecommendMusicList(List<MusicDownloadInfo> musicList) {
        MLog.info(TAG, "onGetRecommendMusicList...");
        // The list is replaced wholesale, not merged, so each callback shows only its own songs.
        this.mMusicList = musicList;
        updateListData();
    }

    @Override
    protected void requestData() {
        if (checkNetToast()) {
            // bindToLifecycle ties the subscription to the fragment's lifecycle, so a late result
            // is dropped once the fragment ends. observeOn delivers both the success and error
            // handlers on the main thread.
            CoreManager.getCore(MusicCore.class).getBattleSongs()
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MusicInfo>>() {
                        @Override
                        public void accept(List<MusicInfo> musicInfoList) throws Exception {
                            MLog.info(TAG, "requestData success");
                            // The fetched songs are not put into mMusicList here; they go to the
                            // download database with the argument 3.
                            DbManager.getDb(IDownloadDb.class).applyDownloadInfo(musicInfoList, 3);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged, so the list on screen stays as it was and
                            // no retry is made.
                            MLog.info(TAG, "requestData error...%s", throwable.getCause());

                        }
                    });
        }
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onRecommendLoading(PlayableMusic music) {
        mPlayBar.onLoading(music);
        mPlayBar.setVisibility(View.VISIBLE);
        // The cast assumes a MusicDownloadInfo; any other PlayableMusic would throw.
        MusicDownloadInfo localMusicInfo = (MusicDownloadInfo) music;
        // The download is started only when the item is neither in progress nor ready, so repeated
        // loading callbacks do not start it twice.
        if (localMusicInfo != null && !localMusicInfo.isDownloading() && !localMusicInfo.isMusicReady()) {
            //下载
            download(localMusicInfo.music);
            setDownloading(localMusicInfo.getMediaId());
        }
        updateMusicItems(localMusicInfo);
    }


    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        // OK opens the app's system settings page, where RECORD_AUDIO can still be granted; Cancel
        // only closes the dialog.
        getDialogManager().showOkCancelDialog(getString(R.string.str_record_manager_fail), getString(R.string
                .str_setting), getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                NavigationUtils.startAppSettings(GarvaToApp.getContext());
            }
        });

    }

    @Override
    protected MusicDownloadInfo deleteMusic(MusicDownloadInfo musicInfo) {
        // Returns null without touching mMusicList or the server, so a delete on this tab leaves
        // the list unchanged.
        return null;
    }
}
