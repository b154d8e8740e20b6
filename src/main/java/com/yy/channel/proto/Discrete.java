package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated int field that is written unpacked, but both the packed form (tag 10) and the unpacked
 * form (tag 8) are accepted on read.
 */
public final class Discrete extends MessageNano {
  public int[] values;

  public Discrete() {
    reset();
  }

  public Discrete reset() {
    values = WireFormatNano.a;
    a = -1;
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
        // One tag per value, matching the one-byte tag that a() counts for each value.
        output.m(1, values[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int a() {
    int size = super.a();
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < values.length; i++) {
        dataSize += CodedOutputByteBufferNano.h(values[i]);
      }
      size += dataSize;
      // Adds one tag byte per value; this holds only while the field number stays below 16.
      size += 1 * values.length;
    }
    return size;
  }

  @Override
  public Discrete mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.w();
      switch (t) {
        case 0:
          return this;
        case 8:
          int arrayLength = WireFormatNano.a(input, 8);
          int i = values == null ? 0 : values.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(values, 0, newArray, 0, i);
          }
          // Same run-reading scheme as for repeated messages: every value except the last is
          // followed by a tag that is consumed here.
          while (i < newArray.length - 1) {
            newArray[i] = input.x();
            input.w();
            i++;
          }
          newArray[i] = input.x();
          values = newArray;
          break;

        case 10:
          // packed encoding: count the values first, then rewind and read them
          int length = input.p();
          // Limits reading to the packed block so the counting loop stops at its end; the old
          // limit is restored once the block has been read.
          int oldLimit = input.d(length);
          int arrayLength2 = 0;
          int startPos = input.b();
          while (input.a() > 0) {
            input.x();
            arrayLength2++;
          }
          // Rewinds to the block start so the values counted above can be read into the resized
          // array.
          input.g(startPos);
          int i2 = values == null ? 0 : values.length;
          int[] newArray2 = new int[i2 + arrayLength2];
          if (i2 != 0) {
            System.arraycopy(values, 0, newArray2, 0, i2);
          }
          while (i2 < newArray2.length) {
            newArray2[i2] = input.x();
            i2++;
          }
          values = newArray2;
          input.c(oldLimit);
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
