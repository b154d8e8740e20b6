/*
 * Wraps each method annotated with NeedPermission in around-advice, so the method runs only once
 * the annotation's permissions are held. If they already are, the method proceeds at once.
 * Otherwise the request goes to PermissionRequestActivity with an IPermission callback, and the
 * call proceeds later from permissionGranted. On cancel or never-show, the target object's methods
 * annotated with PermissionCancel or PermissionNeverShow are found by reflection and called with
 * an info object carrying the request code and permission list. aspectOf returns the single
 * instance created in the static initializer.
 */
package com.yy.mobile.permission;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.PermissionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class PermissionHook {
    public static final String TAG = "PermissionHook";
    public static PermissionHook ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        // Creates the singleton and keeps any Throwable, so aspectOf can report it as the cause
        // instead of class loading failing.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PermissionHook();
    }

    /**
     * The woven callers reach the advice through this singleton, as the weaver would give them.
     */
    public static PermissionHook aspectOf() {
        PermissionHook hook = ajc$perSingletonInstance;
        // No instance means initialization failed, so NoAspectBoundException is thrown with the
        // saved failure as its cause.
        if (hook == null) {
            throw new NoAspectBoundException("com.yy.mobile.permission.PermissionHook", ajc$initFailureCause);
        }
        return hook;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
    public void requestPermissionMethod(NeedPermission argsClass){

    }
    /**
     * 切面表达式表示拦截全部注解为NeedPermission的全部Method切入点
     */
    private static final String PERMISSION_REQUEST_POINTCUT = "execution(@com.yy.mobile.permission.annotation.NeedPermission * *(..)) && @annotation(needPermission)";

    /**
     * The pointcut binds the method's NeedPermission annotation to needPermission, whose
     * permissions, content, showDescriptionDialog flag and requestCode are read directly. The
     * target is captured first so the later cancel and never-show callbacks can search it for
     * handler methods.
     */
    @Around(PERMISSION_REQUEST_POINTCUT)
    public void requestPermission(final ProceedingJoinPoint joinPoint,NeedPermission needPermission) {
        final Object object = joinPoint.getTarget();
        MLog.info(TAG,"requestPermission.. permissions: ", Arrays.toString(needPermission.permissions()));
        // Already granted: the intercepted method runs now, on the calling thread, and no request
        // is shown.
        if(PermissionUtils.hasSelfPermissions(BasicConfig.getInstance().getAppContext(),needPermission.permissions())){
            onPermissionGranted(joinPoint);
            return;
        }
        // Here the advice returns without running the method. The method runs only if
        // permissionGranted is called later, after the original caller has already returned.
        PermissionRequestActivity.permissionRequest(needPermission.permissions(), needPermission.content(), needPermission.showDescriptionDialog(), needPermission.requestCode(),new IPermission() {
            @Override
            public void permissionGranted() {
                onPermissionGranted(joinPoint);
            }

            @Override
            public void permissionCanceled(int requestCode, List<String> cancelList) {
                onPermissionCanceled(object, requestCode,cancelList);
            }

            @Override
            public void permissionNeverShow(int requestCode, List<String> denyList) {
                onPermissionNeverShow(object, requestCode,denyList);
            }
        });
    }

    /**
     * Runs the intercepted method; any Throwable it throws is printed and swallowed, not passed
     * on.
     */
    public void onPermissionGranted(ProceedingJoinPoint p){
        try {
            p.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Calls each method declared on the target's own class (inherited ones are not searched) that
     * carries PermissionCancel, passing a new PermissionCanceledInfo with the request code and the
     * canceled list.
     */
    public void onPermissionCanceled(Object o, int requestCode,List<String> cancelList){
        Method[] methods = o.getClass().getDeclaredMethods();
        if(methods.length == 0){
            return;
        }
        for(Method method: methods){
            if(method.isAnnotationPresent(PermissionCancel.class)){
                // Lets private handler methods be invoked.
                method.setAccessible(true);
                Class<?>[] types = method.getParameterTypes();
                // The first annotated method whose parameter count is not exactly one ends the
                // whole scan, so annotated methods reached after it are not called.
                if(types.length != 1){
                    return;
                }
                PermissionCancel permissionCancel = method.getAnnotation(PermissionCancel.class);
                if(permissionCancel == null){
                    return;
                }
                PermissionCanceledInfo canceledInfo = new PermissionCanceledInfo();
                canceledInfo.setCancelList(cancelList);
                canceledInfo.setRequestCode(requestCode);
                try {
                    method.invoke(o,canceledInfo);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Same lookup as onPermissionCanceled, but for PermissionNeverShow methods, each given a fresh
     * PermissionNeverShowInfo with the request code and the denied list.
     */
    public void onPermissionNeverShow(Object o, int requestCode,List<String> denyList){
        Method[] methods = o.getClass().getDeclaredMethods();
        if(methods.length == 0){
            return;
        }
        for(Method method: methods){
            if(method.isAnnotationPresent(PermissionNeverShow.class)){
                method.setAccessible(true);
                Class<?>[] types = method.getParameterTypes();
                if(types.length != 1){
                    return;
                }
                PermissionNeverShow permissionNeverShow = method.getAnnotation(PermissionNeverShow.class);
                if(permissionNeverShow == null){
                    return;
                }
                PermissionNeverShowInfo neverShowInfo = new PermissionNeverShowInfo();
                neverShowInfo.setRequestCode(requestCode);
                neverShowInfo.setDenyList(denyList);
                try {
                    method.invoke(o,neverShowInfo);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
