/*
 * Shows a form that either creates a new mobile channel or, when launched with the "update" extra,
 * edits the current channel's name and logo. onCreate wires the name field, the buttons and the
 * avatar, then reads the launch intent and builds the photo picker options. A picked and clipped
 * photo is uploaded, and the URL that comes back is kept in channelLogoUrl. Create sends the name,
 * logo URL and template through GameStrategyApi and waits for IGameVoiceClient callbacks tagged
 * with TAG. Update sends the name and logo through IMobileChannelManager and finishes on success.
 * isProccess blocks a second create while one is outstanding.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.EditTextWithClear;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.bs2.IUploadBS2Client;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through this ARouter path; the intent extras read in parseIntent decide between create
 * and update mode.
 */
@Route(path = "/GVJump/Jump/channel/create_channel")
public class CreateMobileChannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the channel template. It defaults to 1 when absent and is passed
     * unchanged to createMobileChannel.
     */
    public static final String KEY_TEMPLATE = "template";
    private static final String TAG = "CreateMobileChannelActivity";
    private TextView mobileChannelName;
    TextView btnCreateChannel;

    /**
     * Starts empty, so a create without an uploaded logo sends an empty string. It is overwritten
     * by the intent in update mode, by saved state, and by a successful upload.
     */
    private String channelLogoUrl = "";
    /**
     * Passed to the uploader and compared in onUploadFinish, so only uploads started with this
     * context change the logo.
     */
    private static final String UPLOAD_CONTEXT = "user_icon";

    private RoundCornerImageView ivHead;
    private TimeOutProgressDialog timeOutProgressDialog;

    private List<ButtonItem> portraitSettingBtnItems;

    /**
     * True from the moment createChannel sends a request until a matching success, fail or error
     * callback arrives. Repeated taps in that window only show a toast.
     */
    private boolean isProccess = false;
    /**
     * Taken from the "update" extra. It hides the create button, sets the title, adds the confirm
     * action and enables the refresh in onResume.
     */
    private boolean isUpdate = false;
    /**
     * Set from the current channel's config. Together with isUpdate it shows the upgrade entry and
     * allows the upgrade click.
     */
    private boolean isSimple = false;
    private int channelTemplate;

    private View updateChannelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mobilechannel1);
        mobileChannelName = (EditTextWithClear) findViewById(R.id.mobile_channel_name);
        // Keeps the create button enabled only while the name is non-empty. beforeTextChanged
        // always disables it and onTextChanged re-enables it for non-empty text. The listener uses
        // btnCreateChannel, which is assigned a few lines below; this works because the first text
        // change, parseIntent's setText, runs after that assignment.
        mobileChannelName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                btnCreateChannel.setBackground(getResources().getDrawable(R.drawable.shape_gray_item_press));
                btnCreateChannel.setTextColor(Color.parseColor("#331d1d1d"));
                btnCreateChannel.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!FP.empty(s)) {
                    btnCreateChannel.setBackground(getResources().getDrawable(com.ixnofen.R.drawable.shape_normal_btn_bg));
                    btnCreateChannel.setTextColor(Color.parseColor("#1d1d1d"));
                    btnCreateChannel.setEnabled(true);
                } else {
                    btnCreateChannel.setBackground(getResources().getDrawable(R.drawable.shape_gray_item_press));
                    btnCreateChannel.setTextColor(Color.parseColor("#331d1d1d"));
                    btnCreateChannel.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnCreateChannel = (TextView) findViewById(R.id.btn_create_channel);
        btnCreateChannel.setOnClickListener(this);
        ivHead = findViewById(R.id.head_img);
        updateChannelLayout = findViewById(R.id.update_channel_layout);
        updateChannelLayout.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        // Shown while a logo upload runs, with a 10000 ms timeout, and hidden in onUploadFinish.
        timeOutProgressDialog = new TimeOutProgressDialog(this,
                getString(R.string.str_profile_upload_icon),
                10000L);

        // Must run before parseIntent, which reads isSimple to decide whether the upgrade layout
        // becomes visible.
        if (CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentSubChannelSid()).isSimpleRoom()) {
            isSimple = true;
        }
        // The restored URL is copied into the intent because parseIntent, in update mode, reads
        // channelLogo from the intent. Without this copy it would replace an uploaded logo with
        // the launch value.
        if (savedInstanceState != null) {
            channelLogoUrl = savedInstanceState.getString("channelLogo");
            if (getIntent() != null) {
                getIntent().putExtra("channelLogo", channelLogoUrl);
            }
        }

        // parseIntent sets isUpdate before initTitleBar reads it for the title and the confirm
        // action.
        parseIntent();
        initPortraitSettingBtn();
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIntent still returns the launching intent, because onNewIntent below does not replace
        // it. The re-query happens only when both update mode and the refresh extra are true.
        boolean ref = getIntent().getBooleanExtra("refresh", false);
        if (isUpdate && ref) {
            initMobileChannelInfo();
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isUpdate = intent.getBooleanExtra("update", false);
            // Update mode fills in the existing name and logo and hides the create button; the
            // title bar's confirm action takes its place.
            if (isUpdate) {
                String strName = intent.getStringExtra("channelName");
                mobileChannelName.setText(strName);
                channelLogoUrl = intent.getStringExtra("channelLogo");
                btnCreateChannel.setVisibility(View.GONE);
                ImageManager.instance().loadImage(getContext(), channelLogoUrl, ivHead, R.drawable.icon_loading_logo);
                if (isSimple) {
                    updateChannelLayout.setVisibility(View.VISIBLE);
                }

            } else {
                btnCreateChannel.setVisibility(View.VISIBLE);
            }
            channelTemplate = intent.getIntExtra(KEY_TEMPLATE, 1);
        }
    }

    /**
     * 请求当前手频的频道配置
     */
    private void initMobileChannelInfo() {
        // Re-queries the channel by its topSid. The result arrives asynchronously, and nothing is
        // requested when there is no current channel.
        IMobileChannelManager manager = CoreManager.getCore(IMobileChannelManager.class);
        MobileChannelInfo info = manager.getCurrentMobileChannelInfo();
        if (null != info) {
            CoreManager.getCore(GameStrategyApi.class).queryMobileChannelInfo(info.topSid);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channelLogo", channelLogoUrl);
    }

    private void initPortraitSettingBtn() {
        portraitSettingBtnItems = new ArrayList<>(2);
        // The album item uses request code 2010 and the camera item uses 2011; onActivityResult
        // accepts only these two codes.
        portraitSettingBtnItems.add(new ButtonItem("选择手机相册", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                MLog.info(this, "takePhoto ");
                PhotoUtils.takePhoto(CreateMobileChannelActivity.this, 2010, 2, 4);
            }
        }));
        portraitSettingBtnItems.add(new ButtonItem(getString(R.string.str_open_camera), () -> PhotoUtils.takePhoto(CreateMobileChannelActivity.this, 2011, 1, 4)));
    }


    private void initTitleBar() {
        SimpleRightTextTitleBar titleBar = (SimpleRightTextTitleBar) findViewById(R.id.commonTitleBar);
        titleBar.setTitlte(isUpdate ? "设置" : "创建频道");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
        titleBar.getRightText().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_create_channel_on, 0, 0, 0);
        if (isUpdate) {
            // The confirm action exists only in update mode; create mode uses btnCreateChannel
            // instead.
            titleBar.setRightText("确定", v -> updateChannelInfo());
        }
        titleBar.getRightText().setTextColor(CommonUtils.getColor(R.color.color_text_8086E0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.info(this, "----------------------------->onNewIntent");
        // Only logs the new extras; they are not stored, so onResume keeps reading the launch
        // intent.
        String op = intent.getStringExtra("op");
        ArrayList<String> serverAreaList = intent.getStringArrayListExtra("serverAreaList");
        ArrayList<String> serverAreaIdList = intent.getStringArrayListExtra("serverAreaIdList");
        MLog.info(TAG, "getIntent op=" + op);
        MLog.info(TAG, "getIntent serverAreaList=" + serverAreaList);
        MLog.info(TAG, "getIntent serverAreaIdList=" + serverAreaIdList);
    }

    private void selectHead() {
        // The picker opens only when either auth check passes. Otherwise a tap on the avatar does
        // nothing and gives no feedback.
        if (CoreManager.getAuthCore().isLogined() || CoreManager.getAuthCore().isDisconnectButHaveLogined()) {
            getDialogManager().showCommonPopupDialog(null, portraitSettingBtnItems, getString(R.string.str_cancel));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建频道
     */
    private void createChannel() {
        // The checks run in order: network, logged-in user, non-empty name, then no create already
        // in progress. Each failing check shows a toast or returns before any request is sent.
        if (!checkNetToast()) {
            return;
        }
        UserInfo info = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (info == null) {
            Toast.makeText(this, "请先登录再创建频道", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mobileChannelName.getText() == null || StringUtils.isNullOrEmpty(mobileChannelName.getText().toString())) {
            Toast.makeText(this, "请填写频道名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isProccess) {
            Toast.makeText(this, "正在创建频道,请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the request so that a second tap is rejected. Only callbacks whose ssid
        // equals TAG clear it.
        isProccess = true;
        // TAG goes in as the last argument. The notifyCreateMobileChannel callbacks below ignore
        // any event whose ssid is not TAG.
        CoreManager.getCore(GameStrategyApi.class)
            .createMobileChannel(mobileChannelName.getText().toString(),
                "[]",
                info.userId,
                channelLogoUrl,
                channelTemplate,
                TAG);
    }

    /**
     * 修改频道信息
     */
    private void updateChannelInfo() {

        if (!checkNetToast()) {
            return;
        }
        if (FP.empty(mobileChannelName.getText().toString())) {
            toast("请填写频道名称");
            return;
        }
        // The name is passed through StringUtils.stringFilter before sending. The outcome arrives
        // through the updateMobileChannelInfo callbacks. No in-progress flag is used here, so each
        // confirm tap sends a request.
        CoreFactory.getClient(IMobileChannelManager.class).setChannelInfo(StringUtils.stringFilter(mobileChannelName.getText().toString()), channelLogoUrl);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        // A successful update closes the screen.
        finish();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfoFail() {
        toast("修改失败");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfoError() {
        toast("修改失败");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannel(MobileChannelInfo mobileChannelInfo, String ssid) {
        // Ignores results for create requests that other screens started with a different tag.
        if (!TAG.equals(ssid)) {
            return;
        }
        // Clears the flag, opens the new channel using topSid and subSid parsed by safeParseLong,
        // then finishes.
        isProccess = false;
        Toast.makeText(this, "创建手频成功", Toast.LENGTH_SHORT).show();
        NavigationUtils.toGameVoiceChannelWithNewGuide(this, StringUtils.safeParseLong(mobileChannelInfo.topSid), StringUtils.safeParseLong(mobileChannelInfo.subSid));
        finish();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannelFail(String msg, String ssid) {

        if (!TAG.equals(ssid)) {
            return;
        }

        // An empty server message falls back to a generic hint about emoji, spaces or special
        // characters in the name.
        if (StringUtils.isEmpty(msg)) {
            Toast.makeText(this, "创建失败，名称中可能包含表情、空格或其他特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        isProccess = false;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannelError(String ssid) {
        if (!TAG.equals(ssid)) {
            return;
        }
        Toast.makeText(this, "创建手频时发生异常，请稍后再试", Toast.LENGTH_SHORT).show();
        isProccess = false;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyChangeMobileChannelLogoError() {
        toast("更新手频LOGO时发生异常,请稍后再试");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyChangeMobileChannelLogoFail() {
        toast("更新手频LOGO失败");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_channel:
                createChannel();
                break;
            case R.id.head_img:
                selectHead();
                break;
            case R.id.update_channel_layout:
                // The upgrade page opens only for a simple room in update mode. It receives the
                // "upgrade" flag and the current topSid, and the click is reported to statistics.
                // Any other case shows a failure toast and closes the screen.
                if (isSimple && isUpdate) {
                    Intent intent = new Intent();
                    intent.putExtra("upgrade", true);
                    intent.putExtra("topSid", CoreManager.getGameVoiceSupport().getCurrentTopSid());
                    NavigationUtils.toJSSupportedWebView(this, UrlConfig.updateChannelUrl, intent);

                    reportUpgradeChannel();
                } else {
                    toast("升级失败");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as a cancelled picker, returns before the result code is checked.
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }

        MLog.info(TAG, "======================requestCode=" + requestCode);
        MLog.info(TAG, "======================resultCode=" + resultCode);
        // Ignores results for any request other than the two picker codes.
        if (data == null || requestCode != 2010 && requestCode != 2011) {
            return;
        }
        String clipPath = data.getStringExtra("portrait_clip_key");
        // When offline, the clipped file is deleted, so no local copy is left, and the network
        // toast is shown.
        if (!isNetworkAvailable()) {
            YYFileUtils.removeFile(clipPath);
            checkNetToast();
            return;
        }
        if (clipPath != null) {
            long time = System.currentTimeMillis();
            if (!StringUtils.isEmpty(clipPath)) {
                // The progress dialog appears before the user check; onUploadFinish or its timeout
                // hides it.
                timeOutProgressDialog.showProcessProgress();
                UserInfo info = CoreManager.getCore(UserService.class).getCurrentUserInfo();
                if (info != null) {
                    // The key is the string concatenation of the user id, the current millis and
                    // the uploader timestamp. For example, userId 42, millis 1234 and timestamp 99
                    // give "42123499".
                    String fileKey = String.valueOf(info.userId) + time + CoreManager.getCore(Bs2Uploader.class).getTimeStamp();
                    CoreFactory.getClient(Bs2Uploader.class).uploadFileWithDefaultListener(UPLOAD_CONTEXT, clipPath, fileKey);
                    MLog.info(this, "clipPath=%s", clipPath);
                } else {
                    MLog.error(this, "upload file but user cache is null");
                }
            } else {
                MLog.error(this, "lcy no portrait picture info.");
            }
        }
    }

    @CoreClientListener(coreClientClass = IUploadBS2Client.class)
    public void onUploadFinish(String context, String logo, String originalUrl, CoreError coreError) {
        // Hidden for every upload result, before the context check, so uploads from other contexts
        // also close the dialog.
        timeOutProgressDialog.hideProcessProgress();
        if (UPLOAD_CONTEXT.equals(context)) {
            // The logo URL is stored only when the upload succeeds with a non-empty URL. A
            // later create or update then sends that value.
            if (coreError == null && !StringUtils.isEmpty(logo)) {
                channelLogoUrl = logo;
                ImageManager.instance().loadImage(getContext(), channelLogoUrl, ivHead, R.drawable.icon_loading_logo);
            } else {
                toast("更新手频LOGO时发生异常,请稍后再试");

            }
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpgradeChannel(boolean isUpgrade, ChannelConfig channelConfig) {
        // A confirmed upgrade hides the upgrade entry; a false result leaves it visible.
        if (isUpgrade) {
            updateChannelLayout.setVisibility(View.GONE);
        }
    }

    private void reportUpgradeChannel() {
        CoreManager.getCore(StatisticReport.class).reportUpgrade();
    }
}
