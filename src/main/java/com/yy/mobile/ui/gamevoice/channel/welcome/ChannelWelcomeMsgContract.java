/*
 * Defines the three roles of the welcome-message screen. The view receives fetch and save
 * outcomes, and the model performs the requests and reports through ResultCallback. The presenter
 * sits between them, turning view actions into model calls and callback results into view methods.
 */
package com.yy.mobile.ui.gamevoice.channel.welcome;

import com.yy.mobile.ui.base.mvp.IBaseModel;
import com.yy.mobile.ui.base.mvp.IBasePresenter;
import com.yy.mobile.ui.base.mvp.IBaseView;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.a.ResultCallback;

public class ChannelWelcomeMsgContract {

    public interface IView extends IBaseView {

        void getChannelWelcomeMsgSuc(YypSyRoomplay.ChannelNotice channelNotice);

        void getChannelWelcomeMsgFailed(String msg);

        void saveChannelWelcomeMsgSuc();

        void saveChannelWelcomeMsgFailed(String msg);

    }

    public interface IModel extends IBaseModel {

        void getChannelWelcomeMsg(ResultCallback<YypSyRoomplay.ChannelNotice> callBack);

        void saveChannelWelcomeMsg(String welcome, ResultCallback callback);

    }


    public interface IPresenter extends IBasePresenter {

        void getChannelWelcomeMsg();

        void saveChannelWelcomeMsg(String welcome);
    }


}
