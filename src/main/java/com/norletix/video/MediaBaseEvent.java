package com.norletix.video;

import com.bratevik.base.HPMarshaller;

/**
 * Base of the media events in {@link MediaEvent} and {@link MediaVideoMsg}: a marshalled payload
 * tagged with its event type code ({@link MediaEvent.evtType}), which each subclass sets in its
 * constructor.
 */
public class MediaBaseEvent extends HPMarshaller {
    public int mEvtType;
}
