/*
 * Handles the clear-groups action only by logging. It returns the original state unchanged, so the
 * group list is not cleared here.
 */
package com.garvato.business.im.reducer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.ClearGroupsInfoAction;

public class ClearGroupReducer implements Reducer<ImState, ClearGroupsInfoAction> {

	@NonNull
	@Override
	public Class<ClearGroupsInfoAction> getActionClass() {
		return ClearGroupsInfoAction.class;
	}

	@NonNull
	@Override
	public ImState reduce(ClearGroupsInfoAction action, ImState originalState) {
		Log.d("ClearGroupReducer", "ClearGroupReducer");
		return originalState;
	}
}
