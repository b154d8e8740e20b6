/*
 * Holds two int32 values, start and end, as a protobuf nano message on fields 1 and 2. clear()
 * zeroes both, writeTo and computeSerializedSize handle a field only when it is non-zero, and
 * mergeFrom reads tags back until the input ends.
 */
package com.yy.channel.proto;

public final class Range extends com.google.protobuf.nano.MessageNano {

  public int start;
  public int end;

  public Range() {
    clear();
  }

  public Range clear() {
    start = 0;
    end = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Zero is the default and is never written, so a Range of 0 to 0 adds no bytes from these
    // fields; a negative value is still written, as a ten-byte varint.
    if (start != 0) {
      output.writeInt32(1, start);
    }
    if (end != 0) {
      output.writeInt32(2, end);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (start != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, start);
    }
    if (end != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(2, end);
    }
    return size;
  }

  @Override
  public Range mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input,tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with varint wire type (1 * 8 + 0); tag 16 below is field 2.
        case 8: {
          start = input.readInt32();
          break;
        }
        case 16: {
          end = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    String s = super.toString();
    return s == null || s.isEmpty() ? "Range" : s;
  }
}
