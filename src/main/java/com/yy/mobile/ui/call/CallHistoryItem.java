/*
 * Renders one call-history row from a CallInviteInfo record. The fragment supplies the listener
 * that places calls. updateHolder fills the direction badge, status text and time, and opens the
 * other user's profile when the portrait is tapped. When the call button is tapped, it first stops
 * any running live stream and then passes the other party's uid to that listener. The avatar and
 * nickname load asynchronously from UserService. The other uid, stored as the nickname view's tag,
 * lets a reused holder ignore a result that arrives for an earlier row.
 */
package com.yy.mobile.ui.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CallHistoryItem extends BaseListItem {

    CallInviteInfo mData;
    OnClickCallTaListener mListener;
    private CallHistoryItemHolder mHolder;

    public interface OnClickCallTaListener {
        void onClickCallTa(long uid);
    }

    public CallHistoryItem(Context context, int position, CallInviteInfo data, OnClickCallTaListener listener) {
        super(context, position);
        mData = data;
        mListener = listener;
    }

    /**
     * Splits seconds into hours, minutes and seconds; seconds are shown only when hours and
     * minutes are both zero. For 3725, hour is 1, remainder 125, minute 2, seconds 5, giving one
     * hour two minutes with the 5 seconds dropped; 45 gives seconds only; 0 gives an empty string.
     */
    private String convertSeconds(long totalSeconds) {
        int hour = (int) (totalSeconds / 3600);
        long value = totalSeconds - hour * 3600;
        int minute = (int) (value / 60);
        value = value - minute * 60;
        int senconds = (int) value;
        StringBuffer stringBuffer = new StringBuffer();
        if (hour > 0) {
            stringBuffer.append(hour).append("小时");
        }
        if (minute > 0) {
            stringBuffer.append(minute).append("分钟");
        }
        if (hour <= 0 && minute <= 0 && senconds > 0) {
            stringBuffer.append(senconds).append("秒");
        }
        return stringBuffer.toString();
    }

    /**
     * 通话状态文案，状态 5、6 显示通话时长
     */
    private String getStatusString(int code, long duration) {
        // Codes outside 0–6 fall through the switch and yield an empty string.
        String result = "";
        switch (code) {
            case 0:
                result = "连接中";
                break;
            case 1:
                result = "邀请者取消";
                break;
            case 2:
                // For codes 2 and 3 the wording depends on whether this user started the call (the
                // other side refused or didn't answer) or received it (this user refused or didn't
                // answer).
                if (mData != null && mData.isFromSelf()) {
                    result = "对方拒绝";
                } else {
                    result = "已拒绝";
                }
                break;
            case 3:
                if (mData != null && mData.isFromSelf()) {
                    result = "对方无应答";
                } else {
                    result = "未应答";
                }
                break;
            case 4:
                result = "通话中";
                break;
            case 5:
            case 6:
                result = "时长:" + convertSeconds(duration);
                break;
        }
        return result;
    }

    /**
     * 通话方式
     */
    private void showCallType(ImageView imageView, int code) {
        // Type 0 chooses incoming or outgoing by comparing the current user with beInvitedUid;
        // type 1 has its own badge; any other type leaves the image as it was.
        if (code == 0) {
            if (CoreManager.getAuthCore().getUserId() == mData.beInvitedUid) {
                //呼入
                imageView.setImageResource(R.drawable.badge_callin);
            } else {//呼出
                imageView.setImageResource(R.drawable.badge_callout);
            }
        } else if (code == 1) {
            imageView.setImageResource(R.drawable.badge_lineme);
        }
    }

    /**
     * 显示时间
     */
    private void showTime(TextView textView, long timeStamp) {
        String time = TimeUtils.getFormatTimeString(timeStamp, "year/mon/day hour:min");
        // Assumes the formatted string's date part, with its trailing separator, is exactly 11
        // characters. Records from today show only the time after it, and older ones show only
        // that date part.
        if (TimeUtils.isSameDay(timeStamp, System.currentTimeMillis())) {
            textView.setText(time.substring(11));
        } else {
            textView.setText(time.substring(0, 11));
        }
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Inflated without attaching; attaching the row is left to the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_call_history, viewGroup, false);
        return new CallHistoryItemHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        // mHolder is overwritten on every bind, so the callbacks below capture the final local
        // holder instead.
        mHolder = (CallHistoryItemHolder) viewHolder;
        final CallHistoryItemHolder holder = mHolder;
        final long oppositeUid = mData.getOppositeUid();
        // The tag is set before the async fetch so the callback can check that this holder still
        // shows the same uid.
        holder.tvNick.setTag(Long.valueOf(oppositeUid));
        //通话方式
        showCallType(mHolder.ivCallInOut, mData.type);
        // Empty status text for unknown codes; codes 5 and 6 show the call duration.
        mHolder.tvCallState.setText(StringUtils.isEmpty(getStatusString(mData.status, mData.durationTime))
                ? "" : getStatusString(mData.status, mData.durationTime));
        //时间
        showTime(mHolder.tvCallTime, mData.connectTime);
        //点击头像查看资料；点击呼叫时停止直播并开始通话
        mHolder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreManager.getCore(StatisticReport.class).reportCallHistoryClick(1);
                NavigationUtils.toUserInfo(CallHistoryItem.this.getContext(), mData.getOppositeUid());
            }
        });
        mHolder.tvCallTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing at all, and any live stream is left
                // running.
                if (mListener != null) {
                    // Any live stream is stopped (the stop request is sent) and heartbeat halted,
                    // before handing the uid to the call listener.
                    if (CoreManager.getCore(LiveCore.class).isLiving()) {
                        CoreManager.getCore(LiveCore.class).setLiving(false);
                        CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                        CoreManager.getCore(LiveCore.class).stopHeartBeat();
                    }
                    mListener.onClickCallTa(mData.getOppositeUid());
                }
            }
        });
        //头像
        CoreManager.getCore(UserService.class)
                .fetchUserInfo(mData.getOppositeUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The holder has since been rebound to another record, so this result is
                        // dropped rather than painting the wrong user.
                        if (!Long.valueOf(oppositeUid).equals(holder.tvNick.getTag())) {
                            return;
                        }
                        // The placeholder drawable comes from a different resource package than
                        // the layout ids.
                        FaceHelper.loadFaceWithPlaceholder(userInfo.iconUrl, userInfo.iconIndex, FaceHelper.FaceType.FriendFace,
                                holder.portrait, com.ixnofen.R.drawable.icon_default_portrait_online);
                        //昵称
                        holder.tvNick.setText(StringUtils.isEmpty(userInfo.nickName) ? "未设置昵称" : userInfo.nickName);
                    }
                }, new Consumer<Throwable>() {
                    // Fetch errors are ignored, leaving the portrait and nickname as they were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Looks up the row's views once per inflated layout so each rebind reuses them.
     */
    private class CallHistoryItemHolder extends ViewHolder {

        CircleImageView portrait;

        TextView tvNick;

        TextView tvCallState;

        TextView tvCallTime;

        ImageView ivCallInOut;

        TextView tvCallTa;

        CallHistoryItemHolder(View itemView) {
            super(itemView);
            portrait = (CircleImageView) itemView.findViewById(R.id.portrait);
            tvNick = (TextView) itemView.findViewById(R.id.nick_name);
            tvCallState = (TextView) itemView.findViewById(R.id.call_state);
            tvCallTime = (TextView) itemView.findViewById(R.id.call_time);
            ivCallInOut = (ImageView) itemView.findViewById(R.id.call_in_out);
            tvCallTa = (TextView) itemView.findViewById(R.id.call_ta);
        }
    }


}
