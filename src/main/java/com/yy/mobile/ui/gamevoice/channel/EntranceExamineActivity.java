/*
 * Lists guild join applications for the current top channel and lets the user approve each one or
 * clear them all. Each request goes to GameStrategyApi with the current top sid and user id.
 * Replies arrive later through the @CoreClientListener methods for IChannelInfoClient, which
 * rebuild or update the adapter and end the refresh spinner or progress dialog. onResume and
 * pull-to-refresh both reload the list. An approval flows from a row through mListener to
 * agreeGuildApply, and then onAgreeGuildApply marks the matching record as accepted.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.items.ApplyGuildItem;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.GuildApplyInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.List;

/**
 * @description 入会审批
 */
public class EntranceExamineActivity extends BaseActivity {

    private static final String STATUS_TAG = "STATUS_TAG";
    private SimpleRightTextTitleBar mTitleBar;
    private PullToRefreshListView mExamineListView;
    private ExamineAdapter mAdapter;
    /**
     * Records from the last non-null list reply. It stays null until that reply arrives, and
     * handleAgreeApplyGuild changes its entries in place.
     */
    private List<GuildApplyInfo> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance_examine);
        // init must run first so the adapter is attached before onResume calls getApplyList.
        init();
        initTtileBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground queries the list again.
        getApplyList();
    }

    private void init() {
       mExamineListView = (PullToRefreshListView) findViewById(R.id.entrance_examine_list);
       mAdapter = new ExamineAdapter();
        mExamineListView.setAdapter(mAdapter);
        mExamineListView.setOnRefreshListener(refreshListener);
    }

    private void initTtileBar(){
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.titlbar);
        mTitleBar.setTitlte("入会审批");
        mTitleBar.setRightText("清空", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearApplyList();
            }
        });
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    ////////////////////////////////////////////////// OPERATION METHODS START///////////////////////////////////////////////////////////

    final void clearApplyList() {

        // If checkNetToast returns false, no request is sent.
        if (!checkNetToast())
            return;

        // This dialog is dismissed in onClearGuildApplyInfo, whatever the result.
        getDialogManager().showProgressDialog(getContext(), "清除数据中...");
        CoreManager.getCore(GameStrategyApi.class).clearGuildApplyInfo(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    private void getApplyList() {
        if (!checkNetToast())
            return;
        // Shows the refresh spinner. It is ended in onGetGuildApplyInfoList.
        mExamineListView.setRefreshing();
        CoreManager.getCore(GameStrategyApi.class).queryGuildApplyInfoList(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    private void agreeGuildApply(GuildApplyInfo info){
        if (!checkNetToast())
            return;
        // Sends the applicant uid and the record id. The reply carries that id back as a string.
        CoreManager.getCore(GameStrategyApi.class).agreeGuildApply(CoreManager.getGameVoiceSupport().getCurrentTopSid(), info.applyUid, CoreManager.getAuthCore().getUserId(),info.id);
    }

    private void handleAgreeApplyGuild(String applyGuildId){
        for (GuildApplyInfo guildApplyInfo:mList) {
            // The id is compared as text because the reply gives a string, so record id 42 matches
            // "42". The loop does not break, and it notifies once for each match.
            if (applyGuildId.equals(String.valueOf(guildApplyInfo.id))) {
                guildApplyInfo.checkResult =1;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean isMember() {
        return CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 100;
    }

    ////////////////////////////////////// OPERATION METHODS END//////////////////////////////////

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void onClearGuildApplyInfo(String response) {
        getDialogManager().dismissDialog();
        // Only the exact string "true" triggers a reload. Any other text, or null, shows the
        // network toast.
        if (response != null) {
            if (response.equals("true")) {
                getApplyList();
            } else {
                toast("当前网络不稳定，请重试");
            }

        } else {
            toast("当前网络不稳定，请重试");
        }

    }

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void onGetGuildApplyInfoList(List<GuildApplyInfo> list) {
        if (list != null) {
            mList = list;
            // Turns off change notification while the adapter is cleared and rows are added one by
            // one, leaving the single notifyDataSetChanged below to refresh the list.
            mAdapter.setNotifyOnChange(false);
            mAdapter.clear();
            for(GuildApplyInfo info: list){
                // Each row gets the shared mListener, so an approval click reaches
                // agreeGuildApply.
                ApplyGuildItem item = new ApplyGuildItem(getContext(),info);
                item.setOnAgreeClickListener(mListener);
                mAdapter.addItem(item);
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // A null reply empties the adapter but leaves mList as it was.
            mAdapter.clear();
        }
        // Ends the spinner in both branches, whether the reply had a list or not.
        mExamineListView.onRefreshComplete();
    }

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void onAgreeGuildApply(boolean success,String applyGuildId){
        if(success){
            handleAgreeApplyGuild(applyGuildId);
            toast("操作成功");
        }else{
            toast("当前网络不稳定，请重试");
        }
    }

     PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            if (!checkNetToast()) {
                // When offline, the spinner is ended by a runnable posted on the handler 100 ms
                // later.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mExamineListView.onRefreshComplete();
                    }
                }, 100);
            } else {
                // getApplyList checks the network again and calls setRefreshing before querying.
                getApplyList();
            }
        }
    };

    private ApplyGuildItem.OnAgreeClickListener mListener = new ApplyGuildItem.OnAgreeClickListener() {
        @Override
        public void onAgreeClick(GuildApplyInfo guildApplyInfo) {
            agreeGuildApply(guildApplyInfo);
        }
    };

    /**
     * There is one view type, because every row is an ApplyGuildItem.
     */
    public class ExamineAdapter extends ArrayListAdapter<ApplyGuildItem>{

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public List<ApplyGuildItem> getItems() {
            return super.getItems();
        }
    }


}
