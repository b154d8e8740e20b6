/*
 * Builds and shows the gift bar's pickers and reports each choice through GiftBarListener. There
 * are two lazily built popup lists, one of preset gift amounts and one of channel users, plus two
 * full-screen number-entry dialogs. Picking the amount entry marked -1 opens the simple number
 * dialog. That dialog, the king-seat dialog and their click listener classes in this package share
 * mDialog, mContext and mGiftBarListener. releaseManager dismisses every window and clears
 * mContext, after which both popup show methods log and return.
 */
package com.yy.mobile.ui.gift;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.prop.AmountInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftBarDialogManager {

	private static final String TAG = "GiftBarDialogManager";

	/**
	 * Holds whichever input dialog was shown last. The root and OK click listener classes read it
	 * directly, so it must already be set when they fire.
	 */
	Dialog mDialog;
	GiftBarListener mGiftBarListener;
	Activity mContext;
	/**
	 * Both popups are built on their first show and reused on later calls.
	 */
	private PopupWindow mUserListPopupView;
	private PopupWindow mAmountListPopupView;
	private GiftUserAdapter mUserAdapter;
	private GiftAmountAdapter mAmountAdapter;
	private ListView mUserListView;

	public interface GiftBarListener {
		void onSelectAmountClick(int amount);

		void onSelectUserClick(ChannelUserInfo userInfo);

		void onInputAmount(String input);
	}

	public GiftBarDialogManager(Activity context, GiftBarListener listener) {
		this.mContext = context;
		this.mGiftBarListener = listener;
	}

	private void dismissPopupAmountList() {
		if (mAmountListPopupView != null && mAmountListPopupView.isShowing()) {
			mAmountListPopupView.dismiss();
		}
	}

	private void dismissPopupUserList() {
		if (mUserListPopupView != null && mUserListPopupView.isShowing()) {
			mUserListPopupView.dismiss();
		}
	}

	/**
	 * Fixed choices in display order. The first entry's -1 is not positive, so the click handler
	 * treats it as a request to type a custom amount.
	 */
	private List<AmountInfo> getGiftAmountList() {
		final List<AmountInfo> list = new ArrayList<AmountInfo>(8);
		list.add(new AmountInfo(-1, mContext.getString(R.string.str_gift_amount_other)));
		list.add(new AmountInfo(1314, mContext.getString(R.string.str_gift_amount_1314)));
		list.add(new AmountInfo(520, mContext.getString(R.string.str_gift_amount_520)));
		list.add(new AmountInfo(188, mContext.getString(R.string.str_gift_amount_188)));
		list.add(new AmountInfo(66, mContext.getString(R.string.str_gift_amount_66)));
		list.add(new AmountInfo(30, mContext.getString(R.string.str_gift_amount_30)));
		list.add(new AmountInfo(10, mContext.getString(R.string.str_gift_amount_10)));
		list.add(new AmountInfo(1, mContext.getString(R.string.str_gift_amount_1)));
		return list;
	}

	/**
	 * Removes entries through the iterator, so the caller's list is changed in place. That same
	 * list is later handed to the user adapter.
	 */
	private void removeNullName(List<ChannelUserInfo> userInfoList) {
		Iterator<ChannelUserInfo> it = userInfoList.iterator();
		while (it.hasNext()) {
			ChannelUserInfo user = it.next();
			if (FP.empty(user.name)) {
				it.remove();
			}
		}
	}

	/**
	 * maxLength caps how many characters the field accepts. For example, the amount popup passes
	 * 5, the length of "99999".
	 */
	private void showSimpleNumberInputDialog(String hint, int maxLength) {
		mDialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle).create();
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		// The window size and content are set after show(). Setting the content on the window
		// replaces the AlertDialog's default content with the number-entry layout.
		mDialog.show();

		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setContentView(R.layout.layout_link_input_number);


		// Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText receive the soft keyboard inside an
		// AlertDialog. ADJUST_PAN moves the window instead of resizing it.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		View rootView = window.findViewById(R.id.rl_root);
		// A tap on the layout's root view hides the keyboard and closes the dialog.
		rootView.setOnClickListener(new SimpleDialogRootClickListener(this));

		final EditText etInput = (EditText) window.findViewById(R.id.et_input_text);
		if (!TextUtils.isEmpty(hint)) {
			etInput.setHint(hint);
		}
		etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		// The Done key follows the same rules as SimpleDialogOkClickListener. Empty input, or a
		// value outside 1..99999 such as "0", goes to onInputAmount and the dialog stays open. A
		// value in range closes the dialog and is reported as the amount.
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String input = etInput.getText().toString();
					if (mGiftBarListener != null) {
						if (FP.empty(input)) {
							mGiftBarListener.onInputAmount(input);
						} else {
							int number = StringUtils.safeParseInt(input);
							if (number > 0 && number <= 99999) {
								ImeUtil.hideIME(mContext, mDialog.getCurrentFocus());
								mDialog.dismiss();
								mGiftBarListener.onSelectAmountClick(number);
							} else {
								mGiftBarListener.onInputAmount(input);
							}
						}
					} else {
						MLog.info(TAG, "mGiftBarListener is null");
					}
					// Only the Done action is consumed. Other editor actions return false and keep
					// their default handling.
					return true;
				}
				return false;
			}
		});

		// Posted on the EditText with a 100 ms delay, so the keyboard request runs after the
		// dialog has been shown.
		etInput.postDelayed(new Runnable() {

			@Override
			public void run() {
				ImeUtil.showIME(mContext, etInput);
			}
		}, 100);


		window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new SimpleDialogOkClickListener(this, etInput));
		// Cancel happens on the back key or a touch outside, since both are enabled. The keyboard
		// is hidden before the window closes.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (mDialog != null) {
					ImeUtil.hideIME(mContext, mDialog.getCurrentFocus());
					mDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Returns the view's bounds in screen pixels, or null if v is null or the location call
	 * throws. Example: a 50x30 view at (100, 200) gives Rect(100, 200, 150, 230).
	 */
	public Rect locateView(View v) {

		int[] loc = new int[2];
		if (v == null)
			return null;
		try {
			v.getLocationOnScreen(loc);
		} catch (NullPointerException e) {
			return null;
		}

		Rect location = new Rect();
		location.left = loc[0];
		location.top = loc[1];
		location.right = location.left + v.getWidth();
		location.bottom = location.top + v.getHeight();
		return location;
	}

	/**
	 * Clearing mContext makes later showPopupAmountList and showPopupUserList calls log and return
	 * without showing anything.
	 */
	public void releaseManager() {
		dismissPopupAmountList();
		dismissPopupUserList();
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		mContext = null;
	}

	/**
	 * Uses the same layout and window setup as the simple dialog, but applies no length filter and
	 * relabels the OK button. Empty input shows a toast and keeps the dialog open. Any other input
	 * is parsed and reported directly, with no range check.
	 */
	public void showKingSeatNumberInputDialog(String hint, int inputType) {
		mDialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle).create();
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();

		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setContentView(R.layout.layout_link_input_number);


		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		View rootView = window.findViewById(R.id.rl_root);
		rootView.setOnClickListener(new KingSeatRootClickListener(this));

		final EditText etInput = (EditText) window.findViewById(R.id.et_input_text);
		if (!TextUtils.isEmpty(hint)) {
			etInput.setHint(hint);
		}
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Same rules as KingSeatOkClickListener.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String input = etInput.getText().toString();
					if (mGiftBarListener != null) {
						if (FP.empty(input)) {
							Toast.makeText(mContext, "礼物数量不可为0", Toast.LENGTH_SHORT).show();
						} else {
							int number = StringUtils.safeParseInt(input);
							ImeUtil.hideIME(mContext, mDialog.getCurrentFocus());
							mDialog.dismiss();
							mGiftBarListener.onSelectAmountClick(number);
						}
					} else {
						MLog.info(TAG, "mGiftBarListener is null");
					}
					return true;
				}
				return false;
			}
		});

		etInput.postDelayed(new Runnable() {

			@Override
			public void run() {
				ImeUtil.showIME(mContext, etInput);
			}
		}, 100);
		TextView btnOk = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
		btnOk.setText("抢宝座");
		btnOk.setOnClickListener(new KingSeatOkClickListener(this, etInput));
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (mDialog != null) {
					ImeUtil.hideIME(mContext, mDialog.getCurrentFocus());
					mDialog.dismiss();
				}
			}
		});
	}

	public void showPopupAmountList(View anchor) {
		if (mContext == null) {
			MLog.info(TAG, "showPopupAmountList failed context is null");
			return;
		}
		// This width sizes the popup and also centres it in the offset below.
		final int width = mContext.getResources().getDimensionPixelSize(R.dimen.channel_gift_amount_list_width);
		if (mAmountListPopupView == null) {
			View view = mContext.getLayoutInflater().inflate(R.layout.gift_link_amount_list, null);
			ListView amountListViw = (ListView) view.findViewById(R.id.lv_amount);
			mAmountAdapter = new GiftAmountAdapter(getGiftAmountList(), mContext,
					new GiftAmountAdapter.OnClickAmountListener() {

						@Override
						public void onClick(int amount) {
							dismissPopupAmountList();
							// Positive amounts are reported directly. The -1 entry opens the
							// custom-entry dialog with a hint that shows the 99999 cap and a
							// 5-character limit.
							if (amount > 0) {
								if (mGiftBarListener != null) {
									mGiftBarListener.onSelectAmountClick(amount);
								} else {
									MLog.info(TAG, "mGiftBarListener is null");
								}
							} else {
								showSimpleNumberInputDialog(String.format("请输入礼物数量,至多%d", 99999),
										String.valueOf(99999).length());
							}

						}
					});
			amountListViw.setAdapter(mAmountAdapter);
			mAmountListPopupView = new PopupWindow(mContext);
			mAmountListPopupView.setContentView(view);
			// A background drawable is needed for the outside-touch setting to dismiss the popup.
			mAmountListPopupView.setBackgroundDrawable(new BitmapDrawable());
			mAmountListPopupView.setOutsideTouchable(true);
			mAmountListPopupView.setFocusable(true);
			mAmountListPopupView.setWidth(width);
			mAmountListPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// With BOTTOM|RIGHT gravity, the offsets are measured in from the window's bottom-right
		// corner. Example: anchor width 100 px, 12 dp = 36 px, popup width 300 → xOff = 100 + 36 -
		// 150 = -14.
		int xOff = anchor.getWidth() + ResolutionUtils.dip2px(mContext, 12) - width / 2;// 横坐标在屏幕的偏移量
		int yOff = anchor.getHeight() + ResolutionUtils.dip2px(mContext, 12);// 纵坐标在屏幕的偏移量
		mAmountListPopupView.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, xOff, yOff);
	}

	/**
	 * Drops users with empty names, closes any user popup already showing, builds the popup once,
	 * then refreshes its data and height and drops it below the anchor.
	 */
	public void showPopupUserList(View anchor, List<ChannelUserInfo> userInfoList) {
		if (mContext == null) {
			MLog.info(TAG, "showPopupUserList failed context is null");
			return;
		}
		removeNullName(userInfoList);
		dismissPopupUserList();
		if (mUserListPopupView == null) {
			View view = mContext.getLayoutInflater().inflate(R.layout.gift_link_amount_list, null);
			mUserListView = (ListView) view.findViewById(R.id.lv_amount);
			mUserAdapter = new GiftUserAdapter(mContext);
			mUserListView.setAdapter(mUserAdapter);
			mUserListPopupView = new PopupWindow(mContext);
			mUserListPopupView.setContentView(view);
			mUserListPopupView.setBackgroundDrawable(new BitmapDrawable());
			mUserListPopupView.setOutsideTouchable(true);
			mUserListPopupView.setFocusable(true);
			mUserListPopupView.setWidth(DimenConverter.dip2px(mContext, 183));
			mUserListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Ids above 0, and the -1 entry, go to onSelectUserClick. Any other id opens
					// ChannelOnlineUsersActivity. In every case the popup is then dismissed.
					ChannelUserInfo userInfo = mUserAdapter.getItem(position);
					long userId = userInfo.userId;
					if (userId > 0) {
						if (mGiftBarListener != null) {
							mGiftBarListener.onSelectUserClick(userInfo);
						} else {
							MLog.info(TAG, "mGiftBarListener is null");
						}
					} else if (userId == -1) {
						if (mGiftBarListener != null) {
							mGiftBarListener.onSelectUserClick(userInfo);
						} else {
							MLog.info(TAG, "mGiftBarListener is null");
						}
					} else {
						ChannelOnlineUsersActivity.launchFromGift(mContext);
					}
					dismissPopupUserList();
				}
			});
		}
		// All three are created together on the first build, so after that this check passes.
		if (mUserAdapter != null && mUserListView != null && mUserListPopupView != null) {
			mUserAdapter.setUserInfoList(userInfoList);
			// Up to 7 users, the popup wraps its content. Beyond 7, the height is fixed at padding
			// + 7 rows + 6 dividers. Example: 40 px rows, 1 px dividers and no padding give 286
			// px, and the list scrolls.
			if (FP.size(userInfoList) <= 7) {
				mUserListPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			} else {
				float height = mUserListView.getPaddingBottom() + mUserListView.getPaddingTop()
						+ mContext.getResources().getDimension(R.dimen.item_gift_dialog_select_user) * 7
						+ mUserListView.getDividerHeight() * (7 - 1);
				mUserListPopupView.setHeight((int) height);
			}
			mUserListPopupView.showAsDropDown(anchor);
		}
	}
}
