/*
 * Shows one zoomable image as a pager page and forwards taps and long presses to an optional
 * listener. newInstance puts the url into the arguments, onCreate reads it back, and onCreateView
 * loads it, so the url is only available after onCreate has run. A string that MediaFilter does
 * not accept as a url gets a plain load. A url is loaded with a target size bounded by the screen
 * and a skip-memory-cache flag taken from BigPropProxy.
 */
package com.yy.mobile.ui.im.chat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.prop.svga.BigPropProxy;

public class ImageDetailFragment extends BaseFragment {

    private String mImageUrl;
    private PhotoView mPhoto;
    private PhotoViewAttacher mAttacher;
    private OnImageClickListener onImageClickListener;

    /**
     * The url is kept in the arguments bundle under "url", which the framework restores when it
     * recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    /**
     * Plain load with no size bound, passing the default drawable; used for strings that are not
     * urls.
     */
    public void getLoacalBitmap() {
        ImageManager.instance().loadImage(getContext(), mImageUrl, mPhoto, R.drawable.icon_default_live);
    }

    /**
     * Images smaller than half the screen in both dimensions are shown unscaled at the center and
     * get two more steps of medium and maximum zoom. On a 1080x1920 screen a 500x900 bitmap
     * qualifies, but a 600x900 one does not, since 600 is not below 540. Needs a non-null bitmap,
     * an attached activity and mPhoto from onCreateView.
     */
    public void initView(Bitmap bitmap) {
        int width = ResolutionUtils.getScreenWidth(getActivity());
        int height = ResolutionUtils.getScreenHeight(getActivity());

        int pWidth = bitmap.getWidth();
        int pHeight = bitmap.getHeight();
        if (pWidth < width / 2 && pHeight < height / 2) {
            mPhoto.setScaleType(ImageView.ScaleType.CENTER);
            mPhoto.setMaximumScale(mPhoto.getMaximumScale() + 2);
            mPhoto.setMediumScale(mPhoto.getMediumScale() + 2);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the url stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mPhoto = (PhotoView) v.findViewById(R.id.photo_container);

        // Taps and long presses do nothing until setImageClickListener has been called.
        mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick();
                }
            }
        });
        mPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageLongClick();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        if (!MediaFilter.isUrl(mImageUrl)) {
            getLoacalBitmap();
        } else {

            // The view has only just been inflated and is normally not laid out yet, so these
            // sizes are usually 0 and the screen size is used.
            int width = mPhoto.getWidth();
            int height = mPhoto.getHeight();

            int screenHeight = ResolutionUtils.getScreenHeight(getContext());
            int screenWidth = ResolutionUtils.getScreenWidth(getContext());

            // A measured size is kept only if it is positive and below the screen size. A width of
            // 0 on a 1080-wide screen gives w = 1080.
            int w = width > 0 && width < ResolutionUtils.getScreenWidth(getContext()) ? width : screenWidth;
            int h = height > 0 && height < ResolutionUtils.getScreenHeight(getContext()) ? height : screenHeight;

            // The flag goes straight to the loader as its skip-memory-cache argument.
            boolean skipMemCache = BigPropProxy.INSTANCE.getSkipLargeBitmapMemCache();
            ImageManager.instance().loadImage(getContext(), mImageUrl, mPhoto, R.drawable.icon_default_live,
                    R.drawable.icon_default_live, false, w, h, skipMemCache);

        }

        return v;
    }

    public void setImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * The hosting pager gives each page these callbacks.
     */
    public interface OnImageClickListener {
        void onImageClick();

        void onImageLongClick();
    }
}
