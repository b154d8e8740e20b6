/*
 * Keeps the signed-in user's own card in memory and sends the card protocol requests through
 * PbService as Maybe streams. These requests cover like/hate, tips, the card list, setting a card
 * and fetching a card, and each is tagged with the gender from getSex. The cached cardInfo is
 * filled on login by refreshCard, by server verify pushes, by loadMyCard when hasCard is false,
 * and by setUserCard. Changes made through setCardInfo, and the local patch in setUserCard, are
 * pushed under "k_mycard_update" so observeCardUpdate subscribers see them. updateGender stores
 * the callback that onRequestEditUser later completes.
 */
package com.garvato.business.card;

import android.annotation.SuppressLint;

import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.card.YypCard.CardInfo;
import com.yy.mobilevoice.common.proto.card.YypCard.CardTip;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypCardInfoVerifyNotice;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypCardTipsReq;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypCardTipsResp;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypGetUserCardInfoReq;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypGetUserCardInfoResp;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypQueryUserCardsReq;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypQueryUserCardsResp;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypSetUserCardInfoReq;
import com.yy.mobilevoice.common.proto.card.YypCard.PbYypZanReq;
import com.yy.mobilevoice.common.proto.card.YypCard.ZanOp;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.List;

public class CardCoreImpl extends CoreClientBase implements ICardCore {

    /**
     * Set by updateGender and read by onRequestEditUser; nothing in this class clears it.
     */
    private EditCallback editCallback;
    /**
     * Own cached card; null until a fetch or push arrives, and set back to null at the start of
     * each refreshCard.
     */
    private CardInfo cardInfo;

    @SuppressLint("CheckResult")
    public CardCoreImpl() {
        // Registration lets the @CoreClientListener methods below receive login and user-edit
        // events.
        CoreManager.registerAnnotatedClient(this);

        // A verify notice replaces the cached card with the pushed CardInfo and notifies observers
        // through setCardInfo.
        CoreManager.getCore(PbService.class)
                .observe(PbYypCardInfoVerifyNotice.class)
                .subscribe(event -> setCardInfo(((PbYypCardInfoVerifyNotice) event.getPushObject()).getCardInfo()));
    }

    @SuppressLint("CheckResult")
    private void refreshCard(long uid) {
        // Cleared first so hasCard reports false while the fetch runs; if the fetch fails the
        // cache stays null.
        cardInfo = null;
        // Success goes through setCardInfo so observers are notified; errors only reach the shared
        // error consumer.
        fetchCardInfo(uid).subscribe((Consumer<CardInfo>)   info->setCardInfo(info)
                        , RxUtils.errorConsumer("FindFriendCoreImpl"));
    }


    @Override
    public Maybe<Boolean> like(long uid) {
        return sendZan(uid, true);
    }

