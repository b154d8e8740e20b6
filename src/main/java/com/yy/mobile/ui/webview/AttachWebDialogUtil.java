/*
 * Shows web pages inside the current activity as overlays that host a WebViewFragment in a
 * container view under the android.R.id.content frame. There are two kinds. The full-screen pop
 * overlay uses container fl_full_web_view_container and tag TAG_POP_FULL_DIALOG. The bottom web
 * dialog uses view id dialog_webview_fragment and tag TAG_WEB_DIALOG, and comes either as a plain
 * white layout or as the channel half-window layout with a 2/3-screen container. Container views
 * are created once per activity, then reused by id: removal only hides them with GONE and removes
 * the tagged fragment. A static weak reference remembers which activity holds the pop overlay, so
 * a later attach or removePopWebView() can tear it down without being given that activity.
 * Fragment transactions use commitAllowingStateLoss.
 */
package com.yy.mobile.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

public class AttachWebDialogUtil {

    public static final String TAG_WEB_DIALOG = "web_dialog_fragment";
    public static final String TAG_POP_FULL_DIALOG = "web_pop_dialog_fragment";
    /**
     * Holds the activity that hosts the pop overlay. It is weak, so this static field does not
     * keep a finished activity alive. It is cleared by removePopWebView.
     */
    static WeakReference<FragmentActivity> mActivityWeakReference;

    @Nullable
    private static ViewGroup getActContentView(FragmentActivity act) {
        if (act == null) {
            return null;
        }
        Window window = act.getWindow();
        View ui = window.getDecorView();
        return (ViewGroup) ui.findViewById(android.R.id.content);
    }

    public static void attachPopWebViewToCurrentActivity(String url, boolean isTranslucent) {

        // The target is the current visible FragmentActivity, not one passed in by the caller.
        // When there is none, nothing happens.
        FragmentActivity act = GarvaToApp.getCurrentVisibleFragmentActivity();

        if (act == null) {
            return;
        }

        // The previous pop overlay is removed from whichever activity held it before the reference
        // is replaced. That may be a different activity, and after the next line it could no
        // longer be reached.
        removePopWebView();
        mActivityWeakReference = new WeakReference<>(act);

        View popFullWebView = act.findViewById(R.id.fl_full_web_view_container);
        if (popFullWebView == null) {
            // The view is inflated with no parent, so its layout params are set explicitly as
            // MATCH_PARENT and centered.
            popFullWebView = LayoutInflater.from(act).inflate(R.layout.layout_full_web, null);
            popFullWebView.setId(R.id.fl_full_web_view_container);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            popFullWebView.setLayoutParams(params);
            ViewGroup contentView = getActContentView(act);
            // Returning here skips the fragment transaction, which would otherwise target a
            // container that is not in the hierarchy.
            if (contentView == null) {
                return;
            }
            contentView.addView(popFullWebView, params);
        }
        popFullWebView.setVisibility(View.VISIBLE);

        if (popFullWebView != null) {
            FragmentManager fragmentManager = act.getSupportFragmentManager();
            Bundle bundle = new Bundle();
            // These are the fragment's arguments; the target URL travels under "yyweburl". The
            // channel dialog sends the same keys, but with webRefresh and is_channel_half_window
            // set to true.
            bundle.putInt("webviewFeature", 1);
            bundle.putBoolean("is_tran", true);
            bundle.putBoolean("hasTitle", false);
            bundle.putBoolean("webRefresh", false);
            bundle.putBoolean("is_channel_half_window", false);
            bundle.putBoolean("show_progressbar", false);
            bundle.putString("yyweburl", url);
            WebViewFragment fragment = WebViewFragment.getInstance(bundle);
            // replace drops any fragment already in the container. The tag is what
            // removePopWebView uses to find it again.
            fragmentManager.beginTransaction().replace(R.id.fl_full_web_view_container, fragment, TAG_POP_FULL_DIALOG)
                    .commitAllowingStateLoss();


            if (!isTranslucent || popFullWebView == null) {
                return;
            }
            // Offsets are relative to the view's own size. Y goes from 1.0 to 0.0, so the overlay
            // slides up from one full height below into place over 300 ms. fillAfter keeps the end
            // position.
            TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(300);
            mShowAction.setFillAfter(true);
            popFullWebView.startAnimation(mShowAction);
        } else {
            MLog.info("AttachWebDialogUtil", "attachPopWebViewToCurrentActivity not find id fl_full_web_view_container");
        }
    }

