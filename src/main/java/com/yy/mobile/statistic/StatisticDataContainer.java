/*
 * Keeps collected statistic models grouped by action name and turns them into one JSON report.
 * getAsJson tags each unsent model with the caller's context and sets isReporting; onReportSuc
 * then removes models with that context, while onReportFail clears their flag so the next
 * getAsJson picks them up again. Contexts are matched by reference, so the caller must pass back
 * the very object it gave to getAsJson.
 */
package com.yy.mobile.statistic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticDataContainer {

    private final GsonBuilder mGsonBuilder;
    private static StatisticDataContainer mInstance;
    private Map<String, List<StatisticDataModelBase>> dataMap;

    private StatisticDataContainer() {
        mGsonBuilder = new GsonBuilder();
        // Only fields marked with Gson's @Expose are written, and null fields appear as JSON null
        // instead of being dropped.
        mGsonBuilder.serializeNulls().excludeFieldsWithoutExposeAnnotation();
        dataMap = new ConcurrentHashMap<>();
    }

    /**
     * Lazily creates the single shared container; synchronized so two threads cannot each build
     * one.
     */
    protected static synchronized StatisticDataContainer instance() {
        if (mInstance == null) {
            mInstance = new StatisticDataContainer();
        }
        return mInstance;
    }

    protected void addData(StatisticDataModelBase data) {
        if (data == null) {
            return;
        }
        String actionName = data.getActionName();
        // ConcurrentHashMap does not accept null keys, so models without an action name are
        // dropped rather than stored.
        if (actionName == null) {
            return;
        }
        if (!dataMap.containsKey(actionName)) {
            List<StatisticDataModelBase> dataList = new ArrayList<>();
            dataMap.put(actionName, dataList);
        }
        if (dataMap.get(actionName) == null) {
            List<StatisticDataModelBase> dataList = new ArrayList<>();
            dataMap.put(actionName, dataList);
        }
        dataMap.get(actionName).add(data);
    }

    protected void clear() {
        dataMap.clear();
    }

    protected String getAsJson(Object context, AbstractReportProperty reportProperty) {
        // A null context returns null before any model is marked, so nothing moves into the
        // reporting state.
        if (context == null) {
            return null;
        }
        if (FP.empty(dataMap)) {
            return null;
        }

        try {
            Gson gson = mGsonBuilder.create();
            List<StatisticDataModelBase> dataList;
            List<StatisticDataModelBase> reportingList;
            JsonObject root = new JsonObject();
            Iterator<Map.Entry<String, List<StatisticDataModelBase>>> iterator = dataMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<StatisticDataModelBase>> entry = iterator.next();

                reportingList = new ArrayList<>();
                dataList = entry.getValue();
                Iterator<StatisticDataModelBase> iterator2 = dataList.iterator();
                while (iterator2.hasNext()) {
                    StatisticDataModelBase data = iterator2.next();

                    // Models already marked by an earlier call are skipped, so a batch whose
                    // upload is still pending is not sent again.
                    if (!data.isReporting) {
                        data.reportContext = context;
                        data.isReporting = true;
                        reportingList.add(data);
                    }
                }

                // Action names with no newly marked model, including lists emptied by onReportSuc,
                // get no key in the output.
                if (reportingList.size() > 0) {
                    root.add(entry.getKey(), gson.toJsonTree(reportingList));
                }

            }
            String jsonData = gson.toJson(root);

            // With no new data this returns before the device fields are added, so the caller gets
            // null rather than a report holding only metadata.
            if (jsonData.equals("{}")) {
                return null;
            }
            // add root node info.
            BasicConfig config = BasicConfig.getInstance();
            // Device and app fields sit beside the action-name arrays in the same root object,
            // e.g. {click:[...], platform:android, ...}.
            root.addProperty("app_ver", VersionUtil.getLocalVer(config.getAppContext()).toString());
            root.addProperty("platform", "android");
            root.addProperty("os_ver", "Android" + Build.VERSION.RELEASE);
            root.addProperty("hardware", Build.MANUFACTURER + "_" + Build.MODEL);
            root.addProperty("network", NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext()));
            // Without a report property the report is still built, just without a uid field.
            if (null != reportProperty) {
                root.addProperty("uid", reportProperty.getUid());
            } else {
                MLog.error(this, "statistic get json data error! can not get uid!");
            }
            jsonData = gson.toJson(root);
            return jsonData;
        } catch (Exception e) {
            MLog.error(this, e);
            return null;
        }

    }

    /**
     * Clears the flag on models sent under this context so the next getAsJson includes them again
     * and overwrites their reportContext.
     */
    protected void onReportFail(Object context) {
        Iterator<Map.Entry<String, List<StatisticDataModelBase>>> iterator = dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<StatisticDataModelBase>> entry = iterator.next();
            List<StatisticDataModelBase> dataList = entry.getValue();
            Iterator<StatisticDataModelBase> iterator2 = dataList.iterator();
            while (iterator2.hasNext()) {
                StatisticDataModelBase data = iterator2.next();
                if (data.reportContext == context) {
                    data.isReporting = false;
                }
            }
        }
    }

    /**
     * Removes models sent under this context through the iterator; the emptied action lists stay
     * in the map.
     */
    protected void onReportSuc(Object context) {
        Iterator<Map.Entry<String, List<StatisticDataModelBase>>> iterator = dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<StatisticDataModelBase>> entry = iterator.next();
            List<StatisticDataModelBase> dataList = entry.getValue();
            Iterator<StatisticDataModelBase> iterator2 = dataList.iterator();
            while (iterator2.hasNext()) {
                StatisticDataModelBase data = iterator2.next();
                if (data.reportContext == context) {
                    iterator2.remove();
                }
            }
        }
    }

}
