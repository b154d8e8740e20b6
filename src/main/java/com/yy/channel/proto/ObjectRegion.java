package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class ObjectRegion extends MessageNano {
  public Map<String, FieldRegion> regions;

  public ObjectRegion() {
    reset();
  }

  public ObjectRegion reset() {
    // reset leaves the map null, and writeTo and computeSerializedSize treat a null map as having
    // no entries.
    regions = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    String result = super.toString();
    return result == null || result.isEmpty() ? "ObjectRegion" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (regions != null) {
      InternalNano.serializeMapField(output, regions, 1, 9, 11);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (regions != null) {
      size += InternalNano.computeMapFieldSize(regions, 1, 9, 11);
    }
    return size;
  }

  @Override
  public ObjectRegion mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // The factory is passed to mergeMapEntry, which adds each decoded key and value pair to
    // regions and returns the map to keep.
    MapFactories.MapFactory regions$map = MapFactories.getMapFactory();
    while (true) {
      int t = input.readTag();
      switch (t) {
        case 0:
          return this;
        case 10:
          // map entry: string key (tag 10), message value (tag 18)
          regions = InternalNano.mergeMapEntry(input, regions, regions$map, 9, 11, new FieldRegion(), 10, 18);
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
