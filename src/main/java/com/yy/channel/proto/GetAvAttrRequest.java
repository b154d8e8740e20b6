package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetAvAttrRequest extends MessageNano {
  public int code;
  public String params;

  public GetAvAttrRequest() {
    reset();
  }

  public GetAvAttrRequest reset() {
    code = 0;
    // params starts as an empty string, not null, because writeTo and computeSerializedSize call
    // equals on it directly.
    params = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "GetAvAttrRequest" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (code != 0) {
      output.writeInt32(1, code);
    }
    if (!params.equals("")) {
      output.writeString(2, params);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (code != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, code);
    }
    if (!params.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, params);
    }
    return size;
  }

  @Override
  public GetAvAttrRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string (2 × 8 +
        // 2). A repeated tag overwrites the earlier value.
        case 8:
          code = input.readInt32();
          break;

        case 18:
          params = input.readString();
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
