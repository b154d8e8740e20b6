/*
 * Floating bar that shows a spinning call ring with the user's avatar while in a room, plus a
 * timed diamond tip, and can be dragged around the screen. Construction inflates the layout,
 * places the bar at the bottom-left 50 dp above the edge and leaves it hidden. setDefaultChannel
 * and setInChannel show it and start the ring, while setShowEntry and onPause hide it and stop the
 * ring. Because the bar intercepts every touch, its drag listener both moves it and turns taps
 * into clicks on the child under the finger. onClick forwards those clicks to the registered
 * listener, or opens the tip's jump URL for the diamond tip.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.home.DiamondMicDialog;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * @Description c-匹配房
 */
public class CallRoomBar extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "CallRoomBar";
	private ImageView ivCycle;
	private ImageView ivEntry;
	private View btnCalling;
	private CircleImageView userIcon;
	private View channelView;
	private View diamondView;
	private CircleImageView tipIcon;
	private TextView tipText;

	/**
	 * Receives entry and channel clicks; while it is null, onClick returns early, so the diamond
	 * tip does nothing either.
	 */
	private CallRoomBarClickListener listener;

	/**
	 * Stops startAnimation from restarting a rotation that is already playing; cleared by
	 * stopAnimation and onDetachedFromWindow.
	 */
	private boolean isRunning = false;
	private int defaultBottom = 0;
	private RotateAnimation rotateAnimation;
	private FrameLayout.LayoutParams mLayoutParams;
	private DiamondMicDialog mDialog;

	/**
	 * Match info stored by showToastDiamond and read by onClick for the tip's jump URL; null until
	 * showToastDiamond runs.
	 */
	private LoginSwitchInfo.EsMatch match;

	public interface CallRoomBarClickListener {
		public void clickEntry();
		public void clickChannel();
	}

	/**
	 * 悬浮按钮的移动
	 */
	private int screenWidth;
	private int screenHeight;
	private DisplayMetrics dm;

	/**
	 * Drag bounds in screen pixels, read once from the display metrics in initParams.
	 */
	private int minX;
	private int maxX;
	private int minY;
	private int maxY;
	
	private int lastLeft;
	private int lastTop;
	private int lastRight;
	private int lastBottom;

	public CallRoomBar(Context context) {
		super(context);
		init(context);
	}

	public CallRoomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		initParams();
		LayoutInflater.from(context).inflate(R.layout.layout_call_room_bar, this);

		// These are FrameLayout params, so gravity and margins only take effect under a
		// FrameLayout parent; bottom-left gravity plus the 50 dp bottom margin keep the bar above
		// the bottom edge.
		mLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

		defaultBottom = DimenConverter.dip2px(context, 50);
		mLayoutParams.bottomMargin = defaultBottom;

		setOrientation(HORIZONTAL);
		setLayoutParams(mLayoutParams);
		
		// Children must be looked up before setShowEntry below, which sets the visibility of
		// ivEntry and channelView; channelView and btnCalling come from the same id and so are the
		// same view.
		ivEntry = findViewById(R.id.iv_match_entry);
		channelView = findViewById(R.id.rl_in_channel);
		userIcon = findViewById(R.id.img_icon);
		ivCycle = findViewById(R.id.iv_cycle);
		btnCalling = findViewById(R.id.rl_in_channel);

		ivEntry.setOnClickListener(this);
		btnCalling.setOnClickListener(this);
		// Taps are handled here as well, because onInterceptTouchEvent keeps every event away from
		// the children.
		setOnTouchListener(new DragViewOnTouchListener());
		setShowEntry();


		tipIcon = findViewById(R.id.diamond_icon);
		tipText = findViewById(R.id.tip_text);
		diamondView = findViewById(R.id.toast_diamond);
		diamondView.setOnClickListener(this);

	}

	private void initParams() {
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		minX = 0;
		maxX = screenWidth;
		minY = 0;
		maxY = screenHeight;
	}

	public void setListener(CallRoomBarClickListener listener) {
		this.listener = listener;
	}

	private class DragViewOnTouchListener implements OnTouchListener {

		/**
		 * Pixels the finger must travel on either axis from the down point before a gesture counts
		 * as a drag; anything shorter is a tap.
		 */
		private static final int MIN_SCROLL_DISTANCE = 10;
		// 按下点的坐标
		private PointF startPoint = new PointF();
		private boolean isMove = false;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Raw coordinates are screen-relative, so they stay stable while the view itself moves
			// under the finger.
			float x = event.getRawX();
			float y = event.getRawY();
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN://手指按下，记录开始点坐标
					startPoint.set(x, y);
					isMove = false;
					break;
				case MotionEvent.ACTION_MOVE:
					//判断是否满足移动条件
					if (!isMove && (Math.abs(x - startPoint.x) >= MIN_SCROLL_DISTANCE || Math.abs(y - startPoint.y) >= MIN_SCROLL_DISTANCE)) {
						isMove = true;
					}
					//执行移动
					if (CoreManager.getCore(CallService.class).isInMicRoom()) { //只有在房间才可以移动
						if (isMove) {
							int dx = (int) (x - startPoint.x);  //水平方向偏移量
							int dy = (int) (y - startPoint.y);  //垂直方向偏移量
							// layout() moves the bar directly without touching mLayoutParams, so a
							// later layout pass puts it back at its margins.
							int newLeft = v.getLeft() + dx;
							int newBottom = v.getBottom() + dy;
							int newRight = v.getRight() + dx;
							int newTop = v.getTop() + dy;

							//更新初始位置
							startPoint.set(x, y);
							lastLeft = newLeft;
							lastTop = newTop;
							lastRight = newRight;
							lastBottom = newBottom;

							v.layout(newLeft, newTop, newRight, newBottom);
							v.postInvalidate();
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					lastLeft = v.getLeft();
					lastRight = v.getRight();
					lastTop = v.getTop();
					lastBottom = v.getBottom();
					// On release the bar is pulled back inside the screen. Example: screen width
					// 1080, bar width 200 and right edge 1150 give right 1080 and left 880. The
					// left and right checks exclude each other, and the bottom check runs last, so
					// it wins over the top check.
					boolean adjustPos = false;
					//左边界
					if (lastLeft < minX) {
						lastLeft = minX;
						lastRight = minX + getWidth();
						adjustPos = true;
					} else if (lastRight > maxX) {
						//右边界
						lastRight = maxX;
						lastLeft = maxX - getWidth();
						adjustPos = true;
					}
					//上边界
					if (lastTop < minY) {
						lastTop = minY;
						lastBottom = minY + getHeight();
						adjustPos = true;
					}
					//下边界
					if (lastBottom > maxY) {
						lastBottom = maxY;
						lastTop = lastBottom - v.getHeight();
						adjustPos = true;
					}

					if (adjustPos) {
						v.layout(lastLeft, lastTop, lastRight, lastBottom);
						v.postInvalidate();
					}
					// A tap is routed by coordinates local to the bar, the same space as the
					// children's bounds: entry icon first, then the channel button, then a visible
					// diamond tip.
					if (!isMove) {
						//进入大厅
						if (isInEntryView(event.getX(),event.getY())){
							ivEntry.performClick();
						}else if (isInMatchView(event.getX(), event.getY())) {
							btnCalling.performClick();
						}else  {
							if(diamondView.getVisibility() == VISIBLE) {
								MLog.debug(TAG, "diamondView performClick...");
								diamondView.performClick();
							} else {
								// Returning false leaves a tap on empty space unconsumed.
								return false;
							}
						}
					}
					break;
				default:
					break;
			}
			return true;
		}
	}


	private boolean isInEntryView(float x, float y) {
		int left = ivEntry.getLeft();
		int right = ivEntry.getRight();
		int top = ivEntry.getTop();
		int bottom = ivEntry.getBottom();
		if (x >= left && x <= right && y >= top && y <= bottom && ivEntry.getVisibility() == VISIBLE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The hit area is the channel button, but it matches only while the ring ivCycle is visible.
	 */
	private boolean isInMatchView(float x, float y) {
		int left = btnCalling.getLeft();
		int right = btnCalling.getRight();
		int top = btnCalling.getTop();
		int bottom = btnCalling.getBottom();
		if (x >= left && x <= right && y >= top && y <= bottom && ivCycle.getVisibility() == VISIBLE) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Every gesture goes to the drag listener; children are clicked only through its performClick
	 * calls.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}

		if (v == ivEntry) {
			listener.clickEntry();
		} else if (v == btnCalling) {
			listener.clickChannel();
		} else if (v == diamondView) {
		    // Navigation needs a non-empty jump URL and a MainActivity context; otherwise the
		    // click does nothing.
		    if (match == null || StringUtils.isEmpty(match.jumpUrl)) {
                MLog.info(TAG, "match.jumpUrl is null");
                return;
            }
            final android.content.Context appContext =getContext();
            if (appContext instanceof MainActivity) {
                MainActivity activity = (MainActivity)getContext();
                NavigationUtils.navTo(activity,match.jumpUrl);
                return;
            }


        }
	}

	/**
	 * The first call builds a 3-second linear rotation about the ring's centre that repeats
	 * forever and attaches it to ivCycle; later calls restart the same object.
	 */
	private void startAnimation() {
		if (isRunning) return;
		if (rotateAnimation == null) {
			rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setRepeatMode(Animation.RESTART);
			ivCycle.startAnimation(rotateAnimation);
		}else {
			rotateAnimation.start();
		}
		isRunning = true;
	}

	private void stopAnimation() {
		if (rotateAnimation != null && isRunning) {
			rotateAnimation.cancel();
			isRunning = false;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Resetting the flag lets a later startAnimation run instead of returning early.
		isRunning = false;
		ivCycle.clearAnimation();
	}

	public void onPause() {
		// The condition is constant false, so this always hides the bar.
		setVisibility(false ? VISIBLE : GONE);
		stopAnimation();
	}

	public void setDefaultChannel() {
		setVisibility(VISIBLE);
		ivEntry.setVisibility(GONE);
		channelView.setVisibility(VISIBLE);
		userIcon.setImageResource(com.ixnofen.R.drawable.icon_default_portrait_online);
		startAnimation();
	}

	public void setInChannel(String userNick, int userLogo) {
		setVisibility(VISIBLE);
		ivEntry.setVisibility(GONE);
		channelView.setVisibility(VISIBLE);
		FaceHelper.loadFaceWithPlaceholder(userNick, userLogo, FaceHelper.FaceType.FriendFace,
				userIcon, com.ixnofen.R.drawable.icon_default_portrait_online);
		startAnimation();
	}

	/**
	 * Hides the bar and both children and resets the margins to 0 right and 50 dp bottom; the
	 * requested layout also discards any position set by dragging.
	 */
	public void setShowEntry() {
		setVisibility(GONE);
		channelView.setVisibility(GONE);
		ivEntry.setVisibility(GONE);
		mLayoutParams.rightMargin = 0;
		mLayoutParams.bottomMargin = defaultBottom;
		requestLayout();
		stopAnimation();
	}

	@Override
	public void setVisibility(int visibility) {
		if (getVisibility() != visibility) {
			super.setVisibility(visibility);
		}
	}

	/**
	 * The dialog is built once with the first caller's context and reused; back or an outside
	 * touch cancels it.
	 */
	public void showDiamondDialog(Context context) {
		if (mDialog == null) {
			mDialog = new DiamondMicDialog(context);
		}
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}

	/**
	 * When the login switch info has a match, the tip shows for 5 seconds; an empty logo or text
	 * leaves the previous icon or text in place.
	 */
	public void showToastDiamond() {
		match = CoreManager.getCore(UserSwitchManager.class).getLoginSwitchInfo().esMatch;
		if (match != null){
			diamondView.setVisibility(VISIBLE);
			if (!StringUtils.isEmpty(match.logo)) {
				ImageManager.instance().loadImage(getContext(), match.logo, tipIcon, 	com.ixnofen.R.drawable.icon_default_portrait_online,
						com.ixnofen.R.drawable.icon_default_portrait_online);
			}
			if (!StringUtils.isEmpty(match.text)) {
				tipText.setText(match.text);
			}
			hideDiamond();
		}else {
			diamondView.setVisibility(GONE);
		}

	}

	private void hideDiamond() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				diamondView.setVisibility(GONE);
			}
		},5000);
	}
}
