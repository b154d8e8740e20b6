package com.yy.mobile.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.yy.mobile.ui.im.diversion.DiversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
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

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { // the interceptor chain runs on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(DiversionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("from"));
    }
}
