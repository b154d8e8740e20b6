/*
 * Keeps at most one ShowH5TaskWebView per web type string, creating and positioning it in the
 * given container on first use and afterwards only sending a new URL and data to the cached view.
 * When a view dismisses itself, its entry is removed from the map, so the next show of that type
 * builds a fresh one. Ad and PK webs clear their container before being added.
 */
package com.yy.mobile.ui.gamevoice.channelmsg;

import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.ui.gamevoice.channelmsg.showtask.utils.LayoutParmsUtil;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.ui.webview.ShowH5TaskWebView;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.h5.callback.ValueListener;

import java.util.HashMap;

public class ChannelWebManager {

    private static final String TAG = "ChannelWebManager";

    public static final String TYPE_GLOBAL = "globalWeb";
    static final String TYPE_AD = "adweb";
    static final String TYPE_PK = "pkweb";
    /**
     * Keyed by web type; an entry exists from a successful creation until that view reports
     * dismissal.
     */
    private HashMap<String, ShowH5TaskWebView> webMap = new HashMap<>();

    /**
     * Asks the cached view to dismiss itself, and removal from the map happens through the dismiss
     * listener; an unknown key is ignored.
     */
    public void dismissWeb(String key) {
        if(webMap.containsKey(key)){
            webMap.get(key).h5Dismiss();
        }
    }

    /**
     * Size and offset come from LayoutParmsUtil relative to the container and are applied as
     * width, height and left/top margins. The dismiss listener first removes the map entry and
     * then forwards the key to the caller's listener.
     */
    private ShowH5TaskWebView createWeb(ViewGroup container, YypView.Web web, FullGiftAnimatorManager giftManager,ValueListener listener) throws Throwable {
        ShowH5TaskWebView showWebView = new ShowH5TaskWebView(container.getContext(), web, giftManager);
        showWebView.setWebDismissListener(key -> {
            MLog.info(TAG, "WebView onDismiss()");
            removeWeb(key);
            if(listener != null){
                listener.onValue(key);
            }
        });
        int height = LayoutParmsUtil.getHeight(web.getHeight(), container);
        int width = LayoutParmsUtil.getWidth(web.getWidth(), container);
        int x = LayoutParmsUtil.getX(web.getX(), container);
        int y = LayoutParmsUtil.getY(web.getY(), container);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
        flp.setMargins(x, y, 0, 0);

        showWebView.setLayoutParams(flp);

        // Elevation is applied only on API 21 and above; on older versions the web's z value is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showWebView.setZ(web.getZ());
        }
        // Ad and PK webs replace everything already in their container, while other types stack on
        // top of it.
        if (TYPE_AD.equals(web.getType()) || TYPE_PK.equals(web.getType())) {
            container.removeAllViews();
        }
        container.addView(showWebView);
        return showWebView;
    }

    private void removeWeb(String key) {
        if (webMap.containsKey(key)) {
            webMap.remove(key);
            MLog.info(TAG, "remove webView, key : " + key);
        }
    }

    /**
     * Only this overload checks for a null container; in the public one a null container makes
     * createWeb throw, and that is caught and logged.
     */
    void showWeb(ViewGroup webContainer, YypView.Web web, FullGiftAnimatorManager giftManager) {
        if(webContainer == null){
            MLog.info(TAG,"h5 container is null");
            return;
        }
        showWeb(webContainer,web,giftManager,null);
    }

    /**
     * @param listener callback when H5 on dismiss
     */
    public void showWeb(ViewGroup webContainer, YypView.Web web, FullGiftAnimatorManager giftManager, ValueListener listener) {
        // The listener is used only when the view is created, so a later call with a different
        // listener does not replace it. A creation failure is logged and leaves the map unchanged.
        if (webMap.get(web.getType()) == null) {
            try {
                webMap.put(web.getType(), createWeb(webContainer, web, giftManager,listener));
                MLog.info(TAG, "webmap do not contain this , create new one");
            } catch (Throwable e) {
                MLog.error(TAG, "Create webView failed, error info:" + Log.getStackTraceString(e));
                return;
            }
        }
        MLog.info(TAG, "get cached web from webMap");
        ShowH5TaskWebView showWebView = webMap.get(web.getType());
        MLog.info(TAG, "webMap size : " + webMap.size() + "\n\n\n");
        // Runs for both new and cached views, so every show delivers the web's URL and data.
        showWebView.send(web.getUrl(), web.getData());
    }

}
