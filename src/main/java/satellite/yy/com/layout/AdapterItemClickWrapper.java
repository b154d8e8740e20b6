/*
 * Wraps an adapter item-click listener so that each item click first runs the original listener,
 * if one was given, and then reports the clicked item view to Satellite for tracking.
 */
package satellite.yy.com.layout;

import android.view.View;
import android.widget.AdapterView;

import satellite.yy.com.Satellite;

public class AdapterItemClickWrapper implements AdapterView.OnItemClickListener {

    private AdapterView.OnItemClickListener delegate;

    public AdapterItemClickWrapper(AdapterView.OnItemClickListener delegate){
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdapterView.OnItemClickListener delegate = this.delegate;
        if(null != delegate){
            delegate.onItemClick(parent,view,position,id);
        }
        Satellite.INSTANCE.trackView(view, null);
    }
}
