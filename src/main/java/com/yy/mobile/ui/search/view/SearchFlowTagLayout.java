/*
 * ViewGroup that places children left to right and wraps them onto new lines when the width runs
 * out. onMeasure measures every child, splits them into lines and records each line's views and
 * height in mChildViews and mLinesHeight. onLayout then places children from those lists, so it
 * relies on a measure pass having run first. The gaps come from styled attributes and go before
 * each child and above each line.
 */
package com.yy.mobile.ui.search.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class SearchFlowTagLayout extends ViewGroup {
   private static final String TAG = "SearchFlowTagLayout";
   private int mHorizontalDiver;
   private boolean mCenterVertical = false;
   private int mVerticalDiver;
   private List<List<View>> mChildViews = new ArrayList<>();
   private List<Integer> mLinesHeight = new ArrayList<>();

   public SearchFlowTagLayout(Context context) {
      this(context, (AttributeSet)null);
   }

   public SearchFlowTagLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public SearchFlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Reads attributes by index within R.styleable.SearchFlowTagLayout: 1 is the horizontal gap,
      // 2 the vertical gap and 0 the vertical-centering flag. Missing values give gaps of 0 and no
      // centering.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchFlowTagLayout);
      this.mHorizontalDiver = (int)array.getDimension(1, 0.0F);
      this.mVerticalDiver = (int)array.getDimension(2, 0.0F);
      this.mCenterVertical = array.getBoolean(0, false);
      array.recycle();
   }

   /**
    * Removes all children and clears both line lists; SearchTagListItem calls it before adding a
    * fresh set of tags.
    */
   public void initSearchFlowTag() {
      this.removeAllViews();
      this.mChildViews.clear();
      this.mLinesHeight.clear();
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Only the line views are dropped here; the next onMeasure rebuilds both lists.
      if(this.mChildViews != null) {
         this.mChildViews.clear();
      }

   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int lineCount = this.mChildViews.size();
      int lineTop = 0;

      int lineIndex;
      for(lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
         List<View> lineViews = this.mChildViews.get(lineIndex);
         int viewCount = lineViews.size();
         int childLeft = 0;

         for(int viewIndex = 0; viewIndex < viewCount; ++viewIndex) {
            View child = lineViews.get(viewIndex);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int offsetTop = 0;
            // Line heights already include the vertical gap. With a 10px gap and all children 30px
            // tall, the line height is 40, so each child is shifted down (40 - 30) / 2 = 5px.
            if(this.mCenterVertical && height < this.mLinesHeight.get(lineIndex).intValue()) {
               offsetTop = (this.mLinesHeight.get(lineIndex).intValue() - height) / 2;
            }

            child.layout(childLeft + this.mHorizontalDiver, lineTop + this.mVerticalDiver + offsetTop, childLeft + this.mHorizontalDiver + width, lineTop + this.mVerticalDiver + height + offsetTop);
            childLeft += this.mHorizontalDiver + width;
         }

         lineTop += this.mLinesHeight.get(lineIndex).intValue();
      }

   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      this.mChildViews.clear();
      this.mLinesHeight.clear();
      List<View> lineViews = new ArrayList<>();
      int childCount = this.getChildCount();
      int lineWidth = 0;
      int maxWidth = 0;
      int totalHeight = 0;
      int lineHeight = 0;

      for(int index = 0; index < childCount; ++index) {
         View child = this.getChildAt(index);
         this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         int childWidth = child.getMeasuredWidth() + this.mHorizontalDiver;
         int childHeight = child.getMeasuredHeight() + this.mVerticalDiver;
         int newLineWidth = lineWidth + childWidth;
         // Strict comparison: a child that would make the line exactly widthSize wide wraps. With
         // widthSize 300, a 10px gap and 100px children, each child needs 110, so two fit (220)
         // and the third (330) starts line two.
         if(newLineWidth < widthSize) {
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
            lineWidth = newLineWidth;
         } else {
            // Current line is full: close it and start a new one with this child.
            maxWidth = Math.max(maxWidth, lineWidth);
            // If the very first child is already too wide, this closes an empty line of height 0
            // before it.
            totalHeight += lineHeight;
            this.mLinesHeight.add(Integer.valueOf(lineHeight));
            this.mChildViews.add(lineViews);
            lineViews = new ArrayList<>();
            lineViews.add(child);
            lineWidth = childWidth;
            lineHeight = childHeight;
         }

         // The last child closes whatever line is open. With no children the loop does not run,
         // and the size is 0 by 0 unless a spec is EXACTLY.
         if(index == childCount - 1) {
            maxWidth = Math.max(maxWidth, lineWidth);
            totalHeight += lineHeight;
            this.mLinesHeight.add(Integer.valueOf(lineHeight));
            this.mChildViews.add(lineViews);
         }
      }

      // Any mode other than EXACTLY shrinks the width to the widest line, gaps included.
      if(widthMode != MeasureSpec.EXACTLY) {
         widthSize = maxWidth;
      }

      // An EXACTLY height wins over the summed line heights, even if the lines need more room.
      if(heightMode == MeasureSpec.EXACTLY) {
         totalHeight = heightSize;
      }

      MLog.debug(TAG, "width: %s  height: %s", new Object[]{Integer.valueOf(widthSize), Integer.valueOf(totalHeight)});
      this.setMeasuredDimension(widthSize, totalHeight);
   }
}
