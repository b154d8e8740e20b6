/*
 * Wraps a notification with a timestamp, a type value and up to two nested bodies: a
 * StreamNotifyShortMessage on field 800 and a StreamNotifyLongMessage on field 801. Writing and
 * sizing skip zero numbers and null bodies. Parsing creates a body the first time its tag appears,
 * merges later occurrences into it, and drops type values outside the accepted set.
 */
package com.yy.channel.proto;

public final class StreamManagerNotifyMessage extends com.google.protobuf.nano.MessageNano {

  public long timestamp;
  /**
   * Message type; only 0, 800 and 801 are accepted when parsing.
   */
  public int messageType;
  public StreamNotifyShortMessage shortMessage;
  public StreamNotifyLongMessage longMessage;

  public StreamManagerNotifyMessage() {
    clear();
  }

  public StreamManagerNotifyMessage clear() {
    timestamp = 0L;
    messageType = 0;
    shortMessage = null;
    longMessage = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.timestamp != 0L) {
      output.writeInt64(1, this.timestamp);
    }
    if (this.messageType != 0) {
      // writeEnum encodes the value as an int32 varint, so 800 or 801 takes two bytes after the
      // tag.
      output.writeEnum(2, this.messageType);
    }
    if (this.shortMessage != null) {
      // Field 800 is written as a length-prefixed nested message, so the body's
      // computeSerializedSize has to agree with its writeTo.
      output.writeMessage(800, this.shortMessage);
    }
    if (this.longMessage != null) {
      output.writeMessage(801, this.longMessage);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.timestamp != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt64Size(1, this.timestamp);
    }
    if (this.messageType != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeEnumSize(2, this.messageType);
    }
    if (this.shortMessage != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(800, this.shortMessage);
    }
    if (this.longMessage != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(801, this.longMessage);
    }
    return size;
  }

  @Override
  public StreamManagerNotifyMessage mergeFrom(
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
          this.timestamp = input.readInt64();
          break;
        }
        case 16: {
          // An unlisted value reaches continue, which restarts the outer while loop: the value is
          // consumed and dropped, and messageType keeps what it had.
          int value = input.readEnum();
          switch (value) {
            case 0:
            case 800:
            case 801:
              this.messageType = value;
              break;
            default:
              continue;
          }
          break;
        }
        // Tag 6402 is field 800 with wire type 2 (800 * 8 + 2); tag 6410 below is field 801 (801 *
        // 8 + 2).
        case 6402: {
          // Created only when absent, so a repeated field 800 merges into the same object instead
          // of replacing it.
          if (this.shortMessage == null) {
            this.shortMessage = new StreamNotifyShortMessage();
          }
          input.readMessage(this.shortMessage);
          break;
        }
        case 6410: {
          if (this.longMessage == null) {
            this.longMessage = new StreamNotifyLongMessage();
          }
          input.readMessage(this.longMessage);
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    String s = super.toString();
    return s == null || s.isEmpty() ? "StreamManagerNotifyMessage" : s;
  }
}
