/*
 * Shows piazza search results as a vertical list titled with the search key. The key comes from
 * the SEARCH_KEY intent extra and is also handed to each list item. The data is read once from
 * SearchContract.getPiazzaList during onCreate, and tapping an item opens that piazza's voice
 * channel.
 */
package com.yy.mobile.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FixLinearLayoutManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.square.item.SquareItem;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.widget.recycler.RVItemDecoration;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.search.SearchContract;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class SearchMorePiazzaActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the search text.
     */
    public static final String SEARCH_KEY = "search_key";

    private static final String TAG = "SearchMorePiazzaActivit";
    private RecyclerView mRecyclerView;
    private View mBack;
    private TextView tvTitle;

    private RVBaseAdapter mAdapter;
    private List<RVBaseItem> mData;

    private String mSearchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piazza_category);
        // Without an intent the key stays null, so the title keeps its layout text and items get
        // no key.
        if (getIntent() != null) {
            mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
        }
        initView();
        tvTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.img_back);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.img_back);
        mRecyclerView = findViewById(R.id.rv_piazza);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty key leaves the layout's title text in place.
        if (!FP.empty(mSearchKey)) {
            tvTitle.setText(mSearchKey);
        }

        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        SearchMoreDecoration searchMoreDecoration = new SearchMoreDecoration();
        // 20dp is set as bottom spacing on the decoration; getItemOffsets below also adds 20dp
        // above the first item only.
        searchMoreDecoration.setBottom(DimenConverter.dip2px(this, 20));
        mRecyclerView.addItemDecoration(searchMoreDecoration);

        mData = new ArrayList<>();
        // The adapter holds mData itself, so updateUI refills that same list and then notifies the
        // adapter.
        mAdapter = new RVBaseAdapter(mData, this);
        mRecyclerView.setAdapter(mAdapter);
        updateUI();
    }

    private void updateUI() {
        // Cleared first so the list holds only the entries read in this pass.
        mData.clear();

        List<PiazzaInfo> piazzaInfoList = CoreManager.getCore(SearchContract.class).getPiazzaList();
        MLog.info(TAG, "getTemporarySearchList size: %s", FP.size(piazzaInfoList));

        if (!FP.empty(piazzaInfoList)) {
            for (int i = 0; i < piazzaInfoList.size(); i ++) {
                PiazzaInfo info = piazzaInfoList.get(i);
                if (info != null) {
                    // Each non-null piazza becomes one row; null entries are skipped.
                    SquareItem squareItem = new SquareItem(this, 3, info, mOnPiazzaItemClickListener, true);
                    if (!FP.empty(mSearchKey)) {
                        squareItem.setSearchKey(mSearchKey);
                    }
                    mData.add(squareItem);
                }
            }
        }

        // The no-data view shows when no row was built, whether the list was null, empty or all
        // nulls; the adapter is still notified so the cleared list is drawn.
        if (FP.size(mData) < 1) {
            showNoData();
        }
        mAdapter.notifyDataSetChanged();
    }

    private SquareItem.OnSquareItemClick mOnPiazzaItemClickListener = new SquareItem.OnSquareItemClick() {
        @Override
        public void onPiazzaItemClick(PiazzaInfo item) {
            if (item != null) {
                // topSid and subSid are string fields parsed to long ids for channel navigation; a
                // null item does nothing.
                NavigationUtils.toGameVoiceChannel(SearchMorePiazzaActivity.this, StringUtils.safeParseLong(item.topSid), StringUtils.safeParseLong(item.subSid));
            }
        }
    };

    private class SearchMoreDecoration extends RVItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only adapter position 0 gets its top offset replaced with 20dp; other rows keep the
            // offsets set by the base class.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DimenConverter.dip2px(SearchMorePiazzaActivity.this, 20);
            }
        }
    }

}
