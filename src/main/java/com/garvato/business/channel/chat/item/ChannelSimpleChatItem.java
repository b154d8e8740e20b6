/*
 * Renders a user chat message row: the shared header from bindHeadInfo, a bubble background, VIP
 * card and value-tag decorations, and a body chosen by message.viewType. The body is rich text, a
 * dynamic image or an emoji. updateHolder is the single entry point. It hides every optional VIP
 * view first and then lets bindUserValueTag and bindVipCard turn on only what applies, so a
 * recycled holder keeps no decoration from an earlier message. It finishes by capping the
 * nickname's width from the medal count and decorations and by setting the header's right padding.
 * A chat bubble superscript or background image, checked through hasSuperScript and
 * hasChatBgImage, takes priority over VIP card visuals.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.TextFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.wrap.RichTextWrapper;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.EmojiResultFactory;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.model.VipCardMsgExt;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreManager;
import tv.athena.util.ui.DimenUtil;
import com.ixnofen.R;

import java.util.regex.Pattern;

public class ChannelSimpleChatItem extends
        BaseChannelMessageWithHeadItem {
    /**
     * Both pixel paddings are computed once when the class loads, using the application context's
     * density.
     */
    private static final int bubblePaddingPx = ResolutionUtils.dip2px(BasicConfig.getInstance().getAppContext(), 18f);
    private static final int headerPaddingPx = ResolutionUtils.dip2px(BasicConfig.getInstance().getAppContext(), 5f);
    /**
     * Matches opening and closing h1 to h6 tags; fixFontTags uses it.
     */
    private static final Pattern headingTagPattern = Pattern.compile("</?h[1-6]>");
    ChannelTextMessage message;
    /**
     * Records whether the current viewer is a valued user, read once in the constructor; an
     * existing item does not see a later change.
     */
    private Boolean isVipUser = false;

    public ChannelSimpleChatItem(Context context, int layoutId, ChannelTextMessage message,
                                 ChannelChatTheme channelTheme, ChatClickListener clickListener) {

        super(context, layoutId, channelTheme, clickListener);
        this.message = message;
        isVipUser = CoreManager.getCore(ValuedUserCore.class).isValuedUser();

    }

    /**
     * The tag shows only when the viewer is valued and the message carries a value tag; its image
     * is loaded with Glide from the tag's getTag value.
     */
    private void bindUserValueTag(SimpleChatHolder holder) {
        if (isVipUser && message.valueTag != null) {
            holder.userValueTag.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(message.valueTag.getTag()).into(holder.userValueTag);
            holder.userValueTag.setOnClickListener(new UserTagClickListener(this));
        } else {
            holder.userValueTag.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever makes views visible, so it depends on updateHolder having set all four VIP views
     * to GONE first. The mini icon needs a positive card id and a mini image URL. A bubble
     * superscript wins over the VIP chat background. Only without a superscript does a positive
     * card id with a chat background URL show the triangle, the mini icon and the symbol image.
     */
    private void bindVipCard(SimpleChatHolder holder) {
        VipCardMsgExt vipCardMsgExt = message.vipCardMsgExt;
        if (vipCardMsgExt != null && vipCardMsgExt.getCardId() > 0
                && !TextUtils.isEmpty(message.vipCardMsgExt.getMiniImgUrl())) {
            holder.vipSmallIcon.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(getContext(), message.vipCardMsgExt.getMiniImgUrl(),
                    holder.vipSmallIcon, R.drawable.loading_img);
        }

        if(hasSuperScript()){
            holder.superScript.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(getContext(), message.chatBubble.getSuperScriptUrl(),
                    holder.superScript, DimenUtil.dpToPx(20f), DimenUtil.dpToPx(20f), 0);
        }else if (vipCardMsgExt != null && vipCardMsgExt.getCardId() > 0 && !TextUtils.isEmpty(message.vipCardMsgExt.getChatBgImgUrl())) {
            holder.vipTriangleBg.setVisibility(View.VISIBLE);
            holder.vipSmallIcon.setVisibility(View.VISIBLE);
            holder.vipSymbolIcon.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(getContext(), message.vipCardMsgExt.getChatBgImgUrl(),
                    holder.vipSymbolIcon, R.drawable.loading_img);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new SimpleChatHolder(inflateItemView(parent, R.layout.list_item_channel_simple_chat_new));
    }

    /**
     * Equality and hashCode depend only on the wrapped message, so two items holding equal
     * messages count as the same row whatever their context or theme.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ChannelSimpleChatItem.class != obj.getClass())
            return false;

        ChannelSimpleChatItem that = (ChannelSimpleChatItem) obj;

        return (this.message != null) ? this.message.equals(that.message)
                : that.message == null;
    }

    @Override
    public int hashCode() {
        return this.message != null ? this.message.hashCode() : 0;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dir) {
        SimpleChatHolder chatHolder = (SimpleChatHolder) holder;
        if (message != null) {
            // The header is bound first. The name color and hidden time set just after it override
            // what bindHeadInfo and showTime applied, so this order must be kept.
            bindHeadInfo(chatHolder, message);
            if (config != null) {
                chatHolder.chatText.setTextColor(config.getChatMsgTextColor());
            }else {
                chatHolder.chatText.setTextColor(Color.parseColor("#666666"));
            }

            // An alpha of B3 is 179 of 255, which makes the name white at roughly 70 percent
            // opacity.
            chatHolder.nameView.setTextColor(Color.parseColor("#B3FFFFFF"));
            chatHolder.timeView.setVisibility(View.GONE);

            bindChatBackground(chatHolder.chatText.getContext(), chatHolder);

            chatHolder.vipSymbolIcon.setVisibility(View.GONE);
            chatHolder.vipTriangleBg.setVisibility(View.GONE);
            chatHolder.vipSmallIcon.setVisibility(View.GONE);
            chatHolder.superScript.setVisibility(View.GONE);

            bindUserValueTag(chatHolder);

            bindVipCard(chatHolder);

            // viewType 1 shows either a dynamic image or rich text, and 19 shows an emoji. Any
            // other value leaves the body views' visibility as the holder had it.
            if (message.viewType == 1) {
                if (ImageFilter.isImageMessage(message.text)) {
                    chatHolder.chatImg.setVisibility(View.VISIBLE);
                    chatHolder.chatText.setVisibility(View.GONE);
                    chatHolder.faceImg.setVisibility(View.GONE);
                    loadFaceImage(chatHolder.chatImg, message.text);
                } else {
                    chatHolder.chatImg.setVisibility(View.GONE);
                    chatHolder.chatText.setVisibility(View.VISIBLE);
                    chatHolder.faceImg.setVisibility(View.GONE);
                    String richText = StringUtils.narrow(message.text);
                    setRichText(chatHolder.richTextWrapper, richText);

                    // Without this movement method, the link spans built by setRichText would not
                    // receive taps.
                    chatHolder.chatText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (message.viewType == 19) {
                chatHolder.chatImg.setVisibility(View.GONE);
                chatHolder.chatText.setVisibility(View.GONE);
                chatHolder.faceImg.setVisibility(View.VISIBLE);
                if (message.emojiInfo != null) {
                    Bitmap bitmap = EmojiResultFactory.getEmojiBitmap(getContext(), message.emojiInfo);
                    // A bitmap from EmojiResultFactory is used directly; when none is returned,
                    // the emoji's thumbnail URL is loaded instead.
                    if (bitmap == null) {
                        ImageManager.instance().loadImage(getContext(), message.emojiInfo.thumbnail
                                , chatHolder.faceImg, R.drawable.loading_img);
                    }else {
                        chatHolder.faceImg.setImageBitmap(bitmap);
                    }
                }
            }
        }
        int medalSize = FP.size(message.userMedals);
        boolean isShowVipCard = false;
        VipCardMsgExt vipCardMsgExt = message.vipCardMsgExt;
        if (vipCardMsgExt != null && vipCardMsgExt.getCardId() > 0) {
            isShowVipCard = true;
        }
        boolean isShowValueTag = false;
        if (isVipUser && message.valueTag != null) {
            isShowValueTag = true;
        }
        // 勋章越多，昵称可用的最大宽度越小
        float newWidth = 75f;
        // The default of 75 dp covers three or more medals; zero, one and two medals give 200, 150
        // and 110 dp.
        switch (medalSize) {
            case 0:
                newWidth = 200f;
                break;
            case 1:
                newWidth = 150f;
                break;
            case 2:
                newWidth = 110f;
                break;
        }
        // An extra decoration lowers the limit to 70 dp only when there are three or more medals.
        // Four medals plus a shown value tag give 70 dp, while two medals plus a VIP card stay at
        // 110 dp.
        if (medalSize >= 3 && (isShowValueTag || (isShowVipCard && !hasSuperScript()))) {
            newWidth = 70f;
        }
        chatHolder.nameView.setMaxWidth(DimenUtil.dpToPx(newWidth));
        applyHeaderPadding(chatHolder);
    }

    /**
     * 根据是否有聊天角标、VIP卡片聊天背景设置头部右侧填充：
     * 有角标时为10dp，有VIP卡片聊天背景时为18dp，其他情况为5dp
     *
     * @param holder 消息布局
     */
    public void applyHeaderPadding(SimpleChatHolder holder) {
        // The VIP branch checks only the chat background URL, not the positive card id that
        // bindVipCard also requires.
        if (hasSuperScript()) {
            if(holder.headerContainer != null){
                holder.headerContainer.setPadding(0, 0, DimenUtil.dpToPx(10F), 0);
            }
        } else if (message != null && message.vipCardMsgExt != null && !TextUtils.isEmpty(message.vipCardMsgExt.getChatBgImgUrl())) {
            if (holder.headerContainer != null) {
                holder.headerContainer.setPadding(0, 0, bubblePaddingPx, 0);
            }
        } else if (holder.headerContainer != null) {
            holder.headerContainer.setPadding(0, 0, headerPaddingPx, 0);
        }
    }

    /**
     * A bubble background image is loaded as a bitmap sized 40 by 42 dp and handed to
     * NinePatchBubbleTarget along with this item and the holder. Without such an image, a solid
     * rounded background is drawn instead.
     */
    void bindChatBackground(Context context, SimpleChatHolder holder) {
        if (hasChatBgImage()) {
            String bgUrl = message.chatBubble.getChatBgImgUrl();
            Glide.with(context).asBitmap().load(bgUrl)
                    .override(DimenUtil.dpToPx(40f), DimenUtil.dpToPx(42f))
                    .into(new NinePatchBubbleTarget(this, context, holder));
        } else {
            applyBubbleBackground(context, holder);
        }
    }

    private void applyBubbleBackground(Context context, SimpleChatHolder holder) {
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setCornerRadius(ResolutionUtils.convertDpToPixel(6f, context));

        // The default fill is black with 0x33 alpha. A VIP card color replaces it only when
        // Color.parseColor accepts the string; an unparsable color is caught and the default is
        // kept.
        int bgColor = Color.parseColor("#33000000");
        if (message.vipCardMsgExt != null) {
            if (!TextUtils.isEmpty(message.vipCardMsgExt.getChatBgColor())) {
                try {
                    bgColor = Color.parseColor(message.vipCardMsgExt.getChatBgColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        bubbleBackground.setColor(bgColor);
        holder.container.setBackground(bubbleBackground);
    }

    private boolean hasChatBgImage() {
        return message != null
                && message.chatBubble != null
                && !TextUtils.isEmpty(message.chatBubble.getChatBgImgUrl());
    }

    /**
     * Returns the text between the [dyimg] marker and the first semicolon. It uses the closing
     * [/dyimg] marker instead when that semicolon is missing or sits before index 7. For example,
     * [dyimg]abc;w=90[/dyimg] gives abc. An end index not after the start, or not before the
     * text's length, yields an empty string.
     */
    String extractDyImgUrl(String text) {
        int images_offset_begin = text.indexOf("[dyimg]") + "[dyimg]".length();
        int images_offset_len = text.indexOf(";");
        if (images_offset_len < "[dyimg]".length())
            images_offset_len = text.indexOf("[/dyimg]");
        if (images_offset_begin >= 0 && images_offset_begin < images_offset_len
                && images_offset_len < text.length()) {
            return text.substring(images_offset_begin, images_offset_len);
        }
        return "";
    }

    private boolean hasSuperScript(){
        return message != null
                && message.chatBubble != null
                && !TextUtils.isEmpty(message.chatBubble.getSuperScriptUrl());
    }

    /**
     * The constructor looks up the body and VIP views and also fills the inherited header fields
     * that bindHeadInfo reads. Each holder builds its RichTextWrapper once, around chatText.
     */
    static class SimpleChatHolder extends ChatItemViewHolder {
        TextView chatText;

        ImageView chatImg;

        ImageView vipSymbolIcon;

        ImageView vipTriangleBg;

        ImageView vipSmallIcon;

        ImageView faceImg;

        RichTextWrapper richTextWrapper;

        ConstraintLayout container;

        ImageView userValueTag;

        LinearLayout headerContainer;

        /**
         * 聊天角标
         */
        ImageView superScript;

        SimpleChatHolder(View itemView) {
            super(itemView);
            chatText = itemView.findViewById(R.id.chat_text);
            container = itemView.findViewById(R.id.container_item);
            chatImg = itemView.findViewById(R.id.chat_img);
            vipSmallIcon = itemView.findViewById(R.id.iv_vip_card_small_icon);
            vipSymbolIcon = itemView.findViewById(R.id.iv_vip_card_symbol_icon);
            vipTriangleBg = itemView.findViewById(R.id.iv_vip_card_symbol_triangle_bg);
            richTextWrapper = new RichTextWrapper(chatText, false);
            faceImg = itemView.findViewById(R.id.face_img);
            nameView = itemView.findViewById(R.id.sender_nick);
            timeView = itemView.findViewById(R.id.sender_time);
            familyMedalNameView = itemView.findViewById(R.id.family_medal_name);
            familyMedalView = itemView.findViewById(R.id.family_medal);
            medalsView = itemView.findViewById(R.id.medals_view);
            roleView = itemView.findViewById(R.id.role_img);
            channelMedalView = itemView.findViewById(R.id.iv_channel_medal);
            userValueTag = itemView.findViewById(R.id.iv_user_value_tag);
            headerContainer = itemView.findViewById(R.id.li_header_container);
            superScript = itemView.findViewById(R.id.iv_super_script);
        }
    }


    /**
     * Inserts a space after the '<' of heading tags, or of font tags carrying a color,
     * so that the Html parser does not treat them as tags.
     *
     * @param s origin string
     * @return changed string
     */
    private static String fixFontTags(String s) {
        // The heading check takes precedence: when any h tag is present, every <h sequence gets
        // the space and font tags are left alone. Any exception is logged and the string is
        // returned as it stands.
        try {
            boolean isHeadingTag = ChannelSimpleChatItem.headingTagPattern.matcher(s).find();
            if (isHeadingTag) {
                s = s.replace("<h", "< h");
            } else if (s.contains("<font") && s.contains("color=")) {
                s = s.replace("<font", "< font");
            }
        } catch (Exception e) {
            MLog.error("parseText", "err", e);
        }
        return s;
    }

    /**
     * Prefers EmojiCore's cached image path for the text and falls back to the URL inside the
     * [dyimg] markers. The view's tag holds the last loaded URL, so a recycled view already
     * showing this URL is not reloaded. The click listener is replaced every time, so a tap
     * reports the current URL.
     */
    private void loadFaceImage(final ImageView v, String messageText) {
        if (v != null && messageText != null) {
            if (messageText == null)
                messageText = "";
            String strUrl = CoreManager.getCore(EmojiCore.class).getCachedImagePath(messageText);
            if (TextUtils.isEmpty(strUrl)) {
                strUrl = extractDyImgUrl(messageText);
            }

            String realFaceUrl = strUrl;

            if (!realFaceUrl.equals(v.getTag())) {// 地址变了才重新加载
                ImageManager.instance().loadImage(this.getContext(), realFaceUrl, v,
                        DimenUtil.dpToPx(90f), DimenUtil.dpToPx(120f), R.drawable.icon_loading);
                v.setTag(realFaceUrl);
            }
            v.setOnClickListener(new ImageClickListener(this, realFaceUrl));
        }
    }

    private String stripImageQuery(String strUrl) {
        MLog.debug(this, "before IMP Service with image, url:%s", strUrl);
        if (strUrl.startsWith("http://media.example/") || strUrl.startsWith("https://media.example/")) {
            int ft = strUrl.indexOf("?");
            if (ft >= 0) {
                strUrl = strUrl.substring(0, ft);
            }
        }
        MLog.debug(this, "after IMP Service with image, url:%s", strUrl);
        return strUrl;
    }

    /**
     * Texts of 500 characters or more first go through EmoticonFilter with a limit of 500.
     * fixFontTags runs before Html.fromHtml so the altered tags stay as literal text. TextFilter
     * then parses the whole spannable, and its span taps go to SpanClickListener.
     */
    private void setRichText(RichTextWrapper richTextWrapper, String text) {
        if (text.length() >= 500) {
            text = EmoticonFilter.replaceEmoticonWithLimited(text, 500);
        }
        TextFilter textFilter = new TextFilter();
        SpannableString spannable = new SpannableString(Html.fromHtml(
                fixFontTags(text)));

        textFilter.parseSpannable(getContext(), spannable, spannable.length(), Integer.MAX_VALUE);
        textFilter.setSpanClickListener(new SpanClickListener(this));
        richTextWrapper.setText(textFilter.getSpannable(), true);
    }

    public ChannelTextMessage getMessage() {
        return message;
    }

}
