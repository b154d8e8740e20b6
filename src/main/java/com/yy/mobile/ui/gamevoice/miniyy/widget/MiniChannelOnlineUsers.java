/*
 * Horizontal strip of online users, shown in a horizontally scrolling RecyclerView backed by a
 * MiniOnlineUserAdapter. Callers push lists through updateOnlineUsers, with or without the
 * speaking set, and a null or empty list clears the adapter instead. The click listener is handed
 * straight to the adapter.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FixLinearLayoutManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;

import java.util.List;
import java.util.Set;

public class MiniChannelOnlineUsers extends LinearLayout {

    /**
     * recyclerView展示部分为横滑列表
     */
    private RecyclerView mUserRecyclerList;
    private MiniOnlineUserAdapter mUserAdapter;
    private OnUserClickListener mListener;

    public MiniChannelOnlineUsers(Context context) {
        super(context);
        init(context);
    }

    public MiniChannelOnlineUsers(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniChannelOnlineUsers(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_mini_channel_online_users, this, true);
        // The layout manager scrolls horizontally and is not reversed, so the first user sits at
        // the start edge.
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mUserRecyclerList = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter is created with null as its second argument; its content comes only from
        // updateOnlineUsers.
        mUserAdapter = new MiniOnlineUserAdapter(getContext(), null);
        mUserRecyclerList.setAdapter(mUserAdapter);
        mUserRecyclerList.setLayoutManager(fixLinearLayoutManager);
    }

    public void setMyListener(OnUserClickListener mListener) {
        this.mListener = mListener;
        // init runs in every constructor, so mUserAdapter is already set here; the listener is
        // also kept in mListener.
        mUserAdapter.setOnUserClickListener(mListener);
    }

    public void updateOnlineUsers(List<ChannelUserInfo> onlineList) {
        // Null and empty lists both clear the adapter rather than pass an empty list on, and the
        // logged count is written only for a non-empty list.
        if (onlineList != null && !onlineList.isEmpty()) {
            mUserAdapter.setOnlineList(onlineList);
            MLog.info("MiniChannelOnlineUsers", "onlineUser num is " + onlineList.size());
        } else {
            mUserAdapter.clear();
            MLog.info("MiniChannelOnlineUsers", "onlineUser num is null");
        }
    }

    /**
     * Same as the overload above, but the speaking set goes to the adapter too. This overload logs
     * nothing, and when the list is empty the speaking set is ignored.
     */
    public void updateOnlineUsers(@NonNull Set<Long> speaking, List<ChannelUserInfo> onlineList) {
        if (onlineList != null && !onlineList.isEmpty()) {
            mUserAdapter.setOnlineList(speaking, onlineList);
        } else {
            mUserAdapter.clear();
        }
    }

    /**
     * Set on the adapter by setMyListener; receives one user's ChannelUserInfo.
     */
    public interface OnUserClickListener {

        void onClickUser(ChannelUserInfo userInfo);

    }

}
