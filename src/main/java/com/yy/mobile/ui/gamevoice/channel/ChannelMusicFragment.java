/*
 * Channel-music tab built on BaseMusicFragment, sharing its mMusicList with that base class.
 * requestData asks MusicCore for the channel music, and the IDownloadClient callback replaces the
 * list and redraws it. Tapping a track copies the list into ChannelPlayer and starts it with the
 * argument 2. The player's loading callback shows the play bar and downloads the track when
 * needed. Deleting asks GameStrategyApi to remove the song and drops it from the local list.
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
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.IChannelPlayClient;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.business.music.MusicCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>频道音乐界面</p>
 */
public class ChannelMusicFragment extends BaseMusicFragment {

    private static final String TAG = "ChannelMusicFragment";

    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO})
    @Override
    protected void onClickMusic(final MusicDownloadInfo musicInfo) {
        // The click is reported before the null check, so a null item is counted too; the
        // recommend tab reports 2 here.
        CoreManager.getCore(StatisticReport.class).reportClickMusic(1);
        if (musicInfo != null) {
            // A fresh ArrayList is passed, so later removals from mMusicList do not alter the list
            // the player received.
            ArrayList<PlayableMusic> list = new ArrayList<>(mMusicList);
            ChannelPlayer.getInstance().setMusicList(list);
            ChannelPlayer.getInstance().readyToPlay(musicInfo, 2);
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

    public static ChannelMusicFragment newInstance(int chooseRoleType) {
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, so the value stays available after the system
        // rebuilds the fragment.
        bundle.putInt("key_role_limit", chooseRoleType);
        ChannelMusicFragment fragment = new ChannelMusicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showNoMusicView() {
        noMusicView.setVisibility(View.VISIBLE);
        tvNoMusicTip.setText("你家管理太懒了\n还没上传频道音乐呢~");
        // The add-music link is shown only when getSpeakerCount() is 200 or more; at 199 it stays
        // GONE.
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 200) {
            tvAddMusic.setVisibility(View.VISIBLE);
        } else {
            tvAddMusic.setVisibility(View.GONE);
        }
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onGetChannelMusicList(List<MusicDownloadInfo> musicList) {
        // The whole list is replaced, not merged with earlier results, before the redraw.
        this.mMusicList = musicList;
        updateListData();
    }

    @Override
    protected void requestData() {
        // When checkNetToast returns false nothing is requested, and the current list stays on
        // screen.
        if (checkNetToast()) {
            CoreManager.getCore(MusicCore.class).requestChannelMusic();
        }
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onChannelLoading(PlayableMusic music) {
        mPlayBar.onLoading(music);
        mPlayBar.setVisibility(View.VISIBLE);
        // The cast assumes every loading callback carries a MusicDownloadInfo; another PlayableMusic
        // subtype would throw ClassCastException.
        MusicDownloadInfo localMusicInfo = (MusicDownloadInfo) music;
        // A download starts only when the item is neither in progress nor ready, so a repeated
        // loading callback for the same track does not start a second download.
        if (localMusicInfo != null && !localMusicInfo.isDownloading() && !localMusicInfo.isMusicReady()) {
            //下载
            download(localMusicInfo.music);
            setDownloading(localMusicInfo.getMediaId());
        }
        updateMusicItems(localMusicInfo);
    }

    @Override
    protected MusicDownloadInfo deleteMusic(MusicDownloadInfo musicInfo) {
        MLog.debug(TAG, "deleteMusic");
        if (musicInfo == null) {
            return null;
        }
        // The server delete is sent before the local search, so it goes out even when the item is
        // not in mMusicList.
        CoreFactory.getCore(GameStrategyApi.class).deleteSong(2, musicInfo.music.id);

        MusicDownloadInfo deleted = null;
        // Items are matched by id and only the first match is removed; if none matches, null is
        // returned but the list is still redrawn.
        for (int i = 0; i < mMusicList.size(); i++) {
            if (mMusicList.get(i).getId() == musicInfo.getId()) {
                deleted = mMusicList.remove(i);
                break;
            }
        }
        updateListData();
        return deleted;
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        // OK opens the app's system settings page, where the permission can still be granted;
        // Cancel only closes the dialog.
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

}
