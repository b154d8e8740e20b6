/*
 * Abstract text view base that applies a theme when it is built and follows theme changes while
 * attached. Each constructor calls the subclass's initTheme after super returns, so subclass field
 * initializers have not run yet at that point. On attach it subscribes to ThemeEvent on the RxBus
 * through TextViewThemeConsumer, which forwards each event's mode to setThemeMode. On detach that
 * subscription is disposed.
 */
package com.garvato.common.view.multithemewidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

public abstract class AppCompatTextViewMT extends AppCompatTextView implements ThemeAware {

    /**
     * Holds the subscription from the latest attach. A re-attach replaces it.
     */
    private Disposable mDisposable;

    public AppCompatTextViewMT(Context context) {
        super(context);
        initTheme();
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
        // The consumer keeps a reference to this view until the returned Disposable is disposed.
        return RxBus.getDefault().register(ThemeEvent.class).subscribe(new TextViewThemeConsumer(this));
    }

    public abstract void initTheme();

    /**
     * Called with the mode of each ThemeEvent received while the view is attached.
     */
    public abstract void setThemeMode(int mode);

    public AppCompatTextViewMT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTheme();
    }

    public AppCompatTextViewMT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTheme();
    }

}
