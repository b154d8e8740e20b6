/*
 * Builds the statistics record for a single HTTP request outcome. getDefaultData fills the device,
 * user and app fields from core services and wraps the request details in one LogInfoItem. Gson
 * writes the public fields under their @SerializedName keys. InfoListAdapter can write the whole
 * info list as one JSON string instead of a nested array. More items can be appended with
 * addInfoItem or addInfoItemList, and both create the list on first use.
 */
package com.garvato.business.statistic.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.device.DeviceInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.athena.util.AppVersionUtils;

@DontProguardClass
public class LogData {
    /**
     * Starts at 0, and getDefaultData overwrites it with the caller's value.
     */
    @SerializedName("datatype")
    public int datatype = 0;

    @SerializedName("uid")
    public long uid;

    @SerializedName("devId")
    public String devId;

    @SerializedName("model")
    public String model;

    @SerializedName("osVer")
    public String osVer;

    @SerializedName("net")
    public String net;

    @SerializedName("info")
    public InfoList<LogInfoItem> infoItemList;

    @SerializedName("plat")
    public String plat;

    @SerializedName("phoneNum")
    public String phoneNum;

    @SerializedName("ver")
    public String ver;

    @SerializedName("rev1")
    public String rev1;

    @SerializedName("rev2")
    public String rev2;

    @SerializedName("app")
    public String app;

    /**
     * Private, so outside code can only get an instance through getDefaultData.
     */
    private LogData() {
    }

    public static LogData getDefaultData(long sessionId, int statusCode, int datatype, String uri, String serverIp, String responseMsg, String returnCode) {
        LogData data = new LogData();
        data.datatype = datatype;
        data.devId = CoreManager.getCore(StatisticReport.class).getDeviceId();
        data.model = DeviceInfo.getModel();
        data.plat = "android";
        data.phoneNum = "";
        data.net = "";
        data.app = "zy-android";
        data.osVer = DeviceInfo.getReleaseVersion();
        data.uid = CoreManager.getAuthCore().getUserId();
        data.ver = AppVersionUtils.getVersionName(BasicConfig.getInstance().getAppContext());

        // The pattern gives second precision in the device's default time zone. A new formatter is
        // made on each call, so no formatter is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String errorTime = simpleDateFormat.format(new Date());
        LogInfoItem item = new LogInfoItem();
        item.sessionId = sessionId;
        item.statusCode = statusCode;
        item.uri = uri;
        item.targetIp = serverIp;
        item.errorTime = errorTime;
        // Epoch milliseconds, read just after errorTime was formatted, so the two can differ by a
        // few milliseconds while errorTime drops everything below the second.
        item.responseTime = System.currentTimeMillis();
        item.responseMsg = responseMsg;
        item.returnCode = returnCode;
        data.addInfoItem(item);
        return data;
    }

    /**
     * The list is created on first add. Until then it stays null, and Gson leaves a null field out
     * of the output by default.
     */
    public void addInfoItem(LogInfoItem item) {
        if (this.infoItemList == null) {
            this.infoItemList = new InfoList<>();
        }
        this.infoItemList.add(item);
    }

    public void addInfoItemList(List<LogInfoItem> logInfoItemList) {
        if (this.infoItemList == null) {
            this.infoItemList = new InfoList<>();
        }
        // ArrayList.addAll throws NullPointerException on a null argument, so the caller must pass
        // a list, even an empty one.
        this.infoItemList.addAll(logInfoItemList);
    }

    /**
     * A named subclass, so a TypeAdapter can be bound to this exact type without touching ordinary
     * lists.
     */
    public static class InfoList<T> extends ArrayList<T> {}

    /**
     * Writes the whole info list as a single JSON string value.
     */
    public static class InfoListAdapter extends TypeAdapter<InfoList<LogInfoItem>> {

        @Override
        public void write(JsonWriter out, InfoList<LogInfoItem> value) throws IOException {
            // A null list is written as an empty string, not as JSON null.
            if (value != null) {
                // This plain Gson has no adapter for InfoList, so the items come out as an
                // ordinary array. That text is then written as one string value, so a list with
                // one item becomes a quoted string such as "[{\"uri\":...}]".
                Gson gson = new Gson();
                String json = gson.toJson(value);
                out.value(json);
            } else {
                out.value("");
            }
        }

        @Override
        public InfoList<LogInfoItem> read(JsonReader in) throws IOException {
            return null;
        }
    }
}
