package com.yy.mobile.ui.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RealApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fill in the own profile after sign-up; without a signed-in account nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class FirstEditInfoTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void submitNeedsNickAndSexAndSendsNothingWhenNotLoggedIn() {
        PersonalFirstEditInfoActivity edit = Robolectric.buildActivity(PersonalFirstEditInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.findViewById(R.id.btn_submit).isEnabled());

        ((EditText) edit.findViewById(R.id.edit_nick_name)).setText("new-nick");
        edit.findViewById(R.id.tv_sex_female).performClick();
        assertTrue(edit.findViewById(R.id.btn_submit).isEnabled());
        edit.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
