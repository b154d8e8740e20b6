/*
 * Base for one list entry: its fixed view type lets the adapter pick which entry creates a holder,
 * and subclasses create and bind that holder. A holder reference and a long reserve value can also
 * be kept on the entry.
 */
package com.yy.mobile.ui.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * recycle 列表中每个item应继承此类
 */
public abstract class RVBaseItem<T extends RecyclerView.ViewHolder> {
    /**
     * Reserve value meaning nothing was set.
     */
    public static final long RESERVE_NULL = -1;
    private int viewType;
    private Context mContext;

    private LayoutInflater inflate;
    private T holder;

    public T getHolder() {
        return holder;
    }

    public void setHolder(T holder) {
        this.holder = holder;
    }

    private long reserve = RESERVE_NULL;//扩展参数

    public long getReserve() {
        return reserve;
    }

    public void setReserve(long reserve) {
        this.reserve = reserve;
    }

    public int getItemViewType() {
        return viewType;
    }

    public RVBaseItem(Context mContext, int viewType) {
        this.mContext = mContext;
        this.viewType = viewType;
    }

    public Context getContext() {
        return mContext;
    }

    public void setInflate(LayoutInflater inflate) {
        this.inflate = inflate;
    }

    public LayoutInflater getInflate() {
        // Built from the item's own context only when the adapter has not set one.
        if (inflate == null) {
            inflate = LayoutInflater.from(mContext);
        }
        return inflate;
    }

    /**
     * 创建ViewHolder
     */
    public abstract T onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(T viewHolder);

    /**
     * Default ignores payloads, and the adapter does not fall back to a full bind, so items that
     * skip this override show no change on a partial update.
     */
    public void onPartBindViewHolder(T viewHolder, List<Object> items) {

    }
}
