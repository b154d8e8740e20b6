/*
 * Shows the user's diamond balance, a first-charge banner and an embedded ChargeAmountFragment.
 * onCreateView inflates the layout, wires the detail click and places the charge fragment.
 * onActivityCreated then starts three Rx subscriptions: balance, banner config and charge-result
 * events, each bound until the fragment's DESTROY event. The banner's visibility is set only in
 * showFirstChargeView, which both the banner config and a successful charge result call.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.bumptech.glide.Glide;
import com.yy.mobile.ui.revenue.ChargeAmountFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MyDiamondsFragment extends PagerFragment {
    private static final String TAG = "MyDiamondsFragment";

    private TextView tvDiamondCount;
    private View tvDiamondDetail;
    private View tvActivityLayout;
    private ImageView ivFirstCharge;
    public static MyDiamondsFragment newInstance() {

        return new MyDiamondsFragment();
    }

    @SuppressLint("CheckResult")
    private void queryMyDiamonds() {
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
        // Binding until DESTROY ends the subscription when the fragment is destroyed, and
        // observeOn moves both callbacks to the main thread before they touch the TextView or show
        // toasts.
        CoreManager.getCore(ChargeCore.class).diamondBalanceStream()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    MLog.info(TAG, "getBalance response: %s", aLong);
                    tvDiamondCount.setText(String.valueOf(aLong));
                }, throwable -> {
                    MLog.info(TAG, "queryMyDiamonds throwable: %s", throwable);
                    // On failure two toasts are shown, one through the helper and one through the
                    // Toast class.
                    toast("获取账户钻石失败");
                    Toast.makeText(getActivity(), "获取活动钻石失败", Toast.LENGTH_SHORT).show();

                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_diamonds, container, false);
        tvDiamondCount = view.findViewById(R.id.tv_diamond_count);
        tvDiamondDetail = view.findViewById(R.id.diamond_layout);
        ivFirstCharge = view.findViewById(R.id.iv_first_charge);

        // The listener keeps this fragment so its click body can reach getActivity().
        tvDiamondDetail.setOnClickListener(new MyDiamondsFragment$1(this));
        // replace swaps out any fragment already in the container, and commitAllowingStateLoss
        // lets the transaction go through even if the state was already saved, though that change
        // may then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(com.ixnofen.R.id.container, ChargeAmountFragment.getInstance(),"MyDiamondsFragment")
                .commitAllowingStateLoss();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows the banner only when the flag is true and the config is non-null with both the open
     * switch and first-consumer set; any other case, including (false, null), hides it. When
     * shown, it loads the image with Glide, makes a click navigate to the jump URL and report a
     * click, and reports one show.
     */
    private void showFirstChargeView(boolean isFirstConsumer, YypView.FirstConsumeBannerConfig firstConsumeBanner) {
        if (isFirstConsumer && firstConsumeBanner != null &&
                firstConsumeBanner.getIsOpenSwitch() && firstConsumeBanner.getIsFirstConsumer()) {
            ivFirstCharge.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(firstConsumeBanner.getBannerImageUrl())
                    .into(ivFirstCharge);
            ivFirstCharge.setOnClickListener(v->{
                NavigationUtils.navTo(getContext(),firstConsumeBanner.getBannerJumpUrl());
                CoreManager.getStatisticCore().reportBannerClick("3");
            });
            CoreManager.getStatisticCore().reportBannerShow("3");
        } else {
            ivFirstCharge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because onCreateView has already run by this point, so tvDiamondCount and
        // ivFirstCharge are set.
        queryMyDiamonds();
        CoreManager.getCore(ChargeCore.class).getFirstConsumeBannerConfig2()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<YypView.FirstConsumeBannerConfig>) firstConsumeBanner -> {
                    // Repeats the three checks of showFirstChargeView, so true is passed only when
                    // they hold; otherwise the else branch hides the banner.
                    if (firstConsumeBanner != null
                            && firstConsumeBanner.getIsOpenSwitch() && firstConsumeBanner.getIsFirstConsumer()) {
                        MLog.info(TAG, "isFirstConsumer true");
                        showFirstChargeView(true, firstConsumeBanner);
                    } else {
                        showFirstChargeView(false, firstConsumeBanner);
                    }

                }, (Consumer<Throwable>) throwable -> {
                    // A failed banner request is only logged, and the banner keeps whatever
                    // visibility it had.
                    MLog.error(TAG, "getFirstConsumeBanner throwable:", throwable);

                });

        RxUtils.instance().addObserver("CHARGE_RESULT_EVENT")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Object>) o -> {
                    // The payload is cast to Boolean; only true hides the banner, for example
                    // after a successful charge, while false or null leave it unchanged.
                    Boolean isSuc = (Boolean) o;
                    MLog.info(TAG, "CHARGE_RESULT_EVENT isSuc:" + isSuc);
                    if (isSuc != null) {
                        boolean isSucc = isSuc.booleanValue();
                        if (isSucc) {
                            showFirstChargeView(false, null);
                        }
                    }

                }, e -> {
                    MLog.error(TAG, "CHARGE_RESULT_EVENT err:", e);
                });

    }
}
