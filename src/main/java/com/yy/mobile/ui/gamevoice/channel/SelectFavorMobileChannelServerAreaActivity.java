/*
 * Lists a game's server areas from GameVoiceApi.queryGameAreas in a pull-to-refresh list, lets the
 * user check one, and returns its name and id to the caller. onCreate and onDestroy run through
 * ActivityLifeHook closures into onCreateBody and onDestroyBody. onCreateBody reads gameId from
 * the intent, builds the title bar, search bar and list, then sends the first query. Replies
 * arrive as CoreEvent callbacks: notifyGameAreaByGameList fills or extends the adapter, while the
 * error and fail callbacks show a toast, roll back curPage and show the network error status.
 * curPage and isLastPage are shared by the pull-down, endless-scroll and retry paths.
 */
package com.yy.mobile.ui.gamevoice.channel;

import com.yy.mobile.ui.common.NoDataFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameAreaInfo;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectFavorMobileChannelServerAreaActivity extends BaseActivity {
	private static final String TAG = "SelectFavorMobileChannelServerAreaActivity";
	/**
	 * Built once at class load. Each onCreate, onDestroy or toast show wraps one of these in a
	 * fresh JoinPoint.
	 */
	private static JoinPoint.StaticPart onCreateStaticPart;
	private static JoinPoint.StaticPart onDestroyStaticPart;
	private static JoinPoint.StaticPart failToastShowStaticPart;
	private static JoinPoint.StaticPart errorToastShowStaticPart;
	private PullToRefreshListView mListView;
	private EndlessListScrollListener mEndlessListScrollListener;
	private SimpleRightTextTitleBar mTitleBar;
	private RelativeLayout mRlSearchBar;
	private String selectedServerArea;
	/**
	 * Package-visible so ConfirmClickListener can read the selected item.
	 */
	FavorServerAreaAdapter mMyChannelAdapter;
	/**
	 * Set from the launching intent in onCreateBody. Package-visible so the search and retry
	 * listeners can read it.
	 */
	String gameId;
	/**
	 * One-based number of the last page requested. It is raised before each load-more request,
	 * reset to 1 on pull-down, and lowered again on error or fail.
	 */
	int curPage = 1;
	private int pageSize = 10;
	/**
	 * Starts true, so endless scroll requests nothing until the first reply sets the server's
	 * value.
	 */
	private boolean isLastPage = true;
	/**
	 * Sent back with the chosen area, both by the confirm button and when a search result is
	 * forwarded.
	 */
	public final static int RESULT_CODE_RETURN_SELECTED_SERVER_AREA = 201;
	public final static int REQUEST_CODE_SEARCH_SERVER_AERA = 210;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("SelectFavorMobileChannelServerAreaActivity.java",
				SelectFavorMobileChannelServerAreaActivity.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity",
						"android.os.Bundle", "savedInstanceState", "", "void"), 54);
		onDestroyStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity",
						"", "", "", "void"), 97);
		failToastShowStaticPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 277);
		errorToastShowStaticPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 286);
	}

	private void initListView() {
		mListView = (PullToRefreshListView) findViewById(R.id.server_area_list);
		// Only pull-from-start is enabled. More pages come from the endless scroll listener, which
		// is why onPullUpToRefresh is empty.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setScrollingWhileRefreshingEnabled(true);
		mMyChannelAdapter = new FavorServerAreaAdapter(this, R.layout.favor_mobile_channel_server_area_list_item);
		mListView.setAdapter(mMyChannelAdapter);
		// mTitleBar must already be set here, so initTitleBar has to run before initListView.
		mTitleBar.getRightText().setEnabled(false);
		//选择游戏区服
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is shifted down by one before it reaches the adapter, so
				// tapping position 3 checks adapter item 2. A return of 1 enables confirm, 2
				// disables it, and any other value leaves it unchanged.
				int object = mMyChannelAdapter.checkOnlyOneItem(position - 1);
				if (object == 1) {
					//判断是否有选中，如果有选中则允许点击确定按钮
					mTitleBar.getRightText().setEnabled(true);
				} else if (object == 2) {
					mTitleBar.getRightText().setEnabled(false);
				}
			}
		});
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

							@Override
							public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
								// Confirm is disabled and paging restarts from page 1, because the
								// reply replaces the rows through setList.
								mTitleBar.getRightText().setEnabled(false);
								curPage = 1;
								CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId, "", curPage, true, 100);
							}

							@Override
							public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
							}
						}
		);

		mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container));
		mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

			@Override
			public void onLoadData() {
				// The page number goes up before the request is sent. If the request fails,
				// curPage is taken back, so the next load asks for that same page again.
				curPage++;
				CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId, "", curPage, false, 100);
			}

			@Override
			public boolean shouldLoadData() {
				// On the last page, or with no network, no request is sent. onLoadComplete is
				// still posted 500 ms later so the scroll listener's loading state gets cleared.
				if (isLastPage || !isNetworkAvailable()) {
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							mEndlessListScrollListener.onLoadComplete();
						}
					}, 500);
					return false;
				}
				return true;
			}

		});
		mListView.setOnScrollListener(mEndlessListScrollListener);

		showLoading();
		// The first load asks for page 1 directly; curPage already holds 1 from its initializer.
		CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId, "", 1, true, 100);
	}

	private void initTitleBar() {
		mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.favor_server_area_title_bar);
		mTitleBar.setTitlte("筛选区服");
		// Both listeners keep a reference to this activity and call back into it when clicked.
		mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new SelectFavorMobileChannelServerAreaActivity$BackClickListener(this));
		mTitleBar.setRightText("确定", new SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener(this));
		mTitleBar.getRightText().setEnabled(false);
	}

	static final void onCreateBody(SelectFavorMobileChannelServerAreaActivity activity, Bundle savedInstanceState,
			JoinPoint joinPoint) {
		// The framework's onCreate runs first. The content view, views and listeners are set up
		// only after it.
		activity.superOnCreate(savedInstanceState);
		activity.gameId = activity.getIntent().getStringExtra("gameId");
		activity.setContentView(R.layout.activity_favor_mobile_channel_select_server_area);
		activity.mRlSearchBar = (RelativeLayout) activity.findViewById(R.id.rl_searchBar);
		activity.initTitleBar();
		//搜索游戏区服
		activity.mRlSearchBar.setOnClickListener(new SelectFavorMobileChannelServerAreaActivity$SearchClickListener(activity));
		// Must come after initTitleBar, because initListView uses mTitleBar.
		activity.initListView();
	}

	static final void onDestroyBody(SelectFavorMobileChannelServerAreaActivity activity, JoinPoint joinPoint) {
		// Goes straight to the superclass onDestroy; this screen has no extra teardown of its own.
		activity.superOnDestroy();
	}

	private static final void showFailToastBody(SelectFavorMobileChannelServerAreaActivity activity, Toast toast,
			JoinPoint joinPoint) {
		toast.show();
	}

	// Toast.show() wrapped by ToastExceptionHook's around advice
	private static final void showFailToastAdvice(SelectFavorMobileChannelServerAreaActivity activity, Toast toast,
			JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
		// Same steps as the advice in ConfirmClickListener: hookToast runs only on API 25, then
		// show runs with every throwable printed and swallowed.
		android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			showFailToastBody(activity, toast, proceedingJoinPoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static final void showErrorToastBody(SelectFavorMobileChannelServerAreaActivity activity, Toast toast,
			JoinPoint joinPoint) {
		toast.show();
	}

	// Toast.show() wrapped by ToastExceptionHook's around advice
	private static final void showErrorToastAdvice(SelectFavorMobileChannelServerAreaActivity activity, Toast toast,
			JoinPoint joinPoint, ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
		// Identical to showFailToastAdvice except that it calls showErrorToastBody.
		android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			showErrorToastBody(activity, toast, proceedingJoinPoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// Runs the body through ActivityLifeHook's around advice
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Builds a JoinPoint for this call and hands ActivityLifeHook a closure. The hook
			// decides when onCreateBody runs through it.
			JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
			ActivityLifeHook hook = ActivityLifeHook.aspectOf();
			Object[] state = {this, savedInstanceState, joinPoint};
			hook.onCreateAspect(this,
					new SelectFavorMobileChannelServerAreaActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69904));
		} catch (Throwable thrown) {
			// Passes on whatever the hook or body threw, checked or not, without wrapping it.
			throw rethrow(thrown);
		}
	}

	// Runs the body through ActivityLifeHook's around advice
	@Override
	protected void onDestroy() {
		try {
			// Same pattern as onCreate, with a two-slot state of activity and join point for
			// OnDestroyClosure.
			JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
			ActivityLifeHook hook = ActivityLifeHook.aspectOf();
			Object[] state = {this, joinPoint};
			hook.onDestroyAspect(this,
					new SelectFavorMobileChannelServerAreaActivity$OnDestroyClosure(state).linkClosureAndJoinPoint(69904));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets the compiler accept throwing a checked throwable without
		// declaring it. At run time the same throwable object is thrown, and the return type
		// exists only so callers can write "throw rethrow(...)".
		throw (T) thrown;
	}

	/**
	 * Lets the static onCreateBody reach the superclass onCreate, which a static method cannot
	 * call through super.
	 */
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Lets the static onDestroyBody reach the superclass onDestroy.
	 */
	private void superOnDestroy() {
		super.onDestroy();
	}

	@Override
	public View.OnClickListener getLoadListener() {
		// Returns a new retry listener on every call; the no-data fragment below uses one.
		return new SelectFavorMobileChannelServerAreaActivity$RetryClickListener(this);
	}

	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameList(String gameId, boolean isLastPage, boolean isRefresh,
			ArrayList<GameAreaInfo> dataList) {
		// Stored first so the next shouldLoadData check sees this reply's value.
		this.isLastPage = isLastPage;
		// The pull-down spinner and the endless-scroll loading state are both cleared for every
		// reply, whichever request produced it.
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
		if (isRefresh) {
			// A null or empty refresh reply replaces the status container with a no-data fragment
			// whose button retries through getLoadListener. commitAllowingStateLoss lets the
			// commit go through even after state has been saved.
			if (dataList == null || dataList.size() == 0) {
				final View view = findViewById(R.id.status_container);
				final AbsStatusFragment noDataFragment = NoDataFragment.newInstance(R.drawable.icon_mobile_channel_bear, "亲,该游戏手频暂未设置区服哦");
				noDataFragment.setListener(getLoadListener());
				getSupportFragmentManager().beginTransaction().replace(view.getId(), noDataFragment, "STATUS_TAG").commitAllowingStateLoss();
			} else {
				// A non-empty refresh reply gets an extra default entry inserted at index 0 of the
				// list that was passed in, so a reply of 5 areas shows 6 rows, with this entry
				// first.
				GameAreaInfo info = new GameAreaInfo();
				info.isOnline = false;
				info.areaName = "全部区服";
				info.isDefault = true;
				dataList.add(0, info);
				mMyChannelAdapter.setList(dataList);
				hideStatus();
			}
		} else {
			// Later pages are appended as they arrive, without the extra entry, and the list goes
			// straight to appendList.
			mMyChannelAdapter.appendList(dataList);
			hideStatus();
		}
	}

	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameListError() {
		// Toast.show() goes through showErrorToastAdvice with a join point whose target is this
		// toast.
		Toast toast = Toast.makeText(SelectFavorMobileChannelServerAreaActivity.this, "获取游戏区服异常,请稍后再试!", Toast.LENGTH_SHORT);
		JoinPoint joinPoint = Factory.makeJP(errorToastShowStaticPart, this, toast);
		showErrorToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
		// Undoes the increment from onLoadData but never goes below 1. A failed request for page 3
		// leaves curPage at 2, and a failed first load leaves it at 1.
		if (curPage > 1) {
			curPage--;
		}
		hideStatus();
		showNetworkErr();
	}

	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameListFail() {
		// Same handling as notifyGameAreaByGameListError; only the toast text and the join point's
		// static part differ.
		Toast toast = Toast.makeText(SelectFavorMobileChannelServerAreaActivity.this, "获取游戏区服失败,请稍后再试!", Toast.LENGTH_SHORT);
		JoinPoint joinPoint = Factory.makeJP(failToastShowStaticPart, this, toast);
		showFailToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
		if (curPage > 1) {
			curPage--;
		}
		hideStatus();
		showNetworkErr();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MLog.info(TAG, ">>>>>>>>>>>>>>>>> requestCode=" + requestCode);
		MLog.info(TAG, ">>>>>>>>>>>>>>>>> resultCode=" + resultCode);
		// Acts only on replies from the search screen with result code 301. It forwards the area
		// name and id under the same keys and closes, so the choice reaches this screen's own
		// caller.
		if (REQUEST_CODE_SEARCH_SERVER_AERA == requestCode) {
			if (301 == resultCode) {
				Intent intent = new Intent();
				intent.putExtra("serverArea", data.getStringExtra("serverArea"));
				intent.putExtra("serverAreaId", data.getStringExtra("serverAreaId"));
				setResult(RESULT_CODE_RETURN_SELECTED_SERVER_AREA, intent);
				finish();
			}
		}
	}
}
