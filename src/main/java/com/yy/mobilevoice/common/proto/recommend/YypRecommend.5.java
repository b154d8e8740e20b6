package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the recommend messages; each nested message keeps its state in private fields and
 * changes them only through its Builder.
 */
public final class YypRecommend {

  public interface PbValuableUserTypeReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();
  }

  /**
   * Request that carries a single uid. A uid of 0 is the proto3 default, so it cannot be told
   * apart from an unset uid and is never written.
   */
  public  static final class PbValuableUserTypeReq extends
      GeneratedMessageLite<
          PbValuableUserTypeReq, PbValuableUserTypeReq.Builder> implements
      PbValuableUserTypeReqOrBuilder {

    private PbValuableUserTypeReq() {
      super();
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

  @Override
    public long getUid() {
      return uid_;
    }

    private void setUid(long value) {

      uid_ = value;
    }

    private void clearUid() {

      uid_ = 0L;
    }

  @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // A zero uid is skipped, so a default request serializes to zero bytes. getSerializedSize
      // must skip it under the same condition or the two will disagree.
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
    }

  @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Caching is sound only because a built message
      // is never mutated afterwards; Builder setters copy first.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream
          .a(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbValuableUserTypeReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PbValuableUserTypeReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PbValuableUserTypeReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PbValuableUserTypeReq prototype) {
      // The prototype is merged into a fresh copy of the default instance, so later builder calls
      // never touch the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static  final class Builder extends
        GeneratedMessageLite.Builder<
            PbValuableUserTypeReq, Builder>
        implements
        PbValuableUserTypeReqOrBuilder {
      // Construct using YypRecommend.PbValuableUserTypeReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long v) {
        // The copy must come before the write, or a message already returned by build() that
        // shares this instance would change under its holder.
        copyOnWrite();
        instance.setUid(v);
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbValuableUserTypeReq();
        }
        // Any non-null result is read as initialized. No field here is required, so there is
        // nothing to check.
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
          PbValuableUserTypeReq other = (PbValuableUserTypeReq) arg1;
          // Presence is judged only by a non-zero value, so when merging, a zero uid in other
          // counts as absent and leaves uid_ unchanged.
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                // No field can be numbered 0, so a 0 tag only ever ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept, so they are lost on re-serialization.
                  // A false result stops parsing, such as at the end of an enclosing group.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                case 8: {

                  uid_ = input.k();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the failure is wrapped. The
              // partly filled message is attached for the caller to inspect.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Once the parse loop ends, control falls through into this case and returns
        // DEFAULT_INSTANCE, not the parsed message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile so other threads see a fully built
          // parser.
          if (PARSER == null) {
            synchronized (PbValuableUserTypeReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbValuableUserTypeReq DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new PbValuableUserTypeReq();
      // The shared default must be frozen before it is handed out, because every builder and parse
      // starts from it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbValuableUserTypeReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbValuableUserTypeReq> PARSER;

    public static com.google.protobuf.Parser<PbValuableUserTypeReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ValuableTagOrBuilder extends
      MessageLiteOrBuilder {

    int getValuableTypeValue();

    ValuableType getValuableType();

    String getValuableIcon();

    ByteString
        getValuableIconBytes();

    String getValuableName();

    ByteString
        getValuableNameBytes();
  }

  /**
   * Tag made of a type, an icon and a name. Empty strings and the unspecified type are treated as
   * unset and are not written.
   */
  public  static final class ValuableTag extends
      GeneratedMessageLite<
          ValuableTag, ValuableTag.Builder> implements
      ValuableTagOrBuilder {

    private ValuableTag() {
      super();
      // Both strings start as "" so the isEmpty checks never see null. The setters reject null to
      // keep this true.
      valuableIcon_ = "";
      valuableName_ = "";
    }

    public static final int VALUABLETYPE_FIELD_NUMBER = 1;
    private int valuableType_;

  @Override
    public int getValuableTypeValue() {
      return valuableType_;
    }

  @Override
    public ValuableType getValuableType() {
      // Numbers with no known constant, for example ones sent by a newer peer, come back as
      // UNRECOGNIZED. getValuableTypeValue still returns the raw number.
      ValuableType result = ValuableType.forNumber(valuableType_);
      return result == null ? ValuableType.UNRECOGNIZED : result;
    }

    private void setValuableTypeValue(int value) {
      valuableType_ = value;
    }

    private void setValuableType(ValuableType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      valuableType_ = value.getNumber();
    }

    private void clearValuableType() {

      valuableType_ = 0;
    }

    public static final int VALUABLEICON_FIELD_NUMBER = 2;
    private String valuableIcon_;

  @Override
    public String getValuableIcon() {
      return valuableIcon_;
    }

  @Override
    public ByteString
        getValuableIconBytes() {
      // A new UTF-8 ByteString is built on every call, nothing is cached.
      return ByteString.copyFromUtf8(valuableIcon_);
    }

    private void setValuableIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      valuableIcon_ = value;
    }

    private void clearValuableIcon() {

      // Resets the field to the default instance's value, which the constructor sets to "".
      valuableIcon_ = getDefaultInstance().getValuableIcon();
    }

    private void setValuableIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before they are stored, so the field always
      // holds a decodable string.
      checkByteStringIsUtf8(value);

      valuableIcon_ = value.toStringUtf8();
    }

    public static final int VALUABLENAME_FIELD_NUMBER = 3;
    private String valuableName_;

  @Override
    public String getValuableName() {
      return valuableName_;
    }

  @Override
    public ByteString
        getValuableNameBytes() {
      return ByteString.copyFromUtf8(valuableName_);
    }

    private void setValuableName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      valuableName_ = value;
    }

    private void clearValuableName() {

      valuableName_ = getDefaultInstance().getValuableName();
    }

    private void setValuableNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      valuableName_ = value.toStringUtf8();
    }

  @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes must skip exactly the values that getSerializedSize skips, or the cached size will
      // not match the bytes written.
      if (valuableType_ != ValuableType.ValuableType_UNSPECIFIED.getNumber()) {
        output.d(1, valuableType_);
      }
      if (!valuableIcon_.isEmpty()) {
        output.writeString(2, getValuableIcon());
      }
      if (!valuableName_.isEmpty()) {
        output.writeString(3, getValuableName());
      }
    }

  @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (valuableType_ != ValuableType.ValuableType_UNSPECIFIED.getNumber()) {
        size += CodedOutputStream
          .a(1, valuableType_);
      }
      if (!valuableIcon_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getValuableIcon());
      }
      if (!valuableName_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getValuableName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ValuableTag parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValuableTag parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValuableTag parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValuableTag parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValuableTag parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValuableTag parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValuableTag parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValuableTag prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static  final class Builder extends
        GeneratedMessageLite.Builder<
            ValuableTag, Builder>
        implements
        ValuableTagOrBuilder {
      // Construct using YypRecommend.ValuableTag.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    @Override
      public int getValuableTypeValue() {
        return instance.getValuableTypeValue();
      }

      /**
       * Accepts any int, including numbers with no matching ValuableType. Those values are kept
       * and written back unchanged.
       */
      public Builder setValuableTypeValue(int value) {
        copyOnWrite();
        instance.setValuableTypeValue(value);
        return this;
      }

    @Override
      public ValuableType getValuableType() {
        return instance.getValuableType();
      }

      public Builder setValuableType(ValuableType value) {
        copyOnWrite();
        instance.setValuableType(value);
        return this;
      }

      public Builder clearValuableType() {
        copyOnWrite();
        instance.clearValuableType();
        return this;
      }

    @Override
      public String getValuableIcon() {
        return instance.getValuableIcon();
      }

    @Override
      public ByteString
          getValuableIconBytes() {
        return instance.getValuableIconBytes();
      }

      public Builder setValuableIcon(
          String value) {
        copyOnWrite();
        instance.setValuableIcon(value);
        return this;
      }

      public Builder clearValuableIcon() {
        copyOnWrite();
        instance.clearValuableIcon();
        return this;
      }

      public Builder setValuableIconBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValuableIconBytes(value);
        return this;
      }

    @Override
      public String getValuableName() {
        return instance.getValuableName();
      }

    @Override
      public ByteString
          getValuableNameBytes() {
        return instance.getValuableNameBytes();
      }

      public Builder setValuableName(
          String value) {
        copyOnWrite();
        instance.setValuableName(value);
        return this;
      }

      public Builder clearValuableName() {
        copyOnWrite();
        instance.clearValuableName();
        return this;
      }

      public Builder setValuableNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValuableNameBytes(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ValuableTag();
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
          ValuableTag other = (ValuableTag) arg1;
          // Zero is taken as absent for the type, and "" as absent for the strings. A default
          // value in other never overwrites a set value here.
          valuableType_ = visitor.visitInt(valuableType_ != 0, valuableType_,
              other.valuableType_ != 0, other.valuableType_);
          valuableIcon_ = visitor.visitString(!valuableIcon_.isEmpty(), valuableIcon_,
              !other.valuableIcon_.isEmpty(), other.valuableIcon_);
          valuableName_ = visitor.visitString(!valuableName_.isEmpty(), valuableName_,
              !other.valuableName_.isEmpty(), other.valuableName_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // The raw number is stored without checking it against ValuableType, so an
                  // unknown type survives a parse and re-serialize round trip.
                  int rawValue = input.f();
                  valuableType_ = rawValue;
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18.
                case 18: {
                  String s = input.w();

                  valuableIcon_ = s;
                  break;
                }
                // Tag 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 = 26.
                case 26: {
                  String s = input.w();

                  valuableName_ = s;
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
        }
        // Parsing falls through into this case after its loop and returns the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ValuableTag.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ValuableTag DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ValuableTag();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ValuableTag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ValuableTag> PARSER;

    public static com.google.protobuf.Parser<ValuableTag> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
