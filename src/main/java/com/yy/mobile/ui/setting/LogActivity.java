/*
 * Shows the first file returned by MLog.getLogFiles as a paged, searchable list. onCreate runs
 * through ActivityLifeHook, and readLog then loads the file on a ScheduledTask and posts
 * MESSAGE_1, whose handler cuts the text into 900-character pages for LogAdapter. A search resets
 * state, scans every page in calculateStartPos on a ScheduledTask, and posts MESSAGE_2 to show the
 * count and jump to the first matching page. The previous and next buttons then move a cursor
 * through all matches, made of the match page index, the offset index within that page and a
 * 1-based global index, and they move the single background highlight with it.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.setting.adpater.LogAdapter;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.utils.WeakHandler;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;

public class LogActivity extends BaseActivity {
    private static final int MESSAGE_1 = 1;
    private static final int MESSAGE_2 = 2;
    private LogAdapter mAdapter;
    /**
     * Page index into mLogList and mSpannableList that holds the current match. scrollToFirst and
     * the two step methods set it.
     */
    private int mCurrentPage;
    /**
     * 1-based number of the current match among all mResultCount matches, shown as N/total. It
     * wraps at both ends.
     */
    private int mGlobalIndex;
    private String mLogContent;
    private List<String> mLogList;
    private ListView mLogListView;
    /**
     * Index into mMatchPageList, not a page number itself.
     */
    private int mMatchPageIndex;
    /**
     * Page numbers with at least one match, stored as decimal strings. They are in ascending order
     * because calculateStartPos scans pages in order.
     */
    private List<String> mMatchPageList;
    private Button mNextButton;
    /**
     * Maps a page-number string to the start offsets of that page's matches, also stored as
     * strings, in the order they were found.
     */
    private HashMap<String, List<String>> mPagePosMap;
    private Button mPreButton;
    private int mResultCount;
    private TextView mResultTextView;
    private View mSearchBtn;
    /**
     * Index of the current match within postionList(mCurrentPage).
     */
    private int mSearchIndex;
    EasyClearEditText mSearchInput;
    String mSearchKey;
    private List<SpannableStringBuilder> mSpannableList;
    /**
     * The one background span now marking the current match. It is kept so removeLastHighlightPos
     * can take it off before a new one is added.
     */
    private CharacterStyle mLastSpan;
    /**
     * True from search until MESSAGE_2 is handled. It blocks a second search while
     * calculateStartPos is still filling the shared lists.
     */
    private boolean mSearching;
    /**
     * Receives the results posted by the ScheduledTask runnables in readLog and highlight, and
     * applies them to the views and adapter.
     */
    public Handler mHandler = new WeakHandler(this, new WeakHandler.MessageListener() {
    	
        @Override
        public void handleMessage(Message msg) {
        	switch(msg.what){
        	case LogActivity.MESSAGE_1:
        		// MESSAGE_1 follows readLog: the loaded text must be cut into pages before the
        		// list goes to the adapter.
        		sliceLog();
        		mAdapter.setLogList(mLogList);
        		break;
        	case LogActivity.MESSAGE_2:
                // MESSAGE_2 follows calculateStartPos. Clearing mSearching first re-enables
                // search.
                mSearching = false;
                updateResultCount();
                scrollToFirst();
                break;
                default:
                	break;
        	}
        }
    });
    private SimpleTitleBar mTitleBar;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String  key = s.toString().trim();
            try {
				while(key.startsWith("　")){
					key = key.substring(1, key.length()).trim();
				}
				while(key.endsWith("　")){
					key = key.substring(0, key.length() - 1).trim();
				}
			} catch (Exception e) {
				MLog.error("[AboutActivity]", "数据越界异常: ",e);
			}
            // Only this trimmed text decides whether the search icon shows. search itself reads
            // the untrimmed field text.
            if (key != null && key.length() > 0) {
                mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_actived);
                mSearchBtn.setVisibility(View.VISIBLE);
            } else {
                mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
                mSearchBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void initTitleBar() {
        this.mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        this.mTitleBar.setTitlte("Log");
        // The back button finishes the activity through LogActivity$7.
        this.mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new LogActivity$7(this));
    }

    // 经 ActivityLifeHook 切面执行 onCreate_aroundBody0
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint jp = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
            Object[] state = new Object[]{this, savedInstanceState, jp};
            // ActivityLifeHook receives the closure and runs onCreate_aroundBody0 when it
            // proceeds. Nothing here calls the body directly.
            ActivityLifeHook.aspectOf().onCreateAspect(this, new LogActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            // rethrow always throws, so this throw is never reached. It lets any Throwable,
            // checked ones included, pass on unchanged without a throws clause while the method
            // still ends in a throw statement.
            throw rethrow(t);
        }
    }

    /**
     * Builds one SpannableStringBuilder per page, even for pages with no match, so mSpannableList
     * index equals page index. It also records match offsets per page in mPagePosMap and counts
     * total matches. Requires resetData first; does nothing while mLogList is null.
     */
    public void calculateStartPos(String key) {
    	// This is cleared after the first match of the whole scan. Only the very first match
    	// overall gets the background highlight, which is where scrollToFirst starts, with
    	// mSearchIndex 0.
    	boolean isHighLightCurPos = true;
        if (this.mLogList == null) {
            return;
        }
        for (int i = 0; i < this.mLogList.size(); i++) {
        	// 每一条log内容,也就是每一页的内容
            String pageText = this.mLogList.get(i);
            // 按关键字(忽略大小写)匹配该页内容
            Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            // Pattern.quote makes the key literal, so a "." or "(" in it matches only itself.
            Matcher matcher = pattern.matcher(pageText);
            // Page keys are decimal strings; e.g. page 12 becomes "12". postionList and
            // startPostion look pages up the same way.
            String page = String.valueOf(i);
            SpannableStringBuilder builder = new SpannableStringBuilder(pageText);
            // Each page's builder is added before matching, so pages with no match also keep their
            // slot in the list.
            this.mSpannableList.add(builder);
            while (matcher.find()) {
                // Every match is counted, so a page with three hits adds three to mResultCount and
                // three offsets below.
                this.mResultCount++;
                // A page's matches come one after another, so the contains check adds each page
                // once.
                if (!this.mMatchPageList.contains(page)) {
                    this.mMatchPageList.add(page);
                }
                // 根据页码从HashMap中获取该页关键字出现的位置集合list
                List<String> pos = (List) this.mPagePosMap.get(page);
                if (pos == null) {
                    // 如果表中该页码暂无值,则添加一条对
                    pos = new ArrayList();
                    this.mPagePosMap.put(page, pos);
                }
                // 将页面上关键字前的字符数,添加到表中
                pos.add(String.valueOf(matcher.start()));
                // Every match gets a red foreground span. The blue background span marks only the
                // current one.
                ForegroundColorSpan span = new ForegroundColorSpan(0xffff0000);
                if (isHighLightCurPos) {
                    isHighLightCurPos = false;
                    BackgroundColorSpan bgSpan = new BackgroundColorSpan(0xff0000ff);
                    builder.setSpan(bgSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.mLastSpan = bgSpan;
                }
                builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Runs the scan on ScheduledTask with zero delay, then posts MESSAGE_2. The count update and
     * the scroll to the first page happen in the handler only after all the lists are filled.
     */
    public void highlight(final String key) {
        ScheduledTask.getInstance().scheduledDelayed(new Runnable() {
            @Override
            public void run() {
                LogActivity.this.calculateStartPos(key);
                Message msg = new Message();
                msg.what = LogActivity.MESSAGE_2;
                LogActivity.this.mHandler.sendMessage(msg);
            }
        }, 0);
    }

    /**
     * Puts a new blue background span over the match at mSearchIndex on mCurrentPage and records
     * it as mLastSpan; callers remove the old span first. The span covers mSearchKey.length()
     * characters; e.g. key "err" at offset 40 spans 40 to 43. If startPostion gives -1, nothing
     * changes.
     */
    public void highlightCurPos() {
        int start = startPostion(this.mCurrentPage, this.mSearchIndex);
        if (start != -1) {
            SpannableStringBuilder builder = spannableStringBuilder(this.mCurrentPage);
            if (builder != null) {
                BackgroundColorSpan bgSpan = new BackgroundColorSpan(0xff0000ff);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag calculateStartPos uses.
                builder.setSpan(bgSpan, start, this.mSearchKey.length() + start, 33);
                this.mLastSpan = bgSpan;
            }
            this.mAdapter.setSpannableList(this.mSpannableList);
        }
    }

    /**
     * Returns the page-number string at index, or null when the list is missing or the index is
     * out of range.
     */
    public String matchPage(int index) {
        if (this.mMatchPageList == null || index < 0 || index >= this.mMatchPageList.size()) {
            return null;
        }
        return this.mMatchPageList.get(index);
    }

    /**
     * Looks up match offsets by the page's string key. It gives null when the page has no match or
     * the map does not exist yet.
     */
    public List<String> postionList(int page) {
        if (this.mPagePosMap != null) {
            return (List) this.mPagePosMap.get(String.valueOf(page));
        }
        return null;
    }

    /**
     * Flushes MLog so buffered lines reach the file, then reads only files[0]. With no files, data
     * stays an empty array, which gives an empty mLogContent that sliceLog ignores. new
     * String(data) decodes with the platform default charset.
     */
    public void readLog() {
        ScheduledTask.getInstance().scheduledDelayed(new Runnable() {
            @Override
            public void run() {
            	MLog.info("[LogActivity]", "is reading log");
                byte[] data = new byte[0];
                MLog.flush();
                File[] files = MLog.getLogFiles();
                if (files.length > 0) {
                    data = YYFileUtils.getBytes(files[0]);
                }
                MLog.info("[LogActivity]", "fileCount" + files.length);
                if (data != null) {
                	LogActivity.this.mLogContent = new String(data);
                    Message msg = new Message();
                    msg.what = LogActivity.MESSAGE_1;
                    LogActivity.this.mHandler.sendMessage(msg);
                }
            }
        }, 0);
    }

    /**
     * Removes mLastSpan from the current page's builder. This must run before mCurrentPage
     * changes, because the span sits on that page.
     */
    public void removeLastHighlightPos() {
        SpannableStringBuilder builder = spannableStringBuilder(this.mCurrentPage);
        if (builder != null) {
            builder.removeSpan(this.mLastSpan);
        }
    }

    /**
     * Clears search state before each search. mGlobalIndex starts at 1 because the first match
     * shows as 1/N. Existing lists are cleared in place rather than replaced.
     */
    public void resetData() {
        this.mSearchIndex = 0;
        this.mMatchPageIndex = 0;
        this.mResultCount = 0;
        this.mGlobalIndex = 1;
        if (this.mMatchPageList == null) {
            this.mMatchPageList = new ArrayList();
        } else {
            this.mMatchPageList.clear();
        }
        if (this.mSpannableList == null) {
            this.mSpannableList = new ArrayList();
        } else {
            this.mSpannableList.clear();
        }
        if (this.mPagePosMap == null) {
            this.mPagePosMap = new HashMap();
        } else {
            this.mPagePosMap.clear();
        }
    }

    /**
     * Runs when a search finds nothing: it empties the span list and gives the empty list to the
     * adapter.
     */
    public void resetTextview() {
        this.mSpannableList.clear();
        this.mAdapter.setSpannableList(this.mSpannableList);
    }

    /**
     * Starts navigation on the first matching page. resetData has already set mSearchIndex and
     * mMatchPageIndex to 0, which matches the background span calculateStartPos put on that page's
     * first match.
     */
    public void scrollToFirst() {
        if (this.mMatchPageList != null && this.mMatchPageList.size() > 0) {
            this.mCurrentPage = StringUtils.safeParseInt(this.mMatchPageList.get(0));
            this.mAdapter.setSpannableList(this.mSpannableList);
            scrollToPage(this.mCurrentPage);
        }
    }

    public void scrollToPage(int page) {
        // Each ListView row is one page, so a page index is also the row to select.
        this.mLogListView.setSelection(page);
    }

    /**
     * Ignored while a scan is running. resetData runs before the empty-key check, so an empty
     * search still clears the lists from the previous search.
     */
    public void search() {
        if (this.mSearching) {
            return;
        }
        ImeUtil.hideIME(this);
        resetData();
        // The raw field text, untrimmed, becomes the key.
        this.mSearchKey = this.mSearchInput.getText().toString();
        if (this.mSearchKey == null || this.mSearchKey.length() <= 0) {
            this.mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
            this.mSearchBtn.setVisibility(View.GONE);
            return;
        }
        this.mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_actived);
        this.mSearchBtn.setVisibility(View.VISIBLE);
        this.mSearching = true;
        highlight(this.mSearchKey);
    }

    /**
     * Moves to the next match: the next offset on the same page, or else the first offset of the
     * next matching page, wrapping from the last matching page back to the first. mGlobalIndex
     * wraps from mResultCount to 1. Example with page "2" (two hits) and page "5" (one hit): (2,0)
     * to (2,1) to (5,0) to (2,0), shown as 1/3, 2/3, 3/3, 1/3.
     */
    public void searchNext() {
        if (this.mMatchPageList != null && this.mMatchPageList.size() != 0) {
            List<String> positions = postionList(this.mCurrentPage);
            if (positions == null) {
            	MLog.info("[LogActivity]", "not exit subList:");
                return;
            } else if (this.mMatchPageList.size() != 1 || positions.size() != 1) {
                // The old highlight is removed while mCurrentPage still names its page.
                removeLastHighlightPos();
                if (this.mSearchIndex == positions.size() - 1) {
                    if (this.mMatchPageIndex == this.mMatchPageList.size() - 1) {
                        this.mMatchPageIndex = 0;
                    } else {
                        this.mMatchPageIndex++;
                    }
                    this.mCurrentPage = StringUtils.safeParseInt(matchPage(this.mMatchPageIndex));
                    this.mSearchIndex = 0;
                } else {
                    this.mSearchIndex++;
                }
                if (this.mGlobalIndex == this.mResultCount) {
                    this.mGlobalIndex = 1;
                } else {
                    this.mGlobalIndex++;
                }
                highlightCurPos();
                updateResultCount();
                scrollToPage(this.mCurrentPage);
            }
        }
    }

    /**
     * Mirror of searchNext. It steps back within the page, or else to the last offset of the
     * previous matching page, wrapping from the first matching page to the last. mGlobalIndex
     * wraps from 1 to mResultCount.
     */
    public void searchPre() {
        if (this.mMatchPageList != null && this.mMatchPageList.size() != 0) {
            List<String> subList = postionList(this.mCurrentPage);
            if (subList == null) {
            	MLog.info("[LogActivity]", "not exit subList:");
                return;
            } else if (this.mMatchPageList.size() != 1 || subList.size() != 1) {
                removeLastHighlightPos();
                if (this.mSearchIndex == 0) {
                    if (this.mMatchPageIndex == 0) {
                        this.mMatchPageIndex = this.mMatchPageList.size() - 1;
                    } else {
                        this.mMatchPageIndex--;
                    }
                    this.mCurrentPage = StringUtils.safeParseInt(matchPage(this.mMatchPageIndex));
                    // The new page's list is fetched so mSearchIndex can point at its last offset.
                    subList = postionList(this.mCurrentPage);
                    if (subList != null) {
                        this.mSearchIndex = subList.size() - 1;
                    }
                } else {
                    this.mSearchIndex--;
                }
                if (this.mGlobalIndex == 1) {
                    this.mGlobalIndex = this.mResultCount;
                } else {
                    this.mGlobalIndex--;
                }
                highlightCurPos();
                updateResultCount();
                scrollToPage(this.mCurrentPage);
            }
        }
    }

    // 按每900个字符把日志切分为多页
    public void sliceLog() {
        if (this.mLogContent != null && this.mLogContent.length() > 0) {
            if (this.mLogList == null) {
                this.mLogList = new ArrayList();
            } else {
                this.mLogList.clear();
            }
            // The page count rounds up. 1900 characters give 1900/900 = 2, plus 1 for the
            // remainder of 100, so the pages are [0,900), [900,1800) and [1800,1900). Exactly 1800
            // characters give two full pages.
            int number = this.mLogContent.length() / 900;
            if (this.mLogContent.length() % 900 != 0) {
                number++;
            }
            for (int i = 0; i < number; i++) {
                int start = i * 900;
                int end = (i + 1) * 900;
                // Only the last page may be shorter, so its end is set to the text length.
                if (i == number - 1) {
                    end = this.mLogContent.length();
                }
                String temp = this.mLogContent.substring(start, end);
                if (temp != null && temp.length() > 0) {
                    this.mLogList.add(temp);
                }
            }
        }
    }

    /**
     * Returns the page's builder, or null for an index outside mSpannableList; e.g. before any
     * search, the list is still null.
     */
    public SpannableStringBuilder spannableStringBuilder(int pos) {
        if (this.mSpannableList == null || pos < 0 || pos >= this.mSpannableList.size()) {
            return null;
        }
        return this.mSpannableList.get(pos);
    }

    /**
     * Reads the offset at index on page and parses it back from its string form. It returns -1
     * when mPagePosMap is null or the index is outside that page's list.
     */
    public int startPostion(int page, int index) {
        if (this.mPagePosMap != null) {
            List<String> subList = (List) this.mPagePosMap.get(String.valueOf(page));
            if (index >= 0 && index < subList.size()) {
                return StringUtils.safeParseInt(subList.get(index));
            }
        }
        return -1;
    }

    /**
     * With no matches it shows the zero-result text and empties the span list. Otherwise it shows
     * the current match number over the total, e.g. 2/3.
     */
    public void updateResultCount() {
        if (this.mResultCount == 0) {
            this.mResultTextView.setText("共0条结果");
            resetTextview();
            return;
        }
        this.mResultTextView.setText("匹配结果：" + this.mGlobalIndex + "/" + this.mResultCount + "条");
    }
    
    /**
     * Static join-point data for onCreate, built once when the class loads.
     */
    private static JoinPoint.StaticPart onCreateSignature = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("LogActivity.java", LogActivity.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.setting.LogActivity", "android.os.Bundle","savedInstanceState", "", "void"), 137);
    }

    /**
     * The real onCreate body, run by the aspect. super.onCreate is reached through superOnCreate
     * because a static method cannot use super. readLog starts before mLogListView and mAdapter
     * are assigned, and its text reaches the adapter only through MESSAGE_1.
     */
    static final void onCreate_aroundBody0(LogActivity this_LogActivity, Bundle bundle, JoinPoint jp){
        this_LogActivity.superOnCreate(bundle);
        this_LogActivity.setContentView(R.layout.activity_log);
        this_LogActivity.mMatchPageIndex = 0;
        this_LogActivity.initTitleBar();
        this_LogActivity.readLog();
        this_LogActivity.mLogListView = (ListView) this_LogActivity.findViewById(R.id.log_listview);
        this_LogActivity.mAdapter = new LogAdapter(this_LogActivity);
        this_LogActivity.mLogListView.setAdapter(this_LogActivity.mAdapter);
        this_LogActivity.mResultTextView = (TextView) this_LogActivity.findViewById(R.id.result_textview);
        this_LogActivity.mSearchBtn = this_LogActivity.findViewById(R.id.search_img);
        this_LogActivity.mSearchBtn.setOnClickListener(new LogActivity$3(this_LogActivity));
        this_LogActivity.mSearchInput = (EasyClearEditText) this_LogActivity.findViewById(R.id.search_input);
        this_LogActivity.mSearchInput.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        this_LogActivity.mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
        // textWatcher changes mSearchBtn's visibility, so it is attached only after mSearchBtn has
        // been found.
        this_LogActivity.mSearchInput.addTextChangedListener(this_LogActivity.textWatcher);
        this_LogActivity.mSearchInput.setOnEditorActionListener(new LogActivity$4(this_LogActivity));
        this_LogActivity.mPreButton = (Button) this_LogActivity.findViewById(R.id.pre_btn);
        this_LogActivity.mNextButton = (Button) this_LogActivity.findViewById(R.id.next_btn);
        this_LogActivity.mPreButton.setOnClickListener(new LogActivity$5(this_LogActivity));
        this_LogActivity.mNextButton.setOnClickListener(new LogActivity$6(this_LogActivity));
    }

    // 不经声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 access to BaseActivity.onCreate.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
