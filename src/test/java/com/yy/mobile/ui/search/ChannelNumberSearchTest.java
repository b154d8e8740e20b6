package com.yy.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.garvato.business.search.SearchContract;
import com.garvato.business.search.SearchHistoryPref;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.http2.HttpRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Request;

/**
 * A channel number typed into the search screen is sent to the server as "M<number>" (the
 * channel-id key, type 0) to find its channel, and the key goes into the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelNumberSearchTest {

    @Test
    public void channelNumberIsLookedUpAndRemembered() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/getTopSidByKeyNew.action")
                ? "{\"result\":0,\"data\":\"7007\"}" : "{\"result\":0,\"data\":[]}");
        ActivityController<NewSearchActivity> screen = Robolectric.buildActivity(NewSearchActivity.class).setup();
        NewSearchActivity search = screen.get();

        EditText input = search.findViewById(R.id.search_input);
        input.setText("12345");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Request request = http.await("/getTopSidByKeyNew.action");
        assertEquals("GET", request.method());
        assertEquals("M12345", request.url().queryParameter("key"));
        assertEquals("0", request.url().queryParameter("type"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SearchHistoryPref.instance().loadWords().contains("M12345"));
        screen.pause().stop().destroy();
    }

    @Test
    public void deletedLastKeyIsGoneFromStorage() {
        // the history screen's delete on the only key left
        SearchContract history = CoreManager.getCore(SearchContract.class);
        history.clearHistory();
        history.saveHistory("M12345");
        history.removeHistory("M12345");
        assertTrue(SearchHistoryPref.instance().loadWords().isEmpty());
    }
}
