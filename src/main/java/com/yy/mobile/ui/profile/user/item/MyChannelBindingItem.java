/*
 * Builds a list row for the user's channel section. The constructor creates a
 * MyChannelItemViewModel from the game info, gender and listener. The item then serves that model
 * with its own layout, a fixed binding variable id of 18 and view type 5.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;
import com.yy.mobile.ui.profile.user.UserInfoFragListener;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.user.UserInfo;

public class MyChannelBindingItem implements UserInfoBindingListItem<MyChannelItemViewModel, RecyclerView.ViewHolder>{

    /**
     * Created once in the constructor, so every getData call returns the same model.
     */
    private MyChannelItemViewModel mViewModel;

    public MyChannelBindingItem(MobileGameInfo mobileGameInfo, UserInfo.Gender gender, UserInfoFragListener userInfoFragListener) {
        this.mViewModel = new MyChannelItemViewModel(mobileGameInfo, gender, userInfoFragListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_channel_bind;
    }

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // Empty holder, since the layout's binding handles the views.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public MyChannelItemViewModel getData() {
        return mViewModel;
    }

    @Override
    public int getViewType() {
        return 5;
    }


}
