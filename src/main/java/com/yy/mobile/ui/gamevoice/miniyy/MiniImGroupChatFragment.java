package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniGroupChatView;
import com.yy.mobile.ui.gamevoice.miniyy.base.presenter.MiniGroupChatPresenter;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.common.core.CoreManager;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Group chat page of the mini window (the mini counterpart of GroupChatActivity). The bundle holds
 * id, key_groupid, key_folderid, key_group_option_surface and MY_MSG_ITEM_ID.
 */
public class MiniImGroupChatFragment extends MiniImChatFragment<ImGroupMsgInfo> implements IMiniGroupChatView {
    private static final String TAG = "MiniImGroupChatFragment";
    private static final String BIND_PHONE_TIP = "绑定手机号后才可以群组发言哟～";

    private Bundle mBundle;
    private MiniGroupChatPresenter mGroupChatPresenter;
    private long myMsgItemId = -1;

    public MiniImGroupChatFragment(Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
    }

    @Override
    public void onCreate() {
        if (mBundle == null || mBundle.getLong("key_groupid", 0) <= 0) {
            toast(getContext().getResources().getString(R.string.str_group_not_exist));
            getManager().popBackStack();
            return;
        }
        mGroupChatPresenter = new MiniGroupChatPresenter(this, mBundle, true);
        initChatPresenter(mGroupChatPresenter);
        super.onCreate();
        myMsgItemId = mBundle.getLong("MY_MSG_ITEM_ID", -1);
        setTitleGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setTitle(mGroupChatPresenter.getGroupOrFolderName());
    }

    @Override
    protected void initListView() {
        chatAdapter.reSendListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeakReference<Object> reference = new WeakReference<>(v.getTag());
                if (reference.get() instanceof ImGroupMsgInfo) {
                    mGroupChatPresenter.resendGroupMsg((ImGroupMsgInfo) reference.get());
                }
            }
        };
        chatAdapter.setNameVisible(true);
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new InviteChannelClickListener());
        super.initListView();
    }

    @Override
    public void updateGroupUI(String groupName) {
        setTitle(groupName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null when onCreate closed the page (no group id).
        if (mGroupChatPresenter == null) {
            return;
        }
        mGroupChatPresenter.onResume();
        // The page stays only while the mini window still lists its message.
        if (!MiniYYViewController.getInstance().containMessage(mBundle.getLong("id", 0))) {
            getManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGroupChatPresenter != null) {
            mGroupChatPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatAdapter != null) {
            chatAdapter.reSendListener = null;
        }
    }

    @Override
    protected ImGroupMsgInfo createMessage() {
        return new ImGroupMsgInfo();
    }

    @Override
    protected void sendMessage() {
        if (OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(getContext(), BIND_PHONE_TIP, true,
                HiidoStaticEnum.CheckBindPhoneFromType.ENUM_7)) {
            Toast.makeText(getContext(), BIND_PHONE_TIP, Toast.LENGTH_SHORT).show();
        } else {
            super.sendMessage();
        }
    }

    /**
     * 0 copies the text, 1 deletes the message, 2 asks and then clears the conversation.
     */
    @Override
    protected void onItemSelect(int position, int id) {
        final ImGroupMsgInfo msgInfo = (ImGroupMsgInfo) chatAdapter.getItem(position).getMsg();
        if (msgInfo == null) {
            return;
        }
        switch (id) {
            case 0:
                if (ClipboardUtil.setText("content", msgInfo.msgText)) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                chatAdapter.removeItem(position);
                mGroupChatPresenter.deleteGroupMsg(msgInfo);
                CoreManager.notifyClients(IMineMessageClient.class, "onRefreshImMsg");
                break;
            case 2:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(getContext(), mDialog, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        chatAdapter.clearItems();
                        mGroupChatPresenter.deleteGroupAllMsg(msgInfo.groupId, msgInfo.folderId);
                        if (myMsgItemId != -1) {
                            CoreManager.getCore(ImMessageCore.class).deleteSysMessage(myMsgItemId);
                        }
                    }
                });
                break;
            default:
                MLog.error(this, "unknow item id!");
                break;
        }
    }

    @Override
    protected void onSelectImage(String path) {
        new MiniCompressTask(getContext(), sendImgCallBack).execute(new String[]{path});
    }

    /**
     * Pictures of at most 1 MB are sent; larger ones are refused with a toast.
     */
    @Override
    protected void onSendImage(String[] paths) {
        if (FP.empty(paths)) {
            return;
        }
        for (String path : paths) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    if (file.length() / (1024f * 1024f) <= 1) {
                        mGroupChatPresenter.handleImageMessage(path);
                    } else {
                        toast("图片文件过大");
                    }
                }
            } catch (Exception e) {
                MLog.debug(TAG, "onSendImage e: %s", e);
            }
        }
    }
}
