/*
 * Slides a channel list in from the left by changing the content view's negative left margin. The
 * margin runs from -mContentWidth, where the content is hidden, to 0, where it is fully shown.
 * show and close animate the margin, and a drag in onTouchEvent moves it directly. On release,
 * autoSlideFinish snaps the panel open or shut depending on which half the margin is in. The inner
 * adapter binds MobileGameInfo rows, and setOnline refreshes only their online counts through a
 * payload rebind. Clicks on the panel, its my-channel area and the rows go through ClickEventHook
 * closures into handleClick methods, which notify OnPiazzaChannelClickListener and hide the panel.
 * mAnimation is shared by the animators and the drag code so they never move the margin at the
 * same time.
 */
package com.yy.mobile.ui.home.square;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FixLinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Slide-in channel panel; the content view is moved by changing its left margin.
 */
public class PiazzaChannelView extends LinearLayout implements View.OnClickListener {
    /**
     * Time in ms for a slide across the full width. Partial slides scale it by the fraction of
     * distance left.
     */
    private static final long SLIDE_DURATION = 200;

    private RecyclerView mRecyclerView;
    private MyAdapter myAdapter;
    private View mViewChannel;
    private View mViewContent;
    private OnPiazzaChannelClickListener onPiazzaChannelClickListener;
    /**
     * True while a show or close animator runs. It blocks dragging, snapping and starting another
     * animation, and it is cleared in each animator's onAnimationEnd.
     */
    private boolean mAnimation = false;
    /**
     * 250 dp in pixels. It is both the content width used for sliding and the size of the hiding
     * margin.
     */
    private int mContentWidth;

    public PiazzaChannelView(Context context) {
        super(context);
        init(context, null);
    }

