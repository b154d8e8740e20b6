/*
 * Forwards each emitted FriendVerificationPolicy unchanged to
 * ImFriendCoreImpl.setVerificationPolicy, doing exactly what ForwardSdkEventOne does.
 */
package com.garvato.business.im;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

import io.reactivex.functions.Consumer;

class ForwardSdkEventTwo implements Consumer<FriendVerificationPolicy> {

	final ImFriendCoreImpl owner;

	ForwardSdkEventTwo(ImFriendCoreImpl imfriendcoreimpl) {
		owner = imfriendcoreimpl;
	}

	@Override
	public void accept(FriendVerificationPolicy friendverificationpolicy) throws Exception {
		owner.setVerificationPolicy(friendverificationpolicy);
	}
}
