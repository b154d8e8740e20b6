package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the request and response messages for adding and removing a channel admin. The response
 * uses the same field numbers 1 to 3 as the request but has no topSid, so bytes from one can be
 * parsed as the other for those fields.
 */
public  final class YypTemplateUser {

  public interface YypOptChannelAdminReqOrBuilder extends
      MessageLiteOrBuilder {

    long getFromUid();

    long getToUid();

    int getOptAdminTypeValue();
    YypTemplateUser.OptAdminType getOptAdminType();

    /**
     * <pre>
     * 频道id
     * </pre>
     */
    long getTopSid();
  }
  /**
   * <pre>
   * 频道管理员添加和删除
   * </pre>
   */
  public  static final class YypOptChannelAdminReq extends
      GeneratedMessageLite<
          YypOptChannelAdminReq, YypOptChannelAdminReq.Builder> implements
      YypOptChannelAdminReqOrBuilder {
    private YypOptChannelAdminReq() {
      optAdminType_ = 0;
    }
    /**
     * Field numbers are part of the wire format and must match on both sides. The response uses
     * the same numbers 1 to 3.
     */
    public static final int FROMUID_FIELD_NUMBER = 1;
    private long fromUid_;
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      
      fromUid_ = 0L;
    }

    public static final int TOUID_FIELD_NUMBER = 2;
    private long toUid_;
    @java.lang.Override
    public long getToUid() {
      return toUid_;
    }
    private void setToUid(long value) {
      
      toUid_ = value;
    }
    private void clearToUid() {
      
      toUid_ = 0L;
    }

    public static final int OPTADMINTYPE_FIELD_NUMBER = 3;
    private int optAdminType_;
    @java.lang.Override
    public int getOptAdminTypeValue() {
      return optAdminType_;
    }
    @java.lang.Override
    public OptAdminType getOptAdminType() {
      // forNumber gives null for a number with no matching constant. Mapping that to UNRECOGNIZED
      // means this getter never returns null.
      OptAdminType result = OptAdminType.forNumber(optAdminType_);
      return result == null ? OptAdminType.UNRECOGNIZED : result;
    }
    /**
     * Accepts any int, including numbers with no OptAdminType constant. writeTo sends such a
     * number as it is.
     */
    private void setOptAdminTypeValue(int value) {
      optAdminType_ = value;
    }
    private void setOptAdminType(OptAdminType value) {
      // Null is rejected here. To go back to the default, use clearOptAdminType instead.
      if (value == null) {
        throw new NullPointerException();
      }
      
      optAdminType_ = value.getNumber();
    }
    private void clearOptAdminType() {
      
      optAdminType_ = 0;
    }

