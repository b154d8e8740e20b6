/*
 * RecyclerView adapter for a three-row score chart of TuhaoItem entries. setData trims or pads the
 * list to exactly three, using default-built items, whose tuhaoId is 0, as padding. Each bind
 * fills the rank, short-formatted score and heart icon, and attaches a TuhaoClickListener. For
 * positive ids it asks the heart guard store for user info, which TuhaoUserInfoCallback writes
 * back into the same binding.
 */
package com.garvato.business.heartguard.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.util.FP;
import com.yy.mobile.utils.TypeFaceUtils;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.heartguard.view.ScoreFormatter;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;
import com.ixnofen.databinding.ItemTuhaoHeartBinding;

import java.util.ArrayList;
import java.util.List;

public class TuhaoChartAdapter extends RecyclerView.Adapter<TuhaoChartAdapter.TuhaoChartHolder> {

    private Context context;
    private List<YypXdsh.TuhaoItem> items;


    public TuhaoChartAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(TuhaoChartHolder holder, int position) {
        ItemTuhaoHeartBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setTuhaoItem(items.get(position));
        binding.executePendingBindings();
        // The rank is one-based: position 0 shows "1".
        binding.rankText.setText(String.valueOf(position + 1));

        final long tuhaoId = (!FP.empty(items) && items.get(position) != null) ? items.get(position).getTuhaoId() : 0;

        // The listener keeps the binding, not the item, so a click reads whatever item the row
        // holds at that moment.
        holder.itemView.setOnClickListener(new TuhaoClickListener(this, binding));

        TextView textView = binding.scoreText;
        // Example: a score of 25,000,000 shows as 2500W+.
        textView.setText(ScoreFormatter.formatScoreShort(binding.getTuhaoItem().getScore()));
        Typeface typeFace = TypeFaceUtils.getdin1451mittelschrift();
        binding.scoreText.setTypeface(typeFace);
        binding.rankText.setTypeface(typeFace);

        // Image level 2 goes to ids of zero or below, which includes the default-built padding
        // items; real entries get level 1.
        if (binding.getTuhaoItem().getTuhaoId() <= 0) {//占位数据
            binding.heartIcon.setImageLevel(2);
        } else {
            binding.heartIcon.setImageLevel(1);
        }

        // User info arrives asynchronously, and the row may be rebound before the reply, which is
        // why the callback rechecks the id. When there is no service, positive ids also get the
        // empty-seat text and default portrait.
        if (binding.getTuhaoItem().getTuhaoId() > 0 && CoreManager.getGameVoiceSupport().getHeartGuardService() != null) {
            CoreManager.getGameVoiceSupport().getHeartGuardService().getHeartGuardStore().requestUserInfo(binding.getTuhaoItem().getTuhaoId(), new TuhaoUserInfoCallback(this, binding));
        } else {
            binding.nickText.setText("虚席以待");
            binding.portraitImage.setImageResource(R.drawable.ico_heart_default_portrait);
        }
    }

    @Override
    public int getItemCount() {
        return !FP.empty(items) ? items.size() : 0;
    }

    public void setData(List<YypXdsh.TuhaoItem> items) {
        // Example: five items keep the first three, and one item gets two default-built items
        // appended. When the snapshot is null, three default items are built.
        int maxCount = 3;
        if (!FP.empty(items) && items.size() > maxCount) {
            this.items = items.subList(0, maxCount);
        } else {
            this.items = FP.getSnapshot(items);
            if (this.items != null) {
                int addSize = 3 - this.items.size();
                for (int i = 0; i < addSize; i++) {
                    this.items.add(YypXdsh.TuhaoItem.newBuilder().build());
                }
            } else {
                this.items = new ArrayList<>();
                for (int i = 0; i < maxCount; i++) {
                    this.items.add(YypXdsh.TuhaoItem.newBuilder().build());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public TuhaoChartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemTuhaoHeartBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_tuhao_heart, parent, false);
        return new TuhaoChartHolder(binding.getRoot());
    }

    protected class TuhaoChartHolder extends RecyclerView.ViewHolder {

        public TuhaoChartHolder(View itemView) {
            super(itemView);
        }
    }


}
