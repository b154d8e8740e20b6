/*
 * A Glide RequestBuilder whose into calls start no load: into(Target) hands back the given target,
 * and into(ImageView) and into(width, height) return null. The no-argument constructor ties it to
 * the Glide and RequestManager of the application context from BasicConfig, with Object as the
 * transcode class. The other two constructors pass their arguments straight to RequestBuilder.
 */
package com.yy.mobile.middleware;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.FutureTarget;
import com.yy.mobile.config.BasicConfig;

public class EmptyRequestBuilder<T> extends RequestBuilder {

    public EmptyRequestBuilder() {
        // Built on the application's Glide, as RequestBuilder needs one; the into calls still load
        // nothing.
        this(Glide.get(BasicConfig.getInstance().getAppContext()), Glide.with(BasicConfig.getInstance().getAppContext()),
                Object.class, BasicConfig.getInstance().getAppContext());
    }

    protected EmptyRequestBuilder(@NonNull Glide context, RequestManager requestManager, Class transcodeClass, Context activityContext) {
        super(context, requestManager, transcodeClass, activityContext);
    }

    @NonNull
    @Override
    public Target into(@NonNull Target target) {
        // No request is built or started, so the target is returned exactly as passed.
        return target;
    }

    @NonNull
    @Override
    public ViewTarget into(@NonNull ImageView view) {
        // Callers get null here despite the annotation, so any use of the result needs a null
        // check.
        return null;
    }
    @Override
    public FutureTarget into(int width, int height) {
        // Returns null as well, so there is no future to wait on.
        return null;
    }

    public EmptyRequestBuilder(Class resourceClass, RequestBuilder requestBuilder) {
        super(resourceClass, requestBuilder);
    }

}
