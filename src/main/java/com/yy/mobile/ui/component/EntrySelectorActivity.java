/*
 * Shows a searchable, multi-select list of entries and hands the chosen ones to a submit or back
 * action. Intent extras set the titles, the limit and the starting total, selected, stable,
 * category and title data; an optional ResultFetcher can later replace that data through
 * mResultReceiver. mSelectedData holds the selection, and changeCheckState keeps it in step with
 * the Result flags, the main list adapter and the icon strip. Typed text is searched by
 * LocalSearchCore over listForSearch, and hits come back to onSearchFinish. Lifecycle and click
 * methods pass through aspect hooks and closures that call the static *Body methods, so
 * onCreateBody fixes the setup order.
 */
package com.yy.mobile.ui.component;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.component.action.ActivityAction;
import com.yy.mobile.ui.component.action.BackAfterSelectAction;
import com.yy.mobile.ui.component.action.CancelAction;
import com.yy.mobile.ui.component.action.SubmitAction;
import com.yy.mobile.ui.component.action.fetcher.ResultFetcher;
import com.yy.mobile.ui.component.builder.Builder;
import com.yy.mobile.ui.component.client.IFinishClient;
import com.yy.mobile.ui.component.items.CategoryItem;
import com.yy.mobile.ui.component.items.EntryItem;
import com.yy.mobile.ui.component.items.SelectAdapter;
import com.yy.mobile.ui.contacts.items.CharacterHeaderItem;
import com.yy.mobile.ui.gamevoice.widget.ChannelShareView;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.IndexScroller;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchIndexBuilder;
import com.garvato.business.search.local.SearchItem;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Acts as IFinishClient through finishMe and as LocalSearchClient through onSearchFinish;
 * register() adds it to CoreManager and unregister() removes it.
 */
