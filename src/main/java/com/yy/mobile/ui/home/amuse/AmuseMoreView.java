/*
 * Lays out two channel cards side by side as one row, sizing both to share the screen width
 * equally. Construction inflates the row layout, applies horizontal margins, looks up the left and
 * right AmuseView children and fixes their size once from the display width. setMoreAmuseData then
 * fills or hides each card, and the other methods forward stop, label and header refreshes to both
 * cards.
 */
package com.yy.mobile.ui.home.amuse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.home.HotChatTabFragment;
import com.yy.mobile.util.DimenConverter;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;

/**
 * 发现-更多-横向两个item
 */
public class AmuseMoreView extends LinearLayout {

    private AmuseView mAmuseLeftItemView;
    private AmuseView mAmuseRightItemView;
    /**
     * Display width in pixels, read once at construction; computeSize does nothing while it is
     * zero or less.
     */
    private int screenWidth = 0;
    private int space;
    private int margin;


    public AmuseMoreView(Context context) {
        super(context);
        initView(context);
    }

    public AmuseMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children to this LinearLayout, so their layout
        // params are LinearLayout params, which the casts in computeSize rely on.
        LayoutInflater.from(context).inflate(R.layout.item_amuse_more_layout, this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置外边距
        margin = DimenConverter.dip2px(context,15);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mAmuseLeftItemView = findViewById(R.id.amuse_item_left);
        mAmuseRightItemView = findViewById(R.id.amuse_item_right);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        space = DimenConverter.dip2px(context,10);
        // Runs last because it needs screenWidth, margin and space all set.
        computeSize();
    }

    private void computeSize(){
        if (screenWidth <= 0) {
            return;
        }
        // 屏幕宽度减去两侧外边距和两个item之间的间距，平分给两个item
        int width = (screenWidth - (2 * margin + space)) / 2;
        // 按固定宽高比计算高度
        int height = (int) (width * 1.1976048023f);

        // Example: with a 1080 px screen, margin 45 and space 30, width is (1080 - 120) / 2 = 480
        // and height is 480 times the factor, about 574 after truncation. Both cards get the same
        // values, edited in place during construction before the first layout pass.
        LayoutParams leftParams = (LayoutParams) mAmuseLeftItemView.getLayoutParams();
        leftParams.width = width;
        leftParams.height = height;

        LayoutParams rightParams = (LayoutParams) mAmuseRightItemView.getLayoutParams();
        rightParams.width = width;
        rightParams.height = height;
    }


    /**
     * 设置更多 Amuse两个数据
     */
    public void setMoreAmuseData(PiazzaFunnyChannelInfo leftAmuseData, PiazzaFunnyChannelInfo rightAmuseData, HotChatTabFragment.AmuseTabClickListener clickListener) {
        // Each side is handled alone: a null side becomes INVISIBLE rather than GONE, so it keeps
        // its slot and the other card keeps its position and width. updateView must come before
        // updateChannelLabel, since the label reads the data that updateView stores as the card's
        // tag.
        if(leftAmuseData!=null) {
            mAmuseLeftItemView.setVisibility(View.VISIBLE);
            leftAmuseData.type = "1";
            mAmuseLeftItemView.updateView(leftAmuseData);
            mAmuseLeftItemView.setAmuseClickListener(clickListener);
            mAmuseLeftItemView.updateChannelLabel();
        }else{
            mAmuseLeftItemView.setVisibility(View.INVISIBLE);
        }
        if(rightAmuseData!=null) {
            mAmuseRightItemView.setVisibility(View.VISIBLE);
            rightAmuseData.type = "1";
            mAmuseRightItemView.updateView(rightAmuseData);
            mAmuseRightItemView.setAmuseClickListener(clickListener);
            mAmuseRightItemView.updateChannelLabel();
        }else{
            mAmuseRightItemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 停止在线动画
     */
    public void stopSvgOnline() {
        mAmuseRightItemView.stopSvgOnline();
        mAmuseLeftItemView.stopSvgOnline();
    }

    /**
     * 夺宝主播开奖
     */
    public void updateChannelLabel() {
        mAmuseLeftItemView.updateChannelLabel();
        mAmuseRightItemView.updateChannelLabel();
    }

    /**
     * update head
     */
    public void updateHeader(PiazzaFunnyChannelInfo leftInfo,PiazzaFunnyChannelInfo rightInfo) {
        if (leftInfo != null) mAmuseLeftItemView.updateHeader(leftInfo);
        if(rightInfo != null) mAmuseRightItemView.updateHeader(rightInfo);
    }
}
