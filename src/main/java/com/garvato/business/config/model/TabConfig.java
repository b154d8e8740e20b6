/*
 * Describes one tab group: its name, child buttons, flags for showing hot channel and hot game
 * lists, and an optional embedded web view. webNotEmpty decides whether that web view config is
 * usable.
 */
package com.garvato.business.config.model;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.List;

@DontProguardClass
public class TabConfig
{

    //每个组的名字
    public String tabName;

    //该组下的子按钮
    public List<TopTagInfo> actBtn;

    //该组是否展示 hot 频道列表;
    public boolean hotChannel;

    //该组是否展示 hot 游戏列表;
    public boolean hotGame;

    /**
     * May be null; check it with webNotEmpty before use.
     */
    public WebViewConfig webView;

    /**
     * True only for a non-null config with positive width and height and a non-empty URL; for
     * example, width 300 and height 0 gives false.
     */
    public static boolean webNotEmpty(WebViewConfig webView) {
        if (webView == null) {
            return false;
        }

        return webView.height > 0 && webView.width > 0 && !StringUtils.isEmpty(webView.url);
    }

    /**
     * The int sizes default to 0, so a config with missing sizes fails webNotEmpty.
     */
    @DontProguardClass
    public static class WebViewConfig {

        public String url;

        public int width;

        public int height;

        @Override
        public String toString() {
            return "WebViewConfig{" +
                    "url='" + url + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "TabConfig{" +
                "tabName='" + tabName + '\'' +
                ", actBtn=" + actBtn +
                ", hotChannel=" + hotChannel +
                ", hotGame=" + hotGame +
                ", webView=" + webView +
                '}';
    }
}
