/*
 * Shows a channel's member list as one scrolling list built from up to four server queries: the
 * owner's entry, the admin list, then members fetched with role 150, and finally members fetched
 * with role 100, each paged 20 at a time. Requests go out through GameStrategyApi, and results
 * come back later to the @CoreEvent callbacks. Those callbacks update the page counters and
 * last-page flags, rebuild the adapter and, when one stage ends, call requestData(0) to start the
 * next. Users whose role value is above 200 also get a filter popup that replaces the paged list
 * with a single score-ranked top-50 or bottom-50 result; selectIndex records which view is shown
 * and gates paging and refresh. Tapping a row opens an action popup whose entries depend on the
 * viewer's role compared with the row's role.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.gamevoice.BaseInnerChannelActivity;
import com.yy.mobile.ui.gamevoice.ChannelUserActions;
import com.yy.mobile.ui.gamevoice.items.ChannelMemberItem;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:移动端成员列表
 */
public class MobileChannelMemberListActivity extends BaseInnerChannelActivity {
    private final static String TAG = "MobileChannelMemberListActivityTag";
    private SimpleTitleBar mTitleBar;
    private PullToRefreshListView mListView;
    private MemberListAdapter memberListAdapter;
    private long topSid;
    /**
     * Set in onCreate from the same current top sid as topSid, so the two are equal here and
     * setCanDoSubChannel on item click receives false.
     */
    private long subSid;
    private long ownerId;
    /**
     * Admin rows shown after the owner; a refresh page replaces this list, later pages append to
     * it, and resetData clears it in place.
     */
    private List<MobileChannelAdminInfo> mAdminList;
    /**
     * Holds role-150 rows followed by role-100 rows in the paged view, or the whole ranked result
     * when a top or bottom 50 view is shown.
     */
    private List<MobileChannelAdminInfo> mMemberList;
    /**
     * First entry of the owner query result; resetData leaves it alone, and updateUI puts it first
     * whenever it is set.
     */
    private MobileChannelAdminInfo ownerInfo;
    private EndlessListScrollListener mEndlessListScrollListener;
    private int curMemberPage = 0;
    private boolean hasReqMember = false;//已经拉去过最低角色为100的成员列表
    /**
     * Set from hasMore of role-100 replies; once true, shouldLoadData refuses further scroll
     * loads.
     */
    private boolean isLastMemberPage = false;
    /**
     * Page counters for the admin and role-150 stages; addPage advances exactly one counter per
     * scroll load.
     */
    private int curAdminPage = 0;
    private int curRedrolePage = 0;
    /**
     * Set from hasMore of role-150 replies; once true, requestData(0) moves on to role-100
     * queries.
     */
    private boolean isLastRedPage = false;
    private boolean isLastAdminPage = false;
    /**
     * Page size sent with every admin and member query.
     */
    private int pageSize = 20;
    /**
     * Read in onCreate from getSpeakerCount(); it must be strictly above 200 to show the filter
     * button, and at least 200 and above the target's role to offer management actions.
     */
    private int userRole;
    /**
     * Filter popup entries, built lazily on the first tap, in the same order as selectIndex
     * values: all, top 50, bottom 50.
     */
    List<ButtonItem> buttonItems;
    /**
     * 当前点击的排序按钮 0:全体成员 1:前50名成员 2:倒数50名成员
     */
    int selectIndex = 0;

