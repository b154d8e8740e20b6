/*
 * Shows the user's friends in an expandable, grouped list with floating group headers, and lets a
 * tap either open a one-to-one chat or, in share mode, send a ticket to that friend. A
 * MyFriendListPresenter built in onCreate fetches friend data on every resume and on a retry tap,
 * then calls back through the MyFriendListView methods at the end of the class to refresh the
 * adapter or switch the status layout. Separately, a broadcast callback with state 1 collects the
 * friends who are online, asks the attention service for their avatars and channels, and hands the
 * result to the same adapter. The adapter is registered as a core client while a view exists, and
 * is disposed and unregistered when the view is rebuilt or the fragment is destroyed.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.im.common.iview.MyFriendListView;
import com.yy.mobile.ui.im.common.presenter.MyFriendListPresenter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.FloatingGroupExpandableListView;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImLoginService;
import com.garvato.business.im.model.ImModelHolder;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyFriendListFragment extends PagerFragment implements MyFriendListView {
    private static final String TAG = "MyFriendListFragment";
    /**
     * Subscription of the most recent avatar and channel query; each new state-1 broadcast
     * replaces this reference.
     */
    private Disposable dispose;
    private FriendListAdapter mFriendAdapter = null;
    private StatusLayout2 mStatusLayout;
    private FloatingGroupExpandableListView mFriendListView;
    ShareTicket mShareTicket;
    /**
     * Last state received in onFriendFragmentState; the query result checks it so that a result
     * arriving after the state has left 1 is not applied.
     */
    private int mCurState;
    MyFriendListPresenter mMyFriendListPresenter;

    /**
     * The share ticket is written straight into the field rather than into arguments, and onCreate
     * reads it to build the presenter.
     */
    public static PagerFragment getInstance(ShareTicket mShareTicket) {
        MyFriendListFragment myFriendListFragment = new MyFriendListFragment();
        myFriendListFragment.mShareTicket = mShareTicket;
        return myFriendListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this view and the ticket; onResume and the retry listener both
        // depend on it being created here.
        mMyFriendListPresenter = new MyFriendListPresenter(this, mShareTicket);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.im_friend_list, container, false);
        MLog.debug(TAG, "MyFriendListFragment onCreateView");
        mStatusLayout = (StatusLayout2) content.findViewById(R.id.status_layout);
        mFriendListView = (FloatingGroupExpandableListView) content.findViewById(R.id.im_list_expand);
        // When the view is rebuilt while the fragment lives on, the earlier adapter is released
        // first, so only one adapter stays registered with CoreManager.
        if (mFriendAdapter != null) {
            mFriendAdapter.dispose();
            CoreManager.unregisterClient(mFriendAdapter);
        }
        mFriendAdapter = new FriendListAdapter(getActivity());
        CoreManager.registerAnnotatedClient(mFriendAdapter);
        mFriendListView.setGroupIndicator(null);
        mFriendListView.setAdapter(new FloatingGroupExpandableListView.WrapperExpandableListAdapter(mFriendAdapter));
        mFriendListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mFriendListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the list's default expand and collapse behaviour in
                // place.
                return false;
            }
        });

        mFriendListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // In share mode the tap offers to send the ticket to this friend; otherwise it
                // opens a chat, using id 0 when the child is missing. Returning true marks the
                // click as handled.
                if (isShareTicket()) {
                    popShareDialog(groupPosition, childPosition);
                } else {
                    CoreManager.getCore(StatisticReport.class).reportClick("1");
                    UserOfIm userOfIm = mFriendAdapter.getChild(groupPosition, childPosition);
                    NavigationUtils.toPersonalChat(getActivity(), userOfIm == null ? 0 : userOfIm.getId());
                }
                return true;
            }
        });
        content.findViewById(R.id.search_text_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.debug(TAG, "searchTextContainer onclick");
                MyListSearchManager.getInstance().getSearchFragment(getActivity(), mShareTicket).setFlag(true);
            }
        });
        return content;
    }

    @Override
    public void onDestroy() {
        if (mFriendAdapter != null) {
            mFriendAdapter.dispose();
            CoreManager.unregisterClient(mFriendAdapter);
        }
        if (dispose != null && !dispose.isDisposed()) {
            dispose.dispose();
        }
        if (mMyFriendListPresenter != null) {
            mMyFriendListPresenter.dispose();
        }
        super.onDestroy();
    }

    /**
     * A null ticket means normal mode, not share mode.
     */
    private boolean isShareTicket() {
        return mShareTicket != null ? mShareTicket.isShareTicket() : false;
    }

    private void popShareDialog(final int groupPosition, final int childPosition) {
        popShareDialog(new DialogManager.OkCancelMessageDialogListener() {
            @Override
            public void onOk(String ticketText, String mashupTicketText) {
                // When not logged in, only a failure toast is shown and the screen stays open.
                // When logged in, the ticket text is sent, the mashup text follows as a second
                // message only if non-empty, and the activity finishes with result code 5002.
                if (CoreFactory.getCore(ImLoginService.class).isLoggedIn()) {
                    CoreFactory.getCore(Im1v1Core.class).sendTextMsg(mFriendAdapter.getChild(groupPosition, childPosition).getId(), ticketText);
                    if (!FP.empty(mashupTicketText)) {
                        CoreFactory.getCore(Im1v1Core.class).sendTextMsg(mFriendAdapter.getChild(groupPosition, childPosition).getId(), mashupTicketText);
                    }
                    com.yy.mobile.ui.toast.Toast.makeText(getActivity(), getString(R.string.str_share_channel_ticket_succ), Toast.LENGTH_SHORT).show();
                    getActivity().setResult(5002);
                    getActivity().finish();
                } else {
                    com.yy.mobile.ui.toast.Toast.makeText(getActivity(), getString(R.string.str_share_channel_ticket_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Without a ticket the dialog is never shown, so the listener is never called.
     */
    private void popShareDialog(DialogManager.OkCancelMessageDialogListener listener) {
        if (mShareTicket != null) {
            mShareTicket.popShareFlyTicketDialog(listener);
        }
    }

    /**
     * Every state is recorded, but only state 1 starts the online-friend query.
     */
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void onFriendFragmentState(int state) {
        MLog.debug(TAG, "onFriendFragmentState state: %s", state);
        mCurState = state;
        if (state != 1) {
            return;
        }
        FriendList friendList = ImStore.instance.getState().getFriendList();
        Set<Long> allFriendUids = friendList.getFriendUids();
        Iterator<Long> iterator = allFriendUids.iterator();
        List<Long> friendNames = new ArrayList<Long>();
        UserOfIm friendUserInfo;
        // only friends that are online are queried
        while (iterator.hasNext()) {
            long id = iterator.next();
            friendUserInfo = friendList.getMember(id);
            if (friendUserInfo == null) {
                continue;
            }
            // Both Offline and Invisible count as offline, so an invisible friend is left out of
            // the query.
            boolean isOffline = (friendUserInfo.getPresence() == UserInfo.OnlineState.Offline
                    || friendUserInfo.getPresence() == UserInfo.OnlineState.Invisible);
            if (!isOffline) {
                friendNames.add(id);
            }
        }
        if (friendNames.size() > 0) {
            // bindToLifecycle ties the query to the fragment's lifecycle, and observeOn delivers
            // the result on the main thread, where the adapter is updated.
            dispose = CoreManager.getCore(IAttentionService.class).queryAvatarAndChannels(friendNames)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                                // A non-empty result posts a fresh ImModelHolder on RxBus as a
                                // signal to other listeners.
                                if (!FP.empty(list)) {
                                    ImModelHolder holder = new ImModelHolder();
                                    RxBus.getDefault().post(holder);
                                }

                                if (mCurState == 1) {
                                    mFriendAdapter.setData(list);
                                }

                            },
                            throwable -> MLog.info(TAG, "queryUserInChannelInfo failed : %s", throwable)
                    );
        } else {
            // With no online friends nothing is queried, and the current adapter contents are
            // redrawn.
            if (mFriendAdapter != null) {
                mFriendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMyFriendListPresenter.getFriendDataList();
    }

    @Override
    public boolean checkGroupExpandableList() {
        return (mFriendListView != null && mFriendListView.getAdapter() != null);
    }

    @Override
    public void updateAdapter(final boolean isFirstStart) {
        // The adapter decides whether its data changed; only then is it rebuilt for the current
        // share mode and redrawn, posted through the fragment handler rather than run inline.
        boolean isProcessed = mFriendAdapter.checkDataChanged(isFirstStart);
        if (isProcessed) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mFriendAdapter.setData(isShareTicket());
                    mFriendAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showNoData() {
        // The presenter calls this when there are no friends to show; hideStatus switches back to
        // the list.
        mStatusLayout.showEmpty();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.debug(TAG, "ly--getLoadListener--");
                // Retry from the status layout runs the same fetch as onResume.
                mMyFriendListPresenter.getFriendDataList();
            }
        };
    }

    @Override
    public void hideStatus() {
        mStatusLayout.showSuccess();
    }

    @Override
    public boolean isViewResume() {
        return isResumed();
    }

}
