/*
 * Carries a type, a sequence number, a nested ChannelStreamInfo payload and a status as a protobuf
 * nano message on fields 1 to 4. The numbers are written only when non-zero and the payload only
 * when non-null. mergeFrom overwrites the numbers and merges a repeated payload into a single
 * instance.
 */
package com.yy.channel.proto;

public final class StreamNotifyLongMessage extends com.google.protobuf.nano.MessageNano {

  public int type;
  public int sequence;
  public ChannelStreamInfo payload;
  public int status;

  public StreamNotifyLongMessage() {
    clear();
  }

  public StreamNotifyLongMessage clear() {
    type = 0;
    sequence = 0;
    payload = null;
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
    // writeMessage puts the payload's length before its bytes, and that length comes from the
    // payload's own serialized size.
    if (this.payload != null) {
      output.writeMessage(3, this.payload);
    }
    if (this.status != 0) {
      output.writeInt32(4, this.status);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, this.type);
    }
    if (this.sequence != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(2, this.sequence);
    }
    if (this.payload != null) {
      // Adds the tag, the length prefix and the payload's own size, under the same null test as
      // writeTo.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(3, this.payload);
    }
    if (this.status != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(4, this.status);
    }
    return size;
  }

  @Override
  public StreamNotifyLongMessage mergeFrom(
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
        // Tag 26 is field 3, length-delimited (3 * 8 + 2); an existing payload is reused, so a
        // second occurrence merges into it.
        case 26: {
          if (this.payload == null) {
            this.payload = new ChannelStreamInfo();
          }
          input.readMessage(this.payload);
          break;
        }
        // Tag 32 is field 4 as a varint (4 * 8 + 0).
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
    return s == null || s.isEmpty() ? "StreamNotifyLongMessage" : s;
  }
}
