/*
 * Lets the user pick one of three channel audio qualities and save it. onCreate hands its work to
 * ActivityLifeHook through OnCreateClosure, which calls back into onCreateBody to build the views
 * and show the quality read for subSid. Tap handlers change only the boxes, and updateQualityUi
 * enables the confirm text while the boxes differ from mMediaQuality. Confirming calls
 * changeQuality, which sends the choice and closes on success, while pushed config updates reset
 * mMediaQuality and the boxes.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChannelAudioQualityActivity extends BaseInnerChannelActivity {
    private static final String TAG = "ChannelAudioQualityActivity";

    public static final String KEY_TOP_SID = "topSid";
    public static final String KEY_SUB_SID = "subSid";

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        Factory joinPointFactory = new Factory("ChannelAudioQualityActivity.java", ChannelAudioQualityActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.ChannelAudioQualityActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 47);
    }

    private TextView mRightTv;
    private CheckBox mLowQualityChk;
    private CheckBox mNormalQualityChk;
    private CheckBox mHighQualityChk;

    /**
     * Last quality loaded or pushed by a config update; pushed values are folded to 0, 1 or 6.
     */
    private int mMediaQuality;// 当前的音质状态
    private long topSid;
    private long subSid;

    /**
     * Must run after onCreateBody, since getQualityByUi reads the check boxes; results are
     * observed on the main thread because the callbacks show toasts and touch views.
     */
    @SuppressLint("CheckResult")
    final void changeQuality() {
        CoreManager.getCore(ChannelConfigApi.class)
            .setMediaQuality(getQualityByUi())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe((Boolean suceess) -> {
            // A false result and an error show the same network toast and keep the page open; only
            // true reports the statistic and finishes.
            if (suceess) {
                toast("设置成功");
                reportChannelMusicQualitySuccessStatistics();
                finish();
            } else {
                toast("网络异常，请稍后重试");
            }
        }, (Throwable e) -> {
            toast("网络异常，请稍后重试");
        });

        //监听变更状态
        CoreManager.getCore(ChannelConfigApi.class)
            .channelConfigUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(config -> {
            // Each pushed config goes through updateQuality, which folds unknown values to 1
            // before redrawing; a new subscription is made on every confirm tap.
            updateQuality(config.mediaQuality);
        });
    }

    // 0: 低音质, 1: 普通, 6: 音乐
    private int getQualityByUi() {
        // Boxes are checked in the order low, normal, high and the first checked one wins; with
        // none checked the result is 1.
        if (mLowQualityChk.isChecked()) {
            return 0;
        } else if (mNormalQualityChk.isChecked()) {
            return 1;
        } else if (mHighQualityChk.isChecked()) {
            return 6;
        }
        return 1;//default
    }

    /**
     * superOnCreate must come before setContentView, and the three boxes and mRightTv must be
     * found before updateQualityUi, which dereferences them.
     */
    static final void onCreateBody(ChannelAudioQualityActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_channel_select_audio_quality);
        activity.mLowQualityChk = (CheckBox) activity.findViewById(R.id.low_quality_check);
        activity.mNormalQualityChk = (CheckBox) activity.findViewById(R.id.normal_check);
        activity.mHighQualityChk = (CheckBox) activity.findViewById(R.id.music_check);
        final SimpleRightTextTitleBar bar = (SimpleRightTextTitleBar) activity.findViewById(R.id.title_bar);
        bar.setTitlte("音质选择");
        bar.setLeftBtn(R.drawable.icon_nav_back, new ChannelAudioQualityActivity$BackClickListener(activity));
        bar.setRightText("确定", new ChannelAudioQualityActivity$ConfirmClickListener(activity));
        activity.mRightTv = bar.getRightText();
        activity.mRightTv.setEnabled(false);
        if (activity.getIntent() != null) {
            // If the extras are missing, both ids are 0, and the quality is then looked up with
            // subSid 0.
            activity.topSid = activity.getIntent().getLongExtra(KEY_TOP_SID, 0L);
            activity.subSid = activity.getIntent().getLongExtra(KEY_SUB_SID, 0L);
        }
        // Stored before updateQualityUi, so a loaded 0, 1 or 6 matches the boxes and leaves
        // confirm disabled; a loaded 3 checks no box, the UI reads 1, and confirm is enabled.
        activity.mMediaQuality = CoreManager.getMediaCore().getMediaQuality(activity.subSid);
        activity.updateQualityUi(activity.mMediaQuality);
    }

    /**
     * Sends nothing without a current channel; UI quality 0, 1 and 6 map to report codes "2", "1"
     * and "3", and the ids come from the current channel info, not the intent extras.
     */
    private void reportChannelMusicQualitySuccessStatistics() {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            String channelmusicquality = "";
            switch (getQualityByUi()) {
                case 0:
                    channelmusicquality = "2";
                    break;
                case 1:
                    channelmusicquality = "1";
                    break;
                case 6:
                    channelmusicquality = "3";
                    break;
                default:
                    break;
            }
            CoreManager.getCore(StatisticReport.class)
                .reportChannelMusicQuality(channelmusicquality,
                    String.valueOf(channelInfo.topSid),
                    String.valueOf(channelInfo.subSid));
        }
    }

    private void updateQuality(int audioQuality) {
        // Any value other than 0, 1 or 6 is stored as 1, e.g. 3 becomes 1.
        switch (audioQuality) {
            case 6:
                mMediaQuality = 6;
                break;
            case 1:
                mMediaQuality = 1;
                break;
            case 0:
                mMediaQuality = 0;
                break;
            default:
                mMediaQuality = 1;
                break;

        }
        updateQualityUi(mMediaQuality);
    }

    /**
     * The parameter shadows the field: the boxes follow the parameter while the enable check
     * compares the field, e.g. field 1 and a tap on high give 6 ≠ 1, so confirm is enabled.
     */
    private void updateQualityUi(int mMediaQuality) {
        mLowQualityChk.setChecked(false);
        mNormalQualityChk.setChecked(false);
        mHighQualityChk.setChecked(false);
        switch (mMediaQuality) {
            case 0:
                mLowQualityChk.setChecked(true);
                break;
            case 1:
                mNormalQualityChk.setChecked(true);
                break;
            case 6:
                mHighQualityChk.setChecked(true);
                break;
        }
        mRightTv.setEnabled((this.mMediaQuality != getQualityByUi()));
    }

    public void onClickHighQuality(View v) {
        updateQualityUi(6);
    }

    public void onClickLowQuality(View v) {
        updateQualityUi(0);
    }

    public void onClickNormalQuality(View v) {
        updateQualityUi(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any Throwable from the aspect or onCreateBody is rethrown unchanged, without wrapping.
        try {
            // 经 ActivityLifeHook 切面执行 onCreateBody
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook activityLifeHook = ActivityLifeHook.aspectOf();
            Object[] objs = new Object[]{this, savedInstanceState, joinPoint};
            activityLifeHook.onCreateAspect(this, new ChannelAudioQualityActivity$OnCreateClosure(objs).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the base class onCreate, which super cannot do from a
     * static method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
