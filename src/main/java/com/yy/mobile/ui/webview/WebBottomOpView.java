/*
 * Bottom action bar for the web page screen: it inflates three buttons (suggest, keyboard,
 * upgrade) and forwards their taps to a single IWebOpClick callback. The host sets the callback
 * with setIWebOpClick. It can also change each button's visibility and the keyboard button's text.
 * Until a callback is set, every tap is dropped.
 */
package com.yy.mobile.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;

public class WebBottomOpView extends LinearLayout implements View.OnClickListener{

    private View vSuggest;
    private TextView vKeyboard;
    private View vUpgrade;
    private IWebOpClick mIWebOpClick;

    public WebBottomOpView(Context context) {
        this(context,null);
    }

    public WebBottomOpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WebBottomOpView(Context context,@Nullable AttributeSet attrs,int def) {
        super(context, attrs, def);
        init(context);
    }

    /**
     * Inflates the layout directly into this LinearLayout, then sets full width, content height
     * and vertical stacking. The findViewById lookups must come after inflation, or they return
     * null and the later setOnClickListener calls fail.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_web_bottom_op_view,this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);

        vSuggest = findViewById(R.id.web_suggest);
        vKeyboard = findViewById(R.id.add_keyboard_btn);
        vUpgrade = findViewById(R.id.upgrade_btn);

        vKeyboard.setOnClickListener(this);
        vSuggest.setOnClickListener(this);
        vUpgrade.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view's identity with the three stored children, so a
     * view that is none of them does nothing.
     */
    @Override
    public void onClick(View v) {
        if (mIWebOpClick==null){
            return;
        }
        if (v==vSuggest){
            mIWebOpClick.onClickSuggest();
        }else if (v==vKeyboard){
            mIWebOpClick.onClickKeyboard();
        }else if (v==vUpgrade){
            mIWebOpClick.onClickUpgrade();
        }
    }

    public void setIWebOpClick(IWebOpClick iWebOpClick) {
        this.mIWebOpClick = iWebOpClick;
    }

    public void setKeyboardText(String text) {
        vKeyboard.setText(text);
    }

    /**
     * The state is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE, as must the other two state setters.
     */
    public void setKeyboardViewState(int state){
        vKeyboard.setVisibility(state);
    }

    public void setSuggestViewState(int state){
        vSuggest.setVisibility(state);
    }

    public void setUpgradeViewState(int state){
        vUpgrade.setVisibility(state);
    }

    public interface IWebOpClick{
        void onClickKeyboard();
        void onClickUpgrade();
        void onClickSuggest();
    }
}
