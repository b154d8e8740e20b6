/*
 * List item that shows one fixed string. createViewHolder inflates the blur-text row and keeps its
 * TextView in MyHolder, and updateHolder writes the constructor's text into it.
 */
package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/**
 * 模糊文字提示
 */
public class BlurTextItem extends BaseListItem {

    private String text;

    public BlurTextItem(Context context, String text) {
        super(context, 0);
        this.text = text;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_lottery_blur_text, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int owner, int listViewMode) {
        // The cast assumes the holder came from this item's createViewHolder; owner and
        // listViewMode are ignored.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mBlurTv.setText(text);
    }


    private static final class MyHolder extends ViewHolder {

        TextView mBlurTv;

        public MyHolder(View itemView) {
            super(itemView);
            mBlurTv = itemView.findViewById(R.id.blur_text);
        }
    }
}
