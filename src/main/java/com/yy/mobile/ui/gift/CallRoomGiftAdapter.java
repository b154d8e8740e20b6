/*
 * Shows gift messages as rows of a list, each row being one styled line of text built from a
 * UsedMessage: sender nickname, " 送 ", receiver nickname, gift name, an image placeholder and " x"
 * with the count. Both nicknames are drawn yellow and bold. The placeholder is replaced by the
 * gift icon once that icon sits in giftDrawableMap. When the icon is missing, binding starts an
 * image load that stores the drawable and calls notifyDataSetChanged, so the next bind of the row
 * finds it. addItem and addItems append to the list and refresh it.
 */
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.garvato.business.revenue.UsedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallRoomGiftAdapter extends BaseAdapter {
    /**
     * Placeholder text put into the line where the gift icon goes; an ImageSpan later covers its
     * four characters.
     */
    private static final String IMAGE_TAG = "礼物图片";

    private List<UsedMessage> mGiftList = new ArrayList<>();
    private Context mContext;
    /**
     * Cache of loaded gift icons keyed by propUrl, filled by the load callbacks in
     * updateSendGiftHolder.
     */
    private HashMap<String, Drawable> giftDrawableMap = new HashMap<>();

    public CallRoomGiftAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Returns 0 rather than calling size() when the list is empty.
        return FP.empty(mGiftList) ? 0 : mGiftList.size();
    }

    @Override
    public UsedMessage getItem(int position) {
        return mGiftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Returns the live cache map itself, so callers see and change the same entries the adapter
     * reads.
     */
    public HashMap<String, Drawable> getGiftDrawableMap() {
        return giftDrawableMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
        // and looked up.
        if (convertView == null) {
            convertView = View.inflate(mContext, com.almefen.zhuiyin.R.layout.item_call_room_send_gift, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        updateSendGiftHolder(holder, position);
        return convertView;
    }

    private void updateSendGiftHolder(ViewHolder holder, int position) {
        UsedMessage message = getItem(position);
        if (message != null) {
            // Colour and background are set again on every bind because a recycled row may carry
            // another row's styling.
            int colorWhite = Color.parseColor("#ffffff");
            holder.tvGiftDesc.setTextColor(colorWhite);
            holder.tvGiftDesc.setBackgroundResource(com.ixnofen.R.drawable.shape_channel_message_send_gift_bg);
            StringBuilder builder = new StringBuilder();
            if (!FP.empty(message.userNickName)) {
                builder.append(message.userNickName);
            }
            builder.append(" 送 ");
            if (!FP.empty(message.recvNickName)) {
                builder.append(message.recvNickName);
            }
            if (!FP.empty(message.propName)) {
                builder.append(" ");
                builder.append(message.propName);
            }
            if (!FP.empty(message.propUrl)) {
                builder.append(" ");
                builder.append(IMAGE_TAG);
            }
            // The count is always appended, even when the other fields are empty, e.g. " x3".
            builder.append(" x" + message.propsCount);
            String text = builder.toString();
            SpannableString span = new SpannableString(text);
            int colorYellow = Color.parseColor("#ffdd00");
            // start tracks where the receiver name begins: with sender "Ann", chars 0-3 are
            // styled, start becomes 3, then 6 after the separator, which is where "Bob" starts in
            // "Ann 送 Bob".
            int start = 0;
            if (!FP.empty(message.userNickName)) {
                span.setSpan(new ForegroundColorSpan(colorYellow), 0, message.userNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, message.userNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = message.userNickName.length();
            }
            // skip the " 送 " separator
            start += 3;
            // With no sender name start is just 3, matching " 送 Bob", where the receiver begins at
            // index 3.
            if (!FP.empty(message.recvNickName)) {
                span.setSpan(new ForegroundColorSpan(colorYellow), start, start + message.recvNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), start, start + message.recvNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (!FP.empty(message.propUrl)) {
                if (giftDrawableMap.get(message.propUrl) != null) {
                    // lastIndexOf picks the placeholder appended last, even if a nickname or gift
                    // name contains the same text; the index is never 0 because " 送 " always comes
                    // first.
                    int index = text.lastIndexOf(IMAGE_TAG);
                    if (index > 0) {
                        // The shared cached drawable is sized to 16dp square before being wrapped
                        // in the span.
                        giftDrawableMap.get(message.propUrl).setBounds(0, 0, DimenConverter.dip2px(mContext, 16),
                                DimenConverter.dip2px(mContext, 16));
                        span.setSpan(new ImageSpan(giftDrawableMap.get(message.propUrl)), index, index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // load the gift icon once, then redraw the list with the cached drawable
                    ImageManager.instance().drawableReqBuilder(mContext).load(message.propUrl).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Storing the icon before refreshing lets the rebind take the cache
                            // branch instead of loading again.
                            giftDrawableMap.put(message.propUrl, resource);
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }
            holder.tvGiftDesc.setText(span);
        }
    }

    public void addItem(UsedMessage message) {
        // Null messages are dropped, so getItem never returns a null that was added through this
        // method.
        if (message == null) {
            return;
        }
        mGiftList.add(message);
        notifyDataSetChanged();
    }

    public void addItems(List<UsedMessage> gifts) {
        // A null or empty list is ignored and no refresh is triggered.
        if (FP.empty(gifts)) {
            return;
        }
        mGiftList.addAll(gifts);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's text view so findViewById runs once per inflated row.
     */
    public static class ViewHolder {
        public TextView tvGiftDesc;

        public ViewHolder(View view) {
            tvGiftDesc = view.findViewById(com.almefen.zhuiyin.R.id.tv_gift_desc);
        }
    }
}
