/*
 * Binds one chat message to a reusable list row with a left bubble for received messages and a
 * right bubble for the user's own. createViewHolder inflates the row and fills one ChatHolder view
 * set per side. updateHolder then picks the side from the sender and renders the text through a
 * chain of voice, image, mention and link filters. It also sets the tvSafeNotice line, name,
 * official icon and send status. Clicks handled by MiniChatMsgItem$10 and UserAvatarClickListener
 * pass through ClickEventHook first. The msg and urlBrowser fields carry state between these
 * steps.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.wrap.RichTextWrapper;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.ImChatWarnTipsManager;
import com.yy.mobile.ui.im.chat.BaseChatAdapter;
import com.yy.mobile.ui.profile.anchor.ParseBrowserFilter;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.util.AtMentionFilter;
import com.garvato.business.sensitivewords.SensitiveWordChecker;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * T is the message type, and msg holds the single message this item renders.
 */
public class MiniChatMsgItem<T extends ImMsgInfo> extends BaseListItem {

    private static final String TAG = "MiniChatMsgItem";
    public static final String REB_URL_YY = ".yy.com";
    public static final Pattern UrlPattern = Pattern.compile(REB_URL_YY);
    public String urlBrowser;

    /**
     * One side's set of views. Fields that the layout setup never assigns for a side stay null,
     * such as tvStatus, rightNotSended and rightSending on the left or redot on the right.
     */
    public static class ChatHolder {
        public ViewGroup container;
        public TextView tvName;
        public RichTextWrapper richTextWrapper;
        public View tvStatus;
        public View rightNotSended;
        public FrameLayout leftBuddy;
        public FrameLayout rightBuddy;
        public LinearLayout voice;
        public View officialIcon;
        public ImageView redot;
        public ImageView voiceAnimation;
        public TextView voice_msg_ts;
        public View rightSending;

        /**
         * Copies view references from other. A null other leaves this holder unchanged.
         */
        public void update(ChatHolder other) {
            if (other == null) return;

            this.container = other.container;
            this.tvName = other.tvName;
            this.richTextWrapper = other.richTextWrapper;
            this.tvStatus = other.tvStatus;
            this.rightNotSended = other.rightNotSended;
            this.rightSending = other.rightSending;
            this.voice = other.voice;
            this.redot = other.redot;
            this.voiceAnimation = other.voiceAnimation;
            this.voice_msg_ts = other.voice_msg_ts;
            this.rightBuddy = other.rightBuddy;
            this.leftBuddy = other.leftBuddy;
            this.officialIcon = other.officialIcon;
        }
    }

    /**
     * Row holder with views shared by both sides (time, unread divider, tvSafeNotice) plus one
     * ChatHolder per side.
     */
    public static class ChatMsgItemHolder extends ViewHolder {
        public TextView tvTime;
        public TextView unreadDivider;
        public TextView tvSafeNotice;

        public ChatHolder centerHolder;
        public ChatHolder leftHolder;
        public ChatHolder rightHolder;

        public int hashCode;
        public int timeLen;

        /**
         * Copied from the message's animated flag at each bind.
         */
        public boolean isAnimating;

        public ChatMsgItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hooks the host supplies for per-position row parts, resend and voice clicks, user lookup and
     * the block dialog. updateHolder calls it without a null check, so rows can only be bound with
     * a non-null callback.
     */
    public static interface ChatMsgItemUpdateCallback<T> {
        public void updateUnReadDivider(int pos, View dividerTextView, T t);

        public void updateMsgTime(int pos, TextView tvTime, T t);

        public View.OnClickListener onGetResendListener();

        public void onVoiceMsgClick(int pos, View view, T msgInfo);

        public void onClickWelcome(ImGroupMsgInfo msgInfo, String text);

        ImFriendInfo getUserInfo(long uid);

        public void showBlackDialog(long uid);
    }

    /**
     * Message shown by this row. showName, showStatus and preventDisturb read it directly, and it
     * is the only field equals compares.
     */
    public T msg;
    protected ChatMsgItemUpdateCallback mCallback;
    /**
     * Pixel width limit for message text. It is computed in initLeftHolder and applied to both
     * sides' RichTextWrapper.
     */
    private int maxWidth;
    /**
     * When false, showName hides the name view instead of setting its text.
     */
    private boolean isShowName = true;

    /**
     * Created once per item; its static handler reaches this item through outer().
     */
    UserAvatarClickListener userAvatarClickListener = new UserAvatarClickListener();

