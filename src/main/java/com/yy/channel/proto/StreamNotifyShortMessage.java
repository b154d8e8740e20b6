/*
 * Holds a type, a sequence number, an int64 timestamp and a status as a protobuf nano message on
 * fields 1 to 4, with no nested parts. Each value is written and sized only when non-zero.
 * mergeFrom overwrites whichever fields appear, so a field sent twice keeps its last value.
 */
package com.yy.channel.proto;

public final class StreamNotifyShortMessage extends com.google.protobuf.nano.MessageNano {

  public int type;
  public int sequence;
  public long timestamp;
  public int status;

  public StreamNotifyShortMessage() {
    clear();
  }

  public StreamNotifyShortMessage clear() {
    type = 0;
    sequence = 0;
    timestamp = 0L;
    status = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (this.sequence != 0) {
      output.writeInt32(2, this.sequence);
    }
    // The timestamp is int64 on field 3 and is compared with 0L, so a zero timestamp is not sent
    // and reads back as zero.
    if (this.timestamp != 0L) {
      output.writeInt64(3, this.timestamp);
    }
    if (this.status != 0) {
      output.writeInt32(4, this.status);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must test exactly the same conditions as writeTo, since StreamManagerNotifyMessage uses this
    // total as the length prefix of its field 800.
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, this.type);
    }
    if (this.sequence != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(2, this.sequence);
    }
    if (this.timestamp != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt64Size(3, this.timestamp);
    }
    if (this.status != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(4, this.status);
    }
    return size;
  }

  @Override
  public StreamNotifyShortMessage mergeFrom(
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
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 16: {
          this.sequence = input.readInt32();
          break;
        }
        // Tag 24 is field 3 with varint wire type (3 * 8 + 0), read as int64.
        case 24: {
          this.timestamp = input.readInt64();
          break;
        }
        case 32: {
          this.status = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    String s = super.toString();
    return s == null || s.isEmpty() ? "StreamNotifyShortMessage" : s;
  }
}
