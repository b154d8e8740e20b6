/*
 * Shows a menu of music sources and, for the tapped entry, reports the source to statistics and
 * opens AddMusicListActivity with the matching add type. The channelType extra and the channel's
 * speaker count decide whether the channel-music entries are visible. The two local-scan entries
 * first request storage write permission and report and launch only inside the granted callback.
 * The other entries launch directly. initView must run before initListener, because the listeners
 * are attached to the views it looks up.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.CommonUtils;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

public class AddMusicNavActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddMusicNavActivity";
    private ImageView ivBack;
    private TextView tvTitle;
    private View mGuildMusicContainer;
    private View btnUploadToMy;//推荐-我的列表
    private View btnScanToMy;//扫描-我的列表
    private View btnMyToGuild;//我的列表-频道
    private View btnScanToGuild;//扫描-频道
    private TextView tvComputerScan;
    private View btnGUildToMy;//频道-我的列表
    /**
     * Read from the "channelType" extra, defaulting to 0; a value of 2 hides the channel-music
     * entries.
     */
    private int channelType = 0;

    public static void launch(Context context ,int channelType) {
        Intent starter = new Intent(context, AddMusicNavActivity.class);
        starter.putExtra("channelType",channelType);
        NavigationUtils.slideStartActivity(context,starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scan_local_music);
        if (getIntent() != null){
            channelType = getIntent().getIntExtra("channelType",0);
        }
        initView();
        initListener();
    }

    private void initListener() {
        btnUploadToMy.setOnClickListener(this);
        btnScanToMy.setOnClickListener(this);
        btnGUildToMy.setOnClickListener(this);
        btnMyToGuild.setOnClickListener(this);
        btnScanToGuild.setOnClickListener(this);
    }
    private void initTitleBar(){
        ivBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_txt);
        tvTitle.setText("添加音乐");
        ivBack.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          finish();
                                      }
                                  });
    }
    private void initView() {
        initTitleBar();
        mGuildMusicContainer = findViewById(R.id.guild_music_container);
        btnUploadToMy = findViewById(R.id.btn_upload_to_my_music);
        btnGUildToMy = findViewById(R.id.btn_guild_to_my_music);
        btnScanToMy = findViewById(R.id.btn_scan_to_my_music);
        btnMyToGuild = findViewById(R.id.btn_my_music_to_guild);
        btnScanToGuild = findViewById(R.id.btn_scan_to_guild);
        tvComputerScan = findViewById(R.id.computer_add);
        // Built from an 8-character prefix, an 18-character address and a 3-character suffix,
        // which the span range below depends on.
        String scan = "同一账号电脑登录" + "api.voices.example" + "后添加";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(scan);
        // The span from 8 to 26 (end exclusive) colors exactly the address, since 8 + 18 = 26.
        // Editing either part shifts the highlight, and an end past the text length throws
        // IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0)),
                8, 26,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComputerScan.setText(spannableStringBuilder);
        // With channelType 2, both the channel-music container and the channel-to-my-list button
        // are hidden. Otherwise only the container is toggled, and btnGUildToMy keeps its layout
        // visibility.
        if (channelType == 2){
            mGuildMusicContainer.setVisibility(View.GONE);
            btnGUildToMy.setVisibility(View.GONE);
        }else {
            // The container is shown only at 200 or more speakers: a count of 199 hides it, and
            // 200 shows it.
            if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 200) {
                mGuildMusicContainer.setVisibility(View.VISIBLE);
            } else {
                mGuildMusicContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the stored buttons; a click from any other view falls
        // through all branches and does nothing.
        if (v == btnUploadToMy) {
            handleUploadToMyClick();
        } else if (v == btnGUildToMy) {
            handleGuildToMy();
        } else if (v == btnScanToMy) {
            handleScanToMyClick();
        } else if (v == btnMyToGuild) {
            handleMyToGuildClick();
        } else if (v == btnScanToGuild) {
            handleScanToGuildClick();
        }
    }
    private void handleGuildToMy(){
        // Reported with the source label "family"; each entry sends its own label to
        // StatisticReport.
        CoreManager.getCore(StatisticReport.class).reportAddMyMusicSource("family");
        AddMusicListActivity.launch(getContext(), AddMusicListActivity.ADD_TYPE_GUILD_TO_MY_MUSIC);
    }
    private void handleMyToGuildClick() {
        CoreManager.getCore(StatisticReport.class).reportAddGuildMusicSource("mylist");
        AddMusicListActivity.launch(getContext(), AddMusicListActivity.ADD_TYPE_MY_MUSIC_TO_GUILD);
    }

    private void handleScanToGuildClick() {
        // The report and the launch run only in the onGranted callback. No handler for denial is
        // attached here, so a denied request leaves the user on this screen.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // The channel-side local entry reports "local_list2", while the my-list local
                    // entry reports "local".
                    CoreManager.getCore(StatisticReport.class).reportAddGuildMusicSource("local_list2");
                    // The local fragment is shown.
                    AddMusicListActivity.launch(getContext(), AddMusicListActivity.ADD_TYPE_LOCAL_TO_GUILD_MUSIC);
                })
                .start();
    }

    private void handleScanToMyClick() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    CoreManager.getCore(StatisticReport.class).reportAddMyMusicSource("local");
                    // The local fragment is shown.
                    AddMusicListActivity.launch(getContext(), AddMusicListActivity.ADD_TYPE_LOCAL_TO_MY_MUSIC);
                })
                .start();
    }

    /**
     * Needs no permission, unlike the two scan entries, so it reports and launches immediately.
     */
    private void handleUploadToMyClick() {
        CoreManager.getCore(StatisticReport.class).reportAddMyMusicSource("user");
        // The remote fragment is shown.
        AddMusicListActivity.launch(getContext(), AddMusicListActivity.ADD_TYPE_UPLOAD_TO_MY_MUSIC);
    }
}
