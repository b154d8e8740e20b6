/*
 * Callback contract for core clients observing mic state: multi-mic changes, per-user mic times
 * keyed by long id, mic list results with a success flag, mute toggles, and whether the current
 * user is on mic.
 */
package com.garvato.business.channel;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.garvato.common.core.ICoreClient;

import java.util.List;

public interface IMicClient extends ICoreClient {


    public void onChangeMultiMic();


    public void onMicTimeChanged(@NonNull LongSparseArray<Long> micTime);


    public void onGetMicList(List<ChannelUserInfo> mics, @NonNull LongSparseArray<Long> micTime, boolean success);


    public void onMicMuteChanged(boolean enable);


    /**
     * @param isOpenMic 是否已经上麦
     */
    public void onChangeMyTopMic(boolean isOpenMic);
}
