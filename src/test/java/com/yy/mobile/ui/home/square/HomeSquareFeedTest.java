package com.yy.mobile.ui.home.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.home.square.item.SquareListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.Request;

/** The main screen opens on tab 0, whose square page asks the server for its channels and lists them. */
@RunWith(RobolectricTestRunner.class)
public class HomeSquareFeedTest {

    @Test
    public void squarePageRequestsAndListsChannels() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/recommend/channels/broadcasts")
                ? "{\"code\":0,\"data\":{\"empty\":false,\"filteredPiazzaBcList\":"
                  + "[{\"id\":7,\"topSid\":\"5001\",\"subSid\":\"5001\",\"nick\":\"organizer\",\"bcContext\":\"team up\"}]}}"
                : "{\"result\":0,\"data\":[]}");

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();

        Request request = http.await("/recommend/channels/broadcasts");
        assertEquals("1", request.url().queryParameter("pageNum"));
        assertEquals("8", request.url().queryParameter("pageSize"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        SquareListFragment square = find(main.getSupportFragmentManager(), SquareListFragment.class);
        assertNotNull("the square list of tab 0", square);
        RecyclerView recycler = square.getView().findViewById(R.id.recycler);
        List<?> rows = ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData();
        assertEquals(1, rows.size());
        SquareListItem row = (SquareListItem) rows.get(0);
        assertEquals(1, row.getType());
        assertEquals("5001", row.getContent().topSid);
        screen.pause().stop().destroy();
    }

    @Test
    public void refreshOnEmptyPlaceholderAsksAgain() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/recommend/channels/broadcasts")
                ? "{\"code\":0,\"data\":{\"empty\":true}}" : "{\"result\":0,\"data\":[]}");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        http.await("/recommend/channels/broadcasts");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recycler = find(screen.get().getSupportFragmentManager(), SquareListFragment.class)
                .getView().findViewById(R.id.recycler);
        assertEquals(0, ((SquareListItem) ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().get(0)).getType());
        http.requests.clear();
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refresh).performClick();
        assertEquals("1", http.await("/recommend/channels/broadcasts").url().queryParameter("pageNum"));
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
