/*
 * Contract for the charge service: props, diamond, gift-coin and total balances are exposed as
 * reactive streams, and payments, purchases and consumption are exposed as Maybe results. Callers
 * can also push an incoming charge amount or force an account reload, and ChargeCoreImp feeds both
 * into the streams.
 */
package com.garvato.business.revenue;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * 充值
 */
public interface ChargeCore extends CoreService {

    /**
     * 获取道具的流
     */
    io.reactivex.Observable<List<PropsItem>> propListStream();

    /**
     * 余额流
     */
    io.reactivex.Flowable<Long> balanceStream();

    List<PropsItem> getPropsList();

    io.reactivex.Maybe<YypView.FirstConsumeBannerConfig> getFirstConsumeBannerConfig2();

    /**
     * 余额流
     */
    io.reactivex.Flowable<Long> giftBalanceStream();

    /**
     * payType picks the channel: in ChargeCoreImp only the exact string "Zfb" selects Alipay, and
     * any other value, null included, goes to WeChat.
     */
    io.reactivex.Maybe<PayResult> pay(Activity activity, String orderId, String payType);

    io.reactivex.Maybe<Pair<Integer, String>> consumeAndUse(@NonNull ConsumeAndUseRequest req);

    io.reactivex.Maybe<Pair<Integer, String>> consumeMultiUser(@NonNull ConsumeMultiUserRequest req);

    io.reactivex.Maybe<ChargeCurrencyResponse> chargeCurrency(@NonNull RevenueConfig config, String receiverInfo);

    /**
     * In ChargeCoreImp the amount is added to the matching in-memory account, and only a diamond
     * (type 35) charge notifies balance subscribers.
     */
    void addChargeAmount(CurrencyChargeMessage currencyChargeMessage);

    io.reactivex.Flowable<Long> diamondBalanceStream();

    io.reactivex.Maybe<Long> getActivityDiamond();

    io.reactivex.Maybe<Boolean> getRealNameStatus2();

    void refreshAccounts();
}
