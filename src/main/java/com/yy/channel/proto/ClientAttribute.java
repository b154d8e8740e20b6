package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientAttribute extends MessageNano {
  public String name;
  public String version;
  public String platform;
  public String osVersion;
  public String deviceModel;
  public String deviceId;
  public String appVersion;
  public String channel;
  public String language;
  public String region;
  public String country;
  public String network;
  public String carrier;
  public int screenWidth;
  public int screenHeight;
  public String userAgent;
  public String locale;
  public String extra;

  public ClientAttribute() {
    reset();
  }

  /**
   * Setting cachedSize to -1 marks the serialized size as unknown, so the next size request
   * recomputes it from the restored defaults.
   */
  public ClientAttribute reset() {
    name = "";
    version = "";
    platform = "";
    osVersion = "";
    deviceModel = "";
    deviceId = "";
    appVersion = "";
    channel = "";
    language = "";
    region = "";
    country = "";
    network = "";
    carrier = "";
    screenWidth = 0;
    screenHeight = 0;
    userAgent = "";
    locale = "";
    extra = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public String toString() {
    // Falls back to the class name when the base printer returns null or an empty string.
    String result = super.toString();
    return result == null || result.isEmpty() ? "ClientAttribute" : result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!name.equals("")) {
      output.writeString(1, name);
    }
    if (!version.equals("")) {
      output.writeString(2, version);
    }
    if (!platform.equals("")) {
      output.writeString(3, platform);
    }
    if (!osVersion.equals("")) {
      output.writeString(4, osVersion);
    }
    if (!deviceModel.equals("")) {
      output.writeString(5, deviceModel);
    }
    if (!deviceId.equals("")) {
      output.writeString(6, deviceId);
    }
    if (!appVersion.equals("")) {
      output.writeString(7, appVersion);
    }
    if (!channel.equals("")) {
      output.writeString(8, channel);
    }
    if (!language.equals("")) {
      output.writeString(9, language);
    }
    if (!region.equals("")) {
      output.writeString(10, region);
    }
    if (!country.equals("")) {
      output.writeString(11, country);
    }
    if (!network.equals("")) {
      output.writeString(12, network);
    }
    if (!carrier.equals("")) {
      output.writeString(13, carrier);
    }
    // The screen dimensions are int32 varints: a negative value is written as ten bytes, and
    // computeInt32Size counts the same length.
    if (screenWidth != 0) {
      output.writeInt32(14, screenWidth);
    }
    if (screenHeight != 0) {
      output.writeInt32(15, screenHeight);
    }
    // From field 16 on, the tag no longer fits in one byte. 16 × 8 + 2 = 130 needs a two-byte
    // varint, and computeStringSize includes that.
    if (!userAgent.equals("")) {
      output.writeString(16, userAgent);
    }
    if (!locale.equals("")) {
      output.writeString(17, locale);
    }
    if (!extra.equals("")) {
      output.writeString(18, extra);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
    }
    if (!version.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, version);
    }
    if (!platform.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, platform);
    }
    if (!osVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, osVersion);
    }
    if (!deviceModel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, deviceModel);
    }
    if (!deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, deviceId);
    }
    if (!appVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, appVersion);
    }
    if (!channel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, channel);
    }
    if (!language.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, language);
    }
    if (!region.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, region);
    }
    if (!country.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, country);
    }
    if (!network.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, network);
    }
    if (!carrier.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, carrier);
    }
    if (screenWidth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, screenWidth);
    }
    if (screenHeight != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, screenHeight);
    }
    if (!userAgent.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, userAgent);
    }
    if (!locale.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, locale);
    }
    if (!extra.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, extra);
    }
    return size;
  }

  @Override
  public ClientAttribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int t = input.readTag();
      switch (t) {
        // readTag yields 0 once the input is exhausted, which ends the merge.
        case 0:
          return this;
        // Tags pair each field number with its wire type: 10 is field 1 as a length-delimited
        // string (1 × 8 + 2), and 112 is field 14 as a varint (14 × 8 + 0).
        case 10:
          name = input.readString();
          break;

        case 18:
          version = input.readString();
          break;

        case 26:
          platform = input.readString();
          break;

        case 34:
          osVersion = input.readString();
          break;

        case 42:
          deviceModel = input.readString();
          break;

        case 50:
          deviceId = input.readString();
          break;

        case 58:
          appVersion = input.readString();
          break;

        case 66:
          channel = input.readString();
          break;

        case 74:
          language = input.readString();
          break;

        case 82:
          region = input.readString();
          break;

        case 90:
          country = input.readString();
          break;

        case 98:
          network = input.readString();
          break;

        case 106:
          carrier = input.readString();
          break;

        case 112:
          screenWidth = input.readInt32();
          break;

        case 120:
          screenHeight = input.readInt32();
          break;

        // Tag 130 is field 16 as a string. readTag returns the whole decoded two-byte varint, so
        // the case label is that number and not its first byte.
        case 130:
          userAgent = input.readString();
          break;

        case 138:
          locale = input.readString();
          break;

        case 146:
          extra = input.readString();
          break;

        default: {
          // An unrecognised tag is skipped by its wire type and reading continues. When
          // parseUnknownField returns false, as for an end-group tag, the method returns with what
          // it has read so far.
          if (WireFormatNano.parseUnknownField(input, t)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
