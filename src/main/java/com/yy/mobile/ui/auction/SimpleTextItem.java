/*
 * List row that shows one fixed title string, used here for the title of the auction record list.
 * createViewHolder inflates the row, and the holder finds its title view once. updateHolder runs
 * the base binding first and then sets the title, so the title is always written last.
 */
package com.yy.mobile.ui.auction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.component.Category;

public class SimpleTextItem extends BaseListItem {
    private String title;

    public SimpleTextItem(Context context, int type, String title) {
        super(context, type);
        this.title = title;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_text_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        super.updateHolder(holder, position, type);
        // The cast assumes recycled rows of this type were created by this class's
        // createViewHolder.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.titleTv.setText(title);
    }

    private static class MyHolder extends ViewHolder {
        TextView titleTv;

        public MyHolder(View rootView) {
            super(rootView);
            // The id comes from the com.lib_zxing R class, so simple_text_item must contain a view
            // with that id or titleTv stays null.
            titleTv = (TextView) rootView.findViewById(com.lib_zxing.R.id.title);
        }
    }

    public interface OnClickListener{
        void onClick(Category category);
    }
}
