/*
 * Holds three web page URL strings that Gson fills from snake_case JSON keys through
 * @SerializedName, with a toString for logging.
 */
package com.garvato.business.config.model;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class H5UrlConfig
{
    /**
     * Filled from the JSON key "clean_heart_guard"; a missing key leaves it null.
     */
    @SerializedName("clean_heart_guard")
    public String cleanHeartGuard;

    @SerializedName("rich_bank")
    public String richBank;

    @SerializedName("start_level")
    public String startLevel;

    @Override
    public String toString() {
        return "H5UrlConfig{" +
                "cleanHeartGuard='" + cleanHeartGuard + '\'' +
                ", richBank='" + richBank + '\'' +
                ", startLevel='" + startLevel + '\'' +
                '}';
    }
}
