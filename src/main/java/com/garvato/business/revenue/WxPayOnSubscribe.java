package com.garvato.business.revenue;

import android.app.Activity;

import c.h.b.a.e.b_2;

import org.json.JSONObject;

 class WxPayOnSubscribe implements io.reactivex.MaybeOnSubscribe<PayResult> {

    final ChargeCoreImp chargeCore;

    final Activity activity;

    final String orderInfo;

    WxPayOnSubscribe(ChargeCoreImp chargeCore, Activity activity, String orderInfo) {
        this.chargeCore = chargeCore;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<PayResult> emitter) throws Exception {
        // When WeChat is present nothing is emitted here; the result must arrive by another path.
        if(chargeCore.isWeChatInstalled(activity)){
            b_2 req = new b_2();
            // A malformed orderInfo throws here and fails the stream; missing keys become empty
            // strings.
            JSONObject json = new JSONObject(orderInfo);
            req.c_4 = json.optString("appid");
            req.d = json.optString("partnerid");
            req.e = json.optString("prepayid");
            req.h = json.optString("package");
            req.f = json.optString("noncestr");
            req.g = json.optString("timestamp");
            req.i = json.optString("sign");
            chargeCore.getWxApi().a(req);
        }else{
            emitter.onSuccess(new PayResult("您未安装微信或微信版本过低",false));
        }
    }
}
