/*
 * Shows a hideable search panel for chat friends or groups and lets the user open a chat with, or
 * share to, the picked entry. Typing in the input calls MySearchPresenter.search, which fills its
 * result list and returns it through setAdapterData. The inner adapter then holds that same list
 * object, so clearing either the presenter's list or the adapter's list empties both. setFlag
 * picks friend or group mode and opens the panel, and item clicks read the presenter's results to
 * choose between navigation and a share dialog. The presenter is built in onCreate, so setFlag
 * must run after it.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 *
 */
public class MySearchFragment extends BaseFragment implements IMySearchView {
	private LinearLayout mHistoryArea;
	private View mSearchView;
	/**
	 * Set only by getInstance. When it is null, isShareTicket returns false and popShareDialog
	 * does nothing, so clicks open the chat instead.
	 */
	private ShareTicket mShareTicket;
	/**
	 * True from showView until hideView. It is set even when showView returns early because the
	 * input has not been inflated yet.
	 */
	private boolean searchIsOpen=false;

	private EasyClearEditText mSearchInput;

	private MySearchFragmentAdapter mySearchFragmentAdapter;
	private MySearchPresenter mPresenter;


	/**
	 * Factory that carries the share ticket, which a plain constructor cannot pass. The ticket may
	 * be null.
	 */
	public static MySearchFragment getInstance(ShareTicket shareTicket) {
		MySearchFragment myGroupListFragment = new MySearchFragment();
		myGroupListFragment.mShareTicket = shareTicket;
		return myGroupListFragment;
	}

	private boolean isShareTicket() {
		if (mShareTicket != null) {
			return mShareTicket.isShareTicket();
		} else {
			return false;
		}
	}

	private void popShareDialog(DialogManager.OkCancelMessageDialogListener okCancelMessageDialogListener) {
		if (mShareTicket != null) {
			mShareTicket.popShareFlyTicketDialog(okCancelMessageDialogListener);
		}
	}

	/**
	 * True selects friend search and false selects group search. Rows from the previous mode are
	 * dropped, the matching hint is set and the panel opens. The view steps are skipped before
	 * onCreateView, but mPresenter must already exist.
	 */
	public void setFlag(boolean flag){
		mPresenter.setIsSearchFriend(flag);
		if(mySearchFragmentAdapter!=null)
		{
			mySearchFragmentAdapter.cleatData();
		}
		if(flag){
			if(mSearchInput!=null){
				mSearchInput.setHint(R.string.str_search_friend);
			}
		}else{
			if(mSearchInput!=null){
				mSearchInput.setHint(R.string.str_search_group);
			}
		}
		showView();
	}

	public void hideView() {
		mSearchView.setVisibility(View.GONE);
		searchIsOpen = false;
	}

	private void showIME() {
		if (mSearchInput != null) {
			mSearchInput.requestFocus();
			ImeUtil.showIMEDelay(getActivity(), mSearchInput, 500);
		}
	}

	public boolean isSearchIsOpen() {
		return searchIsOpen;
	}

	public void showView(){
		searchIsOpen = true;
		if(mSearchInput==null){
			return;
		}
		// Clearing the text fires afterTextChanged with an empty key, which empties the
		// presenter's results and refreshes the list, so each opening starts blank.
		mSearchInput.setText("");
		mSearchView.setVisibility(View.VISIBLE);
		showIME();
	}

