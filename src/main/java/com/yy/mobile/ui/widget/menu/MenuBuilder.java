/*
 * Builds a popup of user actions for one channel user. Each add call appends a ButtonItem in call
 * order, and every click delegates to the IChannelOperate with the stored UserInfo. create() must
 * run before show(), because show uses mDialogManager and only create assigns it; otherwise show
 * throws NullPointerException. The follow and gift items check the network first, while the
 * profile item does not.
 */
package com.yy.mobile.ui.widget.menu;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.NetworkUtils;
import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户操作菜单
 */
public class MenuBuilder {
    private List<ButtonItem> mButtonItems;
    private Context mContext;
    private IChannelOperate mUserOperate;
    private UserInfo mUserInfo;
    private SeatInfo mSeatInfo;
    private DialogManager mDialogManager;

    public MenuBuilder(Context context, IChannelOperate manager, UserInfo userInfo) {
        // Items are kept in the order the add methods are called.
        mButtonItems = new ArrayList<>();
        mContext = context;
        mUserOperate = manager;
        mUserInfo = userInfo;
    }


    /**
     * 未关注时加关注菜单项
     */
    public MenuBuilder addFocuseOnAbleItem(boolean focused) {
        // Adds the item only when not yet following, and then passes false, so this item always
        // reads 关注 and follows.
        if (!focused) {
            addFocuseOnItem(focused);
        }
        return this;
    }


    public MenuBuilder create() {
        // Creates a new DialogManager on each call, using mContext as given without any validity
        // check.
        mDialogManager = new DialogManager(mContext);

        return this;
    }

    /**
     * 关注item
     */
    public MenuBuilder addFocuseOnItem(final boolean focused) {
        // The label and the action are both fixed by the focused flag captured at build time, so a
        // menu must be rebuilt after the follow state changes.
        ButtonItem item = new ButtonItem((focused ? "取消关注" : "关注"), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Offline clicks show a toast and return before any operation is called.
                if (!NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().getAppContext())) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null operator or user turns the click into a no-op without any message.
                if (mUserOperate != null && mUserInfo != null) {
                    mUserOperate.focuseOn(focused, mUserInfo.userId);
                }
            }
        });
        item.drawableLeftResId = R.drawable.menu_focus;
        mButtonItems.add(item);
        return this;
    }

    /**
     * 送礼物
     */
    public MenuBuilder addGiveGiftsItem(final int channelType) {
        ButtonItem item = new ButtonItem("送礼物", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (!NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().getAppContext())) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    return;
                }

                // channelType is captured when the item is built and is forwarded unchanged to
                // giveGifts.
                if (mUserOperate != null && mUserInfo != null) {
                    mUserOperate.giveGifts(mUserInfo, channelType);
                }
            }
        });
        item.setDrawableLeftResId(R.drawable.ico_send_gift);
        mButtonItems.add(item);
        return this;
    }

    /**
     * 个人资料
     */
    public MenuBuilder addViewProfileItem() {
        mButtonItems.add(new ButtonItem("查看个人资料", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (mUserOperate != null && mUserInfo != null) {
                    mUserOperate.viewProfile(mUserInfo);
                }
            }
        }));
        return this;
    }

    /**
     * Shows whatever items have been added, even none, with "取消" as the cancel label.
     */
    public void show() {
        mDialogManager.showCommonPopupDialog(mButtonItems, "取消");
    }

    public UserInfo getmUserInfo() {
        return mUserInfo;
    }
}
