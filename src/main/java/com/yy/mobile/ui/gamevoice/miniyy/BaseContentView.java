/*
 * Provides the shell for the mini window. It inflates a layout with a header, a status area (a
 * progress bar or reload text) and a content container, and implements IMiniBaseView either by
 * toggling those status views or by passing calls to the header. Construction registers the view
 * with CoreManager and routes header clicks to an optional OnHeadClickListener; onStop unregisters
 * it. Callers add their own content with addCustomView. They can place the container above another
 * view with setContentAbove and undo that with recoveryView.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniBaseView;
import com.garvato.common.core.CoreManager;

public class BaseContentView extends RelativeLayout implements IMiniBaseView {

    private ProgressBar mProgress;
    private TextView reloadText;
    private View statusLayout;
    private ViewGroup dataLayout;
    private MiniHeader mHeaderView;
    private RelativeLayout rlContainer;

    public BaseContentView(Context context) {
        super(context);
        init(context);
    }

    public BaseContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        CoreManager.registerAnnotatedClient(this);
        // initView must run before initListener because the listener is attached to mHeaderView,
        // which is assigned only once the layout is inflated; reversing the order would throw a
        // NullPointerException.
        initView(context);
        initListener();
    }

    private void initListener() {

        // 2 = dismiss part, 0 = left, 1 = right
        mHeaderView.setOnClickHeader((position) -> {
            // mListener is read when the click happens, so a listener set later through
            // setOnHeadClickListener still takes effect. Clicks before any listener is set are
            // dropped, and positions other than 0, 1 and 2 are ignored.
            if ( mListener == null )
                return;

            if ( position == 2 ) {
                mListener.onClickTitleDismissPart();
            } else if ( position == 0 ) {
                mListener.onClickTitleLeft();
            } else if ( position == 1 ) {
                mListener.onClickTitleRight();
            }
        });
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById calls below search them directly.
        LayoutInflater.from(context).inflate(R.layout.layout_mini_content, this, true);

        mProgress = (ProgressBar) findViewById(R.id.mini_progress);
        reloadText = (TextView) findViewById(R.id.mini_reload);
        statusLayout = findViewById(R.id.mini_status);
        dataLayout = (ViewGroup) findViewById(R.id.mini_content);
        mHeaderView = (MiniHeader) findViewById(R.id.mini_header);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);

        mHeaderView.setOnTouchListener(new OnTouchListener(){
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        }); //避免触摸穿透问题头部的触摸交由头部消费，而从其内部消耗的时候
    }

    public interface OnHeadClickListener {
        void onClickTitleDismissPart();

        void onClickTitleLeft();

        void onClickTitleRight();
    }

    private OnHeadClickListener mListener;

    public void setOnHeadClickListener(OnHeadClickListener mListener) {
        this.mListener = mListener;
    }

    @Override public void showLoading() {
        // showLoading and showError both show the status area and differ only in which child is
        // visible; hideStatus hides the whole area and leaves the children's visibility as it is.
        statusLayout.setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        reloadText.setVisibility(GONE);
    }

    @Override public void showCalling() {
        mHeaderView.showCalling();
    }

    @Override public void setTitle(CharSequence title) {
        mHeaderView.setTitle(title);
    }

    protected void addCustomView(View view) {
        if ( view == null )
            return;

        // A view that already has a parent is detached first, because ViewGroup.addView throws
        // IllegalStateException for a child that already has one; a null view is ignored.
        if ( view.getParent() != null )
            ((ViewGroup) view.getParent()).removeView(view);

        dataLayout.addView(view);
    }

    @Override public void setLeftIcon(int drawable) {
        mHeaderView.setLeftImage(drawable);
    }

    @Override public void setRightIcon(int drawable) {
        mHeaderView.setRightImage(drawable);
    }

    @Override public void setTitle(int titleId) {
        mHeaderView.setTitle(titleId);
    }

    @Override public void hideCalling() {
        mHeaderView.hideCalling();
    }

    @Override public void toast(String text) {
    }

    @Override public void showError() {
        statusLayout.setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        reloadText.setVisibility(VISIBLE);
    }

    @Override public void hideStatus() {
        statusLayout.setVisibility(GONE);
    }

    @Override public void hideRightIcon() {
        mHeaderView.hideRightImage();
    }

    @Override public void setTitleGravity(int gravity) {
        mHeaderView.setTitleGravity(gravity);
    }

    @Override public void hideHead() {
        mHeaderView.setVisibility(GONE);
    }

    public void setContentAbove(View view){
        if (view == null){
            return ;
        }
        // The anchor is the given view's id, so the ABOVE rule only works for a sibling with a
        // valid id in the same RelativeLayout. The params are changed in place, so the new
        // position shows on the next layout pass.
        int anchor = view.getId();
        RelativeLayout.LayoutParams parems = (RelativeLayout.LayoutParams)rlContainer.getLayoutParams();
        parems.addRule(RelativeLayout.ABOVE,anchor);
    }
    public void recoveryView(){
        RelativeLayout.LayoutParams parems = (RelativeLayout.LayoutParams)rlContainer.getLayoutParams();
        // Removes only the ABOVE rule that setContentAbove added; any other rules on the container
        // stay.
        parems.removeRule(RelativeLayout.ABOVE);
    }

    /**
     * Returning true consumes every touch that no child handled, so touches never reach whatever
     * lies underneath this view.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void onStop() {
        // Pairs with the registration in init; without this call the view stays registered as a
        // CoreManager client.
        CoreManager.unregisterClient(this);
    }
}
