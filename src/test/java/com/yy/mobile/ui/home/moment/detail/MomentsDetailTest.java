package com.yy.mobile.ui.home.moment.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.home.moment.widgets.MomentPicListView;
import com.yy.spf.proto.SpfAsyncdynamic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A moment's detail page: it asks the moments service for the moment and shows its pictures. */
@RunWith(RobolectricTestRunner.class)
public class MomentsDetailTest {

    @Test
    public void aRefreshWithFewerPicturesShowsOnlyThosePictures() throws Exception {
        RealApplication.bind();
        MomentsDetailActivity detail = Robolectric.buildActivity(MomentsDetailActivity.class,
                new Intent().putExtra("uid", "9").putExtra("dynamicId", "7")).setup().get();
        MomentPicListView pics = find(detail.findViewById(android.R.id.content));
        answerWithPictures(2);
        SvcWire.waitFor("two pictures", () -> pics.getChildCount() == 2);

        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        answerWithPictures(1);
        SvcWire.waitFor("the refreshed moment's one picture", () -> pics.getChildCount() == 1);
    }

    private static void answerWithPictures(int count) throws Exception {
        ProtoPacket2 ask = PbWire.takeMiddleStage(SpfAsyncdynamic.GetDynamicInfoDetailReq.class);
        SpfAsyncdynamic.DynamicInfo.Builder moment = SpfAsyncdynamic.DynamicInfo.newBuilder().setDynamicId(7L);
        for (int i = 0; i < count; i++) {
            moment.addPicInfos(SpfAsyncdynamic.PicInfo.newBuilder().setPicUrl("http://127.0.0.1/p" + i + ".png").setWidth(100).setHeight(100));
        }
        PbWire.answerMiddleStage(ask, SpfAsyncdynamic.GetDynamicInfoDetailResp.newBuilder()
                .setDynamicShowInfo(SpfAsyncdynamic.DynamicShowInfo.newBuilder().setDynamicInfo(moment)).build());
    }

    private static MomentPicListView find(View view) {
        if (view instanceof MomentPicListView) return (MomentPicListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MomentPicListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
