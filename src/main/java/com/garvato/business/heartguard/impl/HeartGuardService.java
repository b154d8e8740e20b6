/*
 * Service contract for the heart guard feature in a channel: selecting, starting and stopping
 * anchors, running the heart game, querying per-user heart values, titles and tuhao charts, and
 * hosting the board in a caller-supplied ViewGroup. requestAnchorGuard is the one asynchronous
 * call and returns an Rx Maybe of the server response.
 */
package com.garvato.business.heartguard.impl;

import android.view.ViewGroup;

import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.heartguard.model.HeartGuardStore;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface HeartGuardService extends CoreService {

    /**
     * Callbacks registered through addListener for board visibility, toasts, game start and stop,
     * and mic-seat heart value changes.
     */
    interface HeartGuardListener {
        void onShowHeartBoardMenu();

        void onHideHeartGuardBoard();

        void onToast(String msg);

        void onStartGame();

        void onStopGame();

        void onUpdateMicSeatHeartValue();
    }

    String getCurrentTitle();

    void setAnchorTitle(long uid, String title);

    void stopAnchor(long anchorId, boolean guardSuccess, boolean restart);

    void selectAnchor(long anchorId);

    long getCurrentAnchorId();

    io.reactivex.Maybe<PbResponse> requestAnchorGuard(long anchorId);

    void startHeartGame();

    void stopHeartGame();

    void clearGameState();

    void queryHeartGameData();

    boolean hasTuhaoChart(long uid);

    boolean isInHeartGuard(long uid);

    long getStarterId();

    HeartGuardStore getHeartGuardStore();

    void setBoardParent(ViewGroup parentView);

    void updateMicSeats(List<ChannelUserInfo> micSeatInfoList);

    long getHeartValue(long uid);

    boolean isGameRunning();

    void addListener(HeartGuardListener listener);

    void showAnchor(long uid);

    void onDestroy();
}
