/*
 * Compound view showing an icon with an overlay shade that marks it as selected. Every constructor
 * chains into the three-argument one. That constructor reads the icon and initial selected state
 * from XML attributes, then inflates the layout so initView can apply them. setSelect later
 * toggles only the shade's visibility.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;

public class SoundMixButton extends FrameLayout {
    private Context mContext;
    private Drawable iconRes;
    private boolean isSelected ;
    private View selectedShade;

    private void initAttrs(AttributeSet attrs) {
        // Attributes are read by index: 0 gives the icon drawable, 1 the selected flag (false if
        // absent); the array is recycled once both are read.
        TypedArray typedArray =mContext.obtainStyledAttributes(attrs, R.styleable.SoundMixButton);
        iconRes = typedArray.getDrawable(0);
        isSelected = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflates into this frame itself; the icon view is found by an id from another package's
        // R class.
        View root =  LayoutInflater.from(mContext).inflate(R.layout.view_mix_button, this);
        selectedShade = root.findViewById(R.id.fl_icon_shade);
        ImageView icon = root.findViewById(com.lib_zxing.R.id.iv_icon);
        icon.setImageDrawable(iconRes);
        selectedShade.setVisibility(isSelected ? VISIBLE :GONE);
    }

    public SoundMixButton(Context context) {
        this(context,null);
    }

    public SoundMixButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SoundMixButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes must be read before initView, which uses iconRes and isSelected.
        initAttrs(attrs);
        initView(mContext);
    }

    /**
     * Changes only the shade, not the icon; selectedShade exists because every constructor runs
     * initView.
     */
    public void setSelect(boolean select) {
        isSelected = select;
        selectedShade.setVisibility(isSelected ? VISIBLE :GONE);
    }
}
