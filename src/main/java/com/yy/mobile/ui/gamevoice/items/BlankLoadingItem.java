/*
 * Renders a single list row that shows a loading, load-failed or empty-data message and passes
 * taps to a retry callback only in the failed state. Callers switch the state with the notify
 * methods, which only set a field. The text, spinner and click handling change the next time the
 * list calls updateHolder, so a rebind is needed after each state change. The state starts as
 * loading because the int field defaults to zero.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/**
 * 空白加载item
 */
public class BlankLoadingItem extends BaseListItem implements View.OnClickListener {

    private int loadingRes = -1;
    private int loadFailRes = -1;
    private int loadEmptyRes = -1;

    public static final int STATE_LOADING = 0;
    public static final int STATE_LOAD_FAIL = 1;
    public static final int STATE_DATA_EMPTY = 2;

    private View.OnClickListener callback;
    /**
     * Read by both updateHolder and onClick; any value other than loading or load-fail is drawn as
     * the empty state.
     */
    private int currentState;

    public BlankLoadingItem(Context context, int viewType, View.OnClickListener callback) {
        super(context, viewType);
        loadingRes = R.string.loading;
        loadFailRes = R.string.loading_fail_reload;
        loadEmptyRes = R.string.no_list_data;
        this.callback = callback;
    }

    public void notifyNoData() {
        this.currentState = STATE_DATA_EMPTY;
    }

    public void notifyLoadFailed() {
        this.currentState = STATE_LOAD_FAIL;
    }

    public void notifyLoading() {
        this.currentState = STATE_LOADING;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_blank_loading,viewGroup, false);
        return new BlankViewHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        // Every branch sets the wrapper listener, so a recycled holder last bound in the failed
        // state loses its retry tap once it is rebound as loading or empty.
        BlankViewHolder holder = (BlankViewHolder) viewHolder;
        if (currentState == STATE_LOADING) {
            holder.loadText.setText(loadingRes);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.wrapper.setOnClickListener(null);
        } else if (currentState == STATE_LOAD_FAIL) {
            holder.loadText.setText(loadFailRes);
            holder.progressBar.setVisibility(View.GONE);
            holder.wrapper.setOnClickListener(this);
        } else {
            holder.loadText.setText(loadEmptyRes);
            holder.progressBar.setVisibility(View.GONE);
            holder.wrapper.setOnClickListener(null);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The state is checked again here because it can change after binding without a rebind,
        // which leaves the listener attached while the item is no longer in the failed state.
        if (callback != null && currentState == STATE_LOAD_FAIL) {
            callback.onClick(v);
        }
    }

    public static class BlankViewHolder extends ViewHolder {
        public TextView loadText;
        public ProgressBar progressBar;
        public View wrapper;

        public BlankViewHolder(View itemView) {
            super(itemView);
            loadText = (TextView) itemView.findViewById(R.id.load_message);
            progressBar = (ProgressBar) itemView.findViewById(com.chad.library.R.id.loading_progress);
            wrapper = itemView.findViewById(R.id.blank_item_wrapper);
        }
    }
}
