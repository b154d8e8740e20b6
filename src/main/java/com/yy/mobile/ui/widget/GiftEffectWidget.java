/*
 * Shows a banner for a used-gift message and animates it in or refreshes it in place.
 * showGiftEffect stores the message and fills the views through showText. If the widget is GONE
 * and the price is at least 10, it becomes visible with an expand animation; otherwise the content
 * container fades out and back in. When the fade reverses, showText runs again, so content swaps
 * while the container is transparent. mAlphaState stops a fade from restarting midway, and the
 * child views exist only after onFinishInflate, so messages must arrive after inflation.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.multithemewidgets.RelativeLayoutMT;
import com.garvato.common.view.multithemewidgets.ThemeAware;

import tv.athena.util.ui.DimenUtil;

public class GiftEffectWidget extends RelativeLayoutMT implements ThemeAware {
    public static final String TAG = "GiftEffectWidget";

    private static final long STAY_TIME = 1600;
    private static final long LONG_STAY_TIME = 4 * 1000;
    private static final long SLIDE_DURATION = 300;
    private static final long FADE_DURATION = 300;

    private ImageView giftIcon;
    private TextView tvSenderName;
    private View giftContainer;
    private TextView tvReceiveName;
    private TextView tvGiftCount;
    private ImageView realGiftIcon;
    private TextView tvRealGiftCount;
    private TextView tvOpenGift;

    /**
     * 0 means idle and 1 means a fade is running; playAlphaAnimation sets it to 1 and
     * onAnimationEnd sets it back to 0.
     */
    private int mAlphaState = 0;
    /**
     * Last message passed to showGiftEffect; showText reads it both directly and from the
     * animation's repeat callback.
     */
    private UsedMessage showUsedMessage;
    private AlphaAnimation alphaAnimation;
    private View.OnClickListener listener;

    public GiftEffectWidget(Context context) {
        this(context, null);
    }

    public GiftEffectWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds one shared animation on first use: alpha goes from 1 to 0 over 300 ms, then reverses
     * once from 0 to 1, for 600 ms in all; fillAfter keeps the final alpha of 1.
     */
    private AlphaAnimation getAlphaAnimation() {
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(FADE_DURATION);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(1);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAlphaState = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // At the repeat point the container is fully transparent, so the newest stored
                    // message is drawn while it cannot be seen.
                    showText();
                }
            });
        }
        return alphaAnimation;
    }

    /**
     * A call during a running fade is ignored, but showGiftEffect has already stored the new
     * message, so the repeat callback or the earlier showText call still shows it.
     */
    private void playAlphaAnimation() {
        if (mAlphaState == 0) {
            mAlphaState = 1;
            giftContainer.startAnimation(getAlphaAnimation());
        }
    }

    private void showText() {
        if (showUsedMessage == null) {
            return;
        }

        // An empty URL makes the icon INVISIBLE, which keeps its space in the layout, unlike the
        // GONE used for the opened-gift views.
        if(FP.empty(this.showUsedMessage.propUrl)){
            giftIcon.setVisibility(INVISIBLE);
        } else {
            giftIcon.setVisibility(VISIBLE);
            ImageManager.instance().loadImage(getContext(), this.showUsedMessage.propUrl, giftIcon, DimenUtil.dpToPx(25f), DimenUtil.dpToPx(25f), 0);
        }
        // For example, a propsCount of 3 is shown as "x3".
        tvGiftCount.setText("x" + this.showUsedMessage.propsCount);
        if (!FP.empty(this.showUsedMessage.userNickName)) {
            tvSenderName.setVisibility(VISIBLE);
            // The sender name is trimmed, but the receiver name below is set as is.
            tvSenderName.setText(this.showUsedMessage.userNickName.trim());
        } else {
            this.tvSenderName.setVisibility(INVISIBLE);
        }
        if (!FP.empty(this.showUsedMessage.recvNickName)) {
            tvReceiveName.setVisibility(VISIBLE);
            tvReceiveName.setText(this.showUsedMessage.recvNickName);
        } else {
            this.tvReceiveName.setVisibility(INVISIBLE);
        }
        // The opened-gift row appears only for businessType 14 with a non-null mExpand; any other
        // message hides all three views, so a row from an earlier message does not stay on screen.
        if (showUsedMessage.businessType == 14 && showUsedMessage.mExpand != null) {
            // A zero realPropsCount means nothing came out, so only the text is shown.
            if (showUsedMessage.mExpand.realPropsCount != 0) {
                tvOpenGift.setText("，开出");
                ImageManager.instance().loadImage(getContext(), this.showUsedMessage.mExpand.realPropsIcon, realGiftIcon);
                tvRealGiftCount.setText("x" + this.showUsedMessage.mExpand.realPropsCount);
                tvOpenGift.setVisibility(VISIBLE);
                realGiftIcon.setVisibility(VISIBLE);
                tvRealGiftCount.setVisibility(VISIBLE);
            } else {
                tvOpenGift.setText("，没开出礼物");
                tvOpenGift.setVisibility(VISIBLE);
                realGiftIcon.setVisibility(GONE);
                tvRealGiftCount.setVisibility(GONE);
            }

        } else {
            realGiftIcon.setVisibility(GONE);
            tvRealGiftCount.setVisibility(GONE);
            tvOpenGift.setVisibility(GONE);
        }

        // requestLayout also marks the parents, so the row is measured again after its text and
        // visibility have changed.
        tvSenderName.requestLayout();
    }

    @Override
    public void initTheme() {
        // Mode 1 is chosen while the channel theme is living, else 0; setThemeMode sets the same
        // background for either mode.
        setThemeMode(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.isLiving() ? 1 : 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running fade on the container and the shared animation when the widget leaves
        // the window.
        giftContainer.clearAnimation();
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child view used by showText and playAlphaAnimation is resolved here, so the widget
        // has to be inflated from a layout that contains these ids.
        giftIcon = findViewById(R.id.img_gift_icon);
        tvSenderName = findViewById(R.id.tv_sender_name);
        tvReceiveName = findViewById(R.id.tv_receive_name);
        tvGiftCount = findViewById(R.id.tv_gift_count);
        giftContainer = findViewById(R.id.ll_content);
        realGiftIcon = findViewById(R.id.img_real_gift_icon);
        tvRealGiftCount = findViewById(R.id.tv_real_gift_count);
        tvOpenGift = findViewById(R.id.tv_open);
        // One listener on the whole widget forwards to the field, so setListener can be called at
        // any time, and passing null turns clicks off.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });

    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setThemeMode(int mode) {
        ViewUtils.setBackground(this, R.mipmap.channel_send_gift_effect_widget_bg);
    }

    public void showGiftEffect(UsedMessage giftInfo) {
        // A null message is ignored and the previous one stays stored.
        if (giftInfo == null) {
            return;
        }
        showUsedMessage = giftInfo;
        showText();
        MLog.info(TAG, "showGiftEffect price:%s,diamondType:%s", giftInfo.getPrice(), giftInfo.getDiamondType());
        // For example, a price of 10 while GONE shows the widget with the expand animation; a
        // price of 9 while GONE leaves it GONE but still starts the fade; a visible widget always
        // fades.
        if(this.getVisibility() == GONE
                && (giftInfo.getPrice() >= 10 )) {
            this.setVisibility(VISIBLE);
            Animation expand = AnimationUtils.loadAnimation(getContext(), R.anim.gift_expand);
            this.startAnimation(expand);
        } else {
            playAlphaAnimation();
        }
    }


}
