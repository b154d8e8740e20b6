/*
 * Shows one of two strings, a normal text and a selected text, depending on the view's selected
 * state. Both strings come from the SelectedTextViewAttr styleable attributes, and setSelected
 * switches between them.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.textview.DrawableCenterTextView;

public class SelectedDrawableCenterTextView extends DrawableCenterTextView {

    private String mSelectedText;

    private String mNormalText;

    public SelectedDrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only the constructors that take attributes call init. With the context-only constructor
        // both texts stay null, and setSelected then sets null text.
        init(context, attrs);
    }

    public SelectedDrawableCenterTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        init(context, attrs);
    }

    public SelectedDrawableCenterTextView(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectedTextViewAttr);
        // Index 1 holds the selected text and index 0 the normal text, following the styleable's
        // attribute order.
        mSelectedText = ta.getString(1);
        mNormalText = ta.getString(0);
        // The TypedArray is recycled once both strings have been copied out.
        ta.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs first so the selected state is updated before the text changes.
        super.setSelected(selected);
        if(selected){
            setText(mSelectedText);
        }else{
            setText(mNormalText);
        }
    }
}
