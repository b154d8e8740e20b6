/*
 * Shows a chat room's member list inside a drawer and lets the viewer act on a chosen member.
 * Member ids are paged from ChatRoomGroupService and then resolved to user info. Paging state
 * lives in the MemberListStore singleton: the current page, the last-page mark, the total page
 * count and the in-flight flag. requestData fetches ids for the current page, requestBasicUserInfo
 * resolves them, and updateMemberListData marks the last page and hands the users to the store.
 * The subscriptions in initRxJava carry the store's list, error and role streams back into the
 * adapter, the status views and userIdentity, and the viewer's role in userIdentity decides which
 * actions initButtonItems offers.
 */
package com.yy.mobile.ui.chatroom;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.member.MemberInfo;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;

public class MemberListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MemberListFragment";
    /**
     * Join-point static part describing onClick(View). ajc$preClinit fills it once from the static
     * initializer, and every click join point reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private PullToRefreshListView mListView;

    private MemberListAdapter mAdapter;
    private EndlessListScrollListener mEndlessListScrollListener;
    private View mRoot;

    /**
     * Used only to guess the last page when the store reports no total page count: a page with
     * fewer users than this counts as the last.
     */
    private int pageSize = 60;

    private long gid;
    private long fid;
    private TimeOutProgressDialog timeOutProgressDialog;
    /**
     * Timeout in seconds for service calls. The progress dialog gets the same span in milliseconds
     * (10 * 1000 = 10000).
     */
    private int timeOut = 10;
    /**
     * The viewer's own role, replaced by values from the store's role stream. Until then it is 2,
     * which matches neither 0 nor 1, so only the profile action is offered.
     */
    private int userIdentity = 2;
    /**
     * Reused popup entries, rebuilt by initButtonItems for each tapped member.
     */
    private List<ButtonItem> buttonItems;

    private View mMore;
    private View mSettingBtn;
    View loadView;

    private TextView tvMember;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MemberListFragment.java", MemberListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.MemberListFragment", "android.view.View", "v", "", "void"), 315);
    }

    /**
     * initBundleData reads the arguments during onCreateView, so the bundle should carry
     * key_groupid and key_folderid as longs; missing keys default to 0.
     */
    public static MemberListFragment newInstance(Bundle bundle) {
        MemberListFragment memberListFragment = new MemberListFragment();
        memberListFragment.setArguments(bundle);
        return memberListFragment;
    }

    /**
     * Handed to the hosting drawer through getDrawerListener; only the open event does any work.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            //打开时  刷新一下人数
            if (MemberListStore.INSTANCE.getAdminMap() == null) {
                MLog.info(TAG, "onDrawerOpened adminList is null need getGroupFolderMembersRole");
                CoreManager.getCore(ChatRoomGroupService.class).getGroupFolderMembersRole((int) gid, (int) fid);
            }
            // The member count is refreshed on every open. On a 10-second timeout or an error, the
            // header text stays unchanged and the failure is only logged.
            CoreManager.getCore(ChatRoomGroupService.class).getGroupMemberSum((int) gid)
                    .compose(bindToLifecycle())
                    .timeout(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            tvMember.setText("成员(" + integer + ")");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.info(TAG, "getGroupMemberSum throwable:%s", throwable);
                        }
                    });
        }

        @Override
        public void onDrawerClosed(View drawerView) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Adapter row callback: a null member is ignored; otherwise the action list is rebuilt for
     * that member and shown with a cancel entry.
     */
    private MemberListAdapter.MemberOnClick memberOnClick = new MemberListAdapter.MemberOnClick() {
        @Override
        public void onClick(final MemberInfo memberInfo) {
            if (memberInfo == null) return;
            initButtonItems(memberInfo);
            getDialogManager().showCommonPopupDialog(null, buttonItems, getString(R.string.str_cancel));
        }
    };

    /**
     * With no arguments nothing is read and no first request is sent, so gid and fid stay at 0.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gid = bundle.getLong("key_groupid", 0);
            fid = bundle.getLong("key_folderid", 0);
            MLog.info(TAG, "initBundleData gid: %s  fid: %s", gid, fid);
            // The first page request goes out as soon as the ids are known, for whatever page the
            // store currently holds.
            requestData();
        }
    }

    /**
     * Builds the popup actions for one member from the viewer's role in userIdentity and the
     * member's identity. Each action captures memberInfo. The list is cleared first so actions
     * from a previously tapped member never linger.
     */
    private void initButtonItems(final MemberInfo memberInfo) {
        if (buttonItems == null) {
            buttonItems = new ArrayList<>(3);
        } else {
            buttonItems.clear();
        }

        // The profile action is always added; it needs userInfo to know which user to open.
        ButtonItem item1 = new ButtonItem("查看资料", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (memberInfo.userInfo != null) {
                    NavigationUtils.toUserInfo(getContext(), memberInfo.userInfo.userId);
                } else {
                    toast("查询个人信息失败");
                }
            }
        });
        buttonItems.add(item1);

        // Only a viewer with role 0 gets an admin action. Members with identity 2 are offered
        // promotion, members with identity 1 are offered revocation, and any other identity gets
        // neither.
        if (userIdentity == 0 && memberInfo.identity == 2) {
            ButtonItem item2 = new ButtonItem("设置为追音群管理员", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // A missing user or a non-positive user id shows the failure toast without
                    // calling the service.
                    if (memberInfo.userInfo != null && memberInfo.userInfo.userId > 0) {
                        MLog.info(TAG, "set admin uid: %s", memberInfo.userInfo.userId);
                        // The progress dialog stays up at most timeOut * 1000 ms, matching the Rx
                        // timeout, and both the result path and the error path hide it.
                        getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                        // The result is observed on the main thread and the subscription ends at
                        // the fragment's DESTROY event, so toasts and dialog calls run on the UI
                        // thread while the fragment lives.
                        CoreManager.getCore(ChatRoomGroupService.class)
                                .setGroupAdmin((int) gid, (int) fid, memberInfo.userInfo.userId)
                                .timeout(timeOut, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        // The service reports 200 on success; any other code shows
                                        // the failure toast.
                                        if (integer == 200) {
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
            buttonItems.add(item2);
        } else if (userIdentity == 0 && memberInfo.identity == 1) {
            ButtonItem item2 = new ButtonItem("撤销追音员", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // Same guard as promotion: without a user or with a non-positive user id,
                    // revocation fails without calling the service.
                    if (memberInfo.userInfo != null && memberInfo.userInfo.userId > 0) {
                        MLog.info(TAG, "revoke admin uid: %s", memberInfo.userInfo.userId);
                        getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                        CoreManager.getCore(ChatRoomGroupService.class)
                                .revokeGroupAdmin((int) gid, (int) fid, memberInfo.userInfo.userId)
                                .timeout(timeOut, TimeUnit.SECONDS)
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        getTimeOutProgressDialog().hideProcessProgress();
                                        if (integer == 200) {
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
            buttonItems.add(item2);
        }

        // Kick is offered when the viewer's role is 0 or 1 and numerically below the member's
        // identity. Viewer 1 with member 2 qualifies; viewer 1 with member 1, or viewer 0 with
        // member 0, does not.
        if ((userIdentity == 0 || userIdentity == 1)
                && userIdentity < memberInfo.identity) {
            ButtonItem item3 = new ButtonItem("踢出追音群", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // Kicking asks for confirmation first; cancel does nothing.
                    getDialogManager().showOkCancelDialog("确定将该用户移出追音群吗?", "确定", "取消", true,
                            new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    if (memberInfo.userInfo != null) {
                                        MLog.info(TAG, "kick user uid: %s", memberInfo.userInfo.userId);
                                        // kickUsersOutOfGroup takes a list, so the single uid is
                                        // wrapped in a one-element list.
                                        ArrayList<Long> uidList = new ArrayList<>(1);
                                        uidList.add(memberInfo.userInfo.userId);
                                        getTimeOutProgressDialog().showProcessProgress("操作中", timeOut * 1000);
                                        CoreManager.getCore(ChatRoomGroupService.class)
                                                .kickUsersOutOfGroup((int) gid, (int) fid, uidList)
                                                .timeout(timeOut, TimeUnit.SECONDS)
                                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        getTimeOutProgressDialog().hideProcessProgress();
                                                        if (integer == 200) {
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
                                                        toast("踢出追音群失败");
                                                    }
                                                });
                                    } else {
                                        toast("踢出追音群失败");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
            buttonItems.add(item3);
        }

    }

    /**
     * Must run after mRoot is inflated, since it looks up the status container there, and before
     * initRxJava, whose list subscription writes into mAdapter.
     */
    private void initListView() {
        // Pull-to-refresh gestures are off; more data arrives only through the endless-scroll
        // listener.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mAdapter = new MemberListAdapter(getActivity(), R.layout.item_chat_room_member_layout);
        mListView.setAdapter(mAdapter);

        mAdapter.setMemberOnClick(memberOnClick);

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) mRoot.findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                MLog.debug(TAG, "onLoadData");
                // The page number is advanced before the request. The failure paths in requestData
                // and requestBasicUserInfo step it back, so a retry asks for the same page.
                MemberListStore.INSTANCE.setCurPage(MemberListStore.INSTANCE.getCurPage() + 1);
                requestData();
            }

            @Override
            public boolean shouldLoadData() {
                // Loads only when the store is not on the last page, the network is up and no page
                // is already in flight, so scrolling cannot stack duplicate requests.
                boolean shouldPump = !MemberListStore.INSTANCE.isLastPage() && isNetworkAvailable()
                        && !MemberListStore.INSTANCE.isMemberRequesting();
                if (!shouldPump) {
                    // When loading is refused, onLoadComplete is still delivered after 500 ms, so
                    // the listener learns the attempt has finished even though no request was
                    // made.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 500);
                }
                return shouldPump;
            }
        });
        // Scroll events reach the endless-scroll listener through PauseOnScrollListener, which
        // wraps it together with ImageManager.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageManager.instance(), true, true,mEndlessListScrollListener));
    }

    /**
     * Wires the store's streams to the view. Each subscription is bound to the fragment lifecycle,
     * and all but the role stream are delivered on the main thread.
     */
    private void initRxJava() {
        MemberListStore.INSTANCE.getMemberListObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberInfo>>() {
                    @Override
                    public void accept(List<MemberInfo> memberInfos) throws Exception {
                        // Any delivered list clears the loading status and replaces the adapter
                        // data.
                        hideStatus();
                        mAdapter.setData(memberInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getMemberListObservable throwable:%s", throwable);
                    }
                });

        MemberListStore.INSTANCE.getUIObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Code 1 is what requestData and requestBasicUserInfo emit when page 1
                        // fails; other codes are ignored.
                        if (integer == 1) {
                            //当第一页加载失败时
                            MLog.info(TAG, "load first page error showNetworkErr");
                            showNetworkErr();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        MemberListStore.INSTANCE.getMyRoleObservable()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        MLog.info(TAG, "getMyRoleObservable myRole: %s", integer);
                        // A role update affects only popups built afterward, because
                        // initButtonItems reads userIdentity at the moment a member is tapped.
                        userIdentity = integer;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public DrawerLayout.DrawerListener getDrawerListener() {
        return drawerListener;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new MemberListFragment$Anon14(this);
    }

    /**
     * Created lazily on first use, and created again after onDestroy has cleared it.
     */
    public TimeOutProgressDialog getTimeOutProgressDialog() {
        if (timeOutProgressDialog == null) {
            timeOutProgressDialog = new TimeOutProgressDialog(getActivity());
        }
        return timeOutProgressDialog;
    }

    /**
     * Click body that the closure runs. Both buttons close the member list on the host activity,
     * which must implement IChatRoomView, and then open the full member screen or the settings
     * screen for gid and fid; other views do nothing.
     */
    static final void onClick_aroundBody0(MemberListFragment fragment, View v, JoinPoint joinPoint) {
        if (v == fragment.mMore) {
            ((IChatRoomView) fragment.getActivity()).closeMemberList();
            NavigationUtils.toChatRoomMemberActivity(fragment.getActivity(), fragment.gid, fragment.fid);
        } else if (v == fragment.mSettingBtn) {
            ((IChatRoomView) fragment.getActivity()).closeMemberList();
            NavigationUtils.toChatRoomSettingActivity(fragment.getActivity(), fragment.gid, fragment.fid);
        }
    }

    @Override
    public void onClick(View v) {
        // the click body runs through ClickEventHook's click filter
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The state array holds this, v and the join point in the same order that
        // MemberListFragment$AjcClosure1.run casts them back.
        Object[] args = {this, v, joinPoint};
        // clickFilterHook receives the clicked view and the linked closure, and it decides whether
        // onClick_aroundBody0 runs.
        hook.clickFilterHook(v, new MemberListFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up before initListView, which needs mRoot and mListView.
        mRoot = inflater.inflate(R.layout.fragment_chat_room_member_list, container, false);
        mListView = (PullToRefreshListView) mRoot.findViewById(R.id.list_view);

        mSettingBtn = mRoot.findViewById(R.id.btn_setting);
        mMore = mRoot.findViewById(R.id.member_more);
        loadView = mRoot.findViewById(R.id.load_view);
        tvMember = (TextView) mRoot.findViewById(R.id.tv_member);

        mSettingBtn.setOnClickListener(this);
        mMore.setOnClickListener(this);


        // The adapter and scroll listener must exist before initBundleData starts the first
        // request. The loading view stays visible until the first list delivery calls hideStatus.
        initListView();
        initBundleData();
        showLoading(loadView);
        // Store subscriptions are attached last, after the first page request has been started.
        initRxJava();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is hidden and dropped, so a later getTimeOutProgressDialog call builds a
        // fresh one.
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
            timeOutProgressDialog = null;
        }
    }

    /**
     * Resolves one page of member ids to user info. Success clears the in-flight flag and passes
     * the users on. Failure also clears the flag, then either reports an error for page 1 or steps
     * the page back, for example from 3 to 2, so the next scroll retries page 3.
     */
    private void requestBasicUserInfo(Set<Long> uidList) {
        CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(uidList)
                .observeOn(AndroidSchedulers.mainThread()).timeout(timeOut, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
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
     * Fetches member ids for the store's current page and forwards them to requestBasicUserInfo,
     * whose callbacks end the in-flight state. The flag is set first so shouldLoadData refuses
     * further loads in the meantime.
     */
    final void requestData() {
        MLog.debug(TAG, " getGroupPageMembers MemberList page:%s", MemberListStore.INSTANCE.getCurPage());
        MemberListStore.INSTANCE.setMemberRequesting(true);
        CoreManager.getCore(ChatRoomGroupService.class)
                .getGroupPageMembers((int) gid, (int) fid, MemberListStore.INSTANCE.getCurPage())
                .timeout(timeOut, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Collection<Long>>() {
                    @Override
                    public void accept(Collection<Long> longs) throws Exception {
                        MLog.debug(TAG, "getGroupPageMembers page:%s  size: %s", MemberListStore.INSTANCE.getCurPage(), longs.size());
                        // The ids are copied into a HashSet, which drops duplicates, because
                        // queryUserInfos takes a Set.
                        Set<Long> set = new HashSet<>();
                        set.addAll(longs);
                        requestBasicUserInfo(set);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure handling as requestBasicUserInfo: an error on page 1 goes
                        // to the UI stream, and later pages are rolled back by one.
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
     * Decides whether this page is the last, then hands the users to the store.
     */
    private void updateMemberListData(List<UserInfo> userInfoList) {
        MLog.info(TAG, "updateMemberListData size: %s", userInfoList.size());
        // With a known total, reaching it ends paging: page 5 of 5 is the last.
        if (MemberListStore.INSTANCE.getTotalPage() != 0
                && MemberListStore.INSTANCE.getCurPage() >= MemberListStore.INSTANCE.getTotalPage()) {
            MemberListStore.INSTANCE.setLastPage(true);
        } else if (MemberListStore.INSTANCE.getTotalPage() == 0 && userInfoList.size() < pageSize) {
            MemberListStore.INSTANCE.setLastPage(true);
        }
        // The users are passed to the store whether or not this was the last page.
        MemberListStore.INSTANCE.updateMemberListInfo(userInfoList);
    }
}
