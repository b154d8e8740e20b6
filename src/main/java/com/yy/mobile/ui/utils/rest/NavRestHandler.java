/*
 * Singleton that takes a link string and routes it to one of the registered route lists, or to the
 * web view or the app router. handleNavString picks by prefix. GVJump links go to the router
 * first, DynamicMessage links open the home tab first, http and https links open a JS-enabled web
 * view, and everything else goes to handle(). handle() wraps the Activity, parsed Uri and custom
 * object in an INavParam and calls the inherited handleUriString. Links no route supports are
 * logged and dropped. The GVJump and DynamicMessage paths reach handle() only from router
 * callbacks, so they run after the router call returns or completes.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

public class NavRestHandler extends RestHandler implements INavHandler{
	
		 /**
		  * Created lazily under the class lock in getInstance, so every caller shares the one set
		  * of registered route lists.
		  */
		 private static NavRestHandler mInstance = null;

		    /**
		     * 方法功能：
		     * <p>单例模式获取此类对象</p>
		     */
		    public static synchronized NavRestHandler getInstance() {
		        if (mInstance == null) {
		            mInstance = new NavRestHandler();
		        }
		        return mInstance;
		    }
		    
		    /**
		     * Registration happens once, in this private constructor, so adding a route list means
		     * adding a line here.
		     */
		    private NavRestHandler() {
		    	// Add actions you care about
		    	addMatchList(new LoginApiList());
		    	addMatchList(new ChannelApiList());
		    	addMatchList(new WebCtrlApiList());		    	
		    	addMatchList(new UserInfoApiList());
		    	addMatchList(new CommonApiList());		    	
		    	addMatchList(new GameVoiceCenterAPIList());
		    	addMatchList(new ChatRestHandler());
		    	addMatchList(new GvJumpApiList());
				addMatchList(new InviteCallApiList());
		    }

	    /**
	     * The Uri is only set for a non-empty url, so routes receive a null uri when url is empty.
	     */
	    private void handle(Activity context, String url, Object custom) {
	        INavParam param = new INavParam();
	        param.context = context;
			param.custom = custom;
	        if (!FP.empty(url)) {
	            param.uri = Uri.parse(url);
	        }

	        try {
	            handleUriString(url, param);
	        } catch (RestAPINotSupportException e) {
	        	MLog.error(this, "navhandler, RestAPINotSupportException occurs, e = " + e);
	        }
	    }
    
    /**
     * 先打开动态页（子 tab 取 url 最后一段，大于 1 时为 0），再按普通链接处理
     * @param context
     * @param url
     */
    private void handleRoutDynamicPage(final Activity context, final String url, final Object custom){
            MLog.info(this, "uri = %s", url);
            int targetTabIndex = 0;
            // Takes the text after the last slash: ".../0" gives tab 0, ".../1" gives tab 1,
            // ".../5" gives 0 because only values up to 1 are kept. A non-numeric tail throws, is
            // printed, and leaves 0.
            String indexStr = url.substring(url.lastIndexOf("/") + 1);
            try {
                int index = Integer.parseInt(indexStr);
                targetTabIndex = (index <= 1) ? index : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }

            ARouter.getInstance().build("/GVJump/Jump/home/main")
                    .withInt("TARGET_TAB_KEY", 1)
                    .withInt("TARGET_CHILD_TAB_KEY", targetTabIndex)
                    .navigation(null, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            handle(context, url, custom);
                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            handle(context, url, custom);
                        }
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });
    }

    @Override
    public void handleNavString(Activity context, String url) {
    	handleNavString(context, url,null);
    }
    
    @Override
    public void handleNavString(final Activity context, final String url, final Object custom) {
		// A null url is ignored silently; an empty one still reaches handle().
		if (url == null) {
			return;
		}
		MLog.info("handleNavString", "uri = " + url);
		if (url.startsWith("yygamevoice://GVJump")) {
			Router.go(url.replace("yygamevoice:/", ""), new Router.RouterNavCallBack() {
				@Override
				protected void onLost() {
					handle(context, url, custom);
				}
			});
		} else if (url.startsWith("yygamevoice://DynamicMessage")) {
			handleRoutDynamicPage(context, url, custom);
		} else {
			// Web links go straight to the web view and never reach the registered routes.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				NavigationUtils.toJSSupportedWebView(context, url);
			} else {
				handle(context, url, custom);
			}
		}
	}
}
