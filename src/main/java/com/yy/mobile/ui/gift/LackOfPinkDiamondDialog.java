/*
 * Shows a bottom sheet with one charge button that opens the web page at UrlConfig.freeCoinUrl and
 * then closes the sheet. onCreate picks a no-title theme, onCreateDialog shapes the window, and
 * onCreateView inflates the layout and wires the button to toMyPinkDiamondPage. The fragment keeps
 * no data of its own beyond its two view references.
 */
package com.yy.mobile.ui.gift;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.UrlConfig;

public class LackOfPinkDiamondDialog extends DialogFragment{
    public static final String TAG = "LackOfPinkDiamondDialog";
    private View rootView;

    private View mChargeBtn;

    public static LackOfPinkDiamondDialog newInstance() {
        LackOfPinkDiamondDialog dialog = new LackOfPinkDiamondDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads this style when it builds the dialog, so it has to be set here,
        // before onCreateDialog runs.
        setStyle(DialogFragment.STYLE_NORMAL , android.R.style.Theme_Black_NoTitleBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);
        // A transparent window background lets only the layout's own drawing show; with bottom
        // gravity and the full-width, wrap-height layout below, the sheet spans the screen edge to
        // edge and is only as tall as its content.
        mDialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_lack_pink_diamon, container, false);
        mChargeBtn = rootView.findViewById(R.id.charge_btn);
        mChargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMyPinkDiamondPage();
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * The Intent only carries extras, a page title and usepagetitle set to false, and is handed
     * over with the URL. getActivity() returns null once the fragment is detached, so this is
     * meant to run while the fragment is attached, as it does from the button click.
     */
    public void toMyPinkDiamondPage(){
        Intent intent = new Intent();
        intent.putExtra("yywebtitle","我的粉钻");
        intent.putExtra("usepagetitle",false);
        NavigationUtils.toJSSupportedWebView(getActivity(), UrlConfig.freeCoinUrl, intent);
    }
}
