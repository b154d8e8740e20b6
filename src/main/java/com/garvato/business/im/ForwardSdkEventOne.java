/*
 * Passes each FriendVerificationPolicy emitted by an RxJava source straight to the owning
 * ImFriendCoreImpl's setVerificationPolicy, with no filtering or change.
 */
package com.garvato.business.im;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

import io.reactivex.functions.Consumer;

class ForwardSdkEventOne implements Consumer<FriendVerificationPolicy> {

	final ImFriendCoreImpl owner;

	ForwardSdkEventOne(ImFriendCoreImpl imfriendcoreimpl) {
		owner = imfriendcoreimpl;
	}

	@Override
	public void accept(FriendVerificationPolicy friendverificationpolicy)
			throws Exception {
		owner
				.setVerificationPolicy(friendverificationpolicy);
	}
}
