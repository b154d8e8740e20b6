/*
 * Shows a draggable floating rocket badge whose wave fill, percent text and rocket image follow
 * incoming RocketModel updates. updateInfo drops models older than the newest one accepted and
 * queues a task on ChannelAnimationHandler. The task either plays the launch animation when the
 * level changes, or calls updateUI directly and then sends message 10002. updateUI chooses the
 * warn, down, normal or add display from the change type, sets the wave level, and reloads the
 * image only when the media URL changes. Touch handling moves the badge with the finger, snaps it
 * back to an edge on release and treats a short press as a click routed to a weakly held callback.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelAnimationHandler;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.model.RocketModel;
import com.yy.mobile.ui.gamevoice.channelmsg.view.wave.WaveHelper;
import com.yy.mobile.ui.gamevoice.channelmsg.view.wave.WaveProgressView;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RocketView extends RelativeLayout {

    private static final String TAG = "RocketView";

    /**
     * Shown instead of mImageRocket when the media URL is non-empty and does not end in .png, .jpg
     * or .jpeg.
     */
    private SVGAImageView mSVGAImageView;

    private ImageView mImageRocket;

    private WaveProgressView mRocketProgressView;

    /**
     * Started in the constructor and cancelled in clean().
     */
    private WaveHelper mWaveHelper;

    /** 记录落点 */
    private float mTouchStartX;
    /**
     * Together with mTouchStartX, this is the grip point inside the view at ACTION_DOWN, taken
     * from event.getX/getY. It is subtracted from raw screen coordinates while dragging so the
     * same spot stays under the finger.
     */
    private float mTouchStartY;

    /** 右边距(dp) */
    public static final int DEFAULT_WIDTH_MARGIN = 58;
    /** 距底部的距离(dp) */
    public static final int DEFAULT_HEIGHT_MARGIN = 440;

    /**
     * 拖动边距限制(dp)
     */
    public static final int LIMIT_TOP_MARGIN = 0;
    /**
     * resetRocket keeps the view's top at or above screenHeight minus 54dp minus the view height,
     * and at or below the top margin of 0dp.
     */
    public static final int LIMIT_BOTTOM_MARGIN = 54;

    /**
     * Reset on every ACTION_DOWN and set once a move passes the 3px threshold.
     */
    private boolean mDraging;
    private int mScreenWidth;
    private int mScreenHeight;

    private Context context;

    /**
     * False while the launch animation runs. onTouch returns this value, so during a launch the
     * gesture is reported as not consumed.
     */
    private boolean isRocketAnimEnd = true;

    /**
     * Timestamps of press and release; their difference decides whether the gesture counts as a
     * click.
     */
    private long startTime = 0;
    private long endTime = 0;


    /**
     * Codes compared with RocketModel.getChangeType() in updateUI; any other value only updates
     * the wave level and image.
     */
    private static final int ROCKET_STATUS_DOWN_WARN = -2;
    private static final int ROCKET_STATUS_DOWN_VALUE = -1;
    private static final int ROCKET_STATUS_NORMAL = 0;
    private static final int ROCKET_STATUS_ADD_VALUE = 1;

    public RocketView(Context context) {
        this(context, null);
    }

    public RocketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // These screen sizes bound the initial position, the edge snapping and the launch
        // animation distances.
        mScreenWidth = ResolutionUtils.getScreenWidth(context);
        mScreenHeight = ResolutionUtils.getScreenRealHeight(context);
        LayoutInflater.from(getContext()).inflate(com.almefen.zhuiyin.R.layout.view_channel_rocket, this, true);

        mSVGAImageView = findViewById(com.almefen.zhuiyin.R.id.svga_rocket);
        mImageRocket = findViewById(com.almefen.zhuiyin.R.id.image_rocket);
        mRocketProgressView = findViewById(com.almefen.zhuiyin.R.id.text_percent);
        diamondValue = findViewById(com.almefen.zhuiyin.R.id.diamond_value);
        tvDownValue = findViewById(com.almefen.zhuiyin.R.id.down_value);
        ivForeground = findViewById(com.almefen.zhuiyin.R.id.rocket_foreground);
        addValueContainer = findViewById(com.almefen.zhuiyin.R.id.add_value_container);

        mRocketProgressView.setShapeType(WaveProgressView.ShapeType.CIRCLE);
        mRocketProgressView.setWaveColor(Color.parseColor("#28dbff"), Color.parseColor("#71dbff"));
        mWaveHelper = new WaveHelper(mRocketProgressView);
        mWaveHelper.start();
        setTouchListener();

        // Initial position near the bottom right. For example, a 1080px-wide screen at density 3
        // gives 58dp = 174px, so x = 906.
        setX(mScreenWidth - ResolutionUtils.dip2px(context, DEFAULT_WIDTH_MARGIN));
        setY(mScreenHeight - ResolutionUtils.dip2px(context, DEFAULT_HEIGHT_MARGIN));
    }

    /** 点击火箭标签 */
    private void onRocketViewClick() {
        // The click is ignored if the callback has been collected or no model has arrived yet. The
        // second argument is true when the action type is 1 or less.
        if (callBackWeakReference.get() != null && mCurrentModel != null) {
            CoreManager.getCore(StatisticReport.class).reportRocketClick();
            callBackWeakReference.get().click(mCurrentModel.getActionUrl(), mCurrentModel.getActionType() <= 1, mCurrentModel.getChannelName());
        }
    }

    /**
     * 复位
     * 左右移动到最近的边缘
     * 高度限制单独限制
     */
    private void resetRocket() {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        // Snaps to the nearer side. With a width of 1080, x = 600 is at least 540, so it animates
        // to the right-edge position; x = 300 goes to 10dp.
        if (getX() >= mScreenWidth / 2) {
            animatorList.add(smoothScrollTo("X", mScreenWidth - ResolutionUtils.dip2px(context, DEFAULT_WIDTH_MARGIN)));
        } else if (getX() < mScreenWidth / 2) {
            animatorList.add(smoothScrollTo("X", ResolutionUtils.dip2px(context, 10)));
        }
        // Y is corrected only when the view is past the bottom limit or at or above the top limit;
        // anywhere between, only X animates.
        if (getY() >= mScreenHeight - ResolutionUtils.dip2px(context, LIMIT_BOTTOM_MARGIN) - getHeight()) {
            animatorList
                    .add(smoothScrollTo("Y", mScreenHeight - ResolutionUtils.dip2px(context, LIMIT_BOTTOM_MARGIN) - getHeight()));
        } else if (getY() <= ResolutionUtils.dip2px(context, LIMIT_TOP_MARGIN)) {
            animatorList.add(smoothScrollTo("Y", ResolutionUtils.dip2px(context, LIMIT_TOP_MARGIN)));
        }
        if (animatorList.size() > 0) {
            animatorSet.playTogether(animatorList);
            // smoothScrollTo sets no duration, so the 200 ms here applies to every snap animator.
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    /**
     * Flies the rocket up off screen in 800 ms, swaps in the new model at that point, then brings
     * it in from below the screen back to its start in 1500 ms.
     */
    private void rocketStartAnim(final RocketModel newModel) {
        isRocketAnimEnd = false;
        final float y = getY();
        AnimatorSet animatorSet = new AnimatorSet();
        if (!animatorSet.isRunning()) {
            final ObjectAnimator anim1;
            // Goes from the current y to -(screenHeight - y). For example, with y = 1500 on a
            // 2000px screen it goes to -500.
            anim1 = ObjectAnimator.ofFloat(this, "translationY", y, -(mScreenHeight - y));
            anim1.setDuration(800);
            anim1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs between the two phases, so the new level's progress and image are in
                    // place before the rocket comes back in.
                    updateUI(newModel);
                }
            });
            final ObjectAnimator anim2;
            anim2 = ObjectAnimator.ofFloat(this, "translationY", mScreenHeight, y);
            anim2.setDuration(1500);
            animatorSet.play(anim1).before(anim2);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When both phases finish, dragging is allowed again and the same 10002
                    // message is sent that the non-animated path in updateInfo sends after
                    // updateUI.
                    isRocketAnimEnd = true;
                    handler.sendEmptyMessage(10002);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isRocketAnimEnd = false;
                }
            });
        }


    }

    /**
     * 触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener() {
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = event.getAction();

                int tempX = (int) event.getRawX();
                int tempY = (int) event.getRawY();

                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        // Coordinates relative to this view, unlike the raw screen coordinates
                        // above.
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        mDraging = false;
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float cx = event.getX();
                        float cy = event.getY();

                        // 如果移动了,就认为是拖动事件
                        if (Math.abs(mTouchStartX - cx) > 3 || Math.abs(mTouchStartY - cy) > 3) {
                            mDraging = true;
                            int ttx = (int) (tempX - mTouchStartX);
                            int tty = (int) (tempY - mTouchStartY);

                            // New position is the raw finger point minus the grip offset. With a
                            // grip of (20,30) and the finger at (500,900), the view moves to
                            // (480,870).
                            setX(ttx);
                            setY(tty);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        // Snaps after every release or cancel, including ones that turn out to be
                        // clicks.
                        resetRocket();

                        mTouchStartX = mTouchStartY = 0;

                        endTime = System.currentTimeMillis();
                        // 按下时间很短则视为点击
                        if (endTime - startTime < 150) {
                            onRocketViewClick();
                        }
                        break;
                    default:
                        break;
                }
                return isRocketAnimEnd;
            }
        });
    }


    /**
     * Animates the named float property from its current value to value; the caller sets the
     * duration.
     */
    private Animator smoothScrollTo(String property, float value) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, property, value);

        return anim;
    }

    private RocketModel mCurrentModel;
    /**
     * Starts wrapping null so get() can be called before setClickCallBack.
     */
    private WeakReference<ChannelMsgViewModel.ChannelBCClickCallBack> callBackWeakReference = new WeakReference<>(null);

    /**
     * 设置点击的回调
     */
    public void setClickCallBack(final ChannelMsgViewModel.ChannelBCClickCallBack callBack) {
        callBackWeakReference = new WeakReference<>(callBack);
    }

    /**
     * URL of the currently displayed media. TextUtils.equals treats two nulls as equal, so a
     * repeated null does not reload.
     */
    private String mCurrentImageUrl;

    private TextView diamondValue;

    private TextView tvDownValue;

    private ImageView ivForeground;

    private RelativeLayout addValueContainer;

    /**
     * Runs queued tasks on the main looper; updateInfo adds work with addTodo, and clean() clears
     * it.
     */
    private ChannelAnimationHandler handler = new ChannelAnimationHandler(Looper.getMainLooper());

    private void updateUI(RocketModel model) {
        mCurrentModel = model;
        // A null model or level 0 hides the whole badge.
        if (mCurrentModel != null && mCurrentModel.getLv() != 0) {
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }

            double percentD = 0;
            float percent;
            try {
                // Converts a 0–100 percent to the wave ratio; for example, 75 becomes 0.75.
                percentD = (mCurrentModel.getPercent() * 1.0 / 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            percent = (float) percentD;
            if (mCurrentModel.getChangeType() == ROCKET_STATUS_DOWN_WARN) {
                // A down-warning within 5 s of the last add event is ignored. The early return
                // also skips the wave level and image updates for that model.
                if (mCurrentModel.getTimestamp() - lastSendGiftTime < 5000) {
                    return;
                }
                showDownWarn(true);
                diamondValue.setText(mCurrentModel.getPercent() + "%");
                showDownValue(false, mCurrentModel.getChangeVal());
            } else if (mCurrentModel.getChangeType() == ROCKET_STATUS_DOWN_VALUE) {
                showDownWarn(false);
                diamondValue.setText(mCurrentModel.getPercent() + "%");
                showDownValue(true, mCurrentModel.getChangeVal());
            } else if (mCurrentModel.getChangeType() == ROCKET_STATUS_NORMAL) {
                showDownWarn(false);
                showDownValue(false, mCurrentModel.getChangeVal());
                diamondValue.setText(mCurrentModel.getPercent() + "%");
            } else if (mCurrentModel.getChangeType() == ROCKET_STATUS_ADD_VALUE) {
                // Local clock time of this add, used by the 5 s suppression of later
                // down-warnings.
                lastSendGiftTime = System.currentTimeMillis();
                showDownWarn(false);
                showDownValue(false, mCurrentModel.getChangeVal());
                // showAddValue sets the text to current/max and restores the percent after 4 s, so
                // this branch does not set the percent here.
                showAddValue(mCurrentModel);
            }

            mRocketProgressView.setWaterLevelRatio(percent);

            boolean isSrcChanged = !TextUtils.equals(mCurrentModel.getMediaUrl(), mCurrentImageUrl);
            if (isSrcChanged) {
                mCurrentImageUrl = mCurrentModel.getMediaUrl();
            }

            if (isSrcChanged) {
                // An empty URL or a PNG/JPEG URL goes to the static ImageView with the default
                // rocket as placeholder and error image. For example, a ".gif" URL goes to the
                // Glide path.
                if (TextUtils.isEmpty(mCurrentImageUrl) || mCurrentImageUrl.endsWith(".png") || mCurrentImageUrl.endsWith(".jpg")
                        || mCurrentImageUrl.endsWith(".jpeg")) {
                    mSVGAImageView.setVisibility(View.GONE);
                    mImageRocket.setVisibility(View.VISIBLE);

                    ImageManager.instance().loadImage(context, mCurrentImageUrl, mImageRocket, com.ixnofen.R.drawable.ic_default_rocket,
                            com.ixnofen.R.drawable.ic_default_rocket);
                } else {
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mImageRocket.setVisibility(View.GONE);
                    MLog.info(TAG, "svga_load_rocket:" + mCurrentImageUrl);
                    try {
                        Glide.with(this).load(mCurrentImageUrl).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                    boolean isFirstResource) {
                                // On failure, falls back to the static view with the default
                                // rocket. Returning false still lets Glide run its own failure
                                // handling on the target.
                                mSVGAImageView.setVisibility(View.GONE);
                                mImageRocket.setVisibility(View.VISIBLE);
                                mImageRocket.setImageResource(com.ixnofen.R.drawable.ic_default_rocket);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the loaded drawable into the
                                // target itself.
                                return false;
                            }
                        }).into(mSVGAImageView);
                    } catch (Exception e) {
                        MLog.error(TAG, "load err", e);
                    }
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 增加值动画
     */
    private void showAddValue(final RocketModel model) {
        // Each add event creates its own "+N" label. The label slides up by its own height over
        // 500 ms and is then removed from the container.
        final TextView textView = new TextView(getContext());
        textView.setTextSize(8);
        textView.setTextColor(Color.parseColor("#0b7091"));
        diamondValue.setText(model.getCurValue() + "/" + model.getMaxValue());
        textView.setText("+" + model.getChangeVal());
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addValueContainer.addView(textView, tvLayoutParams);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to the main looper so it runs after this animation
                // callback returns, not inside it.
                AndroidSchedulers.from(Looper.getMainLooper()).scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        addValueContainer.removeView(textView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        textView.startAnimation(animationSet);
        uiHandler.removeMessages(0);
        // After 4 s the text returns to the percent of the model captured here, undoing the
        // current/max text set above.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                diamondValue.setText(model.getPercent() + "%");
            }
        }, 4000);
    }

    /**
     * Main-thread handler for delayed text resets and for the fade-out of the down value.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Timestamp of the newest model accepted by updateInfo; lastSendGiftTime instead holds local
     * clock time.
     */
    private long lastUpdateTime = 0;
    private long lastSendGiftTime = 0;

    public void updateInfo(final RocketModel model) {
        // A model older than the last accepted one is dropped. A null model passes this check and
        // is queued so that the badge is hidden.
        if (model != null && model.getTimestamp() < lastUpdateTime) {
            return;
        }
        if (model != null) {
            lastUpdateTime = model.getTimestamp();
        }
        // The launch animation runs only when a model is already shown and the level differs. The
        // first model, or a null model, always goes through updateUI.
        handler.addTodo(new Runnable() {
            @Override
            public void run() {
                if (mCurrentModel != null && model != null && mCurrentModel.getLv() != model.getLv()) {
                    rocketStartAnim(model);
                } else {
                    updateUI(model);
                    handler.sendEmptyMessage(10002);
                }
            }
        });
    }

    /**
     * 距离顶部的margin
     */
    public void marginTop(int top) {
        // Requires the parent to give this view RelativeLayout.LayoutParams; any other type makes
        // the cast throw.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
        lp.topMargin = top;
        requestLayout();
    }

    /**
     * Stops the wave and SVGA animations and drops the tasks queued on the animation handler.
     */
    public void clean() {
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        mSVGAImageView.stopAnimation(false);
        handler.clean();
        handler.removeMessages(0);
    }

    /**
     * 下降警告闪烁显示或消失
     */
    private void showDownWarn(boolean isDownWarn) {
        // Any blinking animation is cleared before hiding, so the view does not keep animating
        // while gone.
        if (!isDownWarn) {
            if (ivForeground.getAnimation() != null) {
                ivForeground.clearAnimation();
            }
            ivForeground.setVisibility(GONE);
        } else {
            ivForeground.setVisibility(VISIBLE);
            // Blinks from opaque to transparent every 800 ms, reversing indefinitely until
            // showDownWarn(false) clears it.
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(800);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            ivForeground.startAnimation(animation);
        }
    }

    /**
     * 显示出减值
     */
    private void showDownValue(boolean isDownValue, long downValue) {
        if (!isDownValue) {
            if (tvDownValue.getAnimation() != null) {
                tvDownValue.clearAnimation();
            }
            tvDownValue.setVisibility(GONE);
        } else {
            // For example, downValue 5 shows "-5%". The text fades in over 200 ms and fades out
            // 1800 ms later over 200 ms.
            tvDownValue.setVisibility(VISIBLE);
            tvDownValue.setText("-" + downValue + "%");
            final AlphaAnimation animation = new AlphaAnimation(0, 1);
            final AlphaAnimation animation2 = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            animation2.setDuration(200);
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding is posted to uiHandler so it runs after the fade-out callback
                    // returns.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvDownValue.setVisibility(GONE);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            tvDownValue.startAnimation(animation);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    tvDownValue.startAnimation(animation2);
                }
            };
            uiHandler.postDelayed(runnable, 1800);
        }
    }
}
