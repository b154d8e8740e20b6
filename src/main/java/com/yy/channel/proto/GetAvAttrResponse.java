package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetAvAttrResponse extends MessageNano {
  public int code;
  public String value;

  public GetAvAttrResponse() {
    reset();
  }

  public GetAvAttrResponse reset() {
    code = 0;
    // value must stay non-null, since the encode methods call value.equals without a check.
    value = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    // Falls back to the class name when the base printer gives nothing.
    String result = super.toString();
    return result == null || result.isEmpty() ? "GetAvAttrResponse" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (code != 0) {
      output.writeInt32(1, code);
    }
    if (!value.equals("")) {
      output.writeString(2, value);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (code != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, code);
    }
    if (!value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
    }
    return size;
  }

  @Override
  public GetAvAttrResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        case 8:
          code = input.readInt32();
          break;

        case 18:
          value = input.readString();
          break;

        default: {
          // Unknown tags are skipped, and mergeFrom returns early only when parseUnknownField
          // returns false.
          if (WireFormatNano.parseUnknownField(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
