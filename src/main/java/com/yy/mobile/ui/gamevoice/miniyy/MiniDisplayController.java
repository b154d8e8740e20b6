/*
 * Shows one picture full screen in a zoomable PhotoView inflated into a given parent. It loads
 * either a remote URL or a local path through ImageManager, with a default drawable. onCreateView
 * has to run before anything loads, since loadPicture does nothing until mPhotoView exists. A tap
 * on an unzoomed photo calls the listener set through setDismissListener.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.util.log.MLog;

public class MiniDisplayController {
    private static final String TAG = "MiniDisplayController";
    private Context mContext;
    private String mPicPath;
    private PhotoView mPhotoView;
    private IDismissDialog mDismissListener;

    public interface IDismissDialog {
        void dismiss();
    }

    public MiniDisplayController(Context context, String picPath) {
        MLog.info("MiniDisplayController", " MiniDisplayController display path = " + picPath);
        mContext = context;
        mPicPath = picPath;
    }

    private String getFullScreenImgUrl(String str) {
        MLog.debug((Object) this, "before IMP Service with image, url:%s", str);
        // For URLs with the picture host prefix, over http or https, the query string is dropped,
        // so a URL ending in "a.jpg?w=100" comes back ending in "a.jpg". Other strings are
        // returned unchanged.
        if (str.startsWith("http://pics.example/") || str.startsWith("https://pics.example/")) {
            int index = str.indexOf("?");
            if (index >= 0) {
                str = str.substring(0, index);
            }
        }
        MLog.debug((Object) this, "after IMP Service with image, url:%s", str);
        return str;
    }

    private void loadPicture() {
        // Skips loading when no path was given or the view is not inflated yet.
        if (!TextUtils.isEmpty(mPicPath) && mPhotoView != null) {
            if (MediaFilter.isUrl(mPicPath)) {
                // Both branches pass the same size and placeholder arguments. Only a URL is
                // rewritten first.
                ImageManager.instance().loadImage(mContext, getFullScreenImgUrl(mPicPath), mPhotoView, Integer.MIN_VALUE, Integer.MIN_VALUE, R.drawable.icon_default_live);
            } else {
                ImageManager.instance().loadImage(mContext, mPicPath, mPhotoView, Integer.MIN_VALUE, Integer.MIN_VALUE, R.drawable.icon_default_live);
            }
        }
    }

    public View onCreateView(ViewGroup viewGroup) {
        if (mContext == null || viewGroup == null) {
            return null;
        }
        // attachToRoot is true, so the returned view is the parent itself, and the photo is looked
        // up inside it.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.mini_display_photo_layout, viewGroup, true);
        mPhotoView = (PhotoView) rootView.findViewById(R.id.photo_container);
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // a tap only closes the dialog while the photo is not zoomed
                if (mPhotoView.getScale() == 1.0f && mDismissListener != null) {
                    mDismissListener.dismiss();
                }
            }
        });
        loadPicture();
        return rootView;
    }

    /**
     * Only the context is cleared, and a later onCreateView then returns null.
     */
    public void onDestroy() {
        mContext = null;
    }

    public void setDismissListener(IDismissDialog listener) {
        mDismissListener = listener;
    }
}
