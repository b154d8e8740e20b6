/*
 * Shows the HTML set by setHtml, rendered by Html.fromHtml, in a UdbDialog with a fixed title and
 * one OK button whose null listener means a click only dismisses.
 */
package com.yy.udbauth.ui.widget;

import android.app.Activity;
import android.text.Html;

import com.yy.android.udbauth_ui.R;

public class HtmlDialogHelper {

    Activity activity;
    String html;

    public HtmlDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        UdbDialog.Builder builder = new UdbDialog.Builder(activity);
        builder.setTitleResId(R.string.ua_dialog_title);
        builder.setMessage(Html.fromHtml(html));
        builder.setNegativeButton(R.string.ua_dialog_ok, null);
        builder.create().show();
    }

    public HtmlDialogHelper setHtml(String html) {
        this.html = html;
        return this;
    }

    public static boolean containsHtml(String input) {
        try {
            // True when a '<' is followed later by a '>', e.g. "a <b>x</b>" but not "a < b"; null
            // input throws inside the try and gives false.
            return input.matches(".*<([^>]*)>.*");
        } catch (Exception err) {
            return false;
        }
    }
}
