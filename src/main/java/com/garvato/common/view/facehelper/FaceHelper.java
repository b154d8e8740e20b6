/*
 * Static helpers that pick what an avatar ImageView shows: a remote URL, a URL built from an icon
 * index, a group image key, or a bundled drawable. The public entry points all narrow to
 * loadFaceFull, loadFaceCallback or loadFaceWithDefault, which hand the chosen source to
 * ImageManager. The icon index decides the path: 999 or any value at or below 0 means "use the
 * given URL", and any other value means the URL is derived from the index. buildFaceUrl reads a
 * format string through BasicConfig's app context, so that context must be set before a positive
 * index is resolved.
 */
package com.garvato.common.view.facehelper;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;
import com.ixnofen.R;

/**
 * 头像门面类
 * 统一处理头像加载、默认图等
 */
public class FaceHelper {

    /**
     * Chooses the fallback drawable (portrait for FriendFace, group image for GroupFace) and how a
     * positive index becomes an image source.
     */
    public enum FaceType {
        /**
         * 用户头像
         */
        FriendFace,
        /**
         * 群头像
         */
        GroupFace
    }

    /**
     * Uses the user's medium-size URL and iconIndex as a friend avatar with the portrait
     * placeholder.
     */
    public static void loadUserAvatar(@NonNull UserInfo info, @NonNull ImageView targetView) {
        loadFaceWithPlaceholder(info.getMediumUrl(), info.iconIndex, FaceType.FriendFace, targetView, R.drawable.default_portrait_140_140);
    }

    public static void loadFriendFace(@NonNull int iconIndex, String faceUrl, @NonNull ImageView targetView){
        loadFaceWithPlaceholder(faceUrl, iconIndex, FaceType.FriendFace, targetView, R.drawable.default_portrait_140_140);
    }

    /**
     * 加载用户端用户头像或群头像(加载默认头像)
     * @param faceUrl 头像url
     * @param iconIndex 头像index
     * @param faceType 区分是用户头像还是群头像
     * @param target 目标ImageView
     */
    public static void loadFace(String faceUrl, int iconIndex, FaceType faceType, ImageView target) {
        loadFaceWithPlaceholder(faceUrl, iconIndex, faceType, target, R.drawable.default_portrait_140_140);
    }

    /**
     * 加载用户端用户头像或群头像
     * @param faceUrl 头像url
     * @param iconIndex 头像index
     * @param faceType 区分是用户头像还是群头像
     * @param target 目标ImageView
     * @param roundCorner 是否圆形裁剪
     */
    public static void loadFaceWithOption(String faceUrl, int iconIndex, FaceType faceType, ImageView target, boolean roundCorner) {
        // Passes 0 as defaultIconId and requests a 160 by 160 image, with round cropping chosen by
        // the caller.
        loadFaceFull(faceUrl, iconIndex, faceType,  target, 0, roundCorner, 160, 160);
    }

    /**
     * 加载用户端用户头像或群头像
     * @param faceUrl 头像url
     * @param iconIndex 头像index
     * @param faceType 区分是用户头像还是群头像
     * @param target 目标ImageView
     * @param defaultIconId 默认头像资源id
     */
    public static void loadFaceWithPlaceholder(String faceUrl, int iconIndex, FaceType faceType, ImageView target, int defaultIconId) {
        loadFaceFull(faceUrl, iconIndex, faceType,  target, defaultIconId,false, 160, 160);
    }

