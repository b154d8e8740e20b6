/*
 * Dialog with a fixed layout (a title, a scrollable message, an optional custom view and up to two
 * buttons), built by the nested Builder. Builder collects texts and listeners through chained
 * setters. create() inflates the layout, hides or removes the parts that have no content, wires
 * the buttons through one DialogButtonClickListener and applies the cancel flag. The builder's
 * positiveButton and negativeButton fields are filled by create() and read by that listener, so a
 * Builder matches clicks against the dialog it created last.
 */
package com.yy.udbauth.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;

/**
 * UDB的Dialog，替代{@link android.app.AlertDialog}
 */
public class UdbDialog extends Dialog {

    public UdbDialog(Context context) {
        super(context);
    }

    /**
     * Mutable settings for one dialog; every setter returns the builder, and texts given as
     * resource ids are resolved at once through the context.
     */
    public static class Builder {

        private Context context;

        private View customView;

        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * Package-visible so DialogButtonClickListener can call them; null means the button only
         * dismisses.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        /**
         * Point at the inflated buttons after create(); the click listener compares clicked views
         * with these by identity.
         */
        Button positiveButton = null;
        Button negativeButton = null;

        /**
         * 0 keeps the layout's own message gravity.
         */
        private int messageGravity = 0;

        private boolean linkifyMessage = true;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitleResId(resId);
        }

        public Builder setTitleResId(int resId) {
            this.title = context.getText(resId);
            return this;
        }

        public Builder setMessageResId(int resId) {
            this.message = context.getText(resId);
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            // The text decides whether the button appears: an empty string resource hides it,
            // since getButtonType treats null and empty alike.
            this.positiveText = context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(resId);
            this.negativeListener = listener;
            return this;
        }

        enum BUTTON_TYPE {
            NONE, POSITIVE, NEGATIVE, BOTH
        }

        private BUTTON_TYPE getButtonType() {
            // E.g. only a negative text set gives NEGATIVE; neither text gives NONE, and then no
            // buttons are shown.
            boolean positive = !TextUtils.isEmpty(this.positiveText);
            boolean negative = !TextUtils.isEmpty(this.negativeText);
            if (positive && negative) {
                return BUTTON_TYPE.BOTH;
            } else if (positive && !negative) {
                return BUTTON_TYPE.POSITIVE;
            } else if (negative) {
                return BUTTON_TYPE.NEGATIVE;
            } else {
                return BUTTON_TYPE.NONE;
            }
        }

        public Builder setCancelable(boolean canceable) {
            this.cancelable = canceable;
            return this;
        }

        @SuppressLint("InflateParams")
        public UdbDialog create() {
            final UdbDialog dialog = new UdbDialog(context);

            LayoutInflater ml = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; layout params are supplied when it is added to the
            // dialog.
            ViewGroup vg = (ViewGroup) ml.inflate(R.layout.ua_dialog, null);

            // Must come before any content is added, because Android rejects window feature
            // requests once content exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout painting the dialog
            // area.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.addContentView(vg, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) vg
                    .findViewById(R.id.ua_udb_dialog_tv_title);
            TextView tvMessage = (TextView) vg
                    .findViewById(R.id.ua_udb_dialog_tv_message);
            ScrollView messageLayout = (ScrollView) vg
                    .findViewById(R.id.ua_udb_dialog_message_layout);
            FrameLayout customLayout = (FrameLayout) vg
                    .findViewById(R.id.ua_udb_dialog_custom_layout);

            // Stored on the builder rather than in locals because DialogButtonClickListener reads
            // them on click.
            negativeButton = (Button) vg
                    .findViewById(R.id.ua_udb_dialog_btn_negative);
            positiveButton = (Button) vg
                    .findViewById(R.id.ua_udb_dialog_btn_positive);

            // 标题
            if (title != null) {
                tvTitle.setText(title);
            } else {
                // A missing title is removed from the layout entirely rather than hidden.
                vg.removeView(tvTitle);
            }

            // 消息体
            if (message != null) {
                tvMessage.setText(message);
                // LinkMovementMethod makes link spans clickable, e.g. anchors produced by
                // Html.fromHtml in HtmlDialogHelper.
                if (linkifyMessage) {
                    tvMessage.setMovementMethod(LinkMovementMethod
                            .getInstance());
                }
            } else {
                // Hiding the scroll container hides the message text with it.
                messageLayout.setVisibility(View.GONE);
            }

            if (messageGravity != 0) {
                tvMessage.setGravity(messageGravity);
            }
            // Runs after the texts are set; buttons become visible only for non-empty texts.
            configureButtons(vg, dialog);

            // 自定义view
            if (customView != null) {
                // A custom view fills the frame; without one, the frame takes no space.
                customLayout.addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                customLayout.setVisibility(View.GONE);
            }

            dialog.setContentView(vg);
            // One flag controls both back-key cancel and cancel on an outside touch.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            return dialog;
        }

        private void configureButtons(ViewGroup vg, final Dialog dialog) {
            // Shows the separators and buttons for the button type: a lone button gets the
            // left_right background and no vertical separator, while two buttons get the left and
            // right backgrounds with the separator between them.
            View horizontalSeperator = vg
                    .findViewById(R.id.ua_udb_dialog_seperate_horizontal);
            View verticalSeperator = vg
                    .findViewById(R.id.ua_udb_dialog_seperate_vertical);
            LinearLayout buttonLayout = (LinearLayout) vg
                    .findViewById(R.id.ua_udb_dialog_button_layout);
            BUTTON_TYPE buttonType = getButtonType();

            // One listener serves both buttons and tells them apart by the clicked view.
            DialogButtonClickListener listener = new DialogButtonClickListener(
                    this, dialog);

            switch (buttonType) {
                case NONE:
                    // With no buttons, the whole row and the separator above it are gone.
                    buttonLayout.setVisibility(View.GONE);
                    horizontalSeperator.setVisibility(View.GONE);
                    break;
                case POSITIVE:
                    buttonLayout.setVisibility(View.VISIBLE);
                    horizontalSeperator.setVisibility(View.VISIBLE);
                    verticalSeperator.setVisibility(View.GONE);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton
                            .setBackgroundResource(R.drawable.ua_selector_dialog_btn_left_right);
                    positiveButton.setText(positiveText);
                    positiveButton.setOnClickListener(listener);
                    break;
                case NEGATIVE:
                    buttonLayout.setVisibility(View.VISIBLE);
                    horizontalSeperator.setVisibility(View.VISIBLE);
                    verticalSeperator.setVisibility(View.GONE);
                    positiveButton.setVisibility(View.GONE);
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton
                            .setBackgroundResource(R.drawable.ua_selector_dialog_btn_left_right);
                    negativeButton.setText(negativeText);
                    negativeButton.setOnClickListener(listener);
                    break;
                case BOTH:
                    buttonLayout.setVisibility(View.VISIBLE);
                    horizontalSeperator.setVisibility(View.VISIBLE);
                    verticalSeperator.setVisibility(View.VISIBLE);
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton.setText(positiveText);
                    positiveButton
                            .setBackgroundResource(R.drawable.ua_selector_dialog_btn_right);
                    positiveButton.setOnClickListener(listener);
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setText(negativeText);
                    negativeButton
                            .setBackgroundResource(R.drawable.ua_selector_dialog_btn_left);
                    negativeButton.setOnClickListener(listener);
                    break;
            }
        }



    }
}
