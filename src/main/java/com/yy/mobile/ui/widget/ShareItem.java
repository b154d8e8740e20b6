/*
 * Compound view that inflates a share-item layout into itself and fills its title text and icon
 * from the ShareItem attributes given in XML. Each constructor runs init right after the
 * superclass constructor.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;

public class ShareItem extends FrameLayout {
    public ShareItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShareItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ShareItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as the root attaches the children, so the findViewById calls below
        // can find them.
        inflate(context, R.layout.view_share_item, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShareItem);

        // Indexes refer to positions within the ShareItem styleable array; an attribute that is
        // not set yields a null title or drawable.
        String title = a.getString(1);
        Drawable icon = a.getDrawable(0);

        TextView tv = (TextView) findViewById(R.id.share_title);
        tv.setText(title);
        ImageView iv = (ImageView) findViewById(R.id.share_icon);
        iv.setImageDrawable(icon);
    }

}
