/*
 * Shows the outcome of a WeChat payment. onCreate passes through an AspectJ around advice from
 * ActivityLifeHook. The closure carries this activity, the saved bundle and a join point. When the
 * aspect proceeds, onCreateAdvice does the real setup: super.onCreate, the layout, the result
 * view, and registering with WeChat before handing it the launching intent. WeChat then calls
 * onReq or onResp on this handler. For payment responses, the text and a toast reflect the error
 * code, and the activity finishes 100 ms later.
 */
package com.almefen.zhuiyin.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private TextView resultText;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // If the aspect never proceeds, the closure never runs, and the layout and the WeChat
            // intent handling are skipped.
            ActivityLifeHook.aspectOf().onCreateAspect(this, new OnCreateClosure(new Object[]{this, savedInstanceState, Factory.makeJP(joinPoint, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables leave onCreate unchanged
        // without being declared.
        throw (T) thrown;
    }

    /**
     * Gives the static advice access to Activity.onCreate, which has to run before setContentView.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static final void onCreateAdvice(WXPayEntryActivity wXPayEntryActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        wXPayEntryActivity.super$onCreate(savedInstanceState);
        wXPayEntryActivity.setContentView(R.layout.activity_wx_pay);

        // onReq and onResp both use resultText, so they depend on this assignment having happened.
        wXPayEntryActivity.resultText = (TextView)wXPayEntryActivity.findViewById(R.id.result_tv);

		IWXAPI api = WXAPIFactory.createWXAPI(wXPayEntryActivity.getBaseContext(),"YOUR_WECHAT_APP_ID");
    	api.registerApp("YOUR_WECHAT_APP_ID");
        // Dispatches the intent to onReq or onResp on this activity, which is why resultText is
        // assigned first.
        api.handleIntent(wXPayEntryActivity.getIntent(), wXPayEntryActivity);
    }

	
	@Override
	public void onReq(BaseReq req) {
		resultText.setText("发起微信支付..");
	}

	@Override
	public void onResp(BaseResp resp) {
		MLog.info("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

		// Other response types are only logged, and the activity stays open.
		if (resp.getType() == 5) {
            resultText.setText("微信支付结果..");
			// Codes other than 0, -1 and -2 keep the generic heading set just above.
			switch (resp.errCode) {
            case 0:
                resultText.setText("微信支付结果:支付成功");
                Toast.makeText(this, "支付成功", 0).show();
                break;
            case -1:
                resultText.setText("微信支付结果:支付错误");
                Toast.makeText(this, "发生错误\t可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", 0).show();
                break;
            case -2:
                resultText.setText("微信支付结果:您取消了支付");
                Toast.makeText(this, "您取消了支付", 0).show();
                break;
            default:
                break;
            }
            // Finishing is posted with a 100 ms delay on the view's queue, so the result text is
            // shown briefly before the activity closes.
            resultText.postDelayed(new FinishActivityRunnable(this), 100);
		}
	}

	/**
	 * Static description of the onCreate execution, built once in the class initializer;
	 * Factory.makeJP joins it with the instance and argument of each call.
	 */
	private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.almefen.zhuiyin.wxapi.WXPayEntryActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    }

}
