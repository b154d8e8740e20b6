/*
 * Defines route paths for the user module under the jump prefix plus /user; PATH constants are
 * bare routes and FORMAT constants add a query whose %s slots fill in order.
 */
package com.yy.mobile.router.url;

/**
 * 用户模块
 * <p>
 * Router://GVJump/Jump/user/user_info
 * <p>
 * Router://GVJump/Jump/user/fans_attentions
 * <p>
 * Router://GVJump/Jump/user/my_channels
 */
public class UserUrlMapping {


    private static final String USER = UrlMapping.PREFIX + "/user";

    /**
     * 我的关注频道列表
     */
    public static final String PATH_MY_CHANNELS = USER + "/my_channels";
    /**
     * 个人详情页
     */
    public static final String PATH_USER_INFO = USER + "/user_info";
    /**
     * 关注/粉丝
     */
    public static final String PATH_USER_FANS_ATTENTIONS = USER + "/fans_attentions";
    /**
     * Takes user_id then tab; for example 7 and 1 give .../fans_attentions?user_id=7&tab=1.
     */
    public static final String FORMAT_USER_FANS_ATTENTIONS = PATH_USER_FANS_ATTENTIONS + "?user_id=%s&tab=%s";
    /**
     * 个人信息编辑页面
     */
    public static final String PATH_PERSONAL_INFO_EDIT = USER + "/personal_info_edit";
    /**
     * 根据module 类型模块打开相应模块的个人信息页面
     * （该页面需要传入passed参数即模块类型）
     */
    public static final String FORMAT_USER_INFO = PATH_USER_INFO + "?uid=%s&passed=%s";
    /**
     * Extends FORMAT_USER_INFO with a third slot, so it needs three arguments: uid, passed and
     * from.
     */
    public static final String FORMAT_USER_INFO_FROM = PATH_USER_INFO + "?uid=%s&passed=%s&from=%s";
    /**
     * 收礼记录列表
     */
    public static final String PATH_RECEIVE_GIFT_LIST = USER + "/receive_gift_list";
    /**
     * Takes only the uid of the user whose received gifts are listed.
     */
    public static final String FORMAT_RECEIVE_GIFT_LIST = PATH_RECEIVE_GIFT_LIST + "?uid=%s";
    /**
     * 用户加入的频道列表
     */
    public static final String PATH_IN_CHANNEL_LIST = USER + "/user_in_channel";
    /**
     * 我创建的频道+我管理的频道列表
     */
    public static final String PATH_MEMBER_CHANNELS = USER + "/member_channels";
    /**
     * 个人账户页面
     */
    public static final String PATH_USER_ACCOUNT = USER + "/account";
    /**
     * Takes only the tab value, so no uid is carried in this route.
     */
    public static final String FORMAT_USER_ACCOUNT = PATH_USER_ACCOUNT + "?tab=%s";
    /**
     * 真人认证账户页
     */
    public static final String PATH_REAL_USER_ACCOUNT = USER + "/real_account";
    /**
     * 青少年模式锁界面
     */
    public static final String PATH_TEENAGER_LOCK = USER + "/teenager_lock";
    /**
     * 实名认证
     */
    public static final String PATH_REAL_NAME = USER + "/to_real_name";

    /**
     * Takes a single uid and points at the member_channels route declared above.
     */
    public static final String FORMAT_MEMBER_CHANNELS = PATH_MEMBER_CHANNELS + "?uid=%s";

    /**
     * 角色和技能界面
     */
    public static final String PATH_ROLE_AND_SKILL = USER + "/role_and_skill";
    /**
     * Formatting with 3 gives /GVJump/Jump/user/role_and_skill?uid=3.
     */
    public static final String FORMAT_ROLE_AND_SKILL = PATH_ROLE_AND_SKILL + "?uid=%s";

}
