/*
 * Backs a RecyclerView of voice-channel seats by holding one ChannelUserInfo per row and padding
 * the list with the shared ChannelUserInfo.EMPTY placeholder up to a minimum that depends on the
 * channel mode. In mic-queue mode with an open VIP seat, a boss row is placed first. The row's
 * view type comes from the mode and the position, and that type chooses both the holder styling
 * and a bind routine. The bind routines build on each other: the top-mic bind calls the mic bind,
 * which calls the common bind. Every public list setter rebuilds the rows the same way:
 * getTotalUserInfos, then checkItemLeastCount, then updateUsers. Smaller changes such as speaking,
 * time, roles, cards and tags are sent as integer payloads to the partial bind, and fetching user
 * details is debounced through an RxJava timer.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.template.OperationListener;
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.TypeFaceUtils;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.channel.info.ChannelRecTheme;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.events.ChannelSids;
import com.garvato.business.task.WeakImageUserCallback;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ChannelSpeakerAdapter extends RecyclerView.Adapter<ChannelSeatViewHolder> {
    private static final String TAG = "ChannelSpeakerAdapter";
    /**
     * Payload codes passed to notifyItemChanged and matched in the payload overload of
     * onBindViewHolder after parsing payload.toString(). The public ones can also be posted by
     * outside callers.
     */
    private static final int PAYLOAD_SPEAK = 1;
    private static final int PAYLOAD_MULTI_MIC = 2;
    private static final int PAYLOAD_ATTENTION_STATE = 3;
    private static final int PAYLOAD_ROLE = 4;
    private static final int PAYLOAD_TIME = 5;
    public static final int PAYLOAD_AVATAR = 6;
    public static final int PAYLOAD_HEART_VALUE = 7;
    public static final int PAYLOAD_VIP_CARD = 8;
    public static final int PAYLOAD_USER_VALUE_TAG = 9;

    /**
     * Each constant's int is returned as the RecyclerView view type. onCreateViewHolder styles a
     * new holder from it and doBind picks the bind routine from it.
     */
    private enum SeatType {
        SEAT_TYPE_NORMAL(0),
        SEAT_TYPE_MIC(1),
        SEAT_TYPE_MIC_FIRST(2),
        SEAT_TYPE_MIC_FIRST_HAD_BOSS(3),
        SEAT_TYPE_BOSS(4);

        private int type;

        private SeatType(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }
    }

    /**
     * Minimum seat counts used by getDefaultNum: 6 by default and 8 in free mode. Mic-queue mode
     * uses micLeastSeatNum instead.
     */
    public static final int SPEAKER_LEAST = 6; // 默认显示6个槽位麦
    public static final int SPEAKER_LEAST_FREE_MODE = 8; // 自由麦8个槽位麦
    public static final int SPEAKER_MOST_FREE_MODE = 12;
    public static final int MIC_SEAT_LEAST_SHOW = 8; // 麦序模式默认显示8个槽位麦
    public static final int MIC_SEAT_LEAST_HIDE = 4;

    private Context mContext;
    private OperationListener mListener;

    public ChannelInfo.ChannelMode channelMode;
    /**
     * Minimum row count in mic-queue mode. It starts at MIC_SEAT_LEAST_SHOW (8) and is replaced
     * through setMicSeatLeastNum.
     */
    private int micLeastSeatNum = MIC_SEAT_LEAST_SHOW;

    /**
     * Ids of users who are speaking right now. Both setOnlineMicList and updateSpeakers replace
     * the whole set, and updateSpeakState checks it to start or stop the speaking animation.
     */
    private Collection<Long> mSpeakers = new HashSet<>();
    /**
     * When true, the countdown on the first mic row is hidden in updateTopMicTime.
     */
    private boolean isMute;
    private IChannelUserManager onlineCore;
    private ChannelRecTheme mTheme;
    private ChannelUserInfo mBossUser;
    private YypSyRoomplay.PbYypChannelVIPSeat mVipSeat;
    /**
     * Rows on screen, padded with EMPTY. Setters swap in a new list rather than editing it. Only
     * clear() empties it in place, and updateUserRole changes an entry's role in place.
     */
    private List<ChannelUserInfo> userList;

    /**
     * Maps a user id to an end time in epoch milliseconds. getSeconds turns it into the seconds
     * left, and only positive values count.
     */
    private LongSparseArray<Long> timeMap;
    private List<Long> multiMicList; // 在麦列表

    private Disposable mRefreshDisposable;
    /**
     * The last raw list a caller passed in, without the VIP row and without padding. setBossUser,
     * setMicSeatLeastNum and setVipSeat rebuild the rows from it.
     */
    private List<ChannelUserInfo> onLineMicList;

    public void setSpeakerListTheme(ChannelRecTheme theme) {
        // The theme colour is applied to nicknames and heart values during a full bind, so every
        // row is redrawn.
        this.mTheme = theme;
        notifyDataSetChanged();
    }

    public ChannelSpeakerAdapter(Context context) {
        // channelMode is still null here, so getDefaultNum returns SPEAKER_LEAST and the adapter
        // starts with six EMPTY rows. Stable ids are on, but getItemId returns the position.
        onlineCore = CoreManager.getCore(IChannelUserManager.class);
        mContext = context;
        ArrayList<ChannelUserInfo> tmpList = new ArrayList<>();
        checkItemLeastCount(tmpList);
        userList = tmpList;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ChannelSeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView reuses a holder only for the same view type, so the style set once here
        // stays valid for that holder's life.
        ChannelSeatViewHolder holder = ChannelSeatViewHolder.createrHolder(parent);
        if (viewType == SeatType.SEAT_TYPE_MIC_FIRST.type) {
            holder.fistMicStyle();
        } else if (viewType == SeatType.SEAT_TYPE_BOSS.type) {
            holder.bossStyle();
        } else if (viewType == SeatType.SEAT_TYPE_MIC_FIRST_HAD_BOSS.type) {
            holder.fistMicButBossStyle();
        } else if (viewType == SeatType.SEAT_TYPE_MIC.type) {
            holder.micStyle();
        } else {
            holder.normalStyle();
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ChannelSeatViewHolder holder) {
        // Detaching stops the speaking animation. A holder that is attached again without a rebind
        // needs its speaking state and avatar restored here.
        super.onViewAttachedToWindow(holder);
        MLog.debug(TAG, "onViewAttachedToWindow[]," + "position = " + holder.getAdapterPosition());
        updateSpeakState(holder);
        updateAvatar(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ChannelSeatViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        MLog.debug(TAG, "onViewDetachedFromWindow[]," + "position = " + holder.getAdapterPosition());
        // Stops the SVGA animation while the row is off screen. It restarts in
        // onViewAttachedToWindow.
        stopSpeaking(holder, null);
    }

    @Override
    public void onViewRecycled(@NonNull ChannelSeatViewHolder holder) {
        super.onViewRecycled(holder);
        MLog.debug(TAG, "onViewRecycled[]," + "position = " + holder.getAdapterPosition());
    }

    private void updateAvatar(ChannelSeatViewHolder holder) {
        // getAdapterPosition can be -1 while the layout is pending. The get call then throws, and
        // the catch skips the update.
        try {
            ChannelUserInfo info = userList.get(holder.getAdapterPosition());
            if (!isEmpty(info)) {
                holder.updateAvatar(info.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSpeakState(ChannelSeatViewHolder holder) {
        try {
            ChannelUserInfo info = userList.get(holder.getAdapterPosition());
            if (!isEmpty(info)) {
                updateSpeakState(holder, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSpeakState(ChannelSeatViewHolder holder, ChannelUserInfo info) {
        // In mic-queue and free mode only ids in mSpeakers animate. In any other mode, including a
        // null mode, every bound user animates.
        if (isMicOrder()) {
            if (mSpeakers.contains(info.userId)) {
                startSpeaking(holder, info);
            } else {
                stopSpeaking(holder, info);
            }
        } else if (channelMode != null && channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            if (mSpeakers.contains(info.userId)) {
                startSpeaking(holder, info);
            } else {
                stopSpeaking(holder, info);
            }
        } else {
            startSpeaking(holder, info);
        }
    }

    private void startSpeaking(ChannelSeatViewHolder holder, ChannelUserInfo info) {
        // The seat info is tagged onto the animation view under mic_speaking_tag before playback
        // starts.
        holder.speakingBg.setVisibility(View.VISIBLE);
        holder.speakingBg.setTag(R.id.mic_speaking_tag, info);
        SvgaImageViewUtils.INSTANCE.startPlaySVGA(holder.speakingBg, "svga/channel_seat_speak_bg.svga");
    }

    private void stopSpeaking(ChannelSeatViewHolder holder, ChannelUserInfo info) {
        holder.speakingBg.stopAnimation();
        holder.speakingBg.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, in mic-queue mode with the VIP seat open: position 0 gives BOSS (4),
        // position 1 gives MIC_FIRST_HAD_BOSS (3) and later positions give MIC (1). Without the
        // VIP seat, position 0 gives MIC_FIRST (2). Any other mode gives NORMAL (0) for every row.
        if (isMicOrder()) {
            if (position == 0) {
                if (isShowVipSeat()) {
                    return SeatType.SEAT_TYPE_BOSS.getValue();
                }
                return SeatType.SEAT_TYPE_MIC_FIRST.getValue();
            } else if (position == 1 && isShowVipSeat()) {
                return SeatType.SEAT_TYPE_MIC_FIRST_HAD_BOSS.getValue();
            }
            return SeatType.SEAT_TYPE_MIC.getValue();
        }
        return SeatType.SEAT_TYPE_NORMAL.getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelSeatViewHolder holder, int position) {
        // A full bind. The view type is worked out again from the current mode and VIP state
        // instead of being read from the holder.
        ChannelUserInfo info = userList.get(position);
        int vType = getItemViewType(position);
        MLog.info(TAG, "onBindViewHolder[] position:" + position + ",vType = " + vType + ",user = " + info.toString());
        doBind(holder, info, vType);
    }

    private List<ChannelUserInfo> checkItemLeastCount(List<ChannelUserInfo> list) {
        // Edits the list passed in and returns that same list. It only appends and never trims.
        // For example, mic-queue mode with a minimum of 8 and 3 users appends 5 EMPTY entries,
        // while a list of 10 stays as it is.
        int num = getDefaultNum();
        int size = list.size();
        if (size < num) {
            while (size < num) {
                list.add(ChannelUserInfo.EMPTY);
                size++;
            }
        }
        return list;
    }

    private int getDefaultNum() {
        // Mic-queue mode is checked before free mode, so a changed micLeastSeatNum affects only
        // mic-queue mode.
        if (isMicOrder()) {
            return micLeastSeatNum;
        }
        if (channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            return SPEAKER_LEAST_FREE_MODE;
        }
        return SPEAKER_LEAST;
    }

    private boolean isShowVipSeat() {
        // The VIP row appears only when all three hold: mic-queue mode, a known VIP seat, and that
        // seat's status is open.
        if (isMicOrder() && mVipSeat != null && mVipSeat.getStatus() == YypSyRoomplay.ChannelVIPSeatStatus.open) {
            return true;
        }
        return false;
    }

    // 刷新VIP坐私和 在线嘉宾列表
    private void updateUsers(List<ChannelUserInfo> userList) {
        List<ChannelUserInfo> old = this.userList;
        // notifyDataSetChanged rebinds every row, so positions and view types are worked out again
        // for the new list.
        this.userList = userList;
        notifyDataSetChanged();
    }

    private void doBind(ChannelSeatViewHolder holder, ChannelUserInfo info, int type) {
        if (holder != null && info != null) {
            // holder.userId is set before the routine-specific bind. For every view type, the VIP
            // card and value tag are then refreshed after that bind.
            holder.userId = info.userId;
        }
        // MIC_FIRST and MIC_FIRST_HAD_BOSS use the top-mic bind, BOSS and MIC use the mic bind,
        // and NORMAL uses only the common bind. Each richer bind calls the one below it first.
        if (type == SeatType.SEAT_TYPE_MIC_FIRST.type) {
            doTopMicBind(holder, info, type);
        } else if (type == SeatType.SEAT_TYPE_BOSS.type) {
            doMicBind(holder, info, type);
        } else if (type == SeatType.SEAT_TYPE_MIC_FIRST_HAD_BOSS.type) {
            doTopMicBind(holder, info, type);
        } else if (type == SeatType.SEAT_TYPE_MIC.type) {
            doMicBind(holder, info, type);
        } else {
            doCommonBind(holder, info, type);
        }
        updateUserVipCard(holder, info.userId, info.topSid);
        updateValuedUserTag(holder, info.userId);
    }

    private void doCommonBind(ChannelSeatViewHolder holder, ChannelUserInfo info, int type) {
        boolean empty = isEmpty(info);
        // The second argument tells the holder whether this seat belongs to the signed-in user.
        holder.applyEmptyView(empty, info != null && CoreManager.getAuthCore().isMe(info.userId));
        // Click handlers are set before the empty check so that empty seats still respond as
        // applyEvent decides.
        applyEvent(holder, info, type);
        if (empty) {
            return;
        }
        holder.itemView.setTag(info.userId);
        // A recycled holder may still be playing an emoji for its earlier user. That emoji stops
        // when the uid differs.
        if (holder.mEmojiPlayView.getUid() != info.userId) {
            holder.mEmojiPlayView.tryStop();
        }
        updateRole(holder.roleImg, info);
        // A placeholder role icon is drawn first. If the user has no role yet, a callback redraws
        // the icon once the online core delivers the user.
        if (info.hasNoRole()) {
            onlineCore.addUserListener(new WeakImageUserCallback(holder.roleImg, info.userId) {
                @Override
                public void onGetUser(ChannelUserInfo userInfo) {
                    // The context is cast to Activity, so the adapter expects to be built with an
                    // Activity. Updates stop once that Activity is finishing.
                    if (mContext != null && !((Activity) mContext).isFinishing()) {
                        ImageView imageView = (ImageView) getTarget();
                        if (imageView != null) {
                            updateRole(imageView, userInfo);
                        }
                    }
                }
            });
        }
        if (mTheme != null) {
            holder.nickTv.setTextColor(mTheme.getButtonTextColor());
        }
        updateSpeakState(holder, info);
        holder.updateAvatar(info.userId);
        // Nickname and avatar come from the user core's cached UserInfo when present, or from the
        // seat's own name and logo otherwise.
        UserInfo userInfo = CoreManager.getUserCore().getUserInfo(info.userId);
        if (userInfo != null) {
            holder.nickTv.setText(userInfo.nickName);
            holder.headerView.setAvatarSrc(userInfo.iconIndex, userInfo.getMediumUrl());
        } else {
            holder.nickTv.setText(info.name);
            holder.headerView.setAvatarSrc(info.logoIndex, info.logo);
        }
    }

    // 显示嘉宾的心动值和多麦状态
    private void doMicBind(ChannelSeatViewHolder holder, ChannelUserInfo info, int type) {
        doCommonBind(holder, info, type);
        // The number typeface is set on every bind, because holders are reused across seats.
        Typeface mTypeface = TypeFaceUtils.getdin1451mittelschrift();
        holder.mHeartValue.setTypeface(mTypeface);
        if (isEmpty(info)) {
            holder.heartIco.setVisibility(View.GONE);
            holder.mHeartValue.setVisibility(View.GONE);
        } else {
            if (mTheme != null) {
                holder.mHeartValue.setTextColor(mTheme.getButtonTextColor());
            }
            holder.updateHeartValue(info.userId);
            // The multi-mic marker is updated only in mic-queue mode. In other modes it keeps
            // whatever visibility the holder already had.
            if (isMicOrder()) {
                updateMultiMic(holder, info.userId);
            }
        }

    }

    private void updateMultiMic(ChannelSeatViewHolder holder, long userId) {
        holder.mMultMic.setVisibility(isInMultiMic(userId) ? View.VISIBLE : View.GONE);
    }

    private boolean isInMultiMic(long uid) {
        return multiMicList != null && multiMicList.contains(uid);
    }

    // 显示麦序的时间和关注按钮
    private void doTopMicBind(ChannelSeatViewHolder holder, ChannelUserInfo info, int type) {
        // The countdown and follow UI are shown only for a filled seat in mic-queue mode. In other
        // modes the time view is hidden.
        doMicBind(holder, info, type);
        if (isEmpty(info)) {
            return;
        }
        if (isMicOrder()) {
            updateTopMicTime(holder, info.userId);
            holder.updateAttentionUI(info.userId, false);
        } else {
            holder.timeTv.setVisibility(View.GONE);
        }
    }

    private void updateTopMicTime(ChannelSeatViewHolder holder, long uid) {
        int seconds = getSeconds(uid);
        // Any countdown left over from a user the holder showed earlier is cancelled before a new
        // one starts.
        holder.timeTv.cancelCountdown();
        holder.timeTv.setVisibility(View.VISIBLE);
        // Muted, or no usable end time (-1 or a time already past), hides the timer. For example,
        // an end time 30.4 s ahead gives round(30.4) = 30, so setup(30) runs.
        if (isMute || seconds < 0) {
            holder.timeTv.setText("");
            holder.timeTv.setVisibility(View.GONE);
        } else {
            if (seconds == 0) {
                // timeMap cannot be null here, because getSeconds returns a value of at least 0
                // only when it found an entry.
                MLog.info("ChannelMic", "left 0s userId=%d time=%d", uid, timeMap.get(uid));
            }
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.timeTv.setup(seconds);
        }
    }

    // 是否是麦序模式
    private boolean isMicOrder() {
        // The null check keeps a mode that was never set from counting as mic-queue mode.
        return channelMode != null && channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
    }

    // 根据用户拿到当前用户上麦时间；异常返回-1
    private int getSeconds(long uid) {
        // Rounds the difference to whole seconds. An end time 0.4 s in the past gives round(-0.4)
        // = 0, which still shows. Two seconds past gives -2 and hides the timer. A missing or
        // non-positive entry gives -1.
        if (timeMap != null) {
            Long ti = timeMap.get(uid);
            if (ti != null && ti > 0) {
                return Math.round((ti - System.currentTimeMillis()) / 1000F);
            }
        }
        return -1;
    }

    private void applyEvent(@NonNull ChannelSeatViewHolder holder, ChannelUserInfo info, int vType) {
        // The VIP seat opens the boss-seat action even when empty. Other empty seats react to a
        // click only in mic-queue mode and have no long-click listener.
        if (vType == SeatType.SEAT_TYPE_BOSS.type) {
            // The listeners capture the info from this bind, and the next bind replaces them. A
            // long click is consumed only when a listener is set.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickBossSeat(info);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongClickSeatUser(info);
                        return true;
                    }
                    return false;
                }
            });
        } else if (info != null && info != ChannelUserInfo.EMPTY) {
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickSeatNotEmptyUser(info);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongClickSeatUser(info);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(v -> {
                if (isMicOrder()) {
                    if (mListener != null) {
                        mListener.onClickEmptyMicSeat();
                    }
                }
            });
        }
    }

    private void updateRole(ImageView roleIcon, @NonNull ChannelUserInfo info) {
        // The icon is chosen by the user's role and gender, and it is shown even when the role
        // bitmap is for the no-role case.
        roleIcon.setVisibility(View.VISIBLE);
        roleIcon.setImageBitmap(MemberIconSet.getIconBitmap(info.getRole(), info.isMale()));
    }

    public void setOnlineMicList(List<ChannelUserInfo> onlineMicList, Set<Long> speakersIds, LongSparseArray<Long> timeMap, boolean micState) {
        // Speakers, end times and the mute flag are stored before the rows are rebuilt, so the
        // full refresh binds with the new state. micState becomes isMute.
        mSpeakers.clear();
        mSpeakers.addAll(speakersIds);
        this.timeMap = timeMap;
        this.isMute = micState;
        onlineMicList = getTotalUserInfos(onlineMicList);
        onlineMicList = checkItemLeastCount(onlineMicList);
        updateUsers(onlineMicList);
    }

    public void setOnlineList(List<ChannelUserInfo> onlineList) {
        // Rebuilds the rows from a new raw list but leaves speakers, times and mute as they were.
        onlineList = getTotalUserInfos(onlineList);
        onlineList = checkItemLeastCount(onlineList);
        updateUsers(onlineList);
    }

    private List<ChannelUserInfo> getTotalUserInfos(List<ChannelUserInfo> channelMicUserInfos) {
        // The raw list is stored first, so the no-argument overload and later setters build from
        // it. A details fetch for those users is also scheduled.
        onLineMicList = channelMicUserInfos;
        reFreshMicUser(channelMicUserInfos);
        return getTotalUserInfos();
    }

    private List<ChannelUserInfo> getTotalUserInfos() {
        // Builds a new list: the boss, or EMPTY when none is set, goes first only while the VIP
        // seat is shown, followed by the raw list. For example, VIP open, no boss, 3 users and a
        // minimum of 8 give [EMPTY, u1, u2, u3] before padding, and 8 rows after.
        List<ChannelUserInfo> users = new ArrayList<>();
        if (isShowVipSeat()) {
            if (mBossUser != null) {
                users.add(mBossUser);
            } else {
                users.add(ChannelUserInfo.EMPTY);
            }
        }
        if (onLineMicList != null) {
            users.addAll(onLineMicList);
        }
        return users;
    }

    public void setOnUserClickListener(OperationListener listener) {
        this.mListener = listener;
    }

    public void setBossUser(ChannelUserInfo user) {
        // The boss appears only while isShowVipSeat holds, but it is kept and appears once the VIP
        // seat opens.
        mBossUser = user;
        List<ChannelUserInfo> onlineMicList = getTotalUserInfos();
        onlineMicList = checkItemLeastCount(onlineMicList);
        updateUsers(onlineMicList);
    }

    public void setMicSeatLeastNum(int count) {
        // The new minimum takes effect right away. The rows are rebuilt from the stored raw list
        // and padded to it.
        micLeastSeatNum = count;
        List<ChannelUserInfo> onlineMicList = getTotalUserInfos();
        onlineMicList = checkItemLeastCount(onlineMicList);
        updateUsers(onlineMicList);
    }

    public void clear() {
        // Leaves zero rows with no padding until the next setter rebuilds the list.
        if (userList != null) {
            userList.clear();
            notifyDataSetChanged();
        }
    }

    // 设置vip座位
    public void setVipSeat(YypSyRoomplay.PbYypChannelVIPSeat vipSeat) {
        // Opening or closing the VIP seat adds or removes the first row and shifts every mic row
        // by one.
        this.mVipSeat = vipSeat;
        List<ChannelUserInfo> onlineMicList = getTotalUserInfos();
        onlineMicList = checkItemLeastCount(onlineMicList);
        updateUsers(onlineMicList);
    }

    // 设置麦序或自由麦
    public void setMicMode(ChannelInfo.ChannelMode mode) {
        // Leaving mic-queue mode clears the timeMap object the caller supplied. The rows are not
        // rebuilt here, so the padding size changes only on the next setter.
        this.channelMode = mode;
        if (!isMicOrder()) {
            if (timeMap != null) {
                timeMap.clear();
            }
        }
        notifyDataSetChanged();
    }

    public void setMicMute(boolean isOpen) {
        // The argument is stored as isMute. Only the first mic row is refreshed: index 1 when the
        // VIP row is shown, otherwise index 0.
        if (isMute != isOpen) {
            isMute = isOpen;
            notifyItemChanged(isShowVipSeat() ? 1 : 0, PAYLOAD_TIME);
        }
    }

    public void setMicTime(LongSparseArray<Long> timeMap) {
        // Only the first mic row shows a countdown, so only that row is refreshed.
        this.timeMap = timeMap;
        notifyItemChanged(isShowVipSeat() ? 1 : 0, PAYLOAD_TIME);
    }

    private void reFreshMicUser(List<ChannelUserInfo> micList) {
        // Debounce: each call cancels a timer that has not fired yet. Several calls within 100 ms
        // therefore lead to a single request, for the last list only.
        if (mRefreshDisposable != null && !mRefreshDisposable.isDisposed()) {
            mRefreshDisposable.dispose();
        }
        mRefreshDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    // Runs on the main thread after the delay. The set collapses duplicate ids
                    // before asking the user core for basic info.
                    Set<Long> userIds = new HashSet<>();
                    for (ChannelUserInfo micInfo : micList) {
                        userIds.add(micInfo.userId);
                    }
                    CoreManager.getUserCore().requestBasicUserInfo(userIds, true);
                });
    }

    private boolean isEmpty(ChannelUserInfo info) {
        // Compares by identity with the shared sentinel, so only that exact object counts as an
        // empty seat.
        return info == null || info == ChannelUserInfo.EMPTY;
    }

    public void onDestroy() {
        // Cancels a pending details request when the owning screen is torn down.
        if (mRefreshDisposable != null && !mRefreshDisposable.isDisposed()) {
            mRefreshDisposable.dispose();
        }
    }

    public int getPosition(long uid) {
        // Returns the first row whose userId matches, or -1 when nothing matches or the list is
        // null.
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                ChannelUserInfo item = userList.get(i);
                if (item != null && item.userId == uid) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, stable ids tie holders to seat slots rather than to
        // users.
        return position;
    }

    /**
     * 更新全部col_head上麦角色图标
     */
    public void updateUserRole(@NonNull ChannelSids sec) {
        // Finds the first non-empty seat whose userId equals sec.topSid, sets its role from subSid
        // and type, and redraws only that role icon.
        if (FP.empty(userList)) return;

        for (int i = 0, size = userList.size(); i < size; i++) {
            ChannelUserInfo info = userList.get(i);

            if (!isEmpty(info) && info.userId == sec.topSid) {
                info.setRole(sec.subSid, sec.type);
                notifyItemChanged(i, PAYLOAD_ROLE);
                break;
            }
        }
    }

    /**
     * 心动值更新
     */
    public void updateUserHeartValue() {
        // Posts to every row, and empty rows ignore it in the payload bind. Besides the heart
        // value, it also redraws the follow UI.
        if (FP.empty(userList)) return;

        for (int i = 0, size = userList.size(); i < size; i++) {
            notifyItemChanged(i, PAYLOAD_HEART_VALUE);
        }
    }

    /**
     * 麦序模式在麦广播设置列表数据
     */
    public void updateMultiMicList(List<Long> uIds) {
        // The list is kept and refilled, so a null or empty argument clears every multi-mic
        // marker.
        if (multiMicList != null) {
            multiMicList.clear();
        } else {
            multiMicList = new ArrayList<>();
        }
        if (!FP.empty(uIds)) {
            multiMicList.addAll(uIds);
        }
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_MULTI_MIC);
    }

    public void updateSpeakers(Collection<Long> speakers) {
        // The set is replaced and every row gets PAYLOAD_SPEAK, so rows that stopped speaking also
        // stop their animation.
        mSpeakers.clear();
        mSpeakers.addAll(speakers);
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SPEAK);
    }

    public void updateAttentionChanged() {
        // The follow UI sits on the first mic row, which is position 1 when the VIP row comes
        // first.
        if (isShowVipSeat()) {
            notifyItemChanged(1, PAYLOAD_ATTENTION_STATE);
        } else {
            notifyItemChanged(0, PAYLOAD_ATTENTION_STATE);
        }
    }

    @Override
    public void onBindViewHolder(ChannelSeatViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the base class falls back to the full two-argument bind.
        if (FP.empty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        ChannelUserInfo info = userList.get(position);
        // Empty seats ignore every payload. A seat that changes between empty and filled needs a
        // full rebind.
        if (isEmpty(info)) {
            return;
        }
        holder.userId = info.userId;
        // RecyclerView can merge several notifications into one payload list, so each one is
        // applied in order.
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            // Parsing toString() lets both Integer and String payloads match. Codes that match no
            // case change nothing.
            int payType = StringUtils.safeParseInt(payload.toString());
            switch (payType) {
                case PAYLOAD_AVATAR:
                    holder.updateAvatar(info.userId);
                    break;
                case PAYLOAD_USER_VALUE_TAG:
                    updateValuedUserTag(holder, info.userId);
                    break;
                case PAYLOAD_SPEAK:
                    updateSpeakState(holder, info);
                    break;
                case PAYLOAD_MULTI_MIC:
                    updateMultiMic(holder, info.userId);
                    break;
                case PAYLOAD_ATTENTION_STATE:
                    holder.updateAttentionUI(info.userId, true);
                    break;
                case PAYLOAD_ROLE:
                    updateRole(holder.roleImg, info);
                    break;
                case PAYLOAD_TIME:
                    updateTopMicTime(holder, info.userId);
                    break;
                case PAYLOAD_HEART_VALUE:
                    holder.updateHeartValue(info.userId);
                    holder.updateAttentionUI(info.userId, false);
                    break;
                case PAYLOAD_VIP_CARD:
                    updateUserVipCard(holder, info.userId, info.topSid);
                    break;
            }
        }
    }

    public void updateVipCards(Long uid, Map<Long, YypNoble.UserVipCard> data) {
        // The data argument is not read. The core's card cache for the room id passed as uid is
        // made ready, and then every seat rereads its card.
        CoreManager.getCore(UserVipCardClient.class).getCardCache(uid);
        // Empty rows skip this payload in the partial bind.
        for (int i = 0, size = userList.size(); i < size; i++) {
            notifyItemChanged(i, PAYLOAD_VIP_CARD);
        }
    }

    public void updateValuedUserTag(Map<Long, YypRecommend.ValuableTag> data) {
        // The map argument is not read. Each row rereads its tag from ValuedUserCore during the
        // partial bind.
        for (int i = 0, size = userList.size(); i < size; i++) {
            notifyItemChanged(i, PAYLOAD_USER_VALUE_TAG);
        }
    }

    public List<ChannelUserInfo> getUserList() {
        // Returns a new list holding the same entries, EMPTY padding included, so changes to it
        // leave the adapter's rows alone.
        List<ChannelUserInfo> users = new ArrayList<>();
        if (!FP.empty(userList)) {
            for (ChannelUserInfo userInfo : userList) {
                users.add(userInfo);
            }
        }
        return users;
    }

    private void updateUserVipCard(ChannelSeatViewHolder holder, @NonNull Long userId, @NonNull Long channelId) {
        // The channel id comes from the seat's topSid. The card is hidden when there is none, its
        // id is 0 or below, it has no mini image URL, or the holder is a first-mic holder.
        YypNoble.UserVipCard card = CoreManager.getCore(UserVipCardClient.class).getVipCard(channelId, userId);
        if (card == null || card.getCardId() <= 0 || TextUtils.isEmpty(card.getMiniImgUrl()) || holder.isFirstMic) {
            holder.mVipCard.setVisibility(View.GONE);
        } else {
            holder.mVipCard.setVisibility(View.VISIBLE);
            ImageManager.instance().loadImage(holder.mVipCard.getContext(),
                    card.getMiniImgUrl(), holder.mVipCard, R.drawable.icon_loading_logo);
        }
    }

    private void updateValuedUserTag(ChannelSeatViewHolder holder, @NonNull Long userId) {
        YypRecommend.ValuableTag tag = CoreManager.getCore(ValuedUserCore.class).getUserValueTag(userId);
        // The tag is hidden when there is none, when it has no icon, or when its type value is 99
        // or more. Otherwise the icon loads straight into the view.
        if (tag == null || FP.empty(tag.getValuableIcon()) || tag.getValuableTypeValue() >= 99) {
            holder.mUserValueTag.setVisibility(View.GONE);
        } else {
            holder.mUserValueTag.setVisibility(View.VISIBLE);
            Glide.with(holder.mUserValueTag.getContext())
                    .load(tag.getValuableIcon())
                    .into(holder.mUserValueTag);
        }
    }

    /**
     * Diff rules for two seat lists: rows match by userId, EMPTY matches EMPTY only at the same
     * position, and contents are compared with equalsOnlineShow.
     */
    private class SpeakerDiffCallBack extends DiffUtil.Callback {
        private List<ChannelUserInfo> newValues;
        private List<ChannelUserInfo> oldValues;

        SpeakerDiffCallBack(List<ChannelUserInfo> oldValues, List<ChannelUserInfo> newValues) {
            this.oldValues = oldValues;
            this.newValues = newValues;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldValues.get(oldItemPosition).equalsOnlineShow(newValues.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // At old positions 0 and 1, a row is never the same item as the row at the same new
            // position, so the diff replaces those leading rows instead of just changing them.
            if (2 > oldItemPosition) {
                if (oldItemPosition == newItemPosition) {
                    return false;
                }
            }
            ChannelUserInfo oldUser = oldValues.get(oldItemPosition);
            ChannelUserInfo newUser = newValues.get(newItemPosition);
            if (oldUser == ChannelUserInfo.EMPTY && newUser == ChannelUserInfo.EMPTY) {
                return oldItemPosition == newItemPosition;
            }
            return oldUser.userId == newUser.userId;
        }

        @Override
        public int getNewListSize() {
            return newValues.size();
        }

        @Override
        public int getOldListSize() {
            return oldValues.size();
        }
    }
}
