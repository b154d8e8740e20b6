/*
 * Runs the friend or group search behind MySearchFragment and sends messages when an entry is
 * chosen for sharing. A T9SearchEngine is created in the constructor and closed in onDestroy, and
 * each search call rebuilds its index from the full friend or group list. Results go into
 * mFriendImListInfos, which search only appends to and the fragment clears before each call. The
 * results are then pushed back through IMySearchView.setAdapterData. The share methods send one or
 * two messages, then set a result on the host activity and finish it.
 */
package com.yy.mobile.ui.im;

import android.app.Activity;

import com.almefen.zhuiyin.R;
import com.yy.mobile.t9search.T9SearchEngine;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImFriendCoreImpl;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImLoginService;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class MySearchPresenter {
	private static final String TAG = "MySearchPresenter";
	/**
	 * Working list that is filled with every friend or group, replaced by the search result, and
	 * then cleared so the next call starts empty.
	 */
	private List<ImConstants> mBaseImListinfos;
	/**
	 * Result list handed to the view. getFriendImListInfos returns it live, so the fragment can
	 * clear it directly.
	 */
	private List<ImConstants> mFriendImListInfos;
	private boolean mIsSearchFriend = false;
	private IMySearchView mSearchView;
	private T9SearchEngine mSearchEngine;
	public MySearchPresenter(IMySearchView searchView) {
		mFriendImListInfos = new ArrayList<>();
		mBaseImListinfos = new ArrayList<ImConstants>();
		mSearchView = searchView;
		mSearchEngine = new T9SearchEngine();
		mSearchEngine.create();
	}

	public List<ImConstants> getFriendImListInfos() {
		return mFriendImListInfos;
	}

	public void onDestroy() {
		mSearchEngine.close();
	}

	/**
	 * When logged in, sends content1 and, if it is non-empty, content2 as separate one-to-one
	 * messages, then ends the host activity with a result. Otherwise it shows a failure toast and
	 * leaves the screen open.
	 */
	public void popFriendShareOkClick(long id, String content1, String content2) {
		if (CoreFactory.getCore(ImLoginService.class).isLoggedIn()) {
			CoreFactory.getCore(Im1v1Core.class).sendTextMsg(id, content1);
			if (!FP.empty(content2)) {
				CoreFactory.getCore(Im1v1Core.class).sendTextMsg(id, content2);
			}
			((Activity) mSearchView.getContext()).setResult(5002);
			((Activity) mSearchView.getContext()).finish();
		} else {
			Toast.makeText(mSearchView.getContext(),
					mSearchView.getContext().getString(R.string.str_share_channel_ticket_failed), android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	public void popGroupShareOkClick(long id, long folder, String content1, String content2) {
		if (CoreFactory.getCore(ImLoginService.class).isLoggedIn()) {
			// The sender's nickname is sent with each group message, and an empty string is used
			// when no user info is found.
			UserOfIm userA = CoreFactory.getCore(IImFriendCore.class).getBaseUserInfo(CoreManager.getAuthCore().getUserId());
			String name = userA == null ? "" : userA.getNickName();
			CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(id, folder, content1, name);
			if (!FP.empty(content2)) {
				CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(id, folder, content2, name);
			}
			((Activity) mSearchView.getContext()).setResult(5002);
			((Activity) mSearchView.getContext()).finish();
		} else {
			Toast.makeText(mSearchView.getContext(),
					mSearchView.getContext().getString(R.string.str_share_channel_ticket_failed), android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	public void search(String key) {
		if (mIsSearchFriend) {
			List<ImFriendInfo> friendInfoList = CoreManager.getCore(IImFriendCore.class).getFriendList();
			if (FP.empty(friendInfoList)) {
				return;
			}

			// addAll appends, so this relies on the list having been cleared at the end of the
			// previous search.
			mBaseImListinfos.addAll(friendInfoList);
			ImFriendCoreImpl.buildSearchIndex(mSearchEngine, mBaseImListinfos);
				mBaseImListinfos = ImFriendCoreImpl.searchFriends(mSearchEngine, mBaseImListinfos, key);
			MLog.verbose(this, " mBaseImListinfos.size "+mBaseImListinfos.size());
			if (mBaseImListinfos != null) {
				for(int i=0;i<mBaseImListinfos.size();i++){
					MLog.verbose(this, "onlineStatus-  "+((ImFriendInfo) mBaseImListinfos.get(i)).onlineStatus+" "+(ImFriendInfo) mBaseImListinfos.get(i));
					// Moves online friends into the result list in search order and leaves offline
					// and invisible ones behind. For example, results [A offline, B online, C
					// invisible] become [B, A, C] once the remaining ones are appended below.
					if(((ImFriendInfo) mBaseImListinfos.get(i)).onlineStatus != UserInfo.OnlineState.Offline &&
							((ImFriendInfo) mBaseImListinfos.get(i)).onlineStatus != UserInfo.OnlineState.Invisible){
						mFriendImListInfos.add((ImFriendInfo) mBaseImListinfos.get(i));
						mBaseImListinfos.remove(i);
						// the next element has shifted into index i
						i--;
					}
				}
				mFriendImListInfos.addAll(mBaseImListinfos);
				if(mBaseImListinfos!=null)
					mBaseImListinfos.clear();
				mSearchView.setAdapterData(mFriendImListInfos);
			} else {
				mSearchView.setAdapterData(mBaseImListinfos);
			}
		} else {
			// Group mode reuses the same index and search helpers, here filled with ImGroupInfo
			// entries.
			List<ImGroupInfo> groupInfoList = CoreManager.getCore(IImGroupCore.class).getAllGroups();
			if (FP.empty(groupInfoList)) {
				return;
			}

			mBaseImListinfos.addAll(groupInfoList);
			ImFriendCoreImpl.buildSearchIndex(mSearchEngine, mBaseImListinfos);
			mBaseImListinfos = ImFriendCoreImpl.searchFriends(mSearchEngine, mBaseImListinfos, key);
			MLog.verbose(this, "zs--groupinfo = " + mBaseImListinfos);
			if (mBaseImListinfos != null) {
				mFriendImListInfos.addAll(mBaseImListinfos);
				mSearchView.setAdapterData(mFriendImListInfos);
				mBaseImListinfos.clear();
			}else {
				mSearchView.setAdapterData(mBaseImListinfos);
			}

		}
	}

	public void setIsSearchFriend(boolean flag){
		this.mIsSearchFriend = flag;
	}
}
