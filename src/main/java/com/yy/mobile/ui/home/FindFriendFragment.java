/*
 * Shows a stack of voice cards, loads more cards from the card core, and lets the user like,
 * unlike or report the card on top. Showing the fragment (onResume, or onHiddenChanged with hidden
 * false) runs checkSex, which runs loadCardRunnable right away or after the user picks a sex; that
 * runnable reloads the stack if needed, plays the top card and replays any pending like. The like
 * and unlike buttons act on the top card, and the card callback removes a finished card, plays the
 * next one and fetches more when the stack runs low. State shared across these paths is the card
 * container, mCurrentUid, mLikeRunnable and isFirstPlay.
 */
package com.yy.mobile.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.lib_zxing.R;
import com.yy.mobile.helper.ReportBuilder;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.home.findfriend.VoiceCard;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.ResStringUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.ndailog.SexSelectDialog;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.card.ICardCore;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.message.MessageFreeApi;
import com.garvato.business.report.ReportItem;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说话卡片
 */

public class FindFriendFragment extends PagerFragment {
    public static final String TAG = "FindFriendFragment";
    /**
     * Child order is stack order: the last child is the top card returned by getFirstCard, and
     * addCard inserts at index 0, so new cards go under the existing ones.
     */
    private ViewGroup mCardsContainer;
    private View mRoot;
    /**
     * Id of the user the current stack was loaded for; loadCardRunnable compares it with the
     * logged-in id so that switching accounts clears and reloads the stack.
     */
    private long mCurrentUid;

    /**
     * 卡片回调
     */
    private VoiceCard.VoiceCardCallback mCardCallback = new VoiceCard.VoiceCardCallback() {
        @Override
        public void onJoinChannel(YypCard.CardInfo cardInfo) {
            // Joins the channel given by the card's sid and ssid, using this fragment's context.
            JoinChannelManager.getInstance().joinChannel(getContext(), cardInfo.getSid(), cardInfo.getSsid());
        }

        // Drops the finished card and plays the new top card. Refills when fewer than 3 cards
        // remain: with 3 cards, one removal leaves 2, and 2 < 3 starts a fetch.
        @Override
        public void onLike(VoiceCard voiceCard) {
            mCardsContainer.removeView(voiceCard);
            play();

            if (mCardsContainer.getChildCount() < 3) {
                addNewCard();
            }
        }

        // Same flow as onLike, so a removed card is handled the same whichever way it was judged.
        @Override
        public void onUnLike(VoiceCard voiceCard) {
            mCardsContainer.removeView(voiceCard);
            play();

            if (mCardsContainer.getChildCount() < 3) {
                addNewCard();
            }
        }

        @Override
        public void onReport(VoiceCard voiceCard) {
            reportCard(voiceCard);
        }

    };

    /**
     * Reloads only when the account changed or the stack is empty; a non-empty stack for the same
     * user is kept. The pending like runs only if the user now has a card of their own, and it is
     * cleared in both branches, so it runs at most once.
     */
    private Runnable loadCardRunnable = () -> {
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid != mCurrentUid || mCardsContainer.getChildCount() == 0) {
            mCurrentUid = uid;
            mCardsContainer.removeAllViews();
            addNewCard();
        }
        play();
        if (this.mLikeRunnable != null && CoreManager.getCore(ICardCore.class).hasCard()) {
            this.mLikeRunnable.run();
            mLikeRunnable = null;
        } else {
            mLikeRunnable = null;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregisterClient in onDestroy.
        CoreManager.registerAnnotatedClient(this);
        mRoot = inflater.inflate(com.almefen.zhuiyin.R.layout.fragment_find_friend, container, false);
        initView();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreManager.unregisterClient(this);
    }

