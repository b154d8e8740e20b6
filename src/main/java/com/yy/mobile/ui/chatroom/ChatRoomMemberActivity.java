/*
 * Lists the members of one group folder, named by ids in the intent, with pull-to-refresh and
 * endless scrolling, and opens an action menu for a tapped member. Paging state lives in the
 * shared MemberListStore singleton, which this screen both reads and writes. Each page is fetched
 * first as member ids through getGroupPageMembers, then as user records through queryUserInfos,
 * and the records are handed to the store. The adapter is filled from the store's member list
 * stream, while other streams report first-page errors, removal of the current user (which closes
 * the screen) and role changes. Admin and kick actions call ChatRoomGroupService with a ten-second
 * timeout behind a progress dialog.
 */
package com.yy.mobile.ui.chatroom;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.member.MemberInfo;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 当前群成员
 */
public class ChatRoomMemberActivity extends BaseActivity {

    private static final String TAG = "ChatRoomMemberActivity";

    private PullToRefreshListView mListView;

    private MemberListAdapter mAdapter;

    /**
     * Timeout in seconds for every service call here. The progress dialog gets timeOut * 1000 =
     * 10000 ms, so it runs as long as the Rx timeout.
     */
    private int timeOut = 10;

    /**
     * Expected number of members per page. It is used only to detect the last page when the store
     * reports no total page count: a page with fewer than 60 user records ends paging.
     */
    private int pageSize = 60;

    private TimeOutProgressDialog timeOutProgressDialog;

    private EndlessListScrollListener mEndlessListScrollListener;

    /**
     * Group and folder ids come from the intent, and onCreate closes the screen unless both are
     * positive. Each service call narrows them to int.
     */
    private long gid = 0L;

    private long fid = 0L;

    /**
     * Viewer's role, read from the store's admin map in onCreate, where a missing entry counts as
     * 2. getMyRoleObservable overwrites it. initButtonItems compares it with the tapped member's
     * identity.
     */
    private int userIdentity = 2;  //0:群主 1:管理员 2:普通成员

    /**
     * The same list is reused, but it is rebuilt on every tap so it reflects the current role and
     * member.
     */
    private List<ButtonItem> buttonItems;

    /**
     * Row click handler given to the adapter. It ignores a null member; otherwise it rebuilds the
     * menu for that member and shows it with a cancel entry.
     */
    private MemberListAdapter.MemberOnClick memberOnClick = new MemberListAdapter.MemberOnClick() {
        @Override
        public void onClick(final MemberInfo memberInfo) {
            if (memberInfo == null) {
                return;
            }
            initButtonItems(memberInfo);
            getDialogManager().showCommonPopupDialog(null, buttonItems, getString(R.string.str_cancel));
        }
    };

