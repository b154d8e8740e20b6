/*
 * Renders a toggle row that shows the "view more" text with the read-more icon when isMore is
 * true, and otherwise the "collapse" text with the shut icon. The flag is set once in the
 * constructor, so showing the other label takes a new item.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class MoreItem extends BaseListItem {
    /**
     * Chooses the label and icon; only the constructor sets it.
     */
    private boolean isMore;

    public void setOpen() {
    }

    public MoreItem(Context context, int id, boolean isMore) {
        super(context, id);
        this.isMore = isMore;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_more, viewGroup, false);
        return new EntryHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dataSize) {
        // The base binding runs first, then this item's label and icon are set on top of it.
        super.updateHolder(holder, position, dataSize);

        // Any other holder type is left untouched.
        if (holder instanceof EntryHolder) {
            EntryHolder entryHolder = (EntryHolder) holder;
            if (isMore) {
                entryHolder.textView.setText("点击查看更多");
                entryHolder.imageView.setImageResource(R.drawable.ico_readmore);
            } else {
                entryHolder.textView.setText("点击收起");
                entryHolder.imageView.setImageResource(R.drawable.ico_shut);
            }
        }

    }


    /**
     * Holds the text, icon and container views, looked up once per inflated row.
     */
    private class EntryHolder extends ViewHolder {
        TextView textView;
        ImageView imageView;
        View container;


        public EntryHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_more);
            imageView = itemView.findViewById(R.id.ico_more);
            container = itemView.findViewById(R.id.rl_entry_container);
        }
    }

}
