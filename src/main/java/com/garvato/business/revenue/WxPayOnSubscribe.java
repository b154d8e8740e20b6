/*
 * Starts a WeChat payment when the Maybe is subscribed. The order JSON becomes a PayReq that is
 * sent through the charge core's WeChat API.
 */
package com.garvato.business.revenue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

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
        // Only the branch for a missing WeChat app emits a result here; when the request is sent,
        // this method gives the Maybe no value.
        if(chargeCore.isWeChatInstalled(activity)){
            PayReq req = new PayReq();
            // A malformed orderInfo makes the JSONObject constructor throw, which fails the Maybe.
            // Missing keys become empty strings through optString.
            JSONObject json = new JSONObject(orderInfo);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            chargeCore.getWxApi().sendReq(req);
        }else{
            emitter.onSuccess(new PayResult("您未安装微信或微信版本过低",false));
        }
    }
}
