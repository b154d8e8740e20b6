package com.yy.mobile.ui.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileVoiceModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * When the web page turns parent (teenager) mode on, the main screen locks the app behind
 * the teenager lock screen; the lock can't be left with Back, and closes when the mode is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagerLockTest {

    @Test
    public void parentModeLocksAndUnlocksTheApp() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the start itself opened (login)

        MobileVoiceModule js = new MobileVoiceModule(null);            // the H5 page's "mobileVoice" module
        try {
            js.invoke("onParentModeChange", "{\"status\":1}", null);

            Intent lock = null;   // Router starts it by its route /GVJump/Jump/user/teenager_lock (ARouter's pool, then the main thread)
            for (int i = 0; i < 30 && lock == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                lock = shadowOf(main).getNextStartedActivity();
            }
            assertNotNull("the teenager lock screen is opened", lock);
            assertEquals(TeenagerLockActivity.class.getName(), lock.getComponent().getClassName());

            ActivityController<TeenagerLockActivity> controller = Robolectric.buildActivity(TeenagerLockActivity.class, lock).setup();
            TeenagerLockActivity screen = controller.get();
            screen.onBackPressed();
            assertFalse(screen.isFinishing());

            js.invoke("onParentModeChange", "{\"status\":0}", null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
            controller.pause().stop().destroy();
        } finally {
            js.invoke("onParentModeChange", "{\"status\":0}", null);
            home.pause().stop().destroy();
        }
    }
}
