/*
 * Shows one character string as a plain row with no click handling. The layout's root view is
 * itself the text view, and each bind just sets its text from the stored character.
 */
package com.yy.mobile.ui.component.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class CharacterItem extends BaseListItem {

    private String mCharacter;

    /**
     * viewType is passed to BaseListItem unchanged.
     */
    public CharacterItem(Context context, String character, int viewType) {
        super(context, viewType);
        this.mCharacter = character;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.entry_selector_character_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int viewId, int position) {
        super.updateHolder(holder, viewId, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.titleText.setText(mCharacter);
    }

    private static class MyHolder extends ViewHolder {

        TextView titleText;

        public MyHolder(View itemView) {
            super(itemView);
            // The root of entry_selector_character_item must be a TextView, otherwise this cast
            // throws ClassCastException.
            titleText = (TextView) itemView;
        }
    }
}
