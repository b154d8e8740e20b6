/*
 * Abstract plain View base that follows theme changes while attached to a window. Its constructors
 * only call super and never invoke initTheme, so applying the initial theme is left to the
 * subclass. Attaching subscribes to ThemeEvent through ViewThemeConsumer, which forwards each mode
 * to setThemeMode, and detaching disposes that subscription.
 */
package com.garvato.common.view.multithemewidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

public abstract class ViewMT extends View implements ThemeAware {

    /**
     * Holds the subscription from the latest attach. A re-attach replaces it.
     */
    private Disposable mDisposable;

    public ViewMT(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDisposable = registerThemeChangedEvent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    public Disposable registerThemeChangedEvent() {
        return RxBus.getDefault().register(ThemeEvent.class).subscribe(new ViewThemeConsumer(this));
    }

    public abstract void initTheme();

    /**
     * Called with the mode of each ThemeEvent received while the view is attached.
     */
    public abstract void setThemeMode(int mode);

    public ViewMT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
