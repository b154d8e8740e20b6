/*
 * Shows a common title bar. onCreateView inflates the layout, finds the title, back, close and
 * right-text views, and wires back and close clicks through small forwarding listeners that read
 * the listener fields on each click. The title string is cached, so it can be set before the view
 * exists and is applied once onCreateView runs. Methods that touch mBack, mCloseIv or tvRightTitle
 * need onCreateView to have run first, since those fields are only assigned there.
 */
package com.yy.mobile.ui.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.RightBtnInfo;

public class CommonTitleFragment extends BaseFragment {

    private TextView mTextTitle;

    private ImageView mBack;

    private ImageView mCloseIv;

    private TextView tvRightTitle;

    private String mTitleText = "";

    /**
     * Package-private so BackClickListener can read it on every click; it may be set before or
     * after onCreateView.
     */
    View.OnClickListener mBackListener;

    /**
     * Package-private so CloseClickListener can read it on every click.
     */
    View.OnClickListener mOnCloseListener;

    public CommonTitleFragment() {
    }

    public static CommonTitleFragment getInstance() {
        return new CommonTitleFragment();
    }

    public void setBackListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    /**
     * state is a View visibility constant such as View.GONE.
     */
    public void SetBackBtnState(int state){
        mBack.setVisibility(state);
    }

    /**
     * A null info is ignored; otherwise the right text takes the info's title and the given click
     * listener and is made visible.
     */
    public void addNewRightBtn(RightBtnInfo rightBtnInfo, View.OnClickListener clickListener){
        if(rightBtnInfo == null){
            return;
        }

        tvRightTitle.setText(rightBtnInfo.title);
        tvRightTitle.setOnClickListener(clickListener);
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    public void setBackBtnEnableState(boolean bEnable){
        // Clearing first lets a later enable remove the grey tint left by an earlier disable.
        mBack.clearColorFilter();
        if(bEnable){
            mBack.setEnabled(bEnable);

        }else{
            mBack.setEnabled(bEnable);
            // SRC_IN paints the icon grey while keeping its shape from the icon's alpha.
            mBack.setColorFilter(Color.parseColor("#cccccc"), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTitleText(String text) {
        mTitleText = text;
        // Before onCreateView the text is only cached; onCreateView applies it.
        if (mTextTitle == null) {
            return;
        }

        mTextTitle.setText(mTitleText);
    }

    public void setOnCloseListener(View.OnClickListener mOnCloseListener) {
        this.mOnCloseListener = mOnCloseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_title, container, false);
        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mBack = (ImageView) view.findViewById(R.id.back);
        tvRightTitle = (TextView)view.findViewById(R.id.right_text);
        mBack.setOnClickListener(new BackClickListener(this));
        mCloseIv = view.findViewById(R.id.close);
        mCloseIv.setOnClickListener(new CloseClickListener(this));
        // Applies any title cached before the view existed.
        setTitleText(mTitleText);
        return view;
    }


    public void setCloseBtnState(final int state) {
        mCloseIv.setVisibility(state);
    }
}
