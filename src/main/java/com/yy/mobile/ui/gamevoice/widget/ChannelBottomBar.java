/*
 * Builds the channel screen's horizontal bottom bar from item types added in order, and keeps it
 * in step with voice, mic, theme and badge state. addBottomItem asks createItem for a
 * BottomImageItem, which inflates a slot layout and picks an icon from the current
 * ChannelListTheme. It then tags the slot's view with the item and wires a throttled click that
 * reports the item's type to the listener. Later updates reach items either through fields cached
 * at add time (emoji, on-mic, message, mic button) or by scanning children for the tagged type.
 * Items must be added before the setters that act on them: many setters skip a missing item, but
 * the red-dot, red-number and message-swap methods use it directly.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.info.ChannelListTheme;
import com.garvato.business.channel.toolbar.BlackToolbarStyle;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 频道界面下半屏的底部Bar（比如包括上麦、下麦、个人设置）
 */
public class ChannelBottomBar extends LinearLayout implements IChannelBottomBar {

    /**
     * Item type codes passed to addBottomItem; each child view's tag carries one of them, so
     * lookups and click callbacks can tell items apart.
     */
    public static final int ITEM_TYPE_MESSAGE = 0;
    public static final int ITEM_TYPE_MUTE = 1;
    public static final int ITEM_TYPE_SHOW_MORE = 2;
    public static final int ITEM_TYPE_SETTING = 3;
    /**
     * 礼物按钮
     */
    public static final int ITEM_TYPE_GIFT = 4;
    /**
     * 表情item
     */
    public static final int ITEM_TYPE_EMOJI = 5;
    /**
     * 麦克风按钮
     */
    public static final int ITEM_TYPE_MIC = 6;
    /**
     * 空白占位item
     */
    public static final int ITEM_TYPE_EMPTY = 7;

    public static final int ITEM_TYPE_ON_MIC = 8;

    /**
     * 娱乐厅未上麦时的消息按钮
     */
    public static final int ITEM_TYPE_MESSAGE_AMUSE_NOT_ON_MIC = 9;

    /**
     * 聊天按钮
     */
    public static final int ITEM_TYPE_CHAT = 10;

    /**
     * 上麦、下麦按钮的状态
     */
    public static final int ON_MIC_BTN_STATUS_GONE = 0;
    public static final int ON_MIC_BTN_STATUS_VISIBLE = 1;
    public static final int ON_MIC_BTN_STATUS_ON_MIC = 2;
    public static final int ON_MIC_BTN_STATUS_DOWN_MIC = 3;
    /**
     * updateOnMicBtn handles this the same way as ON_MIC_BTN_STATUS_GONE: both hide the on-mic
     * item.
     */
    public static final int DOWN_MIC_BTN_STATUS_GONE = 4;

    public static final String K_ON_MIC_STATUS = "K_ON_MIC_STATUS";

    /**
     * Last voice-open state given to setOpenVoice or the two-argument setVoiceHighlight; the
     * one-argument setVoiceHighlight reuses it.
     */
    private boolean isOpenVoice = false;

    private OnBottomItemClickListener mListener;

    /**
     * Icon source for createItem and setTheme; createItem fills it with a BlackToolbarStyle when
     * no theme has been set yet, so it is non-null once any item exists.
     */
    private ChannelListTheme mTheme;


    private BottomImageItem mEmojiItem;//表情item

    /**
     * These cached items are set in addBottomItem; if a type is added twice the field holds the
     * last one, while findItemByType returns the first.
     */
    private BottomImageItem mOnMicItem;

    /**
     * Taken from the mic item in addBottomItem; it stays null if no ITEM_TYPE_MIC item was added,
     * and the mic setters below then do nothing.
     */
    private ChannelMicButton mChannelMicButton;

    private BottomImageItem mMessageNormalItem;//默认消息显示

    private BottomImageItem mMessageAmuseNotOnMicItem;//娱乐厅，未上麦时消息显示

    public ChannelBottomBar(Context context) {
        super(context);
        init();
    }

