/*
 * Lists received gift records row by row, showing the giver's portrait and nickname, the time
 * used, the gift icon, the count and a computed worth. The list is given in the constructor, then
 * replaced with setGiftList or extended with appendData. getView reuses rows through a ViewHolder
 * kept in the tag. Worth is count times currencyAmount, and either a currency rule or a props id
 * range can override it.
 */
package com.yy.mobile.ui.accounts.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.garvato.business.prop.ReceivePropInfo;

import java.text.SimpleDateFormat;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class ListGiftAdapter extends BaseAdapter {

    private List<ReceivePropInfo>   giftList;
    private LayoutInflater          inflater;
    /**
     * One formatter is created per adapter with the pattern "MM-dd HH:mm", so a row shows
     * month-day and hour:minute without the year.
     */
    private SimpleDateFormat        format;

    public ListGiftAdapter(Context context, List<ReceivePropInfo> giftList) {
        inflater = LayoutInflater.from(context);
        this.giftList = giftList;
        format = new SimpleDateFormat("MM-dd HH:mm");
    }

    /**
     * Adds to the list object this adapter holds. Because that object is the caller's own list,
     * the caller's list grows as well. An empty batch returns early and skips the refresh.
     */
    public void appendData(List<ReceivePropInfo> data) {
        if (FP.empty(data)) {
            return;
        }
        giftList.addAll(data);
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_receive_list_gift, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReceivePropInfo gift = getItem(position);

        if (gift != null) {
            // Both images load with the portrait view's context: the portrait at 44dp square and
            // the gift icon at 35dp square.
            ImageManager.instance().loadImage(holder.userIcon.getContext(), gift.image, holder.userIcon, DimenUtil.dpToPx
                    (44.0F), DimenUtil.dpToPx(44.0F), 0);
            ImageManager.instance().loadImage(holder.userIcon.getContext(), gift.propUrl, holder.giftIcon, DimenUtil.dpToPx
                    (35.0F), DimenUtil.dpToPx(35.0F), 0);

            holder.tvUserName.setText(gift.nickname);
            holder.tvTime.setText(format.format(gift.usedTime));
            holder.giftCount.setText("x" + String.valueOf(gift.count));

            // 仅货币类型为 35 的礼物计算价值，其余按 0 处理
            if (gift.currencyType != 35) {
                // This write changes the item object itself, so the list entry keeps
                // currencyAmount 0 for any later bind or reader.
                gift.currencyAmount = 0;
            }
            // For example, count 3 with currencyType 35 and currencyAmount 10 shows "30". Any
            // other currency type shows "0".
            holder.tvWorth.setText(String.valueOf(gift.count * gift.currencyAmount));

            // 该 ID 区间内的礼物不显示价值
            long propsId = gift.propsId;
            // A propsId from 271000 to 271999 inclusive, such as 271500, replaces the worth with a
            // fixed message and hides the diamond. 272000 keeps the worth. The else branch is
            // needed because a recycled row may still have the diamond hidden.
            if (propsId >= 271000 && propsId <= 271999) {
                holder.tvWorth.setText("没有开出礼物");
                holder.ivDiamond.setVisibility(View.GONE);
            } else {
                holder.ivDiamond.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Stores the given list without copying it, so a later appendData adds to that same list.
     */
    public void setGiftList(List<ReceivePropInfo> giftList) {
        this.giftList = giftList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public CircleImageView  userIcon;
        public TextView         tvUserName;
        public TextView         tvTime;
        public TextView         tvWorth;
        public ImageView        giftIcon;
        public TextView         giftCount;
        public ImageView        ivDiamond;

        public ViewHolder(View view) {
            userIcon = (CircleImageView) view.findViewById(R.id.portrait);
            tvUserName = (TextView) view.findViewById(R.id.tv_username);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvWorth = (TextView) view.findViewById(R.id.tv_worth);
            giftIcon = (ImageView) view.findViewById(R.id.img_gift_icon);
            giftCount = (TextView) view.findViewById(R.id.tv_gift_count);
            ivDiamond = (ImageView) view.findViewById(R.id.iv_diamond);
        }
    }

}
