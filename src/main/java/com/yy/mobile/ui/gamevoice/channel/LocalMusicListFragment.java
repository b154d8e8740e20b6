/*
 * Shows the device's local songs so they can be uploaded either to the user's own music list or to
 * a channel's music list. Once storage permission is granted, a scan runs, and the scan results
 * are passed to UploadRepository.applyUploadInfo. onApplyUploaded then receives the song list,
 * marks songs already present in the matching server list as added, and rebuilds the rows through
 * loadData. Tapping add starts an upload through MusicCore. Later upload callbacks are matched by
 * file path and change each row's state through the adapter's setUploadState. mType is read from
 * the fragment arguments and is also passed as the upload type, so callbacks carrying a different
 * type are ignored.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.andpermission.AndPermission;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.items.LocalMusicItem;
import com.yy.mobile.ui.gamevoice.widget.ScanMusicView;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;
import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.upload.UploadRepository;
import com.garvato.business.gamevoice.upload.UploadServiceResult;
import com.garvato.business.gamevoice.upload.UploadTask;
import com.garvato.business.music.MusicCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.utils.LocalMusicScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalMusicListFragment extends BaseFragment {
    private static final String TAG = "LocalMusicListFragment";
    /**
     * Preference flag. Once it is true, the no-Wi-Fi dialog is skipped for every later add. It is
     * set only when the user confirms that dialog.
     */
    private static final String KEY_NO_WIFI = "KEY_NO_WIFI";
    /**
     * A value of 3 selects the my-music statistics and comparison against getMyMusicList; 4
     * selects the room statistics and getChannelMusicList.
     */
    private int mType;
    private LocalMusicScanner mUtil;
    private ListView lvMusicList;
    private LocalMusicListAdapter mAdapter;
    private ScanMusicView mScanMusicView;
    private AddMusicListActivity mActivity;
    /**
     * Holds the list from the last onApplyUploaded call. onGetUploadProgress updates only paths in
     * this list and does nothing while it is null.
     */
    private ArrayList<LocalMusicFile> songs;
    private ArrayList<LocalMusicFile> mAddedMusic = new ArrayList<LocalMusicFile>();
    private ArrayList<LocalMusicFile> mNotAddedMusic = new ArrayList<LocalMusicFile>();
    /**
     * Stores the flag first and then calls onClickAdd again, so the second pass gets past the
     * Wi-Fi check and starts the upload.
     */
    private DialogManager.OnConfirmAddMusicWithoutWifi mDialogListener = new DialogManager.OnConfirmAddMusicWithoutWifi() {
        @Override
        public void onCofirmAdd(LocalMusicFile bean, LocalMusicItem item) {
            CommonPref.instance().putBoolean(KEY_NO_WIFI, true); // 主动添加时才设置为无wifi继续
            mListener.onClickAdd(bean, item);
            getDialogManager().dismissDialog();
        }
    };
    private LocalMusicItem.OnClickItemListener mListener = new LocalMusicItem.OnClickItemListener() {
        @Override
        public void onClickAdd(LocalMusicFile music, final LocalMusicItem item) {
            if (mType == 3) {
                CoreManager.getCore(StatisticReport.class).reportMyMusicAdd("loca_add1");
            } else if (mType == 4) {
                CoreManager.getCore(StatisticReport.class).reportRoomMusicAdd("local2");
            }
            // When checkNetToast returns false, the add stops before any row state changes.
            if (!checkNetToast()) {
                return;
            }
            // The dialog is shown only when the user has never confirmed adding without Wi-Fi and
            // the network is not Wi-Fi. Either condition alone lets the upload proceed.
            if (!CommonPref.instance().getBoolean(KEY_NO_WIFI, false) && !isConnectWifi()) {
                getDialogManager().showNoWifiDialog(mDialogListener, music, item);
                return;
            }

            // With an empty upload queue this song becomes the running upload (state 1); otherwise
            // it waits in the queue (state 2). Without a host activity it is always marked 2.
            if (mActivity != null && mActivity.getUploadList().isEmpty()) {
                item.setUploadState(1);
            } else {
                item.setUploadState(2);
            }
            mAdapter.notifyDataSetChanged();
            uploadMusic(music);

        }

        @Override
        public void onClickCancelUpload(LocalMusicFile music, LocalMusicItem item) {
            MLog.debug(TAG, "onClickCancelUpload");
            if (music == null) {
                MLog.info(TAG, "onClickCancelUpload music is null...");
                return;
            }
            if (mAdapter != null) {
                // Resets the row to state 0 but keeps its progress value (-1), then asks the
                // activity to drop the task.
                mAdapter.setUploadState(music.path, 0, -1);
            }
            cancelUpload(music.path, mType);
        }

    };

    /**
     * Holds one label row followed by LocalMusicItem rows. setUploadState locates a row by its
     * music file path.
     */
    private class LocalMusicListAdapter extends ArrayListAdapter {
        /**
         * Cache from file path to row. null means it is rebuilt on the next setUploadState call.
         */
        private HashMap<String, LocalMusicItem> itemMap = null;

        public LocalMusicListAdapter() {
            super();
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, one for the label row and one for the song rows.
            return 2;
        }

        /**
         * Updates one row by file path. On the first call the path-to-item map is built from the
         * current items and the match is updated during that pass; later calls use the map. The
         * map is reset when loadData refills the list, so it reflects the items present on the
         * first call after a reload, and a path not in it is skipped. A progress of -1 means keep
         * the current progress.
         */
        public void setUploadState(String filePath, int state, int progress) {
            if (itemMap == null) {
                itemMap = new HashMap<>();
                int len = this.getCount();
                for (int i = 0; i < len; ++i) {
                    ListItem temp = this.getItem(i);
                    if (temp instanceof LocalMusicItem) {
                        LocalMusicItem localMusicItem = (LocalMusicItem) temp;
                        itemMap.put(localMusicItem.getMusicInfo().path, localMusicItem);
                        if (localMusicItem.isSameMusic(filePath)) {
                            localMusicItem.setUploadState(state);
                            if (progress != -1) {
                                localMusicItem.setUploadProgress(progress);
                            }
                        }
                    }

                }

            } else {

                LocalMusicItem localMusicItem = itemMap.get(filePath);
                if (localMusicItem != null) {
                    localMusicItem.setUploadState(state);
                    if (progress != -1) {
                        localMusicItem.setUploadProgress(progress);
                    }
                }

            }

            this.notifyDataSetChanged();
        }
    }

    /**
     * mActivity stays null unless the host is an AddMusicListActivity, and in that case cancel and
     * queue lookups are skipped. The "type" argument must be present as set by newInstance,
     * because unboxing a missing value fails.
     */
    private void initView(View view) {
        if (getActivity() instanceof AddMusicListActivity) {
            mActivity = (AddMusicListActivity) getActivity();
        }
        mScanMusicView = (ScanMusicView) view.findViewById(R.id.scan_view);
        mAdapter = new LocalMusicListAdapter();
        lvMusicList = (ListView) view.findViewById(R.id.scan_music_list);
        lvMusicList.setAdapter(mAdapter);
        lvMusicList.setVisibility(View.VISIBLE);
        mType = (int) getArguments().get("type");
        mUtil = new LocalMusicScanner();
    }

    /**
     * Stores the type in the arguments so initView can read it after recreation as well.
     */
    public static LocalMusicListFragment newInstance(int type) {
        LocalMusicListFragment fragment = new LocalMusicListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_local_music_list, container, false);
        initView(view);
        // The scan runs only after the permission is granted. A plain denial does nothing, and
        // only a permanent denial offers the settings dialog.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                        showOpenSettingDialog(permissions);
                    }
                })
                .onGranted(permissions -> scan()).start();
        return view;
    }

    private boolean isConnectWifi() {
        // Wi-Fi counts only when getNetworkType returns 1.
        return NetworkUtils.getNetworkType(getContext()) == 1;
    }

    /**
     * Starts the scanning animation before the scanner itself, so the view shows progress until
     * onApplyUploaded calls setScanFinished.
     */
    private void scan() {
        mScanMusicView.startScan();
        mUtil.scan(getContext());
    }

    private void uploadMusic(LocalMusicFile music) {
        // mType travels with the upload and comes back as uploadType in the callbacks, which is
        // how this fragment filters results belonging to it.
        CoreManager.getCore(MusicCore.class).uploadMusic(music.songName, music.path, mType);
    }

    private void cancelUpload(String musicPath, int musicType) {
        if (mActivity != null) {
            mActivity.cancelUpload(musicPath, musicType);
        }
    }

    /**
     * Copies the activity's queue onto freshly built rows. The task that equals the current upload
     * gets state 1 and every other task gets state 2. For example, queue [a, b] with current a
     * marks a as 1 and b as 2. When there is no current task or a path is null, the entry is
     * skipped, so nothing is marked.
     */
    private void getUploadQueue() {
        if (mActivity == null) {
            MLog.info(TAG, "getUploadQueue mActivity is null...");
            return;
        }
        List<UploadTask> uploadList = mActivity.getUploadList();
        UploadTask uploadTask = mActivity.getCurUploadData();
        if (!FP.empty(uploadList)) {
            int size = uploadList.size();
            UploadTask tempTask;
            for (int i = 0; i < size; i++) {
                tempTask = uploadList.get(i);
                if (tempTask == null || uploadTask == null || tempTask.filePath == null || uploadTask.filePath == null) {
                    continue;
                }
                if (tempTask.filePath.equals(uploadTask.filePath)) {
                    mAdapter.setUploadState(tempTask.filePath, 1, -1);
                } else {
                    mAdapter.setUploadState(tempTask.filePath, 2, -1);
                }
            }
        }
    }

    /**
     * Called when the next queued file starts: its row becomes the running upload with progress
     * reset to 0.
     */
    private void uploadNextMusic(String filePath) {
        mAdapter.setUploadState(filePath, 1, 0);
    }

    /**
     * Rebuilds the list: a label row with the total count, then not-added songs (state 0), then
     * added songs (state 3). isAdded == 0 marks a song as already added. Both lists are fields and
     * are cleared here first, so songs from earlier calls do not stay in them.
     */
    public void loadData(List<LocalMusicFile> musics) {
        if (!FP.empty(musics)) {
            MLog.info(TAG, "song size = " + musics.size());
        } else {
            MLog.info(TAG, "song size = 0");
        }
        if (musics == null) {
            musics = new ArrayList<>();
        }
        mAddedMusic.clear();
        mNotAddedMusic.clear();
        for (LocalMusicFile music : musics) {
            MLog.debug(TAG, "song isAdded = " + music.isAdded);
            if (music.isAdded == 0) {
                mAddedMusic.add(music);
            } else {
                mNotAddedMusic.add(music);
            }
        }
        // Change notifications are held back while the rows are rebuilt and sent once at the end.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        // Forces the next setUploadState to rebuild the path map from the new rows instead of
        // updating the old, detached ones.
        mAdapter.itemMap = null;
        // The count covers both added and not-added songs.
        MusicListLabelItem musicListLabelItem = new MusicListLabelItem(getContext(), musics.size());
        mAdapter.addItem(musicListLabelItem);
        for (LocalMusicFile music : mNotAddedMusic) {
            LocalMusicItem localMusicItem = new LocalMusicItem(getContext(), music, mListener, 1);
            localMusicItem.setUploadState(0);
            mAdapter.addItem(localMusicItem);
        }
        for (LocalMusicFile music : mAddedMusic) {
            LocalMusicItem localMusicItem = new LocalMusicItem(getContext(), music, mListener, 1);
            localMusicItem.setUploadState(3);
            mAdapter.addItem(localMusicItem);
        }
        mAdapter.notifyDataSetChanged();
        // New rows start at state 0 or 3, so the upload queue is applied again to restore states 1
        // and 2.
        getUploadQueue();
    }

    /**
     * The dialog appears only when the context resolves to a BaseActivity. OK opens the app's
     * system settings page and Cancel just closes the dialog.
     */
    public void showOpenSettingDialog(List<String> permissions) {
        Context context = getContext();
        Activity activity = AppHelperUtils.findActivity(context);
        if (activity instanceof BaseActivity) {
            BaseActivity appCompatActivity = (BaseActivity) activity;
            appCompatActivity.getDialogManager().showOkCancelDialog(
                    appCompatActivity.getString(R.string.str_sd_manager_fail),
                    appCompatActivity.getString(R.string.str_setting),
                    appCompatActivity.getString(R.string.btn_cancel),
                    new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            appCompatActivity.getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            NavigationUtils.startAppSettings(getContext());
                        }
                    });
        }
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onAddLocalMusic(boolean success, AddOrDeleteMusicInfo resultInfo, String filePath, int uploadType) { // 上传到服务器后的返回
        MLog.debug(TAG, "onAddLocalMusic uploadType = " + uploadType);
        if (uploadType != mType) {
            return;
        }
        if (success) {
            if (resultInfo != null && resultInfo.id != 0) {
                mAdapter.setUploadState(filePath, 3, -1);
            } else {
                mAdapter.setUploadState(filePath, -1, -1);
            }
            if (resultInfo != null && resultInfo.msg != null) {
                toast(resultInfo.msg);
            } else {
                toast("添加成功");
            }
        } else {
            mAdapter.setUploadState(filePath, -1, -1);
        }
        CoreManager.getCore(MusicCore.class).requestMyMusic();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onApplyUploaded(List<LocalMusicFile> songs1) { // 发送申请后的返回
        if (!FP.empty(songs1)) {
            MLog.info(TAG, "onApplyUploaded songs size = " + songs1.size());
        } else {
            MLog.info(TAG, "onApplyUploaded songs size = 0");
        }
        songs = (ArrayList<LocalMusicFile>) songs1;
        if (songs1 != null) {
            for (LocalMusicFile localMusicFile : songs1) {
                if (localMusicFile != null) {
                    applyLocalSong(localMusicFile);
                }
            }
        }
        mScanMusicView.setScanFinished();
        loadData(songs1);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetUploadProgress(String filePath, int currentSize, int uploadType) {
        if (uploadType != mType || songs == null) {
            return;
        }
        for (LocalMusicFile song : songs) {
            if (filePath != null && filePath.equals(song.path)) {
                mAdapter.setUploadState(filePath, 1, currentSize);
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onScanLocalMusicList(ArrayList<LocalMusicFile> musics, int uploadType) {
        if (FP.empty(musics)) {
            MLog.info(TAG, "onScanLocalMusicList music size = 0");
        } else {
            MLog.info(TAG, "onScanLocalMusicList music size = " + musics.size());
        }
        DbManager.getDb(UploadRepository.class).applyUploadInfo(musics);// 添加申请信息列表
    }

    private void applyLocalSong(@NonNull LocalMusicFile localMusicFile) {
        if (mType == 3) {
            // The core keeps the packed MusicDownloadInfo items under their PlayableMusic interface.
            List<MusicDownloadInfo> myMusicList = (List) CoreManager.getCore(MusicCore.class).getMyMusicList();
            if (FP.empty(myMusicList)) {
                return;
            }
            for (int i = 0; i < myMusicList.size(); i++) {
                String url = myMusicList.get(i).getMediaUrl();
                String substring = url.substring(url.indexOf(":"));
                if (localMusicFile.remoteUrl != null && localMusicFile.remoteUrl.substring(localMusicFile.remoteUrl.indexOf(":")).equals(substring)) {
                    localMusicFile.isAdded = 0;
                    break;
                }
            }
        } else if (mType == 4) {
            // The core keeps the packed MusicDownloadInfo items under their PlayableMusic interface.
            List<MusicDownloadInfo> myMusicList = (List) CoreManager.getCore(MusicCore.class).getChannelMusicList();
            if (FP.empty(myMusicList)) {
                return;
            }
            int len = myMusicList.size();
            for (int i = 0; i < len; i++) {
                String url = myMusicList.get(i).getMediaUrl();
                String substring = url.substring(url.indexOf(":"));
                if (localMusicFile.remoteUrl != null && localMusicFile.remoteUrl.substring(localMusicFile.remoteUrl.indexOf(":")).equals(substring)) {
                    // Unlike the type 3 branch, the loop keeps scanning after a match, which
                    // leaves the same result.
                    localMusicFile.isAdded = 0;
                }
            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUploadMusicError(UploadServiceResult result) {
        // Only failed results change state, so queued tasks that fail on their own still show
        // state -1.
        if ((result != null) && (result.success == false)) { // 在队列中的任务自动上传，不成功时也需要改变上传状态
            mAdapter.setUploadState(result.filePath, -1, -1);
        }
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onStartUpload(String filePath) {
        uploadNextMusic(filePath);
    }
}
