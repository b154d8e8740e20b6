/*
 * Plain data holder for one broadcast: a uri, a receiver uid, two boolean flags and a string map,
 * with a toString that prints all five fields and prints a null map as "null".
 */
package com.garvato.business.gamevoice.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.Map;

@DontProguardClass
public class GeneralBCInfo {
    public String uri;
    public String toUid;
    public boolean needSBC;
    public boolean needTBC;
    public Map<String, String> extend;

    @Override
    public String toString() {
        return "GeneralBCInfo{" +
                "uri='" + uri + '\'' +
                ", toUid='" + toUid + '\'' +
                ", needSBC=" + needSBC +
                ", needTBC=" + needTBC +
                ", extend=" + extend +
                '}';
    }
}
