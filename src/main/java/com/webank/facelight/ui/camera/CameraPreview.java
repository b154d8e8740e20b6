/*
 * Runs the Android Camera for face verification, driven by the SurfaceHolder callbacks that
 * bindSurface registers: surface creation opens and configures the camera, surface change starts
 * the preview and destruction closes it, either inline or through tasks posted to a background
 * HandlerThread. Preview frames arrive in onPreviewFrame. Depending on FaceVerifyStatus's current
 * step and the exposure mode from setExposureMode, it passes a possibly rotated NV21 frame to
 * FaceProcessor, forwards it to a FrameCallback, or builds a mirrored, blurred last picture.
 * Outcomes reach CameraStateListener through one shared PreviewResult, with negative codes for
 * failures. Some flags and counters are static, so all instances share them.
 */
package com.webank.facelight.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.youtuface.Timeval;
import com.tencent.youtuface.YoutuFaceReflect;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.listerners.WbCloudFacePicListner;
import com.webank.facelight.tools.BitmapBlurer;
import com.webank.facelight.tools.FaceRectProvider;
import com.webank.facelight.tools.ImageRotator;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves as both the surface callback, registered in bindSurface, and the camera's
 * preview callback, registered in setPreviewCallback, so surface events and frames land on the
 * same object.
 */
