/*
 * Binds a remote image into an ImageView through Glide for layouts that use the "uri" and "error"
 * attributes. Because loadImage is an instance method, data binding reaches it only through a
 * DataBindingComponent that supplies an instance of this class.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

public class ImageViewBinding {

    /**
     * With requireAll false, either attribute may be bound alone. An unbound error attribute
     * arrives as 0.
     */
    @BindingAdapter(requireAll = false, value = {"uri", "error"})
    public void loadImage(ImageView imageView, String url, @DrawableRes int errorImageRes) {
        try {
            // A null view or context, or an empty url, returns early and leaves whatever image the
            // view already shows.
            if (imageView == null || imageView.getContext() == null || StringUtils.isEmpty(url)) return;
            // Glide refuses to start a load for a destroyed activity, so this check stops that
            // load before it is requested.
            if (AppHelperUtils.isActivityDestroyed(imageView.getContext())) {
                return;
            }
            Glide.with(imageView)
                    .load(url)
                    .dontAnimate()
                    .error(errorImageRes)
                    .into(imageView);
        } catch (Exception e) {
            // Any failure is only logged, so a bad binding never breaks layout inflation.
            MLog.error("ImageViewBinding", "loadImage error", e);
        }
    }
}
