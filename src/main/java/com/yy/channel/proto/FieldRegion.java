package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FieldRegion extends MessageNano {
  public int regionType;
  public IntegerRegion integerRegion;
  public StringRegion rectRegion;
  public ObjectRegion objectRegion;

  public FieldRegion() {
    reset();
  }

  /**
   * Nested regions start as null, meaning absent, and writeTo and computeSerializedSize skip them
   * until they are set.
   */
  public FieldRegion reset() {
    regionType = 0;
    integerRegion = null;
    rectRegion = null;
    objectRegion = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "FieldRegion" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (regionType != 0) {
      // The kind is written only when it is nonzero, so kind 0 and an absent field decode the same
      // way.
      output.writeEnum(1, regionType);
    }
    if (integerRegion != null) {
      output.writeMessage(2, integerRegion);
    }
    if (rectRegion != null) {
      output.writeMessage(3, rectRegion);
    }
    if (objectRegion != null) {
      output.writeMessage(4, objectRegion);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (regionType != 0) {
      size += CodedOutputByteBufferNano.computeEnumSize(1, regionType);
    }
    if (integerRegion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, integerRegion);
    }
    if (rectRegion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, rectRegion);
    }
    if (objectRegion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, objectRegion);
    }
    return size;
  }

  @Override
  public FieldRegion mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        case 8:
          int value = input.readEnum();
          // values outside the known range are ignored
          switch (value) {
            case 0:
            case 1:
            case 2:
              regionType = value;
              break;

            // An unrecognised kind leaves regionType at its previous value instead of resetting it
            // to 0.
            default:
              break;
          }
          break;

        // Tags 18, 26 and 34 are fields 2, 3 and 4 with wire type 2 (for example 3 × 8 + 2 = 26),
        // and each holds a length-prefixed nested message.
        case 18:
          if (integerRegion == null) {
            integerRegion = new IntegerRegion();
          }
          input.readMessage(integerRegion);
          break;

        case 26:
          if (rectRegion == null) {
            rectRegion = new StringRegion();
          }
          input.readMessage(rectRegion);
          break;

        case 34:
          if (objectRegion == null) {
            objectRegion = new ObjectRegion();
          }
          input.readMessage(objectRegion);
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
