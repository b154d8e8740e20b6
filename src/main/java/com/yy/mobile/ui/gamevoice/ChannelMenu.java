/*
 * Builds and shows the pop-up action-bar menus of a voice channel screen through one instance that
 * is created on first use. Each menu is a list of MenuItem objects keyed by the integer ids
 * declared below. A show method fills a list (either the shared mMenuItems or a local one), hands
 * it to a new CustomActionBarMenu stored in mMenu, and shows it. A tap comes back through one of
 * the three nested abstract listeners, whose onClickItem switches on the item id and calls the
 * matching abstract callback. notifyChange and dismiss act on the menu created last, so they only
 * do something after a show call and before dismiss.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.sociaty.CustomActionBarMenu;
import com.yy.mobile.ui.sociaty.CustomActionBarMenu.MenuItem;
import com.yy.mobile.ui.sociaty.CustomActionBarMenu.OnClickItemListener;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelMenu {
    public final static String TAG = "ChannelMenu";

    /**
     * Ids must stay distinct within each listener's switch, because ChannelMenuListener,
     * AmuseRoomMenuListener and PlayMusicMenuListener map a tapped item back to a callback by this
     * number alone. The constants are private, so only this class can build items that carry them.
     */
    private final static int MENU_CHANNEL_INFO = 1;
    private final static int MENU_SUB_INFO = 2;
    private final static int MENU_CHANNEL_FAVOR = 3;
    private final static int MENU_SIGNED_IN = 4;
    private final static int MENU_FRAGMENT_REPORT = 5;
    private final static int MENU_EXIT = 6;
    private final static int APPLY_GUILD = 7;
    private final static int QUIT_GUILE = 8;
    private final static int MENU_ACT_REPORT = 9;
    private final static int MENU_CHAT_ROOM = 10;
    private final static int MENU_MUSIC_ADD = 11;
    private final static int MENU_MUSIC_PLAY_PERMISSION_SETTING = 12;
    private final static int MENU_MODIFY_AMUSE_CHANNEL_NAME = 13;
    private final static int MENU_COLLECT_AMUSE_CHANNEL = 14;
    private final static int MENU_EXIT_AMUSE_CHANNEL = 15;
    private final static int MENU_OPEN_SEAT = 16;
    private final static int MENU_CLOSE_SEAT = 17;
    private final static int MENU_CANCEL_COLLECT_CHANNEL = 18;
    private final static int MENU_POTENTIAL_USER = 19;
    private final static int MENU_FEED_BACK = 20;

    /**
     * Created on the first getInstance call and then kept. The constructor therefore builds its
     * default list only once, using the speaker count at that moment.
     */
    private static ChannelMenu mInstance = null;

    /**
     * The menu from the most recent show call. dismiss sets it to null, which makes notifyChange
     * do nothing until the next show.
     */
    private CustomActionBarMenu mMenu;
    private ChannelMenuListener mListener;
    /**
     * Working list reused by the constructor, show and showInAmuseRoom, which clear or rebuild it,
     * and edited in place by addFavor and removeFavor. The 6 is only an initial capacity.
     */
    private List<MenuItem> mMenuItems = new ArrayList<MenuItem>(6);

    /**
     * The new instance is registered with CoreManager right after it is created, so annotated
     * client callbacks reach the same object that every caller gets.
     */
    public static ChannelMenu getInstance() {
        if (mInstance == null) {
            mInstance = new ChannelMenu();
            CoreManager.registerAnnotatedClient(mInstance);
        }
        return mInstance;
    }

    /**
     * Builds the default list in this order: info, sub info, favor, chat room, check in, report,
     * exit. The report item is left out when the channel member core reports a speaker count of
     * exactly 255.
     */
    private ChannelMenu() {
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_info, R.string.menu_channel_info, MENU_CHANNEL_INFO));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_sub_info, R.string.menu_sub_channel_info, MENU_SUB_INFO));
        mMenuItems.add(new MenuItem(R.drawable.menu_favor, R.string.menu_favor_channel, MENU_CHANNEL_FAVOR));

        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_msg, R.string.chat_room, MENU_CHAT_ROOM));

        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_sign, R.string.check_in, MENU_SIGNED_IN));
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() != 255)
            mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_FRAGMENT_REPORT));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_exit, R.string.menu_exit_channel, MENU_EXIT));
    }

    /**
     * Returns false without changing anything when a favor item is already present, so repeated
     * calls never add a second one. Otherwise it inserts the item at index 2, which needs the list
     * to hold at least two items or List.add throws IndexOutOfBoundsException.
     */
    private boolean addFavor() {
        Iterator iterator = mMenuItems.iterator();
        while (iterator.hasNext()) {
            MenuItem menuItem = (MenuItem) iterator.next();
            if (menuItem != null && menuItem.menuItemId == MENU_CHANNEL_FAVOR) {
                return false;
            }
        }
        mMenuItems.add(2, new MenuItem(R.drawable.menu_favor, R.string.menu_favor_channel, MENU_CHANNEL_FAVOR));
        return true;
    }

    /**
     * Removes the first favor item found and returns true. Returning right after the remove is
     * needed, because advancing the same iterator after a direct list remove throws
     * ConcurrentModificationException. Returns false when there is no favor item.
     */
    private boolean removeFavor() {
        Iterator iterator = mMenuItems.iterator();
        while (iterator.hasNext()) {
            MenuItem menuItem = (MenuItem) iterator.next();
            if (menuItem != null && menuItem.menuItemId == MENU_CHANNEL_FAVOR) {
                mMenuItems.remove(menuItem);
                return true;
            }
        }
        return false;
    }

    /**
     * Nulling mMenu after dismissing keeps later notifyChange calls from editing a closed menu.
     */
    public void dismiss() {
        if (mMenu != null) {
            mMenu.dismiss();
            mMenu = null;
        }
    }

    /**
     * Takes the current favor state: true removes the favor entry and false adds it, then the
     * whole list is pushed back to the open menu. Example: after show for a non-guild channel with
     * no sub channel and with report shown, the list is info, chat room, report, feedback, exit.
     * notifyChange(false) then puts favor at index 2, between chat room and report.
     */
    public void notifyChange(boolean isFavor) {
        if (mMenu != null) {
            if (isFavor) {
                removeFavor();
            } else {
                addFavor();
            }
            mMenu.onCreateItems(mMenuItems);
        }
    }

    /**
     * Builds the full channel menu from the flags in a fixed order: apply guild (guild channel,
     * caller not a member), check in (member not yet signed in), channel info, sub channel info
     * (hasSubChannel), chat room, report (speaker count other than 255), feedback, exit. No favor
     * item is added here; notifyChange adds it later.
     */
    public void show(View parent, Activity context, ChannelMenuListener listener, boolean enableSubInfo,
            boolean isGuildMember, boolean hasSubChannel, boolean isGuildChannel, boolean isSignedIn) {
        mListener = listener;
        // The menu is given mMenuItems before the list is cleared and refilled; the final contents
        // are applied by the onCreateItems call before show.
        mMenu = new CustomActionBarMenu(parent, context, mMenuItems, mListener);
        // Clearing also drops the constructor's defaults, including the favor item, so addFavor
        // will insert it again if asked.
        mMenuItems.clear();

        if (isGuildChannel) {
            if (!isGuildMember) {
                mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_vip, R.string.apply_guild, APPLY_GUILD));
            }
        }

        if (isGuildMember && !isSignedIn) {
            mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_sign, R.string.check_in, MENU_SIGNED_IN));
        }
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_info, R.string.menu_channel_info, MENU_CHANNEL_INFO));

        if (hasSubChannel) {
            mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_sub_info, R.string.menu_sub_channel_info, MENU_SUB_INFO));
        }

        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_msg, R.string.chat_room, MENU_CHAT_ROOM));

        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() != 255)
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_FRAGMENT_REPORT));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_info_feed_back, R.string.menu_feed_back, MENU_FEED_BACK));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_exit,
                R.string.menu_exit_channel,
                MENU_EXIT));

        mMenu.onCreateItems(mMenuItems);
        mMenu.show();
    }

    /**
     * 显示语聊房频道更多选项
     */
    @Deprecated
    public void showAmuseRoomMenu(Activity activity, View parent, boolean isOwner, boolean isFavored, boolean enableSubInfo, AmuseRoomMenuListener listener) {
        // Works on a local list, so mMenuItems and the favor logic are untouched. Owners get the
        // rename entry, other users get cancel-collect or collect depending on isFavored, and
        // report and exit always come last. These ids are handled by AmuseRoomMenuListener.
        List<MenuItem> menuItems = new ArrayList<MenuItem>(4);
        if (isOwner) {
            menuItems.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.modify_amuse_room_name, MENU_MODIFY_AMUSE_CHANNEL_NAME));
        }
        if (!isOwner) {
            if (isFavored) {
                menuItems.add(new MenuItem(R.drawable.menu_favor,
                        R.string.menu_cancel_favor_channel,
                        MENU_CANCEL_COLLECT_CHANNEL));
            } else {
                menuItems.add(new MenuItem(R.drawable.menu_favor,
                        R.string.user_menu_favor_channel,
                        MENU_COLLECT_AMUSE_CHANNEL));
            }
        }
        menuItems.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_ACT_REPORT));
        menuItems.add(new MenuItem(R.drawable.icon_channel_menu_exit, R.string.menu_exit_channel, MENU_EXIT_AMUSE_CHANNEL));
        mMenu = new CustomActionBarMenu(parent, activity, menuItems, listener);
        mMenu.show();
    }

    /**
     * Ids 0 and 1 here are read only by the listener the caller passes in. If that listener were a
     * ChannelMenuListener, id 1 would be treated as channel info.
     */
    public void showGameNickSkillMenu(View parent, Activity activity, CustomActionBarMenu.OnClickItemListener listener) {
        mMenu = new CustomActionBarMenu(parent, activity, mMenuItems, listener);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.icon_menu_add, R.string.user_game_role, 0));
        menuItems.add(new MenuItem(R.drawable.icon_menu_add, R.string.user_skill, 1));
        mMenu.onCreateItems(menuItems);
        mMenu.show();
    }

    /**
     * The CheckResult warning is suppressed because the result of subscribe below is not kept.
     */
    @SuppressLint("CheckResult")
    public void showInAmuseRoom(final View parent, final BaseActivity activity, ChannelMenuListener listener, boolean enableSubInfo) {
        // Returns without building or showing anything unless TemplateCore reports play type 1.
        if (!CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            return;
        }

        mListener = listener;
        mMenu = new CustomActionBarMenu(parent, activity, mMenuItems, mListener);
        // Same order as show but without the guild entries, and the sub channel item depends on
        // enableSubInfo instead of a sub channel flag.
        mMenuItems.clear();

        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_info, R.string.menu_channel_info, MENU_CHANNEL_INFO));

        if (enableSubInfo) {
            mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_sub_info, R.string.menu_sub_channel_info, MENU_SUB_INFO));
        }
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_msg, R.string.chat_room, MENU_CHAT_ROOM));

        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() != 255)
            mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_FRAGMENT_REPORT));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_info_feed_back, R.string.menu_feed_back, MENU_FEED_BACK));
        mMenuItems.add(new MenuItem(R.drawable.icon_channel_menu_exit,
                R.string.menu_exit_channel,
                MENU_EXIT));

        // 白名单查询结束后再显示菜单，白名单用户多一项潜在用户
        CoreManager.getCore(ValuedUserCore.class).observeValuedUserState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .doOnComplete(() -> {
                    // The menu is built and shown only when the stream completes. On error, only
                    // the log line is written and no menu appears. Because of observeOn, both the
                    // list changes and show run on the main thread.
                    mMenu.onCreateItems(mMenuItems);
                    mMenu.show();
                })
                .subscribe((inWhiteList) -> {
                    MLog.info(TAG, "isInWhiteList:" + inWhiteList);
                    // A true emission appends the potential-user item after exit, so it is the
                    // last entry when the menu appears on completion.
                    if (inWhiteList) {
                        mMenuItems.add(new MenuItem(R.mipmap.icon_channel_potential_user, R.string.menu_potential_user, MENU_POTENTIAL_USER));
                    }
                }, (e) -> MLog.error(TAG, "isInWhiteList error + " + e.getMessage()));
    }

    /**
     * Report is always present and the quit-guild entry is added only when isGuildOwner is true.
     * Both ids are handled by ChannelMenuListener.
     */
    public void showMobileCenterMoreMenu(View parent, Activity activity, ChannelMenuListener listener, boolean isGuildOwner) {
        mListener = listener;
        mMenu = new CustomActionBarMenu(parent, activity, mMenuItems, mListener);
        List<MenuItem> items = new ArrayList<MenuItem>(3);
        items.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_ACT_REPORT));
        if (isGuildOwner) {
            items.add(new MenuItem(R.drawable.icon_channel_menu_exit, R.string.menu_exit_guild, QUIT_GUILE));
        }
        mMenu.onCreateItems(items);
        mMenu.show();
    }

    /**
     * 展示音乐菜单
     */
    public void showMusicMoreMenu(View parent, Activity activity, PlayMusicMenuListener listener) {
        // Both items pass 0 as the icon. The permission-setting item appears only when the speaker
        // count is exactly 255, the opposite of the condition that adds report items in the other
        // menus.
        mMenu = new CustomActionBarMenu(parent, activity, mMenuItems, listener);
        List<MenuItem> items = new ArrayList<MenuItem>(2);
        items.add(new MenuItem(0, R.string.menu_music_add_music, MENU_MUSIC_ADD));
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 255)
            items.add(new MenuItem(0, R.string.menu_music_play_music_permission, MENU_MUSIC_PLAY_PERMISSION_SETTING));
        mMenu.onCreateItems(items);
        mMenu.show();
    }

    /**
     * 展示简单的菜单
     */
    public void showSimpleMenu(View parent, Activity activity, boolean enableSubInfo, ChannelMenuListener listener) {
        // Short menu built in a local list: info, report (speaker count other than 255), feedback,
        // exit. It uses the room strings instead of the channel ones for info and exit.
        mListener = listener;
        mMenu = new CustomActionBarMenu(parent, activity, mMenuItems, mListener);
        List<MenuItem> items = new ArrayList<MenuItem>(3);
        items.add(new MenuItem(R.drawable.icon_channel_menu_info, R.string.menu_room_info, MENU_CHANNEL_INFO));

        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() != 255)
            items.add(new MenuItem(R.drawable.icon_channel_menu_report, R.string.report, MENU_FRAGMENT_REPORT));
        items.add(new MenuItem(R.drawable.icon_channel_menu_info_feed_back, R.string.menu_feed_back, MENU_FEED_BACK));
        items.add(new MenuItem(R.drawable.icon_channel_menu_exit,
                R.string.menu_exit_room,
                MENU_EXIT));
        mMenu.onCreateItems(items);
        mMenu.show();
    }

    public static abstract class ChannelMenuListener implements OnClickItemListener {

        /**
         * Ids with no case, such as the music or amuse-room ids, are ignored and no callback runs.
         */
        @Override
        public void onClickItem(MenuItem menuItem) {
            switch (menuItem.menuItemId) {
                case MENU_CHANNEL_INFO:
                    toChannelInfo();
                    break;
                case MENU_SUB_INFO:
                    onSubChannelInfo();
                    break;
                case MENU_CHAT_ROOM:
                    onChatRoomClick();
                    break;
                case MENU_CHANNEL_FAVOR:
                    onFavorChannel();
                    break;
                case MENU_SIGNED_IN:
                    toSignIn();
                    break;
                case MENU_FRAGMENT_REPORT:
                    onFragmentReport();
                    break;
                case MENU_EXIT:
                    onExit();
                    break;
                case APPLY_GUILD:
                    applyGuild();
                    break;
                case QUIT_GUILE:
                    onQuitGuild();
                    break;
                case MENU_ACT_REPORT:
                    onActReport();
                    break;
                case MENU_FEED_BACK:
                    onFeedBack();
                    break;
                case MENU_POTENTIAL_USER:
                    onShowPotentialUser();
                    break;
            }
        }

        /**
         * 频道信息
         */
        public abstract void toChannelInfo();

        /**
         * 子频道信息
         */
        public abstract void onSubChannelInfo();

        /**
         * 打开聊天室
         */
        public abstract void onChatRoomClick();

        /**
         * 收藏频道
         */
        public abstract void onFavorChannel();

        /**
         * 签到
         */
        public abstract void toSignIn();

        /**
         * 举报
         */
        public abstract void onFragmentReport();

        /**
         * 退出频道
         */
        public abstract void onExit();

        /**
         * 申请公会会员
         */
        public abstract void applyGuild();

        /**
         * 退出公会
         */
        public abstract void onQuitGuild();

        /**
         * 举报活动
         */
        public abstract void onActReport();

        /**
         * Called for the feedback item, which show, showInAmuseRoom and showSimpleMenu add.
         */
        public abstract void onFeedBack();

        /**
         * Called for the potential-user item, which only showInAmuseRoom adds, and only for
         * whitelisted users.
         */
        public abstract void onShowPotentialUser();
    }

    /**
     * 语聊房中的频道更多选项会有用到
     */
    public static abstract class AmuseRoomMenuListener implements OnClickItemListener {

        /**
         * Maps amuse-room ids to their callbacks; any other id is ignored.
         */
        @Override
        public void onClickItem(MenuItem menuItem) {
            switch (menuItem.menuItemId) {
                case MENU_ACT_REPORT:
                    onReportClick();
                    break;
                case MENU_COLLECT_AMUSE_CHANNEL:
                    onColloectClick();
                    break;
                case MENU_MODIFY_AMUSE_CHANNEL_NAME:
                    onModifyChannelNameClick();
                    break;
                case MENU_EXIT_AMUSE_CHANNEL:
                    onExitChannelClick();
                    break;
                case MENU_OPEN_SEAT:
                    onOpenSeatClick();
                    break;
                case MENU_CLOSE_SEAT:
                    onCloseSeatClick();
                    break;
                case MENU_CANCEL_COLLECT_CHANNEL:
                    onCancelCollect();
                    break;
            }
        }

        public abstract void onCancelCollect();

        public abstract void onModifyChannelNameClick();

        public abstract void onColloectClick();

        public abstract void onReportClick();

        public abstract void onExitChannelClick();

        public abstract void onOpenSeatClick();

        public abstract void onCloseSeatClick();
    }

    /**
     * 播放音乐弹出菜单监听
     */
    public static abstract class PlayMusicMenuListener implements OnClickItemListener {

        /**
         * Only the add-music and permission-setting ids reach a callback; any other id is ignored.
         */
        @Override
        public void onClickItem(MenuItem menuItem) {
            switch (menuItem.menuItemId) {
                case MENU_MUSIC_ADD:
                    onMusicAddClick();
                    break;
                case MENU_MUSIC_PLAY_PERMISSION_SETTING:
                    onMusicPermissionClick();
                    break;
            }
        }

        public abstract void onMusicAddClick();

        public abstract void onMusicPermissionClick();
    }

}
