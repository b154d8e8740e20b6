package com.yy.mobile.ui.home.amuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.to.aboomy.banner.Banner;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.home.amuse.item.AmuseChannelItem;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobilevoice.common.proto.rank.YypRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Request;

/** The entertainment page of the main screen asks for its recommended rooms and lists them under the rank row. */
@RunWith(RobolectricTestRunner.class)
public class AmuseRoomsTest {

    @Test
    public void recommendedRoomsAreRequestedAndListed() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/queryFunnyChannel.action")
                ? "{\"result\":0,\"data\":{\"lastScore\":90,\"lastAreaNum\":1,\"list\":"
                  + "[{\"topSid\":6001,\"subSid\":6002,\"channelName\":\"night songs\",\"onlineNum\":33}]}}"
                : "{\"result\":0,\"data\":[]}");

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // the hot ranks: the rank row of the recommended rooms
        PbWire.answer(PbWire.takeSent(YypRank.PbHotRankConfReq.class), YypRank.PbHotRankConfResp.newBuilder()
                .addRanks(YypRank.PbHotRankItem.newBuilder().setName("wealth rank")).build());

        Request request = http.await("/queryFunnyChannel.action");
        assertEquals("0", request.url().queryParameter("typeId"));   // the "推荐" (recommended) tab
        assertEquals("0", request.url().queryParameter("lastScore")); // first page
        assertEquals("20", request.url().queryParameter("size"));

        AmuseChannelFragment page = find(main.getSupportFragmentManager(), AmuseChannelFragment.class);
        assertNotNull("the recommended rooms page", page);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        RVBaseAdapter adapter = (RVBaseAdapter) list.getAdapter();
        // the page applies the list 20 ms later, from the io scheduler; the rank row goes first
        SvcWire.waitFor("the rank row and the room", () -> adapter.getItemCount() == 2);
        View view = page.getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        assertTrue(list.getChildAt(0) instanceof Banner);
        AmuseChannelItem room = (AmuseChannelItem) adapter.getItemByPosition(1);
        assertEquals(6001L, room.getItem().topSid);
        assertEquals("night songs", room.getItem().channelName);
        screen.pause().stop().destroy();
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
