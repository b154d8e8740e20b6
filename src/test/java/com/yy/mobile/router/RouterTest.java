package com.yy.mobile.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.channel.MyChannelsSummaryActivity;
import com.yy.mobile.ui.gamevoice.channel.CreateMobileChannelActivity;
import com.yy.mobile.ui.im.diversion.DiversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A route path the app navigates by (the message list's "diversion" entry) starts the Activity its @Route names. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void routePathStartsItsActivityWithItsParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance(); // waits for the Router init the start posted (BaseActivity.onCreate calls it too)
        Router.go(String.format("/GVJump/Jump/im/diversion?from=%s", "1")); // MyMessageFragment.onClickDiversion

        Intent next = nextStarted(app);
        assertNotNull(next);
        assertEquals(DiversionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("from"));
    }

    /** My channels (the "me" page's "my channel"): its add button opens the create-channel screen. */
    @Test
    public void myChannelsAddButtonOpensCreateChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance();
        Router.go("/GVJump/Jump/user/my_channels"); // MeTopHeaderViewModel.myChannelClick
        MyChannelsSummaryActivity channels = Robolectric.buildActivity(MyChannelsSummaryActivity.class,
                nextStarted(app)).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the page opened by itself: only the tap's page counts
        }
        channels.findViewById(R.id.btn_add).performClick();
        Intent next = nextStarted(app);
        assertEquals(CreateMobileChannelActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(CreateMobileChannelActivity.class, next).setup();
    }

    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { // the interceptor chain runs on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
    }
}
