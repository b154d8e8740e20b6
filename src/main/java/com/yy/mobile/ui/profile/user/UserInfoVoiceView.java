/*
 * A custom LinearLayout that shows either an empty "no voice" panel or a voice-card panel, and
 * plays the card's audio when tapped. setCardInfo picks the panel. A click then either calls the
 * create callback or toggles playback. Playback goes through CallClientApi.playVoice, and its
 * PlayDownloadCallback events switch the UI between the playing and idle layouts. While playing,
 * an Rx interval timer counts seconds on the main thread and stops playback when the card's
 * duration is reached. The timer disposable and the isPlaying flag are the shared state that keeps
 * the click toggle and the timer in step.
 */
package com.yy.mobile.ui.profile.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class UserInfoVoiceView extends LinearLayout implements View.OnClickListener {

    /**
     * The asset animation whose first frame marks the idle state and whose frames run during
     * playback.
     */
    private static final String SVGA_PATH = "file:///android_asset/svga/user_info_voice_wave.svga";

    private ViewGroup noVoiceView;
    private ViewGroup hadVoiceView;

    private SVGAImageView imgWave;
    private TextView tvTime;

    /**
     * Null means no card exists. A card with an empty URL has no recording. onClick treats these
     * two cases differently.
     */
    private YypCard.CardInfo mCardInfo;
    private VoiceViewCallBack mCallBack;

    private Handler mHandler = new Handler();
    private Disposable mTimeDisposable;
    /**
     * Set only by layoutPlaying and cleared by layoutNoPlay, so a click means stop exactly while
     * the playing layout is shown.
     */
    private boolean isPlaying = false;

    /**
     * Notified when the user taps the view while no card has been set.
     */
    public interface VoiceViewCallBack {
        void onCreate();
    }

    public UserInfoVoiceView(@NonNull Context context) {
        super(context);
        init();
    }

    public UserInfoVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserInfoVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserInfoVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.HORIZONTAL);
        // The listener stays registered, so the gradient is rebuilt on every layout pass. It is
        // posted so that getHeight reflects the finished layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post(() -> setBackGround());
            }
        });

        // The layout is attached to this view, so the lookups below search this view's own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_info_voice, this, true);
        noVoiceView = findViewById(R.id.ll_no_voice);
        hadVoiceView = findViewById(R.id.ll_had_voice);
        imgWave = findViewById(R.id.img_wave);
        tvTime = findViewById(R.id.tv_time);

        setOnClickListener(this);
    }

    /**
     * Returns to the idle look. It disposes the seconds timer so no more ticks arrive, freezes the
     * animation on its first frame and shows the full duration, for example 15".
     */
    private void layoutNoPlay(){
        if(mTimeDisposable != null && !mTimeDisposable.isDisposed()){
            mTimeDisposable.dispose();
        }
        SvgaImageViewUtils.INSTANCE.loadSVGAFirstFrame(getContext(), imgWave, SVGA_PATH, ImageView.ScaleType.FIT_CENTER);

        if(mCardInfo != null){
            tvTime.setText(mCardInfo.getDuration() + "\"");
        }

        isPlaying = false;
    }

    /**
     * Runs only from onPlayStart, not from play(), so the counter starts when audio actually
     * begins rather than when the download starts.
     */
    private void layoutPlaying(){
        SvgaImageViewUtils.INSTANCE.stepToFrameWithScaleType(imgWave, 0, true, ImageView.ScaleType.FIT_CENTER);
        tvTime.setText("0\"");
        isPlaying = true;
        startPlayTime();
    }

    public void setCallBack(VoiceViewCallBack callBack){
        this.mCallBack = callBack;
    }

    public void setCardInfo(YypCard.CardInfo info) {
        this.mCardInfo = info;
        // A card without a URL is treated like no card, so only the "no voice" panel is shown and
        // nothing can be played.
        if (this.mCardInfo == null || StringUtils.isEmpty(this.mCardInfo.getCardUrl())) {
            this.noVoiceView.setVisibility(VISIBLE);
            this.hadVoiceView.setVisibility(GONE);
        } else {
            this.noVoiceView.setVisibility(GONE);
            this.hadVoiceView.setVisibility(VISIBLE);
            this.layoutNoPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // The create callback fires only when no card is set at all. If no callback is registered,
        // the check below returns without acting.
        if(mCardInfo == null && mCallBack != null){
            mCallBack.onCreate();
            return;
        }
        if(mCardInfo == null || StringUtils.isEmpty(mCardInfo.getCardUrl())){
            return;
        }
        // Toggles: a tap while playing stops playback, any other tap starts it.
        if(isPlaying){
            stop();
        }else{
            play();
        }
    }

    @NeedPermission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void play() {
        // The statistics report separates playing one's own card from playing someone else's, and
        // sends the other user's uid as a string.
        if (CoreManager.getAuthCore().isMe(mCardInfo.getUid())) {
            CoreManager.getStatisticCore().reportPlaySelfVoice();
        } else {
            CoreManager.getStatisticCore().reportPlayOtherVoice("" + mCardInfo.getUid());
        }

        // Only starts the request. The UI changes later through the listener's play callbacks.
        CoreManager.getCore(CallClientApi.class).playVoice(this.mCardInfo.getCardUrl(), this.mPlayVoiceListener);
    }

    /**
     * Stops the media core and resets the UI at once, without waiting for onPlayStop. The idle
     * layout may therefore be applied twice.
     */
    public void stop() {
        CoreManager.getCore(MediaCore.class).stopPlayVoice();
        layoutNoPlay();
    }

    /**
     * The download events are only logged. onPlayStop and onPalyError both restore the idle
     * layout, so a failure does not leave the view stuck in the playing state.
     */
    private PlayDownloadCallback mPlayVoiceListener = new PlayDownloadCallback() {
        @Override
        public void onStartDownLoad() {
            MLog.info("Sven", "onStartDownLoad");
        }

        @Override
        public void onFinishDownLoad() {
            MLog.info("Sven", "onFinishDownLoad");
        }

        @Override
        public void onDownLoadError() {
            MLog.info("Sven", "onDownLoadError");
        }

        @Override
        public void onPlayStart() {
            layoutPlaying();
            MLog.info("Sven", "onPlayStart");
        }

        @Override
        public void onPlayStop() {
            MLog.info("Sven", "onPlayStop");
            layoutNoPlay();
        }

        @Override
        public void onPalyError() {
            layoutNoPlay();
            MLog.info("Sven", "onPalyError");
        }
    };

    @PermissionCancel
    public void showCancelToast(PermissionCanceledInfo info) {
        Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
    }

    @PermissionNeverShow
    public void showOpenSettingDialog(PermissionNeverShowInfo info) {
        Activity activity = AppHelperUtils.findActivity(getContext());
        // The settings dialog needs a BaseActivity's DialogManager. In any other host, nothing is
        // shown.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.getDialogManager().showOkCancelDialog(baseActivity.getString(R.string.str_sd_manager_fail), baseActivity.getString(R.string.str_setting), baseActivity.getString(R.string.btn_cancel), new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    baseActivity.getDialogManager().dismissDialog();
                }

                @Override
                public void onOk() {
                    // Sends the user to the app's system settings so the permission can be granted
                    // by hand.
                    NavigationUtils.startAppSettings(getContext());
                }
            });
        }
    }

    private void setBackGround() {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#AB77FF"), Color.parseColor("#7768FF")});
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Half the height as the corner radius rounds both ends into a pill. Before layout the
        // height is 0, which gives square corners.
        drawable.setCornerRadius(getHeight() * 0.5f);
        setBackground(drawable);
    }

    // Counts the played seconds once a second and stops when the card's duration is reached.
    private void startPlayTime() {
        if(mTimeDisposable != null && !mTimeDisposable.isDisposed()){
            mTimeDisposable.dispose();
        }
        // The first tick, value 0, arrives after one second. With a duration of 3 the text goes
        // 0", 1", 2", 3", and the tick with value 3 calls stop at about four seconds. With a
        // duration of 0, the first tick stops playback at once.
        mTimeDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if(aLong >= mCardInfo.getDuration()){
                        stop();
                    }else {
                        tvTime.setText((aLong + 1) + "\"");
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here keeps ticks from calling stop or setText after the view leaves the
        // window. The audio itself is not stopped here.
        if(mTimeDisposable != null && !mTimeDisposable.isDisposed()){
            mTimeDisposable.dispose();
        }
    }
}
