/*
 * Runs the random voice-link matching screen. onCreateView binds the views, creates a
 * CallMatchPresenter, starts matching and subscribes to match pushes; the presenter then drives
 * this fragment through the contract callbacks (countdown text, retry view, matching view,
 * success, finish). finishFragment always tells CallService to stop matching, then either finishes
 * the host activity or switches it back to fragment 0, depending on the type. The loading icon
 * spins while matching and stops on retry or finish, and the presenter is released in onDestroy.
 */
package com.yy.mobile.ui.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.call.item.CallMatchContract;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.link.YypLink;
import com.yy.pushsvc.R;
import com.garvato.business.call.CallService;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

/**
 * 连麦匹配Fragment
 * <p>
 * 1、进入界面后自动开始计时和开始连麦匹配。
 * 2、连麦匹配成功后自动进入房间。
 * 3、连麦匹配失败后自动停止匹配功能，并提示用户是否再次匹配（再次匹配功能需要倒计时）。
 * 4、用户点击结束匹配时调用finishFragment方法关闭Fragment。
 */
public class CallMatchFragment extends BaseFragment implements View.OnClickListener, CallMatchContract.View {
    private static final String TAG = "CallMatchFragment";

    // Views
    private View mRoot;
    private TextView tvTime;
    private TextView matchAgain;
    private TextView toPlaza;
    private TextView description, userName;
    private ImageView ivClose;
    private ImageView ivLoading;
    private CircleImageView userIcon;
    private RotateAnimation rotateAnimation;

    /**
     * Created in onCreateView, so click handlers and core events that use it rely on onCreateView
     * having run.
     */
    private CallMatchPresenter mPresenter;

    public static CallMatchFragment newInstance() {
        return new CallMatchFragment();
    }

