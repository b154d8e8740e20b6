/*
 * Binds one TopTagInfo into a common_menu_item row. createViewHolder inflates the layout and
 * caches its icon and two text views in TopTagHolder, and updateHolder fills them and attaches a
 * ClickListener. A click goes through ClickEventHook.clickFilterHook with a ClickClosure, and only
 * when that closure runs does performClick pass the tag's url to the IUserCenterClickCallBack.
 * Equality and hashing depend on the TopTagInfo alone, not on the callback.
 */
package com.yy.mobile.ui.accounts.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.amuse.bean.TopTagInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.Objects;

public class TopTagItem extends BaseListItem{
    /**
     * Row data, which may be null; in that case updateHolder binds nothing.
     */
    TopTagInfo mTopTagInfo;
    /**
     * May be null, in which case clicks do nothing.
     */
    IUserCenterClickCallBack mCallBack;

    public TopTagItem(Context context, int viewType, TopTagInfo topTagInfo,IUserCenterClickCallBack callback) {
        super(context, viewType);

        mTopTagInfo=topTagInfo;
        mCallBack=callback;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_menu_item, parent, false);
        return new TopTagHolder(view);
    }

    /**
     * Matches only objects whose class is exactly TopTagItem, so a subclass instance never equals
     * one. Two items with equal TopTagInfo are equal whatever their callbacks, and hashCode below
     * hashes the same single field to stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this==obj) {
            return true;
        }
        if (obj==null||!obj.getClass().equals(TopTagItem.class)) {
            return false;
        }
        TopTagItem topTagItem=(TopTagItem)obj;
        return Objects.equals(mTopTagInfo, topTagItem.mTopTagInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTopTagInfo);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int numColumns) {
        TopTagHolder topTagHolder=(TopTagHolder)holder;
        // Returns before touching the holder, so a recycled view keeps the values from its
        // previous item.
        if (mTopTagInfo==null) {
            return;
        }
        // An empty or null name skips setText, which leaves whatever text the view already had.
        if (!TextUtils.isEmpty(mTopTagInfo.tagName)) {
            topTagHolder.mTitleTv.setText(mTopTagInfo.tagName);
        }
        if (!TextUtils.isEmpty(mTopTagInfo.tagContent)) {
            topTagHolder.mTipTv.setText(mTopTagInfo.tagContent);
        }
        // No check is made on iconUrl here, so an empty or null url is still handed to
        // ImageManager.
        ImageManager.instance().loadImage(getContext(), mTopTagInfo.iconUrl, topTagHolder.mIconImg);
        // A new listener is set on each bind so the row's click refers to this item, replacing one
        // left by any earlier item that used the view.
        topTagHolder.itemView.setOnClickListener(new ClickListener(this));
    }

    /**
     * Looks up each child view once at creation, so rebinding does not repeat findViewById.
     */
    private class TopTagHolder extends ViewHolder {

        ImageView mIconImg;
        TextView mTitleTv;
        TextView mTipTv;

        public TopTagHolder(View rootView) {
            super(rootView);
            mIconImg = (ImageView)rootView.findViewById(R.id.icon_img);
            mTitleTv = (TextView)rootView.findViewById(R.id.title_tv);
            mTipTv=(TextView)rootView.findViewById(R.id.tip_tv);
        }
    }

    static class ClickListener implements View.OnClickListener{
        /**
         * Built once when the class loads, by initSignatures in the static block below, and reused
         * for every click.
         */
        private static JoinPoint.StaticPart onClickSignature = null;

        final TopTagItem item;

        static {
            initSignatures();
        }

        ClickListener(TopTagItem item) {
            this.item = item;
        }

        private static void initSignatures() {
            Factory factory = new Factory("TopTagItem.java", TopTagItem.ClickListener.class);
            onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.items.TopTagItem$1", "android.view.View", "view", "", "void"), 58);
        }

        /**
         * Ignores view and joinPoint. When a callback is present, it reports the url of the item's
         * TopTagInfo.
         */
        static final void performClick(TopTagItem.ClickListener container, View view, JoinPoint joinPoint) {
            if (container.item.mCallBack!=null) {
                container.item.mCallBack.onClickRemoteEntrance(container.item.mTopTagInfo.url);
            }
        }

        // The actual click work runs only when ClickEventHook lets the click through.
        @Override
        public void onClick(View v) {
            JoinPoint onClickSignatureJoinpoint = Factory
                    .makeJP(onClickSignature, this, this, v);
            ClickEventHook aspectOf = ClickEventHook.aspectOf();
            // Packs this listener, the view and the join point in the order ClickClosure.run reads
            // them back: index 0, 1, 2.
            Object[] state = new Object[]{this, v, onClickSignatureJoinpoint};
            aspectOf.clickFilterHook(v, new TopTagItem.ClickListener.ClickClosure(state).linkClosureAndJoinPoint(69648));
        }

        public static class ClickClosure extends AroundClosure {

            public ClickClosure(Object[] state) {
                super(state);
            }

            /**
             * Unpacks state by position and runs performClick. The args parameter is not used and
             * the result is always null.
             */
            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                Object object = null;
                performClick((TopTagItem.ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return object;
            }
        }
    }

}
