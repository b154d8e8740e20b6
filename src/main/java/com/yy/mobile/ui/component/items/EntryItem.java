/*
 * Shows one selectable entry as a row with a name, a checkbox and a logo, all drawn from a Result.
 * A tap goes from onClick(View) through ClickEventHook.clickFilterHook with an
 * EntryItemClickClosure. When that closure runs, onClickBody flips the Result's isChecked flag and
 * passes the Result to the listener. The checkbox is set from that flag only in updateHolder, so
 * it shows the new state after the next bind. The static join point is prepared in the static
 * initializer, before any click.
 */
package com.yy.mobile.ui.component.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.component.Result;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EntryItem extends BaseListItem implements View.OnClickListener {

    /**
     * Shared by all instances; every click builds its own join point from it.
     */
    private static JoinPoint.StaticPart sClickStaticPart = null;

    public interface OnClickListener {
        void onClick(Result result);
    }

    /**
     * Must be non-null, because getTitle and updateHolder read it directly. A click changes its
     * isChecked field in place.
     */
    private Result mResult;
    /**
     * If null, a click neither toggles the entry nor calls back.
     */
    private OnClickListener mListener;

    static {
        // Must run before the first onClick, which reads sClickStaticPart.
        initJoinPoints();
    }

    public EntryItem(Context context, Result result, OnClickListener onClickListener, int viewType) {
        super(context, viewType);
        this.mResult = result;
        mListener = onClickListener;
    }

    // Builds the static join point describing onClick(View) for the click filter aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("EntryItem.java", EntryItem.class);
        sClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.component.items.EntryItem", "android.view.View", "v", "", "void"),
                54);
    }

    private String getTitle() {
        return mResult.getTitle();
    }

    static final void onClickBody(EntryItem item, View view, JoinPoint joinPoint) {
        OnClickListener listener = item.mListener;
        if (listener != null) {
            Result result = item.mResult;
            // The flag is toggled before the callback, so the listener sees the new state; for
            // example, false becomes true and the listener receives true.
            result.isChecked = !result.isChecked;
            listener.onClick(result);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.entry_selector_entry_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onClick(View v) {
        // The actual click handling runs through ClickEventHook, which may filter the click.
        JoinPoint joinPoint = Factory.makeJP(sClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Order must match the casts in EntryItemClickClosure.run: item, then view, then join
        // point.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new EntryItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void updateHolder(ViewHolder holder, int viewId, int position) {
        super.updateHolder(holder, viewId, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.nameText.setText(getTitle());
        myHolder.checkBox.setChecked(mResult.isChecked);
        // isEnabled affects only the checkbox; the row's click listener is attached either way.
        myHolder.checkBox.setEnabled(mResult.isEnabled);
        // The Result draws its own image into the logo view.
        mResult.applyImage(myHolder.logoImg);

        // Set on every bind, so a reused row reports the entry it is currently showing.
        myHolder.itemView.setOnClickListener(this);
    }

    /**
     * Caches the three child views so each bind avoids repeated lookups.
     */
    private static class MyHolder extends ViewHolder {

        TextView nameText;
        CheckBox checkBox;
        ImageView logoImg;

        public MyHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            logoImg = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