    public MiniChatMsgItem(Context context, T message, ChatMsgItemUpdateCallback callback) {
        super(context, 0);
        this.msg = message;
        this.mCallback = callback;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        MLog.debug(this, "------createViewHolder start");
        long start = SystemClock.uptimeMillis();
        // Inflated with a null parent, so the root's layout params from the XML are not applied at
        // this point.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_mini_chat_item, null);

        ChatMsgItemHolder holder = new ChatMsgItemHolder(view);
        holder.leftHolder = new ChatHolder();
        holder.rightHolder = new ChatHolder();
        holder.tvSafeNotice = (TextView) view.findViewById(R.id.tv_safe_notice);
        holder.tvTime = (TextView) holder.itemView.findViewById(com.yy.pushsvc.R.id.tv_time);
        // The unread-divider stub is inflated right away, so unreadDivider is always a real view
        // when updateUnReadDivider receives it.
        ViewStub stub = (ViewStub) holder.itemView.findViewById(R.id.unread_divider_stub);
        holder.unreadDivider = (TextView) stub.inflate();
        // The left side is set up first because it computes maxWidth, which initRightHolder then
        // passes to the right text wrapper.
        initLeftHolder(holder, view);
        initRightHolder(holder, view);
        MLog.debug(this, "------createViewHolder end cost:%d", SystemClock.uptimeMillis() - start);
        return holder;
    }

    /**
     * 初始左消息
     */
    private void initLeftHolder(ChatMsgItemHolder holder, View view) {
        holder.leftHolder.container = (ViewGroup) view.findViewById(R.id.left_container);
        holder.leftHolder.voice = (LinearLayout) view.findViewById(R.id.voice_together_left);
        holder.leftHolder.redot = (ImageView) view.findViewById(com.lib_zxing.R.id.redDot);
        // maxWidth changes only when the container uses margin params; otherwise the earlier value
        // stays, which is 0 for a new item. Example: a 1080 px screen at density 3 gives 55 dp ≈
        // 165 px, so the width is 1080 - 3 × 165 - 10 = 575 px.
        ViewGroup.LayoutParams layoutParams = holder.leftHolder.container.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int margin = DimenConverter.dip2px(getContext(), 55.0F);
            setMaxWidth(ResolutionUtils.getScreenWidth(getContext()) - margin * 3 - 10);
        }

        holder.leftHolder.tvName = (TextView) view.findViewById(R.id.left_name);
        holder.leftHolder.richTextWrapper = new RichTextWrapper((TextView) view.findViewById(R.id.left_message));
        holder.leftHolder.richTextWrapper.setMaxWidth(this.maxWidth);
        holder.leftHolder.leftBuddy = (FrameLayout) view.findViewById(R.id.left_bubble);
        holder.leftHolder.voiceAnimation = (ImageView) view.findViewById(R.id.left_voice_animation);
        holder.leftHolder.voice_msg_ts = (TextView) view.findViewById(R.id.left_voice_msg_time);
        holder.leftHolder.officialIcon = view.findViewById(R.id.im_chat_official_left_icon);
    }

    private void initRightHolder(ChatMsgItemHolder holder, View view) {
        holder.rightHolder.container = (ViewGroup) view.findViewById(R.id.right_container);
        holder.rightHolder.tvStatus = view.findViewById(R.id.right_status_containner);
        holder.rightHolder.tvName = (TextView) view.findViewById(R.id.right_name);
        holder.rightHolder.richTextWrapper = new RichTextWrapper((TextView) view.findViewById(R.id.right_message));
        holder.rightHolder.richTextWrapper.setMaxWidth(this.maxWidth);
        holder.rightHolder.rightNotSended = view.findViewById(R.id.right_not_sended);
        holder.rightHolder.rightSending = view.findViewById(R.id.right_sending);
        holder.rightHolder.rightBuddy = (FrameLayout) view.findViewById(R.id.right_bubble);
        holder.rightHolder.voice = (LinearLayout) view.findViewById(R.id.voice_mine_right);
        holder.rightHolder.voiceAnimation = (ImageView) view.findViewById(R.id.right_voice_animation);
        holder.rightHolder.voice_msg_ts = (TextView) view.findViewById(R.id.right_voice_msg_time);
        holder.rightHolder.officialIcon = view.findViewById(R.id.im_chat_official_right_icon);
        // The resend listener is attached once per holder. showStatus later stores the failed
        // message as the tag of this same view.
        if (mCallback != null)
            holder.rightHolder.rightNotSended.setOnClickListener(mCallback.onGetResendListener());
    }

