/*
 * Draws a vertical alphabet bar and maps touches on it to one of its entries. dispatchTouchEvent
 * turns the touch y into an entry index with the same rows that onDraw uses. When the index
 * changes it shows the character in a toast, and if both a listener and a SectionIndexer are set,
 * it passes on the position the indexer gives for that character. The pressed state and the chosen
 * index drive how onDraw shades the background and enlarges the chosen letter. Up or cancel clears
 * both and hides the toast.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.almefen.zhuiyin.R;

public class IndexScroller extends View {

    public static final String TOP_INDEX_STR = "\u2191";
    public static final String BOTTOM_INDEX_STR = "#";
    /**
     * Entries are drawn top to bottom in this order; INDEX_LENGTH is read from it once when the
     * class loads.
     */
    public static String[] indexStr = {
            TOP_INDEX_STR, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", BOTTOM_INDEX_STR
    };
    public static int INDEX_LENGTH = indexStr.length;
    private Paint mPaint = new Paint();
    /**
     * Index of the entry under the finger, or -1 when none is chosen.
     */
    private int choose = -1;
    private RectF rect;
    private Paint bgPaint;
    private int textColor;
    private int bgColor;
    private int bgSelectedColor;
    private int textNormalSize;
    private int textChooseSize;
    private int paddingY;
    private int radius;
    /**
     * Background alpha: invisible when idle, partly opaque while pressed.
     */
    private int normalAlpha = 0;
    private int selectedAlpha = 150;
    private OnSelectedPosListener onSelectedPosListener;
    private SectionIndexer sectionIndexer;
    private CharacterToast mToast;

    public IndexScroller(Context context) {
        super(context);
        init();
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        bgColor = getResources().getColor(R.color.text_color_secondary);
        bgSelectedColor = getResources().getColor(R.color.text_color_secondary);
        textColor = Color.parseColor("#999999");
        textNormalSize = getResources().getDimensionPixelSize(com.ixnofen.R.dimen.indexer_text_size);
        textChooseSize = getResources().getDimensionPixelSize(com.ixnofen.R.dimen.indexer_text_selected_size);
        paddingY = getResources().getDimensionPixelSize(com.ixnofen.R.dimen.indexer_text_padding);
        radius = getResources().getDimensionPixelSize(com.ixnofen.R.dimen.indexer_text_radius);
        rect = new RectF(0, 0, 0, 0);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        mToast = new CharacterToast(getContext());
    }

    private void performOnSelectedChar(String chr) {
        mToast.show(chr);
        // The toast is shown even when no listener or indexer is set.
        if (onSelectedPosListener != null && sectionIndexer != null) {
            onSelectedPosListener.onReached(sectionIndexer.getPositionBySection(chr));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Example: padding 10, height 300, 28 entries; y = 150 gives (150 - 10) / 280 * 28 = 14, "N".
        // Rows are measured from the top padding, matching how the letters are drawn.
        final int c = (int) ((y - paddingY) / (getHeight() - 2 * paddingY) * INDEX_LENGTH);
        // 点击y坐标所占总高度的比例*indexStr数组的长度就等于点击的索引.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                choose = -1;
                invalidate();
                mToast.dismiss();
                break;
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Repeated events on the same row do not notify again.
                if (oldChoose != c) {
                    // On down, index 0 (the top arrow) is accepted, as on move.
                    if (c >= 0 && c < INDEX_LENGTH) {
                        performOnSelectedChar(indexStr[c]);
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setPressed(true);
                if (oldChoose != c) {
                    if (c >= 0 && c < INDEX_LENGTH) {
                        performOnSelectedChar(indexStr[c]);
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        rect.right = width;
        rect.bottom = height;

        // isPressed reflects setPressed from the touch handler, so the rounded background shows
        // only during a touch.
        bgPaint.setColor(isPressed() ? bgSelectedColor : bgColor);
        bgPaint.setAlpha(isPressed() ? selectedAlpha : normalAlpha);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // 获取每一个字母的高度
        int singleHeight = (height - 2 * paddingY) / INDEX_LENGTH;
        for (int i = 0; i < INDEX_LENGTH; i++) {
            mPaint.setColor(textColor);
            mPaint.setTextSize(textNormalSize);
            mPaint.setAntiAlias(true);
            if (i == choose) {
                // 选中状态
                mPaint.setTextSize(textChooseSize);
                mPaint.setFakeBoldText(true);
            }
            // 计算每个字母的x,y坐标，并将其绘制
            float xPos = width / 2 - mPaint.measureText(indexStr[i]) / 2;
            float yPos = singleHeight * (i + 1) + paddingY;
            canvas.drawText(indexStr[i], xPos, yPos, mPaint);
            // The reset clears the fake-bold and larger size of the chosen letter, so color, size
            // and antialiasing are set again at the top of each pass.
            mPaint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * Both are needed for onReached to be called; either may be null.
     */
    public void setOnSelectedPosListener(OnSelectedPosListener onSelectedPosListener, SectionIndexer sectionIndexer) {
        this.onSelectedPosListener = onSelectedPosListener;
        this.sectionIndexer = sectionIndexer;
    }

    public interface OnSelectedPosListener {
        void onReached(int position);
    }

    public interface SectionIndexer {
        int getPositionBySection(String section);
    }
}
