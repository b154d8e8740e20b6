/*
 * Base for chat-list entries that wraps a MessageListInfo and turns a long press into a list menu.
 * onLongClick asks getActions for the allowed actions and maps each one through getButtonItem to
 * one of three static ListMenuItem objects. It then vibrates and hands the list to a
 * DialogManager. Each menu item's click listener calls IMessageListCore or the subclass's
 * setUnreadCount. The display getters read mMsgInfo fields directly, and getMsgText builds the
 * preview line. Because the three menu items are static, all instances share them, and every
 * constructor call replaces them.
 */
package com.yy.mobile.ui.message.items;

import android.content.Context;
import android.os.Vibrator;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.message.MessageListInfo;
import com.garvato.business.message.IMessageListCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class AbsCommonMsg implements ICommonMsg {
    /**
     * Length limit passed to getMsgUserName when the sender name prefixes the preview text in
     * getMsgText.
     */
    static final int USER_NAME_LIMIT = 10;
    /**
     * Static, so shared by all instances; getButtonItem overwrites the title and listener on each
     * call, so a menu must be built right before it is shown.
     */
    private static ListMenuItem markReadItem;
    private static ListMenuItem delItem;
    private static ListMenuItem setTopItem;
    protected MessageListInfo mMsgInfo;
    private Vibrator vibrator;
    private DialogManager mDialogManager;

    public AbsCommonMsg(MessageListInfo msg) {
        // These listeners do nothing; getButtonItem installs the working listener before any item
        // reaches a menu.
        markReadItem = new ListMenuItem("标为未读", new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {

            }
        });
        setTopItem = new ListMenuItem("置顶聊天", new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {

            }
        });
        delItem = new ListMenuItem("删除该聊天", new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {

            }
        });
        mMsgInfo = msg;
    }

    @Override
    public Set<Action> getActions() {
        // The default offers only deletion; subclasses may return more, and the menu lists them in
        // EnumSet order: MARK_READ_STATE, SET_TOP_RECORD, DEL_RECORD.
        return EnumSet.of(Action.DEL_RECORD);
    }

    @Override
    public void onLongClick(final Context context) {
        // getActions is called twice here, so an override should return the same set each time.
        List<ListMenuItem> list = new ArrayList<ListMenuItem>(getActions().size());
        for (Action action : getActions()) {
            list.add(getButtonItem(action));
        }
        // The Vibrator is fetched once, from the first context seen, and reused for later long
        // presses.
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // A 25 ms pulse before the menu appears.
        vibrator.vibrate(25);
        getDialogManager(context).showListViewMenu(list);
    }

    private ListMenuItem getButtonItem(Action action) {
        // A null action is logged as an error and falls back to the delete item.
        if (action == null) {
            MLog.error("getButtonItem", "action null");
            return delItem;
        }
        if (action == Action.MARK_READ_STATE) {
            // Title and toggle both follow the current count: with 3 unread the item sets the
            // count to 0, and with 0 unread it sets it to 1.
            markReadItem.setTitle(getUnreadCount() > 0 ? "标记为已读" : "标记为未读");
            markReadItem.setOnClickListener(new ListMenuItem.MenuClickListener() {
                @Override
                public void onClick() {
                    setUnreadCount(getUnreadCount() > 0 ? 0 : 1);
                }
            });

            return markReadItem;
        }

        if (action == Action.SET_TOP_RECORD) {
            // isTop is read again inside the listener, so the tap acts on the pin state at click
            // time, not when the menu was built.
            setTopItem.setTitle(isTop() ? "取消置顶" : "置顶聊天");
            setTopItem.setOnClickListener(new ListMenuItem.MenuClickListener() {
                @Override
                public void onClick() {
                    if (isTop()) {
                        CoreManager.getCore(IMessageListCore.class).cancelTopRecord(mMsgInfo.entityId, mMsgInfo.msgType);
                    } else {
                        CoreManager.getCore(IMessageListCore.class).setTopRecord(mMsgInfo.entityId, mMsgInfo.msgType);
                    }
                }
            });

            return setTopItem;
        }

        // Every other action, including DEL_RECORD, ends here and deletes the record keyed by
        // entityId and msgType.
        delItem.setOnClickListener(new ListMenuItem.MenuClickListener() {
            @Override
            public void onClick() {
                CoreManager.getCore(IMessageListCore.class).deleteRecord(mMsgInfo.entityId, mMsgInfo.msgType);
            }
        });
        return delItem;
    }

    private DialogManager getDialogManager(Context context) {
        // The manager is rebuilt when the context changes, so the menu is shown on the current
        // context and not on an earlier one.
        if (mDialogManager == null || mDialogManager.getContext() != context) {
            mDialogManager = new DialogManager(context);
        }
        return mDialogManager;
    }

    /**
     * Called by the mark-read menu item with 0 or 1; subclasses decide how the count is stored.
     */
    protected abstract void setUnreadCount(int count);

    @Override
    public long getId() {
        return mMsgInfo.entityId;
    }

    @Override
    public String getTitle() {
        return mMsgInfo.entityName;
    }

    /**
     * Used by getMsgText when the message text is null or empty; empty by default.
     */
    public String getPlaceholderMsg() {
        return "";
    }

    @Override
    public String getMsgText() {
        String ret = "";
        // Example: msgUserName "Alice" and msg "hi" give "Alice：hi", with the name passed through
        // getLimitString at USER_NAME_LIMIT; with no user name the result is just "hi".
        if (StringUtils.isNullOrEmpty(mMsgInfo.msg)) {
            ret = getPlaceholderMsg();
        } else if (StringUtils.isNullOrEmpty(mMsgInfo.msgUserName)) {
            ret = mMsgInfo.msg;
        } else {
            ret = String.format("%s：%s", getMsgUserName(USER_NAME_LIMIT), mMsgInfo.msg);
        }

        // The unread prefix is added only when isFreeDisturbing is true, which the base class
        // never returns; with 4 unread the text becomes "[4条]" followed by the preview.
        if (isFreeDisturbing()) {
            int unread = mMsgInfo.unreadCount;
            if (unread > 0) {
                ret = String.format("[%d条]%s", unread, ret);
            }
        }
        return ret;
    }

    public String getMsgUserName(int limit) {
        return StringUtils.getLimitString(mMsgInfo.msgUserName, limit);
    }

    @Override
    public boolean isFreeDisturbing() {
        return false;
    }

    @Override
    public int getUnreadCount() {
        return mMsgInfo.unreadCount;
    }

    @Override
    public String getSendTimeStr() {
        // A send time of 0 gives an empty string instead of a formatted time.
        return getSenderTime() == 0 ? "" : TimeUtils.getSenderTime(getSenderTime());
    }

    @Override
    public long getOnTopTime() {
        return mMsgInfo.onTopTime;
    }

    @Override
    public long getSenderTime() {
        return mMsgInfo.sendTime;
    }


    /**
     * Any positive onTopTime counts as pinned; 0 or a negative value means not pinned.
     */
    private boolean isTop() {
        return getOnTopTime() > 0;
    }
}
