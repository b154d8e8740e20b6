/*
 * A LinearLayout that covers content with one of four placeholder screens (loading, network error,
 * no network, empty) and hides itself entirely once content is shown. Each placeholder is inflated
 * on its first show call from a layout resource read from styled attributes, decorated with the
 * configured image, text and refresh controls, inserted as child 0 and cached, so later calls only
 * switch visibility. Every show method records the requested state in mCurrentState and then calls
 * showViewByState, which makes the matching cached placeholder visible and hides the others.
 * Refresh taps on any placeholder go to the single OnRefreshListener, which may be set before or
 * after inflation because each click handler reads the field when tapped.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.framework.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;

public class StatusLayout2 extends LinearLayout {
    /**
     * Every placeholder is added at child index 0, ahead of any children declared in XML.
     */
    private static final int VIEW_POSITION = 0;
    /**
     * Only STATE_SUCCESS hides the whole layout; the other values each select one placeholder in
     * showViewByState.
     */
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NETWORK_ERROR = 2;
    private static final int STATE_NO_NETWORK = 3;
    private static final int STATE_EMPTY = 4;

    private View mLoadingView;
    private View mErrorView;
    private View mNoNetworkView;
    private View mEmptyView;

    private LayoutInflater mInflater;
    private ViewGroup.LayoutParams params;

    /**
     * Holds the last requested state; each show method sets it before showViewByState reads it.
     */
    private int mCurrentState;
    OnRefreshListener mRefreshListener;

    private int mLoadingViewId;

    private int mErrorViewId;
    private String mErrorText;
    private int mErrorImageId;

    private int mNoNetworkViewId;
    private String mNoNetworkText;
    private int mNoNetworkImageId;

    private int mEmptyViewId;
    private String mEmptyText;
    private int mEmptyImageId;

    private int mRefreshViewId;
    private int mTextColor;
    private int mTextSize;

    private String mRefreshButtonText;
    private int mRefreshButtonBgId;
    private int mRefreshButtonTextColor;

    public StatusLayout2(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.styleNetworkStateView);
    }

    public StatusLayout2(@NonNull Context context, @Nullable AttributeSet attrs,
                         @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes resolve from the XML attrs first, then the theme's styleNetworkStateView,
        // then NetworkStateView_Style, and are read only here, so later style changes have no
        // effect.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.NetworkStateView, defStyleAttr,
                R.style.NetworkStateView_Style);

        mLoadingViewId = typedArray.getResourceId(
                R.styleable.NetworkStateView_loadingView, R.layout.layout_status_loading);
        mErrorViewId = typedArray.getResourceId(
                R.styleable.NetworkStateView_errorView, R.layout.layout_status_network_error);
        // -1 marks an unset image, text or button resource; bg and image skip any id equal to -1.
        mErrorImageId = typedArray.getResourceId(
                R.styleable.NetworkStateView_nsvErrorImage, -1);
        mErrorText = typedArray.getString(
                R.styleable.NetworkStateView_nsvErrorText);

        // Shares its default layout with the error view but is inflated separately and looks up
        // different child ids, such as no_network_image instead of error_image.
        mNoNetworkViewId = typedArray.getResourceId(
                R.styleable.NetworkStateView_noNetworkView,
                R.layout.layout_status_network_error);
        mNoNetworkImageId = typedArray.getResourceId(
                R.styleable.NetworkStateView_nsvNoNetworkImage, -1);
        mNoNetworkText = typedArray.getString(
                R.styleable.NetworkStateView_nsvNoNetworkText);

        mEmptyViewId = typedArray.getResourceId(
                R.styleable.NetworkStateView_emptyView, R.layout.layout_status_no_data);
        mEmptyImageId = typedArray.getResourceId(
                R.styleable.NetworkStateView_nsvEmptyImage, -1);
        mEmptyText = typedArray.getString(
                R.styleable.NetworkStateView_nsvEmptyText);
        mRefreshViewId = typedArray.getResourceId(
                R.styleable.NetworkStateView_nsvRefreshImage, -1);

        mTextColor = typedArray.getColor(R.styleable.NetworkStateView_nsvTextColor,
                0x8A000000);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.NetworkStateView_nsvTextSize,
                ResolutionUtils.dip2px(getContext(), 14.0f));

        mRefreshButtonText = typedArray.getString(R.styleable.NetworkStateView_nsvRefreshButtonText);
        mRefreshButtonBgId = typedArray.getResourceId(R.styleable.NetworkStateView_nsvRefreshButtonBg, -1);
        mRefreshButtonTextColor = typedArray.getColor(R.styleable.NetworkStateView_nsvRefreshButtonTextColor,
                0xFF000000);
        // The TypedArray must be recycled after all reads; no attribute may be read below this
        // point.
        typedArray.recycle();

        mInflater = LayoutInflater.from(context);
        // Inflated layouts are created with a null root, so their own root layout params are
        // dropped and these full-size params are supplied at addView instead.
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The opaque background keeps content beneath from showing through a visible placeholder.
        setBackgroundColor(Color.WHITE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The helpers below tolerate placeholder layouts that lack a given child, since findViewById
     * then returns null and the helper does nothing.
     */
    private void bg(View view, int resId) {
        if (view != null && resId != -1) {
            view.setBackgroundResource(resId);
        }
    }

    private void image(ImageView imageView, int resId) {
        if (imageView != null && resId != -1) {
            imageView.setImageResource(resId);
        }
    }

    private void text(TextView textView, String text) {
        // A null or empty string leaves the layout's own text, color and size untouched; the
        // configured color and size apply only together with new text.
        if (textView != null && !FP.empty(text)) {
            textView.setText(text);
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    private void textColor(TextView button, int textColor) {
        if (button != null) {
            button.setTextColor(textColor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts hidden when inflated from XML; a layout built in code never receives this call
        // and stays visible until a show method runs.
        showSuccess();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void showEmpty() {
        mCurrentState = STATE_EMPTY;
        if (mEmptyView == null) {
            // The layout, image, text and refresh icon are set up only on this first call, so
            // attributes read in the constructor cannot be changed afterwards.
            mEmptyView = mInflater.inflate(mEmptyViewId, null);
            ImageView errorImage = mEmptyView.findViewById(R.id.empty_image);
            TextView errorText = mEmptyView.findViewById(R.id.empty_text);
            ImageView refresh = mEmptyView.findViewById(R.id.refresh_view);
            image(errorImage, mEmptyImageId);
            text(errorText, mEmptyText);
            image(refresh, mRefreshViewId);

            if (refresh != null) {
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }
            // Child 0 places the newest placeholder first; order matters little because only one
            // placeholder is visible at a time.
            addView(mEmptyView, VIEW_POSITION, params);
        }
        showViewByState(mCurrentState);
    }

    public void showError() {
        mCurrentState = STATE_NETWORK_ERROR;
        if (mErrorView == null) {
            mErrorView = mInflater.inflate(mErrorViewId, null);
            ImageView errorImage = mErrorView.findViewById(R.id.error_image);
            TextView errorText = mErrorView.findViewById(R.id.error_text);
            ImageView refresh = mErrorView.findViewById(R.id.refresh_view);
            TextView refreshButton = mErrorView.findViewById(R.id.refresh_button);
            // The refresh button is styled before its text is set, and textColor runs after text
            // so the button color overrides mTextColor, which text() applies.
            bg(refreshButton, mRefreshButtonBgId);
            text(refreshButton, mRefreshButtonText);
            textColor(refreshButton, mRefreshButtonTextColor);
            image(errorImage, mErrorImageId);
            text(errorText, mErrorText);
            image(refresh, mRefreshViewId);

            if (refresh != null) {
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }

            if (refreshButton != null) {
                refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }

            // Added only once; a second showError reuses the cached view and only switches
            // visibility.
            addView(mErrorView, VIEW_POSITION, params);
        }
        showViewByState(mCurrentState);
    }

    public void showLoading() {
        mCurrentState = STATE_LOADING;
        if (mLoadingView == null) {
            mLoadingView = mInflater.inflate(mLoadingViewId, null);
            addView(mLoadingView, VIEW_POSITION, params);
        }
        showViewByState(mCurrentState);
    }

    public void showNoNetwork() {
        mCurrentState = STATE_NO_NETWORK;
        // Example: showLoading then showNoNetwork leaves both views attached, with loading GONE
        // and this one VISIBLE.
        if (mNoNetworkView == null) {
            mNoNetworkView = mInflater.inflate(mNoNetworkViewId, null);
            ImageView noNetworkImage = mNoNetworkView.findViewById(R.id.no_network_image);
            TextView noNetworkText = mNoNetworkView.findViewById(R.id.no_network_text);
            ImageView refresh = mNoNetworkView.findViewById(R.id.refresh_view);
            TextView refreshButton = mNoNetworkView.findViewById(R.id.refresh_button);
            bg(refreshButton, mRefreshButtonBgId);
            text(refreshButton, mRefreshButtonText);
            textColor(refreshButton, mRefreshButtonTextColor);
            image(noNetworkImage, mNoNetworkImageId);
            text(noNetworkText, mNoNetworkText);
            image(refresh, mRefreshViewId);

            if (refresh != null) {
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }

            if (refreshButton != null) {
                refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }
            addView(mNoNetworkView, VIEW_POSITION, params);
        }
        showViewByState(mCurrentState);
    }

    public void showSuccess() {
        mCurrentState = STATE_SUCCESS;
        showViewByState(mCurrentState);
    }

    private void showViewByState(int state) {
        // In the success state only the layout itself is hidden; the placeholders keep their last
        // visibility and reappear unchanged on the next show call.
        this.setVisibility(state == STATE_SUCCESS ? GONE : VISIBLE);

        // Placeholders that were never inflated are skipped, so only views created by a show call
        // are toggled.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(state == STATE_NETWORK_ERROR ? VISIBLE : GONE);
        }
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(state == STATE_NO_NETWORK ? VISIBLE : GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        }
    }

    /**
     * The empty view is inflated once as in showEmpty(); the given text is applied on every call.
     */
    public void showEmpty(String emptyText) {
        // The empty view is shared with showEmpty(), so whichever method runs first decides
        // whether the configured mEmptyText was ever applied.
        mCurrentState = STATE_EMPTY;
        if (mEmptyView == null) {
            mEmptyView = mInflater.inflate(mEmptyViewId, null);
            ImageView errorImage = mEmptyView.findViewById(R.id.empty_image);
            ImageView refresh = mEmptyView.findViewById(R.id.refresh_view);
            image(errorImage, mEmptyImageId);
            image(refresh, mRefreshViewId);

            if (refresh != null) {
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                });
            }
            addView(mEmptyView, VIEW_POSITION, params);
        }
        // Runs after the inflate branch so the text is set on every call; an empty or null
        // argument is skipped by text() and keeps the previous text.
        text((TextView) mEmptyView.findViewById(R.id.empty_text), emptyText);
        showViewByState(mCurrentState);
    }
}
