/*
 * Shows the user's IM groups in a list, and a tap either opens that group's chat or, in share
 * mode, sends a share message to the group. A MyGroupListPresenter made in onCreate fetches the
 * groups and calls back through updateAdapter, showNoData, hideStatus and getLoadListener. Those
 * callbacks use the adapter and status layout, so onCreateView must have run first. The list is
 * requested when the view is built and again on each resume, and the presenter is detached in
 * onDestroy. Share mode depends on the ShareTicket given to getInstance.
 */
package com.yy.mobile.ui.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.im.common.iview.MyGroupListView;
import com.yy.mobile.ui.im.common.presenter.MyGroupListPresenter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImLoginService;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class MyGroupListFragment extends PagerFragment implements MyGroupListView {

    /**
     * Also used by ReloadClickListener to fetch the list again.
     */
    MyGroupListPresenter mMyGroupListPresenter;

    private StatusLayout2 mStatusLayout;
    /**
     * Set only by getInstance; when it is null, taps open the chat and popShareDialog shows
     * nothing. SearchClickListener reads it too.
     */
    ShareTicket mShareTicket;

    private MyGroupAdapter mAdapter;

    public static PagerFragment getInstance(ShareTicket shareTicket) {
        MyGroupListFragment fragment = new MyGroupListFragment();
        fragment.mShareTicket = shareTicket;
        return fragment;
    }

    /**
     * True only when a ticket exists and reports itself as a share ticket.
     */
    private boolean isShareTicket() {
        return mShareTicket != null && mShareTicket.isShareTicket();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyGroupListPresenter = new MyGroupListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the returned view is added to the container by
        // the fragment framework.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.im_group_list, container, false);
        ListView listView = (ListView) v.findViewById(R.id.im_list);
        mAdapter = new MyGroupAdapter(getActivity());
        mStatusLayout = v.findViewById(R.id.status_layout);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // In share mode a tap asks for confirmation first; otherwise it reports click "3"
                // and opens the chat with the tapped row's group and folder ids, passing 0 as the
                // last argument.
                if (isShareTicket()) {
                    popShareDialog(position);
                } else {
                    CoreManager.getCore(StatisticReport.class).reportClick("3");
                    ImGroupInfo info = mAdapter.getItem(position);
                    NavigationUtils.toGroupChat(getActivity(), info.groupId, info.folderId, 0);
                }
            }
        });
        View searchText = v.findViewById(R.id.search_text_container);
        searchText.setOnClickListener(new SearchClickListener(this));
        // onResume fetches as well, so the list is requested twice when the fragment first
        // appears.
        mMyGroupListPresenter.getGroupDataList();
        return v;
    }

    @Override
    public void onDestroy() {
        mMyGroupListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMyGroupListPresenter.getGroupDataList();
    }

    @Override
    public void updateAdapter(List<ImGroupInfo> list) {
        // Posts the new list to the UI thread, so the adapter only changes there, whatever thread
        // the presenter calls from.
        getActivity().runOnUiThread(() -> mAdapter.setData(list));
    }

    @Override
    public void showNoData() {
        mStatusLayout.showEmpty();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Each call returns a new listener that asks the presenter to fetch the list again.
        return new ReloadClickListener(this);
    }

    @Override
    public void hideStatus() {
        mStatusLayout.showSuccess();
    }

    /**
     * The dialog callback captures position, and the row is looked up only when OK is pressed.
     */
    private void popShareDialog(int position) {
        popShareDialog(new DialogManager.OkCancelMessageDialogListener() {

            @Override
            public void onOk(String title, String content) {
                // If the user is not logged in, or has no basic user info for the current id, the
                // failure toast shows and nothing is sent.
                if (!CoreFactory.getCore(ImLoginService.class).isLoggedIn()) {
                    Toast.makeText(getActivity(), getString(R.string.str_share_channel_ticket_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
                IImFriendCore core = CoreManager.getCore(IImFriendCore.class);
                UserOfIm user = core.getBaseUserInfo(CoreManager.getAuthCore().getUserId());
                if (user == null) {
                    Toast.makeText(getActivity(), getString(R.string.str_share_channel_ticket_failed), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The nickname is sent as the sender of each message.
                String sender = user.getNickName();
                ImGroupInfo info = mAdapter.getItem(position);
                // The title always goes as one message; the content goes as a second message
                // only when it is not empty.
                CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(info.groupId, info.folderId,
                        title, sender);
                if (!FP.empty(content)) {
                    CoreFactory.getCore(ImGroupMsgService.class).sendGroupMsg(info.groupId, info.folderId,
                            content, sender);
                }

                Toast.makeText(getActivity(), getString(R.string.str_share_channel_ticket_succ), Toast.LENGTH_SHORT).show();
                // Reports result code 5002 to the caller and closes the host activity, so one
                // share goes to a single group.
                getActivity().setResult(5002);
                getActivity().finish();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * With no ticket, no dialog is shown and the listener is never called.
     */
    private void popShareDialog(DialogManager.OkCancelMessageDialogListener listener) {
        if (mShareTicket != null) {
            mShareTicket.popShareFlyTicketDialog(listener);
        }
    }
}
