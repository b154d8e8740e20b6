package com.garvato.business.channel.config;

/**
 * Fails at subscribe time, so setOpenBoom callers get the permission message through the error
 * path instead of a false result.
 */
class PrivilegeCheckObservable implements io.reactivex.MaybeOnSubscribe<Boolean> {
    final ChannelConfigCoreImpl owner;

    PrivilegeCheckObservable(ChannelConfigCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Boolean> emitter) throws Exception {
        throw new RuntimeException("VP或OW才能开启免扰功能");
    }
}
