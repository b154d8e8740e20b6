/*
 * A RecyclerView item for the top title bar, with a fixed title and search and history buttons.
 * All wiring happens in the holder's constructor, so onBindViewHolder has nothing to do. The
 * search button gets a SearchClickListener and the history button a HistoryClickListener, and each
 * keeps a reference to this holder.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

/**
 * 顶部标题栏的item。
 */
public class HotChatTopBarItem extends RVBaseItem {
    private final static String TAG = "HotChatTopBarItem";

    private Context mContext;


    public HotChatTopBarItem(Context context, int type){
        super(context, type);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.layout_app_bar, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public View searchBtn;
        public TextView titleView;
        public View historyBtn;

        /**
         * Each findViewById result is used without a null check, so layout_app_bar must contain
         * iv_search, iv_history and tv_title.
         */
        BannerHolder(View root) {
            super(root);
            searchBtn = root.findViewById(R.id.iv_search);
            historyBtn = root.findViewById(R.id.iv_history);
            titleView = root.findViewById(R.id.tv_title);
            titleView.setText("娱乐房间");
            searchBtn.setOnClickListener(new SearchClickListener(this));
            historyBtn.setOnClickListener(new HistoryClickListener(this));
        }
    }

}
