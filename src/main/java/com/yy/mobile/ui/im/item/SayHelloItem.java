package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

/**
 * The one row of the message list that stands for all greetings from strangers; a tap opens the
 * greeting list.
 */
public class SayHelloItem extends RVBaseItem<SayHelloItem.SayHelloHolder> {
    private final OnClickSayHelloItemListener mListener;

    public interface OnClickSayHelloItemListener {
        void onClickSayHelloItem();
    }

    public SayHelloItem(Context context, int viewType, OnClickSayHelloItemListener listener) {
        super(context, viewType);
        this.mListener = listener;
    }

    @Override
    public SayHelloHolder onCreateViewHolder(ViewGroup parent) {
        SayHelloHolder holder = new SayHelloHolder(getInflate().inflate(R.layout.item_my_message_say_hello, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickSayHelloItem();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SayHelloHolder holder) {
    }

    static class SayHelloHolder extends RecyclerView.ViewHolder {
        SayHelloHolder(View itemView) {
            super(itemView);
        }
    }
}
