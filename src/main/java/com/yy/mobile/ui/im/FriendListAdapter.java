/*
 * Feeds an expandable list in which each group is a friend folder and each child is a friend,
 * resolved by uid from the IM store's friend list. setData(boolean) copies the store's folders
 * into mFolders, subscribes once to friend and folder changes in the store and refreshes. Every
 * refresh through notifyDataSetChanged copies the folders again before the list redraws. Group
 * headers show online/total counts computed by getGroup. Child rows show presence colour, portrait
 * and name, and for online friends the channel they are in, taken from the list given to
 * setData(List), with a tap target that goes there. dispose ends the store subscription.
 */
package com.yy.mobile.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.model.Action;
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.follow.UserInFriendListInfo;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.Folder;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.action.AddFriendToFolderAction;
import com.garvato.business.im.model.action.ClearFriendsInfoAction;
import com.garvato.business.im.model.action.ClearFriendsListAction;
import com.garvato.business.im.model.action.RemoveFriendAction;
import com.garvato.business.im.model.action.RemoveFriendFolderAction;
import com.garvato.business.im.model.action.UpdateFriendListAction;
import com.garvato.business.im.model.action.UpdateFriendsAction;
import com.garvato.business.im.model.action.UpdateFriendsFolderAction;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.ornament.AvatarOrnament;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

