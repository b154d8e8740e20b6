/*
 * Sends the get-notice and set-notice protobuf requests through PbService with its default timeout
 * and turns each reply into a single ResultCallback call. Both requests pass through
 * bindUntilEvent for ON_DESTROY and observe on the Android main thread, so the callbacks run there
 * and may touch views. A reply whose response or data is null calls neither callback. An error
 * calls onFailed with the throwable's message.
 */
package com.yy.mobile.ui.gamevoice.channel.notie;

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

public class ChannelNoticeModel extends BaseModel implements ChannelNoticeContract.IModel {

    @SuppressLint("CheckResult")
    @Override
    public void getChannelNotice(ResultCallback<YypSyRoomplay.ChannelNotice> callback) {
        // The get request carries no fields.
        YypSyRoomplay.PbYypGetChannelNoticeReq getChannelNoticeReq = YypSyRoomplay.PbYypGetChannelNoticeReq.newBuilder().build();

        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(getChannelNoticeReq))
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse pbResponse) throws Exception {
                        if (pbResponse != null) {
                            // The cast relies on the service returning the get-notice response
                            // type for this request. On a mismatch the cast throws, and RxJava
                            // routes that exception from the success consumer to the error
                            // consumer below, so onFailed receives its message.
                            YypSyRoomplay.PbYypGetChannelNoticeResp resp = (YypSyRoomplay.PbYypGetChannelNoticeResp) pbResponse.getData();
                            if (resp != null) {
                                if (callback != null) {
                                    Log.i("jdoe", "getchannelnotice suc:" + resp.getChannelNotice().toString());
                                    callback.onSuccessed(resp.getChannelNotice());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without a callback the error is dropped and nothing is logged.
                        if (callback != null) {
                            throwable.printStackTrace();
                            Log.i("jdoe", "getChannelNotice failed:" + throwable.getMessage());
                            // Throwable.getMessage can be null, so the failure text passed on can
                            // be null.
                            callback.onFailed(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void saveChannelNotice(String title, String content, ResultCallback callback) {
        // Title and content go straight into the protobuf builder, whose setters reject null, so
        // callers must pass non-null strings.
        YypSyRoomplay.PbYypSetChannelNoticeReq setChannelNoticeReq = YypSyRoomplay.PbYypSetChannelNoticeReq.newBuilder()
                .setTitle(title)
                .setContent(content).build();

        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(setChannelNoticeReq))
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse pbResponse) throws Exception {
                        if (pbResponse != null) {
                            YypSyRoomplay.PbYypSetChannelNoticeResp resp = (YypSyRoomplay.PbYypSetChannelNoticeResp) pbResponse.getData();
                            if (resp != null) {
                                if (callback != null) {
                                    Log.i("jdoe", "onSuccessed:");
                                    // A save reply carries nothing the caller uses, so success is
                                    // reported with a null result.
                                    callback.onSuccessed(null);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            throwable.printStackTrace();
                            Log.i("jdoe", "saveChannelNotice onFailed:" + throwable.getMessage());
                            callback.onFailed(throwable.getMessage());
                        }
                    }
                });
    }
}
