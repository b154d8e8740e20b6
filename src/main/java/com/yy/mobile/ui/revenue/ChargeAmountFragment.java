/*
 * Lists the available charge amounts and lets the user pick a pay channel before paying.
 * onCreateView inflates the layout, wires the RecyclerView adapter and the two channel buttons,
 * then calls loadData. loadData fetches the currency config and replaces the adapter's list on the
 * main thread; errors are only logged. payChannel is shared state: the alipay and wechat listeners
 * write it, and each row's PayClickListener reads it when a charge starts.
 */
package com.yy.mobile.ui.revenue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.GetChargeCurrencyConfigRequest;
import com.garvato.business.revenue.GetChargeCurrencyConfigResponse;
import com.garvato.business.revenue.RevenueConfig;
import com.garvato.business.revenue.RevenueResponseTransformer;
import com.garvato.business.strategy.YypRequestCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChargeAmountFragment extends BaseFragment {
    private static final String TAG = "ChargeAmountFragment";
    /**
     * Package-private so that the click listeners can switch it. Its default "Zfb" matches the
     * alipay button that onCreateView marks as selected.
     */
    String payChannel = "Zfb";
    private RecyclerView mAmountListView;
    private AmountAdapter mAdapter;

    /**
     * Builds a new fragment with no arguments on every call, so no instance is shared between
     * callers.
     */
    public static ChargeAmountFragment getInstance() {
        ChargeAmountFragment fragment = new ChargeAmountFragment();
        return fragment;
    }

    /**
     * The returned Disposable is not kept; the stream is composed with bindToLifecycle instead.
     * Results are moved to the main thread before the adapter is touched, because
     * notifyDataSetChanged must run on the UI thread.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        GetChargeCurrencyConfigRequest request = new GetChargeCurrencyConfigRequest();
        YypRequestCenter.getInstance()
                .sendRevenueRequest(request)
                .compose(new RevenueResponseTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        new Consumer<GetChargeCurrencyConfigResponse>() {
                            @Override
                            public void accept(GetChargeCurrencyConfigResponse revenueResponse) throws Exception {
                                // confList replaces the adapter's list by reference; if it is
                                // null, getItemCount reports 0 and the list shows empty.
                                mAdapter.updateDataSource(revenueResponse.confList);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the list keeps whatever it showed before, and nothing
                                // is shown to the user.
                                MLog.error(TAG, "GetChargeCurrencyConfigRequest", throwable);
                            }
                        }
                );
    }

    /**
     * Assigned in onCreateView and read by the alipay and wechat click listeners to toggle which
     * channel looks selected.
     */
    View aliPayBtn;
    View wechatPayBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_amount, container, false);
        mAmountListView = view.findViewById(R.id.diamond_amount_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAmountListView.setLayoutManager(layoutManager);
        // The cast requires the host activity to be a BaseActivity. The adapter keeps it so that
        // the pay classes can show toasts and bind to its lifecycle.
        mAdapter = new AmountAdapter((BaseActivity) getActivity());
        mAmountListView.setAdapter(mAdapter);
        aliPayBtn = view.findViewById(R.id.ali_pay_btn);
        wechatPayBtn = view.findViewById(R.id.wechat_pay_btn);
        // Initial selection matches payChannel's default, so the UI and the channel agree before
        // any tap.
        aliPayBtn.setSelected(true);
        wechatPayBtn.setSelected(false);
        aliPayBtn.setOnClickListener(new AliPayClickListener(this));
        wechatPayBtn.setOnClickListener(new WechatPayClickListener(this));
        // Runs after mAdapter is assigned, because the success callback writes to it.
        loadData();
        return view;
    }

    /**
     * An inner class rather than a static one, so that onBindViewHolder can pass
     * ChargeAmountFragment.this to each PayClickListener.
     */
    final class AmountAdapter extends RecyclerView.Adapter<MyHolder> {

        private List<RevenueConfig> list = new ArrayList<>();

        public AmountAdapter(BaseActivity baseActivity) {
            mActivity = baseActivity;
        }

        /**
         * Bounds-checked lookup that returns null for a null list or a position at or past the
         * end; for example, position 3 on a three-item list gives null.
         */
        final RevenueConfig getItem(int position) {
            return list != null && list.size() > position ? list.get(position) : null;
        }

        BaseActivity mActivity;

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        /**
         * Replaces the whole list and redraws every row; no diffing is done, so each call rebinds
         * all visible items.
         */
        public void updateDataSource(List<RevenueConfig> confList) {
            this.list = confList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // The title shows destAmount with a diamond suffix and the button shows srcAmount with
            // a yuan suffix; for example, destAmount 60 and srcAmount 6 give "60钻石" and "6元". %d
            // needs integral fields.
            holder.mTitleTv.setText(String.format("%d钻石", list.get(position).destAmount));
            holder.mAmountTv.setText(String.format("%d元", list.get(position).srcAmount));
            // A new listener is set on every bind, replacing the one left from the row's previous
            // position; it captures the position at bind time.
            holder.mAmountTv.setOnClickListener(new PayClickListener(ChargeAmountFragment.this, this, position));
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_diamond_amount, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Caches the title and amount views, found once for each inflated row.
     */
    static final class MyHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTv;
        private final TextView mAmountTv;

        public MyHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.amount_title);
            mAmountTv = itemView.findViewById(R.id.amount_btn);
        }

    }
}
