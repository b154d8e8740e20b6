/*
 * Contract the combo views implement: show a gift record, register update and dismiss hooks, and
 * remove themselves.
 */
package com.yy.mobile.ui.gift.v2;

import androidx.annotation.NonNull;

import com.garvato.business.prop.StreamerInfo;

/**
 * 礼物连击动画
 */
public interface IStreamerAnimator {
    void show(StreamerInfo streamer);
    void setComboUpdateListener(@NonNull IComboUpdateListener delegate);

    void setDismissCallback(IDismissCallback callback);
    void dismiss();
}
