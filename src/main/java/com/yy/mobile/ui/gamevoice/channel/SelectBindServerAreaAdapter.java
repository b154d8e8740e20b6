/*
 * Backs a list of game areas shown as check-box rows, where an area's isOnline flag is its checked
 * state and isSelected marks a row that cannot be toggled. Callers load data with setList or
 * appendList, change states with checkMultiItems (independent toggles) or checkOnlyOneItem (single
 * choice), and read the outcome with getSelectedItem or getSelectedItems. Each change calls
 * notifyDataSetChanged, so getView redraws every check box from the flags.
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
import com.garvato.business.gamevoice.api.GameAreaInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectBindServerAreaAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    /**
     * Result codes of both check methods: CHECK_DISABLE means the row was left alone, while
     * CHECK_TRUE and CHECK_FALSE give its new checked state.
     */
    public static final int CHECK_DISABLE = 0;
    public static final int CHECK_TRUE = 1;
    public static final int CHECK_FALSE = 2;

    private Context mContext;
    private int itemLayout;

    private List<GameAreaInfo> list = new ArrayList<>();

    public SelectBindServerAreaAdapter(Context context, int itemLayout) {
        mContext = context;
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(mContext);
    }

    public void appendList(List<GameAreaInfo> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Toggles one row without touching the others; a row with isSelected set is never changed,
     * which matches its disabled check box.
     */
    public int checkMultiItems(int position) {
        if (list.get(position).isSelected) {
            return CHECK_DISABLE;
        } else {
            list.get(position).isOnline = !list.get(position).isOnline;
            notifyDataSetChanged();

            return !list.get(position).isOnline ? CHECK_FALSE : CHECK_TRUE;
        }
    }

    public int checkOnlyOneItem(int position) {
        if (list.get(position).isSelected) {
            return CHECK_DISABLE;
        } else {
            // If row 0 is checked, a call for position 1 unchecks row 0 and checks row 1; calling
            // again for position 1 leaves no row checked.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).isOnline = !list.get(i).isOnline;
                } else {
                    list.get(i).isOnline = false;
                }
            }
            notifyDataSetChanged();

            return !list.get(position).isOnline ? CHECK_FALSE : CHECK_TRUE;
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
        // Builds the holder only when a row is first inflated; recycled rows reuse it, so
        // findViewById is not repeated.
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, parent, false);
            holder = new ServerAreaHolder();
            holder.checkBox = convertView.findViewById(R.id.item_check);
            holder.serverArea = convertView.findViewById(R.id.item_name);

            convertView.setTag(holder);
        } else {
            holder = (ServerAreaHolder) convertView.getTag();
        }

        GameAreaInfo serverArea = list.get(position);
        // Rows with isSelected set are drawn disabled, so the user cannot toggle them.
        holder.checkBox.setEnabled(!serverArea.isSelected);
        holder.checkBox.setChecked(serverArea.isOnline);
        holder.serverArea.setText(serverArea.areaName);

        return convertView;
    }

    /**
     * Returns the first checked row in list order, or null when none is checked, including an
     * empty list.
     */
    public GameAreaInfo getSelectedItem() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isOnline) {
                return list.get(i);
            }
        }

        return null;
    }

    public List<GameAreaInfo> getSelectedItems() {
        List<GameAreaInfo> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GameAreaInfo option = list.get(i);
            if (option.isOnline) {
                items.add(option);
            }
        }

        return items;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setList(List<GameAreaInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private static class ServerAreaHolder {
        CheckBox checkBox;
        TextView serverArea;
    }

}