    /**
     * 更新holder显示内容
     */
    @Override
    public void updateHolder(ViewHolder holder, int position, int flags) {
        // A null msg returns before any view is changed, so a recycled row keeps what it showed
        // before. Otherwise onLayout picks and shows the side before that side's views are filled.
        MLog.debug(this, "------updateHolder start pos:%d", position);
        long start = SystemClock.uptimeMillis();
        ChatMsgItemHolder itemHolder = (ChatMsgItemHolder) holder;
        ImMsgInfo msgInfo = msg;
        if (msgInfo == null) return;
        itemHolder.isAnimating = msgInfo.animated;

        // 未读消息的显示
        mCallback.updateUnReadDivider(position, itemHolder.unreadDivider, null == msg ? null : msg);

        // 时间显示
        mCallback.updateMsgTime(position, itemHolder.tvTime, null == msg ? null : msg);

        //显示消息内容
        boolean isSendByMe = msgInfo.isSendByMe(CoreManager.getAuthCore().getUserId());
        long uid = msgInfo.getSendUid();
        // h is the visible side's ChatHolder. setVoiceHint still changes views on the hidden side
        // as well.
        ChatHolder h = onLayout(itemHolder, isSendByMe);

        // 显示文本消息
        String text = StringUtils.narrow(msgInfo.msgText);
        // The text goes through StringUtils.narrow first, then through the filter chain in
        // showMessage.
        showMessage(h, text, itemHolder, msgInfo, position);

        //屏蔽消息显示
        preventDisturb(uid, isSendByMe, itemHolder);

        // 显示名字
        ImFriendInfo info = mCallback.getUserInfo(uid);
        // The name prefers the friend info returned by the callback and falls back to the nickname
        // stored in the message.
        showName(info, h);
        showOfficalIcon(info, h);
        // 显示发送状态
        showStatus(h, msg);
        MLog.debug(this, "------updateHolder end cost:%d", SystemClock.uptimeMillis() - start);
    }

    /**
     * Overridable entry point that renders into the chosen side's text wrapper.
     */
    protected void showMessage(ChatHolder holder, String msg, ChatMsgItemHolder itemHolder, ImMsgInfo msgInfo, int pos) {
        showMessage(holder.richTextWrapper, msg, itemHolder, msgInfo, pos);
    }

    /**
     * Shows exactly one side's container and returns that side's holder. The other container is
     * set to GONE, so a recycled row never shows both bubbles.
     */
    private ChatHolder onLayout(ChatMsgItemHolder holder, boolean isSendByMe) {
        if (isSendByMe) {
            holder.leftHolder.container.setVisibility(View.GONE);
            holder.rightHolder.container.setVisibility(View.VISIBLE);
            return holder.rightHolder;
        } else {
            holder.leftHolder.container.setVisibility(View.VISIBLE);
            holder.rightHolder.container.setVisibility(View.GONE);
            return holder.leftHolder;
        }
    }

    private void showPortrait(ImageView avatarView, String portraitUrl) {
        ImageManager.instance().loadImage(getContext(), portraitUrl, avatarView, R.drawable.default_portrait, com.ixnofen.R.drawable.icon_default_portrait_online);
    }

    /**
     * A non-empty reserve1 takes priority over nickName. Without friend info, the message's
     * nickname is used after any trailing parenthesised number is removed.
     */
    private void showName(ImFriendInfo imFriendInfo, ChatHolder holder) {
        if (imFriendInfo != null) {
            MLog.debug(this, "[rowan] imFriendInfo nickname=" + imFriendInfo.nickName);
            if (FP.empty(imFriendInfo.reserve1)) {
                showName(holder.tvName, imFriendInfo.nickName);
            } else {
                showName(holder.tvName, imFriendInfo.reserve1);
            }
        } else {
            MLog.debug(this, "[rowan] msgInfo nickname=" + msg.nickName);
            String nickname = getNickNameWithoutUid(msg.nickName);
            showName(holder.tvName, nickname);
        }
    }

