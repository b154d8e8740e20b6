/*
 * Holds one report target and lets the user pick a reason from a popup menu of five fixed labels.
 * Picking a label sends an offence report through IReportCore, with that label as the reason. Both
 * public methods read topSid and subSid from the current channel when they are called, instead of
 * using the sid and ssid fields, which serve only for logging.
 */
package com.yy.mobile.helper;

import android.app.Activity;

import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.report.IReportCore;
import com.garvato.business.report.ReportItem;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Report
 */
public class ReportHelper {
    public static final String TAG = "ReportHelper";
    private YypReport.PbOffenceReportScene scene;
    private long sid = 0;//房间号
    private long ssid = 0;//展示的房间号
    private long uid = 0;
    private List<ReportItem> items;

    /**
     *
     * @param sid 房间号
     * @param ssid 展示的房间号
     * @param uid 上报的用户ID
     * @param items 上报的举报类目
     */
    public ReportHelper(YypReport.PbOffenceReportScene scene, long sid, long ssid, long uid, List<ReportItem> items) {
        this.scene = scene;
        this.sid = sid;
        this.ssid = ssid;
        this.uid = uid;
        this.items = items;
    }

    private static void reportOffence(YypReport.PbOffenceReportScene scene, long uid, long sid, long ssid, String reason, List<ReportItem> items) {
        // Forwards the values unchanged to the report core; the final argument is always false
        // here.
        CoreManager.getCore(IReportCore.class).offenceReport(scene, uid, sid, ssid, reason, items, false);
    }

    private static void showReportMenu(YypReport.PbOffenceReportScene scene, long uid,long sid,long ssid, List<ReportItem> items) {
        // The menu is shown only when the visible activity is a BaseActivity. For any other
        // activity, or for null, nothing happens and no report is sent.
        Activity activity = GarvaToApp.getCurrentVisibleActivity();
        if (activity instanceof BaseActivity) {
            String[] names = new String[]{"政治敏感", "色情低俗", "广告骚扰", "人身攻击", "其他"};
            List<ButtonItem> buttonItems = new ArrayList<>();
            for (String name : names) {
                // Each button's lambda captures its own label, so tapping the third button reports
                // with "广告骚扰" as the reason.
                buttonItems.add(new ButtonItem(name, () -> reportOffence(scene, uid, sid, ssid, name, items)));
            }
            ((BaseActivity) activity).getDialogManager().showCommonPopupDialog(buttonItems, "取消");
        }
    }

    /**
     * Formats the uid as the query value of a fixed download address.
     */
    public static String voiceUrl(long uid) {
        return String.format("http://audiosnapshot.example/report_download?uid=%s", uid);
    }


    public void offenceReportChannel() {
        // items must be non-null for toString; ReportBuilder always supplies a list.
        MLog.info(TAG, "report channel, Scene: %s, sid : %s, ssid: %s, items: %s", scene, sid, ssid, items.toString());
        showReportMenu(scene, uid,CoreManager.getChannelCore().getCurrentChannelInfo().topSid, CoreManager.getChannelCore().getCurrentChannelInfo().subSid, items);
    }

    public void offenceReportUser() {
        // Same menu as offenceReportChannel; only the log line differs, and it shows the uid
        // instead of room ids.
        MLog.info(TAG, "report user, Scene: %s, uid : %s, items: %s", scene, uid, items.toString());
        showReportMenu(scene, uid,CoreManager.getChannelCore().getCurrentChannelInfo().topSid, CoreManager.getChannelCore().getCurrentChannelInfo().subSid, items);
    }
}
