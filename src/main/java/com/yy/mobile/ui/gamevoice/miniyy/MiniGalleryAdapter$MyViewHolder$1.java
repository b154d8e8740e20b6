/*
 * Click listener for a gallery thumbnail whose onClick is routed through ClickEventHook. onClick
 * builds an AspectJ join point and packs itself, the view and the join point into a closure. The
 * hook's clickFilterHook decides whether that closure runs onClick_aroundBody0. The body reports
 * the tap, reports a repeat tap on the selected item as a double click with its path, then moves
 * the selection and redraws the adapter.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniGalleryAdapter$MyViewHolder$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MiniGalleryAdapter.MyViewHolder holder;
    final MiniGalleryAdapter adapter;

    static {
        ajc$preClinit();
    }

    MiniGalleryAdapter$MyViewHolder$1(MiniGalleryAdapter.MyViewHolder  holder, MiniGalleryAdapter  adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MiniGalleryAdapter.java",  MiniGalleryAdapter$MyViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.MiniGalleryAdapter$MyViewHolder$1", "android.view.View", "v", "", "void"), 115);
    }

    // a tap on the already selected picture is reported as a double click
    static final void onClick_aroundBody0(MiniGalleryAdapter$MyViewHolder$1 miniGalleryAdapter$MyViewHolder$1, View view, JoinPoint joinPoint) {
        // The position is read when the tap happens, not captured at bind time.
        int layoutPosition = miniGalleryAdapter$MyViewHolder$1.holder.getLayoutPosition();
        // With no listener set, a tap changes nothing, not even the selection.
        if (miniGalleryAdapter$MyViewHolder$1.adapter.onItemListener != null) {
            miniGalleryAdapter$MyViewHolder$1.adapter.onItemListener.onClick(view, layoutPosition);
            // With defItem 2 and a tap at 2 on a list of at least 3 paths, onClick fires and then
            // onDoubleClick with the third path. A tap at 4 only fires onClick and moves the
            // selection to 4.
            if (miniGalleryAdapter$MyViewHolder$1.adapter.defItem >= 0 && miniGalleryAdapter$MyViewHolder$1.adapter.defItem == layoutPosition && miniGalleryAdapter$MyViewHolder$1.adapter.mDatas != null && miniGalleryAdapter$MyViewHolder$1.adapter.mDatas.size() > layoutPosition) {
                miniGalleryAdapter$MyViewHolder$1.adapter.onItemListener.onDoubleClick(view, layoutPosition, miniGalleryAdapter$MyViewHolder$1.adapter.mDatas.get(layoutPosition));
            }
            miniGalleryAdapter$MyViewHolder$1.adapter.defItem = layoutPosition;
            miniGalleryAdapter$MyViewHolder$1.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,  view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] objArr = new Object[]{this, view, joinPoint};
        aspectOf.clickFilterHook(view, new MiniGalleryAdapter$MyViewHolder$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
