/*
 * Factory that builds a combo animator view for a given gift record.
 */
package com.yy.mobile.ui.gift.v2;

import androidx.annotation.NonNull;

import com.garvato.business.prop.StreamerInfo;

/**
 * 礼物连击视图创建
 */
public interface IComboViewCreator {
    IStreamerAnimator create(@NonNull StreamerInfo streamer);
}
