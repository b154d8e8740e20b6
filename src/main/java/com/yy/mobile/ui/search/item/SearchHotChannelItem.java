/*
 * Renders one channel row in the search list, with a thumbnail, the name with the search key
 * highlighted, the online count and the filtered channel id. Binding stores the channel info as
 * the row view's tag, and the item itself is the row's click listener. A tap reads the channel
 * back from that tag and hands it to the search-click callback. A row that was never bound, or was
 * bound while the channel info was null, carries no tag, so its taps are ignored.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.ui.search.NewSearchActivity;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

public class SearchHotChannelItem extends RVBaseItem<SearchHotChannelItem.SearchHotChannelHolder> implements View.OnClickListener {
    private NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick;
    private MobileChannelInfo mMobileChannelInfo;
    private String mSearchKey;

    public SearchHotChannelItem(Context context, int type, MobileChannelInfo mMobileChannelInfo, String mSearchKey, NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick) {
        super(context, type);
        this.mMobileChannelInfo = mMobileChannelInfo;
        this.mSearchKey = mSearchKey;
        this.mOnSearchItemOnClick = mOnSearchItemOnClick;
    }

    @Override
    public SearchHotChannelItem.SearchHotChannelHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.layout_search_hot_channel_item, parent, false);
        // The click handler takes the channel from the view's tag, which is set during binding,
        // not from mMobileChannelInfo.
        view.setOnClickListener(this);
        return new SearchHotChannelHolder(view);
    }

    private SpannableString getHighlightText(String text) {
        // Marks the search key inside the text through StringUtils, using a fixed highlight color.
        return StringUtils.getHighlightText(text, mSearchKey, Color.parseColor( "#856FF7"));
    }

    @Override
    public void onClick(View v) {
        NewSearchActivity.OnSearchItemOnClick onSearchItemOnClick = mOnSearchItemOnClick;
        // Ignores the tap when no callback is set, or when the tag is missing or is not a
        // MobileChannelInfo.
        if (onSearchItemOnClick == null || v.getTag() == null || !(v.getTag() instanceof MobileChannelInfo)) {
            return;
        }
        MobileChannelInfo tagInfo = (MobileChannelInfo) v.getTag();
        mOnSearchItemOnClick.onHotChannelClick(tagInfo);
    }

    @Override
    public void onBindViewHolder(SearchHotChannelItem.SearchHotChannelHolder holder) {
        // With no channel the views are left as they are, so they keep whatever they last showed.
        if (holder == null || mMobileChannelInfo == null) {
            return;
        }

        ChannelUtils.loadThumbnail(mMobileChannelInfo, holder.channelIcon);

        String channelNameStr = mMobileChannelInfo.getTrimChannelName();
        // Highlighting is skipped when either the name or the key is empty, and the plain name is
        // set instead.
        if (!FP.empty(channelNameStr) && !FP.empty(mSearchKey)) {
            holder.channelName.setText(getHighlightText(channelNameStr));
        } else {
            holder.channelName.setText(channelNameStr);
        }

        // An online count that FP.empty reports as empty is shown as 0.
        if (!FP.empty(mMobileChannelInfo.online) ) {
            holder.onLineNum.setText(mMobileChannelInfo.online);
        } else {
            holder.onLineNum.setText("0");
        }

        if (!FP.empty(mMobileChannelInfo.channelId)) {
            holder.channelId.setText(ZYChannelUtils.INSTANCE.filterM(mMobileChannelInfo.getChannelId()));
        } else {
            holder.channelId.setText("");
        }
        // The tag set here is the value onClick reads to find the channel.
        holder.itemView.setTag(mMobileChannelInfo);
    }

    public class SearchHotChannelHolder extends RecyclerView.ViewHolder {
        TextView channelName;
        TextView onLineNum;
        TextView channelId;
        ImageView channelIcon;

        public SearchHotChannelHolder(View itemView) {
            super(itemView);
            channelName = (TextView) itemView.findViewById(R.id.channel_name);
            channelId = (TextView) itemView.findViewById(R.id.tx_channel_id);
            onLineNum = (TextView) itemView.findViewById(R.id.tx_online_number);
            channelIcon = (ImageView) itemView.findViewById(R.id.img_channel_chart_icon);
        }
    }
}
