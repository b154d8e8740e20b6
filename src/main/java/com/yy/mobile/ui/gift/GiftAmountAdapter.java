package com.yy.mobile.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvato.business.prop.AmountInfo;

import java.util.List;

/**
 * The gift-count choices of the gift bar's amount list: each row shows the count and its wording;
 * the row with no count (amount -1) stands for "other", which lets the user type one.
 */
public class GiftAmountAdapter extends BaseAdapter {
    private static final int ROW_PADDING_PX = 20;

    private final List<AmountInfo> mAmounts;
    private final Context mContext;
    private final OnClickAmountListener mListener;

    public interface OnClickAmountListener {
        void onClick(int amount);
    }

    public GiftAmountAdapter(List<AmountInfo> amounts, Context context, OnClickAmountListener listener) {
        this.mAmounts = amounts;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mAmounts == null ? 0 : mAmounts.size();
    }

    @Override
    public AmountInfo getItem(int position) {
        return mAmounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(ROW_PADDING_PX, ROW_PADDING_PX, ROW_PADDING_PX, ROW_PADDING_PX);
        row.setTextColor(Color.parseColor("#1D1D1D"));
        final AmountInfo info = getItem(position);
        row.setText(info.amount > 0 ? info.amount + "  " + info.description : info.description);
        row.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(info.amount);
            }
        });
        return row;
    }
}
