/*
 * Holds the app's debug-build environment switches as one eager singleton: product or test servers
 * for the service, broadcast, IM and protobuf-request ports, product or test URL sets, a web mode,
 * and a custom location. Each setter stores the enum ordinal in CommonPref and applies it at once
 * through SvcUtils or UrlConfig. Each getter reads that stored ordinal, but only when BasicConfig
 * reports a debuggable build. Otherwise it falls back to the port SvcUtils currently holds, or to
 * a fixed default. applyAllSettings pushes every current choice into SvcUtils and UrlConfig in one
 * pass.
 */
package com.garvato.business;

import android.util.Log;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.common.utils.SvcUtils;

public class Env {

    /**
     * Created when the class loads; with the private constructor this is the only instance.
     */
    private static final Env instance = new Env();

    public static Env getInstance() {
        return instance;
    }

    private Env() {

    }

    /**
     * Settings are persisted by ordinal, so reordering or inserting constants in these enums
     * changes what already stored values mean.
     */
    public enum SvcSetting {
        Product,
        Test
    }
    /**
     * 改变url
     */
    public enum UriSetting {
        Product,
        Test,
    }

    public enum WebSetting {
        Debug,
        Normal
    }

    public enum SvcBroadCastSetting {
        Product,
        Test
    }

    /**
     * Test is declared first here, so a stored 0 means Test, while in SvcSetting, UriSetting and
     * SvcBroadCastSetting a stored 0 means Product.
     */
    public enum PbRequestSetting {
        Test,
        Product
    }

    public enum TurnTableSetting {
        Product,
        Test
    }

    public enum ComboSetting {
        Product,
        Custom
    }

