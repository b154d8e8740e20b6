/*
 * Represents one category row in a selectable list: it inflates a row layout, shows the category
 * title and reports taps to a caller-supplied listener. A tap goes from onClick(View) into the
 * ClickEventHook aspect's clickFilterHook, which receives a CategoryItemClickClosure holding this
 * item, the view and a join point. If the hook runs that closure, onClickBody forwards the
 * category to the listener. The static join point is built in the static initializer, so it exists
 * before any click.
 */
package com.yy.mobile.ui.component.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.component.Category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryItem extends BaseListItem implements View.OnClickListener {

    /**
     * Built once for the class and shared by every instance; each click wraps it in a fresh join
     * point.
     */
    private static JoinPoint.StaticPart sClickStaticPart = null;

    /**
     * May be null, in which case the row shows an empty name.
     */
    private Category mCategory;

    /**
     * Receives the category itself, not the clicked view.
     */
    public interface OnClickListener {
        void onClick(Category category);
    }

    /**
     * May be null; clicks then reach onClickBody but do nothing.
     */
    private OnClickListener mListener;

    static {
        // Must run before any onClick, because makeJP reads sClickStaticPart.
        initJoinPoints();
    }

    /**
     * viewType is handed to BaseListItem unchanged.
     */
    public CategoryItem(Context context, Category category, OnClickListener onClickListener, int viewType) {
        super(context, viewType);
        this.mCategory = category;
        mListener = onClickListener;
    }

    // Builds the static join point describing onClick(View) for the click filter aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("CategoryItem.java", CategoryItem.class);
        sClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.component.items.CategoryItem", "android.view.View", "v", "",
                "void"), 50);
    }

    /**
     * A missing category yields an empty string instead of a title.
     */
    private String getName() {
        return mCategory != null ? mCategory.getTitle() : "";
    }

    /**
     * Static and package-visible so the closure can call it; the view and join point are accepted
     * but not used here.
     */
    static final void onClickBody(CategoryItem item, View view, JoinPoint joinPoint) {
        OnClickListener listener = item.mListener;
        if (listener != null) {
            listener.onClick(item.mCategory);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so the list itself attaches the row to the parent.
        View view = inflater.inflate(R.layout.entry_selector_category_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onClick(View v) {
        // The actual click handling runs through ClickEventHook, which may filter the click.
        JoinPoint joinPoint = Factory.makeJP(sClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Order must match the casts in CategoryItemClickClosure.run: item, then view, then join
        // point.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new CategoryItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void updateHolder(ViewHolder holder, int viewId, int position) {
        super.updateHolder(holder, viewId, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.nameText.setText(getName());

        // Set on every bind, so a reused row reports the item it is currently showing.
        myHolder.itemView.setOnClickListener(this);
    }

    /**
     * Caches the name view so each bind avoids another findViewById.
     */
    private static class MyHolder extends ViewHolder {

        TextView nameText;

        public MyHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