final class FriendListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "FriendListAdapter";
    private LayoutInflater mInflater = null;
    /**
     * When true, group headers show no online/total count.
     */
    private boolean isShareTicket = false;
    /**
     * Stays true until the first notifyDataSetChanged; only checkDataChanged reads it.
     */
    private boolean mFirst = true;
    /**
     * Snapshot of the store's folders; group positions index into it with valueAt, not with the
     * folder keys.
     */
    private SparseArray<Folder> mFolders;
    /**
     * Store subscription, created in setData(boolean) only while this is null.
     */
    private Disposable mDisposable;
    /**
     * Per-friend channel and ornament data, matched to rows by uid; may be null or empty.
     */
    private List<UserInFriendListInfo> userInFriendListInfos;

    /**
     * Read by the go-to click listener as the navigation context.
     */
    Context context;

    FriendListAdapter(@NonNull Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFolders = new SparseArray<>(0);
        mFirst = true;
        this.context=context;
        
    }

    /**
     * Reads the current store state on every call, so repeated calls can see different lists;
     * callers check for null.
     */
    private static FriendList getFriendList() {
        ImState state = ImStore.instance.getState();
        return state.getFriendList();
    }

    /**
     * Uses the parameter, not the field of the same name. Example: after the first refresh with
     * true passed, this gives false; before it, it gives true.
     */
    public boolean checkDataChanged(boolean isShareTicket) {
        return mFirst || !isShareTicket;
    }

    /**
     * The holder is set as the view's tag so getGroupView can reuse it when the view is recycled.
     */
    public View createHeaderConvertView(GroupViewHolder holder, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.im_group_header, parent, false);
        holder.mGroupImg = view.findViewById(R.id.group_id_img);
        holder.mGroupName = view.findViewById(R.id.group_name);
        holder.mGroupCount = view.findViewById(R.id.group_count);

        view.setTag(holder);
        return view;
    }

    /**
     * mDisposable is not cleared, so a later setData(boolean) does not subscribe again.
     */
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        MLog.debug(TAG, "getChildView, groupPosition: %d, childPosition: %d, isLastChild: %b", groupPosition, childPosition, isLastChild);
        // Views are looked up once per inflated row and kept in the tag holder; recycled rows
        // reuse them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.im_group_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mOrnamentView = (AvatarOrnamentView)convertView.findViewById(R.id.ornament);
            childViewHolder.mIcon = convertView.findViewById(R.id.img_bg);
            childViewHolder.mChildName = convertView.findViewById(R.id.item_name);

            childViewHolder.tvChannelName = convertView.findViewById(R.id.tv_channel_info);
            childViewHolder.imgGoto = convertView.findViewById(R.id.img_goto);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        boolean isOnline = false;
        // With no children, or no user resolved for the position, the row is returned as it was
        // inflated or recycled.
        if (getChildrenCount(groupPosition) == 0) {
            return convertView;
        }
        UserOfIm userOfIm = getChild(groupPosition, childPosition);
        if (userOfIm == null) {
            return convertView;
        }

        // Online means any presence other than Offline and Invisible: black text when online, grey
        // otherwise.
        if (userOfIm.getPresence() != UserInfo.OnlineState.Offline && userOfIm.getPresence() != UserInfo.OnlineState.Invisible) {
            childViewHolder.mChildName.setTextColor(Color.parseColor("#000000"));
            isOnline = true;

        } else {
            childViewHolder.mChildName.setTextColor(Color.parseColor("#b9b9b9"));
            isOnline = false;
        }

        // Both branches pass the default portrait as placeholder; without a portrait, no face name
        // or count is given.
        if (userOfIm.getPortrait() != null) {
            FaceHelper.loadFaceWithPlaceholder(userOfIm.getPortrait().getName(), userOfIm.getPortrait().getCount(), FaceHelper.FaceType.FriendFace, childViewHolder.mIcon, R.drawable.default_portrait_140_140);
        } else {
            FaceHelper.loadFaceWithPlaceholder("", 0, FaceHelper.FaceType.FriendFace, childViewHolder.mIcon, R.drawable.default_portrait_140_140);
        }

        // Remarks take priority over the nickname. A user with neither is only logged, together
        // with the store's record for that uid, and the nickname is still set.
        if (TextUtils.isEmpty(userOfIm.getRemarks())) {
            if (!userOfIm.hasNickNameOrRemarks()) {
                MLog.debug(TAG, "show nickname or remark detail failed. %s", userOfIm);
                final ImState imState = ImStore.instance.getState();
                MLog.debug(TAG, "show nickname or remark detail failed in store. %s", imState.getMemberByUid(userOfIm.getId()));
            }
            childViewHolder.mChildName.setText(userOfIm.getNickName());
        } else {
            childViewHolder.mChildName.setText(userOfIm.getRemarks());
        }


        // Records whether the channel views were shown for this bind, so they can be hidden
        // otherwise.
        boolean hasChannelInfo = false;
        AvatarOrnament avatarOrnamentVo = null;
        // Channel info and the ornament are looked up only for online friends. For offline friends
        // avatarOrnamentVo stays null, so the ornament view is hidden.
        if(!FP.empty(userInFriendListInfos) && isOnline){
            // Linear scan of the info list for this friend's uid. Both break paths stop at the
            // first matching entry that has channel data.
            for (int i = 0; i < userInFriendListInfos.size(); i++) {
                UserInFriendListInfo userInFriendListInfo = userInFriendListInfos.get(i);
                // Null entries and entries for other uids are skipped.
                if(userInFriendListInfo==null||(userInFriendListInfo.getUid()!=userOfIm.getId()))
                    continue;

                // The ornament is taken from the matching entry even when that entry has no
                // channel data.
                avatarOrnamentVo = userInFriendListInfo.getAvatarOrnamentVo();
                UserInChannelInfo culUserVo = userInFriendListInfo.getCulUserVo();
                // A matching entry without channel data does not end the scan, so a later entry
                // with the same uid can replace the ornament.
                if(culUserVo==null)
                    continue;

                // Either a channel id or a name is enough to show the line. Example: an id and the
                // name "Room" give the prefix, the filtered id in brackets, then "Room"; a name
                // alone gives the prefix and "Room".
                if(!FP.empty(culUserVo.channelId) || !FP.empty(culUserVo.channelName)){
                    hasChannelInfo = true;
                    childViewHolder.tvChannelName.setVisibility(View.VISIBLE);
                    childViewHolder.imgGoto.setVisibility(View.VISIBLE);

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("正在: ");
                    if(!FP.empty(culUserVo.channelId)){
                        stringBuilder.append("[");
                        stringBuilder.append(ZYChannelUtils.INSTANCE.filterM(culUserVo.channelId));
                        stringBuilder.append("] ");
                    }
                    if(!FP.empty(culUserVo.channelName)){
                        stringBuilder.append(culUserVo.channelName);
                    }

                    String mContent = stringBuilder.toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(mContent);
                    // The span colours the whole text, prefix included.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#8086E0")), 0, mContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    childViewHolder.tvChannelName.setText(style);
                    // A new listener on each bind captures this friend's channel, so a recycled
                    // icon never opens the previous friend's channel.
                    childViewHolder.imgGoto.setOnClickListener(new FriendListAdapter$1(this, culUserVo));
                    break;
                }
                // the matching friend has channel info but is in no channel
                break;
            }

            // Needed because a recycled row may still show the channel views from an earlier
            // friend.
            if(!hasChannelInfo){
                childViewHolder.imgGoto.setVisibility(View.GONE);
                childViewHolder.tvChannelName.setVisibility(View.GONE);
            }
        }else{
            // Used for offline friends and when no info list was given.
            childViewHolder.imgGoto.setVisibility(View.GONE);
            childViewHolder.tvChannelName.setVisibility(View.GONE);
        }

        // A recycled row is reset to no ornament when the friend has no ornament data.
        if(childViewHolder.mOrnamentView!=null){
            // INVISIBLE, not GONE, so the row keeps the ornament's space.
            if (avatarOrnamentVo == null || FP.empty(avatarOrnamentVo.logoUrl)) {
                childViewHolder.mOrnamentView.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.mOrnamentView.setVisibility(View.VISIBLE);
                childViewHolder.mOrnamentView.setData(avatarOrnamentVo.logoUrl);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Positions outside the snapshot count as empty groups.
        if (groupPosition < 0 || groupPosition >= mFolders.size()) {
            return 0;
        }
        // SparseArray keeps its keys in ascending order, so group order follows the folder keys.
        Folder folder = mFolders.valueAt(groupPosition);
        List<Long> members = folder.getMembers();
        return FP.size(members);
    }

    @Override
    public int getGroupCount() {
        return mFolders == null ? 0 : mFolders.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = createHeaderConvertView(holder, parent);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // An out-of-range position still renders, with the fallback label.
        if (groupPosition >= 0 && groupPosition < mFolders.size()) {
            Folder folder = mFolders.valueAt(groupPosition);
            holder.mGroupName.setText(folder.getFolderName());
        } else {
            holder.mGroupName.setText("folders");
        }

        holder.mGroupName.setTextSize(16);
        holder.mGroupCount.setTextSize(12);

        // Example: a folder with 5 members, 3 of them online, shows "(3/5)"; an empty or unknown
        // folder shows "(0/0)".
        if (!isShareTicket) {
            GroupTitle count = getGroup(groupPosition);
            holder.mGroupCount.setText("(" + count.getOnlineUsersCount() + "/" + count.getTotalUsersCount() + ")");
            holder.mGroupCount.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.mGroupCount.setText("");
            holder.mGroupCount.setTextColor(Color.parseColor("#999999"));
        }

        // The header icon shows whether the group is expanded.
        if (isExpanded) {
            holder.mGroupImg.setBackgroundResource(R.drawable.friend_group_expand);
        } else {
            holder.mGroupImg.setBackgroundResource(R.drawable.friend_group);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The folders are copied into a new SparseArray so the adapter keeps its own position
        // mapping, while the Folder objects are shared with the store. If the store has no friend
        // list or folders, the previous snapshot stays.
        if (getFriendList() != null && getFriendList().getFolders() != null) {
            SparseArray<Folder> newFolders = new SparseArray<>(getFriendList().getFolders().size());
            for (int i = 0; i < getFriendList().getFolders().size(); i++) {
                newFolders.put(getFriendList().getFolders().keyAt(i), getFriendList().getFolders().valueAt(i));
            }
            mFolders = newFolders;
        }
        // Cleared before the base class notifies observers, so checkDataChanged sees the refresh
        // as done.
        mFirst = false;
        super.notifyDataSetChanged();
    }

    /**
     * Switches header mode, takes a folder snapshot, subscribes to the store at most once, and
     * then refreshes, which copies the folders again.
     */
    public void setData(boolean isShareTickets) {
        MLog.info(TAG, "setData, isShareTickets: %b", isShareTickets);
        this.isShareTicket = isShareTickets;
        if (getFriendList() != null && getFriendList().getFolders() != null) {
            SparseArray<Folder> newFolders = new SparseArray<>(getFriendList().getFolders().size());
            for (int i = 0; i < getFriendList().getFolders().size(); i++) {
                newFolders.put(getFriendList().getFolders().keyAt(i), getFriendList().getFolders().valueAt(i));
            }
            mFolders = newFolders;
        }
        if (mDisposable == null) {
            // Only eight friend and folder action types pass the filter. Results are observed on
            // the Android main thread, so the refresh runs where views may be touched.
            mDisposable = ImStore.instance.getObservable().filter(stateChangedEventArgs -> {
                final Action action = stateChangedEventArgs.action;
                return action instanceof RemoveFriendAction || action instanceof RemoveFriendFolderAction
                        || action instanceof AddFriendToFolderAction || action instanceof ClearFriendsInfoAction
                        || action instanceof ClearFriendsListAction || action instanceof UpdateFriendsAction
                        || action instanceof UpdateFriendsFolderAction || action instanceof UpdateFriendListAction;
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(stateChangedEventArgs -> {
                MLog.debug(TAG, "action: %s", stateChangedEventArgs.action.getActionTypeName());
                // for refresh view
                notifyDataSetChanged();
            }, throwable -> {
                // By RxJava's rules an error ends the subscription, and the store is not observed
                // again while mDisposable is set.
                MLog.error(TAG, "observeOn ImStore failed.", throwable);
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public UserOfIm getChild(int groupPosition, int childPosition) {
        MLog.debug(TAG, "getChild, groupPosition: %d, childPosition: %d", groupPosition, childPosition);
        if (groupPosition < 0 || groupPosition >= FP.size(mFolders)) {
            MLog.warn(TAG, "getChild return null, groupPosition: %d, childPosition: %d, mFolders.size: %d", groupPosition, childPosition, FP.size(mFolders));
            return null;
        }
        FriendList friendList = getFriendList();
        if (friendList == null) {
            MLog.warn(TAG, "getChild return null, because friendList is null");
            return null;
        }

        Folder folder = mFolders.valueAt(groupPosition);
        List<Long> members = folder.getMembers();
        int size = FP.size(members);
        // Example: with 4 members, childPosition 4 or -1 gives null.
        if (size <= 0 || childPosition < 0 || childPosition >= size) {
            MLog.warn(TAG, "getChild return null, groupPosition: %d, childPosition: %d, mFolders.size: %d, childCount: %d",
                    groupPosition, childPosition, FP.size(mFolders), size);
            return null;
        }
        Long uid = members.get(childPosition);
        if (uid == null) {
            MLog.warn(TAG, "getChild return null");
            return null;
        }
        // Can be null when the folder lists a uid that the friend list lacks.
        UserOfIm user = friendList.getMember(uid);
        MLog.debug(TAG, "getChild, groupPosition: %d, childPosition: %d, user: %s", groupPosition, childPosition, user);
        return user;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @NonNull
    @Override
    public GroupTitle getGroup(int groupPosition) {
        MLog.debug(TAG, "getGroup, groupPosition: %d", groupPosition);
        if (groupPosition < 0 || groupPosition >= mFolders.size()) {
            // The shared EMPTY_TITLE is returned for bad positions, a missing list or an empty
            // folder, so callers never get null.
            return GroupTitle.EMPTY_TITLE;
        }
        FriendList friendList = getFriendList();
        if (friendList == null) {
            return GroupTitle.EMPTY_TITLE;
        }

        Folder folder = mFolders.valueAt(groupPosition);
        List<Long> members = folder.getMembers();
        int size = FP.size(members);
        if (size <= 0) {
            return GroupTitle.EMPTY_TITLE;
        }

        int onlineUsersCount = 0;
        for (Long uid : members) {
            if (uid == null) {
                continue;
            }
            UserOfIm user = friendList.getMember(uid);
            if (user == null) {
                continue;
            }
            if (user.getPresence() != UserInfo.OnlineState.Offline && user.getPresence() != UserInfo.OnlineState.Invisible) {
                onlineUsersCount += 1;
            }
        }
        return new GroupTitle(onlineUsersCount, size);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the channel and ornament data; the refresh also copies the folders again.
     */
    public void setData(List<UserInFriendListInfo> userInFriendListInfos) {
        this.userInFriendListInfos = userInFriendListInfos;
        notifyDataSetChanged();
    }

    /**
     * Static: holds header views only, with no adapter state.
     */
    public static class GroupViewHolder {
        TextView mGroupName;
        ImageView mGroupImg;
        TextView mGroupCount;
    }

    public class ChildViewHolder {
        AvatarOrnamentView mOrnamentView;
        CircleImageView mIcon;
        TextView mChildName;

        TextView tvChannelName;
        ImageView imgGoto;
    }

    /**
     * Immutable pair of online and total counts used in group headers.
     */
    private static final class GroupTitle {

        /**
         * One shared zero-count instance used for every empty or invalid group.
         */
        static final GroupTitle EMPTY_TITLE = new GroupTitle();
        private final int mTotalUsersCount;
        private final int mOnlineUsersCount;

        private GroupTitle() {
            this(0, 0);
        }

        int getOnlineUsersCount() {
            return mOnlineUsersCount;
        }

        int getTotalUsersCount() {
            return mTotalUsersCount;
        }

        /**
         * Takes the online count first, then the total, unlike the order of the fields.
         */
        GroupTitle(int onlineUsersCount, int totalUsersCount) {
            mTotalUsersCount = totalUsersCount;
            mOnlineUsersCount = onlineUsersCount;
        }
    }
}
