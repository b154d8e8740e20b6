/*
 * Sends the channel notice fetch and the welcome save as protobuf requests through the core
 * PbService and reports each outcome to a ResultCallback. Both methods share one shape: build a
 * request, pass the response stream through the base model's ON_DESTROY binding and switch to the
 * main thread. They then subscribe with a success consumer that checks the response and a failure
 * consumer that forwards the error message.
 */
package com.yy.mobile.ui.gamevoice.channel.welcome;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.yy.mobile.ui.base.mvp.BaseModel;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.a.ResultCallback;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 数据中心
 */
public class ChannelWelcomeMsgModel extends BaseModel implements ChannelWelcomeMsgContract.IModel {

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getChannelWelcomeMsg(final ResultCallback<YypSyRoomplay.ChannelNotice> callBack) {
        // The fetch request carries no fields; it is built with defaults only.
        YypSyRoomplay.PbYypGetChannelNoticeReq request = YypSyRoomplay.PbYypGetChannelNoticeReq.newBuilder().build();
        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(request))
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse response) throws Exception {
                        if (response != null) {
                            // The payload is cast to the fetch response type; a null response or
                            // payload calls neither onSuccessed nor onFailed, so the caller gets
                            // no reply.
                            YypSyRoomplay.PbYypGetChannelNoticeResp roomResp = (YypSyRoomplay.PbYypGetChannelNoticeResp)response.getData();
                            if (roomResp != null && callBack != null) {
                                Log.i("ChannelWelcomeMsg", "getChannelWelcomeMsg suc:" + roomResp.getChannelNotice().toString());
                                callBack.onSuccessed(roomResp.getChannelNotice());
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            throwable.printStackTrace();
                            Log.i("ChannelWelcomeMsg", "getChannelWelcomeMsg failed:" + throwable.getMessage());
                            // The message passed on comes from the throwable and may be null when
                            // the error carries none.
                            callBack.onFailed(throwable.getMessage());
                        }
                    }

                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveChannelWelcomeMsg(String welcome, final ResultCallback callback) {
        // SaveClickListener rejects null or empty text before this point, and protobuf builders
        // reject null strings.
        YypSyRoomplay.PbYypSetChannelWelcomeReq request = YypSyRoomplay.PbYypSetChannelWelcomeReq.newBuilder()
                .setWelcome(welcome).build();
        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(request))
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse response) throws Exception {
                        if (response != null) {
                            YypSyRoomplay.PbYypSetChannelWelcomeResp roomResp = (YypSyRoomplay.PbYypSetChannelWelcomeResp)response.getData();
                            if (roomResp != null && callback != null) {
                                Log.i("ChannelWelcomeMsg", "saveChannelWelcomeMsg suc:");
                                // Success carries no data: the set response is only checked for
                                // null, and the presenter ignores the argument.
                                callback.onSuccessed(null);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            throwable.printStackTrace();
                            Log.i("ChannelWelcomeMsg", "saveChannelWelcomeMsg suc onFailed:" + throwable.getMessage());
                            callback.onFailed(throwable.getMessage());
                        }
                    }

                });
    }
}
