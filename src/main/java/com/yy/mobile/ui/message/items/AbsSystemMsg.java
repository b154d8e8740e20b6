/*
 * Base for system-notification entries: it wraps a SysMessageInfo and exposes its fields to the
 * list UI, while subclasses supply the logo, the ext title and click handling. The update methods
 * write into the wrapped SysMessageInfo rather than a copy, so every holder of that object sees
 * the change.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.garvato.business.im.SysMessageInfo;

public abstract class AbsSystemMsg implements ISystemMsg {
    protected final SysMessageInfo systemInfo;
    protected final @ColorInt
    int secondaryColor;
    protected Activity mActivity;

    /**
     * Subclasses navigate with the Activity stored here, not with the one passed to onClick.
     */
    public AbsSystemMsg(@NonNull SysMessageInfo systemInfo, Activity activity) {
        this.systemInfo = systemInfo;
        this.mActivity = activity;
        secondaryColor = Color.parseColor("#666666");
    }

    @Override
    public void onLongClick(Context context) {

    }

    @Override
    public long getId() {
        return systemInfo.id;
    }

    @Override
    public void updateSystemStatus(SysMessageInfo.SysMsgStatus status) {
        systemInfo.status = status;
    }

    @Override
    public long getSenderUid() {
        return systemInfo.senderUid;
    }

    @Override
    public void updateReserve3(String reserve3) {
        systemInfo.reserve3 = reserve3;
    }
    @Override
    public boolean getPassedStatus() {
        // getActionTitle depends on this: a PASSED status shows the agreed label, and any other
        // status shows the agree label.
        return systemInfo.status == SysMessageInfo.SysMsgStatus.PASSED;
    }

    @Override
    public String getActionTitle() {
        if (getPassedStatus()){
            return "已同意";
        }else{
            return "同意";
        }
    }

    @Override
    public long getGroupId() {
        return systemInfo.senderGid;
    }

    @Override
    public String getPrimaryTitle() {
        return systemInfo.senderName;
    }

    @Override
    public CharSequence getSecondaryTitle() {
        String text = systemInfo.msgText;
        // A null msgText becomes an empty string so the span range 0 to length stays valid; the
        // whole text is tinted with secondaryColor.
        text = text == null ? "" : text;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(secondaryColor), 0, text.length(), 0);
        return spannable;
    }
}
