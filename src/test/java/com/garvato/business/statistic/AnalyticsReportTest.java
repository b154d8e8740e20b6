package com.garvato.business.statistic;

import android.content.Intent;

import com.almefen.zhuiyin.R;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.inner.util.LogHelper;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start sets up the analytics SDK in the main process, and a screen's report (the
 * add-friend page's search button) reaches it as an event with its values.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReportTest {

    @Test
    public void screenReportReachesTheAnalyticsSdk() {
        SvcWire.waitFor("the analytics SDK started", () -> HiidoSDK.instance().getContext() != null);
        LogHelper.logger.setLogOn(true);   // the SDK's log is where its events leave the app here
        Intent intent = new Intent().putExtra("ADD_TYPE", 0).putExtra("YY", "");   // as NavigationUtils.toAddFriendGroup
        AddFriendGroupActivity page = Robolectric.buildActivity(AddFriendGroupActivity.class, intent).setup().get();

        page.findViewById(R.id.search_cancel_tip).performClick();

        SvcWire.waitFor("the search tab report", () -> ShadowLog.getLogsForTag("HiidoSDK").stream()
                .anyMatch(l -> l.msg.contains("reportSearchTabClick") && l.msg.contains("{key1=1}")));
    }
}
