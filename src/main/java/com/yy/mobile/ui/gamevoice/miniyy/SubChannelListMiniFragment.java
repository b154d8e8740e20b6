/*
 * Shows the current channel's sub-channels as a two-level expandable list and lets the user join
 * one of them. onStart uses the channel tree the game voice core already holds, or shows loading
 * and asks the core to refresh; trees the core delivers arrive through updateMobileChannelInfo.
 * Each call to fillData builds a new ChannelListAdapter over the tree. The adapter turns group and
 * child row taps into OnJoinListener.onJoin, which rechecks the network and calls joinChannel.
 * Taps on a group's arrow indicator go through ClickEventHook and ChannelListAdapterClickClosure
 * to handleClick, which expands or collapses that group.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class SubChannelListMiniFragment extends MiniYYFragment {
    private static String TAG="SubChannelListMiniFragment";
    private ExpandableListView mListView;
    /**
     * Replaced by a new adapter on every fillData call.
     */
    private ExpandableListAdapter mAdapter;
    private DialogManager mDialogManager;
    private boolean isPwdError = false;

    public SubChannelListMiniFragment(Context context) {
        super(context);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        MLog.debug(this, "onCreate..");
    }

    @Override
    protected View onCreateView() {
        setTitleGravity(Gravity.CENTER);
        setTitle("切换频道");
        setLeftIcon(R.drawable.ic_channel_header_back);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.layout_mini_yy_switch_channels, null);
        mListView = (ExpandableListView) contentView.findViewById(R.id.channel_list);
        mListView.setDividerHeight(1);
        return contentView;
    }

    /**
     * Dismisses any dialog still open through mDialogManager and drops the reference so it is not
     * used after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.debug(this, "onDestroy..");
        if (mDialogManager != null) {
            mDialogManager.dismissDialog();
        }
        mDialogManager = null;
    }

    /**
     * Runs on every start, so coming back to this page rebuilds the list from the core's current
     * data. When checkNetToast returns false only the error state is shown; with cached channel
     * info the list is filled at once; otherwise the page stays in loading until
     * updateMobileChannelInfo delivers a tree.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkNetToast()){
            MobileChannelInfo channelInfo = CoreManager.getGameVoiceCore().getCurrentMobileChannelInfo();
            if (channelInfo != null) {
                fillData(channelInfo);
            } else {
                showLoading();
                CoreManager.getGameVoiceCore().refreshChannelData();
            }
        }else{
            showError();
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        getManager().popBackStack();
    }


    /**
     * Creates a new adapter instead of updating the old one; the adapter constructor also
     * registers the list view's group and child click listeners again, so the newest tree and
     * listener replace the previous ones.
     */
    private void fillData(MobileChannelInfo root) {
        mAdapter = new ChannelListAdapter(getContext(), mListView, root, new OnJoinListener() {
            @Override
            public void onJoin(MobileChannelInfo channel) {
                // The network is checked again when the user taps, not only in onStart, and null
                // channels are ignored.
                if(checkNetToast()){
                    if(channel!=null){
                        MLog.info("sqr","step 1..");
                        joinChannel(channel);
                    }
                }
            }


        });
        mListView.setAdapter(mAdapter);
    }

    /**
     * Registered as an IGameVoiceClient listener; each delivered root clears the loading or error
     * status and rebuilds the list.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo rootChannel) {
        hideStatus();
        fillData(rootChannel);
    }

    /**
     * Callback the adapter uses to hand a tapped group or child channel back to the fragment.
     */
    interface OnJoinListener {
        void onJoin(MobileChannelInfo channel);
    }


    /**
     * Maps the root's direct sub-channels to groups and each group's sub-channels to children. It
     * also handles clicks: row taps become joins, and indicator taps toggle expansion.
     */
    static class ChannelListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
        /**
         * Built once by the static initializer and reused for every onClick.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        /**
         * Held weakly so the adapter does not keep the list view alive; handleClick skips the
         * toggle once the view has been collected.
         */
        private WeakReference<ExpandableListView> mWeakList;
        private List<MobileChannelInfo> mGroupList = new ArrayList<>();
        /**
         * Filled alongside mGroupList by setMobileChannel; an entry may be null when a group has
         * no sub-channel list.
         */
        private List<List<MobileChannelInfo>> mChildList = new ArrayList<>();
        private OnJoinListener mListener;
        private Context mContext;

        static {
            initJoinPoints();
        }

        /**
         * Loads the tree before registering the listeners. Because the listeners are set directly
         * on the list view, each new adapter replaces the handlers of the one before it.
         */
        public ChannelListAdapter(Context context, ExpandableListView list, MobileChannelInfo root, OnJoinListener listener) {
            mContext = context;
            mWeakList = new WeakReference<>(list);
            mListener = listener;
            setMobileChannel(root);
            list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    toJoinChannel(getChild(groupPosition, childPosition));
                    return true;
                }
            });
            // Both listeners return true, which tells ExpandableListView the click is handled.
            // Tapping a group row therefore joins that channel instead of toggling it, and
            // expansion happens only through the indicator icon.
            list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    toJoinChannel(getGroup(groupPosition));
                    return true;
                }
            });
        }

        /**
         * Builds the static part for onClick(View) once; onClick combines it with the adapter and
         * the clicked view into a new JoinPoint for each click.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("SubChannelListMiniFragment.java", ChannelListAdapter.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.yy.mobile.ui.gamevoice.miniyy.SubChannelListMiniFragment$ChannelListAdapter",
                            "android.view.View", "v", "", "void"), 334);
        }

        // Clicks are passed through ClickEventHook, which then runs handleClick.
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickEventHook hook = ClickEventHook.aspectOf();
            // This order (adapter, view, join point) must match the casts in
            // ChannelListAdapterClickClosure.run.
            Object[] args = {this, v, joinPoint};
            hook.clickFilterHook(v, new ChannelListAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Reads the expanded flag and group position that getGroupView stored on the indicator;
         * both tags must be present or the unboxing casts throw. For example, an indicator tagged
         * false at position 2 calls expandGroup(2, true) with animation. Nothing happens when
         * mListener is null or the list view is gone.
         */
        static final void handleClick(ChannelListAdapter adapter, View v, JoinPoint joinPoint) {
            if (null != adapter.mListener) {
                boolean isExpand = (boolean) v.getTag(R.id.tag_mini_expand);
                int position = (int) v.getTag(R.id.tag_mini_position);
                ExpandableListView list = adapter.mWeakList.get();
                if (list != null) {
                    if (isExpand) {
                        list.collapseGroup(position);
                    } else {
                        list.expandGroup(position, true);
                    }
                }
            }
        }

        /**
         * Drops null channels and does nothing when there is no listener.
         */
        private void toJoinChannel(MobileChannelInfo child) {
            if (child != null && null != mListener) {
                mListener.onJoin(child);
            }
        }

        /**
         * Groups are the root's sub-channels and children are each group's sub-channels. A null
         * root, or a null group list, leaves the adapter empty. Null group entries stay in
         * mGroupList but add nothing to mChildList.
         */
        public void setMobileChannel(MobileChannelInfo root) {
            mGroupList.clear();
            mChildList.clear();
            if (root == null) {
                return;
            }
            List<MobileChannelInfo> groupList = root.getSubChannelList();
            if (groupList != null) {
                // The list returned by getSubChannelList is used directly as the group list.
                mGroupList = groupList;
            }
            for (MobileChannelInfo groupInfo : mGroupList) {
                if (groupInfo != null) {
                    List<MobileChannelInfo> childList = groupInfo.getSubChannelList();
                    mChildList.add(childList);
                }
            }
        }

        @Override
        public MobileChannelInfo getChild(int groupPosition, int childPosition) {
            // No bounds or null checks here. A group with a null child list would throw, so this
            // relies on getChildrenCount reporting 0 for such groups.
            return mChildList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids carry no meaning and are all 0, in line with hasStableIds returning false.
            return 0;
        }

        /**
         * Reuses convertView and its ChildHolder when one is given; otherwise it inflates the
         * child layout and caches its three views in a new holder. A child counts as selected when
         * the core reports it as the current channel. That flag drives the text selection state
         * and whether the online count gets the highlight color.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ChannelListAdapter.ChildHolder holder;
            if (convertView != null) {
                holder = (ChannelListAdapter.ChildHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mini_channel_child_item,
                        parent, false);
                holder = new ChannelListAdapter.ChildHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.mini_channel_name);
                holder.onlineCount = (TextView) convertView.findViewById(R.id.mini_channel_online_count);
                holder.lockImg = (ImageView) convertView.findViewById(R.id.mini_channel_lock);
                convertView.setTag(holder);
            }

            boolean isSelected = isChildSelected(groupPosition, childPosition);
            MobileChannelInfo channelInfo = getChild(groupPosition, childPosition);
            String showName = channelInfo == null ? "" : channelInfo.subChannelName;
            holder.nameText.setText(showName);
            holder.onlineCount.setText(getOnlineCount(channelInfo, isSelected));
            holder.nameText.setSelected(isSelected);
            holder.onlineCount.setSelected(isSelected);
            setLock(holder.lockImg, isChildLocked(groupPosition, childPosition));
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 for a group index past the end of mChildList and for a null child list.
            if (mChildList.size() > groupPosition) {
                List<MobileChannelInfo> list = mChildList.get(groupPosition);
                if (list != null) {
                    return list.size();
                }
            }
            return 0;
        }

        @Override
        public MobileChannelInfo getGroup(int groupPosition) {
            return mGroupList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return mGroupList != null ? mGroupList.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Besides the row text, this binds the indicator. It is visible only when the group has
         * children, uses the yellow icons when the group is current or is the parent of the
         * current channel, and carries the expanded flag and position that handleClick reads back.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            ChannelListAdapter.GroupHolder holder;
            if (convertView != null) {
                holder = (ChannelListAdapter.GroupHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mini_channel_group_item,
                        parent, false);
                holder = new ChannelListAdapter.GroupHolder();
                holder.indicator = (ImageView) convertView.findViewById(R.id.mini_indicator);
                holder.nameText = (TextView) convertView.findViewById(R.id.mini_channel_name);
                holder.onlineCount = (TextView) convertView.findViewById(R.id.mini_channel_online_count);
                holder.lockImg = (ImageView) convertView.findViewById(R.id.mini_channel_lock);
                convertView.setTag(holder);
            }

            boolean isSelected = isGroupSelected(groupPosition);
            boolean isChildSelected = isGroupChildSelected(groupPosition);
            int childCount = getChildrenCount(groupPosition);
            boolean canExpand = childCount > 0;
            MobileChannelInfo channelInfo = getGroup(groupPosition);
            String showName = channelInfo == null ? "" : channelInfo.subChannelName;
            holder.nameText.setText(showName);
            holder.onlineCount.setText(getOnlineCount(channelInfo, isSelected));
            holder.nameText.setSelected(isSelected);
            holder.onlineCount.setSelected(isSelected);
            setLock(holder.lockImg, isGroupLocked(groupPosition));
            setIndicator(holder.indicator, canExpand, isExpanded, isSelected || isChildSelected);

            // The tags are rewritten on every bind because a recycled view can move to a different
            // group position.
            holder.indicator.setTag(R.id.tag_mini_expand, isExpanded);
            holder.indicator.setTag(R.id.tag_mini_position, groupPosition);
            // The adapter is the indicator's own click listener, so taps on the icon go to onClick
            // and not to the group click listener that joins.
            holder.indicator.setOnClickListener(this);
            return convertView;
        }

        private boolean isChildSelected(int groupPosition, int childPosition) {
            MobileChannelInfo child = getChild(groupPosition, childPosition);
            return child != null ? CoreManager.getGameVoiceCore().isCurrentChannel(child) : false;
        }

        /**
         * True when the core reports this group as the parent of the current channel; used only to
         * pick the indicator icons.
         */
        private boolean isGroupChildSelected(int groupPosition) {
            MobileChannelInfo group = getGroup(groupPosition);
            return group != null ? CoreManager.getGameVoiceCore().isParentChannel(group) : false;
        }

        private boolean isGroupSelected(int groupPosition) {
            MobileChannelInfo group = getGroup(groupPosition);
            return group != null ? CoreManager.getGameVoiceCore().isCurrentChannel(group) : false;
        }

        private boolean isChildLocked(int groupPosition, int childPosition) {
            MobileChannelInfo child = getChild(groupPosition, childPosition);
            return child != null ? child.locked : false;
        }

        /**
         * A group whose topSid equals its subSid is the top channel and never shows a lock. For
         * example, topSid and subSid both "500" hide the lock even when locked is true. A null
         * topSid counts as not top.
         */
        private boolean isGroupLocked(int groupPosition) {
            MobileChannelInfo group = getGroup(groupPosition);
            boolean isRootChannel = group != null && group.topSid != null
                    && group.topSid.equals(group.subSid);
            return group != null && !isRootChannel ? group.locked : false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        static class GroupHolder {
            ImageView indicator;
            TextView nameText;
            TextView onlineCount;
            ImageView lockImg;
        }

        static class ChildHolder {
            TextView nameText;
            TextView onlineCount;
            ImageView lockImg;
        }

        /**
         * Rows without children use INVISIBLE rather than GONE, so the indicator keeps its space.
         * Otherwise one of four icons is chosen from the expanded and selected flags.
         */
        private void setIndicator(ImageView indicator, boolean canExpand, boolean isExpanded, boolean isSelected) {
            if (canExpand) {
                indicator.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    if (isSelected) {
                        indicator.setImageResource(R.drawable.ico_select_close_yellow);
                    } else {
                        indicator.setImageResource(R.drawable.ico_arrowup);
                    }
                } else {
                    if (isSelected) {
                        indicator.setImageResource(R.drawable.ico_select_open_yellow);
                    } else {
                        indicator.setImageResource(R.drawable.ico_arrowdown);
                    }
                }
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * GONE removes the lock icon from the layout when the channel is unlocked.
         */
        private void setLock(ImageView lockImg, boolean isLocked) {
            if (isLocked) {
                lockImg.setVisibility(View.VISIBLE);
            } else {
                lockImg.setVisibility(View.GONE);
            }
        }

        /**
         * Asks IChannelUserManager for the online count of the channel's subSid. A null channel,
         * or a count of 0 or less, gives empty text. Otherwise the count is formatted, e.g. 12
         * becomes "(12)". Only for rows that are not selected are characters 1 to length-1, the
         * digits without the brackets, colored with text_color_highlight.
         */
        private SpannableString getOnlineCount(MobileChannelInfo channel, boolean isHighlight) {
            if (channel == null) {
                return new SpannableString("");
            }
            int size = CoreManager.getCore(IChannelUserManager.class).getOnlineCountBySid(channel.getSubSid());

            if (size <= 0) {
                return new SpannableString("");
            }

            String s = String.format("(%d)", size);
            SpannableString onlineCount = new SpannableString(s);
            if (!isHighlight) {
                onlineCount.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_highlight)),
                        1, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return onlineCount;
        }
    }
}
