/*
 * Fetches a fixed set of server configuration keys in one request, persists the whole response as
 * JSON in CommonPref and serves lookups from a static in-memory copy. reloadConfigs joins
 * configKeys into the request and passes the reply to saveSystemConfigs on an io thread.
 * saveSystemConfigs replaces the cache and pushes a few entries into preferences and other
 * components. Every getter goes through getConfigInfo, which reloads the cache from the stored
 * JSON when it is empty, so values survive restarts until the next reload. requestHostReplaceMap
 * and the two Maybe queries run separately, and the queries delegate their parsing to subscriber
 * classes in this package.
 */
package com.garvato.business.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.interceptor.UrlConvertInterceptor;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.config.model.ChannelGameConfig;
import com.garvato.business.config.model.ChannelRecommendConfig;
import com.garvato.business.config.model.H5UrlConfig;
import com.garvato.business.gamevoice.api.ConfigInfo;
import com.garvato.business.gamevoice.api.ConfigResult;
import com.garvato.business.prop.svga.BigPropProxy;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.QueryMultiSysConfigReq;
import com.garvato.business.strategy.service.resp.QueryMultiSysConfigResp;
import com.garvato.business.user.valueuser.ValuedUserConfig;
import com.garvato.common.core.CoreClientBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 系统配置信息
 */
public class SystemConfigCore extends CoreClientBase implements ConfigService {

    /**
     * Shared log tag, also used by the callback and subscriber classes in this package.
     */
    static final String TAG = "SystemConfigCore";
    /**
     * 快速回复按钮点击间隔;
     */
    static final String KEY_QUICK_REPLY_TIME = "quick_reply_time";

    static final String KEY_THIRD_PART_UNBIND_SWITCH = "third_part_unbind_switch";

    static final String KEY_SHOW_CHANNEL_KING_SEAT = "show_channel_king_seat";
    /**
     * 频道广播消息展示配置
     */
    static final String KEY_MSG_BANNER = "msgBanner";
    /**
     * 保存服务器所有配置项
     */
    static final String KEY_SYSTEM_CONFIG = "k_system_config";

    /**
     * Used both as the server key and as the preference key that saveSystemConfigs copies the raw
     * value to.
     */
    static final String KEY_GLIDE_CONFIG = "android_glide_config";

    /**
     * Read by DefaultSubTabIndexSubscriber rather than by a getter in this class.
     */
    static final String KEY_CONFIG_DEFAULT_HOME_PAGE_SUB_TAB_INDEX = "android_default_home_page_sub_tab_index_new";
    /**
     * at消息弹窗消失时间
     */
    static final String KEY_AT_MSG_DISMISS_TIME = "at_msg_dismiss_time";
    /**
     * 推荐房间增强配置
     */
    static final String KEY_CHANNEL_RECOMMEND_CONFIG = "channel_recommend_config";
    /**
     * 频道游戏配置
     */
    static final String KEY_CHANNEL_GAME_CONFIG = "channel_game_config";

    static final String KEY_VIEW_JOIN_IN = "view_join_in";
    /**
     * 主页tab栏的图标配置；
     */
    static final String KEY_TAB_ICON = "tab_icon_config_new";

    /**
     * Server key whose JSON getDynamicCalibrationSwitch unpacks into the two preference keys
     * below.
     */
    private static final String KEY_DYNAMIC_CALIBRATION_SWITCH = "dynamicCalibrationSwitch";
    /**
     * These two are preference keys only: they are not in configKeys and are written solely by
     * saveDynamicCalibrationSwitch.
     */
    private static final String KEY_DYNAMIC_VER_SWITCH = "KEY_DYNAMIC_VER_SWITCH";
    private static final String KEY_DYNAMIC_SWITCH_CONFIG = "KEY_DYNAMIC_SWITCH_CONFIG";
    /**
     * 创建频道是否需要实名认证
     */
    final static String KEY_CREATE_CHANNEL_NEED_REALNAME = "create_channel_need_realname";
    /**
     * 默认频道图
     */
    private final static String KEY_DEFAULT_EMPTY_BACKGROUND = "default_empty_background";
    /**
     * 默认头像
     */
    private final static String KEY_DEFAULT_EMPTY_AVATAR_BACKGROUND = "default_empty_avatar_background";

