/*
 * Shows a channel's online count and up to three user avatars, and forwards taps and long presses
 * to an OnlineUserClickListener. Construction inflates the layout, registers each avatar container
 * as a click and long-click source, and shows the signed-in user's face in the first slot.
 * updateOnlineUsers copies the list into lastList and stores its first three entries in mUserInfo,
 * userInfo2 and userInfo3, which the input paths read back. Taps go through onClick, which wraps
 * performOnClick in an OnClickClosure handed to ClickEventHook, while long presses are handled
 * directly. Both paths do nothing until setOnlineUserClickListener has supplied a listener.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class ChannelOnlineUserView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "ChannelOnlineUserView";
    /**
     * Static description of the onClick execution, built once in the static block and reused for
     * each join point that onClick creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private CircleImageView avatar1;
    private CircleImageView avatar2;
    private CircleImageView avatar3;

    private ChannelUserInfo mUserInfo;
    private ChannelUserInfo userInfo2;
    private ChannelUserInfo userInfo3;

    private ChannelTitleTextView mCurrentOnlineUser;
    private OnlineUserClickListener mListener;

    private FrameLayout avatar1Container;
    private FrameLayout avatar2Container;
    private FrameLayout avatar3Container;

    /**
     * Holds the elements of the last list that was drawn, so updateOnlineUsers can skip redrawing
     * an unchanged list.
     */
    private List<ChannelUserInfo> lastList = new ArrayList<>(3);

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelOnlineUserView.java", ChannelOnlineUserView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.channel.ChannelOnlineUserView",
                        "android.view.View", "v", "", "void"), 87);
    }

    /**
     * Compares elements with == rather than equals, so lists holding the same user objects in the
     * same order match, but equal separate objects do not. A null list never matches, even against
     * another null.
     */
    private boolean isEqualList(List<ChannelUserInfo> list1, List<ChannelUserInfo> list2) {
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) != list2.get(i)) {
                return false;
            }
        }
        return true;
    }

    public ChannelOnlineUserView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelOnlineUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelOnlineUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to the view itself, so the find
        // calls below search inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.view_channel_online_user, this);
        avatar1 = (CircleImageView) v.findViewById(R.id.avatar_1);
        avatar2 = (CircleImageView) v.findViewById(R.id.avatar_2);
        avatar3 = (CircleImageView) v.findViewById(R.id.avatar_3);

        avatar1Container = (FrameLayout) v.findViewById(R.id.avatar1_container);
        avatar2Container = (FrameLayout) v.findViewById(R.id.avatar2_container);
        avatar3Container = (FrameLayout) v.findViewById(R.id.avatar3_container);

        mCurrentOnlineUser = (ChannelTitleTextView) v.findViewById(R.id.tv_online_user);
        mCurrentOnlineUser.setOnClickListener(this);

        avatar1Container.setOnClickListener(this);
        avatar2Container.setOnClickListener(this);
        avatar3Container.setOnClickListener(this);


        avatar1Container.setOnLongClickListener(this);
        avatar2Container.setOnLongClickListener(this);
        avatar3Container.setOnLongClickListener(this);



        // Until updateOnlineUsers runs, the first slot shows the signed-in user's face, or an
        // empty url and index 0 when there is no current user.
        UserInfo myInfo = CoreManager.getUserCore().getCurrentUserInfo();
        FaceHelper.loadFace(myInfo == null ? "" : myInfo.getMediumUrl(), myInfo == null ? 0 : myInfo.iconIndex, FaceHelper.FaceType.FriendFace,
                avatar1);

    }

    /**
     * Works out which child was tapped by identity and reports it. A slot whose user field is
     * still null is ignored, and the join point argument is not read.
     */
    static final void performOnClick(ChannelOnlineUserView target, View v, JoinPoint joinPoint) {
        if (target.mListener != null) {
            if (v == target.mCurrentOnlineUser) { // 查看所有
                target.mListener.onClickAll();
            } else if (v == target.avatar1Container) { // 第一个用户
                if (target.mUserInfo != null) {
                    target.mListener.onClickUser(target.mUserInfo);
                }
            } else if (v == target.avatar2Container) { // 第二个用户
                if (target.userInfo2 != null) {
                    target.mListener.onClickUser(target.userInfo2);
                }
            } else if (v == target.avatar3Container) { // 第三个用户
                if (target.userInfo3 != null) {
                    target.mListener.onClickUser(target.userInfo3);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 点击先交给 ClickEventHook 过滤，再执行 performOnClick
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // performOnClick runs only if the hook calls the closure's run method, which reads back
        // the three values in the order they are packed in state.
        hook.clickFilterHook(v, new OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener != null) {
            if (v == avatar1Container) { // 第一个用户
                if (mUserInfo != null) {
                    mListener.onLongClickUser(mUserInfo);
                }
            } else if (v == avatar2Container) { // 第二个用户
                if (userInfo2 != null) {
                    mListener.onLongClickUser(userInfo2);
                }
            } else if (v == avatar3Container) { // 第三个用户
                if (userInfo3 != null) {
                    mListener.onLongClickUser(userInfo3);
                }
            }
            // Returning true consumes the long press whenever a listener exists, even on a slot
            // that has no user.
            return true;
        } else {
            return false;
        }
    }

    public void setOnlineNum(int num) {
        // Counts of 1000 and above are capped, so 999 prints as 999 and 1000 prints as 999+.
        // Negative values print unchanged.
        if (num >= 1000) {
            mCurrentOnlineUser.setText("999+");
        } else {
            mCurrentOnlineUser.setText(String.valueOf(num));
        }
        MLog.info(TAG, "setOnlineNum:%s", num);
    }

    public void setOnlineUserClickListener(OnlineUserClickListener listener) {
        mListener = listener;
    }

    /**
     * 刷新当前前三个用户信息
     *
     * @param userInfos 在线用户列表，只显示前三个
     */
    public void updateOnlineUsers(List<ChannelUserInfo> userInfos) {
        // An empty update clears lastList, so the next non-empty list is always redrawn.
        if (isEqualList(userInfos, lastList)) {
            return;
        }
        MLog.info(TAG, "updateOnlineUsers:" + userInfos);
        // Empty input hides only the second and third slots, so the first container keeps its
        // earlier visibility and user.
        if (FP.empty(userInfos)) {
            avatar2Container.setVisibility(GONE);
            avatar3Container.setVisibility(GONE);
            lastList.clear();
            return;
        }
        // The elements are copied, so later changes to the caller's list are noticed only on the
        // next call.
        lastList.clear();
        lastList.addAll(userInfos);
        // Longer lists still fill only three slots, so with 10 users only entries 0 to 2 are
        // shown.
        if (userInfos.size() >= 3) {
            avatar1Container.setVisibility(VISIBLE);
            avatar2Container.setVisibility(VISIBLE);
            avatar3Container.setVisibility(VISIBLE);

            mUserInfo = userInfos.get(0);
            userInfo2 = userInfos.get(1);
            userInfo3 = userInfos.get(2);

            FaceHelper.loadFace(mUserInfo == null ? "" : mUserInfo.logo, mUserInfo == null ? 0 : mUserInfo.logoIndex, FaceHelper.FaceType.FriendFace,
                    avatar1);
            FaceHelper.loadFace(userInfo2 == null ? "" : userInfo2.logo, userInfo2 == null ? 0 : userInfo2.logoIndex, FaceHelper.FaceType.FriendFace,
                    avatar2);
            FaceHelper.loadFace(userInfo3 == null ? "" : userInfo3.logo, userInfo3 == null ? 0 : userInfo3.logoIndex, FaceHelper.FaceType.FriendFace,
                    avatar3);

        } else if (userInfos.size() == 2) {
            // With two users the third slot is hidden, but userInfo3 keeps its earlier value
            // behind the gone container.
            avatar1Container.setVisibility(VISIBLE);
            avatar2Container.setVisibility(VISIBLE);
            avatar3Container.setVisibility(GONE);

            mUserInfo = userInfos.get(0);
            userInfo2 = userInfos.get(1);
            FaceHelper.loadFace(userInfos.get(0)==null?"":userInfos.get(0).logo,userInfos.get(0)==null?0:userInfos.get(0).logoIndex, FaceHelper.FaceType.FriendFace,
                    avatar1);
            FaceHelper.loadFace((userInfos.get(1)==null?"":userInfos.get(1).logo),(userInfos.get(1)==null?0:userInfos.get(1).logoIndex), FaceHelper.FaceType.FriendFace,
                    avatar2);

        } else if (userInfos.size() == 1) {
            // With a single user only the first slot stays visible, and userInfo2 and userInfo3
            // keep their earlier values.
            avatar1Container.setVisibility(VISIBLE);
            avatar2Container.setVisibility(GONE);
            avatar3Container.setVisibility(GONE);

            mUserInfo = userInfos.get(0);
            FaceHelper.loadFace(userInfos.get(0)==null?"":userInfos.get(0).logo,userInfos.get(0)==null?0:userInfos.get(0).logoIndex, FaceHelper.FaceType.FriendFace,
                    avatar1);
        }
    }

    /**
     * onClickAll reports taps on the count text, and the two user callbacks receive the entry
     * stored for the tapped or long-pressed slot.
     */
    public interface OnlineUserClickListener {
        /**
         * 点击查看所有
         */
        void onClickAll();

        /**
         * 点击查看用户
         */
        void onClickUser(ChannelUserInfo userInfo);


        /**
         * 长按用户头像
         */
        void onLongClickUser(ChannelUserInfo userInfo);
    }
}
