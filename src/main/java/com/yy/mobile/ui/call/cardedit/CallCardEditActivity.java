/*
 * Screen for recording the user's voice call card, opened through an ARouter path. It binds its
 * layout to a CallCardEditViewModel and gives that model a Callback for dialogs, toasts,
 * permission prompts, record progress, a bouncing first-time hint and the titles on the tip cards.
 * Tips fetched from the card core are stacked as RecordCard views in a FrameLayout. When a card
 * removes itself and fewer than two remain, the same tips are added again underneath. If the fetch
 * fails, one built-in tip is shown instead. onPause drops the keep-screen-on flag, onStop closes
 * the mic, and onDestroy stops the hint animator and cleans the view model.
 */
package com.yy.mobile.ui.call.cardedit;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ActivityCallCardEditBinding;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.findfriend.RecordCard;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.ResStringUtils;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.garvato.business.card.ICardCore;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/GVJump/Jump/link/my_voice_card")
public class CallCardEditActivity extends BaseActivity {

    ActivityCallCardEditBinding mDataBinding;
    /**
     * Set from the ring view in the content layout. updateRecordProgress writes the progress value
     * straight into it.
     */
    DonutProgress mRecordProgress;
    private CallCardEditViewModel viewModel;
    /**
     * The tip list most recently laid out. removeTip reuses it to refill the stack.
     */
    private List<YypCard.CardTip> mTips = new ArrayList<>();
    /**
     * Non-null only while the hint bounce is running. Both hideFirstTip and onDestroy end it and
     * null it.
     */
    private ObjectAnimator mFirstTipAnimator;

    /**
     * Marked for ARouter to fill from the route's "from" extra. onCreate passes it, with likeUid,
     * to setBointData.
     */
    @Autowired(name = "from")
    public String from;
    @Autowired(name = "likeUid")
    public String likeUid;

