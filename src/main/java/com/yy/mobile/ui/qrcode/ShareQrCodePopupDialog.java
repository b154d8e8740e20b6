/*
 * Dialog with four share buttons for a QR code: the constructor inflates the layout and registers
 * the dialog as each button's click handler, and onClick forwards the tapped button to the
 * listener set through setShareQrListener, then closes the dialog.
 */
package com.yy.mobile.ui.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;

public class ShareQrCodePopupDialog extends Dialog implements View.OnClickListener{
    private View shareWeChat;
    private View shareQQ;
    private View shareFreindsCircle;
    private View shareYY;

    private IShareQrCodeListener mListener;

    public ShareQrCodePopupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_share_qr_code);
        shareWeChat = findViewById(R.id.share_wecaht);
        shareQQ= findViewById(R.id.share_qq);
        shareFreindsCircle = findViewById(R.id.share_friends_circle);
        shareYY = findViewById(R.id.share_yy);

        shareWeChat.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareFreindsCircle.setOnClickListener(this);
        shareYY.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        
        // With no listener set, any tap only closes the dialog.
        if (mListener == null) {
            dismiss();
            return;
        }
        
        if (v == shareWeChat) {
            mListener.shareWechat();
        } else if (v == shareQQ) {
            mListener.shareQQ();
        } else if (v == shareFreindsCircle) {
            // The friends-circle button maps to shareWeChatMoment.
            mListener.shareWeChatMoment();
        } else if (v == shareYY) {
            mListener.shareYY();
        }

        // Dismissal comes after the callback returns, so the listener runs while the dialog is
        // still showing.
        dismiss();
    }

    public void setShareQrListener(IShareQrCodeListener listener) {
        mListener = listener;
    }


    public interface IShareQrCodeListener {
        void shareWechat();
        void shareQQ();
        void shareWeChatMoment();
        void shareYY();
    }
}
