package com.yy.mobile.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A ListView adapter over a list of {@link ListItem}s. Each item creates the holder of its row and
 * binds it; a recycled row is bound again by the item now at its position.
 * Changes notify the list unless {@link #setNotifyOnChange(boolean)} turned that off; the next
 * {@link #notifyDataSetChanged()} turns it on again.
 */
public class ArrayListAdapter<T extends ListItem> extends BaseAdapter {

    private final List<T> mItems = new ArrayList<>();
    private boolean mNotifyOnChange = true;

    public ArrayListAdapter() {
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyIfNeeded();
    }

    public void addItems(Collection<? extends T> items) {
        mItems.addAll(items);
        notifyIfNeeded();
    }

    @SafeVarargs
    public final void addItems(T... items) {
        addItems(Arrays.asList(items));
    }

    /**
     * Replaces all items with the given ones.
     */
    public void setList(Collection<? extends T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyIfNeeded();
    }

    public void insert(int index, T item) {
        mItems.add(index, item);
        notifyIfNeeded();
    }

    public void insertAll(int index, Collection<? extends T> items) {
        mItems.addAll(index, items);
        notifyIfNeeded();
    }

    public boolean contains(T item) {
        return mItems.contains(item);
    }

    public void remove(T item) {
        mItems.remove(item);
        notifyIfNeeded();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyIfNeeded();
    }

    public void clear() {
        mItems.clear();
        notifyIfNeeded();
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    private void notifyIfNeeded() {
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = item.createViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item.updateHolder(holder, position, getItemViewType(position));
        return convertView;
    }
}
