/*
 * List row that shows one auction status line. The item keeps an AuctionStatusText and, when the
 * list binds a row, writes that object's getTextFor(false) text into the row. The holder looks up
 * the row's TextView once, when the layout is inflated, so binding only sets text.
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
import com.garvato.business.strategy.service.response.AuctionStatusText;

public class AuctionRecordItem extends BaseListItem {


    private final AuctionStatusText message;

    public AuctionRecordItem(Context context, int type, AuctionStatusText message) {
        super(context, type);
        this.message = message;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.channel_chat_auction_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        // The cast assumes the holder came from this class's createViewHolder, so no other holder
        // class may be used for rows of the same type.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.auctionTv.setText(message.getTextFor(false));
    }

    private static final class MyHolder extends ViewHolder {
        TextView auctionTv;

        public MyHolder(View rootView) {
            super(rootView);
            auctionTv = (TextView) rootView.findViewById(R.id.auction_tv);
        }
    }
}