    /**
     * For a list [a, b, c] added to an empty container: a goes to index 0, then b pushes it up,
     * then c, giving [c, b, a], so a is the top card and list order is play order. play runs only
     * when the stack was empty before, since otherwise the top card is unchanged; an empty list
     * adds nothing, and play then finds no card.
     */
    private void addCard(List<YypCard.CardInfo> cardList) {
        boolean firstAdd = mCardsContainer.getChildCount() == 0;
        for (YypCard.CardInfo cardInfo : cardList) {
            VoiceCard card = new VoiceCard(getContext());
            mCardsContainer.addView(card, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            card.setCardInfo(cardInfo);
            card.setCallback(mCardCallback);
        }
        if (firstAdd) {
            play();
        }
    }

    @SuppressLint("CheckResult")
    private void addNewCard() {
        // The progress dialog is dismissed in both the success and error handlers.
        getDialogManager().showProgressDialog(getContext(), null);
        // Results are handled on the main thread because addCard changes views, and
        // bindToLifecycle ties the request to the fragment's lifecycle.
        CoreManager.getCore(ICardCore.class).getUserCards()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<List<YypCard.CardInfo>>) cardList->{
                    getDialogManager().dismissDialog();
                    addCard(cardList);
                    if (FP.empty(cardList)) {
                        SingleToastUtil.showToast("已无更多名片");
                    }
                }, e->{
                    getDialogManager().dismissDialog();
                    SingleToastUtil.showToast(getResources().getString(R.string.network_error));
                });
    }

    /**
     * Gates the runnable on the user having a sex set: if none is set, an inline selector is shown
     * and the runnable runs only after the user confirms; otherwise the area is hidden and the
     * runnable runs at once. removeAllViews comes first in both branches, so repeated calls do not
     * stack several selectors.
     */
    private void checkSex(Runnable runnable) {
        ViewGroup llSexChoose = mRoot.findViewById(com.almefen.zhuiyin.R.id.ll_sex_choose);
        llSexChoose.setEnabled(true);
        llSexChoose.setClickable(true);
        if (!SexSelectDialog.hadSex()) {
            llSexChoose.removeAllViews();
            llSexChoose.addView(SexSelectDialog.createSexSelect(getContext(),
                    "请选择你的性别",
                    "我们能帮你找到更多好玩的TA",
                    "立即开始", () -> {
                llSexChoose.removeAllViews();
                llSexChoose.setVisibility(View.GONE);
                if (runnable != null) {
                    runnable.run();
                }
            }), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llSexChoose.setVisibility(View.VISIBLE);
        } else {
            llSexChoose.removeAllViews();
            llSexChoose.setVisibility(View.GONE);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Returns the last child, which is the top card of the stack, or null when the stack is empty.
     */
    private VoiceCard getFirstCard() {
        if (mCardsContainer.getChildCount() == 0) {
            return null;
        }
        int index = mCardsContainer.getChildCount() - 1;
        return (VoiceCard) mCardsContainer.getChildAt(index);
    }

    public void onDoubleSelected() {
    }

    /**
     * Hiding stops the top card's playback; showing it again goes through the same sex check and
     * load path as onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.info("Rowan", "isVisible ->" + hidden);
        if (hidden) {
            stop();
        } else {
            checkSex(loadCardRunnable);
        }
    }

    private void initView() {
        // 名片容器
        mCardsContainer = mRoot.findViewById(com.almefen.zhuiyin.R.id.ll_card_container);

        // 我的名片
        mRoot.findViewById(com.almefen.zhuiyin.R.id.tv_my_voice).setOnClickListener(v -> {
            // from=1 with likeUid=0 opens the user's own card page without a liked user; the
            // report sends "1" if the user already has a card and "2" if not.
            Router.go(String.format("/GVJump/Jump/link/my_voice_card?from=%s&likeUid=%s", "1", "0"));
            CoreManager.getStatisticCore().reportMyVoiceClick(CoreManager.getCore(ICardCore.class)
                    .hasCard() ? "1" : "2");
        });

        // 不喜欢
        RxView.clicks(mRoot.findViewById(com.almefen.zhuiyin.R.id.iv_unlike))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> unLike());
        mRoot.findViewById(com.almefen.zhuiyin.R.id.iv_unlike).setOnClickListener(v -> unLike());

        // 喜欢
        RxView.clicks(mRoot.findViewById(com.almefen.zhuiyin.R.id.iv_like))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> like());
    }

    /**
     * 喜欢
     */
    @SuppressLint("CheckResult")
    private void like() {
        // For a non-friend, the server is first asked whether the user may message the card owner.
        // Friends skip this check and go straight to likeInternal.
        VoiceCard voiceCard = getFirstCard();
        if (voiceCard != null) {
            if (!CoreManager.getCore(IImFriendCore.class)
                    .isFriend(voiceCard.getCardInfo().getUid())) {

                CoreManager.getCore(MessageFreeApi.class)
                        .canMessageOrNot(CoreManager.getAuthCore().getUserId(), voiceCard.getCardInfo().getUid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<PbResponse>) response -> {
                            // Only a response whose data is a can-message reply is acted on; any
                            // other response shows its message or a network fallback.
                            if (response != null && response.getData() != null && response.getData() instanceof YypCard.PbYYpCanMessageOrNotResp) {
                                YypCard.PbYYpCanMessageOrNotResp text = (YypCard.PbYYpCanMessageOrNotResp) response.getData();
                                if (YypCard.CanMessageOrNot.YES == text.getOp()) {
                                    likeInternal(voiceCard);
                                } else {
                                    // A refused like is turned into an unlike: the card is
                                    // dismissed locally and a hate is sent for the owner.
                                    toast(TextUtils.isEmpty(response.getMsg()) ? "对方只允许有充值记录用户向Ta打招呼" : response.getMsg());
                                    voiceCard.unlike();
                                    CoreManager.getCore(ICardCore.class)
                                            .hate(voiceCard.getCardInfo().getUid())
                                            .compose(bindToLifecycle())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe();
                                    MLog.info(TAG, "uid:%s,msg:%S", voiceCard.getCardInfo().getUid(), response.getMsg());
                                }
                            } else {
                                toast(TextUtils.isEmpty(response.getMsg()) ? "网络不给力" : response.getMsg());
                            }
                        }, e -> {
                            toast(StringUtils.isEmpty(e.getMessage()) ? "请求超时，请重试" : e.getMessage());
                        });

            } else {
                likeInternal(voiceCard);
            }

        }
    }

    /**
     * 这里是发送点赞的数据到服务端，VoiceCard 中只是对卡片的处理
     * {@link VoiceCard#like()}
     * @param voiceCard
     */
    private void likeInternal(VoiceCard voiceCard) {
        // Sends the like to the server and calls VoiceCard#like only after the server succeeds; on
        // error the card is left in place.
        final Runnable runnable = () -> {
            if (voiceCard != null) {
                CoreManager.getCore(ICardCore.class)
                        .like(voiceCard.getCardInfo().getUid())
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            SingleToastUtil.showToast("已经把您的声音传给Ta啦~");
                            voiceCard.like();
                        }, e -> {
                            SingleToastUtil.showToast(StringUtils.isEmpty(e.getMessage()) ? "请求超时，请重试" : e.getMessage());
                        });
            }
        };

        if (voiceCard != null) {
            // Action code "1" marks a like, matching the "2" that unLike reports.
            CoreManager.getStatisticCore().reportCardAction("1",
                    String.valueOf(voiceCard.getCardInfo().getSex()),
                    String.valueOf(voiceCard.getCardInfo().getUid()));
        }

        // Without a card of their own, the user is routed to create one (from=3, with the liked
        // uid), and the like is kept in mLikeRunnable so that loadCardRunnable can send it on
        // return. The result is reported as "2" for a deferred like and "1" for an immediate one.
        if (!CoreManager.getCore(ICardCore.class).hasCard()) {
            if (voiceCard != null && voiceCard.getCardInfo() != null) {
                Router.go(String.format("/GVJump/Jump/link/my_voice_card?from=%s&likeUid=%s", "3", String.valueOf(voiceCard.getCardInfo().getUid())));
            }
            mLikeRunnable = runnable;
            if (voiceCard != null) {
                CoreManager.getStatisticCore().reportCardLikeResult("2",
                        String.valueOf(voiceCard.getCardInfo().getSex()),
                        String.valueOf(voiceCard.getCardInfo().getUid()));
            }
        } else {
            runnable.run();
            if (voiceCard != null) {
                CoreManager.getStatisticCore().reportCardLikeResult("1",
                        String.valueOf(voiceCard.getCardInfo().getSex()),
                        String.valueOf(voiceCard.getCardInfo().getUid()));
            }
        }
    }

    /**
     * Stops only the top card, the only one play starts.
     */
    private void stop() {
        VoiceCard voiceCard = getFirstCard();
        if (voiceCard != null) {
            voiceCard.stop();
        }
    }

    /**
     * Holds a single pending like, so a later deferred like replaces an earlier one.
     */
    private Runnable mLikeRunnable;
    /**
     * 播放语音建
     */
    boolean isFirstPlay = true;
    /**
     * On the first play that finds a card, checkPermission is called first; isFirstPlay is set
     * false only when a card exists, so calls on an empty stack do not use up the first time.
     */
    private synchronized void play() {
        VoiceCard voiceCard = getFirstCard();
        if (voiceCard != null) {
            if (isFirstPlay) {
                checkPermission();
            }
            isFirstPlay = false;
            voiceCard.play();
        }
    }

    /**
     * 不喜欢
     */
    @SuppressLint("CheckResult")
    @NeedPermission(
            permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    private void unLike() {
        // Unlike needs no server check: it reports action "2", dismisses the card locally and
        // sends the hate without handling the result.
        VoiceCard voiceCard = getFirstCard();
        if (voiceCard != null) {
            CoreManager.getStatisticCore().reportCardAction("2",
                    String.valueOf(voiceCard.getCardInfo().getSex()),
                    String.valueOf(voiceCard.getCardInfo().getUid()));
            voiceCard.unlike();
            CoreManager.getCore(ICardCore.class)
                    .hate(voiceCard.getCardInfo().getUid())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, loading is left to onHiddenChanged, which runs when the fragment is shown.
        if (!isHidden()) {
            checkSex(loadCardRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment was already stopped in onHiddenChanged, so only a visible one is
        // stopped here.
        if (!isHidden()) {
            MLog.info("Rowan", "findfriend onPause isHidden" + isHidden());
            stop();
        }
    }

    /**
     * Receives the permissions the user denied permanently and shows a dialog with tips for each
     * of them.
     */
    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo info) {
        ResStringUtils.showPermissionTipDialog(getContext(), ResStringUtils.getPermissionTips(getContext(),
                info.getDenyList()));
    }

    @PermissionCancel
    public void showCancelToast(PermissionCanceledInfo info) {
        // Shown when a required permission request is cancelled.
        Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
    }

    @NeedPermission(
            permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    private void checkPermission() {

    }

    /**
     * 举报
     */
    private void reportCard(VoiceCard voiceCard) {
        // Reports the top card's owner in the card scene with three items: the avatar as a photo,
        // the nickname as text and the card's voice URL as voice.
        ReportBuilder builder = new ReportBuilder().scene(YypReport.PbOffenceReportScene.S_CARD);
        builder.addItem(new ReportItem(YypReport.PbOffenceReportType.PHOTO,
                YypReport.PbOffenceItemKey.K_USER_LOGO,
                voiceCard.getCardInfo().getHeadUrl()));
        builder.addItem(new ReportItem(YypReport.PbOffenceReportType.WORD,
                YypReport.PbOffenceItemKey.K_USER_NICK,
                voiceCard.getCardInfo().getNickname()));
        builder.addItem(new ReportItem(YypReport.PbOffenceReportType.VOICE,
                YypReport.PbOffenceItemKey.K_USER_CARD,
                voiceCard.getCardInfo().getCardUrl()));
        builder.uid(voiceCard.getCardInfo().getUid()).build().offenceReportUser();
    }

}
