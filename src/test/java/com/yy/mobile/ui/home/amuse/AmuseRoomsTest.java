package com.yy.mobile.ui.home.amuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.home.amuse.item.AmuseChannelItem;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Request;

/** Job 10: the entertainment page of the main screen asks for its recommended rooms and lists them. */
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

        Request request = http.await("/queryFunnyChannel.action");
        assertEquals("0", request.url().queryParameter("typeId"));   // the "推荐" (recommended) tab
        assertEquals("0", request.url().queryParameter("lastScore")); // first page
        assertEquals("20", request.url().queryParameter("size"));
        Thread.sleep(500);   // the page applies the list 20 ms later, from the io scheduler
        shadowOf(Looper.getMainLooper()).idle();

        AmuseChannelFragment page = find(main.getSupportFragmentManager(), AmuseChannelFragment.class);
        assertNotNull("the recommended rooms page", page);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        RVBaseAdapter adapter = (RVBaseAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        AmuseChannelItem room = (AmuseChannelItem) adapter.getItemByPosition(0);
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