    public ChannelBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Maps a type to a new BottomImageItem with its icon; returns null for any value outside the
     * ITEM_TYPE constants.
     */
    private BottomImageItem createItem(int type) {
        BottomImageItem item = null;
        if (mTheme == null) mTheme = new BlackToolbarStyle();
        switch (type) {
            case ITEM_TYPE_MESSAGE:
                item = new BottomImageItem(getContext(), mTheme.getTitleBgDrawable(), type);
                break;
            case ITEM_TYPE_MUTE:
                item = new BottomImageItem(getContext(), mTheme.getIndicatorSelectedColor(), type);
                break;
            case ITEM_TYPE_SHOW_MORE:
                item = new BottomImageItem(getContext(), mTheme.getMoreBgDrawable(), type);
                break;
            case ITEM_TYPE_SETTING:
                item = new BottomImageItem(getContext(), mTheme.getEmptyBgDrawable(), type);
                break;
            case ITEM_TYPE_GIFT:
                item = new BottomImageItem(getContext(), R.drawable.ico_gift_y, type);
                break;
            case ITEM_TYPE_EMOJI:
                item = new BottomImageItem(getContext(), mTheme.getPartitionTextColor(), type);
                break;
            case ITEM_TYPE_MIC:
                // The mic item gets a fresh ChannelMicButton that replaces the inflated content of
                // its view.
                item = new BottomImageItem(getContext(), mTheme.getPartitionBgDrawable(), type, new ChannelMicButton(getContext()));
                break;
            case ITEM_TYPE_EMPTY:
                // The empty item hides its icon and only takes up space; addBottomItem gives it
                // weight 1.
                item = new BottomImageItem(getContext(), mTheme.getEmpty(), type);
                item.setEmptyView();
                break;
            case ITEM_TYPE_ON_MIC:
                item = new BottomImageItem(getContext(), mTheme.getButtonBgDrawable(), type);
                break;
            case ITEM_TYPE_MESSAGE_AMUSE_NOT_ON_MIC:
                // Passing 0 as the icon leaves the custom layout's own icon in place, since
                // initView only sets icons with ids above 0.
                item = new BottomImageItem(getContext(), 0, type, R.layout.layout_channel_bottom_amuse_message_item);
                break;
            case ITEM_TYPE_CHAT:
                item = new BottomImageItem(getContext(), com.ixnofen.R.drawable.ico_channel_chat,type);
                break;
            default:
                break;
        }

        return item;
    }

    private void init() {
        setOrientation(HORIZONTAL);//HORIZONTAL横
        setGravity(Gravity.CENTER_VERTICAL);
        // Lets child views draw past the bar's bounds instead of being cut off.
        setClipChildren(false);
    }

    /**
     * 按顺序添加按钮
     */
    @Override
    public void addBottomItem(final int type) {
        // type must be one of the ITEM_TYPE constants: createItem returns null otherwise, and the
        // next line dereferences the result.
        final BottomImageItem item = createItem(type);
        final View itemView = item.getItemView();
        // The tag holds the item so click handling, getGiftBtn and findItemByType can read its
        // type from the view.
        itemView.setTag(item);
        // throttleFirst passes the first tap and drops further taps in the following second, so a
        // double tap fires the listener once; mListener is read at tap time, so it may be set
        // after items are added.
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Unit>) t -> {
            if (itemView.getTag() != null) {
                BottomImageItem item1 = (BottomImageItem) itemView.getTag();
                if (mListener != null) {
                    mListener.onClick(itemView, item1.mItemType);
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 1.5dp on each side, so neighbouring items sit 3dp apart; the int cast drops any
        // fractional pixel.
        layoutParams.setMargins((int) ResolutionUtils.convertDpToPixel(1.5f, getContext()), 0, (int) ResolutionUtils.convertDpToPixel(1.5f, getContext()), 0);
        // Weight 1 lets the empty item take the leftover width, pushing items added after it to
        // the far end.
        if (type == ITEM_TYPE_EMPTY) layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        if (type == ITEM_TYPE_EMOJI) {
            mEmojiItem = item;
        }

        if (type == ITEM_TYPE_ON_MIC) {
            mOnMicItem = item;
        }
        if (type == ITEM_TYPE_MESSAGE) {
            mMessageNormalItem = item;
        }
        if (type == ITEM_TYPE_MESSAGE_AMUSE_NOT_ON_MIC) {
            // The amuse message item starts hidden; showNormalMsgItem swaps it with the normal
            // message item.
            item.setVisibility(GONE);
            mMessageAmuseNotOnMicItem = item;
        }
        if (type == ITEM_TYPE_MIC) {
            // Kept for the mic setters, which reach the button directly rather than through the
            // item.
            mChannelMicButton = item.getChannelMicButton();
        }
        // Children are appended, so the bar shows items left to right in call order.
        addView(itemView);
    }

    /**
     * 获取礼物按钮
     */
    public View getGiftBtn() {
        // Scans children in order and returns the first view tagged as a gift item, or null when
        // the bar is empty or has none.
        int childCount = getChildCount();
        if (childCount == 0) return null;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() != null &&
                    childAt.getTag() instanceof BottomImageItem &&
                    ((BottomImageItem) childAt.getTag()).mItemType == ITEM_TYPE_GIFT)
                return childAt;
        }
        return null;
    }

