/*
 * Lists channel options as check-box rows in which isPrimary is the checked state and isSecondary
 * locks a row. Data arrives through setList or appendList; checkOnlyOneItem keeps at most one row
 * checked, and getSelectedItem reads it back. Each change calls notifyDataSetChanged, so getView
 * rebinds the check state, the texts and the visibility of the extra fields.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.business.gamevoice.channel.ChannelOptions;

import java.util.ArrayList;
import java.util.List;

public class ServerAreaAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    /**
     * Returned by checkOnlyOneItem: CHECK_DISABLE when the row is locked, otherwise CHECK_TRUE or
     * CHECK_FALSE for the row's new state.
     */
    public static final int CHECK_DISABLE = 0;
    public static final int CHECK_TRUE = 1;
    public static final int CHECK_FALSE = 2;

    private Context mContext;
    private int itemLayout;

    private List<ChannelOptions> list = new ArrayList<>();

    public ServerAreaAdapter(Context context, int itemLayout) {
        mContext = context;
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(mContext);
    }

    public void appendList(List<ChannelOptions> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public int checkOnlyOneItem(int position) {
        // A locked row is left untouched, and no other row is cleared either.
        if (list.get(position).isSecondary) {
            return CHECK_DISABLE;
        } else {
            // Toggles the tapped row and unchecks all others. With row 2 checked, a call for row 0
            // leaves only row 0 checked; a repeated call for row 0 leaves none checked.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).isPrimary = !list.get(i).isPrimary;
                } else {
                    list.get(i).isPrimary = false;
                }
            }
            notifyDataSetChanged();

            return !list.get(position).isPrimary ? CHECK_FALSE : CHECK_TRUE;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerAreaHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, parent, false);
            holder = new ServerAreaHolder();
            holder.checkBox = convertView.findViewById(R.id.item_check);
            holder.serverArea = convertView.findViewById(R.id.item_name);
            holder.channelNum = convertView.findViewById(R.id.item_channel_num);
            holder.description = convertView.findViewById(R.id.description);

            convertView.setTag(holder);
        } else {
            holder = (ServerAreaHolder) convertView.getTag();
        }

        ChannelOptions serverArea = list.get(position);
        // Locked rows show a disabled check box, which matches the early return in
        // checkOnlyOneItem.
        holder.checkBox.setEnabled(!serverArea.isSecondary);
        holder.checkBox.setChecked(serverArea.isPrimary);
        holder.serverArea.setText(serverArea.textValue);
        holder.channelNum.setText(serverArea.textExtra);

        // Active options hide both the channel count and the description; inactive ones show both.
        if (serverArea.isActive) {
            holder.description.setVisibility(View.GONE);
            holder.channelNum.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.channelNum.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Returns the first primary row in list order, or null when none is primary or the list is
     * empty.
     */
    public ChannelOptions getSelectedItem() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPrimary) {
                return list.get(i);
            }
        }

        return null;
    }

    /**
     * Copies the items into the adapter's own list instead of keeping a reference to the caller's
     * list.
     */
    public void setList(List<ChannelOptions> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private static class ServerAreaHolder {
        CheckBox checkBox;
        TextView serverArea;
        TextView channelNum;
        TextView description;
    }

}
