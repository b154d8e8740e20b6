package com.garvato.business.prop;

/**
 * A null current asks for any pending streamer.
 */
public interface StreamerConsumer {

	StreamerInfo consume(StreamerInfo current);

	StreamerInfo consumeOnly(StreamerInfo current);

}