    /**
     * Replaces any earlier listener; null stops click callbacks while the click subscriptions stay
     * in place.
     */
    @Override
    public void setBottomBarClickListener(OnBottomItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This and the mic setters below forward to the ChannelMicButton and do nothing until a mic
     * item has been added.
     */
    public void setChannelMicButtonTheme(ChannelListTheme theme) {
        if (mChannelMicButton != null) mChannelMicButton.setTheme(theme);
    }

    public void setCloseMic() {
        if (mChannelMicButton != null) mChannelMicButton.setCloseMic();
    }

    public void setMicBtnShow(boolean isShow) {
        MLog.info("setMicBtnShow", "setMicBtnShow:" + isShow);
        // Toggles the mic button inside its slot; the slot view's own visibility is not changed.
        if (mChannelMicButton != null) mChannelMicButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setForbiddenMic() {
        if (mChannelMicButton != null) mChannelMicButton.setForbiddenMic();
    }

    public void setOpenMic() {
        if (mChannelMicButton != null) mChannelMicButton.setOpenMic();
    }

    @Override
    public void setOpenVoice(boolean isOpen) {
        this.isOpenVoice = isOpen;
        BottomImageItem item = findItemByType(ITEM_TYPE_MUTE);
        // Mute icon levels: 0 for closed, 1 for open; the icon drawable picks its image from the
        // level.
        if (item != null) item.setImageLevel(isOpen ? 1 : 0);
    }

    @Override
    public void setSendGiftBtnShowState(int visibility) {
        BottomImageItem item = findItemByType(ITEM_TYPE_GIFT);
        // Takes a View visibility constant such as VISIBLE or GONE.
        if (item != null) item.setVisibility(visibility);
    }


    /**
     * Re-skins only the message, mute, more and emoji items; the on-mic item takes the new theme
     * on its next updateOnMicBtn call, and other items keep their icons. theme must be non-null.
     */
    public void setTheme(ChannelListTheme theme) {
        mTheme = theme;
        BottomImageItem item = findItemByType(ITEM_TYPE_MESSAGE);
        if (item != null) item.setImageRes(mTheme.getTitleBgDrawable());
        item = findItemByType(ITEM_TYPE_MUTE);
        if (item != null) item.setImageRes(mTheme.getIndicatorSelectedColor());
        item = findItemByType(ITEM_TYPE_SHOW_MORE);
        if (item != null) item.setImageRes(mTheme.getMoreBgDrawable());
        if (mEmojiItem != null) mEmojiItem.setImageRes(mTheme.getPartitionTextColor());
    }

    /**
     * 根据type来找寻底部条目
     *
     * @param type type值
     */
    private BottomImageItem findItemByType(int type) {
        // Returns the first child whose item has the type, or null when no child matches.
        BottomImageItem rs = null;
        int childCount = getChildCount();
        if (childCount >= 0) {
            for (int i = 0; i < getChildCount(); i++) {
                rs = (BottomImageItem) getChildAt(i).getTag();
                if (rs != null && rs.mItemType == type) {
                    break;
                }
                // Reset so a non-matching last child is not returned as the result.
                rs = null;
            }
        }
        return rs;
    }

    @Override
    public void setVoiceHighlight(boolean highlight) {
        // Uses the stored open state: after setOpenVoice(true), setVoiceHighlight(true) sets the
        // mute icon to level 2 and setVoiceHighlight(false) sets it back to 1.
        setVoiceHighlight(isOpenVoice, highlight);
    }

    @Override
    public void setVoiceHighlight(boolean isOpen, boolean highlight) {
        BottomImageItem item = findItemByType(ITEM_TYPE_MUTE);
        if (item != null) {
            // Level 2 marks an open, highlighted mic; a closed mic shows level 0 whatever
            // highlight is.
            int swithcOnLevel = 1;
            if (isOpen) {
                // 开麦
                item.setImageLevel(highlight ? 2 : swithcOnLevel);
            } else {
                //关麦
                item.setImageLevel(0);
            }
        }
        // Stored even when no mute item exists, so later one-argument calls see it.
        isOpenVoice = isOpen;
    }

    @Override
    public void showAddBtnRedDot(boolean isShow) {
        // No null check: the lookup result is dereferenced directly, so the bar must contain
        // the more item when this is called.
        findItemByType(ITEM_TYPE_SHOW_MORE).showRedDot(isShow);
    }

    @Override
    public void showChatRedDot(boolean isShow) {
        // Needs a chat item in the bar, since the lookup result is used without a null check.
        findItemByType(ITEM_TYPE_CHAT).showRedDot(isShow);
    }

    @Override
    public void showChatRedNum(int num) {
        // Needs a chat item whose layout has the red-number view, since showRedNum uses that view
        // without a null check.
        findItemByType(ITEM_TYPE_CHAT).showRedNum(num);
    }

    @Override
    public void showMoreBtn(boolean visibility) {
        BottomImageItem rs = findItemByType(ITEM_TYPE_SHOW_MORE);
        if (rs != null) rs.setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void showMsgRedDot(boolean show) {
        // Both message items get the same badge, so it stays correct when showNormalMsgItem swaps
        // them; both must have been added.
        findItemByType(ITEM_TYPE_MESSAGE).showRedDot(show);
        findItemByType(ITEM_TYPE_MESSAGE_AMUSE_NOT_ON_MIC).showRedDot(show);

    }

    /**
     * true shows the normal message item and hides the amuse one; false does the reverse. The
     * normal item must exist, while the amuse item may be absent.
     */
    public void showNormalMsgItem(boolean visibility) {

        if (visibility) {
            mMessageNormalItem.setVisibility(VISIBLE);
            if (mMessageAmuseNotOnMicItem != null)
                mMessageAmuseNotOnMicItem.setVisibility(GONE);
        } else {
            mMessageNormalItem.setVisibility(GONE);
            if (mMessageAmuseNotOnMicItem != null)
                mMessageAmuseNotOnMicItem.setVisibility(VISIBLE);

        }
    }

    @Override
    public void showGiftRedDot(boolean isShow) {
        // Needs a gift item in the bar.
        findItemByType(ITEM_TYPE_GIFT).showRedDot(isShow);
    }

    /**
     * 更新表情按钮
     *
     * @param viewState 显示状态
     */
    public void updateEmojiBtn(int viewState) {
        //表情按钮显示与否的判断重复处理
        if (mEmojiItem != null && mEmojiItem.getVisibility() != viewState) {
            // getVisibility returns the value last set through the item, starting at 0, which
            // equals View.VISIBLE.
            mEmojiItem.setVisibility(viewState);
        }
    }

    /**
     * 更新上下麦按钮 UI，主要是设置状态
     *
     * @param status 状态
     */
    public void updateOnMicBtn(int status) {
        // In the on-mic status the item is hidden when the user may not speak. In the down-mic
        // status it is forced visible then. mTheme must be set before the on-mic or
        // down-mic statuses are used.
        switch (status) {
            case ON_MIC_BTN_STATUS_ON_MIC://上麦功能
                // Visibility follows canOpenMic, and the icon becomes the theme's button
                // background drawable.
                if (mOnMicItem != null) {
                    if (!CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
                        mOnMicItem.setVisibility(View.GONE);
                    } else {
                        mOnMicItem.setVisibility(View.VISIBLE);
                    }
                    mOnMicItem.setImageRes(mTheme.getButtonBgDrawable());
                }
                break;
            case ON_MIC_BTN_STATUS_DOWN_MIC://下麦功能
                // When canOpenMic is true the visibility is left as it was; only the icon changes
                // to the unselected indicator.
                if (!CoreManager.getCore(GameVoiceStateCore.class).canOpenMic() && mOnMicItem != null) mOnMicItem.setVisibility(View.VISIBLE);
                if (mOnMicItem != null)
                    mOnMicItem.setImageRes(mTheme.getIndicatorUnselectedColor());
                break;
            case ON_MIC_BTN_STATUS_GONE:
            case DOWN_MIC_BTN_STATUS_GONE://隐藏下麦按钮
                if (mOnMicItem != null)
                    mOnMicItem.setVisibility(View.GONE);
                break;
            case ON_MIC_BTN_STATUS_VISIBLE://显示上麦按钮
                // Shows the item only when canOpenMic is true; otherwise its visibility is left
                // unchanged rather than hidden.
                if (mOnMicItem != null && CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
                    mOnMicItem.setVisibility(View.VISIBLE);
                }
                break;
        }
        MLog.info("updateOnMicBtn", "updateOnMicBtn:" + status);
    }

    /**
     * Receives the tapped view and its ITEM_TYPE value.
     */
    public interface OnBottomItemClickListener {
        void onClick(View v, int type);
    }

    /**
     * Wraps one bar slot: its inflated root RelativeLayout, an icon, a red dot, an optional
     * red-number view, and the slot's type.
     */
    public static class BottomImageItem {
        /**
         * 头像下的红点
         */
        private TextView mRedDot;

        //红色数字
        private TextView tvRedNum;

        // 图标
        private ImageView itemIcon;
        // 根布局
        public RelativeLayout itemView;

        private int mItemType;

        /**
         * Mirror of the last visibility passed to setVisibility; it is not read back from the
         * view.
         */
        private int visibility;

        /**
         * Default slot layout; the layout-taking constructor replaces it before initView inflates,
         * because field initializers run before the constructor body.
         */
        @LayoutRes private int layoutRes = R.layout.layout_channel_bottom_item;

        private ChannelMicButton mChannelMicButton;

        public BottomImageItem(Context context, int resId, int type) {
            initView(context, resId, type);
        }

        public BottomImageItem(Context context, int resId, int type, @LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            initView(context, resId, type);
        }

        /**
         * Inflates the default layout, then replaces all its children with the mic button, so the
         * button becomes the slot's only content.
         */
        public BottomImageItem(Context context, int resId, int type, ChannelMicButton channelMicButton) {
            initView(context, resId, type);
            itemView.removeAllViews();
            itemView.addView(channelMicButton);
            mChannelMicButton = channelMicButton;
        }

        private void initView(Context context, int resId, int type) {
            // Inflated without a parent, so the root's XML layout params are dropped;
            // addBottomItem sets its own.
            itemView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutRes, null);
            mItemType = type;

            itemIcon = (ImageView) itemView.findViewById(R.id.item_icon);
            // The red-number view may be absent from a layout; showRedDot checks it for null.
            mRedDot = (TextView) itemView.findViewById(com.lib_zxing.R.id.red_dot);
            tvRedNum = (TextView) itemView.findViewById(R.id.tv_red_num);
            // Ids of 0 or below skip the icon, keeping whatever the layout defines.
            if (resId > 0) {
                itemIcon.setImageResource(resId);
            }
        }

        /**
         * Non-null only for items built with the mic-button constructor.
         */
        public ChannelMicButton getChannelMicButton() {
            return mChannelMicButton;
        }

        public View getItemView() {
            return itemView;
        }

        public int getVisibility() {
            return visibility;
        }

        /**
         * Only the icon is hidden; the slot view still keeps its space and margins.
         */
        public void setEmptyView() {
            itemIcon.setVisibility(View.GONE);
            itemIcon.setVisibility(View.GONE);
        }

        public void setImageLevel(int level) {
            itemIcon.setImageLevel(level);
        }

        public void setImageRes(int res) {
            // A theme value of 0 or below leaves the current icon in place.
            if (res > 0) itemIcon.setImageResource(res);
        }

        public void setVisibility(int visibility) {
            // Going through this method keeps the mirror field in step with the view, which
            // getVisibility and updateEmojiBtn rely on.
            this.visibility = visibility;
            itemView.setVisibility(visibility);
        }

        public void showRedDot(boolean isShowRedDot) {
            // Showing the dot hides any red number; hiding it leaves the number as it is.
            mRedDot.setVisibility(isShowRedDot ? VISIBLE : GONE);
            if (isShowRedDot) {
                if (tvRedNum != null) {
                    tvRedNum.setVisibility(GONE);
                }
            }
        }

        public void showRedNum(int num) {
            // Counts above 99 are capped, so 150 shows "99+"; 1 to 99 show exactly and hide the
            // dot; 0 or less hide the number but leave the red dot unchanged.
            if (num > 99) {
                mRedDot.setVisibility(GONE);
                tvRedNum.setVisibility(VISIBLE);
                tvRedNum.setText(99 + "+");
            } else if (num > 0) {
                mRedDot.setVisibility(GONE);
                tvRedNum.setVisibility(VISIBLE);
                tvRedNum.setText(String.valueOf(num));
            } else {
                tvRedNum.setVisibility(GONE);
            }
        }
    }
}
