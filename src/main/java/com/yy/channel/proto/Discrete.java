package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Discrete extends MessageNano {
  public int[] values;

  public Discrete() {
    reset();
  }

  public Discrete reset() {
    // Uses the library's shared empty int array, so the null and length checks see no values.
    values = WireFormatNano.EMPTY_INT_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "Discrete" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (values != null && values.length > 0) {
      for (int i = 0; i < values.length; i++) {
        // One tag per value, matching the one-byte tag that computeSerializedSize() counts for each value.
        output.writeInt32(1, values[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < values.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[i]);
      }
      size += dataSize;
      // Field 1 as a varint has tag 8, which fits in one byte, so each value adds exactly one tag
      // byte. For example, values {1, 300} take 1 + 2 data bytes plus 2 tag bytes, 5 in all.
      size += 1 * values.length;
    }
    return size;
  }

  @Override
  public Discrete mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        // Tag 8 is the unpacked form, with one tag per value. As in ClientCapacity, the loop
        // consumes the tag between values but leaves the tag after the run for the outer switch.
        case 8:
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = values == null ? 0 : values.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(values, 0, newArray, 0, i);
          }
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          values = newArray;
          break;

        case 10:
          // packed encoding: count the values first, then rewind and read them
          int length = input.readRawVarint32();
          // The limit keeps the counting and reading inside the packed block, and the old limit is
          // restored only after all values are read.
          int oldLimit = input.pushLimit(length);
          int arrayLength2 = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength2++;
          }
          input.rewindToPosition(startPos);
          int i2 = values == null ? 0 : values.length;
          int[] newArray2 = new int[i2 + arrayLength2];
          if (i2 != 0) {
            System.arraycopy(values, 0, newArray2, 0, i2);
          }
          while (i2 < newArray2.length) {
            newArray2[i2] = input.readInt32();
            i2++;
          }
          values = newArray2;
          input.popLimit(oldLimit);
          break;

        default: {
          if (WireFormatNano.parseUnknownField(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
