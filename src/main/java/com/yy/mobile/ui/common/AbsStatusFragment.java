package com.yy.mobile.ui.common;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.almefen.zhuiyin.R;

/**
 * Base of the status fragments: keeps the listener that a tap on the status page runs.
 */
public class AbsStatusFragment extends Fragment implements IStatusFragment {
    protected View.OnClickListener mLoadListener;

    @Override
    public void setListener(View.OnClickListener listener) {
        mLoadListener = listener;
    }

    /** Tells the user that the network is not available. */
    public void checkNetToast() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
        }
    }
}
