package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a region type plus up to three region sub-messages; the parser does not enforce that only
 * one of them is set.
 */
public final class FieldRegion extends MessageNano {
  public int regionType;
  public IntegerRegion integerRegion;
  public StringRegion rectRegion;
  public ObjectRegion objectRegion;

  public FieldRegion() {
    reset();
  }

  public FieldRegion reset() {
    regionType = 0;
    integerRegion = null;
    rectRegion = null;
    objectRegion = null;
    a = -1;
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
      // The type is written with the enum/int32 encoding; parsing keeps only 0, 1 or 2.
      output.i(1, regionType);
    }
    if (integerRegion != null) {
      output.d(2, integerRegion);
    }
    if (rectRegion != null) {
      output.d(3, rectRegion);
    }
    if (objectRegion != null) {
      output.d(4, objectRegion);
    }
    super.writeTo(output);
  }

  @Override
  protected int a() {
    int size = super.a();
    if (regionType != 0) {
      size += CodedOutputByteBufferNano.c(1, regionType);
    }
    if (integerRegion != null) {
      size += CodedOutputByteBufferNano.b(2, integerRegion);
    }
    if (rectRegion != null) {
      size += CodedOutputByteBufferNano.b(3, rectRegion);
    }
    if (objectRegion != null) {
      size += CodedOutputByteBufferNano.b(4, objectRegion);
    }
    return size;
  }

  @Override
  public FieldRegion mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.w();
      switch (t) {
        case 0:
          return this;
        case 8:
          int value = input.k();
          // values outside the known range are ignored
          switch (value) {
            case 0:
            case 1:
            case 2:
              regionType = value;
              break;

            // An unknown value leaves regionType as it was, rather than storing it or resetting it
            // to 0.
            default:
              break;
          }
          break;

        case 18:
          // A repeated record merges into the existing sub-message rather than replacing it.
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
          if (WireFormatNano.b(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
