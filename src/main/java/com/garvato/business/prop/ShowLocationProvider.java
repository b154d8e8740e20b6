package com.garvato.business.prop;

import android.graphics.Rect;

/**
 * Returns the screen area where a view is shown.
 */
public interface ShowLocationProvider {

	Rect getShowLocation();
}
