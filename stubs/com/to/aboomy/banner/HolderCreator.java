// Stand-in for the Banner library (com.to.aboomy.banner), which no registry serves:
// makes the view of one banner page from its data.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int position, Object data);
}
