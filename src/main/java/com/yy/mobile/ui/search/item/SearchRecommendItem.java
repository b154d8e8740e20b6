/*
 * Fills one recommendation row with up to four channels from AmuseCore's funny-channel list, two
 * per AmuseMoreView. Each bind fetches the list again through CoreManager, so the row shows the
 * list as it is at bind time rather than a copy held by the item. Missing positions are passed as
 * null, and the same click callback goes to both views.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.home.amuse.AmuseMoreView;
import com.yy.mobile.ui.search.NewSearchActivity;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class SearchRecommendItem extends RVBaseItem<SearchRecommendItem.SearchRecommendHolder> {
    private NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick;

    public SearchRecommendItem(Context context, int type, NewSearchActivity.OnSearchItemOnClick onSearchItemOnClick) {
        super(context, type);
        mOnSearchItemOnClick = onSearchItemOnClick;
    }

    private PiazzaFunnyChannelInfo safeGetChannelInfo(int index) {
        List<PiazzaFunnyChannelInfo> channelInfoList = CoreManager.getCore(AmuseCore.class).getFunnyChannels();
        // Checks both bounds: with a list of three entries, indices 0 to 2 return an entry, while
        // index 3 or a negative index returns null.
        if (FP.size(channelInfoList) > index && index >= 0) {
            return channelInfoList.get(index);
        }
        return null;
    }

    @Override // com.yy.mobile.ui.widget.recycler.RVBaseItem
    public void onBindViewHolder(SearchRecommendHolder holder) {
        // Indices 0 and 1 go to the first view and 2 and 3 to the second, so any later entries are
        // never shown.
        holder.mAmuseMoreView1.setMoreAmuseData(safeGetChannelInfo(0), safeGetChannelInfo(1), mOnSearchItemOnClick);
        holder.mAmuseMoreView2.setMoreAmuseData(safeGetChannelInfo(2), safeGetChannelInfo(3), mOnSearchItemOnClick);
    }

    @Override // com.yy.mobile.ui.widget.recycler.RVBaseItem
    public SearchRecommendHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_search_recommend, parent, false);
        return new SearchRecommendHolder(view);
    }

    public static class SearchRecommendHolder extends RecyclerView.ViewHolder {
        private AmuseMoreView mAmuseMoreView1;
        private AmuseMoreView mAmuseMoreView2;

        public SearchRecommendHolder(View itemView) {
            super(itemView);
            mAmuseMoreView1 = (AmuseMoreView) itemView.findViewById(R.id.amuse_more1);
            mAmuseMoreView2 = (AmuseMoreView) itemView.findViewById(R.id.amuse_more2);
        }
    }
}
