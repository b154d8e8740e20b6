/*
 * Contract for a system-notification row. It covers primary, ext and secondary titles, the logo
 * and the action label for display; separate handlers for row, user and action taps; and setters
 * that change the stored status and reserve3.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.garvato.business.im.SysMessageInfo;

public interface ISystemMsg {
    void onClick(Activity activity);
    void onClickUser();
    void onClickAction();
    void onLongClick(Context context);
    long getId();
    void updateSystemStatus(SysMessageInfo.SysMsgStatus status);
    long getSenderUid();

    void updateReserve3(String text);
    boolean getPassedStatus();

    long getGroupId();

    String getPrimaryTitle();

    String getExtTitle();

    CharSequence getSecondaryTitle();

    void showLogo(ImageView logoIv);
    String getActionTitle();
}
