/*
 * Connects the welcome-message view to its model: each presenter method calls the matching model
 * method with an anonymous ResultCallback that forwards success or failure to the view.
 */
package com.yy.mobile.ui.gamevoice.channel.welcome;

import com.yy.mobile.ui.base.mvp.BasePresenter;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.a.ResultCallback;

public class ChannelWelcomeMsgPresenter extends BasePresenter<ChannelWelcomeMsgContract.IView, ChannelWelcomeMsgContract.IModel> implements ChannelWelcomeMsgContract.IPresenter {

    /**
     * Binds the view at construction, before any fetch or save call can reach getView.
     */
    ChannelWelcomeMsgPresenter(ChannelWelcomeMsgContract.IView activity) {
        bindView(activity);
    }

    @Override
    public ChannelWelcomeMsgContract.IModel createModel() {
        return new ChannelWelcomeMsgModel();
    }

    @Override
    public void getChannelWelcomeMsg() {
        mModel.getChannelWelcomeMsg(new ResultCallback<YypSyRoomplay.ChannelNotice>() {

            @Override
            public void onSuccessed(YypSyRoomplay.ChannelNotice data) {
                // The view is looked up on every callback and skipped when null, so a result
                // arriving after the view is gone is dropped rather than dereferenced.
                if (getView() != null) {
                    getView().getChannelWelcomeMsgSuc(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    getView().getChannelWelcomeMsgFailed(msg);
                }
            }
        });
    }

    @Override
    public void saveChannelWelcomeMsg(String welcome) {
        mModel.saveChannelWelcomeMsg(welcome, new ResultCallback<Object>() {
            @Override
            public void onSuccessed(Object data) {
                if (getView() != null) {
                    // The Object payload, null from the model, is not used; only the fact of
                    // success is passed on.
                    getView().saveChannelWelcomeMsgSuc();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    getView().saveChannelWelcomeMsgFailed(msg);
                }
            }
        });
    }

}
