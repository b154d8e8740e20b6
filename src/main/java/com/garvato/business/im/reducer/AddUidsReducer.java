/*
 * Merges the action's uids into the blacklist uid list and returns a new ImState. A LinkedHashSet
 * drops duplicates and keeps first-seen order: existing uids come first, then new ones. For
 * example, existing [3, 7] and action [7, 9] give [3, 7, 9].
 */
package com.garvato.business.im.reducer;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.model.action.UpdateBlacklistAction;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AddUidsReducer implements Reducer<ImState, UpdateBlacklistAction> {

	@NonNull
	@Override
	public ImState reduce(UpdateBlacklistAction action, ImState originalState) {
		// The initial capacity is the sum of both sizes, which is enough room when no uid repeats.
		Set<Long> newUids = new LinkedHashSet<Long>(
				CollectionUtils.sizeOf(originalState.getBlacklistUids())
						+ CollectionUtils.sizeOf(action.getUids())
		);
		newUids.addAll(originalState.getBlacklistUids());
		newUids.addAll(action.getUids());

		ImState.Builder2 newImStateBuilder = new ImState.Builder2(originalState);
		// The set is turned back into a list because the state stores the blacklist as a List.
		newImStateBuilder.setBlacklistUids(new ArrayList<Long>(newUids));
		return newImStateBuilder.build();
	}

	@NonNull
	@Override
	public Class<UpdateBlacklistAction> getActionClass() {
		return UpdateBlacklistAction.class;
	}
}
