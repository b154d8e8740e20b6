package com.yy.sdk.crashreport;

import java.util.ArrayList;
import java.util.List;

/** One report of the crash report SDK: its id, the recent activities, its payload and the files attached. */
public class ReportInfo {
    public String crashId;
    public String history;
    public String nyyData;
    public List<String> fileList = new ArrayList<>();
}
