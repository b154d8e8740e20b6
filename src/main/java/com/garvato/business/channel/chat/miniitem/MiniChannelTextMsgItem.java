/*
 * List item for a user chat message in the mini chat, shown either as rich text or as an image.
 * updateHolder makes this item the row's click listener and hides the row when message is null.
 * Otherwise it picks one of three displays: a fixed placeholder for channel-ticket, group-ticket
 * or VIP emoticon messages, an image loaded by loadImage2, or HTML text run through
 * RichTextManager with the shared features list. Row clicks go through ClickEventHook into
 * handleTextClick, while image taps go through a separate ImageMsgClickListener.
 */
package com.garvato.business.channel.chat.miniitem;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.richtext.VipEmoticonFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * MiniChat 的普通用户消息，目前可能是文本消息或图片消息
 */
public class MiniChannelTextMsgItem extends BaseListItem implements View.OnClickListener{

    /**
     * Its text decides which of the three displays bindMessage uses.
     */
    protected ChannelTextMessage message;

    ChatClickListener callback;

    /**
     * Shared by every instance and filled once, by the static block, with EMOTICON only, so rich
     * text gets emoticon rendering and nothing else from this list.
     */
    protected static List<RichTextManager.Feature> features = new ArrayList<>(1);

    static {
        features.add(RichTextManager.Feature.EMOTICON);
    }

    public MiniChannelTextMsgItem(Context context, int itemType, ChannelTextMessage channelTextMessage, ChatClickListener callback) {
        super(context, itemType);
        this.message = channelTextMessage;
        this.callback = callback;
    }

    private String extractDyImageUrl(String text) {

        int from = text.indexOf("[dyimg]") + 7;
        int to = text.indexOf(";");
        if (to < 7) {
            to = text.indexOf("[/dyimg]");
        }

        if (from < 0 || from >= to || to >= text.length()) {
            return "";
        }


        return text.substring(from, to);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_mini_msg, parent, false);
        return new ChatMsgViewHolder(itemView);
    }


    private class ChatMsgViewHolder extends ViewHolder {
        TextView textView;
        ImageView imageView;


        ChatMsgViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.chat_text);
            this.imageView = (ImageView) itemView.findViewById(R.id.mini_chat_image);
        }

    }

    // 点击经 ClickEventHook 过滤后再执行 handleTextClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(aspectSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The order item, view, join point must match the casts in MsgClickClosure.run.
        hook.clickFilterHook(v, new MsgClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleTextClick(MiniChannelTextMsgItem item, View view, JoinPoint joinPoint) {
        if (item.callback != null) {
            // Image messages are skipped here. Their taps are reported through the
            // ImageMsgClickListener set on the image view.
            if (ImageFilter.isImageMessage(item.message.text)) {
                return;
            }
            item.callback.onClickText(item.message.text);
        }
    }

    //gen by Aspectj
    private static JoinPoint.StaticPart aspectSignature = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("MiniChatMsgItem.java", MiniChannelTextMsgItem.class);
        aspectSignature = jpf.makeSJP(
                        "method-execution",
                        jpf.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.miniitem.MiniChatMsgItem", "android.view.View", "view", "", "void")
                        , 77);
    }
    //gen by Aspectj end

    @Override
    public void updateHolder(ViewHolder holder, int position, int realPosition) {
        ChatMsgViewHolder msgViewHolder = (ChatMsgViewHolder) holder;
        // The whole row, not only the text view, routes clicks to onClick.
        msgViewHolder.itemView.setOnClickListener(this);

        if (message != null) {
            msgViewHolder.itemView.setVisibility(View.VISIBLE);
            bindMessage(msgViewHolder, message);
        } else {
            msgViewHolder.itemView.setVisibility(View.GONE);
        }
    }

    private void bindMessage(ChatMsgViewHolder holder, ChannelTextMessage message) {

        String content = message.text != null ? message.text : "";
        // Ticket and VIP emoticon checks come first, so such messages show the placeholder even if
        // ImageFilter would also accept them.
        if (ChannelTicketFilter.isChannelTicketMessage(content) || YGroupTicketFilter.isYGroupTicketMessage(content) || VipEmoticonFilter.isEmojiMessage(content)) {
            // Each branch sets both views' visibility, so exactly one of image and text is shown.
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText("图片请回到APP查看");
            return;
        }

        if (ImageFilter.isImageMessage(content)) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
            loadImage2(holder.imageView, message.text);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);

            // The text is parsed as HTML first, and RichTextManager then adds spans for the
            // features list.
            Spanned spannedHtml = Html.fromHtml(content);
            holder.textView.setText(RichTextManager.getInstance().getSpannableString(getContext(), spannedHtml, features));

        }

    }

    /**
     * 先将消息转换为表情名称去加载，取不到时从 [dyimg] 标签中取图片地址。
     *
     * @param view     图片加载的view
     * @param imageUrl url
     */
    private void loadImage2(ImageView view, String imageUrl) {

        if (view == null || imageUrl == null) {
            return;
        }
        if (imageUrl == null) {
            imageUrl = "";
        }
        // The emoji cache is looked up with the whole message text. The [dyimg] tag is parsed only
        // when that lookup is empty, so imageSource is never null below.
        String imageSource = CoreManager.getCore(EmojiCore.class).getCachedImagePath(imageUrl);
        if (TextUtils.isEmpty(imageSource)) {
            imageSource = extractDyImageUrl(imageUrl);
        }
        // The view's tag remembers the last source loaded into it, so binding the same source
        // again skips a reload. An empty source is still loaded once and tagged.
        if (!imageSource.equals(view.getTag())) {
            ImageManager.instance().loadImage(getContext(), imageSource, view, R.drawable.icon_loading);
            view.setTag(imageSource);
        }
        // A new listener on each bind carries the source chosen here to the click callback.
        view.setOnClickListener(new ImageMsgClickListener(this, imageSource));
    }

    /**
     * For URLs that begin with the image CDN prefix, over http or https, it drops everything from
     * the first '?'. Other URLs come back unchanged. Example: prefix + "a.png?w=100" becomes
     * prefix + "a.png". The URL is logged at debug level before and after.
     */
    final String resolveImageUrl(String url) {
        MLog.debug(this, "before IMP Service with image, url:%s", url);

        if (url.startsWith("http://image.cdn.example/" ) || url.startsWith("https://image.cdn.example/" ) ) {
            int index = url.indexOf("?" );
            if (index >= 0) {
                url = url.substring(0, index);
            }
        }

        MLog.debug(this, "after IMP Service with image, url:%s", url);
        return url;
    }

}
