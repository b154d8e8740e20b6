/*
 * Runs a voice-card editing screen: the user records a clip of 5 to 60 seconds, plays it back,
 * then uploads it and saves its cloud path as their card. The observable fields carry the text and
 * state the view binds to, and Callback lets the model reach the host screen. reRecordClick,
 * startRecord and startPlayVoice each wrap themselves in a closure and hand it to PermissionHook.
 * The closure's run calls the matching static do* method, which does the real work.
 * changeRecordState moves mCurrentState through before-record, recording, finished and playing,
 * while two one-second timers count recording and playback. Recording and playback read
 * mMyCardInfoBuilder, which only exists after the card load started in the constructor succeeds.
 */
package com.yy.mobile.ui.call.cardedit;

import android.Manifest;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.card.ICardCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;
import com.garvato.common.media.RecordVoiceCallback;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CallCardEditViewModel {
    private static final String TAG = "CallCardEditViewModel";

    /**
     * Voice states: NONE while a new clip is being recorded (doStartRecord sets 0), EDIT once a
     * new clip is finished but not saved, and DONE once the card has a saved clip, either loaded
     * or just submitted.
     */
    public static final int VOICE_STATE_NONE = 0;

    public static final int VOICE_STATE_EDIT = 1;

    public static final int VOICE_STATE_DONE = 2;

    /**
     * Record states are stored in mCurrentState and passed to Callback.onChangeState.
     * doStartRecord and doStartPlayVoice pass the raw values 1 and 3 for RECORDING and PLAYING.
     */
    public static final int RECORD_STATE_BEFORE_RECORD = 0;

    public static final int RECORD_STATE_RECORDING = 1;

    public static final int RECORD_STATE_FINISH_RECORD = 2;

    public static final int RECORD_STATE_PLAYING= 3;

    /**
     * Preference flag set after every successful card load, so the first tip for an empty card
     * shows only on visits after the first.
     */
    private static final String K_HAD_EDIT_CARD = "k_had_edit_card";

    /**
     * finishRecord refuses clips shorter than this many seconds.
     */
    private static final int RECORD_MIN_SECONDS =5;

    /**
     * The record timer ends recording at this second count, and record progress is computed
     * against it.
     */
    private static final int RECORD_MAX_SECONDS =60;

    @IntDef({RECORD_STATE_BEFORE_RECORD, RECORD_STATE_RECORDING, RECORD_STATE_FINISH_RECORD,RECORD_STATE_PLAYING})
    @Retention(RetentionPolicy.SOURCE)
    private @interface RecordState {}

    /**
     * Only changeRecordState writes this field, so it always matches the last state sent to the
     * callback.
     */
    public final ObservableInt mCurrentState = new ObservableInt(RECORD_STATE_BEFORE_RECORD);

    public final ObservableInt mVoiceState = new ObservableInt(VOICE_STATE_NONE);

    public final ObservableField<String> describe = new ObservableField<>("请贴近手机下方话筒，点击开始录音");
    public final ObservableField<String> timeWarning = new ObservableField<>(String.format("不得少于%ss哦～",RECORD_MIN_SECONDS));
    public final ObservableBoolean showTimeWarning= new ObservableBoolean(false);

    /**
     * Text in mm:ss form: the elapsed seconds while recording, timeCount + 1 while playing,
     * otherwise the saved clip duration.
     */
    public final ObservableField<String> recordDutaion = new ObservableField<>("");


    public final ObservableInt textMaxLength = new ObservableInt(30);

    public final ObservableInt textCurrentLength = new ObservableInt(0);

    private String mFrom;
    private String mLikeUserId;

    private Callback callback;

    /**
     * Holds only the card-save subscription; the two timers are tied to the activity lifecycle
     * instead.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Seconds recorded so far; startRecordTimer resets it to 0 and each tick adds one.
     */
    private int mRecordTime = 0;

    /**
     * Duration of the clip being played, copied when playback starts; it is the divisor for
     * playback progress.
     */
    private int mPlayTime = 0;

    /**
     * Seconds of playback elapsed; stopPlayTimer resets it to 0.
     */
    private int timeCount = 0;

    /**
     * Null until loadMyCard succeeds. finishRecord paths write the duration here, and a successful
     * submit writes the card URL.
     */
    private YypCard.CardInfo.Builder mMyCardInfoBuilder;

    private Disposable mTimerDisposable;

    private Disposable mPlayTimerDisposable;

    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void reRecordClick() {
        // Routed through PermissionHook, which runs the body once the permissions are granted
        try {
            // The static part comes from initJoinPoints, which the static initializer runs, so it
            // is set before any instance exists.
            JoinPoint joinPoint = Factory.makeJP(reRecordJoinPoint, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure's run calls doReRecordClick with this state array, so the work happens
            // there and not in this method body.
            ProceedingJoinPoint proceedingJoinPoint = new ReRecordClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = reRecordAnnotation;
            // The annotation is read by reflection on the first call only and cached in a static
            // field that later calls reuse.
            if (annotation == null) {
                annotation = CallCardEditViewModel.class.getDeclaredMethod("reRecordClick")
                        .getAnnotation(NeedPermission.class);
                reRecordAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same wiring as reRecordClick, but the closure leads to doStartRecord. doReRecordClick also
     * calls this, so a re-record goes through the permission hook a second time.
     */
    @NeedPermission(permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startRecord() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startRecordJoinPoint, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartRecordClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startRecordAnnotation;
            if (annotation == null) {
                annotation = CallCardEditViewModel.class.getDeclaredMethod("startRecord")
                        .getAnnotation(NeedPermission.class);
                startRecordAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * One stop control for both modes. In PLAYING it stops playback. In RECORDING it calls
     * finishRecord, which only shows a toast if fewer than 5 seconds have passed. In other states
     * it does nothing.
     */
    public void stopAction() {
        if (mCurrentState.get() == RECORD_STATE_PLAYING) {
            stopPlayVoice();
        } else if (mCurrentState.get()  == RECORD_STATE_RECORDING) {
            finishRecord();
        }
    }

    /**
     * Ticks once per second on the main thread. After N ticks mRecordTime is N and progress is
     * N*100/60, truncated; for example 30 seconds gives 50. At the 60th tick finishRecord ends the
     * recording.
     */
    private void startRecordTimer() {
        // Disposing the previous timer first keeps two timers from both adding to mRecordTime.
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()){
            mTimerDisposable.dispose();
        }
        mRecordTime = 0;
        recordDutaion.set(getDurationStr(mRecordTime));

        mTimerDisposable = Observable.interval(1,1,TimeUnit.SECONDS)
                .compose(callback.getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time)->{
                    mRecordTime += 1;
                    recordDutaion.set(getDurationStr(mRecordTime));
                    callback.updateRecordProgress((int)(mRecordTime*100.0/RECORD_MAX_SECONDS));
                    if (mRecordTime == RECORD_MAX_SECONDS) {
                        finishRecord();
                    }
                },(error)-> MLog.info(TAG,"recordTimer error...%s",error.toString()));
    }

    /**
     * Leaves mRecordTime unchanged, so the finish paths can still read the recorded length after
     * the timer stops.
     */
    private void stopRecordTimer(){
        callback.updateRecordProgress(0);
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }


    /**
     * Under 5 seconds it returns after the toast, so the recorder and timer keep running.
     * mVoiceState is set to EDIT before changeRecordState because the FINISH_RECORD branch reads
     * it to choose the describe text.
     */
    final void finishRecord() {
        if (mRecordTime < RECORD_MIN_SECONDS) {
            SingleToastUtil.showToast("录音不能少于5秒哦～");
            return ;
        }
        CoreManager.getMediaCore().stopRecordVoice();
        mMyCardInfoBuilder.setDuration(mRecordTime);
        stopRecordTimer();
        mVoiceState.set(VOICE_STATE_EDIT);

        changeRecordState(RECORD_STATE_FINISH_RECORD);
    }

    /**
     * Runs when the recorder reports it has stopped. A clip under 5 seconds is dropped. If the
     * card has no saved clip, the screen returns to BEFORE_RECORD and shows the first tip;
     * otherwise the saved duration and DONE state come back.
     */
    final void finishRecordForce() {
        if (mRecordTime < RECORD_MIN_SECONDS) {
            stopRecordTimer();
            if (StringUtils.isEmpty(mMyCardInfoBuilder.getCardUrl()) || mMyCardInfoBuilder.getDuration() <=0) {
                changeRecordState(RECORD_STATE_BEFORE_RECORD);
                if (callback !=null) {
                    callback.showFirstTip();
                }
            } else {
                recordDutaion.set(getDurationStr(mMyCardInfoBuilder.getDuration()));
                changeRecordState(RECORD_STATE_FINISH_RECORD);
                mVoiceState.set(VOICE_STATE_DONE);
            }
        } else {
            // Long enough: this matches finishRecord, except that the recorder is not told to stop
            // because it already has.
            mMyCardInfoBuilder.setDuration(mRecordTime);
            stopRecordTimer();
            mVoiceState.set(VOICE_STATE_EDIT);
            changeRecordState(RECORD_STATE_FINISH_RECORD);
        }
    }


    /**
     * Updates the bound text and warning flag, then writes mCurrentState before notifying the
     * callback, so the callback sees the new state already stored. The callback is null-checked
     * here.
     */
    private void changeRecordState(@RecordState int state) {
        MLog.info("robin", "state->" + state);
        if (state == RECORD_STATE_BEFORE_RECORD) {
            describe.set("请贴近手机下方话筒，点击开始录音");
            showTimeWarning.set(false);
            showTimeWarning.set(false);
        } else if (state == RECORD_STATE_RECORDING) {
            describe.set("录音已经开始，不能少于5s哦");
            showTimeWarning.set(true);
        } else if (state == RECORD_STATE_FINISH_RECORD) {
            // The label shows only for an unsaved new clip (EDIT); a saved clip gets empty text.
            describe.set(mVoiceState.get() == VOICE_STATE_EDIT ? "试听":"");
            showTimeWarning.set(false);

            if (callback!=null) {
                callback.hideFirstTip();
            }
        } else if (state == RECORD_STATE_PLAYING) {
            describe.set("");
        }
        mCurrentState.set(state);
        if (callback!=null) {
            callback.onChangeState(state);
        }
    }

    /**
     * 提交卡片
     */
    private void submitRecord() {
        // Runs after a successful upload, with mPreSaveVoiceUrl holding the cloud path. If
        // checkNetToast returns false, nothing is saved.
        CoreManager.getCore(StatisticReport.class).reportCardEditAction(0);
        if (!callback.checkNetToast()) return;
        // Saves the uploaded path with the duration from the builder. On success the state becomes
        // DONE before changeRecordState, and only afterwards is the URL copied into the builder,
        // so later saved-clip checks find it.
        mCompositeDisposable.add(CoreManager.getCore(ICardCore.class)
                .setUserCard(mPreSaveVoiceUrl, mMyCardInfoBuilder.getDuration())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)->{
                    // 成功
                    CoreManager.getStatisticCore().reportCardSaved(mFrom, mLikeUserId);
                    mVoiceState.set(VOICE_STATE_DONE);
                    changeRecordState(RECORD_STATE_FINISH_RECORD);
                    mMyCardInfoBuilder.setCardUrl(mPreSaveVoiceUrl);
                },(error)->{
                    // On failure the dialog is dismissed and the error message shown, while the
                    // voice and record states stay as they were.
                    callback.dismissDialog();

                    MLog.error("Robin", "error->",error);
                    SingleToastUtil.showToast(error.getMessage());
                })
        );
    }

    /**
     * Cloud path from the last completed upload, used by submitRecord.
     */
    private String mPreSaveVoiceUrl;

    /**
     * Passed as the listener for both playFile and playVoice; only onPlayStop changes state.
     */
    private PlayDownloadCallback onPlayVoiceListener = new PlayDownloadCallback() {
        @Override
        public void onStartDownLoad() {
            MLog.info(TAG, "onStartDownLoad...");
        }

        @Override
        public void onFinishDownLoad() {
            MLog.info(TAG, "onFinishDownLoad...");
        }

        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayStop() {
            MLog.info(TAG, "onPlayStop...");
            // stopPlayVoice is posted through the dispatcher instead of called inside the player
            // callback. It checks for PLAYING, so if the play timer has already stopped playback,
            // this call does nothing.
            CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
                @Override
                public void run() {
                    stopPlayVoice();
                }
            });
        }

        @Override
        public void onPalyError() {
            MLog.error(TAG, "onPalyError...");
        }

        @Override
        public void onDownLoadError() {
            MLog.info(TAG, "onDownLoadError...");
        }
    };

    /**
     * Needs only storage permission; the closure leads to doStartPlayVoice.
     */
    @NeedPermission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void startPlayVoice() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startPlayVoiceJoinPoint, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartPlayVoiceClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startPlayVoiceAnnotation;
            if (annotation == null) {
                annotation = CallCardEditViewModel.class.getDeclaredMethod("startPlayVoice")
                        .getAnnotation(NeedPermission.class);
                startPlayVoiceAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Acts only in PLAYING. The timer end, the player's stop callback and uploadAudio can all call
     * it, and only the first call has any effect.
     */
    private void stopPlayVoice() {
        if(mCurrentState.get() == RECORD_STATE_PLAYING){
            CoreManager.getCore(MediaCore.class).stopPlayVoice();
            callback.updateRecordProgress(0);
            stopPlayTimer();
            changeRecordState(RECORD_STATE_FINISH_RECORD);
        }
    }

    /**
     * Example with a 10-second clip: at start the text reads 00:01. At tick 5, timeCount is 5, the
     * text reads 00:06 and progress is 50. At tick 10, playback stops.
     */
    private void startPlayTimer() {
        if (mPlayTimerDisposable != null && !mPlayTimerDisposable.isDisposed()){
            mPlayTimerDisposable.dispose();
        }
        mPlayTime = mMyCardInfoBuilder.getDuration();

        recordDutaion.set(getDurationStr(timeCount + 1));

        mPlayTimerDisposable = Observable.interval(1,1, TimeUnit.SECONDS)
                .compose(callback.getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time)->{
                    timeCount += 1;
                    recordDutaion.set(getDurationStr(timeCount + 1));
                    callback.updateRecordProgress((int)(timeCount*100.0/mPlayTime));
                    if (mPlayTime == timeCount) {
                        // 仅仅停止播放却保留录音(timeCount == 0)
                        stopPlayVoice();
                    }
                },(error)-> MLog.info(TAG,"recordTimer error...%s",error.toString()));
    }

    /**
     * Restores the full duration text and resets timeCount, so the next playback counts again from
     * 0.
     */
    private void stopPlayTimer() {
        if (mPlayTimerDisposable != null && !mPlayTimerDisposable.isDisposed()){
            mPlayTimerDisposable.dispose();
            mPlayTimerDisposable = null;
        }
        recordDutaion.set(getDurationStr(mMyCardInfoBuilder.getDuration()));
        timeCount = 0;
    }

    /**
     * Clears only the save subscription; the timers end through the activity lifecycle.
     */
    public void clean(){
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    /**
     * Splits seconds into minutes and seconds and pads values below 10 with a zero. For example,
     * 75 gives 01:15, 5 gives 00:05 and 600 gives 10:00.
     */
    private String getDurationStr(int postion) {
        int seconds = postion % 60;
        int minutes = postion / 60;

        return String.format("%s:%s",(minutes > 9 ? "":"0")+minutes,(seconds > 9 ? "":"0")+seconds);
    }




    /**
     * Builds the static join point for each of the three permission-guarded methods from its name,
     * declaring class and void return. The static initializer runs it before any cached field is
     * read.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CallCardEditViewModel.java",CallCardEditViewModel.class);

        reRecordJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","reRecordClick","com.yy.mobile.ui.call.cardedit.CallCardEditViewModel","","","","void"),190);

        startRecordJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","startRecord","com.yy.mobile.ui.call.cardedit.CallCardEditViewModel","","","","void"),284);

        startPlayVoiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","startPlayVoice","com.yy.mobile.ui.call.cardedit.CallCardEditViewModel","","","","void"),413);
    }



    /**
     * If the callback says a phone must be bound, nothing happens. Otherwise any playback is
     * stopped and startRecord is called, which goes through the permission hook again before
     * doStartRecord runs.
     */
    static final void doReRecordClick(CallCardEditViewModel viewModel, JoinPoint joinPoint) {

        if (viewModel.callback!=null && viewModel.callback.needBindPhone()) { }

        else {
            if (viewModel.mCurrentState.get() == RECORD_STATE_PLAYING) {
                viewModel.stopPlayVoice();
            }

            CoreManager.getCore(StatisticReport.class).reportCardEditAction(1);
            viewModel.startRecord();
        }
    }

    /**
     * Continues only if no phone binding is needed and the network check passes, or if there is no
     * callback. The state becomes RECORDING and the voice state NONE, and the timer starts before
     * the recorder does.
     */
    static final void doStartRecord(CallCardEditViewModel viewModel, JoinPoint joinPoint) {
        if (viewModel.callback==null || !viewModel.callback.needBindPhone()) {
            if (viewModel.callback==null || viewModel.callback.checkNetToast()) {
                CoreManager.getCore(StatisticReport.class).reportCardEditAction(1);
                viewModel.changeRecordState(1);
                viewModel.mVoiceState.set(0);
                viewModel.startRecordTimer();
                final CallCardEditViewModel model = viewModel;
                // From here on, playback prefers the local recording file over the saved card URL.
                viewModel.isAudioEdit = true;
                String audioPath = CoreManager.getCore(CallClientApi.class).getMyCallAudioPath();
                // The old file at this path is deleted and a new empty one
                // created before recording into it.
                File file = new File(audioPath);
                if(file.exists()) {
                    file.delete();
                }

                try {
                    file.createNewFile();
                } catch (Exception ex) {
                    MLog.error(TAG, "startRecord ex: %s", ex, new Object[0]);
                }

                // The recorder reports back on another path: reaching the maximum duration leads
                // to finishRecord, and stopping leads to finishRecordForce. Both are posted
                // through the dispatcher.
                CoreManager.getMediaCore().startRecord(audioPath, 120, 3, new RecordVoiceCallback() {
                    public void OnAudioRecordError() {
                        super.OnAudioRecordError();
                        MLog.error(TAG, "OnAudioRecordError...");
                    }

                    public void OnAudioVolumeVisual(int duration, int volumesec) {
                        super.OnAudioVolumeVisual(duration, volumesec);
                        MLog.info(TAG, "OnAudioVolumeVisual...->" + duration);
                    }

                    public void OnReachMaxDuration(int duration, int filesize) {
                        super.OnReachMaxDuration(duration, filesize);
                        MLog.info(TAG, "OnReachMaxDuration...->" + duration);
                        CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
                            public void run() {
                                model.finishRecord();
                            }
                        });
                    }

                    public void OnStopRecordData(int duration, int filesize) {
                        super.OnStopRecordData(duration, filesize);
                        MLog.info(TAG, "OnStopRecordData...->" + duration);
                        CoreManager.getCore(ICoreDispatcher.class).post(new Runnable() {
                            public void run() {
                                model.finishRecordForce();
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Sets PLAYING and starts the timer, then picks the source. It plays the local file if a
     * recording was made with this model and the file exists, otherwise it streams the card's
     * saved URL.
     */
    static final void doStartPlayVoice(CallCardEditViewModel viewModel, JoinPoint joinPoint) {
        viewModel.changeRecordState(3);
        CoreManager.getCore(StatisticReport.class).reportCardEditAction(2);
        viewModel.startPlayTimer();
        String audioPath = CoreManager.getCore(CallClientApi.class).getMyCallAudioPath();
        File file = new File(audioPath);
        if(viewModel.isAudioEdit && !StringUtils.isEmpty(audioPath) && file.exists()) {
            CoreManager.getCore(CallClientApi.class).playFile(audioPath, viewModel.onPlayVoiceListener);
        } else {
            CoreManager.getCore(CallClientApi.class).playVoice(viewModel.mMyCardInfoBuilder.getCardUrl(), viewModel.onPlayVoiceListener);
        }
    }

    /**
     * Checks the network, stops playback and shows the dialog, then uploads the local recording.
     * Each upload gets a new name from the MD5 of the user id and the current time. On success it
     * saves the path and calls submitRecord; on error it shows a toast.
     */
    public void uploadAudio() {
        if (!callback.checkNetToast()) return;

        stopPlayVoice();

        callback.showProgressDialog("");

        CoreManager.getCore(Bs2Uploader.class).uploadFile(TAG, CoreManager.getCore(CallClientApi.class).getMyCallAudioPath(),
                "callCardAudio_" +
                        (MD5Utils.getMD5String(CoreManager.getAuthCore().getUserId() + "" + System.currentTimeMillis())
                        + ".aac"),
                new IUploader.IUploaderEventListener() {
                    @Override
                    public void onProcess(IUploader uploader, float progress, long uploadSize, long totalSize) {
                        // no-op
                    }

                    @Override
                    public void onStart(IUploader uploader) {
                        // no-op
                    }

                    @Override
                    public void onComplete(IUploader uploader, String cloudPath) {
                        MLog.info(TAG, "uploadAudio success...");

                        callback.dismissDialog();
                        mPreSaveVoiceUrl = cloudPath;
                        submitRecord();
                    }

                    @Override
                    public void onError(IUploader uploader, int errCode) {
                        MLog.info(TAG, "uploadAudio error...");

                        callback.dismissDialog();
                        callback.toast("请求超时，请重试");
                    }
                });
    }

    /**
     * Only doStartRecord writes this field, setting it to true; it then stays true for the life of
     * this model.
     */
    private boolean isAudioEdit;

    /**
     * Static caches shared by all instances: each annotation is filled on first use, and each join
     * point is set by initJoinPoints.
     */
    private static Annotation reRecordAnnotation;

    private static JoinPoint.StaticPart reRecordJoinPoint;

    private static Annotation startRecordAnnotation;

    private static JoinPoint.StaticPart startRecordJoinPoint;

    private static Annotation startPlayVoiceAnnotation;

    private static JoinPoint.StaticPart startPlayVoiceJoinPoint;




    /**
     * The builder stays null until the card load started here succeeds.
     */
    CallCardEditViewModel(Callback callback) {
        this.callback = callback;

        getMyCard();

    }

    /**
     * An empty URL or a duration of 0 or less means there is no saved clip. The screen then goes
     * to BEFORE_RECORD and shows the tip only if the flag is already set. Otherwise the saved
     * duration and DONE state are shown. On error, only a toast appears and the builder stays
     * null.
     */
    private void getMyCard() {
        CoreManager.getCore(ICardCore.class).loadMyCard(new ICardCore.CardInfoCallback() {
            @Override
            public void onError(String msg) {
                SingleToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(YypCard.CardInfo cardInfo) {
                mMyCardInfoBuilder = cardInfo.toBuilder();
                boolean hadEditCard = CommonPref.instance().getBoolean(K_HAD_EDIT_CARD, false);
                if (StringUtils.isEmpty(mMyCardInfoBuilder.getCardUrl()) || mMyCardInfoBuilder.getDuration() <=0) {
                    changeRecordState(RECORD_STATE_BEFORE_RECORD);

                    if (hadEditCard) {
                        if (callback!=null) {
                            callback.showFirstTip();
                        }
                    }
                } else {
                    recordDutaion.set(getDurationStr(mMyCardInfoBuilder.getDuration()));
                    changeRecordState(RECORD_STATE_FINISH_RECORD);
                    mVoiceState.set(VOICE_STATE_DONE);
                }
                CommonPref.instance().putBoolean(K_HAD_EDIT_CARD, true);
            }
        });
    }

    /**
     * action is stored as mFrom and frome as mLikeUserId; both are passed to reportCardSaved after
     * a successful save.
     */
    public void setBointData(String action, String frome){
        mFrom = action;
        mLikeUserId = frome;
    }

    static {
        initJoinPoints();
    }


    /**
     * Contract the host screen implements. The timers use getActivity for lifecycle binding, and
     * checkNetToast or needBindPhone can stop an action.
     */
    public interface Callback {

        void showProgressDialog(String msg);

        void dismissDialog();

        void finish();

        RxFragmentActivity getActivity();

        void updateRecordProgress(int progress);

        void showLoading();

        void toast(String msg);

        boolean checkNetToast();

        void onChangeState(int changeState);

        void hideFirstTip();

        void showFirstTip();

        void showPermissionCanceled();

        void showPermissionNever(List<String> list);

        boolean needBindPhone();
    }



    /**
     * Annotated handler that forwards a cancelled permission request to the callback, if there is
     * one.
     */
    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo permissionCanceledInfo) {
        if (callback != null) callback.showPermissionCanceled();
    }

    /**
     * Passes the list of denied permissions to the callback.
     */
    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo permissionNeverShowInfo) {
        if (callback != null) callback.showPermissionNever(permissionNeverShowInfo.getDenyList());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
