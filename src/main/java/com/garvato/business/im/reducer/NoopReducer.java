/*
 * Registers for UpdateGroupInfoAction and leaves the state untouched. reduce hands off to
 * reduceState, which returns the original state as it is.
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.UpdateGroupInfoAction;

public class NoopReducer implements Reducer<ImState, UpdateGroupInfoAction> {

	@NonNull
	@Override
	public Class<UpdateGroupInfoAction> getActionClass() {
		return UpdateGroupInfoAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(UpdateGroupInfoAction action, ImState originalState) {
		return reduceState(action, originalState);
	}

	/**
	 * Public as well as used by reduce, so callers can get the same pass-through result directly.
	 */
	public @NonNull
	ImState reduceState(UpdateGroupInfoAction action, ImState originalState) {
		return originalState;
	}
}
