/*
 * A tile showing a tag title, a subtitle and a background. A plain or GIF background is loaded by
 * Glide into an ImageView; an SVGA path is loaded into an SVGAImageView. setTopTagInfo fills the
 * text and colours, using fallbacks for missing fields, and picks the background kind from the
 * url's extension. The two views overlap, and their visibility is switched as the background kind
 * changes. Detaching calls stopSvgOnline, which shows the SVGA view and hides the image. Attaching
 * therefore shows the image view again for tags that are not SVGA. Clicks go through
 * SquareFunBtn$1 to mListener with the tag url.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.common.core.CoreManager;

public class SquareFunBtn extends FrameLayout {

    private static final String TAG = "SquareFunBtn";

    private TextView mTitle;
    private TextView mSubTitle;
    private ImageView mBgImage;
    /**
     * Package-private so the click listener class can read both fields.
     */
    OnFunBtnClicked mListener;
    TopTagInfo mTopTagInfo;
    private Context mContext;

    private SVGAImageView mSVGAImageView;

    private static final int TYPE_PIC = 0;
    private static final int TYPE_GIF = 1;
    private static final int TYPE_SVGA = 2;

    /**
     * Only the two-argument constructor sets this; it gives a 15sp title instead of 18sp.
     */
    private Boolean isSmall = false;

    public SquareFunBtn(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SquareFunBtn(Context context, Boolean isSmall) {
        super(context);
        // Must be assigned before initView, which reads it to size the title.
        this.isSmall = isSmall;
        mContext = context;
        initView();
    }

    public SquareFunBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SquareFunBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Both callbacks return false, so Glide still delivers the result to the view itself. The
     * image view is hidden only once the resource is ready.
     */
    private void createSVGADrawable(String path) {
        Glide.with(this)
                .load(path)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mBgImage.setVisibility(GONE);
                        return false;
                    }
                }).into(mSVGAImageView);
    }

    /**
     * Matches by substring. ".gif" anywhere gives TYPE_GIF, ".svga" or ".SVGA" gives TYPE_SVGA,
     * and anything else gives TYPE_PIC. For example, "a.GIF" counts as a picture, and a url
     * containing both ".gif" and ".svga" counts as GIF because gif is checked first.
     */
    private int getBackgroundType(String path) {
        int result = 0;
        if (path.contains(".gif")) {
            result = TYPE_GIF;
        } else if (path.contains(".svga") || (path.contains(".SVGA"))) {
            result = TYPE_SVGA;
        }
        return result;
    }

    private void initView() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_square_fun_button, this);
        mTitle = mContentView.findViewById(R.id.tv_title);
        mSubTitle = mContentView.findViewById(R.id.tv_sub_title);
        mBgImage = mContentView.findViewById(R.id.iv_bg);
        mSVGAImageView = mContentView.findViewById(R.id.svga_bg);
        if (isSmall) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // inflate with this as the root and attachToRoot true returns this view, so the listener
        // is set on the whole button.
        mContentView.setOnClickListener(new SquareFunBtn$1(this));
    }

    final void reportSquareButtonClicked(TopTagInfo itemInfo) {
        // Null tag and sub names are sent as empty strings. The url comes from mTopTagInfo, not
        // from the argument.
        CoreManager.getStatisticCore().reportSquareFunButtonClick(itemInfo.tagName == null ? "" : itemInfo.tagName, itemInfo.subName == null ? "" : itemInfo.subName, mTopTagInfo.url == null ? "" : mTopTagInfo.url);
    }

    private void setBackground(TopTagInfo topTagInfo) {
        MLog.info(TAG, "background type is %s: ", getBackgroundType(topTagInfo.tagUrl));
        switch (getBackgroundType(topTagInfo.tagUrl)) {
            case TYPE_GIF:
            // GIF and plain pictures share one branch: Glide loads either as a Drawable,
            // centre-cropped, with corners rounded to 8dp.
            case TYPE_PIC:
                mSVGAImageView.setVisibility(GONE);
                mBgImage.setVisibility(VISIBLE);
                Glide.with(mContext)
                        .asDrawable()
                        .load(topTagInfo.tagUrl)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(ResolutionUtils.dip2px(getContext(), 8))))
                        .into(mBgImage);
                break;
            // This case sets no visibility itself and falls through to default's break; the image
            // view is hidden only when the SVGA load reports ready.
            case TYPE_SVGA:
                createSVGADrawable(topTagInfo.tagUrl);
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the image view again for a non-SVGA tag, because a previous detach ran
        // stopSvgOnline, which hid it.
        if (mTopTagInfo != null && getBackgroundType(mTopTagInfo.tagUrl) != TYPE_SVGA) {
            mSVGAImageView.setVisibility(GONE);
            mBgImage.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSvgOnline();
    }

    public void setOnClickedListener(OnFunBtnClicked listener) {
        mListener = listener;
    }

    public void setTopTagInfo(TopTagInfo info) {
        mTopTagInfo = info;
        // Missing fields fall back to built-in text and colours. A colour string that
        // Color.parseColor cannot parse throws IllegalArgumentException.
        mTitle.setText(info.tagName == null ? "优质陪玩" : info.tagName);
        mTitle.setTextColor(Color.parseColor(info.tagColor == null ? "#F95C93" : info.tagColor));
        mSubTitle.setText(info.subName == null ? "陪玩啦" : info.subName);
        mSubTitle.setTextColor(Color.parseColor(info.subColor == null ? "#DAA2B7" : info.subColor));
        setBackground(info);
    }

    /**
     * Runs on detach. It shows the SVGA view, hides the image view, and stops the animation only
     * if one is running.
     */
    public void stopSvgOnline() {
        mSVGAImageView.setVisibility(VISIBLE);
        mBgImage.setVisibility(GONE);
        if (mSVGAImageView.isAnimating()) {
            mSVGAImageView.stopAnimation();
        }
    }
}
