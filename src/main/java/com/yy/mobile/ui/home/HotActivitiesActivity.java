/*
 * Shows a pull-to-refresh list of banner activities whose kind, hot or answer, comes from an
 * intent extra set by launch. Banner data is requested again on each resume and on each pull-down,
 * and the list is refilled when onGetHotActivityList is called through its IGameVoiceClient
 * listener annotation. That callback ends the refresh spinner and hands the list to the inner
 * adapter, which binds each row's image and time. Tapping a row checks the network, reports the
 * click for the hot type only, then navigates to the row's action.
 */
package com.yy.mobile.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.widget.SquareImageView;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.vo.BannerVo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动和答题活动列表
 */
public class HotActivitiesActivity extends BaseActivity {

	/**
	 * Extra keys are shared by launch, which writes them, and onCreate and initTitleBar, which
	 * read them, so the strings must stay identical.
	 */
	private static final String KEY_TITLE = "title";
	private static final String KEY_ACTIVITY_TYPE = "type";

	private SimpleTitleBar mTitleBar;
	private PullToRefreshListView listView;
	private MyActivitiesAdapter mAdapter;
	public static final int HOT_ACTIVITY = 0;
	public static final int ANSWER_ACTIVITY = 1;
	/**
	 * Holds HOT_ACTIVITY (0) or ANSWER_ACTIVITY (1); it picks the data requested and whether a row
	 * click is reported.
	 */
	int mActivityType = HOT_ACTIVITY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_activities);
		// With no type extra this falls back to HOT_ACTIVITY.
		mActivityType = getIntent().getIntExtra(KEY_ACTIVITY_TYPE, HOT_ACTIVITY);
		initTitleBar();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting here rather than in onCreate reloads the list each time the user comes back
		// from a page opened by a row.
		initData();
	}

	private void initData() {
		CoreManager.getCore(GameStrategyApi.class).getBannerData(mActivityType);
	}

	private void initTitleBar() {
		// Used only when no title extra exists; launch with a null title still adds the key, so
		// the title becomes null.
		String title = "活动中心";
		if (getIntent() != null && getIntent().hasExtra(KEY_TITLE)){
			title = getIntent().getStringExtra(KEY_TITLE);
		}
		mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitlte(title);
		mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initView() {
		listView = (PullToRefreshListView) findViewById(R.id.activities_listview);
		// Adds a 20 dp gap between rows, converted to pixels for this screen.
		listView.getRefreshableView().setDividerHeight(DimenConverter.dip2px(this, 20));

		// Only pulling down from the top refreshes; there is no load-more at the bottom.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		listView.setScrollingWhileRefreshingEnabled(true);
		// Starts with a null list, so getCount reports 0 until the first result arrives.
		mAdapter = new MyActivitiesAdapter(this, null);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull repeats the same request; the spinner stays until onGetHotActivityList
				// calls onRefreshComplete.
				initData();
			}
		});
		listView.setAdapter(mAdapter);
	}

	/**
	 * 启动本Activity
	 *
	 * @param context 上下文
	 * @param title    标题
	 * @param type     热门: 0,答题: 1
	 */
	public static void launch(@NonNull Context context, String title, int type) {
		Intent intent = new Intent(context, HotActivitiesActivity.class);
		intent.putExtra(KEY_TITLE, title);
		intent.putExtra(KEY_ACTIVITY_TYPE, type);
		NavigationUtils.slideStartActivity(context, intent);
	}

	@CoreClientListener(coreClientClass = IGameVoiceClient.class)
	public void onGetHotActivityList(List<BannerVo> bannerVoList) {
		// Ends the spinner before anything else, so it stops even when the result is empty.
		listView.onRefreshComplete();
		if (FP.empty(bannerVoList)) {
			toast("暂时没有活动");
		}
		// An empty or null result is still passed on, clearing rows from an earlier load.
		mAdapter.setData(bannerVoList);
	}

	class MyActivitiesAdapter extends BaseAdapter {

		private Context mContext;
		private List<BannerVo> mList;

		public MyActivitiesAdapter(Context context, ArrayList<BannerVo> mList) {
			this.mContext = context;
			this.mList = mList;
		}

		public void setData(List<BannerVo> bannerVoList){
			// Keeps the caller's list reference, then notifyDataSetChanged makes the ListView
			// rebind its rows.
			mList = bannerVoList;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View itemView = convertView;
			MyHolder holder;
			// A recycled row reuses the holder kept in its tag, so inflation and findViewById
			// happen once per row view.
			if (itemView == null) {
				itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity, null);
				holder = new MyHolder();
				holder.itemView = itemView;
				holder.ivBanner = (SquareImageView) itemView.findViewById(R.id.banner_img);
				holder.activityTime = (TextView) itemView.findViewById(R.id.activity_time);
				itemView.setTag(holder);
			} else {
				holder = (MyHolder) itemView.getTag();
			}

			// Declared final so the click listener below can capture this row's item.
			final BannerVo vo = mList.get(position);

			ImageManager.instance().loadImage(getContext(), vo.getThumb(), holder.ivBanner, R.drawable.banner_placeholder);
			holder.activityTime.setText("活动时间: " + mList.get(position).getStartTime() + '-' + vo.getEndTime());

			// The listener is set again on every bind, so a recycled row opens its current item,
			// not the one it showed before.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// With no network the tap only shows a toast and does not navigate.
					if (!NetworkUtils.isNetworkAvailable(HotActivitiesActivity.this)) {
						toast("网络错误");
						return;
					}

					if (vo == null) {
						return;
					}

					if (mActivityType == HOT_ACTIVITY){
						CoreManager.getCore(StatisticReport.class).reportActivityClick(vo.getAction(), 1);
					}

					NavigationUtils.navTo(HotActivitiesActivity.this, vo.getAction());
				}
			});

			return itemView;
		}


		private class MyHolder {
			// 活动图片
			private SquareImageView ivBanner;

			// 活动下方的活动时间
			private TextView activityTime;

			// 列表项根视图，用于设置点击事件
			private View itemView;
		}
	}
}
