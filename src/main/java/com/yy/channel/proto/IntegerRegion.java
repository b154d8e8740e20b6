package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntegerRegion extends MessageNano {
  public Discrete integers;
  public Range floatRegion;

  public IntegerRegion() {
    reset();
  }

  /**
   * Both nested fields start as null, which writeTo and computeSerializedSize treat as absent.
   */
  public IntegerRegion reset() {
    integers = null;
    floatRegion = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "IntegerRegion" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (integers != null) {
      output.writeMessage(1, integers);
    }
    if (floatRegion != null) {
      output.writeMessage(2, floatRegion);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (integers != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, integers);
    }
    if (floatRegion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, floatRegion);
    }
    return size;
  }

  @Override
  public IntegerRegion mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2, since each holds a
        // length-prefixed nested message.
        case 10:
          if (integers == null) {
            integers = new Discrete();
          }
          input.readMessage(integers);
          break;

        case 18:
          if (floatRegion == null) {
            floatRegion = new Range();
          }
          input.readMessage(floatRegion);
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
