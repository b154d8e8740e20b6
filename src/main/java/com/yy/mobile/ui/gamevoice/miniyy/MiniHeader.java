package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header of a mini-window page: a left icon, the title (a tap on it is the "dismiss part"),
 * a calling mark and a right icon. Taps are reported by position: 0 left, 1 right, 2 title.
 */
public class MiniHeader extends LinearLayout {

    public interface OnClickHeader {
        void onClick(int position);
    }

    private ImageView mLeftImage;
    private TextView mTitle;
    private TextView mCalling;
    private ImageView mRightImage;
    private OnClickHeader mOnClickHeader;

    public MiniHeader(Context context) {
        super(context);
        init(context);
    }

    public MiniHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftImage = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mCalling = new TextView(context);
        mCalling.setText("通话中");
        mCalling.setVisibility(GONE);
        mRightImage = new ImageView(context);
        addView(mLeftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mCalling, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLeftImage.setOnClickListener(v -> notifyClick(0));
        mRightImage.setOnClickListener(v -> notifyClick(1));
        mTitle.setOnClickListener(v -> notifyClick(2));
    }

    private void notifyClick(int position) {
        if (mOnClickHeader != null) {
            mOnClickHeader.onClick(position);
        }
    }

    public void setOnClickHeader(OnClickHeader onClickHeader) {
        mOnClickHeader = onClickHeader;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int titleId) {
        mTitle.setText(titleId);
    }

    public void setTitleGravity(int gravity) {
        mTitle.setGravity(gravity);
    }

    public void setLeftImage(int drawable) {
        mLeftImage.setImageResource(drawable);
        mLeftImage.setVisibility(VISIBLE);
    }

    public void setRightImage(int drawable) {
        mRightImage.setImageResource(drawable);
        mRightImage.setVisibility(VISIBLE);
    }

    public void hideRightImage() {
        mRightImage.setVisibility(GONE);
    }

    public void showCalling() {
        mCalling.setVisibility(VISIBLE);
    }

    public void hideCalling() {
        mCalling.setVisibility(GONE);
    }
}
