/*
 * Replaces the default colours and drawables of the inherited find-password page style. Each field
 * is assigned after super(context), so these values override whatever the base constructor set.
 * Resources come from both the app's R and the lib_zxing R.
 */
package com.yy.mobile.ui.login;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.udbauth.ui.style.FindMyPasswordPageStyle;

public class GameVoiceFindPwdPageStyle extends FindMyPasswordPageStyle {

    public GameVoiceFindPwdPageStyle(Context context){
        super(context);
        backgroundColor = context.getResources().getColor(R.color.common_bg_color);
        titlebarColor = context.getResources().getColor(com.lib_zxing.R.color.white);
        titlebarTextColor = context.getResources().getColor(com.lib_zxing.R.color.black);
        textStrikingColor = context.getResources().getColor(R.color.primary_dark);
        textColor = context.getResources().getColor(com.lib_zxing.R.color.black);
        buttonBackgroundResId = R.drawable.shape_yellow_full_btn_bg_disabled;
        buttonTextDiabledColor = context.getResources().getColor(R.color.tab_text_normal);
        // Despite the name, this holds a drawable resource ID, like buttonBackgroundResId, not a
        // resolved colour.
        buttonPressedColor = R.drawable.shape_yellow_full_btn_bg_hl;
        buttonTextColor = context.getResources().getColor(com.lib_zxing.R.color.black);
    }
}
