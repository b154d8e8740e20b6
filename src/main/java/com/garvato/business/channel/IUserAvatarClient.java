/*
 * Callback for core clients receiving avatar results: a set of avatar strings, avatar details
 * keyed by long id, and a success flag.
 */
package com.garvato.business.channel;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.garvato.common.core.ICoreClient;

import java.util.Set;

public interface IUserAvatarClient extends ICoreClient {
    public void onGetAvatars(@NonNull Set<String> avatars, LongSparseArray<ChannelActionService.AvatarInfo> array, boolean success);
}
