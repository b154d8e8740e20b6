package com.yy.mobile.ui.call;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInviteUCInfo;
import com.garvato.common.core.CoreManager;

/**
 * The floating bar over any screen that announces an incoming call invite (answer / refuse) or a
 * call-card invite (look, which opens the invite list). FloatCallManager decides what it shows;
 * it closes itself, and tells the manager, once the user has acted on it.
 */
public class FloatCallView {
    private static final String TAG = "FloatCallView";

    public interface OnDismissCallback {
        void onDismiss();
    }

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mAction;
    private final TextView mRefuse;
    private CallInviteInfo mCallInvite;
    private CallInviteUCInfo mCallUc;
    private OnDismissCallback mDismissCallback;
    private boolean mShowing;

    public FloatCallView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.setGravity(Gravity.CENTER_VERTICAL);
        mRoot.setBackgroundColor(Color.parseColor("#E6333333"));
        mRoot.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mRoot.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mRefuse = button(context, "拒绝", Color.parseColor("#FF5A5A"), padding);
        mRoot.addView(mRefuse);
        mAction = button(context, "接听", Color.parseColor("#3DC36B"), padding);
        mRoot.addView(mAction);
        mRefuse.setOnClickListener(v -> refuse());
        mAction.setOnClickListener(v -> act());
    }

    private static TextView button(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        button.setLayoutParams(params);
        return button;
    }

    /** The id of the call invite on show, or 0. */
    public long getCode() {
        return mCallInvite == null ? 0 : mCallInvite.id;
    }

    public void setDismissCallback(OnDismissCallback callback) {
        mDismissCallback = callback;
    }

    /** Shows the invite, or with null takes the call invite off the bar. */
    public void updateCallInvite(CallInviteInfo info) {
        mCallInvite = info;
        refresh();
    }

    /** Shows the card invite, or with null takes it off the bar. */
    public void updateCallUc(CallInviteUCInfo info) {
        mCallUc = info;
        refresh();
    }

    public void dismissCallInvite() {
        updateCallInvite(null);
    }

    private void refresh() {
        if (mCallInvite != null) {
            String nick = mCallInvite.nick == null ? String.valueOf(mCallInvite.uid) : mCallInvite.nick;
            mTitle.setText(nick + " 邀请你连麦");
            mAction.setText("接听");
            mRefuse.setVisibility(View.VISIBLE);
            mRoot.setVisibility(View.VISIBLE);
        } else if (mCallUc != null) {
            mTitle.setText("有人想和你语聊");
            mAction.setText("查看");
            mRefuse.setVisibility(View.GONE);
            mRoot.setVisibility(View.VISIBLE);
        } else {
            mRoot.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (mShowing) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        try {
            mWindowManager.addView(mRoot, params);
            mShowing = true;
        } catch (RuntimeException e) {
            MLog.error(TAG, "show failed", e);
        }
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        try {
            mWindowManager.removeView(mRoot);
        } catch (RuntimeException e) {
            MLog.error(TAG, "dismiss failed", e);
        }
        mShowing = false;
    }

    private void act() {
        if (mCallInvite != null) {
            CoreManager.getCore(CallService.class).answerCall(mCallInvite.id, mCallInvite.uid, mCallInvite.tmpTopSid);
            FloatCallManager.getInstance(mContext).onAcceptCall();
        } else if (mCallUc != null) {
            CallInviteActivity.launch(mContext);
            FloatCallManager.getInstance(mContext).onGo2CallInvitePage();
        } else if (mDismissCallback != null) {
            mDismissCallback.onDismiss();
        }
    }

    private void refuse() {
        if (mCallInvite != null) {
            CoreManager.getCore(CallService.class).refuseCall(mCallInvite.id, mCallInvite.uid);
            FloatCallManager.getInstance(mContext).onRefuseCall();
        }
        if (mCallInvite == null && mCallUc == null && mDismissCallback != null) {
            mDismissCallback.onDismiss();
        }
    }
}
