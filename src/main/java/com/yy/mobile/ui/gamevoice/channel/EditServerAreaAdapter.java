/*
 * Shows a list of game server areas, each row with the area name and id, and removes an area when
 * its row is clicked. Callers fill the list through appendData, appendDataWithNoRepeat or setData,
 * and each mutator that changes the list ends with notifyDataSetChanged so the ListView redraws. A
 * row click reads the id back from the row, calls deleteItem, and then tells the optional
 * OnRefreshListener. appendDataWithNoRepeat skips areas whose gameAreaId is already present.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.GameAreaInfo;

import java.util.ArrayList;
import java.util.List;

public class EditServerAreaAdapter extends BaseAdapter {
    /**
     * Backing list for all rows. setData stores the caller's list itself, not a copy, and getData
     * returns this same reference.
     */
    private List<GameAreaInfo> mAllData = new ArrayList<>();

    private boolean isEditMode = false;

    private Context mContext;

    /**
     * Notified after a row click has removed an area. It may be null, and it is only set through
     * setOnRefreshListener.
     */
    OnRefreshListener onRefreshListener;

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public EditServerAreaAdapter(Context context) {
        this.mContext = context;
    }

    public void appendData(List<GameAreaInfo> data) {
        this.mAllData.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * 添加不重复的区服列表
     */
    public void appendDataWithNoRepeat(List<GameAreaInfo> data) {
        // Each incoming gameAreaId must be non-null because equals is called on it. The check also
        // sees items added earlier in this loop, so adding [A1, A2, A1] to [A2] gives [A2, A1].
        for (GameAreaInfo gameAreaInfo : data) {

            boolean isHasSame = false;

            for (GameAreaInfo info : mAllData) {
                if(gameAreaInfo.gameAreaId.equals(info.gameAreaId)){
                    isHasSame = true;
                    break;
                }
            }

            if(!isHasSame){
                mAllData.add(gameAreaInfo);
            }
        }
        // Notifies once after the loop, even when every incoming item was a duplicate.
        this.notifyDataSetChanged();
    }

    public void clearData() {
        this.mAllData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Linear search that removes only the first area with a matching id. An unknown id leaves the
     * list unchanged and sends no notification.
     */
    public void deleteItem(String areaId) {
        int index = -1;
        for (int i = 0; i < mAllData.size(); i++) {
            if(mAllData.get(i).gameAreaId.equals(areaId)){
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mAllData.remove(index);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mAllData.size();
    }

    @Override
    public GameAreaInfo getItem(int i) {
        // An out-of-range position returns null instead of throwing.
        if (i < 0 || i >= mAllData.size())
            return null;
        else
            return mAllData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        GameAreaInfo item = getItem(i);
        ViewHolder holder;
        // Inflates the row only when there is no view to recycle, and caches its two TextViews in
        // a holder stored as the view's tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edit_server_area_item, viewGroup, false);
            holder = new ViewHolder();
            holder.mTvServerArea = (TextView) view.findViewById(R.id.tv_server_area);
            holder.mTvServerAreaId = (TextView) view.findViewById(R.id.tv_server_area_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTvServerArea.setText(item.areaName);
        holder.mTvServerAreaId.setText(item.gameAreaId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // clicking an item removes the area with the shown id
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the row's own TextView, so it matches whatever item is
                // currently bound to this recycled view. An empty id is ignored.
                String serverAreaId = ((TextView)view.findViewById(R.id.tv_server_area_id)).getText().toString();
                if (StringUtils.isNullOrEmpty(serverAreaId))
                    return;
                deleteItem(serverAreaId);
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                MLog.debug(this,"onLongClick");
                return false;
            }
        });

        return view;
    }

    private static class ViewHolder {
        TextView mTvServerArea;
        TextView mTvServerAreaId;
    }

    public void setData(List<GameAreaInfo> areaInfos) {
        this.mAllData = areaInfos;
        this.notifyDataSetChanged();
    }

    /**
     * An index outside the current list is ignored silently, with no notification.
     */
    public void setData(int i, GameAreaInfo areaInfo) {

        if (i >= 0 && i < mAllData.size()) {
            mAllData.set(i, areaInfo);
            this.notifyDataSetChanged();
        }

    }


    public List<GameAreaInfo> getData() {
        return mAllData;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        this.notifyDataSetChanged();
    }

    public boolean getEdtiMode() {
        return isEditMode;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }



}
