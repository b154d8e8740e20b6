/*
 * Title bar on top of TitleBar with a left icon slot, a center slot that shows either a text title
 * or an image, and a right slot. The right slot can switch between an image layout and a text
 * layout. Both use the id simple_title_right, so the right-button setters first check which kind
 * of view is installed. All slots start hidden until a setter gives them content.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.framework.R;

public class SimpleTitleBar extends TitleBar {
    private TextView mCenterTitle;
    private ImageView mCenterImage;

    public SimpleTitleBar(Context context) {
        super(context);
        addChilds();
        setBg();
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChilds();
        setBg();
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addChilds();
        setBg();
    }

    /**
     * All slots start GONE; the center title and image views are cached once, since the center
     * layout is set only here.
     */
    private void addChilds() {
        setLeftLayout(R.layout.layout_simple_title_left);
        setCenterLayout(R.layout.layout_simple_title_center);
        setRightLayout(R.layout.layout_simple_title_right);

        mLeftView.setVisibility(GONE);
        mRightView.setVisibility(GONE);
        mCenterView.setVisibility(GONE);

        mCenterTitle = (TextView) mCenterView.findViewById(R.id.simple_title_center_text);
        mCenterImage = (ImageView) mCenterView.findViewById(R.id.simple_title_center_image);
    }

    /**
     * A positive mBg is treated as a color resource id; otherwise the title_bg color resource is
     * used.
     */
    private void setBg() {
        if (mBg > 0)
            setBackgroundColor(getResources().getColor(mBg));
        else
            setBackgroundResource(R.color.title_bg);
    }


    public void setLeftBtn(int iconRes) {
        mLeftView.setVisibility(VISIBLE);
        ((ImageView) mLeftView.findViewById(R.id.simple_title_left)).setImageResource(iconRes);
    }

    /**
     * When show is false, iconRes is ignored.
     */
    public void setLeftBtn(int iconRes, boolean show) {
        if (!show) {
            mLeftView.setVisibility(GONE);
        } else {
            mLeftView.setVisibility(VISIBLE);
            ((ImageView) mLeftView.findViewById(R.id.simple_title_left)).setImageResource(iconRes);
        }
    }

    /**
     * The listener is on the left container, so the whole slot is clickable.
     */
    public void setLeftBtn(int iconRes, OnClickListener l) {
        mLeftView.setVisibility(VISIBLE);
        ((ImageView) mLeftView.findViewById(R.id.simple_title_left)).setImageResource(iconRes);
        mLeftView.setOnClickListener(l);
    }


    /**
     * Runs the layout check before the lookup so that the ImageView cast holds even after
     * setRightTextBtn installed the text layout.
     */
    public void setRightBtn(int iconRes) {
        ensureRightImageLayout();
        mRightView.setVisibility(VISIBLE);
        ((ImageView) mRightView.findViewById(R.id.simple_title_right)).setImageResource(iconRes);
    }

    /**
     * The listener goes on the right container, not on the image itself.
     */
    public void setRightBtn(int iconRes, OnClickListener l) {
        ensureRightImageLayout();
        mRightView.setVisibility(VISIBLE);
        ((ImageView) mRightView.findViewById(R.id.simple_title_right)).setImageResource(iconRes);
        mRightView.setOnClickListener(l);
    }

    /**
     * The view found under simple_title_right tells which layout is installed; anything other than
     * an ImageView means the text layout, so the image layout is put back.
     */
    private void ensureRightImageLayout() {
        if (!(mRightView.findViewById(R.id.simple_title_right) instanceof ImageView)) {
            setRightLayout(R.layout.layout_simple_title_right);
        }
    }

    /**
     * Swaps the right layout for a text variant whose view also uses the id simple_title_right.
     * After this, setRightBtn restores the image layout before setting the icon.
     */
    public void setRightTextBtn(String text, OnClickListener l) {
        setRightLayout(R.layout.layout_simple_title_text_right);
        mRightView.setVisibility(VISIBLE);
        ((TextView) mRightView.findViewById(R.id.simple_title_right)).setText(text);
        // Only the container gets the listener; the text view inside does not.
        mRightView.setOnClickListener(l);
    }

    public void setTitleImage(int resId) {
        mCenterView.setVisibility(VISIBLE);
        mCenterImage.setVisibility(VISIBLE);
        mCenterTitle.setVisibility(GONE);
        mCenterImage.setImageResource(resId);
    }

    /**
     * bgRes must be a color resource id, because the private setBg resolves it with getColor.
     */
    public void setBg(int bgRes) {
        this.mBg = bgRes;
        setBg();
    }

    /**
     * Forces black text and hides the center image.
     */
    public void setTitlte(String title) {
        mCenterView.setVisibility(VISIBLE);
        mCenterTitle.setVisibility(VISIBLE);
        mCenterImage.setVisibility(GONE);
        mCenterTitle.setTextColor(getResources().getColor(R.color.black));
        mCenterTitle.setText(title);
    }

    /**
     * color is a resolved color value, not a resource id.
     */
    public void setTitlte(String title, int color) {
        mCenterView.setVisibility(VISIBLE);
        mCenterTitle.setVisibility(VISIBLE);
        mCenterImage.setVisibility(GONE);
        mCenterTitle.setTextColor(color);
        mCenterTitle.setText(title);
    }

    /**
     * The single-argument TextView.setTextSize interprets size in scaled pixels (sp).
     */
    public void setTitleTextSize(int size) {
        mCenterTitle.setTextSize(size);
    }

    /**
     * Same as the one-argument setTitlte, but returns the title view for further styling.
     */
    public TextView setViewTitle(String title) {
        mCenterView.setVisibility(VISIBLE);
        mCenterTitle.setVisibility(VISIBLE);
        mCenterImage.setVisibility(GONE);
        mCenterTitle.setTextColor(getResources().getColor(R.color.black));
        mCenterTitle.setText(title);
        return mCenterTitle;
    }

    public TextView getCenterTitleTextView() {
        return mCenterTitle;
    }
}
