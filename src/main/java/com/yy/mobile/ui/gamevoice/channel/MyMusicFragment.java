/*
 * Music list for the user's own songs, built on BaseMusicFragment's shared mMusicList and play
 * bar. requestData asks MusicCore for the list, and the IDownloadClient callback onGetMyMusicList
 * replaces mMusicList and refreshes. Tapping a song goes through PermissionHook for RECORD_AUDIO
 * before onClickMusicBody hands a copy of the list and the chosen song to ChannelPlayer. When the
 * player reports loading, onMyLoading starts a download for a song that is neither downloading nor
 * ready. deleteMusic asks the server to delete first, then removes the local entry.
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
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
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

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class MyMusicFragment extends BaseMusicFragment {

    private static final String TAG = "MyMusicFragment";

    /**
     * The RECORD_AUDIO annotation of onClickMusic, read by reflection on the first tap and reused
     * after that.
     */
    private static Annotation needPermissionAnnotation;
    private static JoinPoint.StaticPart onClickMusicJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyMusicFragment.java", MyMusicFragment.class);
        onClickMusicJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onClickMusic", "com.yy.mobile.ui.gamevoice.channel.MyMusicFragment", "com.garvato.business.gamevoice.channel.MusicDownloadInfo", "musicInfo", "", "void"), 91);
    }

    /**
     * The role limit is only stored in the arguments under "key_role_limit"; this class never
     * reads it.
     */
    public static MyMusicFragment newInstance(int roleLimit) {
        MyMusicFragment myMusicFragment = new MyMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_role_limit", roleLimit);
        myMusicFragment.setArguments(bundle);
        return myMusicFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void requestData() {
        // Without a connection, nothing is requested and the current list stays as it is.
        boolean connect = checkNetToast();
        if (!connect) {
            return;
        }
        CoreManager.getCore(MusicCore.class).requestMyMusic();
    }

    @Override
    protected void showNoMusicView() {
        // Shows the empty-list message and the add-music button.
        noMusicView.setVisibility(View.VISIBLE);
        tvNoMusicTip.setText("您的音乐列表空空如也\n赶快加点音乐吧~");
        tvAddMusic.setVisibility(View.VISIBLE);
    }

    @Override
    protected MusicDownloadInfo deleteMusic(MusicDownloadInfo info) {
        MLog.debug(TAG, "deleteMusic");
        // Null input sends no server request and returns null.
        if (info == null) {
            return null;
        }
        // The server delete is sent before the local lookup, so it goes out even when the song is
        // not in mMusicList.
        CoreFactory.getCore(GameStrategyApi.class).deleteSong(1, info.music.id);
        MusicDownloadInfo res = null;
        // Removes only the first entry with a matching id and returns it, or null if none matched;
        // updateListData runs either way.
        for (int i = 0; i < mMusicList.size(); i++) {
            if (mMusicList.get(i).getId() == info.getId()) {
                res = mMusicList.remove(i);
                break;
            }
        }
        updateListData();
        return res;
    }

    static final void onClickMusicBody(MyMusicFragment fragment, MusicDownloadInfo info, JoinPoint joinPoint) {
        // The click is reported even when info is null.
        CoreManager.getCore(StatisticReport.class).reportMusicClick(0);
        if (info != null) {
            // The player gets its own list instance, so later changes to mMusicList do not change
            // the player's list; the song objects themselves are shared.
            ArrayList<MusicDownloadInfo> bestMusicList = new ArrayList<>(fragment.mMusicList);
            ChannelPlayer.getInstance().setMusicList(new ArrayList<PlayableMusic>(bestMusicList));
            ChannelPlayer.getInstance().readyToPlay(info, 1);
        }
    }

    @Override
    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO})
    protected void onClickMusic(MusicDownloadInfo info) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickMusicJoinPoint, this, this, info);
            PermissionHook hook = PermissionHook.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new MyMusicFragment$ClickMusicClosure(new Object[]{this, info, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = needPermissionAnnotation;
            // Reflection runs only while the cache is empty; every later tap reuses the stored
            // annotation.
            if (annotation == null) {
                annotation = MyMusicFragment.class.getDeclaredMethod("onClickMusic", MusicDownloadInfo.class)
                        .getAnnotation(NeedPermission.class);
                needPermissionAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Checked throwables, including a failed getDeclaredMethod lookup, propagate
            // unchanged.
            throw rethrow(throwable);
        }
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onGetMyMusicList(List<MusicDownloadInfo> result) {
        // Stores the delivered list itself, not a copy, so later deletes change that same list.
        mMusicList = result;
        updateListData();
    }

    @CoreClientListener(coreClientClass = IChannelPlayClient.class)
    public void onMyLoading(PlayableMusic info) {
        mPlayBar.onLoading(info);
        mPlayBar.setVisibility(View.VISIBLE);
        // Any PlayableMusic delivered here must be a MusicDownloadInfo for the cast to succeed;
        // null passes the cast and skips the download check.
        MusicDownloadInfo downloadInfo = (MusicDownloadInfo) info;
        if (downloadInfo != null) {
            // Starts a download only when the song is neither downloading nor ready, and marks it
            // by media id so a repeat loading event does not start a second download.
            if (!downloadInfo.isDownloading() && !downloadInfo.isMusicReady()) {
                download(downloadInfo.music);
                setDownloading(downloadInfo.getMediaId());
            }
        }
        // Called even when downloadInfo is null.
        updateMusicItems(downloadInfo);
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        getDialogManager().showOkCancelDialog(getString(R.string.str_record_manager_fail),
            getString(R.string.str_setting),
            getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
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
    public void onResume() {
        super.onResume();
        // Lets the play bar refresh whenever the fragment resumes.
        mPlayBar.onResume();
    }

    // Rethrows a checked throwable from the woven permission call without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
