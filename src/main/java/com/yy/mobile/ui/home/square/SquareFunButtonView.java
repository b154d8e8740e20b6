/*
 * A horizontal strip of SquareFunBtn tiles built from a list of tags. setTopTagInfo copies the
 * list and waits until the current thread's message queue is idle; then updateChild clears the
 * container and adds one tile per tag. With fewer than three tags, the tiles share the screen
 * width and use the larger title. With three or more, each tile is a fixed width and the strip
 * scrolls. Tile clicks are passed through this view to one outer listener.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.ArrayList;
import java.util.List;

public class SquareFunButtonView extends HorizontalScrollView implements OnFunBtnClicked {

    public static final String TAG = "SquareFunButtonView";

    /**
     * These sizes are worked out once, when the class loads, from the application context.
     */
    public final static int DEFAULT_HEIGHT = ResolutionUtils.dip2px(GarvaToApp.getContext(), 100);
    public final static int DEFAULT_WITH = ResolutionUtils.dip2px(GarvaToApp.getContext(), 140);

    public final static int SCREEN_WITH = ResolutionUtils.getScreenWidth(GarvaToApp.getContext());

    private View root;
    private LinearLayout mBtnContainer;
    private OnFunBtnClicked mOnSquareFunButtonClickListener;
    private List<TopTagInfo> mTagInfo = new ArrayList<>();
    private int margin;

    private SquareFunBtn createChildBtn(int position, TopTagInfo info) {
        // With three or more tags, the second argument is true, which gives the smaller 15sp
        // title.
        SquareFunBtn squareFunBtn = new SquareFunBtn(getContext(), !isAtMostTwoChildViews());
        squareFunBtn.setTopTagInfo(info);
        squareFunBtn.setOnClickedListener(this);
        // Example: on a 1080px screen with a 36px margin (12dp at 3x), two tiles get (1080 - 36 *
        // 3) / 2 = 486px each. With three or more tags, every tile is DEFAULT_WITH wide.
        int with = isAtMostTwoChildViews() ? ((SCREEN_WITH - margin * 3) / 2) : DEFAULT_WITH;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, DEFAULT_HEIGHT);
        // Every tile except the last gets an end margin of margin minus 5 pixels.
        if (position != mTagInfo.size() - 1) {
            params.setMarginEnd(margin - 5);
        }
        squareFunBtn.setLayoutParams(params);
        if (isAtMostTwoChildViews()) {
            MLog.info(TAG, "SquareFunButtonView width : %s", getWidth());
        }
        return squareFunBtn;
    }

    public SquareFunButtonView(Context context) {
        super(context);
        initView(context);
    }

    public SquareFunButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.layout_square_fun_botton, this, true);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalFadingEdgeEnabled(false);
        mBtnContainer = root.findViewById(R.id.ll_btn_container);
        margin = (int) ResolutionUtils.convertDpToPixel(12f, context);
    }

    private boolean isAtMostTwoChildViews() {
        // Counts the stored tags, not the tiles already added, so the layout is decided before any
        // tile exists.
        return FP.size(mTagInfo) < 3;
    }

    @Override
    public void onClicked(String url) {
        if (mOnSquareFunButtonClickListener != null) {
            mOnSquareFunButtonClickListener.onClicked(url);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the stored tags; an idle rebuild that runs after this removes every tile and adds
        // none.
        mTagInfo.clear();
    }

    public void setOnSquareFunButtonClickListener(OnFunBtnClicked onSquareFunButtonClickListener) {
        mOnSquareFunButtonClickListener = onSquareFunButtonClickListener;
    }

    public void setTopTagInfo(List<TopTagInfo> tagInfo) {
        // When FP.empty reports the input as empty, the call returns and the existing tags and
        // tiles stay as they were.
        if (FP.empty(tagInfo)) {
            return;
        }
        mTagInfo.clear();
        mTagInfo.addAll(tagInfo);
        MLog.info(TAG, "updateFunButton tagInfo size:%s", FP.size(tagInfo));
        // Each call queues its own handler, and every handler rebuilds from the latest list.
        // Returning false removes the handler after a single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                updateChild();
                return false;
            }
        });
    }

    public void updateChild() {
        mBtnContainer.removeAllViews();
        // Visibility is set only when tags exist; an empty list leaves the current visibility
        // unchanged.
        if (!FP.empty(mTagInfo)) {
            for (int i = 0; i < mTagInfo.size(); i++) {
                SquareFunBtn squareFunBtn = createChildBtn(i, mTagInfo.get(i));
                mBtnContainer.addView(squareFunBtn);
                MLog.info(TAG, "updateFunButton addChild:%s", i);
            }
            setVisibility(VISIBLE);
        }
        MLog.info(TAG, "updateFunButton updateChild:%s", FP.size(mTagInfo));
    }

}
