/*
 * Binds one seat of a voice-channel seat list to a RecyclerView item. It inflates the item layout,
 * finds its child views once, and then shows or hides them as the adapter calls the style,
 * empty-view and update methods. A style method (normalStyle, micStyle, fistMicStyle,
 * fistMicButBossStyle or bossStyle) sets flags such as showAttention and isBoss, which
 * applyEmptyView and updateAttentionUI read later, so the style call should come first. When the
 * context is an RxFragmentActivity, construction subscribes to prop-use broadcasts and to
 * user-info updates, and both compare against the public userId field. The holder registers itself
 * as a lifecycle observer; on the host's destroy it stops its SVGA animations and disposes every
 * subscription collected in disposables.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.utils.LifecycleUtils;
import com.yy.mobile.ui.utils.ShimmerUtil;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.ui.widget.emoji.EmojiPlayView;
import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.heartguard.view.ScoreFormatter;
import com.garvato.business.revenue.UsedMultipleResponse;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

/**
 * 麦位 自定义 RecycleView.ViewHolder
 */
public class ChannelSeatViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver {

    /**
     * Uid of the seat's occupant. The follow click, the prop broadcast and updateInfo all read it,
     * so it must be reassigned whenever the holder is rebound to another seat.
     */
    public long userId;
    /***首个麦位*/
    public boolean isFirstMic;
    private View root;
    /**
     * Set by bossStyle. It makes applyEmptyView switch between the shimmer placeholder and the
     * crown animation.
     */
    private boolean isBoss;
    private boolean showHeart;
    /**
     * Set by the first-seat styles. When false, applyEmptyView hides the follow button and
     * updateAttentionUI returns at once.
     */
    private boolean showAttention;
    /**
     * User-info subscription, kept in its own field so register can skip subscribing again while
     * it is still live.
     */
    private Disposable mUInfoDisposables;

    final ViewGroup rlHead;
    final TextView nickTv;
    final View mHeartView;
    final TextView mHeartValue;
    final ImageView heartIco;
    final ImageView roleImg;

    final CountDownText timeTv;
    final View vLine;
    final ImageView ivAttention;
    final UserHeadView headerView;
    final EmptySeatImageView emptyBg;
    final SVGAImageView speakingBg;
    public SVGAImageView interactSvga;
    public EmojiPlayView mEmojiPlayView;
    final ImageView mVipCard;
    final ShimmerLayout speakingFl;
    final SVGAImageView headBoss;
    final ImageView mMultMic;
    final ImageView mUserValueTag;

    private static final String TAG = "ChannelSeatViewHolder";
    /**
     * Speaking-halo sizes in pixels, computed once from the app context when the class loads; for
     * example, 84 dp at density 3 gives about 252 px.
     */
    private static final int SPEAKING_BG_SIZE_NORMAL;
    private static final int SPEAKING_BG_SIZE_BOSS;
    private static final int SPEAKING_BG_SIZE_FIRST;

    static {
        SPEAKING_BG_SIZE_NORMAL = ResolutionUtils.dip2px(GarvaToApp.gContext, 20 + 64);//84
        SPEAKING_BG_SIZE_BOSS = ResolutionUtils.dip2px(GarvaToApp.gContext, 32 + 64);//96
        SPEAKING_BG_SIZE_FIRST = ResolutionUtils.dip2px(GarvaToApp.gContext, 32 + 64);//96
    }

    /**
     * Prop-broadcast subscription, also added to disposables so that onDestroy ends it.
     */
    Disposable disposable;
    /**
     * Collects every subscription this holder starts, attention checks included. Once it is
     * disposed in onDestroy, RxJava disposes any item added to it immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays true until an attention check succeeds, so a failed check is retried on the next
     * updateAttentionUI call.
     */
    private boolean isFirstRequestAttention = true;
    /**
     * Last attention result, reused when updateAttentionUI runs without a refresh.
     */
    private boolean isAttention = false;