    /**
     * The view-profile entry is always added. An owner (0) also gets set-admin for a plain member
     * (2) or revoke-admin for an admin (1), never both. The kick entry appears only when the
     * viewer ranks strictly above the member, so there are at most three items, matching the
     * initial capacity. Examples: an admin (1) tapping a member (2) gets profile and kick; an
     * admin tapping another admin gets only profile; an owner tapping an admin gets profile,
     * revoke and kick.
     */
    private void initButtonItems(final MemberInfo memberInfo) {
        if (buttonItems == null) {
            buttonItems = new ArrayList<>(3);
        } else {
            buttonItems.clear();
        }
        ButtonItem buttonItem1 = new ButtonItem("查看资料", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Without user info there is no id to open, so a failure toast is shown instead.
                if (memberInfo.userInfo != null) {
                    NavigationUtils.toUserInfo(getContext(), memberInfo.userInfo.userId);
                } else {
                    toast("查询个人信息失败");
                }
            }
        });
        buttonItems.add(buttonItem1);
        if (userIdentity == 0 && memberInfo.identity == 2) {
            ButtonItem buttonItem2 = new ButtonItem("设置为YY群管理员", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // A positive user id is required before the service is called. Otherwise the
                    // action fails at once, without showing the progress dialog.
                    if (memberInfo.userInfo != null && memberInfo.userInfo.userId > 0) {
                        long uid = memberInfo.userInfo.userId;
                        MLog.info(TAG, "set admin uid: %s", uid);
                        // The dialog's own timeout equals the Rx timeout below, 10 s, so both give
                        // up together.
                        getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                        ChatRoomGroupService chatRoomGroupService = CoreManager.getCore(ChatRoomGroupService.class);
                        // Results reach the toasts on the main thread. Status code 200 means
                        // success; any other code, any error and the timeout all end in the
                        // failure toast. The dialog is hidden on every path.
                        chatRoomGroupService.setGroupAdmin((int) gid, (int) fid, memberInfo.userInfo.userId)
                                .timeout(timeOut, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer code) throws Exception {
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        if (code == 200) {
                                            toast("设置管理员成功");
                                        } else {
                                            toast("设置管理员失败");
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.info(TAG, "setGroupOrFolderAdmin throwable: %s", throwable);
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        toast("设置管理员失败");
                                    }
                                });
                    } else {
                        toast("设置管理员失败");
                    }
                }
            });
            buttonItems.add(buttonItem2);
        } else if (userIdentity == 0 && memberInfo.identity == 1) {
            ButtonItem buttonItem2 = new ButtonItem("撤销YY群管理员", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // Mirrors the set-admin branch but calls revokeGroupAdmin, with the same user
                    // id check, timeout and 200 success code.
                    if (memberInfo.userInfo != null && memberInfo.userInfo.userId > 0) {
                        long uid = memberInfo.userInfo.userId;
                        MLog.info(TAG, "revoke admin uid: %s", uid);
                        getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                        ChatRoomGroupService chatRoomGroupService = CoreManager.getCore(ChatRoomGroupService.class);
                        chatRoomGroupService.revokeGroupAdmin((int) gid, (int) fid, memberInfo.userInfo.userId)
                                .timeout(timeOut, TimeUnit.SECONDS)
                                .compose(bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer code) throws Exception {
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        if (code == 200) {
                                            toast("撤销管理员成功");
                                        } else {
                                            toast("撤销管理员失败");
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.info(TAG, "revokeGroupOrFolderAdmin throwable: %s", throwable);
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        toast("撤销管理员失败");
                                    }
                                });
                    } else {
                        toast("撤销管理员失败");
                    }
                }
            });
            buttonItems.add(buttonItem2);
        }

        // Lower identity numbers rank higher, so the viewer may kick only members with a strictly
        // larger value. Ordinary members (2) never get this entry.
        if ((userIdentity == 0 || userIdentity == 1) && (userIdentity < memberInfo.identity)) {
            ButtonItem buttonItem3 = new ButtonItem("踢出YY群", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // Kicking asks for confirmation first, and cancel does nothing.
                    getDialogManager().showOkCancelDialog("确定将该用户移出YY群吗?", "确定", "取消", true, new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            if (memberInfo.userInfo != null) {
                                MLog.info(TAG, "kick user uid: %s", memberInfo.userInfo.userId);
                                // kickUsersOutOfGroup takes a list, so the single user is wrapped
                                // in a one-element list.
                                List<Long> userIds = new ArrayList<>(1);
                                userIds.add(memberInfo.userInfo.userId);

                                getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                                ChatRoomGroupService chatRoomGroupService = CoreManager.getCore(ChatRoomGroupService.class);
                                chatRoomGroupService.kickUsersOutOfGroup((int) gid, (int) fid, userIds)
                                        .timeout(timeOut, TimeUnit.SECONDS)
                                        .compose(bindToLifecycle())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer code) throws Exception {
                                                getTimeOutProgressDialog().hideProcessProgress();
                                                if (code == 200) {
                                                    toast("踢出YY群成功");
                                                } else {
                                                    toast("踢出YY群失败");
                                                }

                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                MLog.info(TAG, "kickUserOutOfGroupFolder throwable: %s", throwable);
                                                getTimeOutProgressDialog().hideProcessProgress();
                                                toast("踢出YY群失败");
                                            }
                                        });
                            } else {
                                toast("踢出YY群失败");
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            buttonItems.add(buttonItem3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_member);

        // Both ids default to 0 when the extras are absent, and the check below rejects that.
        if (getIntent() != null) {
            gid = getIntent().getLongExtra("key_groupid", 0L);
            fid = getIntent().getLongExtra("key_folderid", 0L);
        }

        // With a non-positive id nothing can be requested, so the screen shows an error toast and
        // finishes before the title bar, list or subscriptions are set up.
        if (gid <= 0 || fid <= 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "数据错误，请重试", Toast.LENGTH_SHORT);
            toast.show();
            finish();
            return;
        }

        // Without the admin map the caller's role cannot be known. The screen closes and
        // getGroupFolderMembersRole is asked for this gid/fid.
        if (null == MemberListStore.INSTANCE.getAdminMap()) {
            MLog.info(TAG, "admin list is null");
            Toast toast = Toast.makeText(getApplicationContext(), "数据错误，请重试", Toast.LENGTH_SHORT);
            toast.show();
            CoreManager.getCore(ChatRoomGroupService.class).getGroupFolderMembersRole((int) gid, (int) fid);
            finish();
            return;
        }
        // Looks up the current user's role in the admin map. A user who is not in the map is
        // treated as an ordinary member (2).
        userIdentity = MemberListStore.INSTANCE.getAdminMap().get(CoreManager.getAuthCore().getUserId()) == null ? 2 : MemberListStore.INSTANCE.getAdminMap().get(CoreManager.getAuthCore().getUserId());
        // Order matters: initListView creates mListView and mAdapter, which the stream subscribers
        // in initRxJava use.
        initTitleBar();
        initListView();
        initRxJava();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the dialog if it is still open and drops the reference. getTimeOutProgressDialog
        // creates a new one if asked again.
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
            timeOutProgressDialog = null;
        }
    }

    /**
     * Subscribes to four store streams, each composed with bindToLifecycle().
     */
    private void initRxJava() {
        MemberListStore.INSTANCE.getMemberListObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberInfo>>() {
                    @Override
                    public void accept(List<MemberInfo> memberInfos) throws Exception {
                        // Each member list emission ends any pull-to-refresh, clears the loading
                        // or error status and replaces the adapter data.
                        mListView.onRefreshComplete();
                        hideStatus();
                        mAdapter.setData(memberInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getMemberListObservable throwable:%s", throwable);
                    }
                });

        // Any emission from kickMeObservable closes the screen, and its value is ignored.
        MemberListStore.INSTANCE.kickMeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


        MemberListStore.INSTANCE.getUIObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer event) throws Exception {
                        // Event 1 is what requestData and requestBasicUserInfo emit when page 1
                        // fails. Other values are ignored here.
                        if (event == 1) {
                            MLog.info(TAG, "load first page error showNetworkErr");
                            mListView.onRefreshComplete();
                            showNetworkErr();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // Unlike the other three streams, this one has no observeOn, so userIdentity is written on
        // whatever thread the store emits on. A new role only affects menus built on later taps.
        MemberListStore.INSTANCE.getMyRoleObservable()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer myRole) throws Exception {
                        MLog.info(TAG, "getMyRoleObservable myRole: %s", myRole);
                        userIdentity = myRole;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Load listener handed to BaseActivity. It resets paging to page 1 and not-last, shows loading
     * and requests the first page.
     */
    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberListStore.INSTANCE.setLastPage(false);
                MemberListStore.INSTANCE.setCurPage(1);

                showLoading();

                requestData();
            }
        };
    }

    private void initTitleBar() {
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte("YY群成员");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initListView() {
        mListView = (PullToRefreshListView) findViewById(R.id.list_view);
        // Only pull-down is enabled. Further pages come from the endless scroll listener, so
        // onPullUpToRefresh stays empty.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);

        mAdapter = new MemberListAdapter(this, R.layout.item_chat_room_member_layout_big);
        mListView.setAdapter(mAdapter);
        mAdapter.setMemberOnClick(memberOnClick);
        // The first display comes from state an earlier load left in the store. It shows loading
        // if a request is running with no data yet, the network error view if there is neither
        // data nor a request, and otherwise the cached list.
        if (MemberListStore.INSTANCE.isMemberRequesting() && FP.empty(MemberListStore.INSTANCE.getMemberInfoList())) {
            showLoading();
        } else if (FP.empty(MemberListStore.INSTANCE.getMemberInfoList())) {
            showNetworkErr();
        } else {
            mAdapter.setData(MemberListStore.INSTANCE.getMemberInfoList());
        }
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When checkNetToast returns false or a request is already running, no new request
                // starts. The refresh indicator is closed 500 ms later instead.
                if (!checkNetToast() || MemberListStore.INSTANCE.isMemberRequesting()) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 500);
                    return;
                }

                // A pull-down restarts from page 1 and clears the last-page flag before
                // requesting.
                MemberListStore.INSTANCE.setCurPage(1);
                MemberListStore.INSTANCE.setLastPage(false);
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                MLog.debug(TAG, "onLoadData");
                // Advances the page before requesting it. If that page fails, requestData or
                // requestBasicUserInfo steps curPage back by one, so the next scroll retries the
                // same page.
                MemberListStore.INSTANCE.setCurPage(MemberListStore.INSTANCE.getCurPage() + 1);
                requestData();
            }

            @Override
            public boolean shouldLoadData() {
                // Loading is blocked once the last page is reached, when there is no network, or
                // while a request is running. In that case the footer is completed after 500 ms
                // and false is returned.
                if (MemberListStore.INSTANCE.isLastPage() || !isNetworkAvailable() || MemberListStore.INSTANCE.isMemberRequesting()) {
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
        // Scroll events reach the endless listener through this wrapper, which is also given the
        // image manager.
        PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageManager.instance(), true,
                true, mEndlessListScrollListener);
        mListView.setOnScrollListener(pauseOnScrollListener);

    }

    /**
     * Creates the dialog lazily, so every action shares one instance until onDestroy clears it.
     */
    public TimeOutProgressDialog getTimeOutProgressDialog() {
        if (timeOutProgressDialog == null) {
            timeOutProgressDialog = new TimeOutProgressDialog(this);
        }
        return timeOutProgressDialog;
    }

    /**
     * Second step of a page load: fetches user records for the ids and clears the in-flight flag
     * on either outcome. On failure of page 1 it emits UI error 1, which is shown as the network
     * error view. On a later page it steps curPage back; for example, a failed page 3 leaves
     * curPage at 2.
     */
    private void requestBasicUserInfo(Set<Long> userIds) {

        ChatRoomGroupService core = CoreManager.getCore(ChatRoomGroupService.class);
        core.queryUserInfos(userIds)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .timeout(timeOut, TimeUnit.SECONDS)
                .subscribe(new Consumer<List<UserInfo>>() {
                    @Override
                    public void accept(List<UserInfo> userInfos) throws Exception {
                        MemberListStore.INSTANCE.setMemberRequesting(false);
                        updateMemberListData(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestBasicUserInfo throwable: %s", throwable);
                        MemberListStore.INSTANCE.setMemberRequesting(false);
                        if (MemberListStore.INSTANCE.getCurPage() == 1) {
                            MemberListStore.INSTANCE.emitterMemberListUIError(1);
                        } else {
                            MemberListStore.INSTANCE.setCurPage(MemberListStore.INSTANCE.getCurPage() - 1);
                        }
                    }
                });
    }

    /**
     * First step of a page load: marks the store as requesting, then asks for the ids on curPage.
     * The ids go into a HashSet, so duplicates are dropped before requestBasicUserInfo. The
     * in-flight flag stays set until that second call finishes. Errors, including the timeout,
     * follow the same rule as requestBasicUserInfo: page 1 emits error 1, a later page steps back.
     */
    final void requestData() {
        MLog.debug(TAG, "getGroupPageMembers MemberList page:%s", MemberListStore.INSTANCE.getCurPage());
        MemberListStore.INSTANCE.setMemberRequesting(true);
        ChatRoomGroupService core = CoreManager.getCore(ChatRoomGroupService.class);
        // There is no observeOn here, because requestBasicUserInfo switches to the main thread
        // itself.
        core.getGroupPageMembers((int) gid, (int) fid, MemberListStore.INSTANCE.getCurPage())
                .timeout(timeOut, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Collection<Long>>() {
                    @Override
                    public void accept(Collection<Long> longs) throws Exception {
                        MLog.debug(TAG, "getGroupPageMembers page:%s  size: %s", MemberListStore.INSTANCE.getCurPage(), longs.size());
                        Set<Long> userIds = new HashSet<>();
                        userIds.addAll(longs);
                        requestBasicUserInfo(userIds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getGroupPageMembers throwable: %s", throwable);
                        MemberListStore.INSTANCE.setMemberRequesting(false);
                        if (MemberListStore.INSTANCE.getCurPage() == 1) {
                            MemberListStore.INSTANCE.emitterMemberListUIError(1);
                        } else {
                            MemberListStore.INSTANCE.setCurPage(MemberListStore.INSTANCE.getCurPage() - 1);
                        }
                    }
                });
    }

    /**
     * Closes the pull indicator, decides whether this was the last page and passes the records to
     * the store. In this class the adapter is updated only from the store's member list stream,
     * not here.
     */
    private void updateMemberListData(List<UserInfo> userInfos) {
        MLog.info(TAG, "updateMemberListData size: %s", FP.empty(userInfos) ? 0 : userInfos.size());
        mListView.onRefreshComplete();


        // With a known total, the last page is reached when curPage >= totalPage, as on page 3 of
        // 3. With totalPage 0, a short page ends paging: 45 records is under 60 and marks the last
        // page, while exactly 60 does not. The flag stops shouldLoadData from requesting more.
        if ((MemberListStore.INSTANCE.getTotalPage() != 0 && MemberListStore.INSTANCE.getCurPage() >= MemberListStore.INSTANCE.getTotalPage())
                || (MemberListStore.INSTANCE.getTotalPage() == 0 && userInfos.size() < pageSize)) {
            MemberListStore.INSTANCE.setLastPage(true);
        }
        MemberListStore.INSTANCE.updateMemberListInfo(userInfos);
    }

}