    private void showOfficalIcon(ImFriendInfo imFriendInfo, ChatHolder holder) {
        if (imFriendInfo == null) {
            holder.officialIcon.setVisibility(View.GONE);
            return;
        }
        // The icon shows only when the friend core reports this user as an official account. No
        // info means it is hidden.
        if (CoreFactory.getCore(IImFriendCore.class).isOfficialAccount(imFriendInfo.id)) {
            holder.officialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.officialIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Removes one trailing run of digits in parentheses: "abc(12345)" becomes "abc" and "abc()"
     * becomes "abc", while "abc(12)x" is unchanged. A null name is returned as is, and a failure
     * keeps the input.
     */
    private String getNickNameWithoutUid(String nickname) {
        if (nickname == null) return nickname;
        try {
            nickname = nickname.replaceAll("\\([0-9]*\\)$", "");
        } catch (Throwable ignored) {
        }
        return nickname;
    }

    /**
     * Visibility follows isShowName, and the text is set only when the name is shown.
     */
    private void showName(TextView tv, String value) {
        show(tv, isShowName);
        if (isShowName) {
            tv.setText(value);
        }
    }

    /**
     * Visibility toggle that tolerates null, because several ChatHolder fields are null on one
     * side.
     */
    private void show(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * sendType 32 shows the status area with the not-sent marker, 34 shows it with the sending
     * indicator, and any other value hides the area. On the left holder these fields are null, so
     * the calls change nothing there.
     */
    private void showStatus(ChatHolder holder, ImMsgInfo msgInfo) {
        if (holder == null) {
            return;
        }
        if (msgInfo == null) {
            show(holder.tvStatus, false);
            return;
        }
        int sendType = msgInfo.sendType;
        if (sendType == 32) {
            show(holder.tvStatus, true);
            show(holder.rightNotSended, true);
            show(holder.rightSending, false);

            // Stores the failed message as the tag of the not-sent view, which is the view
            // carrying the resend listener.
            if (holder.rightNotSended != null) holder.rightNotSended.setTag(msgInfo);

        } else if (sendType == 34) {
            show(holder.tvStatus, true);
            show(holder.rightNotSended, false);
            show(holder.rightSending, true);
        } else {
            show(holder.tvStatus, false);
        }
    }

    /**
     * Renders link text. ParseBrowserFilter marks links in a SpannableString, and the span click
     * listener decides what a tap does from the count ImMessageCore returns for the link.
     */
    private void showUrlLinkMsg(RichTextWrapper richTextWrapper, String msg, ChatMsgItemHolder holder, final ImMsgInfo msgInfo, final int pos) {
        MLog.verbose(this, "zs --- message " + msg);
        ParseBrowserFilter filter = new ParseBrowserFilter();
        SpannableString spannable = new SpannableString(msg);
        filter.setSpannable(getContext(), spannable);
        filter.setSpanClickListener(new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View widget, Object object) {
                if (object instanceof ParseBrowserFilter.ParseBrowserFilterClickSpan) {
                    ParseBrowserFilter.ParseBrowserFilterClickSpan imageClickSpan = (ParseBrowserFilter.ParseBrowserFilterClickSpan) object;
                    urlBrowser = imageClickSpan.getUrl();
                    // Drops the last three characters of the span URL. This trimmed form, before
                    // any prefix is added, is the key passed to getCountByKey.
                    urlBrowser = urlBrowser.substring(0, urlBrowser.length() - 3);
                    String url = urlBrowser;
                    MLog.verbose("zs -- ", " urlBrowser " + url);
                    if (!urlBrowser.isEmpty() && urlBrowser.length() > 4 && !urlBrowser.substring(0, 4).equals("http")) {
                        urlBrowser = "http://" + urlBrowser;
                    }

                    // A URL with no parsable host is ignored.
                    final String urlCenter = Uri.parse(urlBrowser).getHost();
                    if (urlCenter == null) {
                        return;
                    }
                    MLog.verbose("zs -- ", " urlBrowser " + urlBrowser);
                    // A count of 0 opens the page directly, 1 asks for confirmation first, and 2
                    // shows a blocking notice with only an OK button. Any other count does
                    // nothing.
                    if (CoreManager.getCore(ImMessageCore.class).getCountByKey(url) == 0) {
                        toNavigationUrl(urlCenter);
                    } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(url) == 1) {
                        ((BaseActivity) getContext()).getDialogManager().showOkCancelWithTitleDialog("安全警告",
                                "该网址可能存在危险，请只打开来源可靠的网址！", "确定", "取消", new DialogManager.OkCancelDialogListener() {
                                    @Override
                                    public void onOk() {
                                        toNavigationUrl(urlCenter);
                                    }

                                    @Override
                                    public void onCancel() {
                                        return;
                                    }
                                });
                    } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(url) == 2) {
                            ((BaseActivity) getContext()).getDialogManager().showOkBigTips("高危警告",
                                    "该网址被大量用户举报为盗号木马网站，已被禁止访问", true, new DialogManager.OkDialogListener() {
                                        @Override
                                        public void onOk() {
                                            return;
                                        }
                                    });
                        }
                }
            }
        });

