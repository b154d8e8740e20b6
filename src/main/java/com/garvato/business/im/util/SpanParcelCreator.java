/*
 * Rebuilds AtMention objects from a Parcel. Because AtMention is an inner class, it builds them
 * through the enclosing filter of the mention it was created for.
 */
package com.garvato.business.im.util;

import android.os.Parcel;
import android.os.Parcelable;

class SpanParcelCreator implements Parcelable.Creator<AtMentionFilter.AtMention> {
    final AtMentionFilter.AtMention mention;

    SpanParcelCreator(AtMentionFilter.AtMention mention) {
        this.mention = mention;
    }

    @Override
    public AtMentionFilter.AtMention createFromParcel(Parcel parcel) {
        return mention.getOuter().new AtMention(parcel);
    }

    @Override
    public AtMentionFilter.AtMention[] newArray(int i) {
        // Allocates an empty typed array of the requested size.
        return new AtMentionFilter.AtMention[i];
    }
}