    private final static String KEY_RECOMMEND_THRESHOLD = "recommend_threshold";

    /**
     * 用户标签配置
     */
    private final static String KEY_VALUED_USER_CONFIG = "valued_user_config";

    /**
     * 帮助地址配置
     */
    private final static String KEY_POTENTIAL_USER_HELP = "potential_user_help";

    /**
     * Its value is copied to the preference key JavaDnsHook in saveSystemConfigs.
     */
    private final static String KEY_HOOK_SYS_DNS = "java_dns_hook";
    /**
     * Public because it is also the preference key under which CatonConfigCallback stores or
     * removes the device-filtered config.
     */
    public final static String KEY_CATON_CONFIG = "key_caton_config";

    /**
     * Static and volatile, so all instances share one cache and the unlocked first check in
     * getConfigInfo sees writes made under the class lock.
     */
    private static volatile QueryMultiSysConfigResp sysConfigResp;

    /**
     * Only keys added here are requested by reloadConfigs, and their order sets the order of the
     * comma-joined sysKeys string.
     */
    private final List<String> configKeys = new ArrayList<>();

    /**
     * Guards requestHostReplaceMap so the host map is fetched at most once at a time; it is reset only on
     * failure.
     */
    private final AtomicBoolean hostReplaceRequested = new AtomicBoolean();

    /**
     * Fills configKeys during construction, so reloadConfigs can be called straight after the
     * object is created.
     */
    public SystemConfigCore() {
        initConfigKeys();
    }

    /**
     * TabIconConfigSubscriber does the parsing, and RxUtils.applyMaybeSchedulers picks the
     * threads.
     */
    @Override
    public io.reactivex.Maybe<List<TabIconConfig>> queryTabIcons() {
        return io.reactivex.Maybe.create(
                new TabIconConfigSubscriber(this))
                .compose(RxUtils.applyMaybeSchedulers());
    }

    private void initConfigKeys() {
        configKeys.add("privateCall_random_match_times");
        configKeys.add("privateCall_recommend_times");
        configKeys.add(KEY_MSG_BANNER);
        configKeys.add(KEY_QUICK_REPLY_TIME);
        configKeys.add(KEY_AT_MSG_DISMISS_TIME);
        configKeys.add("tabConfig");
        configKeys.add("giftRain");
        configKeys.add("h5_url_mapping");
        configKeys.add("android_strings");
        configKeys.add("android_titles");
        configKeys.add(KEY_THIRD_PART_UNBIND_SWITCH);
        configKeys.add("android_defaultTabIndex_new");
        configKeys.add(KEY_SHOW_CHANNEL_KING_SEAT);
        configKeys.add(KEY_DEFAULT_EMPTY_BACKGROUND);
        configKeys.add(KEY_DEFAULT_EMPTY_AVATAR_BACKGROUND);
        configKeys.add(KEY_CHANNEL_RECOMMEND_CONFIG);
        configKeys.add(KEY_CREATE_CHANNEL_NEED_REALNAME);
        configKeys.add(KEY_TAB_ICON);
        configKeys.add(KEY_CHANNEL_GAME_CONFIG);
        configKeys.add(KEY_CONFIG_DEFAULT_HOME_PAGE_SUB_TAB_INDEX);
        configKeys.add(KEY_RECOMMEND_THRESHOLD);
        configKeys.add(KEY_VALUED_USER_CONFIG);
        configKeys.add(KEY_POTENTIAL_USER_HELP);
        configKeys.add(KEY_DYNAMIC_CALIBRATION_SWITCH);
        configKeys.add(KEY_GLIDE_CONFIG);
        configKeys.add(KEY_CATON_CONFIG);
        configKeys.add(KEY_VIEW_JOIN_IN);
        configKeys.add(KEY_HOOK_SYS_DNS);
    }

