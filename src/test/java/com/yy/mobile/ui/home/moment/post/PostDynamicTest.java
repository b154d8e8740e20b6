package com.yy.mobile.ui.home.moment.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RealApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31: posting a moment. Empty text is refused on the screen; text goes to the moments service,
 * which this tree cannot reach (its request messages carry no fields), so the screen reports the
 * failure and keeps the draft open.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicTest {

    @Test
    public void emptyPostIsRefusedAndATextPostReportsTheServiceFailure() throws Exception {
        RealApplication.bind(); // toasts show only while the app's own lifecycle count says foreground
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        post.findViewById(R.id.btnReleaseDynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1600); // the button takes one press per 1.5 s
        ((EditText) post.findViewById(R.id.editView)).setText("hello moments");
        post.findViewById(R.id.btnReleaseDynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("动态发布失败", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }
}
