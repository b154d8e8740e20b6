/*
 * Shows a bottom-anchored dialog for buying diamonds toward a target price passed in its
 * arguments, and closes itself once the balance reaches that price. The balance stream is
 * subscribed first, and its first non-negative value triggers a single fetch of the charge
 * options, from which the smallest option covering the shortfall is preselected. The amount and
 * pay-channel popups change the shared selection fields `mCurrentConfig` and `payChannel`, which
 * `charge()` later reads to create an order and run the payment. Every subscription is kept in one
 * list and disposed in `onDestroy`.
 */
package com.yy.mobile.ui.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.revenue.ChargeCurrencyResponse;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.RevenueResponseTransformer;
import com.garvato.business.revenue.GetChargeCurrencyConfigRequest;
import com.garvato.business.revenue.GetChargeCurrencyConfigResponse;
import com.garvato.business.revenue.PayResult;
import com.garvato.business.revenue.RevenueConfig;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.common.core.CoreManager;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 充值对话框
 */
@Route(path = "/GVJump/Dialog/charge")
public class ChargeDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "ChargeDialog";
    public static final String CHARGE_RESULT_EVENT = "CHARGE_RESULT_EVENT";
    private TextView mAmountTv;
    private TextView mChannelTv;
    private TextView mBalanceTv;
    private View mEmptyView;
    private View mChargeBtn;
    private RevenueConfig mCurrentConfig;

    /**
     * Collects the balance, price-config and charge subscriptions so `onDestroy` can dispose
     * whichever of them are still live.
     */
    private List<Disposable> mDisposables = new ArrayList<>(2);

    private ChargeTextPopupWindow<String> mPayChannelMenu;
    private ChargeTextPopupWindow<RevenueConfig> mPriceMenu;
    /**
     * Channel code sent to the charge and pay calls; it starts as "Zfb", which matches position 0
     * in `getPayChannels`.
     */
    private String payChannel = "Zfb";
    /**
     * Latest balance from the balance stream; together with `targetPrice` it gives the shortfall
     * used to pick the recommended amount.
     */
    private long balance;
    private long targetPrice;

    /**
     * Stores the price as a string, which `onCreate` parses back into `targetPrice`; for example
     * 120 is stored as "120".
     */
    public static ChargeDialog newInstance(int price) {
        ChargeDialog dialog = new ChargeDialog();
        Bundle args = new Bundle();
        args.putString("price", price + "");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Set on the first non-negative balance so that later balance updates do not fetch the price
     * options again.
     */
    private boolean mLoadedPrice = false;//记载过金额选项，只load一次
    /**
     * Charge options sorted by `srcAmount` from high to low; it stays null until the config
     * response arrives, and `getAmounts` treats that as not loaded.
     */
    private List<RevenueConfig> sortedPriceList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts here, after the view exists, because the balance callback writes to
        // `mBalanceTv` and `loadPriceConfig` writes to `mAmountTv`.
        super.onActivityCreated(savedInstanceState);
        //加载余额，在load到余额之后才load金额配置
        loadBalanceConfig();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
        if (getArguments() != null) {
            try {
                // A missing argument parses as "0", and a parse failure leaves `targetPrice` at
                // its default of 0; with a target of 0, any balance of zero or more closes the
                // dialog in the balance callback.
                targetPrice = Integer.parseInt(getArguments().getString("price", "0"));
            } catch (Exception e) {
                MLog.info(TAG, "price error", e);
            }
        }
        MLog.info(TAG, "onCreate targetPrice: %s", targetPrice);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside closes the dialog, and the transparent `empty_space` view inside the
        // layout also dismisses it through `onClick`.
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);//设置window动画
        dialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full width and content height at the bottom of the screen, so the layout shows as a
        // sheet that slides in with the window animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_charge_diamon, container, false);
        mAmountTv = (TextView) rootView.findViewById(R.id.amount_tv);
        mChannelTv = (TextView) rootView.findViewById(R.id.pay_channel_tv);
        mBalanceTv = (TextView) rootView.findViewById(R.id.balance_tv);
        mEmptyView = rootView.findViewById(R.id.empty_space);
        mChargeBtn = rootView.findViewById(R.id.charge_btn);

        mAmountTv.setOnClickListener(this);
        mChannelTv.setOnClickListener(this);
        mEmptyView.setOnClickListener(this);
        mChargeBtn.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The handler is registered on four views, and matching by identity sends each of them to
        // its own action.
        if (v == mAmountTv) {
            showPriceMenu();
        } else if (v == mChannelTv) {
            showPayChannelMenu();
        } else if (v == mEmptyView) {
            dismiss();
        } else if (v == mChargeBtn) {
            //充值
            charge();
        }
    }

    /**
     * 加载余额
     */
    private void loadBalanceConfig() {

        // The balance stream can emit many times, so this subscription keeps the label current and
        // can close the dialog on any later update, such as one that arrives after a payment.
        Disposable disposable = CoreManager.getCore(ChargeCore.class)
                .balanceStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long s) throws Exception {
                        MLog.info(TAG, "getBalance = " + s + ",targetPrice = " + targetPrice);
                        balance = s;
                        // Negative values are only logged; they neither start the price fetch nor
                        // change the label.
                        if (s >= 0) {
                            if (mLoadedPrice == false) {
                                mLoadedPrice = true;
                                //加载金额
                                loadPriceConfig(Math.max(targetPrice - balance, 0));
                            }
                            mBalanceTv.setText(String.format("余额：%d钻石", s));
                        }
                        // Any emitted balance that already covers the target closes the dialog,
                        // including the first one.
                        if (s >= targetPrice) {
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "loadBalanceConfig", throwable);
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 加载金额
     */
    private void loadPriceConfig(long diff) {
        GetChargeCurrencyConfigRequest request = new GetChargeCurrencyConfigRequest();
        Disposable disposable = YypRequestCenter.getInstance()
                .sendRevenueRequest(request)
                .compose(new RevenueResponseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetChargeCurrencyConfigResponse>() {
                    @Override
                    public void accept(GetChargeCurrencyConfigResponse response) throws Exception {
                        // The response's own list is sorted in place and kept, so the menu and the
                        // recommendation both read this descending order.
                        sortedPriceList = response.confList;
                        Collections.sort(sortedPriceList, new Comparator<RevenueConfig>() {
                            @Override
                            public int compare(RevenueConfig o1, RevenueConfig o2) {
                                // The comparison is reversed so that larger `srcAmount` values
                                // come first; `findHighest` walks the list in this order.
                                return o2.srcAmount - o1.srcAmount;
                            }
                        });
                        //选择最匹配的充值项
                        mCurrentConfig = findHighest(sortedPriceList, diff, true);
                        MLog.info(TAG, "mCurrentConfig = " + mCurrentConfig);
                        // If the list is empty, no option is selected, the amount label keeps its
                        // layout text, and `charge()` shows the waiting toast.
                        if (mCurrentConfig != null) {
                            mAmountTv.setText(getAmountTitle(mCurrentConfig));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "GetChargeCurrencyConfigRequest", throwable);
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * 在配置中找到比value高的金额
     */
    private RevenueConfig findHighest(@NonNull List<RevenueConfig> list, long value, boolean includeValue) {
        RevenueConfig result = null;
        for (RevenueConfig config : list) {
            if (config == null) {
                continue;
            }
            if (includeValue) {
                //大于等于
                if (config.destAmount >= value) {
                    result = config;
                } else {
                    if (result != null) {
                        break;
                    } else {
                        result = config;
                        break;
                    }
                }
            } else {
                //大于
                if (config.destAmount > value) {
                    result = config;
                } else if (config.destAmount == value) {
                    if (result != null) {
                        break;
                    }
                } else {
                    result = config;
                    break;
                }
            }
        }
        return result;
    }

    private void charge() {
        // There is nothing to charge until the price config has loaded or the user has picked an
        // amount.
        if (mCurrentConfig == null) {
            Toast.makeText(getContext(), R.string.waiting, 0).show();
            return;
        }
        Disposable disposable = CoreManager.getCore(ChargeCore.class)
                .chargeCurrency(mCurrentConfig, payChannel)
                .flatMap(new Function<ChargeCurrencyResponse, MaybeSource<PayResult>>() {
                    @Override
                    public MaybeSource<PayResult> apply(ChargeCurrencyResponse chargeCurrencyResponse) throws Exception {
                        // Creating the order comes first; its response carries the `payUrl` that
                        // the pay call opens with the same channel that was used to create the
                        // order.
                        return CoreManager.getCore(ChargeCore.class).pay(getActivity(), chargeCurrencyResponse.payUrl, payChannel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResult>() {
                               @Override
                               public void accept(PayResult payResult) throws Exception {
                                   // Toasts and the result event are only issued while the
                                   // fragment is resumed and attached, because `getContext()`
                                   // needs an attached fragment.
                                   if (isResumed() && isAdded()) {
                                       if (payResult.isSuccess) {
                                           Toast.makeText(getContext(), "充值成功", 0).show();
                                           // Other listeners learn of a successful charge through
                                           // this event; the dialog itself closes only when the
                                           // balance stream reports enough diamonds.
                                           RxUtils.instance().push(CHARGE_RESULT_EVENT, true);

                                       } else if (!TextUtils.isEmpty(payResult.message)) {
                                           Toast.makeText(getContext(), payResult.message, 0).show();
                                       }
                                   }
                                   if (payResult != null) {
                                       MLog.info(TAG, "payResult,isResumed:%s,isAdded:%s,isVisible:%s,isSuccess:%s", isResumed(), isAdded(), isVisible(), payResult.isSuccess);
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   MLog.error(TAG, "GetChargeCurrencyConfigRequest", throwable);
                               }
                           }
                );
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops balance, config or pay callbacks from touching views after the
        // fragment is gone.
        for (Disposable disposable : mDisposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
    }

    /*==========================以下是menu=============================*/

    @NonNull
    private ChargeTextPopupWindow<RevenueConfig> getPriceMenu() {
        // Created lazily on first use and then reused, anchored to the amount label.
        if (mPriceMenu == null) {
            mPriceMenu = new ChargeTextPopupWindow<>(mAmountTv);
        }
        return mPriceMenu;
    }

    /**
     * 显示金额选择
     */
    private void showPriceMenu() {
        List<ChargeTextPopupWindow.Model<RevenueConfig>> amounts = getAmounts();
        getPriceMenu().show(new ChargeTextPopupWindow.OnClickItemListener<RevenueConfig>() {
            @Override
            public void onClick(ChargeTextPopupWindow.Model<RevenueConfig> model) {
                // The trailing "其他金额" entry carries a null value, so choosing it opens the account
                // page on tab 0 and leaves the selection unchanged.
                if (model == null || model.value == null) {
                    Router.go(String.format("/GVJump/Jump/user/account?tab=%s","0"));
                } else {
                    mAmountTv.setText(model.title);
                    mCurrentConfig = model.value;
                }
            }
        }, amounts, getSelectedPricePos(amounts));
    }

    //获取选择的价格的position
    private int getSelectedPricePos(List<ChargeTextPopupWindow.Model<RevenueConfig>> amounts) {
        // The match is by `cid` rather than by reference; when there is no current config or no
        // match, the first entry is highlighted.
        if (amounts != null && mCurrentConfig != null) {
            int size = amounts.size();
            for (int i = 0; i < size; i++) {
                ChargeTextPopupWindow.Model<RevenueConfig> amount = amounts.get(i);
                if (amount != null && amount.value != null && amount.value.cid == mCurrentConfig.cid) {
                    return i;
                }
            }
        }
        return 0;
    }

    private List<ChargeTextPopupWindow.Model<RevenueConfig>> getAmounts() {
        // Before the config loads, the user sees the waiting toast and the menu gets no entries.
        if (sortedPriceList == null || sortedPriceList.isEmpty()) {
            Toast.makeText(getContext(), R.string.waiting, 0).show();

            return Collections.<ChargeTextPopupWindow.Model<RevenueConfig>>emptyList();
        }
        // Holds at most three entries: the recommended option, the option next to it, and the
        // "其他金额" entry.
        List<ChargeTextPopupWindow.Model<RevenueConfig>> list = new ArrayList<>(3);
        //推荐金额
        RevenueConfig model = findHighest(sortedPriceList, Math.max(targetPrice - balance, 0), true);
        if (model != null) {
            ChargeTextPopupWindow.Model<RevenueConfig> el = getModel(model);
            list.add(el);
            // Searching with includeValue false for the recommended amount gives the next larger
            // option, or the next smaller one when the recommendation is already the largest.
            model = findHighest(sortedPriceList, model.destAmount, false);
            if (model != null) {
                list.add(getModel(model));
            }
        }
        list.add(new ChargeTextPopupWindow.Model<RevenueConfig>("其他金额", null));
        return list;
    }


    /**
     * 获得显示
     */
    @NonNull
    private ChargeTextPopupWindow.Model getModel(@NonNull RevenueConfig model) {
        ChargeTextPopupWindow.Model<RevenueConfig> el = new ChargeTextPopupWindow.Model<>(getAmountTitle(model), model);
        return el;
    }

    private String getAmountTitle(@NonNull RevenueConfig model) {
        // Shows the diamonds received and then the price in yuan; for example, destAmount 60 and
        // srcAmount 6 give "60钻石（6元）".
        return String.format("%d钻石（%d元）", model.destAmount, model.srcAmount);
    }


    /*==========================以下是支付渠道=============================*/


    @NonNull
    private ChargeTextPopupWindow<String> getPayChannelMenu() {
        if (mPayChannelMenu == null) {
            mPayChannelMenu = new ChargeTextPopupWindow<>(mChannelTv);
        }
        return mPayChannelMenu;
    }


    /**
     * 显示支付渠道
     */
    private void showPayChannelMenu() {
        getPayChannelMenu().show(new ChargeTextPopupWindow.OnClickItemListener<String>() {
            @Override
            public void onClick(ChargeTextPopupWindow.Model<String> model) {
                if (model != null) {
                    payChannel = model.value;
                    mChannelTv.setText(model.title);
                }
            }
        }, getPayChannels(), getSelectedChannelPos());
    }

    private List<ChargeTextPopupWindow.Model<String>> getPayChannels() {
        List<ChargeTextPopupWindow.Model<String>> popup = new ArrayList<>(2);
        // The visible title is shown in the label, while the value is the channel code stored in
        // `payChannel`.
        ChargeTextPopupWindow.Model<String> el = new ChargeTextPopupWindow.Model<>("支付宝", "Zfb");
        popup.add(el);
        el = new ChargeTextPopupWindow.Model<>("微信支付", "Weixin");
        popup.add(el);
        return popup;
    }

    private int getSelectedChannelPos() {
        // Relies on "Zfb" being entry 0 and "Weixin" entry 1 in `getPayChannels`; any other code
        // also maps to 1.
        return payChannel.equals("Zfb") ? 0 : 1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal, including the automatic one when the balance covers the target, posts
        // this event through `IPropCore`.
        CoreManager.getCore(IPropCore.class).postEvent("ChannelGiftDialog");
    }
}
