package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; each field is written only when it differs from its reset default, so a
 * zero or empty value is never put on the wire.
 */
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
    // Clears the cached serialized size so it is computed again on the next request.
    a = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "ChannelStreamsUpdateResponse" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (streamId != 0) {
      output.m(1, streamId);
    }
    if (streamType != 0) {
      output.m(2, streamType);
    }
    if (mode != 0) {
      output.m(3, mode);
    }
    if (quality != 0) {
      output.m(4, quality);
    }
    if (width != 0) {
      output.m(5, width);
    }
    if (height != 0) {
      output.m(6, height);
    }
    if (timestamp != 0L) {
      output.j(7, timestamp);
    }
    if (streamInfo != null) {
      output.d(8, streamInfo);
    }
    // An empty string and an absent field cannot be told apart after a round trip.
    if (!extra.equals("")) {
      output.writeString(9, extra);
    }
    // Written last so unknown fields kept by the base class follow the known ones.
    super.writeTo(output);
  }

  @Override
  protected int a() {
    // Must check the same conditions in the same order as writeTo, or the length prefix of an
    // enclosing message will not match the bytes written.
    int size = super.a();
    if (streamId != 0) {
      size += CodedOutputByteBufferNano.f(1, streamId);
    }
    if (streamType != 0) {
      size += CodedOutputByteBufferNano.f(2, streamType);
    }
    if (mode != 0) {
      size += CodedOutputByteBufferNano.f(3, mode);
    }
    if (quality != 0) {
      size += CodedOutputByteBufferNano.f(4, quality);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.f(5, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.f(6, height);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.e(7, timestamp);
    }
    if (streamInfo != null) {
      size += CodedOutputByteBufferNano.b(8, streamInfo);
    }
    if (!extra.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, extra);
    }
    return size;
  }

  @Override
  public ChannelStreamsUpdateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.w();
      switch (t) {
        case 0:
          return this;
        case 8:
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); every varint field here follows the
          // same rule, so 56 is field 7 and 66 is field 8 with wire type 2.
          streamId = input.x();
          break;

        case 16:
          streamType = input.x();
          break;

        case 24:
          mode = input.x();
          break;

        case 32:
          quality = input.x();
          break;

        case 40:
          width = input.x();
          break;

        case 48:
          height = input.x();
          break;

        case 56:
          timestamp = input.y();
          break;

        case 66:
          // A repeated field-8 record merges into the existing sub-message instead of replacing
          // it.
          if (streamInfo == null) {
            streamInfo = new ChannelStreamInfo();
          }
          input.readMessage(streamInfo);
          break;

        case 74:
          extra = input.v();
          break;

        default: {
          // unknown fields are skipped; stop when they cannot be parsed
          if (WireFormatNano.b(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
