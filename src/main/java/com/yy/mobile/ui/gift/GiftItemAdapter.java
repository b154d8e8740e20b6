/*
 * Grid adapter for gift props that keeps its own copy of the prop list and fills one cell per prop
 * with icon, name, price, a count badge and a selection marker. The pager type decides whether
 * pack-only details, the expire icon and the count badge, can appear. The highlighted cell is
 * tracked by index: the constructor starts with none, setGiftListAndSelect and setSelectGift
 * change it, and getSelectPropInfo reads it back. Each change calls notifyDataSetChanged so
 * visible cells redraw.
 */
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.PropsItem;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class GiftItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Owned copy, filled with addAll. Later changes to the caller's list do not reach the adapter
     * until setGiftListAndSelect is called again.
     */
    private List<PropsModel> giftList = new ArrayList<>();
    /**
     * Index into giftList of the highlighted cell, where -1 means nothing is selected. It is not
     * checked against the list size when set, so readers must bounds-check it.
     */
    private int selectIndex;

    private IPropCore.PropPagerType mPagerType = IPropCore.PropPagerType.NORMAL;

    public void setPagerType(IPropCore.PropPagerType pagerType) {
        mPagerType = pagerType;
    }

    // 判断是否含有过期道具
    public static boolean isExpireProp(PropsModel propsModel) {
        boolean isExpire = false;
        // Only the first expire entry is inspected. A prop counts as expiring when that entry has
        // a count above zero and a non-empty expire time: count 2 with a time gives true, count 0
        // gives false.
        if (propsModel != null && propsModel.getExpireList() != null && propsModel.getExpireList().size() > 0) {
            PropsItem.ExpireBean bean = propsModel.getExpireList().get(0);
            if (bean != null && Integer.valueOf(bean.getExpireCount()) > 0
                    && !TextUtils.isEmpty(bean.getExpireTime())) {
                isExpire = true;
            }
        }
        return isExpire;
    }

    public GiftItemAdapter(Context context, List<PropsModel> giftList, IPropCore.PropPagerType pagerType) {
        if (pagerType != null) {
            mPagerType = pagerType;
        }
        this.inflater = LayoutInflater.from(context);
        if (!FP.empty(giftList)) {
            this.giftList.addAll(giftList);
        }
        // Starts with no selection, so no cell shows the marker until a caller picks one.
        this.selectIndex = -1;
    }

    @Override
    public int getCount() {
        return FP.empty(giftList) ? 0 : giftList.size();
    }

    @Override
    public PropsModel getItem(int i) {
        return giftList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0l;
    }

    public PropsModel getSelectPropInfo() {
        // Returns null instead of throwing when the index is -1 or past the end, for example after
        // the list was replaced by a shorter one.
        if (selectIndex < 0 || selectIndex >= FP.size(giftList)) {
            return null;
        } else {
            return giftList.get(selectIndex);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell stores its ViewHolder in the view tag and a reused cell reads it back. Every
        // field below must therefore be set on each call, or values from the previous prop stay
        // visible.
        if (view == null) {
            view = inflater.inflate(R.layout.item_channel_grid_gift, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PropsModel gift = getItem(i);
        if (gift != null) {
            ImageManager.instance().loadImage(holder.giftIcon.getContext(), gift.getStaticIcon(), holder.giftIcon, DimenUtil.dpToPx(38f), DimenUtil.dpToPx(38f), R.drawable.pic_picloading);
            holder.giftName.setText(gift.getName());

            // 背包中的过期道具显示过期图标
            int expireIconID = 0;
            boolean isExpire = isExpireProp(gift);
            // The expire marker shows only on the package page. Passing 0 as the drawable clears
            // any icon left on a recycled cell.
            if (isExpire && IPropCore.PropPagerType.PACKAGE == mPagerType) {
                expireIconID = R.mipmap.icon_channel_gift_item_exprie;
            }
            holder.giftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, expireIconID , 0);

            String moneyType = gift.getPriceName();
            // An empty price name means the price is a diamond amount shown beside a diamond icon.
            // Currency type 43 picks the pink icon and any other type the alternative one.
            // Otherwise the price name is shown alone and the icon is hidden.
            if (TextUtils.isEmpty(moneyType)) {
                holder.giftPrice.setText(String.valueOf(gift.getDiamondPrice()));
                holder.diamondIcon.setVisibility(View.VISIBLE);
                boolean isPinkDiamond = gift.getCurrencyType() == 43;
                ImageManager.instance().loadImage(holder.diamondIcon.getContext(), isPinkDiamond ? R.drawable.ic_pink_diamond : R.mipmap.icon_diamond_size_like_pink, holder.diamondIcon);
            } else {
                holder.diamondIcon.setVisibility(View.GONE);
                holder.giftPrice.setText(moneyType);
            }
            // The count badge shows only on the package page and only for counts above 1. A count
            // of 1, a count of 0 or any other page hides it.
            if (IPropCore.PropPagerType.PACKAGE == mPagerType
                    && gift.getCount() > 0) {
                holder.tvCount.setText(String.valueOf(gift.getCount()));
                if (1 == gift.getCount()) {
                    holder.tvCount.setVisibility(View.GONE);
                } else {
                    holder.tvCount.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }
        }

        if (selectIndex == i) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the marker's space in the layout.
            holder.selectView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public void setGiftListAndSelect(List<PropsModel> giftList, int index) {
        this.giftList.clear();

        if (!FP.empty(giftList)) {
            this.giftList.addAll(giftList);
        }

        // The index is stored as given, even if it falls outside the new list; getSelectPropInfo
        // handles that case.
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    public void setSelectGift(int index) {
        // Skips the redraw when the index already selected is selected again.
        if (index != selectIndex) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public View selectView;
        public ImageView giftIcon;
        public TextView giftName;
        public TextView giftPrice;
        public TextView tvCount;
        public ImageView diamondIcon;

        public ViewHolder(View itemView) {
            selectView = itemView.findViewById(R.id.view_select);
            giftIcon = (ImageView) itemView.findViewById(R.id.icon_gift);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftPrice = (TextView) itemView.findViewById(R.id.tv_gift_price);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            diamondIcon = (ImageView) itemView.findViewById(R.id.iv_diamond_icon);
        }
    }
}
