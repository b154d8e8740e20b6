package com.yy.mobile.ui.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.almefen.zhuiyin.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.call.item.CallInviteItem;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The call-card invites sent to the user: one row per invite with its voice card, and agree or
 * refuse, which answers the invite on the call server and takes the row off the list.
 */
public class CallInviteActivity extends BaseActivity implements CallInviteItem.OnCallInviteClickListener {
    private static final String TAG = "CallInviteActivity";
    /** The choices the call server takes for an invite (PrivateCallCardInviteOPReq.op). */
    private static final int OP_AGREE = 1;
    private static final int OP_REFUSE = 2;

    private final ArrayListAdapter<CallInviteItem> mAdapter = new ArrayListAdapter<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, CallInviteActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SimpleTitleBar titleBar = new SimpleTitleBar(this);
        titleBar.setTitlte("语聊邀请");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadInvites();
    }

    @SuppressLint("CheckResult")
    private void loadInvites() {
        CoreManager.getCore(CallClientApi.class).getCardInvites()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInvites, e -> MLog.error(TAG, "getCardInvites failed", e));
    }

    private void showInvites(List<CallCardInfo> invites) {
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        for (CallCardInfo info : invites) {
            mAdapter.addItem(new CallInviteItem(this, info, this, 0));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickAgree(long callId, long otherUid) {
        answer(callId, otherUid, OP_AGREE);
    }

    @Override
    public void onClickRefuse(long callId, long otherUid) {
        answer(callId, otherUid, OP_REFUSE);
    }

    @Override
    public void onClickPlay(long callId, long otherUid) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CallInviteItem item = mAdapter.getItem(i);
            if (item.getId() == callId) {
                if (item.isPlaying()) {
                    item.stopPlay();
                } else {
                    item.startPlay();
                }
            } else if (item.isPlaying()) {
                item.stopPlay();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void answer(long callId, long otherUid, int op) {
        CoreManager.getCore(CallClientApi.class).handleCardInvite(otherUid, op)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> removeInvite(callId), e -> {
                    MLog.error(TAG, "handleCardInvite failed", e);
                    toast("操作失败，请稍后重试");
                });
    }

    private void removeInvite(long callId) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CallInviteItem item = mAdapter.getItem(i);
            if (item.getId() == callId) {
                if (item.isPlaying()) {
                    item.stopPlay();
                }
                mAdapter.remove(i);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CallInviteItem item = mAdapter.getItem(i);
            if (item.isPlaying()) {
                item.stopPlay();
            }
        }
        super.onDestroy();
    }
}
