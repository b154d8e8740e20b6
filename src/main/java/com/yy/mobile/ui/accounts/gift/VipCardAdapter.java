/*
 * Backs a list-style view of a user's VIP cards: the constructor copies the given cards through
 * setDatas, and getView turns each card into a row showing its background image and a room
 * identifier. Rows are recycled through a ViewHolder kept in the view's tag. Cards with ids 4 and
 * 5 also get a mask overlay, inflated lazily from a ViewStub. getRoomIdColorRes and getCardMaskRes
 * pick the colour and mask resources for each card id.
 */
package com.yy.mobile.ui.accounts.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.ui.DimenUtil;

public class VipCardAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the cards; setDatas refills it in place and never replaces it, so
     * it is never null.
     */
    private List<YypNoble.UserVipCard> mCards = new ArrayList<>();
    private LayoutInflater inflater;

    public VipCardAdapter(Context context, List<YypNoble.UserVipCard> cardList) {
        inflater = LayoutInflater.from(context);
        setDatas(cardList);
    }

    @Override
    public int getCount() {
        return FP.empty(mCards) ? 0 : mCards.size();
    }

    @Override
    public YypNoble.UserVipCard getItem(int i) {
        return mCards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is created once per inflated row and stored as the tag, so recycled rows skip
        // the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user_info_vip_card, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        YypNoble.UserVipCard item = getItem(position);
        if (item != null) {
            ImageManager.instance().loadImage(convertView.getContext(), item.getBgImgUrl(),
                    viewHolder.ivCardBg, DimenUtil.dpToPx(60.0F), DimenUtil.dpToPx(40.0F), R.drawable.icon_loading_logo);
            // Prefers the string channel id and falls back to the numeric room id only when that
            // is empty, e.g. an empty channel id with room id 123 gives "123".
            String roomId = TextUtils.isEmpty(item.getChannelId()) ? String.valueOf(item.getRoomId()) : item.getChannelId();
            viewHolder.tvRoomId.setText(ZYChannelUtils.INSTANCE.filterM(roomId));
            viewHolder.tvRoomId.setTextColor(ContextCompat.getColor(viewHolder.tvRoomId.getContext(), getRoomIdColorRes((int) item.getCardId())));

            if (item.getCardId() == 4 || item.getCardId() == 5) {
                // A ViewStub can be inflated only once, so this holder inflates it the first time
                // a card with id 4 or 5 lands in the row and reuses the found ImageView
                // afterwards.
                if (viewHolder.ivMask == null) {
                    View view = viewHolder.mViewStub.inflate();
                    viewHolder.ivMask = (ImageView)view.findViewById(R.id.iv_vip_card_mask);
                }
                viewHolder.ivMask.setVisibility(View.VISIBLE);
                viewHolder.ivMask.setBackground(ContextCompat.getDrawable(viewHolder.ivCardBg.getContext(), getCardMaskRes((int) item.getCardId())));
                // setPadding takes pixels, so this insets the background by 8 px, not 8 dp.
                viewHolder.ivCardBg.setPadding(8, 8, 8, 8);
            } else {
                viewHolder.ivCardBg.setPadding(0, 0, 0, 0);
                // Once inflated, a ViewStub forwards setVisibility to the view it inflated, so
                // this hides a mask left from an earlier card in this recycled row; before
                // inflation it only hides the stub.
                viewHolder.mViewStub.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView tvRoomId;
        public ImageView ivCardBg;
        public ImageView ivMask;
        public ViewStub mViewStub;

        public ViewHolder(View itemView) {
            ivCardBg = (ImageView) itemView.findViewById(R.id.iv_vip_card);
            tvRoomId = (TextView) itemView.findViewById(R.id.tv_room_id);
            mViewStub = (ViewStub) itemView.findViewById(R.id.vs_vip_card_mask_stub);
        }
    }

    /**
     * Cards 3 and 5 get the second colour; 1, 2, 4 and any other id fall through to the first.
     */
    public int getRoomIdColorRes(int cardId) {
        switch (cardId) {
            case 3:
            case 5:
                return R.color.vip_card_room_id_color_2;
            case 1:
            case 2:
            case 4:
            default:
                return R.color.vip_card_room_id_color_1;
        }
    }

    public int getCardMaskRes(int cardId) {
        switch (cardId) {
            case 4:
                return R.drawable.vip_mask_level_4;
            case 5:
                return R.drawable.vip_mask_level_5;
            // Returns 0 for every id except 4 and 5; getView only asks for those two ids.
            default:
                return 0;
        }
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter, and
     * a null list leaves it empty. Nothing is notified here, so refreshing views after
     * construction is up to the caller.
     */
    public void setDatas(List<YypNoble.UserVipCard> datas) {
        if (mCards != null) {
            mCards.clear();
        }

        if (datas != null) {
            mCards.addAll(datas);
        }
    }
}
