/*
 * A banner that slides in from the left when a user joins, stays for the model's duration, then
 * slides out and hides. show chooses a static layout for type 0 (background, avatar, scrolling
 * name) or an SVGA animation for types 1 to 3, then starts the slide-in. The slide-in's end posts
 * the slide-out on a static main-thread handler that every instance shares, and clean stops
 * animations and clears that handler. A caller's ShowCallBack gets onShow at once and onHide on a
 * timer sized to cover the whole show.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.almefen.zhuiyin.R;
import com.yy.magerpage.model.widget.BaseWidgetModel;
import com.yy.magerpage.model.widget.base.SvgaWidgetModel;
import com.yy.magerpage.ui.widget.creator.MagicViewCreator;
import com.yy.magerpage.ui.widget.view.base.MagicSvga;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.channelmsg.model.JoinShowModel;
import com.yy.mobile.ui.gamevoice.channelmsg.view.join.MagicSvgaViewNew;
import com.yy.mobile.ui.widget.MarqueeView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.svga.BigPropProxy;

public class JoinShowView extends RelativeLayout {
    private static final String TAG = "JoinShowView";
    /**
     * Type 0 starts the marquee only for names longer than this. Types 1 to 3 cut names to this
     * many characters.
     */
    public static final int     MAX_NAME_LENGTH = 10;
    private View                rootView;
    private ImageView           bgView;
    private LinearLayout        svgaContainer;
    private MagicSvga           mSvgaView;
    private MagicSvga           mSvgaViewNew;

    private CircleImageView     portraitView;
    private MarqueeView         welcomTitle;
    private static final int    DURATION_IN = 500;
    private static final int    DURATION_OUT = 500;
    /**
     * Static, so every JoinShowView instance posts to this one handler.
     */
    private static SafeDispatchHandler mHandler = new SafeDispatchHandler(Looper.getMainLooper());

    public JoinShowView(Context context) {
        this(context, null);
    }

    public JoinShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_join_show, this, true);
        rootView        = findViewById(R.id.root_view);
        bgView          = findViewById(R.id.img_bg);
        svgaContainer   = findViewById(R.id.svga_container);
        portraitView    = findViewById(R.id.portrait);
        welcomTitle     = findViewById(R.id.welcome_title);
        welcomTitle.setClickable(false);
        welcomTitle.setTextRGB(Color.WHITE);
    }

    /**
     * The global switch picks one of two SVGA views. Each view is created only once and added to
     * the container, and the other one is removed, so only one sits in the container. Gravity is
     * set to center only when a view is first created with a type-3 model. A later model's type
     * does not change it.
     */
    private MagicSvga getSvgaView(JoinShowModel model) {
        // 走新的svga直接展示路线
        if (BigPropProxy.INSTANCE.getGlideSvgaJoinShow()){
            if (mSvgaViewNew == null) {
                mSvgaViewNew = new MagicSvgaViewNew(getContext());
                // 类型3居中展示
                if (model.getType() == 3) {
                    svgaContainer.setGravity(Gravity.CENTER);
                }
                svgaContainer.addView(mSvgaViewNew);
            }
            if (mSvgaView != null) {
                svgaContainer.removeView(mSvgaView);
            }
            return mSvgaViewNew;
        }
        // 原有展示svga逻辑
        if (mSvgaView == null) {
            mSvgaView = (MagicSvga) MagicViewCreator.INSTANCE.createView(new SvgaWidgetModel(), getContext());
            // 类型3居中展示
            if (model.getType() == 3) {
                svgaContainer.setGravity(Gravity.CENTER);
            }
            svgaContainer.addView(mSvgaView);
        }
        if (mSvgaViewNew != null) {
            svgaContainer.removeView(mSvgaViewNew);
        }
        return mSvgaView;
    }

    private void hideAnim() {
        // Moves from its own position to one full width to the left, so the banner slides out
        // leftward over DURATION_OUT ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(DURATION_OUT);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                welcomTitle.stopRoll();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation has no fill-after, so the view would snap back into place at the
                // end; setting it to GONE here hides it.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(mHiddenAction);
    }

    /**
     * Sets VISIBLE first so the slide-in is seen. Then it moves from one width left back to zero
     * over DURATION_IN ms.
     */
    private void showAnim(final long stayDuration) {
        setVisibility(View.VISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(DURATION_IN);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slide-out is scheduled only after the slide-in ends. For a 3-second model,
                // 3000 ms pass after the 500 ms slide-in before hideAnim runs.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnim();
                    }
                }, stayDuration);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(mHiddenAction);
    }

    /**
     * Stops both SVGA views, hides the banner, stops the marquee and cancels any running slide.
     * Then it removes messages with code 0 from the handler that all instances share.
     */
    public void clean(){
        if(mSvgaView != null) {
            mSvgaView.stopAnimation();
        }
        if(mSvgaViewNew!=null){
            mSvgaViewNew.stopAnimation();
        }
        setVisibility(View.GONE);
        welcomTitle.stopRoll();


        if(rootView.getAnimation()!=null){
            rootView.getAnimation().cancel();
        }
        // This handler is static, so the call also acts on messages posted by other JoinShowView
        // instances.
        mHandler.removeMessages(0);
    }

    public interface ShowCallBack{
        void onShow();
        void onHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.debug(TAG,"onDetachedFromWindow[]");
    }

    /**
     * A null model does nothing and does not call the callback.
     */
    public void show(final JoinShowModel model, final ShowCallBack callBack){
        if(model == null){
            return;
        }
        MLog.info(TAG,"show[] model :" + model.toString() + "," + this);
        if (callBack != null) {
            callBack.onShow();
            // The delay covers the stay time, both slides and 150 ms extra. For a duration of 3
            // seconds it is 3000 + 500 + 500 + 150 = 4150 ms, which comes 150 ms after the
            // slide-out ends.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onHide();
                    }
                }
            }, model.getDuration() * 1000 + DURATION_IN + DURATION_OUT + 150);
        }

        switch (model.getType()) {
            case 0:
                bgView.setVisibility(View.VISIBLE);
                portraitView.setVisibility(View.VISIBLE);
                welcomTitle.setVisibility(View.VISIBLE);
                svgaContainer.setVisibility(View.GONE);
                ImageManager.instance().loadImage(getContext(), model.getBackImageUrl(), bgView);
                ImageManager.instance().loadImage(getContext(), model.getAvatar(), portraitView, R.drawable.default_portrait_140_140, true);
                welcomTitle.setContent(model.getNotes());
                // Names longer than 10 characters get repeat type 2, and scrolling starts after
                // one second at speed 1.0. Shorter names get repeat type 0, and the marquee is
                // stopped after 50 ms.
                if(model.getNotes()!=null && model.getNotes().length() > MAX_NAME_LENGTH){
                    welcomTitle.setRepetType(2);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            welcomTitle.setTextSpeed(1.0f);
                            welcomTitle.continueRoll();
                        }
                    },1000);

                } else {
                    welcomTitle.setRepetType(0);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            welcomTitle.stopRoll();
                        }
                    },50);
                }

                break;
            case 1:
            case 2:
            case 3: {
                // Types 1 to 3 hide the static views and show only the SVGA container. The model's
                // background URL becomes the animation source.
                bgView.setVisibility(View.GONE);
                portraitView.setVisibility(View.GONE);
                welcomTitle.setVisibility(View.GONE);
                svgaContainer.setVisibility(View.VISIBLE);
                com.yy.magerpage.model.widget.base.SvgaWidgetModel svgaModel = new com.yy.magerpage.model.widget.base.SvgaWidgetModel();
                svgaModel.sourceUrl = model.getBackImageUrl();
                if (!StringUtils.isEmpty(model.getNotes())) {
                    // Keeps the first 10 characters and appends "..." only when the notes were
                    // longer. A 13-character name becomes 10 characters plus "...", while a
                    // 10-character name stays as it is.
                    String displayName = FP.take(MAX_NAME_LENGTH, model.getNotes());
                    if (!TextUtils.isEmpty(displayName) && model.getNotes().length() > MAX_NAME_LENGTH) {
                        displayName += "...";
                    }
                    // The same text is placed under two keys, and the avatar under two image keys,
                    // so the animation file can use either key name.
                    svgaModel.textMap.put("username8", new com.yy.magerpage.model.widget.base.SvgaText(displayName, 20f, Color.WHITE, com.yy.magerpage.model.widget.base.SvgaTextAlignment.LEFT));
                    svgaModel.textMap.put("username", new com.yy.magerpage.model.widget.base.SvgaText(displayName, 20f, Color.WHITE, com.yy.magerpage.model.widget.base.SvgaTextAlignment.LEFT));
                }
                if (!StringUtils.isEmpty(model.getAvatar())) {
                    svgaModel.imageMap.put("userhead", model.getAvatar());
                    svgaModel.imageMap.put("toux", model.getAvatar());
                } else {
                    svgaModel.imageMap.put("userhead", "http://static.example/default_avatar.png");
                    svgaModel.imageMap.put("toux", "http://static.example/default_avatar.png");
                }
                svgaModel.loops = 0;

                // Type 1 uses a fixed x of 0 and a width of 260. Types 2 and 3 use width -1.0 and
                // margins taken from the model.
                if (model.getType() == 1) {
                    svgaModel.setX(0);
                    svgaModel.setWidth(260);
                } else {
                    //获取屏幕宽度
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    //设置左右边距和宽度
                    Double marginLeft = model.getMarginLeft() * screenWidth;
                    Double marginRight = model.getMarginRight() * screenWidth;
                    svgaModel.setWidth(-1.0);
                    // The model's margins are in dp, so the pixel margins are divided by the density.
                    float density = getResources().getDisplayMetrics().density;
                    BaseWidgetModel.Edge margin = new BaseWidgetModel.Edge();
                    // The pixel margin is cut to an int and then divided by the density. At
                    // density 3.0, 108 pixels becomes 36.
                    margin.setLeft(marginLeft.intValue() / density);
                    margin.setRight(marginRight.intValue() / density);
                    svgaModel.setMargin(margin);
                }
                // getSvgaView decides whether the old or new SVGA view receives the model.
                getSvgaView(model).updateModel(svgaModel);
            }
            break;
            default:
                break;
        }
        // The slide-in runs for every type, including unknown ones that skip the switch, using the
        // model's duration in milliseconds as the stay time.
        showAnim(model.getDuration() * 1000);
    }
}
