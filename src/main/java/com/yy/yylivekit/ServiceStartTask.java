/*
 * Config loader for publish settings. load sends a GetPublishConfigOperation for the current
 * channel, with a parser tagged by the session id that reports back through ServiceCallbackAdapter
 * into Env. applyDefault applies the stored publish config to the current channel and uid.
 */
package com.yy.yylivekit;

import com.yy.yylivekit.services.GetPublishConfigOperation;
import com.yy.yylivekit.services.Service;

class ServiceStartTask implements YLKLive.ConfigLoader {
    final YLKLive live;

    ServiceStartTask(YLKLive live) {
        this.live = live;
    }

    @Override
    public void load() {
        String sessionId = YLKLive.getInstance().getSessionId();
        GetPublishConfigOperation.PublishConfigParser parser = new GetPublishConfigOperation.PublishConfigParser(sessionId,
                new ServiceCallbackAdapter(this));
        Service.getInstance().send(new GetPublishConfigOperation(live.channel, parser), null);
    }

    @Override
    public void applyDefault() {
        live.env.getPublishConfig().applyConfig(live.channel, live.uid);
    }
}
