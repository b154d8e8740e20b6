/*
 * Holds one channel entry for data binding as observable fields, filled once in the constructor
 * from a MobileGameInfo record along with the profile owner's gender and a UserInfoFragListener.
 * The online count and total score are turned into strings here, because the layout shows them as
 * text, while the two sid values stay as longs. Nothing in the class changes the fields after
 * construction, so any later change has to go through the public observables.
 */
package com.yy.mobile.ui.profile.user.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.yy.mobile.ui.profile.user.UserInfoFragListener;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.user.UserInfo;

public class MyChannelItemViewModel {
    public final ObservableLong topSid = new ObservableLong();
    public final ObservableLong subSid = new ObservableLong();

    public final ObservableField<String> channelLogo = new ObservableField<>();
    public final ObservableField<String> channelName = new ObservableField<>();
    public final ObservableField<String> channelId = new ObservableField<>();
    public final ObservableField<String> channelOnlineNum = new ObservableField<>();
    public final ObservableField<String> channelContribution = new ObservableField<>();
    public final ObservableBoolean isAmuseRoom = new ObservableBoolean();
    public final ObservableInt mRole = new ObservableInt();
    public final ObservableField<UserInfo.Gender> mGender = new ObservableField<>();
    public final ObservableField<UserInfoFragListener> mListener = new ObservableField<>();

    public MyChannelItemViewModel(MobileGameInfo data, UserInfo.Gender gender,UserInfoFragListener listener) {
        mGender.set(gender);
        mListener.set(listener);
        // With null data only gender and listener are set, and every channel field keeps its
        // default of 0, null or false.
        if (data != null) {
            topSid.set(data.getTopSid());
            subSid.set(data.getTopSid());
            channelLogo.set(data.getChannelLogo());
            channelName.set(data.getChannelName());
            channelId.set(data.getChannelId());
            channelOnlineNum.set(String.valueOf(data.getOnlineNum()));
            channelContribution.set(String.valueOf(data.totalScore));
            // True only when channelType equals 1; any other value gives false.
            isAmuseRoom.set(data.channelType == 1);
            mRole.set(data.getRole());
        }

    }



}