public class CameraPreview implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private SurfaceHolder surfaceHolder;

    // camera
    private Camera camera;
    /**
     * Static, so every instance shares it. It is cleared when startCameraThread creates the thread
     * and set again once stopCameraThread has finished with it.
     */
    private static boolean cameraThreadIdle = true;
    /**
     * Becomes true only at the very end of openCamera, after all parameters are applied. getCamera
     * checks it, so callers never get a half-configured camera.
     */
    private boolean cameraOpened = false;
    /**
     * When true, closeCamera calls stopRecording before releasing the camera. stopRecording clears
     * it before calling recorder.stop, so a throwing stop still leaves it false.
     */
    private boolean recording = false;
    /**
     * Guards startPreview against starting a second time. It also tells closeCamera whether it
     * must stop the preview and detach the frame callback.
     */
    private boolean previewing = false;
    private boolean pendingFlag = false;
    /**
     * True between startFaceCheck and stopFaceCheck. onPreviewFrame hands frames to FaceProcessor
     * only while it is set, and surfaceDestroyed uses it to decide whether to stop face checking.
     */
    private boolean faceChecking = false;

    private Context context;
    private CameraStateListener stateListener;
    /**
     * Receives every preview frame, unrotated, but only when the media-codec config is on.
     */
    private  FrameCallback frameCallback;

    /**
     * Compared against CameraInfo.facing in openCamera when the device has more than one camera.
     */
    private int cameraFacing; // 默认前置摄像头
    /**
     * Stays 0 when the device has a single camera. It is used for CamcorderProfile lookup and for
     * getCameraInfo during orientation setup.
     */
    private int cameraId;

    /**
     * openCamera overwrites whatever chooseVideoAndPreviewSize picks with 640x480. Frames given to
     * FaceProcessor, ImageRotator and showLastPic are therefore described with that fixed size.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Computed in openCamera. For the front camera it is (sensor orientation + display degrees) %
     * 360; for the back camera it equals the display orientation.
     */
    private int hintOrientation;

    /**
     * Allocated by openCamera with computePreviewBufferSize and queued to the camera in
     * media-codec mode. closeCamera sets it to null, so getPreviewBuffer returns null outside an
     * open session.
     */
    private byte[] previewBuffer = null;

    // result
    private PreviewResult result;

    /**
     * Set through setExposureMode. Value 0 enables the FACELIVE frame throttling in
     * onPreviewFrame, and value 2 makes onPreviewFrame stop the preview and build the last
     * picture.
     */
    private int frameMode;


    //useHandler
    private Handler cameraHandler;
    /**
     * Exists only between startCameraThread and stopCameraThread, and only when
     * useBackgroundThread is set. cameraHandler posts onto its looper.
     */
    private HandlerThread cameraThread;
    /**
     * Chooses whether the surface callbacks open, preview and close the camera inline or post
     * tasks to cameraHandler.
     */
    private boolean useBackgroundThread;

    //for face check
    private HandlerThread faceCheckThread;
    /**
     * When false, startFaceCheck and stopFaceCheck return at once. faceChecking then stays false
     * and no frame reaches FaceProcessor.
     */
    private boolean useFaceCheck;
    private static boolean faceCheckIdle = true;
    /**
     * Wall-clock milliseconds of the last FACELIVE frame accepted for face processing. It is
     * static, so its value carries over between instances.
     */
    private static long lastFaceCheckTime = 0;
    /**
     * Counts FACELIVE frames in exposure mode 0 so that every third one is accepted. It is static
     * and is never reset here.
     */
    private static  int faceFrameCount = 0;

    //for face live  use mediacodec
    private String h264Path;

    //metering support, aim for faceLive
    private boolean meteringSupported;

    // 事后处理
    private boolean blurDone;

    //for media record
    private FaceVerifyStatus.Mode mode;
    /**
     * Stopped and released by stopRecording, or released by releaseRecorderQuietly; both leave it
     * null afterwards.
     */
    private MediaRecorder recorder;
    /**
     * Chosen in chooseVideoAndPreviewSize. Its videoFrameWidth and videoFrameHeight may be
     * rewritten there to match the preview size or to fall back to 640x480.
     */
    private CamcorderProfile profile;
    private FaceProcessor faceProcessor;
    /**
     * Its current step decides in onPreviewFrame which frames are processed. The same object is
     * shared with faceProcessor.
     */
    private FaceVerifyStatus verifyStatus;
    /**
     * Stored only when both the media-codec and face-live configs are on; otherwise it stays null.
     */
    private LiveListener liveListener;
    //需要将结果带回
    private WbCloudFacePicListner picListener;

    /**
     * These views are passed to faceProcessor when startPreview runs in REFLECTION mode. They must
     * be assigned before the preview starts to take effect.
     */
    public ImageView faceImage;
    public Drawable maskDrawable;
    public TextView hintText;
    public ImageView maskImage;


    /**
     * Only sets state here; the camera is opened later, when a surface bound through bindSurface
     * is created. FaceProcessor is built with the no-face listener and given the same
     * FaceVerifyStatus that onPreviewFrame reads.
     */
    public CameraPreview(Context context, CameraStateListener stateListener,
                          boolean useHandler, boolean useFaceCheck, final FaceVerifyStatus faceVerifyStatus, FrameCallback frameCallback,
                           LiveListener liveListener, WbCloudFacePicListner picListener,
                          WbCloudFaceNoFaceListener faceListener){
        this.context = context;
        cameraOpened = false;
        recording = false;
        previewing = false;
        this.stateListener = stateListener;
        result = new PreviewResult();
        this.frameCallback = frameCallback;
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.useBackgroundThread = useHandler;
        cameraThread = null;


        this.useFaceCheck = useFaceCheck;
        faceCheckThread = null;
        faceProcessor = new FaceProcessor(context,faceListener);
        this.verifyStatus = faceVerifyStatus;
        faceProcessor.setFaceVerifyStatus(faceVerifyStatus);
        // h264Path is read only in media-codec mode and liveListener is kept only when face-live
        // is also on; otherwise both stay null.
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            h264Path = WeMediaManager.getInstance().getH264Path();
            if (FaceVerifyConfig.getInstance().useFaceLive())
                setLiveListener(liveListener);
        }
        this.picListener = picListener;
    }



    /**
     * Adding this as the holder's callback is what starts the whole lifecycle. The stored holder
     * is also read by surfaceChanged's null-surface check and by reconnectCamera.
     */
    public void bindSurface(SurfaceHolder mSurface) {
        surfaceHolder = mSurface;
        surfaceHolder.addCallback(this);
    }


    /**
     * stopRecording calls equals on this mode, so it must be set before stopRecording runs while
     * recording is true.
     */
    public void setMode(FaceVerifyStatus.Mode mode){
        this.mode = mode;
    }


    /**
     * Only has an effect when updateMeteringSupport found at least one metering area, which
     * openCamera checks only under the face-live config. Any failure, including a null camera
     * after closeCamera, is thrown inside the try and swallowed.
     */
    public void setMeteringAreas(List<Camera.Area> areas){
        WLogger.e("we-camera","WeCamera setMeteringAreas threadName=" +Thread.currentThread().getName());
        if(meteringSupported){
            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                cameraParameters.setMeteringAreas(areas);
                camera.setParameters(cameraParameters);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the facecheck HandlerThread only once; repeated calls while it exists change
     * nothing. Setting faceChecking here is what lets onPreviewFrame start processing frames.
     */
    public void startFaceCheck(){
        if (!useFaceCheck) return;
        if (faceCheckThread == null){
            WLogger.i("we-camera", "start faceCheck thread");
            faceChecking = true;
            faceCheckIdle = false;
            faceCheckThread = new HandlerThread("facecheck");
            faceCheckThread.start();
        }
    }

    /**
     * Blocks the caller for 500 ms, quits the looper, then joins the thread before clearing the
     * flags.
     */
    public void stopFaceCheck(){
        if (!useFaceCheck) return;
        if (faceCheckThread == null){
            return;
        }
        WLogger.i("we-camera", "stop faceCheck thread");
        try {
            Thread.sleep(500, 0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // From API 18 quitSafely still runs messages that are already due; older releases fall
        // back to quit, which discards everything queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            faceCheckThread.quitSafely();
        } else {
            faceCheckThread.quit();
        }
        // The field is cleared only when join succeeds. An interrupted join leaves it set, so a
        // later startFaceCheck will not create a new thread, although the flags below are still
        // reset.
        try {
            faceCheckThread.join();
            faceCheckThread = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        faceChecking = false;
        faceCheckIdle = true;
        WLogger.i("we-camera", "stop faceCheck thread finish");
    }

    /**
     * surfaceCreated calls this just before posting, so the handler exists by the time its task is
     * posted. A second call while the thread lives is a no-op.
     */
    public void startCameraThread(){
        if (!useBackgroundThread) return;
        if (cameraThread == null) {
            WLogger.i("we-camera", "start camera thread");
            cameraThreadIdle = false;
            cameraThread = new HandlerThread("CameraBackground");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * The 500 ms sleep gives tasks already posted, such as the one surfaceDestroyed posts just
     * before, time to run before the looper is told to quit.
     */
    public void stopCameraThread(){
        if (!useBackgroundThread) return;
        if (cameraThread == null){
            return;
        }
        WLogger.i("we-camera", "stop camera thread");
        try {
            Thread.sleep(500, 0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            cameraThread.quitSafely();
        } else {
            cameraThread.quit();
        }
        // As in stopFaceCheck, the thread and handler are cleared only if join completes; an
        // interrupted join leaves them set while the idle flag is still raised.
        try {
            cameraThread.join();
            cameraThread = null;
            cameraHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        cameraThreadIdle = true;
        WLogger.i("we-camera", "stop camera thread finish");
    }


    public int getCameraId(){
        return cameraId;
    }

    public int getPreviewWidth(){
        return previewWidth;
    }

    public int getPreviewHeight(){
        return previewHeight;
    }

    /**
     * Returns the same array the camera writes frames into, not a copy. It is null before
     * openCamera finishes and after closeCamera.
     */
    public byte[] getPreviewBuffer(){
        return previewBuffer;
    }

    /**
     * Works in thousandths of a frame per second, so 30000 means 30 fps. An exact fixed range
     * equal to the expected value wins at once and sets only the fps range. Otherwise the expected
     * value is fitted to the current range and then checked against the legacy frame-rate list.
     */
    public static int chooseFixedPreviewFps(Camera.Parameters parameters, int expectedThoudandFps) {
        int chosedFps = 0;
        for (int[] entry : parameters.getSupportedPreviewFpsRange()) {
            WLogger.i("we-camera", "chooseFixedPreviewFps-SupportedPreviewFpsRange entry: " + entry[0] + " - " + entry[1]);
            if (entry[0] == entry[1] && entry[0] == expectedThoudandFps) {
                parameters.setPreviewFpsRange(
                        entry[0], entry[1]);
                WLogger.i("we-camera", "use preview fps range: " + entry[0] + " "+entry[1]);
                return entry[0];
            }
        }
        int[] tempFps = new int[2];
        parameters.getPreviewFpsRange(tempFps);
        WLogger.i("we-camera", "chooseFixedPreviewFps-PreviewFpsRange: " + tempFps[0] + " - " + tempFps[1]);
        // Worked example: with expected 30000 and a current range of 15000-24000, 30000 is above
        // the maximum, so chosedFps becomes 24000. With range 24000-24000 it is 24000 whatever was
        // expected.
        chosedFps = expectedThoudandFps;
        //如果设备最小值就等于最大值，则去最大值，否则取期望值
        if(tempFps[0] == tempFps[1]){
            chosedFps = tempFps[0];
        }else{
            if(expectedThoudandFps>tempFps[1]){
                chosedFps = tempFps[1];
            }
            if(expectedThoudandFps<tempFps[0]){
                chosedFps = tempFps[0];
            }
        }

        String frame_rate_small_frequence_list = parameters.get("preview-frame-rate-values");
        WLogger.i("we-camera", "chooseFixedPreviewFps-preview_frame_rate_values: " + frame_rate_small_frequence_list);
        // The check is a plain substring test of the whole-fps value in the comma-separated list.
        // For example, 24000 becomes "24", and a list "15,20,24" contains it, so the list is not
        // searched and the rate is set to 24.
        if (!TextUtils.isEmpty(frame_rate_small_frequence_list) &&
                !frame_rate_small_frequence_list.contains(chosedFps / 1000+"")) {
            //1000 = 1FPS
            String split[] = frame_rate_small_frequence_list.split(",");
            int len = split.length;
            int i = 0;
            // Takes the first listed value strictly above chosedFps, so list order matters. With
            // chosedFps 24000 and list "15,20,30", 15000 and 20000 are skipped and 30000 is set
            // and returned. A non-numeric entry makes Integer.parseInt throw, and nothing here
            // catches it.
            for (i = 0; i < len; i++) {
                int vfr = Integer.parseInt(split[i]) * 1000;
                if (chosedFps < vfr) {
                    parameters.setPreviewFrameRate(vfr / 1000);
                    return vfr; //预览帧值
                }
            }
            // When no listed value is higher, chosedFps is capped at the last entry. With 24000
            // and list "15,20", it becomes 20000 and the rate is set to 20.
            if (split.length > 0) {
                int vfr = Integer.parseInt(split[split.length - 1]) * 1000;
                if (chosedFps > vfr) {
                    chosedFps = vfr;
                }
            }
        }
        parameters.setPreviewFrameRate(chosedFps/1000);

        return chosedFps;
    }

    /**
     * Compares each size's width/height with the long/short ratio of the target, within 0.001.
     * Among sizes that match, it picks the height nearest the short side; on a tie the first one
     * seen is kept. Example: target 480x720 gives ratio 1.5, so 640x480 (1.333) is skipped and
     * 720x480 (difference 0) is chosen.
     */
    private Camera.Size chooseOptimalPreviewSize(List<Camera.Size> choices, int width, int height) {
        Camera.Size defaultSize = null;
        if (choices == null) {
            return null;
        }
        int maxlenth = Math.max(width, height);
        int minlenth = Math.min(width, height);
        double ratio = (double)maxlenth / minlenth;
        double aspectTolerance = 0.001;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : choices) {
            double targetRatio = (double) size.width / size.height;
            if (Math.abs(targetRatio - ratio) > aspectTolerance) continue;
            if (Math.abs(size.height - minlenth) < minDiff) {
                defaultSize = size;
                minDiff = Math.abs(size.height - minlenth);
            }
        }
        // When no size matches the ratio, the ratio is ignored and only height closeness counts. A
        // null or empty list still yields null.
        if (defaultSize == null) {
            WLogger.i("we-camera", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : choices) {
                if(Math.abs(size.height - minlenth) < minDiff){
                    defaultSize = size;
                    minDiff = Math.abs(size.height - minlenth);
                }
            }
        }
        return defaultSize;
    }
    //是否支持测光
    private void updateMeteringSupport(Camera.Parameters parameters){
        int maxMeteringNum =  parameters.getMaxNumMeteringAreas();
        WLogger.d("we-camera","onResume,getMaxNumMeteringAreas="+maxMeteringNum );
        // Read by setMeteringAreas; it stays at its earlier value, false at first, when openCamera
        // skips this check.
        meteringSupported = maxMeteringNum > 0;
    }

    private void setLiveListener(LiveListener liveListener) {
        this.liveListener = liveListener;
    }

    // 供后台线程任务启动预览
    static void runStartPreview(CameraPreview preview, SurfaceHolder holder) {
        preview.startPreview(holder);
    }

    /**
     * In media-codec mode frames are delivered into previewBuffer, so openCamera must already have
     * allocated it. The where argument only labels the log line.
     */
    private void setPreviewCallback(String where){
        if(FaceVerifyConfig.getInstance().useMediaCodec()){
            WLogger.i("we-camera", where+" setPreviewCallback setPreviewCallbackWithBuffer");
            camera.addCallbackBuffer(previewBuffer);
            camera.setPreviewCallbackWithBuffer(this);
        }else{
            WLogger.i("we-camera", where+" setPreviewCallback setPreviewCallback");
            camera.setPreviewCallback(this);
        }
    }

    /**
     * Expects an NV21 frame of previewWidth by previewHeight. The rotated copy has swapped
     * dimensions, so a 640x480 frame becomes a 480x640 image, compressed to JPEG at quality 90 and
     * decoded back to a Bitmap.
     */
    private void showLastPic(byte[] src) {
        byte[] rotated = ImageRotator.rotateForPicture(src, previewWidth, previewHeight);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(rotated, ImageFormat.NV21,
                previewHeight, previewWidth,
                null);
        Rect rect = new Rect(0, 0, previewHeight, previewWidth);
        image.compressToJpeg(rect, 90, baos);
        byte[] array = baos.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(array, 0, array.length);
        if (bmp != null) {
            Matrix m = new Matrix();
            // The -1 x-scale flips the picture left to right; createBitmap applies the matrix with
            // filtering on.
            m.postScale(-1, 1);
            Bitmap reflectBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), m, true);
            Bitmap blurBmp = BitmapBlurer.blur(context, reflectBmp);

            // picListener receives both the mirrored and the blurred bitmaps only when both exist;
            // otherwise it is not called at all.
            if(reflectBmp==null || blurBmp==null){
                WLogger.e("we-camera","showLastPic bitmap or blur is null");
                return;
            }
            picListener.onFinish(reflectBmp,blurBmp);
        }else{
            WLogger.e("we-camera","onPreviewFrame bitmap is null");
        }


    }

    /**
     * Picks a CamcorderProfile, preferring 480P, then 720P, then HIGH, and derives a preview size
     * from the profile's frame size. It then makes sure the profile's video size is one the camera
     * supports. Both sizes are recorded in LightDiffTracker.
     */
    private void chooseVideoAndPreviewSize(Camera.Parameters parameters){
        if (CamcorderProfile.hasProfile(cameraId,CamcorderProfile.QUALITY_480P)){
            profile = CamcorderProfile.get(cameraId,CamcorderProfile.QUALITY_480P);
            WLogger.d("TAG","480P mCamcorderProfile:"+profile.videoFrameWidth+"x"+profile.videoFrameHeight);
        }else if (CamcorderProfile.hasProfile(cameraId,CamcorderProfile.QUALITY_720P)){
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
            WLogger.d("TAG","720P mCamcorderProfile:"+profile.videoFrameWidth+"x"+profile.videoFrameHeight);
        } else {
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            WLogger.d("TAG","High mCamcorderProfile:"+profile.videoFrameWidth+"x"+profile.videoFrameHeight);
        }
        if(parameters.getSupportedVideoSizes() != null) {
            for (Camera.Size st : parameters.getSupportedVideoSizes()) {
                WLogger.i("we-camera", "video size : " + st.width + " " + st.height);
            }
        }


        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size st : parameters.getSupportedPreviewSizes()) {
                WLogger.i("we-camera", "preview size : " + st.width + " " + st.height);
            }
        }

        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        // 如果不支持视频尺寸，则需要找一个同比例的最好的预览尺寸
        if (parameters.getSupportedVideoSizes() == null) {
            previewWidth = profile.videoFrameWidth;
            previewHeight = profile.videoFrameHeight;
            WLogger.i("we-camera", "preview size from profile is : " + previewWidth + " " + previewHeight);
            Camera.Size optimalSize = chooseOptimalPreviewSize(previewSizes, profile.videoFrameWidth, profile.videoFrameHeight);
            if (optimalSize != null) {
                previewWidth = optimalSize.width;
                previewHeight = optimalSize.height;
            } else {
                WLogger.i("we-camera", "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }
            profile.videoFrameWidth = previewWidth;
            profile.videoFrameHeight = previewHeight;
        } else {
            // Sizes larger in area than the preferred video preview size are removed from the
            // list. With a 1280x720 preference (921,600 pixels), 1920x1080 (2,073,600) is dropped
            // and 640x480 stays.
            Camera.Size defaultSize = parameters.getPreferredPreviewSizeForVideo();

            int defaultArea = defaultSize.width * defaultSize.height;
            if (previewSizes != null) {
                Iterator<Camera.Size> iter = previewSizes.iterator();
                while (iter.hasNext()) {
                    Camera.Size st = iter.next();
                    WLogger.i("we-camera", "size: " + st.width + "<>" + st.height);
                    int area = st.width * st.height;
                    if (area > defaultArea) {
                        iter.remove();
                    }
                }
            }
            Camera.Size optimalSize = chooseOptimalPreviewSize(previewSizes, profile.videoFrameWidth, profile.videoFrameHeight);
            if (optimalSize != null) {
                previewWidth = optimalSize.width;
                previewHeight = optimalSize.height;
            } else {
                WLogger.i("we-camera", "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }

            // On this one model the choice is replaced with 1280x720 no matter what was found.
            if (Build.MODEL.equals("GT-I9508")) {
                WLogger.d("we-camera","log9");
                previewWidth = 1280;
                previewHeight = 720;
            }
        }
        WLogger.i("we-camera","select preview size is : " + previewWidth + " " + previewHeight);
        LightDiffTracker.getInstance().setPreviewSizeInfo(previewWidth+" * "+previewHeight);

        // 视频尺寸无需选择，使用CamcorderProfile中的video_size
        List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
        if (videoSizes != null){
            // needFindSize becomes true when any supported video size equals the profile size
            // exactly. Only when none does is the profile forced to 640x480.
            boolean needFindSize = false;
            for (int i = 0; i < videoSizes.size(); ++i) {
                Camera.Size st = videoSizes.get(i);
                if ((st.width == profile.videoFrameWidth) && (st.height == profile.videoFrameHeight)) {
                    needFindSize = true;
                }
            }

            if (!needFindSize){
                profile.videoFrameWidth = 640;
                profile.videoFrameHeight = 480;
            }
        }

        WLogger.d("we-camera", "select video size mCamcorderProfile:"+profile.videoFrameWidth+"x"+profile.videoFrameHeight);
        LightDiffTracker.getInstance().setVideoSizeInfo(profile.videoFrameWidth +" * "+profile.videoFrameHeight);
    }


    /**
     * Does nothing when the camera is not open or a preview is already running, so repeated
     * surfaceChanged calls are harmless. The callback and display are attached and FaceProcessor
     * started before the camera starts, so it is running before the first frame arrives. Failures
     * are reported with code -2.
     */
    private void startPreview(final SurfaceHolder holder){
        try {
            if (camera != null && !previewing) {
                setPreviewCallback("startPreview");
                camera.setPreviewDisplay(holder);
                startFaceProcessor();
                camera.startPreview();
                previewing = true;
                WLogger.i("we-camera", "start preview, is previewing");
                // The mode is read from WbCloudFaceVerifySdk here, not from the field set by
                // setMode.
                if(WbCloudFaceVerifySdk.getInstance().getFaceMode().equals(FaceVerifyStatus.Mode.REFLECTION))
                    faceProcessor.setReflectViews(faceImage, maskImage, maskDrawable, hintText);

                // Success is reported through the shared result object with code 0.
                result.setCode(0);
                result.setMessage("success");
                stateListener.onResult(result);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            reportError(-2, "IOException in camera preview: " + ex.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reportError(-2, "RunException in camera preview: " + e.getMessage());
        }
    }

    /**
     * Opens and configures the camera, then notifies the listener. The steps run in order: focus
     * mode, focus area, display orientation, sizes and format, frame rate, then metering. Each
     * setParameters is followed by a fresh getParameters, so later steps build on what the driver
     * actually accepted. Early failures report code -1 and return false.
     */
    final boolean openCamera() {
        WLogger.i("we-camera", "start open camera");
        cameraOpened = false;

        int numberOfCameras = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            numberOfCameras = Camera.getNumberOfCameras();
            WLogger.i("we-camera", "numberOfCameras: " + numberOfCameras);
            if (numberOfCameras < 1) {
                reportError(-1, "no camera device found");
                return false;
            } else if (1 == numberOfCameras) {
                camera = Camera.open(0);
            } else for (int i = 0; i < numberOfCameras; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                WLogger.i("we-camera", "cameraInfo.facing: " + cameraInfo.facing + ", mCameraFacing: " + cameraFacing);
                if (cameraInfo.facing == cameraFacing) {
                    cameraId = i;
                    camera = Camera.open(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(-1, "Open Camera error: " + e.toString());
            return false;
        }

        if (camera == null) {
            reportError(-1, "do not find front camera");
            return false;
        } else {
            WLogger.i("we-camera", "camera id: " + cameraId);
        }
        // 设置camera自动对焦
        Camera.Parameters initParameters;
        try {
            initParameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.getParameters failed!!: " +e.getLocalizedMessage());
            // The camera is released and cleared here, so a failed open does not leave a device
            // held.
            camera.release();
            camera = null;
            reportError(-1, "cant get camera parameters!");
            return false;
        }
        List<String> suporrtedFocusModes = initParameters.getSupportedFocusModes();
        for (int i = 0; i < suporrtedFocusModes.size(); ++i) {
            WLogger.i("we-camera", "suporrtedFocusModes " + i + " :" + suporrtedFocusModes.get(i));
        }

        // On devices where isGionee is true only auto focus is tried. Elsewhere continuous-video
        // focus is preferred and auto is the fallback; if neither is supported the driver default
        // stays.
        if (isGionee()) {
            if (suporrtedFocusModes != null && suporrtedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_AUTO) >= 0) {
                initParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                WLogger.i("we-camera", "Gionee Phone set camera focus mode auto");
            }
            WLogger.i("we-camera", "Gionee Phone NOT set camera focus mode");
        } else {
            if (suporrtedFocusModes != null && suporrtedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) >= 0) {
                initParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                WLogger.i("we-camera", "set camera focus mode continuous video");
            } else if (suporrtedFocusModes != null && suporrtedFocusModes.indexOf(Camera.Parameters.FOCUS_MODE_AUTO) >= 0) {
                initParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                WLogger.i("we-camera", "set camera focus mode auto");
            }
            WLogger.i("we-camera", "NOT set camera focus mode");
        }

        // 这里需要进行try{}finally{}包裹
        Camera.Parameters parameters1;
        // The finally block re-reads parameters even when setParameters is rejected, so the next
        // step starts from the camera's real state.
        try {
            camera.setParameters(initParameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
        } finally {
            parameters1 = camera.getParameters();
        }

        try {
            // Uses one focus area taken from FaceRectProvider's face background rectangle, with
            // weight 900 on the API's 1 to 1000 scale. Failures here are logged and the open
            // continues.
            if (parameters1.getMaxNumFocusAreas() > 0) {
                WLogger.d("we-camera", "camera support set FocusAreas");
                List<Camera.Area> focusList = new ArrayList<Camera.Area>();
                Rect focusArea = new Rect();
                FaceRectProvider provider = new FaceRectProvider(context);
                focusArea.set(provider.getFaceBgRect());
                focusList.add(new Camera.Area(focusArea, 900));
                parameters1.setFocusAreas(focusList);
            } else {
                WLogger.d("we-camera", "camera didn't support set FocusAreas");
            }
        }catch (Exception e){
            e.printStackTrace();
            WLogger.i("we-camera", "Camera parameters.setFocusAreas failed!!: " + e.getLocalizedMessage());
        }

        Camera.Parameters parameters;
        try {
            camera.setParameters(parameters1);
        }catch(Exception e){
            e.printStackTrace();
            WLogger.i("we-camera", "Camera setParameters setFocusAreas failed!!: " + e.getLocalizedMessage());

        }finally{
            parameters = camera.getParameters();
        }

        // 配置摄像头旋转角度
        int videoOrietation;
        // Worked example: a front sensor at 270 with the display at rotation 0 gives
        // hintOrientation 270 and a display orientation of (360-270)%360 = 90. A back sensor at 90
        // with the display at 90 gives (90-90+360)%360 = 0.
        Camera.CameraInfo cameraInfo2 = new Camera.CameraInfo();
        camera.getCameraInfo(cameraId, cameraInfo2);
        // 设置视频转向
        int degrees = 0;
        // --Begin 获得屏幕旋转角度并设置预览旋转角度
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (cameraInfo2.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            WLogger.d("we-camera", "front facing");
            hintOrientation = (cameraInfo2.orientation + degrees) % 360;
            videoOrietation = (360 - hintOrientation) % 360;
            WLogger.i("we-camera", "debug front camera orientation is " + cameraInfo2.orientation + " ui degrees is " +
                    degrees);

        } else {
            WLogger.d("we-camera", "back facing");
            videoOrietation = (cameraInfo2.orientation - degrees + 360) % 360;
            hintOrientation = videoOrietation;
            WLogger.i("we-camera", "debug back camera orientation is " + cameraInfo2.orientation + " ui degrees is " +
                    degrees);
        }

        // For this model, when isGionee is true, the front-camera formula is applied even if the
        // open camera faces back.
        if (isGionee()) {
            if (Build.MODEL.equals("M5")) {
                hintOrientation = (cameraInfo2.orientation + degrees) % 360;
                videoOrietation = (360 - hintOrientation) % 360;
            }
        }
        camera.setDisplayOrientation(videoOrietation);


        WLogger.i("we-camera", "videoOrietation is" + videoOrietation);
        WLogger.i("we-camera", "hintOrietation is" + hintOrientation);

        // The profile chosen there is kept, but the preview size it picked is replaced by a fixed
        // 640x480. FaceProcessor is told the same size, so frame dimensions stay consistent.
        chooseVideoAndPreviewSize(parameters);
        previewWidth = 640;
        previewHeight = 480;
        parameters.setPreviewSize(previewWidth, previewHeight);// 设置分辨率大小
        faceProcessor.setPreviewSize(previewWidth, previewHeight);


        parameters.setPreviewFormat(ImageFormat.NV21);

        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
        }
        parameters = camera.getParameters();

        // On these models, if the current fps range is fixed, the first variable range in the
        // supported list is used instead; no fixed rate is forced.
        if(Build.MODEL.equals("SM-G9008V") || Build.MODEL.equals("SM-N9106W")||Build.MODEL.equals("vivo Y67A")){
            WLogger.d("we-camera","The Phone Model is "+ Build.MODEL);

            for (int[] entry : parameters.getSupportedPreviewFpsRange()) {
                WLogger.i("we-camera", "entry: " + entry[0] + " - " + entry[1]);
            }

            int[] fpsRange = new int[2];
            parameters.getPreviewFpsRange(fpsRange);
            WLogger.d("we-camera", "parameters getPreviewFpsRange=" + fpsRange[0]+"-"+fpsRange[1]);
            if(fpsRange[0] == fpsRange[1]) {
                List<int[]> list = parameters.getSupportedPreviewFpsRange();
                for(int[] entry : list){
                    if(entry[0] != entry[1]){
                        parameters.setPreviewFpsRange(entry[0], entry[1]);
                        WLogger.d("we-camera","new choose range is "+entry[0]+"-"+entry[1]);
                        break;
                    }
                }
            }
        }else {
            // The expected value is 30 fps in the thousandths unit that chooseFixedPreviewFps
            // uses.
            int videoFrameRate = 30 * 1000;
            int chosedFps = chooseFixedPreviewFps(parameters, videoFrameRate);
            WLogger.i("we-camera", "choose camera fps is : " + chosedFps);
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.i("we-camera", "Camera.setParameters.preview fps failed!!: " + e.getLocalizedMessage());
        }
        parameters = camera.getParameters();
        int [] fpsRangeTest =new int [2];
        parameters.getPreviewFpsRange(fpsRangeTest);//最大值是以1000为基准的 30帧即为30000
        int callbackFps = parameters.getPreviewFrameRate();//返回每秒几帧
        WLogger.d("we-camera", "after set parameters getPreviewFpsRange=" + fpsRangeTest[0]+"-"+fpsRangeTest[1]
                +" ;after set parameter fps="+callbackFps);

        // Metering support is checked only under the face-live config; otherwise meteringSupported
        // is not updated.
        if (FaceVerifyConfig.getInstance().useFaceLive())
            updateMeteringSupport(parameters);
        camera.setParameters(parameters);
        // Sized from the parameters the camera actually holds. For NV21 at 640x480 that is
        // 640*480*12/8 = 460800 bytes.
        previewBuffer = new byte[computePreviewBufferSize()];
        Camera.Size size = parameters.getPreviewSize();
        WLogger.i("we-camera","camera preview size is "+size.width+" "+size.height);

        // The flag is set before onCameraReady, so a listener calling getCamera from that callback
        // gets the camera.
        cameraOpened = true;

        // camera准备完毕, 通知监听者
        stateListener.onCameraReady();

        return cameraOpened;
    }

    /**
     * Reads format and size back from the camera, so the camera must be open. The bits-per-pixel
     * value is divided by 8 to give bytes.
     */
    private int computePreviewBufferSize(){
        int imageFormat = camera.getParameters().getPreviewFormat();
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        //bpp = bit per pixel
        return previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
    }

    /**
     * Stops any recording, then stops the preview and detaches the callback the same way it was
     * attached, then releases the camera. The finally clears camera even if release throws.
     * cameraOpened is left as is, but getCamera still returns null because camera is null.
     */
    final void closeCamera() {
        WLogger.i("we-camera", "closeCamera start");
        if (camera != null) {
            previewBuffer = null;
            if (recording)
                stopRecording();
            try {
                if (previewing) {
                    previewing = false;
                    camera.stopPreview();
                    if (FaceVerifyConfig.getInstance().useMediaCodec())
                        camera.setPreviewCallbackWithBuffer(null);
                    else
                        camera.setPreviewCallback(null);
                    WLogger.i("we-camera", "stop preview, not previewing");
                }
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.i("we-camera", "Error setting camera preview: " + e.toString());
            }
            try {
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.i("we-camera", "Error setting camera preview: " + e.toString());
            } finally {
                camera = null;
            }
        }
        WLogger.i("we-camera", "closeCamera end");
    }

    /**
     * Runs at the end of stopRecording in REFLECTION mode. It regains the camera, restarts the
     * preview with the frame callback on the bound surface, and reports -60 on any failure. The
     * previewing flag is not changed here.
     */
    private void reconnectCamera(){
        if (camera != null) {
            try {
                camera.reconnect();
                camera.stopPreview();
                setPreviewCallback("reconnectCamera");
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.d("we-camera", "reconnect camera failed:" + e.toString());
                reportError(-60, "reconnect camera failed:" + e.toString());
            }
        }
    }

    /**
     * Returns null until openCamera has fully finished, and after closeCamera.
     */
    public Camera getCamera() {
        return cameraOpened ? camera : null;
    }

    /**
     * The mode is stored before the null check, so onPreviewFrame follows it even without a
     * camera. 0 locks auto white balance. 1 saves the current exposure compensation in
     * YoutuFaceReflect, drops to the minimum and records when that happened. 2 restores the saved
     * value and unlocks white balance. Any other value is only stored.
     */
    public void setExposureMode(int modeCode){
        this.frameMode = modeCode;
        if(camera == null)return;
        if(frameMode == 0){
            Camera.Parameters parameters = camera.getParameters();
            parameters.setAutoWhiteBalanceLock(true);
            camera.setParameters(parameters);
        }else if(frameMode == 1){
            //save exposureCompensation and modify exposureCompensation
            Camera.Parameters parameters = camera.getParameters();
            int exposureCompensation = 0;
            try {
                exposureCompensation = parameters.getExposureCompensation();
            }catch (Exception e){
                e.printStackTrace();
            }
            YoutuFaceReflect.getInstance().FRSetISObackup(exposureCompensation);
            int minExposure = parameters.getMinExposureCompensation();
            parameters.setExposureCompensation(minExposure);
            WLogger.d("we-camera","CameraPreview,MinExposureCompensation="+minExposure);
            camera.setParameters(parameters);
            //record ISO change time
            long curTimeus =( System.nanoTime() / 1000 );
            Timeval temptv = new Timeval( curTimeus / 1000000 , (int)(curTimeus % 1000000) );
            YoutuFaceReflect.getInstance().FRSetISOchangeTime(temptv);
            YoutuFaceReflect.getInstance().FRSetDoingDelayCalc(true);
        }else if(frameMode == 2) {
            //restore exposureCompensation
            Camera.Parameters parameters = camera.getParameters();
            int exposureCompensation = (int) YoutuFaceReflect.getInstance().FRGetISObackup();
            parameters.setExposureCompensation(exposureCompensation);
            parameters.setAutoWhiteBalanceLock(false);
            camera.setParameters(parameters);
        }
    }

    /**
     * The same PreviewResult instance comes with every call and is changed by later reports, so a
     * listener should copy the values it wants to keep.
     */
    public static interface CameraStateListener {
        void onResult(PreviewResult result);

        void onCameraReady();
    }

    /**
     * Called on whichever thread delivers preview frames, and only in media-codec mode, with the
     * frame as received from the camera.
     */
    public static interface FrameCallback {
        void onFrame(byte[] data, Camera camera);
    }

    public static interface LiveListener{
    }

    // for media record
    public void stopRecording() {
        // Returns at once unless recording. Outside REFLECTION mode the recorder is stopped,
        // released and the camera locked back; a failed stop releases quietly, relocks and reports
        // -20. In REFLECTION mode the recorder is released and the camera reconnected instead.
        WLogger.i("we-camera", "stop media record : " + recording);
        if (!recording) return;
        if (!mode.equals(FaceVerifyStatus.Mode.REFLECTION)){
            WLogger.i("we-camera", "Easy or Advanced mode stops Record!");
            if (recorder!=null){
                try{
                    // The flag is cleared before stop, so a throwing stop still leaves the state
                    // as not recording.
                    recording = false;
                    recorder.stop();
                }catch (Exception e) {
                    e.printStackTrace();
                    WLogger.i("we-camera", "stop media recode failed: " + e.toString());
                    releaseRecorderQuietly();
                    if (camera != null) {
                        camera.lock();
                    }
                    reportError(-20, "stop media recode failed: " + e.toString());
                    return;
                }
            }
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            if (camera != null) {
                // The camera is locked back from MediaRecorder in this mode. The other branch
                // reconnects instead. A failed stop also locks it back before returning.
                camera.lock();
            }

        }else {
            WLogger.i("we-camera", "Middle mode stops Record!");
            if (recorder != null) {
                try {
                    recording = false;
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.i("we-camera", "stop media recode failed: " + e.toString());
                    releaseRecorderQuietly();
                    // A failed stop is reported, and reconnecting skipped, only when
                    // WbCloudFaceVerifySdk asks for video checking; otherwise execution falls
                    // through to reconnectCamera.
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        reportError(-20, "stop media recode failed: " + e.toString());
                        return;
                    }

                }
            }
            reconnectCamera();

        }
    }

    /**
     * Any exception from reset or release is swallowed, and recorder is set to null whatever
     * happens.
     */
    private void releaseRecorderQuietly() {
        if (recorder == null) return;
        try {
            recorder.reset();
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder = null;
    }

    /**
     * Null unless the media-codec config was on when the object was built.
     */
    public String getH264Path2() {
        return h264Path;
    }

    /**
     * Checks whether an activity with this fixed component name resolves through the package
     * manager. It runs a fresh query on each call, and openCamera calls it twice.
     */
    public boolean isGionee() {
        Intent intent = new Intent();
        intent.setClassName("com.gionee.account", "com.gionee.account.activity.LoginActivity");
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Called from startPreview before camera.startPreview, so the processor is running before the
     * first frame.
     */
    public void startFaceProcessor(){
        faceProcessor.start();
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // In mode 2 the preview is stopped at once. On API 17 and above the last picture is built
        // only once per instance, guarded by blurDone; below that no picture is produced. The rest
        // of the method still runs for this frame.
        if(frameMode == 2){
            //blur last picture
            this.camera.stopPreview();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                if(!blurDone) {
                    if (WbCloudFaceVerifySdk.getInstance().isNeedRotation()) {
                        byte[] tmp = ImageRotator.rotateFrame(bytes, previewWidth, previewHeight);
                        showLastPic(tmp);
                    } else {
                        showLastPic(bytes);
                    }
                    blurDone = true;
                }
            }else{
                WLogger.e("we-camera","android version is below 17! CANT BLUR!");
            }
        }
        // Frames reach FaceProcessor only while face checking runs and the verification step is
        // known.
        if (faceChecking){
            if(verifyStatus.getCurrentStep()!=null){
                boolean timeMatch = false;
                // FACELIVE throttling applies only in mode 0 under the reflect-detect config. A
                // frame is accepted when at least 100 ms have passed since the last accepted one,
                // or on every third frame. Example at 33 ms spacing starting at 1000 ms: the first
                // frame only records the time, and frames at 1066 and 1166 are accepted.
                if(FaceVerifyConfig.getInstance().needDetectFaceInReflect()){
                    if(verifyStatus.getCurrentStep().equals(FaceVerifyStatus.FaceVerifyPhase.FACELIVE)){
                        if(frameMode == 0){
                            long curtime = System.currentTimeMillis();
                            if(lastFaceCheckTime == 0){
                                lastFaceCheckTime = curtime;
                            }else{
                                if(curtime - lastFaceCheckTime <100){
                                    timeMatch = false;
                                }else{
                                    lastFaceCheckTime = curtime;
                                    timeMatch = true;
                                }
                            }

                            //limit fps for faceCheckthread
                            faceFrameCount++;
                            if(faceFrameCount % 3==0){
                                lastFaceCheckTime = curtime;
                                timeMatch = true;
                            }
                        }
                    }
                }
                // FINDFACE and LIVEPREPARE frames are always processed. FACELIVE frames are
                // processed only when the throttle above accepted them in mode 0; if the
                // reflect-detect config is off, timeMatch stays false and no FACELIVE frame is
                // processed.
                if (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.FaceVerifyPhase.FINDFACE)||
                        (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.FaceVerifyPhase.FACELIVE) && timeMatch && frameMode==0) ||
                        verifyStatus.getCurrentStep().equals(FaceVerifyStatus.FaceVerifyPhase.LIVEPREPARE)){
                    // The rotated copy is passed when the SDK requires rotation, still labelled
                    // with the unswapped preview size.
                    if (WbCloudFaceVerifySdk.getInstance().isNeedRotation()) {
                        byte[] input = ImageRotator.rotateFrame(bytes, previewWidth, previewHeight);
                        faceProcessor.processFrame(input,previewWidth, previewHeight);
                    } else {
                        faceProcessor.processFrame(bytes, previewWidth, previewHeight);
                    }
                }
            }else{
                WLogger.e("we-camera","faceVerifyStatus.getmCurrentStep()=null");
            }

        }else {
            WLogger.e("we-camera","FaceCheckThread is not Running");
        }

        // Forwarding runs whatever face-check state or mode applies, using the camera argument the
        // frame arrived with.
        if (FaceVerifyConfig.getInstance().useMediaCodec() && frameCallback!=null) {
            WLogger.i("we-camera", "onPreviewFrame useFaceLive--callback");
            frameCallback.onFrame(bytes, camera);
        }
    }



    /**
     * A single instance, created in the constructor, is reused for every report; reset clears it
     * back to code 0 with no message.
     */
    public class PreviewResult {
        private int code = 0;
        private String message = null;

        public void reset() {
            code = 0;
            message = null;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }



    // 回调函数
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        WLogger.i("we-camera", "surfaceChanged");
        // Checks the holder bound through bindSurface, not the argument, and gives up when it has
        // no surface yet.
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }
        // With a background thread the work is posted to cameraHandler, and a missing handler is
        // reported as -30. Otherwise startPreview runs inline.
        if (useBackgroundThread){
            if (cameraHandler != null) {
                cameraHandler.post(new SurfaceChangedTask(this, surfaceHolder));
            } else {
                reportError(-30, "back thread is not running");
            }
        }else{
            startPreview(surfaceHolder);
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        WLogger.i("we-camera", "surfaceCreated");
        // The shared result is cleared so that a new surface starts from code 0.
        result.reset();
        // The camera thread is started first, so cameraHandler exists for the post. The inline
        // path opens the camera directly on the calling thread.
        if (useBackgroundThread){
            startCameraThread();
            if (cameraHandler != null) {
                cameraHandler.post(new SurfaceCreatedTask(this));
            } else {
                reportError(-30, "back thread is not running");
            }
        }else{
            openCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        WLogger.i("we-camera", "surfaceDestroyed");
        // The callback is removed first, so no further surface events reach this instance.
        surfaceHolder.removeCallback(this);
        // The destroy task is posted before face checking and the camera thread are stopped;
        // stopCameraThread's sleep and quit order give it a chance to run. The inline path only
        // closes the camera and leaves face checking running.
        if (useBackgroundThread){
            if(cameraHandler != null) {
                cameraHandler.post(new SurfaceDestroyedTask(this));
                if (faceChecking){
                    stopFaceCheck();
                }
                stopCameraThread();
            } else
                reportError(-30, "back thread is not running");
        }else {
             closeCamera();
        }
    }

    /**
     * Writes the code and message into the shared result, logs the message at error level and
     * notifies the listener when one is set. Codes used here: -1 open or configuration, -2 preview
     * start, -20 recorder stop, -30 missing background thread, -60 reconnect.
     */
    public void reportError(int code, String msg) {

        result.setCode(code);
        result.setMessage(msg);
        WLogger.e("we-camera", msg);

        if (stateListener != null)
            stateListener.onResult(result);
    }
}