    public CallMatchFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(com.almefen.zhuiyin.R.layout.activity_call_match, container, false);
        mPresenter = new CallMatchPresenter(this);
        // Views are bound before startMatch because the presenter's timer and failure paths call
        // back into view methods that use these fields.
        initView();
        mPresenter.startMatch();
        mPresenter.initPushObservable();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.release();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView already started a spin through showMatchingView; this builds a new
        // RotateAnimation and replaces it on ivLoading.
        startLoadAnimation();
    }

    @Override
    public void finishFragment(int type) {
        // Types used here: 1 for user close, plaza or network error, 3 for an incoming call, 4 for
        // a successful match; the type is passed on to CallService.stopMatch.
        MLog.info(TAG, "finishFragment match type: %s", type);
        CoreManager.getCore(CallService.class).stopMatch(type);
        if (getActivity() != null && getActivity() instanceof CallEntranceActivity) {
            // Types 3 and 4 close the whole activity, and any other type returns the host to
            // fragment 0. If the host is not a CallEntranceActivity, only the service stop and the
            // animation stop happen.
            if (type == 4 || type == 3) {
                getActivity().finish();
            } else {
                ((CallEntranceActivity) getActivity()).changeFragment(0, false);
            }
        }
        stopLoadAnimation();
    }

    /**
     * An incoming call interrupts matching; type 3 makes finishFragment close the host activity.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void hasNewCalling() {
        MLog.info(TAG, "hasNewCalling need finish match");
        mPresenter.stopMatch();
        finishFragment(3);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onBackClick() {
        mPresenter.stopMatch();
        // The report codes follow one pattern in this class: '1' on success, '2' when the user
        // cancels, '3' when nothing was matched.
        CoreManager.getCore(StatisticReport.class).reportCallMatch('2');
        finishFragment(1);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void toCallInvitePage() {
        MLog.info(TAG, "to call invite page , stop matching");
        mPresenter.stopMatch();
        // Unlike finishFragment, this path stops only the presenter's match and does not call
        // CallService.stopMatch.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 页面控件点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same steps as onBackClick: stop the request, report a cancel, return to fragment 0.
            case com.almefen.zhuiyin.R.id.iv_close:
                // 关闭连麦匹配，关闭Fragment
                mPresenter.stopMatch();
                CoreManager.getCore(StatisticReport.class).reportCallMatch('2');
                finishFragment(1);
                break;
            case com.almefen.zhuiyin.R.id.tv_match_again:
                // 再次匹配
                mPresenter.matchAgain();
                break;
            case com.almefen.zhuiyin.R.id.tv_goto_plaza:
                // togoPlaza stops the server-side match before toPlazaView navigates and closes
                // the screen.
                mPresenter.togoPlaza();
                toPlazaView();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTimeView(long time) {
        // time is the seconds left in the presenter's countdown, e.g. 60 gives "匹配中，预计等待60s".
        tvTime.setText(String.format("匹配中，预计等待%ss", time));
    }

    @Override
    public void updateRetryTimerView(long time) {
        matchAgain.setText(String.format("再次匹配(%ss)", time));
    }

    @Override
    public void showRetryView() {
        CoreManager.getCore(StatisticReport.class).reportCallMatch('3');
        tvTime.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        stopLoadAnimation();
        ivLoading.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        userName.setText("没有匹配到合适的连麦声音");
        description.setVisibility(View.VISIBLE);
        description.setText("要不要去连麦广场看看？");
        matchAgain.setVisibility(View.VISIBLE);
        toPlaza.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMatchSuccess(YypLink.PbLinkRandomMatchACKNotice link) {
        if (getActivity() != null) {
            NavigationUtils.toCallRoomActivity(getActivity(), link.getSid(), link.getLikeUid(), true);
        }
        CoreManager.getCore(StatisticReport.class).reportCallMatch('1');
        finishFragment(4);
    }

    @Override
    public void showMatchingView() {
        tvTime.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.VISIBLE);
        description.setVisibility(View.GONE);
        userName.setVisibility(View.GONE);
        matchAgain.setVisibility(View.GONE);
        toPlaza.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
        startLoadAnimation();
    }

    private void initView() {
        tvTime = (TextView) mRoot.findViewById(R.id.tv_time);
        matchAgain = (TextView) mRoot.findViewById(com.almefen.zhuiyin.R.id.tv_match_again);
        toPlaza = (TextView) mRoot.findViewById(com.almefen.zhuiyin.R.id.tv_goto_plaza);
        description = (TextView) mRoot.findViewById(com.ixnofen.R.id.tv_description);
        userName = (TextView) mRoot.findViewById(com.almefen.zhuiyin.R.id.tv_user_name);
        ivClose = (ImageView) mRoot.findViewById(com.almefen.zhuiyin.R.id.iv_close);
        ivLoading = (ImageView) mRoot.findViewById(com.almefen.zhuiyin.R.id.iv_loading);
        userIcon = (CircleImageView) mRoot.findViewById(com.almefen.zhuiyin.R.id.icon_user_head);
        ivClose.setOnClickListener(this);
        toPlaza.setOnClickListener(this);
        showMatchingView();
        matchAgain.setOnClickListener(this);
        // Placeholder text until the first timer tick, which replaces it with 60.
        updateTimeView(30L);
        updateUserAvatar();
    }

    private void startLoadAnimation() {
        // One full turn around the icon's centre every 800 ms at constant speed, repeating until
        // stopped.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        ivLoading.startAnimation(rotateAnimation);
    }

    private void stopLoadAnimation() {
        // The null check matters because rotateAnimation stays null until startLoadAnimation first
        // runs.
        ivLoading.clearAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    private void toPlazaView() {
        // finishFragment(1) would only switch fragments, so the activity is then finished
        // explicitly after routing to the home tab.
        Router.go(String.format("/GVJump/Jump/home/main?tab_index=%s", 1));
        finishFragment(1);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void updateUserAvatar() {
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo != null) {
            // Prefers the 144x144 avatar and falls back to iconUrl when it is empty; with no
            // current user the view keeps its layout image.
            String avatarUrl = FP.empty(userInfo.iconUrl_144_144) ? userInfo.iconUrl : userInfo.iconUrl_144_144;
            FaceHelper.loadFaceWithPlaceholder(avatarUrl, userInfo.iconIndex,
                    FaceHelper.FaceType.FriendFace, userIcon, com.ixnofen.R.drawable.icon_default_portrait_online);
        }
    }
}
