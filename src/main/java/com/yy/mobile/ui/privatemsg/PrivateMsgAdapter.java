/*
 * Backs a chat list: it keeps messages in display order and binds each one to a reused row that
 * shows a left bubble for received messages, a right bubble for sent ones, or a centred system
 * line for info messages. getView picks the side with onLayout and then fills in the time, the
 * text, the portrait and the send status. Text messages with links get click spans that look up a
 * risk count before opening the link, and the clicked URL is kept in the shared urlBrower field
 * that toNavigationUrl reads. Messages come in through addData, which removes duplicates by tempId
 * or equals, or through insertData, and send results are matched back by tempId. Each change to
 * the list is followed by notifyDataSetChanged so the rows redraw.
 */
package com.yy.mobile.ui.privatemsg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.BaseRichTextFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.wrap.RichTextWrapper;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.profile.anchor.ParseBrowserFilter;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.privatemsg.PrivateMsgInfo;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class PrivateMsgAdapter<T extends PrivateMsgInfo> extends BaseAdapter {
    /**
     * Gap in seconds. showTime shows a timestamp only when a message comes more than this long
     * after the previous one. For the first row, getView passes the negated value as the previous
     * time, so any real timestamp clears the gap.
     */
    private static final int FIVE_MINUTES = 300;
    public static final String REB_URL_YY = ".yy.com";
    public static final Pattern UrlPattern = Pattern.compile(REB_URL_YY);
    /**
     * Used for inflating rows and for navigation. The link warnings cast it to BaseActivity, so
     * link clicks need an Activity of that type.
     */
    Activity context;
    UserInfo fromUser;
    /**
     * Attached to a right row's not-sent icon only when that row's holder is created, so it must
     * be set before rows are first drawn to reach every row.
     */
    public View.OnClickListener reSendListener;
    private ImFriendInfo chatFriend;
    private boolean isShowName = true;
    private AnimationDrawable voiceAnimationDrawable = null;
    private int maxWidth;
    private T mLastUnreadMsg;
    /**
     * Backing list in display order. getView, getItem and removeItem index it directly by
     * position.
     */
    private List<T> msgInfos;
    /**
     * Friend info keyed by ImFriendInfo.id. Both setUser overloads fill it, and a later entry with
     * the same id replaces the earlier one.
     */
    private Map<Long, ImFriendInfo> userMap;
    /**
     * The last clicked link after trimming and scheme prefixing. The span click handler writes it
     * and toNavigationUrl reads it, so navigation always opens whatever was stored most recently.
     */
    public String urlBrower;
    private UserInfo toUser;

    public PrivateMsgAdapter(Activity context) {
        this.context = context;
        userMap = new HashMap<>();
        msgInfos = new ArrayList<>();
    }

    /**
     * Strips one trailing run of digits in parentheses: "Tom(10086)" and "Tom()" become "Tom", but
     * "Tom(1a)" stays as it is. A null name is returned unchanged, and any failure falls back to
     * the input.
     */
    private String getNickNameWithoutUid(String nickName) {
        if (nickName == null) {
            return nickName;
        }
        try {
            return nickName.replaceAll("\\([0-9]*\\)$", "");
        } catch (Throwable t) {
        }
        return nickName;
    }

    private ImFriendInfo getUserInfo(long uid) {
        return userMap.get(uid);
    }

    /**
     * 初始化左侧对话气泡
     *
     * @param holder holder
     * @param view   view
     */
    private void initLeftHolder(ViewHolder holder, View view) {
        holder.leftHolder.container = (ViewGroup) view.findViewById(R.id.left_container);
        holder.leftHolder.voice = (LinearLayout) view.findViewById(R.id.voice_together_left);
        holder.leftHolder.redot = (ImageView) view.findViewById(com.lib_zxing.R.id.redDot);
        holder.leftHolder.ivPortrait = (ImageView) view.findViewById(R.id.left_portrait);
        holder.leftHolder.tvName = (TextView) view.findViewById(R.id.left_name);
        holder.leftHolder.richTextWrapper = new RichTextWrapper((TextView) view.findViewById(R.id.left_message));
        // The text's maximum width is taken from maxWidth at holder creation, so a later width
        // change does not reach rows that already exist.
        holder.leftHolder.richTextWrapper.setMaxWidth(maxWidth);
        holder.leftHolder.leftBuddy = (FrameLayout) view.findViewById(R.id.left_bubble);
        holder.leftHolder.voiceAnimation = (ImageView) view.findViewById(R.id.left_voice_animation);
        holder.leftHolder.voice_msg_ts = (TextView) view.findViewById(R.id.left_voice_msg_time);
    }


    /**
     * 初始化右侧对话气泡
     *
     * @param holder holder
     * @param view   view
     */
    private void initRightHolder(ViewHolder holder, View view) {
        holder.rightHolder.container = (ViewGroup) view.findViewById(R.id.right_container);
        holder.rightHolder.ivPortrait = (ImageView) view.findViewById(R.id.right_portrait);
        holder.rightHolder.tvStatus = view.findViewById(R.id.right_status_containner);
        holder.rightHolder.tvName = (TextView) view.findViewById(R.id.right_name);
        holder.rightHolder.richTextWrapper = new RichTextWrapper((TextView) view.findViewById(R.id.right_message));
        holder.rightHolder.richTextWrapper.setMaxWidth(maxWidth);
        holder.rightHolder.rightNotSended = view.findViewById(R.id.right_not_sended);
        holder.rightHolder.rightSending = view.findViewById(R.id.right_sending);
        holder.rightHolder.rightBuddy = (FrameLayout) view.findViewById(R.id.right_bubble);
        holder.rightHolder.voice = (LinearLayout) view.findViewById(R.id.voice_mine_right);
        holder.rightHolder.voiceAnimation = (ImageView) view.findViewById(R.id.right_voice_animation);
        holder.rightHolder.voice_msg_ts = (TextView) view.findViewById(R.id.right_voice_msg_time);
        // showStatus tags this icon with its message, so the listener can read which message the
        // tapped icon belongs to.
        if (null != reSendListener) {
            holder.rightHolder.rightNotSended.setOnClickListener(reSendListener);
        }
    }

    /**
     * Only when the master switch is closed and the text equals the msg_switch_hint string exactly,
     * its last two characters become a blue clickable span that calls setMasterBlock(true).
     */
    private void msgSwitch(String msgText, TextView textView, Boolean isMasterSwitchOpen) {
        if (!isMasterSwitchOpen) {
            if ((null != msgText) && BasicConfig.getInstance().getAppContext().getString(R.string.msg_switch_hint).equals(msgText)) {
                SpannableString ss = new SpannableString(msgText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                // Both spans cover only the last two characters, so the hint needs at least two.
                // For example, a ten-character hint is coloured and clickable at indexes 8 to 10.
                ss.setSpan(foregroundColorSpan, msgText.length() - 2, msgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        MLog.info("PrivateMsgAdapter", "msgSwitch onClick");
                        CoreManager.getCore(IPrivateMsgCore.class).setMasterBlock(true);

                    }
                }, msgText.length() - 2, msgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
                // Without LinkMovementMethod the TextView does not pass taps on to the
                // ClickableSpan.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Sent messages use the right bubble and received ones the left. The other side is hidden, and
     * the returned holder is the one getView fills.
     */
    private ChatHolder onLayout(ViewHolder holder, boolean isSend) {
        if (isSend) {
            holder.leftHolder.container.setVisibility(View.GONE);
            holder.rightHolder.container.setVisibility(View.VISIBLE);
            return holder.rightHolder;
        } else {
            holder.leftHolder.container.setVisibility(View.VISIBLE);
            holder.rightHolder.container.setVisibility(View.GONE);
            return holder.leftHolder;
        }
    }

    private void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Accepts null because several ChatHolder fields are set on one side only.
     */
    private void show(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showMessage(RichTextWrapper richTextWrapper, String message, ViewHolder holder,
                             PrivateMsgInfo privateMsgInfo, int position) {
        // Padding is set again on every bind because rows are reused: images get none, and other
        // messages get 20 pixels left and right.
        if (ImageFilter.isImageMessage(message)) {
            richTextWrapper.getTextView().setPadding(0, 0, 0, 0);
        } else {
            richTextWrapper.getTextView().setPadding(20, 0, 20, 0);
        }
        // Only texts of 500 characters or more go through the emoticon limiter; shorter ones pass
        // through unchanged.
        if (message.length() >= 500) {
            message = EmoticonFilter.replaceEmoticonWithLimited(message, 500);
        }
        // Link parsing runs only for plain text, so voice and image messages skip it even when
        // their text matches the link check.
        if (!ImVoiceFilter.isImVoiceMessage(message) && !ImageFilter.isImageMessage(message)
                && ParseBrowserFilter.isBrowerParseMessage(message)) {
            MLog.verbose(this, "zs --- message " + message);
            final ParseBrowserFilter parseBrowserFilter = new ParseBrowserFilter();
            SpannableString ss = new SpannableString(message);
            parseBrowserFilter.parseSpannable(context, ss, ss.length(), 0);
            parseBrowserFilter.setSpanClickListener(new BaseRichTextFilter.OnSpanClickListener() {
                @Override
                public void onClick(final View v, Object extra) {
                    if (extra instanceof ParseBrowserFilter.ParseBrowserFilterClickSpan) {
                        ParseBrowserFilter.ParseBrowserFilterClickSpan clickSpan = (ParseBrowserFilter.ParseBrowserFilterClickSpan) extra;
                        urlBrower = clickSpan.getUrl();
                        // The clicked URL loses its last three characters first. toBrowser keeps
                        // this trimmed form as the key for the risk lookup, before any scheme is
                        // added.
                        urlBrower = urlBrower.substring(0, urlBrower.length() - 3);
                        final String toBrowser = urlBrower;
                        MLog.verbose("zs -- ", " urlBrowser " + toBrowser);
                        //有不是http的情况，给它默认加上
                        if (!urlBrower.isEmpty() && urlBrower.length() > 4 && !urlBrower.substring(0, 4).equals("http")) {
                            urlBrower = "http://" + urlBrower;
                        }
                        // A URL whose host cannot be parsed makes the click do nothing.
                        final String path = Uri.parse(urlBrower).getHost();
                        if (path == null) {
                            return;
                        }

                        MLog.verbose("zs -- ", " urlBrowser " + urlBrower);

                        // The count for the key picks the action: 0 opens the link at once, 1 asks
                        // first and opens it only on OK, and 2 shows a notice whose OK does
                        // nothing. Any other count does nothing, and the lookup is repeated for
                        // each comparison.
                        if (CoreManager.getCore(ImMessageCore.class).getCountByKey(toBrowser) == 0) {
                            toNavigationUrl(path);
                        } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(toBrowser) == 1) {
                            BaseActivity act = (BaseActivity) context;
                            act.getDialogManager().showOkCancleCancelBigTips("安全警告", "该网址可能存在危险，请只打开来源可靠的网址！", "继续访问", act.getResources().getColor(R.color.mainpage_indicator), "返回", 0, true, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    toNavigationUrl(path);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else if (CoreManager.getCore(ImMessageCore.class).getCountByKey(toBrowser) == 2) {
                            BaseActivity act = (BaseActivity) context;
                            act.getDialogManager().showOkBigTips("高危警告", "该网址被大量用户举报为盗号木马网站，已被禁止访问", true, new DialogManager.OkDialogListener() {
                                @Override
                                public void onOk() {

                                }
                            });
                        }
                    }
                }
            });
            // Both branches pass false here, so every bind resets the row from voice layout to
            // text layout.
            setVoiceHint(holder, false, message, privateMsgInfo, position);
            richTextWrapper.setText(parseBrowserFilter.getSpannable(), privateMsgInfo, false);
        } else {
            setVoiceHint(holder, false, message, privateMsgInfo, position);
            richTextWrapper.setText(message, privateMsgInfo);
        }

    }

    private void showName(TextView view, String name) {
        show(view, isShowName);
        if (isShowName) {
            view.setText(name);
        }
    }

    private void showPortrait(UserInfo fromUser, ImageView view, String iconUrl) {
        // With no user the face index is -1, and default_portrait stands in until a face loads.
        FaceHelper.loadFaceWithPlaceholder(iconUrl, fromUser != null ? fromUser.iconIndex : -1, FaceHelper.FaceType.FriendFace, view, R.drawable.default_portrait);

    }

    /**
     * Needs a right holder's status views; a left holder has them null, so status 0 throws at
     * setTag, which getView catches. Any code other than 0 or 2, such as the 1 that
     * update1v1MsgSended stores on success, hides the whole status area.
     */
    private void showStatus(ChatHolder holder, PrivateMsgInfo privateMsgInfo) {
        if (holder == null) {
            return;
        }
        if (privateMsgInfo == null) {
            show(holder.tvStatus, false);
            return;
        }
        if (privateMsgInfo.sendStatus == 0) { // 未发送，显示重发
            holder.rightNotSended.setTag(privateMsgInfo);
            show(holder.tvStatus, true);
            show(holder.rightNotSended, true);
            show(holder.rightSending, false);
        } else if (privateMsgInfo.sendStatus == 2) { // 发送中
            show(holder.tvStatus, true);
            show(holder.rightNotSended, false);
            show(holder.rightSending, true);
        } else {
            show(holder.tvStatus, false);
        }
    }

    /**
     * Passes 0 as the previous time, and showTime then always hides the timestamp.
     */
    private void showTime(TextView tvTime, long curTime, boolean isInfoMessage) {
        showTime(tvTime, curTime, 0L, isInfoMessage);
    }

    /**
     * 本地添加消息
     */
    public void addData(T PrivateMsgInfo) {
        if (PrivateMsgInfo == null) {
            return;
        }
        // Matching is by tempId only when both messages have a non-empty one. An equal tempId
        // updates the stored message in place instead of adding a new one. For example, a listed
        // message with tempId "t1" followed by another with "t1" leaves one entry, updated from
        // the second. Without such a match the message is appended unless an equal one is already
        // listed.
        boolean sameTempId = false;
        for (T msgInfo : msgInfos) {
            if (msgInfo.tempId.length() <= 0 || PrivateMsgInfo.tempId.length() <= 0) {
                //临时ID为空数据不对应
                continue;
            }
            if (msgInfo.tempId.equals(PrivateMsgInfo.tempId)) {
                //临时ID 相同为同一条消息，覆盖状态。
                msgInfo.update(PrivateMsgInfo);
                sameTempId = true;
                break;
            }
        }
        if (!sameTempId && !msgInfos.contains(PrivateMsgInfo)) {
            msgInfos.add(PrivateMsgInfo);
        }
        // Redraws even when nothing was added or updated.
        notifyDataSetChanged();
    }

    public void clearItems() {
        msgInfos.clear();
        notifyDataSetChanged();
    }

    public void calculationWidth(int width) {

    }

    public ImFriendInfo getChatFriend() {
        return chatFriend;
    }

    public void setChatFriend(ImFriendInfo chatFriend) {
        this.chatFriend = chatFriend;
    }

    @Override
    public int getCount() {
        return msgInfos.size();
    }

    public List<T> getData() {
        // Returns the adapter's own list rather than a copy, so callers that change it must call
        // notifyDataSetChanged themselves.
        if (msgInfos != null) {
            return msgInfos;
        }
        return null;
    }

    public T getLastUnreadMsg() {
        return mLastUnreadMsg;
    }

    public ImFriendInfo getUser(long userId) {
        return userMap.get(userId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once and reused after that. The ViewHolder kept in its tag saves the
        // view lookups on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            holder.leftHolder = new ChatHolder();
            holder.rightHolder = new ChatHolder();
            // Inflating with a null parent drops the layout parameters declared on the row's root
            // element.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_privatechat_item, null);
            holder.tvSafeNotice = (TextView) convertView.findViewById(R.id.tv_safe_notice);
            holder.msg_sys = (TextView) convertView.findViewById(R.id.msg_sys);

            initLeftHolder(holder, convertView);
            initRightHolder(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T msgInfo = getItem(position);
        // A position past the end of the list, or a null entry, leaves the reused row showing its
        // old content.
        if (msgInfo == null) {
            return convertView;
        }
        boolean isSend = msgInfo.isSend == 1;

        boolean isInfoMessage = (msgInfo.privateMsgType == PrivateMsgInfo.PrivateMsgType.INFO_MSG) ? true : false;
        //获取聊天UI 控制器
        ChatHolder chatHolder = onLayout(holder, isSend);
        //显示UI
        if (isInfoMessage) {//显示信息文本
            holder.msg_sys.setText(msgInfo.msgText);
            holder.msg_sys.setVisibility(View.VISIBLE);
            // This must come after onLayout, which has just made the bubble container visible
            // again.
            chatHolder.container.setVisibility(View.GONE);
            // May replace the plain text just set with the clickable switch hint.
            msgSwitch(msgInfo.msgText, holder.msg_sys, CoreManager.getCore(IPrivateMsgCore.class).isMasterSwitchOpen());
        } else {
            // Hidden explicitly because a reused row may still show the system line of an earlier
            // info message.
            holder.msg_sys.setVisibility(View.GONE);
        }
        // tvTime is not looked up at inflation, so it is fetched on every bind before showTime
        // needs it. Its id comes from another module's R class.
        holder.tvTime = (TextView) convertView.findViewById(com.yy.pushsvc.R.id.tv_time);
        holder.msg_sys = (TextView) convertView.findViewById(R.id.msg_sys);


        // The previous message's timestamp decides whether this row shows a time. For example,
        // 10:00:00 followed by 10:06:00 is a 360-second gap, over 300, so the time shows. A null
        // previous entry hides the time.
        if (position - 1 >= 0 && getItem(position - 1) != null) {
            showTime(holder.tvTime, msgInfo.getTimeStamp(), getItem(position - 1).getTimeStamp(),
                    isInfoMessage);
        } else if (position == 0) {
            showTime(holder.tvTime, msgInfo.getTimeStamp(), -FIVE_MINUTES, isInfoMessage);
        } else {
            showTime(holder.tvTime, msgInfo.getTimeStamp(), isInfoMessage);
        }

        //显示内容
        showMessage(chatHolder.richTextWrapper, StringUtils.narrow(msgInfo.msgText), holder, msgInfo, position);


        // A sent row without a known toUser falls through to fromUser's face, and a row with
        // neither user gets the placeholder.
        if (isSend && (toUser != null)) {
            showPortrait(toUser, chatHolder.ivPortrait, toUser.iconUrl_100_100);
        } else if (fromUser != null) {
            showPortrait(fromUser, chatHolder.ivPortrait, fromUser.iconUrl_100_100);
        } else {
            showPortrait(null, chatHolder.ivPortrait, "");
        }


        // On a received row the status views are null, and a not-sent status throws at the first
        // setTag, before anything else changes. The catch logs this and the row is still returned.
        try {
            showStatus(chatHolder, msgInfo);
        } catch (NullPointerException e) {
            MLog.warn(this, " showStatus is null " + e);
        }
        // A new listener is attached on every bind. It opens fromUser's profile whatever the row's
        // message is, and only the left portrait gets one.
        holder.leftHolder.ivPortrait.setOnClickListener(new PrivateMsgAdapterClickListener(PrivateMsgAdapter.this));

        return convertView;
    }

    /**
     * Appends without de-duplication, unlike addData. If the switch hint is among the new messages
     * while the master switch is open, one "open switch" message is created for the conversation
     * with fromUser, and fromUser must then be non-null.
     */
    public void insertData(List<T> data) {

        if (data != null && data.size() > 0) {
            msgInfos.addAll(data);
            notifyDataSetChanged();

            // Stops at the first matching hint, so a single call creates at most one open-switch
            // message.
            for (T t : data) {
                if ((t.privateMsgType == PrivateMsgInfo.PrivateMsgType.INFO_MSG) &&
                        (BasicConfig.getInstance().getAppContext().getString(R.string.msg_switch_hint).equals(t.msgText)) && CoreManager.getCore(IPrivateMsgCore.class).isMasterSwitchOpen()) {
                    // The conversation id is built from the signed-in user's id and then
                    // fromUser's id.
                    CoreManager.getCore(IPrivateMsgCore.class).createMsg(PrivateMsgInfo.buildConversationId(CoreManager.getAuthCore().getUserId(), fromUser.userId), BasicConfig.getInstance().getAppContext().getString(R.string.msg_open_switch_hint), true);
                    break;
                }

            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void removeData(T PrivateMsgInfo) {
        if (PrivateMsgInfo != null) {
            msgInfos.remove(PrivateMsgInfo);
            notifyDataSetChanged();
        }
    }

    //删除列表里数据
    public void removeItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException, as List.remove does.
        msgInfos.remove(position);
        notifyDataSetChanged();
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public void setLastUnreadMsg(T mLastUnreadMsg) {
        this.mLastUnreadMsg = mLastUnreadMsg;
        // Clearing the field to null does not trigger a redraw.
        if (mLastUnreadMsg != null) {
            notifyDataSetChanged();
        }
    }

    public void setNameVisible(boolean visible) {
        isShowName = visible;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public void setUser(ImFriendInfo userInfo) {
        if (userInfo != null) {
            userMap.put(userInfo.id, userInfo);
            notifyDataSetChanged();
        } else {
            MLog.warn("jdoe", "ImFriendInfo is null");
        }
    }

    public void setVoiceHint(final ViewHolder holder, boolean isVoiceMessage, String message, PrivateMsgInfo privateMsgInfo, int position) {
        // Voice mode changes both sides at once, showing the animation and duration views and
        // hiding the text. Only one side is visible in a row, so this is enough. Text mode
        // reverses these changes and also hides the red dot.
        if (isVoiceMessage) {
            holder.rightHolder.voiceAnimation.setVisibility(View.VISIBLE);
            holder.leftHolder.voiceAnimation.setVisibility(View.VISIBLE);
            holder.leftHolder.voice_msg_ts.setVisibility(View.VISIBLE);
            holder.rightHolder.voice_msg_ts.setVisibility(View.VISIBLE);
            holder.leftHolder.richTextWrapper.setVisibility(View.GONE);
            holder.rightHolder.richTextWrapper.setVisibility(View.GONE);
            holder.rightHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable_formine);
            holder.leftHolder.voiceAnimation.setImageResource(R.drawable.chat_yuying_animated_drawable);
            final AnimationDrawable voiceAnimationDrawable; ////语音消息动画

            // An isSend of 1 means the right side, matching getView.
            if (privateMsgInfo.isSend == 1) {//发送的
                voiceAnimationDrawable = (AnimationDrawable) holder.rightHolder.voiceAnimation.getDrawable();

                // Returning false leaves the long press unconsumed, so the normal long-click
                // handling still runs.
                holder.rightHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });

            } else {
                voiceAnimationDrawable = (AnimationDrawable) holder.leftHolder.voiceAnimation.getDrawable();
                holder.leftHolder.voice.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }
            // 显示时长
            if (ImVoiceFilter.isImVoiceMessage(message)) {
                // A parsed duration of 12 seconds shows as 12''. If parsing returns null, the old
                // duration text stays.
                ImVoiceFilter.ImVoiceInfo info = ImVoiceFilter.parseImVoiceRawMsg(message);
                if (info != null) {
                    int time = info.timeInS;
                    holder.leftHolder.voice_msg_ts.setText(time + "''");
                    holder.rightHolder.voice_msg_ts.setText(time + "''");
                }

            }
            // Resource id 0 removes the bubble backgrounds on both sides.
            holder.leftHolder.leftBuddy.setBackgroundResource(0);
            holder.rightHolder.rightBuddy.setBackgroundResource(0);
        } else {
            holder.leftHolder.redot.setVisibility(View.GONE);
            holder.leftHolder.richTextWrapper.setVisibility(View.VISIBLE);
            holder.rightHolder.richTextWrapper.setVisibility(View.VISIBLE);
            holder.rightHolder.voiceAnimation.setVisibility(View.GONE);
            holder.leftHolder.voiceAnimation.setVisibility(View.GONE);
            holder.leftHolder.voice_msg_ts.setVisibility(View.GONE);
            holder.rightHolder.voice_msg_ts.setVisibility(View.GONE);
        }
    }

    public void toNavigationUrl(String host) {

        // The host is lower-cased with a fixed locale, so the suffix check does not depend on the
        // device language. The host only chooses which web view opens; the URL loaded is the
        // urlBrower field.
        if (host != null && host.toLowerCase(Locale.ROOT).endsWith(REB_URL_YY)) {
            NavigationUtils.toJSSupportedWebView(context, urlBrower);
        } else {
            NavigationUtils.toGenaralWebView(context, urlBrower);
        }
    }

    /**
     * 更新发送消息状态
     */
    public void update1v1MsgSended(boolean sendResult, T PrivateMsgInfo) {
        // Matches the same way addData does: both tempIds must be non-empty and equal. Success
        // stores 1 and failure 0, the codes showStatus reads. Only the first match changes, and
        // the list redraws even when nothing matched.
        for (T msgInfo : msgInfos) {
            if (msgInfo.tempId.length() <= 0 || PrivateMsgInfo.tempId.length() <= 0) {
                //临时ID为空数据不对应
                continue;
            }
            if (msgInfo.tempId.equals(PrivateMsgInfo.tempId)) {
                //临时ID 相同为同一条消息，覆盖状态。
                msgInfo.sendStatus = sendResult ? 1 : 0;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void updateGroupMsgSendedFailed(long auth, long time, long groupId) {

    }

    public void updateGroupMsgSendedSucc(long auth, long time, long groupId) {

    }

    private void showTime(TextView tvTime, long curTime, long preTime, boolean isInfoMessage) {

        if (isInfoMessage) {
            show(tvTime, false);
        } else {
            // The gap is worked out in seconds from millisecond times. For example, 1,000,000 and
            // 600,000 give 400, which is over 300, so the time shows. A previous time of 0 always
            // hides it.
            if (preTime != 0 && (int) ((curTime - preTime) / 1000) > FIVE_MINUTES) {//5分钟显示时间戳
                show(tvTime, true);
            } else {
                show(tvTime, false);
            }
        }

        // The text is filled in whether or not the view is shown, so a reused row never keeps
        // another message's time.
        String timeText = TimeUtils.getFormatTimeString(curTime, "mon月day日 hour:min");
        if (TimeUtils.isSameDay(curTime, System.currentTimeMillis())) {
            tvTime.setText(timeText.substring(7));
        } else {
            tvTime.setText(timeText);
        }
    }

    @Override
    public T getItem(int position) {
        // A negative position is not checked here and makes the list throw.
        if (position >= getCount()) {
            return null;
        }
        return msgInfos.get(position);
    }

    public T getItem(String msgText) {
        // Scans the list in order and returns the first message whose text equals msgText exactly,
        // or null if there is none.
        for (T msgInfo : msgInfos) {
            if (msgInfo.msgText.equals(msgText)) {
                return msgInfo;
            }
        }
        return null;
    }

    public void setUser(List<ImFriendInfo> users) {
        // Redraws even for an empty list.
        for (ImFriendInfo userInfo : users) {
            userMap.put(userInfo.id, userInfo);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> PrivateMsgInfo) {
        // Duplicates are skipped by equals only, without the tempId matching of the single-item
        // addData. A null or empty list changes nothing and does not redraw.
        if (PrivateMsgInfo != null && PrivateMsgInfo.size() > 0) {
            for (T msgInfo : PrivateMsgInfo) {
                if (!msgInfos.contains(msgInfo)) {
                    msgInfos.add(msgInfo);
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Serves both bubble sides, and each init method fills only its own side's fields. On the
     * right holder leftBuddy and redot stay null; on the left holder rightBuddy, rightSending,
     * rightNotSended and tvStatus stay null.
     */
    class ChatHolder {
        public ViewGroup container;
        public FrameLayout leftBuddy;
        public RichTextWrapper richTextWrapper;
        public ImageView ivPortrait;
        public ImageView voiceAnimation;
        public TextView voice_msg_ts;

        // 接收消息红点
        public ImageView redot;
        public LinearLayout voice;
        public FrameLayout rightBuddy;
        public View rightSending;
        public View rightNotSended;
        public View tvStatus;
        public TextView tvName;

    }


    /**
     * One per inflated row, kept in the row's tag. tvTime is first assigned in getView rather than
     * at inflation.
     */
    class ViewHolder {
        public ChatHolder leftHolder;
        public ChatHolder rightHolder;
        public TextView tvSafeNotice;

        public TextView tvTime;
        public TextView unreadDivider;
        public TextView msg_sys;//系统文本消息
    }


}