    /**
     * Must run after userRole is set, since the filter button is added only for a value above 200;
     * a value of exactly 200 gets no button.
     */
    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // The title depends on whether the current top channel's config marks it as a simple room.
        if (CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentTopSid()).isSimpleRoom()) {
            mTitleBar.setTitlte("管理员");
        } else {
            mTitleBar.setTitlte("公会成员");
        }
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (userRole > 200){
            mTitleBar.setRightBtn(R.drawable.ico_sift, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonItems == null){
                        initButtonItems();
                    }
                    // Clears every highlight before colouring the entry at selectIndex, so the
                    // popup marks the view currently on screen.
                    for (int i = 0;i<buttonItems.size();i++){
                        buttonItems.get(i).setColor(0);
                    }
                    buttonItems.get(selectIndex).setColor(CommonUtils.getColor(R.color.color_text_8086E0));
                    getDialogManager().showCommonPopupDialog(null, buttonItems, MobileChannelMemberListActivity.this.getString(R.string.str_cancel));
                }
            });
        }
    }

    /**
     * Only the all-members entry resets paging state; the ranked entries just send their query,
     * and selectIndex changes only when a reply arrives, in queryUserScoreTop50 or
     * notifyMobileChannelAdminList.
     */
    final void initButtonItems(){
        buttonItems = new ArrayList<>(3);
        ButtonItem allMemberItem = new ButtonItem("全体成员", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                resetData();
                requestData(0);
            }
        });
        buttonItems.add(allMemberItem);
        ButtonItem top50Item = new ButtonItem("贡献前50名", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                requestData(1);
            }
        });
        buttonItems.add(top50Item);
        ButtonItem last50Item = new ButtonItem("贡献后50名", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                requestData(2);
            }
        });
        buttonItems.add(last50Item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamevoice_mobile_member_list);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        resetData();
        if (CoreManager.getChannelCore().getCurrentChannelInfo() != null && CoreManager.getChannelCore().getCurrentChannelInfo().topSid != 0) {
            topSid = CoreManager.getChannelCore().getCurrentTopSid();
            subSid = CoreManager.getChannelCore().getCurrentTopSid();
        } else {
            toast("当前频道的id为空");
            finish();
        }
        // Owner uid from the intent; it defaults to 0 when absent, which skips the owner query
        // below.
        if (getIntent() != null) {
            ownerId = getIntent().getLongExtra("ownerId", 0l);
        }
        MLog.info(TAG, "ownerId:%s", ownerId);
        initListView();
        if (checkNetToast()) {
            if (ownerId > 0) {
                List<Long> uids = new ArrayList<>(1);
                uids.add(ownerId);
                // The success and failure names passed here match the queryOwnerSuccess and
                // queryOwnerFailed handlers below.
                CoreManager.getCore(GameStrategyApi.class).queryChannelOnlineUserInfos(topSid, uids, "queryOwnerSuccess", "queryOwnerFailed", "queryOwnerFailed");
            }
            // Starts at the admin stage, because resetData left isLastAdminPage false and
            // curAdminPage at 0.
            requestData(0);
            showLoading();
        } else {
            showNetworkErr();
        }
        // Read after the first requests but before initTitleBar, which depends on it.
        userRole = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
        MLog.info(TAG, "userRole:%s", userRole);
        initTitleBar();
    }

    private void initListView() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_member);
        // Only pull-down is enabled; further pages come from the endless scroll listener when the
        // bottom is reached.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        memberListAdapter = new MemberListAdapter(this);
        mListView.setAdapter(memberListAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!checkNetToast()) {
                    // Without network no reply will close the spinner, so it is closed here after
                    // 500 ms.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 500);
                    return;
                }
                // The paged view restarts from the admin stage, while a ranked view is simply
                // queried again, since it is a single result with no pages.
                if (selectIndex == 0) {
                    resetData();
                }
                requestData(selectIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

            @Override
            public boolean shouldLoadData() {
                // Scroll loading stops after the last role-100 page, when there is no network, or
                // while a ranked view is shown; the footer is closed after 500 ms because no reply
                // will close it.
                if (isLastMemberPage || !isNetworkAvailable() || selectIndex != 0) {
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

            @Override
            public void onLoadData() {
                MLog.info(TAG, "onLoadData");
                // addPage must run first so that requestData reads the advanced page counter.
                addPage();
                requestData(selectIndex);
            }
        });
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true, mEndlessListScrollListener));
    }

    /**
     * Advances only the counter of the stage that the next requestData(0) will query. Example:
     * admins done and role 150 done, but hasReqMember still false, means role 100 has never been
     * requested. So curRedrolePage is bumped instead, and requestData then sends role 100 with
     * curMemberPage still 0, its first page.
     */
    private void addPage(){
        if (isLastAdminPage){
            if (isLastRedPage && hasReqMember){
                curMemberPage ++;
            } else {
                curRedrolePage ++;
            }
        } else {
            curAdminPage ++;
        }
    }

    /**
     * Index 0 walks admins, then role 150, then role 100 using the current counters; index 1 asks
     * for the top 50 in "Desc" order, and any other index asks for the bottom 50. When offline,
     * nothing is sent beyond the network toast.
     */
    final void requestData(int index){
        if (checkNetToast()){
            if (index == 0){
                if (!isLastAdminPage){
                    boolean isRefresh = false;
                    // Only the first admin page replaces the list; later pages append to it.
                    if (curAdminPage == 0){
                        isRefresh = true;
                    }
                    CoreManager.getCore(GameStrategyApi.class).queryAdminList(String.valueOf(topSid), curAdminPage, pageSize, isRefresh);
                } else {
                    // The first member page replaces the list only if no member rows exist yet.
                    // Example: role-150 replies left 5 rows, so the first role-100 page goes out
                    // with isRefresh false and is appended after them.
                    boolean isRefresh = FP.empty(mMemberList);
                    if (isLastRedPage){
                        // Set before the reply arrives, so that addPage counts role-100 pages from
                        // here on.
                        hasReqMember = true;
                        CoreManager.getCore(GameStrategyApi.class).queryMemberList(100, String.valueOf(topSid), curMemberPage, pageSize, isRefresh);
                    } else {
                        CoreManager.getCore(GameStrategyApi.class).queryMemberList(150, String.valueOf(topSid), curRedrolePage, pageSize, isRefresh);
                    }
                }
            } else if (index == 1){
                CoreManager.getCore(GameStrategyApi.class).queryUserScoreTop50(String.valueOf(topSid), true, "Desc");
            } else {
                CoreManager.getCore(GameStrategyApi.class).queryUserScoreTop50(String.valueOf(topSid), false, "Order");
            }
        }
    }

    /**
     * Returns paging to the admin stage at page 0; ownerInfo and selectIndex are not touched.
     */
    final void resetData(){
        if (!FP.empty(mAdminList)){
            mAdminList.clear();
        }
        if (!FP.empty(mMemberList)){
            mMemberList.clear();
        }
        curMemberPage = 0;
        curRedrolePage = 0;
        curAdminPage = 0;
        isLastAdminPage = false;
        isLastRedPage = false;
        isLastMemberPage = false;
        hasReqMember = false;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry handler for the status layout: it shows loading and re-sends the query for the
        // current view, resetting paging state first only when selectIndex is 1.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkNetToast()) {
                    showLoading();
                    if (selectIndex == 1){
                        resetData();
                    }
                    requestData(selectIndex);
                }
            }
        };
    }

    /**
     * 请求MobileChannelAdminList成功
     *
     * @param list
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelAdminList(List<MobileChannelAdminInfo> list, boolean isRefresh, boolean hasMore) {
        MLog.info(TAG, "notifyMobileChannelAdminList hasMore:%s  isRefresh:%s listSize:%s", hasMore, isRefresh, list.size());
        // Any admin reply also forces selectIndex back to 0, since admin pages only belong to the
        // all-members view.
        resetState();
        selectIndex = 0;
        isLastAdminPage = !hasMore;
        // A refresh page replaces the list object; an append relies on an earlier refresh having
        // set mAdminList.
        if (isRefresh){
            mAdminList = list;
        } else {
            mAdminList.addAll(list);
        }
        updateUI();
        // On the last admin page, requestData(0) now sees isLastAdminPage true and asks for the
        // first role-150 page, chaining the stages without user action.
        if (isLastAdminPage){
            requestData(0);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyEmptyMobileChannelAdminList(){
        // Marks the admin stage finished and closes the loading indicators; unlike the success
        // path, it sends no follow-up request.
        isLastAdminPage = true;
        resetState();
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelAdminListFail() {
        // A failure also ends the admin stage, so later scroll loads move on to member pages.
        isLastAdminPage = true;
        toast("获取数据失败");
        resetState();
        MLog.info(TAG, "notifyMobileChannelAdminListFail");
    }

    /**
     * 请求MobileChannelMemberList成功
     *
     * @param listData
     * @param isRefresh true:刷新数据 false:添加数据
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelMemberList(List<MobileChannelAdminInfo> listData, boolean isRefresh, boolean hasMore, int role) {
        MLog.info(TAG, "notifyMobileChannelMemberList hasMore:%s  isRefresh:%s listSize:%s", hasMore, isRefresh, listData.size());
        resetState();
        // The role value identifies which stage answered, so only that stage's last-page flag is
        // set.
        if (role == 150){
            isLastRedPage = !hasMore;
        } else if (role == 100){
            isLastMemberPage = !hasMore;
        }
        if (isRefresh){
            mMemberList = listData;
        } else {
            mMemberList.addAll(listData);
        }
        updateUI();
        // Chains on to role 100 only when role 150 ended on its first page; if it ends on an
        // appended page, the next scroll load reaches role 100 through addPage.
        if (role == 150 && isLastRedPage && isRefresh){
            requestData(0);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelMemberListFail() {
        // Leaves counters and flags as they are and only closes the loading indicators.
        resetState();
        MLog.info(TAG, "notifyMobileChannelMemberListFail");
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void queryOwnerSuccess(List<MobileChannelAdminInfo> data) {
        MLog.info(TAG, "queryOwnerSuccess data:%s", data);
        if (!FP.empty(data)) {
            // Only the first entry of the result is used as the owner.
            ownerInfo = data.get(0);
            updateUI();
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void queryOwnerFailed(String info) {
        MLog.info(TAG, "queryOwnerFailed");
    }

    /**
     * Closes pull-to-refresh and the endless footer and hides the status overlay; each admin and
     * member callback calls it before touching data.
     */
    private void resetState() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        hideStatus();
    }

    /**
     * Rebuilds all rows from the stored lists instead of appending, in the order owner, admins,
     * members, so one call reflects any change to those lists. Notification is held off while rows
     * are added and sent once at the end.
     */
    private void updateUI() {
        memberListAdapter.setNotifyOnChange(false);
        memberListAdapter.clear();
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (ownerInfo != null) {
            ChannelMemberItem channelMemberItem = new ChannelMemberItem(getContext(), ownerInfo, mOnItemViewClickListener);
            memberListAdapter.addItem(channelMemberItem);
        }
        if (!FP.empty(mAdminList)){
            for (MobileChannelAdminInfo info : mAdminList) {
                ChannelMemberItem channelMemberItem = new ChannelMemberItem(getContext(), info, mOnItemViewClickListener);
                memberListAdapter.addItem(channelMemberItem);
            }
        }
        if (!FP.empty(mMemberList)){
            for (MobileChannelAdminInfo info : mMemberList) {
                ChannelMemberItem channelMemberItem = new ChannelMemberItem(getContext(), info, mOnItemViewClickListener);
                memberListAdapter.addItem(channelMemberItem);
            }
        }
        memberListAdapter.notifyDataSetChanged();
    }

    ChannelMemberItem.OnItemViewClickListener mOnItemViewClickListener = new ChannelMemberItem.OnItemViewClickListener() {
        @Override
        public void onItemClick(final MobileChannelAdminInfo info) {
            List<ButtonItem> items = null;
            // Example: a viewer with role 200 gets management actions on a row with role 150, but
            // not on another row with role 200.
            if (userRole >= 200 && userRole > StringUtils.safeParseInt(info.role)) {
                ChannelUserInfo channelUserInfo = new ChannelUserInfo(info, info.getRole(), topSid, subSid);
                // topSid equals subSid in this activity, so setCanDoSubChannel receives false.
                items = ChannelUserActions.Config.getInstance()
                        .setTargetUser(channelUserInfo)
                        .setMyRole(CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid))
                        .setOtherRole(channelUserInfo.getRole())
                        .setSid(topSid, subSid)
                        .setCanDoSubChannel((topSid != subSid))
                        .setIsSecondary(CoreManager.getCore(ChannelInfoCore.class).isInChannel(subSid))
                        .setOnlyRole(false)
                        .buildItems();
            }
            ButtonItem userInfoItem = new ButtonItem("用户信息", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    if (checkNetToast()) {
                        NavigationUtils.toUserInfo(getContext(), StringUtils.safeParseLong(info.uid));
                    }
                }
            });
            // Grouping runs before the user-info entry is inserted, so that entry stays first and
            // is never moved into the group.
            mergeManagerOperation(items, info);
            // A viewer without management rights ends up with a list holding only the user-info
            // entry.
            if (items == null) {
                items = new ArrayList<>();
            }
            int index = 0;
            items.add(index, userInfoItem);

            // Always true here, since the user-info entry was just added.
            if (!FP.empty(items)) {
                getDialogManager().showCommonPopupDialog(items, MobileChannelMemberListActivity.this.getString(R.string.str_cancel));
            }
        }
    };

    /**
     * Moves manager operations out of the list in place and appends them as one grouped entry at
     * the end. Example: with entries A, B and C, where A and C are manager operations, the list
     * becomes B followed by one entry holding A and C. A list with none of them is left as it is.
     */
    private void mergeManagerOperation(List<ButtonItem> items, MobileChannelAdminInfo info) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<ButtonItem> buttonItems = new ArrayList<>();
        Iterator<ButtonItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ButtonItem item = iterator.next();
            if (item instanceof ChannelUserActions.ChannelUserItem
                    && ChannelUserActions.isManagerOperation((ChannelUserActions.ChannelUserItem) item)) {
                buttonItems.add(item);
                iterator.remove();
            }
        }
        if (!buttonItems.isEmpty()) {
            items.add(new UserItems.UserManagerOperationItem(buttonItems, getDialogManager(), StringUtils.safeParseLong(info.uid)));
        }
    }

    /**
     * 更新用户权限回调
     *
     * @param userInfo
     * @param isMerge
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean isMerge) {
        MLog.info(TAG, "onUpdateChanelMember userInfo:%s", userInfo);
        // The adapter updates the matching row in the stored lists and then rebuilds all rows.
        memberListAdapter.updateUserRole(userInfo);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void queryUserScoreTop50(List<MobileChannelAdminInfo> data, String sortType) {
        // Closes the refresh spinner whether or not the result is empty.
        mListView.onRefreshComplete();
        if (!FP.empty(data)) {
            //排序结果一次只显示一个，清空之前的数据
            selectIndex = sortType.equals("Desc")? 1:2;//0是全体成员，1是前50，2是后50
            // Admins are cleared too, so the ranked result is the only list data left.
            if (mMemberList != null) {
                mMemberList.clear();
            }
            if (mAdminList != null) {
                mAdminList.clear();
            }
            this.mMemberList = data;
            load50UsersData();
        } else {
            // An empty result keeps the current view and selectIndex unchanged.
            toast("数据请求失败，请重试");
        }

    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void queryUserScoreTop50Failed(String info) {
        mListView.onRefreshComplete();
        toast("数据请求失败，请重试");
    }

    /**
     * Shows only the ranked rows, without the owner row that updateUI would add.
     */
    private void load50UsersData() {
        memberListAdapter.setNotifyOnChange(false);
        memberListAdapter.clear();
        if (!FP.empty(mMemberList)) {
            for (MobileChannelAdminInfo info : mMemberList) {
                ChannelMemberItem channelMemberItem = new ChannelMemberItem(getContext(), info, mOnItemViewClickListener);
                memberListAdapter.addItem(channelMemberItem);
            }
        }
        memberListAdapter.notifyDataSetChanged();
    }

    class MemberListAdapter extends ArrayListAdapter<ChannelMemberItem> {

        private Context mContext;

        public MemberListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Looks in each list for the first row whose uid equals the user's id as a string. A role
         * below 100 removes that row; otherwise its role text is replaced. Example: a user dropped
         * to role 50 disappears, while one moved to 150 stays with role "150".
         */
        public void updateUserRole(UserInfo userInfo) {
            if (!FP.empty(mAdminList)){
                for (int i = 0; i < mAdminList.size(); i++) {
                    if (mAdminList.get(i) != null && String.valueOf(userInfo.userId).equals(mAdminList.get(i).uid)) {
                        if (userInfo.role < 100){
                            mAdminList.remove(i);
                            break;
                        }
                        mAdminList.get(i).role = String.valueOf(userInfo.role);
                        break;
                    }
                }
            }
            if (!FP.empty(mMemberList)){
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i) != null && String.valueOf(userInfo.userId).equals(mMemberList.get(i).uid)) {
                        if (userInfo.role < 100){
                            mMemberList.remove(i);
                            break;
                        }
                        mMemberList.get(i).role = String.valueOf(userInfo.role);
                        break;
                    }
                }
            }
            updateUI();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same single view type.
            return 0;
        }
    }
}
