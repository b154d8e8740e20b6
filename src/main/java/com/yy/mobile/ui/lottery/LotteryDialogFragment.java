/*
 * Shows the channel lottery as a dialog whose widgets all depend on two integers: the viewer's
 * role (1 for the initiator, otherwise 0 or 2 by speaker count) and the lottery progress, 1 to 6.
 * Each widget is wrapped in an AbsStateView held in mViewStateList, and a role or progress change
 * is pushed to every entry so each one works out its own visibility, text and enabled state.
 * ILotteryCore supplies the data and takes commands (sign up, stop sign-up, start, stop). The
 * annotated listener methods take the server replies, dismiss the progress dialogs and move
 * progress forward. Clicks pass through ClickEventHook before reaching onClick_aroundBody0, which
 * picks an action from role and progress.
 */
package com.yy.mobile.ui.lottery;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.list.ListItem;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlay;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.ui.widget.ScrollableListView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.lottery.LotteryItemResult;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.business.strategy.service.lottery.LotteryJoinInfo;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * The fragment is registered as a core client from onCreateView until onDestroyView, and the
 * CoreClientListener methods below are how it hears about lottery events in that span.
 */
public class LotteryDialogFragment extends DialogFragment implements View.OnClickListener{
    public static final String TAG = "LotteryDialogFragment";

    private ScrollableListView mNameLv; //自动轮询的中奖名单列表
    private ListView mResLv; //奖品列表或者是中奖奖品列表

    /**
     * Entries repaint in insertion order from initViews, so the gift and name adapters are
     * refilled by earlier entries before later ones read mResAdapter or mNameAdapter counts.
     */
    private List<ViewState> mViewStateList = new ArrayList<>();//View的状态集合
    private CountDownText mStartBtn; //启动按钮,文本由倒计时和progress状态决定
    private CircleImageView mStartPortrait;//发起人头像
    private TextView mStartUserText;//xx发起抽奖
    private TextView mDiamondLotteryReslutText;//钻石抽奖的结果描述
    private View mCancelBtn; // 取消按钮
    private NameListAdapter mNameAdapter;
    private ArrayListAdapter mResAdapter;
    private View mMaskView; //抽奖遮罩
    private TextView mResultTitleTv; //抽奖结果: 获奖名单 or 恭喜您中了以下奖品
    private TextView mResultEmptyTv; //抽奖结果为空的情况
    private NameNoticeView mNameListTv; //轮询展示参与人名单
    private TextView mUserNumTv;//当前参与抽奖人数
    private TextView mTitleTv; //页面标题: 抽奖, 抽奖中, 抽奖完成, 抽奖结束
    private TextView mCurrentTv; //当前抽奖的奖品名字
    private TextView mResultTipTv; //抽奖结果提示
    private TextView mLimitTipTv; //本次抽奖的限制提示: 同一用户最多可领取一项奖品 or 同一用户可领取多项奖品
    private View mCloseBtn; //关闭按钮
    private View mLotteryLight;//抽奖的灯光

    private long startUid; //抽奖发起人
    private int lotteryType;
    private long mLotteryId;
    /**
     * Values are 1 for the initiator, 0 when the speaker count is 230 or more, and 2 otherwise.
     * The defaults here stay when getLotteryInfo returns null in initParams.
     */
    private int role = 2; //身份: 1为发起人
    /**
     * Fragment copy read by the click handler and kept current by onLotteryUpdate; each view state
     * also holds its own copy.
     */
    private int progress = 1;
    /**
     * Kept so onDestroyView can dispose the initiator profile fetch if it is still pending.
     */
    private Disposable getStartUserDisposible;//获取发起人信息
    /**
     * Shared between the light view's apply and onDestroyView, which both cancel it and clear it
     * to null.
     */
    private ObjectAnimator mLightAnimator;//抽奖灯光旋转动画

    /**
     * Each setProgress repaints its view at once, so this redraws every widget for the new stage
     * and leaves the role alone.
     */
    private void applyByProgress(int progress) {
        for (ViewState viewState : mViewStateList) {
            viewState.setProgress(progress);
        }
    }

    /**
     * 根据角色和进度来更新View的显示
     *
     * @param progress 进度
     * @param role     身份, 1为发起人
     */
    private void apply(int progress, int role) {
        // update sets role and progress before one apply, so no view paints a half-updated pair.
        for (ViewState viewState : mViewStateList) {
            viewState.update(role, progress);
        }
    }

    /**
     * 不同观众角色和抽奖进度的改变在这里处理
     */
    private void apply() {
        // Pushes the fragment's progress field to each entry and then applies it again; initViews
        // calls this once for the first full paint.
        for (ViewState viewState : mViewStateList) {
            viewState.setProgress(progress);
            viewState.apply();
        }
    }

    /**
     * Used when the speaker count moves the role between 0 and 2; each setRole repaints its view.
     */
    private void updateRole(int role) {
        for (ViewState viewState : mViewStateList) {
            viewState.setRole(role);
        }
    }

