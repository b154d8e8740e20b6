/*
 * Shows a selectable list of skill categories fetched from the server and returns the picked
 * category to the caller. The caller can pass a current id and name through the two extra keys,
 * and these seed the selection. Each bound row compares its item id with that selection to set its
 * check box, and tapping a row replaces the selection. The confirm button in the title bar hands
 * the id and name back as a result under the same keys and closes the screen.
 */
package com.yy.mobile.ui.accounts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.QuerySkillLibraryReq;
import com.garvato.business.strategy.service.resp.QuerySkillLibraryResp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SkillListActivity extends BaseActivity {

    /**
     * Used both for the incoming extras that preselect a row and for the result extras, so callers
     * read the result with the same keys they sent.
     */
    public static final String K_SKILL_LIB_ID = "k_skill_lib_id";
    public static final String K_SKILL_LIB_NAME = "k_skill_lib_name";

    private RecyclerView mRecycler;

    /**
     * Replaced whole by a non-empty server response; it starts empty, so the adapter shows no rows
     * until data arrives.
     */
    private List<QuerySkillLibraryResp.Item> mList = new ArrayList<>();

    /**
     * Id and name of the selected item. They change together on a row tap, and both must be
     * non-empty for the confirm button to return a result.
     */
    private String mCurrentId;
    private String mCurrentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_list);

        mCurrentId = getIntent().getStringExtra(K_SKILL_LIB_ID);
        mCurrentName = getIntent().getStringExtra(K_SKILL_LIB_NAME);

        SimpleRightTextTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte("技能类别");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, v -> onBackPressed());
        titleBar.getRightText().setTextColor(CommonUtils.getPrimaryColor());
        // With no full selection the button shows a toast and keeps the screen open. Otherwise it
        // sets result code 1 with both extras and finishes.
        titleBar.setRightText("确定", v -> {
            if (!StringUtils.isEmpty(mCurrentId) && !StringUtils.isEmpty(mCurrentName)) {
                Intent intent = new Intent();
                intent.putExtra(K_SKILL_LIB_ID, mCurrentId);
                intent.putExtra(K_SKILL_LIB_NAME, mCurrentName);
                setResult(1, intent);
                finish();
            } else {
                toast("请选择游戏");
            }
        });

        mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // mAdapter comes from a field initializer, so it already exists here even though it is
        // declared further down.
        mRecycler.setAdapter(mAdapter);

        loadSkillList();
    }

    @SuppressLint("CheckResult")
    private void loadSkillList() {
        QuerySkillLibraryReq req = new QuerySkillLibraryReq();
        QuerySkillLibraryReq.Data data = new QuerySkillLibraryReq.Data();
        data.os = "android";
        req.setData(data);
        // The response is observed on the main thread because the handler swaps mList and notifies
        // the adapter.
        YypRequestCenter.getInstance().<QuerySkillLibraryReq, QuerySkillLibraryResp>sendPbRequest(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // An empty or missing list keeps whatever is already shown instead of clearing
                    // it.
                    if (!FP.empty(resp.getData())) {
                        mList = resp.getData();
                        mAdapter.notifyDataSetChanged();
                    }
                }, RxUtils.errorConsumer("loadSkillList"));
    }

    private RecyclerView.Adapter<SkillHolder> mAdapter = new RecyclerView.Adapter<SkillHolder>() {
        @NonNull
        @Override
        public SkillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_skill_info, parent, false);
            SkillHolder skillHolder = new SkillHolder(itemView);
            // One listener is attached per holder. It finds the row's item through the view tag
            // set in onBindViewHolder, so it stays correct when the holder is recycled for another
            // position.
            skillHolder.itemView.setOnClickListener(v -> {
                Object tag = v.getTag();
                if (tag instanceof QuerySkillLibraryResp.Item) {
                    QuerySkillLibraryResp.Item item = (QuerySkillLibraryResp.Item) tag;
                    mCurrentId = item.id;
                    mCurrentName = item.name;
                    // Rebinds every row, so the old selection unchecks and only rows whose id
                    // equals mCurrentId end up checked.
                    notifyDataSetChanged();
                }
            });
            return skillHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull SkillHolder holder, int position) {
            QuerySkillLibraryResp.Item item = getItem(position);
            if (item != null) {
                holder.mNameTv.setText(item.name);
            }
            holder.itemView.setTag(item);

            if (item.id.equals(mCurrentId)) {
                holder.mCheckBox.setChecked(true);
            } else {
                holder.mCheckBox.setChecked(false);
            }
        }

        private QuerySkillLibraryResp.Item getItem(int position) {
            // Returns null for negative or out-of-range positions, e.g. position 5 with 5 items,
            // rather than throwing.
            if (position >= 0 && FP.size(mList) > position) {
                return mList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }
    };

    private static final class SkillHolder extends RecyclerView.ViewHolder {

        public final CheckBox mCheckBox;
        public final TextView mNameTv;

        SkillHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.check_box);
            mNameTv = itemView.findViewById(R.id.tv_skill_name);
        }
    }
}
