package com.yy.mobile.ui.profile.user.item;

/**
 * 个人中心 web view
 */
public class UserInfoWebViewModel {
}
