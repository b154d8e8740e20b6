/*
 * Draws its image through a BitmapShader scaled to a target height or width read from XML, and
 * resizes its own layout params so the view keeps the image's aspect ratio. Each image setter
 * extracts a Bitmap and calls setup, which builds the shader. setup then calls updateShaderMatrix,
 * which computes the scale and the rectangle to draw. onDraw only fills that rectangle with the
 * shader paint. When both targets are set, the width target is cleared, so the height target
 * applies.
 */
package com.yy.mobile.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.yy.mobile.framework.R;
import com.yy.mobile.util.log.MLog;

/**
 * <p>自定义按图片比例</p>
 * <p>结合xml定义依照高度或宽度显示图片比例</p>
 */
@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    //The image height to fit
    private int mTargetHeight = 0;
    //The image width to fit
    private int mTargetWidth = 0;

    /**
     * Maps bitmap pixels to view pixels; reset and rebuilt on each updateShaderMatrix call.
     */
    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;

    private final RectF mDrawableRect = new RectF();

    /**
     * False while ImageView's constructor may still be setting an image, so setup ignores calls
     * made before the targets are read.
     */
    private boolean mReady = false;

    /**
     * A ColorDrawable is rendered into a bitmap this many pixels square; the CLAMP shader then
     * repeats that pixel's color beyond its edge.
     */
    private static final int COLOR_DRAWABLE_DIMENSION = 1;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Bitmap size saved by setup and used as the denominator of the scale.
     */
    private int mBitmapHeight;
    private int mBitmapWidth;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        mTargetHeight = (int) ta.getDimension(R.styleable.RatioImageView_targetHeight, 0);
        mTargetWidth =  (int) ta.getDimension(R.styleable.RatioImageView_targetWidth, 0);
        // When both targets are given, only the height target is kept.
        if (mTargetWidth > 0 && mTargetHeight > 0) {
            mTargetWidth = 0;
        }
        ta.recycle();
        mReady = true;
    }

    /**
     * Uses the drawable's own bitmap where one exists. A BitmapDrawable returns its bitmap
     * directly. For a TransitionDrawable, layer 1 is used; a failed cast there is logged and the
     * drawable is rasterised instead. Any other drawable is drawn into a new ARGB_8888 bitmap at
     * its intrinsic size, or one pixel square for a ColorDrawable. An OutOfMemoryError returns
     * null.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // 图片位于 TransitionDrawable 的第二层
        if (drawable instanceof TransitionDrawable) {
            try {
                return ((BitmapDrawable) ((TransitionDrawable) drawable).getDrawable(1)).getBitmap();
            } catch (Exception e) {
                MLog.error(this, "Get TransitionDrawable error.", e);
            }
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLOR_DRAWABLE_DIMENSION, COLOR_DRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void setup() {
        // Returns without drawing changes until a bitmap exists and the constructor has finished.
        if (mBitmap == null || !mReady) {
            return;
        }

        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);
        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();
        // Defaults the drawn area to the bitmap's own size; updateShaderMatrix replaces it when a
        // target applies.
        mDrawableRect.set(0, 0, mBitmapWidth, mBitmapHeight);
        updateShaderMatrix();
        invalidate();
    }

   
    private void updateShaderMatrix() {
        float scale;//图片放大的倍数
        mShaderMatrix.set(null);
        // Scales the bitmap to the target height and resizes the layout params to match the aspect
        // ratio. For example, a 200x100 bitmap with a 300px target height gives a scale of 3 and a
        // 600x300 view. A view not yet added to a parent gets its own params, which addView keeps.
        if ((mTargetHeight > 0 || mTargetWidth > 0) && getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mTargetHeight > 0) {
            //根据目标值和实际图片高度的比例来算出扩大的倍数
            scale = (float) mTargetHeight / (float) mBitmapHeight;
            mShaderMatrix.setScale(scale, scale);
            //计算图片按照固定高度显示时的宽度(根据上面计算出的扩大倍数)，和控件实际宽度
            int lastWidth = (int) (mBitmapWidth * scale),
                    targetWidth = mTargetHeight;
            if (lastWidth != getLayoutParams().width||targetWidth != getLayoutParams().height) {
                getLayoutParams().width = lastWidth;
                getLayoutParams().height = targetWidth;
            }
            mDrawableRect.set(0, 0, getLayoutParams().width, getLayoutParams().height);
        } else if (mTargetWidth > 0) {
            // Width case mirrors the height case: a 200x100 bitmap with a 400px target width gives
            // a scale of 2 and a 400x200 view.
            scale = (float) mTargetWidth / (float) mBitmapWidth;
            mShaderMatrix.setScale(scale, scale);
            int lastHeight = (int) (mBitmapHeight * scale),
                    targetHeight = mTargetWidth;
            if (lastHeight != getLayoutParams().height||targetHeight != getLayoutParams().width) {
                getLayoutParams().height = lastHeight;
                getLayoutParams().width = mTargetWidth;
            }
            mDrawableRect.set(0, 0, getLayoutParams().width, getLayoutParams().height);
        }
        // With no target, the matrix stays identity, so the bitmap draws at its pixel size from
        // the top-left corner.
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // super.onDraw is never called, so ImageView's own drawing and scale type have no
            // effect; only the shader rectangle is painted, and any Throwable is logged.
            if (getDrawable() == null) {
                return;
            }
            canvas.drawRect(mDrawableRect, mBitmapPaint);
        }catch (Throwable e){
            MLog.error(this, e);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs setup again once the view has a size, which also picks up an image set before
        // mReady was true.
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // ImageView stores the image first, then the bitmap is taken from it and the shader is
        // rebuilt.
        super.setImageBitmap(bm);
        mBitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmap = getBitmapFromDrawable(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads the drawable back through getDrawable, since ImageView resolves the resource id
        // itself.
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }
}
