/*
 * Base list adapter that recycles row views and remembers which holder shows each position.
 * getView either builds a row with onCreateView and stores a new ViewHolder in its tag, or reads
 * the tag of a recycled row. It then maps the holder to its position and calls onBindView.
 * findViewHolderForPosition reads that map, so it finds only rows that getView has bound.
 */
package com.yy.mobile.ui.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewHolderAdapterCompatV2<T> extends BaseAdapter {
    List<T> mList;
    Map<Integer, ViewHolder> mViewHolderMap = new HashMap<>();

    @Override
    public abstract int getCount();

    @Override
    public abstract Object getItem(int position);

    public abstract View onCreateView(ViewGroup parent, int position);

    public abstract void onBindView(ViewHolder holder, int position);

    public ViewHolderAdapterCompatV2(List<T> list) {
        this.mList = list;
    }

    /**
     * Ignored while the list is null; otherwise the caller's own list is changed, since no copy is
     * kept.
     */
    public void add(T item) {
        if (this.mList != null) {
            this.mList.add(item);
            notifyDataSetChanged();
        }
    }

    public void addList(List<T> addList) {
        if (this.mList != null) {
            this.mList.addAll(addList);
            notifyDataSetChanged();
        }
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return this.mList;
    }

    /**
     * Only the first equal element is removed, and nothing is refreshed when no element matched.
     */
    public void delete(T item) {
        if (this.mList != null && this.mList.contains(item)) {
            this.mList.remove(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder goes into the tag so a recycled row can hand it back in the else branch.
        if (convertView == null) {
            convertView = onCreateView(parent, position);
            holder = new ViewHolder(convertView, getItemViewType(position));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Dropping the holder's old entry keeps it under one position: a holder moved from 2 to 9
        // no longer answers 2.
        this.mViewHolderMap.values().remove(holder);
        this.mViewHolderMap.put(new Integer(position), holder);
        onBindView(holder, position);
        return convertView;
    }

    public ViewHolder findViewHolderForPosition(int position) {
        if (this.mViewHolderMap == null || !this.mViewHolderMap.containsKey(Integer.valueOf(position))) {
            return null;
        }
        return this.mViewHolderMap.get(Integer.valueOf(position));
    }

    public class ViewHolder {
        private View mItemView;
        private SparseArray<View> mViewHolder = new SparseArray<>();
        private int mViewType;

        public ViewHolder(View itemView, int viewType) {
            this.mItemView = itemView;
            this.mViewType = viewType;
        }

        /**
         * Caches findViewById results by id; a null result is looked up again on each call.
         */
        public <T extends View> T get(int viewId) {
            if (this.mViewHolder == null) {
                this.mViewHolder = new SparseArray<>();
            }
            View view = this.mViewHolder.get(viewId);
            if (view == null) {
                view = this.mItemView.findViewById(viewId);
                this.mViewHolder.put(viewId, view);
            }
            return (T) view;
        }

        public View getItemView() {
            return this.mItemView;
        }

        public int getViewType() {
            return this.mViewType;
        }
    }
}
