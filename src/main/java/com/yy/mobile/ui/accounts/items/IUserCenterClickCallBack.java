/*
 * Click callbacks for user-center list rows; HeadBtnsItem calls onClickGameRole and
 * onClickMyChannel from its buttons.
 */
package com.yy.mobile.ui.accounts.items;

public interface IUserCenterClickCallBack {

    // 编辑信息
    public void onClickEdit();

    public void onClickRemoteEntrance(String url);

    // 点击用户区域
    public void onClickUser();

    // 点击操盘手角色&技能
    public void onClickGameRole();

    // 点击勋章
    public void onClickMedal(String medId);

    // 签到
    public void onClickAttendence();

    // 我的频道
    public void onClickMyChannel();

    public void onClickAvatar(String url);

}
