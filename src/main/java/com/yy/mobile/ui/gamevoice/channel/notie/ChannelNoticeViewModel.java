package com.yy.mobile.ui.gamevoice.channel.notie;

import androidx.databinding.ObservableField;

/**
 * What the notice and welcome-message pages edit, bound two-way to their text fields: the notice
 * title and content, and the welcome message.
 */
public class ChannelNoticeViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> welcome = new ObservableField<>();
}
