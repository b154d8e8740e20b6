/*
 * Connects a notice view to ChannelNoticeModel: each call forwards to the model and relays its
 * single callback to the matching view method. Results are dropped whenever getView returns null,
 * so a view that is gone receives nothing.
 */
package com.yy.mobile.ui.gamevoice.channel.notie;

import com.yy.mobile.ui.base.mvp.BasePresenter;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.a.ResultCallback;

public class ChannelNoticePresenter extends BasePresenter<ChannelNoticeContract.IView, ChannelNoticeContract.IModel> implements ChannelNoticeContract.IPresenter{

    /**
     * Package-private. The view is bound here at construction, so the callbacks can reach it.
     */
    ChannelNoticePresenter(ChannelNoticeContract.IView view){
        bindView(view);
    }

    @Override
    public ChannelNoticeContract.IModel createModel() {
        return new ChannelNoticeModel();
    }

    @Override
    public void getChannelNotice() {
        mModel.getChannelNotice(new ResultCallback<YypSyRoomplay.ChannelNotice>() {
            @Override
            public void onFailed(String error) {
                if (getView() != null) {
                    getView().getChannelNoticeFailed(error);
                }
            }

            @Override
            public void onSuccessed(YypSyRoomplay.ChannelNotice result) {
                if (getView() != null) {
                    getView().getChannelNoticeSuc(result);
                }
            }
        });
    }

    @Override
    public void saveChannelNotice(String title, String content) {
        // The model's success result for a save is ignored; the view only learns that the save
        // succeeded.
        mModel.saveChannelNotice(title, content, new ResultCallback<Object>() {
            @Override
            public void onFailed(String error) {
                if (getView() != null) {
                    getView().saveChannelNoticeFailed(error);
                }
            }

            @Override
            public void onSuccessed(Object result) {
                if (getView() != null) {
                    getView().saveChannelNoticeSuc();
                }
            }
        });
    }
}
