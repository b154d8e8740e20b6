/*
 * Turns a recommended call card, taken from either the protobuf link message or a CallCardInfo
 * bean, into observable fields that the card layout and CallRecommendAdapter read. Both
 * constructors do nothing when given null. Otherwise they start an asynchronous user-info fetch
 * and fill the remaining fields from the card right away. Only the protobuf constructor sets
 * topSid, subSid and the hasGameTag flags.
 */
package com.yy.mobile.ui.call.callrecommend;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobilevoice.common.proto.link.YypLink;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallRecommendItemViewModel {
    public final ObservableLong cardId = new ObservableLong();
    public final ObservableLong topSid = new ObservableLong();
    public final ObservableLong subSid = new ObservableLong();
    public final ObservableField<UserInfo> userInfo = new ObservableField<>();
    public final ObservableBoolean isMale = new ObservableBoolean();
    public final ObservableList<String> gameTags = new ObservableArrayList<>();
    public final ObservableBoolean hasGameTag = new ObservableBoolean();
    public final ObservableField<String> gameTag1 = new ObservableField<>();
    public final ObservableBoolean hasGameTag1 = new ObservableBoolean();
    public final ObservableField<String> gameTag2 = new ObservableField<>();
    public final ObservableBoolean hasGameTag2 = new ObservableBoolean();
    public final ObservableField<String> voiceUrl = new ObservableField<>();
    public final ObservableField<String> voiceDuration = new ObservableField<>();
    public final ObservableField<String> indroduce = new ObservableField<>();
    public final ObservableBoolean hasIndroduce = new ObservableBoolean();
    public final ObservableLong uid = new ObservableLong();
    public final ObservableBoolean isMySelf = new ObservableBoolean();

    /**
     * One subscription from reqUserInfo per constructor call that gets a non-null card.
     */
    private List<Disposable> mDisposables = new ArrayList<>();

    public CallRecommendItemViewModel(YypLink.PbLinkCardInfo cardInfo) {
        if (cardInfo != null) {
            // The fetch starts before the other fields are set, but its result arrives later on
            // the main thread through userInfo.
            reqUserInfo(cardInfo.getUid());

            if (!StringUtils.isEmpty(cardInfo.getPlayGames())) {
                // Splitting on commas: "a,b,c" puts all three in gameTags, with gameTag1 "a" and
                // gameTag2 "b"; "a" sets only tag 1; a string of only commas splits to nothing and
                // sets hasGameTag false.
                List<String> playGames = Arrays.asList(cardInfo.getPlayGames().split(","));
                if (!FP.empty(playGames)) {
                    gameTags.addAll(playGames);
                    if (playGames.size() >= 2) {
                        gameTag1.set(playGames.get(0));
                        gameTag2.set(playGames.get(1));
                        hasGameTag.set(true);
                        hasGameTag1.set(true);
                        hasGameTag2.set(true);
                    } else if (playGames.size() >= 1) {
                        gameTag1.set(playGames.get(0));
                        hasGameTag.set(true);
                        hasGameTag1.set(true);
                        hasGameTag2.set(false);
                    } else {
                        hasGameTag.set(false);
                    }
                } else {
                    hasGameTag.set(false);
                }
            }

            cardId.set(cardInfo.getId());
            topSid.set(cardInfo.getTopSid());
            subSid.set(cardInfo.getSubSid());
            uid.set(cardInfo.getUid());
            // True when the card belongs to the user id that the auth core reports.
            isMySelf.set(CoreManager.getAuthCore().getUserId() == cardInfo.getUid());
            // Only the sex value "1" counts as male; any other string gets the female style in the
            // adapter.
            isMale.set(cardInfo.getSex().equals("1"));
            voiceUrl.set(cardInfo.getVoiceUrl());
            // Stored as text; the adapter parses it back to a long when a play countdown starts.
            voiceDuration.set(String.valueOf(cardInfo.getDuration()));

            indroduce.set(cardInfo.getCardInfo());
            hasIndroduce.set(!StringUtils.isEmpty(cardInfo.getCardInfo()));
        }
    }

    public CallRecommendItemViewModel(CallCardInfo cardInfo) {
        if (cardInfo != null) {
            reqUserInfo(cardInfo.uid);

            if (!StringUtils.isEmpty(cardInfo.playGames)) {
                List<String> playGames = Arrays.asList(cardInfo.playGames.split(","));
                if (!FP.empty(playGames)) {
                    // The tag texts are set as in the other constructor, but hasGameTag,
                    // hasGameTag1 and hasGameTag2 are not. They keep their default false, so the
                    // adapter skips tag styling.
                    gameTags.addAll(playGames);
                    if (playGames.size() >= 2) {
                        gameTag1.set(playGames.get(0));
                        gameTag2.set(playGames.get(1));
                    } else if (playGames.size() >= 1) {
                        gameTag1.set(playGames.get(0));
                    }
                }
            }

            // topSid and subSid are not set here and stay 0.
            cardId.set(cardInfo.id);
            uid.set(cardInfo.uid);
            isMySelf.set(CoreManager.getAuthCore().getUserId() == cardInfo.uid);
            isMale.set(cardInfo.sex.equals("1"));
            voiceUrl.set(cardInfo.voiceUrl);
            voiceDuration.set(String.valueOf(cardInfo.duration));

            indroduce.set(cardInfo.cardInfo);
            hasIndroduce.set(!StringUtils.isEmpty(cardInfo.cardInfo));
        }
    }

    /**
     * Fetches the user for uid and stores a non-null result in userInfo on the Android main
     * thread; a null result is ignored.
     */
    private void reqUserInfo(long uid) {
        Disposable disposable = CoreManager.getUserCore().fetchUserInfo(uid)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                if (userInfo != null) {
                    CallRecommendItemViewModel.this.userInfo.set(userInfo);
                }
            }
        }, new Consumer<Throwable>() {
            // With this empty error consumer a failed fetch leaves userInfo unset. Without an
            // error handler, RxJava would send the error to its global handler.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        mDisposables.add(disposable);
    }
}
