/*
 * Lists local games as check-box rows where at most one can be picked. checkOnlyOneLocalGame flips
 * the tapped row's check flag and clears all others, and getSelectedLocalGame returns the checked
 * game. getView binds each LocalGameInfo's name, check and disable flags into a fixed row layout.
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

import java.util.ArrayList;
import java.util.List;

public class LocalGameAdapter extends BaseAdapter {

    /**
     * Results of checkOnlyOneLocalGame: row disabled, row now checked, row now unchecked.
     */
    public static final int CHECK_DISABLE = 0;
    public static final int CHECK_TRUE = 1;
    public static final int CHECK_FALSE = 2;

    private List<LocalGameInfo> list = new ArrayList<LocalGameInfo>();
    private LayoutInflater mInflater;
    private Context mContext;

    public LocalGameAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A disabled row is left unchanged and gives CHECK_DISABLE. Otherwise, with game 0 checked,
     * tapping game 2 unchecks game 0, checks game 2 and returns CHECK_TRUE, while tapping game 0
     * again unchecks it and returns CHECK_FALSE.
     */
    public int checkOnlyOneLocalGame(int position) {
        if (list.get(position).disable)
            return CHECK_DISABLE;

        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).check = !list.get(i).check;
                continue;
            }
            list.get(i).check = false;
        }
        notifyDataSetChanged();
        return list.get(position).check ? CHECK_TRUE : CHECK_FALSE;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    /**
     * Returns the first game with check set, or null if none is checked.
     */
    public LocalGameInfo getSelectedLocalGame() {
        LocalGameInfo result = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).check) {
                result = list.get(i);
                break;
            }
        }
        return result;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LocalGameHolder holder;
        View rl;
        if (view == null) {
            rl = mInflater.inflate(R.layout.gamevoice_local_game_list_item, parent, false);
            holder = new LocalGameHolder();
            holder.checkBox = (CheckBox) rl.findViewById(R.id.item_check);
            holder.gameName = (TextView) rl.findViewById(R.id.item_name);
            rl.setTag(holder);
        } else {
            rl = view;
            holder = (LocalGameHolder) rl.getTag();
        }
        LocalGameInfo info = list.get(position);
        // A disabled game's check box cannot be toggled from its row.
        holder.checkBox.setEnabled(!info.disable);
        holder.checkBox.setChecked(info.check);
        holder.gameName.setText(info.name);

        return rl;
    }

    /**
     * Copies the given items into the adapter's own list, in place of the old ones, then redraws.
     */
    public void setList(List<LocalGameInfo> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    private static class LocalGameHolder {
        CheckBox checkBox;
        TextView gameName;
    }
}