    /**
     * act must not be null. An existing dialog_webview_fragment view is reused. Otherwise a white
     * LinearLayout of that id is added at the bottom with addContentView, and the fragment is
     * placed in it.
     */
    public static void attachWebDialogToActivity(FragmentActivity act, String url) {
        View webDialogViewXml = act.findViewById(com.ixnofen.R.id.dialog_webview_fragment);
        if (webDialogViewXml == null) {
            webDialogViewXml = new LinearLayout(act);
            webDialogViewXml.setId(com.ixnofen.R.id.dialog_webview_fragment);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            webDialogViewXml.setBackgroundColor(0xffffffff);
            act.addContentView(webDialogViewXml, params);
        }
        webDialogViewXml.setVisibility(View.VISIBLE);

        webDialogViewXml = act.findViewById(com.ixnofen.R.id.dialog_webview_fragment);

        if (webDialogViewXml != null) {
            FragmentManager fragmentManager = act.getSupportFragmentManager();

            Bundle bundle = new Bundle();
            bundle.putInt("webviewFeature", 1);
            bundle.putBoolean("is_tran", true);
            bundle.putBoolean("hasTitle", false);
            bundle.putBoolean("webRefresh", false);
            bundle.putString("yyweburl", url);
            WebViewFragment fragment = WebViewFragment.getInstance(bundle);
            fragmentManager.beginTransaction().replace(com.ixnofen.R.id.dialog_webview_fragment, fragment, TAG_WEB_DIALOG)
                    .commitAllowingStateLoss();

        }
    }

