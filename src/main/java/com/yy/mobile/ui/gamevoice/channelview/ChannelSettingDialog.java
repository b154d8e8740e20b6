/*
 * A DialogFragment whose dialog and view both come from the framework defaults, so it adds no
 * content of its own.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelSettingDialog extends DialogFragment {

    /**
     * Kept public and empty because the framework recreates fragments through a no-arg
     * constructor.
     */
    public ChannelSettingDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
