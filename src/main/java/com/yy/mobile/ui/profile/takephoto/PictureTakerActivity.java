/*
 * Lets the user capture or pick images and passes the resulting file paths to a controller chosen
 * by style. onCreate reads the style, the minimum size and the method from the saved state or the
 * launching intent's extras. It then builds a TakePhotoController or PhotoEditController, shows
 * its view, and either hands an edit path straight to the controller or opens the camera or a
 * gallery picker. onActivityResult collects the returned paths and checks they are images, and
 * handleResult forwards them to the controller and enforces the minimum size with a retry dialog.
 * onCreate, takePhotoFromCamera and the permission-refusal toast run through AspectJ advice by way
 * of join points and closures, with the real work in static body methods.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.lib_zxing.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.photopicker2.MediaLoader;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 采图片的界面
 *
 */
public class PictureTakerActivity extends BaseActivity{
    /**
     * Keys under which onSaveInstanceState stores values and onCreateBody reads them back, from
     * the saved bundle or, on first launch, from the intent extras.
     */
    public static final String TAKE_PHOTO_FILE_PATH = "take_photo_file_path";
    public static final String RESULT_KEY = "result_path_key";
    public static final String STYLE_KEY = "act_style_key";
    public static final String KEY_MIN_SIZE = "image_min_size";
    public static final String PHOTO_METHOD = "take_photo_method_key";
    public static final String PHOTO_PATH = "edit_photo_path_key";
    public static final String CLIP_KEY = "portrait_clip_key";
    public static final String EXTRA_KEY_SELECTED = "act_extra_key_selected";
    public static final int RESULT_FAIL = 2;

    public static final int REQUEST_CODE_CAMERA_AS_PHOTO_WALL = 2013;
    public static final int REQUEST_CODE_GALLERY_AS_PHOTO_WALL = 2012;
    public static final int REQUEST_CODE_CAMERA_AS_PORTRAIT = 2011;
    public static final int REQUEST_CODE_GALLERY_AS_PORTRAIT = 2010;
    /**裁剪方框对话框中，照相机返回请求码*/
    public static final int REQUEST_CODE_CAMERA_AS_PORTRAIT_DIALOG = 1012;
    /**裁剪方框对话框中，相册返回请求码*/
    public static final int REQUEST_CODE_GALLERY_AS_PORTRAIT_DIALOG = 1011;
    public static final int REQUEST_CODE_AlBUM_INPUTFILE = 666;
    public static final int REQUEST_CODE_CAMERA_INPUTFILE = 667;
    /**
     * takePhotoFromCameraBody appends the current time in milliseconds and ".jpg" to this prefix,
     * giving names like picture_<millis>.jpg.
     */
    private static final String CAMERA_PREFIX = "picture_";
    /**
     * One of the Method constants, set in onCreateBody; takePhoto uses it to pick the source, and
     * it is passed to the controller along with the results.
     */
    int mMethod;
    /**
     * Built once in onCreateBody; every later callback dereferences it, so they may only run after
     * onCreate.
     */
    private IController mController;

    /**
     * Paths last given to handleResult; saved under RESULT_KEY so that a recreated activity
     * delivers them again.
     */
    private String[] mResultPath;
    /**
     * Name of the temp file the camera was asked to write; saved across recreation because
     * onActivityResult needs it to find the capture.
     */
    private String mCameraCapturingName;

    private int mStyle;

    /**
     * Minimum width and height in pixels; 0 turns off the size check in processImage.
     */
    private int mMinImageSize;

