/*
 * A Toast that forwards each getter and setter to an inner android.widget.Toast and guards that
 * toast's view with SafeToastContext. makeText builds the platform toast on the application
 * context and styles it through ToastCustomHelper. It then replaces the view's private mContext by
 * reflection, so the window manager reached through that context swallows errors. show hands a
 * closure and a join point to ToastExceptionHook, and the closure's path ends in show_aroundBody0,
 * which shows the inner toast.
 */
package com.yy.mobile.ui.toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.yy.mobile.ui.aop.ToastExceptionHook;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;

public class Toast extends android.widget.Toast {
    @NonNull
    private final android.widget.Toast toast;

    public Toast(Context context) {
        super(context.getApplicationContext());
        // makeText returns this class, so the inner toast here is itself a wrapper whose own inner
        // toast is the platform one, and calls pass through both layers.
        toast = makeText(context, "", android.widget.Toast.LENGTH_SHORT);
    }

    public Toast(Context context, @NonNull android.widget.Toast baseToast) {
        super(context.getApplicationContext());
        this.toast = baseToast;
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration) throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        android.widget.Toast toast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
        ToastCustomHelper.INSTANCE.configStyle(context,toast,text);
        // The SafeToastContext receives the platform toast, so a bad-token listener gets that
        // object rather than the returned wrapper.
        setContextCompat(toast.getView(), new SafeToastContext(context, toast));
        return new Toast(context, toast);
    }

    @Override
    public void show() {
        ToastExceptionHook.aspectOf().onToastShow(new Toast$AjcClosure1(new Object[]{
                this,toast,Factory.makeJP(showJoinPointSignature, this, toast)
        }).linkClosureAndJoinPoint(4112));
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
        // Unlike makeText, this passes the wrapper itself as the toast for the listener; view must
        // be non-null because its context is read.
        setContextCompat(view, new SafeToastContext(view.getContext(), this));
    }

    @Override
    public View getView() {
        return toast.getView();
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        toast.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public float getHorizontalMargin() {
        return toast.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        return toast.getVerticalMargin();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public int getGravity() {
        return toast.getGravity();
    }

    @Override
    public int getXOffset() {
        return toast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return toast.getYOffset();
    }

    @NonNull
    public android.widget.Toast getBaseToast() {
        return toast;
    }

    @NonNull
    public Toast setBadTokenListener(@NonNull BadTokenListener badTokenListener) {
        // Takes effect only when the view's context is a SafeToastContext, which holds only after
        // setContextCompat succeeded; otherwise the listener is silently dropped. Returns this for
        // chaining.
        Context context = getView().getContext();
        if (context instanceof SafeToastContext) {
            ((SafeToastContext) context).setBadTokenListener(badTokenListener);
        }
        return this;
    }

    @Override
    public void setText(@StringRes int resId) {
        toast.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        toast.setText(s);
    }

    private static void setContextCompat(@NonNull View view, @NonNull Context context) {
        // Below API 25 the view keeps its own context, so neither the error guard nor a listener
        // applies there. A failed reflective write is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                Field mContext = View.class.getDeclaredField("mContext");
                mContext.setAccessible(true);
                mContext.set(view, context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Must stay above the static block: static initializers run in text order, so this null
     * assignment runs first and initJoinPointSignatures then fills the field. Swapping them would
     * leave the field null for every show.
     */
    private static JoinPoint.StaticPart showJoinPointSignature =null;

    static {
        initJoinPointSignatures();
    }

    private static void initJoinPointSignatures(){
        Factory factory = new Factory("Toast.java",Toast.class);
        showJoinPointSignature = factory.makeSJP("method-call", factory.makeMethodSig("1","show","android.widget.Toast","","","","void"),100);
    }

    /**
     * Shows root, the inner toast that show stored as the closure's second state entry; this is
     * where the toast is actually displayed.
     */
    static final void show_aroundBody0(Toast toast1, android.widget.Toast root, JoinPoint thisjoinPoint){
        root.show();
    }
}
