/*
 * Shows game server areas as check-box rows where at most one can be picked. checkOnlyOneItem
 * toggles the tapped row and clears the rest, and getSelectedItem reads back the checked one. In
 * each GameAreaInfo, isOnline holds the check state and isSelected locks the row. The row layout
 * id comes from the caller.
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

public class FavorServerAreaAdapter extends BaseAdapter {

	/**
	 * Results of checkOnlyOneItem: row locked, row now checked, row now unchecked.
	 */
	public static final int CHECK_DISABLE = 0;
	public static final int CHECK_TRUE = 1;
	public static final int CHECK_FALSE = 2;

	private List<GameAreaInfo> list = new ArrayList<GameAreaInfo>();
	private LayoutInflater mInflater;
	private Context mContext;
	private int itemLayout;
	private boolean hasChannelCounts = true;

	public FavorServerAreaAdapter(Context mContext, int itemLayout) {
		this.mContext = mContext;
		this.itemLayout = itemLayout;
		mInflater = LayoutInflater.from(mContext);
	}

	public void appendList(List<GameAreaInfo> data) {
		list.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * A row with isSelected set is left alone and gives CHECK_DISABLE. Otherwise, with row 1
	 * checked, tapping row 1 unchecks it and returns CHECK_FALSE, while tapping row 2 checks it,
	 * clears row 1 and returns CHECK_TRUE.
	 */
	public int checkOnlyOneItem(int position) {
		if (list.get(position).isSelected)
			return CHECK_DISABLE;

		for (int i = 0; i < list.size(); i++) {
			if (i == position) {
				list.get(i).isOnline = !list.get(i).isOnline;
				continue;
			}
			list.get(i).isOnline = false;
		}
		notifyDataSetChanged();
		return list.get(position).isOnline ? CHECK_TRUE : CHECK_FALSE;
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
	 * Returns the first row with isOnline set, or null when none is checked.
	 */
	public GameAreaInfo getSelectedItem() {
		GameAreaInfo result = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isOnline) {
				result = list.get(i);
				break;
			}
		}
		return result;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ServerAreaHolder holder;
		View rl;
		if (view == null) {
			rl = mInflater.inflate(itemLayout, parent, false);
			holder = new ServerAreaHolder();
			holder.checkBox = (CheckBox) rl.findViewById(R.id.item_check);
			holder.serverArea = (TextView) rl.findViewById(R.id.item_name);
			holder.channelNum = (TextView) rl.findViewById(R.id.item_channel_num);
			holder.description = (TextView) rl.findViewById(R.id.description);
			rl.setTag(holder);
		} else {
			rl = view;
			holder = (ServerAreaHolder) rl.getTag();
		}
		GameAreaInfo info = list.get(position);
		// A locked row gets a disabled check box, matching its CHECK_DISABLE result.
		holder.checkBox.setEnabled(!info.isSelected);
		holder.checkBox.setChecked(info.isOnline);
		holder.serverArea.setText(info.areaName);
		holder.channelNum.setText(info.channelCount);

		// Default areas never show the channel count or description, and once
		// setHasChannelCounts(false) is called, no row shows them.
		if (info.isDefault || !hasChannelCounts) {
			holder.description.setVisibility(View.GONE);
			holder.channelNum.setVisibility(View.GONE);
		} else {
			holder.description.setVisibility(View.VISIBLE);
			holder.channelNum.setVisibility(View.VISIBLE);
		}

		return rl;
	}

	/**
	 * Does not refresh the list; the new value applies when rows are next bound.
	 */
	public void setHasChannelCounts(boolean hasChannelCounts) {
		this.hasChannelCounts = hasChannelCounts;
	}

	public void setList(List<GameAreaInfo> data) {
		list.clear();
		list.addAll(data);
		notifyDataSetChanged();
	}

	private static class ServerAreaHolder {
		CheckBox checkBox;
		TextView serverArea;
		TextView channelNum;
		TextView description;
	}
}
