package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientCapacity extends MessageNano {
  public StreamVisibilityRule[] capacities;

  public ClientCapacity() {
    reset();
  }

  public ClientCapacity reset() {
    // Starts from the shared empty array rather than null, so the length checks see zero entries.
    capacities = StreamVisibilityRule.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "ClientCapacity" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (capacities != null && capacities.length > 0) {
      for (int i = 0; i < capacities.length; i++) {
        StreamVisibilityRule element = capacities[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (capacities != null && capacities.length > 0) {
      for (int i = 0; i < capacities.length; i++) {
        StreamVisibilityRule element = capacities[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public ClientCapacity mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        case 10:
          // read the run of consecutive entries and append them to the existing array
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing entries are kept: with 2 rules held and a run of 3 on the wire, the new array
          // has 5 slots and reading starts at index 2.
          int i = capacities == null ? 0 : capacities.length;
          StreamVisibilityRule[] newArray = new StreamVisibilityRule[i + arrayLength];
          if (i != 0) {
            System.arraycopy(capacities, 0, newArray, 0, i);
          }
          // After each rule except the last, the loop reads the next tag, which
          // getRepeatedFieldArrayLength counted as part of the run. The last element is read
          // outside the loop, so the tag after the run is left for the outer switch.
          while (i < newArray.length - 1) {
            newArray[i] = new StreamVisibilityRule();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new StreamVisibilityRule();
          input.readMessage(newArray[i]);
          capacities = newArray;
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
