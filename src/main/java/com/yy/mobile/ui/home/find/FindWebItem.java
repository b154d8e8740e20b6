/*
 * List row that hosts a web page. The holder, when built, puts a WebViewFragment into its frame
 * container, and each bind resizes that container to the parent's width while keeping the
 * configured width-to-height ratio. The resize is posted to a Handler so it runs after the current
 * pass, when the parent may have a real width.
 */
package com.yy.mobile.ui.home.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.webview.WebViewFragment;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.config.model.TabConfig;

/**
 * 发现页--web
 */
public class FindWebItem extends BaseListItem {
    public static final String TAG = "FindWebItem";
    TabConfig.WebViewConfig mWebViewConfig;
    private Context mContext;
    private Handler mHandler;

    public FindWebItem(final Context context, int viewType, TabConfig.WebViewConfig config) {
        super(context, viewType);
        // Bound to the looper of the constructing thread, so posted resizes run on that thread.
        mHandler = new Handler(Looper.myLooper());
        mContext = context;
        mWebViewConfig = config;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new FindWebItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_web, parent, false), mWebViewConfig);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        super.updateHolder(holder, position, type);
        if (holder instanceof FindWebItemHolder) {
            FindWebItemHolder itemHolder = (FindWebItemHolder) holder;
            final ViewParent parentView = itemHolder.webContenter.getParent();
            // Posting defers the measurement; a parent width of zero or less means it has not been
            // laid out yet, and the resize is skipped.
            mHandler.post(() -> {
                if (parentView != null && parentView instanceof ViewGroup) {
                    int itemWidth = ((ViewGroup) parentView).getWidth();
                    if (itemWidth <= 0) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = itemHolder.webContenter.getLayoutParams();
                    // Scales the configured height to the real width; multiplying before dividing
                    // keeps integer precision, e.g. height 300, width 750 and a 1080 px parent
                    // give 300 * 1080 / 750 = 432.
                    int h = mWebViewConfig.height * itemWidth / mWebViewConfig.width;
                    // Skipping unchanged sizes avoids a needless setLayoutParams and the relayout
                    // it triggers.
                    if (itemWidth == layoutParams.width && h == layoutParams.height) {
                        return;
                    }
                    layoutParams.width = itemWidth;
                    layoutParams.height = h;
                    itemHolder.webContenter.setLayoutParams(layoutParams);
                }
            });
        }
    }

    private class FindWebItemHolder extends ViewHolder {
        private static final String TAG_FIND_WEB_ITEM = "tag_find_web_item";
        FrameLayout webContenter;

        FindWebItemHolder(View itemView, TabConfig.WebViewConfig config) {
            super(itemView);
            webContenter = (FrameLayout) itemView.findViewById(R.id.webview_container_view);
            if (webContenter == null) {
                MLog.error(TAG, "Web container is null, return");
                return;
            }
            // The fragment is added only when the config has web content and the context is a
            // FragmentActivity; otherwise the container stays empty. replace swaps out any
            // fragment already in that container id, and commitAllowingStateLoss lets the commit
            // go through even after the activity state is saved.
            if (TabConfig.webNotEmpty(config)) {
                if (itemView.getContext() instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putInt("webviewFeature", 1);
                    bundle.putBoolean("is_tran", true);
                    bundle.putBoolean("hasTitle", false);
                    bundle.putBoolean("webRefresh", true);
                    bundle.putString("yyweburl", config.url);
                    WebViewFragment webViewFragment = WebViewFragment.getInstance(bundle);
                    fragmentManager.beginTransaction().replace(R.id.webview_container_view, webViewFragment,
                            TAG_FIND_WEB_ITEM).commitAllowingStateLoss();
                }
            }
        }
    }

}
