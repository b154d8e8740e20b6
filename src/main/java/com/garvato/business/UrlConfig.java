/*
 * Keeps the app's web addresses as public mutable static strings that start with product values.
 * applyUriSetting swaps in the test or product set by reassigning fields in place. Callers always
 * read whichever set was applied last, and a URL copied into a local before a switch keeps its old
 * value. Neither switch touches every field, so fields left out keep what they had, such as
 * officialListUrl, realnameUrl and the license and privacy pages.
 */
package com.garvato.business;

public class UrlConfig {
    public static String updateChannelUrl = "https://m.voicechat.example/mgvoice/updatechannel/";
    /**
     * 学校
     */
    public static String officialListUrl = "https://aq.platform.example/p/school/officialList.do";
    public static String officalDescUrl = "https://webtest.platform.example/group_embed/officalDesc/index.html";
    /**
     * 分享url
     */
    public static String shareGuildUrl = "https://m.voicechat.example/mgvoice/share/jumpGuild.html?groupId=%s&groupName=%s&groupLogo=%s";
    /**
     * 实名认证
     */
    public static String realnameUrl = "https://aq.platform.example/p/realnameMix/m/index.do";
    /**
     * 佣金
     */
    public static String commissionUrl = "https://m.voicechat.example/commission/#/%s";

    public static String diamondDetailUrl = "https://m.voicechat.example/mgvoice/revenue/damond_detail.html";

    public static String incomeUrl = "https://m.voicechat.example/mobile/income";
    /**
     * 兑换
     */
    public static String exchangeUrl = "https://m.voicechat.example/commission/#/exchange";
    public static String freeCoinUrl = "https://m.voicechat.example/page/freeCoin";
    /**
     * 账号帮助
     */
    public static String accountHelpUrl = "https://m.voicechat.example/mgvoice/help/subpages/account.html";
    public static String declareUrl = "https://m.voicechat.example/declare.html";
    /**
     * 用户协议
     */
    public static String userLicenseSyUrl = "https://m.voicechat.example/mgvoice/notice/user-license-sy.html";
    /**
     * 隐私条款
     */
    public static String privacyPolicyUrl = "http://m.voicechat.example/privacy-policy-main.html";
    public static String userLicenseUrl = "http://m.voicechat.example/user-license-main.html";

    public static String hdLogoUrl = "https://uphdlogos.platform.example/hdlogo";
    public static String dataSwitchUrl = "https://data.3g.platform.example/switch/info";
    /**
     * statistics
     */
    public static String statisticsUrl = "http://datatest.stats.example/c.gif";

    public static String feedbackUrl = "https://reportplf.platform.example/userFeedback";
    /**
     * sensitiveWord
     */
    public static String sensitiveWordsUrl = "https://res.3g.platformstatic.example/config/m/android/sensitiveWords.json";
    /**
     * 违规
     */
    public static String illegalUrl = "https://illegal.platform.example";

    public static String channelShareUrl = "https://m.voicechat.example/mobile/channel-share/main";

    public static String installShareUrl = "https://m.voicechat.example/mobile/install-share";

    public static String gameLinkPkgUrl = "https://m.voicechat.example/mgvoice/gamelinkpkg/";
    public static String mobileIndexUrl = "https://aq.platform.example/p/mb/mob/mnew/indexv2.do";
    public static String esmatchUrl = "https://m.voicechat.example/mgvoice/activity/esmatchac/";

    /**
     * Any other value, including null, reassigns nothing and leaves the current set in place.
     */
    public static void applyUriSetting(Env.UriSetting uriSetting) {
        if (uriSetting == Env.UriSetting.Product) {
            useProductUrls();
        } else if (uriSetting == Env.UriSetting.Test) {
            useTestUrls();
        }
    }

    /**
     * Reassigns only the twelve fields below. esmatchUrl and accountHelpUrl get the same value as
     * in the product set, so only the other ten actually point at test hosts.
     */
    public static void useTestUrls() {
        channelShareUrl = "https://m-test.voicechat.example/mobile/channel-share/main";
        dataSwitchUrl = "https://datatest.3g.platform.example/switch/info";
        sensitiveWordsUrl = "https://restest.3g.platform.example/config/m/android/sensitiveWords.json";
        gameLinkPkgUrl = "https://m-test.voicechat.example/mgvoice/gamelinkpkg";
        // 钻石明细
        diamondDetailUrl = "https://m-test.voicechat.example/mgvoice/revenue/damond_detail.html";
        incomeUrl = "https://m-test.voicechat.example/mobile/income";
        exchangeUrl = "https://m-test.voicechat.example/commission/#/exchange";
        esmatchUrl = "https://m.voicechat.example/mgvoice/activity/esmatchac/";
        commissionUrl = "https://m-test.voicechat.example/commission/#/%s";

        //账号帮助-测试地址
        accountHelpUrl = "https://m.voicechat.example/mgvoice/help/subpages/account.html";
        freeCoinUrl = "https://m-test.voicechat.example/page/freeCoin/";
        installShareUrl = "https://m-test.voicechat.example/mobile/install-share";

    }

    /**
     * Covers every field useTestUrls changes except esmatchUrl, which useTestUrls already sets to
     * a product value. Switching Test then Product therefore leaves each of them on a product
     * host. illegalUrl and updateChannelUrl are reset as well.
     */
    public static void useProductUrls() {
        installShareUrl = "https://m.voicechat.example/mobile/install-share";
        channelShareUrl = "https://m.voicechat.example/mobile/channel-share/main";
        dataSwitchUrl = "https://data.3g.platform.example/switch/info";
        sensitiveWordsUrl = "https://res.3g.platformstatic.example/config/m/android/sensitiveWords.json";
        illegalUrl = "https://illegal.platform.example";

        updateChannelUrl = "https://m.voicechat.example/mgvoice/updatechannel/";

        gameLinkPkgUrl = "https://m.voicechat.example/mgvoice/gamelinkpkg";
        // 钻石明细
        diamondDetailUrl = "https://m.voicechat.example/mgvoice/revenue/damond_detail.html";
        incomeUrl = "https://m.voicechat.example/mobile/income";
        exchangeUrl = "https://m.voicechat.example/commission/#/exchange";
        commissionUrl = "https://m.voicechat.example/commission/#/%s";

        //账号帮助-正式地址
        accountHelpUrl = "https://m.voicechat.example/mgvoice/help/subpages/account.html";
        freeCoinUrl = "https://m.voicechat.example/page/freeCoin";
    }
}
