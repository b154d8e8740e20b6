/*
 * A Serializable holder for one configuration entry: a key, a value, a remark and an id, each a
 * String. The fields have getters but no setters or constructor parameters. toString prints all
 * four values inside quotes.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class ConfigInfo implements Serializable {

    private String configKey;
    private String configValue;
    private String remark;
    private String sysConfigId;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getSysConfigId() {
        return sysConfigId;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null, for example configKey='null'.
        return "ConfigInfo{" +
                "configKey='" + configKey + '\'' +
                ", configValue='" + configValue + '\'' +
                ", remark='" + remark + '\'' +
                ", sysConfigId='" + sysConfigId + '\'' +
                '}';
    }
}
