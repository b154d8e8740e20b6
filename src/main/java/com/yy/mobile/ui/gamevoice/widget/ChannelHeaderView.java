/*
 * Builds the channel's top bar from layout_channel_header and forwards taps on its back, more,
 * share, title and collection controls to one OnClickItemListener. Callers push channel data in
 * through updateChannelInfo, setTitle, updateTotalOnline and setTheme. A red-envelope countdown
 * runs as a once-per-second Rx timer held in mRedEnvelopeDisposable. Each tick updates the label
 * and broadcasts a RedEnvelopeCountDownEvent; at zero the view hides the countdown and broadcasts
 * a RedEnvelopeShowEvent. Tapping the countdown broadcasts that show event early, and detaching
 * from the window stops the timer.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeCountDownEvent;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeShowEvent;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.bundle.ChannelMarker;
import com.garvato.business.channel.info.ChannelHeaderTheme;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * @Description 频道内的顶部View，包括顶部标题，频道ID，返回按钮，分享，更多等
 */
public class ChannelHeaderView extends RelativeLayout implements View.OnClickListener, ChannelMarker {
    /**
     * Holds whichever timer is live, either the per-second interval or the final sub-second delay;
     * only one is kept, so a new timer must dispose the old one first.
     */
    Disposable mRedEnvelopeDisposable = null;
    public static final String TAG = "ChannelHeaderView";
    private ImageView mBackView;
    private View titleView;
    private TextView subNameTv;
    private TextView idTv;
    private TextView onlineTv;
    private ImageView moreMenu;
    private ImageView ivShare;
    private ImageView ivCollection;
    private TextView tvRedEnvelopeCountDown;
    private View redEnvelopeCountDownContainer;
    /**
     * Last whole-second value shown on the countdown and copied into RedEnvelopeShowEvent; it is 0
     * after stopRedEnvelopeCountDown.
     */
    private int countDowntime = 0;
    private long mCurrentStartCountTime = -1;
    /**
     * Id given to the latest startRedEnvelopeCountDown call and passed on in every
     * RedEnvelopeShowEvent.
     */
    private long mCurrentDiversionId = 0;

    private OnClickItemListener listener;

    public ChannelHeaderView(Context context) {
        super(context);
        init(context);
    }

    public ChannelHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Can be called when no timer exists or it has already ended; it only disposes a live one.
     */
    private void disposeRedEnvelopeDisposable() {
        if (mRedEnvelopeDisposable != null && !mRedEnvelopeDisposable.isDisposed()) {
            mRedEnvelopeDisposable.dispose();
        }
    }