public class EntrySelectorActivity extends BaseActivity implements View.OnClickListener,
        IFinishClient, LocalSearchClient
{
    /**
     * Non-null entries of mAllData that performLocalSearch searches; it stays null until
     * showSourceData first calls initSearchData.
     */
    private List<SearchItem> listForSearch;
    private final float mMaxIconsVisible = 6;

    /** 中间标题 */
    public static final String KEY_CENTER_TITLE = "centerTitle";

    /** 左上角返回键信息 */
    public static final String KEY_LEFT_ACTION_TITLE = "leftTitle";

    /** 右上角按钮 */
    public static final String KEY_RIGHT_ACTION_TITLE = "rightTitle";

    /** 搜索输入提示 */
    public static final String KEY_SEARCH_HINT = "searchHint";

    /** 是否显示右边索引条 */
    public static final String KEY_SHOW_INDEXER = "showIndexer";

    /** 成员最大限制 */
    public static final String KEY_MAX_MEMBERS_LIMIT = "maxLimit";

    /** 已选择数据来源 */
    public static final String KEY_SELECTED_SOURCE = "selectedSource";

    /** 稳定数据来源 */
    public static final String KEY_STABLE_SOURCE = "disabledSource";

    /** 总数据来源 */
    public static final String KEY_TOTAL_SOURCE = "totalSource";

    /** 标题来源 */
    public static final String KEY_TITLE_SOURCE = "titleSource";

    /** 标签来源 */
    public static final String KEY_CATEGORY_SOURCE = "categorySource";

    /** 结果提交回调 */
    public static final String KEY_ACTION_CONFIRM = "actionConfirm";

    /** 返回回调 */
    public static final String KEY_ACTION_BACK = "actionBack";

    /** 数据获取器 */
    public static final String KEY_RESULT_FETCHER = "resultFetcher";

    /** 未找到相关结果提示 */
    private static final String NOT_FOUND_STRING = "没有找到“%s”相关结果";

    /**
     * Fallback texts that initParams uses when the matching intent extra is missing.
     */
    private static final String DEFAULT_CENTER_TEXT = "选择成员";

    private static final String DEFAULT_SEARCH_HINT_TEXT = "搜索";

    private static final String DEFAULT_LEFT_TEXT = "取消";

    private static final String DEFAULT_RIGHT_TEXT = "确定";

    private static final String DEFAULT_SUBMIT_STR = "提交中..";

    /**
     * Intent key for the progress text shown during a submit; DEFAULT_SUBMIT_STR is used when the
     * extra is absent.
     */
    public static final String KEY_SUBMIT_LOADING_STR = "submitString";

    /**
     * One dialog serves both showLoading (data fetch) and showSubmit (submit). It is created
     * lazily, and hideLoading hides it whichever of the two opened it.
     */
    private TimeOutProgressDialog mDialog;
    private View leftActionBtn;
    private TextView rightActionBtn;
    private TextView centerText;
    private EditText mEditText;
    private ListView mListView;
    private ListView mSearchListView;
    private View mSearchIcon;
    private TextView mEmptySearch;
    private TextView mEmptyData;

    private IndexScroller mIndexScroller;

    /**
     * mAdapter holds the full list with category and header rows; mSearchAdapter holds only search
     * hits.
     */
    private SelectAdapter mAdapter;
    private SelectAdapter mSearchAdapter;
    /**
     * Strip of selected, enabled entries shown in mRecyclerView; it takes the place of mSearchIcon
     * whenever it has items.
     */
    IconAdapter mIconAdapter;

    /**
     * -1 when the extra is absent. Any value of 0 or less means no limit and also drops the count
     * suffix from the right button.
     */
    private int mMaxLimit;

    private String mCenterTitle;
    private String mSearchHint;
    private String mLeftTitle;
    private String mRightTitle;
    private String mSubmitStr;

    /**
     * mSelectedData may be null when no selection was passed and nothing has been toggled yet;
     * mStableData lists entries that cannot be toggled; initParams replaces a missing mAllData
     * with an empty list.
     */
    private ArrayList<Result> mSelectedData;
    private ArrayList<Result> mStableData;
    private List<Result> mAllData;

    private List<Category> mCategories;

    /**
     * Maps list positions to header titles; showSourceData inserts one CharacterHeaderItem at each
     * key.
     */
    private ParcelableSparseArray mTitleArray;

    private ResultFetcher mFetcher;

    private SubmitAction mSubmitAction;

    private ActivityAction mBackAction;

    /**
     * The index scroller appears only when this is true and mTitleArray has at least one entry.
     */
    private boolean mShowIndex;

    /**
     * Colours the search key inside the not-found message built by getNotFoundText.
     */
    private static final int HIGHLIGHT_COLOR = Color.rgb(67, 160,241);

    private ChannelShareView mShareView;

    RecyclerView mRecyclerView;

    /**
     * Static empty list that getEntryItems returns for a null or empty selection, so every such
     * call gets the same instance.
     */
    private static final ArrayList<IEntryItem> mEmptyItems = new ArrayList(0);

    /**
     * changeCheckState treats result.isChecked as the requested new state, so the row's flag must
     * already hold the toggled value when this runs.
     */
    private EntryItem.OnClickListener mEntryClickListener = new EntryItem.OnClickListener()
    {
        @Override
        public void onClick(Result result)
        {
            changeCheckState(result);
        }
    };

    /**
     * Clearing the search box first makes the text watcher hide the search list; the hit is then
     * toggled like a main-list row.
     */
    private EntryItem.OnClickListener mSearchEntryClickListener = new EntryItem.OnClickListener()
    {
        @Override
        public void onClick(Result result)
        {
            mEditText.setText("");
            changeCheckState(result);
        }
    };

    /**
     * Opens another selector for the category's own fetcher. It passes the current selection and
     * the stable entries so they stay marked there. onActivityResult reacts to request code 1, the
     * value passed to build here.
     */
    private CategoryItem.OnClickListener mCategoryListener = new CategoryItem.OnClickListener()
    {
        @Override
        public void onClick(Category category)
        {
            Builder.getBuilder()
                    .setContext(EntrySelectorActivity.this)
                    .setSelectedSource(getEntryItems(mSelectedData))
                    .setStableSource(mStableData)
                    .setResultFetcher(category.getFetcher())
                    .setBackAction(new BackAfterSelectAction())
                    .setCenterTitle(mCenterTitle)
                    .setLeftTitle("返回选择")
                    .setRightTitle(mRightTitle)
                    .setConfirmAction(mSubmitAction)
                    .setMemberMaxLimit(mMaxLimit)
                    .build(1);
        }
    };

    /**
     * 数据回调接收
     */
    private ResultFetcher.ResultReceiver mResultReceiver = new ResultFetcher.ResultReceiver()
    {
        // Both paths clear mAllData first, and on failure only a toast follows. On success the
        // fetched data replaces the current lists and the main list is rebuilt; showSourceData
        // marks each new entry again from mSelectedData, so the selection carries over.
        @Override
        public void onGetResult(boolean success, List<Result> data, List<Category> categories,
                                ParcelableSparseArray titleArray, boolean enableIndex)
        {
            hideLoading();
            mAllData.clear();
            if (success) {
                mAllData = data;
                mCategories = categories;
                mTitleArray = titleArray;
                mShowIndex = enableIndex;
                mAdapter.clear();
                showSourceData();
            } else {
                showError();
            }
        }
    };

    /**
     * Success closes the screen. Failure keeps it open with a toast so the user can submit again.
     */
    private SubmitAction.Callback mSubmitCallback = new SubmitAction.Callback()
    {
        @Override
        public void onSubmitResult(boolean isSuccess)
        {
            hideLoading();
            if (isSuccess) {
                finish();
            } else {
                SingleToastUtil.showToast("提交失败，请重试");
            }
        }
    };


    /**
     * 是否已经被选中
     */
    private boolean isChecked(Result result)
    {
        // Sets result.isChecked as a side effect as well as returning it. Matching uses
        // Result.equals, so an entry in mSelectedData marks an equal but separate wrapper from
        // mAllData. Null returns false and changes nothing.
        if (result == null) return false;
        if (mSelectedData != null && mSelectedData.size() > 0) {
            for (Result r : mSelectedData) {
                if (result.equals(r)) {
                    result.isChecked = true;
                    return true;
                }
            }
        }
        result.isChecked = false;
        return false;
    }

    /**
     * 是否是稳定的，不可操作的
     */
    private boolean isDisabled(Result result)
    {
        // Sets result.isEnabled as a side effect: false for an entry equal to one in mStableData,
        // true otherwise.
        if (result == null) return false;
        if (mStableData != null && mStableData.size() > 0) {
            for (Result r : mStableData) {
                if (result.equals(r)) {
                    result.isEnabled = false;
                    return true;
                }
            }
        }
        result.isEnabled = true;
        return false;
    }

    /**
     * 选中状态切换
     */
    final void changeCheckState(Result item)
    {
        // Null and stable (disabled) entries are ignored, so stable entries can never be toggled.
        if (item == null || !item.isEnabled)
            return;

        // A tick over the limit is undone here. For example, with limit 3 and 3 entries already
        // selected, a fourth tick is reset to false and the list is redrawn so the row shows
        // unchecked again.
        if (item.isChecked && !checkSelectedAbility()) {
            item.isChecked = false;
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The icon strip and the search icon take turns: the first selection hides the search
        // icon, and removing the last icon brings it back.
        if (item.isChecked) {
            mSearchIcon.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mIconAdapter.insert(item);
            mRecyclerView.smoothScrollToPosition(mIconAdapter.getItemCount() - 1);
        } else {
            mIconAdapter.remove(item);
            if (mIconAdapter.getItemCount() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mSearchIcon.setVisibility(View.VISIBLE);
            }
        }
        // item may be a separate wrapper equal to the entry in mAllData, so the equal entry gets
        // the same flag; only the first match is updated.
        if (mAllData != null) {
            for (Result result : mAllData) {
                if (item.equals(result)) {
                    result.isChecked = item.isChecked;

                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // Created on demand because initParams can leave it null. remove uses equals, so an equal
        // wrapper is removed even when it is not the same object.
        if (mSelectedData == null) {
            mSelectedData = new ArrayList<Result>();
        }

        if (item.isChecked) {
            mSelectedData.add(item);
        } else {
            mSelectedData.remove(item);
        }

        showSelectedCount();
    }

    /**
     * 检查是否能够继续选中
     */
    private boolean checkSelectedAbility()
    {
        // Blocks a new selection once the count reaches the limit, e.g. limit 5 and 5 selected.
        // The toast is shown through showToastAdvice, which wraps it in ToastExceptionHook's
        // handling.
        if (mMaxLimit > 0) {
            int currentCount = mSelectedData != null ? mSelectedData.size() : 0;
            if (mMaxLimit <= currentCount) {
                final Toast showToast = Toast.makeText(getBaseContext(), "选择成员数量到达上限",
                        0);
                JoinPoint joinPoint = Factory.makeJP(toastShowJoinPoint,
                        this, showToast);
                showToastAdvice(this, showToast, joinPoint,
                        ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);

                return false;
            }
        }
        return true;
    }

    /**
     * 查找所有需要的view
     */
    private void findViews()
    {
        mShareView = new ChannelShareView(false, false);
        mShareView.onCreate(this);
        leftActionBtn = findViewById(R.id.left_action);
        rightActionBtn = (TextView) findViewById(R.id.right_action);
        centerText = (TextView) findViewById(R.id.center_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.selected_icons);
        mEditText = (EditText) findViewById(R.id.searchInput);
        mListView = (ListView) findViewById(R.id.listView);
        mEmptyData = (TextView) findViewById(R.id.empty);
        mSearchIcon = findViewById(R.id.search_icon);
        mSearchListView = (ListView) findViewById(R.id.searchResult);
        mEmptySearch = (TextView) findViewById(R.id.emptySearch);
        // Tapping the not-found text clears the query; see onClickBody.
        mEmptySearch.setOnClickListener(this);
        mIndexScroller = (IndexScroller) findViewById(R.id.indexScroller);
    }

    /**
     * 将List<IEntryItem>包装为List<Result>
     */
    private ArrayList<Result> genSelectedItems(List<IEntryItem> selected)
    {
        // Wraps each non-null item in a new Result marked checked. It returns null rather than an
        // empty list for null or empty input, which is why mSelectedData can be null.
        if (selected != null && selected.size() > 0) {
            ArrayList<Result> items = new ArrayList<Result>(selected.size());
            for (IEntryItem item : selected) {
                if (item != null) {
                    Result wrapper = new Result(item);
                    wrapper.isChecked = true;
                    items.add(wrapper);
                }
            }
            return items;
        }
        return null;
    }

    /**
     * 根据已选人员提取数据
     */
    private ArrayList<IEntryItem> getEntryItems(List<Result> items)
    {
        // Reverse of genSelectedItems: unwraps each non-null Result with getData, and returns the
        // shared mEmptyItems for null or empty input.
        if (items != null && items.size() > 0) {
            ArrayList<IEntryItem> iitems = new ArrayList<IEntryItem>(items.size());
            for (Result Result : items) {
                if (Result != null) {
                    iitems.add(Result.getData());
                }
            }
            return iitems;
        }
        return mEmptyItems;
    }

    /**
     * 获取未找到文字
     */
    private SpannableString getNotFoundText(String searchKey)
    {
        // The span skips the 5 characters before and the 5 after the key, so only the key is
        // coloured. Key "ab" gives a 12-character text with the colour on positions 5 to 7. A null
        // key returns null.
        if (searchKey != null) {
            SpannableString spannable = new SpannableString(
                    String.format(NOT_FOUND_STRING, searchKey));
            spannable.setSpan(
                    new ForegroundColorSpan(HIGHLIGHT_COLOR), 5,
                    spannable.length() - 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        return null;
    }

    /**
     * 获取结果
     */
    private List<IEntryItem> getSelectedResult()
    {
        // Never returns null; with no selection it returns a new empty list.
        if (mSelectedData != null) {
            List<IEntryItem> results = new ArrayList<IEntryItem>(mSelectedData.size());
            for (Result wrapper : mSelectedData) {
                if (wrapper != null) {
                    results.add(wrapper.getData());
                }
            }
            return results;
        }

        return new ArrayList(0);
    }

    /**
     * 隐藏加载loading
     */
    private void hideLoading()
    {
        if (mDialog != null) {
            mDialog.hideProcessProgress();
        }
    }

    /**
     * 初始化参数
     */
    private void initParams()
    {
        // Reads every setting from the launching intent, using defaults for missing strings and
        // empty containers for missing data. It must run before initViews, which reads these
        // titles and adapters.
        final Intent intent = getIntent();

        if (intent != null) {
            String center = intent.getStringExtra(KEY_CENTER_TITLE);
            String left = intent.getStringExtra(KEY_LEFT_ACTION_TITLE);
            String right = intent.getStringExtra(KEY_RIGHT_ACTION_TITLE);
            mCenterTitle = (center == null) ? DEFAULT_CENTER_TEXT : center;
            mLeftTitle = (left == null) ? DEFAULT_LEFT_TEXT : left;
            mRightTitle = (right == null) ? DEFAULT_RIGHT_TEXT : right;

            String searchHint = intent.getStringExtra(KEY_SEARCH_HINT);
            mSearchHint = (searchHint == null) ? DEFAULT_SEARCH_HINT_TEXT : searchHint;

            // -1 when absent, which checkSelectedAbility and showSelectedCount treat as unlimited.
            mMaxLimit = intent.getIntExtra(KEY_MAX_MEMBERS_LIMIT, -1);

            mSubmitAction = (SubmitAction) intent.getParcelableExtra(KEY_ACTION_CONFIRM);

            // When no back action is given, CancelAction is used, so within this branch
            // mBackAction always ends up non-null.
            mBackAction = (ActivityAction) intent.getSerializableExtra(KEY_ACTION_BACK);
            if (mBackAction == null) {
                mBackAction = new CancelAction();
            }

            // Total and stable sources arrive as Result lists. The selected source arrives as
            // IEntryItem and is wrapped by genSelectedItems.
            mAllData = intent.getParcelableArrayListExtra(KEY_TOTAL_SOURCE);
            ArrayList<IEntryItem> selectedItems =
                    intent.getParcelableArrayListExtra(KEY_SELECTED_SOURCE);
            mSelectedData = genSelectedItems(selectedItems);

            mStableData = intent.getParcelableArrayListExtra(KEY_STABLE_SOURCE);

            mCategories = intent.getParcelableArrayListExtra(KEY_CATEGORY_SOURCE);

            mTitleArray = (ParcelableSparseArray) intent.getParcelableExtra(KEY_TITLE_SOURCE);

            if (mAllData == null) {
                mAllData = new ArrayList<Result>();
            }
            if (mCategories == null) {
                mCategories = new ArrayList<Category>();
            }
            if (mTitleArray == null) {
                mTitleArray = new ParcelableSparseArray();
            }

            mShowIndex = intent.getBooleanExtra(KEY_SHOW_INDEXER, false);

            // Optional; when it is present, requestData asks it for data and mResultReceiver
            // replaces the intent data with the reply.
            mFetcher = (ResultFetcher) intent.getParcelableExtra(KEY_RESULT_FETCHER);

            mSubmitStr = intent.getStringExtra(KEY_SUBMIT_LOADING_STR);

            mSubmitStr = (mSubmitStr == null) ? DEFAULT_SUBMIT_STR : mSubmitStr;
        }

        mAdapter = new SelectAdapter();
        mSearchAdapter = new SelectAdapter();

        // Icon taps go through ClickEventHook with an IconClickClosure, which ends in
        // iconClickBody and deselects the tapped entry.
        mIconAdapter = new IconAdapter(getBaseContext(), null,
                new View.OnClickListener()
                {
                    /*
                                         * (non-Javadoc)
                                         *
                                         * @see
                                         * android.view.View.OnClickListener#onClick(android.view.View)
                                         */
                    @Override
                    public void onClick(View v)
                    {
                        JoinPoint joinPoint = Factory.makeJP(iconClickJoinPoint, this,
                                this, v);
                        ClickEventHook.aspectOf().clickFilterHook(v, new IconClickClosure(
                                new Object[]{EntrySelectorActivity.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                    }
                });
    }

    /**
     * Copies the non-null entries of mAllData into listForSearch and has LocalSearchCore index
     * them. STRING indexes become text indexes and NUMBER indexes become id indexes; null indexes
     * and other types are skipped. It runs after every list rebuild, and on resume when the core
     * reports multiple refs.
     */
    private void initSearchData() {
        listForSearch = new ArrayList<>();
        for (Result item : mAllData) {
            if (item != null)//ignore null
            {
                listForSearch.add(item);
            }
        }
        CoreFactory.create(LocalSearchCore.class).buildIndex(listForSearch,
                new SearchIndexBuilder() {
                    @Override
                    public void onBuildSearchIndex(SearchItem item, LocalSearchCore localSearchCore) {
                        // Items come from listForSearch, which is filled only with Result objects,
                        // so the cast holds.
                        Result uinfo = (Result)item;
                        if (uinfo != null) {
                            Collection<IEntryItem.SearchIndex> indexes = uinfo.getIndexes();
                            if(indexes!=null) {
                                for (IEntryItem.SearchIndex index : indexes) {
                                    if(index==null) {
                                        continue;
                                    }
                                    if (index.type == IEntryItem.SearchIndexType.STRING) {
                                        localSearchCore.addTextIndex(index.valueStr, uinfo);
                                    } else if (index.type == IEntryItem.SearchIndexType.NUMBER) {
                                        localSearchCore.addIdIndex(index.valueNum, uinfo);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 初始化views
     */
    private void initViews()
    {
        centerText.setText(mCenterTitle);
        rightActionBtn.setText(mRightTitle);
        mEditText.setHint(mSearchHint);
        leftActionBtn.setOnClickListener(this);
        rightActionBtn.setOnClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyData);
        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setEmptyView(mEmptySearch);
        // Starts hidden; after that the list's empty-view handling and the text watcher set its
        // visibility.
        mEmptySearch.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mIconAdapter);
        HorizontalLinearLayout layoutManager = new HorizontalLinearLayout(
                getBaseContext(),
                mMaxIconsVisible, mIconAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an empty search box deselects the last icon, and returning true
                // consumes the key. The strip scrolls to its new last item if any remain.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditText.getText().length() == 0) {
                    changeCheckState(mIconAdapter.removeLast());
                    if (mIconAdapter.getItemCount() > 0) {
                        mRecyclerView.smoothScrollToPosition(mIconAdapter.getItemCount() - 1);
                    }
                    return true;
                }
                return false;
            }
        });

        mEditText.addTextChangedListener(new AbsTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Non-empty text prepares the not-found message, shows the search list and starts
                // a search whose hits arrive in onSearchFinish. Empty text clears and hides the
                // search list and its message.
                if (s.length() > 0) {
                    mEmptySearch.setText(getNotFoundText(s.toString()));
                    mSearchListView.setVisibility(View.VISIBLE);
                    mIconAdapter.revertLastSelected();
                    performLocalSearch(s.toString());
                } else {
                    mSearchAdapter.clear();
                    mSearchListView.setVisibility(View.GONE);
                    mEmptySearch.setVisibility(View.GONE);
                }
            }
        });

        // Each index entry maps to an adapter position, and picking one jumps the main list there.
        mIndexScroller.setOnSelectedPosListener(new IndexScroller.OnSelectedPosListener()
        {
            @Override
            public void onReached(int position)
            {
                // logic for scrollPosition
                mListView.setSelection(position);
            }
        }, mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs onCreateBody inside ActivityLifeHook's onCreateAspect by way of OnCreateClosure;
        // any Throwable is passed on unchanged by rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this,
                    this, savedInstanceState);
            ActivityLifeHook.aspectOf().onCreateAspect(this, new OnCreateClosure(
                    new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Same routing as onCreate, ending in onDestroyBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new OnDestroyClosure(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onPause()
    {
        // Same routing as onCreate, ending in onPauseBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            ActivityLifeHook.aspectOf().onPauseAspect(this, new OnPauseClosure(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onResume()
    {
        // Same routing as onCreate, ending in onResumeBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook.aspectOf().onResumeAspect(this, new OnResumeClosure(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void performLocalSearch(String key) {
        // Empty keys are skipped, so no search runs and onSearchFinish is not triggered from here.
        if(!StringUtils.isEmpty(key)) {
            CoreFactory.create(LocalSearchCore.class).startSearch(listForSearch, key);
        }
    }

    /**
     * 注册回调
     */
    private void register()
    {
        // Connects the fetcher and submit callbacks, registers this client with CoreManager and
        // initialises the search core. unregister undoes the same steps from onDestroyBody.
        if (mFetcher != null) {
            mFetcher.register(mResultReceiver);
        }

        if (mSubmitAction != null) {
            mSubmitAction.register(mSubmitCallback);
        }

        CoreManager.registerAnnotatedClient(this);

        CoreManager.getCore(LocalSearchCore.class).init();
    }

    /**
     * 注销回调
     */
    private void unregister()
    {
        if (mFetcher != null) {
            mFetcher.unregister();
        }

        if (mSubmitAction != null) {
            mSubmitAction.unregister();
        }

        CoreManager.unregisterAnnotatedClient(this);

        CoreManager.getCore(LocalSearchCore.class).release();
    }

    /**
     * 请求数据
     */
    private void requestData()
    {
        // Runs only with a fetcher; the loading dialog stays up until mResultReceiver calls
        // hideLoading.
        if (mFetcher != null) {
            showLoading();
            mFetcher.requestData();
        }
    }

    /**
     * 展示数据
     */
    private void showData()
    {
        // Rebuilds the main list and the icon strip from scratch. Both adapters are cleared first,
        // so repeated calls from onCreateBody and onActivityResult do not duplicate rows.
        mAdapter.clear();
        mIconAdapter.clear();
        showSourceData();
        showSelectedData();
    }

    /**
     * 显示错误
     */
    private void showError()
    {
        SingleToastUtil.showToast("加载失败");
    }

    /**
     * 展示已选中的数量
     */
    private void showSelectedCount()
    {
        // Applies only with a positive limit. For example, the default right title with 2 selected
        // reads 确定(2).
        if (mMaxLimit > 0) {
            int currentCount = mSelectedData != null ? mSelectedData.size() : 0;
            rightActionBtn.setText(
                    String.format("%s(%d)", mRightTitle, currentCount));
        }
    }

    /**
     * 展示已选中数据
     */
    private void showSelectedData()
    {
        // Stable entries in the selection get no icon, so tapping and backspace cannot remove
        // them. They still stay in mSelectedData and count toward the limit.
        if (mSelectedData != null) {
            for (Result wrapper : mSelectedData) {
                wrapper.isChecked = true;
                wrapper.isEnabled = !isDisabled(wrapper);
                if (wrapper.isEnabled) {
                    mIconAdapter.insert(wrapper);
                }
            }
        }
        if (mIconAdapter.getItemCount() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchIcon.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mSearchIcon.setVisibility(View.VISIBLE);
        }
        showSelectedCount();

    }

    /**
     * 展示数据
     */
    private void showSourceData()
    {
        // Change notification is off while rows are added and is fired once at the end. Categories
        // come first, then entries, then header rows. Headers are inserted in key order, so each
        // key counts earlier headers: keys 2 and 5 put the second header at 5 after the first one
        // has shifted the list.
        mAdapter.setNotifyOnChange(false);
        for (Category cate : mCategories) {
            if (cate != null) {
                mAdapter.addItem(new CategoryItem(getBaseContext(), cate, mCategoryListener,
                        2));
            }
        }

        for (Result wrapper : mAllData) {
            if (wrapper != null) {
                // Sets isEnabled and isChecked from mStableData and mSelectedData before the row
                // is built.
                isDisabled(wrapper);
                isChecked(wrapper);
                mAdapter.addItem(new EntryItem(getBaseContext(), wrapper, mEntryClickListener,
                        1));
            }
        }
        final int adapterTitleCount = mTitleArray != null ? mTitleArray.size() : 0;
        for (int i = 0; i < adapterTitleCount; i++) {
            final int pos = mTitleArray.keyAt(i);
            mAdapter.insert(pos,
                    new CharacterHeaderItem(getBaseContext(),
                            mTitleArray.valueAt(i),
                            3));
        }
        if (mShowIndex && adapterTitleCount > 0) {
            mIndexScroller.setVisibility(View.VISIBLE);
            if (mTitleArray != null) {
                mAdapter.mIndexer = mTitleArray.getCharArray();
            }
        } else {
            mIndexScroller.setVisibility(View.GONE);
        }
        // The search index is rebuilt with the list, so searches cover the current mAllData.
        initSearchData();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 展示提交
     */
    private void showSubmit()
    {
        // Reuses the loading dialog with the submit text; hideLoading closes it when
        // mSubmitCallback fires.
        if (mDialog == null) {
            mDialog = new TimeOutProgressDialog(this);
        }
        mDialog.showProcessProgress(mSubmitStr, 20 * 1000);
    }

    @Override
    public void finishMe()
    {
        // Hides any open dialog before finishing.
        hideLoading();
        finish();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the selection returned for request code 1, marks each entry checked and redraws
        // everything through showData.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mSelectedData = data.getParcelableArrayListExtra(KEY_SELECTED_SOURCE);
            if (mSelectedData != null) {
                for (Result result : mSelectedData) {
                    if (result != null) {
                        result.isChecked = true;
                    }
                }
            }
            showData();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
        // Same as the left button in onClickBody: the current selection goes to mBackAction in an
        // Intent under KEY_SELECTED_SOURCE.
        if (mBackAction != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EntrySelectorActivity.KEY_SELECTED_SOURCE,
                    mSelectedData);
            mBackAction.onDoAction(EntrySelectorActivity.this, intent);
        } else {
            super.onBackPressed();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // Click on the title buttons or the not-found text; it goes through ClickEventHook and
        // OnClickClosure to onClickBody.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new OnClickClosure(
                new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onSearchFinish(List<SearchItem> items) {
        // Replaces the search rows with the hits that are Result objects and drops other
        // SearchItem types. With no hits the list stays empty, so its empty view, mEmptySearch,
        // shows.
        mSearchAdapter.setNotifyOnChange(false);
        mSearchAdapter.clear();
        if (items != null && items.size() > 0) {
            for (SearchItem i : items) {
                if (i instanceof Result) {
                    mSearchAdapter.addItem(
                            new EntryItem(getBaseContext(),
                                    (Result) i,
                                    mSearchEntryClickListener,
                                    1
                            ));
                }
            }
        }
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading()
    {
        if (mDialog == null) {
            mDialog = new TimeOutProgressDialog(this);
        }
        mDialog.showProcessProgress("加载中..", 20 * 1000);
    }

    static {
        // Sets the join point descriptors when the class loads, before any lifecycle or click
        // method builds a JoinPoint. The static fields below have no initializers, so declaring
        // them after this block does not reset them.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart toastShowJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart iconClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("EntrySelectorActivity.java", EntrySelectorActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.component.EntrySelectorActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 188);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.component.EntrySelectorActivity", "", "", "", "void"), 392);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.yy.mobile.ui.component.EntrySelectorActivity", "", "", "", "void"), 403);
        toastShowJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 630);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.component.EntrySelectorActivity", "android.view.View", "v", "", "void"), 639);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.component.EntrySelectorActivity", "", "", "", "void"), 745);
        iconClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.component.EntrySelectorActivity$6", "android.view.View", "v", "", "void"), 251);
    }

    /**
     * Around handling for the limit toast: on Android 7.1 (N_MR1) the toast first goes to
     * hookToast. Any Throwable from show is printed and swallowed, so a failing toast cannot break
     * checkSelectedAbility.
     */
    private static final void showToastAdvice(EntrySelectorActivity _this, com.yy.mobile.ui.toast.Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast object = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(object);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            EntrySelectorActivity.showToastBody(_this, toast, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /** 点击已选图标时取消选中 */
    static final void iconClickBody(final EntrySelectorActivity _this, View v, JoinPoint joinPoint) {
        // The tapped view's layout position indexes the icon adapter, and stable entries are
        // ignored. Setting isChecked to false first sends changeCheckState down its removal path.
        int pos = _this.mRecyclerView.getChildLayoutPosition(v);
        Result obj = _this.mIconAdapter.getData(pos);
        if (obj != null && obj.isEnabled) {
            obj.isChecked = false;
            _this.changeCheckState(obj);
        }
    }

    static final void onClickBody(final EntrySelectorActivity _this, View v, JoinPoint joinPoint) {
        // The left button hands the selection to the back action. The right button submits a
        // non-empty selection, showing the submit dialog while mSubmitCallback waits for the
        // result. An empty selection or a missing submit action just finishes.
        if (v == _this.leftActionBtn) {
            if (_this.mBackAction != null) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(KEY_SELECTED_SOURCE, _this.mSelectedData);
                _this.mBackAction.onDoAction(_this, intent);
            } else {
                _this.finish();
            }
        } else if (v == _this.rightActionBtn) {
            if (_this.mSubmitAction != null) {
                List<IEntryItem> results = _this.getSelectedResult();
                if (results != null && !results.isEmpty()) {
                    _this.showSubmit();
                    _this.mSubmitAction.submit(_this, results);
                } else {
                    _this.finish();
                }
            } else {
                _this.finish();
            }
        } else if (v == _this.mEmptySearch) {
            // The not-found text clears the query and hides the keyboard.
            _this.mEditText.setText("");
            ImeUtil.hideIME(_this);
        }
    }

    static final void onCreateBody(EntrySelectorActivity _this, Bundle bundle, JoinPoint joinPoint) {
        // Order matters: parameters, views, view setup, callbacks, then data. requestData runs
        // only on a fresh start without saved state. showData always draws the intent data first,
        // and a later fetcher reply redraws it.
        _this.superOnCreate(bundle);
        _this.setContentView(R.layout.activity_entry_selector);
        _this.initParams();
        _this.findViews();
        _this.initViews();
        _this.register();
        if (bundle == null) {
            _this.requestData();
        }
        _this.showData();
    }

    static final void onDestroyBody(EntrySelectorActivity _this, JoinPoint joinPoint) {
        // Unregisters every callback and hides a dialog that may still be showing.
        _this.superOnDestroy();
        _this.unregister();
        _this.hideLoading();
    }

    static final void onPauseBody(EntrySelectorActivity _this, JoinPoint joinPoint) {
        _this.superOnPause();
        ImeUtil.hideIME(_this);
    }

    static final void onResumeBody(EntrySelectorActivity _this, JoinPoint joinPoint) {
        _this.superOnResume();
        // Clearing the box on each resume hides any earlier search. The index is rebuilt when
        // LocalSearchCore's hasMultipleRefs returns true.
        _this.mEditText.setText("");
        if(CoreFactory.create(LocalSearchCore.class).hasMultipleRefs()) {
            _this.initSearchData();
        }
    }

    private static final void showToastBody(EntrySelectorActivity _this, com.yy.mobile.ui.toast.Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /** 原样抛出切面中的异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked Throwables pass through without wrapping. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * These give the static *Body methods access to the superclass lifecycle methods, which they
     * cannot reach through _this.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnResume() {
        super.onResume();
    }
}
