/*
 * Builds the PatchServer lazily, reading the client's appId, channel, query and debug flag when
 * create runs.
 */
package com.yy.g.patch;

import com.yy.g.patch.util.LazyValue;

class PatchInfoProvider extends LazyValue<PatchServer> {
    final PatchClient client;

    PatchInfoProvider(PatchClient client) {
        this.client = client;
    }

    @Override
    protected PatchServer create() {
        return PatchServer.create(this.client.appId, this.client.channel, this.client.query, this.client.debugEnabled, this.client);
    }
}
