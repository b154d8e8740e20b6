/*
 * Defines a transcoding entry, held in the request's transfers array as repeated field 12, with
 * three integers, a repeated list of tag strings and a label. clear() sets defaults, writeTo and
 * computeSerializedSize omit default values and null tag entries, and readFrom parses by tag,
 * appending runs of tag strings to the existing array. A lazily built shared empty array serves as
 * the parent's default for an unset transfers list.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 * 转码相关的数据
 * </pre>
 */
public final class TransferInfoProto extends MessageNano {
    /**
     * volatile so a thread that skips the lock still sees the array once another thread has
     * assigned it.
     */
    private static volatile TransferInfoProto[] emptyArrayCache;

    /**
     * Returns one shared zero-length array, so cleared parents reuse the same instance rather than
     * allocating one each time.
     */
    public static TransferInfoProto[] emptyArray() {
        // Lazily initializes the empty array
        if (emptyArrayCache == null) {
            // The second null check under the nano runtime's shared lock keeps two racing threads
            // from both creating the array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new TransferInfoProto[0];
                }
            }
        }
        return emptyArrayCache;
    }

    /**
     * <pre>
     * 类型
     * </pre>
     */
    public int type;
    /**
     * <pre>
     * 清晰度
     * </pre>
     */
    public int level;
    /**
     * <pre>
     * 个数
     * </pre>
     */
    public int count;
    /**
     * <pre>
     * 流标签
     * </pre>
     */
    public java.lang.String[] tags;
    /**
     * <pre>
     * 标签
     * </pre>
     */
    public java.lang.String label;

    /**
     * Clearing first leaves label as "" and tags non-null before writeTo and computeSerializedSize
     * inspect them.
     */
    public TransferInfoProto() {
        clear();
    }

    public TransferInfoProto clear() {
        type = 0;
        level = 0;
        count = 0;
        // A shared zero-length array, so clearing allocates nothing for an empty tag list.
        tags = WireFormatNano.EMPTY_STRING_ARRAY;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public java.lang.String toString() {
        java.lang.String text = super.toString();
        // The fallback name is "TransferInfo" even though the class is TransferInfoProto.
        return text == null || text.isEmpty() ? "TransferInfo" : text;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (type != 0) {
            output.writeInt32(1, type);
        }
        if (level != 0) {
            output.writeInt32(2, level);
        }
        if (count != 0) {
            output.writeInt32(3, count);
        }
        // Each non-null tag becomes its own field 4 entry, and null slots are skipped here and in
        // computeSerializedSize alike.
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                java.lang.String element = tags[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        if (!label.equals("")) {
            output.writeString(5, label);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, count);
        }
        if (tags != null && tags.length > 0) {
            // dataSize sums each string's length prefix and UTF-8 bytes, and dataCount adds one
            // byte per string for its tag, since 34 fits in a single varint byte. Example: tags
            // {"hd", null, "sd"} give dataSize 3 + 3 = 6 and dataCount 2, so 8 bytes.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < tags.length; i++) {
                java.lang.String element = tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, label);
        }
        return size;
    }

    public TransferInfoProto readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tags 8, 16 and 24 are fields 1 to 3 as varints, 34 is field 4 and 42 is field 5 as
            // length-delimited, and 0 marks end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    type = input.readInt32();
                    break;
                }
                case 16: {
                    level = input.readInt32();
                    break;
                }
                case 24: {
                    count = input.readInt32();
                    break;
                }
                case 34: {
                    // Counts the run of consecutive field 4 entries without consuming them, so the
                    // new array is old length plus run. Example: 1 existing tag and a run of 2
                    // give length 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = tags == null ? 0 : tags.length;
                    java.lang.String[] newArray = new java.lang.String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    // Every string but the last is followed by reading the next tag, which is the
                    // run's next 34, and the final string leaves the following tag to the outer
                    // loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    tags = newArray;
                    break;
                }
                case 42: {
                    label = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Delegates without clearing, so merging keeps absent fields and appends to tags.
        return readFrom(input);
    }

}
