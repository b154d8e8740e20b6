/*
 * Adapts a shared list of RVBaseItem entries to RecyclerView: each entry gives its view type,
 * creates the holder for that type and binds itself. The data methods change the list in place
 * without calling notify, so callers must notify the adapter afterwards. Binding any of the last
 * mPreloadNum positions asks the optional AutoLoadMoreListener to load more when it can.
 */
package com.yy.mobile.ui.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * 基础Adapter
 */
public class RVBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RVBaseAdapter";
    //item数据源
    private List<RVBaseItem> mData;
    private Context mContext;

    private LayoutInflater mInflater;
    //预加载
    private int mPreloadNum = 1;
    private AutoLoadMoreListener mAutoLoadMoreListener;

    /**
     * Stores the list as given, so the caller and this adapter share one list.
     */
    public RVBaseAdapter(List<RVBaseItem> data, Context context) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<RVBaseItem> getData() {
        return mData;
    }

    public void setData(List<RVBaseItem> data) {
        // A null list ignores new data, and passing the held list itself is skipped because
        // clearing it first would leave nothing to copy.
        if (mData != null && mData != data) {
            mData.clear();
            mData.addAll(data);
        }
    }

    //追加列表数据
    public void appendData(List<RVBaseItem> data) {
        if (mData != null) {
            mData.addAll(data);
        }
    }

    //追加Item
    public void appendData(RVBaseItem item) {
        if (mData != null) {
            mData.add(item);
        }
    }

    public void appendData(int position, RVBaseItem item) {
        if (mData != null) {
            mData.add(position, item);
        }
    }

    //清空item数据
    public void clear() {
        if (null != mData) {
            mData.clear();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public RVBaseItem getItemByPosition(int position) {
        // Null only when the list is empty; an out-of-range position still throws from get.
        return getItemCount() == 0 ? null : mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return FP.size(mData);
    }

    /**
     * 根据viewType查找对应的item创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Linear scan: the first non-null item whose type matches creates the holder, so all items
        // of one type must build compatible holders, and a type with no item in the list throws.
        for (int i = 0; i < mData.size(); i++) {
            RVBaseItem item = mData.get(i);
            if (item == null) {
                continue;
            }
            if (item.getItemViewType() == viewType) {
                // The adapter's inflater is set before creation so the item does not build its
                // own.
                item.setInflate(mInflater);
                return item.onCreateViewHolder(parent);
            }
        }
        throw new IllegalArgumentException("RVBaseAdapter onCreateViewHolder is null");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!FP.empty(payloads)) {
            //单独更新holder
            mData.get(position).onPartBindViewHolder(holder, payloads);
        } else {
            //全部更新holder
            onBindViewHolder(holder, position);
        }
        //自动加载下一列表
        if (position < getItemCount() - mPreloadNum) {
            return;
        }
        // Reached only for the last mPreloadNum positions: with 10 items and mPreloadNum 3,
        // positions 7, 8 and 9 get here, while 0 to 6 returned above.
        MLog.info(TAG, "onBindViewHolder_pay:" + position + "," + getItemCount());
        //预加载下一列表数据
        if (mAutoLoadMoreListener != null && mAutoLoadMoreListener.canLoad()) {
            // Each bind of a tail position can call this again, so canLoad has to hold off while a
            // load is already running.
            mAutoLoadMoreListener.loadMore();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mData.get(position).onBindViewHolder(holder);
    }

    /**
     * 提前加载数量
     */
    public void setPreloadNum(int preloadNum) {
        // Values of 1 or less are ignored, keeping the current value.
        if (preloadNum > 1) {
            this.mPreloadNum = preloadNum;
        }
    }

    public interface AutoLoadMoreListener {
        boolean canLoad();

        void loadMore();
    }

    public void setAutoLoadMoreListener(AutoLoadMoreListener autoLoadMoreListener) {
        mAutoLoadMoreListener = autoLoadMoreListener;
    }

}
