/*
 * Binds one chat message to a two-sided list row, with the other person's messages on the left and
 * the current user's on the right. createViewHolder inflates the row once and fills a ChatHolder
 * for each side. On every bind, updateHolder picks the active side and renders the text, voice,
 * image or link body, a safety tip, the sender's name, portrait and badges, the send status and
 * the avatar ornament. Per-item state is shared between binds and clicks: msg, mImMsgInfo and
 * urlBrowser. The ChatMsgItemUpdateCallback supplies friend info, time and divider rendering, the
 * resend listener, and the handling of dialog and voice taps.
 */
package com.yy.mobile.ui.im.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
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
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.wrap.RichTextWrapper;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.im.ImChatWarnTipsManager;
import com.yy.mobile.ui.profile.anchor.ParseBrowserFilter;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.util.AtMentionFilter;
import com.garvato.business.sensitivewords.SensitiveWordChecker;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.regex.Matcher;

import org.json.JSONObject;

public class ChatMsgItem<T extends ImMsgInfo> extends BaseListItem {
    private static final String TAG = "ChatMsgItem";

    //聊天显示屏幕尺寸
    private int maxWidth;
    private boolean isShowName = true;                                                      // 是否显示名字
    public ChatMsgItemUpdateCallback mCallback;
    /**
     * One listener instance per item, attached to the left portrait again on each bind; it reads
     * the sender uid from the view's tag instead of holding its own copy.
     */
    private ChatMsgItem<T>.UserAvatarClickListener userAvatarClickListener = new UserAvatarClickListener();
    /**
     * The URL of the most recently tapped link span, after trimming and scheme prefixing;
     * toNavigationUrl reads this field rather than its own argument.
     */
    public String urlBrowser;
    /**
     * 是否显示头像
     */
    private boolean isShowHeadPortrait = true;
    /**
     * Set to the message each time showMessage runs, so the avatar click listener can look at the
     * message type of the row it was bound with.
     */
    private ImMsgInfo mImMsgInfo;

    /**
     * The callback may be null; every per-bind callback use in updateHolder and initRightHolder is
     * guarded, but the voice and tip click handlers call it without a check.
     */
    public ChatMsgItem(Context context, T msg, ChatMsgItemUpdateCallback callback) {
        super(context, 0);
        this.msg = msg;
        mCallback = callback;
    }

    public ChatMsgItem(Context context, T msg, ChatMsgItemUpdateCallback callback, OnItemTextClickListener onItemTextClickListener) {
        super(context, 0);
        this.msg = msg;
        mCallback = callback;
        this.mOnItemTextClickListener = onItemTextClickListener;
    }

    /**
     * The message this item renders; equals compares items by this field, and updateHolder returns
     * early when it is null.
     */
    public T msg;

    /**
     * Every chat row reports itself enabled, so the list delivers clicks to it whatever the
     * message type.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    protected OnItemTextClickListener mOnItemTextClickListener;


    /**
     * Holds views for one inflated row; both side holders are filled in createViewHolder, and a
     * bind only toggles which side's container is visible.
     */
    public static class ChatMsgItemHolder extends ViewHolder {
        public ChatHolder leftHolder;
        public ChatHolder rightHolder;
        public ChatHolder centerHolder;

        public TextView tvTime, tvSafeNotice;
        public TextView unreadDivider;

        public int timeLen;
        public int hashCode;
        /**
         * Copied from msg.animated on each bind, so the holder reflects whether this row's voice
         * animation should be running.
         */
        public boolean isAnimating;

        public ChatMsgItemHolder(View v) {
            super(v);
        }

    }

    /**
     * Views for one side of the row; fields that exist only on one side (tvStatus, rightNotSended,
     * rightSending, rightBuddy on the right; redot, leftBuddy on the left) stay null on the other.
     */
    public static class ChatHolder {
        public ViewGroup container;
        public TextView tvName;
        public RichTextWrapper richTextWrapper;
        /** 消息出错时的状态,没有发出 */
        public View tvStatus;

        public View rightNotSended;

        /** 消息发送中 */
        public View rightSending;

        public CircleImageView ivPortrait;

        public ImageView redot;
        public ImageView voiceAnimation;
        public TextView voiceMsgTs;
        public FrameLayout leftBuddy;
        public FrameLayout rightBuddy;
        public LinearLayout voice;

        public View officialIcon;
        public AvatarOrnamentView mOrnamentView;
        public View rlPortraitContainer;

        /**
         * Copies every view reference from another holder (a shallow copy, so both then point at
         * the same views); a null argument leaves this holder unchanged.
         */
        public void update(ChatHolder holder) {
            if (holder == null) {
                return;
            }
            rlPortraitContainer = holder.rlPortraitContainer;
            container = holder.container;
            tvName = holder.tvName;
            richTextWrapper = holder.richTextWrapper;
            tvStatus = holder.tvStatus;
            rightNotSended = holder.rightNotSended;
            rightSending = holder.rightSending;
            ivPortrait = holder.ivPortrait;
            voice = holder.voice;
            redot = holder.redot;
            voiceAnimation = holder.voiceAnimation;
            voiceMsgTs = holder.voiceMsgTs;
            rightBuddy = holder.rightBuddy;
            leftBuddy = holder.leftBuddy;
            officialIcon = holder.officialIcon;
            mOrnamentView = holder.mOrnamentView;
        }
    }

