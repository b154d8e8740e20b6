/*
 * Registers the login and register routes under the "Login" authority, with the path naming the
 * action. Both routes take the Activity from getParam() and post navigation to the UI thread. The
 * login route also reads the caller's custom object to choose between showLoginDialog and a direct
 * NavigationUtils.toLogin call.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;

import java.util.ArrayList;
import java.util.List;

public class  LoginApiList implements IRestApiList {
	private final static String AUTHORITY = "Login";
	private final static String LOGIN_PATH = "Login";
	private final static String REGISTER_PATH = "Register";
	private IRestApi goLogin() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return ApiMathCode.Login;
			}
			@Override
			public String getAuthority() {
				return AUTHORITY;
			}

			@Override
			public String getPath() {
				return LOGIN_PATH;
			}

			@Override
			public void run() {
				final INavParam param= getParam();
				// The custom object is supplied by the caller of handleNavString and passed
				// through INavParam unchanged.
				final Object popLogin = param.custom;
				param.context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only a Boolean true takes the dialog path; null, false or any
						// non-Boolean object goes to toLogin.
						if (popLogin != null && popLogin instanceof Boolean && (boolean)popLogin){
							showLoginDialog(param.context);
						} else {
							NavigationUtils.toLogin(param.context,true,false);
						}
					}
				});
			}
		};
	}
	
	private IRestApi goRegister() {
		return new NavRestApi() {
			@Override
			public ApiMathCode getMatchCode() {
				return ApiMathCode.Register;
			}
			@Override
			public String getAuthority() {
				return AUTHORITY;
			}

			@Override
			public String getPath() {
				return REGISTER_PATH;
			}
			
			@Override
			public void run() {
				final INavParam param= getParam();
				param.context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						NavigationUtils.toRegister(param.context);
					}
				});
				
			}
		};
	}
	
	
	@Override
	public List<IRestApi> getList() {
		List<IRestApi> list = new ArrayList<IRestApi>();
		list.add(goLogin());
		list.add(goRegister());
		return list;
	}

	/**
	 * Public so it can be called directly; it calls toLogin with the same arguments as the direct
	 * branch.
	 */
	public void showLoginDialog(Activity context){
		NavigationUtils.toLogin(context,true,false);
	}

}
