// Stand-in for Boxing, the media picker (com.bilibili:boxing), which no registry serves: only the members the app calls.
// The picker screen's fragment: keeps the already selected media and hands the final choice to its activity.
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingViewFragment extends Fragment {

    public final AbsBoxingViewFragment setSelectedBundle(ArrayList<BaseMedia> selectedMedias) {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            bundle.putParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA, selectedMedias);
        }
        setArguments(bundle);
        return this;
    }

    /** Ends picking with these media: the activity gets an intent carrying them. */
    public final void onFinish(List<BaseMedia> medias) {
        Intent intent = new Intent();
        ArrayList<BaseMedia> list = medias == null ? new ArrayList<>() : new ArrayList<>(medias);
        intent.putParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA, list);
        if (getActivity() instanceof AbsBoxingActivity) {
            ((AbsBoxingActivity) getActivity()).onBoxingFinish(intent, list);
        }
    }
}
