/*
 * Fluent builder that fills a Bundle with WebViewKey entries: start with with(), chain setters,
 * then call build(). Each setter writes one key, so setting the same option twice keeps the last
 * value. Options that are never set are absent from the Bundle.
 */
package com.yy.mobile.ui.webview;

import android.os.Bundle;

public class WebViewKeyBuilder {
    /**
     * build() returns this same instance rather than a copy. Setter calls made after build()
     * therefore still change the Bundle already handed out, so use one builder per Bundle.
     */
    final Bundle bundle = new Bundle();
    public WebViewKeyBuilder setForceShowBackBtn(boolean showBtn){
        bundle.putBoolean(WebViewKey.FORCE_SHOW_BACK_BTN,showBtn);
        return this;
    }

    public WebViewKeyBuilder setHasTitle(boolean hasTitle){
        bundle.putBoolean(WebViewKey.HAS_TITLE,hasTitle);
        return this;
    }

    public WebViewKeyBuilder setWebTitle(String title){
        bundle.putString(WebViewKey.WEB_TITLE,title);
        return this;
    }

    public WebViewKeyBuilder setWebUrl(String webUrl){
        bundle.putString(WebViewKey.WEB_URL,webUrl);
        return this;
    }

    public WebViewKeyBuilder setUsePageTitle(boolean usePageTitle){
        bundle.putBoolean(WebViewKey.USE_PAGE_TITLE,usePageTitle);
        return this;
    }

    public WebViewKeyBuilder setKeyUpgrade(boolean keyUpgrade){
        bundle.putBoolean(WebViewKey.KEY_UPGRADE,keyUpgrade);
        return this;
    }

    public WebViewKeyBuilder setHelpSuggest(boolean suggest){
        bundle.putBoolean(WebViewKey.HELP_SUGGEST,suggest);
        return this;
    }

    public WebViewKeyBuilder setKeyKeyboard(boolean keyKeyboard){
        bundle.putBoolean(WebViewKey.KEY_KEYBOARD,keyKeyboard);
        return this;
    }

    public WebViewKeyBuilder setIsTran(boolean isTran){
        bundle.putBoolean(WebViewKey.IS_TRAN,isTran);
        return this;
    }

    public WebViewKeyBuilder setAutoFitSize(boolean autoFitSize){
        bundle.putBoolean(WebViewKey.AUTO_FIT_SIZE,autoFitSize);
        return this;
    }

    public WebViewKeyBuilder setWebRefresh(boolean webRefresh){
        bundle.putBoolean(WebViewKey.WEB_REFRESH,webRefresh);
        return this;
    }

    /**
     * This is the only int setter. For example, FEATURE_SUPPORT_JS | FEATURE_ENABLE_CACHE is
     * stored as 0x11.
     */
    public WebViewKeyBuilder setWebviewFeature(int feature){
        bundle.putInt(WebViewKey.WEBVIEW_FEATURE,feature);
        return this;
    }

    public WebViewKeyBuilder setShowProgressbar(boolean showProgressbar){
        bundle.putBoolean(WebViewKey.SHOW_PROGRESSBAR,showProgressbar);
        return this;
    }

    public Bundle build(){
        return bundle;
    }

    public static WebViewKeyBuilder with(){
        return new WebViewKeyBuilder();
    }
}