	/**
	 * Returns the host activity. MySearchPresenter casts this value to Activity so it can set a
	 * result and finish it.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter = new MySearchPresenter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_im, container, false);

		TextView cancel =(TextView) mRootView.findViewById(R.id.search_cancel_tip);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImeUtil.hideIME(getActivity());
				hideView();
			}
		});

		mHistoryArea= (LinearLayout) mRootView.findViewById(R.id.history_area);
		ListView list = (ListView) mRootView.findViewById(R.id.listview_pattern);
		mySearchFragmentAdapter = new MySearchFragmentAdapter(getActivity());
		list.setAdapter(mySearchFragmentAdapter);
		// The new adapter already starts empty, so this call only triggers a refresh.
		mySearchFragmentAdapter.cleatData();

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// The row kind is read from the first entry of the presenter's results, not from
				// the clicked row. An empty result list skips both branches and just closes the
				// panel.
				if(!FP.empty(mPresenter.getFriendImListInfos())){
				if(mPresenter.getFriendImListInfos().get(0) instanceof ImFriendInfo){
					// With a share ticket, confirming the dialog passes the clicked friend's id
					// and the two dialog texts to the presenter, which sends them and finishes the
					// activity. Returning here keeps the panel open while the dialog is shown.
					if (isShareTicket()) {
						popShareDialog(new DialogManager.OkCancelMessageDialogListener() {
							@Override
							public void onOk(String content1, String content2) {
								mPresenter.popFriendShareOkClick(
										((ImFriendInfo)mySearchFragmentAdapter.getItem(position)).id,
										content1,
										content2);
							}

							@Override
							public void onCancel() {
							}
						});
						return;
					} else {
						// Without a share ticket, this opens a one-to-one chat, and the code then
						// falls through to hide the keyboard and the panel.
						NavigationUtils.toPersonalChat(getActivity(), ((ImFriendInfo)mySearchFragmentAdapter.getItem(position)).id);
					}
				}
				// Group rows need both groupId and folderId, both for the shared message and for
				// opening the group chat.
				if(mPresenter.getFriendImListInfos().get(0) instanceof ImGroupInfo){
					if (isShareTicket()) {
						popShareDialog(new DialogManager.OkCancelMessageDialogListener() {
							@Override
							public void onOk(String content1, String content2) {
								mPresenter.popGroupShareOkClick(
										((ImGroupInfo)mySearchFragmentAdapter.getItem(position)).groupId,
										((ImGroupInfo)mySearchFragmentAdapter.getItem(position)).folderId,
										content1,
										content2);
							}

							@Override
							public void onCancel() {
							}
						});
						return;
					} else {
						NavigationUtils.toGroupChat(getActivity(), ((ImGroupInfo)mySearchFragmentAdapter.getItem(position)).groupId,
								((ImGroupInfo)mySearchFragmentAdapter.getItem(position)).folderId,0);
					}
				}
			}
				ImeUtil.hideIME(getActivity());
				hideView();
		}});




		mSearchInput = (EasyClearEditText) mRootView.findViewById(R.id.search_input);
		mSearchInput.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());

		mSearchView = mRootView.findViewById(R.id.search_fragment);
		// The panel starts hidden, and only showView makes it visible.
		mSearchView.setVisibility(View.GONE);

		mSearchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Surrounding spaces are trimmed, so a key made only of spaces counts as empty and
				// clears the results.
				String key = s.toString().trim();
				if (FP.empty(key)) {
					if(mPresenter.getFriendImListInfos()!=null){
					mPresenter.getFriendImListInfos().clear();
					mySearchFragmentAdapter.notifyDataSetChanged();
					}
				} else {

					// Old results must be cleared first because search only appends to the
					// presenter's list. Since the adapter holds that same list, its rows are
					// emptied as well.
					if(mPresenter.getFriendImListInfos()!=null&&mPresenter.getFriendImListInfos().size()>0){
						mPresenter.getFriendImListInfos().clear();
					}
					if (FP.empty(key)) {
						mHistoryArea.setVisibility(View.GONE);
					} else {
						mHistoryArea.setVisibility(View.VISIBLE);
						// When there are no friends or groups at all, the presenter returns
						// without calling setAdapterData, so the cleared list stays as it is.
						mPresenter.search(key);
					}
				}
			}
		});
		return mRootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the presenter's search engine, so no search may run after this.
		mPresenter.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setAdapterData(List<ImConstants> imListinfos) {
		mySearchFragmentAdapter.setData(imListinfos);
		mySearchFragmentAdapter.notifyDataSetChanged();
	}
	/**
	 * List adapter over ImConstants entries that draws friend rows and group rows with one shared
	 * item layout.
	 */
	public class MySearchFragmentAdapter extends BaseAdapter {

		/**
		 * Starts as an empty list, and setData ignores null, so it stays non-null. After setData
		 * it is the caller's list object itself.
		 */
		private List<ImConstants> baseImListinfos;
		private Context mContext;
		private LayoutInflater mInflater = null;

		public MySearchFragmentAdapter(Context context) {
			mContext = context;
			mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			baseImListinfos = new ArrayList<ImConstants>();
		}

