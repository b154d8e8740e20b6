/*
 * Runs the face liveness step of verification. It builds the camera preview and detection
 * controller, drives the screen-colour liveness check and optional recording, then uploads the
 * best frame and the video and reports success or failure. Lifecycle callbacks start and stop the
 * home-key watcher, the timeout, the light sensor, sound and the preview thread in matched pairs.
 * A FaceVerifyStatus created in onCreate, with this fragment as its listener, tracks the phase,
 * and phase methods such as showPreview, startLiveDetection, startUpload and onFinished do the
 * work of each step. Results go to a result fragment in FaceVerifyActivity or, when that page is
 * turned off, straight to the SDK result listener, after which the activity finishes.
 */
package com.webank.facelight.ui.facelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.tencent.youtufacelive.YTPreviewMask;
import com.tencent.youtufacelive.tools.YTFaceLiveLogger;
import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.R;
import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.listerners.WbCloudFacePicListner;
import com.webank.facelight.tools.CountdownTask;
import com.webank.facelight.tools.FaceVerifyUtils;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.facelight.tools.TimeoutWatcher;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.FaceVerifyStatus.FaceVerifyPhase;
import com.webank.facelight.ui.component.ArcLoadingView;
import com.webank.facelight.ui.component.HomeKeyWatcher;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.facelight.ui.camera.CameraController;
import com.webank.facelight.ui.detect.FaceDetectController;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.LogReportUtil;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceLiveFragment extends BaseFaceFragment
    implements FaceVerifyStatus.StatusListener {
    /**
     * Static join-point description of onClick, built once by the static initializer so every
     * click has it ready before onClick runs.
     */
    private static JoinPoint.StaticPart onClickSignature;
    private static final String TAG = "FaceLiveFragment";
    private SensorManager sensorManager;
    private Sensor lightSensor;
    private String savedImageDir;
    private String bestImagePath;
    /**
     * Rotation sent with every preview frame in sendFrame; it starts at 0.
     */
    private double frameAngle = 0;
    private boolean isTryAgain;
    YTPreviewMask previewMask;
    Handler previewHandler;
    FaceDetectController detectController;
    private FaceVerifyStatus.Mode faceMode;
    FaceVerifyStatus faceVerifyStatus;
    String errorCode = null;
    String errorMsg = null;
    String errorShowMsg = null;
    /**
     * Sent as "isRetry" to the result page or log. It defaults to "1", and checkNetwork sets it to
     * "0" when the network is missing or 2G.
     */
    String isRetry = "1";
    String sign = null;
    String liveRate;
    String similarity;
    String lightDiffStr;
    String lightDiffLux;
    /**
     * One bundle reused by both result paths, so keys from an earlier put stay in it unless they
     * are overwritten.
     */
    private Bundle resultBundle = new Bundle();
    WbCloudFaceVerifySdk verifySdk;
    boolean isLiveReady;
    boolean isPreviewStarted;
    ArcLoadingView loadingView;
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * Started in onResume and stopped in onPause with the value 120*1000, that is 120000.
     */
    private TimeoutWatcher timeoutTimer=new TimeoutWatcher(120*1000);
    /**
     * Created at field initialization, before onCreate, so the same listener object can be
     * registered in onResume and unregistered in onPause.
     */
    private SensorEventListener sensorListener = new LightSensorListener(this);
    ImageView originPhotoView;
    ImageView blurPhotoView;
    boolean isVoicePlayed=false;
    private SoundPool soundPool;
    private int soundStreamId;
    private RelativeLayout backgroundLayout;
    PreviewFrameLayout previewLayout;
    private SurfaceView previewSurface;
    ImageView frameImageView;
    private Drawable outlineDrawable;
    TextView tipTextView;
    ImageView actionImageView;
    Drawable tintedDrawable;
    YTPreviewHandlerThread previewThread;
    /**
     * True only once both the preview-started flag and the live-ready flag are set; either alone
     * is not enough.
     */
    final boolean canStartLive() {
        return isPreviewStarted && isLiveReady;
    }

    /**
     * Returns false and routes to the failure page when the network type is NETWORN_NONE or
     * NETWORN_2G; any other type, including an unknown one, passes. The failure uses code 41001,
     * the native-process domain and isRetry "0".
     */
    private boolean checkNetwork() {
        String networkStatus = FaceVerifyUtils.getNetworkType(this
            .getActivity().getApplicationContext());
        //如果是无网络情况下 直接提示
        if (networkStatus.equals("NETWORN_NONE") ||
                networkStatus.equals("NETWORN_2G")) {
            this.errorCode = "41001";
            errorMsg = "无网络或2G网络";
            errorShowMsg =  getStringSafe(
                R.string.wbcf_network_not_surport);
            this.isRetry = "0";
            failToResultPage("WBFaceErrorDomainNativeProcess");
            return false;
        }
        return true;
    }

    /**
     * Uses the AspectJ runtime Factory to describe a one-argument void onClick(View) method
     * execution. The resulting static part is fed to Factory.makeJP on each click.
     */
    private static void initOnClickSignature() {
        Factory factory = new Factory(
            "<Unknown>", FaceLiveFragment.class);
        onClickSignature =
            factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.webank.facelight.ui.b.b", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Does not handle the click itself. It wraps this fragment, the view and a fresh join point
     * into a closure and passes that to ClickEventHook.clickFilterHook, which decides how the
     * click is handled.
     */
    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, arg0);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] closureArgs = {this, arg0, joinPoint};
        hook.clickFilterHook(arg0, new FaceLiveClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs once at class load, so onClickSignature is set before any instance can receive a
        // click.
        initOnClickSignature();
    }

    /**
     * Reads the retry flag, then builds the phase tracker and home-key watcher. When face live is
     * enabled, it also raises brightness, starts the preview thread through initFaceLive and looks
     * up the light sensor. sensorManager and lightSensor stay null when face live is off, and
     * onPause and onResume check the same flag before using them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WLogger.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing "isTryAgain" key reads as false, so a first run skips the retry branch in
            // showPreview.
            isTryAgain = getArguments().getBoolean("isTryAgain");
            WLogger.d(TAG, "isTryAgain =" + isTryAgain);
        }

        verifySdk = WbCloudFaceVerifySdk.getInstance();
        faceMode = verifySdk.getFaceMode();

        faceVerifyStatus = new FaceVerifyStatus(getActivity(),faceMode, this);


        homeKeyWatcher = new HomeKeyWatcher(getActivity().getApplicationContext());
        homeKeyWatcher.setOnHomePressedListener(new HomePressListener(verifySdk, getActivity()));

        if(FaceVerifyConfig.getInstance().useFaceLive()){
            FaceVerifyConfig.getInstance().setNeedDetectFaceInReflect(true);
            //亮屏幕
            YTUtils.setAppBrightness(getActivity(), 255);
            //活体初始化模型
            initFaceLive();

            sensorManager = (SensorManager) getActivity().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            //获取光线传感器
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        }

    }

    /**
     * Tears down the preview thread and camera only in face-live mode, matching what onCreate set
     * up. Sound is released in every mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WLogger.i(TAG,"onDestroy");
        if(FaceVerifyConfig.getInstance().useFaceLive()){
            stopPreviewThread();
            releaseCamera();
        }

        releaseSound();
    }

    /**
     * Undoes what onResume started: the home watcher, the timeout and the light-sensor
     * registration. Sound is released as well, so a prompt does not keep playing in the
     * background.
     */
    @Override
    public void onPause() {
        WLogger.d(TAG, "onPause");
        super.onPause();
        releaseSound();
        if (homeKeyWatcher != null) {
            homeKeyWatcher.stopWatch();
        }
        timeoutTimer.stop();
        if (FaceVerifyConfig.getInstance().useFaceLive()) {
            sensorManager.unregisterListener(sensorListener);
        }
    }


    /**
     * bindBackKey needs getView to be non-null, which holds after the view is created. Each resume
     * resets the phase to PREVIEW and restarts the timeout from its full value.
     */
    @Override
    public void onResume() {
        super.onResume();
        WLogger.d(TAG, "onResume");
        bindBackKey();
        if(null != homeKeyWatcher){
            homeKeyWatcher.startWatch();
        }
        timeoutTimer.start(getActivity().getApplicationContext());
        faceVerifyStatus.setCurrentStep(FaceVerifyPhase.PREVIEW);
        if (FaceVerifyConfig.getInstance().useFaceLive()) {
            YTUtils.initModel(getActivity());
            // SENSOR_DELAY_UI is read through the instance but is a static constant of
            // SensorManager. The listener is removed again in onPause.
            sensorManager.registerListener(sensorListener, lightSensor, sensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Restarts the preview on the existing controller, because the controller is created in
     * initViews only once per view. The surface holder is re-attached and the screen is kept on
     * while the preview runs.
     */
    @Override
    public void onStart() {
        WLogger.d(TAG, "onStart");
        super.onStart();
        if ((null != detectController)) {
            SurfaceHolder holder = previewSurface.getHolder();
            holder.setKeepScreenOn(true);
            detectController.setSurfaceHolder(holder);
            detectController.startPreview();
        }
    }

    /**
     * Marking the phase FINISHED here makes startFaceUpload return early if an upload is requested
     * after the fragment stops. The record countdown is cancelled and nulled so a later stop or
     * finish does not cancel it twice.
     */
    @Override
    public void onStop() {
        WLogger.i(TAG,"onStop");
        super.onStop();
        faceVerifyStatus.setCurrentStep(FaceVerifyPhase.FINISHED);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        releaseSound();
    }

    /**
     * Looks up the views, then hands the frame image, action image, tinted outline and tip view to
     * a new FaceDetectController before starting its preview. frameCallback must be assigned
     * before the controller is built, because the constructor receives it. previewMask is looked
     * up only in face-live mode.
     */
    private void initViews() {
        backgroundLayout = (RelativeLayout) findView(R.id.background_main);
        previewSurface = (SurfaceView) findView(R.id.wbcf_live_detection_preview);
        previewLayout = (PreviewFrameLayout) findView(R.id.wbcf_live_preview_layout);
        if(FaceVerifyConfig.getInstance().useFaceLive()){
            previewMask = (YTPreviewMask) findView(R.id.wbcf_live_preview_mask);
        }
        frameImageView = (ImageView) findView(R.id.wbcf_live_frame_iv);
        outlineDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.wbcf_face_detect_outline);
        // mutate gives this view its own drawable state, so later setTint calls recolour only this
        // outline and not other users of the same resource.
        tintedDrawable = DrawableCompat.wrap(outlineDrawable).mutate();
        tipTextView = (TextView) findView(R.id.wbcf_live_tip_tv);
        loadingView = (ArcLoadingView) findView(R.id.wbcf_live_loading_view);
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.setRadius(57);
        loadingView.setBorder(2);
        loadingView.setColors("#1d2022", "#409eff", "#1d2022");
        actionImageView = (ImageView) findView(R.id.wbcf_show_action_iv);
        actionImageView.setImageResource(R.mipmap.wbcf_human);
        originPhotoView = (ImageView) findView(R.id.wbcf_origin_photo_iv);
        blurPhotoView = (ImageView) findView(R.id.wbcf_blur_photo_iv);

        frameCallback = new LivePicListener(this);
        DrawableCompat.setTint(tintedDrawable, Color.parseColor("#ffffff"));
        frameImageView.setImageDrawable(tintedDrawable);

        // 1.3333333333333333 is 4:3, so the preview layout is sized to a 4:3 frame.
        previewLayout.setAspectRatio(1.3333333333333333);


        WeMediaManager.getInstance().init(getActivity().getApplicationContext());
        detectController = new FaceDetectController(getActivity().getApplicationContext(),
            detectListener, true, true,
            faceVerifyStatus, new PreviewFrameCallback(this), new CaptureListenerStub(this),
            frameCallback, noFaceListener);

        detectController.liveFrameView = frameImageView;
        detectController.actionView = actionImageView;

        detectController.frameDrawable = tintedDrawable;
        detectController.tipView = tipTextView;
        detectController.setFaceMode(faceMode);
        detectController.startPreview();
    }

    /**
     * LOOSE time regulation is set before the preview thread starts. The library logger is routed
     * through LiveLogAdapter into android.util.Log.
     */
    private void initFaceLive() {
        // TIME_REGULATION_LOOSE is the only strength used for the reflection check in this
        // fragment.
        YoutuFaceReflect.getInstance().FRSetTimeRegulationStrength(YoutuFaceReflect.TIME_REGULATION_LOOSE);
        YTFaceLiveLogger.enableLog();
        YTFaceLiveLogger.setLog(new LiveLogAdapter());
        startPreviewThread(new LightDiffUploadListener(this), //上传camera state回调
                new CameraParameterListener(this));  //相机参数回调
    }

    /**
     * Posts the work to the UI thread through ThreadOperate, so it can be called from the preview
     * thread or from callbacks.
     */
    final void stopPreviewThread() {
        ThreadOperate.runOnUiThread(new HideFaceGuideRunnable(this));
    }

    final void releaseCamera() {
        ThreadOperate.runOnUiThread(new ReleaseThreadRunnable(this));
    }

    /**
     * FRInit(true) runs before the colour sequence starts on previewMask. previewMask is assigned
     * only in face-live mode, so this must only be reached with face live enabled.
     */
    private void startFaceLive(){
        YoutuFaceReflect.getInstance().FRInit(true);
        WLogger.e(TAG,"startFaceLive ThreadName = "+Thread.currentThread().getName());
        previewMask.startChangeColor(new FaceLiveStateListener(this),
                new PreviewTickListener(this)
        );
    }

    /**
     * Chooses between failing and uploading from the recorded video and best image. A path is
     * needed for both; otherwise the outcome depends on isCheckVideo. A size outside 55*1000 to
     * 3000*1000 bytes fails when checking is on and uploads with checkVideo true when it is off.
     * Sizes are logged to LightDiffTracker in KB by integer division, so 150000 bytes becomes 146.
     */
    private void checkRecordFile() {
        WLogger.d(TAG, "checkRecordFile");
        String outFilePath = detectController.getMediaFilePath();
        String capturePicFile = getBestImagePath();
        if (null != detectController) {
            if (outFilePath != null) {
                verifySdk.setVideoPath(outFilePath);
                if (capturePicFile != null) {
                    verifySdk.setPicPath(capturePicFile);
                    File mediaFile = new File(outFilePath);
                    LightDiffTracker.getInstance().setVideoPath(detectController.getMediaFilePath());
                    LightDiffTracker.getInstance().setVideoSizeKb(mediaFile.length()/1024);
                    File capturePicFileCheck = new File(capturePicFile);
                    LightDiffTracker.getInstance().setImageSizeKb(capturePicFileCheck.length()/1024);
                    // Example: a 40000-byte video is below 55000. It goes to handleError(-10, ...)
                    // if isCheckVideo is on, otherwise to startFaceUpload(true); either way the
                    // method returns without the normal upload.
                    if (mediaFile.length() < 55*1000){
                        WLogger.e(TAG, "REFLECTION MODE:The Record File Size is too small! outFile length=" + mediaFile.length());
                        if(verifySdk.isCheckVideo()){
                            detectController.handleError(-10, "MID MODE:The Record File Size is too small! outFile length=" + mediaFile.length());
                        }else{
                            //不校验的话，继续
                            startFaceUpload(true);
                        }
                        return;
                    }

                    // 3000 * 1000 is 3000000 bytes; anything above it is treated like the
                    // too-small case.
                    if (mediaFile.length() > 3000 * 1000) {
                        WLogger.e(TAG, "REFLECTION MODE:The Record File Size is too big! outFile length=" + mediaFile.length());
                        if (verifySdk.isCheckVideo()) {
                            detectController.handleError(-10, "MID MODE:The Record File Size is too big! outFile length=" + mediaFile.length());
                        } else {
                            //不校验的话，继续
                            startFaceUpload(true);
                        }
                        return;
                    }
                    startFaceUpload(false);
                } else {
                    WLogger.e(TAG, "mCamera.getCapturePicFile is null!");
                    // A missing best image fails with -40 whatever isCheckVideo says, unlike a
                    // missing video.
                    detectController.handleError(-40, "The Capture Pic Path is null!");
                }
            } else {
                WLogger.e(TAG, "mCamera.getMediaFile is null!");
                if (verifySdk.isCheckVideo()) {
                    detectController.handleError(-10, "The Record File Path is null!");
                } else {
                    WLogger.e(TAG, "ignore mCamera.getMediaFile is null, upload a null file");
                    startFaceUpload(true);
                }
            }
        }
    }

    /**
     * The layout must be inflated before initViews, because initViews looks views up with
     * findView. Registering wbcf_back_rl as clickable lets the back button reach onClick.
     */
    @Override
    public void initContent() {
        //set fragment content,then initView
        WLogger.d(TAG, "setFragmentView");
        inflateIntoContent(R.layout.wbcf_fragment_face_live);
        hideTitleBar();
        findClickableView(R.id.wbcf_back_rl);
        initViews();
    }

    /**
     * Creates a single-stream SoundPool on the system stream and loads the resource. Playback
     * starts only in SoundLoadListener once loading completes, because play cannot use a sound
     * that is still loading. The pool is created before the activity check, so a detached fragment
     * returns with the pool already assigned.
     */
    public void playVoice(int resId) {
        WLogger.d(TAG, "PlayVoice IN");
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 1);
        if (getActivity() == null) {
            return;
        }
        soundStreamId = soundPool.load(getActivity().getApplicationContext(), resId, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundStreamId));
    }

    /**
     * Static, so the listener holds no reference to the fragment. It keeps the id returned by load
     * and plays it once.
     */
    private static final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
        private int soundId;

        public SoundLoadListener(int soundId) {
            this.soundId = soundId;
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            WLogger.d(TAG, "PlayVoice BEGIN");
            // Plays at full volume on both channels with priority 1, no loop (0) and normal rate
            // (1).
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Only runs when a pool exists and load returned a positive id. It stops the stored id,
     * releases the pool, then nulls the field, so repeated calls from onPause, onStop, onDestroy
     * and the phase methods are harmless.
     */
    private void releaseSound() {
        if (soundPool != null && soundStreamId > 0) {
            soundPool.stop(soundStreamId);
            soundPool.release();
            soundPool.setOnLoadCompleteListener(null);
            soundPool = null;
        }
    }

    /**
     * Only runs with media codec enabled and the activity attached. The encoder is sized from the
     * controller's rotation and preview dimensions, so the preview must already be running. A
     * RecordCountdown is created with 5*1000 and 1*1000 and kept in countdownTimer so onStop and
     * onFinished can cancel it.
     */
    private void startMediaCodec() {
        if (FaceVerifyConfig.getInstance().useMediaCodec() && getActivity() != null) {
            WeMediaManager.getInstance().createMediaCodec(getActivity().getApplicationContext(), detectController.getCameraRotate(),
                    detectController.getPreviewWidth(), detectController.getPreviewHeight());
            WeMediaManager.getInstance().start();
            countdownTimer = new RecordCountdown(this,5*1000, 1 * 1000);
            countdownTimer.start();
        }
    }

    /**
     * Recolours the shared tinted outline to #409eff. The drawable is set again on the frame view
     * after tinting.
     */
    private void setProgressTintBlue() {
        DrawableCompat.setTint(tintedDrawable, Color.parseColor("#409eff"));
        frameImageView.setImageDrawable(tintedDrawable);
    }

    /**
     * bind system key back
     */
    private void bindBackKey() {
        // The view must be focusable in touch mode and hold focus, or the OnKeyListener would not
        // receive the back key.
        View fragmentView = getView();
        fragmentView.setFocusableInTouchMode(true);
        fragmentView.requestFocus();
        fragmentView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Shows the keep-face-in tip and blue outline, then checks the network. The voice prompt and
     * retry set-up only run when the network check passes. On a retry, the mask is shown again,
     * frameState is reset to -1 so sendFrame forwards frames, brightness is raised and the preview
     * thread is started if it is absent. Any recording is stopped with false whatever the network
     * result.
     */
    @Override
    public boolean showPreview() {
        WLogger.i(TAG, "preview");
        tipTextView.setText(R.string.wbcf_keep_face_in);
        setProgressTintBlue();
        boolean netWorkResult = checkNetwork();
        if (netWorkResult) {
            playVoice(R.raw.wbcf_keep_face_in);
            if (isTryAgain) {
                previewMask.setVisibility(View.VISIBLE);
                frameState = -1;
                YTUtils.setAppBrightness(getActivity(), 255);
                initFaceLive();
            }
        }
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            WeMediaManager.getInstance().stop(false);
        }
        return true;
    }

    /**
     * Returns false without starting anything once verification is marked finished. Otherwise the
     * recorder starts before the liveness colour sequence.
     */
    @Override
    public boolean startLiveDetection() {
        WLogger.i(TAG, "facelive");
        if (verifySdk.isFinishedVerify()){
            return false;
        }
        startMediaCodec();
        startFaceLive();
        return true;
    }

    @Override
    public boolean onLiveReady() {
        WLogger.i(TAG, "livePrepare");
        // The tip string is a literal rather than a resource.
        tipTextView.setText("屏幕颜色将变化");
        actionImageView.setImageResource(R.drawable.wbcf_live_gif);
        // The cast requires the wbcf_live_gif drawable to implement Animatable, or this line
        // throws.
        Animatable gifAnimatable = (Animatable) actionImageView.getDrawable();
        gifAnimatable.start();
        loadingView.setProgress(0);
        loadingView.setVisibility(View.VISIBLE);
        // The loading arc runs for 1500 and then hands control to ShowVerifyingTask.
        loadingView.startLoading(1500,new ShowVerifyingTask(this));
        return false;
    }

    /**
     * Reverts everything onLiveReady changed: the static icon, a hidden and reset loading arc, and
     * the blue outline.
     */
    @Override
    public boolean onFaceFound() {
        WLogger.i(TAG, "findFace");
        actionImageView.setImageResource(R.mipmap.wbcf_human);
        loadingView.stopLoading();
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.setProgress(0);
        setProgressTintBlue();
        return false;
    }

    /**
     * Stopping the recorder with true before checkRecordFile lets the video file be read once
     * recording ends; checkRecordFile then decides whether to upload.
     */
    @Override
    public boolean startUpload() {
        releaseSound();
        WLogger.i(TAG, "upload");
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            WeMediaManager.getInstance().stop(true);
        }
        checkRecordFile();
        return false;
    }

    /**
     * Ends verification with code 41007 when the face was not found in time. The current sign
     * field is passed on, which may still be null at that point. The activity finishes whether or
     * not a listener is set.
     */
    @Override
    public boolean onPreviewTimeout() {
        verifySdk.setIsFinishedVerify(true);
        //回调5 当前的失败以及code
        if (verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
            faceVerifyResult.setIsSuccess(false);
            faceVerifyResult.setSign(sign);
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41007");
            error.setDesc("人脸在框检测超时");
            error.setReason("预检测人脸超时");
            faceVerifyResult.setError(error);
            verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Same shape as onPreviewTimeout, but with code 41010 and the sign always null.
     */
    @Override
    public boolean onRiskLimit() {
        verifySdk.setIsFinishedVerify(true);
        //回调6 当达到用户防风控上限
        if (verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
            faceVerifyResult.setIsSuccess(false);
            //挂了 自然是没sign的
            faceVerifyResult.setSign(null);
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41010");
            error.setDesc("风险控制超出次数");
            error.setReason("风险控制超出次数");
            faceVerifyResult.setError(error);
            verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Cancels the countdown, releases sound and destroys the recorder when media codec is on. The
     * boolean result is always false.
     */
    @Override
    public boolean onFinished() {
        WLogger.i(TAG, "finished!");
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        releaseSound();
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            WeMediaManager.getInstance().destroy();
        }
        return false;
    }

    /**
     * Does nothing if the activity is gone or finishing, so a late callback cannot switch
     * fragments on a dead host. It logs memory and reports through reportLog. It then shows the
     * result page when isShowFailPage is on; otherwise it marks verification finished, sends a
     * failed result to the listener and finishes the activity.
     */
    void failToResultPage(String domain) {
        if(getActivity()==null){
            WLogger.d(TAG, "failToResultPage Activity is null");
            return;
        }
        if(getActivity().isFinishing()){
            WLogger.d(TAG, "failToResultPage Activity is finishing!");
            return;
        }
        WLogger.d(TAG, "failToResultPage goToResultPage");
        if (null != getActivity()) {
            long startMemorySize = FaceVerifyUtils.getAvailableMemory(getActivity());
            long endMemorySizeKb = startMemorySize;
            // Dividing by 1024 twice turns a raw count like 3221225472 into 3072. endMemorySizeKb
            // is just a copy of the reading.
            long endMemorySizeMb = endMemorySizeKb / 1024 / 1024;
            WLogger.d(TAG, "startMemorySize=" + startMemorySize + ";endMemorySizeKb =" + endMemorySizeKb + ";endMemorySizeMb =" + endMemorySizeMb);
            LightDiffTracker.getInstance().setEndMemoryMb(endMemorySizeMb);
        }
        reportLog(errorShowMsg, domain);
        if (verifySdk.isShowFailPage()) {
            resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            // faceShowMsg is only put for the native-process domain, so the result page can show
            // the local message. Other domains get faceLocalError false and no show message.
            if (domain.equals("WBFaceErrorDomainNativeProcess")) {
                resultBundle.putBoolean("faceLocalError", true);
                resultBundle.putString("faceShowMsg", errorShowMsg);
            } else {
                resultBundle.putBoolean("faceLocalError", false);
            }
            resultBundle.putString("faceCode", errorCode);
            resultBundle.putString("faceMsg", errorMsg);
            resultBundle.putString("sign", sign);
            resultBundle.putString("liveRate", liveRate);
            // The key is spelled "similiraty", so a reader of this bundle must use that spelling.
            resultBundle.putString("similiraty", similarity);
            resultBundle.putString("isRetry", isRetry);

            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
        } else {
            verifySdk.setIsFinishedVerify(true);
            //回调2 当前的失败以及code
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
                faceVerifyResult.setIsSuccess(false);
                faceVerifyResult.setSign(sign);
                faceVerifyResult.setLiveRate(liveRate);
                faceVerifyResult.setSimilarity(similarity);
                WbFaceError error = new WbFaceError();
                error.setDomain(domain);
                error.setCode(errorCode);
                error.setDesc(errorShowMsg);
                error.setReason(errorMsg);
                faceVerifyResult.setError(error);
                verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Mirrors failToResultPage for success. It reports "DomainSuccess", encodes the best image as
     * Base64, then either opens the result page or sends a successful result with no error to the
     * listener and finishes.
     */
    void successToResultPage(String picPath) {
        if(getActivity()==null){
            WLogger.d(TAG, "successToResultPage Activity is null");
            return;
        }
        if(getActivity().isFinishing()){
            WLogger.d(TAG, "successToResultPage Activity is finishing!");
            return;
        }
        WLogger.d(TAG, "successToResultPage");
        if (null != getActivity()) {
            long startMemorySize = FaceVerifyUtils.getAvailableMemory(getActivity());
            long endMemorySizeKb = startMemorySize;
            long endMemorySizeMb = endMemorySizeKb / 1024 / 1024;
            WLogger.d(TAG, "startMemorySize=" + startMemorySize + ";endMemorySizeKb =" + endMemorySizeKb + ";endMemorySizeMb =" + endMemorySizeMb);
            LightDiffTracker.getInstance().setEndMemoryMb(endMemorySizeMb);
        }
        reportLog("验证成功", "DomainSuccess");
        String userImageString;
        try {
            // If reading or encoding fails, for example for an unreadable path, userImageString
            // becomes null and the success result is still delivered without the image.
            userImageString = Base64.encodeToString(FaceVerifyUtils.readFileBytes(picPath), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(TAG, "返回base64 string exception：" + e.getMessage());
            userImageString = null;
        }
        if (verifySdk.isShowSuccessPage()) {
            resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
            resultBundle.putBoolean("faceLocalError", false);
            resultBundle.putString("faceCode", errorCode);
            resultBundle.putString("faceMsg", errorMsg);
            resultBundle.putString("sign", sign);
            resultBundle.putString("isRetry", isRetry);
            resultBundle.putString("liveRate", liveRate);
            resultBundle.putString("similiraty", similarity);
            resultBundle.putString("userImageString", userImageString);

            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
        } else {
            verifySdk.setIsFinishedVerify(true);
            //验证成功的回调
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
                faceVerifyResult.setIsSuccess(true);
                faceVerifyResult.setSign(sign);
                faceVerifyResult.setLiveRate(liveRate);
                faceVerifyResult.setSimilarity(similarity);
                faceVerifyResult.setUserImageString(userImageString);
                faceVerifyResult.setError(null);
                verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    //获得资源文件需要提前判断是否有getActivity
    final String getStringSafe(int resId) {
        String defaultString = "";
        if (isAdded()) {
            return getResources().getString(resId);
        } else {
            WLogger.e(TAG, "the faceRecordFragment is not attached to Activity");
            return defaultString;
        }
    }

    /**
     * Only returns the path set by saveBestImage, which is null until a save succeeds or after a
     * failed one.
     */
    public String getBestImagePath(){
        if (bestImagePath!=null){
            WLogger.d(TAG,"return lightDiff最佳照片");
        }else{
            WLogger.e(TAG,"lightDiff最佳照片为空！");
            return  null;
        }
        return bestImagePath;
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to LIVE_BEST_IMG.jpg, in a new directory named
     * IMAGE_ followed by currentTimeMillis under YoutuLiveSavedImages in the app files dir. A null
     * bitmap or detached fragment leaves bestImagePath unchanged. A failed directory or open
     * clears it, while flush or close errors are only logged and the path is still set.
     */
    void saveBestImage(Bitmap bitmap){
        if (bitmap != null) {
            if (getActivity() == null){
                return;
            }
            String path = getActivity().getFilesDir().getPath().toString();
            String timeStamp = System.currentTimeMillis() + "";
            savedImageDir = path + "/YoutuLiveSavedImages/IMAGE_" + timeStamp;

            File filesPath = new File(savedImageDir);
            if (filesPath.exists() || filesPath.mkdirs()) {
                File imageFile = new File(filesPath, "LIVE_BEST_IMG.jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bestImagePath = null;
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                WLogger.d(TAG,"lightDiff已拉到最佳照片");
                bestImagePath = filesPath.getPath() + File.separator + "LIVE_BEST_IMG.jpg";
            } else {
                WLogger.i(TAG, "failed to createAdapter media dir!");
                bestImagePath = null;
            }
        }
    }

    /**
     * focusRect is passed to trans2ScreenRect with the preview size and then logged as the screen
     * rect. It is converted against the surface view's size into a metering rect, which is wrapped
     * in a single Camera.Area. The Camera API takes area rects in the -1000 to 1000 range, and
     * 1000 is the highest weight it accepts. The change is applied on the UI thread.
     */
    void setMeteringArea(Rect focusRect) {
        YTUtils.trans2ScreenRect(getActivity().getApplicationContext(),detectController.getPreviewWidth(), detectController.getPreviewHeight(), focusRect);

        WLogger.e(TAG,"setMeteringAreasIfNeeded*** new screenRect left="+focusRect.left
                +", top="+focusRect.top+",right="+focusRect.right+", bottom="+focusRect.bottom);
        Rect meteringRect
                = YTUtils.translateToMeteringAreaCoordinate(previewSurface.getWidth(), previewSurface.getHeight(), focusRect);

        List<Camera.Area> meteringAreas = new ArrayList<>();
        meteringAreas.add(new Camera.Area(meteringRect, 1000));

        WLogger.e(TAG,"setMeteringAreasIfNeeded meteringAreaRect left="+meteringRect.left
                +", top="+meteringRect.top+",right="+meteringRect.right+", bottom="+meteringRect.bottom);

        ThreadOperate.runOnUiThread(new MeteringRectRunnable(this,meteringAreas));
    }

    /**
     * Field initializers like this one run when the fragment is constructed, so this listener and
     * detectListener already exist when initViews passes them to the controller.
     */
    private WbCloudFaceNoFaceListener noFaceListener = new NoFaceCallback(this);

    /**
     * sendFrame stops forwarding frames while this is 2; showPreview resets it to -1 on a retry.
     */
    int frameState = -1;
    private CameraController.CameraCallback detectListener = new CameraStateCallback(this);

    /**
     * Starts the thread and builds a Handler on its looper with the thread as callback, so
     * messages from sendFrame are handled on that thread. The null check means repeated
     * initFaceLive calls reuse the first thread rather than start another.
     */
    private void startPreviewThread
            (YTPreviewHandlerThread.IUploadListener uploadListener,   //上传camera state回调
             YTPreviewHandlerThread.ISetCameraParameterListener cameraParamListener)  //相机参数回调
    {
        if (previewHandler == null) {
            previewThread = new YTPreviewHandlerThread("previewThread",
                    uploadListener,
                    cameraParamListener);
            previewThread.start();
            previewHandler = new Handler(previewThread.getLooper(), previewThread);
        }
    }

    //上报本次核验日志
    private void reportLog(String errorMessage, String domain) {
        LightDiffTracker.getInstance().setFaceCode(errorCode);
        LightDiffTracker.getInstance().setFaceMsg(errorMsg);
        LightDiffTracker.getInstance().setShowMsg(errorMessage);
        LightDiffTracker.getInstance().setDomain(domain);
        String logMessage = "\\n sdkInfo=" + LightDiffTracker.getInstance().getSdkInfo() +
                "\\n ID=" + LightDiffTracker.getInstance().getId() +//ID号
                "\\n face_live_time=" + LightDiffTracker.getInstance().getFaceLiveTime() +//人脸活体检测
                "\\n light_diff_time=" + LightDiffTracker.getInstance().getLightDiffTime() +
                "\\n light_diff_length=" + LightDiffTracker.getInstance().getLightDiffLength() +
                "\\n lux= " + LightDiffTracker.getInstance().getLux()+
                "\\n start_memory_MB=" + LightDiffTracker.getInstance().getStartMemoryMb() +//开始时的内存
                "\\n end_memory_MB=" + LightDiffTracker.getInstance().getEndMemoryMb() +//结束时的内存
                "\\n memory_used_MB=" + LightDiffTracker.getInstance().getMemoryUsedMb() +//内存消耗
                "\\n network_time=" + LightDiffTracker.getInstance().getNetworkTime() +//网络交互
                "\\n label=" + LightDiffTracker.getInstance().getLabel() +  //各个时刻记录
                "\\n error_code=" + LightDiffTracker.getInstance().getErrorCode() +
                "\\n face_code=" + LightDiffTracker.getInstance().getFaceCode() +
                "\\n face_msg=" + LightDiffTracker.getInstance().getFaceMsg() +
                "\\n show_msg=" + LightDiffTracker.getInstance().getShowMsg() +
                "\\n domain=" + LightDiffTracker.getInstance().getDomain() +
                "\\n OrderNo=" + LightDiffTracker.getInstance().getOrderNo() +
                "\\n VidePath=" + LightDiffTracker.getInstance().getVideoPath() +
                "\\n PreviewSize=" + LightDiffTracker.getInstance().getPreviewSize() +
                "\\n FrameSize=" + LightDiffTracker.getInstance().getFrameSize() +
                "\\n FrameNum=" + LightDiffTracker.getInstance().getFrameNum() +
                "\\n VideoSize=" + LightDiffTracker.getInstance().getVideoSize() +"KB"+
                "\\n ImageSize=" + LightDiffTracker.getInstance().getImageSize() +"KB";

        LogReportUtil.getInstance().sendLogImmediately(logMessage);
    }

    /**
     * Skips work once the phase is FINISHED, which onStop sets. A null lux is sent as "300", while
     * the tracker records "lux is null". A compare type of "sourceImage" adds the source photo
     * type and data to the facecompare request. Any other type uses requestExec: "none" goes to
     * api/lightdifflive/upload and the rest to api/lightdiff/facecompare. The network start time
     * is stamped just before either request.
     */
    private void startFaceUpload(boolean checkVideo) {

        if (faceVerifyStatus.getCurrentStep().equals(FaceVerifyPhase.FINISHED)) {
            WLogger.d(TAG, "On finish Step,No more works!");
            return;
        }
        WLogger.d(TAG, "startFaceUplaod!");
        String videoString = detectController.getMediaFilePath();
        String lightDiffImage = getBestImagePath();
        String lightDiffScore = verifySdk.getLightDiffScore();
        WLogger.d(TAG, "lightDiffStr="+lightDiffStr+";"+" lightDiffLux="+lightDiffLux);
        if (lightDiffLux != null) {
            LightDiffTracker.getInstance().setLux(lightDiffLux);
        } else {
            WLogger.w(TAG, "lightDiffLux is null!set default value!");
            lightDiffLux = "300";
            LightDiffTracker.getInstance().setLux("lux is null");
        }
        String getCompareTypeStr = verifySdk.getCompareType();
        if (getCompareTypeStr.equals("sourceImage")) {
            //去传统活体对比
            String srcPhotoType = verifySdk.getSrcPhotoType();
            String srcPhotoString = verifySdk.getSrcPhotoString();
            LightDiffTracker.getInstance().setNetworkStartTime(System.currentTimeMillis());
            GetFaceCompareResultReflectMode.requestSrcExec("api/lightdiff/facecompare", srcPhotoType,
                    srcPhotoString, checkVideo, lightDiffImage,
                    videoString, lightDiffStr, lightDiffLux, lightDiffScore, new ReflectUploadCallback(this, lightDiffImage
                    ));
        } else {
            LightDiffTracker.getInstance().setNetworkStartTime(System.currentTimeMillis());
            //去轻量级活体对比
            GetFaceCompareResultReflectMode.requestExec(
                    getCompareTypeStr.equals("none") ? "api/lightdifflive/upload" : "api/lightdiff/facecompare",
                    getCompareTypeStr,
                    checkVideo, lightDiffImage,
                    videoString, lightDiffStr, lightDiffLux, lightDiffScore, new ReflectUploadCallbackAlt(this, lightDiffImage
                    ));
        }
    }

    /**
     * Assigned in initViews to a LivePicListener and handed to the detect controller.
     */
    private WbCloudFacePicListner frameCallback;

    /**
     * Packs one preview frame with the preview width, height and frameAngle into a bundle and
     * sends it as message what=1 to the preview thread. Frames are dropped before the handler
     * exists or while frameState is 2.
     */
    void sendFrame(byte[] bArr, Camera camera) {
        if (this.previewHandler == null || frameState == 2) {
            return;
        }
        Message obtain = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putByteArray("frame_data", bArr);
        bundle.putInt("width", this.detectController.getPreviewWidth());
        bundle.putInt("height", this.detectController.getPreviewHeight());
        bundle.putDouble("angle", this.frameAngle);
        obtain.setData(bundle);
        obtain.what = 1;
        this.previewHandler.sendMessage(obtain);
    }

    /**
     * Set by startMediaCodec and cancelled and nulled by onStop and onFinished.
     */
    private CountdownTask countdownTimer;

    /**
     * Static with its own copies of the SDK and activity, so it does not hold the fragment. A home
     * press ends verification with code 41000 and a null sign and finishes the activity even when
     * no result listener is set.
     */
    static class HomePressListener implements HomeKeyWatcher.OnHomePressedListener {
        private WbCloudFaceVerifySdk sdk;
        private Activity activity;
        public HomePressListener(WbCloudFaceVerifySdk verifySdk, Activity activity){
            this.sdk = verifySdk;
            this.activity = activity;
        }
        @Override
        public void onHomePressed() {
            WLogger.e(TAG,"onHomePressed");
            sdk.setIsFinishedVerify(true);
            //回调3 当用户点击home键，直接退出
            if(sdk.getWbFaceVerifyResultListener()!=null){
                WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
                faceVerifyResult.setIsSuccess(false);
                //挂了 自然是没sign的
                faceVerifyResult.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("手机home键：用户验证中取消");
                faceVerifyResult.setError(error);
                sdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
            }
            activity.finish();
        }

        /**
         * Long presses are only logged and do not end verification.
         */
        @Override
        public void onHomeLongPressed() {
            WLogger.e(TAG,"onHomeLongPressed");

        }
    }




    /**
     * Only the wbcf_back_rl id is handled; clicks on any other view do nothing. The back button
     * ends verification with code 41000 and a null sign, then finishes the activity when it is
     * still attached.
     */
    static final void onClickAspect(FaceLiveFragment outer, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.wbcf_back_rl) {
            //回调1 当用户点击上一步
            outer.verifySdk.setIsFinishedVerify(true);
            if (outer.verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
                faceVerifyResult.setIsSuccess(false);
                //挂了 自然是没sign的
                faceVerifyResult.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("左上角返回键：用户验证中取消");
                faceVerifyResult.setError(error);
                outer.verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
            }
            if (outer.getActivity() != null) {
                outer.getActivity().finish();
            }

        }
    }

    /**
     * Forwards each level of the face-live library's log calls unchanged to the matching
     * android.util.Log method.
     */
    static class LiveLogAdapter implements YTFaceLiveLogger.IFaceLiveLogger {
        LiveLogAdapter() {
        }

        @Override
        public void v(String tag, String message) {
            Log.v(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void w(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void d(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
