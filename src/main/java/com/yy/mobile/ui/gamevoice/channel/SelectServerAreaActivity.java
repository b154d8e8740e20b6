/*
 * Activity for choosing server areas for a game: it lists areas page by page and lets the user
 * check several. It takes a further area back from a search screen and then does one of three
 * things. It saves the binding directly, returns the lists to its caller, or starts channel
 * creation. Lifecycle calls and toast calls go through aspects. Server replies come back as
 * CoreEvent callbacks, and these drive the list, the paging state and what happens after a save.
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
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.gamevoice.api.GameAreaInfo;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class SelectServerAreaActivity extends BaseActivity {

	/**
	 * Result code sent back to the caller in edit mode, along with the name and ID lists.
	 */
	public static final int RESULT_CODE_RETURN_SELECTED_SERVER_AREA = 201;
	/**
	 * Request code for the search screen; onActivityResult acts only when this code comes back
	 * with result code 301.
	 */
	public static final int REQUEST_CODE_SEARCH_SERVER_AERA = 210;

	/**
	 * Intent extra holding an ArrayList of area IDs; areas on the first page whose IDs appear in
	 * it start out checked.
	 */
	public static final String PARAM_SELECT_SERVER_AREA_ID = "selectedServerAreaId";
	public static final String  PARAM_GAME_NAME = "gameName";
	public static final String  PARAM_GAME_ID = "gameId";
	public static final String PARAM_EDIT_MODE = "editMode";

	String gameId;
	String gameName;
	boolean isEditMode = false;

	private SimpleRightTextTitleBar mTitleBar;
	private PullToRefreshListView mListView;
	private RelativeLayout mRlSearchBar;

	SelectBindServerAreaAdapter mMyChannelAdapter;

	private static final String TAG = "SelectServerAreaActivity";

	/**
	 * One static part per join point, built once in the static initializer. The first two are for
	 * onCreate and onDestroy, and each of the others is for one Toast.show call site.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private static JoinPoint.StaticPart ajc$tjp_2 = null;
	private static JoinPoint.StaticPart ajc$tjp_3 = null;
	private static JoinPoint.StaticPart ajc$tjp_4 = null;
	private static JoinPoint.StaticPart ajc$tjp_5 = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory Factory = new Factory("SelectServerAreaActivity.java", SelectServerAreaActivity.class);
		ajc$tjp_0 = Factory.makeSJP("method-execution",
				Factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.channel.SelectServerAreaActivity",
				"android.os.Bundle", "savedInstanceState", "", "void"), 65);
		ajc$tjp_1 = Factory.makeSJP("method-execution",
				Factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.gamevoice.channel.SelectServerAreaActivity", "", "", "",
				"void"), 148);
		ajc$tjp_2 = Factory.makeSJP("method-call", Factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 414);
		ajc$tjp_3 = Factory.makeSJP("method-call", Factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 421);
		ajc$tjp_4 = Factory.makeSJP("method-call", Factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 428);
		ajc$tjp_5 = Factory.makeSJP("method-call", Factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 441);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// The body does not run here: ActivityLifeHook receives a closure, and onCreateBody
			// runs only when the advice invokes it.
			JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
			ActivityLifeHook hook = ActivityLifeHook.aspectOf();
			Object[] args = {this, savedInstanceState, jp};
			hook.onCreateAspect(this, new SelectServerAreaActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
		} catch (Throwable undeclared$) {
			// rethrow$ always throws, so it never returns; the throw statement only satisfies the
			// compiler while letting checked throwables pass without being declared.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The order matters here. The super call comes first, and setContentView must come before any
	 * findViewById. initListView runs last because it sends the first query, whose callback uses
	 * mListView and mEndlessListScrollListener.
	 */
	static final void onCreateBody(SelectServerAreaActivity activity, Bundle savedInstanceState, JoinPoint jp) {
		activity.super$onCreate(savedInstanceState);
		// Defaults to 0; only the value 1002 changes what happens after a search result.
		activity.requestPage = activity.getIntent().getIntExtra("REQUEST_PAGE", 0);
		activity.gameId = activity.getIntent().getStringExtra(SelectServerAreaActivity.PARAM_GAME_ID);
		activity.gameName = activity.getIntent().getStringExtra(SelectServerAreaActivity.PARAM_GAME_NAME);
		// When false, a confirmed choice opens CreateMobileChannelActivity rather than returning
		// to the caller.
		activity.isEditMode = activity.getIntent().getBooleanExtra(SelectServerAreaActivity.PARAM_EDIT_MODE, false);
		activity.setContentView(R.layout.activity_select_bind_server_area);

        activity.mRlSearchBar = (RelativeLayout) activity.findViewById(R.id.rl_searchBar);
		activity.initTitleBar();

        activity.mRlSearchBar.setOnClickListener(new SelectServerAreaActivity$Anon1(activity));

		activity.initListView();
	}

	private void initTitleBar() {
		mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.my_title_bar);
		mTitleBar.setTitlte("绑定区服");
		mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new SelectServerAreaActivity$Anon2(this));
		mTitleBar.setRightText("完成", new SelectServerAreaActivity$Anon3(this));
	}

	/**
	 * Turns the right-hand "done" text back on so the user can retry after a failed or erroring
	 * save.
	 */
	private void enableCompleteBtn()
	{
		mTitleBar.getRightText().setEnabled(true);
	}

	/**
	 * Builds the JSON body by hand and sends it for the current channel; the reply arrives later
	 * through updateSaveBindGame, updateSaveBindGameError or updateSaveBindGameFail. For example,
	 * gameId "7" and IDs ["a","b"] give
	 * [{"gamesLibraryId":"7","gameAreaIds":[{"gameAreaId":"a"},{"gameAreaId":"b"}]}]. A null or
	 * empty list gives [{"gamesLibraryId":"7"}], and a null gameId is written as "null".
	 */
	final void saveBindGame(List<String> gameAreaIds) {
		// Needs a current channel, because its topSid is read below and sent as a decimal string.
		ChannelInfo currentChannelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("[");
		paramBuilder.append("{");
		paramBuilder.append("\"gamesLibraryId\":");
		paramBuilder.append("\""+gameId+"\"");
		if (gameAreaIds!=null&&gameAreaIds.size()>0) {
			paramBuilder.append(",\"gameAreaIds\":");
			paramBuilder.append("[");
			// Only elements after the first get a leading comma, so the array never starts or ends
			// with one.
			boolean firstElement = true;
			for (String areaId : gameAreaIds) {
				if (firstElement) {
					firstElement = false;
					paramBuilder.append("{");
				} else
					paramBuilder.append(",{");
				paramBuilder.append("\"gameAreaId\":");
				paramBuilder.append("\"" + areaId + "\"");
				paramBuilder.append("}");
			}
			paramBuilder.append("]");
		}
		paramBuilder.append("}");
		paramBuilder.append("]");
		CoreManager.getCore(GameStrategyApi.class).saveBindGame(currentChannelInfo.topSid+"", paramBuilder.toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		MLog.info(TAG, ">>>>>>>>>>>>>>>>> requestCode=" + requestCode);
		MLog.info(TAG, ">>>>>>>>>>>>>>>>> resultCode=" + resultCode);

		// Any other request or result code is only logged.
		if (REQUEST_CODE_SEARCH_SERVER_AERA == requestCode && 301 == resultCode){

			// Takes the areas currently checked in the adapter and puts the area from the search
			// screen after them. If that area was already checked, it appears twice.
			List<GameAreaInfo> selectedItems = mMyChannelAdapter.getSelectedItems();
			ArrayList<String> serverAreaList = new ArrayList<String>();
			ArrayList<String> serverAreaIdList = new ArrayList<String>();
			for (GameAreaInfo gameAreaInfo : selectedItems) {
				serverAreaList.add(gameAreaInfo.areaName);
				serverAreaIdList.add(gameAreaInfo.gameAreaId);
			}

			// With result 301, data is expected to carry both extras.
			final String areaName = data.getStringExtra("serverArea");
			final String areaId = data.getStringExtra("serverAreaId");

			serverAreaList.add(areaName);
			serverAreaIdList.add(areaId);

			// In this mode the activity stays open until the save callback arrives; the success
			// callback then navigates away and finishes it.
			if (1002 == requestPage) {
				saveBindGame(serverAreaIdList);
				return;
			}

			if(isEditMode) {
				final Intent intent = new Intent();
				intent.putStringArrayListExtra("serverAreaList", serverAreaList);
				intent.putStringArrayListExtra("serverAreaIdList", serverAreaIdList);

				setResult(RESULT_CODE_RETURN_SELECTED_SERVER_AREA, intent);
				finish();
			} else {
				final Intent intent = new Intent(getContext(), CreateMobileChannelActivity.class);
				// CLEAR_TOP together with SINGLE_TOP reuses an existing
				// CreateMobileChannelActivity in the task and removes the activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("op", "add");
				intent.putExtra("gameId", gameId);
				intent.putExtra("gameName", gameName);
				intent.putStringArrayListExtra("serverAreaList", serverAreaList);
				intent.putStringArrayListExtra("serverAreaIdList", serverAreaIdList);
				NavigationUtils.slideStartActivity(getContext(), intent);
				finish();
			}

		}

	}


	private EndlessListScrollListener mEndlessListScrollListener;

	/**
	 * Starts as true, so endless scrolling refuses to load until a reply reports that more pages
	 * exist.
	 */
	private boolean isLastPage = true;
	private int curPage = 1; //需要加载的页码
	private int pageSize = 10; //每页加载条数


	int requestPage = 0; //请求页面，1002 时直接保存绑定游戏

	private void initListView(){
		mListView = (PullToRefreshListView) findViewById(R.id.server_area_list);
		// Pull-down only refreshes; loading further pages is left to the endless scroll listener.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setScrollingWhileRefreshingEnabled(true);


		mMyChannelAdapter = new SelectBindServerAreaAdapter(this, R.layout.select_bind_server_area_list_item);
		mListView.setAdapter(mMyChannelAdapter);



		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one from the clicked position to get the adapter index, because the
				// list's positions include a leading header row.
				mMyChannelAdapter.checkMultiItems(position-1);
			}
		});

		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下来刷新
				curPage = 1;
				// Because isFirstPage is true, the reply replaces the list instead of adding to
				// it; each request asks for 100 entries.
				CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId,"", curPage, true,100);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout)findViewById(R.id.status_container));
		mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
			@Override
			public void onLoadData() {
				// The page number goes up before the query and isFirstPage is false, so the reply
				// is appended.
				curPage++;
				CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId,"", curPage, false,100);
			}

			@Override
			public boolean shouldLoadData() {
				// Loads only when more pages remain and the network is up. Otherwise it returns
				// false and clears the listener's loading state after 500 ms.
				if (!isLastPage && isNetworkAvailable()) {
					return true;
				} else {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mEndlessListScrollListener.onLoadComplete();
						}
					}, 500);
					return false;
				}
			}
		});

		mListView.setOnScrollListener(mEndlessListScrollListener);

		// The first load goes out on page 1 as a first-page request; its result arrives in
		// notifyGameAreaByGameList.
		CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId,"", 1, true,100);

	}

	/**
	 * Performs the actual show; only the advice below calls it.
	 */
	private static final void show_aroundBody4(SelectServerAreaActivity activity, Toast toast, JoinPoint jp) {
		toast.show();
	}

	/**
	 * Advice around one Toast.show call, for the failure callback. On API level 25 (Android 7.1)
	 * it first asks the hook to patch the toast. The show then runs inside a try/catch that prints
	 * and swallows any Throwable, so the callback keeps going even if a toast fails.
	 */
	private static final void show_aroundBody5$advice(SelectServerAreaActivity activity, Toast toast, JoinPoint jp,
			ToastExceptionHook hook, ProceedingJoinPoint pjp) {
		android.widget.Toast target = (android.widget.Toast) pjp.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			show_aroundBody4(activity, toast, pjp);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static final void show_aroundBody6(SelectServerAreaActivity activity, Toast toast, JoinPoint jp) {
		toast.show();
	}

	/**
	 * Same advice as show_aroundBody5$advice, bound to the toast in notifyGameAreaByGameListError.
	 */
	private static final void show_aroundBody7$advice(SelectServerAreaActivity activity, Toast toast, JoinPoint jp,
			ToastExceptionHook hook, ProceedingJoinPoint pjp) {
		android.widget.Toast target = (android.widget.Toast) pjp.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			show_aroundBody6(activity, toast, pjp);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static final void show_aroundBody8(SelectServerAreaActivity activity, Toast toast, JoinPoint jp) {
		toast.show();
	}

	/**
	 * Same advice, bound to the success toast in updateSaveBindGame.
	 */
	private static final void show_aroundBody9$advice(SelectServerAreaActivity activity, Toast toast, JoinPoint jp,
			ToastExceptionHook hook, ProceedingJoinPoint pjp) {
		android.widget.Toast target = (android.widget.Toast) pjp.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			show_aroundBody8(activity, toast, pjp);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static final void show_aroundBody10(SelectServerAreaActivity activity, Toast toast, JoinPoint jp) {
		toast.show();
	}

	/**
	 * Same advice, bound to the toast in updateSaveBindGameError.
	 */
	private static final void show_aroundBody11$advice(SelectServerAreaActivity activity, Toast toast, JoinPoint jp,
			ToastExceptionHook hook, ProceedingJoinPoint pjp) {
		android.widget.Toast target = (android.widget.Toast) pjp.getTarget();
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
			MLog.info("ToastExceptionHook",
					"showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
			hook.hookToast(target);
		}
		MLog.info("ToastExceptionHook", "onToastShow");
		try {
			show_aroundBody10(activity, toast, pjp);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles each page reply. It stores isLastPage and stops both loading indicators, whatever
	 * the reply holds. A first page with items replaces the list, after checking the areas whose
	 * IDs are in the intent extra. For example, with extra ["3"] and areas 1, 2 and 3, only area 3
	 * starts checked. An empty or null first page shows a no-data fragment instead. Later pages
	 * are appended.
	 */
	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameList(String gameId,boolean isLastPage, boolean isFirstPage,
										 ArrayList<GameAreaInfo> list) {
		this.isLastPage = isLastPage;
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
		if(isFirstPage){
			if(list != null && list.size() != 0){
				for (GameAreaInfo areaInfo : list) {
					ArrayList<String> selectServerAreaIdList = getIntent()
							.getStringArrayListExtra(PARAM_SELECT_SERVER_AREA_ID);
					if (selectServerAreaIdList != null) {
						for (String areaId : selectServerAreaIdList) {
							if (areaInfo.gameAreaId.equals(areaId)) {
								areaInfo.isSelected = true;
							}
						}
					}
				}
				mMyChannelAdapter.setList(list);
			} else {
				AbsStatusFragment newInstance = NoDataFragment.newInstance(R.drawable.icon_mobile_channel_bear, "亲,该游戏手频暂未设置区服哦");
				// The load listener lets the no-data view trigger a reload.
				newInstance.setListener(getLoadListener());
				// commitAllowingStateLoss does not throw if the reply arrives after the activity
				// has saved its state, though the change may then be lost.
				getSupportFragmentManager().beginTransaction().replace(findViewById(R.id.status_container).getId(),newInstance,"STATUS_TAG").commitAllowingStateLoss();
			}
		} else {
			mMyChannelAdapter.appendList(list);
		}

	}

	/**
	 * Shows an error toast, then stops both loading indicators so the user can try again.
	 */
	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameListError() {
		Toast toast = Toast.makeText(getContext(), "获取游戏区服异常,请稍后再试!", Toast.LENGTH_SHORT);
		JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, toast);
		show_aroundBody7$advice(this, toast, jp, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) jp);
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
	}

	/**
	 * Same as the error callback, with a different message.
	 */
	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void notifyGameAreaByGameListFail() {
		Toast toast = Toast.makeText(getContext(), "获取游戏区服失败,请稍后再试!", Toast.LENGTH_SHORT);
		JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, toast);
		show_aroundBody5$advice(this, toast, jp, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) jp);
		mListView.onRefreshComplete();
		mEndlessListScrollListener.onLoadComplete();
	}


	/**
	 * After a successful save it shows a toast, opens the channel center and closes this screen.
	 */
	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void updateSaveBindGame() {
		Toast toast = Toast.makeText(getContext(), "新增绑定游戏成功!", Toast.LENGTH_SHORT);
		JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, toast);
		show_aroundBody9$advice(this, toast, jp, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) jp);
		NavigationUtils.toMobileChannelCenter(getContext());
		finish();
	}

	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void updateSaveBindGameError() {
		Toast toast = Toast.makeText(getContext(), "新增绑定游戏异常,请稍后再试!", Toast.LENGTH_SHORT);
		JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, toast);
		show_aroundBody11$advice(this, toast, jp, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) jp);
		enableCompleteBtn();
	}

	/**
	 * Shows the message from the server reply and lets the user retry.
	 */
	@CoreEvent(coreClientClass = IGameVoiceClient.class)
	public void updateSaveBindGameFail(String msg) {
		toast(msg);
		enableCompleteBtn();
	}


	@Override
	protected void onDestroy() {
		try {
			// Same pattern as onCreate: the body runs when ActivityLifeHook's advice invokes the
			// closure.
			JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
			ActivityLifeHook hook = ActivityLifeHook.aspectOf();
			Object[] args = {this, jp};
			hook.onDestroyAspect(this, new SelectServerAreaActivity$AjcClosure3(args).linkClosureAndJoinPoint(69904));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	static final void onDestroyBody(SelectServerAreaActivity activity, JoinPoint jp) {
		activity.super$onDestroy();
	}

	// Rethrows checked throwables from the aspect calls without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * The static body methods cannot call super themselves, so these private bridges do it for
	 * them.
	 */
	private void super$onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void super$onDestroy() {
		super.onDestroy();
	}
}