    /**
     * Shows the name from info when it is non-empty; otherwise it reads the current channel info
     * from the channel core 150 ms later and shows that sub-channel name, which may still be
     * empty.
     */
    private void fixBugSetSubName(@Nullable MobileChannelInfo info) {
        String subName = info.subChannelName;
        if (!TextUtils.isEmpty(subName)) {
            subNameTv.setText(subName);
        } else {
            subNameTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobileChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
                    if (null != channelInfo) {
                        subNameTv.setText(channelInfo.subChannelName);
                    }
                }
            }, 150);
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_channel_header, this, true);
        moreMenu = findViewById(R.id.more_menu);
        ivShare = findViewById(R.id.share_channel);
        mBackView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.title_view);
        subNameTv = findViewById(R.id.sub_channel_name_tv);
        idTv = findViewById(R.id.id_tv);
        onlineTv = findViewById(R.id.online_tv);
        ivCollection = findViewById(R.id.iv_collection);
        tvRedEnvelopeCountDown = findViewById(R.id.tv_red_envelope_count_down);
        redEnvelopeCountDownContainer = findViewById(R.id.fl_red_envelope_container);
        redEnvelopeCountDownContainer.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        moreMenu.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        titleView.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
    }

    /**
     * Stores the value and shows it with a seconds suffix, so 3 becomes "3s". It also pushes a
     * RedEnvelopeCountDownEvent on the bus, keyed by that class name, so other views can follow
     * the count; nothing happens if the label view was not found.
     */
    private void setRedEnvelopeCountDownNum(int countDowntime) {
        if (tvRedEnvelopeCountDown != null) {
            this.countDowntime = countDowntime;
            tvRedEnvelopeCountDown.setText(String.format("%ss", countDowntime));
            RxUtils.instance().push(RedEnvelopeCountDownEvent.class.getName(), new RedEnvelopeCountDownEvent(countDowntime));
        }
    }

    /**
     * Every call with true also reports a red-envelope show for the current top channel id, so
     * each countdown that starts reports once.
     */
    private void showRedEnvelope(boolean show) {
        MLog.info(TAG, "showRedEnvelope:%s", show);
        if (redEnvelopeCountDownContainer != null) {
            redEnvelopeCountDownContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if(show){
            CoreManager.getReportCore().reportRedEnvelopeShow(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));
        }
    }

    /**
     * Posts a show request carrying the current seconds value and diversion id; when called after
     * stopRedEnvelopeCountDown, the seconds value is 0.
     */
    private synchronized void showRedEnvelopeDetail() {
        MLog.info(TAG, "showRedEnvelopeDetail");
        RxUtils.instance().push(RedEnvelopeShowEvent.class.getName(), new RedEnvelopeShowEvent(true, countDowntime ,mCurrentDiversionId));
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every tap is ignored, including the countdown tap that does not
        // itself use the listener.
        if (listener != null) {
            if (view == moreMenu) {
                listener.onClickMore(moreMenu);
            } else if (view == mBackView) {
                listener.onClickZoomIn();
            } else if (view == titleView) {
                listener.onClickTitle();
            } else if (view == ivShare) {
                listener.onClickShare();
            } else if (view == redEnvelopeCountDownContainer) {
                showRedEnvelopeDetail();
            } else if (view == ivCollection) {
                //再加个动画设计
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                // Enlarges the icon to 120% around its centre over 450 ms; fill-after is not set,
                // so the icon returns to normal size afterwards.
                scaleAnimation.setDuration(450);
                ivCollection.startAnimation(scaleAnimation);

                listener.onClickCollection(view);
                // 统计
                ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                // Reports the collect tap with the top and sub channel ids only when the channel
                // core has current channel info.
                if(channelInfo != null){
                    CoreManager.getCore(StatisticReport.class).reportChannelCollect(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                }

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != ivCollection) {
            ivCollection.clearAnimation();
        }
        // Disposes the timer so its callbacks stop touching this view once it leaves the window,
        // and hides the countdown.
        stopRedEnvelopeCountDown();

    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public void setTheme(ChannelHeaderTheme theme) {
        setBackgroundColor(theme.getBgColor());
        subNameTv.setTextColor(theme.getTitleColor());
        idTv.setTextColor(theme.getCloseIcon());
        onlineTv.setTextColor(theme.getCloseIcon());
        // Icon values from the theme are used as drawable resource ids. A value of 0 means none,
        // and the control is made INVISIBLE so it still keeps its space in the layout.
        if (theme.getSubtitleColor() != 0) {
            mBackView.setImageResource(theme.getSubtitleColor());
            mBackView.setVisibility(VISIBLE);
        } else {
            mBackView.setVisibility(INVISIBLE);
        }

        if (theme.getShareIcon() != 0) {
            ivShare.setImageResource(theme.getShareIcon());
            ivShare.setVisibility(VISIBLE);
        } else {
            ivShare.setVisibility(INVISIBLE);
        }

        if (theme.getMoreIcon() != 0) {
            moreMenu.setImageResource(theme.getMoreIcon());
            moreMenu.setVisibility(VISIBLE);
        } else {
            moreMenu.setVisibility(INVISIBLE);
        }

        // Only a positive value replaces the collection icon; otherwise the layout's icon stays.
        if (theme.getDividerColor() > 0) {
            ivCollection.setImageResource(theme.getDividerColor());
        }
    }

    /**
     * An empty title is ignored, so the previous name stays.
     */
    public void setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            subNameTv.setText(title);
        }
    }

    /**
     * countTime is in milliseconds, since each tick subtracts 1000 and the final delay is in
     * milliseconds.
     */
    public synchronized void startRedEnvelopeCountDown(final long countTime, long diversionId) {
        mCurrentDiversionId =diversionId;
        mCurrentStartCountTime = countTime;
        MLog.info(TAG, "startRedEnvelopeCountDown countTime:%s,diversionId:%s", countTime,diversionId);
        // A negative time just stops any countdown; zero stops it and requests the detail at once.
        if (countTime < 0) {
            stopRedEnvelopeCountDown();
        } else if (countTime == 0) {
            stopRedEnvelopeCountDown();
            showRedEnvelopeDetail();
        } else {
            showRedEnvelope(true);
            // Disposing first keeps a second call from leaving two timers counting at once.
            disposeRedEnvelopeDisposable();

            // Ticks start immediately and each one subtracts one more second, taking
            // countTime/1000 + 1 values. For 2500 the values are 2500, 1500 and 500; for 2000 they
            // are 2000, 1000 and 0.
            mRedEnvelopeDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.applyFlowableSchedulers())
                    .map(index -> countTime - index * 1000)
                    .take((int) (countTime / 1000) + 1)
                    .subscribe(num -> {
                        // Rounds up to whole seconds, so 2500, 1500 and 500 display 3, 2 and 1.
                        int showNum = (int) Math.ceil(num / 1000.0);
                        setRedEnvelopeCountDownNum(showNum);
                        MLog.info(TAG, "startRedEnvelopeCountDown num:%s,showNum:%s", num, showNum);
                        // A remainder below one second, such as 500, would never reach zero within
                        // the taken ticks. So the interval is replaced by a one-shot delay of
                        // exactly that many milliseconds, after which the countdown stops and the
                        // detail is requested.
                        if (num > 0 && num < 1000) {
                            MLog.info(TAG, "startRedEnvelopeCountDown start delay show num:%s", num);
                            disposeRedEnvelopeDisposable();
                            mRedEnvelopeDisposable = Flowable.just(num)
                                    .delay(num, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils.applyFlowableSchedulers())
                                    .subscribe(it -> {
                                        stopRedEnvelopeCountDown();
                                        showRedEnvelopeDetail();
                                        MLog.info(TAG, "startRedEnvelopeCountDown delay show suc");
                                    }, error -> {
                                        MLog.error(TAG, "startRedEnvelopeCountDown delay show err:", error);
                                    });
                        } else if (num <= 0) {
                            // An exact multiple of 1000 ends on 0 here; the countdown stops before
                            // the detail request, so the request carries 0 seconds.
                            stopRedEnvelopeCountDown();
                            showRedEnvelopeDetail();
                        }
                    });
        }
    }

    /**
     * Sets the shown count to 0, which also broadcasts 0, and hides the countdown container.
     */
    public void stopRedEnvelopeCountDown() {
        MLog.info(TAG, "stopRedEnvelopeCountDown");
        disposeRedEnvelopeDisposable();
        setRedEnvelopeCountDownNum(0);
        showRedEnvelope(false);
    }

    /**
     * The id label is made visible even when info is null.
     */
    public void updateChannelInfo(MobileChannelInfo info) {
        idTv.setVisibility(VISIBLE);
        if (info == null) {
            Toast.makeText(getContext(), "频道信息获取失败", Toast.LENGTH_LONG);
            return;
        }
        fixBugSetSubName(info);
        if (!StringUtils.isEmpty(info.getChannelId())) {
            // A non-empty channel id is passed through filterM and then placed in the
            // channel_id_format string; an empty id shows only "ID:".
            String showChannelId = ZYChannelUtils.INSTANCE.filterM(info.getChannelId());
            idTv.setText(getContext().getString(R.string.channel_id_format, showChannelId));
        } else {
            idTv.setText("ID:");
        }
    }

    /**
     * A visible value of true hides the icon after a delay rather than at once; false shows it
     * immediately.
     */
    public void updateCollectionIcon(BaseFragment baseFragment, boolean visible) {
        if (visible) {
            // 已经隐藏了
            if (ivCollection.getVisibility() == GONE) {
                // An icon that is already hidden needs no second timer.
                return;
            }
            // The icon is disabled during the 2-second wait so it cannot be tapped again. The
            // delay is bound to the fragment's lifecycle and handled on the main thread, where the
            // icon is re-enabled and set GONE.
            ivCollection.setEnabled(false);
            Flowable.just(1).delay(2, TimeUnit.SECONDS).compose(baseFragment.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(ret -> {
                ivCollection.setEnabled(true);
                ivCollection.setVisibility(GONE);
                Log.i("devlog", "hide collection");
            });
        } else {
            ivCollection.setVisibility(VISIBLE);
        }
    }

    public void updateTotalOnline(int totalOnline) {
        onlineTv.setVisibility(View.VISIBLE);
        onlineTv.setText(getContext().getString(R.string.channel_sub_online_format, totalOnline));
    }

    /**
     * Callbacks for the header's taps; the back button calls onClickZoomIn, and onClickMore and
     * onClickCollection receive the tapped view.
     */
    public interface OnClickItemListener {
        void onClickZoomIn();

        void onClickMore(View view);

        void onClickTitle();

        void onClickShare();

        void onClickCollection(View sender);

    }
}
