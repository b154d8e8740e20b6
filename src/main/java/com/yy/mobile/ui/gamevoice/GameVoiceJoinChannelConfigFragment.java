/*
 * Shows the current user's account id, nickname and avatar in a fragment with two buttons, and
 * slides the fragment in from the bottom and out to the bottom. onCreate loads both animations,
 * and onCreateView binds the views and attaches one shared click listener. The user info is filled
 * both when the view is built and again on each resume. When a user is logged in but their info is
 * missing, a failure toast is shown through ToastExceptionHook's around advice, which hooks the
 * toast first on Android 7.1 and swallows any throwable from show.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.yy.magerpage.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class GameVoiceJoinChannelConfigFragment extends BaseFragment {

    /**
     * Static description of the Toast.show call site, built once in the static initializer and
     * used to make each join point passed to the toast advice.
     */
    private static JoinPoint.StaticPart showJoinPoint;

    Button bt_change_info;
    Button bt_my_config;
    private CircleImageView mUserIconIv;
    private TextView mNickNameTx;
    private TextView mUserIdTx;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    static {
        // Must run before any instance shows a toast, since initUserInfoShow passes showJoinPoint
        // into Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameVoiceJoinChannelConfigFragment.java", GameVoiceJoinChannelConfigFragment.class);
        showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 107);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here so both animation fields are set before the fragment manager asks
        // onCreateAnimation for a transition.
        initAnimation();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Ignores transit and nextAnim: every entering transition slides in from the bottom and
        // every other one slides out.
        if(enter) {
            return slideInAnimation;
        }
        return slideOutAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.almefen.zhuiyin.R.layout.layout_gamevoice_channel_config, container, false);
        bt_change_info = (Button) view.findViewById(com.almefen.zhuiyin.R.id.bt_change_info);
        bt_my_config = (Button) view.findViewById(com.almefen.zhuiyin.R.id.bt_my_config);
        mUserIconIv = (CircleImageView) view.findViewById(com.almefen.zhuiyin.R.id.iv_portrait);
        mNickNameTx = (TextView) view.findViewById(com.almefen.zhuiyin.R.id.tx_nick_name);
        mUserIdTx = (TextView) view.findViewById(com.almefen.zhuiyin.R.id.tx_uid);
        bt_my_config.setOnClickListener(onButtonClickedListener);
        bt_change_info.setOnClickListener(onButtonClickedListener);

        // Filled here so the views show data on first display; onResume refreshes them each time
        // the fragment returns to the foreground.
        initUserInfoShow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfoShow();
    }

    private void initAnimation() {

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_from_bottom);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });


        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_to_bottom);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Created at field initialization with a reference to this fragment and attached to both
     * buttons in onCreateView.
     */
    View.OnClickListener onButtonClickedListener = new GameVoiceJoinChannelConfigFragment$Anon1(this);

    /**
     * Does nothing when not logged in; when logged in but getCurrentUserInfo returns null, it
     * shows a failure toast instead of filling the views. It requires onCreateView to have run,
     * since it writes to the bound views.
     */
    private void initUserInfoShow() {
        if (isLogined()) {
            UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
            if (userInfo != null) {
                mUserIdTx.setText("账号:" + userInfo.yyId);
                mNickNameTx.setText(userInfo.nickName);

                // The face URL is resolved from the 100x100 icon URL and the icon index only to
                // decide whether to load. A null or empty result falls back to the default
                // portrait; otherwise FaceHelper loads the face with that same default as
                // placeholder.
                if (StringUtils.isNullOrEmpty(FaceHelper.resolveFaceUrl(userInfo.iconUrl_100_100, userInfo.iconIndex))) {
                    mUserIconIv.setImageResource(com.almefen.zhuiyin.R.drawable.default_portrait);
                } else {
                    FaceHelper.loadFaceWithPlaceholder(userInfo.iconUrl_100_100, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, mUserIconIv, com.almefen.zhuiyin.R.drawable.default_portrait);
                }

                // A new avatar click listener is attached on each call, replacing the previous
                // one.
                mUserIconIv.setOnClickListener(new GameVoiceJoinChannelConfigFragment$Anon2(this));


            } else {
                // The toast is shown through ToastExceptionHook's advice
                Toast toast = Toast.makeText(getContext(), "获取登录用户信息失败", Toast.LENGTH_SHORT);
                // The join point carries this fragment as caller and the toast as target, which
                // the advice reads back through getTarget.
                JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, toast);
                showAroundBody1$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            }
        }
    }

    /**
     * The plain call being advised, which only shows the toast.
     */
    private static final void showAroundBody0(GameVoiceJoinChannelConfigFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * On API level 25 (Android 7.1) it has ToastExceptionHook hook the toast before showing. It
     * logs each show, then runs showAroundBody0 and prints any throwable instead of rethrowing it,
     * so a failed show never reaches initUserInfoShow.
     */
    private static final void showAroundBody1$advice(GameVoiceJoinChannelConfigFragment fragment, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showAroundBody0(fragment, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
