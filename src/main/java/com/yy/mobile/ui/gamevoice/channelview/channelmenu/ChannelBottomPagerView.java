/*
 * Shows a titled, horizontally paged grid of channel menu buttons. setData stores the flat item
 * list, splits it into pages of rows × columns items and passes the pages to the ViewMultiPager.
 * setColumnsAndRow re-splits the same stored list for a new grid size. For each page,
 * ChannelBottomPagerHolder builds a RecyclerView grid with a ChannelBottomAdapter over that page's
 * items, and each tap goes through ItemClickListener to the item's own listener. The constructor
 * runs initView first, which sets mPager and mTitle for the public setters.
 */
package com.yy.mobile.ui.gamevoice.channelview.channelmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.viewpager.IPagerHolder;
import com.yy.mobile.ui.widget.viewpager.ViewMultiPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelBottomPagerView extends LinearLayout {
    private TextView mTitle;
    private ViewMultiPager<List<ChannelMenuItem>> mPager;

    private Context mContext;

    /**
     * Pages built by splitList from mOriginalItems, rebuilt whenever the data or the grid size
     * changes.
     */
    private List<List<ChannelMenuItem>> mItems = new ArrayList<>();
    /**
     * The flat list last passed to setData, kept so setColumnsAndRow can split it again.
     */
    private List<ChannelMenuItem> mOriginalItems = new ArrayList<>();
    private String mTitleStr = "";
    /**
     * Grid size, overwritten by the styled attributes in initAttrs and by setColumnsAndRow; one
     * page holds mRows * mColumns items.
     */
    private int mColumns = 4;
    private int mRows = 1;
    public static final String TAG = "ChannelBottomPagerView";
    private boolean showIndicator = false;

    private ChannelBottomPagerHolder mHolder;
    private int mItemPadding = 12;

    /**
     * Builds and fills one pager page. initPager hands the pager this same instance for every
     * page, so mMenuItemListView refers to the view most recently made by createView.
     */
    class ChannelBottomPagerHolder implements IPagerHolder<ArrayList<ChannelMenuItem>> {

        private RecyclerView mMenuItemListView;

        @Override
        public View createView(final Context context) {
            mMenuItemListView = new RecyclerView(context);
            mMenuItemListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            return mMenuItemListView;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void applyView(Context context, int position, ArrayList<ChannelMenuItem> data) {
            // A fresh grid layout manager and adapter are set on every apply, so a changed
            // mColumns takes effect the next time a page is bound.
            mMenuItemListView.setLayoutManager(new FixGridLayoutManager(context, mColumns));
            mMenuItemListView.setAdapter(new ChannelBottomAdapter(data));
        }
    }

    class ChannelBottomAdapter extends RecyclerView.Adapter<ChannelBottomAdapter.MyChannelBottomViewHolder> {

        /**
         * Items of one page. ItemClickListener reads this list at tap time, so replacing it
         * through setData changes which item a stored position refers to.
         */
        ArrayList<ChannelMenuItem> mItems;



        ChannelBottomAdapter(ArrayList<ChannelMenuItem> data) {
            this.mItems = data;
        }

        void setData(ArrayList<ChannelMenuItem> datas) {
            this.mItems = datas;
        }

        @NonNull
        @Override
        public MyChannelBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView  = LayoutInflater.from(mContext).inflate(R.layout.menu_button_view,parent,false);
            return new MyChannelBottomViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(@NonNull MyChannelBottomViewHolder holder, final int position) {
            holder.mIcon.setImageResource(mItems.get(position).getIcon());
            holder.mTitle.setText(mItems.get(position).getTitle());
            // Only the adapter and the position are captured, and the item is looked up when the
            // button is tapped.
            holder.mItemView.setOnClickListener(new ItemClickListener(this, position));
        }

        class MyChannelBottomViewHolder extends RecyclerView.ViewHolder {
            private ImageView mIcon;
            private TextView mTitle;
            private View mItemView;
            public MyChannelBottomViewHolder(@NonNull View itemView) {
                super(itemView);
                mIcon  = (ImageView) itemView.findViewById(R.id.iv_btn_icon);
                mTitle = (TextView) itemView.findViewById(R.id.tv_menu_title);
                mItemView = itemView;
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    public ChannelBottomPagerView(Context context) {
        this(context, null);
    }

    public ChannelBottomPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelBottomPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttrs(attrs);
        initView();
    }


    private void initAttrs(AttributeSet attrs) {
        // Attributes are read by index in the ChannelBottomPagerView styleable: 2 is the title
        // (null if unset), 0 is columns with a default of 4, and 1 is rows with a default of 1.
        // recycle must come after all reads.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.ChannelBottomPagerView);
        mTitleStr = ta.getString(2);
        mColumns = ta.getInteger(0, 4);
        mRows = ta.getInteger(1, 1);
        ta.recycle();
    }

    private void initPager(int pageCount) {
        mPager.setPager(
                () -> mHolder,
                mItems
        );

        mPager.setData(mItems);

        // Any count other than one turns the indicator and swiping on, including zero for an empty
        // list.
        showIndicator = pageCount == 1 ? false : true;
        mPager.setIndicatorFillColor(R.color.color_blue_light);
        mPager.setShowIndicator(showIndicator);
        mPager.enableScroll(showIndicator);

    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.channel_bottom_pager, this);
        mTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mPager = (ViewMultiPager<List<ChannelMenuItem>>) rootView.findViewById(R.id.rv_button_container);
        mHolder = new ChannelBottomPagerHolder();
        mTitle.setText(mTitleStr);


        mItemPadding = ResolutionUtils.dip2px(mContext, 15.0F);
    }



    public void setColumnsAndRow(int columns, int rows) {
        mColumns = columns;
        mRows = rows;
        // Ceiling division, e.g. 9 items in a 4×1 grid gives ceil(9/4) = 3 pages, the same count
        // that splitList produces.
        int pageCount = (int)Math.ceil((double)mOriginalItems.size()/(double)(mRows*mColumns));
        mItems = splitList(mOriginalItems, mRows*mColumns);
        initPager(pageCount);
    }


    // Splits the list into consecutive pages of at most pageSize items.
    private  <T> List<List<T>> splitList(List<T> list, int pageSize) {
        int listSize = list.size();
        // Integer ceiling: (9 + 3) / 4 = 3 for 9 items and a pageSize of 4. An empty list gives 0
        // pages and an empty result.
        int page = (listSize + (pageSize - 1))/ pageSize;
        List<List<T>> listArray = new ArrayList<List<T>>(page);
        for(int i = 0;i < page;i++) {
            List<T> subList = new ArrayList<T>();
            for(int j = 0;j < pageSize; j++) {
                // Exclusive end index of page i, clamped to the list size so the last page stops
                // early. For page 2 of 9 items with pageSize 4, 12 becomes 9, index 8 is added,
                // and the break fires since 8 + 1 == 9.
                int pageIndex = ((i + 1) * pageSize);
                if(pageIndex >= listSize) {
                    pageIndex = listSize;
                }
                subList.add(list.get(i * pageSize + j));
                if((i * pageSize + j + 1) == pageIndex) {
                    break;
                }
            }
            // The page is copied, so clearing subList afterwards leaves the stored page intact.
            listArray.add(new ArrayList<T>(subList));
            subList.clear();
        }
        return listArray;
    }
    public void setData(List<ChannelMenuItem> items) {
        mOriginalItems = items;
        int pageCount = (int)Math.ceil((double)items.size()/(double)(mRows*mColumns));
        mItems = splitList(mOriginalItems, mRows*mColumns);
        initPager(pageCount);
        // The whole view is hidden when FP.empty reports the list empty.
        setVisibility(FP.empty(items) ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        mTitleStr = title;
        mTitle.setText(mTitleStr);
    }
}
