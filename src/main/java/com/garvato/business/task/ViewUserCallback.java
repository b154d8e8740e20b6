/*
 * Base callback that holds a strong reference to an optional View and a fixed user id. It keeps
 * Object's identity equals, so each instance is its own map key.
 */
package com.garvato.business.task;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ViewUserCallback implements UserCallback {
    private final View view;
    private final long userId;

    public ViewUserCallback(@Nullable View view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public View getTarget(){
        return view;
    }
}
