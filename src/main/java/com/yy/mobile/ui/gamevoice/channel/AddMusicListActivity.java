/*
 * Hosts one of two music-list fragments, picked by an add-type integer from the launching intent,
 * and sets a title matching that type. launch() puts the type into the intent; onCreate reads it,
 * builds the title and fragment, and then binds UploadService, which stays bound until onDestroy
 * unbinds it. The protected accessors forward to the bound service. They return null or do nothing
 * until onServiceConnected has stored it, so fragments calling them must handle that early window.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.upload.UploadService;
import com.garvato.business.gamevoice.upload.UploadTask;

import java.util.List;

public class AddMusicListActivity extends BaseActivity {

    private static final String TAG = "AddMusicListActivity";

    public static final String KEY_ADD_TYPE = "addType"; // 添加类型 0用户录音到我的列表、1用户频道列表到我的列表、2我的列表到频道列表、3本地音频到我的列表、4本地音频到频道列表
    public static final int ADD_TYPE_UPLOAD_TO_MY_MUSIC = 0;//用户录音到我的列表
    public static final int ADD_TYPE_GUILD_TO_MY_MUSIC = 1;//用户频道列表到我的列表
    public static final int ADD_TYPE_MY_MUSIC_TO_GUILD = 2;//我的列表到频道列表
    public static final int ADD_TYPE_LOCAL_TO_MY_MUSIC = 3;//本地音频到我的列表
    public static final int ADD_TYPE_LOCAL_TO_GUILD_MUSIC = 4;//本地音频到频道列表

    private FragmentManager fragmentManager;

    private int mType;
    /**
     * Stays null until onServiceConnected runs, which happens asynchronously after bindService,
     * not within onCreate.
     */
    private UploadService mService;
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MLog.debug(TAG, "onServiceConnected...");
            // Assumes the binder is UploadService.LocalBinder; a binder of any other type would
            // throw ClassCastException here.
            UploadService.LocalBinder localBinder = (UploadService.LocalBinder) service;
            mService = localBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MLog.debug(TAG, "onServiceDisconnected...");
        }
    };

    /**
     * Silently dropped when the service is not yet connected.
     */
    protected void cancelUpload(String id, int type) {
        if (mService != null) {
            mService.cancelUpload(id, type);
        }
    }

    /**
     * Null means either no current task or no bound service yet; callers cannot tell these apart.
     */
    protected UploadTask getCurUploadData() {
        if (mService != null) {
            return mService.getCurrentTask();
        }
        return null;
    }

    protected List<UploadTask> getUploadList() {
        if (mService != null) {
            return mService.getUploadQueue();
        }
        return null;
    }

    private void bindUploadService() {
        // BIND_AUTO_CREATE starts the service if it is not running, so the binding does not depend
        // on anyone having started it.
        bindService(new Intent(this, UploadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void unbindUploadService() {
        // Must stay paired with the bindService call in onCreate; unbinding a connection that was
        // never bound throws IllegalArgumentException.
        unbindService(connection);
    }

    /**
     * addType should be one of the ADD_TYPE_ constants; it decides both the title and which
     * fragment is shown.
     */
    public static void launch(Context context, int addType) {
        Intent starter = new Intent(context, AddMusicListActivity.class);
        starter.putExtra(KEY_ADD_TYPE, addType);
        NavigationUtils.slideStartActivity(context, starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music_list);
        initParams();
        initView(mType);
        // Binding comes after the fragment is committed, so the fragment cannot rely on the
        // accessors returning data during its first lifecycle callbacks.
        bindUploadService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindUploadService();
    }

    private void initParams() {
        // Defaults to -1 when the extra is missing. Then no title branch matches, the title keeps
        // its layout text, and changeFragment falls through to AddRemoteMusicFragment with -1.
        mType = getIntent().getIntExtra(KEY_ADD_TYPE, -1);
        fragmentManager = getSupportFragmentManager();

    }


    private void initView(int type) {
        ImageView ivBack = findViewById(R.id.title_back);
        TextView tvTitle = findViewById(R.id.title_txt);
        ivBack.setOnClickListener(v -> finish());
        if (type == ADD_TYPE_UPLOAD_TO_MY_MUSIC) {
            tvTitle.setText("从用户推荐添加到我的列表");
        } else if (type == ADD_TYPE_GUILD_TO_MY_MUSIC) {
            tvTitle.setText("从频道音乐添加到我的列表");
        } else if (type == ADD_TYPE_MY_MUSIC_TO_GUILD) {
            tvTitle.setText("从我的列表添加频道音乐");
        } else if (type == ADD_TYPE_LOCAL_TO_MY_MUSIC) {
            tvTitle.setText("扫描本地音乐添加到我的列表");
        } else if (type == ADD_TYPE_LOCAL_TO_GUILD_MUSIC) {
            tvTitle.setText("扫描本地音乐添加频道音乐");
        }

        // Uses the field rather than the parameter; both hold the same value because onCreate
        // passes mType in.
        changeFragment(mType);
    }

    private void changeFragment(int type) {
        // Only types 3 and 4 get the local-scan fragment; 0, 1, 2 and any unknown value such as -1
        // get the remote one.
        if (type == ADD_TYPE_LOCAL_TO_GUILD_MUSIC || type == ADD_TYPE_LOCAL_TO_MY_MUSIC) {
            fragmentManager.beginTransaction().replace(R.id.music_container, LocalMusicListFragment.newInstance(type))
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.music_container, AddRemoteMusicFragment.newInstance(type))
                    .commitAllowingStateLoss();
        }

    }

}
