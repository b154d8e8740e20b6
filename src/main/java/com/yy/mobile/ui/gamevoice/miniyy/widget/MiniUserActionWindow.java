/*
 * Shows a popup of actions for one channel user at the bottom of the anchor's window. init
 * inflates the layout and sends taps on its four buttons to onClick. When a listener is set, a
 * follow or close-mic tap passes the stored ChannelUserInfo to the OnUserActionClickListener,
 * close-all passes nothing, cancel calls nothing, and each of these taps then dismisses the popup.
 * show sizes the popup to full width before placing it and attaches the dismiss callback.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.garvato.business.channel.ChannelUserInfo;

public class MiniUserActionWindow extends CustomPopupWindow implements View.OnClickListener {
    private View root;
    private View line1;
    private View line2;
    private View line3;
    private TextView btnAttention;
    private TextView btnCloseMic;
    private TextView btnCloseAllMic;
    private TextView btnCancelCloseMic;
    private ChannelUserInfo mInfo;
    private OnUserActionClickListener mListener;

    public MiniUserActionWindow(View parent, ChannelUserInfo info) {
        super(parent);
        mInfo = info;
        // init runs after the superclass constructor and takes its context from the parent view in
        // order to inflate the layout.
        init(parent.getContext());
    }

    private void init(Context ctx) {
        root = View.inflate(ctx, R.layout.layout_mini_user_action, null);
        setContentView(root);
        line1 = root.findViewById(com.lib_zxing.R.id.line1);
        line2 = root.findViewById(R.id.line2);
        line3 = root.findViewById(com.lib_zxing.R.id.line3);
        btnAttention = (TextView) root.findViewById(R.id.btn_attension);
        btnCloseMic = (TextView) root.findViewById(R.id.btn_close_mic);
        btnCloseAllMic = (TextView) root.findViewById(R.id.btn_close_all_mic);
        btnCancelCloseMic = (TextView) root.findViewById(R.id.btn_cancel_close_mic);
        btnAttention.setOnClickListener(this);
        btnCloseMic.setOnClickListener(this);
        btnCloseAllMic.setOnClickListener(this);
        btnCancelCloseMic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing at all and the popup stays open.
        if (mListener == null) {
            return;
        }
        if (v == btnAttention) {
            mListener.onClickAttention(mInfo);
        } else if (v == btnCloseMic) {
            mListener.onClickCloseMic(mInfo);
        } else if (v == btnCloseAllMic) {
            mListener.onClickAllMic();
        }
        // Every button reaches this line when a listener is set, including cancel, which matches
        // none of the branches.
        dismiss();
    }

    public void show(PopupWindow.OnDismissListener listener) {
        preShow();
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.PopupAnimationChannel);
        window.setAnimationStyle(com.lib_zxing.R.style.DialogAnimation);
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The dismiss callback is attached after showAtLocation, so it applies to this showing of
        // the popup.
        setOnDismissListener(listener);
    }

    /**
     * Removes the follow button together with the line1 divider.
     */
    public void dismissAddAttention() {
        btnAttention.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
    }

    public void setListener(OnUserActionClickListener listener) {
        mListener = listener;
    }

    public interface OnUserActionClickListener {
        void onClickAttention(ChannelUserInfo info);
        void onClickCloseMic(ChannelUserInfo info);
        void onClickAllMic();
    }
}
