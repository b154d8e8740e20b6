/*
 * Wraps a CharacterItemViewModel as a data-bound list row with its own layout, a fixed binding
 * variable id of 14 and view type 2. The holder is empty because the layout's binding does the
 * view work.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

public class CharacterBindingItem implements UserInfoBindingListItem<CharacterItemViewModel, RecyclerView.ViewHolder> {

    /**
     * Supplied once in the constructor and returned unchanged by getData.
     */
    private CharacterItemViewModel mCharacterItemViewModel;

    public CharacterBindingItem(CharacterItemViewModel characterItemViewModel) {
        this.mCharacterItemViewModel = characterItemViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_character;
    }

    @Override
    public int getVariableId() {
        return 14;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public CharacterItemViewModel getData() {
        return mCharacterItemViewModel;
    }

    @Override
    public int getViewType() {
        return 2;
    }


}