    @Override
    @SuppressLint("CheckResult")
    public void reloadConfigs() {
        // Joins keys with commas and no trailing separator. For example, keys a, b and c give
        // "a,b,c", because the comma is skipped when i equals length - 1.
        StringBuilder sb = new StringBuilder();
        int length = configKeys.size();
        for (int i = 0; i < length; i++) {
            sb.append(configKeys.get(i));
            if (i < length - 1) {
                sb.append(",");
            }
        }
        QueryMultiSysConfigReq sysConfigReq = new QueryMultiSysConfigReq();
        QueryMultiSysConfigReq.QueryMultiSysConfigData data = new QueryMultiSysConfigReq.QueryMultiSysConfigData();
        data.sysKeys = sb.toString();
        sysConfigReq.setData(data);

        // The reply is saved on an io thread. A failed request is only logged, so the cached and
        // stored configs stay as they were. The returned Disposable is dropped, which is why the
        // CheckResult lint is suppressed.
        YypRequestCenter.getInstance().<QueryMultiSysConfigReq, QueryMultiSysConfigResp>sendPbRequest(sysConfigReq)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((io.reactivex.functions.Consumer<QueryMultiSysConfigResp>) this::saveSystemConfigs,
                        (io.reactivex.functions.Consumer<Throwable>) throwable -> MLog.error(TAG, "QueryMultiSysConfigReq err:",
                        throwable, new Object[0]));
    }

    @Override
    public int getThirdPartUnbindSwitch() {
        // A null ConfigInfo throws inside the try, so a missing entry and a non-numeric value both
        // yield 0.
        ConfigInfo configInfo = getConfigInfo(KEY_THIRD_PART_UNBIND_SWITCH);
        MLog.info(TAG, "config->" + configInfo);
        try {
            String value = configInfo.getConfigValue();
            return Integer.parseInt(value);
        } catch (Exception o_O) {
            MLog.error(TAG, "third part unbind switch error", o_O, new Object[0]);
            return 0;
        }
    }

    @Override
    public int getRecommendThreshold() {
        // Falls back to 3 when the entry is missing or its value does not parse as an int.
        ConfigInfo configInfo = getConfigInfo(KEY_RECOMMEND_THRESHOLD);
        MLog.info(TAG, "config->" + configInfo);
        if (configInfo == null) {
            return 3;
        }
        try {
            String value = configInfo.getConfigValue();
            return Integer.parseInt(value);
        } catch (Exception o_O) {
            MLog.error(TAG, "get at msg dismiss time error ", o_O, new Object[0]);
        }
        return 3;
    }

    @Override
    public String getPotentialUserHelp() {
        // Returns the raw string, which may be null or empty, with no parsing and no default.
        ConfigInfo configInfo = getConfigInfo(KEY_POTENTIAL_USER_HELP);
        MLog.info(TAG, "config->" + configInfo);
        if (configInfo != null) {
            return configInfo.getConfigValue();
        }
        return null;
    }

    @Override
    public int getShowChannelKingSeat() {
        // Same pattern as getThirdPartUnbindSwitch: a missing entry or a non-numeric value gives
        // 0.
        ConfigInfo configInfo = getConfigInfo(KEY_SHOW_CHANNEL_KING_SEAT);
        MLog.info(TAG, "config->" + configInfo);
        try {
            String value = configInfo.getConfigValue();
            return Integer.parseInt(value);
        } catch (Exception o_O) {
            MLog.error(TAG, "channel king switch error", o_O, new Object[0]);
            return 0;
        }
    }

    /**
     * 快速回复按钮点击时间间隔(有值代表间隔时间)
     *
     * @return int
     */
    @Override
    public int getQuickReplyInterval() {
        // The default of 10 covers both a missing entry and an unparsable value. For example, "5"
        // yields 5 and "abc" yields 10.
        ConfigInfo configInfo = getConfigInfo(KEY_QUICK_REPLY_TIME);
        MLog.info(TAG, "config->" + configInfo);
        if (configInfo != null) {
            try {
                String value = configInfo.getConfigValue();
                return Integer.parseInt(value);
            } catch (Exception o_O) {
                MLog.error(TAG, "get quick reply interval time error", o_O, new Object[0]);
                return 10;
            }
        } else {
            return 10;
        }
    }

