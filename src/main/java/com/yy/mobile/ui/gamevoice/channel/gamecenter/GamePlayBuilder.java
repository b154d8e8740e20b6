/*
 * Holds everything one expand or close cycle needs: the context, expand and close animations,
 * title and content views, the title model and animation listeners. Callers fill a
 * GamePlayBuilder.Builder and call build(), which copies its references into a new
 * GamePlayBuilder; only getters follow. GamePlay stores the built object and calls
 * getExpandAnimation or getCloseAnimation on it, and passes it to each animation. The context is
 * held through a WeakReference, and clearContext drops it when the play is destroyed.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import android.content.Context;
import android.view.View;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.IGameAnimation;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IContentAnimationListener;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.ITitleAnimationListener;

import java.lang.ref.WeakReference;

public class GamePlayBuilder {
    /**
     * The WeakReference lets the context be garbage-collected even while this builder is still
     * stored.
     */
    private WeakReference<Context> mContext;
    private IGameAnimation mExpandAnimation;
    private IGameAnimation mCloseAnimation;
    private View mTitleView;
    private View mContentVIew;
    private TitleModel mTitleModel;
    private ITitleAnimationListener mTitleAnimiationListener;
    private IContentAnimationListener mIContentAnimationListener;

    /**
     * Clears the reference and nulls the field, so getContext returns null from then on.
     */
    public void clearContext() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
    }

    public IGameAnimation getCloseAnimation() {
        return mCloseAnimation;
    }

    public View getContentVIew() {
        return mContentVIew;
    }

    public Context getContext() {
        // Returns null after clearContext or once the context has been collected.
        return mContext == null ? null : mContext.get();
    }

    public IGameAnimation getExpandAnimation() {
        return mExpandAnimation;
    }

    public IContentAnimationListener getIContentAnimationListener() {
        return mIContentAnimationListener;
    }

    public ITitleAnimationListener getTitleAnimiationListener() {
        return mTitleAnimiationListener;
    }

    public TitleModel getTitleModel() {
        return mTitleModel;
    }

    public View getTitleView() {
        return mTitleView;
    }

    /**
     * Copies references only, so views, animations and listeners are shared with the Builder and
     * any other object built from it.
     */
    private GamePlayBuilder(Builder builder) {
        mContext = builder.mContext;
        mExpandAnimation = builder.mExpandAnimation;
        mCloseAnimation = builder.mCloseAnimation;
        mTitleView = builder.mTitleView;
        mContentVIew = builder.mContentVIew;
        mTitleModel = builder.mTitleModel;
        mTitleAnimiationListener = builder.mTitleAnimiationListener;
        mIContentAnimationListener = builder.mIContentAnimationListener;
    }

    public static final class Builder {
        private WeakReference<Context> mContext;
        private IGameAnimation mExpandAnimation;
        private IGameAnimation mCloseAnimation;
        private TitleModel mTitleModel;
        private View mTitleView;
        private ITitleAnimationListener mTitleAnimiationListener;
        private IContentAnimationListener mIContentAnimationListener;
        private View mContentVIew;
        private boolean isExpand;

        public Builder() {
        }

        /**
         * Fields that were never set stay null in the built object, and each call creates a new
         * instance.
         */
        public GamePlayBuilder build() {
            return new GamePlayBuilder(this);
        }

        public Builder isExpand(boolean val) {
            isExpand = val;
            return this;
        }

        public Builder setCloseAnimation(IGameAnimation val) {
            mCloseAnimation = val;
            return this;
        }

        public Builder setContentAnimationListener(IContentAnimationListener val) {
            mIContentAnimationListener = val;
            return this;
        }

        public Builder setContentVIew(View val) {
            mContentVIew = val;
            return this;
        }

        public Builder setContext(Context val) {
            // Each call wraps the context in a new WeakReference.
            mContext = new WeakReference<Context>(val);
            return this;
        }

        public Builder setExpandAnimation(IGameAnimation val) {
            mExpandAnimation = val;
            return this;
        }

        public Builder setTitleAnimiationListener(ITitleAnimationListener val) {
            mTitleAnimiationListener = val;
            return this;
        }

        public Builder setTitleModel(TitleModel val) {
            mTitleModel = val;
            return this;
        }

        public Builder setTitleView(View val) {
            mTitleView = val;
            return this;
        }
    }
}