    /**
     * Notifications are off while the adapter is cleared and refilled, so the list sees one change
     * at the end and not one per item. Null gifts are skipped. The gift list view calls this at
     * progress 1 and 2.
     */
    private void fillLeftGifts() {
        mResAdapter.setNotifyOnChange(false);
        List<LotteryGift> left = CoreManager.getCore(ILotteryCore.class).getGifts();
        mResAdapter.clear();
        if (!FP.empty(left)) {
            for (LotteryGift lotteryGift : left) {
                if(lotteryGift!=null){
                    mResAdapter.addItem(new LotteryResItem(getContext(), lotteryGift,lotteryType));
                }
            }
        }
        mResAdapter.notifyDataSetChanged();
    }

    /**
     * Same refill pattern as fillLeftGifts, but with the core's opened gifts; the gift list uses
     * it at progress 6 for lotteries of type 0.
     */
    private void fillBingoGifts() {
        mResAdapter.setNotifyOnChange(false);
        List<LotteryGift> list = CoreManager.getCore(ILotteryCore.class).getOpenedGifts();
        mResAdapter.clear();
        if (!FP.empty(list)) {
            for (LotteryGift lotteryGift : list) {
                if(lotteryGift!=null){
                    mResAdapter.addItem(new LotteryResItem(getContext(), lotteryGift,false,lotteryType));
                }
            }
        }
        mResAdapter.notifyDataSetChanged();
    }

    /**
     * The name adapter reports the count set through updateCount, not its item total, so the count
     * is set to FP.size of the winner list. The selection reset is posted so it runs after the
     * list has handled the data change.
     */
    private void fillBingoNames() {
        mNameAdapter.setNotifyOnChange(false);
        List<String> list = getBingoNames();
        mNameAdapter.clear();
        if (list != null) {
            for (String e : list) {
                mNameAdapter.addItem(new BlurTextItem(getContext(), e));
            }
        }
        mNameAdapter.updateCount(FP.size(list));
        mNameLv.post(new Runnable() {
            @Override
            public void run() {
                mNameLv.setSelection(0);
            }
        });
    }

    /**
     * 用参与人填充名单列表
     */
    private void fillJoinMembers() {
        // Only the items are refilled and the count is left as it was, so the progress-3 branch of
        // the name list sets it next with updateCount(2000).
        mNameAdapter.setNotifyOnChange(false);
        List<String> list = CoreManager.getCore(ILotteryCore.class).getJoinMembers();
        mNameAdapter.clear();
        if (list != null) {
            for (String nick : list) {
                mNameAdapter.addItem(new BlurTextItem(getContext(), nick));
            }
        }
    }

