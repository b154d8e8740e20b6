package com.yy.mobile.ui.call;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garvato.business.ent.pb.PbWire;
import com.yy.mobilevoice.common.proto.link.YypLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 32: the call entrance opened on its match page starts a random match with the link service. */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {

    @Test
    public void matchPageAsksTheLinkServiceForARandomMatch() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CallEntranceActivity.class)
                .putExtra("showMatchCall", true);
        CallEntranceActivity entrance = Robolectric.buildActivity(CallEntranceActivity.class, open).setup().get();

        PbWire.takeSent(YypLink.PbLinkRandomMatchReq.class);
        assertTrue(entrance.getSupportFragmentManager().findFragmentById(com.almefen.zhuiyin.R.id.fragment_container)
                instanceof CallMatchFragment);
    }
}
