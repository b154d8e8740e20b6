/*
 * A state listener that also lists the Action classes it cares about.
 */
package com.yy.mobile.model;

import java.util.List;

public interface FilteredStateChangedListener<TState> extends StateChangedListener<TState> {

    List<Class<? extends Action>> getInterestedActionTypes();
}