		@Override
		public int getCount() {
			if (baseImListinfos != null) {
				return baseImListinfos.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (baseImListinfos != null) {
				return baseImListinfos.get(position);
			}
			return new ImConstants();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled rows through the Holder stored as the view tag. Because a row can be
		 * reused for either kind, each branch sets the visibility of both the online overlay and
		 * the group-name line.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			if(convertView ==null){
				holder = new Holder();
				convertView = mInflater.inflate(R.layout.im_mylistsearch_item,null);
				convertView.setTag(holder);
				holder.mIcon = (CircleImageView) convertView.findViewById(R.id.img_bg);
				holder.mChildName = (TextView) convertView.findViewById(R.id.item_name);
				holder.mChileGroupName = (TextView) convertView.findViewById(R.id.item_group_name);
				holder.mOnlineTopBg = (ImageView) convertView.findViewById(R.id.online_top_bg);
			} else {
				holder = (Holder) convertView.getTag();
			}
			
			// Any entry that is not an ImFriendInfo is cast to ImGroupInfo and drawn as a group.
			if (baseImListinfos.get(position) instanceof ImFriendInfo) {
				if (baseImListinfos.get(position) != null) {
					// Offline and invisible friends get the overlay and a grey name. All other
					// states hide the overlay and use black.
					if (((ImFriendInfo) baseImListinfos.get(position)).onlineStatus == UserInfo.OnlineState.Offline || ((ImFriendInfo) baseImListinfos.get(position)).onlineStatus == UserInfo.OnlineState.Invisible) {
						holder.mOnlineTopBg.setVisibility(View.VISIBLE);
						holder.mChildName.setTextColor(Color.parseColor("#b9b9b9"));
					} else {
						holder.mOnlineTopBg.setVisibility(View.GONE);
						holder.mChildName.setTextColor(Color.parseColor("#000000"));
					}
					ImageManager.instance().loadImage(getContext(), ((ImFriendInfo) baseImListinfos.get(position)).headPhotoUrl, holder.mIcon, R.drawable.default_portrait, R.drawable.default_portrait);
					// A non-empty reserve1 is shown in place of the nickname. For example,
					// reserve1 "Bob" with nickName "b123" shows "Bob".
					if(!FP.empty(((ImFriendInfo) baseImListinfos.get(position)).reserve1)){
						holder.mChildName.setText(((ImFriendInfo) baseImListinfos.get(position)).reserve1);
					}else {
						holder.mChildName.setText(((ImFriendInfo) baseImListinfos.get(position)).nickName);
					}
					holder.mChileGroupName.setVisibility(View.VISIBLE);
					holder.mChileGroupName.setText(((ImFriendInfo) baseImListinfos.get(position)).folderName);
				}
			} else {
				if (baseImListinfos.get(position) != null) {
					holder.mChildName.setTextColor(Color.parseColor("#242424"));
					FaceHelper.loadFaceWithPlaceholder(((ImGroupInfo) baseImListinfos.get(position)).logoUrl,
							((ImGroupInfo) baseImListinfos.get(position)).logoIndex,
							FaceHelper.FaceType.GroupFace, holder.mIcon, R.drawable.quntouxiang);
					holder.mChileGroupName.setVisibility(View.GONE);
					holder.mOnlineTopBg.setVisibility(View.GONE);
					// Folder entries show the folder name, and other entries show the name
					// returned by getFilterMGroupName.
					if (((ImGroupInfo) baseImListinfos.get(position)).isFolder()) {
						holder.mChildName.setText(((ImGroupInfo) baseImListinfos.get(position)).folderName);
					} else {
						holder.mChildName.setText(((ImGroupInfo) baseImListinfos.get(position)).getFilterMGroupName());
					}
				}
			}
			return convertView;
		}
		
		public void setData(List<ImConstants> imListinfos) {
			if (imListinfos != null) {
				baseImListinfos = imListinfos;
			}
		}

		/**
		 * Empties the list in place, which also empties the presenter's result list when the two
		 * are shared. It then refreshes through the fragment's adapter field.
		 */
		public void cleatData(){
			if(baseImListinfos!=null){
				baseImListinfos.clear();
				mySearchFragmentAdapter.notifyDataSetChanged();
			}
		}
		class Holder{
			CircleImageView mIcon;
			TextView mChildName;
			TextView mChileGroupName;
			ImageView mOnlineTopBg;
		}

	}
}
