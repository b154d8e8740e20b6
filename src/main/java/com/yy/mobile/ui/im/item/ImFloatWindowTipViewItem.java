/*
 * Recycler item that inflates a fixed tip layout and forwards taps on its open control to an
 * OnGrantFloatWindowListener. Clicks are not handled directly: onClick builds a join point and an
 * ImFloatWindowTipClickClosure and passes them to ClickEventHook.clickFilterHook. The real work
 * happens in onClickAroundBody when the closure runs. The static join-point descriptor is built
 * once in the class initializer and shared by every instance.
 */
package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ImFloatWindowTipViewItem extends RVBaseItem<ImFloatWindowTipViewItem.NotifyTipHolder> implements View
        .OnClickListener {
    /**
     * May be null; onClickAroundBody then ignores clicks.
     */
    private OnGrantFloatWindowListener mOnNotifyTipListener;

    private boolean isShowTip = false;

    public ImFloatWindowTipViewItem(Context context, int resId, OnGrantFloatWindowListener onNotifyTipListener) {
        super(context, resId);
        this.mOnNotifyTipListener = onNotifyTipListener;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    @Override
    public NotifyTipHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.layout_open_float_window_view, parent, false);
        NotifyTipHolder viewHolder = new NotifyTipHolder(view);
        // Only the open control gets this listener, so taps elsewhere in the row never reach
        // onClick.
        viewHolder.tvOpen.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NotifyTipHolder holder) {

    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    static class NotifyTipHolder extends RecyclerView.ViewHolder {
        ConstraintLayout tvOpen;

        NotifyTipHolder(View view) {
            super(view);
            tvOpen = view.findViewById(R.id.tv_open_notify);
        }
    }

    /**
     * The static block below must stay after this declaration. Field initializers and static
     * blocks run in textual order, so a value set by an earlier block would be reset to null here.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("ImFloatWindowTipViewItem.java", ImFloatWindowTipViewItem
                .class);
        onClickJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.item.ImFloatWindowTipViewItem", "android.view" +
                        ".View", "v", "", "void"), 51);
    }

    @Override
    public void onClick(View v) {
        // 点击先经 ClickEventHook 过滤，再执行 onClickAroundBody
        JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        // Order matters: the closure casts state[0], state[1] and state[2] to item, View and
        // JoinPoint.
        Object[] state = new Object[]{this, v, jp};
        AroundClosure aroundClosure = new ImFloatWindowTipClickClosure(state);
        aspect.clickFilterHook(v, aroundClosure.linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(ImFloatWindowTipViewItem item, View v,
                                        JoinPoint joinPoint) {
        if (item.mOnNotifyTipListener == null) {
            return;
        }
        // The id check keeps the listener tied to the open control even if this item is attached
        // as listener to other views.
        if (v.getId() == R.id.tv_open_notify) {
            item.mOnNotifyTipListener.onGrantFloatWindow();
        }
    }

    public interface OnGrantFloatWindowListener {
        void onGrantFloatWindow();
    }
}
