/*
 * Renders a channel search result row with a thumbnail, the name and id text with the current
 * search key highlighted, and the online count. It uses the raw RecyclerView.ViewHolder type and
 * checks the holder's class at bind time. Each bind attaches a new ItemClickListener, which reads
 * the package-visible channel and callback fields from this item when tapped.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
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
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

public class SearchResultItem extends RVBaseItem {
    /**
     * Package-visible so ItemClickListener can pass it to the callback. It must be non-null by
     * bind time, because binding reads its fields without a check.
     */
    MobileChannelInfo mMobileChannelInfo;
    NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick;
    private String mCurSearchKey;

    public SearchResultItem(Context context, int type, MobileChannelInfo mMobileChannelInfo, String searchKey,
                            NewSearchActivity.OnSearchItemOnClick onSearchItemOnClick) {
        super(context, type);
        this.mMobileChannelInfo = mMobileChannelInfo;
        mOnSearchItemOnClick = onSearchItemOnClick;
        mCurSearchKey = searchKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.mobilechannel_search_result_item, parent, false);
        return new SearchResultHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder o) {
        // Rejects null and any holder that is not a SearchResultHolder.
        if (o == null || !(o instanceof SearchResultHolder)) {
            return;
        }

        SearchResultHolder holder = (SearchResultHolder) o;
        ChannelUtils.loadThumbnail(mMobileChannelInfo, holder.chartChannelIcon);

        holder.chartChannelName.setText(changeTextColorForSearchKey(mMobileChannelInfo.channelName));
        holder.onLineNum.setText(mMobileChannelInfo.online);

        // When a game name is present, it is appended right after the filtered id with no
        // separator, and the joined string is highlighted as a whole.
        if (StringUtils.isNullOrEmpty(mMobileChannelInfo.gameName)) {
            holder.chartChannelId.setText(changeTextColorForSearchKey(ZYChannelUtils.INSTANCE.filterM(mMobileChannelInfo.channelId)));
        } else {
            holder.chartChannelId.setText(changeTextColorForSearchKey(ZYChannelUtils.INSTANCE.filterM(mMobileChannelInfo.channelId) + mMobileChannelInfo.gameName));
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    private SpannableString changeTextColorForSearchKey(String text) {
        // Uses the two-argument StringUtils overload, so the highlight color is whatever that
        // overload applies, unlike the fixed color passed in SearchHotChannelItem.
        return StringUtils.getHighlightText(text, mCurSearchKey);
    }

    private static class SearchResultHolder extends RecyclerView.ViewHolder {

        public TextView chartChannelName;
        public TextView chartChannelId;
        public TextView onLineNum;
        public ImageView chartChannelIcon;

        SearchResultHolder(View itemView) {
            super(itemView);
            chartChannelName = (TextView) itemView.findViewById(R.id.channel_name);
            chartChannelId = (TextView) itemView.findViewById(R.id.tx_channel_id);
            onLineNum = (TextView) itemView.findViewById(R.id.tx_online_number);
            chartChannelIcon = (ImageView) itemView.findViewById(R.id.img_channel_chart_icon);
        }

    }
}