        // Puts both sides' voice views into text mode before the spannable is set.
        setVoiceHint(holder, false, msg, msgInfo, pos);
        richTextWrapper.setText(filter.getSpannable(), msgInfo, false);
    }

    /**
     * Hosts ending in REB_URL_YY, compared in lower case, open in the JS-supported web view, and
     * all other hosts open in the general one. Both calls open urlBrowser, not urlCenter. An
     * exception, such as a context that is not an Activity, is only logged.
     */
    private void toNavigationUrl(String urlCenter) {
        try {
            if (urlCenter.toLowerCase(Locale.US).endsWith(REB_URL_YY)) {
                NavigationUtils.toJSSupportedWebView((Activity) getContext(), urlBrowser);
            } else {
                NavigationUtils.toGenaralWebView((Activity) getContext(), urlBrowser);
            }
        } catch (Exception e) {
            MLog.error(this, e);
        }
    }

    public void setIsShowName(boolean show) {
        isShowName = show;
    }

    /**
     * 显示消息内容
     */
    protected void showMessage(RichTextWrapper richTextWrapper, String msg, ChatMsgItemHolder holder, ImMsgInfo msgInfo, int pos) {
        // Voice messages in 1v1 chats skip every text filter; the row switches to voice mode and
        // the raw message text is set.
        if (isVoiceMsg(msgInfo, msg)) {
            setVoiceHint(holder, true, msg, msgInfo, pos);
            richTextWrapper.setText(msg);
            return;
        }
        // For other messages the steps run in this order: padding by message type, image-URL
        // filtering, emoticon limit, mention replacement, then either the link path or plain rich
        // text.
        TextView pTv = richTextWrapper.getTextView();
        setPadding(pTv, msg);
        msg = filterImgMsg(msg);    //过滤非法图片显示
        filterEmoticon(msg);
        msg = filterAt(msg);        //消息@其他人替换成ui

        if (isBrowserUrl(msg)) {
            showUrlLinkMsg(richTextWrapper, msg, holder, msgInfo, pos);
            return;
        }
        // Plain text also resets the voice views before the text is set.
        setVoiceHint(holder, false, msg, msgInfo, pos);
        richTextWrapper.setText(msg, msgInfo);
    }

    /**
     * Image messages get no padding; other text gets 20 px on the left and right.
     */
    private void setPadding(TextView textView, String messageText) {
        boolean isImageMessage = ImageFilter.isImageMessage(messageText);
        if (isImageMessage) {
            textView.setPadding(0, 0, 0, 0);
        } else {
            textView.setPadding(20, 0, 20, 0);

        }
    }

    /**
     * Voice and image messages are never treated as links, even when they contain link text.
     */
    private boolean isBrowserUrl(String text) {
        return !ImVoiceFilter.isImVoiceMessage(text) && !ImageFilter.isImageMessage(text) && ParseBrowserFilter.isBrowerParseMessage(text);
    }

    /**
     * Only text containing a mention is rewritten, replaced by the plain text AtMentionFilter
     * produces from its spannable.
     */
    private String filterAt(String text) {
        if (AtMentionFilter.hasMention(text)) {
            AtMentionFilter filter = new AtMentionFilter();
            SpannableString spannable = new SpannableString(text);
            filter.setSpannable(getContext(), spannable);
            text = filter.getText();
        }
        return text;
    }

    /**
     * Handles each match of BaseChatAdapter.pattern whose URL, after the [dyimg] tags are
     * stripped, fits neither of the two accepted image-host forms, and replaces it with the bare
     * URL. At most 21 matches are handled, because count is checked before it is incremented.
     * Matching runs on the original text while replacements build up in newText, and the input
     * comes back unchanged when nothing is replaced.
     */
    private String filterImgMsg(@NonNull String text) {
        Matcher m = BaseChatAdapter.pattern.matcher(text);
        String newText = null;
        int count = 0;
        while (m.find() && count <= 20) {
            count++;
            String imgOldUrl = m.group();
            String imgNewUrl = imgOldUrl;
            imgNewUrl = imgNewUrl.replace("[dyimg]", "").replace("[/dyimg]", "");
            if (!imgNewUrl.startsWith("http://outlinkfile.bs2dl.yy.com/") && !imgNewUrl.matches("http://[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.yy\\.((yystatic)|(duowan))\\.(com|(com:[0-9]*))/.*")) {
                if (newText == null) {
                    newText = text.replace(imgOldUrl, imgNewUrl);
                } else if (newText.contains(imgOldUrl)) {
                    newText = newText.replace(imgOldUrl, imgNewUrl);
                }
            }
        }
        return newText != null ? newText : text;
    }

    /**
     * Voice rendering applies only to 1v1 messages whose text ImVoiceFilter recognises as voice.
     */
    private boolean isVoiceMsg(@NonNull ImMsgInfo msgInfo, String msg) {
        return msgInfo instanceof Im1v1MsgInfo && ImVoiceFilter.isImVoiceMessage(msg);
    }

    /**
     * Text of 500 characters or more goes through replaceEmoticonWithLimited with a limit of 500;
     * shorter text is returned unchanged.
     */
    private String filterEmoticon(String text) {
        if (text.length() >= 500) {
            text = EmoticonFilter.replaceEmoticonWithLimited(text, 500);
        }
        return text;
    }

    /**
     * Click listener that opens a user's profile from the Long uid stored in the clicked view's
     * tag. Like MiniChatMsgItem$10, it routes the click through ClickEventHook before handleClick
     * runs.
     */
    class UserAvatarClickListener implements View.OnClickListener {
        /**
         * Built once in the static block and passed to Factory.makeJP on every click.
         */
        private static JoinPoint.StaticPart clickSignature = null;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("MiniChatMsgItem.java", MiniChatMsgItem.UserAvatarClickListener.class);
            clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatMsgItem$UserAvatarClickListener",
                    "android.view.View", "v", "", "void"), 810);
        }

        /**
         * A null tag does nothing and a uid of 0 is ignored. A tag that is not a Long fails the
         * cast, and the error is only logged.
         */
        static final void handleClick(MiniChatMsgItem.UserAvatarClickListener listener, View v, JoinPoint joinPoint) {
            Object tag = v.getTag();
            if (tag != null) {
                try {
                    long uid = (Long) tag;
                    if (uid != 0) {
                        NavigationUtils.toFriendDetailInfo(listener.outer().getContext(), uid, null);
                    }
                } catch (Exception e) {
                    MLog.error(listener, e);
                }
            }
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
            ClickEventHook hook = ClickEventHook.aspectOf();
            // The slot order must match the casts in
            // MiniChatMsgItem$UserAvatarClickListener$AjcClosure1.run: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            hook.clickFilterHook(v, new MiniChatMsgItem$UserAvatarClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        }

        /**
         * Gives the static handleClick access to the enclosing item's context.
         */
        private MiniChatMsgItem outer() {
            return MiniChatMsgItem.this;
        }
    }

    public T getMsg() {
        return msg;
    }

    /**
     * Switches both sides of the row between voice mode and text mode, whichever side is visible.
     * In voice mode it sets the left red dot from readType (18 hides it), shows the animation and
     * duration views and hides the text. It then starts or stops the animation on the sender's
     * side, sets that side's click listeners and clears both bubble backgrounds. Text mode
     * reverses these visibility changes and installs the non-voice listeners.
     */
    private void setVoiceHint(ChatMsgItemHolder holder, boolean isVoiceMsg, String msg, final ImMsgInfo msgInfo, final int pos) {
        if (isVoiceMsg) {
            MLog.verbose(this, "zs -- msgInfo.readType " + msgInfo.readType);
            if (msgInfo.readType == 18) {
                holder.leftHolder.redot.setVisibility(View.GONE);
            } else {
                holder.leftHolder.redot.setVisibility(View.VISIBLE);
            }
            holder.rightHolder.voiceAnimation.setVisibility(View.VISIBLE);
            holder.leftHolder.voiceAnimation.setVisibility(View.VISIBLE);
            holder.leftHolder.voice_msg_ts.setVisibility(View.VISIBLE);
            holder.rightHolder.voice_msg_ts.setVisibility(View.VISIBLE);
            holder.leftHolder.richTextWrapper.setVisibility(View.GONE);
            holder.rightHolder.richTextWrapper.setVisibility(View.GONE);
            // Both drawables are set again on each bind, so an earlier swap to a static icon does
            // not carry over into the getDrawable below.
            holder.rightHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable_formine);
            holder.leftHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable);
            // The side is chosen from the user id in the same way as in updateHolder.
            if (msgInfo.isSendByMe(CoreManager.getAuthCore().getUserId())) {
                AnimationDrawable animatedDrawable = (AnimationDrawable) holder.rightHolder.voiceAnimation.getDrawable();
                // A message that is not playing stops the animation and shows the static voice
                // icon in its place.
                if (msgInfo.animated) {
                    animatedDrawable.start();
                } else {
                    animatedDrawable.stop();
                    holder.rightHolder.voiceAnimation.setImageResource(R.drawable.im_voice_chat_mine);
                }

                // Returning false leaves the long press unconsumed by this listener.
                holder.rightHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });

                holder.rightHolder.voice.setOnClickListener(new MiniChatMsgItem$Anon5(this, pos, msgInfo));
            } else {
                AnimationDrawable animatedDrawable = (AnimationDrawable) holder.leftHolder.voiceAnimation.getDrawable();
                if (msgInfo.animated) {
                    animatedDrawable.start();
                } else {
                    animatedDrawable.stop();
                    holder.leftHolder.voiceAnimation.setImageResource(R.drawable.im_voice_chat_tegether);
                }

                holder.leftHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });

                holder.leftHolder.voice.setOnClickListener(new MiniChatMsgItem$Anon7(this, pos, msgInfo));
            }

            // The duration shows as whole seconds followed by two apostrophes: timeInS 5 gives
            // 5''. If parsing returns null, the previous text stays.
            if (ImVoiceFilter.isImVoiceMessage(msg)) {
                ImVoiceFilter.ImVoiceInfo voiceInfo = ImVoiceFilter.parseImVoiceRawMsg(msg);
                if (voiceInfo != null) {
                    int timeInS = voiceInfo.timeInS;
                    holder.leftHolder.voice_msg_ts.setText(timeInS + "''");
                    holder.rightHolder.voice_msg_ts.setText(timeInS + "''");
                }
            }

            // Voice rows show no bubble background on either side.
            holder.leftHolder.leftBuddy.setBackgroundResource(0);
            holder.rightHolder.rightBuddy.setBackgroundResource(0);
        } else {
            // Text mode hides the red dot and replaces any voice click listeners left on this
            // recycled row by an earlier bind.
            holder.leftHolder.redot.setVisibility(View.GONE);
            holder.leftHolder.voice.setOnClickListener(new MiniChatMsgItem$Anon8(this));
            holder.leftHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            // Right-side listener whose handler only logs, reached through ClickEventHook.
            holder.rightHolder.voice.setOnClickListener(new MiniChatMsgItem$10(this));

            holder.rightHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            holder.leftHolder.richTextWrapper.setVisibility(View.VISIBLE);
            holder.rightHolder.richTextWrapper.setVisibility(View.VISIBLE);
            holder.rightHolder.voiceAnimation.setVisibility(View.GONE);
            holder.leftHolder.voiceAnimation.setVisibility(View.GONE);
            holder.leftHolder.voice_msg_ts.setVisibility(View.GONE);
            holder.rightHolder.voice_msg_ts.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the tvSafeNotice content. If msg.reverse3 holds JSON with a code, the warning tip
     * for that code is shown at most once per frequency window, using two timestamps saved per own
     * uid, sender uid and code. Otherwise a received message containing finance-sensitive words
     * gets a fixed notice, and every other case hides the notice.
     */
    private void preventDisturb(long uid, boolean isSendByMe, ChatMsgItemHolder holder) {
        if (!StringUtils.isEmpty(msg.reverse3)) {
            MLog.debug(TAG, "[ChatAdapter] msgInfo.reverse3=" + msg.reverse3);
            try {
                JSONObject jsonObject = new JSONObject(msg.reverse3);
                int code = jsonObject.getInt("code");
                long myUid = CoreManager.getAuthCore().getUserId();
                boolean isShow = false;
                // Slot 1 holds the latest time a tip was shown moving forward in time, slot 2 the
                // earliest moving backward; 0 means nothing is saved yet.
                long showVoiceTipsHintTimeToMe = CoreManager.getCore(Im1v1Core.class).getSavedSeq(myUid, uid, code, 1);
                long showVoiceTipsHintTimeToOther = CoreManager.getCore(Im1v1Core.class).getSavedSeq(myUid, uid, code, 2);
                // Example with a frequency of 600, in the same units as getTimeStamp, starting
                // from saved values 1000 and 1000. A message at 1000 shows the tip because its
                // time is equal. A message at 1700 shows it and moves slot 1 to 1700. A message at
                // 300 shows it and moves slot 2 to 300. A later message at 1400 shows nothing.
                long currentTime = msg.getTimeStamp();
                //首次发消息或接受消息必须提示
                if (showVoiceTipsHintTimeToMe == 0 || showVoiceTipsHintTimeToOther == 0) {
                    isShow = true;
                    showVoiceTipsHintTimeToMe = currentTime;
                    showVoiceTipsHintTimeToOther = currentTime;
                } else {
                    //必须是当前消息或者大于有过一次提示时间
                    if (currentTime == showVoiceTipsHintTimeToMe || currentTime == showVoiceTipsHintTimeToOther) {
                        isShow = true;
                    } else if (currentTime > showVoiceTipsHintTimeToMe && (currentTime - showVoiceTipsHintTimeToMe > ImChatWarnTipsManager.getWarnTypeTipsFrequency(code))) {

                        isShow = true;
                        showVoiceTipsHintTimeToMe = currentTime;
                    } else if (currentTime < showVoiceTipsHintTimeToOther && (showVoiceTipsHintTimeToOther - currentTime > ImChatWarnTipsManager.getWarnTypeTipsFrequency(code))) {
                        isShow = true;
                        showVoiceTipsHintTimeToOther = currentTime;
                    }
                }
                // Both slots are written back even when they did not change.
                CoreManager.getCore(Im1v1Core.class).saveSeq(myUid, uid, code, 1, showVoiceTipsHintTimeToMe);
                CoreManager.getCore(Im1v1Core.class).saveSeq(myUid, uid, code, 2, showVoiceTipsHintTimeToOther);

                if (!isShow) {
                    holder.tvSafeNotice.setVisibility(View.GONE);
                    return;
                }
                // A code that has no tip content hides the notice.
                SpannableString tipsContent = ImChatWarnTipsManager.getChatWarnTipContentSpan(code);
                if (null == tipsContent) {
                    holder.tvSafeNotice.setVisibility(View.GONE);
                    return;
                }
                // Codes 1, 2 and 1001 make a fixed character range of the tip clickable and
                // coloured, and a tap opens the block dialog for the sender. Code 3 links its
                // range to UrlConfig.officalDescUrl instead. The offsets are tied to the tip text;
                // a range past its end throws, and the catch below turns that into a hidden
                // notice.
                if (code == 1 || code == 2 || code == 1001) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ds.linkColor);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            mCallback.showBlackDialog(uid);
                        }
                    };
                    if (code == 1) {
                        tipsContent.setSpan(clickableSpan, 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#42a4ff"));
                        tipsContent.setSpan(colorSpan, 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (code == 2) {
                        tipsContent.setSpan(clickableSpan, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#42a4ff"));
                        tipsContent.setSpan(colorSpan, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (code == 1001) {
                        tipsContent.setSpan(clickableSpan, 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#42a4ff"));
                        tipsContent.setSpan(colorSpan, 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                } else if (code == 3) {
                    tipsContent.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String url = UrlConfig.officalDescUrl;
                            NavigationUtils.toJSSupportedWebView((Activity) getContext(), url);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ds.linkColor);
                            ds.setUnderlineText(false);
                        }
                    }, 27, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#42a4ff"));
                    tipsContent.setSpan(colorSpan, 27, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                holder.tvSafeNotice.setText(tipsContent);
                // LinkMovementMethod lets taps on the ClickableSpan reach onClick; long click is
                // turned off on the notice.
                holder.tvSafeNotice.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvSafeNotice.setLongClickable(false);
                holder.tvSafeNotice.setVisibility(View.VISIBLE);
            } catch (Throwable throwable) {
                MLog.info(TAG, "Parse SateNotice Tip Error! throwable=" + throwable);
                holder.tvSafeNotice.setText("");
                holder.tvSafeNotice.setVisibility(View.GONE);
            }
        } else if (!isSendByMe) {
            if (CoreManager.getCore(SensitiveWordChecker.class).containFinanceSensitiveWord(msg.msgText)) {
                holder.tvSafeNotice.setText(getContext().getString(R.string.str_safe_notice_message_with_finance_sensitive_word));
                holder.tvSafeNotice.setVisibility(View.VISIBLE);
            } else {
                holder.tvSafeNotice.setVisibility(View.GONE);
            }
        } else {
            holder.tvSafeNotice.setVisibility(View.GONE);
        }

    }

    /**
     * Called from initLeftHolder; a new value reaches the text wrappers only when a holder is
     * created.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Two items are equal when they are of the same class and hold equal messages.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MiniChatMsgItem that = (MiniChatMsgItem) o;

        return msg.equals(that.msg);

    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