    /**
     * Instances come only from createrHolder. Every child view is looked up here once, and
     * register then runs with the item's context, which is expected to be the hosting activity.
     */
    @SuppressLint("CheckResult")
    private ChannelSeatViewHolder(@NonNull View root) {
        super(root);
        this.root = root;
        rlHead = this.root.findViewById(R.id.rl_head);
        mHeartView = this.root.findViewById(R.id.heart_view);
        mHeartValue = this.root.findViewById(com.ixnofen.R.id.heart_value);
        heartIco = this.root.findViewById(R.id.heart_ico);

        timeTv = root.findViewById(R.id.time_tv);
        vLine = root.findViewById(R.id.v_bottom_line);
        ivAttention = root.findViewById(R.id.iv_attention);
        headerView = root.findViewById(R.id.user_avatar);
        roleImg = root.findViewById(R.id.role_img);
        nickTv = root.findViewById(R.id.nick_tv);
        emptyBg = root.findViewById(R.id.empty_bg);
        speakingBg = root.findViewById(R.id.speak_bg);
        mEmojiPlayView = root.findViewById(R.id.emoji_play_view);
        mVipCard = root.findViewById(R.id.img_vip_card);
        speakingFl = root.findViewById(R.id.speaking_fl);
        headBoss = root.findViewById(R.id.head_boss);
        mMultMic = root.findViewById(R.id.iv_mult_mic);
        mUserValueTag = root.findViewById(R.id.iv_user_value_tag);
        interactSvga = root.findViewById(R.id.svga_interact);

        register(root.getContext());

        // The follow button acts on whatever userId holds at click time, not at construction, and
        // reports a statistic event with the uid as a string.
        ivAttention.setOnClickListener(v -> {
            CoreManager.getCore(IAttentionService.class).followUser(userId);
            CoreManager.getStatisticCore().reportEvent("3", userId + "");
        });
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    static ChannelSeatViewHolder createrHolder(@NonNull ViewGroup parent) {
        return new ChannelSeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_top_mic_order, parent, false));
    }


    /**
     * Subscriptions are made only when the context is an RxFragmentActivity, and bindUntilEvent
     * ends them on its DESTROY event. The lifecycle observer is added for any context.
     */
    @SuppressLint("CheckResult")
    private void register(Context context) {
        if (RxFragmentActivity.class.isInstance(context)) {
            RxFragmentActivity activity = (RxFragmentActivity) context;
            // 道具 动画
            if (disposable == null || disposable.isDisposed()) {
                // Each broadcast's recipient list is scanned for this seat's uid, and the result
                // decides whether the gift animation plays.
                disposable = RxBus.getDefault().register(UsedMultipleResponse.class)
                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsedMultipleResponse>() {
                            @Override
                            public void accept(UsedMultipleResponse response1) throws Exception {
                                if (response1 != null && headerView != null) {
                                    boolean isHas = false;
                                    for (UsedMultipleResponse.UserInfoMessage obj : response1.getRecverInfos()) {
                                        if (obj.uid == userId) {
                                            isHas = true;
                                        }
                                    }
                                    // Called even when no recipient matched; in that case
                                    // showReceviedGiftAnimation does nothing because
                                    // isReceiveProSend is false.
                                    showReceviedGiftAnimation(headerView, isHas, response1.propUrl);
                                }
                            }
                        });
                disposables.add(this.disposable);
            }

            //用户信息
            if (mUInfoDisposables == null || mUInfoDisposables.isDisposed()) {
                // Re-renders the nickname and avatar on the main thread from each emitted user
                // info.
                mUInfoDisposables = CoreManager.getUserCore().observeMyUserInfo()
                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfo -> updateInfo(userInfo));
                disposables.add(this.mUInfoDisposables);
            }
        }
        LifecycleUtils.addObserver(context, this);
    }

    /**
     * Adds 5 dp of left and right padding to the head container. fistMicStyle is the one style
     * that skips it.
     */
    private void scaleHead() {
        int padding = ResolutionUtils.dip2px(root.getContext(), 5);
        rlHead.setPadding(padding, 0, padding, 0);
    }

    /**
     * Sizes the speaking halo as a square with the given pixel side.
     */
    private void setSpeakingBgSize(int size) {
        ViewUtils.setViewSize(speakingBg, size, size);
    }

    /**
     * 显示 收到道具的 动画
     * <p>
     *
     * @param proParentView    父View
     * @param isReceiveProSend 是否收到 送出的道具
     * @param propUrl          道具的 url
     */
    private void showReceviedGiftAnimation(final ViewGroup proParentView, boolean isReceiveProSend, String propUrl) {

        // The prop image is inset by 10 dp on each side of the parent. For example, a 100x100 px
        // parent at density 2 gives a 20 px gap, so the image is 60x60 px and placed at (20, 20).
        final int paddingGap = ResolutionUtils.dip2px(proParentView.getContext(), 10);
        MLog.info("SpeakerCell", "width=>" + proParentView.getWidth() + ",height=>" + proParentView.getHeight());
        if (isReceiveProSend) {
            final ImageView proImageView = new ImageView(proParentView.getContext());
            ViewGroup.LayoutParams proImageViewParams = new ViewGroup.LayoutParams(
                    proParentView.getWidth() - paddingGap * 2, proParentView.getHeight() - paddingGap * 2);
            proImageView.setLayoutParams(proImageViewParams);
            proImageView.setX(paddingGap);
            proImageView.setY(paddingGap);
            ImageManager.instance().loadImage(proParentView.getContext(), propUrl, proImageView);
            proParentView.addView(proImageView);

            // All four animators start together at time zero, so the three rotations overlap
            // rather than chain.
            AnimatorSet setAnimatorSet = new AnimatorSet();

            ObjectAnimator rotateAnimator1 = ObjectAnimator.ofFloat(proImageView, "rotation", 0, -20);
            rotateAnimator1.setDuration(160);

            ObjectAnimator rotateAnimator2 = ObjectAnimator.ofFloat(proImageView, "rotation", -20, 20);
            rotateAnimator2.setDuration(320);

            ObjectAnimator rotateAnimator3 = ObjectAnimator.ofFloat(proImageView, "rotation", 20, 0);
            rotateAnimator3.setDuration(160);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(proImageView, "alpha", 1, 0);
            alphaAnimator.setDuration(160);
            // The delay counts from the set's start, so the fade begins after the longest rotation
            // (320 ms) has ended and the whole set finishes at 980 + 160 = 1140 ms.
            alphaAnimator.setStartDelay(980);

            /** 同时执行各个动画 */
            setAnimatorSet.playTogether(rotateAnimator1, rotateAnimator2, rotateAnimator3, alphaAnimator);
            setAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Removing the temporary view on both end and cancel stops repeated gifts from
                    // piling extra views into the head container.
                    proParentView.removeView(proImageView);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    /** 取消动画时 从父容器移除该动画 */
                    proParentView.removeView(proImageView);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            setAnimatorSet.start();
        }
    }

    /**
     * Refreshes only the nickname and avatar; other seat state is left to the adapter's update
     * methods.
     */
    private void updateInfo(UserInfo userInfo) {
        // observeMyUserInfo emits info for any user, so only updates for the bound seat user are
        // applied.
        if (userInfo.userId == userId) {
            nickTv.setText(userInfo.nickName);
            headerView.setAvatarSrc(userInfo.iconIndex, userInfo.getMediumUrl());
        }
    }

    /**
     * Switches the item between the empty-seat placeholder and the occupant views. isEnd hides the
     * follow button and divider even on an occupied first seat. The multi-mic icon is always
     * hidden, any interaction animation is stopped and the avatar ornament is cleared, so
     * updateAvatar must run after this to show one.
     */
    void applyEmptyView(boolean isEmpty, boolean isEnd) {
        int emptyBgVisibility = isEmpty ? View.VISIBLE : View.GONE;
        int visibility = isEmpty ? View.GONE : View.VISIBLE;
        emptyBg.setVisibility(emptyBgVisibility);
        headerView.setVisibility(visibility);
        roleImg.setVisibility(visibility);
        // The halo animation is stopped before hiding, so an empty seat does not keep playing it.
        if (isEmpty) {
            speakingBg.stopAnimation();
            speakingBg.setVisibility(View.GONE);
        } else {
            speakingBg.setVisibility(View.VISIBLE);
        }
        nickTv.setVisibility(visibility);

        mEmojiPlayView.setVisibility(visibility);
        mMultMic.setVisibility(View.GONE);
        // For an occupied seat this shows the button; updateAttentionUI may hide it again once its
        // check returns.
        if (showAttention && !isEnd) {
            ivAttention.setVisibility(visibility);
            vLine.setVisibility(visibility);
        } else {
            ivAttention.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        // An occupied seat leaves the countdown's visibility as it was.
        if (isEmpty) {
            timeTv.setVisibility(View.GONE);
        }
        // An empty boss seat shows a prompt label with the shimmer frame. An occupied one plays
        // the crown SVGA from assets and makes the shimmer INVISIBLE, which keeps its space in the
        // layout.
        if (isBoss) {
            if (isEmpty) {
                nickTv.setText("点击上座");
                nickTv.setVisibility(emptyBgVisibility);
                headBoss.setVisibility(View.GONE);
                headBoss.stopAnimation();
                speakingFl.setVisibility(View.VISIBLE);
                speakingFl.startShimmerAnimation();
            } else {
                headBoss.setVisibility(View.VISIBLE);
                // Stopping first makes each bind restart the crown from its beginning.
                headBoss.stopAnimation();
                SvgaImageViewExtKt.startPlaySVGA(headBoss, "svga/boss_crown.svga");
                speakingFl.setVisibility(View.INVISIBLE);
            }
        }

        // Stops an interaction animation left over from the previous occupant when the item is
        // rebound.
        if (interactSvga.isAnimating()) {
            interactSvga.stopAnimation();
        }

        headerView.setOrnamentSrc("", "");
    }

    /**
     * Sets no flags, so any flags set by an earlier style call on this holder stay as they were.
     */
    void normalStyle() {
        scaleHead();
        emptyBg.setSeatStyle(0);
        setSpeakingBgSize(SPEAKING_BG_SIZE_NORMAL);
    }

    /**
     * Same as normalStyle, but with seat style 1 and showHeart set.
     */
    void micStyle() {
        this.showHeart = true;
        scaleHead();
        emptyBg.setSeatStyle(1);
        setSpeakingBgSize(SPEAKING_BG_SIZE_NORMAL);
    }

    /**
     * The one style that keeps the head container's own padding and uses the first-seat halo size.
     */
    void fistMicStyle() {
        this.showAttention = true;
        this.showHeart = true;
        this.isFirstMic = true;
        emptyBg.setSeatStyle(1);
        setSpeakingBgSize(SPEAKING_BG_SIZE_FIRST);
    }

    void fistMicButBossStyle() {
        this.showAttention = true;
        this.showHeart = true;
        this.isFirstMic = true;
        scaleHead();
        emptyBg.setSeatStyle(1);
        setSpeakingBgSize(SPEAKING_BG_SIZE_NORMAL);
    }

    /**
     * Applies the gold border and nickname colour and seat style 2, and starts the shimmer frame
     * at once. isBoss makes later applyEmptyView calls manage the crown and the shimmer.
     */
    void bossStyle() {
        this.emptyBg.setSeatStyle(2);
        headerView.setBorderColor("#FFDD00");
        nickTv.setTextColor(Color.parseColor("#FFDD00"));
        headerView.setBorderWidth(2);
        this.showHeart = true;
        this.isBoss = true;
        ShimmerUtil.settingShimmer(speakingFl);
        speakingFl.startShimmerAnimation();
        setSpeakingBgSize(SPEAKING_BG_SIZE_BOSS);
    }


    /**
     * Called on the host's ON_DESTROY through the observer registration made in register.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (headBoss != null && headBoss.isAnimating()) {
            headBoss.stopAnimation();
        }
        if (interactSvga.isAnimating()) {
            interactSvga.stopAnimation();
        }
        LifecycleUtils.removeObserver(itemView.getContext(), this);
        // Disposing the composite ends all subscriptions, including those that bindUntilEvent
        // would also end.
        disposables.dispose();
        Log.i("Lifecycle", "ChannelSeatViewHolder onDestroy");
    }


    /**
     * Shows the follow button only when the seat user is not the current user and is not already
     * followed. A server check runs when isRefresh is true or no check has succeeded yet;
     * otherwise the cached isAttention decides. The item context is cast to BaseActivity to bind
     * the check to its lifecycle.
     */
    void updateAttentionUI(long uid, boolean isRefresh) {
        if (!this.showAttention) {
            return;
        }
        if (CoreManager.getAuthCore().isMe(uid)) {
            ivAttention.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            if (isRefresh || isFirstRequestAttention) {
                // The success callback runs on the main thread and updates the views, the cache
                // and the first-request flag. Errors go to RxUtils.errorConsumer and leave the
                // flag true.
                disposables.add(CoreManager.getCore(IAttentionService.class).checkAttention(uid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((BaseActivity) itemView.getContext()).bindToLifecycle())
                        .doOnSuccess((Consumer<Boolean>) result -> {
                            if (result) {
                                ivAttention.setVisibility(View.GONE);
                                vLine.setVisibility(View.GONE);
                            } else {
                                ivAttention.setVisibility(View.VISIBLE);
                                // The divider is shown only while the heart value is visible, so
                                // updateHeartValue should run first for the line to match.
                                vLine.setVisibility(mHeartValue.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                            }
                            isAttention = result;
                            isFirstRequestAttention = false;
                        })
                        .subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer("requestIsAttention")));
            } else {
                if (isAttention) {
                    ivAttention.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                } else {
                    ivAttention.setVisibility(View.VISIBLE);
                    vLine.setVisibility(mHeartValue.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Takes the cached ornament for uid and shows its logo and SVGA, or clears them when there is
     * none. The speaking effect runs only when the ornament has an SVGA url; for example, an
     * ornament with a logoUrl but an empty svgaUrl shows the logo and calls stopSpeak.
     */
    void updateAvatar(long uid) {
        AvatarOrnament avatarOrnament = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(uid);
        if (avatarOrnament == null) {
            headerView.setOrnamentSrc("", "");
        } else {
            MLog.debug(TAG, "updateAvatar[] :" + avatarOrnament);
            headerView.setOrnamentSrc(avatarOrnament.logoUrl, avatarOrnament.svgaUrl);
        }

        if (avatarOrnament == null || FP.empty(avatarOrnament.svgaUrl)) {
            headerView.stopSpeak();
        } else {
            headerView.startSpeak();
        }
    }

    /**
     * Shows the heart value only while the heart-guard game is running, uid is in it and its value
     * is zero or more. A negative value hides both the text and the icon. The text comes from
     * ScoreFormatter.formatScoreDetailed.
     */
    void updateHeartValue(long uid) {
        boolean assist = CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning();
        if (assist && CoreManager.getGameVoiceSupport().getHeartGuardService().isInHeartGuard(uid)) {
            mHeartValue.setVisibility(View.VISIBLE);
            heartIco.setVisibility(View.VISIBLE);
            long value = CoreManager.getGameVoiceSupport().getHeartGuardService().getHeartValue(uid);
            if (value < 0) {
                mHeartValue.setVisibility(View.GONE);
                heartIco.setVisibility(View.GONE);
            } else {
                mHeartValue.setVisibility(View.VISIBLE);
                heartIco.setVisibility(View.VISIBLE);
                mHeartValue.setText(ScoreFormatter.formatScoreDetailed(value));
            }
        } else {
            mHeartValue.setVisibility(View.GONE);
            heartIco.setVisibility(View.GONE);
        }
    }

}
