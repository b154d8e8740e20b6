/*
 * A text-input dialog with a custom title, an edit box, an error line and OK and cancel buttons,
 * all taken from one inflated layout. The constructors build the views through init, but the
 * layout is only placed in the window by show(), after the framework has created it. Callers set
 * texts and listeners directly, or through Builder, which collects values in AlertParams and
 * applies them in create(). The current input reaches the caller through ConfirmClickListener. The
 * dismiss listener clears the input and hides the error, so a dialog that is shown again starts
 * empty.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.ResolutionUtils;

public class InputDialog extends AlertDialog {
    /**
     * Returned by getOriginalContext. It is assigned after init, which uses the constructor
     * parameter directly.
     */
    private Context mOriginalContext;
    private TextView mTitle;
    private TextView mOk;
    private TextView mCancel;
    /**
     * Package-private so ConfirmClickListener can read the text when OK is clicked.
     */
    EasyClearEditText mEditText;
    private TextView mErrorText;

    private View mContentView;
    private int mDialogWidth;


    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    public InputDialog(Context context) {
        super(context);
        init(context);
        mOriginalContext = context;
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
        mOriginalContext = context;
    }

    private void init(Context context) {
        // Inflated with no parent, so the view is held here and only attached to the window in
        // show().
        mContentView = LayoutInflater.from(context).inflate(R.layout.sociaty_enter_room_dialog, null);
        mTitle = mContentView.findViewById(com.lib_zxing.R.id.title);
        mEditText = mContentView.findViewById(R.id.edit_text);
        mErrorText = mContentView.findViewById(com.ixnofen.R.id.error_text);

        mOk = mContentView.findViewById(com.lib_zxing.R.id.btn_ok);
        mCancel = mContentView.findViewById(com.lib_zxing.R.id.btn_cancel);
        // INVISIBLE keeps the line's space in the layout, so showing an error does not resize the
        // dialog.
        mErrorText.setVisibility(View.INVISIBLE);
        mEditText.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        // Three quarters of the screen width, truncated. A width of 1080 gives 810, and 1079 gives
        // 809 (from 809.25). It is fixed at construction and applied in show().
        mDialogWidth = (int) (ResolutionUtils.getScreenWidth(context) * 0.75);
        // Resets the error and the input on every dismissal. A later setOnDismissListener call
        // replaces this listener, and the reset goes with it.
        setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mErrorText.setVisibility(View.INVISIBLE);
                        mEditText.setText("");
                    }
                }
        );
    }

    public Context getOriginalContext() {
        return mOriginalContext;
    }

    public void hideErrorMsg() {
        mErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes the custom title view from the layout rather than the AlertDialog title area.
        mTitle.setText(title);
    }

    public void setConfirmText(CharSequence text) {
        mOk.setText(text);
    }

    public void setCancelText(CharSequence text) {
        mCancel.setText(text);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setOnCancel(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }

    /**
     * A null listener clears the OK click handler. Otherwise each call replaces the handler with a
     * new wrapper bound to this dialog.
     */
    public void setOnConfirm(OnConfirmListener listener) {
        if (listener != null) {
            mOk.setOnClickListener(new ConfirmClickListener(this, listener));
        } else {
            mOk.setOnClickListener(null);
        }
    }

    @Override
    public void show() {
        // super.show() creates the window first, so the content and layout calls below act on a
        // live window. The content view set here replaces whatever AlertDialog installed.
        super.show();
        Window win = getWindow();
        win.setContentView(mContentView);
        // AlertDialog can set this flag, which stops the window from using the soft keyboard.
        // Clearing it lets the edit box receive input.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to be visible whenever this window takes focus.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Width comes from mDialogWidth, and height fits the content.
        win.setLayout(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /*
        显示错误提示：
     */
    public void showErrorMsg(CharSequence errorMsg) {
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(errorMsg);
    }

    /**
     * Same as the text version but takes a string resource id.
     */
    public void showErrorMsg(int errorRes) {
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(errorRes);
    }


    /**
     * Holds the Builder's values until create(). Fields that are never set stay null and are
     * passed on as null.
     */
    private static class AlertParams {
        Context mContext;
        CharSequence mTitle;
        CharSequence mConfirm;
        CharSequence mCancel;
        CharSequence mHint;
        View.OnClickListener mOnCancelListener;
        OnConfirmListener mOnConfirmListener;
    }

    public static class Builder extends AlertDialog.Builder {
        /**
         * Each setter writes one field here and returns the builder for chaining.
         */
        private AlertParams P = new AlertParams();

        public Builder(Context context) {
            super(context);
            P.mContext = context;
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
            P.mContext = context;
        }

        @Override
        public Builder setTitle(int resId) {
            // The resource is resolved at once through the builder's context.
            P.mTitle = P.mContext.getText(resId);
            return this;
        }

        @Override
        public Builder setTitle(CharSequence text) {
            P.mTitle = text;
            return this;
        }

        public Builder setConfirmText(int resId) {
            P.mConfirm = P.mContext.getText(resId);
            return this;
        }

        public Builder setConfirmText(CharSequence text) {
            P.mConfirm = text;
            return this;
        }

        public Builder setCancelText(int resId) {
            P.mCancel = P.mContext.getText(resId);
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            P.mCancel = text;
            return this;
        }

        public Builder setHint(int resId) {
            P.mHint = P.mContext.getText(resId);
            return this;
        }

        public Builder setHint(CharSequence text) {
            P.mHint = text;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            P.mOnCancelListener = listener;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener listener) {
            P.mOnConfirmListener = listener;
            return this;
        }

        @Override
        public InputDialog create() {
            // Built from the stored context alone. It can then be closed with back or by touching
            // outside it.
            InputDialog dialog = new InputDialog(P.mContext);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Listeners are passed through as stored. A null confirm listener leaves OK with no
            // click handler.
            dialog.setOnCancel(P.mOnCancelListener);
            dialog.setOnConfirm(P.mOnConfirmListener);
            dialog.setTitle(P.mTitle);
            dialog.setHint(P.mHint);
            dialog.setConfirmText(P.mConfirm);
            dialog.setCancelText(P.mCancel);
            return dialog;
        }
    }
}
