/*
 * Lets the user choose how the channel chat screen announces users entering the channel or, in the
 * other mode, leaving it, out of three notice types. onCreate reads the sids and mode from the
 * intent, shows any cached config for those sids, and subscribes to config updates. Each config
 * shown is stored in mChatMsgNoticeType and reflected in the check boxes. Taps only change which
 * box is checked, and the confirm text is enabled only while that choice differs from the stored
 * type. Confirm sends the on-screen choice to the enter or exit setter, then reports it and closes
 * on success.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.config.YypConfig.ChatMsgNoticeType;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChannelMsgSettingActivity extends BaseInnerChannelActivity {
    private static final String TAG = "ChannelMsgSettingActivity";
    /**
     * Mode values for the KEY_FROM extra; 0 is also the default when the extra is absent.
     */
    public static final int FROM_JOIN_CHANNEL_SETTING = 0;
    public static final int FROM_EXIT_CHANNEL_SETTING = 1;
    public static final String KEY_FROM = "from";
    public static final String KEY_TOP_SID = "topSid";
    public static final String KEY_SUB_SID = "subSid";

    private CheckBox mAllShow, mOnlyMobileShow, mNotShow;
    private TextView mAllShowTip, mOnlyMobileShowTip, mNotShowTip;
    private TextView mRightTv;
    /**
     * Null until a config is shown, so with no config loaded any selection enables confirm.
     */
    private ChatMsgNoticeType mChatMsgNoticeType;// 当前设置的公屏提示类型
    /**
     * 设置的频道Sid
     */
    private long topSid;
    /**
     * 设置的子频道Sid
     */
    private long subSid;
    private int from;

    /**
     * The result is delivered on the main thread and bound to the lifecycle, so the callbacks,
     * which touch views and call finish, stop once the activity is destroyed. A false result and
     * an error both leave the screen open; an error shows its own message unless that message is
     * empty.
     */
    @SuppressLint("CheckResult")
    final void changeMsgNoticeSetting() {
        (from == FROM_JOIN_CHANNEL_SETTING
                ? CoreManager.getCore(ChannelConfigApi.class).setEnterRoomNoticeType(getTypeByUi())
                : CoreManager.getCore(ChannelConfigApi.class).setExitRoomNoticeType(getTypeByUi()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(success -> {
                    if (success) {
                        toast("设置成功");
                        // The report calls getTypeByUi again, so it records the same choice that
                        // was sent as long as the boxes have not changed since.
                        reportChatMsgNoticeTypeSettingSuccess();
                        finish();
                    } else {
                        toast("操作失败");
                    }
                }, throwable -> {
                    if (FP.empty(throwable.getMessage())) {
                        toast("操作失败");
                    } else {
                        toast(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取ui上的选定类别
     */
    private ChatMsgNoticeType getTypeByUi() {
        // Boxes are tested in order, so the first checked one wins if more than one were checked.
        ChatMsgNoticeType chatMsgNoticeType;
        if (mAllShow.isChecked()) {
            chatMsgNoticeType = ChatMsgNoticeType.allShow;
        } else if (mOnlyMobileShow.isChecked()) {
            chatMsgNoticeType = ChatMsgNoticeType.onlyShowMobile;
        } else if (mNotShow.isChecked()) {
            chatMsgNoticeType = ChatMsgNoticeType.allNotShow;
        } else {
            // Reached when nothing is checked, for example before any config arrives, so
            // confirming then sends allShow.
            chatMsgNoticeType = ChatMsgNoticeType.allShow;
        }
        return chatMsgNoticeType;
    }

    private void parseIntent() {
        if (getIntent() != null) {
            // Missing sids fall back to 0, and the config lookup in onCreate then uses those
            // zeros.
            topSid = getIntent().getLongExtra(KEY_TOP_SID, 0);
            subSid = getIntent().getLongExtra(KEY_SUB_SID, 0);
            from = getIntent().getIntExtra(KEY_FROM, 0);
        }
    }

    private void reportChatMsgNoticeTypeSettingSuccess() {
        // Uses the sids of the channel the user is currently in, not the topSid and subSid passed
        // in the intent; nothing is reported when there is no current channel.
        ChannelInfo channel = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (channel != null) {
            int n;
            // Maps the choice to a report code: onlyShowMobile gives 2, allNotShow gives 3, and
            // allShow or any other value gives 1.
            switch (getTypeByUi()) {
                case onlyShowMobile:
                    n = 2;
                    break;
                case allNotShow:
                    n = 3;
                    break;
                default:
                    n = 1;
                    break;
            }
            if (from == FROM_JOIN_CHANNEL_SETTING) {
                CoreManager.getCore(StatisticReport.class).reportEnterChannelNoticeSetting(n, channel.topSid, channel.subSid);
            } else {
                CoreManager.getCore(StatisticReport.class).reportExitChannelNoticeSetting(n, channel.topSid, channel.subSid);
            }
        }
    }

    private void updateQuality(ChatMsgNoticeType type) {
        // Storing before updateUi matters because updateUi compares the stored type with the
        // boxes, so a freshly shown config leaves confirm disabled.
        mChatMsgNoticeType = type;
        updateUi(mChatMsgNoticeType);
    }

    private void updateUi(ChatMsgNoticeType type) {
        // Clearing all three first makes the boxes behave as a single choice.
        mAllShow.setChecked(false);
        mOnlyMobileShow.setChecked(false);
        mNotShow.setChecked(false);

        // A null type is not handled by this switch and would throw here; showConfig can pass one
        // when the config field is null.
        switch (type) {
            case allShow:
                mAllShow.setChecked(true);
                break;
            case onlyShowMobile:
                mOnlyMobileShow.setChecked(true);
                break;
            case allNotShow:
                mNotShow.setChecked(true);
                break;
            default:
                break;
        }

        // Example: with allShow stored, tapping onlyShowMobile enables confirm, and tapping
        // allShow again disables it.
        mRightTv.setEnabled(mChatMsgNoticeType != getTypeByUi());
    }

    /**
     * Click handlers only redraw the selection; mChatMsgNoticeType changes only when a config is
     * shown.
     */
    public void onClickAllNotShow(View v) {
        updateUi(ChatMsgNoticeType.allNotShow);

    }

    public void onClickAllShow(View v) {
        updateUi(ChatMsgNoticeType.allShow);
    }

    public void onClickOnlyShowMobile(View v) {
        updateUi(ChatMsgNoticeType.onlyShowMobile);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_chat_setting);
        parseIntent();
        mAllShow = findViewById(R.id.all_show_check);
        mOnlyMobileShow = findViewById(R.id.only_mobile_show_check);
        mNotShow = findViewById(R.id.all_not_show_check);
        mAllShowTip = findViewById(R.id.tv_all_show_tip);
        mOnlyMobileShowTip = findViewById(R.id.tv_only_mobile_tip);
        mNotShowTip = findViewById(R.id.tv_not_show_tip);
        SimpleRightTextTitleBar titleBar = findViewById(R.id.custom_title_bar);

        // Every value except 0 gets the exit texts here.
        if (from == FROM_JOIN_CHANNEL_SETTING) {
            titleBar.setTitlte("用户进入频道公屏提示");
            mNotShowTip.setText("不在频道公屏展示用户进入频道提示");
            mAllShowTip.setText("通过移动端设备、电脑、网页进入频道的用户都会在频道公屏有提示");
            mOnlyMobileShowTip.setText("仅通过移动端设备进入频道的用户会在频道公屏有提示");
        } else {
            titleBar.setTitlte("用户退出频道公屏提示");
            mNotShowTip.setText("不在频道公屏展示用户退出频道提示");
            mAllShowTip.setText("通过移动端设备、电脑、网页退出频道的用户都会在频道公屏有提示");
            mOnlyMobileShowTip.setText("仅通过移动端设备退出频道的用户会在频道公屏有提示");
        }
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMsgNoticeSetting();
            }
        });
        mRightTv = titleBar.getRightText();
        // Confirm starts disabled and is enabled only by updateUi once a selection differs from
        // the stored type.
        mRightTv.setEnabled(false);

        // With no cached config for these sids, mChatMsgNoticeType stays null and no box is
        // checked until an update arrives; a tap then enables confirm because null differs from any selection.
        ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(topSid, subSid);
        if (channelConfig != null) {
            showConfig(channelConfig);
        }
        // Subscribed once here so config updates are reflected while the screen is open.
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(updatedConfig -> {
                    // A later update overwrites both the stored type and any choice the user has
                    // not yet confirmed.
                    if (updatedConfig != null) {
                        showConfig(updatedConfig);
                    }
                });
    }

    /** Exit mode reads exitRoomChatMsgNoticeType and every other value of from reads the enter field. */
    private void showConfig(ChannelConfig channelConfig) {
        if (from == FROM_EXIT_CHANNEL_SETTING) {
            mChatMsgNoticeType = channelConfig.exitRoomChatMsgNoticeType;
        } else {
            mChatMsgNoticeType = channelConfig.enterRoomChatMsgNoticeType;
        }
        updateQuality(mChatMsgNoticeType);
    }
}
