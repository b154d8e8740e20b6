/*
 * Lists channels that can be invited to a PK, shows one of four status codes per row and runs one
 * shared one-second countdown over all rows. setData swaps in a new list, records the first row
 * with status 4 as the pending invite and restarts the ticker. Each tick decrements every nonzero
 * countdown and rebinds that row's timer text through a payload. When a countdown reaches zero the
 * row is reset to status 1. invitePosition is shared by binding, click handling and the countdown,
 * so while an invite is pending other rows render unselected buttons and refuse new invites.
 * onDestroy has to be called to stop the ticker.
 */
package com.yy.mobile.ui.gamevoice.channel.pk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PkInviteListAdapter extends RecyclerView.Adapter<ChannelItemHolder> {

    /**
     * Payload codes for partial rebinds; the partial bind parses each payload with toString, so a
     * boxed Integer 1 or 2 selects one of them.
     */
    private static final int PAY_LOAD_UPDATE_COUNT_DOWN = 1;
    private static final int PAY_LOAD_UPDATE_STATUS = 2;
    private final Context mContext;
    private List<PkChannelInfo> items;
    OnClildeItemClickListener listener;
    private Disposable dispose;
    /**
     * Index of the row whose invite is pending, or -1 when none; isInviting tests this.
     */
    private int invitePosition = -1;

    /**
     * 3600 ticks at one per second, so the ticker stops by itself after one hour.
     */
    private static final int MAX_VALUE = 1 * 60 * 60;

    PkInviteListAdapter(Context context) {
        mContext = context;
        setHasStableIds(true);
    }

    interface OnClildeItemClickListener {
        void onInvite(PkChannelInfo info);

        void onCancel(PkChannelInfo info);

        void onError(String msg);
    }

    void setOnClildItemClickListener(OnClildeItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChannelItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChannelItemHolder.createrHolder(parent);
    }


    /**
     * Fills the fixed fields and the status-dependent views; the click listener is attached
     * separately in onBindViewHolder.
     */
    private void bind(ChannelItemHolder holder, int position) {
        PkChannelInfo info = items.get(position);
        holder.tvChannelName.setText(info.getChannelName());
        holder.tvChannelId.setText(info.getChannelId());
        ImageManager.instance().loadImage(mContext, info.getChannelLogo(), holder.civAvatar, R.drawable.ico_yy);
        ImageManager.instance().loadImage(mContext, info.getLevelIcon(), holder.ivLevel);
        updateViewByType(holder, info);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelItemHolder holder, int position) {
        bind(holder, position);
        setListener(holder, items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelItemHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the super call does the full bind; otherwise only the views named by
        // each payload are refreshed, and values other than 1 or 2 match no case.
        if (FP.empty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload == null) {
                    continue;
                }
                int type = StringUtils.safeParseInt(payload.toString());
                switch (type) {
                    case PAY_LOAD_UPDATE_COUNT_DOWN:
                        updateCountDownView(holder, items.get(position));
                        break;
                    case PAY_LOAD_UPDATE_STATUS:
                        updateViewByType(holder, items.get(position));
                        break;
                }
            }
        }
    }

    /**
     * Status codes are 2 nobody live, 3 in a PK, 1 free to invite and 4 being invited. isClickable
     * is false while any invite is pending, which unselects the buttons of status 1 and 3 rows.
     * Any other status leaves the recycled views as they were.
     */
    private void updateViewByType(ChannelItemHolder holder, PkChannelInfo info) {
        boolean isClickable = !isInviting();
        switch (info.getStatus()) {
            case 2: // nobody is live
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("无人开播");
                holder.tvStatus.setSelected(false);
                holder.separator.setVisibility(View.INVISIBLE);
                holder.btnOperator.setVisibility(View.GONE);
                break;
            case 3: // in a PK
                holder.btnOperator.setSelected(isClickable);
                holder.btnOperator.setText("PK中");
                // setTextWithFormat also makes tvStatus visible, undoing the GONE a status 1 row
                // may have left on this recycled holder.
                setTextWithFormat(holder.tvStatus, "请稍等（%ds）", (int) info.getCountDown());
                holder.tvStatus.setSelected(false);
                holder.separator.setVisibility(View.VISIBLE);
                holder.btnOperator.setVisibility(View.VISIBLE);
                break;
            case 1: // free to invite
                holder.tvStatus.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
                holder.btnOperator.setText("邀请");
                holder.btnOperator.setSelected(isClickable);
                holder.btnOperator.setVisibility(View.VISIBLE);
                break;
            case 4: // being invited
                holder.btnOperator.setText(com.lib_zxing.R.string.cancel);
                holder.btnOperator.setSelected(false);
                setTextWithFormat(holder.tvStatus, "邀请中（%d）", (int) info.getCountDown());
                holder.tvStatus.setSelected(true);
                holder.separator.setVisibility(View.VISIBLE);
                holder.btnOperator.setVisibility(View.VISIBLE);
                break;
        }
    }

    final boolean isInviting() {
        return invitePosition >= 0;
    }

    /**
     * isInviting is read at click time rather than bind time, so the click reflects invites
     * started after this row was bound. The report codes are 5 for nobody live and 4 for in a PK.
     * Cancel is forwarded whether or not an invite is pending. Nothing happens when no listener is
     * set.
     */
    private void setListener(@NonNull ChannelItemHolder holder, final PkChannelInfo info) {
        holder.btnOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isUnInviting = !isInviting();
                if (listener != null) {
                    switch (info.getStatus()) {
                        case 2:
                            if (isUnInviting) {
                                CoreManager.getCore(StatisticReport.class).report(5, info.getSid(), info.getSsid());
                                listener.onError("无人开播");
                            }
                            break;
                        case 3:
                            if (isUnInviting) {
                                CoreManager.getCore(StatisticReport.class).report(4, info.getSid(), info.getSsid());
                                listener.onError(String.format("PK中，请稍等（%s）", info.getCountDown()));
                            }
                            break;
                        case 1:
                            if (isUnInviting) {
                                listener.onInvite(info);
                            } else {
                                listener.onError("一次只能邀请一个人哦");
                            }
                            break;
                        case 4:
                            listener.onCancel(info);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns the list the adapter holds, so changes made through it reach the rows without any
     * notification.
     */
    public List<PkChannelInfo> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return FP.empty(items) ? 0 : items.size();
    }

    public void onCreate() {
        MLog.info(this, "onCreate called");
    }

    /**
     * Without this the interval keeps ticking for up to an hour and keeps the adapter referenced.
     */
    public void onDestroy() {
        MLog.info(this, "onDestroy called");
        if (dispose != null) {
            dispose.dispose();
        }
    }


    /**
     * A null source is ignored and the current list stays. If no row has status 4, invitePosition
     * keeps its previous value.
     */
    void setData(List<PkChannelInfo> source) {
        if (source == null) {
            return;
        }

        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getStatus() == 4) {
                invitePosition = i;
                break;
            }
        }
        // The first load does a full refresh. Later loads diff old against new on the calling
        // thread. items is replaced right after the dispatch, and rows bind during a later layout
        // pass, so they read the new list.
        if (FP.empty(items)) {
            items = source;
            notifyDataSetChanged();
        } else {
            DiffUtil.calculateDiff(new DiffCallback(this.items, source)).dispatchUpdatesTo(this);
            items = source;
        }
        // Restarting on every load resets the tick phase, and the first tick fires immediately.
        startCountDown();
    }

    void updateStatus(int position, int status) {
        items.get(position).setStatus(1);
        notifyItemChanged(position, PAY_LOAD_UPDATE_STATUS);

    }

    /**
     * A negative value clears the pending invite and sets the previously invited row, if still in
     * range, back to status 1. Every row is then rebound, because each row's button state depends
     * on invitePosition.
     */
    void setInvitePosition(int invitePosition) {
        if (invitePosition < 0) {
            if (this.invitePosition >= 0 && items.size() > this.invitePosition) {
                items.get(this.invitePosition).setStatus(1);
            }
        }
        this.invitePosition = invitePosition;
        notifyItemRangeChanged(0, getItemCount(), PAY_LOAD_UPDATE_STATUS);
    }

    private void startCountDown() {
        // Disposes any running ticker first so only one subscription decrements the countdowns.
        if (dispose != null && !dispose.isDisposed()) {
            dispose.dispose();
            dispose = null;
        }
        dispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(l -> onCountDown())
                .subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer("startCountDown"));
    }

    /**
     * Countdowns are in seconds and rows already at 0 are skipped. For example, a row holding 3
     * shows 2 and then 1 on the next two ticks, and on the third tick reaches 0 and goes to
     * onItemCountDownFinished instead of a payload rebind.
     */
    private void onCountDown() {
        if (FP.empty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            PkChannelInfo info = items.get(i);
            int countDown = (int) info.getCountDown();
            if (countDown == 0) {
                continue;
            }

            countDown--;
            info.setCountDown(countDown);
            if (countDown == 0) {
                onItemCountDownFinished(i, info);
            } else {
                notifyItemChanged(i, PAY_LOAD_UPDATE_COUNT_DOWN);
            }
        }
    }

    /**
     * When the expiring row is the pending invite, invitePosition is cleared and the whole list
     * refreshes so every button becomes selectable again. The toast needs mContext to be a
     * BaseActivity. Any other row only gets a full rebind of itself.
     */
    private void onItemCountDownFinished(int position, PkChannelInfo info) {
        MLog.info(this, "onItemCountDownFinished position = %d  invitePos = %d", position, invitePosition);
        info.setStatus(1);
        if (position == invitePosition) {
            invitePosition = -1;
            notifyDataSetChanged();
            BaseActivity activity = (BaseActivity) mContext;
            activity.toast("队友未到齐，下次再跟您PK");
        } else {
            notifyItemChanged(position);
        }
    }

    private void updateCountDownView(ChannelItemHolder holder, PkChannelInfo info) {
        // Clamped so a negative countdown shows as 0. Only statuses 3 and 4 display a timer.
        long countDown = Math.max(info.getCountDown(), 0);

        int time = (int) countDown;

        switch (info.getStatus()) {
            case 2:
                break;
            case 3:
                setTextWithFormat(holder.tvStatus, "请稍等（%ds）", time);
                break;
            case 1:
                break;
            case 4:
                setTextWithFormat(holder.tvStatus, "邀请中（%ds）", time);
                break;
        }
    }


    /**
     * Makes the view visible before setting the text, so a status view hidden by an earlier bind
     * becomes visible again.
     */
    private void setTextWithFormat(View view, String format, int time) {
        MLog.debug(this, "time->%s", time);
        view.setVisibility(View.VISIBLE);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(String.format(format, time));
        } else if (view instanceof Button) {
            Button button = (Button) view;
            button.setText(String.format(format, time));
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever it moves.
        return position;
    }

    /**
     * Rows are matched by channel id and their contents compared with PkChannelInfo.equals.
     * getChangePayload falls back to the default, so each changed row gets a full rebind.
     */
    class DiffCallback extends DiffUtil.Callback {
        private List<PkChannelInfo> oldList, newList;

        public DiffCallback(List<PkChannelInfo> oldList, List<PkChannelInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getChannelId().equals(newList.get(newItemPosition).getChannelId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