    /**
     * Seeds the rolling participant notices only when there are joined members, loads the winner
     * names, and starts an async fetch of the initiator's profile. onDestroyView can dispose that
     * fetch through the stored Disposable. Called from initViews and again from onLotteryStart.
     */
    private void fillData() {
        List<String> joins = CoreManager.getCore(ILotteryCore.class).getJoinMembers();
        if (joins != null && !joins.isEmpty()) {
            List<NameNoticeView.Notice> nos = new ArrayList<>(joins.size());
            for (String join : joins) {
                NameNoticeView.Notice no = new NameNoticeView.Notice(join);
                nos.add(no);
            }
            mNameListTv.setData(nos);
        }
        fillBingoNames();

        mNameLv.setSelection(0);

        // observeOn moves the result to the main thread, which both consumers need because they
        // touch views.
        getStartUserDisposible = CoreManager.getUserCore().fetchUserInfo(startUid).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                if (userInfo != null) {
                    ImageManager.instance().loadImage(getContext(), userInfo.iconUrl_144_144, mStartPortrait);
                    // The nickname goes through getLimitLen with 10 before it is placed in the
                    // "initiated by" sentence.
                    mStartUserText.setText(String.format("本次抽奖由%s发起", StringUtils.getLimitLen(userInfo.nickName,10)));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; the portrait and the initiator text keep what they
                // showed before.
                MLog.error("LotteryDialogFragment","get start user info error...%s",throwable.getCause());

            }
        });
    }

    /**
     * Contract for a widget that draws itself from role and progress; the setters change state and
     * repaint in the same call.
     */
    private interface ViewState {
        void setProgress(int progress);

        void setRole(int role);

        void apply();

        void update(int role, int progress);   //setProgress & setRole
    }

    /**
     * 根据角色和进度控制View的显示和内容
     * @param <V> 要观察的View
     */
    private static abstract class AbsStateView<V extends View> implements ViewState {
        /**
         * Inside the anonymous apply bodies created in the init methods, the names role and
         * progress resolve to these inherited fields, which shadow the final method parameters of
         * the same name. That is why later setProgress and setRole calls change what apply sees.
         * Fragment fields such as lotteryType and mLightAnimator are reached through the enclosing
         * instance.
         */
        protected final V view;
        protected int role;
        protected int progress;

        /**
         * The constructor stores state and runs the init hook but does not call apply; the first
         * paint comes from the apply() pass at the end of initViews.
         */
        public AbsStateView(V view, int role, int progress) {
            this.view = view;
            this.role = role;
            this.progress = progress;
            init();
        }

        /**
         * Empty hook run from the constructor; none of the subclasses here override it.
         */
        public void init(){

        }


        @Override
        public void setProgress(int progress) {
            this.progress = progress;
            apply();
        }

        @Override
        public void setRole(int role) {
            this.role = role;
            apply();
        }

        @Override
        public void update(int role, int progress) {
            this.role = role;
            this.progress = progress;
            apply();
        }

        /**
         * Hidden views use GONE, so they give up their layout space.
         */
        protected void show(boolean v) {
            view.setVisibility(v ? View.VISIBLE : View.GONE);
        }

        protected void enable(boolean v) {
            view.setEnabled(v);
        }
    }

    /**
     * Adapters must exist before the init calls, because several view states read their counts.
     * The init calls fix the repaint order. fillData then loads the lists, and apply() paints
     * everything for the current role and progress.
     */
    private void initViews() {
        mNameAdapter = new NameListAdapter(getContext());
        mNameLv.setAdapter(mNameAdapter);

        mResAdapter = new ArrayListAdapter();
        mResLv.setAdapter(mResAdapter);

        mStartBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);

        initResListView(role, progress); //奖品列表
        initNameListTv(role, progress); //参与人名单
        initTitle(role, progress); //标题
        initStartBtn(role, progress);  //抽奖按钮
        initCurrentRes(role, progress); //当前奖品
        initResultTip(role, progress); //抽奖结果提示
        initNameListView(role, progress); //中奖名字列表
        initResultTitle(role, progress); //抽奖结果标题
        initMaskView(role, progress); //初始化遮罩
        initLotteryLight(role, progress);//抽奖灯光
        initLimitTip(role, progress);//抽奖限制
        initCancelBtn(role, progress);//取消抽奖
        initUserNum(role, progress);//参与抽奖人数
        initDiamondLotteryResult(role, progress);//钻石抽奖结果

        fillData();//填充数据，初始化效果

        apply(); //应用当前状态
    }

    /**
     * Shown only at progress 3 and 4, with text chosen by whether the current user signed up.
     */
    private void initLimitTip(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mLimitTipTv, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                    case 5:
                        show(false);
                        break;
                    case 3:
                    case 4:
                        show(true);
                        view.setText(getLimitTip());
                        break;
                }
            }
        });
    }

    /**
     * Chooses between "one prize per user at most" and "several prizes per user" from hasSignedUp.
     */
    private String getLimitTip() {
        return CoreManager.getCore(ILotteryCore.class).hasSignedUp() ? "同一用户最多可领取一项奖品" : "同一用户可领取多项奖品";
    }

    private void initMaskView(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<View>(mMaskView, role, progress) {
            @Override
            public void apply() {
                // The mask covers the dialog only while drawing, at progress 3.
                show(progress == 3);
            }
        });
    }

    private void initEmptyText(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mResultEmptyTv, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                        if (mResAdapter.getCount() == 0) {
                            view.setText("当前没有获取到抽奖奖品");
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                    case 3:
                        show(false);
                        break;
                    case 4:
                    case 5:
                        if (mNameAdapter.getCount() == 0) {
                            view.setText(R.string.lottery_name_empty);
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                    case 6:
                        if (mResAdapter.getCount() == 0) {
                            if (CoreManager.getCore(ILotteryCore.class).hasSignedUp())
                                view.setText(R.string.lottery_got_null);
                            else
                                view.setText(R.string.lottery_got_null_as_no_sign);
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                }
            }
        });
    }

    private void initUserNum(final int role, final int progress) {
        // Seeded from getJoinNumber. onLotteryUserChanged later replaces it with the participant
        // total.
        mUserNumTv.setText(String.valueOf(CoreManager.getCore(ILotteryCore.class).getJoinNumber()));
        mViewStateList.add(new AbsStateView<View>(mUserNumTv, role, progress) {
            @Override
            public void apply() {
                // The participant count stays visible at every progress except 6.
                show(progress != 6);
            }
        });
    }

    private void initCancelBtn(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<View>(mCancelBtn, role, progress) {
            @Override
            public void apply() {
                boolean ended = progress == 5 || progress == 6; //抽奖是否已经结束
                //钻石抽奖不能取消
                boolean visible = lotteryType==0&&progress!= 3 && progress!= 6 && role != 2 && !ended;
                // Example for a type-0 lottery: roles 1 and 0 see the button at progress 1, 2 and
                // 4. Role 2 never sees it, and progress 3, 5 and 6 hide it for everyone.
                show(visible);
            }
        });
    }

    /**
     * Lotteries of nonzero type always show the plain title. Type 0 moves through "lottery",
     * "drawing", "completed" and "ended" as progress goes from 1–2 to 3, 4 and 5–6.
     */
    private void initTitle(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mTitleTv, role, progress) {
            @Override
            public void apply() {
                if(lotteryType!=0){
                    view.setText("抽奖");
                    return;
                }
                switch (progress) {
                    case 1:
                    case 2:
                        view.setText("抽奖");
                        break;
                    case 3:
                        view.setText("抽奖中");
                        break;
                    case 4:
                        view.setText("抽奖完成");
                        break;
                    case 5:
                    case 6:
                        view.setText("抽奖结束");
                        break;
                }
            }
        });
    }

    /**
     * 参与人名单，轮询显示
     */
    private void initNameListTv(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<NameNoticeView>(mNameListTv, role, progress) {
            @Override
            public void apply() {
                //只在报名阶段显示
                switch (progress) {
                    case 1:
                    case 2:
                        show(true);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        show(false);
                        break;
                }
            }
        });
    }

    /**
     * The initiator's labels match the actions onClick_aroundBody0 takes for the same progress:
     * stop sign-up, start, next item, view record. Other roles see join, waiting or view record.
     * At progress 4 and 5 the initiator's countdown length comes from getCurrentLeftSecond, while
     * other roles get a fixed 5 at progress 5.
     */
    private void initStartBtn(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<CountDownText>(mStartBtn, role, progress) {
            @Override
            public void apply() {
                if (role == 1) {
                    if (progress == 1) {
                        view.setText("结束报名");
                        view.setTextColor(Color.BLACK);
                        enable(true);
                    } else if (progress == 2) {
                        //判断如果当前文本是结束报名，再次切换为开始抽奖
                        if("结束报名".contentEquals(view.getText())){
                            //重置状态
                            view.setText("开始抽奖");
                        }
                        view.setTextColor(Color.BLACK);
                        enable(true);
                    } else if (progress == 3) {
                        //显示情况有两个：
                        if(hasMoreLotteryItems()){
                            //1、未抽完：按钮文本为 开始下一项抽奖
                            view.setText("开始下一项抽奖");
                            view.updateTitleFormat("开始下一项抽奖(%d)");
                        }else {
                            //2、已抽完: 按钮文本为 查看中奖名单
                            view.setText("查看中奖名单");
                            view.updateTitleFormat("查看中奖名单(%d)");
                        }
                        show(true);
                        view.setTextColor(Color.WHITE);
                        // At progress 3 the button names the next step but stays disabled;
                        // progress 4 or 5 enables it again.
                        enable(false);
                    } else if (progress == 4) {
                        view.setText("开始下一项抽奖");
                        view.updateTitleFormat("开始下一项抽奖(%d)");
                        int countDownSecond = getCountDownSecond();
                        view.setup(countDownSecond); //倒计时
                        show(true);
                        view.setTextColor(Color.BLACK);
                        enable(true);
                    } else if (progress == 5) {
                        view.setText("查看中奖名单");
                        view.updateTitleFormat("查看中奖名单(%d)");
                        int countDownSecond = getCountDownSecond();
                        view.setup(countDownSecond); //倒计时
                        show(true);
                        view.setTextColor(Color.WHITE);
                        enable(true);
                    } else if (progress == 6) {
                        //结束了
                        view.setText("查看中奖名单");
                        view.setTextColor(Color.BLACK);
                        enable(true);
                    }
                } else {
                    if (progress == 1) {
                        show(true);
                        // Before sign-up closes, a user who has already joined gets a disabled
                        // "waiting for draw" label in place of the join action.
                        if (hasSignedUp()) {
                            view.setTextColor(Color.WHITE);
                            enable(false);
                            view.setText("等待抽奖");
                        } else {
                            enable(true);
                            view.setTextColor(Color.BLACK);
                            view.setText("参加抽奖");
                        }
                    } else if (progress == 2) {
                        view.setText("等待抽奖");
                        show(true);
                        view.setTextColor(Color.WHITE);
                        enable(false);
                    } else if (progress == 3 || progress == 4) {
                        // During drawing and between items, only the initiator has a start button.
                        show(false);
                    } else if (progress == 5) {
                        view.setText("查看中奖名单");
                        view.updateTitleFormat("查看中奖名单(%d)");
                        view.setup(5); //倒计时
                        show(true);
                        view.setTextColor(Color.WHITE);
                        enable(true);
                    } else if (progress == 6) {
                        view.setText("查看中奖名单");
                        show(true);
                        view.setTextColor(Color.BLACK);
                        enable(true);
                    }
                }
            }
        });
    }

    /**
     * At 4 and 5 the winner heading needs a positive mNameAdapter count, which is valid because
     * the name list entry earlier in mViewStateList has already run fillBingoNames. At 6 it needs
     * won gifts in mResAdapter, and it shows only for type 0.
     */
    private void initResultTitle(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mResultTitleTv, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                    case 3:
                        show(false);
                        break;
                    case 4:
                    case 5:
                        view.setText("获奖名单");
                        show(mNameAdapter.getCount() > 0);
                        break;
                    case 6:
                        view.setText("恭喜您中了以下奖品");
                        //钻石抽奖不显示中奖结果
                        show(lotteryType==0&&mResAdapter.getCount() > 0);
                        break;
                }
            }
        });
    }

    /**
     * 初始化抽奖名单列表
     */
    private void initNameListView(final int role, final int progress) {
        // At progress 3 the list shows a fixed 2000 rows built from joined members. With 3
        // members, row 1999 maps to 1999 % 3 = 1, the second member. The list scrolls to row 2000
        // over 20 000 ms. Progress 4 and 5 swap in the real winner list and allow scrolling again.
        mViewStateList.add(new AbsStateView<ScrollableListView>(mNameLv, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                    case 6:
                        show(false);
                        break;
                    case 3:
                        show(true);

                        view.mScrollAbility = false; //  禁止列表滚动

                        fillJoinMembers();
                        mNameAdapter.updateCount(2000);
                        view.smoothScrollToPositionFromTop(2000, 0, 20 * 1000);

                        break;
                    case 4:
                    case 5:
                        show(true);
                        view.mScrollAbility = true;
                        fillBingoNames();//中奖名单
                        break;
                }

            }
        });
    }

    /**
     * Nonzero lottery types hide the tip. Signed-up users see win or lose only at 4 and 5, while
     * users who did not sign up see "you did not join this lottery" at every progress.
     */
    private void initResultTip(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mResultTipTv, role, progress) {
            @Override
            public void apply() {
                if(lotteryType!=0){
                    show(false);
                    return;
                }
                if (hasSignedUp())
                    switch (progress) {
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                            show(false);
                            break;
                        case 4:
                        case 5:
                            view.setText(getGiftResult());
                            show(true);
                            break;
                        default:
                            break;
                    }
                else {
                    show(true);
                    view.setText("您没有参与本次抽奖");
                }
            }
        });
    }

    private boolean hasSignedUp() {
        return CoreManager.getCore(ILotteryCore.class).hasSignedUp();
    }

    private String getGiftResult() {
        // Returns an empty message while hasNoUser is true. Otherwise a missing current gift
        // also gives an empty message.
        if (CoreManager.getCore(ILotteryCore.class).hasNoUser())
            return "";
        LotteryGift giftItem = CoreManager.getCore(ILotteryCore.class).getCurrentGift();
        if (giftItem != null)
            return giftItem.isBingo() ? "恭喜你中奖了" : "啊哦，没中奖";
        else
            return "";
    }

    /**
     * For type-0 lotteries, the current prize line is visible only from progress 3 to 5.
     */
    private void initCurrentRes(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mCurrentTv, role, progress) {
            @Override
            public void apply() {
                if(lotteryType!=0){
                    show(false);
                    return;
                }
                switch (progress) {
                    case 3:
                    case 4:
                    case 5:
                        view.setText(getGiftName());
                        show(true);
                        break;
                    case 1:
                    case 2:
                    case 6:
                        show(false);
                        break;
                }
            }
        });
    }

    /**
     * The colour span starts at index 3, just after the three-character "当前：" prefix, so only the
     * name and count are highlighted. For example, "当前：Cup X 2" colours "Cup X 2". With no current
     * gift the result is an empty span.
     */
    private SpannableString getGiftName() {
        LotteryGift giftItem = CoreManager.getCore(ILotteryCore.class).getCurrentGift();
        if (giftItem != null) {
            SpannableString span = new SpannableString(String.format("当前：%s X %d", giftItem.getGiftName(), giftItem.getGiftNumber())); //当前：...
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffdd00")), 3, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else
            return new SpannableString("");
    }

    /**
     * Progress 1–2 list the remaining gifts, progress 6 lists the gifts won (type 0 only), and the
     * drawing stages hide the list. As the first entry, it fills mResAdapter before the diamond
     * result entry checks its count.
     */
    private void initResListView(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<ListView>(mResLv, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                        fillLeftGifts();
                        view.setSelection(0);
                        show(true);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        show(false);
                        view.setSelection(0);
                        break;
                    case 6:
                        if(lotteryType==0){
                            fillBingoGifts();
                            view.setSelection(0);
                            show(true);
                        }else {
                            show(false);
                        }
                        break;
                }
            }
        });
    }


    /**
     * At progress 3 the light turns 0–360° every 3400 ms with linear timing and endless repeats.
     * An earlier animator is cancelled first, so repeated applies in this stage don't stack. Any
     * other progress stops and hides it.
     */
    private void initLotteryLight(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<View>(mLotteryLight, role, progress) {
            @Override
            public void apply() {
                if (progress == 3) {
                    view.setVisibility(View.VISIBLE);
                    if (mLightAnimator != null)
                        mLightAnimator.cancel();
                    mLightAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f).setDuration(3400);
                    mLightAnimator.setRepeatCount(Animation.INFINITE);
                    mLightAnimator.setInterpolator(new LinearInterpolator());
                    mLightAnimator.start();
                } else {
                    if (mLightAnimator != null) {
                        mLightAnimator.cancel();
                        mLightAnimator = null;
                    }
                    // The ObjectAnimator is cancelled just above; clearAnimation covers only view
                    // animations.
                    view.clearAnimation();
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps every position onto its items modulo their number and reports whatever count
     * updateCount set, so a short name list can fill a long rolling ListView. With no items, every
     * row gets the shared empty item.
     */
    private static final class NameListAdapter extends ArrayListAdapter { //名字轮询(固定个数)

        private final BlurTextItem empty;
        private int count;

        private NameListAdapter(Context context) {
            super();
            empty = new BlurTextItem(context, "");
        }

        @Override
        public ListItem getItem(int position) {
            int size = getItems().size();
            return size != 0 ? super.getItem(position % size) : empty;
        }

        /**
         * Notifies right away so the ListView picks up the new row count.
         */
        private void updateCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * 开始下一项抽奖or开始抽奖
     */
    private void startLotteryItem() {
        // Reports the start with the sub-channel, lottery id and join number, asks the core to
        // start, and shows a progress dialog that onGetLotteryResult dismisses.
        CoreManager.getCore(StatisticReport.class).reportStartLottery(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),mLotteryId, CoreManager.getCore(ILotteryCore.class).getJoinNumber());//主持人点击开始抽奖
        CoreManager.getCore(ILotteryCore.class).startLottery();
        getDialogManager().showProgressDialog(getContext(), "请稍候..");
    }
    private void stopSignUp() {
        // The "ending sign-up" progress dialog stays until onEndSignLottery dismisses it.
        CoreManager.getCore(ILotteryCore.class).stopSignUp();
        getDialogManager().showProgressDialog(getContext(), "结束报名中..");
    }

    private void cancelLottery() {
        // If the strict network check fails, only a toast appears and nothing is sent. Otherwise
        // the dialog shown here is dismissed by onLotteryEnd.
        if (!checkNetToast())
            return;
        getDialogManager().showProgressDialog(getContext(), "正在结束抽奖");
        CoreManager.getCore(ILotteryCore.class).stopLottery();
    }

    private void toast(int msg) {
        // Does nothing when the fragment has no activity or the host is not a BaseActivity.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).toast(msg);
        }
    }

    private void toast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).toast(msg);
        }
    }

    /**
     * Toasts and returns false when the network is not strictly available; every caller stops on
     * false.
     */
    private boolean checkNetToast() {
        if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
            toast(R.string.str_network_not_capable);
            return false;
        }
        return true;
    }

    private DialogManager getDialogManager() {
        // Casts the host directly, so callers need the fragment attached to a BaseActivity.
        return ((BaseActivity) getActivity()).getDialogManager();
    }

    private boolean hasMoreLotteryItems() {
        // isLotteryRunning decides whether the initiator's disabled button at progress 3 offers
        // the next item or the winner list.
        return CoreManager.getCore(ILotteryCore.class).isLotteryRunning();
    }

    private void confirmClose() {
        // Only the "yes" answer goes on to cancelLottery; "no" just logs.
        getDialogManager().showHighLightOkWithTitle("是否取消抽奖？", "当前抽奖进行中，结束将导致所有参与人不能抽奖", "是", "否",
                false, new DialogManager.OkCancelDialogListener() {

                    @Override
                    public void onOk() {
                        cancelLottery();
                    }

                    @Override
                    public void onCancel() {
                        MLog.debug(TAG, "cancel lottery");
                    }
                });
    }

    private List<String> getBingoNames() {
        return CoreManager.getCore(ILotteryCore.class).getBingoList();
    }

    private int getCountDownSecond() {
        // Seconds left in the current stage, from the core, used as the countdown length on the
        // start button.
        return CoreManager.getCore(ILotteryCore.class).getCurrentLeftSecond();
    }


    public static LotteryDialogFragment newInstance() {
        // Takes no arguments; initParams reads all lottery state from ILotteryCore.
        return new LotteryDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the new dialog is built with it.
        setStyle(STYLE_NO_TITLE, R.style.MyAlertDialogStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back presses and outside touches don't close the dialog; it closes
        // through the close button or a successful onLotteryEnd.
        setCancelable(false);
        View view = inflater.inflate(R.layout.activity_lottery_dialog, container, false);
        // initParams must run before initViews, because every view state is built from role,
        // progress and lotteryType. Registration comes last, so core callbacks find the views
        // already set up.
        initParams();

        findViews(view); //初始化所有View

        initViews();

        CoreManager.registerAnnotatedClient(this);
        return view;
    }

    private void findViews(View v) {
        // Binds every field that the view states and the click handler later compare or update.
        mNameLv = (ScrollableListView) v.findViewById(R.id.name_list_lv);
        mResLv = (ListView) v.findViewById(R.id.res_list_lv);
        mStartBtn = (CountDownText) v.findViewById(R.id.start_btn);
        mCancelBtn = v.findViewById(R.id.cancel_btn);
        mMaskView = v.findViewById(R.id.mask);
        mLotteryLight = v.findViewById(R.id.lottery_light);
        mCloseBtn = v.findViewById(R.id.lottery_close);
        mResultTitleTv = (TextView) v.findViewById(R.id.result_title);
        mResultEmptyTv = (TextView) v.findViewById(R.id.empty);
        mUserNumTv = (TextView) v.findViewById(R.id.user_number);
        mLimitTipTv = (TextView) v.findViewById(R.id.limit_tip);
        mNameListTv = (NameNoticeView) v.findViewById(R.id.name_list_tv);
        mTitleTv = (TextView) v.findViewById(R.id.header_tv);
        mCurrentTv = (TextView) v.findViewById(R.id.current_name);
        mResultTipTv = (TextView) v.findViewById(R.id.lottery_result_tip);

        mStartPortrait = (CircleImageView)v.findViewById(R.id.start_portrait);
        mStartUserText = (TextView) v.findViewById(R.id.start_user_text);
        mDiamondLotteryReslutText = (TextView) v.findViewById(R.id.diamond_lottery_result);
    }

    private void initParams() {
        LotteryInfo info = CoreManager.getCore(ILotteryCore.class).getLotteryInfo();
        if (info != null) {
            startUid = info.startUid;
            lotteryType = info.lotteryType;
            mLotteryId = info.idMain;
            // Example: if isMe(startUid) holds, the role is 1; otherwise a speaker count of 240
            // gives 0 and 12 gives 2. A null info leaves every field as it was.
            role = CoreManager.getAuthCore().isMe(info.startUid) ? 1 : CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 230 ? 0 : 2;
            progress = CoreManager.getCore(ILotteryCore.class).getProgress();
        }

    }

    /**
     * For type-0 lotteries this shows the empty-state messages for prizes (progress 1–2) and
     * winners (4–5). For other types it stays hidden until progress 6, where it shows the current
     * user's diamond result or a "nothing won" message.
     */
    private void initDiamondLotteryResult(final int role, final int progress) {
        mViewStateList.add(new AbsStateView<TextView>(mDiamondLotteryReslutText, role, progress) {
            @Override
            public void apply() {
                switch (progress) {
                    case 1:
                    case 2:
                        if (lotteryType == 0 && mResAdapter.getCount() == 0) {
                            view.setText("当前没有获取到抽奖奖品");
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                    case 3:
                        show(false);
                        break;
                    case 4:
                    case 5:
                        if (lotteryType == 0 && mNameAdapter.getCount() == 0) {
                            view.setText(R.string.lottery_name_empty);
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                    case 6:
                        List<LotteryGift> list = CoreManager.getCore(ILotteryCore.class).getOpenedGifts();
                        if (lotteryType != 0) {
                            show(true);
                            if(FP.empty(list)){
                                if (CoreManager.getCore(ILotteryCore.class).hasSignedUp())
                                    view.setText(R.string.lottery_got_null);
                                else
                                    view.setText(R.string.lottery_got_null_as_no_sign);
                            }else {
                                // The count comes from the first opened gift's diamond result map,
                                // keyed by the current user id as a string. The two spans split
                                // the text at the first "个".
                                Object count = list.get(0).getDiamondGiftResult().get(String.valueOf(CoreManager.getAuthCore().getUserId()));
                                String result = String.format("恭喜您抽中 钻石x%d个\n奖品已经自动存入你的帐户，记得查看哦",count);
                                SpannableString span = new SpannableString(result);
                                span.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, result.indexOf("个"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), result.indexOf("个"), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                view.setText(span);
                            }
                        } else if (mResAdapter.getCount() == 0) {
                            if (CoreManager.getCore(ILotteryCore.class).hasSignedUp())
                                view.setText(R.string.lottery_got_null);
                            else
                                view.setText(R.string.lottery_got_null_as_no_sign);
                            show(true);
                        } else {
                            show(false);
                        }
                        break;
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Keeps the rolling notice view started and stopped with the fragment.
        mNameListTv.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNameListTv.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops core callbacks from reaching views being torn down. The
        // endless light animator and any pending profile fetch are then stopped.
        CoreManager.unregisterClient(this);
        if (mLightAnimator != null) {
            mLightAnimator.cancel();
            mLightAnimator = null;
        }
        if (getStartUserDisposible != null) {
            if (!getStartUserDisposible.isDisposed())
                getStartUserDisposible.dispose();
            getStartUserDisposible = null;
        }
    }

    // ========================= 协议部分 =========================
    /**
     * 抽奖结果
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onGetLotteryResult(LotteryItemResult result) {
        // Dismisses the dialog from startLotteryItem. It toasts when the result is null, or
        // unsuccessful without hasNoUser; a failed draw flagged as having no users stays silent.
        getDialogManager().dismissDialog();
        if ((result == null || !result.isSuccess()) && (result == null || !result.hasNoUser())) {
            toast("抽奖失败，请重试");
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryUserChanged(List<String> add, long totalNum) {
        // A null add leaves the notices unchanged but still updates the count label.
        if (add != null) {
            List<NameNoticeView.Notice> nos = new ArrayList<>(add.size());
            for (String join : add) {
                NameNoticeView.Notice no = new NameNoticeView.Notice(join);
                nos.add(no);
            }
            mNameListTv.addNotices(nos);
        }
        mUserNumTv.setText(String.valueOf(totalNum));
    }

    /**
     * 抽奖开始, 重新初始化状态
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryStart(LotteryInfo info) {
        // Re-reads id, type, initiator and role, reloads the lists and profile, then resets every
        // view to progress 1 with the new role through update.
        if (info != null) {
            initParams(); //更新状态值
            fillData();
            apply(1, role);
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryUpdate(int progress, LotteryInfo info) {
        // A null info drops the update entirely. Otherwise the id is stored for reports and record
        // navigation, and progress for the click handler.
        if (info != null) {
            this.mLotteryId = info.idMain;
            this.progress = progress;
            applyByProgress(progress);
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onEndSignLottery(BaseLotteryResp baseLotteryResp) {
        // A null reply toasts and dismisses. A reply for another lottery id is logged and ignored,
        // so the progress dialog stays up. A matching reply dismisses it and toasts the server
        // reason on failure.
        if (baseLotteryResp == null) {
            toast("结束报名名失败");
            getDialogManager().dismissDialog();
            return;
        }
        long joinLotteryId = baseLotteryResp.idMain;
        if (joinLotteryId != mLotteryId) {
            MLog.info(TAG, "onEndSignLottery not same");
            return;
        }
        getDialogManager().dismissDialog();
        if (!baseLotteryResp.isSuccess()) {
            toast(baseLotteryResp.getReason());
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onSignLottery(LotteryJoinInfo joins) {
        // Only failures are handled here, with the server reason or a default message.
        if (joins == null || !joins.isSuccess()) {
            if (joins != null)
                toast(joins.getReason());
            else
                toast("参加抽奖失败");
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryEnd(LotteryInfo lotteryInfo) {
        MLog.info("Gm", "onLotteryEnd");
        // The "ending lottery" progress dialog goes first. On success the lottery dialog closes;
        // on failure it stays with a toast.
        getDialogManager().dismissDialog();
        if (lotteryInfo == null || !lotteryInfo.isSuccess()) {
            toast("结束抽奖失败");
            return;
        }
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this fragment in its own committed transaction before super.show adds it again.
        // An exception from either step is logged, not rethrown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            MLog.error(TAG, "show lottery", e);
        }
    }

    //身份变动监听
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole role) {
        // The initiator role is fixed and never switches here.
        if (this.role == 1)
            return;
        //动态改变身份
        int micNum = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
        // Switches only when the count crosses 230, and updates both the fragment's role field
        // and the views.
        if (this.role == 2 && micNum >= 230){
            this.role = 0;
            updateRole(0);
        }else if (this.role == 0 && micNum < 230){
            this.role = 2;
            updateRole(2);
        }
    }

    /**
     * Static description of the onClick execution, built once when the class loads and reused for
     * each click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LotteryDialogFragment.java", LotteryDialogFragment.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.LotteryDialogFragment", "android.view.View", "view", "", "void"), 732);
    }

    // 点击先经过ClickEventHook过滤，再执行onClick_aroundBody0
    @Override
    public void onClick(View view) {
        // Each click packs the fragment, view and join point into the AroundClosure state array.
        // Its run unpacks them and calls onClick_aroundBody0, so all click behaviour lives there.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        hook.clickFilterHook(view, new AroundClosure(new Object[]{this, view, linkClosureAndJoinPoint}) {


            @Override
            public Object run(Object[] args) {
                onClick_aroundBody0((LotteryDialogFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    /**
     * Start-button handling needs the network first. Initiator: progress 1 stops sign-up, 2 or 4
     * starts a draw, 5 or 6 reports and opens the record screen, anything else does nothing. Other
     * roles: progress 1 signs up only when isAutoLottery holds and otherwise toasts no privilege;
     * 5 or 6 open the record.
     */
    static final void onClick_aroundBody0(LotteryDialogFragment lotteryDialogFragment, View view, JoinPoint linkClosureAndJoinPoint) {
        if (view == lotteryDialogFragment.mStartBtn) { //点击开始抽奖
            if (!lotteryDialogFragment.checkNetToast()) {
                return;
            }
            if (lotteryDialogFragment.role == 1) {
                int progress = lotteryDialogFragment.progress;
                if (progress == 1) {
                    lotteryDialogFragment.stopSignUp(); //结束报名
                } else if (progress == 2 || progress == 4) { //开始抽奖 or 开始下一项抽奖
                    lotteryDialogFragment.startLotteryItem();
                } else {
                    // Only progress 5 and 6 get past this check to reach the record screen.
                    if (progress != 5) {
                        if (progress != 6) {
                            return;
                        }
                    }
                    CoreManager.getCore(StatisticReport.class).reportViewLotteryRecord(); //点击查看获奖名单
                    NavigationUtils.toLotteryRecordActivity(lotteryDialogFragment.getActivity(), lotteryDialogFragment.mLotteryId);
                }
            } else {
                int progress = lotteryDialogFragment.progress;
                if (progress == 1) {
                    if (CoreManager.getCore(ILotteryCore.class).isAutoLottery()) {
                        CoreManager.getCore(ILotteryCore.class).signUp();
                        CoreManager.getCore(StatisticReport.class).reportJoinLottery(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(), lotteryDialogFragment.mLotteryId); //参与
                        return;
                    }
                    lotteryDialogFragment.toast(R.string.lottery_no_privilege);
                } else if (progress == 5 || progress == 6) {
                    CoreManager.getCore(StatisticReport.class).reportViewLotteryRecord(); //点击查看获奖名单
                    NavigationUtils.toLotteryRecordActivity(lotteryDialogFragment.getActivity(), lotteryDialogFragment.mLotteryId);
                }
            }
        } else if (view == lotteryDialogFragment.mCancelBtn) { //取消此次抽奖
            lotteryDialogFragment.confirmClose();
        } else if (view == lotteryDialogFragment.mCloseBtn) {
            CoreManager.getCore(StatisticReport.class).reportCloseLottery(); //点击关闭
            lotteryDialogFragment.dismiss();
            // Close dismisses the dialog and also calls close on GamePlay.with().
            GamePlay.with().close();
        }
    }
}
