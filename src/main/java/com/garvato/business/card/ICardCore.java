/*
 * Declares the card service: Maybe-returning card requests, a Flowable of own-card updates, and
 * two callback types for the callback-style calls loadMyCard and updateGender.
 */
package com.garvato.business.card;

import com.yy.mobilevoice.common.proto.card.YypCard.CardInfo;
import com.yy.mobilevoice.common.proto.card.YypCard.CardTip;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

public interface ICardCore extends CoreService {

    /**
     * Result of loadMyCard: onSuccess with the card, or onError with a message string.
     */
    interface CardInfoCallback {
        void onSuccess(CardInfo info);
        void onError(String err);
    }

    /**
     * Result of updateGender, delivered when the user-edit event arrives.
     */
    interface EditCallback {
        void onSuccess();
        void onError(String err);
    }

    Maybe<Boolean> like(long uid);

    Maybe<List<CardTip>> getCardTips();
    /**
     * 获取本人名片更新监听
     * @return
     */
    io.reactivex.Flowable<CardInfo> observeCardUpdate();
    Maybe<Boolean> hate(long uid);
    /**
     * 更新性别，结果通过 cb 回调
     * @param sex 1:男，其他:女
     * @param cb
     */
    void updateGender(int sex, EditCallback cb);
    void loadMyCard(CardInfoCallback cb);

    /**
     * 名片请求所带的性别
     */
    int getSex();

    /**
     * True only when the own card is cached with a URL and a non-zero uid.
     */
    boolean hasCard();

    Maybe<List<CardInfo>> getUserCards();

    /**
     * day is sent as the card's duration.
     */
    Maybe<Boolean> setUserCard(String url, int day);

    Maybe<CardInfo> fetchCardInfo(long uid);


}
