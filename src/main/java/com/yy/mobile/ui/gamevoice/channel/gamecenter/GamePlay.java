/*
 * Keeps app-wide state for one expandable game play: whether it is expanded, the current
 * GamePlayBuilder, and the animation last played. play() toggles that state: when collapsed it
 * stores the new builder, runs its expand animation and reports a click; when expanded it runs the
 * stored builder's close animation. Expand and close do nothing while the current animation
 * reports isPlaying, so taps during an animation are dropped. The instance registers as a
 * lifecycle observer on the builder's context and resets everything on ON_DESTROY.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.IGameAnimation;
import com.yy.mobile.ui.utils.LifecycleUtils;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

/**
 * 管理控制游戏中心的动画
 */
public class GamePlay implements LifecycleObserver {
    public static final String TAG = "GamePlay";
    /**
     * Set to true when an expand animation starts, and back to false on close, closeContent or
     * onDestroy. It is read without synchronization.
     */
    private boolean isExpand = false;
    /**
     * Kept after closing so a later close can still use its close animation; cleared only in
     * onDestroy.
     */
    private GamePlayBuilder mGamePlayBuilder;
    /**
     * The animation passed most recently to playAnimation; isPlaying and clearAnimation act on it.
     */
    private IGameAnimation mIGameAnimation;

    /**
     * The holder class creates the single instance when with() first loads it.
     */
    public static class SingleHolder {
        public static GamePlay instance = new GamePlay();
    }

    public static GamePlay with() {
        return SingleHolder.instance;
    }

    /**
     * 关闭玩法视图
     */
    public synchronized void close() {
        // While an animation is playing this does nothing and isExpand stays unchanged.
        GamePlayBuilder playBuilder = getCurrentGamePlayBuilder();
        if (playBuilder != null && !isPlaying()) {
            playAnimation(playBuilder.getCloseAnimation());
            isExpand = false;
        }
    }

    /**
     * 关闭玩法内容视图
     */
    public synchronized void closeContent() {
        // Runs the same steps as close: the close animation, then isExpand set to false.
        GamePlayBuilder playBuilder = getCurrentGamePlayBuilder();
        if (playBuilder != null && !isPlaying()) {
            playAnimation(playBuilder.getCloseAnimation());
            isExpand = false;
        }
    }

    /**
     * 展开玩法视图
     */
    private synchronized void expand() {
        GamePlayBuilder playBuilder = getCurrentGamePlayBuilder();
        if (playBuilder != null && !isPlaying()) {
            playAnimation(playBuilder.getExpandAnimation());
            // isExpand is set even when the builder has no expand animation, because playAnimation
            // just returns on null.
            isExpand = true;

            /**
             * 展开后的点击统计
             */
            reportStatistics(playBuilder);
        }
    }

    /**
     * 获取当前的GamePlayBuilder
     */
    private GamePlayBuilder getCurrentGamePlayBuilder() {
        return mGamePlayBuilder == null ? null : mGamePlayBuilder;
    }

    /**
     * 获取当前的Animation
     */
    private IGameAnimation getCurrentAnimation() {
        return mIGameAnimation == null ? null : mIGameAnimation;
    }

    /**
     * 是否有游戏玩法正在展开
     *
     * @return
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 当前游戏玩法类型对应的游戏内容是否已展开
     *
     * @return
     */
    public boolean isExpand(TitleModel.GameType type) {
        GamePlayBuilder playBuilder = getCurrentGamePlayBuilder();
        // True only while expanded and when the current builder's title model has exactly this
        // type.
        return isExpand && type != null && playBuilder != null
                && playBuilder.getTitleModel() != null
                && type.equals(playBuilder.getTitleModel().getGameType());
    }

    /**
     * 动画是否正在播放
     *
     * @return
     */
    private boolean isPlaying() {
        if (getCurrentAnimation() == null) {
            return false;
        } else {
            return getCurrentAnimation().isPlaying();
        }
    }

    /**
     * @param iGameAnimation
     */
    private synchronized void playAnimation(IGameAnimation iGameAnimation) {
        if (iGameAnimation == null) {
            return;
        }
        // Stored before playing so isPlaying reflects this animation from now on.
        this.mIGameAnimation = iGameAnimation;
        // Title and content animations are both driven from the same current builder.
        mIGameAnimation.playTitleAnimation(getCurrentGamePlayBuilder());
        mIGameAnimation.playContentAnimation(getCurrentGamePlayBuilder());
    }

    /**
     * 外部调用来决定是否播放动画
     *
     * @param builder GamePlayBuilder
     */
    public synchronized void play(GamePlayBuilder builder) {
        if (builder != null) {
            // Registers on every call with a builder, so the destroy of its context resets this
            // singleton.
            LifecycleUtils.addObserver(builder.getContext(), this);
        }
        // When collapsed, any leftover animation is cleared before the builder is replaced. When
        // expanded, the new builder is not stored and the current one is closed.
        if (!isExpand()) {
            if (getCurrentAnimation() != null) {
                getCurrentAnimation().clearAnimation();
            }
            this.mGamePlayBuilder = builder;
            expand();
        } else {
            close();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Resets to a collapsed, empty state so the next play() starts fresh.
        isExpand = false;
        GamePlayBuilder builder = getCurrentGamePlayBuilder();
        if (builder != null) {
            LifecycleUtils.removeObserver(builder.getContext(), this);
        }
        if (getCurrentAnimation() != null) {
            getCurrentAnimation().clearAnimation();
        }
        if (mGamePlayBuilder != null) {
            mGamePlayBuilder.clearContext();
            mGamePlayBuilder = null;
        }
        if (mIGameAnimation != null) {
            mIGameAnimation = null;
        }
        Log.i(TAG, "GamePlay onDestroy");
    }

    /**
     * 频道标题和内容点击统计
     *
     * @param builder
     */
    private void reportStatistics(GamePlayBuilder builder) {
        if (builder == null) {
            return;
        }
        TitleModel titleModel = builder.getTitleModel();
        if (titleModel == null || titleModel.getGameType() == null) {
            return;
        }
        //频道点击
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            // Codes 1 to 5 map PK, HEART, SELL, LOTTERY and BOSS; PK also sends its own report.
            // The code stays empty only for a type outside these five.
            String type = "";
            switch (titleModel.getGameType()) {
                case PK:
                    type = "1";
                    CoreManager.getCore(StatisticReport.class).reportPkPlayClick();
                    break;
                case HEART:
                    type = "2";
                    break;
                case SELL:
                    type = "3";
                    break;
                case LOTTERY:
                    type = "4";
                    break;
                case BOSS:
                    type = "5";
                    break;
                default:
                    break;
            }
            CoreManager.getCore(StatisticReport.class).reportGamePlayClick(type, String.valueOf(channelInfo.topSid),
                    String.valueOf(channelInfo.subSid));
        }
    }
}
