/*
 * Splits a list of toolbar items into ViewPager pages of eight, each shown as a four-column grid
 * backed by its own ChannelToolBarMoreAdapter. getCount derives the page count from the list size,
 * instantiateItem builds the grid for one page's slice and adds it to the container, and
 * destroyItem removes it again. Item clicks from every page's grid are forwarded to the single
 * listener set through setOnMoreItemClickListener, which is read at click time.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuPageAdapter extends PagerAdapter {
    private Context mContext;
    private List<ChannelToolBarMoreItemInfo> mList;
    private ChannelToolBarMoreAdapter.OnMoreItemClickListener mListener;
    /**
     * Eight items in four columns gives two rows on a full page.
     */
    private static final int GRID_COLUMS = 4;
    private static final int ITEM_COUNT_PER_PAGE = 8;

    public BottomMenuPageAdapter(Context context,ArrayList<ChannelToolBarMoreItemInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); //删除页卡
    }

    /**
     * Rounds up so a partial last page counts: 17 items give 17 / 8.0 = 2.125, which becomes 3
     * pages, and an empty list gives 0.
     */
    @Override
    public int getCount() {
        int pageCount = 0;
        if (!FP.empty(mList)) {
            pageCount = (int) Math.ceil((mList.size() / ((double) ITEM_COUNT_PER_PAGE)));
        }
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { //这个方法用来实例化页卡

        // Inflated without a parent and attached below with container.addView, which destroyItem
        // undoes.
        View v = LayoutInflater.from(mContext).inflate(R.layout.bottom_menu_grid, null);

        ArrayList<ChannelToolBarMoreItemInfo> list = new ArrayList<ChannelToolBarMoreItemInfo>();
        // Takes indices from position * 8 up to the smaller of (position + 1) * 8 and the list
        // size, so with 17 items page 2 holds only index 16.
        for (int i = position * ITEM_COUNT_PER_PAGE; (i < (position + 1) * ITEM_COUNT_PER_PAGE) && (i < mList.size()); i++) {
            final int finalI = i;
            list.add(mList.get(finalI));
        }

        GridView gv = (GridView) v.findViewById(R.id.bottom_menu_grid);
        gv.setNumColumns(GRID_COLUMS);
        gv.setSelector(android.R.color.transparent);
        ChannelToolBarMoreAdapter adapter = new ChannelToolBarMoreAdapter(mContext,list);
        gv.setAdapter(adapter);

        // Each callback reads mListener when clicked, so a listener set after the pages exist
        // still receives clicks, and clicks are dropped while it is null.
        adapter.setOnItemClickListener(new ChannelToolBarMoreAdapter.OnMoreItemClickListener() {
            @Override
            public void onClickAuction() {
                if (mListener != null) {
                    mListener.onClickAuction();
                }
            }

            @Override
            public void onClickBgSetting() {
                if (mListener != null) {
                    mListener.onClickBgSetting();
                }
            }

            @Override
            public void onClickBossSeat() {
                if (mListener != null) {
                    mListener.onClickBossSeat();
                }
            }

            @Override
            public void onClickBroadCast() {
                if (mListener != null) {
                    mListener.onClickBroadCast();
                }
            }

            @Override
            public void onClickChangeVoice(View view) {
                if (mListener != null) {
                    mListener.onClickChangeVoice(view);
                }
            }

            @Override
            public void onClickHeart() {
                if (mListener != null) {
                    mListener.onClickHeart();
                }
            }

            @Override
            public void onClickLink() {
                if (mListener != null) {
                    mListener.onClickLink();
                }
            }

            @Override
            public void onClickLottery() {
                if (mListener != null) {
                    mListener.onClickLottery();
                }
            }

            @Override
            public void onClickMusic() {
                if (mListener != null) {
                    mListener.onClickMusic();
                }
            }

            @Override
            public void onClickPicture() {
                if (mListener != null) {
                    mListener.onClickPicture();
                }
            }
        });

        container.addView(v);
        return v;
    }

    /**
     * Swaps the list and asks the pager to refresh, and the page count then follows the new size.
     */
    public void setData(List<ChannelToolBarMoreItemInfo> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * One listener shared by the grids of all pages.
     */
    public void setOnMoreItemClickListener(ChannelToolBarMoreAdapter.OnMoreItemClickListener listener) {
        mListener = listener;
    }
}
