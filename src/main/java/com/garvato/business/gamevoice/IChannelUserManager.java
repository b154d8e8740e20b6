/*
 * Declares storage and lookup of a channel's online users by uid, page or search key, with RxJava
 * Flowables that publish counts and uid collections.
 */
package com.garvato.business.gamevoice;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.collection.LongSparseArray;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.task.UserCallback;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Set;

/**
 * 管理频道中的所有用户信息
 */
public interface IChannelUserManager  extends CoreService {


	void setOnlineUsers(List<ChannelUserInfo> result);

	/**
	 * 获取用户数量改变信号
	 */
	io.reactivex.Flowable<Integer> observeOnlineCount();
	List<ChannelUserInfo> getOnlineUsersPage(int page);

	io.reactivex.Flowable<Integer> observeUserCount();

	/*
     * 搜索
     */
	void updateSearchKey(String searchKey);
	void setSearchKeyword(String searchKey);

	@UiThread
	void removeOnlineUser(long full_uid);

	Maybe<List<ChannelUserInfo>> observeOnlineUsers();

	@NonNull
	LongSparseArray<Integer> getUserPositionMap();

	ChannelUserInfo getOnlineUser(long full_uid);

	List<ChannelUserInfo> getAllOnlineUsers();

	/**
	 * The online user count stored for a channel sid; 0 when none is stored.
	 */
	int getOnlineCountBySid(long sid);

	void addUserListener(@NonNull UserCallback callback);


    /**
     * One stream emits uids as a List and the next as a Set; the List form can carry order and
     * duplicates, the Set form neither.
     */
    io.reactivex.Flowable<List<Long>> observeUidList();

    io.reactivex.Flowable<Set<Long>> observeOnlineUids();

	List<ChannelUserInfo> getUsersByUids(@NonNull List<Long> uids);

	int getOnlineUserCount();

	Set<Long> getOnlineUidSet();
}
