/*
 * Relays feedback messages to whoever subscribes to a shared observable. A single instance lazily
 * builds one Observable, and each subscription stores its emitter. randomSampleFeedBack wraps the
 * message, contact and rate in a SuggestModel and pushes it through that emitter. Calls made
 * before anyone subscribes, or after the emitter is disposed, are dropped.
 */
package com.yy.mobile.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SuggestUtil {

    private static SuggestUtil suggestUtil;
    private ObservableEmitter<SuggestModel> emitter;
    private Observable<SuggestModel> observable;

    @DontProguardClass
    public class SuggestModel {
        private String feedbackMsg;

        SuggestModel(String feedbackMsg, String contact) {
            // The two-argument form uses a default rate of 0.1.
            this(feedbackMsg, contact, 0.1);
        }

        SuggestModel(String feedbackMsg, String contact, double rate) {
            this.feedbackMsg = feedbackMsg;
            this.contact = contact;
            this.rate = rate;
        }

        private String contact;
        private double rate;

        public String getContact() {
            return contact;
        }

        public String getFeedbackMsg() {
            return feedbackMsg;
        }

        public double getRate() {
            return rate;
        }
    }

    private SuggestUtil() {

    }

    private Observable<SuggestModel> createObservable() {
        return Observable.create(new ObservableOnSubscribe<SuggestModel>() {
            @Override
            public void subscribe(ObservableEmitter<SuggestModel> emitter) throws Exception {
                // Observable.create runs this once per subscriber, so a later subscriber replaces
                // the stored emitter and only it receives the items sent afterwards.
                SuggestUtil.this.emitter = emitter;
            }
        });
    }

    public static SuggestUtil instance() {
        if (suggestUtil == null) {
            suggestUtil = new SuggestUtil();
        }
        return suggestUtil;
    }

    public Observable<SuggestModel> getObservable() {
        if (observable == null) {
            observable = createObservable();
        }
        return observable;
    }

    public void randomSampleFeedBack(String feedbackMsg, String contact) {
        // Without a live subscriber no model is built and the call has no effect.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(new SuggestModel(feedbackMsg, contact));
        }
    }

    public void randomSampleFeedBack(String feedbackMsg, String contact, double rate) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(new SuggestModel(feedbackMsg, contact, rate));
        }
    }
}