    /**
     * Callers implement this to own the parts of a row that depend on list context, such as
     * neighbours for time and divider, friend lookup, resend and dialogs.
     */
    public static interface ChatMsgItemUpdateCallback<T> {
        void updateUnReadDivider(int position, View view, T msg);

        void updateMsgTime(int position, TextView tvMsgTime, T msg);

        View.OnClickListener onGetResendListener();

        ImFriendInfo getUserInfo(long sendUid);

        void onClickWelcome(ImGroupMsgInfo groupMsgInfo, String name);

        void showBlackDialog(long uid);

        void onVoiceMsgClick(int position, View view, T msg);

    }

    public interface OnItemTextClickListener {
        void onItemTextClick(View view, ImMsgInfo msgInfo);
    }

    /**
     * Forwards a tap only when both a listener and a message are present; a null message is
     * ignored silently rather than reaching the listener.
     */
    final void onItemTextClick(View view, ImMsgInfo msgInfo) {
        if (null != mOnItemTextClickListener && null != msgInfo) {
            mOnItemTextClickListener.onItemTextClick(view, msgInfo);
            MLog.info("chatdev","onItemTextClick msgInfo:%s", msgInfo.toString());
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        MLog.debug(this, "------createViewHolder start");
        long start = SystemClock.uptimeMillis();
        // Inflated without a parent, so the root's layout params come from the list when it
        // attaches the view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_chat_item, null);
        ChatMsgItemHolder holder = new ChatMsgItemHolder(v);
        holder.leftHolder = new ChatHolder();
        holder.rightHolder = new ChatHolder();

        holder.tvSafeNotice = (TextView) v.findViewById(R.id.tv_safe_notice);
        holder.tvTime = (TextView) holder.itemView.findViewById(com.yy.pushsvc.R.id.tv_time);
        ViewStub viewstub = (ViewStub) holder.itemView.findViewById(R.id.unread_divider_stub);
        // The stub is inflated straight away so unreadDivider is always a real TextView that
        // updateUnReadDivider can show or hide later.
        holder.unreadDivider = (TextView) viewstub.inflate();

        // The left holder must be set up first: it computes maxWidth, which initRightHolder then
        // applies to the right message view.
        initLeftHolder(holder, v);
        initRightHolder(holder, v);
        long end = SystemClock.uptimeMillis();
        MLog.debug(this, "------createViewHolder end cost:%d", (end - start));
        return holder;
    }

    private void initLeftHolder(ChatMsgItemHolder holder, View v) {
        holder.leftHolder.container = (ViewGroup) v.findViewById(R.id.left_container);
        holder.leftHolder.voice = (LinearLayout) v.findViewById(R.id.voice_together_left);
        holder.leftHolder.redot = (ImageView) v.findViewById(com.lib_zxing.R.id.redDot);

        if (holder.leftHolder.container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int defalutPaddingRight = DimenConverter.dip2px(getContext(), 55);
            // Screen width minus three 55 dp gutters and 10 px; if 55 dp converts to 165 px on a
            // 1080 px screen, that gives 1080 − 495 − 10 = 575 px. When the params are not margin
            // params, maxWidth keeps its earlier value.
            setMaxWidth(ResolutionUtils.getScreenWidth(getContext()) - defalutPaddingRight * 3 - 10);
        }

        holder.leftHolder.ivPortrait = (CircleImageView) v.findViewById(R.id.left_portrait);
        holder.leftHolder.tvName = (TextView) v.findViewById(R.id.left_name);
        holder.leftHolder.richTextWrapper = new RichTextWrapper((TextView) v.findViewById(R.id.left_message));
        // Caps the bubble text width with the value just computed, so long messages wrap inside
        // the row.
        holder.leftHolder.richTextWrapper.setMaxWidth(maxWidth);
        holder.leftHolder.leftBuddy = (FrameLayout) v.findViewById(R.id.left_bubble);
        holder.leftHolder.voiceAnimation = (ImageView) v.findViewById(R.id.left_voice_animation);
        holder.leftHolder.voiceMsgTs = (TextView) v.findViewById(R.id.left_voice_msg_time);
        holder.leftHolder.officialIcon = v.findViewById(R.id.im_chat_official_left_icon);
        holder.leftHolder.mOrnamentView = (AvatarOrnamentView) v.findViewById(R.id.left_ornament);
        holder.leftHolder.rlPortraitContainer = v.findViewById(R.id.rl_left_portrait);
    }

    private void initRightHolder(ChatMsgItemHolder holder, View v) {
        holder.rightHolder.container = (ViewGroup) v.findViewById(R.id.right_container);
        holder.rightHolder.ivPortrait = (CircleImageView) v.findViewById(R.id.right_portrait);
        holder.rightHolder.tvStatus = v.findViewById(R.id.right_status_containner);
        holder.rightHolder.tvName = (TextView) v.findViewById(R.id.right_name);
        holder.rightHolder.richTextWrapper = new RichTextWrapper((TextView) v.findViewById(R.id.right_message));
        // Uses the maxWidth set by initLeftHolder, which is why the two init methods run in that
        // order.
        holder.rightHolder.richTextWrapper.setMaxWidth(maxWidth);
        holder.rightHolder.rightNotSended = v.findViewById(R.id.right_not_sended);
        holder.rightHolder.rightSending = v.findViewById(R.id.right_sending);
        holder.rightHolder.rightBuddy = (FrameLayout) v.findViewById(R.id.right_bubble);
        holder.rightHolder.voice = (LinearLayout) v.findViewById(R.id.voice_mine_right);
        holder.rightHolder.voiceAnimation = (ImageView) v.findViewById(R.id.right_voice_animation);
        holder.rightHolder.voiceMsgTs = (TextView) v.findViewById(R.id.right_voice_msg_time);
        holder.rightHolder.officialIcon = v.findViewById(R.id.im_chat_official_right_icon);
        holder.rightHolder.mOrnamentView = (AvatarOrnamentView) v.findViewById(R.id.right_ornament);
        holder.rightHolder.rlPortraitContainer = v.findViewById(R.id.rl_right_portrait);

        // 消息发送失败后,重发的监听器,交给外部来处理
        if (this.mCallback != null) {
            // The resend listener is attached once, when the holder is created; showStatus later
            // tags the view with the row's message on each bind.
            holder.rightHolder.rightNotSended.setOnClickListener(this.mCallback.onGetResendListener());
        }

    }

    /**
     * Shows only the active side's container and hides the other, because a recycled holder may
     * last have shown the opposite side; it returns the holder that later rendering steps write
     * into.
     */
    private ChatHolder onLayout(ChatMsgItemHolder holder, boolean isMy) {
        if (isMy) {//自己的消息-->右边
            holder.leftHolder.container.setVisibility(View.GONE);
            holder.rightHolder.container.setVisibility(View.VISIBLE);
            if (holder.rightHolder.rlPortraitContainer != null) {
                holder.rightHolder.rlPortraitContainer.setVisibility(isShowHeadPortrait ? View.VISIBLE : View.GONE);
            }
            return holder.rightHolder;
        } else { //别人的消息-->左边
            holder.leftHolder.container.setVisibility(View.VISIBLE);
            holder.rightHolder.container.setVisibility(View.GONE);

            if (holder.leftHolder.rlPortraitContainer != null) {
                holder.leftHolder.rlPortraitContainer.setVisibility(isShowHeadPortrait ? View.VISIBLE :View.GONE);
            }

            // The left voice bubble switches between two selector backgrounds depending on whether
            // portraits are shown, so the bubble shape matches the layout with or without an
            // avatar.
            ViewUtils.setBackground(holder.leftHolder.voice
                    , isShowHeadPortrait ? R.drawable.bg_chat_voice_together_selector
                            : R.drawable.bg_channel_chat_voice_together_selector);
            return holder.leftHolder;
        }
    }

    /**
     * Null-safe visibility toggle, needed because side-specific views such as rightNotSended are
     * null on the left holder.
     */
    private void show(View v, boolean show) {
        if (v != null) v.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * With no friend info, an empty URL is passed so the image loader falls back to its default
     * portrait drawables.
     */
    private void showPortrait(ChatHolder holder, ImFriendInfo imFriendInfo) {
        if (imFriendInfo != null) {
            showPortrait(holder.ivPortrait, imFriendInfo.headPhotoUrl);
        } else {
            showPortrait(holder.ivPortrait, "");
        }
    }

    /**
     * Hides the name view entirely when names are off; the text is only written when the view is
     * shown.
     */
    private void showName(TextView tvName, String name) {
        show(tvName, isShowName);
        if (isShowName) {
            tvName.setText(name);
        }
    }

    /**
     * A non-empty reserve1 takes priority over nickName; without friend info the name comes from
     * the message itself.
     */
    private void showName(ImFriendInfo imFriendInfo, ChatHolder holder) {
        if (imFriendInfo != null) {
            MLog.debug(this, "[alex] imFriendInfo nickname=" + imFriendInfo.nickName);
            if (FP.empty(imFriendInfo.reserve1)) {
                showName(holder.tvName, imFriendInfo.nickName);
            } else {
                showName(holder.tvName, imFriendInfo.reserve1);
            }
        } else {
            // The message's nickname may carry a trailing "(uid)" that is stripped before display.
            MLog.debug(this, "[alex] msgInfo nickname=" + msg.nickName);
            String nickName = msg.nickName;
            showName(holder.tvName, getNickNameWithoutUid(nickName));
        }
    }

    private void showOfficalIcon(ImFriendInfo imFriendInfo, ChatHolder holder) {
        // The official icon is shown only while the friend core reports this user as an official
        // account. Otherwise it is hidden so a recycled row does not keep it.
        if (imFriendInfo != null && CoreFactory.get(IImFriendCore.class).isOfficialAccount(imFriendInfo.id)) {
            holder.officialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.officialIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an optional safety tip above the message. A JSON code in msg.reverse3 selects a tip
     * type, rate-limited per conversation; otherwise, for incoming text with finance-sensitive
     * words, it shows a fixed notice.
     */
    private void preventDisturb(long uid, boolean isMy, ChatMsgItemHolder holder) {
        if (!StringUtils.isEmpty(msg.reverse3)) {
            MLog.debug(TAG, "[ChatAdapter] msgInfo.reverse3=" + msg.reverse3);
            int type;
            SpannableString tipSpanStr;
            try {
                JSONObject jo = new JSONObject(msg.reverse3);
                // A missing "code" key or malformed JSON throws, which the catch below handles by
                // hiding the notice.
                type = jo.getInt("code");

                long myUid = CoreManager.getAuthCore().getUserId();
                // 先获取上次本地记录的最新发送时间戳
                long myLocalLastTipValue = CoreManager.getCore(Im1v1Core.class).getSavedSeq(myUid, uid, type, 1);
                // Two saved timestamps per (user, peer, type): slot 1 moves forward for newer
                // messages, slot 2 moves backward for older ones, so scrolling either way through
                // history is rate-limited separately.
                long yourLocalLastTipValue = CoreManager.getCore(Im1v1Core.class).getSavedSeq(myUid, uid, type, 2);
                long newReceiveValue = msg.getTimeStamp();
                // 判断是否需要展示
                boolean needShow = false;
                // 更新最新的收到时间戳记录
                if (myLocalLastTipValue == 0 || yourLocalLastTipValue == 0) {
                    // 本地没有发出和收到对应时间戳记录
                    needShow = true;
                    // With no record yet, the tip shows and both slots start at this message's
                    // timestamp; e.g. with a timestamp of 5000, both slots become 5000.
                    myLocalLastTipValue = newReceiveValue;
                    yourLocalLastTipValue = myLocalLastTipValue;
                } else if (newReceiveValue == myLocalLastTipValue || newReceiveValue == yourLocalLastTipValue) {
                    // 历史消息,时间戳一样
                    needShow = true;
                } else if (newReceiveValue > myLocalLastTipValue && newReceiveValue - myLocalLastTipValue > ImChatWarnTipsManager.getWarnTypeTipsFrequency(type)) {
                    // Newer than slot 1 by more than the type's frequency: shown, and slot 1
                    // advances. With slot 1 = 1000, a frequency of 300 and a new timestamp of
                    // 1500, 500 > 300, so the tip shows and slot 1 becomes 1500, while 1200 would
                    // not show.
                    needShow = true;
                    myLocalLastTipValue = newReceiveValue;
                } else if (newReceiveValue < yourLocalLastTipValue && yourLocalLastTipValue - newReceiveValue > ImChatWarnTipsManager.getWarnTypeTipsFrequency(type)) {
                    // The mirror case for scrolling back: older than slot 2 by more than the
                    // frequency shows the tip and moves slot 2 back to this timestamp.
                    needShow = true;
                    yourLocalLastTipValue = newReceiveValue;
                }
                // 最新一条时间戳记录同步到缓存
                CoreManager.getCore(Im1v1Core.class).saveSeq(myUid, uid, type, 1, myLocalLastTipValue);
                // Both slots are written back even when nothing changed, before deciding whether
                // to show.
                CoreManager.getCore(Im1v1Core.class).saveSeq(myUid, uid, type, 2, yourLocalLastTipValue);
                // 按需展示
                if (!needShow) {
                    // When rate-limited, it returns without touching tvSafeNotice's visibility.
                    return;
                }
                tipSpanStr = ImChatWarnTipsManager.getChatWarnTipContentSpan(type);
            } catch (Throwable e) {
                // Any failure while parsing or reading the cores hides the notice and clears its
                // text, so a recycled row shows no stale tip.
                MLog.info(TAG, "Parse SateNotice Tip Error! throwable=" + e);
                holder.tvSafeNotice.setText("");
                holder.tvSafeNotice.setVisibility(View.GONE);
                return;
            }

            // A null span means there is no tip content for this type, so nothing is shown.
            if (tipSpanStr == null) {
                return;
            }

            try {
                // These three types get one clickable range that asks the callback to show the
                // block dialog for the sender uid, plus a colour span over the same range.
                if (type == 1 || type == 2 || type == 1001) {
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View view) {
                            mCallback.showBlackDialog(uid);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ds.linkColor);
                            ds.setUnderlineText(false);
                        }
                    };
                    if (type == 1) {
                        // Fixed character offsets into the tip text returned for each type;
                        // setSpan throws if the text is shorter, and that lands in the catch
                        // below.
                        tipSpanStr.setSpan(clickableSpan, 12, 17, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#42a4ff")), 12, 17, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (type == 2) {
                        tipSpanStr.setSpan(clickableSpan, 14, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#42a4ff")), 14, 19, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (type == 1001) {
                        tipSpanStr.setSpan(clickableSpan, 16, 21, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#42a4ff")), 16, 21, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (type == 3) {
                    // Type 3 links its range to a web page opened in a JS-enabled web view; this
                    // needs the context to be an Activity for the cast to succeed.
                    tipSpanStr.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View view) {
                            NavigationUtils.toJSSupportedWebView((Activity) getContext(), UrlConfig.officalDescUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ds.linkColor);
                            ds.setUnderlineText(false);
                        }
                    }, 27, 37, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#42a4ff")), 27, 37, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.tvSafeNotice.setText(tipSpanStr);
                // LinkMovementMethod is required for the ClickableSpans to receive taps;
                // long-clicks are disabled on the notice view.
                holder.tvSafeNotice.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvSafeNotice.setLongClickable(false);
                holder.tvSafeNotice.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                // Span or view errors hide the notice, the same as parse errors.
                MLog.info(TAG, "Parse SateNotice Tip Error! throwable=" + e);
                holder.tvSafeNotice.setText("");
                holder.tvSafeNotice.setVisibility(View.GONE);
            }

        } else if (!isMy && CoreManager.getCore(SensitiveWordChecker.class).containFinanceSensitiveWord(msg.msgText)) {
            // Only incoming messages are checked, so the user's own sensitive text shows no
            // notice.
            holder.tvSafeNotice.setText(getContext().getString(R.string.str_safe_notice_message_with_finance_sensitive_word));
            holder.tvSafeNotice.setVisibility(View.VISIBLE);
        } else {
            holder.tvSafeNotice.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the right-side status area for two send states and hides it for all others; a null
     * message also hides it.
     */
    private void showStatus(ChatHolder holder, ImMsgInfo msgInfo) {
        if (holder == null) return;
        if (msgInfo == null) {
            show(holder.tvStatus, false);
            return;
        }
        int state = msgInfo.sendType;
        switch (state) {
            // State 32 shows the not-sent view and hides the sending view, which existing field
            // comments describe as the error and in-progress markers.
            case 32:
                show(holder.tvStatus, true);
                show(holder.rightNotSended, true);
                show(holder.rightSending, false);
                // The message is stored as the view's tag so that the resend listener, shared
                // since holder creation, is tied to the row it is tapped in.
                if (holder.rightNotSended != null)
                    holder.rightNotSended.setTag(msgInfo);
                break;
            // State 34 shows the sending view in place of the not-sent one.
            case 34:
                show(holder.tvStatus, true);
                show(holder.rightNotSended, false);
                show(holder.rightSending, true);
                break;
            default:
                show(holder.tvStatus, false);
                break;
        }
    }





    /**
     * 是否是语音消息
     */
    private boolean isVoiceMsg(@NonNull ImMsgInfo msgInfo, String message) {
        // Only one-to-one messages can render as voice; a group message matching the voice format
        // falls through to the text path.
        return msgInfo instanceof Im1v1MsgInfo && ImVoiceFilter.isImVoiceMessage(message);
    }

    /**
     * Delegates to the RichTextWrapper overload using the side holder's wrapper.
     */
    protected void showMessage(ChatHolder holder, String message, final ChatMsgItemHolder chatMsgItemHolder, ImMsgInfo
            msgInfo, int position) {
        showMessage(holder.richTextWrapper, message, chatMsgItemHolder, msgInfo, position);
    }


    private boolean isBrowserUrl(String message) {
        // Voice and image messages are excluded first, so only other messages are checked for the
        // browser-link format.
        return !ImVoiceFilter.isImVoiceMessage(message) && !ImageFilter.isImageMessage(message) && ParseBrowserFilter.isBrowerParseMessage(message);
    }

    /**
     * Order matters: padding is decided from the raw message, then image markers and mentions are
     * rewritten, and the final text chooses between link rendering and plain rich text.
     * setVoiceHint runs on every path to reset the voice views.
     */
    protected void showMessage(RichTextWrapper richTextWrapper, String message, final ChatMsgItemHolder chatMsgItemHolder, ImMsgInfo msgInfo, int position) {
        mImMsgInfo = msgInfo;
        if (isVoiceMsg(msgInfo, message)) {
            setVoiceHint(chatMsgItemHolder, true, message, msgInfo, position);
            richTextWrapper.setText(message);
        } else {
            // Uses the unfiltered message, so an image-tag message gets zero padding even though
            // filterImgMsg may rewrite it next.
            setPadding(richTextWrapper.getTextView(), message);
            message = filterImgMsg(message);
            filterEmoticon(message);
            message = filterAt(message);
            // Link messages render via showUrlLinkMsg, which also resets the voice views.
            if (isBrowserUrl(message)) {             //h5的链接格式
                showUrlLinkMsg(richTextWrapper, message, chatMsgItemHolder, msgInfo, position);
            } else {
                setVoiceHint(chatMsgItemHolder, false, message, msgInfo, position);
                richTextWrapper.setText(message, msgInfo);
            }
        }
    }

    /**
     * Null input is returned as is; any regex failure also returns the original name.
     */
    private String getNickNameWithoutUid(String nickName) {
        if (nickName == null) {
            return nickName;
        }
        //去掉nickName: "NickName(uid)"尾部的"(uid)"
        try {
            // Removes only a trailing bracketed digit run: "Ann(123)" becomes "Ann", "Ann()"
            // becomes "Ann", and "Ann(12)x" is unchanged.
            return nickName.replaceAll("\\([0-9]*\\)$", "");
        } catch (Throwable e) {
        }
        return nickName;
    }

    /**
     * Only affects holders created after the call; existing wrappers keep the width they were
     * given in createViewHolder.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public T getMsg() {
        return msg;
    }

    public void setIsShowName(boolean isshow) {
        isShowName = isshow;
    }


    public void setShowHeadPortrait(boolean showHeadPortrait) {
        this.isShowHeadPortrait = showHeadPortrait;
    }

    /**
     * Binds this item's message into a possibly recycled holder; each step sets or hides its views
     * explicitly so no state from the previous message leaks through.
     */
    @Override
    public void updateHolder(ViewHolder holder, int position, int viewType) {
        MLog.debug(this, "------updateHolder start pos:%d", position);
        long start = SystemClock.uptimeMillis();
        ChatMsgItemHolder chatMsgItemHolder = (ChatMsgItemHolder) holder;
        // A null message leaves the recycled holder exactly as it was.
        if (msg == null) {
            return;
        }
        chatMsgItemHolder.isAnimating = msg.animated;

        if (mCallback != null) {
            mCallback.updateUnReadDivider(position, chatMsgItemHolder.unreadDivider, msg);
            mCallback.updateMsgTime(position, chatMsgItemHolder.tvTime, msg);
        }
        // Compares the sender with the logged-in user id to choose the right-hand or left-hand
        // layout.
        boolean isMy = msg.isSendByMe(CoreManager.getAuthCore().getUserId());
        long uid = msg.getSendUid();
        ChatHolder cHolder = onLayout(chatMsgItemHolder, isMy);
        // The message text passes through StringUtils.narrow before any filtering.
        showMessage(cHolder, StringUtils.narrow(msg.msgText), chatMsgItemHolder, msg, position);
        // Runs after showMessage, using the sender uid for the rate-limit keys and for the block
        // dialog.
        preventDisturb(uid, isMy, chatMsgItemHolder);
        // Name, portrait and official icon are all skipped when there is no callback, since the
        // friend info comes from it.
        if (mCallback != null) {
            ImFriendInfo friend = mCallback.getUserInfo(uid);
            showName(friend, cHolder);
            showPortrait(cHolder, friend);
            showOfficalIcon(friend, cHolder);
        }
        // Receives the side holder; on the left it finds no status views, so show() just skips the
        // null views.
        showStatus(cHolder, msg);

        AvatarOrnament avatar;
        // The ornament is shown only when the core has one for this uid with a non-empty logo URL;
        // otherwise it is hidden for the recycled row.
        if ((avatar = CoreManager.getCore(AvatarOrnamentCore.class).getOrnament(uid)) != null && !FP.empty(avatar.logoUrl)) {
            cHolder.mOrnamentView.setVisibility(View.VISIBLE);
            cHolder.mOrnamentView.setData(avatar.logoUrl);
        } else {
            cHolder.mOrnamentView.setVisibility(View.GONE);
        }

        // Only the left (other person's) portrait is clickable; the uid is boxed as a Long, which
        // the listener casts back.
        chatMsgItemHolder.leftHolder.ivPortrait.setTag(uid);
        chatMsgItemHolder.leftHolder.ivPortrait.setOnClickListener(userAvatarClickListener);
        long end = SystemClock.uptimeMillis();
        MLog.debug(this, "------updateHolder end cost:%d", (end - start));
    }

    /**
     * Opens the tapped user's profile and, when this item's last shown message has type 10, also
     * reports a visit.
     */
    private class UserAvatarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                try {
                    long uid = (Long) view.getTag();
                    // A zero uid is treated as no user and ignored; a tag that is not a Long
                    // throws and is logged by the catch.
                    if (uid != 0) {
                        NavigationUtils.toFriendDetailInfo(getContext(), uid, null);
                        //增加访问用户
                        if (null != ChatMsgItem.this.mImMsgInfo && ChatMsgItem.this.mImMsgInfo.msgType == 10) {
                            //来源用户
                            CoreManager.getStatisticCore().reportVisitUser(String.valueOf(uid), "1");
                        }
                    }
                } catch (Exception e) {
                    MLog.error(this, e);
                }
            }
        }
    }



    /**
     * Messages of 500 or more characters are passed through the limited emoticon replacement with
     * a limit of 500; shorter ones are returned unchanged.
     */
    private String filterEmoticon(String message) {
        if (message.length() >= 500) {
            message = EmoticonFilter.replaceEmoticonWithLimited(message, 500);
        }
        return message;
    }


    /**
     * Strips the dyimg markers around image URLs matched by the adapter's shared pattern, except
     * URLs on the two excluded host patterns, which keep their markers.
     */
    private String filterImgMsg(@NonNull String message) {
        String newMsg = null;
        int i = 0;
        Matcher m = BaseChatAdapter.pattern.matcher(message);
        // find() runs before the counter check, so at most 21 matches are processed (i from 0 to
        // 20); skipped URLs still count.
        while (m.find() && i <= 20) {
            i++;
            String data = m.group();
            String ret = data.replace("[dyimg]", "").
                    replace("[/dyimg]", "");

            // Excluded URLs are left wrapped; the continue skips replacement but the loop keeps
            // scanning.
            if (ret.startsWith("http://outlinkfile.cdn.example/")
                    || ret.matches("http://[0-9a-f]\\.((dx)|(wt))imscreenshot[0-9a-f]?\\.cdn\\.((static)|(mirror))\\.(example|(example:[0-9]*))/.*")
                    ) {
                continue;
            }
            if (newMsg == null) {
                newMsg = message.replace(data, ret);
            } else {
                if (newMsg.contains(data)) {
                    newMsg = newMsg.replace(data, ret);
                }
            }
        }
        // With no replacements, the original message is returned.
        if (newMsg == null) {
            newMsg = message;
        }
        return newMsg;
    }

    /**
     * Only messages with a mention are rewritten; the filter builds spans on a copy and returns
     * its processed text.
     */
    private String filterAt(String message) {
        if (AtMentionFilter.hasMention(message)) {
            AtMentionFilter filter = new AtMentionFilter();
            SpannableString text = new SpannableString(message);
            filter.setSpannable(getContext(), text);
            message = filter.getText();
        }
        return message;
    }

    /**
     * Padding is in pixels: image messages get none, and other messages get 20 px on the left and
     * right.
     */
    private void setPadding(TextView textView, String message) {
        if (ImageFilter.isImageMessage(message)) {
            textView.setPadding(0, 0, 0, 0);
        } else {
            textView.setPadding(20, 0, 20, 0);
        }
    }

    /**
     * The two drawables are fallbacks used by the image loader for the portrait.
     */
    private void showPortrait(ImageView ivPortrait, String headPhotoUrl) {
        ImageManager.instance().loadImage(getContext(), headPhotoUrl, ivPortrait, R.drawable.default_portrait, com.ixnofen.R
                .drawable.icon_default_portrait_online);
    }


    /*
      * 设置语音窗的提示
      */
    private void setVoiceHint(final ChatMsgItemHolder chatMsgItemHolder, boolean isSticker, String message, final ImMsgInfo msgInfo, final int position) {

        // True for voice messages: the voice widgets on both sides are shown and the text hidden;
        // only one side's container is visible, so both can be set.
        if (isSticker) {
            MLog.verbose(this, "mk -- msgInfo.readType " + msgInfo.readType);
            // Read type 18 hides the left red dot; any other value shows it.
            if (msgInfo.readType == 18)
                chatMsgItemHolder.leftHolder.redot.setVisibility(View.GONE);
            else
                chatMsgItemHolder.leftHolder.redot.setVisibility(View.VISIBLE);
            chatMsgItemHolder.rightHolder.voiceAnimation.setVisibility(View.VISIBLE);
            chatMsgItemHolder.leftHolder.voiceAnimation.setVisibility(View.VISIBLE);
            chatMsgItemHolder.leftHolder.voiceMsgTs.setVisibility(View.VISIBLE);
            chatMsgItemHolder.rightHolder.voiceMsgTs.setVisibility(View.VISIBLE);

            chatMsgItemHolder.leftHolder.richTextWrapper.setVisibility(View.GONE);
            chatMsgItemHolder.rightHolder.richTextWrapper.setVisibility(View.GONE);
            chatMsgItemHolder.rightHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable_formine);
            chatMsgItemHolder.leftHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable);
            // The animated drawable was just set, so getDrawable returns an AnimationDrawable for
            // the cast; if not animating it is stopped and swapped for a static icon.
            AnimationDrawable voiceAnimated;
            // The user id is compared as a long, the same way as in updateHolder.
            if (msgInfo.isSendByMe(CoreManager.getAuthCore().getUserId())) {
                voiceAnimated = (AnimationDrawable) chatMsgItemHolder.rightHolder.voiceAnimation.getDrawable();
                if (msgInfo.animated) {
                    voiceAnimated.start();
                } else {
                    voiceAnimated.stop();
                    chatMsgItemHolder.rightHolder.voiceAnimation.setImageResource(R.drawable.im_voice_chat_mine);
                }

                // Returning false leaves the long-press unconsumed so other handlers can still
                // receive it.
                chatMsgItemHolder.rightHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return false;
                    }
                });
                // Voice taps go to the callback with this row's position and message; the callback
                // is assumed to be non-null here.
                chatMsgItemHolder.rightHolder.voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.onVoiceMsgClick(position, view, msgInfo);
                    }
                });

            } else {
                voiceAnimated = (AnimationDrawable) chatMsgItemHolder.leftHolder.voiceAnimation.getDrawable();
                if (msgInfo.animated) {
                    voiceAnimated.start();
                } else {
                    voiceAnimated.stop();
                    chatMsgItemHolder.leftHolder.voiceAnimation.setImageResource(R.drawable.im_voice_chat_tegether);
                }
                chatMsgItemHolder.leftHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return false;
                    }
                });
                chatMsgItemHolder.leftHolder.voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.onVoiceMsgClick(position, view, msgInfo);
                    }
                });
            }
            // Duration text is shown only when the voice payload parses; e.g. a timeInS of 7 shows
            // "7''" on both sides.
            if (ImVoiceFilter.isImVoiceMessage(message)) {
                ImVoiceFilter.ImVoiceInfo voiceInfo = ImVoiceFilter.parseImVoiceRawMsg(message);
                if (voiceInfo != null) {
                    int timeLen = voiceInfo.timeInS;
                    chatMsgItemHolder.leftHolder.voiceMsgTs.setText(timeLen + "''");
                    chatMsgItemHolder.rightHolder.voiceMsgTs.setText(timeLen + "''");
                }
            }
            // Removes the bubble backgrounds for voice rows so only the voice layout's own
            // background shows.
            chatMsgItemHolder.leftHolder.leftBuddy.setBackgroundResource(0);
            chatMsgItemHolder.rightHolder.rightBuddy.setBackgroundResource(0);

        } else {
            // The text path resets the voice state: the red dot is hidden and taps on the voice
            // layouts and text views go to onItemTextClick.
            chatMsgItemHolder.leftHolder.redot.setVisibility(View.GONE);
            chatMsgItemHolder.leftHolder.voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTextClick(v, msgInfo);
                }
            });

            chatMsgItemHolder.leftHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            chatMsgItemHolder.rightHolder.voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTextClick(v, msgInfo);
                }
            });

            chatMsgItemHolder.rightHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });


            // Text taps on either side report this row's message to the item text listener, if one
            // was given.
            chatMsgItemHolder.leftHolder.richTextWrapper.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTextClick(v, msgInfo);
                }
            });

            chatMsgItemHolder.rightHolder.richTextWrapper.getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTextClick(v, msgInfo);
                }
            });

            // Shows the text views and hides voice animation and duration on both sides, undoing
            // any voice state from a recycled row.
            chatMsgItemHolder.leftHolder.richTextWrapper.setVisibility(View.VISIBLE);
            chatMsgItemHolder.rightHolder.richTextWrapper.setVisibility(View.VISIBLE);
            chatMsgItemHolder.rightHolder.voiceAnimation.setVisibility(View.GONE);
            chatMsgItemHolder.leftHolder.voiceAnimation.setVisibility(View.GONE);
            chatMsgItemHolder.leftHolder.voiceMsgTs.setVisibility(View.GONE);
            chatMsgItemHolder.rightHolder.voiceMsgTs.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a browser-link message with clickable spans whose taps are filtered by per-URL
     * counts before navigating.
     */
    private void showUrlLinkMsg(RichTextWrapper richTextWrapper, String message, final ChatMsgItemHolder chatMsgItemHolder, ImMsgInfo msgInfo, int position) {
        MLog.verbose(this, "mk --- message " + message);

        final ParseBrowserFilter browserFilter = new ParseBrowserFilter();
        SpannableString ss = new SpannableString(message);
        // The filter marks the link ranges on the spannable, which is later passed to the wrapper
        // through getSpannable.
        browserFilter.setSpannable(getContext(), ss);

        browserFilter.setSpanClickListener(new BaseRichTextFilter.OnSpanClickListener() {
            @Override
            public void onClick(View view, Object span) {
                if (span instanceof ParseBrowserFilter.ParseBrowserFilterClickSpan) {
                    ParseBrowserFilter.ParseBrowserFilterClickSpan parseSpan = (ParseBrowserFilter.ParseBrowserFilterClickSpan) span;
                    // The span URL loses its last three characters; that trimmed value, before any
                    // scheme is added, is the key used for the count lookups.
                    urlBrowser = parseSpan.getUrl();
                    urlBrowser = urlBrowser.substring(0, urlBrowser.length() - 3);
                    final String trimmedUrl = urlBrowser;
                    MLog.verbose("mk -- ", " urlBrowser " + trimmedUrl);

                    if (!(urlBrowser.isEmpty()) && urlBrowser.length() > 4 && !(urlBrowser.substring(0, 4).equals("http")))
                        urlBrowser = "http://" + urlBrowser;

                    final String mUrlHost = Uri.parse(urlBrowser).getHost();
                    // A URL without a parsable host is ignored.
                    if (mUrlHost == null) return;
                    MLog.verbose("mk -- ", " urlBrowser " + urlBrowser);
                    // A count of 0 navigates directly, 1 asks for confirmation and navigates on
                    // OK, and 2 shows a single-button notice without navigating; other counts do
                    // nothing. Both dialogs need the context to be a BaseActivity.
                    if (CoreManager.getCore(ImMessageCore.class).getCountByKey(trimmedUrl) == 0) {
                        toNavigationUrl(mUrlHost);
                    } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(trimmedUrl) == 1) {
                        ((BaseActivity) getContext()).getDialogManager().showOkCancelWithTitleDialog("\u5b89\u5168\u8b66\u544a", "\u8be5\u7f51\u5740\u53ef\u80fd\u5b58\u5728\u5371\u9669\uff0c\u8bf7\u53ea\u6253\u5f00\u6765\u6e90\u53ef\u9760\u7684\u7f51\u5740\uff01", "\u786e\u5b9a", "\u53d6\u6d88", new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                toNavigationUrl(mUrlHost);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(trimmedUrl) == 2) {
                        ((BaseActivity) getContext()).getDialogManager().showOkBigTips("\u9ad8\u5371\u8b66\u544a", "\u8be5\u7f51\u5740\u88ab\u5927\u91cf\u7528\u6237\u4e3e\u62a5\u4e3a\u76d7\u53f7\u6728\u9a6c\u7f51\u7ad9\uff0c\u5df2\u88ab\u7981\u6b62\u8bbf\u95ee", true, new DialogManager.OkDialogListener() {
                            @Override
                            public void onOk() {

                            }
                        });
                    }
                }
            }
        });
        // Resets the voice views and sets text-tap listeners before the spanned text is set.
        setVoiceHint(chatMsgItemHolder, false, message, msgInfo, position);
        richTextWrapper.setText(browserFilter.getSpannable(), msgInfo,false);
    }

    /**
     * Navigates to the urlBrowser field as last set by a span click, so a confirmation dialog's OK
     * uses the value current when it is pressed.
     */
    private void toNavigationUrl(String mUrlHost) {
        if (!StringUtils.isEmpty(urlBrowser)) {
            NavigationUtils.navTo(getContext(), urlBrowser);
        }
    }

    /**
     * Two items are equal when they are the same class and their messages are equal; the item's
     * own settings, such as name and portrait flags, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMsgItem<?> item = (ChatMsgItem<?>) o;

        return msg.equals(item.msg);
    }
}
