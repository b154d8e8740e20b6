package com.garvato.business.music;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.QueryBattleSongReq;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.List;

/**
 * Lazily builds one handler per transport and reuses it; creation is unsynchronised, so concurrent
 * first calls could build two instances.
 */
public class BattleSongManager extends BaseApiHandler<BattleSongProvider> {
    private BattleSongProvider httpHandler;
    private BattleSongProvider yypHandler;

    @Override
    public BattleSongProvider getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new BattleSongHttpHandler();
        }

        return httpHandler;
    }

    @Override
    public BattleSongProvider getYypHandler() {
        if (yypHandler == null) {
            yypHandler = new BattleSongYypHandler();
        }

        return yypHandler;
    }

    /**
     * Inner (non-static) class, so each instance holds its manager; the private constructor limits
     * creation to getHttpHandler.
     */
    final class BattleSongHttpHandler implements BattleSongProvider {
        private BattleSongHttpHandler() {}

        @Override
        public Maybe<List<MusicInfo>> getBattleSongs() {
            return Maybe.create(new BattleSongHttpSource(this));
        }

        /**
         * Null or disposed emitters are skipped so a late error is logged but not delivered.
         */
        final void handleError(MaybeEmitter<?> emitter, Throwable ex) {
            MLog.error("http result:", ex);
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }

    final class BattleSongYypHandler implements BattleSongProvider {
        private BattleSongYypHandler() {}

        @Override
        public Maybe<List<MusicInfo>> getBattleSongs() {
            QueryBattleSongReq req = new QueryBattleSongReq();
            // Maps the protobuf response to the shared MusicInfo list so both transports yield the
            // same type.
            return YypRequestCenter.getInstance().sendPbRequest(req)
                    .map(new BattleSongRespMapper(this));
        }
    }
}
