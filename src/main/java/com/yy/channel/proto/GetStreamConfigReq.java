/*
 * Encodes and decodes a request message in the protocol buffers nano wire format, with fields
 * numbered 1 to 14: integers, strings, a byte array and a repeated string list. reset puts every
 * field back to its default, and writeTo skips fields that hold a default. computeSerializedSize
 * must test exactly the same conditions in the same order, so the size it reports matches the
 * bytes writeTo produces. mergeFields reads tags until the input ends. It overwrites scalar fields
 * and appends to keys, so parsing into a used instance merges rather than replaces. Adding a field
 * means changing reset, writeTo, computeSerializedSize and mergeFields together.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GetStreamConfigReq extends MessageNano {
    /**
     * Field 8; a zero-length array counts as unset and is never written.
     */
    public byte[] data;
    public int index;
    /**
     * Repeated field 7; null elements are skipped when writing and sizing, and parsing appends to
     * the array already held.
     */
    public String[] keys;
    public int limit;
    public int offset;
    public int subType;
    public String text;
    public int type;
    public long uid;
    public long timestamp;
    public String sdkVersion;
    public int reserved;
    public int top;
    public int sub;

    public GetStreamConfigReq() {
        reset();
    }

    public GetStreamConfigReq reset() {
        this.uid = 0L;
        this.type = 0;
        this.subType = 0;
        this.index = 0;
        this.offset = 0;
        this.limit = 0;
        this.keys = WireFormatNano.EMPTY_STRING_ARRAY;
        this.data = WireFormatNano.EMPTY_BYTES;
        this.text = "";
        this.timestamp = 0L;
        this.sdkVersion = "";
        this.reserved = 0;
        this.top = 0;
        this.sub = 0;
        // A value of -1 marks the cached serialized size as stale, so it is computed again after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public String toString() {
        String str = super.toString();
        // Falls back to the class name when the inherited string is null or empty.
        return (str == null || str.isEmpty()) ? "GetStreamConfigReq" : str;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is written only when it differs from its default, tagged with its field
        // number; a freshly reset instance writes no bytes at all.
        long uid = this.uid;
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        int value = this.type;
        if (value != 0) {
            output.writeInt32(2, value);
        }
        value = this.subType;
        if (value != 0) {
            output.writeInt32(3, value);
        }
        value = this.index;
        if (value != 0) {
            output.writeInt32(4, value);
        }
        value = this.offset;
        if (value != 0) {
            output.writeInt32(5, value);
        }
        value = this.limit;
        if (value != 0) {
            output.writeInt32(6, value);
        }
        String[] keys = this.keys;
        // The loop reads this.keys again on every pass and writes each non-null element as its own
        // field 7 entry.
        if (keys != null && keys.length > 0) {
            int pos = 0;
            while (true) {
                String[] current = this.keys;
                if (pos >= current.length) {
                    break;
                }
                String key = current[pos];
                if (key != null) {
                    output.writeString(7, key);
                }
                pos++;
            }
        }
        // Compares contents, so any non-empty array is written, while an empty one is treated as
        // unset.
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.data);
        }
        if (!this.text.equals("")) {
            output.writeString(9, this.text);
        }
        if (this.timestamp != 0) {
            output.writeInt64(10, this.timestamp);
        }
        if (!this.sdkVersion.equals("")) {
            output.writeString(11, this.sdkVersion);
        }
        if (this.reserved != 0) {
            output.writeInt32(12, this.reserved);
        }
        if (this.top != 0) {
            output.writeInt32(13, this.top);
        }
        if (this.sub != 0) {
            output.writeInt32(14, this.sub);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Every condition here mirrors writeTo; if the two drift apart, the size reported no
        // longer matches the bytes written.
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        int value = this.type;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }
        value = this.subType;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, value);
        }
        value = this.index;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, value);
        }
        value = this.offset;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, value);
        }
        value = this.limit;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, value);
        }
        String[] keys = this.keys;
        if (keys != null && keys.length > 0) {
            int pos = 0;
            // dataSize adds up each key's length prefix plus its UTF-8 bytes; tag 58 fits in one
            // varint byte, so keys {"ab", null} add (1 + 2) + 1 = 4 bytes.
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] current = this.keys;
                if (pos >= current.length) {
                    break;
                }
                String key = current[pos];
                if (key != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(key);
                }
                pos++;
            }
            // one tag byte per non-null element
            size += dataSize + (count * 1);
        }
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.data);
        }
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.text);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.timestamp);
        }
        if (!this.sdkVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.sdkVersion);
        }
        if (this.reserved != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.reserved);
        }
        if (this.top != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.top);
        }
        if (this.sub != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.sub);
        }
        return size;
    }

    /**
     * A tag is the field number shifted left by three, ORed with the wire type, and readTag
     * returns 0 at end of input; for example 80 = 10 << 3 | 0 is field 10 as a varint.
     */
    public GetStreamConfigReq mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 80, 90, 96, 104 and 112 are fields 10 to 14 and are checked first; the nested
            // chain below handles fields 1 to 9.
            if (tag == 80) {
                this.timestamp = input.readInt64();
                continue;
            } else if (tag == 90) {
                this.sdkVersion = input.readString();
                continue;
            } else if (tag == 96) {
                this.reserved = input.readInt32();
                continue;
            } else if (tag == 104) {
                this.top = input.readInt32();
                continue;
            } else if (tag == 112) {
                this.sub = input.readInt32();
                continue;
            }
            // Tags 8 to 48 are varint fields 1 to 6; 58, 66 and 74 are length-delimited fields 7
            // to 9, for example 66 = 8 << 3 | 2.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 58) {
                                        if (tag != 66) {
                                            if (tag != 74) {
                                                // Unrecognised tags are skipped; when
                                                // parseUnknownField returns false, parsing stops and
                                                // returns the fields read so far.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.text = input.readString();
                                            }
                                        } else {
                                            this.data = input.readBytes();
                                        }
                                    } else {
                                        // Example: with 2 keys already held and 3 consecutive
                                        // tag-58 fields ahead, arrayLength is 3 and newKeys gets 5
                                        // slots. Slots 0 and 1 are copied, then slots 2 to 4 are
                                        // read from the input.
                                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                        String[] oldKeys = this.keys;
                                        int length = oldKeys == null ? 0 : oldKeys.length;
                                        String[] newKeys = new String[(arrayLength + length)];
                                        if (length != 0) {
                                            System.arraycopy(this.keys, 0, newKeys, 0, length);
                                        }
                                        // readTag after each element but the last consumes the
                                        // next tag 58; the last element leaves the tag after it
                                        // for the outer loop to read.
                                        while (length < newKeys.length - 1) {
                                            newKeys[length] = input.readString();
                                            input.readTag();
                                            length++;
                                        }
                                        newKeys[length] = input.readString();
                                        this.keys = newKeys;
                                    }
                                } else {
                                    this.limit = input.readInt32();
                                }
                            } else {
                                this.offset = input.readInt32();
                            }
                        } else {
                            this.index = input.readInt32();
                        }
                    } else {
                        this.subType = input.readInt32();
                    }
                } else {
                    this.type = input.readInt32();
                }
            } else {
                this.uid = input.readInt64();
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Does not reset first, so fields missing from the input keep their current values.
        return mergeFields(input);
    }
}
