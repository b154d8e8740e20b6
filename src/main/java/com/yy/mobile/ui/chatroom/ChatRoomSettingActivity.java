/*
 * Shows a chat group's settings screen and sends the user's changes to the group service. onCreate
 * reads the group and folder ids from the intent and looks up the cached group info and the user's
 * role. It then builds the title bar and views, and closes the screen when the user is removed
 * from the group. Row clicks, gated by the role, open rename, member, invite or join-validation
 * choices; a validation change updates the label only on a 200 result. The message-block switch is
 * applied only in onDestroy, and only if it differs from the stored state.
 */
package com.yy.mobile.ui.chatroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomMsgRcvHelper;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.business.im.GroupAuthMode;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ChatRoomSettingActivity";

    private TextView btnExit;

    private ImageView imgNameMore;
    private ImageView imgValidateMore;

    private TextView tvGroupName;
    private TextView tvValidate;
    private Switch mSwitch;

    private View rlName;
    private View rlValidate;
    private View rlManager;
    private View rlInvite;

    private TextView tvNumber;

    /**
     * Validation mode the user just picked; updateAuthMode and its result callback read it to know
     * which mode was requested.
     */
    private GroupAuthMode toAuthMode;
    /**
     * Mode the screen treats as current, first taken from the group info and changed only after
     * the server answers 200; the choice dialog compares against it so picking the current mode
     * sends nothing.
     */
    private GroupAuthMode authMode;

    /**
     * Group and folder ids from the intent extras, 0 when absent; every service call narrows them
     * to int.
     */
    long gid;
    long fid;

    private ImGroupInfo groupInfo;

    /**
     * Taken from the group info's reserve2 field and passed on to the rename screen.
     */
    private String mChannelId;

    /**
     * Role in the group: 0 is the owner, 0 or 1 unlock the rename, member and validation rows, and
     * 2, the default, is a plain member. It is set in onCreate before the views are built, since
     * initView hides controls based on it.
     */
    private int userIdentity = 2;

    /**
     * Created lazily by getTimeOutProgressDialog and cleared in onDestroy.
     */
    private TimeOutProgressDialog timeOutProgressDialog;

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the five views registered in findView, told apart by view id.
        switch (v.getId()) {
            case R.id.tv_exit:
                // Only non-owners are offered leaving; the owner also has the button hidden in
                // initView. Leaving happens only after the user confirms, and cancel does nothing.
                if (userIdentity > 0) {
                    getDialogManager().showOkCancelDialog("确定退出追音群吗?", "确定", "取消", true,
                            new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    CoreManager.getCore(ChatRoomGroupService.class).leaveGroup((int) gid, (int) fid);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                break;
            case R.id.rl_name:
                // Plain members get no reaction; the same check guards the member and validation
                // rows.
                if (userIdentity != 0 && userIdentity != 1) return;
                // A blank cached name is treated as bad data rather than opening the rename screen
                // with nothing to edit.
                if (FP.empty(groupInfo.groupName)) {
                    toast("数据错误，请重试");
                    return;
                }
                NavigationUtils.toChatRoomNameActivity(this, mChannelId, groupInfo.groupName, gid);
                break;
            case R.id.rl_manager:
                if (userIdentity != 0 && userIdentity != 1) return;
                NavigationUtils.toChatRoomMemberActivity(this, gid, fid);
                break;
            case R.id.rl_invite:
                // Falls back to the default channel logo when the group has no logo URL; unlike
                // the other rows, the invite row is open to every role.
                String logoUrl = ChannelLogoBase.DEFAULT_CHANNEL_LOGO;
                if (groupInfo != null && !FP.empty(groupInfo.logoUrl))
                    logoUrl = groupInfo.logoUrl;
                CoreManager.getCore(StatisticReport.class).reportInviteClick("2");
                NavigationUtils.toChatRoomInviteActivity(this, String.valueOf(gid), groupInfo.groupName, logoUrl);
                break;
            case R.id.rl_validate:
                if (userIdentity != 0 && userIdentity != 1) return;
                showSetValidateItem();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_setting);

        initBundleData();

        // A missing admin map counts as a plain member, and the group's roles are asked for
        // again.
        if( MemberListStore.INSTANCE.getAdminMap() != null ) {
            // Looks up the current user's id in the admin map; a user not in it is treated as a
            // plain member (2).
            userIdentity = MemberListStore.INSTANCE.getAdminMap().get(CoreManager.getAuthCore().getUserId()) != null ? MemberListStore.INSTANCE.getAdminMap().get(CoreManager.getAuthCore().getUserId()) : 2;
        } else {
            MLog.info(TAG, "lack admin list");
            Toast.makeText(getApplicationContext(), "获取身份信息失败", Toast.LENGTH_SHORT)
                    .show();
            userIdentity = 2;
            // This screen does not wait for the role request; userIdentity is set only in
            // onCreate, so it stays 2 for the screen's lifetime.
            CoreManager.getCore(ChatRoomGroupService.class).getGroupFolderMembersRole(
                    Integer.valueOf((int) gid), Integer.valueOf((int) fid));
        }
        // Views are built only after the role is known, because initView reads it.
        initTitleBar();
        findView();
        initRxJava();
    }

    private void initBundleData() {
        // Without extras there are no ids, so the screen closes at once.
        if (getIntent() == null || getIntent().getExtras() == null) {
            Toast.makeText(getApplicationContext(), "数据错误，请重试", Toast.LENGTH_SHORT)
                    .show();
            this.finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        gid = bundle.getLong("key_groupid", 0);
        fid = bundle.getLong("key_folderid", 0);
        // Group info comes from the in-memory store; it must carry an auth mode for the screen to
        // stay open.
        groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(gid);
        if (groupInfo != null && groupInfo.authMode != null) {
            mChannelId = groupInfo.reserve2;
            authMode = groupInfo.authMode;
        } else {
            MLog.info(TAG, "data is lack");
            Toast.makeText(getApplicationContext(), "群信息获取失败", Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void initRxJava() {
        // Each kick-me event closes the screen; events arrive on the main thread and the
        // subscription ends with the activity's lifecycle. The empty error consumer keeps errors
        // from reaching RxJava's global error handler.
        MemberListStore.INSTANCE.kickMeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initTitleBar() {
        SimpleTitleBar mSimpleTitleBar = findViewById(R.id.title_bar);
        mSimpleTitleBar.setTitlte("群资料");
        // The back arrow just finishes; the switch state is still applied later in onDestroy.
        mSimpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void findView() {
        btnExit = findViewById(R.id.tv_exit);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvValidate = findViewById(R.id.tv_group_validate);
        mSwitch = findViewById(R.id.msg_switch);

        rlName = findViewById(R.id.rl_name);
        rlValidate = findViewById(R.id.rl_validate);
        rlManager = findViewById(R.id.rl_manager);
        rlInvite = findViewById(R.id.rl_invite);

        imgNameMore = findViewById(R.id.img_name_more);
        imgValidateMore = findViewById(R.id.img_validate_more);

        tvNumber = findViewById(R.id.tv_number);

        // The invite row and the exit button share this listener too.
        rlName.setOnClickListener(this);
        rlValidate.setOnClickListener(this);
        rlManager.setOnClickListener(this);

        btnExit.setOnClickListener(this);
        rlInvite.setOnClickListener(this);

        // Runs after all lookups above, since initView and updateView use these views.
        initView();
    }

    private void initView() {
        // Role 1 keeps every control visible.
        if (userIdentity == 0) {
            // 群主
            btnExit.setVisibility(View.GONE);
        } else if (userIdentity == 2) {
            // 普通群成员
            imgNameMore.setVisibility(View.GONE);
            imgValidateMore.setVisibility(View.GONE);
            rlManager.setVisibility(View.GONE);
        }
        // 群消息屏蔽模式
        boolean isBlocked = ChatRoomMsgRcvHelper.isGroupMsgBlocked(gid);
        // The switch starts from the stored block state; onDestroy compares against the same call
        // to decide whether to save.
        mSwitch.setChecked(isBlocked);
        updateView();

    }

    private void updateView() {
        if (groupInfo != null) {
            tvGroupName.setText(groupInfo.getFilterMGroupName());
            // Appending an empty string turns aliasId into text for setText.
            tvNumber.setText(groupInfo.aliasId + "");
            // Any mode other than NoAuth is shown as requiring validation.
            tvValidate.setText((groupInfo.authMode == GroupAuthMode.NoAuth) ? "所有人免验证" : "所有人需要验证");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty name from the rename screen is ignored, and the shown name is kept.
        if (resultCode == ChatRoomNameActivity.UPDATE_GROUP_NAME_CODE && data != null) {
            String chatRoomName = data.getStringExtra("group_name");
            if (FP.empty(chatRoomName)) {
                // 房间名称有问题
                return;
            }
            // Updates this screen's groupInfo so a later rename starts from the new name.
            groupInfo.groupName = chatRoomName;
            tvGroupName.setText(chatRoomName);
        }
    }

    private void showSetValidateItem() {
        // Two options; each does nothing when it is already the current mode, otherwise it records
        // the target, sends the change and reports code "2" for no validation or "1" for
        // validation.
        List<ButtonItem> buttons = new ArrayList<>(2);
        ButtonItem item0 = new ButtonItem("所有人免验证", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (authMode != GroupAuthMode.NoAuth) {
                    toAuthMode = GroupAuthMode.NoAuth;
                    updateAuthMode();

                    CoreManager.getCore(StatisticReport.class).reportAuthModeChange("2", String.valueOf(groupInfo.groupId));
                }
            }
        });
        ButtonItem item1 = new ButtonItem("所有人需要验证", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (authMode != GroupAuthMode.NeedAuth) {
                    toAuthMode = GroupAuthMode.NeedAuth;
                    updateAuthMode();

                    CoreManager.getCore(StatisticReport.class).reportAuthModeChange("1", String.valueOf(groupInfo.groupId));
                }
            }
        });
        // The current mode's option is drawn in the highlight colour.
        if (authMode == GroupAuthMode.NoAuth) {
            item0.setColor(CommonUtils.getColor(R.color.color_text_8086E0));
        } else {
            item1.setColor(CommonUtils.getColor(R.color.color_text_8086E0));
        }
        buttons.add(item0);
        buttons.add(item1);
        // Shown with no title and a cancel button from resources.
        getDialogManager().showCommonPopupDialog(null, buttons, getString(R.string.str_cancel));
    }

    private void updateAuthMode() {
        // Wire value: NoAuth is sent as 0 and NeedAuth as 1, so picking the validation option
        // sends 1. Only this one property is passed; the other fields are null.
        Short authMode = toAuthMode == GroupAuthMode.NoAuth ? Short.valueOf((short) 0)
                : Short.valueOf((short) 1);
        MLog.info(TAG, "update groupInfo authMode: %s", authMode);
        CoreManager.getCore(ChatRoomGroupService.class).modifyGroup(Integer.valueOf((int) gid), null,
                null, null, authMode, null, null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer resCode) throws Exception {
                        // Hides the progress dialog whatever the result code.
                        getTimeOutProgressDialog().hideProcessProgress();
                        // Only 200 counts as success; then the label and authMode follow
                        // toAuthMode, while any other code leaves both unchanged.
                        if (resCode.intValue() == 200) {
                            if (toAuthMode == GroupAuthMode.NoAuth) {
                                tvValidate.setText("所有人免验证");
                                ChatRoomSettingActivity.this.authMode = GroupAuthMode.NoAuth;
                            } else {
                                tvValidate.setText("所有人需要验证");
                                ChatRoomSettingActivity.this.authMode = GroupAuthMode.NeedAuth;
                            }
                        } else {
                            toast("修改失败，请重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(this, "update groupProps group authMode failed;%s", throwable.getMessage());
                        getTimeOutProgressDialog().hideProcessProgress();
                        toast("修改失败，请重试");
                    }
                });
        // The progress dialog is shown after the request is subscribed, with a 10000 timeout
        // argument, and either callback hides it.
        getTimeOutProgressDialog().showProcessProgress("正在更改", 10000);
    }

    public TimeOutProgressDialog getTimeOutProgressDialog() {
        // Lazily created so the callbacks above can reach it even if it was never shown.
        if (timeOutProgressDialog == null)
            timeOutProgressDialog = new TimeOutProgressDialog(this);
        return timeOutProgressDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any open progress dialog before the activity goes away.
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
            timeOutProgressDialog = null;
        }
        boolean isBlocked = ChatRoomMsgRcvHelper.isGroupMsgBlocked(gid);
        // 群消息屏蔽模式
        if (mSwitch == null || (mSwitch.isChecked() == isBlocked)) {
            return;
        }
        // Checked (blocked) is sent as mode 2 and unchecked as 1, while the report uses "1" for
        // turning blocking on and "2" for off. For example, stored false with the switch on gives
        // mode 2 and report "1".
        int recvMode = mSwitch.isChecked() ? 2 : 1;
        if (mSwitch.isChecked()) {
            CoreManager.getCore(StatisticReport.class).reportMsgSwitchChange("1");
        } else {
            CoreManager.getCore(StatisticReport.class).reportMsgSwitchChange("2");
        }

        // Sent while the activity is being destroyed, with no scheduler or lifecycle binding; both
        // outcomes are only logged.
        CoreManager.getCore(ChatRoomGroupService.class).setMsgRcvMode((int) gid, (int) fid, recvMode)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        MLog.info(TAG, "setGrpMsgRecvMode resCode: %s", integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "setGrpMsgRecvMode throwable: %s", throwable);
                    }
                });
    }
}
