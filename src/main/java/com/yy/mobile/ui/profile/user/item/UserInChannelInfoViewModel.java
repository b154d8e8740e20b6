/*
 * Holds the channel name, top and sub sid and a UserInfoFragListener for the enter-channel row as
 * observable fields, copied in as given by the constructor with no checks, so a null name or
 * listener is stored as null.
 */
package com.yy.mobile.ui.profile.user.item;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.yy.mobile.ui.profile.user.UserInfoFragListener;

/**
 * "进频道按钮item"的viewModel
 */
public class UserInChannelInfoViewModel {

    public final ObservableField<String> channelName = new ObservableField<>();
    public final ObservableLong topSid = new ObservableLong();
    public final ObservableLong subSid = new ObservableLong();
    public final ObservableField<UserInfoFragListener> listener = new ObservableField<>();

    public UserInChannelInfoViewModel(String cName, long top, long subsid, UserInfoFragListener listener) {
        channelName.set(cName);
        topSid.set(top);
        subSid.set(subsid);
        this.listener.set(listener);
    }

}
