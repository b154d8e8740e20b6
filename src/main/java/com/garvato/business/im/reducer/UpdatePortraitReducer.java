/*
 * Updates one friend's portrait from a map of size-keyed entries in the action. It returns the
 * original state unchanged if the friend list has no member for the uid. Otherwise it rebuilds the
 * member's Portrait and UserOfIm and stores it with putMember on the original state, which is then
 * returned as the same instance.
 */
package com.garvato.business.im.reducer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Reducer;
import com.garvato.business.im.chat.store.ImState;
import com.garvato.business.im.chat.store.Portrait;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.model.action.UpdatePortraitAction;

public final class UpdatePortraitReducer implements Reducer<ImState, UpdatePortraitAction> {

	@NonNull
	@Override
	public ImState reduce(UpdatePortraitAction action, ImState originalState) {
		Log.d("UpdatePortraitReducer", "UpdatePortraitReducer, action: " + action.getUid() + ":" + action.getPortrait());
		// The member is looked up in the friend list, while the write below goes through
		// ImState.putMember.
		final UserOfIm userOfIm = originalState.getFriendList().getMember(action.getUid());
		if (userOfIm == null) {
			return originalState;
		}
		// Starting from the existing portrait keeps any field that is not set below.
		Portrait.PortraitBuilder portraitBuilder = new Portrait.PortraitBuilder(userOfIm.getPortrait());
		// Each setter takes the entry for one size key. Name and address both take the "100*100"
		// entry.
		portraitBuilder.setLabel(action.getPortrait().get("60*60"));
		portraitBuilder.setName(action.getPortrait().get("100*100"));
		portraitBuilder.setAddress(action.getPortrait().get("100*100"));
		portraitBuilder.setTag(action.getPortrait().get("144*144"));
		portraitBuilder.setNote(action.getPortrait().get("640*640"));

		final Portrait portrait = portraitBuilder.build();

		UserOfIm.UserOfImBuilder userOfImBuilder = new UserOfIm.UserOfImBuilder(userOfIm);
		userOfImBuilder.setPortrait(portrait);
		// The state is changed in place rather than copied, so callers see the same ImState
		// object.
		originalState.putMember(userOfImBuilder.build());
		return originalState;
	}

	@NonNull
	@Override
	public Class<UpdatePortraitAction> getActionClass() {
		return UpdatePortraitAction.class;
	}
}
