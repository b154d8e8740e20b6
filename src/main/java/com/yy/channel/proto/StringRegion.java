/*
 * Holds a repeated string field as a protobuf nano message, with each string a separate entry on
 * field 1. Writing and sizing skip null elements. mergeFrom appends each run of incoming strings
 * to the existing array rather than replacing it.
 */
package com.yy.channel.proto;

public final class StringRegion extends com.google.protobuf.nano.MessageNano {

  public String[] values;

  public StringRegion() {
    clear();
  }

  public StringRegion clear() {
    // Starts as the shared empty array, not null, so a cleared message has zero values.
    values = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.values != null && this.values.length > 0) {
      for (int i = 0; i < this.values.length; i++) {
        String element = this.values[i];
        // Null entries are left out, so the number of strings read back can be less than
        // values.length.
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.values != null && this.values.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.values.length; i++) {
        String element = this.values[i];
        if (element != null) {
          dataCount++;
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Tag 10 fits in one byte, so each non-null string adds one tag byte on top of its
      // length-prefixed data; for values {"a", null, "bc"} that is 2 + 3 + 2 = 7 bytes.
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public StringRegion mergeFrom(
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
        case 10: {
          // Counts the run of consecutive tag-10 entries starting with the one just read, so one
          // resize covers the whole run.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
            .getRepeatedFieldArrayLength(input, 10);
          int i = this.values == null ? 0 : this.values.length;
          String[] newArray = new String[i + arrayLength];
          // Existing values are copied to the front, so strings from earlier runs or earlier
          // merges are kept.
          if (i != 0) {
            java.lang.System.arraycopy(this.values, 0, newArray, 0, i);
          }
          // Each string but the last is followed by reading its next tag, which the count already
          // showed is another 10; with 2 existing values and a run of 3, the array holds 5,
          // positions 2 and 3 are read here and position 4 after the loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          this.values = newArray;
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    String s = super.toString();
    return s == null || s.isEmpty() ? "StringRegion" : s;
  }
}
