/*
 * Fragment for a test screen that shows two live balances, sends gifts, and replays entry-show
 * broadcasts to local observers. onViewCreated subscribes to both ChargeCore balance streams,
 * wires six buttons to listener classes, and loads the entry-show list from config into
 * enterDressBeans. startSendingEnterShow walks that list on a 500 ms timer, pushing one item per
 * tick through PbService, with sendIndex as the shared cursor and sendTimer as the handle that
 * stopSendingEnterShow and onDestroy dispose. sendGift reports each gift result with its position
 * in statusText.
 */
package com.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.channelmsg.model.JoinShowModel;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.MainThreadDispatcher;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.ConsumeAndUseRequest;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import tv.athena.util.toast.ToastUtils;

public class TestSendGifFragment extends RxFragment {
    private TextView statusText;

    /**
     * Package-private so PauseClickListener can reset it to false from its click body.
     */
    boolean paused = false;
    /**
     * Filled by loadEnterDressList, one entry per JoinShowModel in the config JSON, and read by
     * index on each timer tick; it starts empty.
     */
    private List<YypSyRoomplay.PbYypEnterDressBC> enterDressBeans = new ArrayList<>();
    /**
     * Handle of the current send timer; null until the first start.
     */
    private Disposable sendTimer;
    /**
     * Index of the next entry to push; reset to 0 on each start and advanced only after a push.
     */
    private int sendIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // The send timer has no lifecycle binding of its own, unlike the balance and gift streams,
        // so it is disposed here.
        stopSendingEnterShow();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_fragment_send_gif, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText = view.findViewById(R.id.tv_send_status);
        // bindToLifecycle ends this subscription with the fragment's lifecycle, and results are
        // handled on the main thread because they update views.
        CoreManager.getCore(ChargeCore.class).balanceStream()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Long balance) -> {
                // Negative balances are ignored and leave the last shown value; a stream error
                // replaces it with a failure label.
                if (balance >= 0) {
                    TextView diamondV = view.findViewById(R.id.tv_diamond_cnt);
                    diamondV.setText(String.valueOf(balance));
                }
            }, (e) -> {
                TextView diamondV = view.findViewById(R.id.tv_diamond_cnt);
                diamondV.setText("查询失败");
            });
        CoreManager.getCore(ChargeCore.class).giftBalanceStream()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Long balance) -> {
                if (balance >= 0) {
                    TextView pinkV = view.findViewById(R.id.tv_pink_cnt);
                    pinkV.setText(String.valueOf(balance));
                }
            }, (e) -> {
                TextView pinkV = view.findViewById(R.id.tv_pink_cnt);
                pinkV.setText("查询失败");
            });
        view.findViewById(R.id.btn_pause).setOnClickListener(new PauseClickListener(this));
        // Starts the asynchronous config load; the send buttons are wired right after, so a send
        // can begin before any entries arrive.
        loadEnterDressList();
        view.findViewById(R.id.btn_send_enter_show).setOnClickListener(new SendEnterShowClickListener(this));
        view.findViewById(R.id.btn_stop_enter_show).setOnClickListener(new StopEnterShowClickListener(this));
        view.findViewById(R.id.btn_join_view).setOnClickListener(new JoinViewClickListener(this));
        view.findViewById(R.id.btn_query_follow).setOnClickListener(new FollowListClickListener(this, view));
        view.findViewById(R.id.btn_send).setOnClickListener(new SendGiftClickListener(this, view));
    }

    /**
     * Sends one gift request through ChargeCore and shows the outcome; i and total only label the
     * status line, for example i 3 and total 10 give 3/10. A reply slower than five seconds
     * reaches the failure branch through the timeout.
     */
    final void sendGift(PropsModel model, int giftCnt, long udb, long rcvUdb, String rcvNick, long yy, long sub,
                        String extra, int i, int total) {
        ConsumeAndUseRequest request = new ConsumeAndUseRequest(model, giftCnt, udb, rcvUdb, rcvNick, yy, sub, extra);
        CoreManager.getCore(ChargeCore.class).consumeAndUse(request)
            .compose(bindToLifecycle())
            .timeout(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((pair) -> {
                MLog.debug("TestSendGifFragment", "送礼成功");
                statusText.setText(String.format("成功(%s/%s)：%s", i, total, model));
                // Both outcomes show the gift's static icon, so the preview changes even when
                // sending fails.
                showPreviewImage(model.getStaticIcon());
            }, (Throwable ex) -> {
                MLog.error("TestSendGifFragment", "送礼失败:", ex);
                statusText.setText(String.format("失败(%s/%s)：%s", i, total, model));
                showPreviewImage(model.getStaticIcon());
            });
    }

    /**
     * Empty or null URLs are skipped; otherwise Glide loads the image into the preview view of the
     * current layout.
     */
    private void showPreviewImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).into((ImageView) getView().findViewById(R.id.imv_preview));
    }

    private void loadEnterDressList() {
        // The config read and JSON parse run through runScheduled, and toasts are posted back
        // through NormalHandler; a parse failure is only logged, and entries added before it stay
        // in the list.
        MainThreadDispatcher.runScheduled(()->{
            String json = CoreManager.getCore(ConfigService.class).getViewJoinIn();
            if (!FP.empty(json)) {
                try {
                    ResponseBean bean = new Gson().fromJson(json, ResponseBean.class);
                    Log.d("TestSendGifFragment", "bean:" + bean);
                    // A null bean, data or list adds nothing and shows no toast; only an empty
                    // config string shows the error toast.
                    if (bean != null && bean.data != null && bean.data.enterDressList != null){
                        NormalHandler.INSTANCE.post(()->{
                            ToastUtils
                                .show2(String.format("找到:%s个进场秀", FP.size(bean.data.enterDressList)));
                        });
                        for (JoinShowModel model :
                            bean.data.enterDressList) {
                            // Each config model becomes a broadcast message with its own fields
                            // copied, but every entry gets the same fixed avatar and name.
                            YypSyRoomplay.PbYypEnterDressBC dressBC = YypSyRoomplay.PbYypEnterDressBC.newBuilder()
                                .setBackImageUrl(model.getBackImageUrl())
                                .setAvatar("https://cdn.example/avatar.png")
                                .setDuration(model.getDuration())
                                .setEnterDressId(model.getEnterDressId())
                                .setEnterDressName("好")
                                .setHeadFrameUrl(model.getHeadFrameUrl())
                                .setNotes(model.getNotes())
                                .setType(model.getType())
                                .setUid(model.getUid())
                                .build();
                            enterDressBeans.add(dressBC);
                        }
                    }
                } catch (Exception e){
                    Log.e("TestSendGifFragment", "err", e);
                }
            } else {
                NormalHandler.INSTANCE.post(()-> ToastUtils.show2("json 异常"));
            }
        });
    }

    final void startSendingEnterShow() {
        // Stopping first keeps a single timer running; a restart replays the list from the first
        // entry.
        stopSendingEnterShow();
        sendIndex = 0;
        // The filter drops ticks once every entry has been sent. Because of that, the equality
        // branch below never runs and the timer keeps ticking until stopSendingEnterShow or onDestroy.
        sendTimer = Flowable.interval(500, TimeUnit.MILLISECONDS).filter((Predicate<Long>) (count)->{
            return sendIndex < enterDressBeans.size();
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long __) throws Exception {
                Log.d("TestSendGifFragment", "sendEnterShow: .." + sendIndex);
                if (sendIndex == enterDressBeans.size()) {
                    if (sendTimer != null && !sendTimer.isDisposed()) {
                        sendTimer.dispose();
                    }
                    MainThreadDispatcher.post(() -> ToastUtils.show2("没有更多进场秀"));
                } else {
                    // Each tick pushes the entry at sendIndex to PbService observers and then
                    // advances; with three entries, ticks at about 0.5, 1.0 and 1.5 seconds push
                    // indexes 0, 1 and 2.
                    YypSyRoomplay.PbYypEnterDressBC dressBC = enterDressBeans.get(sendIndex);
                    PbService service = CoreManager.getCore(PbService.class);
                    service.pushToObservers(YypSyRoomplay.PbYypEnterDressBC.class, dressBC);
                    sendIndex ++;
                }
            }
        }, RxUtils.errorConsumer("TestSendGifFragment"));
    }

    final void stopSendingEnterShow() {
        // Does nothing when no timer was started or it is already disposed; sendIndex is kept, and
        // the next start resets it.
        if (sendTimer != null && !sendTimer.isDisposed()) {
            sendTimer.dispose();
        }
    }

    /**
     * Gson target for the config JSON; only the data object is mapped.
     */
    public static class ResponseBean {


        @SerializedName("data")
        public JoinShowBean data;
    }
    /**
     * Maps the data object's app, context and enterDressList keys; only enterDressList is read
     * here.
     */
    @DontProguardClass
    public static class JoinShowBean {
        @SerializedName("app")
        public String app;
        @SerializedName("context")
        public String context;
        @SerializedName("enterDressList")
        public List<JoinShowModel> enterDressList;

    }

}