    // cached @NeedPermission annotation of takePhotoFromCamera
    private static Annotation needPermissionAnnotation;
    /**
     * Static join point descriptions built once in preClinit; each call to Factory.makeJP combines
     * one of them with the current objects.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;
    private static JoinPoint.StaticPart takePhotoFromCameraSignature = null;
    private static JoinPoint.StaticPart showToastSignature = null;

    static {
        preClinit();
    }

    // join point descriptions used by the woven aspects
    private static void preClinit() {
        // Each makeSJP pairs a join point kind (method execution or method call) with the
        // signature of onCreate(Bundle), takePhotoFromCamera() or Toast.show().
        Factory factory = new Factory("PictureTakerActivity.java",
                PictureTakerActivity.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.profile.takephoto.PictureTakerActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 83);
        takePhotoFromCameraSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takePhotoFromCamera", "com.yy.mobile.ui.profile.takephoto.PictureTakerActivity", "", "", "", "void"), 212);
        showToastSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 238);
    }

    /**
     * Turns the activity result into an array of image paths, or finishes; a non-OK result leaves
     * imgPath null and so ends the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        MLog.info(this, "PictureTaskerAct.onActivityResult, resultCode = " + resultCode);

        String[] imgPath = null;
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode);
        } else {
            // Request codes are the Method constants themselves, as passed to
            // startActivityForResult in takePhotoFromCameraBody and to the NavigationUtils
            // pickers.
            if (requestCode == Method.CAMERA) {
                File f = YYFileUtils.getTempFile(mCameraCapturingName);
                MLog.info(this, "PictureTaskerAct.onActivityResult, file = " + f);
                if (YYImageUtils.isImage(f)) {
                    MLog.info(this, "PictureTaskerAct.onActivityResult, file is image");
                    imgPath = new String[]{f.getPath()};
                }
            }
            // a camera result that is no image falls back to the intent data
            if (imgPath == null) {
                // GALLERY_MULTI and every other code read the Boxing picker result the same way; a
                // null intent or a null result leaves imgPath null.
                if (requestCode == Method.GALLERY_MULTI) {
                    if (intent != null) {
                        ArrayList<BaseMedia> medias = Boxing.getResult(intent);
                        if (medias != null) {
                            imgPath = MediaLoader.mediaToPathArray(medias);
                        }
                    }
                } else {
                    if (intent != null) {
                        ArrayList<BaseMedia> medias = Boxing.getResult(intent);
                        if (medias != null) {
                            imgPath = MediaLoader.mediaToPathArray(medias);
                        }
                    }
                }
            }
        }
        MLog.info(this, "PictureTakerAct.onActivityResult, ops is %b", imgPath != null && validateImages(imgPath));
        // A null, empty or non-image result ends the activity without calling the controller, so a
        // cancelled camera or picker simply closes the screen.
        if (validateImages(imgPath)) {
            handleResult(imgPath, requestCode);

        } else {
            finish();
        }
    }

    /**
     * Records the paths for state saving and gives them to the controller before checking their
     * size, so the controller also sees undersized images. If any image is too small, a dialog
     * lets the user retry through takePhoto with the same mMethod or finish; with a limit of 300,
     * a 200x400 image fails on width.
     */
    final void handleResult(String[] path, int method) {
        mResultPath = path;
        mController.onResult(path, method);
        if (!processImage(path)) {
            getDialogManager().showOkCancelDialog(String.format("请选择尺寸大于或等于%d*%d的图片", mMinImageSize, mMinImageSize), false, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onOk() {
                    takePhoto();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Tells the controller the user cancelled before the activity closes.
        mController.onCancel();
        super.onBackPressed();
    }

    /**
     * Handler for a refused camera permission; the toast uses the application context and is shown
     * through the ToastExceptionHook advice rather than directly.
     */
    @PermissionCancel
    public void showCancelToast(final PermissionCanceledInfo info) {
        Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT);
        // The toast is the join point's target; showToastAdvice reads it back with getTarget.
        JoinPoint joinPoint = Factory.makeJP(showToastSignature, this, toast);
        showToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void showToastBody(PictureTakerActivity activity, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // woven ToastExceptionHook advice around Toast.show()
    private static final void showToastAdvice(PictureTakerActivity activity, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only on API 25 is the toast passed to hookToast before it is shown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show is caught and printed, so a failing toast never escapes
        // showCancelToast.
        try {
            showToastBody(activity, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons finish the activity: OK after opening the app's system settings page, cancel
     * after dismissing the dialog.
     */
    public void showOkDialog(String message) {
        getDialogManager().showOkCancelDialog(message, getString(com.almefen.zhuiyin.R.string.str_setting),
                getString(com.almefen.zhuiyin.R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                PictureTakerActivity.this.getDialogManager().dismissDialog();
                PictureTakerActivity.this.finish();
            }

            @Override
            public void onOk() {
                NavigationUtils.startAppSettings(PictureTakerActivity.this.getContext());
                PictureTakerActivity.this.finish();
            }
        });
    }

    /**
     * Handler for a camera permission that will no longer be prompted; it offers the settings
     * dialog instead.
     */
    @PermissionNeverShow
    public void showOpenSettingDialog(PermissionNeverShowInfo info) {
        showOkDialog(getString(com.almefen.zhuiyin.R.string.str_camera_manager_fail));
    }

    /**
     * Saves everything onCreateBody needs to rebuild the same controller and resume. A null
     * mResultPath is stored as null, and on restore validateImages rejects it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PictureTakerActivity.STYLE_KEY, mStyle);
        outState.putStringArray(RESULT_KEY, mResultPath);
        outState.putString(TAKE_PHOTO_FILE_PATH, mCameraCapturingName);
        outState.putInt(KEY_MIN_SIZE, mMinImageSize);
        outState.putInt(PHOTO_METHOD, mMethod);
    }

    // runs the body through the ActivityLifeHook aspect
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            // The order activity, bundle, join point must match the indexes that
            // OnCreateClosure.run casts.
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new OnCreateClosure(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables from the aspect leave onCreate unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The real onCreate logic, run when ActivityLifeHook proceeds. With no bundle at all, style
     * defaults to TAKE_PHOTO, size to 0 and method to GALLERY. PHOTO_PATH is not saved, so on
     * recreation path is null and the method comes from PHOTO_METHOD, which still holds EDIT if
     * that was set.
     */
    static final void onCreateBody(final PictureTakerActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super, so this private helper performs the base onCreate,
        // and it must run before setContentView.
        activity.superOnCreate(savedInstanceState);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : activity.getIntent().getExtras();
        String path =
                bundle == null ? "" : bundle.getString(PHOTO_PATH);
        activity.mStyle = bundle == null ? Style.TAKE_PHOTO : bundle.getInt(STYLE_KEY, Style.TAKE_PHOTO);
        activity.mMinImageSize = bundle == null ? 0 : bundle.getInt(KEY_MIN_SIZE, 0);

        MLog.info(activity, "jdoe : onCreate, savedInstanceState = " + savedInstanceState + ", mPath = " + path
                + ", mStyle = " + activity.mStyle);
        // A non-empty edit path forces EDIT whatever PHOTO_METHOD says.
        if (!StringUtils.isEmpty(path)) {
            activity.mMethod = Method.EDIT;
        } else {
            activity.mMethod = bundle == null ? Method.GALLERY : bundle.getInt(PHOTO_METHOD, Method.GALLERY);
        }


        // TAKE_PHOTO compresses and TAKE_PHOTO_WIDTHOUT_COMPRESS does not; any unknown style gets
        // the edit controller, with portrait clipping only for EDIT_PORTRAIT.
        switch (activity.mStyle) {
            case Style.TAKE_PHOTO:
            case Style.TAKE_PHOTO_WIDTHOUT_COMPRESS: {
                boolean needCompress = activity.mStyle == Style.TAKE_PHOTO;
                activity.mController = new TakePhotoController(activity, needCompress, "发送图片", "发送");
                break;
            }
            case Style.UPLOAD_PHOTO: {
                activity.mController = new TakePhotoController(activity, true, "上传图片", "上传");
                break;
            }
            case Style.EDIT_PHOTO:
            case Style.EDIT_PORTRAIT:
            default:
                PhotoEditController editController = new PhotoEditController(activity);
                if (activity.mStyle == Style.EDIT_PORTRAIT) {
                    editController.enableClipPortrait(true);
                }
                activity.mController = editController;
                break;
        }

        activity.getWindow().setBackgroundDrawableResource(R.color.transparent);

        activity.setContentView(activity.mController.getContentView());


        // On recreation, a valid saved result is delivered again in a later handler message rather
        // than inside onCreate, and no camera or picker is opened. The camera file name is
        // restored so that a pending camera result can still be found.
        if (savedInstanceState != null) {
            final String[] imgPath = savedInstanceState.getStringArray(RESULT_KEY);
            if (activity.validateImages(imgPath)) {
                activity.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        activity.handleResult(imgPath, activity.mMethod);
                    }
                });
            }
            activity.mCameraCapturingName = savedInstanceState.getString(TAKE_PHOTO_FILE_PATH);
        } else {
            // On first launch, EDIT hands the given path straight to the controller; every other
            // method opens the camera or a picker.
            if (activity.mMethod == Method.EDIT) {
                activity.mController.onResult(new String[]{path}, activity.mMethod);
            } else {
                activity.takePhoto();
            }
        }
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    /**
     * EDIT also opens the camera, which is what the retry dialog in handleResult triggers for an
     * edit session; any value outside the four constants does nothing.
     */
    public void takePhoto() {
        if (mMethod == Method.CAMERA || mMethod == Method.EDIT) {
            takePhotoFromCamera();
        } else if (mMethod == Method.GALLERY) {
            selectPhoto();
        } else if (mMethod == Method.GALLERY_MULTI) {
            selectMultiPhoto();
        }
    }

    private void selectPhoto() {
        NavigationUtils.toSinglePhotoPickActivityForResult(this, Method.GALLERY);
    }

    private void selectMultiPhoto() {
        // Allows up to 9 images, returned with request code GALLERY_MULTI.
        NavigationUtils.toPhotoPickActivityForResult(this, Method.GALLERY_MULTI, 9);
    }

    // runs the body through the PermissionHook aspect, which asks for the camera permission first
    @NeedPermission(permissions = "android.permission.CAMERA")
    public void takePhotoFromCamera() {
        try {
            JoinPoint joinPoint = Factory.makeJP(takePhotoFromCameraSignature, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            // The order activity, join point must match the indexes that
            // TakePhotoFromCameraClosure.run casts.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TakePhotoFromCameraClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only on the first call and cached in the
            // static field for later calls.
            Annotation annotation = needPermissionAnnotation;
            if (annotation == null) {
                annotation = PictureTakerActivity.class.getDeclaredMethod("takePhotoFromCamera")
                        .getAnnotation(NeedPermission.class);
                needPermissionAnnotation = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The name is stored in mCameraCapturingName before the camera starts, so onActivityResult,
     * even in a recreated activity, can locate the file.
     */
    static final void takePhotoFromCameraBody(PictureTakerActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String name = CAMERA_PREFIX + System.currentTimeMillis() + ".jpg";
        activity.mCameraCapturingName = name;
        File f = YYFileUtils.getTempFile(name);
        // Removes any earlier file of that name, so isImage in onActivityResult passes only if the
        // camera wrote a new image.
        f.delete();
        // From API 24 a file URI cannot be handed to another app, so a FileProvider content URI is
        // used; older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, "com.almefen.zhuiyin.file.provider", f));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        }
        activity.startActivityForResult(intent, Method.CAMERA);
    }

    /**
     * True only for an existing file whose decoded bounds reach mMinImageSize in both dimensions;
     * with a limit of 300, a 400x299 image fails on height.
     */
    private boolean processImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            Rect size = com.yy.mobile.util.YYImageUtils.decodeBmpSize(path);
            final int w = size.width();
            final int h = size.height();
            return w >= mMinImageSize && h >= mMinImageSize;
        }
        return false;
    }

    private boolean processImage(String[] paths) {
        // A limit of 0 accepts anything, even a null array; otherwise every path must pass, and
        // the first failure stops the check.
        if (mMinImageSize == 0) {
            return true;
        }
        if (paths == null || paths.length == 0) {
            return false;
        }
        for (String path : paths) {
            if (!processImage(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only for a non-empty array in which YYImageUtils.isImage accepts every path; both the
     * result handling and the restore path use it before handleResult.
     */
    private boolean validateImages(final String[] paths) {
        if (paths == null || paths.length == 0) {
            return false;
        }
        for (final String path : paths) {
            if (!YYImageUtils.isImage(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping, through an unchecked generic
     * cast; the RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Image source; the values also serve as request codes and are passed to IController.onResult.
     */
    public interface Method {
        int EDIT = 0;
        int CAMERA = 1;
        int GALLERY = 2;
        int GALLERY_MULTI = 3;

    }

    /**
     * Picks the controller in onCreateBody; TAKE_PHOTO is the default when no style is given.
     */
    public interface Style {
        int TAKE_PHOTO = 1;

        int TAKE_PHOTO_WIDTHOUT_COMPRESS = 2;

        int EDIT_PHOTO = 3;

        int EDIT_PORTRAIT = 4;

        int UPLOAD_PHOTO = 5;

    }

    /**
     * The activity shows the controller's view, reports back-press through onCancel, and hands
     * over each set of result paths together with the Method that produced them.
     */
    public interface IController {
        View getContentView();

        void onCancel();

        void onResult(String[] op, int method);
    }

}
