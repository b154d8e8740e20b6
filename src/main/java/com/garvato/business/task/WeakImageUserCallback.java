/*
 * Base callback that holds its ImageView only through a WeakReference, so a waiting lookup does
 * not keep the view alive. getTarget returns null when no view was given or the view has been
 * collected.
 */
package com.garvato.business.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class WeakImageUserCallback implements UserCallback {
    private final WeakReference<ImageView> roleImg;
    private final long userId;

    public WeakImageUserCallback(@Nullable ImageView imageView, long userId) {
        this.roleImg = imageView != null ? new WeakReference<>(imageView) : null;
        this.userId = userId;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public View getTarget(){
        return roleImg != null ? roleImg.get() : null;
    }

    /**
     * Equal when both are the same class, have the same userId and currently refer to the same
     * view, or both to none. After its view is collected, a callback compares equal to one created
     * without a view. This lets addCallback replace an earlier callback for the same image and
     * user.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeakImageUserCallback that = (WeakImageUserCallback) o;

        if (userId != that.userId) return false;
        return Objects.equals(roleImg != null ? roleImg.get() : null, that.roleImg != null ? that.roleImg.get() : null);
    }

    @Override
    public int hashCode() {
        // The hash uses only the userId, since the image may be collected at any time and
        // equal callbacks must hash the same.
        return (int) (userId ^ (userId >>> 32));
    }
}
