/*
 * Reacts to push-token broadcasts by checking which token-related extra the intent carries. A
 * "ThirdPartyToken" extra re-binds the saved ticket on a pool thread. The three token-from-store
 * extras pass their string to the registered token callback. "AutoAppBindAccount" re-binds under a
 * new uid. Any other intent picks a fallback push type from whichever tokens are missing. Only the
 * first and the fallback branches go on to start PushMgr when it is not yet initialised, and every
 * throwable is logged and swallowed.
 */
package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

public class ThirdpartyPushTokenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			// A null intent is only logged; it then falls through to the final else, so push-type
			// selection and initialisation still run for it.
			if (intent == null) {
				PushLog.inst().log("ThirdPartyPushTokenReceiver.onReceive intent is null");
			}
	        if (intent != null && intent.hasExtra("ThirdPartyToken")) {
	        	// The bind runs asynchronously, so it can finish after onReceive returns and after
	        	// initYYPush below has been called.
	        	PushThreadPool.getPool().execute(new Runnable() {
					
					@Override
					public void run() {
						TicketInfo tiecketInfo = PushMgr.getInstace().getTiecketInfo();
						PushLog.inst().log("ThirdpartyPushTokenReceiver receive thirdparty token, check saveAccount = " + tiecketInfo);
						// Without a saved ticket there is nothing to bind with, so only the token
						// is logged.
						if (tiecketInfo!= null) {
							PushLog.inst().log("ThirdpartyPushTokenReceiver thirdparty token come back and db has account, call the appBind again, saveAcount = " + tiecketInfo);
							PushMgr.getInstace().appBind(tiecketInfo.uid, tiecketInfo.tickType, tiecketInfo.appTicket);
						}
						PushLog.inst().log(
								"ThirdpartyPushTokenReceiver.onReceive get token "
										+ (PushMgr.getInstace().getThirdPartyToken() == null ? "null" : new String(PushMgr.getInstace().getThirdPartyToken())));
					}
				});
	        } else if (intent != null && intent.hasExtra("ThirdPartyTokenFromDb")) {
	        	String mThirdPartyNewTokenFromDb = intent.getStringExtra("ThirdPartyTokenFromDb");
	        	if (mThirdPartyNewTokenFromDb != null) {
	        		PushLog.inst().log("ThirdpartyPushTokenReceiver onReceive, mThirdPartyNewTokenFromDb = " + mThirdPartyNewTokenFromDb);
		        	if(YYPushCallBackManager.getInstance().getPushTokenCallBack()!=null){
		        		PushLog.inst().log("ThirdpartyPushTokenReceiver call IYYPushTokenCallback.onSuccess, token = " + mThirdPartyNewTokenFromDb);
		        		YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(mThirdPartyNewTokenFromDb);
		        	}
	        	}
	        	// Returning here, and in the next three branches, skips the initialisation check
	        	// at the end of the method.
	        	return;
	        } else if (intent != null && intent.hasExtra("UmengTokenFromDb")){
	        	String mUmengTokenFromDb = intent.getStringExtra("UmengTokenFromDb");
	        	if (mUmengTokenFromDb != null) {
	        		PushLog.inst().log("ThirdpartyPushTokenReceiver onReceive, mUmengTokenFromDb = " + mUmengTokenFromDb);
		        	if(YYPushCallBackManager.getInstance().getPushTokenCallBack()!=null){
		        		PushLog.inst().log("ThirdpartyPushTokenReceiver onReceive,call IYYPushTokenCallback.onSuccess, token = " + mUmengTokenFromDb);
		        		YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(mUmengTokenFromDb);
		        	} 
	        	}
	        	return;
	        } else if (intent != null && intent.hasExtra("UmengTokenNotFromDb")){
	        	String mUmengTokenNotFromDb = intent.getStringExtra("UmengTokenNotFromDb");
	        	if (mUmengTokenNotFromDb != null) {
	        		PushLog.inst().log("ThirdpartyPushTokenReceiver onReceive, mUmengTokenNotFromDb = " + mUmengTokenNotFromDb);
	        		if(YYPushCallBackManager.getInstance().getPushTokenCallBack()!=null){
	        			PushLog.inst().log("ThirdpartyPushTokenReceiver, call IYYPushTokenCallback.onSuccess, token = " + mUmengTokenNotFromDb);
		        		YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(mUmengTokenNotFromDb);
	        		}
	        	} 
	        	return;
	        } else if (intent != null && intent.hasExtra("AutoAppBindAccount")){
	        	String autoBindAccount = intent.getStringExtra("AutoAppBindAccount");
	        	// An empty string or "0" counts as no account, so no bind happens for it.
	        	if (autoBindAccount != null && !autoBindAccount.equals("") && !autoBindAccount.equals("0")) {
	        		PushLog.inst().log("ThirdpartyPushTokenReceiver YY login success and db has account,auto call the appBind, autoBindAccount = " + autoBindAccount);
	        		TicketInfo tiecketInfo = PushMgr.getInstace().getTiecketInfo();
	        		if (tiecketInfo != null) {
	        			// The ticket's uid is overwritten before binding, so the ticket and the
	        			// bind request carry the same account.
	        			tiecketInfo.uid = autoBindAccount;
	        			PushMgr.getInstace().appBind(autoBindAccount, tiecketInfo.tickType, tiecketInfo.appTicket);
	        		}
				}
	        	return;
	        } else {
	        	// With no Umeng token and no third-party token the type becomes "yypush"; with a
	        	// Umeng token it becomes "Umeng"; with only a third-party token the push type is
	        	// left unchanged.
	        	if (PushMgr.getInstace().getUmengToken() == null) {
	        		if (PushMgr.getInstace().getThirdPartyToken() == null) {
	        			PushLog.inst().log("ThirdpartyPushTokenReceiver.onReceive get token from thirdparty and umeng failed");
	        			CommonHelper.setPushType("yypush");
					}
	        	} else {
	        		PushLog.inst().log("ThirdpartyPushTokenReceiver.onReceive get token from thirdparty failed");
	        		CommonHelper.setPushType("Umeng");
	        	}
	        }
	        
	        // The mInit check keeps repeated broadcasts from starting the push service more than
	        // once.
	        if (!PushMgr.getInstace().mInit) {
	            PushMgr.getInstace().initYYPush();
			} else {
				PushLog.inst().log("ThirdpartyPushTokenReceiver.onReceive push already init");
			}
		} catch (Throwable e) {
			PushLog.inst().log("ThirdpartyPushTokenReceiver.onReceive erro=" + e);
		}
	}

}
