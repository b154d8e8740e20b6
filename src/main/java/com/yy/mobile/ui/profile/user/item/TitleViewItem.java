/*
 * Supplies the title and relations row for one user id: the layout, an empty model, and a holder
 * that finds the TitledView in the inflated view and loads it for that uid.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.TitledView;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

/**
 * 标题，关系栏
 */
public class TitleViewItem implements UserInfoBindingListItem<TitleViewItem.TitleItemViewModel, TitleViewItem.TitleViewHolder>{
    /**
     * Read by TitleViewHolder, which is an inner class so that it can reach this field.
     */
    private long uid;
    public TitleViewItem(long uid){
        this.uid = uid;
    }
    @Override
    public TitleItemViewModel getData() {
        // A new empty model is built on every call; the row's content comes from the holder, not
        // from this object.
        return new TitleItemViewModel();
    }

    @Override
    public TitleViewHolder getViewHolder(View view) {
        return new TitleViewHolder(view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_title_layout_container;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public class TitleItemViewModel{
    }

    class TitleViewHolder extends RecyclerView.ViewHolder{
        TitleViewHolder(View view) {
            super(view);
            TitledView titledView = (TitledView) view.findViewById(R.id.tv_title_view);
            // Loading happens in the holder's constructor, so it runs once for each holder created
            // rather than on every bind.
            titledView.loadData(uid);
        }
    }
}
