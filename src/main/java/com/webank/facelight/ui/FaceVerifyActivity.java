package com.webank.facelight.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.component.PermissionDialog;
import com.webank.facelight.ui.facelive.FaceLiveFragment;
import com.webank.facelight.ui.facelive.FaceResultFragment;
import com.webank.normal.tools.WLogger;
import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The face check screen: it asks for the camera permission, then shows the live check and, after
 * it, the result page. Its lifecycle runs through the activity aspect (the closures call the
 * bodies below).
 */
public class FaceVerifyActivity extends Activity {
    private static final String TAG = "FaceVerifyActivity";

    public enum FragmentType {
        FaceLiveFragment, FaceResultFragment
    }

    WbCloudFaceVerifySdk verifySdk;
    Activity hostActivity;
    PermissionDialog permissionDialog;

    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart onResumePoint;
    private static JoinPoint.StaticPart onPausePoint;
    private static JoinPoint.StaticPart onStopPoint;
    private static JoinPoint.StaticPart onDestroyPoint;

    @Override
    protected void onCreate(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, bundle);
        try {
            ActivityLifeHook.aspectOf().onCreateAspect(this, new VerifyActivityBundleClosure(new Object[]{this, bundle, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onResumeAspect(this, new VerifyResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPausePoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onPauseAspect(this, new VerifyPauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onStopAspect(this, new VerifyStopClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new VerifyDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void onCreateBody(FaceVerifyActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.wbcf_face_verify_layout);
        activity.verifySdk = WbCloudFaceVerifySdk.getInstance();
        activity.hostActivity = activity;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.switchFragment(FragmentType.FaceLiveFragment, null);
        } else {
            activity.permissionDialog = new PermissionDialog(activity, activity.getString(R.string.wbcf_tips),
                    activity.getString(R.string.wbcf_tips_open_permission), activity.getString(R.string.wbcf_go_set),
                    activity.getString(R.string.wbcf_cancle), new VerifyPermissionCallback(activity));
            activity.permissionDialog.show();
        }
    }

    static final void onResumeBody(FaceVerifyActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnResume();
    }

    static final void onPauseBody(FaceVerifyActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnPause();
    }

    static final void onStopBody(FaceVerifyActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnStop();
    }

    static final void onDestroyBody(FaceVerifyActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnDestroy();
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1024) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionRefused("用户没有授权相机权限");
                return;
            }
        }
        switchFragment(FragmentType.FaceLiveFragment, null);
    }

    /** Shows the page of the given type in the fragment container, with its arguments. */
    public void switchFragment(FragmentType type, Bundle arguments) {
        Fragment fragment = type == FragmentType.FaceLiveFragment ? new FaceLiveFragment() : new FaceResultFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        getFragmentManager().beginTransaction().replace(R.id.wbcf_fragment_container, fragment).commitAllowingStateLoss();
    }

    /** Ends the check as failed because a permission was refused, and closes the screen. */
    void onPermissionRefused(String reason) {
        WLogger.e(TAG, "permission refused: " + reason);
        verifySdk.setIsFinishedVerify(true);
        if (verifySdk.getWbFaceVerifyResultListener() != null) {
            WbFaceVerifyResult result = new WbFaceVerifyResult();
            result.setIsSuccess(false);
            result.setSign(null);
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41002");
            error.setDesc("权限异常");
            error.setReason(reason);
            result.setError(error);
            verifySdk.getWbFaceVerifyResultListener().onFinish(result);
        }
        finish();
    }

    static {
        Factory factory = new Factory("<Unknown>", FaceVerifyActivity.class);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.webank.facelight.ui.FaceVerifyActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.webank.facelight.ui.FaceVerifyActivity", "", "", "", "void"), 0);
        onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.webank.facelight.ui.FaceVerifyActivity", "", "", "", "void"), 0);
        onStopPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.webank.facelight.ui.FaceVerifyActivity", "", "", "", "void"), 0);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.webank.facelight.ui.FaceVerifyActivity", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
    private void callSuperOnResume() {
        super.onResume();
    }
    private void callSuperOnPause() {
        super.onPause();
    }
    private void callSuperOnStop() {
        super.onStop();
    }
    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
