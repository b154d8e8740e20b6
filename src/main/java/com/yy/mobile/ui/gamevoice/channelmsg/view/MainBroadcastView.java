package com.yy.mobile.ui.gamevoice.channelmsg.view;

import android.content.Context;

import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.model.TopAdModel;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main channel broadcast banner: a top banner built from the broadcast push, whose tap hands
 * the android action url to the click listener.
 */
public class MainBroadcastView extends TopAdView {

    public MainBroadcastView(Context context) {
        super(context);
    }

    public void initModel(YypRoomPlay.PbYypSyTopBC pb, Function1<String, Unit> clickListener) {
        if (clickListener != null) {
            setClickCallBack(new ChannelMsgViewModel.ChannelBCClickCallBack() {
                @Override
                public void click(String url, boolean isAd, String sid) {
                    clickListener.invoke(url);
                }

                @Override
                public void hasPKWebView() {
                }
            });
        }
        addAdModel(new TopAdModel(pb.getMediaType(), pb.getImageUrl(), pb.getSvga(),
                pb.getDuration(), pb.getNotes(), pb.getFontColor(), pb.getNotesSub(),
                pb.getFontColorSub(), pb.getActionType(), pb.getActionUrlAndroid(),
                pb.getFireType(), pb.getScope(), pb.getSourceType(), pb.getSid(), pb.getSsid(), pb.getUid()));
    }
}