    /**
     * Null and release builds change nothing. The int arrays read the static port fields when
     * built, so both cancels hit the old ports and both subscribes hit the ports set by the
     * configure calls.
     */
    public void setSvcBroadCastSetting(SvcBroadCastSetting setting) {
        if (setting == null) {
            return;
        }
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_SVC_BROADCAST_SETTING, setting.ordinal());
            SvcUtils.cancelSubscribe(new int[]{SvcUtils.broadcastPort});
            SvcUtils.cancelSubscribe(new int[]{SvcUtils.broadcastSubPort});
            SvcUtils.configureBroadcastPort(setting);
            SvcUtils.configureBroadcastSubPort(setting);
            SvcUtils.subscribe(new int[]{SvcUtils.broadcastPort});
            SvcUtils.subscribe(new int[]{SvcUtils.broadcastSubPort});
        }
    }

    /**
     * Stores the choice, then moves the subscription from the old svcSubscribePort to the new one.
     */
    public void setSvcSetting(SvcSetting setting) {
        if (setting == null) {
            return;
        }
        // In a release build the choice is neither stored nor applied.
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_SVC_SETTING, setting.ordinal());
            SvcUtils.cancelSubscribe(new int[]{SvcUtils.svcSubscribePort});
            SvcUtils.configureSvcPort(setting);
            SvcUtils.subscribe(new int[]{SvcUtils.svcSubscribePort});
        }
    }

    /**
     * Precedence in a debug build is the stored ordinal in the range 0 to 1, then the live port;
     * -1 means nothing is stored. For example, stored 0 returns Test; with nothing stored,
     * pbRequestPort 60363 returns Test and any other port returns Product.
     */
    public PbRequestSetting getPbRequestSetting() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            int value = pref.getInt(PREF_PB_SETTING, -1);
            if (value > -1 && value < SvcSetting.values().length) {
                return PbRequestSetting.values()[value];
            }
        }

        if (SvcUtils.pbRequestPort == 60363) {
            return PbRequestSetting.Test;
        } else {
            return PbRequestSetting.Product;
        }
    }

    public SvcBroadCastSetting getSvcBroadCastSetting() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            int value = pref.getInt(PREF_SVC_BROADCAST_SETTING, -1);
            if (value > -1 && value < SvcSetting.values().length) {
                return SvcBroadCastSetting.values()[value];
            }
        }

        // With no valid stored value, the answer mirrors the broadcast port SvcUtils is currently
        // configured with.
        if (SvcUtils.broadcastPort == 60092) {
            return SvcBroadCastSetting.Test;
        } else {
            return SvcBroadCastSetting.Product;
        }
    }

    public SvcSetting getSvcSetting() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            int value = pref.getInt(PREF_SVC_SETTING, -1);
            if (value > -1 && value < SvcSetting.values().length) {
                return SvcSetting.values()[value];
            }
        }

        // Same fallback as above, keyed on svcSubscribePort.
        if (SvcUtils.svcSubscribePort == 60035) {
            return SvcSetting.Test;
        } else {
            return SvcSetting.Product;
        }
    }

    /**
     * Precedence is the MARK_TEST log tag, then the stored ordinal, then Product; a release build
     * always gets Product.
     */
    public UriSetting getUriSetting() {
        if (appDebugable()) {
            // Log.isLoggable reports true once the tag's level is raised to DEBUG, for example
            // through the log.tag.MARK_TEST system property, which forces Test URLs whatever is
            // stored.
            boolean marktest = Log.isLoggable("MARK_TEST", Log.DEBUG);
            if (marktest) {
                MLog.info("getUriSetting", "MARK_TEST");
                return UriSetting.Test;
            }
            CommonPref pref = CommonPref.instance();
            int value = pref.getInt(PREF_URI_SETTING, -1);
            if (value > -1 && value < UriSetting.values().length) {
                return UriSetting.values()[value];
            }
        }

        return UriSetting.Product;
    }

    /**
     * WebSetting declares Debug first, so a stored 0 yields Debug; nothing stored, or a release
     * build, yields Normal.
     */
    public WebSetting getWebSetting() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            int value = pref.getInt(PREF_WEB_SETTING, -1);
            if (value > -1 && value < UriSetting.values().length) {
                return WebSetting.values()[value];
            }
        }
        return WebSetting.Normal;
    }

    /**
     * Evaluated on every call, and every setter and getter here is gated on it.
     */
    private static boolean appDebugable() {
        return BasicConfig.getInstance().isDebuggable();
    }

    // debug builds apply the stored settings, release builds always the product ones
    public void applyAllSettings() {
        if (appDebugable()) {
            UrlConfig.applyUriSetting(getUriSetting());
            SvcUtils.configureSvcPort(getSvcSetting());
            SvcUtils.configureBroadcastPort(getSvcBroadCastSetting());
            SvcUtils.configureBroadcastSubPort(getSvcBroadCastSetting());
            SvcUtils.configureImPort(getSvcSetting());
            SvcUtils.configurePbRequestPort(getPbRequestSetting());
        } else {
            UrlConfig.applyUriSetting(UriSetting.Product);
            SvcUtils.configureSvcPort(SvcSetting.Product);
            SvcUtils.configureBroadcastPort(SvcBroadCastSetting.Product);
            SvcUtils.configureBroadcastSubPort(SvcBroadCastSetting.Product);
            SvcUtils.configureImPort(SvcSetting.Product);
            SvcUtils.configurePbRequestPort(PbRequestSetting.Product);
        }
    }

    /**
     * Can be true only in a debug build, since getUriSetting returns Product otherwise.
     */
    public boolean isUriTest() {
        return getUriSetting() == UriSetting.Test;
    }

    private static final String PRE_CAMERA_RECORD_CUSTOM_LATITUDE = "PRE_CAMERA_RECORD_CUSTOM_LATITUDE";
    /**
     * Defaults returned when no custom coordinate string is stored or the build isn't debuggable.
     */
    private static final double DEFAULT_LATITUDE = 23.135308;
    private static final String PRE_CAMERA_RECORD_CUSTOM_LONGITUDE = "PRE_CAMERA_RECORD_CUSTOM_LONGITUDE";
    private static final double DEFAULT_LONGITUDE = 113.270793;

    /**
     * The custom value is kept as a string. A null or empty one gives the default, and a
     * non-numeric one makes Double.valueOf throw NumberFormatException.
     */
    public double getLatitude() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            String lati = pref.getString(PRE_CAMERA_RECORD_CUSTOM_LATITUDE);
            if (!StringUtils.isEmpty(lati)) {
                return Double.valueOf(lati);
            }
        }

        return DEFAULT_LATITUDE;
    }

    public double getLongitude() {
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            String longi = pref.getString(PRE_CAMERA_RECORD_CUSTOM_LONGITUDE);
            if (!StringUtils.isEmpty(longi)) {
                return Double.valueOf(longi);
            }
        }

        return DEFAULT_LONGITUDE;
    }
    /**
     * Stores under PREF_REVENUE_SVN, which the getters here don't read. It cancels the
     * subscription on the current svcPort, lets configureImPort set ports for the choice, then
     * subscribes to whatever svcPort holds afterwards.
     */
    public void setRevenueSetting(SvcSetting setting) {
        if (setting == null) {
            return;
        }
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_REVENUE_SVN, setting.ordinal());
            SvcUtils.cancelSubscribe(new int[]{SvcUtils.svcPort});
            SvcUtils.configureImPort(setting);
            SvcUtils.subscribe(new int[]{SvcUtils.svcPort});
        }
    }

    public void setPbRequestSetting(PbRequestSetting setting) {
        if (setting == null) {
            return;
        }
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_PB_SETTING, setting.ordinal());
            SvcUtils.cancelSubscribe(new int[]{SvcUtils.pbRequestPort});
            SvcUtils.configurePbRequestPort(setting);
            SvcUtils.subscribe(new int[]{SvcUtils.pbRequestPort});
        }
    }

    /**
     * Rewrites UrlConfig's static fields at once, so later reads of those fields see the new set;
     * no ports change.
     */
    public void setUriSetting(UriSetting setting) {
        if (setting == null) {
            return;
        }
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_URI_SETTING, setting.ordinal());
            UrlConfig.applyUriSetting(setting);
        }
    }

    /**
     * Only stored; the value has effect only where getWebSetting is read.
     */
    public void setWebSetting(WebSetting setting) {
        if (setting == null) {
            return;
        }
        if (appDebugable()) {
            CommonPref pref = CommonPref.instance();
            pref.putInt(PREF_WEB_SETTING, setting.ordinal());
        }
    }

    /**
     * CommonPref keys holding each setting's ordinal; renaming a key leaves values already stored
     * under the old name unread.
     */
    public static final String PREF_REVENUE_SVN = "PREF_REVENUE_SVN";
    public static final String PREF_SVC_SETTING = "PREF_SVC_SETTING";
    public static final String PREF_PB_SETTING = "PREF_PB_SETTING";
    public static final String PREF_SVC_BROADCAST_SETTING = "PREF_SVC_BROADCAST_SETTING";

    private static final String PREF_URI_SETTING = "PREF_URI_SETTING";
    private static final String PREF_WEB_SETTING = "PREF_WEB_SETTING";
}