    /**
     * b true sends LIKE and false sends HATE; the Maybe emits true for any response, so the reply
     * body is not inspected.
     */
    private Maybe<Boolean> sendZan(long uid, boolean b) {
        PbYypZanReq req = PbYypZanReq.newBuilder()
                .setUid(uid)
                .setOp(b ? ZanOp.LIKE : ZanOp.HATE)
                .setSex(getSex())
                .build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(req))
                .map(__ -> true);
    }

    @Override
    public Maybe<List<CardTip>> getCardTips() {
        // The tips requested depend on the sender's gender.
        PbYypCardTipsReq req = PbYypCardTipsReq.newBuilder().setSex(getSex()).build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(req))
                .map(resp -> ((PbYypCardTipsResp) resp.getData()).getTipsList());
    }

    @Override
    public io.reactivex.Flowable<CardInfo> observeCardUpdate() {
        // Emits the CardInfo values pushed under this key by setCardInfo and setUserCard.
        return RxUtils.instance().addObserver("k_mycard_update");
    }

    @Override
    public Maybe<Boolean> hate(long uid) {
        return sendZan(uid, false);
    }

    @Override
    public int getSex() {
        // Read from the user core on every call and logged each time.
        int sex = CoreManager.getUserCore().getCurrentUserGender();
        MLog.info("Sven", "Sex ->"+sex);
        return sex;
    }

    @Override
    public boolean hasCard() {
        // A card counts only when it is cached, has a non-empty URL and a non-zero uid; a card
        // with a URL but uid 0 gives false, so loadMyCard refetches.
        return !(cardInfo ==null || StringUtils.isEmpty(cardInfo.getCardUrl()) || cardInfo.getUid()==0);
    }

    @Override
    public Maybe<List<YypCard.CardInfo>> getUserCards(){
        PbYypQueryUserCardsReq req = PbYypQueryUserCardsReq.newBuilder().setSex(getSex()).build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(req))
                .map(resp -> ((PbYypQueryUserCardsResp) resp.getData()).getCardInfosList());
    }

    @Override
    public Maybe<Boolean> setUserCard(String url, int day){
        PbYypSetUserCardInfoReq req = PbYypSetUserCardInfoReq.newBuilder().setCardUrl(url).setDuration(day).setSex(getSex()).build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(req))
                .map(resp->{
                            // With a cached card, the card is patched locally with the new
                            // duration, URL and signed-in uid and pushed without a refetch;
                            // without one, refreshCard loads it from the server. Either way the
                            // Maybe emits true once the set request responds.
                            if(cardInfo!=null){
                                cardInfo = cardInfo.toBuilder().setDuration(day).setCardUrl(url).setUid(CoreManager.getAuthCore().getUserId()).build();
                                RxUtils.instance().push("k_mycard_update", cardInfo);
                            }else refreshCard(CoreManager.getAuthCore().getUserId());
                            return true;
                        }
                );
    }


    @Override
    public Maybe<CardInfo> fetchCardInfo(long uid) {
        // uid chooses whose card is fetched; the caller's gender is sent with it.
        PbYypGetUserCardInfoReq req = PbYypGetUserCardInfoReq.newBuilder()
                .setSex(getSex())
                .setUid(uid)
                .build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(req))
                .map(resp -> ((PbYypGetUserCardInfoResp) resp.getData()).getCardInfo());
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid){
        // Each login reloads the card for the logged-in uid.
        refreshCard(uid);
    }


    @CoreClientListener(coreClientClass = IUserClient.class)
    public void onRequestEditUser(boolean success, String msg) {
        if(editCallback!=null){
            if(success){
                editCallback.onSuccess();
            }else editCallback.onError(msg);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadMyCard(CardInfoCallback cb) {
        // A cached card is returned at once on the caller's thread; otherwise the card is fetched
        // and the result is delivered on the main thread.
        if(hasCard()){
            if(cb!=null){
                cb.onSuccess(cardInfo);
            }
        }else fetchCardInfo(CoreManager.getAuthCore().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CardInfo>)   info->{
                            // The cache is updated before cb runs, so observers and cb see the
                            // same card.
                            setCardInfo(info);
                            if (cb!=null) cb.onSuccess(info);
                        },
                        (Consumer<Throwable>) error->{
                            // An empty error message is replaced with a fixed network-error
                            // prompt.
                            if (cb!=null) cb.onError(StringUtils.isEmpty(error.getMessage())?"网络错误，请检查后再试！":error.getMessage());
                        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateGender(int sex, EditCallback cb) {
        // Stored before setGender so that the result event finds this callback.
        this.editCallback = cb;
        // 1 maps to Male; any other value, such as 0 or 2, maps to Female.
        CoreManager.getUserCore().setGender(sex==1? UserInfo.Gender.Male: UserInfo.Gender.Female);
    }

    private void setCardInfo(YypCard.CardInfo info){
        this.cardInfo = info;
        // 通知更新界面内容
        RxUtils.instance().push("k_mycard_update", cardInfo);
    }

}
