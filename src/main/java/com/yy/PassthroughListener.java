/*
 * Callback that gets upward passthrough data, tagged by type and sub-type, as a raw map.
 */
package com.yy;

import java.util.HashMap;

public interface PassthroughListener {
    void onPassthroughDataUp(int type, int subType, HashMap data);
}