    /**
     * Field 4 exists only in the request. Changing this number breaks parsing of data written with
     * the old number.
     */
    public static final int TOP_SID_FIELD_NUMBER = 4;
    private long topSid_;
    /**
     * <pre>
     * 频道id
     * </pre>
     */
    @java.lang.Override
    public long getTopSid() {
      return topSid_;
    }
    private void setTopSid(long value) {
      
      topSid_ = value;
    }
    private void clearTopSid() {
      
      topSid_ = 0L;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // A field is written only when it differs from its default. An all-default message therefore
      // writes zero bytes, and a field set back to 0 cannot be told apart from one never set.
      // These conditions must match getSerializedSize exactly, or the computed size would disagree
      // with the bytes written.
      if (fromUid_ != 0L) {
        output.d(1, fromUid_);
      }
      if (toUid_ != 0L) {
        output.d(2, toUid_);
      }
      // This skip compares against ADD's number, while the constructor, clearOptAdminType and the
      // VISIT presence check all treat 0 as the default. These agree only while ADD is numbered 0.
      // The same comparison in getSerializedSize must stay identical.
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        output.d(3, optAdminType_);
      }
      if (topSid_ != 0L) {
        output.d(4, topSid_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Once computed, the size is cached. This holds
      // because fields change only through the private setters, which are reached from Builder.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (fromUid_ != 0L) {
        size += CodedOutputStream.a(1, fromUid_);
      }
      if (toUid_ != 0L) {
        size += CodedOutputStream.a(2, toUid_);
      }
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        size += CodedOutputStream.a(3, optAdminType_);
      }
      if (topSid_ != 0L) {
        size += CodedOutputStream.a(4, topSid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypOptChannelAdminReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminReq parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several messages can be read one after another from the same
     * stream.
     */
    public static YypOptChannelAdminReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the default instance, so every field reads 0 until it is set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypOptChannelAdminReq prototype) {
      // The prototype's fields are merged onto the default. Fields that are 0 in the prototype are
      // treated as unset and stay 0.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 频道管理员添加和删除
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypOptChannelAdminReq, Builder> implements
        YypOptChannelAdminReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      public Builder setFromUid(long value) {
        // copyOnWrite runs before every change to instance. Keep this order in any new setter, so
        // that a message already built from this builder is left as it was.
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      @java.lang.Override
      public long getToUid() {
        return instance.getToUid();
      }
      public Builder setToUid(long value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }
      public Builder clearToUid() {
        copyOnWrite();
        instance.clearToUid();
        return this;
      }

      @java.lang.Override
      public int getOptAdminTypeValue() {
        return instance.getOptAdminTypeValue();
      }
      public Builder setOptAdminTypeValue(int value) {
        copyOnWrite();
        instance.setOptAdminTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OptAdminType getOptAdminType() {
        return instance.getOptAdminType();
      }
      public Builder setOptAdminType(OptAdminType value) {
        copyOnWrite();
        instance.setOptAdminType(value);
        return this;
      }
      public Builder clearOptAdminType() {
        copyOnWrite();
        instance.clearOptAdminType();
        return this;
      }

      /**
       * <pre>
       * 频道id
       * </pre>
       */
      @java.lang.Override
      public long getTopSid() {
        return instance.getTopSid();
      }
      /**
       * <pre>
       * 频道id
       * </pre>
       */
      public Builder setTopSid(long value) {
        copyOnWrite();
        instance.setTopSid(value);
        return this;
      }
      /**
       * <pre>
       * 频道id
       * </pre>
       */
      public Builder clearTopSid() {
        copyOnWrite();
        instance.clearTopSid();
        return this;
      }

    }
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypOptChannelAdminReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypOptChannelAdminReq other = (YypOptChannelAdminReq) arg1;
          // Presence is judged as "non-zero". A field equal to 0 in other counts as unset, so when
          // merging it does not overwrite the value held here.
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
              other.fromUid_ != 0L, other.fromUid_);
          toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
              other.toUid_ != 0L, other.toUid_);
          optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
              other.optAdminType_ != 0, other.optAdminType_);
          topSid_ = visitor.visitLong(topSid_ != 0L, topSid_,
              other.topSid_ != 0L, other.topSid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                  done = true;
                  break;
                // Any tag not listed lands here, for example 40 for a varint in field 5. The loop
                // ends only when input.e(tag) returns false.
                default: {
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
                }
                // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 16 is
                // field 2, 24 is field 3 and 32 is field 4. Each case uses plain assignment, so if
                // a field appears twice in the input the last value wins.
                case 8: {

                  fromUid_ = input.k();
                  break;
                }
                case 16: {

                  toUid_ = input.k();
                  break;
                }
                case 24: {
                  // The raw number is stored without checking it against OptAdminType. An unknown
                  // value therefore survives parsing and re-serializing. getOptAdminType then
                  // reports UNRECOGNIZED, while getOptAdminTypeValue still returns the number.
                  int rawValue = input.f();

                  optAdminType_ = rawValue;
                  break;
                }
                case 32: {

                  topSid_ = input.k();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave the loop as unchecked exceptions that carry the partly filled
              // message through setUnfinishedMessage. Plain I/O errors are first turned into
              // InvalidProtocolBufferException with the same message text.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: merging also returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser. The parser is created at most once for this class.
          if (PARSER == null) { synchronized (YypOptChannelAdminReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<YypOptChannelAdminReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static final YypOptChannelAdminReq DEFAULT_INSTANCE;
    static {
      // The default instance is built once and made immutable. newBuilder and every parseFrom
      // start from it, so it must never be changed.
      DEFAULT_INSTANCE = new YypOptChannelAdminReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypOptChannelAdminReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypOptChannelAdminReq> PARSER;

    public static com.google.protobuf.Parser<YypOptChannelAdminReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface YypOptChannelAdminRespOrBuilder extends
      MessageLiteOrBuilder {

    long getFromUid();

    long getToUid();

    int getOptAdminTypeValue();
    YypTemplateUser.OptAdminType getOptAdminType();
  }
  /**
   * <pre>
   * 频道管理员添加和删除
   * </pre>
   */
  public  static final class YypOptChannelAdminResp extends
      GeneratedMessageLite<
          YypOptChannelAdminResp, YypOptChannelAdminResp.Builder> implements
      YypOptChannelAdminRespOrBuilder {
    private YypOptChannelAdminResp() {
      optAdminType_ = 0;
    }
    /**
     * Field numbers 1 to 3 match the request's and are fixed by the wire format.
     */
    public static final int FROMUID_FIELD_NUMBER = 1;
    private long fromUid_;
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      
      fromUid_ = 0L;
    }

    public static final int TOUID_FIELD_NUMBER = 2;
    private long toUid_;
    @java.lang.Override
    public long getToUid() {
      return toUid_;
    }
    private void setToUid(long value) {
      
      toUid_ = value;
    }
    private void clearToUid() {
      
      toUid_ = 0L;
    }

    public static final int OPTADMINTYPE_FIELD_NUMBER = 3;
    private int optAdminType_;
    @java.lang.Override
    public int getOptAdminTypeValue() {
      return optAdminType_;
    }
    @java.lang.Override
    public OptAdminType getOptAdminType() {
      // Unknown numbers read as UNRECOGNIZED rather than null.
      OptAdminType result = OptAdminType.forNumber(optAdminType_);
      return result == null ? OptAdminType.UNRECOGNIZED : result;
    }
    private void setOptAdminTypeValue(int value) {
      optAdminType_ = value;
    }
    private void setOptAdminType(OptAdminType value) {
      // Null is rejected here. Use clearOptAdminType to go back to the default.
      if (value == null) {
        throw new NullPointerException();
      }
      
      optAdminType_ = value.getNumber();
    }
    private void clearOptAdminType() {
      
      optAdminType_ = 0;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in the request, zero fields are not written, and these conditions must match
      // getSerializedSize.
      if (fromUid_ != 0L) {
        output.d(1, fromUid_);
      }
      if (toUid_ != 0L) {
        output.d(2, toUid_);
      }
      // Same skip rule as in the request: this compares against ADD's number, while the
      // constructor and clearOptAdminType use 0.
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        output.d(3, optAdminType_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the value is cached.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (fromUid_ != 0L) {
        size += CodedOutputStream.a(1, fromUid_);
      }
      if (toUid_ != 0L) {
        size += CodedOutputStream.a(2, toUid_);
      }
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        size += CodedOutputStream.a(3, optAdminType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypOptChannelAdminResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminResp parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminResp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several responses can be read in turn from one stream.
     */
    public static YypOptChannelAdminResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so all fields read 0 until set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypOptChannelAdminResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 频道管理员添加和删除
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypOptChannelAdminResp, Builder> implements
        YypOptChannelAdminRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      public Builder setFromUid(long value) {
        // copyOnWrite must come before each change to instance, as in the request builder.
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      @java.lang.Override
      public long getToUid() {
        return instance.getToUid();
      }
      public Builder setToUid(long value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }
      public Builder clearToUid() {
        copyOnWrite();
        instance.clearToUid();
        return this;
      }

      @java.lang.Override
      public int getOptAdminTypeValue() {
        return instance.getOptAdminTypeValue();
      }
      public Builder setOptAdminTypeValue(int value) {
        copyOnWrite();
        instance.setOptAdminTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OptAdminType getOptAdminType() {
        return instance.getOptAdminType();
      }
      public Builder setOptAdminType(OptAdminType value) {
        copyOnWrite();
        instance.setOptAdminType(value);
        return this;
      }
      public Builder clearOptAdminType() {
        copyOnWrite();
        instance.clearOptAdminType();
        return this;
      }

    }
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypOptChannelAdminResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypOptChannelAdminResp other = (YypOptChannelAdminResp) arg1;
          // A zero field in other counts as unset and does not overwrite this one when merging.
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
              other.fromUid_ != 0L, other.fromUid_);
          toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
              other.toUid_ != 0L, other.toUid_);
          optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
              other.optAdminType_ != 0, other.optAdminType_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A topSid written by the request (tag 32) lands here, because the response has no
                // field 4.
                default: {
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  fromUid_ = input.k();
                  break;
                }
                case 16: {

                  toUid_ = input.k();
                  break;
                }
                case 24: {
                  // Stored unchecked, as in the request, so unknown admin types survive a round
                  // trip.
                  int rawValue = input.f();

                  optAdminType_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: merging also returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so the parser is built at most once.
          if (PARSER == null) { synchronized (YypOptChannelAdminResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<YypOptChannelAdminResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static final YypOptChannelAdminResp DEFAULT_INSTANCE;
    static {
      // Built once and made immutable. Builders and parsers all start from this instance.
      DEFAULT_INSTANCE = new YypOptChannelAdminResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypOptChannelAdminResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypOptChannelAdminResp> PARSER;

    public static com.google.protobuf.Parser<YypOptChannelAdminResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
