/*
 * Starts PictureTakerActivity to pick an album photo, take a camera photo or crop a portrait,
 * passing the method, style and optional selected paths as intent extras. Most entry points go
 * through tryTakePhotoWithPermission. It resolves an activity and requests storage permission,
 * plus camera permission for the camera. Only after the grant does it build and launch the intent
 * with the seven-argument takePhoto. choosePhoto shows a two-button popup that leads into the same
 * path, and results return to whichever activity or fragment asked.
 */
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.almefen.zhuiyin.R;
import com.yy.mobile.andpermission.Action;
import com.yy.mobile.andpermission.AndPermission;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {
    static DialogManager dialogManager = null;

    /**
     * 相册选择
     *
     * @param activity BaseActivity
     * @param fragment BaseFragment
     */
    public static void choosePhoto(final BaseActivity activity, final BaseFragment fragment,final ArrayList<String> selectedImages) {
        // Either argument may be null, but not both; the fragment's activity then supplies the
        // labels and the dialog.
        BaseActivity targetActivity = activity;
        if (activity == null) {
            targetActivity = (BaseActivity) fragment.getActivity();
        }
        List<ButtonItem> buttons = new ArrayList<>();
        buttons.add(new ButtonItem(targetActivity.getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Album choice: method 3 with the current selection under request 2010. The camera
                // choice below uses method 1, request 2011 and no selection. Both pass on the
                // original activity and fragment, so results go to whichever was given.
                takePhoto(activity, fragment, 2010, 3, 2,selectedImages);
            }
        }));
        buttons.add(new ButtonItem(targetActivity.getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                takePhoto(activity, fragment, 2011, 1, 2, null);
            }
        }));

        targetActivity.getDialogManager().showCommonPopupDialog(null, buttons, targetActivity.getString(R.string.str_cancel));
    }

    /**
     * 截图为头像图
     *
     * @param sourceFileName 源头像
     */
    public static void editPhotoAsPortrait(Activity activity,int reqCode,String sourceFileName) {
        // Style 4 with the source path, and the result comes back to activity under reqCode; no
        // permission is requested on this path.
        Intent clipIntent = new Intent(activity, PictureTakerActivity.class);
        clipIntent.putExtra("act_style_key", 4);
        clipIntent.putExtra("edit_photo_path_key", sourceFileName);
        activity.startActivityForResult(clipIntent,reqCode);
    }

    public static void takePhoto(Activity activity, int reqCode, int takePhotoMethod, int style, ArrayList<String> selectedImages) {
        // fragment is null here, so activity must be non-null.
        takePhoto(activity, null, reqCode, takePhotoMethod, style, selectedImages);
    }


    public static void tryTakePhotoWithPermission(Activity activity, Fragment fragment, int reqCode, int takePhotoMethod, int style, ArrayList<String> selectedImages, Bundle bundle) {


        Activity checkActivity = activity;
        if (checkActivity == null) {
            if (fragment != null) {
                checkActivity = fragment.getActivity();
            }
        }
        // With neither an activity nor a fragment's activity, the request is dropped with only a
        // warning.
        if (checkActivity == null) {
            MLog.warn("PhotoUtils", "take photo activity is invalid...");
            return;
        }
        String[] permissions = {};
        // Method 1 is the camera and also needs camera permission; every other method, such as 3
        // from the album button, asks for storage write only.
        if (takePhotoMethod == 1) { //相机拍照，需要写入文件权限/拍照权限
            permissions = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
        } else {//相册选择只需要文件写入
            permissions = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        // Runs only after all the requested permissions are granted. It calls the seven-argument
        // takePhoto, which launches the intent without asking again.
        Action success = (Action<List<String>>) permissions1 ->
                takePhoto(activity, fragment, reqCode, takePhotoMethod, style, selectedImages, bundle);


        //基础页面直接运行申请方法，三方的调用andPermission
        if (checkActivity instanceof BaseActivity) {
            ((BaseActivity) checkActivity).requestPermission(permissions).onGranted(success).start();;
        } else {
            // checkActivity is passed, so a fragment-only call uses the fragment's host activity.
            AndPermission.with(checkActivity).runtime()
                    .permission(
                           permissions)
                    .onDenied(permissions1 -> {
                                // Shown only when AndPermission reports a denial; the BaseActivity
                                // branch has no denial handler here.
                                SingleToastUtil.showToast("\u9700\u8981\u5f00\u542f\u76f8\u5173\u6743\u9650\uff0c\u624d\u53ef\u4ee5\u4f7f\u7528\u8be5\u529f\u80fd");
                            }
                    )
                    .onGranted(success).start();
        }
    }



    public static void takePhoto(Activity activity, int reqCode, int takePhotoMethod, int style) {
        // Still goes through the permission request, with no selection and no bundle.
        takePhoto(activity, null, reqCode, takePhotoMethod, style, null);
    }
    public static void takePhoto(Activity activity, int reqCode, int takePhotoMethod, int style, Bundle bundle) {
        tryTakePhotoWithPermission(activity, null, reqCode, takePhotoMethod, style, null, bundle);
    }
    public static void takePhoto(Activity activity, Fragment fragment, int reqCode, int takePhotoMethod, int style, ArrayList<String> selectedImages) {
        tryTakePhotoWithPermission(activity, fragment, reqCode, takePhotoMethod, style, selectedImages, null);
    }
    public static void takePhoto(Activity activity, Fragment fragment, int reqCode, int takePhotoMethod, int style, ArrayList<String> selectedImages, Bundle bundle) {
        // If activity is null the fragment must be attached, because its activity both builds the
        // intent and starts it.
        Intent intent = new Intent(activity != null ? activity : fragment.getActivity(), PictureTakerActivity.class);
        intent.putExtra("take_photo_method_key", takePhotoMethod);
        intent.putExtra("act_style_key", style);
        // putExtras runs after the method and style keys, so a bundle holding the same keys
        // replaces them; selected paths are added last and win over the bundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (selectedImages != null) {
            intent.putStringArrayListExtra("act_extra_key_selected", selectedImages);
        }
        if (activity == null) {
            // Starting through the fragment delivers the result to that fragment with reqCode;
            // when both are given, the activity receives the result instead.
            fragment.getActivity().startActivityFromFragment(fragment, intent, reqCode);
        } else {
            activity.startActivityForResult(intent, reqCode);
        }
    }


}
