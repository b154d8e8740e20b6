/*
 * Replaces the default colours and drawables of the inherited register page style after
 * super(context), so these values win over the base defaults. Unqualified R here is the imported
 * com.lib_zxing.R, while the app's own resources are fully qualified.
 */
package com.yy.mobile.ui.login;

import android.content.Context;

import com.lib_zxing.R;
import com.yy.udbauth.ui.style.RegisterPageStyle;

public class GameVoiceRegisterPageStyle extends RegisterPageStyle {

    public GameVoiceRegisterPageStyle(Context context){
        super(context);
        // A white title bar with black title text, as on the find-password page.
        titlebarColor = context.getResources().getColor(R.color.white);
        titlebarTextColor = context.getResources().getColor(R.color.black);
        textStrikingColor = context.getResources().getColor(com.almefen.zhuiyin.R.color.register_striking_color);
        textColor = context.getResources().getColor(R.color.black);
        // Both button fields hold drawable resource IDs and are not resolved through getColor.
        buttonBackgroundResId = com.almefen.zhuiyin.R.drawable.shape_login_btn_selected;
        // The disabled and normal button text are both white, so text colour alone does not mark a
        // disabled button.
        buttonTextDiabledColor = context.getResources().getColor(R.color.white);
        buttonPressedColor = com.almefen.zhuiyin.R.drawable.btn_login_bg_press;
        buttonTextColor = context.getResources().getColor(R.color.white);
        backgroundColor = context.getResources().getColor(R.color.white);
    }
}
