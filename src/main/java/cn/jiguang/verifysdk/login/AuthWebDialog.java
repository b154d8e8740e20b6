/*
 * Shows a web page in a dialog under a title bar that is built in code from a LoginUiConfig.
 * display() builds the window only on its first call, guarded by the shown flag. It then applies
 * window and system-bar styling and shows the dialog on every call. loadPage() drives the single
 * WebView and sets the title text. The title bar's left view stops loading and cancels the dialog
 * through StopClickListener. Call display() before loadPage() or dismiss(), because webView is
 * only created there.
 */
package cn.jiguang.verifysdk.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.LoginUiConfig;
import cn.jiguang.verifysdk.util.WebUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthWebDialog extends Dialog {

    private TextView titleView;
    /**
     * Set by the first display(). Later calls reuse the same title bar and WebView, so title
     * colours and sizes from a later config are not applied, but the window style still is.
     */
    private AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Package-private so StopClickListener can stop loading before it cancels the dialog.
     */
    WebView webView;

    public AuthWebDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Builds a 49dp bar pinned to the top, with a centred single-line title capped at 300dp and
     * ellipsized at the end. It also stores that title in titleView for loadPage().
     */
    @SuppressWarnings("SameParameterValue")
    private RelativeLayout createTitleBar(Context context, LoginUiConfig config, View.OnClickListener listener) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,PendingReceipt.dipToPx(context, 49));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(params);

        titleView = new TextView(context);
        titleView.setMaxWidth(PendingReceipt.dipToPx(context, 300));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(lp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,config.getTitleTextSize());
        relativeLayout.addView(titleView);

        relativeLayout.setBackgroundColor(config.getTitleBackgroundColor());
        titleView.setTextColor(config.getTitleTextColor());
        titleView.getPaint().setFakeBoldText(config.isTitleTextBold());

        // A custom left view is first detached from any previous parent, because a View can have
        // only one parent and addView would throw otherwise. With no custom view, a transparent
        // clickable icon sits 12dp from the left, centred vertically.
        View leftView = config.getLeftView();
        if(leftView == null){
            ImageView iconView = new ImageView(context);
            leftView = iconView;
            RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iconLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            iconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            iconLp.setMargins(PendingReceipt.dipToPx(context, 12), 0, 0, 0);
            leftView.setLayoutParams(iconLp);

            leftView.setBackgroundColor(Color.TRANSPARENT);
            iconView.setImageResource(WebUtils.getDrawableId(context, ""));
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            leftView.setClickable(true);
        }else if (leftView.getParent() instanceof ViewGroup) {
            ((ViewGroup) leftView.getParent()).removeView(leftView);
        }
        // With a null listener, a custom left view keeps whatever click handler it already had.
        if (listener != null) {
            leftView.setOnClickListener(listener);
        }
        relativeLayout.addView(leftView);

        return relativeLayout;
    }

    private void initWindow(LoginUiConfig config) {
        // The no-title feature must be requested before setContentView, which Android rejects
        // afterwards. The settings below need the WebView that createContentView assigns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(0, 0);
        setContentView(createContentView(config));
        WebSettings webSettings = webView.getSettings();
        WebUtils.configureSettings(webSettings);
        WebUtils.configureWebView(webView);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient(){
            // Loads every navigated URL in this same WebView and returns true, so links stay
            // inside the dialog.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Stacks the title bar over a WebView that fills the rest of a white vertical layout, and
     * assigns the webView field that the rest of the class uses.
     */
    @SuppressWarnings("SameReturnValue")
    private ViewGroup createContentView(LoginUiConfig config) {
        LinearLayout baseLayout = new LinearLayout(getContext());
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        baseLayout.setBackgroundColor(Color.WHITE);
        baseLayout.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        baseLayout.addView(createTitleBar(getContext(), config, new StopClickListener(this)));

        webView = new WebView(getContext());
        LinearLayout.LayoutParams webViewParam = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        baseLayout.addView(webView,webViewParam);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            baseLayout.setFitsSystemWindows(true);
        }
        return baseLayout;
    }

    public void display(LoginUiConfig config) {
        if(!shown.getAndSet(true)){
            initWindow(config);
        }

        PendingReceipt.applyWindowStyle(getWindow(), config.getStatusBarColor(),config.getStatusBarStyle(), config.getNavigationColor(),config.getWindowFlags(),false,config.getDimAmount(),config.getNavBarStyle(),config.getTitleBackgroundColor());
        super.show();
    }

    public void loadPage(String url, String title) {
        webView.loadUrl(url);
        if(titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Stops the reused WebView and loads a blank page after closing, so a later display() does not
     * reopen on the old page. Dialog.cancel() from the title bar also ends up here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        webView.stopLoading();
        webView.loadUrl("about:blank");
    }

}