    /**
     * Each card is inserted at index 0, under the existing children, and a FrameLayout draws its
     * later children on top. So for tips [A, B, C] laid into an empty container, A ends up on top
     * and C at the bottom.
     */
    private void addTips(List<YypCard.CardTip> tips) {
        for (YypCard.CardTip tip : tips) {
            RecordCard recordCard = new RecordCard(getContext());
            mDataBinding.tipsContainer.addView(recordCard, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recordCard.setTitle(tip.getTitle());
            recordCard.setContent(tip.getContext());
            recordCard.setName(tip.getRemark());
            // Each card calls removeTip with itself when it asks to be removed.
            recordCard.setRemoveCallback(this::removeTip);
        }
    }

    private void layoutTips(List<YypCard.CardTip> tips) {
        mTips = tips;
        // Clearing first stops a new list from stacking on top of cards from an earlier list.
        mDataBinding.tipsContainer.removeAllViews();
        addTips(mTips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_card_edit);
        mRecordProgress = findViewById(R.id.record_progress);
        // Asks the security core for the phone binding status once, when the screen is created.
        CoreManager.getCore(SecurityCore.class).requestBindPhoneStatus();
        viewModel = new CallCardEditViewModel(new CallCardEditViewModel.Callback() {
            @Override
            public boolean checkNetToast() {
                return CallCardEditActivity.this.checkNetToast();
            }

            @Override
            public void dismissDialog() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void finish() {
                CallCardEditActivity.this.finish();
            }

            @Override
            public RxFragmentActivity getActivity() {
                return CallCardEditActivity.this;
            }

            @Override
            public void hideFirstTip() {
                if (mFirstTipAnimator != null) {
                    mFirstTipAnimator.end();
                    mFirstTipAnimator = null;
                }
                mDataBinding.firstTip.clearAnimation();
                mDataBinding.firstTip.setVisibility(View.GONE);
            }

            @Override
            public boolean needBindPhone() {
                return OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(CallCardEditActivity.this, "录制声音名片需要绑定手机号哦", true, HiidoStaticEnum.CheckBindPhoneFromType.ENUM_6);
            }

            @Override
            public void onChangeState(int state) {
                // Tip titles are hidden only while the view model reports state 1, and shown for
                // every other state.
                CallCardEditActivity.this.setCardTitleVisable(state != 1);
            }

            @Override
            public void showFirstTip() {
                mDataBinding.firstTip.setVisibility(View.VISIBLE);
                getHandler().post(() -> {
                    if (mFirstTipAnimator != null) {
                        mFirstTipAnimator.end();
                    }
                    // The value is the hint's current Y position, read after the post so that the
                    // view is already visible.
                    float currentAlpha = mDataBinding.firstTip.getY();
                    // The keyframes y, y-10, y, y+10, y give a 10px bounce up and down around the
                    // start position, one cycle every 500 ms. The initial target is replaced by
                    // setTarget below, so it is the hint view that moves.
                    ObjectAnimator mAnimatorTrans = ObjectAnimator
                            .ofFloat(this, "Y",
                                    currentAlpha,
                                    currentAlpha - 10,
                                    currentAlpha,
                                    currentAlpha + 10,
                                    currentAlpha);
                    // Repeats forever; hideFirstTip ends the animator to stop it.
                    mAnimatorTrans.setRepeatCount(ObjectAnimator.INFINITE);
                    mAnimatorTrans.setInterpolator(new LinearInterpolator());
                    mAnimatorTrans.setRepeatMode(ObjectAnimator.RESTART);
                    mAnimatorTrans.setDuration(500);
                    mAnimatorTrans.setTarget(mDataBinding.firstTip);
                    mAnimatorTrans.start();
                    mFirstTipAnimator = mAnimatorTrans;
                });
            }

            @Override
            public void showLoading() {
                CallCardEditActivity.this.showLoading();
            }

            @Override
            public void showPermissionCanceled() {
                Toast.makeText(CallCardEditActivity.this.getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showPermissionNever(List<String> permissions) {
                ResStringUtils.showPermissionTipDialog(getContext(), ResStringUtils.getPermissionTips(getContext(), permissions));
            }

            @Override
            public void showProgressDialog(String msg) {
                getDialogManager().showProgressDialog(CallCardEditActivity.this.getContext(), msg);
            }

            @Override
            public void toast(String msg) {
                CallCardEditActivity.this.toast(msg);
            }

            @Override
            public void updateRecordProgress(int progress) {
                mRecordProgress.setProgress(progress);
            }
        });
        // Runs after the Callback exists and before binding, so the layout sees a view model that
        // already holds the route data.
        viewModel.setBointData(from, likeUid);
        mDataBinding.setViewModel(viewModel);
        requestTips();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the screen sleep again once the page is no longer in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the channel mic (without engine release) when the screen is hidden; a voice
        // clip still playing is not stopped by this call, which stopPlayVoice would do.
        CoreManager.getMediaCore().closeMicWithoutRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFirstTipAnimator != null) {
            // The animator repeats forever, so it is cancelled here so that it does not keep
            // running after destroy.
            mFirstTipAnimator.cancel();
            mFirstTipAnimator = null;
        }
        if (viewModel != null) {
            viewModel.clean();
        }
    }

    private void removeTip(RecordCard card) {
        // A card that is already detached is ignored, so a repeated remove callback does nothing.
        if (card.getParent() == null || !(card.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) card.getParent();
        viewGroup.removeView(card);
        // Refills when one card or none is left. For example, with three tips, after two removals
        // one child remains, so all three are added underneath, giving four cards. An empty mTips
        // leaves the stack to empty out.
        if (viewGroup.getChildCount() < 2) {
            if (mTips.size() >= 1) {
                addTips(mTips);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestTips() {
        // Lays out the current list right away, which empties the container while the fetch runs.
        layoutTips(mTips);
        getDialogManager().showProgressDialog(this, null);
        CoreManager.getCore(ICardCore.class).getCardTips().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe((tips) -> {
            getDialogManager().dismissDialog();
            layoutTips(tips);
        }, e -> {
            getDialogManager().dismissDialog();
            // On any fetch error, this one fixed tip is shown, so the user still has a card to
            // read.
            YypCard.CardTip mockTip = YypCard.CardTip
                    .newBuilder().setTitle("听说TA听到这首歌就会喜欢上一个人")
                    .setContext("为你我用了半年的积蓄，漂洋过海地来看你。为了这次相聚我连见面时的呼吸都曾反复练习。")
                    .setRemark("为你我用了半年的积蓄，漂洋过海地来看你。为了这次相聚我连见面时的呼吸都曾反复练习。")
                    .build();
            ArrayList<YypCard.CardTip> cardTips = new ArrayList<>();
            cardTips.add(mockTip);
            layoutTips(cardTips);
        });
    }

    /**
     * Only RecordCard children are changed. Any other view in the container is skipped.
     */
    final void setCardTitleVisable(boolean isVisable) {
        for (int i = 0; i < mDataBinding.tipsContainer.getChildCount(); i++) {
            View view = mDataBinding.tipsContainer.getChildAt(i);
            if (view instanceof RecordCard) {
                ((RecordCard) view).setTitleVisavle(isVisable);
            }
        }
    }
}
