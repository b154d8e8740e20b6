/*
 * Supplies DataTrack with a track event's JSON, built by the SDK's static trackDataBuilder from
 * the app context, event id, value and sequence number, with the final flag set to true.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.track.DataTrack;

import org.json.JSONObject;

class TrackJsonProvider implements DataTrack.JsonBuilder {

    final HiidoSDK sdk;

    TrackJsonProvider(HiidoSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public JSONObject buildTrackJson(String eventId, long seq, String value) {
        return HiidoSDK.trackDataBuilder.build(sdk.appContext, eventId, value, seq, true);
    }
}
