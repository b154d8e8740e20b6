/*
 * Describes one stream as a protobuf nano message of eighteen fields: five strings, twelve int32
 * values and one int64. clear() sets the strings to "" and the numbers to zero. writeTo emits, in
 * field-number order, only the fields that differ from those defaults, and computeSerializedSize
 * sums the same fields under the same tests. mergeFrom maps each wire tag back to its field, and
 * emptyArray() hands out one shared zero-length array.
 */
package com.yy.channel.proto;

public final class StreamInfo extends com.google.protobuf.nano.MessageNano {

  /**
   * volatile lets the unlocked null test in emptyArray() see a fully built array without taking
   * the lock on every call.
   */
  private static volatile StreamInfo[] _emptyArray;
  public static StreamInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // Locks on the library-wide lazy-init lock and tests again, so two threads racing here still
      // create only one array.
      synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new StreamInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * String fields start as "" rather than null; writeTo and computeSerializedSize call equals on
   * them, so a field set to null makes both throw NullPointerException.
   */
  public String title;
  public int type;
  public int quality;
  public int bitrate;
  public int width;
  public int height;
  public int frameRate;
  public String codec;
  public int profile;
  public String url;
  public String backupUrl;
  public int format;
  public String description;
  public int level;
  /**
   * int64 field 15; its name matches the local counter in computeSerializedSize, where it has to
   * be read as this.size.
   */
  public long size;
  public int flags;
  public int extra;
  public int defaultAvPairId;

  public StreamInfo() {
    clear();
  }

  public StreamInfo clear() {
    title = "";
    type = 0;
    quality = 0;
    bitrate = 0;
    width = 0;
    height = 0;
    frameRate = 0;
    codec = "";
    profile = 0;
    url = "";
    backupUrl = "";
    format = 0;
    description = "";
    level = 0;
    size = 0L;
    flags = 0;
    extra = 0;
    defaultAvPairId = 0;
    // -1 marks the cached serialized size as unknown, so a size taken before the reset is not
    // reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Each field is skipped when it equals its clear() default, so a freshly cleared StreamInfo
    // writes nothing here; these tests must stay in step with computeSerializedSize or the
    // computed size will disagree with the bytes written.
    if (!this.title.equals("")) {
      output.writeString(1, this.title);
    }
    if (this.type != 0) {
      output.writeInt32(2, this.type);
    }
    if (this.quality != 0) {
      output.writeInt32(3, this.quality);
    }
    if (this.bitrate != 0) {
      output.writeInt32(4, this.bitrate);
    }
    if (this.width != 0) {
      output.writeInt32(5, this.width);
    }
    if (this.height != 0) {
      output.writeInt32(6, this.height);
    }
    if (this.frameRate != 0) {
      output.writeInt32(7, this.frameRate);
    }
    if (!this.codec.equals("")) {
      output.writeString(8, this.codec);
    }
    if (this.profile != 0) {
      output.writeInt32(9, this.profile);
    }
    if (!this.url.equals("")) {
      output.writeString(10, this.url);
    }
    if (!this.backupUrl.equals("")) {
      output.writeString(11, this.backupUrl);
    }
    if (this.format != 0) {
      output.writeInt32(12, this.format);
    }
    if (!this.description.equals("")) {
      output.writeString(13, this.description);
    }
    if (this.level != 0) {
      output.writeInt32(14, this.level);
    }
    // The one long field is compared with 0L and written as int64 on field 15.
    if (this.size != 0L) {
      output.writeInt64(15, this.size);
    }
    if (this.flags != 0) {
      // Fields 16 to 18 have tags of 128 and above, so each tag takes two varint bytes.
      output.writeInt32(16, this.flags);
    }
    if (this.extra != 0) {
      output.writeInt32(17, this.extra);
    }
    if (this.defaultAvPairId != 0) {
      output.writeInt32(18, this.defaultAvPairId);
    }
    // Unknown fields are appended after field 18.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base class's share, then adds tag plus value length for each non-default
    // field; the local size hides the size field, hence this.size further down.
    int size = super.computeSerializedSize();
    if (!this.title.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(1, this.title);
    }
    if (this.type != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(2, this.type);
    }
    if (this.quality != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(3, this.quality);
    }
    if (this.bitrate != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(4, this.bitrate);
    }
    if (this.width != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(5, this.width);
    }
    if (this.height != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(6, this.height);
    }
    if (this.frameRate != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(7, this.frameRate);
    }
    if (!this.codec.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(8, this.codec);
    }
    if (this.profile != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(9, this.profile);
    }
    if (!this.url.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(10, this.url);
    }
    if (!this.backupUrl.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(11, this.backupUrl);
    }
    if (this.format != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(12, this.format);
    }
    if (!this.description.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(13, this.description);
    }
    if (this.level != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(14, this.level);
    }
    if (this.size != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt64Size(15, this.size);
    }
    if (this.flags != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(16, this.flags);
    }
    if (this.extra != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(17, this.extra);
    }
    if (this.defaultAvPairId != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(18, this.defaultAvPairId);
    }
    return size;
  }

  @Override
  public StreamInfo mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    // Reads one tag per pass; scalar and string fields overwrite earlier values, so when a field
    // appears twice the last one wins.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has no more data, which ends the message.
        case 0:
          return this;
        default: {
          // An unrecognized tag goes to parseUnknownField; when that returns false, parsing stops
          // and returns what has been read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input,tag)) {
            return this;
          }
          break;
        }
        // Tags are field number times 8 plus wire type: title is field 1, length-delimited (type
        // 2), giving 10; type is field 2 as a varint, giving 16.
        case 10: {
          this.title = input.readString();
          break;
        }
        case 16: {
          this.type = input.readInt32();
          break;
        }
        case 24: {
          this.quality = input.readInt32();
          break;
        }
        case 32: {
          this.bitrate = input.readInt32();
          break;
        }
        case 40: {
          this.width = input.readInt32();
          break;
        }
        case 48: {
          this.height = input.readInt32();
          break;
        }
        case 56: {
          this.frameRate = input.readInt32();
          break;
        }
        case 66: {
          this.codec = input.readString();
          break;
        }
        case 72: {
          this.profile = input.readInt32();
          break;
        }
        case 82: {
          this.url = input.readString();
          break;
        }
        case 90: {
          this.backupUrl = input.readString();
          break;
        }
        case 96: {
          this.format = input.readInt32();
          break;
        }
        case 106: {
          this.description = input.readString();
          break;
        }
        case 112: {
          this.level = input.readInt32();
          break;
        }
        case 120: {
          this.size = input.readInt64();
          break;
        }
        // Field 16 as a varint: 16 * 8 + 0 = 128, the first tag that no longer fits in one byte.
        case 128: {
          this.flags = input.readInt32();
          break;
        }
        case 136: {
          this.extra = input.readInt32();
          break;
        }
        case 144: {
          this.defaultAvPairId = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public String toString() {
    // Falls back to the class name when the inherited toString yields null or an empty string.
    String s = super.toString();
    return s == null || s.isEmpty() ? "StreamInfo" : s;
  }
}
