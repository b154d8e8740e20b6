/*
 * Chat list row for a message whose text ImageFilter recognizes as an image. createViewHolder
 * fills the base row's left and right content areas with image layouts and swaps in
 * ChatImageItemHolder sides. showMessage later casts those sides back and fills them through
 * updateHolder. There, Glide loads the first image reference found in the message text into the
 * ImageView, and click listeners are attached. A tap passes through ClickEventHook before
 * onClick_aroundBody0 forwards the message to the OnChatMsgClickListener, while a long press
 * forwards it directly.
 */
package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;

import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatImageMsgItem<T extends ImMsgInfo> extends ChatMsgItem implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "ChatImageMsgItem";
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Receives taps and long presses on the image. It may be null: taps then do nothing and long
     * presses are left unconsumed.
     */
    private OnChatMsgClickListener mListener;

    public static class ChatImageItemHolder extends ChatMsgItem.ChatHolder {
        View mContainer;
        ImageView mImg;

        @Override
        public boolean equals(Object obj) {
            // Equality and hash depend only on mContainer, so both need fillImgItemHolder to have
            // set it; with a null mContainer they throw NullPointerException.
            if (this == obj) {
                return true;
            }
            if (obj == null || ChatImageItemHolder.class != obj.getClass()) {
                return false;
            }
            return this.mContainer.equals(((ChatImageItemHolder) obj).mContainer);
        }

        @Override
        public int hashCode() {
            return this.mContainer.hashCode();
        }
    }

    private void fillImgItemHolder(View view, ChatImageItemHolder chatImageItemHolder) {
        // createViewHolder inflates with attachToRoot true, so the view passed here is the buddy
        // ViewGroup itself; mContainer becomes that group and the lookup searches the layout
        // inflated inside it.
        chatImageItemHolder.mContainer = view;
        chatImageItemHolder.mImg = (ImageView) view.findViewById(R.id.chat_img);
    }

    /**
     * Returns the content of the first non-null entry that ImageFilter extracts from the message
     * text. It returns an empty string when msg is null or no entry is found. For example, text
     * carrying two images yields only the first one's content.
     */
    private String getImageMedia() {
        ImMsgInfo imMsgInfo = this.msg;
        if (imMsgInfo != null) {
            Iterator<MediaFilter.MediaInfo> it = ImageFilter.getImageInfo(imMsgInfo.msgText).iterator();
            while (it.hasNext()) {
                MediaFilter.MediaInfo next = it.next();
                if (next != null) {
                    return next.content;
                }
            }
        }
        return "";
    }

    static {
        ajc$preClinit();
    }

    public ChatImageMsgItem(Context context, ImMsgInfo imMsgInfo, ChatMsgItem.ChatMsgItemUpdateCallback chatMsgItemUpdateCallback, OnChatMsgClickListener onChatMsgClickListener) {
        super(context, imMsgInfo, chatMsgItemUpdateCallback);
        this.mListener = onChatMsgClickListener;
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("ChatImageMsgItem.java", ChatImageMsgItem.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatImageMsgItem", "android.view.View", "v", "", "void"), 104);
    }

    static final void onClick_aroundBody0(ChatImageMsgItem chatImageMsgItem, View view, JoinPoint joinPoint) {
        OnChatMsgClickListener onChatMsgClickListener = chatImageMsgItem.mListener;
        if (onChatMsgClickListener != null) {
            onChatMsgClickListener.onClickMsg(chatImageMsgItem.msg);
        }
    }

    /**
     * Glide is asked for a 300x400-pixel override with a loading placeholder. Taps on the image go
     * to this item's onClick, and long presses on the base holder's container go to onLongClick.
     */
    private void updateHolder(ChatImageItemHolder chatImageItemHolder) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(getImageMedia()).override(300, 400)).placeholder(com.lib_zxing.R.drawable.icon_loading)).into(chatImageItemHolder.mImg);
        chatImageItemHolder.mImg.setOnClickListener(this);
        chatImageItemHolder.container.setOnLongClickListener(this);
    }

    @Override // com.yy.mobile.ui.im.chat.ChatMsgItem
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The base holder is reused: only its buddy areas are cleared and refilled, and the left
        // unread dot is hidden for image rows.
        ChatMsgItem.ChatMsgItemHolder chatMsgItemHolder = (ChatMsgItem.ChatMsgItemHolder) super.createViewHolder(viewGroup);
        chatMsgItemHolder.leftHolder.leftBuddy.removeAllViews();
        chatMsgItemHolder.leftHolder.redot.setVisibility(View.GONE);
        chatMsgItemHolder.rightHolder.rightBuddy.removeAllViews();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_image_msg_left, chatMsgItemHolder.leftHolder.leftBuddy, true);
        View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_image_msg_right, chatMsgItemHolder.rightHolder.rightBuddy, true);
        // Each new side holder is first updated from the existing side holder and then bound to
        // its inflated image layout.
        ChatImageItemHolder chatImageItemHolder = new ChatImageItemHolder();
        chatImageItemHolder.update(chatMsgItemHolder.leftHolder);
        fillImgItemHolder(inflate, chatImageItemHolder);
        ChatImageItemHolder chatImageItemHolder2 = new ChatImageItemHolder();
        chatImageItemHolder2.update(chatMsgItemHolder.rightHolder);
        fillImgItemHolder(inflate2, chatImageItemHolder2);
        // The sides are swapped in last, so showMessage later receives ChatImageItemHolder
        // instances and its cast holds.
        chatMsgItemHolder.leftHolder = chatImageItemHolder;
        chatMsgItemHolder.rightHolder = chatImageItemHolder2;
        return chatMsgItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The body is not run directly: onClick_aroundBody0 runs only if ClickEventHook's
        // clickFilterHook runs the closure built here.
        JoinPoint makeJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new ChatImageMsgItem$AjcClosure1(new Object[]{this, view, makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Returning false with no listener tells the view system the long press was not handled;
        // otherwise the message is forwarded and the press is consumed.
        OnChatMsgClickListener onChatMsgClickListener = this.mListener;
        if (onChatMsgClickListener == null) {
            return false;
        }
        onChatMsgClickListener.onLongClickMsg(this.msg);
        return true;
    }

    @Override // com.yy.mobile.ui.im.chat.ChatMsgItem
    public int getViewType() {
        return 7;
    }

    @Override // com.yy.mobile.ui.im.chat.ChatMsgItem
    protected void showMessage(ChatMsgItem.ChatHolder chatHolder, String str, ChatMsgItem.ChatMsgItemHolder chatMsgItemHolder, ImMsgInfo imMsgInfo, int i) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", Integer.valueOf(i), imMsgInfo);
        // Nothing is drawn unless the raw text is an image message, a holder exists and at least
        // one buddy area is present.
        if (!ImageFilter.isImageMessage(str)) {
            return;
        }
        if (chatHolder == null) {
            return;
        }
        if (chatHolder.leftBuddy != null || chatHolder.rightBuddy != null) {
            // This cast relies on createViewHolder having replaced the base side holders with
            // ChatImageItemHolder.
            updateHolder((ChatImageItemHolder) chatHolder);
        }
    }
}
