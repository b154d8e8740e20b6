package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stream state carried as field 12 of {@link ChannelStreamsQueryResponse}. None of its fields is read
 * by the client, so it keeps no fields and skips what it is given.
 */
public final class PendingReceipt extends MessageNano {

    public PendingReceipt() {
        cachedSize = -1;
    }

    @Override
    public PendingReceipt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
