/*
 * Draws a rounded index bar inside the right edge of a ListView, with one label per adapter
 * section, and while dragging shows a large centered preview of the section under the finger. A
 * press or drag on the bar jumps the list to that section's position. Visibility follows a
 * four-state machine: showing fades in, shown holds, hiding waits three seconds and then fades
 * out, and hidden draws nothing. The fields alpha and state are shared with
 * IndexerAnimationHandler, which advances the fade on its thread.
 */
package com.yy.udbauth.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class SectionIndexOverlay {
    static final int STATE_HIDDEN = 0;
    static final int STATE_SHOWING = 1;
    static final int STATE_SHOWN = 2;
    static final int STATE_HIDING = 3;

    /**
     * Fade factor from 0 to 1; it scales the bar and label alpha in draw.
     */
    float alpha;
    int state = STATE_HIDDEN;

    private float density;
    private float scaledDensity;

    private int width;
    private int height;

    private float barWidth;
    private float padding;
    private float cornerRadius;
    private RectF overlayRect;
    /**
     * Index of the section being previewed, or -1 when no drag is active.
     */
    private int selectedIndex = -1;
    private boolean dragging = false;
    ListView listView = null;
    private SectionIndexer sectionIndexer = null;
    private String[] sections = null;

    // Animation handler.
    private Handler animationHandler = new IndexerAnimationHandler(this);

    public SectionIndexOverlay(Context context, ListView listView_) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        // Sizes are dp converted to pixels; e.g. at density 2 the bar is 40 px wide with 20 px
        // padding.
        barWidth = 20.0f * density;
        padding = 10.0f * density;
        cornerRadius = 5.0f * density;

        listView = listView_;
        setAdapter(listView.getAdapter());
    }

    public void show() {
        // Showing and shown states are left alone; a hiding overlay is reset to full alpha and its
        // three-second delay restarts.
        if (state == STATE_HIDDEN) {
            setState(STATE_SHOWING);
        } else if (state == STATE_HIDING) {
            setState(STATE_HIDING);
        }
    }

    public void draw(Canvas c) {
        if (state == STATE_HIDDEN)
            return;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAlpha((int) (64 * alpha));
        paint.setAntiAlias(true);
        c.drawRoundRect(overlayRect, 5 * density, 5 * density, paint);

        if (sections != null && sections.length > 0) {
            if (selectedIndex >= 0) {
                Paint previewPaint = new Paint();
                previewPaint.setColor(Color.BLACK);
                previewPaint.setAlpha(96);
                previewPaint.setAntiAlias(true);
                previewPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

                Paint previewTextPaint = new Paint();
                previewTextPaint.setColor(Color.WHITE);
                previewTextPaint.setAntiAlias(true);
                previewTextPaint.setTextSize(50 * scaledDensity);

                float previewTextWidth = previewTextPaint
                        .measureText(sections[selectedIndex]);
                // The preview square's side is the text height plus twice cornerRadius, and the
                // square is centered in the whole view.
                float previewSize = cornerRadius * 2 + previewTextPaint.descent()
                        - previewTextPaint.ascent();
                RectF previewRect = new RectF((width - previewSize) / 2,
                        (height - previewSize) / 2,
                        (width - previewSize) / 2 + previewSize,
                        (height - previewSize) / 2 + previewSize);

                c.drawRoundRect(previewRect, 5 * density, 5 * density, previewPaint);
                c.drawText(sections[selectedIndex], previewRect.left
                        + (previewSize - previewTextWidth) / 2 - 1, previewRect.top
                        + cornerRadius - previewTextPaint.ascent() + 1,
                        previewTextPaint);
            }
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setAlpha((int) (alpha * 255));
            p.setAntiAlias(true);
            p.setTextSize(12 * scaledDensity);

            // The bar height minus top and bottom padding is split evenly; e.g. 400 px tall, 10 px
            // padding and 26 sections give about 14.6 px per label, each label centered across
            // barWidth.
            float sectionHeight = (overlayRect.height() - 2 * padding)
                    / sections.length;
            float paddingTop = (sectionHeight - (p.descent() - p.ascent())) / 2;
            for (int i = 0; i < sections.length; i++) {
                float paddingLeft = (barWidth - p.measureText(sections[i])) / 2;
                c.drawText(sections[i], overlayRect.left + paddingLeft, overlayRect.top
                        + padding + sectionHeight * i + paddingTop - p.ascent(), p);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent me) {
        switch (me.getAction()) {
        // A release always returns false so the list also sees it; if the bar was shown, it starts
        // the delayed hide.
        case MotionEvent.ACTION_UP:
            if (dragging) {
                dragging = false;
                selectedIndex = -1;
            }
            if (state == STATE_SHOWN) {
                setState(STATE_HIDING);
            }
            break;

        case MotionEvent.ACTION_DOWN:
            if (state == STATE_HIDDEN)
                return false;
            if (contains(me.getX(), me.getY())) {
                // Pressing the bar cancels any pending hide by moving to STATE_SHOWN, then jumps
                // the list to the pressed section.
                setState(STATE_SHOWN);
                dragging = true;
                selectedIndex = sectionForY(me.getY());
                if (sectionIndexer != null) {
                    listView.setSelection(sectionIndexer
                            .getPositionForSection(selectedIndex));
                }
                return true;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // While dragging, moves are consumed even outside the bar, but the selection changes
            // only inside it.
            if (dragging) {
                if (contains(me.getX(), me.getY())) {
                    selectedIndex = sectionForY(me.getY());
                    if (sectionIndexer != null) {
                        listView.setSelection(sectionIndexer
                                .getPositionForSection(selectedIndex));
                    }
                }
                return true;
            }
            break;
        }
        return false;
    }

    public void setBounds(int w, int h, int oldw, int oldh) {
        // Bar rect: inset by padding from the right edge, barWidth wide, spanning the full height
        // minus padding at the top and bottom.
        width = w;
        height = h;
        overlayRect = new RectF(width - padding - barWidth, padding,
                width - padding, height - padding);
    }

    public void hide() {
        if (state == STATE_SHOWN) {
            setState(STATE_HIDING);
        }
    }

    public void setAdapter(Adapter adapter) {
        // A null adapter or one that is not a SectionIndexer leaves the previous sections in
        // place; getSections must return a String[] at runtime, or the cast throws
        // ClassCastException.
        if (adapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) adapter;
            sections = (String[]) sectionIndexer.getSections();
        }
    }

    void setState(int status) {
        // Values outside 0..3 are ignored.
        if (status < 0 || status > 3)
            return;
        state = status;
        // Hidden and shown cancel pending frames; showing starts from alpha 0 at once, while
        // hiding holds alpha 1 and waits 3000 ms before its first fade frame.
        switch (state) {
        case STATE_HIDDEN:
            animationHandler.removeMessages(0);
            break;

        case STATE_SHOWING:
            alpha = 0;
            scheduleFrame(0);
            break;

        case STATE_SHOWN:
            animationHandler.removeMessages(0);
            break;

        case STATE_HIDING:
            alpha = 1;
            scheduleFrame(3000);
            break;
        }
    }

    public boolean contains(float x, float y) {
        // Horizontally the test is x >= left only; vertically y must lie between the rect's top
        // and bottom, inclusive.
        if (x >= overlayRect.left
                && y >= overlayRect.top && y <= overlayRect.top
                        + overlayRect.height()) {
            return true;
        } else {
            return false;
        }
    }

    private int sectionForY(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        }

        // E.g. top 10, height 400, padding 10 and 26 sections: y=100 gives (100-20)/14.6 = 5, y<20
        // gives 0, and y>=400 gives 25.
        if (y < overlayRect.top + padding) {
            return 0;
        } else if (y >= overlayRect.top + overlayRect.height() - padding) {
            return sections.length - 1;
        } else {
            return (int) ((y - overlayRect.top - padding) / ((overlayRect
                    .height() - 2 * padding) / sections.length));
        }
    }

    void scheduleFrame(long delay) {
        // Dropping any pending frame first keeps at most one what=0 message queued; the time is on
        // the uptime clock that Handler uses.
        animationHandler.removeMessages(0);
        animationHandler.sendEmptyMessageAtTime(0,
                SystemClock.uptimeMillis() + delay);
    }
}
