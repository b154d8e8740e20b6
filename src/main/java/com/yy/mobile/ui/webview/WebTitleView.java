/*
 * Top title bar for the web page screen, holding a title, a back button, a close button and an
 * optional right-hand text button. Back and close taps go through small listener objects that read
 * mBackListener and mOnCloseListener from this view at click time. Those listeners can therefore
 * be set or replaced at any time after construction, and while one is null its taps are ignored.
 */
package com.yy.mobile.ui.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.RightBtnInfo;

public class WebTitleView extends RelativeLayout {

    /**
     * The title is kept separately so setTitleText can store text before the TextView exists; init
     * reapplies it once the view is found.
     */
    private String mTitleText = "";
    private TextView mTextTitle;
    private ImageView mBack;
    private TextView tvRightTitle;
    private ImageView mCloseIv;

    View.OnClickListener mOnCloseListener;
    View.OnClickListener mBackListener;

    public WebTitleView(Context context) {
        this(context,null);
    }

    public WebTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WebTitleView(Context context,AttributeSet attrs,int def) {
        super(context, attrs, def);
        init(context);
    }

    /**
     * Height comes from the top_header_height dimension resource, truncated to whole pixels, and
     * the background is opaque white.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_web_title_view,this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)context.getResources().getDimension(R.dimen.top_header_height));
        setLayoutParams(params);
        setBackgroundColor(0xffffffff);

        mTextTitle = findViewById(R.id.text_title);
        mBack = findViewById(R.id.back);
        tvRightTitle = findViewById(R.id.right_text);

        mBack.setOnClickListener(new WebTitleViewBackClickListener(this));

        mCloseIv = findViewById(R.id.close);
        mCloseIv.setOnClickListener(new WebTitleViewCloseClickListener(this));

        setTitleText(mTitleText);
    }

    /**
     * A null info is ignored. Otherwise the single right text view is reused, so each call
     * replaces the previous title and listener and makes the button visible.
     */
    public void addNewRightBtn(RightBtnInfo rightBtnInfo, View.OnClickListener onClickListener){
        if (rightBtnInfo==null){
            return;
        }
        tvRightTitle.setText(rightBtnInfo.title);
        tvRightTitle.setOnClickListener(onClickListener);
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The filter is cleared first so that re-enabling removes the #cccccc tint a previous disable
     * applied.
     */
    public void setBackBtnEnableState(boolean state){
        mBack.clearColorFilter();
        if (state){
            mBack.setEnabled(true);
        }else {
            mBack.setEnabled(false);
            mBack.setColorFilter(Color.parseColor("#cccccc"), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setBackBtnState(int state){
        mBack.setVisibility(state);
    }

    public void setBackListener(OnClickListener backListener) {
        this.mBackListener = backListener;
    }

    public void setCloseBtnState(int state){
        mCloseIv.setVisibility(state);
    }

    public void setOnCloseListener(OnClickListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        if (mTextTitle==null){
            return;
        }
        mTextTitle.setText(mTitleText);
    }
}
