/*
 * Maps the publisher's stream names to type values: video to 2, audio to 1 and group to 3. Any
 * part missing from streamInfo is skipped. When names are equal, the later put wins.
 */
package com.yy.yylivekit.anchor;

import java.util.HashMap;

class StreamTypeMap extends HashMap<String, Integer> {

    final Publisher publisher;

    StreamTypeMap(Publisher publisher) {
        this.publisher = publisher;

        if (publisher.streamInfo != null && publisher.streamInfo.video != null)
            put(publisher.streamInfo.video.name, 2);

        if (publisher.streamInfo != null && publisher.streamInfo.audio != null)
            put(publisher.streamInfo.audio.name, 1);

        if (publisher.streamInfo != null && publisher.streamInfo.group != null)
            put(publisher.streamInfo.group, 3);
    }
}
