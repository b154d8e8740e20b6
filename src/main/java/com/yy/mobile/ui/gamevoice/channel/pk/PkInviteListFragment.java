/*
 * Shows the channels this room can challenge to a PK, sends or cancels invites on row clicks, and
 * keeps rows in step with server replies and pushed status reports. newInstance packs the own
 * channel and an initial list into the arguments, and onCreateView reads them, builds the list and
 * registers for core client events. A pull to refresh runs load, which queries the server and
 * replaces the adapter's rows. Invite and cancel results change the matching row in place and move
 * the adapter's invite position. Requests are held in mDisposables and cleared in onDestroy, which
 * also unregisters the client.
 */
package com.yy.mobile.ui.gamevoice.channel.pk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.swipelayout.CustomSwipeRefreshLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IPkInviteManager;
import com.garvato.business.gamevoice.IPkMessageClient;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.business.gamevoice.api.PkInviteInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PkInviteListFragment extends BaseFragment implements PkInviteListAdapter.OnClildeItemClickListener, IPkMessageClient {

    /**
     * Key published on RxUtils to ask the host to close this list; the fragment passes itself as
     * the payload.
     */
    public static final String KEY_PK_INVITE_FRAGMENT_DISMISS = "pkInviteFragmentDismiss";
    private static final String TAG = "PkInviteListFragment";

    /**
     * Response code that counts as success in every PbResponse handler here; any other code goes
     * to the matching failure callback with the response message.
     */
    private static final int STATUS_SUCCESS = 0;

    private PkInviteListAdapter mAdapter;
    /**
     * Current user's id, read once in onCreateView and sent with each invite and cancel request.
     */
    private long mUid;
    private MobileChannelInfo myChannel;
    /**
     * Initial rows from the arguments; load replaces the adapter's rows but never this field.
     */
    private ArrayList<PkChannelInfo> data;
    /**
     * Holds every request subscription so that onDestroy can drop them all at once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private CustomSwipeRefreshLayout swipeRefreshLayout;

    private void dismiss() {
        // The fragment does not remove itself; it publishes under the dismiss key, and whoever
        // listens on that key must close it.
        RxUtils.instance().push(KEY_PK_INVITE_FRAGMENT_DISMISS, this);
    }

    private void getBundle() {
        if (getArguments() == null) {
            return;
        }
        // Both values are read as Serializable under the same keys newInstance writes; with no
        // arguments both stay null, so load, onInvite and onCancel only log and return.
        myChannel = (MobileChannelInfo) getArguments().getSerializable("myChannel");
        data = (ArrayList<PkChannelInfo>) getArguments().getSerializable("data");
        MLog.info(TAG, "myChannel = %s", myChannel);
    }

    private void initView(View view) {
        RecyclerView rv_channel_list = view.findViewById(R.id.rv_channel_list);
        mAdapter = new PkInviteListAdapter(getContext());
        mAdapter.onCreate();
        rv_channel_list.setAdapter(mAdapter);
        rv_channel_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnClildItemClickListener(this);
        // Without an initial list the adapter starts empty until a pull to refresh succeeds; the
        // statistics report is sent only for a list passed in.
        if (data != null) {
            mAdapter.setData(data);
            CoreManager.getCore(StatisticReport.class).reportPkChannelList(data);
        }
        view.findViewById(R.id.iv_first_card_history_close).setOnClickListener(this::onDismiss);
        swipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnPullRefreshListener(new CustomSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the spinner is stopped after 500 ms instead of at once, and no
                // request is made.
                if (!checkNetToast()) {
                    getHandler().postDelayed(() ->
                            swipeRefreshLayout.setRefreshing(false), 500);
                    return;
                }
                load();
            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
    }

    /**
     * myChannel and data must both be Serializable so they can be stored in the Bundle and survive
     * recreation of the fragment.
     */
    public static PkInviteListFragment newInstance(MobileChannelInfo myChannel, ArrayList<PkChannelInfo> data) {
        PkInviteListFragment instance = new PkInviteListFragment();

        Bundle args = new Bundle();
        args.putSerializable("myChannel", myChannel);
        args.putSerializable("data", data);
        instance.setArguments(args);

        return instance;
    }

    /**
     * Package-private so it can be called from outside this class; it does nothing when the own
     * channel is missing.
     */
    void load() {
        if (myChannel == null) {
            MLog.error(TAG, "myChannel is null");
            return;
        }
        // topSid and subSid are held as strings and must parse as decimal longs; parseLong runs
        // before the request is built, so a bad value throws here rather than reaching the error
        // callback.
        mDisposables.add(CoreManager.getCore(IPkInviteManager.class).queryPkChannelList(Long.parseLong(myChannel.topSid), Long.parseLong(myChannel.subSid))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PbResponse response) -> {
                    // On success the payload is cast to PbDirectPkListResp; each DirectPkChannel
                    // becomes a PkChannelInfo with its numeric channel id turned into a string, so
                    // an empty server list clears the adapter.
                    if (response.getCode() == STATUS_SUCCESS) {

                        YypRoomPlayPk.PbDirectPkListResp resp = (YypRoomPlayPk.PbDirectPkListResp) response.getData();
                        MLog.info(TAG, resp.toString());
                        List<YypRoomPlayPk.DirectPkChannel> directPkChannelsList = resp.getDirectPkChannelsList();
                        List<PkChannelInfo> channels = new ArrayList<>();

                        for (YypRoomPlayPk.DirectPkChannel c : directPkChannelsList) {
                            PkChannelInfo info = new PkChannelInfo(c.getSid(),
                                    c.getSsid(),
                                    c.getStatus(),
                                    c.getCountDown(),
                                    String.valueOf(c.getChannelId()),
                                    c.getChannelName(),
                                    c.getChannelLogo(),
                                    c.getLevelIcon());
                            channels.add(info);
                        }
                        onQueryPkChannelListSuccess(channels);

                    } else {
                        onQueryPkChannelListFailed(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    onQueryPkChannelListFailed(throwable.getMessage());
                }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getBundle must run before initView, because initView reads the data field that getBundle
        // fills.
        View view = inflater.inflate(R.layout.fragment_pk_invite_list, container, false);
        mUid = CoreManager.getAuthCore().getUserId();
        getBundle();
        initView(view);
        // Registration lets the CoreClientListener method below receive pushed invite status
        // reports; onDestroy undoes it.
        CoreManager.registerAnnotatedClient(this);
        return view;
    }

    public void onDismiss(View view) {
        dismiss();
    }

    @Override
    public void onCancel(PkChannelInfo info) {
        MLog.info(TAG, "onCancleClick :%s", info.toString());

        if (myChannel == null) {
            MLog.error(TAG, "myChannel is null");
            return;
        }
        // The loading state shown here is cleared by whichever cancel callback runs, whether it
        // succeeds or fails.
        showLoading();
        // The fourth argument is a fixed 1; the target row's sid and ssid name the channel whose
        // invite is withdrawn.
        mDisposables.add(CoreManager.getCore(IPkInviteManager.class).cancelInvitePk(mUid,
                Long.parseLong(myChannel.topSid),
                Long.parseLong(myChannel.subSid),
                1,
                info.getSid(),
                info.getSsid())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PbResponse response) -> {
                    if (response.getCode() == STATUS_SUCCESS) {
                        onCancelInvitePkSuccess(info.getSid(), info.getSsid());
                    } else {
                        onCancelInvitePkFailed(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    onCancelInvitePkFailed(throwable.getMessage());
                }));
    }

    @Override
    public void onInvite(PkChannelInfo info) {

        MLog.info(TAG, "onInviteClick :%s", info.toString());

        if (myChannel == null) {
            MLog.error(TAG, "myChannel is null");
            return;
        }
        showLoading();
        // On success the response status type and countdown are wrapped in a PkInviteInfo and
        // passed, with the target sid and ssid, to onInvitePkSuccess.
        mDisposables.add(CoreManager.getCore(IPkInviteManager.class).invitePk(mUid,
                Long.parseLong(myChannel.topSid),
                Long.parseLong(myChannel.subSid),
                info.getSid(),
                info.getSsid())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PbResponse response) -> {
                    if (response.getCode() == STATUS_SUCCESS) {
                        YypRoomPlayPk.PbInviteRoomToPkResp resp = (YypRoomPlayPk.PbInviteRoomToPkResp) response.getData();
                        onInvitePkSuccess(new PkInviteInfo(resp.getStatus().getType(), resp.getStatus().getCountDown()), info.getSid(), info.getSsid());
                    } else {
                        onInvitePkFailed(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    onInvitePkFailed(throwable.getMessage());
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing mDisposables drops pending requests, so their callbacks no longer touch the
        // views or adapter after destruction.
        super.onDestroy();
        hideStatus();
        mDisposables.clear();
        mAdapter.onDestroy();
        CoreManager.unregisterClient(this);
    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    @Override
    public void onQueryPkChannelListSuccess(List<PkChannelInfo> data) {
        // Stops the pull spinner, then swaps in the new rows; the invite position kept in the
        // adapter is not reset here.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setData(data);
    }

    @Override
    public void onQueryPkChannelListFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Blank messages, such as a throwable with no message, close the spinner without a toast.
        if (!FP.empty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void onCancelInvitePkFailed(String msg) {
        hideStatus();
        if (!FP.empty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void onCancelInvitePkSuccess(Long sid, Long ssid) {

        // Reports action 2 for a cancel before the row is updated, even when no row matches.
        CoreManager.getCore(StatisticReport.class).reportPkInviteAction(2, sid, ssid);
        hideStatus();
        List<PkChannelInfo> data = mAdapter.getData();
        if (data == null) {
            return;
        }
        // Finds the first row whose sid and ssid both equal the cancelled pair; with no match,
        // nothing changes.
        for (int i = 0; i < data.size(); i++) {
            PkChannelInfo info = data.get(i);
            if (FP.eq(sid, info.getSid()) &&
                    FP.eq(ssid, info.getSsid())) {
                // A cancelled row goes to status 1 with countdown 0, and the invite position is
                // cleared to -1 so no row stays marked as invited.
                info.setStatus(1);
                info.setCountDown(0L);
                mAdapter.setInvitePosition(-1);
                break;
            }
        }
    }

    @Override
    public void onInvitePkFailed(String msg) {
        hideStatus();
        if (!FP.empty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void onInvitePkSuccess(PkInviteInfo info, Long sid, Long ssid) {

        hideStatus();
        List<PkChannelInfo> data = mAdapter.getData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            PkChannelInfo resultInfo = data.get(i);
            if (FP.eq(sid, resultInfo.getSid()) &&
                    FP.eq(ssid, resultInfo.getSsid())) {
                // The invited row goes to status 4 with the server's countdown; if it sits at
                // index 2, setInvitePosition(2) marks that row, and only one position is kept at a
                // time.
                resultInfo.setStatus(4);
                resultInfo.setCountDown(info.getCountDown());
                mAdapter.setInvitePosition(i);
                break;
            }
        }
    }


    /**
     * Runs on IPkMessageClient pushes, and returns at once when getSpeakerCount on the
     * IChannelMemberClient core is below 230 or the report is null.
     */
    @Override
    @CoreClientListener(coreClientClass = IPkMessageClient.class)
    public void onUpdatePkInviteListStatus(YypRoomPlayPk.InviteStatusReport statusReport) {

        // Members below role level 230 do not handle invite status updates
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() < 230) {
            MLog.info(TAG, "不是黄马及以上身份");
            return;
        }

        if (statusReport == null) {
            return;
        }

        // Types 1 and 5 close the list through the dismiss key; types 2, 3, 4, 6 and 7 only clear
        // the invite position to -1, and unknown types are ignored.
        switch (statusReport.getType()) {
            case 1:
                MLog.info(TAG, "我方接受邀请");

                dismiss();
                break;
            case 2:
                MLog.info(TAG, "我方拒绝邀请");

                // Row status and countdown are left as they were; only the adapter's invite marker
                // is cleared.
                mAdapter.setInvitePosition(-1);
                break;
            case 3:
                MLog.info(TAG, "我方取消邀请");
                mAdapter.setInvitePosition(-1);
                break;
            case 4:
                MLog.info(TAG, "邀请超时");
                mAdapter.setInvitePosition(-1);
                break;
            case 5:
                MLog.info(TAG, "对方接受邀请");

                dismiss();
                break;
            case 6:
                MLog.info(TAG, "对方拒绝邀请");

                mAdapter.setInvitePosition(-1);
                break;
            case 7:
                MLog.info(TAG, "对方取消邀请");

                mAdapter.setInvitePosition(-1);
                break;
            default:
                break;
        }
    }
}