    public PiazzaChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_piazza_channel, this);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Having a click listener makes the root clickable. Its super.onTouchEvent then consumes
        // the DOWN, so the later MOVE and UP events reach onTouchEvent here.
        this.setOnClickListener(this);
        mRecyclerView = this.findViewById(R.id.rl_channel);
        mViewChannel = this.findViewById(R.id.fl_my_channel);
        mViewContent = this.findViewById(R.id.ll_content);
        mViewChannel.setOnClickListener(this);
        mViewContent.setOnClickListener(this);
        LinearLayoutManager layoutmanager = new FixLinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setHasFixedSize(true);
        myAdapter = new MyAdapter(context);
        mRecyclerView.setAdapter(myAdapter);
        mContentWidth=DimenConverter.dip2px(context, 250f);
        LinearLayout.LayoutParams lp = (LayoutParams) mViewContent.getLayoutParams();
        // Starts fully hidden. The existing params object is changed in place and takes effect at
        // the next layout pass.
        lp.leftMargin = -mContentWidth;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    class MyAdapter extends RecyclerView.Adapter<ChannelViewHolder> implements View.OnClickListener {
        /**
         * Payload meaning "rebind only the online count", sent by setChannelOnline.
         */
        private static final String UPDATE_ONLINE = "update_online";

        private static JoinPoint.StaticPart onClickJoinPoint = null;

        static {
            Factory factory = new Factory("PiazzaChannelView.java", MyAdapter.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.PiazzaChannelView$MyAdapter",
                            "android.view.View", "v", "", "void"), 403);
        }

        private Context mContext;
        private LayoutInflater inflater;
        private List<MobileGameInfo> mData;

        MyAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
        }

        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_piazza_channel, parent, false);
            ChannelViewHolder holder = new ChannelViewHolder(itemView);
            itemView.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
            MobileGameInfo info = mData.get(position);
            if (info != null) {
                holder.tvChannelName.setText(info.getChannelName());
                holder.tvChannelId.setText(info.getChannelId());
                if (FP.empty(info.getChannelLogo())) {
                    holder.imageView.setImageResource(R.drawable.icon_mobile_channel_logo_default);
                } else {
                    ImageManager.instance().loadImage(mContext, info.getThumbnailUrl(), holder.imageView, R.drawable.icon_loading_logo, R.drawable.icon_mobile_channel_logo_default);
                }
                // Types 0 and 1 show a badge: 1 is a favourite, 0 is recommended
                if ((info.type == 1) || (info.type == 0)) {
                    // Visibility is changed only when it differs. Types other than 0 and 1 hide
                    // the badge.
                    if (holder.imgTag.getVisibility() != View.VISIBLE) {
                      holder.imgTag.setVisibility(View.VISIBLE);
                    }
                    if (info.type == 1) {
                        holder.imgTag.setImageResource(R.drawable.badge_fav);
                    } else {
                        holder.imgTag.setImageResource(R.drawable.badge_recommend);
                    }

                } else {
                    if (holder.imgTag.getVisibility() == View.VISIBLE) {
                        holder.imgTag.setVisibility(View.GONE);
                    }
                }
                holder.tvOnline.setText(String.valueOf(info.getOnlineNum()));
                // A null entry skips all of this binding, so a recycled holder keeps its previous
                // contents and tag.
                holder.itemView.setTag(info);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!FP.empty(payloads)) {
                for (int i = 0; i < payloads.size(); i++) {
                    if (payloads.get(i) != null && payloads.get(i) instanceof String) {
                        String payload = (String) payloads.get(i);
                        if (UPDATE_ONLINE.equals(payload)) {
                            updateOnlineView(holder, position);
                            return;
                        }
                    }
                }
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return FP.empty(mData) ? 0 : mData.size();
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickEventHook aspect = ClickEventHook.aspectOf();
            Object[] os = {this, v, joinPoint};
            // The row's click body runs through the closure given to clickFilterHook, not by a
            // direct call from here.
            aspect.clickFilterHook(v, new ChannelAdapterClickClosure(os).linkClosureAndJoinPoint(69648));
        }

        /**
         * Passes the MobileGameInfo stored as the row's tag, which may be null. It then hides the
         * whole panel at once, with no slide and without resetting the content margin.
         */
        static final void handleClick(MyAdapter adapter, View v, JoinPoint joinPoint) {
            if (adapter.getOuterView().onPiazzaChannelClickListener != null) {
                adapter.getOuterView().onPiazzaChannelClickListener.onChannelItemClick((MobileGameInfo) v.getTag());
            }
            adapter.getOuterView().setVisibility(View.GONE);
        }

        /**
         * Copies the entries into the adapter's own list. null or empty input leaves it empty, and
         * all rows are rebound.
         */
        public void setChannelList(List<MobileGameInfo> data) {
            mData.clear();
            if (!FP.empty(data)) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns without refreshing if either the rows or the map are empty. Keys are each row's
         * topSid written in decimal. For example, topSid 123 with {"123":"45"} sets 45 online, and
         * a missing or empty value sets 0. Rows that are null or have topSid <= 0 are left as they
         * are.
         */
        public void setChannelOnline(Map<String, String> map) {
            if (FP.empty(mData)) {
                return;
            }
            if (FP.empty(map)) {
                return;
            }
            for (int i = 0; i < mData.size(); i++) {
                MobileGameInfo info = mData.get(i);
                if (info != null && info.getTopSid() > 0) {
                    String online = map.get(String.valueOf(info.getTopSid()));
                    if (!FP.empty(online)) {
                        info.setOnlineNum(StringUtils.safeParseInt(online));
                    } else {
                        info.setOnlineNum(0);
                    }
                }
            }
            // Sends UPDATE_ONLINE so the payload overload of onBindViewHolder redraws only the
            // counts, not names, logos or badges.
            this.notifyItemRangeChanged(0, getItemCount(), UPDATE_ONLINE);
        }

        /**
         * Also sets the tag again, so a later click reports the same object whose count was just
         * updated.
         */
        private void updateOnlineView(ChannelViewHolder holder, int pos) {
            MobileGameInfo info = mData.get(pos);
            if (info != null) {
                holder.tvOnline.setText(String.valueOf(info.getOnlineNum()));
                holder.itemView.setTag(info);
            }
        }

        private PiazzaChannelView getOuterView() {
            return PiazzaChannelView.this;
        }

        /**
         * Returns the adapter's own list, not a copy. Changes made through it are not announced to
         * the RecyclerView.
         */
        public List<MobileGameInfo> getData() {
            return mData;
        }
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChannelName;
        private TextView tvChannelId;
        private RoundCornerImageView imageView;
        private ImageView imgTag;
        private TextView tvOnline;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            tvChannelName = itemView.findViewById(R.id.tv_channel_name);
            tvChannelId = itemView.findViewById(R.id.tv_channel_id);
            imageView = itemView.findViewById(R.id.ri_channelLogo);
            imgTag = itemView.findViewById(R.id.img_tag);
            tvOnline = itemView.findViewById(R.id.tv_online);
        }

    }

    /**
     * Describes the panel's own onClick for the join point built on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("PiazzaChannelView.java", PiazzaChannelView.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.PiazzaChannelView", "android.view.View", "v", "",
                        "void"), 245);
    }

    /**
     * Acts only when the click came from the my-channel view. It notifies onMyChannelClick and
     * then hides the panel at once. Clicks on the root or content reach this method but do
     * nothing.
     */
    static final void handleClick(PiazzaChannelView this0,View v, JoinPoint joinPoint){
		if (this0.mViewChannel == v) {

			if (this0.onPiazzaChannelClickListener != null) {
				this0.onPiazzaChannelClickListener.onMyChannelClick();
			}
			this0.setVisibility(View.GONE);
		}

	}

    @Override
    public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,view);
	  ClickEventHook aspect = ClickEventHook.aspectOf();
	  Object[] os = {this, view, joinPoint};
	  // The panel's click body runs through the closure given to clickFilterHook, not by a direct
	  // call from here.
	  aspect.clickFilterHook(view, new PiazzaChannelClickClosure(os).linkClosureAndJoinPoint(69648));
	}

    /**
     * X of the previous touch event, so each MOVE yields the step since the last one.
     */
    private float lastX;
    /**
     * X at ACTION_DOWN, used to measure the total drag against mTouchSlop.
     */
    private float downX;
    private int mTouchSlop;
    /**
     * Set once the total drag passes the touch slop. It tells a tap from a drag on release.
     */
    private boolean isMove;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.clearAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                downX = lastX;
                isMove = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // The total drag is truncated to int before it is compared with the slop.
                if (!isMove && Math.abs((int) (lastX - downX)) > mTouchSlop) {
                    isMove = true;
                }

                // The margin follows every move, even before the slop is passed.
                updateBarPosition(dx);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                autoSlideFinish();
                isMove = false;
                break;
            }
        }
        // For the clickable root, super consumes the event, so a tap also produces a click.
        return super.onTouchEvent(event);
    }

    /**
     * Ignores zero steps and any step taken while animating. The margin is clamped to
     * [-mContentWidth, 0]. For example, with width 750, margin -700 and dx -80, the result -780
     * becomes -750.
     */
    private void updateBarPosition(float dx) {
        if (dx == 0 || mAnimation) {
            return;
        }
        LinearLayout.LayoutParams lp = (LayoutParams) mViewContent.getLayoutParams();
        lp.leftMargin = lp.leftMargin + (int) dx;
        if (lp.leftMargin > 0) {
            lp.leftMargin = 0;
        } else if (lp.leftMargin < -mContentWidth) {
            lp.leftMargin = -mContentWidth;
        }
        requestLayout();
    }


    /**
     * With width 750, the half point is 375. A margin of -400 calls close(400), which slides the
     * content the rest of the way out. A margin of -200 calls show(200), which slides it back to
     * 0. A margin of 0 with no drag is a tap on the open panel, which closes it. A fully hidden
     * panel at -750 takes the first branch and runs a zero-length close.
     */
    private void autoSlideFinish() {
        if (mAnimation) return;
        LinearLayout.LayoutParams lp = (LayoutParams) mViewContent.getLayoutParams();
        if (lp.leftMargin < -(mContentWidth / 2)) {
            close(-lp.leftMargin);
        } else if (lp.leftMargin >= -(mContentWidth / 2) && lp.leftMargin < 0) {
            show(-lp.leftMargin);
        } else if (lp.leftMargin == 0 && !isMove) {
            close();
        }
    }

    public void show() {
        show(mContentWidth);
    }

    private void show(int startWidth) {
        // startWidth is how much of the content is still hidden. Zero or less means it is already
        // open, so nothing happens. The view is made visible before animating so the slide can be
        // seen.
        if (mAnimation || startWidth <= 0) return;
        if (startWidth > mContentWidth) startWidth = mContentWidth;
        setVisibility(View.VISIBLE);
        mAnimation = true;

        ValueAnimator animator = ValueAnimator.ofInt(startWidth, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                LinearLayout.LayoutParams lp = (LayoutParams) mViewContent.getLayoutParams();
                lp.leftMargin = -value;
                requestLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimation = false;
            }
        });

        // Scales the duration by the distance left. For example, starting 375 of 750 hidden gives
        // 200 * 0.5 = 100 ms.
        int duration = (int) (SLIDE_DURATION * ((float) startWidth / mContentWidth));
        animator.setDuration(duration).start();
    }

    public void close() {
        close(0);
    }

    private void close(int startWidth) {
        // startWidth is how much is already hidden, and 0 means starting fully open. Note that the
        // flag is set before startWidth is clamped.
        if (mAnimation || startWidth < 0) return;
        mAnimation = true;
        if (startWidth > mContentWidth) startWidth = mContentWidth;

        ValueAnimator animator = ValueAnimator.ofInt(startWidth, mContentWidth);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                LinearLayout.LayoutParams lp = (LayoutParams) mViewContent.getLayoutParams();
                lp.leftMargin = -value;
                requestLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimation = false;
                // Hides the panel only after the content has slid fully out.
                setVisibility(View.GONE);
            }
        });

        // Distance left over total width. For example, starting at 400 of 750 gives 200 * 350 /
        // 750 = 93 ms after truncation.
        int duration = (int) (SLIDE_DURATION * ((float) (mContentWidth - startWidth) / mContentWidth));
        animator.setDuration(duration).start();
    }



    /**
     * After new non-empty data the list jumps back to the first row.
     */
    public void setChannelList(List<MobileGameInfo> data) {
        if (myAdapter != null) {
            myAdapter.setChannelList(data);
            if (myAdapter.getItemCount() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * myAdapter is set in init, so this returns the adapter's own list rather than null after
     * construction.
     */
    public List<MobileGameInfo> getChannelList() {
        if (myAdapter == null) {
            return null;
        }
        return myAdapter.getData();
    }

    /**
     * The map's keys are channel topSid values as strings, and its values are online counts as
     * strings.
     */
    public void setOnline(Map<String, String> onLineMap) {
        if (myAdapter == null) {
            return;
        }
        myAdapter.setChannelOnline(onLineMap);
    }

    public void setPiazzaChannelClickListener(OnPiazzaChannelClickListener listener) {
        this.onPiazzaChannelClickListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Skips super when the visibility is unchanged. Repeated GONE calls, such as from
        // handleClick and then from close's end listener, do nothing.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
        }
    }

    /**
     * onMyChannelClick fires for the my-channel view. onChannelItemClick fires for a row and
     * carries its tag, which may be null.
     */
    public interface OnPiazzaChannelClickListener {

        void onMyChannelClick();

        void onChannelItemClick(MobileGameInfo data);
    }

}
