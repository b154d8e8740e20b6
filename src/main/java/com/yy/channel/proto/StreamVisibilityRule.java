/*
 * Groups five optional nested rules as a protobuf nano message: four FieldRegion rules on fields 1
 * to 4 and one ObjectRegion on field 5. A null rule is left out of writing and sizing. When
 * parsing, each rule object is made the first time its tag appears, and later occurrences merge
 * into it. emptyArray() returns one shared zero-length array.
 */
package com.yy.channel.proto;

public final class StreamVisibilityRule extends com.google.protobuf.nano.MessageNano {

  /**
   * volatile lets emptyArray() read this outside the lock and still see a fully built array.
   */
  private static volatile StreamVisibilityRule[] _emptyArray;
  public static StreamVisibilityRule[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second test under the shared lock keeps two racing first calls from each making an
      // array; after that, callers skip the lock.
      synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StreamVisibilityRule[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Each rule is null until it is set or parsed, and null means the field is absent on the wire.
   */
  public FieldRegion allowRule;
  public FieldRegion denyRule;
  public FieldRegion geoRule;
  public FieldRegion timeRule;
  public ObjectRegion fallbackRule;

  public StreamVisibilityRule() {
    clear();
  }

  public StreamVisibilityRule clear() {
    allowRule = null;
    denyRule = null;
    geoRule = null;
    timeRule = null;
    fallbackRule = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Rules go out in field order 1 to 5, each as a length-prefixed nested message whose length
    // comes from that rule's own size.
    if (this.allowRule != null) {
      output.writeMessage(1, this.allowRule);
    }
    if (this.denyRule != null) {
      output.writeMessage(2, this.denyRule);
    }
    if (this.geoRule != null) {
      output.writeMessage(3, this.geoRule);
    }
    if (this.timeRule != null) {
      output.writeMessage(4, this.timeRule);
    }
    if (this.fallbackRule != null) {
      output.writeMessage(5, this.fallbackRule);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each rule adds its tag, its length prefix and its own size; these null tests must mirror
    // writeTo.
    if (this.allowRule != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(1, this.allowRule);
    }
    if (this.denyRule != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(2, this.denyRule);
    }
    if (this.geoRule != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(3, this.geoRule);
    }
    if (this.timeRule != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(4, this.timeRule);
    }
    if (this.fallbackRule != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(5, this.fallbackRule);
    }
    return size;
  }

  @Override
  public StreamVisibilityRule mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    // Reads tags until the input ends; all five fields are nested messages, so each tag is field *
    // 8 + 2: 10, 18, 26, 34 and 42.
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
          // Reuses an existing rule, so a repeated field 1 merges into it rather than replacing
          // it; call clear() first to discard old contents.
          if (this.allowRule == null) {
            this.allowRule = new FieldRegion();
          }
          input.readMessage(this.allowRule);
          break;
        }
        case 18: {
          if (this.denyRule == null) {
            this.denyRule = new FieldRegion();
          }
          input.readMessage(this.denyRule);
          break;
        }
        case 26: {
          if (this.geoRule == null) {
            this.geoRule = new FieldRegion();
          }
          input.readMessage(this.geoRule);
          break;
        }
        case 34: {
          if (this.timeRule == null) {
            this.timeRule = new FieldRegion();
          }
          input.readMessage(this.timeRule);
          break;
        }
        // Field 5 takes an ObjectRegion, unlike the four FieldRegion fields.
        case 42: {
          if (this.fallbackRule == null) {
            this.fallbackRule = new ObjectRegion();
          }
          input.readMessage(this.fallbackRule);
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    String s = super.toString();
    return s == null || s.isEmpty() ? "StreamVisibilityRule" : s;
  }
}
