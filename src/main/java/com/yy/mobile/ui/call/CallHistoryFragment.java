/*
 * Shows the signed-in user's call history as a list and lets them call anyone listed. On every
 * resume it asks CallClientApi for the history, receives the result on the main thread, and
 * rebuilds the adapter with one CallHistoryItem per record. All rows share one click listener.
 * That listener refuses calls to oneself and asks for confirmation to leave a joined channel
 * before dialing. Dialing goes through a StartCallAssistant that is created on first use, reused
 * for later calls and released in onDestroy. Tapping the title bar, or the list's scroll-state
 * callback, switches the host CallEntranceActivity back to fragment 0.
 */
package com.yy.mobile.ui.call;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.FixListView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.CallService;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CallHistoryFragment extends BaseFragment {

    /**
     * Argument key: false hides the title bar, and a missing key defaults to showing it.
     */
    public static final String SHOW_TITLE = "show_title";
    private static final String TAG = "CallHistoryFragment";
    private CallHistoryAdapter mAdapter;
    /**
     * Null until the first call is placed; afterwards the same instance is retargeted with setUid
     * for each call.
     */
    private StartCallAssistant callAssistant;

    /**
     * The returned subscription is not kept; bindToLifecycle() is what ends it along with the
     * fragment.
     */
    @SuppressLint("CheckResult")
    private void getCallHistoryData() {
        CoreManager.getCore(CallClientApi.class).queryCallHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    // Empty and non-empty results both reach showCallHistoryData, so an empty
                    // answer also clears rows shown earlier.
                    if (!FP.empty(list)) {
                        MLog.info(TAG, "get callHistory size = " + list.size());
                    } else {
                        MLog.info(TAG, "get callHistory size = 0");
                    }
                    showCallHistoryData(list);
                }, e -> {
                    MLog.info(TAG, "get callHistory error...");
                });
    }


    private void initView(View view) {
        FixListView listView = (FixListView) view.findViewById(R.id.list_view);
        LinearLayout titleContainer = (LinearLayout) view.findViewById(R.id.ll_title_container);
        titleContainer.setOnClickListener(v -> toMainCallFragment());
        titleContainer.setOnClickListener(v -> toMainCallFragment());
        mAdapter = new CallHistoryAdapter();
        listView.setAdapter(mAdapter);
        // A scroll-state event from the list also leaves this page, like tapping the title.
        listView.setOnScrollsStateListener(() -> toMainCallFragment());
        // With no arguments bundle at all, the title keeps its layout visibility.
        if (getArguments() != null) {
            titleContainer.setVisibility(getArguments().getBoolean(SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        }
    }

    public static CallHistoryFragment newInstance(Bundle bundle) {
        CallHistoryFragment callHistoryFragment = new CallHistoryFragment();
        callHistoryFragment.setArguments(bundle);
        return callHistoryFragment;
    }

    /**
     * Rebuilds the whole list. Notify-on-change is turned off first so that clear() and each
     * addItem don't trigger separate refreshes; a single notifyDataSetChanged runs at the end.
     */
    private void showCallHistoryData(List<CallInviteInfo> list) {
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        CallHistoryItem.OnClickCallTaListener listener = new CallHistoryItem.OnClickCallTaListener() {
            @Override
            public void onClickCallTa(long uid) {
                CoreManager.getCore(StatisticReport.class).reportCallHistoryClick(0);
                CoreManager.getCore(StatisticReport.class).reportCallEntrance(4);
                //判断是否为自己
                if (CoreManager.getAuthCore().getUserId() == uid) {
                    CallHistoryFragment.this.toast("不可以跟自己连麦哦~");
                    return;
                }
                // Any channel state other than No_Channel counts as being in a channel, so the
                // user must confirm leaving before the call starts.
                if (!(CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.No_Channel)) {
                    getDialogManager().showOkCancelDialog(getActivity().getString(R.string.match_exit_channel_tip),
                            "是", "否", true, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    //退出频道
                                    CoreManager.getGameVoiceSupport().leaveChannel();
                                    // The channel is left and any current call hung up before the
                                    // new call is dialed.
                                    CoreManager.getCore(CallService.class).hangUp();
                                    // The constructor's uid only matters on first creation; setUid
                                    // below makes every later click target the uid just tapped.
                                    if (callAssistant == null) {
                                        callAssistant = new StartCallAssistant(uid, (BaseActivity) getActivity());
                                    }
                                    callAssistant.setUid(uid);
                                    callAssistant.doCallPhone();
                                }

                                // Declining the dialog places no call and stays in the channel.
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    if (callAssistant == null) {
                        callAssistant = new StartCallAssistant(uid, (BaseActivity) getActivity());
                    }
                    callAssistant.setUid(uid);
                    callAssistant.doCallPhone();
                }
            }
        };
        //添加数据
        if (!FP.empty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Every row is created with position 0.
                mAdapter.addItem(new CallHistoryItem(getContext(), 0, list.get(i), listener));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // The refresh still runs on an empty result so stale rows disappear, then the user is
            // told there is no history.
            mAdapter.notifyDataSetChanged();
            toast("暂时没有连麦记录");
        }
    }

    /**
     * 返回
     */
    private void toMainCallFragment() {
        // No-op unless attached to a CallEntranceActivity, including when getActivity() is null
        // after detaching.
        if (getActivity() != null && getActivity() instanceof CallEntranceActivity) {
            ((CallEntranceActivity) getActivity()).changeFragment(0, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_history, container, false);
        initView(view);
        return view;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only set once a call was started from this page.
        if (callAssistant != null) {
            callAssistant.release();
        }
    }

    @Override
    public void onResume() {
        // History is re-queried on every resume, so returning from a call shows the new record.
        super.onResume();
        //获取数据
        getCallHistoryData();
    }

    private class CallHistoryAdapter extends ArrayListAdapter {

    }

}
