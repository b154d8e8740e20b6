/*
 * Binds a list of received gifts to grid cells, showing each gift's icon, name and count. The list
 * is handed in through setGiftList, which copies it and refreshes the grid. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag, so each cell looks up its child
 * views only once.
 */
package com.yy.mobile.ui.accounts.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.utils.TypeFaceUtils;
import com.garvato.business.prop.ReceivePropInfo;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class GridGiftAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Stays unset until setGiftList is first called, and getCount reports 0 while it is judged
     * empty.
     */
    private List<ReceivePropInfo> giftList;

    public GridGiftAdapter(Context ctx){
        inflater = LayoutInflater.from(ctx);
    }

    public static class ViewHolder {
        public ImageView giftIcon;
        public TextView  giftName;
        public TextView  giftCount;

        public ViewHolder(View rootView) {
            this.giftIcon = rootView.findViewById(R.id.icon_gift);
            this.giftCount = rootView.findViewById(R.id.tv_gift_count);
            this.giftName = rootView.findViewById(R.id.tv_gift_name);
        }
    }


    /**
     * Copies the list, so later changes to the caller's list do not reach the grid until this is
     * called again. A null argument makes the ArrayList constructor throw.
     */
    public void setGiftList(List<ReceivePropInfo> giftList) {
        this.giftList = new ArrayList(giftList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return FP.empty(giftList) ? 0 : giftList.size();
    }

    @Override
    public ReceivePropInfo getItem(int arg0) {
        return giftList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids are stable only while the list stays unchanged.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated and tagged with its holder; a recycled cell already carries one,
        // so the cast relies on every cell coming from this method.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_receive_grid_gift, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReceivePropInfo gift = getItem(position);
        if (gift != null) {
            // The icon is requested at a 44dp square converted to pixels, so the load size follows
            // screen density.
            int size = DimenUtil.dpToPx(44.0F);
            ImageManager.instance().loadImage(convertView.getContext(), gift.iconUrl, holder.giftIcon,size, size, 0);
            holder.giftName.setText(gift.propName);
            holder.giftCount.setText("x" + gift.count);
            // A count of 0 or less hides the label, for example count 0 shows no "x0". Visibility
            // is set on every bind because recycled cells keep the previous state.
            holder.giftCount.setVisibility(gift.count > 0 ? View.VISIBLE : View.GONE);
            // The typeface is looked up on each bind, and the label keeps its current font when
            // the lookup returns null.
            Typeface typeface = TypeFaceUtils.get("HagoNumber.ttf");
            if (typeface != null) {
                holder.giftCount.setTypeface(typeface);
            }
        }
        return convertView;
    }

}
