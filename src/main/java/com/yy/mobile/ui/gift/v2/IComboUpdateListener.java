/*
 * Hook a combo view calls on each poll with its last accepted record.
 */
package com.yy.mobile.ui.gift.v2;

import com.garvato.business.prop.StreamerInfo;

/**
 * 礼物连击更新监听
 */
public interface IComboUpdateListener {
    void reqUpdate(StreamerInfo streamer);
}
