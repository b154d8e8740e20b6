/*
 * Shows the user's earnings page. onCreateView inflates the layout, attaches a click listener to
 * each entry, optionally reveals an entry driven by the login switch info's signUrl, and then
 * loads the balance. loadBlackDiamond fetches the balance from ChargeCore and writes it to two
 * text views; refreshBalance repeats that on a core callback while the fragment is added. deposit,
 * reached from DepositClickListener, asks ChargeCore for real-name status, then either navigates
 * to the withdrawal screen or shows a dialog chosen by DepositException's reason code. The view
 * fields are assigned in onCreateView and later written by these asynchronous callbacks.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.DepositException;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.ICoreClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 我的收益界面
 */
public class MyProfitFragment extends PagerFragment {
    private static final String TAG = "MyProfitFragment";
    private View mDepositBtn;
    /**
     * Assigned in onCreateView before loadBlackDiamond runs, because its success callback writes
     * here and to mDepositValTv.
     */
    private TextView mBlackDiamondTv;
    private TextView mDepositValTv;
    private View mDepositRecordsItem;
    private View mDepositDetailsItem;

    public static MyProfitFragment newInstance() {
        return new MyProfitFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View root = inflater.inflate(R.layout.fragment_my_receive_gift, container, false);
        View gift = root.findViewById(R.id.tv_gift);
        // Each listener keeps a reference to this fragment; its performClick uses it for
        // getActivity, deposit or toast.
        gift.setOnClickListener(new GiftClickListener(this));
        mDepositBtn = root.findViewById(R.id.deposit_btn);
        mDepositBtn.setOnClickListener(new DepositClickListener(this));

        View exchange = root.findViewById(R.id.cash_btn);
        exchange.setOnClickListener(new ExchangeClickListener(this));
        mBlackDiamondTv = root.findViewById(R.id.black_diamond_total_tv);
        mDepositValTv = root.findViewById(R.id.deposit_val_tv);
        mDepositRecordsItem = root.findViewById(R.id.deposit_record_tv);
        mDepositRecordsItem.setOnClickListener(new CommissionHistoryClickListener(this));

        mDepositDetailsItem = root.findViewById(R.id.deposit_details_tv);
        mDepositDetailsItem.setOnClickListener(new ProfitDetailsClickListener(this));
        final LoginSwitchInfo switchInfo = CoreManager.getCore(UserSwitchManager.class).getLoginSwitchInfo();
        // The entry is shown and made clickable only when switch info exists and its signUrl is
        // non-empty; otherwise the view keeps the visibility set by the layout.
        if (switchInfo != null && !TextUtils.isEmpty(switchInfo.signUrl)) {
            final String jumpUrl = switchInfo.signUrl;
            final View profit = root.findViewById(R.id.profit_thins_tv);
            profit.setVisibility(View.VISIBLE);
            // The URL string is captured now, so later changes to the switch info do not reach
            // this listener.
            profit.setOnClickListener(new SignClickListener(this, jumpUrl));
        }

        // Must run after mBlackDiamondTv and mDepositValTv are assigned, since its success
        // callback sets text on both.
        loadBlackDiamond();

        return root;
    }

    /**
     * 提现
     */
    @SuppressLint("CheckResult")
    final void deposit() {
        // Both result branches open a screen, dialog or toast, so they are observed on the main
        // thread. The subscription ends at the fragment's DESTROY event.
        CoreManager.getCore(ChargeCore.class)
                .getRealNameStatus2()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The emitted Boolean is not inspected: any successful emission leads to
                        // the commission diamond screen.
                        NavigationUtils.toCommissionDiamond(getActivity());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 100: 未实名认证, 200: 可提现金额不足
                        if (throwable instanceof DepositException) {
                            // A DepositException with a code other than 100 or 200 shows nothing
                            // and is not logged. Every other Throwable is logged and shown as a
                            // retry toast.
                            DepositException e = (DepositException) throwable;
                            if (e.reasonCode == 100) {
                                showRealNameVerify();
                            } else if (e.reasonCode == 200) {
                                showSufficientBalance();
                            }
                        } else {
                            MLog.error(TAG, "deposit ", throwable);
                            toast("提现失败，请稍后重试..");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadBlackDiamond() {
        // Bound to the fragment lifecycle through bindToLifecycle and observed on the main thread,
        // because the success branch sets TextView text.
        CoreManager.getCore(ChargeCore.class).getActivityDiamond()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The value arrives in hundredths. For example, 12345 becomes "123.45"
                        // here and "¥123.45" in the deposit value view.
                        mBlackDiamondTv.setText(String.format("%.2f", aLong / 100f));
                        mDepositValTv.setText(String.format("¥%.2f", aLong / 100f));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; both text views keep whatever they showed
                        // before.
                        MLog.error(TAG, "load black diamond", throwable);
                    }
                });
    }

    /**
     * Registered as a CoreClientListener for ICoreClient. The isAdded check keeps a callback that
     * arrives after the fragment leaves its activity from starting a reload.
     */
    @CoreClientListener(coreClientClass = ICoreClient.class)
    public void refreshBalance() {
        if (this.isAdded()) {
            loadBlackDiamond();
        }
    }

    private void showRealNameVerify() {
        // Ok opens the real-name certification web page for the current user id from the auth
        // core; cancel does nothing here.
        getDialogManager().showHighLightOkWithTitle("未实名认证", "完成实名认证，才可进行提现", "马上去认证", "暂不认证", true, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                NavigationUtils.toRealNameCertificateWebView(getActivity(),
                        CoreManager.getAuthCore().getUserId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showSufficientBalance() {
        // Purely informative: the single button's onOk has no action.
        getDialogManager().showOkAndLabelDialog("很抱歉，您的可提现现金低于1元，无法提现"
                , "确认"
                , true
                , true
                , false
                , false
                , new DialogManager.OkDialogListener() {
                    @Override
                    public void onOk() {

                    }
                });
    }
}
