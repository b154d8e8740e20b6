/*
 * Holds the add-friend screen's launch parameters and its tab list. It reads the add type and the
 * YY value from the launching Bundle, and builds two MenuInfo tabs, friend then group, using
 * strings from the view's Context. onDestory releases the list.
 */
package com.yy.mobile.ui.im.addfriend;

import android.content.Context;
import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.garvato.business.j.a.MenuInfo;

import java.util.ArrayList;

public class AddFriendGroupPresenter {
    private IAddFriendGroupView mAddFriendGroupView;

    public final static String ADD_TYPE = "ADD_TYPE";
    public final static String YYNUKBER = "YY";

    public final static int ADD_TYPE_FRIEND = 0;
    public final static int ADD_TYPE_GROUP = 1;
    private int mAddType;
    private String mYY = "";


    private ArrayList<MenuInfo> mMenuInfos = new ArrayList<>();

    public AddFriendGroupPresenter(IAddFriendGroupView view,Bundle bundle) {
        mAddFriendGroupView = view;
        // A missing ADD_TYPE defaults to the friend tab (0).
        mAddType = bundle.getInt(ADD_TYPE,ADD_TYPE_FRIEND);
        // Bundle.getString returns null when the key is absent, replacing the "" default.
        mYY = bundle.getString(YYNUKBER);
    }

    private Context getContext(){
        return mAddFriendGroupView.getContext();
    }


    public int getAddType() {
        return mAddType;
    }

    public String getAddYY() {
        return mYY;
    }

    public ArrayList<MenuInfo> getMenuInfos(){
        return mMenuInfos;
    }

    //初始化Menu
    public void initMenuInfos () {
        // Fills the list only while it is empty, so repeated calls do not duplicate the tabs.
        // After onDestory the list is null and this does nothing.
        if (mMenuInfos != null && mMenuInfos.size() <= 0) {
            MenuInfo addFriend = new MenuInfo();
            addFriend.tabName = getContext().getString(R.string.str_add_friend);
            MenuInfo addGroup = new MenuInfo();
            addGroup.tabName = getContext().getString(R.string.str_add_group);
            mMenuInfos.add(addFriend);
            mMenuInfos.add(addGroup);
        }
    }

    public void onDestory() {
        if(mMenuInfos!=null){
            mMenuInfos.clear();
            // After this, getMenuInfos returns null, so this should be called only at teardown.
            mMenuInfos = null;
        }
    }

}