    /**
     * The tagged fragment is removed whenever it exists. Returns true for a null activity or when
     * a visible dialog view was hidden. Returns false when there was no visible dialog view to
     * hide.
     */
    public static boolean removeWebViewDialog(FragmentActivity act) {

        if (act == null) {
            return true;
        }

        FragmentManager fragmentManager = act.getSupportFragmentManager();
        Fragment previous = fragmentManager.findFragmentByTag(TAG_WEB_DIALOG);
        if (previous != null) {
            fragmentManager.beginTransaction().remove(previous).commitAllowingStateLoss();
        }

        ViewGroup contentView = getActContentView(act);
        View webDialogViewXml = act.findViewById(com.ixnofen.R.id.dialog_webview_fragment);
        if (contentView != null && webDialogViewXml != null && webDialogViewXml.getVisibility() == View.VISIBLE) {
            View contentLayout = webDialogViewXml.findViewById(R.id.ll_content);
            if (contentLayout != null) {
                // The slide-in used fillAfter, so its transformation stays on ll_content until it
                // is cleared here.
                contentLayout.clearAnimation();
            }
            // The view is only hidden, so a later attach can reuse it.
            webDialogViewXml.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public static void attachWebViewToChannel(FragmentActivity mMainActivity, String url) {
        attachWebViewToChannel(mMainActivity, url, false);
    }


    /**
     * Uses two thirds of the screen height in integer arithmetic: 1920 gives 1280, and 2000 gives
     * 4000 / 3 = 1333. A null activity or a nonpositive height falls back to MATCH_PARENT.
     */
    private static int getChannelWebHeight(Activity act) {
        if (act == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        int screenHeight = act.getResources().getDisplayMetrics().heightPixels;
        if (screenHeight <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        return 2 * screenHeight / 3;
    }

    public static boolean removePopWebView() {
        // Returns false when no activity was recorded or it has already been collected.
        FragmentActivity act = mActivityWeakReference != null ? mActivityWeakReference.get() : null;
        return removePopWebView(act);
    }

    public static void attachWebViewToChannel(FragmentActivity mMainActivity, String url, final boolean isTransparent) {
        if (mMainActivity == null) {
            return;
        }

        View channelWebDialogViewXml = mMainActivity.findViewById(com.ixnofen.R.id.dialog_webview_fragment);
        // A dialog view without fl_container is the plain layout from attachWebDialogToActivity.
        // It and its fragment are removed so that the channel layout can take that id.
        if (channelWebDialogViewXml != null && channelWebDialogViewXml.findViewById(R.id.fl_container) == null) {
            removeWebViewDialog(mMainActivity);
            ((ViewGroup) channelWebDialogViewXml.getParent()).removeView(channelWebDialogViewXml);
            channelWebDialogViewXml = null;
        }
        if (channelWebDialogViewXml == null) {
            channelWebDialogViewXml = LayoutInflater.from(mMainActivity).inflate(R.layout.layout_channel_web, null);
            channelWebDialogViewXml.setId(com.ixnofen.R.id.dialog_webview_fragment);
            // The height wraps its content and sits at the bottom, so the overlay is as tall as
            // the container sized below.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            channelWebDialogViewXml.setLayoutParams(params);
            ViewGroup contentView = getActContentView(mMainActivity);
            if (contentView == null) {
                return;
            }
            contentView.addView(channelWebDialogViewXml, params);
        }
        View containerView = channelWebDialogViewXml.findViewById(R.id.fl_container);


        int channelWebHeight = getChannelWebHeight(mMainActivity);
        LinearLayout.LayoutParams containerParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, channelWebHeight);
        // tapping outside the web content closes the dialog
        channelWebDialogViewXml.setOnClickListener(new AttachWebDialogUtil$1(mMainActivity));
        // Sets the fl_container height to 2/3 of the screen, or MATCH_PARENT from the fallback.
        containerView.setLayoutParams(containerParams);
        channelWebDialogViewXml.setVisibility(View.VISIBLE);

        // This finds the fl_container inside the dialog view ensured above, unless the content
        // frame was missing earlier.
        if (mMainActivity.findViewById(R.id.fl_container) != null) {
            FragmentManager fragmentManager = mMainActivity.getSupportFragmentManager();

            Bundle bundle = new Bundle();
            bundle.putInt("webviewFeature", 1);
            bundle.putBoolean("is_tran", true);
            bundle.putBoolean("hasTitle", false);
            bundle.putBoolean("webRefresh", true);
            bundle.putBoolean("is_channel_half_window", true);
            bundle.putString("yyweburl", url);

            WebViewFragment fragment = WebViewFragment.getInstance(bundle);
            fragmentManager.beginTransaction().replace(R.id.fl_container, fragment, TAG_WEB_DIALOG)
                    .commitAllowingStateLoss();

            // Only ll_content slides in, not the whole overlay view.
            View contentLayout = channelWebDialogViewXml.findViewById(R.id.ll_content);
            if (!isTransparent || contentLayout == null) {
                return;
            }
            TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(300);
            mShowAction.setFillAfter(true);
            contentLayout.startAnimation(mShowAction);
        } else {
            MLog.info("AttachWebDialogUtil", "attachWebViewToChannel not find id fl_container");
        }
    }

    /**
     * Returns false on every path. A null or destroyed activity is left untouched, and so is the
     * weak reference.
     */
    public static boolean removePopWebView(FragmentActivity act) {

        if (act == null) {
            return false;
        }

        if (AppHelperUtils.isActivityDestroyed(act)) {
            return false;
        }

        FragmentManager fragmentManager = act.getSupportFragmentManager();
        Fragment previous = fragmentManager.findFragmentByTag(TAG_POP_FULL_DIALOG);
        if (previous != null) {
            fragmentManager.beginTransaction().remove(previous).commitAllowingStateLoss();
        }
        if (mActivityWeakReference != null) {
            // Clearing the reference makes a later removePopWebView() with no arguments find no
            // activity.
            mActivityWeakReference.clear();
        }
        View popViewXml = act.findViewById(R.id.fl_full_web_view_container);

        if (popViewXml != null) {
            // The container is hidden rather than removed, so the next
            // attachPopWebViewToCurrentActivity reuses it.
            popViewXml.setVisibility(View.GONE);
        }
        return false;
    }


}
