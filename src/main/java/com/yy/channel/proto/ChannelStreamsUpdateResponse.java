/*
 * Holds one stream update as nine optional fields (scalars, a string and a nested
 * ChannelStreamInfo) and converts it to and from the protocol buffer binary format. writeTo and
 * computeSerializedSize walk the same fields in the same order under the same non-default checks,
 * so the size they report matches the bytes written. mergeFrom reads tags until the input ends and
 * assigns each known field. Fields left at 0, null or empty are never written, so a decoded copy
 * shows those same defaults.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChannelStreamsUpdateResponse extends MessageNano {
  public int streamId;
  public int streamType;
  public int mode;
  public int quality;
  public int width;
  public int height;
  public long timestamp;
  public ChannelStreamInfo streamInfo;
  public String extra;

  public ChannelStreamsUpdateResponse() {
    reset();
  }

  /**
   * Restores every field to its default and sets cachedSize to -1 so a size cached before the
   * reset is not reused. The constructor calls this, so extra starts as an empty string, which
   * writeTo and computeSerializedSize need because they call extra.equals without a null check.
   */
  public ChannelStreamsUpdateResponse reset() {
    streamId = 0;
    streamType = 0;
    mode = 0;
    quality = 0;
    width = 0;
    height = 0;
    timestamp = 0L;
    streamInfo = null;
    extra = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    // Falls back to the class name when the base printer returns null or an empty string.
    String result = super.toString();
    return result == null || result.isEmpty() ? "ChannelStreamsUpdateResponse" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (streamId != 0) {
      output.writeInt32(1, streamId);
    }
    if (streamType != 0) {
      output.writeInt32(2, streamType);
    }
    if (mode != 0) {
      output.writeInt32(3, mode);
    }
    if (quality != 0) {
      output.writeInt32(4, quality);
    }
    if (width != 0) {
      output.writeInt32(5, width);
    }
    if (height != 0) {
      output.writeInt32(6, height);
    }
    // The timestamp uses the 64-bit varint encoding, and computeInt64Size counts the same number
    // of bytes for it.
    if (timestamp != 0L) {
      output.writeInt64(7, timestamp);
    }
    if (streamInfo != null) {
      output.writeMessage(8, streamInfo);
    }
    if (!extra.equals("")) {
      output.writeString(9, extra);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (streamId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, streamId);
    }
    if (streamType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, streamType);
    }
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
    }
    if (quality != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, quality);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, height);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, timestamp);
    }
    if (streamInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, streamInfo);
    }
    if (!extra.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, extra);
    }
    return size;
  }

  @Override
  public ChannelStreamsUpdateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, and 66 (8 × 8
        // + 2) is field 8 as a length-delimited message.
        case 8:
          streamId = input.readInt32();
          break;

        case 16:
          streamType = input.readInt32();
          break;

        case 24:
          mode = input.readInt32();
          break;

        case 32:
          quality = input.readInt32();
          break;

        case 40:
          width = input.readInt32();
          break;

        case 48:
          height = input.readInt32();
          break;

        case 56:
          timestamp = input.readInt64();
          break;

        case 66:
          // A second field-8 entry is merged into the existing streamInfo instead of replacing it,
          // while scalar fields simply take the last value read.
          if (streamInfo == null) {
            streamInfo = new ChannelStreamInfo();
          }
          input.readMessage(streamInfo);
          break;

        case 74:
          extra = input.readString();
          break;

        default: {
          // unknown fields are skipped; stop when they cannot be parsed
          if (WireFormatNano.parseUnknownField(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