    @Override
    public String getViewJoinIn() {
        ConfigInfo configInfo = getConfigInfo(KEY_VIEW_JOIN_IN);
        if (configInfo != null) {
            return configInfo.getConfigValue();
        }
        return null;
    }

    /**
     * at消息弹窗消失时间(有值代表间隔时间)
     *
     * @return int
     */
    @Override
    public int getAtMsgDismissTime() {
        // An empty value skips parsing and, like a missing or unparsable one, falls through to
        // 300.
        ConfigInfo configInfo = getConfigInfo(KEY_AT_MSG_DISMISS_TIME);
        MLog.info(TAG, "config->" + configInfo);
        if (configInfo != null) {
            try {
                String value = configInfo.getConfigValue();
                if (!TextUtils.isEmpty(value)) {
                    return Integer.parseInt(value);
                }
            } catch (Exception o_O) {
                MLog.error(TAG, "get at msg dismiss time error ", o_O, new Object[0]);
            }
        }
        return 300;
    }

    @Override
    public String getDynamicCalibrationSwitch() {
        // Each call also persists the switch state: the parsed values on success, or false with an
        // empty config when the value is missing, empty or malformed.
        ConfigInfo configInfo = getConfigInfo(KEY_DYNAMIC_CALIBRATION_SWITCH);
        MLog.info(TAG, "getDynamicCalibrationSwitch#config->" + configInfo);

        if (configInfo != null) {
            String value = configInfo.getConfigValue();
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    // Both keys are required. getBoolean and getString throw if either is absent,
                    // which sends control to the catch and stores the switch as off.
                    boolean curSwitch = object.getBoolean("dynamicVerificationSwitch");
                    String switchConfig = object.getString("switchConfig");
                    saveDynamicCalibrationSwitch(curSwitch, switchConfig);
                } catch (Exception e) {
                    MLog.info(TAG, "getDynamicCalibrationSwitch#ex->" + e.getMessage());
                    e.printStackTrace();
                    saveDynamicCalibrationSwitch(false, "");
                }
            } else {
                saveDynamicCalibrationSwitch(false, "");
            }
            // The raw value is returned even when parsing failed, so callers get a non-null string
            // whenever the entry exists.
            return value;
        } else {
            saveDynamicCalibrationSwitch(false, "");
        }
        return null;
    }

    @Override
    public void requestHostReplaceMap() {
        // getAndSet lets only the first caller proceed. Later calls return immediately until the
        // error handler clears the flag.
        if (hostReplaceRequested.getAndSet(true)) {
            return;
        }
        StrategyRequestCenter.getInstance().getConfigResult("host_replace_map")
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter((io.reactivex.functions.Predicate<ConfigResult>) configResult -> configResult.isSuccess() && configResult.getData() != null)
                .map(configResult -> configResult.getData().getConfigValue())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<String>) s -> {
                    // Expects a JSON object with base and web members. Each is parsed into a map
                    // and copied into a ConcurrentHashMap before being installed on
                    // UrlConvertInterceptor.
                    JSONObject jsonObject = new JSONObject(s);
                    UrlConvertInterceptor.INSTANCE.setHttpMap(new ConcurrentHashMap<>(JsonParser.parseJsonObject(jsonObject.get("base").toString(), Map.class)));
                    UrlConvertInterceptor.INSTANCE.setWebHttpMap(new ConcurrentHashMap<>(JsonParser.parseJsonObject(jsonObject.get("web").toString(), Map.class)));
                    MLog.info(TAG, " by online config " + s);
                }, (io.reactivex.functions.Consumer<Throwable>) e -> {
                    // Clearing the flag lets a later call request the host map again.
                    hostReplaceRequested.set(false);
                    MLog.error(TAG, "getSysConfigByKey host_replace_map err: ", e, new Object[0]);
                });

    }

    @Override
    public io.reactivex.Maybe<Integer> queryDefaultSubTabIndex(String channel) {
        // DefaultSubTabIndexSubscriber does the lookup and emits -1 rather than failing when no
        // index is configured.
        return io.reactivex.Maybe.create(
                new DefaultSubTabIndexSubscriber(this, channel))
                .compose(RxUtils.applyMaybeSchedulers());
    }

    @Override
    public List<ChannelGameConfig> getChannelGameConfigs() {
        ConfigInfo configInfo = getConfigInfo(KEY_CHANNEL_GAME_CONFIG);
        MLog.info(TAG, "config->" + configInfo);
        // Returns null when the entry is missing, empty or unparsable, so callers must handle null
        // rather than an empty list.
        if (null != configInfo && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            String jsonData = configInfo.getConfigValue();
            try {
                return JsonParser.parseJsonList(jsonData, ChannelGameConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Always writes both keys, so a failed parse also overwrites a previously stored config with
     * an empty string.
     */
    private void saveDynamicCalibrationSwitch(boolean open, String config) {
        CommonPref.instance().putBoolean(KEY_DYNAMIC_VER_SWITCH, open);
        CommonPref.instance().putString(KEY_DYNAMIC_SWITCH_CONFIG, config);
    }

    @Override
    public ConfigInfo getConfigInfo(String key) {

        // Double-checked lazy load. The outer check avoids locking once the cache holds data, and
        // the inner one stops two threads from both parsing the stored JSON.
        if (sysConfigResp == null || sysConfigResp.getData() == null) {
            synchronized (SystemConfigCore.class) {
                if (sysConfigResp == null || sysConfigResp.getData() == null) {
                    MLog.info(TAG, "parseJson system config");
                    // Before the first save the stored string is the empty default. If that parses
                    // to null, null is returned and the next call tries the load again.
                    String jsonValue = CommonPref.instance().getString(KEY_SYSTEM_CONFIG, "");
                    sysConfigResp = JsonParser.parseJsonObject(jsonValue, QueryMultiSysConfigResp.class);
                }
            }
        }

        if (sysConfigResp != null && sysConfigResp.getData() != null) {
            return sysConfigResp.getData().get(key);
        }
        return null;
    }

    /**
     * 存储从服务端获取的系统配置
     */
    private void saveSystemConfigs(QueryMultiSysConfigResp resp) {
        MLog.info(TAG, "setSystemConfigs:" + "threadName:" + Thread.currentThread().getName());
        // The response is persisted before the null check, so a reply without data is still
        // written to preferences, while the in-memory cache keeps its previous value.
        CommonPref.instance().put(KEY_SYSTEM_CONFIG, JsonParser.toJson(resp));
        if (resp != null && resp.getData() != null) {
            // Shares the class lock with getConfigInfo's lazy load, whose inner check then sees
            // this response and skips reparsing.
            synchronized (SystemConfigCore.class) {
                sysConfigResp = resp;
            }
        }
        // Each of the three blocks has its own catch, so a failure in one, including a null
        // response, does not stop the others.
        try {
            ConfigInfo configInfo = resp.getData().get(SystemConfigCore.KEY_GLIDE_CONFIG);
            MLog.info(TAG, "KEY_GLIDE_CONFIG value:" + configInfo);
            if (configInfo != null) {
                // The raw value is kept in preferences and then parsed as JSON for BigPropProxy.
                // If the JSON is invalid, processing stops after the preference write.
                CommonPref.instance().putString(SystemConfigCore.KEY_GLIDE_CONFIG, configInfo.getConfigValue());
                JSONObject jsonObject = new JSONObject(configInfo.getConfigValue());
                BigPropProxy.INSTANCE.updateConfig(jsonObject);
            }
        } catch (Exception ignore) {
        }

        try {
            ConfigInfo configInfo = resp.getData().get(SystemConfigCore.KEY_HOOK_SYS_DNS);
            MLog.info(TAG, "KEY_HOOK_SYS_DNS value:" + configInfo);
            if (configInfo != null) {
                CommonPref.instance().putString("JavaDnsHook", configInfo.getConfigValue());
            }
        } catch (Exception ignore) {
        }
        try {
            ConfigInfo configInfo = resp.getData().get(SystemConfigCore.KEY_CATON_CONFIG);
            MLog.info(TAG, "KEY_CATON_CONFIG value:" + configInfo);
            if (configInfo != null) {
                // The device id arrives through a callback, so CatonConfigCallback decides later
                // whether to keep or remove the stored caton config.
                HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext(), new CatonConfigCallback(SystemConfigCore.this, configInfo));
            }
        } catch (Exception ignore) {
        }

        // Runs getConfigInfo's lazy load, which reparses the stored JSON only if the cache is
        // still empty, for example when the response had no data.
        getConfigInfo("");
    }

    @Override
    public String getAndroidString(String funcName, String defValue) {
        // Looks up funcName in the android_strings JSON object. A missing key, a missing entry or
        // malformed JSON returns defValue.
        ConfigInfo config = getConfigInfo("android_strings");
        if (config != null && !StringUtils.isEmpty(config.getConfigValue())) {
            String jsonConfig = config.getConfigValue();
            try {
                JSONObject jsonObject = new JSONObject(jsonConfig);
                if (jsonObject.has(funcName)) {
                    return jsonObject.optString(funcName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    @Override
    public String getH5Url(String appFuncName) {
        // Same lookup as getAndroidString but on h5_url_mapping, and it returns null instead of a
        // default.
        ConfigInfo configInfo = getConfigInfo("h5_url_mapping");
        if (configInfo != null && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            String jsonConfig = configInfo.getConfigValue();
            try {
                JSONObject jsonObject = new JSONObject(jsonConfig);
                if (jsonObject.has(appFuncName)) {
                    return jsonObject.optString(appFuncName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getDefaultEmptyAvatarBg() {
        ConfigInfo configInfo = getConfigInfo(KEY_DEFAULT_EMPTY_AVATAR_BACKGROUND);
        MLog.info(TAG, "config->" + configInfo);
        // A missing entry throws inside the try and falls back to the built-in image address. A
        // present entry is returned as is, even if empty.
        try {
            return configInfo.getConfigValue();
        } catch (Exception o_O) {
            MLog.error(TAG, "getDefaultEmptyAvatarBg error", o_O, new Object[0]);
            return "https://assets.example/04722174d26e4f158108771cc77778d8.png";
        }
    }

    @Override
    public String getDefaultEmptyBg() {
        ConfigInfo configInfo = getConfigInfo(KEY_DEFAULT_EMPTY_BACKGROUND);
        MLog.info(TAG, "config->" + configInfo);
        // Same fallback rule as getDefaultEmptyAvatarBg.
        try {
            return configInfo.getConfigValue();
        } catch (Exception o_O) {
            MLog.error(TAG, "getDefaultEmptyBg error", o_O, new Object[0]);
            return "https://assets.example/55771b7bf6154080ad5355060bb3c314.png";
        }
    }

    @Override
    public H5UrlConfig getH5UrlConfig() {
        // Reads the same h5_url_mapping entry as getH5Url, but maps the whole object onto
        // H5UrlConfig.
        ConfigInfo configInfo = getConfigInfo("h5_url_mapping");
        if (configInfo != null && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            String jsonConfig = configInfo.getConfigValue();
            try {
                return JsonParser.parseJsonObject(jsonConfig, H5UrlConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public List<TimeQuantumInfo> getTimeQuantums() {
        // Parses privateCall_random_match_times as a list, returning null when the entry is
        // missing, empty or malformed.
        ConfigInfo configInfo = getConfigInfo("privateCall_random_match_times");
        if (configInfo != null && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            try {
                return JsonParser.parseJsonList(configInfo.getConfigValue(), TimeQuantumInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public ChannelRecommendConfig getChannelRecommendConfig() {
        // A missing, empty or malformed entry falls back to the built-in defaults from
        // createDefaultChannelRecommendConfig.
        ConfigInfo configInfo = getConfigInfo(KEY_CHANNEL_RECOMMEND_CONFIG);
        if (configInfo != null && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            try {
                return JsonParser.parseJsonObject(configInfo.getConfigValue(), ChannelRecommendConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return createDefaultChannelRecommendConfig();
    }

    private ChannelRecommendConfig createDefaultChannelRecommendConfig() {
        // Built-in values: default dismiss time 30, max over time 90 and max online number 5.
        ChannelRecommendConfig config = new ChannelRecommendConfig();
        config.setDefaultDismissTime(30);
        config.setMaxOverTime(90);
        config.setMaxOnlineNum(5);
        return config;
    }

    /**
     * 标签配置
     *
     * @return 返回对应的用户标签配置项；
     */
    @Nullable
    @Override
    public ValuedUserConfig getValuedUserConfig(int type) {
        List<ValuedUserConfig> list = null;
        ConfigInfo configInfo = getConfigInfo(KEY_VALUED_USER_CONFIG);
        MLog.info(TAG, "config->" + configInfo);
        if (null != configInfo && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            try {
                list = JsonParser.parseJsonList(configInfo.getConfigValue(), ValuedUserConfig.class);
            } catch (Exception ex) {
                MLog.error(TAG, "get valued user config error ", ex, new Object[0]);
            }
        }
        // A parsed server list replaces the defaults completely. For example, a server list
        // without level 4 makes getValuedUserConfig(4) return null, even though the defaults
        // contain a level 4 entry.
        if (list == null) {
            list = createDefaultValuedUserConfigs();
        }

        // Linear search that returns the first item whose level equals type. For example, with the
        // defaults, type 2 returns the second entry and type 6 returns null.
        for (ValuedUserConfig item : list) {
            if (item.getLevel() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * 默认的用户标签
     */
    private List<ValuedUserConfig> createDefaultValuedUserConfigs() {
        // Five entries with levels 1 to 5, each with an icon address, a title and a description.
        List<ValuedUserConfig> list = new ArrayList<ValuedUserConfig>(5);
        list.add(
                new ValuedUserConfig(
                        1,
                        "https://assets.example/159fd32b780b48e28bf89bf08b451c01.png",
                        "高级余额标签",
                        "有该标签的用户钻石余额大于3万"));
        list.add(
                new ValuedUserConfig(
                        2,
                        "https://assets.example/b47a6ed9fe65463d9fc1635e3b18c624.png",
                        "中级余额标签",
                        "有该标签的用户钻石余额在3千到3万之间"));
        list.add(
                new ValuedUserConfig(
                        3,
                        "https://assets.example/f003cb2b32a74ae594e4565332e30c7e.png",
                        "低级余额标签",
                        "有该标签的用户有2千左右的钻石余额"));

        list.add(
                new ValuedUserConfig(
                        4,
                        "https://assets.example/280f6b1eed8d407d8ca8fbde71c1eaa4.png",
                        "高潜力用户标签",
                        "拥有该标签的用户都在平台付费过，撩他圈他呀"));
        list.add(
                new ValuedUserConfig(
                        5,
                        "https://assets.example/169596f402a9459681d3948e6ac767d3.png",
                        "中潜力用户标签",
                        "拥有该标签的用户经过筛选判断很有潜力付费"));
        return list;
    }

    @Override
    public boolean isCreateChannelNeedRealname() {
        ConfigInfo info = getConfigInfo(KEY_CREATE_CHANNEL_NEED_REALNAME);
        MLog.info(TAG, "config getCreateChannelNeedRealname ->" + info);
        // Only the exact string "1" enables the check. A missing entry, "true" or " 1" all give
        // false.
        return info != null && "1".equals(info.getConfigValue());
    }

}
