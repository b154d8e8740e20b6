/*
 * Shows the current channel's sub-channels as a two-level expandable list inside a drawer, and
 * lets the user switch to, create, inspect or delete them. ChannelListAdapter draws groups and
 * their children from the channel info and passes taps, long presses and count taps to the
 * fragment through OnClickItemListener. A tap only stores the target in mWaitingSubChannel and
 * closes the drawer; the switch itself runs when an AfterHideSubChannelsEvent arrives, through
 * joinChannel and changeSubChannel. changeSubChannel records lastTopSid and lastSubSid so that
 * updateMobileChannelInfo can tell when the switch has landed and close the drawer once. Handlers
 * annotated with CoreEvent refresh the list, the online counts and the add button.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.OnToggleDrawerCallback;
import com.yy.mobile.ui.gamevoice.subchannel.events.AfterHideSubChannelsEvent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.gamevoice.ChannelInOutManager;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement OnToggleDrawerCallback, which onAttach checks; its close method
 * is the only way this fragment hides itself.
 */
public class SubChannelListFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SubChannelListFragment";

    private ExpandableListView mListView;
    private View mAddBtn;
    private TextView mChannelTitle;
    private ChannelListAdapter mAdapter;
    private OnToggleDrawerCallback mCallback;
    private CheckBox mToggleBtn;
    /**
     * Top sid of the switch target and the sub sid the user was in before that switch, both
     * recorded by changeSubChannel. Both zero means no switch is pending, and isChangedChannel
     * then reports nothing.
     */
    private long lastSubSid, lastTopSid;
    /**
     * Fetched lazily, on the first long press that produces menu items.
     */
    private Vibrator vibrator;

    /**
     * Sub-channel picked from the list and held until the drawer-hidden event arrives. It is
     * cleared only after a join attempt; if the event finds it is already the current channel, the
     * value stays set.
     */
    private MobileChannelInfo mWaitingSubChannel;

    public static SubChannelListFragment newInstance() {
        return new SubChannelListFragment();
    }

    /**
     * 子频道分组列表的适配器
     */
    static class ChannelListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
        /**
         * Held weakly so the adapter does not keep the list view alive; the indicator click
         * returns without doing anything once the view has been collected.
         */
        private WeakReference<ExpandableListView> mWeakList;

        /**
         * Groups are the top-level entries of the channel's sub-channel list. mChildList is built
         * in group order with one entry per non-null group, and each entry is that group's own
         * sub-channel list, which may be null.
         */
        private List<MobileChannelInfo> mGroupList = new ArrayList<>();
        private List<List<MobileChannelInfo>> mChildList = new ArrayList<>();
        private Context mContext;
        /**
         * Receives taps, long presses and count taps; every handler in the adapter checks it for
         * null before using it.
         */
        OnClickItemListener mListener;

        /**
         * Installs its own click and long-click handlers on the list view, so it must be built
         * with the same list it will be set on.
         */
        ChannelListAdapter(Context context, ExpandableListView listView, OnClickItemListener listener) {
            mContext = context;
            mWeakList = new WeakReference<>(listView);
            mListener = listener;
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                            long id) {
                    onClickItem(getChild(groupPosition, childPosition));
                    return true;
                }
            });

            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    onClickItem(getGroup(groupPosition));
                    // Returning true consumes the tap, so ExpandableListView does not run its
                    // default expand or collapse. Groups expand only through the indicator or the
                    // toggle button.
                    return true;
                }
            });

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener == null) {
                        return false;
                    }
                    // getGroupId and getChildId return the positions themselves, so the id passed
                    // here decodes with the packed-position helpers. For example, a long press on
                    // the second child of the first group gives type CHILD, group 0 and child 1.
                    int type = ExpandableListView.getPackedPositionType(id);
                    if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                        int groupPosition = ExpandableListView.getPackedPositionGroup(id);
                        int childPosition = ExpandableListView.getPackedPositionChild(id);
                        mListener.onLongClick(getChild(groupPosition, childPosition));
                    } else {
                        int groupPosition = ExpandableListView.getPackedPositionGroup(id);
                        mListener.onLongClick(getGroup(groupPosition));
                    }
                    return true;
                }
            });
        }

        private void onClickItem(MobileChannelInfo channelInfo) {
            if (channelInfo == null) {
                return;
            }
            if (mListener != null) {
                mListener.onClick(channelInfo);
            }
        }

        /**
         * Negative positions give null, which onClickItem ignores. Any other position is used
         * directly as an index into mChildList and then into the inner list.
         */
        @Override
        public MobileChannelInfo getChild(int groupPosition, int childPosition) {
            MobileChannelInfo channel = null;
            if (groupPosition >= 0 && childPosition >= 0) {
                channel = mChildList.get(groupPosition).get(childPosition);
            }

            return channel;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildHolder holder;
            // A recycled row carries its ChildHolder in the view tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView != null) {
                holder = (ChildHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_channel_child_item, parent, false);
                holder = new ChildHolder();
                holder.nameText = convertView.findViewById(R.id.channel_name);
                holder.mBgView = convertView.findViewById(R.id.child_bg);
                holder.countText = convertView.findViewById(R.id.channel_count);
                convertView.setTag(holder);
            }
            holder.nameText.setText(getChildName(groupPosition, childPosition));
            // Children use the raw locked flag, while groups go through getItemLockState, which
            // exempts the top channel.
            setLock(holder.nameText, isChildLocked(groupPosition, childPosition));

            setBgSelected(holder.mBgView, isChildSelected(groupPosition, childPosition));

            MobileChannelInfo channelInfo = getChild(groupPosition, childPosition);
            int count = getOnlineCount(channelInfo);

            holder.countText.setText("(" + count + ")");
            // The count is read at bind time and captured in the listener. A row bound with zero
            // therefore ignores taps until it is bound again.
            holder.countText.setOnClickListener(new ChildCountListener(count, channelInfo));
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Out-of-range positions and null child lists both count as zero children, so hasChild
            // and the group indicator treat them as leaves.
            if (mChildList.size() > groupPosition && groupPosition >= 0) {
                List<MobileChannelInfo> list = mChildList.get(groupPosition);
                return list != null ? list.size() : 0;
            } else {
                return 0;
            }
        }

        @Override
        public MobileChannelInfo getGroup(int groupPosition) {
            MobileChannelInfo channel = null;
            if (groupPosition >= 0) {
                channel = mGroupList.get(groupPosition);
            }

            return channel;
        }

        @Override
        public int getGroupCount() {
            return mGroupList != null ? mGroupList.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            if (convertView != null) {
                holder = (GroupHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_channel_group_item, parent, false);
                holder = new GroupHolder();
                holder.indicator = convertView.findViewById(com.ixnofen.R.id.indicator);
                holder.nameText = convertView.findViewById(R.id.channel_name);
                holder.mBgView = convertView.findViewById(R.id.group_bg);
                holder.countText = convertView.findViewById(R.id.channel_count);
                convertView.setTag(holder);
            }
            boolean hasChildren = getChildrenCount(groupPosition) > 0;

            holder.nameText.setText(getGroupName(groupPosition));
            setBgSelected(holder.mBgView, isGroupSelected(groupPosition));

            MobileChannelInfo channelInfo = getGroup(groupPosition);
            int count = getOnlineCount(channelInfo);
            holder.countText.setText("(" + count + ")");

            holder.countText.setOnClickListener(new GroupCountListener(count, channelInfo));

            // The lock takes precedence over the fold arrow: a locked group shows the lock icon
            // even when it has children.
            setIndicator(holder.indicator, hasChildren, isExpanded, isGroupLocked(groupPosition));

            // Expanded state and position are stored on the indicator so the adapter's shared
            // onClick can toggle the right group. They reflect the state at the time the row was
            // bound.
            holder.indicator.setTag(R.id.tag_expand, isExpanded);
            holder.indicator.setTag(R.id.tag_indicator_position, groupPosition);
            holder.indicator.setOnClickListener(this);

            return convertView;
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
         * True as soon as any group has at least one child. updateData uses it to enable or
         * disable the expand/collapse toggle.
         */
        public boolean hasChild() {
            int groupCount = getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (getChildrenCount(i) > 0) {
                    return true;
                }
            }

            return false;
        }

        private void setIndicator(ImageView iv, boolean hasChild, boolean isExpand, boolean locked) {
            if (locked) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.ic_channel_lock);
            } else if (hasChild) {
                iv.setVisibility(View.VISIBLE);
                if (isExpand) {
                    iv.setImageResource(R.drawable.ic_chanel_fold_revolve);
                } else {
                    iv.setImageResource(com.ixnofen.R.drawable.ic_channel_fold);
                }
            } else {
                // keep padding
                iv.setVisibility(View.INVISIBLE);
            }
        }

        private void setLock(TextView textView, boolean locked) {
            if (locked) {
                textView
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_channel_lock,
                                0,
                                0,
                                0);
            } else {
                textView
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_channel_lock_empty,
                                0,
                                0,
                                0);
            }
        }

        private void setBgSelected(View v, boolean selected) {
            if (selected) {
                v.setBackgroundResource(R.color.list_item_highlight);
            } else {
                v.setBackgroundResource(com.lib_zxing.R.color.white);
            }
        }

        /**
         * Rebuilds both levels from the given channel's sub-channel list. A null channel or an
         * empty list leaves the previous data in place and skips notifyDataSetChanged, so callers
         * such as updateData can pass null with no effect.
         */
        public void setMobileChannel(MobileChannelInfo channelInfo) {
            if (channelInfo != null) {
                List<MobileChannelInfo> list = channelInfo.getSubChannelList();
                if (!FP.empty(list)) {
                    mGroupList.clear();
                    mChildList.clear();
                    // The previous group list is cleared first; the adapter then holds the
                    // channel's own list object, not a copy.
                    mGroupList = list;
                    for (MobileChannelInfo mci : mGroupList) {
                        if (mci != null) {
                            mChildList.add(mci.getSubChannelList());
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * A row is highlighted when the game voice support reports its channel as the one the user
         * is in now.
         */
        private boolean isChildSelected(int groupPosition, int childPosition) {
            MobileChannelInfo channel = getChild(groupPosition, childPosition);
            boolean isSelected = false;
            if (channel != null) {
                isSelected = CoreManager.getGameVoiceSupport().isCurrentChannel(channel);
            }

            return isSelected;
        }

        private boolean isGroupSelected(int groupPosition) {

            MobileChannelInfo channel = getGroup(groupPosition);
            boolean isSelected = false;
            if (channel != null) {
                isSelected = CoreManager.getGameVoiceSupport().isCurrentChannel(channel);
            }
            return isSelected;
        }

        private boolean isGroupLocked(int groupPosition) {
            return getItemLockState(getGroup(groupPosition));
        }

        private boolean isChildLocked(int groupPosition, int childPosition) {
            MobileChannelInfo channel = getChild(groupPosition, childPosition);
            if (channel != null) {
                return channel.locked;
            }
            return false;
        }

        /**
         * A group whose topSid equals its subSid is the top channel itself and never shows a lock.
         * For example, topSid "100", subSid "100" with locked true gives false, while subSid "205"
         * with locked true gives true.
         */
        private boolean getItemLockState(MobileChannelInfo info) {
            boolean result = false;
            if (info != null) {
                boolean isTopSid = info.topSid != null && info.topSid.equals(info.subSid);
                if (!isTopSid && info.locked) {
                    result = true;
                }
            }
            return result;
        }

        /**
         * Zero for a null channel. Otherwise the count comes from IChannelUserManager by sub sid
         * on every bind, so a rebind is enough to refresh it.
         */
        private int getOnlineCount(MobileChannelInfo channelInfo) {
            if (channelInfo == null) {
                return 0;
            }
            return CoreManager.getCore(IChannelUserManager.class).getOnlineCountBySid(channelInfo.getSubSid());
        }

        private String getGroupName(int groupPosition) {
            MobileChannelInfo channelInfo = getGroup(groupPosition);
            return channelInfo != null ? channelInfo.subChannelName : "";
        }

        private String getChildName(int groupPosition, int childPosition) {
            MobileChannelInfo channelInfo = getChild(groupPosition, childPosition);
            return channelInfo != null ? channelInfo.subChannelName : "";
        }

        /**
         * No counts are cached here; notifyDataSetChanged rebinds the rows, and each rebind reads
         * every count again.
         */
        public void updateOnlineCountMap() {
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {

            if (mListener == null) {
                return;
            }
            boolean isIndicatorExpand = (Boolean) view.getTag(R.id.tag_expand);
            int position = (int) view.getTag(R.id.tag_indicator_position);
            ExpandableListView listView = mWeakList.get();
            if (listView == null) {
                return;
            }
            // A stored true means the group was drawn expanded, so the tap collapses it; otherwise
            // the group expands with animation.
            if (isIndicatorExpand) {
                listView.collapseGroup(position);
            } else {
                listView.expandGroup(position, true);
            }
        }

        static class GroupHolder {
            ImageView indicator;
            TextView nameText;
            View mBgView;
            TextView countText;
        }

        static class ChildHolder {
            TextView nameText;
            View mBgView;
            TextView countText;
        }

        /**
         * Opens the online-user list only when the count captured at bind time is above zero and
         * the channel is known.
         */
        class ChildCountListener implements View.OnClickListener {
            final int count;
            final MobileChannelInfo channelInfo;

            ChildCountListener(int aCount, MobileChannelInfo aChannelInfo) {
                count = aCount;
                channelInfo = aChannelInfo;
            }

            @Override
            public void onClick(View v) {

                if (count > 0 && channelInfo != null) {
                    if (mListener != null) {
                        mListener.onClickNum(channelInfo);
                    }
                }
            }
        }

        /**
         * Follows the same rule as ChildCountListener, for group rows.
         */
        class GroupCountListener implements View.OnClickListener {
            final int count;
            final MobileChannelInfo channelInfo;

            GroupCountListener(int aCount, MobileChannelInfo aChannelInfo) {
                count = aCount;
                channelInfo = aChannelInfo;
            }

            @Override
            public void onClick(View v) {

                if (count > 0 && channelInfo != null) {
                    if (mListener != null) {
                        mListener.onClickNum(channelInfo);
                    }
                }
            }
        }
    }

    /**
     * True only when both infos exist and their topSid and subSid strings are equal. The current
     * info is read from the game voice support at the moment of the call.
     */
    public boolean isCurrentChannel(MobileChannelInfo info) {
        MobileChannelInfo currentInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        return info != null && currentInfo != null && info.topSid.equals(currentInfo.topSid) && (info.subSid.equals(currentInfo.subSid) || info.subSid.equals(currentInfo.subSid));
    }

    @SuppressLint("CheckResult")
    private void listenChangeSubChannel() {
        // Events pass the filter only while a target is waiting and it is not already the current
        // channel. Otherwise the event is dropped and mWaitingSubChannel keeps its value.
        RxBus.getDefault().register(AfterHideSubChannelsEvent.class).filter(new Predicate<AfterHideSubChannelsEvent>() {
            @Override
            public boolean test(AfterHideSubChannelsEvent event) throws Exception {
                if (mWaitingSubChannel != null && !isCurrentChannel(mWaitingSubChannel)) {
                    return true;
                }
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(this.<AfterHideSubChannelsEvent>bindToLifecycle()).subscribe(new Consumer<AfterHideSubChannelsEvent>() {
            @Override
            public void accept(AfterHideSubChannelsEvent event) throws Exception {
                // Runs on the main thread and only while the fragment's lifecycle binding is
                // active. The target is cleared after the join attempt, even when joinChannel
                // returned early.
                reportChangeSubList();
                joinChannel(mWaitingSubChannel);
                mWaitingSubChannel = null;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // In RxJava an error ends the subscription, so after this log line no later hide
                // events are handled.
                MLog.error(TAG, "listenChangeSubChannel", throwable);
            }
        });
    }

    /**
     * Steps run in this order: network check, skip if the user is already in the target, give up
     * the VIP seat if this user holds it, report leaving the current top channel, then switch.
     */
    private void joinChannel(MobileChannelInfo mobileChannelInfo) {
        if (!checkNetToast()) {
            return;
        }

        if (isCurrentChannel(mobileChannelInfo)) {
            MLog.info(TAG, "changeSubChannel but joined already..");
            return;
        }
        // The seat release is started without waiting for its result, and the switch goes on at
        // once.
        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
            CoreManager.getCore(VipSeatApi.class).upOrDownSeat(CoreManager.getAuthCore().getUserId(), YypSyRoomplay.ChannelVIPSeatOptype.downByOwn).subscribe();
        }

        // Both arguments are the current top sid, read before changeSubChannel moves the user.
        ChannelInOutManager
                .reportLeave(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid());

        changeSubChannel(StringUtils.safeParseLong(mobileChannelInfo.topSid),
                StringUtils.safeParseLong(mobileChannelInfo.subSid), null);
    }

    private void reportViewOnlineUsers() {
        CoreManager.getCore(StatisticReport.class).reportOnlineUsersView();
    }

    /**
     * Reports 1 for collapse and 0 for expand. The type is "2" when the template is play type 1
     * and "1" otherwise.
     */
    private void reportExpandSubList(boolean isCollapsed) {
        String type = CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "2" : "1";

        CoreManager.getCore(StatisticReport.class).reportSubListExpand(isCollapsed ? 1 : 0, type);
    }

    private void reportChangeSubList() {
        CoreManager.getCore(StatisticReport.class).reportSubListChange();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Any host that does not implement OnToggleDrawerCallback fails here with a
        // ClassCastException, so the fragment never runs without a drawer callback.
        try {
            mCallback = (OnToggleDrawerCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_sub_channel_list, container, false);

        mListView = mView.findViewById(R.id.list_view);
        mAddBtn = mView.findViewById(R.id.btn_add);
        mChannelTitle = mView.findViewById(R.id.tv_channel_title);
        mToggleBtn = mView.findViewById(R.id.btn_view);
        mAddBtn.setOnClickListener(this);
        mToggleBtn.setOnClickListener(this);


        // The adapter must be created and set before reqData runs, because reqData may call
        // updateData straight away.
        mAdapter = new ChannelListAdapter(getContext(), mListView, new OnClickItemListener() {
            @Override
            public void onClick(MobileChannelInfo channelInfo) {
                // The confirmation appears only when the heart-guard game is running and this user
                // started it. Confirming stops the game before the switch is queued; cancelling
                // leaves everything as it was.
                if (CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning() &&
                        CoreManager.getGameVoiceSupport().getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
                    getDialogManager().showOkCancelWithTitleDialog("确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法", "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            CoreManager.getGameVoiceSupport().getHeartGuardService().stopHeartGame();
                            // The switch is deferred: the target is stored and the drawer closed,
                            // and listenChangeSubChannel does the join once the hide event
                            // arrives.
                            mWaitingSubChannel = channelInfo;
                            hideSelf();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    mWaitingSubChannel = channelInfo;
                    hideSelf();
                }
            }

            @Override
            public void onClickNum(MobileChannelInfo info) {
                // Opens the online-user list for the tapped channel's top and sub sid, then
                // records the view in statistics.
                if (info != null) {
                    ChannelOnlineUsersActivity.launch(getActivity(), StringUtils.safeParseLong(info.topSid),
                            StringUtils.safeParseLong(info.subSid), true);
                    reportViewOnlineUsers();
                }
            }

            @Override
            public void onLongClick(MobileChannelInfo info) {
                showActions(info);
            }
        });
        mListView.setAdapter(mAdapter);

        reqData();
        setAddViewState();
        listenChangeSubChannel();
        initTitle();
        return mView;
    }

    /**
     * Uses the cached current channel info when there is one; otherwise it asks the core to
     * refresh and leaves the list unchanged for now. When checkNetToast fails, nothing is
     * requested.
     */
    private void reqData() {
        if (!checkNetToast()) {
            return;
        }
        MobileChannelInfo data = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (data != null) {
            updateData(data);
        } else {
            CoreManager.getGameVoiceSupport().refreshChannelData();
        }
    }

    /**
     * Called by the create-sub-channel dialog with the name and password entered. It applies the
     * same heart-guard confirmation as a list tap before creating.
     */
    private DialogManager.OnClickSubChannelListener mSubChannelListener = new DialogManager.OnClickSubChannelListener() {
        @Override
        public void onClick(String name, String passwd) {
            if (CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning() &&
                    CoreManager.getGameVoiceSupport().getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
                getDialogManager().showOkCancelWithTitleDialog("确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法", "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        CoreManager.getGameVoiceSupport().getHeartGuardService().stopHeartGame();
                        performCreateSubChannel(name, passwd);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                performCreateSubChannel(name, passwd);
            }
        }
    };

    /**
     * Checks run in order: network, then a known top channel (a top sid of 0 gives a retry toast),
     * then a non-empty name. The dialog is dismissed only when all of them pass.
     */
    private void performCreateSubChannel(String name, String passwd) {
        if (!checkNetToast()) {
            return;
        }

        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if (topSid == 0) {
            toast("请稍候再试");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            toast("子频道名不能为空");
            return;
        }
        MobileChannelInfo channelInfo = new MobileChannelInfo();
        channelInfo.subChannelName = name;
        // An empty password creates an open channel; any text marks it locked and stores the
        // password. subSid is not set here.
        if (TextUtils.isEmpty(passwd)) {
            channelInfo.locked = false;
        } else {
            channelInfo.locked = true;
            channelInfo.password = passwd;
        }
        channelInfo.topSid = String.valueOf(topSid);
        CoreManager.getGameVoiceSupport().createSubChannel(channelInfo);
        getDialogManager().dismissDialog();
    }

    @Override
    public void onClick(View view) {
        if (view == mAddBtn) {
            createSubChannel();
        } else if (view == mToggleBtn) {
            // A checked box means collapse every group; unchecked means expand every group.
            boolean isChecked = mToggleBtn.isChecked();
            toggleListView(isChecked);
        }
    }

    public interface OnClickItemMenuListener {
        void onClick(MobileChannelInfo info);
    }

    interface OnClickItemListener {
        void onClick(MobileChannelInfo info);

        void onClickNum(MobileChannelInfo info);

        void onLongClick(MobileChannelInfo info);
    }

    private MobileMenuItem deleteItem;
    private MobileMenuItem enterSettingItem;

    /**
     * Menu entry bound to one channel. The channel can be replaced, so getItems reuses the same
     * item on every long press.
     */
    public static class MobileMenuItem extends com.garvato.business.channel.ListMenuItem {

        public OnClickItemMenuListener mItemListener;
        private MobileChannelInfo mInfo;

        public MobileMenuItem(MobileChannelInfo channelInfo, String characters,
                              OnClickItemMenuListener listener) {
            super(characters, null);
            // mOnClickListener is already assigned at this point, because instance field
            // initializers run right after the super call and before the rest of the constructor
            // body.
            setOnClickListener(mOnClickListener);
            mInfo = channelInfo;
            mItemListener = listener;
        }

        private MenuClickListener mOnClickListener = new MenuClickListener() {
            @Override
            public void onClick() {
                if (mItemListener != null) {
                    mItemListener.onClick(mInfo);
                }
            }
        };
    }

    /**
     * 长按弹出的菜单项
     */
    @NonNull
    private List<ListMenuItem> getItems(MobileChannelInfo mobileChannelInfo) {
        // Built fresh for each long press, with room for the two possible entries. Non-admins get
        // an empty list, which makes showActions do nothing.
        List<ListMenuItem> items = new ArrayList<>(2);
        if (CoreManager.getCore(IChannelMemberClient.class).isAdmin()) {
            // Items are created once and then pointed at a new channel by replacing mInfo, so
            // their listener always acts on the channel pressed most recently.
            if (enterSettingItem == null) {
                enterSettingItem = new MobileMenuItem(mobileChannelInfo, "进入子频道详情", new OnClickItemMenuListener() {
                    @Override
                    public void onClick(MobileChannelInfo info) {
                        if (info != null) {
                            NavigationUtils.toChannelSettings(getContext(), info.getTopSid(), info.getSubSid());
                        } else {
                            MLog.warn(TAG, "进入子频道，频道信息为空");
                        }
                    }
                });
            } else {
                enterSettingItem.mInfo = mobileChannelInfo;
            }
            items.add(enterSettingItem);
            // The top channel gets no delete entry; delSubChannel rejects it as well.
            if (!mobileChannelInfo.isTopSid()) {
                if (deleteItem == null) {
                    deleteItem = new MobileMenuItem(mobileChannelInfo, "删除该子频道", new OnClickItemMenuListener() {

                        @Override
                        public void onClick(MobileChannelInfo info) {
                            if (info != null) {
                                delSubChannel(info.getTopSid(), info.getSubSid());
                            } else {
                                MLog.warn(TAG, "删除子频道，频道信息为空");
                            }
                        }
                    });
                } else {
                    deleteItem.mInfo = mobileChannelInfo;
                }
                items.add(deleteItem);
            }

        }
        return items;
    }

    /**
     * 删除子频道
     */
    private void delSubChannel(long topSid, long subSid) {
        // For example, topSid 100 with subSid 100 is the top channel and only shows a toast, while
        // 100 with 205 goes on to the confirmation dialog.
        if (topSid == subSid) {
            /**
             * 不能删除顶级频道
             */
            toast("顶级子频道不可以删除哦！");
            return;
        }

        getDialogManager()
                .showOkCancelDialog("你要删除这个子频道吗？ 删除后不可恢复哦！", "确定", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // Network and login are checked when the user confirms, not when the
                        // dialog opens, so they reflect the state at the moment of deletion.
                        if (!checkNetToast()) {
                            return;
                        }

                        if (!isLogined()) {
                            toast("当前用户尚未登录");
                            return;
                        } else {
                            // The delete confirmation calls dismissSubChannel on
                            // IMobileChannelManager with the ids.
                            CoreManager.getCore(IMobileChannelManager.class).dismissSubChannel(topSid, subSid);

                            return;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Applies to every group, including groups without children, and then reports the same flag.
     */
    private void toggleListView(boolean isCollapse) {
        int groupCount = mAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (isCollapse) {
                mListView.collapseGroup(i);
            } else {
                mListView.expandGroup(i);
            }
        }

        reportExpandSubList(isCollapse);
    }

    /**
     * 获得 指定的 频道信息 刷新list
     */
    private void updateData(MobileChannelInfo data) {
        mAdapter.setMobileChannel(data);
        // The toggle is enabled only while some group has children. With a null channel the old
        // data stays, and so does the button's state.
        setToggleBtnEnabled(mAdapter.hasChild());
    }

    /**
     * 刷新列表
     */
    private void updateChannelList(MobileChannelInfo data) {
        mAdapter.setMobileChannel(data);
        setToggleBtnEnabled(mAdapter.hasChild());
    }

    /**
     * 有无子分组决定按钮是否可用
     */
    private void setToggleBtnEnabled(boolean enable) {
        mToggleBtn.setEnabled(enable);
    }

    /**
     * 创建 子频道
     */
    private void createSubChannel() {
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // Only roles with admin power get the create dialog; everyone else, including a user whose
        // role is not yet known, gets a toast.
        if (role != null && role.hasAdminPower()) {
            getDialogManager().showCreateSubChannel(mSubChannelListener);
        } else {
            toast("只有会长或管理员才能创建子频道");
        }
    }

    public void initTitle() {
        if (mChannelTitle != null) {
            // The title depends on the template: play type 1 gets the room wording, any other type
            // gets the sub-channel wording.
            mChannelTitle.setText(CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "选择浪漫小屋" : "选择子频道");
        }
    }

    /**
     * 新增子频道的回调
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onAddSubChannel(MobileChannelInfo channel, long whoAdd) {
        // Only the creator moves into the new channel. It calls changeSubChannel directly, without
        // joinChannel's network, VIP-seat and leave-report steps.
        if (isMe(whoAdd)) {
            /**
             * 刚刚创建的子频道
             */
            MLog.info(TAG, "changeSubChannel after add subChannel");
            changeSubChannel(StringUtils.safeParseLong(channel.topSid), StringUtils.safeParseLong(channel.subSid),
                    null);
            toast("创建子频道成功");
        }
    }

    /**
     * 人员变动导致的监听
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean isJoin) {
        /**
         * 刷新在线人数
         */
        updateData(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());

        // Also re-evaluates the add button from the current role.
        setAddViewState();
    }

    /**
     * 权限设置
     */
    private void setAddViewState() {
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (role != null && role.hasAdminPower()) {
            mAddBtn.setVisibility(View.VISIBLE);
        } else {
            mAddBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新用户在频道的身份
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole role) {
        // Refreshes the list first, then shows or hides the add button for the new role.
        updateData(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
        setAddViewState();
    }

    /**
     * 更新频道信息
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo channelInfo) {
        updateData(channelInfo);

        /**
         * 频道已切换时关闭抽屉
         */
        if (isChangedChannel(channelInfo)) {
            // Both values return to zero before the drawer is hidden, so later updates report no
            // change and the drawer closes only once per switch. For example, with 100/200
            // recorded, an update for 100/300 closes the drawer and resets the pair to 0/0.
            lastTopSid = 0;
            lastSubSid = lastTopSid;
            hideSelf();
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onReqDelSubChannel(long topSid, long subsid, long uid) {
        // Refreshes only while the fragment is attached and shown; otherwise the event is ignored.
        if (isAdded() && isVisible()) {
            MobileChannelInfo data = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
            if (data != null) {
                updateChannelList(data);
            } else {
                CoreManager.getGameVoiceSupport().refreshChannelData();
            }
        }
    }

    private boolean isMe(long uid) {
        return CoreManager.getAuthCore().getUserId() == uid;
    }

    /**
     * 关闭抽屉
     */
    private void hideSelf() {
        // Does nothing if no callback has been attached.
        if (mCallback != null) {
            mCallback.close();
        }
    }

    /**
     * Vibrates for 25 ms as feedback, then shows the menu. An empty item list skips both.
     */
    private void showActions(MobileChannelInfo mobileChannelInfo) {
        List<ListMenuItem> data = getItems(mobileChannelInfo);
        if (!data.isEmpty()) {

            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(25);
            getDialogManager().showListViewMenu(data);
        }
    }


    /**
     * 更新子频道人数
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onUpdateSubChannelOnlineUserNum() {
        // Counts are read again from IChannelUserManager when the rows rebind.
        mAdapter.updateOnlineCountMap();
    }

    /**
     * 改变子频道
     */
    private void changeSubChannel(final long topSid, final long subSid, final String passwd) {
        // lastTopSid takes the target top sid, while lastSubSid takes the sub sid the user is in
        // now, before the switch. For example, switching from 100/200 to 100/300 records 100/200,
        // which isChangedChannel later compares against incoming channel info.
        lastTopSid = topSid;
        lastSubSid = CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        MLog.info(TAG, "changeSubChannel topSid:%d subSid:%d", topSid, subSid);
        // While living, the switch first ends the live state. When a living top sid is recorded,
        // the user must confirm; cancelling keeps the live state and skips the switch.
        if (CoreManager.getCore(LiveCore.class).isLiving()) {
            IsInLivingInfo data = CoreManager.getCore(LiveCore.class).getLivingInfo();
            if (data == null || data.topSid == 0) {
                MLog.info(TAG, "changeSubChannel...在开播中，顶级频道号为空");
                CoreManager.getCore(LiveCore.class).setLiving(false);
                // Leaving the live state (flag, stop-live request, heartbeat) happens before
                // joining, so the join never runs while still marked as living. This branch joins
                // without asking because no living top channel is recorded.
                CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                CoreManager.getCore(LiveCore.class).stopHeartBeat();

                // An empty or null password means a plain switch with an empty password string.
                // Both callers in this file pass null, so this form is the one taken.
                if (StringUtils.isEmpty(passwd)) {
                    CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, false, "");
                } else {
                    CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, true, passwd);
                }
                return;
            }

            getDialogManager()
                    .showOkCancelDialog("是否结束直播并退出当前频道", "是", "否", true, new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            CoreManager.getCore(LiveCore.class).setLiving(false);
                            CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                            CoreManager.getCore(LiveCore.class).stopHeartBeat();

                            if (StringUtils.isEmpty(passwd)) {
                                CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, false, "");
                            } else {
                                CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, true, passwd);
                            }
                        }
                    });
        } else {
            // Not living, so the switch goes through straight away with no dialog.
            if (StringUtils.isEmpty(passwd)) {
                CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, false, "");
            } else {
                CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, true, passwd);
            }
        }
    }

    /**
     * 是否已切换到新的频道
     */
    private boolean isChangedChannel(MobileChannelInfo info) {

        if (info == null) {
            return false;
        }
        // Both zero means this fragment started no switch, so channel data updates alone never
        // close the drawer.
        if (lastSubSid == 0 && lastTopSid == 0) {
            // 没有发起过切换
            return false;
        }

        // Compares the numeric sids of the info with the recorded pair. For example, with 100/200
        // recorded, info 100/200 gives false and info 100/300 gives true.
        if (lastTopSid != info.getTopSid() || lastSubSid != info.getSubSid()) {
            return true;
        }
        return false;
    }
}
