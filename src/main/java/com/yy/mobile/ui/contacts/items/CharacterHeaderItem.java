/*
 * Binds one letter header row in the contacts list. The item keeps its letter from construction,
 * inflates the header layout on its first view holder, and writes the letter into that view on
 * every bind. The holder treats the inflated root view itself as the text view.
 */
package com.yy.mobile.ui.contacts.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/**
 * The item for a character sticky header in the contacts list.
 */
public class CharacterHeaderItem extends BaseListItem {
    /**
     * Fixed at construction and written into the header text on every bind, so one item always
     * shows the same letter.
     */
    private String mCharacter;

    public CharacterHeaderItem(Context context, String character, int dataIndex) {
        super(context, dataIndex);
        mCharacter = character;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.character_stick_header_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int dataIndex, int viewType) {
        // The base bind runs first, and only then is the letter set.
        super.updateHolder(holder, dataIndex, viewType);
        ((MyHolder) holder).titleText.setText(mCharacter);
    }

    private static class MyHolder extends ViewHolder {
        TextView titleText;
        public MyHolder(View view) {
            super(view);
            // The root of the header layout must be a TextView itself; any other root type makes
            // this cast throw when the holder is created.
            titleText = (TextView) view;
        }
    }
}
