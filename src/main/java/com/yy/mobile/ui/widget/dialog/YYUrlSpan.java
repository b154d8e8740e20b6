package com.yy.mobile.ui.widget.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.util.log.MLog;

/**
 * 点击后用网页打开 http/https 链接
 */
public class YYUrlSpan extends ClickableSpan {
    private static final String TAG = "YYUrlSpan";
    private String mUrl;
    private Context context;
    YYUrlSpan(Context context, String url) {
        mUrl = url;
        this.context = context;
    }

    private LinkUrlClick mUrlClick;

    @Override
    public void onClick(View widget) {
        // The listener runs on every click, including for non-web URLs, and always before
        // navigation.
        if (mUrlClick != null){
            mUrlClick.clickLink(mUrl);
        }
        // A null mUrl throws inside this block, so it is logged too, and no page opens.
        try {
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                ARouter.getInstance().build("/GVJump/Jump/jsweb")
                        .with(WebViewKeyBuilder.with()
                        .setWebUrl(mUrl)
                        .build())
                        .navigation();
            }
        } catch (Exception e) {
            MLog.error(TAG, "onClick", e);
        }
    }

    public void setUrlClick(LinkUrlClick urlClick) {
        mUrlClick = urlClick;
    }

    public interface LinkUrlClick{
        void clickLink(String url);
    }
}
