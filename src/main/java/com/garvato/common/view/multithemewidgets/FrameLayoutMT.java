/*
 * Abstract FrameLayout base that applies a theme when it is built and follows theme changes while
 * attached. Each constructor calls initTheme after super returns, before subclass field
 * initializers run. Attaching subscribes through FrameLayoutThemeConsumer, which forwards each
 * event's mode to setThemeMode, and detaching disposes the subscription.
 */
package com.garvato.common.view.multithemewidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

public abstract class FrameLayoutMT extends FrameLayout implements ThemeAware {

    /**
     * Holds the subscription from the latest attach. A re-attach replaces it.
     */
    private Disposable mDisposable;

    public FrameLayoutMT(Context context) {
        super(context);
        initTheme();
    }

    @Override
    protected void onAttachedToWindow(){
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
        // The consumer keeps a reference to this view until the returned Disposable is disposed.
        return RxBus.getDefault().register(ThemeEvent.class).subscribe(new FrameLayoutThemeConsumer(this));
    }

    public abstract void initTheme();

    /**
     * Called with the mode of each ThemeEvent received while the view is attached.
     */
    public abstract void setThemeMode(int mode);

    public FrameLayoutMT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTheme();
    }

    public FrameLayoutMT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTheme();
    }

}
