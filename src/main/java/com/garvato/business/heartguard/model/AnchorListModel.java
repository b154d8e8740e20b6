/*
 * Exposes a HeartAnchorAdapter to data binding. The constructor builds the adapter from the
 * context and seeds it with null data, and setAnchorId passes the chosen anchor to the adapter as
 * its current user id.
 */
package com.garvato.business.heartguard.model;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.garvato.business.heartguard.view.adapter.HeartAnchorAdapter;

public class AnchorListModel extends BaseObservable {

    private HeartAnchorAdapter adapter;
    private Context context;

    public AnchorListModel(Context context) {
        this.context = context;
        adapter = new HeartAnchorAdapter(context);
        adapter.setData(null);
    }

    public void setAnchorId(long anchorId){
        if(adapter != null){
            adapter.setCurrentUserId(anchorId);
        }
    }

    public HeartAnchorAdapter getAdapter() {
        return adapter;
    }
}
