/*
 * Shows a centered, dimmed dialog listing the records returned by IPropCore.getUsedMessages(),
 * last record first. Each row is one TextView whose text getSpannableString builds: the sender and
 * receiver nicknames become colored spans that open a user page through MyClickableSpan,
 * placeholder tags are covered by gift icons, and the trailing count is set bold italic. Icons
 * load asynchronously into giftDrawableMap, keyed by URL. Each finished load calls
 * notifyDataSetChanged, which rebuilds the visible rows so they pick up the cached drawable. The
 * records are copied once, when the view is created, and the cache is emptied on dismiss.
 */
package com.yy.mobile.ui.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.CenteredImageSpan;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiveGiftDetailDialog extends DialogFragment {
    public static final String TAG = "ReceiveGiftDetailDialog";
    /**
     * Static and volatile, so one value is shared by every instance and seen across threads;
     * within this class it is only ever set back to false, in onDismiss.
     */
    public static volatile boolean isShow = false;
    /**
     * Placeholder text put after the prop name when the record has a prop URL; lastIndexOf later
     * finds it so an ImageSpan can cover exactly these characters. REAL_IMAGE_TAG plays the same
     * part for the opened gift's icon.
     */
    private static final String IMAGE_TAG = "[礼物图片]";
    private static final String REAL_IMAGE_TAG = "[开出礼物]";

    private View btnClose;
    private ListView mListView;
    private ReceiveGiftAdapter mAdapter;
    /**
     * Shared icon cache for both propUrl and realPropsIcon keys. A drawable found here is drawn
     * right away; a miss starts a load whose success fills the cache and redraws the list.
     */
    private HashMap<String, Drawable> giftDrawableMap = new HashMap<>();
    /**
     * Pixel size for 16dp, computed in onCreate because the conversion needs the attached
     * activity.
     */
    private int imageSize;


    public static ReceiveGiftDetailDialog newInstance(){
        ReceiveGiftDetailDialog dialog = new ReceiveGiftDetailDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        imageSize = DimenConverter.dip2px(getActivity(), 16);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams =  mDialog.getWindow().getAttributes();
        // With FLAG_DIM_BEHIND set, the content behind the dialog is darkened by a factor of 0.55;
        // without the flag the dimAmount has no effect.
        layoutParams.dimAmount = 0.55f;
        mDialog.getWindow().setAttributes(layoutParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_receive_gift_detail, container, false);
        btnClose = rootView.findViewById(R.id.img_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mListView  = (ListView) rootView.findViewById(R.id.list_gift_detail);
        mAdapter = new ReceiveGiftAdapter(getActivity());
        // The records are read once, here. Later changes in the prop core do not reach the list
        // until the view is created again. If the FP.empty check in setGiftData passes,
        // receiveGiftList stays unassigned and getCount returns 0.
        mAdapter.setGiftData(CoreManager.getCore(IPropCore.class).getUsedMessages());
        mListView.setAdapter(mAdapter);
        return rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the cache releases the drawables held for this dialog; a new instance starts
        // with an empty cache.
        isShow = false;
        giftDrawableMap.clear();
    }

    private class ReceiveGiftAdapter extends BaseAdapter{

        private List<UsedMessage> receiveGiftList;
        private LayoutInflater inflater;

        ReceiveGiftAdapter(Context ctx){
            inflater = LayoutInflater.from(ctx);
        }

        /**
         * Builds "sender + separator + receiver [ propName] [ IMAGE_TAG] x count", then for a
         * type-14 expand either a no-gift suffix or the REAL_IMAGE_TAG and the opened count. Spans
         * are then set by character offsets into that same string, so the offsets below depend on
         * this exact order.
         */
        private SpannableString getSpannableString(final UsedMessage usedMessage){
            StringBuilder nSb = new StringBuilder();
            if (!FP.empty(usedMessage.userNickName)){
                nSb.append(usedMessage.userNickName);
            }
            nSb.append(" 送 ");
            if (!FP.empty(usedMessage.recvNickName)){
                nSb.append(usedMessage.recvNickName);
            }
            if (!FP.empty(usedMessage.propName)){
                nSb.append(" ").append(usedMessage.propName);
            }
            if (!FP.empty(usedMessage.propUrl)){
                nSb.append(" ").append(IMAGE_TAG);
            }
            nSb.append(" x").append(usedMessage.propsCount);

            // expand type 14 carries the gift opened from this one
            boolean hasRealProp = false;
            UsedMessage.GiftExpandInfo mExpand = usedMessage.mExpand;
            if(mExpand != null && mExpand.propsType == 14){
                hasRealProp = true;
                if(FP.empty(mExpand.realPropsName)){
                    nSb.append("，没开出礼物");
                }else {
                    nSb.append("，开出 ").append(REAL_IMAGE_TAG).append(" x").append(usedMessage.mExpand.realPropsCount);
                }
            }
            final String content = nSb.toString();
            final SpannableString spannableString = new SpannableString(content);

            int start;
            int end;
            if (!FP.empty(usedMessage.userNickName)){
                start = 0;
                end = start + usedMessage.userNickName.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0));
                spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                MyClickableSpan myClickableSpan = new MyClickableSpan(usedMessage.uid);
                spannableString.setSpan(myClickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // With no sender name the string starts directly with the separator, so end = 0
                // makes the receiver offset below land just after it.
                end = 0;
            }
            if (!FP.empty(usedMessage.recvNickName)){
                // The separator appended above is three characters long, so the receiver starts
                // three characters after the sender ends. Example: sender "Ann" gives end 3, so
                // the receiver starts at 6; with no sender it starts at 3.
                start = end + 3;
                end = start + usedMessage.recvNickName.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0));
                spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                MyClickableSpan myClickableSpan = new MyClickableSpan(usedMessage.recvUid);
                spannableString.setSpan(myClickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (!FP.empty(usedMessage.propUrl)){
                // A cached drawable becomes an ImageSpan now. Otherwise the record is drawn with
                // the plain tag text until the load finishes and the row is rebuilt.
                if (giftDrawableMap.get(usedMessage.propUrl) != null){
                    int imgStart = content.lastIndexOf(IMAGE_TAG);
                    // The tag always comes after at least the separator, so a found tag is never
                    // at index 0; -1 means it is absent.
                    if(imgStart > 0){
                        int imgEnd = imgStart + IMAGE_TAG.length();

                        // The cached drawable is shared by every row with the same URL; its bounds
                        // are set to the same imageSize square each time, so sharing it is
                        // consistent.
                        giftDrawableMap.get(usedMessage.propUrl).setBounds(0, 0, imageSize, imageSize);
                        ImageSpan imageSpan = new ImageSpan(giftDrawableMap.get(usedMessage.propUrl));
                        spannableString.setSpan(imageSpan, imgStart, imgEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // On success the drawable is stored under the prop URL and
                    // notifyDataSetChanged makes getView call this method again, which then takes
                    // the cached branch.
                    ImageManager.instance().drawableReqBuilder(getContext())
                            .load(usedMessage.propUrl)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    giftDrawableMap.put(usedMessage.propUrl, resource);
                                    notifyDataSetChanged();
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }

            if(hasRealProp){
                UsedMessage.GiftExpandInfo realExpand = usedMessage.mExpand;
                if (realExpand != null && !FP.empty(realExpand.realPropsName)){
                    // A cached drawable becomes a span now; otherwise the load fills the cache and
                    // notifyDataSetChanged rebuilds the row.
                    Drawable cachedReal = giftDrawableMap.get(realExpand.realPropsIcon);
                    if (cachedReal != null) {
                        int realImgStart = content.lastIndexOf(REAL_IMAGE_TAG);
                        if(realImgStart > 0){
                            int realImgEnd = realImgStart + REAL_IMAGE_TAG.length();
                            // The opened gift's icon is drawn at 32dp, twice the 16dp of the sent
                            // gift's icon, and CenteredImageSpan is used for it instead of a plain
                            // ImageSpan.
                            cachedReal.setBounds(0, 0, DimenConverter.dip2px(getContext(), 32),
                                    DimenConverter.dip2px(getContext(), 32));
                            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(cachedReal);
                            spannableString.setSpan(centeredImageSpan, realImgStart, realImgEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                    ImageManager.instance().loadImage(getContext(), usedMessage.mExpand.realPropsIcon, new ImageManager.IImageCallBack<Bitmap>() {
                        @Override
                        public void onLoadSucceeded(Bitmap bitmap) {
                            MLog.debug("ChannelSendGiftItem", "onLoadSucceeded...");
                            // getContext() is null once the fragment is detached, so the cache is
                            // skipped rather than building a drawable without resources.
                            if (bitmap != null && !bitmap.isRecycled() && getContext() != null) {
                                BitmapDrawable realDrawable = new BitmapDrawable(getContext().getResources(), bitmap);
                                giftDrawableMap.put(usedMessage.mExpand.realPropsIcon, realDrawable);
                                notifyDataSetChanged();
                            } else {
                                MLog.info("ChannelSendGiftItem", "can not operate a recycled bitmap");
                            }
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
                    }
                }
            }

            // Bold italic runs from the last " x" to the end. When a gift was opened, that is the
            // opened count after REAL_IMAGE_TAG. Otherwise it starts at the sent count and also
            // covers any no-gift suffix that follows it.
            int countStart = content.lastIndexOf(" x");
            if (countStart > 0){
                spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), countStart, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        private void setGiftData(List<UsedMessage> list){
            if (!FP.empty(list)){
                // The records are copied into a new list, so later changes to the caller's list do
                // not change what the adapter shows.
                receiveGiftList = new ArrayList<>(list.size());
                receiveGiftList.addAll(list);
            }
        }

        @Override
        public int getCount() {
            return FP.empty(receiveGiftList) ? 0 : receiveGiftList.size();
        }

        @Override
        public UsedMessage getItem(int position) {
            // the list is shown in reverse order
            position = getCount() - 1 - position;
            if (position >= 0){
                return receiveGiftList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null){
                convertView = inflater.inflate(R.layout.item_receive_gift_detail, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final UsedMessage usedMessage = getItem(position);
            if (usedMessage != null){
                holder.textView.setText(getSpannableString(usedMessage));
                // ClickableSpan only receives taps when the TextView has LinkMovementMethod;
                // without it the nickname spans would be colored but not clickable.
                holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return convertView;
        }

        class ViewHolder {
            public TextView textView;
            public View viewLine;

            ViewHolder(final View convertView) {
                textView = (TextView) convertView.findViewById(R.id.tv_gift_desc);
                viewLine = convertView.findViewById(R.id.v_line);
            }
        }

    }

    /**
     * Inner, not static, class: onClick uses the dialog's getActivity() to open the page of the
     * uid captured when the row was built.
     */
    private class MyClickableSpan extends ClickableSpan{
        private long uid;

        MyClickableSpan(final long uid){
            this.uid = uid;
        }

        @Override
        public void onClick(View widget) {
            NavigationUtils.toUserInfo(getActivity(), uid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call is skipped, so the span neither adds an underline nor applies the
            // default link color; the color comes from the ForegroundColorSpan set on the same
            // range.
            ds.setUnderlineText(false);
        }
    }

}