    /**
     * Full loader that all the ImageView overloads except loadFaceWithDefault end in. roundCorner,
     * imageWidth, imageHeight and defaultIconId only take effect on the custom-URL path.
     */
    public static void loadFaceFull(String faceUrl, int iconIndex, FaceType faceType, ImageView target, int defaultIconId, boolean roundCorner, int imageWidth, int imageHeight) {
        MLog.info("LoadFace", "loadFace url:%s index:%d", faceUrl, iconIndex);
        if (target == null) {
            return;
        }
        // Fallback image used when the URL is empty and on the index-derived paths.
        int defaultRes = faceType == FaceType.FriendFace ? R.drawable.default_portrait_140_140 : R.drawable.group_image_18;
        // Example: index 0 with a URL loads that URL, index 0 with an empty URL shows defaultRes,
        // and index 5 goes to the else branch.
        if (iconIndex == 999 || iconIndex <= 0) {
            Context context = target.getContext();
            if (context != null) {
                // 注意 此处context可能是Activity或Application
                if(context instanceof Application){
                    // Application 不检查页面生命周期
                }else{
                    // 如果页面destroy 不加载
                    boolean activityDestroyed = AppHelperUtils.isActivityDestroyed(context);
                    // Stops before ImageManager touches a view whose hosting activity is already
                    // destroyed.
                    if(activityDestroyed) return;
                }
                if (!TextUtils.isEmpty(faceUrl)) {
                    ImageManager.instance().loadImage(context, faceUrl, target, defaultIconId, defaultRes, roundCorner,imageWidth,imageHeight);
                } else {
                    target.setImageResource(defaultRes);
                    MLog.info("FaceHelper", "set default bitmap");
                }
            }
        } else {
            switch (faceType) {
                case GroupFace:
                    // The group source is a key string, not a URL. For example, index 3 gives
                    // "group_image3".
                    String groupFaceUrl = "group_image" + iconIndex;
                    ImageManager.instance().loadImage(target.getContext(), groupFaceUrl, target, defaultRes);
                    break;
                default:
                    // 加载FriendFace
                    faceUrl = buildFaceUrl(iconIndex);
                    ImageManager.instance().loadImage(target.getContext(), faceUrl, target, defaultRes,  defaultRes);
                    break;
            }
        }
    }

    /**
     * Applies the same index rule as loadFaceFull but delivers the bitmap to callBack, and target
     * is used only for its context. When the index is 999 or at most 0, faceUrl is passed on
     * unchanged, even if it is empty. There is no lifecycle check here.
     */
    public static void loadFaceCallback(ImageView target, String faceUrl, int iconIndex, FaceType faceType, ImageManager.IImageCallBack<Bitmap> callBack) {
        if (target == null) {
            return;
        }
        if (iconIndex != 999 && iconIndex > 0) {
            if (faceType == FaceType.GroupFace) {
                faceUrl = "group_image" + iconIndex;
            } else {
                faceUrl = buildFaceUrl(iconIndex);
            }
        }
        ImageManager.instance().loadImage(target.getContext(), faceUrl, callBack);
    }

    /**
     * Ignores any icon index and always uses the group drawable as the second fallback, whatever
     * the face type.
     */
    public static void loadFaceWithDefault(String faceUrl, ImageView target, int defaultIconId) {
        MLog.debug("FaceHelper", "loadFace url:%s", faceUrl);
        if (target == null) {
            return;
        }

        int defaultRes = R.drawable.group_image_18;
        ImageManager.instance().loadImage(target.getContext(), faceUrl, target, defaultIconId, defaultRes);
    }

    /**
     * Resolves only the friend URL rule. A positive index other than 999 replaces faceUrl, and
     * GroupFace keys are never produced.
     */
    public static String resolveFaceUrl(String faceUrl, int iconIndex){
        if (iconIndex != 999 && iconIndex > 0) {
            faceUrl = buildFaceUrl(iconIndex);
        }
        return faceUrl;
    }

    /**
     * Returns one fixed URL for index 999, any index at or below 0, and index 10001. Any other
     * index is formatted into the string resource, for example 7 becomes that format with 7
     * inserted.
     */
    public static String buildFaceUrl(int iconIndex){
        String faceUrl;
        if (iconIndex == 999 || iconIndex <= 0) {
            faceUrl = "http://avatar.cdn.example/MjUxZGYyN2YtM2JlYi00ZjgzLTlhMWYtNjIxOTYxNzg2MjJl.png";
        } else {
            if (iconIndex == 10001) {
                faceUrl = "http://avatar.cdn.example/MjUxZGYyN2YtM2JlYi00ZjgzLTlhMWYtNjIxOTYxNzg2MjJl.png";
            } else {
                faceUrl = BasicConfig.getInstance().getAppContext().getString(R.string.str_friend_head_index_url_format, iconIndex);
            }
        }
        return faceUrl;
    }
}
