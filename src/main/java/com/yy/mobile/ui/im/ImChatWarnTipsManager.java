/*
 * Maps a numeric chat warning code to a fixed Chinese tip text and to a display frequency in
 * milliseconds. getChatWarnTipContentSpan is the public entry: it looks the text up through the
 * private switch and wraps it in a SpannableString. getWarnTypeTipsFrequency is a separate lookup
 * keyed on the same codes. All state is static constants, so there is no instance data and no
 * required call order.
 */
package com.yy.mobile.ui.im;

import android.text.SpannableString;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

/**
 * 维护聊天页面的警告类型提示文案，按警告类型返回对应的提示文案
**/
public class ImChatWarnTipsManager {
    // 警告提示框显示时间最小限定1分钟
    public static final long CHAT_WARN_TIPS_TIME_MIN_LIMIT = 1*60*1000;

    ////////////////////////////////////
    // 提示消息下发类型
    public static final int CODE_SENSITIVE_WORDS = 1; // 匹配上敏感词
    public static final int CODE_AD_WORDS = 2; // 匹配上广告词
    public static final int CODE_OFFICIAL_WORDS = 3; // 匹配上官方词
    public static final int CODE_PARTTIME_JOB_MONEY_WORDS = 4; // 匹配上兼职与金钱词
    public static final int CODE_STEAL_ACCOUNT_WORDS = 5; // 匹配上盗号
    /**
     * Code 1001 lies outside the 1–5 sequence yet is handled in both switches, and it is paired
     * with the harassment text IM_CHAT_RECEV_SENSITIVE_FREQUENCY_WORDS rather than the
     * account-safety text.
     */
    public static final int CODE_STEAL_ACCOUNT_FREQUENCY_WORDS = 1001; // 匹配上盗号频率词
    ////////////////////////////////////
    ////////////////////////////////////
    // 提示显示频率限制标记
    public static final int TIME_LIMIT_FLAG_MAX = 1;
    public static final int TIME_LIMIT_FLAG_MIN = 2;

    /**
     * Each tip below is returned verbatim; the switch in getChatWarnTipContentStr decides which
     * code receives which text.
     */
    public static final String IM_CHAT_RECEV_SENSITIVE_WORDS = "如果对方言语冒犯了你，请举报或拉黑";
    public static final String IM_CHAT_RECEV_AD_WORDS = "如果对方非法传播广告内容，请举报或拉黑";
    public static final String IM_CHAT_RECEV_OFFICIAL_WORDS = "若对方自称官方人员，请一定要先核实对方身份，谨防受骗!查看官方人员识别方法";
    public static final String IM_CHAT_RECEV_PARTTIME_JOB_MONEY_WORDS = "聊天中若涉及财产操作，请一定要先核实对方身份，谨防受骗，以免财产损失";
    public static final String IM_CHAT_RECEV_STEAL_ACCOUNT_WORDS = "为了您的帐号安全，请勿将帐号的安全信息告知他人(如密码、验证码等）";
    public static final String IM_CHAT_RECEV_SENSITIVE_FREQUENCY_WORDS = "如果对方的言语对你造成了骚扰，请举报或拉黑";

    private static final String TAG = ImChatWarnTipsManager.class.getSimpleName();

    /**
     * 获取警告类型小灰条的文案提示
     *
     * @param warnType 警告类型，取值为 CODE_* 常量
    **/
    public static SpannableString getChatWarnTipContentSpan(int warnType) {
        // The lookup yields null for any code outside the six handled ones. Whether
        // StringUtils.isEmpty then returns true or the span creation throws, the catch and the
        // final return both give null, so callers must null-check the result.
        String tip = getChatWarnTipContentStr(warnType);

        try {
            if (!StringUtils.isEmpty(tip)) {
                return new SpannableString(tip);
            }

        } catch (Throwable t) {
            MLog.info(TAG, "[getChatWarnTipContentSpan] throwable=" + t);
        }

        return null;
    }

    /**
     * 获取警告类型小灰条的文案提示
     *
     * @param warnType 警告类型，取值为 CODE_* 常量
    **/
    private static String getChatWarnTipContentStr(int warnType) {
        String tip = null;

        // Each case assigns exactly one constant and the default leaves tip null; for example,
        // warnType 6 falls to default and the method returns null.
        switch (warnType) {
            case CODE_SENSITIVE_WORDS: {
                tip = IM_CHAT_RECEV_SENSITIVE_WORDS;
                break;
            }
            case CODE_AD_WORDS: {
                tip = IM_CHAT_RECEV_AD_WORDS;
                break;
            }
            case CODE_OFFICIAL_WORDS: {
                tip = IM_CHAT_RECEV_OFFICIAL_WORDS;
                break;
            }
            case CODE_PARTTIME_JOB_MONEY_WORDS: {
                tip = IM_CHAT_RECEV_PARTTIME_JOB_MONEY_WORDS;
                break;
            }
            case CODE_STEAL_ACCOUNT_WORDS: {
                tip = IM_CHAT_RECEV_STEAL_ACCOUNT_WORDS;
                break;
            }
            case CODE_STEAL_ACCOUNT_FREQUENCY_WORDS: {
                tip = IM_CHAT_RECEV_SENSITIVE_FREQUENCY_WORDS;
                break;
            }

            default: {
                break;
            }
        }

        return tip;
    }

    /**
     * 根据警告类型获取显示频率限制
     *
     * @param warnType 警告类型，取值为 CODE_* 常量
     * @return long 毫秒
    **/
    public static long getWarnTypeTipsFrequency(int warnType) {
        // Every branch, the default included, returns 1*60*60*1000 = 3,600,000 ms (one hour), so
        // the code only matters if a branch is edited. The int product fits easily before it is
        // widened to long.
        switch (warnType) {
            case CODE_SENSITIVE_WORDS: {
                return 1*60*60*1000;
            }
            case CODE_AD_WORDS: {
                return 1*60*60*1000;
            }
            case CODE_OFFICIAL_WORDS: {
                return 1*60*60*1000;
            }
            case CODE_PARTTIME_JOB_MONEY_WORDS: {
                return 1*60*60*1000;
            }
            case CODE_STEAL_ACCOUNT_WORDS: {
                return 1*60*60*1000;
            }
            case CODE_STEAL_ACCOUNT_FREQUENCY_WORDS: {
                return 1*60*60*1000;
            }
            default: {
                return 1*60*60*1000;
            }
        }
    }
}
