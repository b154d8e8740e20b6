/*
 * Shows one tappable tip text when a search finds nothing and routes a tap to
 * OnSearchTipClickListener. The item is its own click listener, attached during binding, and it
 * picks the callback by curType at tap time. The channel variant needs setChannelId before
 * binding, because binding builds the label from mChannelId and a tap passes the same value on.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;

/**
 * Tip row for an empty search result; curType selects the variant: the team tip opens the
 * start-team dialog, the channel tip searches the channel id found in the key.
 */
public class SearchNoDataTitleItem extends RVBaseItem<SearchNoDataTitleItem.SearchTeamHolder> implements View.OnClickListener {

    public static final int TEAM_TYPE = 1;
    public static final int CHANNEL_TYPE = 2;


    private int curType;
    /**
     * Set only through setChannelId. Until then it is null, and onSearchChannelTip receives null.
     */
    private String mChannelId;


    private OnSearchTipClickListener mOnSearchTipClickListener;

    public SearchNoDataTitleItem(Context context, int type, int curType, OnSearchTipClickListener l) {
        super(context, type);
        this.curType = curType;
        this.mOnSearchTipClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnSearchTipClickListener != null) {
            // Any curType other than TEAM_TYPE takes the channel branch.
            if (curType == TEAM_TYPE) {
                mOnSearchTipClickListener.onStartTeamClick();
            } else {
                mOnSearchTipClickListener.onSearchChannelTip(mChannelId);
            }
        }
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    @Override // com.yy.mobile.ui.widget.recycler.RVBaseItem
    public void onBindViewHolder(SearchTeamHolder holder) {
        // The inflated root view itself is cast to TextView, so the item_search_team layout must
        // have a TextView as its root.
        TextView tip = (TextView) holder.itemView;
        if (curType == TEAM_TYPE) {
            tip.setText("没搜到想要的？发起组队");
        } else {
            String channelId = mChannelId;
            // With an empty id no text is set, so the view keeps the text it already had.
            if (!FP.empty(channelId)) {
                tip.setText("搜索频道号 " + channelId);
            }
        }
        tip.setOnClickListener(this);
    }

    @Override // com.yy.mobile.ui.widget.recycler.RVBaseItem
    public SearchTeamHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_search_team, parent, false);
        return new SearchTeamHolder(view);
    }

    public interface OnSearchTipClickListener {
        void onSearchChannelTip(String str);

        void onStartTeamClick();
    }

    public static class SearchTeamHolder extends RecyclerView.ViewHolder {
        public SearchTeamHolder(View itemView) {
            super(itemView);
        }
    }
}
