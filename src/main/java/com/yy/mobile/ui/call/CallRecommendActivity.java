package com.yy.mobile.ui.call;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ActivityCallRecommendBinding;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.call.callrecommend.CallCardLayoutManager;
import com.yy.mobile.ui.call.callrecommend.CallRecommendAdapter;
import com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel;
import com.yy.mobile.ui.call.callrecommend.CallRecommendViewModel;
import com.yy.mobile.ui.call.callrecommend.RecommendCallCardClickListener;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.call.PlayDownloadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended voice cards, one centred at a time: play a card's voice, call its owner, or open
 * the owner's profile. The user's own card, when there is one, comes first.
 */
public class CallRecommendActivity extends BaseActivity implements CallRecommendViewModel.CallCardsCallBack,
        RecommendCallCardClickListener {
    /** Binding variable id of the screen's view model (activity_call_recommend). */
    private static final int BR_VIEW_MODEL = 15;

    private ActivityCallRecommendBinding mBinding;
    private CallRecommendViewModel mViewModel;
    private CallRecommendAdapter mAdapter;
    private final List<CallRecommendItemViewModel> mCards = new ArrayList<>();
    private CallRecommendItemViewModel mMyCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_recommend);
        mViewModel = new CallRecommendViewModel(this);
        mBinding.setVariable(BR_VIEW_MODEL, mViewModel);
        mBinding.titleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
        mAdapter = new CallRecommendAdapter(this, mCards, this);
        int itemSpace = (int) (12 * getResources().getDisplayMetrics().density);
        mBinding.callCards.setLayoutManager(new CallCardLayoutManager(this, itemSpace));
        mBinding.callCards.setAdapter(mAdapter);
        mViewModel.reqMyCallCardInfo();
        mViewModel.reqCallCardsData();
    }

    @Override
    public void onGetCallCards(List<CallRecommendItemViewModel> list) {
        mCards.clear();
        if (mMyCard != null) {
            mCards.add(mMyCard);
        }
        mCards.addAll(list);
        mAdapter.notifyDataSetChanged();
        mBinding.tipText.setVisibility(mCards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetMyCallCard(CallRecommendItemViewModel model) {
        if (mMyCard != null) {
            mCards.remove(mMyCard);
        }
        mMyCard = model;
        if (model != null) {
            mCards.add(0, model);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.tipText.setVisibility(mCards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInviteCallRes(boolean isSuccess) {
        toast(isSuccess ? "已发送邀请" : "邀请失败，请稍后重试");
    }

    @Override
    public void onPlayVoiceClick(int viewHolderPosition, long beInvitedUid, String audioUrl) {
        mAdapter.notifyItemChanged(viewHolderPosition, CallRecommendAdapter.PLAY_STATUS_LOADING);
        mViewModel.startPlayVoice(audioUrl, new MyPlayVoiceCallBack(viewHolderPosition));
    }

    @Override
    public void onStopPlayClick() {
        mViewModel.stopPlayVoice();
    }

    @Override
    public void onCallClick(long beInviteUid) {
        mViewModel.inviteCall(beInviteUid);
    }

    @Override
    public void onPortraitClick(long uid) {
        NavigationUtils.toUserInfo(this, uid);
    }

    @Override
    protected void onDestroy() {
        mViewModel.stopPlayVoice();
        mViewModel.release();
        super.onDestroy();
    }

    /** Moves the played card's row through loading, playing and stopped. */
    public class MyPlayVoiceCallBack implements PlayDownloadCallback {
        private final int mPosition;

        MyPlayVoiceCallBack(int position) {
            mPosition = position;
        }

        @Override
        public void onPlayStart() {
            mAdapter.notifyItemChanged(mPosition, CallRecommendAdapter.PLAY_STATUS_PLAYING);
        }

        @Override
        public void onPlayStop() {
            mAdapter.notifyItemChanged(mPosition, CallRecommendAdapter.PLAY_STATUS_STOP);
        }

        @Override
        public void onPalyError() {
            mAdapter.notifyItemChanged(mPosition, CallRecommendAdapter.PLAY_STATUS_STOP);
        }

        @Override
        public void onStartDownLoad() {
        }

        @Override
        public void onFinishDownLoad() {
        }

        @Override
        public void onDownLoadError() {
            mAdapter.notifyItemChanged(mPosition, CallRecommendAdapter.PLAY_STATUS_STOP);
        }
    }
}
