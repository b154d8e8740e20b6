/*
 * Shows short custom toasts built from layouts with an icon and a text line. The overloads share
 * one cached Toast through a weak reference, so repeated calls reuse the live toast and only
 * change its text or icon. Once that toast is garbage-collected, the next call builds a new one. A
 * cached toast keeps the layout, duration and placement it was built with.
 */
package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.framework.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

public class SuccessAndFailToast {

    /**
     * Shared by the first three overloads, which read it and build it; the 6-argument overload
     * with true neither reads nor replaces it.
     */
    private static WeakReference<Toast> toastRef = null;

    public static void show(Context ctx, String tip, boolean success) {
        Toast toast = null;
        View view = null;
        if (toastRef == null || toastRef.get() == null) {
            // The toast holds the application context, not the caller's, while the layout is
            // inflated with ctx itself.
            toast = new Toast(ctx.getApplicationContext());
            view = View.inflate(ctx, R.layout.toast_layout, null);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toastRef = new WeakReference<Toast>(toast);
        }else{
            if (toastRef.get() != null){
                MLog.debug("MyToast" , "mytoast show");
                toast = toastRef.get();
                view = toast.getView();
            }
        }
        if (view != null) {
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            // The icon is set only for an Activity that is not finishing; otherwise it keeps the
            // layout default or the icon from an earlier call.
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                if (!activity.isFinishing()) {
                    try {
                        if (success) {
                            iconView.setImageResource(R.drawable.icon_right);
                        } else {
                            iconView.setImageResource(R.drawable.icon_wrong);
                        }
                    } catch (Exception e) {
                        MLog.error("SuccessAndFailToast", e);
                    }
                }
            }
            // A null or empty tip leaves the previous text in place.
            if (!TextUtils.isEmpty(tip)) {
                textView.setText(tip);
            }
        }
        if (toast != null){
            toast.show();
        }
    }

    public static void show(Context ctx) {
        Toast toast = null;
        View view = null;
        if (toastRef == null || toastRef.get() == null) {
            toast = new Toast(ctx.getApplicationContext());
            view = View.inflate(ctx, R.layout.toast_layout_imvoice, null);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toastRef = new WeakReference<Toast>(toast);
        }else{
            if (toastRef.get() != null){
                MLog.debug("MyToast" , "mytoast show");
                toast = toastRef.get();
                view = toast.getView();
            }
        }

        if (view != null) {
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);

            ImageManager.instance().loadImage(ctx,R.drawable.cancel_send_icon,iconView);
            textView.setText("松手取消发送");
        }
        toast.show();
    }

    public static void show(Context ctx, String tip, int gravity, int x, int y) {
        Toast toast = null;
        View view = null;
        if (toastRef == null || toastRef.get() == null) {
            toast = new Toast(ctx.getApplicationContext());
            view = View.inflate(ctx, R.layout.toast_layout_imvoice_tip, null);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Gravity and offsets apply only when a new toast is built; a reused toast keeps its
            // earlier placement.
            toast.setGravity(gravity, x, y);
            toastRef = new WeakReference<Toast>(toast);
        }else{
            if (toastRef.get() != null){
                toast = toastRef.get();
                view = toast.getView();
            }
        }
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(tip);
        }
        toast.show();
    }

    public static void show(Context ctx, String msg, int gravity, int x, int y, boolean useNewToast) {
        if (useNewToast){
            // A fresh toast is built on every call, so repeated messages may stack instead of
            // replacing each other.
            Toast toast = new Toast(ctx.getApplicationContext());
            View view = View.inflate(ctx, R.layout.toast_layout_imvoice_tip, null);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(gravity, x, y);

            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_text);
                textView.setText(msg);
            }

            toast.show();
        }else {
            // The gravity argument is dropped, but x and y are passed on. For example, (TOP, 0,
            // 100, false) gives a centred toast offset by 100 when a new toast is built.
            show(ctx,msg,Gravity.CENTER,x,y);
        }

    }

    public static void show(Context ctx, String msg) {
        show(ctx, msg, Gravity.CENTER, 0, 0);
    }



}
