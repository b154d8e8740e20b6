/*
 * Groups the three roles for reading and saving a channel notice. A view calls the presenter's
 * getChannelNotice or saveChannelNotice, and the presenter forwards the call to the model. The
 * model reports once through a ResultCallback, and the presenter then calls the matching success
 * or failure method on the view.
 */
package com.yy.mobile.ui.gamevoice.channel.notie;

import com.yy.mobile.ui.base.mvp.IBaseModel;
import com.yy.mobile.ui.base.mvp.IBasePresenter;
import com.yy.mobile.ui.base.mvp.IBaseView;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.a.ResultCallback;

public class ChannelNoticeContract {

    public interface IPresenter extends IBasePresenter{

        void  getChannelNotice();

        void  saveChannelNotice(String title,String content);

    }

    public interface IView extends IBaseView {

        void  getChannelNoticeFailed(String error);

        void  getChannelNoticeSuc(YypSyRoomplay.ChannelNotice channelNotice);


        void  saveChannelNoticeFailed(String error);

        void  saveChannelNoticeSuc();

    }

    public interface IModel extends IBaseModel {

        void  getChannelNotice(ResultCallback<YypSyRoomplay.ChannelNotice> callback);

        void  saveChannelNotice(String title,String content, ResultCallback callback);

    }
}
