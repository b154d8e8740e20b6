/*
 * Builds the rows of a followers list: followed users whose topSid is positive, then either
 * recommended users or team entries, with a title row and, in some paths, a no-follower row ahead
 * of them. setFollowerData stores a snapshot of the followers. setRecommendUser, setTeamData and
 * updateFollower each clear the list and rebuild it from that stored list plus their own input, so
 * follower rows always come first. The SVGA animation, avatar ornaments and resume flag are pushed
 * to existing follower rows in place, and clicks pass through a wrapper that tolerates a null
 * listener and reports channel clicks.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.home.square.item.FollowerModel;
import com.yy.mobile.ui.home.square.item.NoFollowerItem;
import com.yy.mobile.ui.home.square.item.OnlineFollowerItem;
import com.yy.mobile.ui.home.square.item.RecommendTitleItem;
import com.yy.mobile.ui.home.square.item.RecommendUserAsFollower;
import com.yy.mobile.ui.home.square.item.TeamAsFollower;
import com.yy.mobile.util.FP;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.RecommendUser;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class OnlineFollowersAdapter extends ArrayListAdapter {

    /**
     * Returned by getViewTypeCount, sized to the three TYPE_ values 0 to 2 declared here.
     */
    public static final int TYPE_COUNT = 3;

    public static final int TYPE_NO_DATA = 1;

    public static final int TYPE_TITLE = 2;

    public static final int TYPE_DATA = 0;

    /**
     * Followed users kept between rebuilds: replaced by setFollowerData, appended to by
     * updateFollower, and read by the other rebuilds and by hasFollowerItem. It is null until the
     * first setFollowerData or updateFollower.
     */
    private List<MyAttentionInfo> mFollowers;

    /**
     * Recommendations that survived filtering in setRecommendUser; updateFollower rebuilds
     * recommendation rows from it, and getWrapperUser copies nick and logo from it.
     */
    private List<RecommendUser> mRecommendUsers;

    private OnClickItemListenerWrapper mListener;

    /**
     * Passed to every row built afterwards; null until setSvga is called.
     */
    private SVGAVideoEntity mSvga;

    private Context mContext;

    /**
     * The caller's listener is wrapped so items always get a non-null listener, and so channel
     * clicks are also reported.
     */
    public OnlineFollowersAdapter(Context context,OnlineFollowerItem.OnClickItemListener listener) {
        mContext = context;
        mListener = new OnClickItemListenerWrapper(listener);
    }

    public void setFollowerData(@NonNull List<MyAttentionInfo> data) {
        // An equal list skips the rebuild entirely; on the first call mFollowers is null and
        // List.equals(null) is false, so the list is built.
        if (data.equals(mFollowers)) {
            return;
        }
        // Change notification is muted while clearing and adding; the single notifyDataSetChanged
        // at the end publishes the new rows.
        setNotifyOnChange(false);
        clear();
        // The stored copy is what later rebuilds read; the rows here are built from data itself.
        mFollowers = FP.getSnapshot(data);
        if (mFollowers != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                MyAttentionInfo myAttentionInfo = data.get(i);
                // Entries with topSid of 0 or less stay in mFollowers but get no row.
                if (myAttentionInfo != null && myAttentionInfo.topSid > 0) {
                    // The last flag compares against the input index, so if the final entry is
                    // filtered out no row is marked last; e.g. with three entries where the third
                    // has topSid 0, rows 0 and 1 are both unmarked.
                    OnlineFollowerItem item = new OnlineFollowerItem(mContext, new FollowerModel(myAttentionInfo),
                            mListener, mSvga, i == size - 1);
                    addItem(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds with follower rows first, each with the last flag off since recommendation rows may
     * follow, then a row for each recommended user who is neither already followed nor the auth
     * core's user. For example, with a follower whose attentionUid is 5, own uid 7 and
     * recommendations 5, 7, 9, only 9 gets a row and mRecommendUsers becomes [9].
     */
    public void setRecommendUser(@NonNull List<RecommendUser> data) {
        setNotifyOnChange(false);
        clear();
        if (!FP.empty(mFollowers)) {
            for (MyAttentionInfo myAttentionInfo : mFollowers) {
                if (myAttentionInfo != null && myAttentionInfo.topSid > 0) {
                    OnlineFollowerItem item = new OnlineFollowerItem(mContext, new FollowerModel(myAttentionInfo),
                            mListener, mSvga, false);
                    addItem(item);
                }
            }
        }
        if (!FP.empty(data)) {
            // Replaced only when data is non-empty; an empty list leaves the previous
            // mRecommendUsers in place while showing no recommendation rows.
            mRecommendUsers = new ArrayList<>(data.size());
            long myUid = CoreManager.getAuthCore().getUserId();
            List<ListItem> items = new ArrayList<>(data.size());
            int size = data.size();
            for (int i = 0; i < size; i++) {
                RecommendUser user = data.get(i);
                if (user != null && !(mFollowers != null && containsUser(mFollowers, user))
                        && !isSameUser(user, myUid)) {
                    mRecommendUsers.add(user);
                    OnlineFollowerItem item = new OnlineFollowerItem(mContext, new RecommendUserAsFollower(user),
                            mListener, mSvga, (size - 1) == i);
                    items.add(item);
                }
            }
            // With no surviving recommendations, neither the title nor a no-follower row is added.
            if (items.size() > 0) {
                // A count of 0 here means no follower row was added, so a no-follower row goes
                // above the title.
                if (getCount() == 0) {
                    addItem(new NoFollowerItem(mContext));
                }
                addItem(new RecommendTitleItem(mContext));
                addItems(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan matching each follower's attentionUid against the recommendation's uid; null
     * entries are skipped.
     */
    private boolean containsUser(@NonNull List<MyAttentionInfo> followers, @NonNull RecommendUser user) {
        for (MyAttentionInfo myAttentionInfo : followers) {
            if (myAttentionInfo != null && myAttentionInfo.attentionUid == user.uid) {
                return true;
            }
        }
        return false;
    }

    private boolean isSameUser(@NonNull RecommendUser user, long myUid) {
        return myUid == user.uid;
    }

    /**
     * Appends a newly followed user and rebuilds. Entries with topSid > 0 and entries marked with
     * attentionId == -1 (set by getWrapperUser) get a row here.
     */
    public void updateFollower(@NonNull MyAttentionInfo follower) {
        // Lets a follow made before any setFollowerData call still produce a row.
        if (mFollowers == null) {
            mFollowers = new ArrayList<>();
        }
        // getWrapperUser marks the entry with attentionId -1, which makes the filter below give it
        // a row even when its topSid is 0, so at least one follower row exists after this call.
        mFollowers.add(getWrapperUser(follower));
        setNotifyOnChange(false);
        clear();
        int size = mFollowers.size();
        for (int i = 0; i < size; i++) {
            MyAttentionInfo myAttentionInfo = mFollowers.get(i);
            if (myAttentionInfo != null && (myAttentionInfo.topSid > 0 || myAttentionInfo.attentionId == -1L)) {
                // The new entry is last in mFollowers and always passes the filter, so its row
                // gets the last flag.
                OnlineFollowerItem item = new OnlineFollowerItem(mContext, new FollowerModel(myAttentionInfo),
                        mListener, mSvga, i == size - 1);
                addItem(item);
            }
        }
        if (!FP.empty(mRecommendUsers)) {
            // survive is the last index of the old list, used both as the loop bound and as the
            // last-flag index; the capacity of size - 1 is only an initial size hint.
            int survive = mRecommendUsers.size() - 1;
            List<RecommendUser> ru = new ArrayList<>(survive);
            List<ListItem> items = new ArrayList<>(survive);
            for (int i = 0; i <= survive; i++) {
                RecommendUser recommendUser = mRecommendUsers.get(i);
                // Drops the newly followed user from the recommendations and keeps the rest in
                // order; e.g. old uids 3, 4, 5 and a follow of 5 leave [3, 4], and since index 2
                // is skipped no remaining row is marked last.
                if (recommendUser != null && recommendUser.uid != follower.attentionUid) {
                    ru.add(recommendUser);
                    OnlineFollowerItem item = new OnlineFollowerItem(mContext, new RecommendUserAsFollower(recommendUser),
                            mListener, mSvga, survive == i);
                    items.add(item);
                }
            }
            mRecommendUsers = ru;
            // Only a title is added here; no no-follower row is needed because the appended
            // follower always has a row.
            if (items.size() > 0) {
                addItem(new RecommendTitleItem(mContext));
                addItems(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Mutates and returns the caller's object: the first recommendation with a matching uid
     * supplies nick, logoIndex and logo, and attentionId is set to -1 whether or not one matched.
     */
    private MyAttentionInfo getWrapperUser(@NonNull MyAttentionInfo attentionInfo) {
        // Set the latest attention information.
        if (mRecommendUsers != null) {
            for (RecommendUser recommendUser : mRecommendUsers) {
                if (recommendUser != null && recommendUser.uid == attentionInfo.attentionUid) {
                    attentionInfo.nick = recommendUser.nick;
                    attentionInfo.logoIndex = recommendUser.logoIndex;
                    attentionInfo.logo = recommendUser.logo;
                    break;
                }
            }
        }
        attentionInfo.attentionId = -1L;
        return attentionInfo;
    }

    /**
     * Returns the first ornament whose uid matches the row's user id, or null when none does.
     */
    private AvatarOrnament getOrnament(long uid, @NonNull List<AvatarOrnament> ornaments) {
        for (AvatarOrnament ornament: ornaments) {
            if (ornament.uid == uid) {
                return ornament;
            }
        }
        return null;
    }

    /**
     * A null or empty list returns before any notification; rows without a matching ornament keep
     * what they had.
     */
    public void setOrnament(List<AvatarOrnament> ornaments) {
        if (FP.empty(ornaments)) {
            return;
        }
        int size = getCount();
        for (int i = 0; i < size; i++) {
            ListItem item = getItem(i);
            if (item instanceof OnlineFollowerItem) {
                OnlineFollowerItem followerItem = (OnlineFollowerItem) item;
                AvatarOrnament ornament = getOrnament(followerItem.getUserId(), ornaments);
                if (ornament != null) {
                    ((OnlineFollowerItem) item).setAvatarOrnament(ornament);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the flag to every follower row, skipping title and no-follower rows, then refreshes
     * the list.
     */
    public void setResume(boolean resume) {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            ListItem item = getItem(i);
            if (item instanceof OnlineFollowerItem) {
                OnlineFollowerItem followerItem = (OnlineFollowerItem) item;
                followerItem.setResume(resume);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stored so rows built by later rebuilds receive it, and applied to the follower rows already
     * shown.
     */
    public void setSvga(SVGAVideoEntity svga) {
        mSvga = svga;
        int size = getCount();
        for (int i = 0; i < size; i++) {
            ListItem item = getItem(i);
            if (item instanceof OnlineFollowerItem) {
                OnlineFollowerItem followerItem = (OnlineFollowerItem) item;
                followerItem.setSvgaRes(svga);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds with follower rows first, then a row for each non-null team entry; unlike
     * setRecommendUser, this leaves mRecommendUsers untouched.
     */
    public void setTeamData(@NonNull List<PiazzaInfo> data) {
        setNotifyOnChange(false);
        clear();
        if (!FP.empty(mFollowers)) {
            for (MyAttentionInfo myAttentionInfo : mFollowers) {
                if (myAttentionInfo != null && myAttentionInfo.topSid > 0) {
                    OnlineFollowerItem item = new OnlineFollowerItem(mContext, new FollowerModel(myAttentionInfo),
                            mListener, mSvga, false);
                    addItem(item);
                }
            }
        }

        // data must be non-null; an empty list leaves only the follower rows.
        int size = data.size();
        List<ListItem> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            PiazzaInfo piazza = data.get(i);

            if(piazza != null){
                OnlineFollowerItem item = new OnlineFollowerItem(mContext, new TeamAsFollower(piazza),
                        mListener, mSvga, size-1 == i);
                items.add(item);
            }
        }

        // The no-follower and title rows are added together only when no follower row exists; with
        // follower rows present, team rows follow them without a title.
        if(items.size()>0){
            if (getCount() == 0) {
                addItem(new NoFollowerItem(mContext));
                addItem(new RecommendTitleItem(mContext));
            }
            addItems(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }


    /**
     * Forwards each click to the wrapped listener when it is non-null; channel clicks are also
     * reported to statistics whether or not a listener is set.
     */
    private final class OnClickItemListenerWrapper implements OnlineFollowerItem.OnClickItemListener {

        private OnlineFollowerItem.OnClickItemListener mListener;

        public OnClickItemListenerWrapper(OnlineFollowerItem.OnClickItemListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClickUser(long uid) {
            if (mListener != null) {
                mListener.onClickUser(uid);
            }
        }

        @Override
        public void onClickFollow(long uid) {
            if (mListener != null) {
                mListener.onClickFollow(uid);
            }
        }

        @Override
        public void onClickChannel(long topSid, long subSid) {
            if (mListener != null) {
                mListener.onClickChannel(topSid, subSid);
            }
			// Reports 0 when any stored follower has a positive topSid, and 1 otherwise.
			CoreManager.getCore(StatisticReport.class)
					.reportClickChannel(hasFollowerItem() ? 0 : 1);
        }
    }

	/**
	 * Uses the same topSid > 0 test as the follower-row filter, so entries shown only because
	 * updateFollower set attentionId -1 do not count.
	 */
	private boolean hasFollowerItem(){
    	if(!FP.empty(mFollowers)){
			for (MyAttentionInfo followerItem: mFollowers) {
				if (followerItem != null && followerItem.topSid > 0) {
					return true;
				}
			}
		}
    	return false;
	}
}
