/*
 * Shows a white, fixed-height, horizontally scrolling row of home tabs and reports a tapped tab to
 * a registered listener. setHomeTabList copies the tabs into the adapter. The adapter binds each
 * tab's tagName and stores the tab object as the item view's tag. A tap does not run the listener
 * directly: onClick wraps the adapter, view and join point in a CategoryAdapterClickClosure and
 * hands it to ClickEventHook.clickFilterHook. When that closure runs, handleClick reads the tag
 * back and passes it on.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixLinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.widget.ChannelCenterUserAdapter;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.garvato.business.strategy.model.HomeTabInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of piazza categories.
 */
public class PiazzaCategoryView extends RelativeLayout {

    private RecyclerView mRecyclerView;
    private CategoryAdapter mAdapter;
    private OnPiazzaCategoryListener onPiazzaCategoryClick;

    public PiazzaCategoryView(Context context) {
        super(context);
        init(context);
    }

    public PiazzaCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_piazza_category, this);
        // Width fills the parent, and height comes from the piazza_category_item_height dimension,
        // truncated to whole pixels by the int cast.
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.piazza_category_item_height)));
        this.setBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView = this.findViewById(R.id.rl_category);
        LinearLayoutManager layoutmanager = new FixLinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setHasFixedSize(true);
        // Puts a 12 dp gap between items, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new ChannelCenterUserAdapter.Divider(DimenConverter.dip2px(context, 12)));
        mAdapter = new CategoryAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Both constructors call init, which sets mAdapter, so the guard passes after construction. A
     * null or empty list clears the row.
     */
    public void setHomeTabList(List<HomeTabInfo> data) {
        if (mAdapter != null) {
            mAdapter.setList(data);
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> implements View.OnClickListener {

        /**
         * Describes the adapter's onClick for the join point built on each tap, and is set up once
         * when the class loads.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;

        static {
            Factory factory = new Factory("PiazzaCategoryView.java", CategoryAdapter.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.PiazzaCategoryView$CategoryAdapter",
                            "android.view.View", "v", "", "void"), 129);
        }

        private LayoutInflater inflater;
        private List<HomeTabInfo> mList;

        CategoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            mList = new ArrayList<>();
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_piazza_category, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(itemView);
            itemView.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            HomeTabInfo info = mList.get(position);
            // A null entry keeps the recycled holder's old text but still stores a null tag, so
            // tapping that item reports null to the listener.
            if (info != null) {
                holder.tvCategoryName.setText(info.tagName);
            }
            holder.itemView.setTag(info);
        }

        @Override
        public int getItemCount() {
            return FP.size(mList);
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickEventHook aspect = ClickEventHook.aspectOf();
            Object[] os = {this, v, joinPoint};
            // The click body runs through the closure given to clickFilterHook, not by a direct
            // call from here.
            aspect.clickFilterHook(v, new CategoryAdapterClickClosure(os).linkClosureAndJoinPoint(69648));
        }

        /**
         * Static so the closure can call it with the adapter as an argument. It reads the
         * HomeTabInfo that onBindViewHolder stored as the view's tag. With no listener set, the
         * tap is dropped.
         */
        static final void handleClick(CategoryAdapter adapter, View v, JoinPoint joinPoint) {
            if (adapter.getOuterView().onPiazzaCategoryClick != null) {
                adapter.getOuterView().onPiazzaCategoryClick.onPiazzaCategoryClick((HomeTabInfo) v.getTag());
            }
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not show here. null or empty input leaves the list empty, and every row is rebound.
         */
        public void setList(List<HomeTabInfo> data) {
            mList.clear();
            if (!FP.empty(data)) {
                mList.addAll(data);
            }
            notifyDataSetChanged();
        }

        private PiazzaCategoryView getOuterView() {
            // Gives the static handleClick a path to the outer view's listener.
            return PiazzaCategoryView.this;
        }
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCategoryName;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_tag);

        }
    }

    /**
     * The listener is read at click time, so it can be set or replaced at any point. Passing null
     * silences taps.
     */
    public void setOnPiazzaCategoryClickListener(OnPiazzaCategoryListener listener) {
        this.onPiazzaCategoryClick = listener;
    }

    public interface OnPiazzaCategoryListener {

        void onPiazzaCategoryClick(HomeTabInfo data);
    }

}
