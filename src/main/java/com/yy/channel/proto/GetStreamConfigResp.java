/*
 * Encodes and decodes a response message in the protocol buffers nano wire format. It carries uid
 * (field 1), an enum code (field 2), a string-to-string map called entries (field 3) and seq
 * (field 4). Default values and a null map are left out on write, and writeTo and
 * computeSerializedSize test the same conditions. Parsing keeps the code only for a fixed set of
 * values and merges map entries into the map already held.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class GetStreamConfigResp extends MessageNano {
    public int code;
    /**
     * Null after reset, in which case field 3 is not written at all.
     */
    public Map<String, String> entries;
    public long uid;
    public long seq;

    public GetStreamConfigResp() {
        reset();
    }

    public GetStreamConfigResp reset() {
        this.uid = 0L;
        this.seq = 0L;
        this.code = 0;
        this.entries = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public String toString() {
        String str = super.toString();
        return (str == null || str.isEmpty()) ? "GetStreamConfigResp" : str;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        int code = this.code;
        if (code != 0) {
            output.writeEnum(2, code);
        }
        Map<String, String> map = this.entries;
        if (map != null) {
            // The two 9s give the key and value type as string; each map entry is written as a
            // nested message under field 3.
            InternalNano.serializeMapField(output, map, 3, 9, 9);
        }
        if (this.seq != 0) {
            output.writeInt64(4, this.seq);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        int code = this.code;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeEnumSize(2, code);
        }
        Map<String, String> map = this.entries;
        if (map != null) {
            size += InternalNano.computeMapFieldSize(map, 3, 9, 9);
        }
        // seq is folded into the returned total only when it is non-zero, the same test writeTo
        // uses.
        return this.seq != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, this.seq) : size;
    }

    public GetStreamConfigResp mergeFields(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // One factory is fetched per parse and is used whenever a new map has to be created.
        MapFactories.MapFactory entryBuilder = MapFactories.getMapFactory();
        while (true) {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readInt64();
            } else if (tag == 32) {
                this.seq = input.readInt64();
            } else if (tag != 16) {
                if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        // A false result ends the loop, and the method then returns the fields
                        // parsed so far.
                        break;
                    }
                } else {
                    // Tag 26 = 3 << 3 | 2; 10 and 18 are the entry's key and value tags. The
                    // result is stored because the map may be newly created when entries was null.
                    this.entries = InternalNano.mergeMapEntry(input, this.entries, entryBuilder, 9, 9, null, 10, 18);
                }
            } else {
                // only known status codes are taken over
                int code = input.readEnum();
                // A value outside the accepted set, such as 502, leaves this.code as it was.
                if (code == 0 || code == 500 || code == 503 || code == 504) {
                    this.code = code;
                } else {
                    switch (code) {
                        case 400:
                        case 401:
                        case 402:
                        case 403:
                        case 404:
                            this.code = code;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }
}
