package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the lite protobuf message classes for the sing invite calls. Each message is immutable
 * once built, and changes go through its Builder.
 */
public final class YypSing {

  // Interface: PbSingStartInviteReqOrBuilder
  public interface PbSingStartInviteReqOrBuilder extends
      MessageLiteOrBuilder {
    /**
     * A read-only view shared by a message and its Builder, so callers can read singRoomId from
     * either one.
     */
    String getSingRoomId();

    ByteString getSingRoomIdBytes();
  }

  // Interface: PbSingJoinInviteCancelRespOrBuilder
  public interface PbSingJoinInviteCancelRespOrBuilder extends
      MessageLiteOrBuilder {
  }

  // Message: PbSingStartInviteReq
  public static final class PbSingStartInviteReq extends
      GeneratedMessageLite<
          PbSingStartInviteReq, PbSingStartInviteReq.Builder> implements
      PbSingStartInviteReqOrBuilder {
    /**
     * The field starts as "" rather than null, so the getters never return null and the isEmpty
     * checks in writeTo and getSerializedSize need no null guard.
     */
    private PbSingStartInviteReq() {
      singRoomId_ = "";
    }
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    private String singRoomId_;
    /**
     * <code>string singRoomId = 1;</code>
     */
    @Override
    public String getSingRoomId() {
      return singRoomId_;
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    @Override
    public ByteString
        getSingRoomIdBytes() {
      // This encodes the string to UTF-8 on every call and returns a new ByteString each time.
      // Callers that need the bytes more than once should keep the result.
      return ByteString.copyFromUtf8(singRoomId_);
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomId(
        String value) {
      // Null is rejected here. To unset the field, call clearSingRoomId or set "".
      if (value == null) {
    throw new NullPointerException();
  }

      singRoomId_ = value;
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void clearSingRoomId() {

      // The default instance holds "", so clearing has the same effect as setting "". An empty
      // value is not written out.
      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before anything is stored, so the field is left
  // unchanged on failure.
  checkByteStringIsUtf8(value);

      singRoomId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // In proto3 an empty string is the default and is not written. Parsing the output gives ""
      // back, so a round trip keeps the value.
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. The cache holds only because a
      // built message is never changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!singRoomId_.isEmpty()) {
        // The size is one tag byte, plus a varint length, plus the UTF-8 bytes. For example "abc"
        // gives 1 + 1 + 3 = 5. The length counts bytes, not chars, so "é" adds 2.
        size += CodedOutputStream.computeStringSize(1, getSingRoomId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingStartInviteReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form reads a varint length prefix and then exactly that many bytes, so several
     * messages can share one stream. The plain parseFrom(InputStream) reads to the end of the
     * stream.
     */
    public static PbSingStartInviteReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingStartInviteReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The Builder starts out sharing the immutable default instance, and the first setter call
      // copies it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingStartInviteReq prototype) {
      // The merge takes only the fields that are non-empty in the prototype, which here means
      // singRoomId when it is not "".
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingStartInviteReq, Builder> implements
        PbSingStartInviteReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingStartInviteReq.newBuilder()
      private Builder() {
        // The builder holds DEFAULT_INSTANCE until the first write. copyOnWrite keeps that shared
        // instance from being changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string singRoomId = 1;</code>
       */
      @Override
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      @Override
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomId(
          String value) {
        // The copy has to happen before the mutation. Otherwise a message already returned by
        // build(), or the default instance, would change under its holders.
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingStartInviteReq();
        }
        // A non-null result marks the message as initialized. There are no required fields to
        // check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There is nothing to freeze, because the only field is an immutable String.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          PbSingStartInviteReq other = (PbSingStartInviteReq) arg1;
          // The merge follows proto3 rules. A non-empty value in other replaces this one, and an
          // empty value in other leaves this one as it is.
          singRoomId_ = visitor.visitString(
              !singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // The loop reads tags until tag 0, the end of input, or until skipField reports an
              // end-group tag.
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Java matches case labels by value, so placing default before case 10 does not
                // keep tag 10 from reaching its own branch.
                default: {
                  // Unknown fields are skipped and dropped, not kept. skipField returns false on
                  // an end-group tag, which ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  String s = input.w();

                  // If field 1 appears more than once in the input, the last occurrence wins.
                  singRoomId_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped.
              // setUnfinishedMessage attaches the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // MERGE_FROM_STREAM falls through to this case when its loop ends. A case placed between
        // the two would change what a stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PbSingStartInviteReq> parser = PARSER;
          // PARSER is volatile, so a thread that sees it non-null also sees it fully built. The
          // second read under the lock keeps two threads from each creating one.
          if (parser == null) {
            synchronized (PbSingStartInviteReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PbSingStartInviteReq>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Any method kind not handled above ends here.
    throw new UnsupportedOperationException();
  }


    private static final PbSingStartInviteReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingStartInviteReq();
      // The default instance is frozen here, so it can be shared by all builders and returned by
      // getDefaultInstance.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingStartInviteReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingStartInviteReq> PARSER;

    public static Parser<PbSingStartInviteReq> parser() {
      // This goes through GET_PARSER, which creates the parser lazily.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // Message: PbSingJoinInviteCancelResp
  /**
   * <pre>
   *取消邀请
   *</pre>
   */
  public static final class PbSingJoinInviteCancelResp extends
      GeneratedMessageLite<
          PbSingJoinInviteCancelResp, PbSingJoinInviteCancelResp.Builder> implements
      PbSingJoinInviteCancelRespOrBuilder {
    private PbSingJoinInviteCancelResp() {
    }

    /**
     * This message has no fields. It writes zero bytes, and its serialized size is always 0.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingJoinInviteCancelResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteCancelResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteCancelResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteCancelResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteCancelResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteCancelResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteCancelResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingJoinInviteCancelResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *取消邀请
     *</pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingJoinInviteCancelResp, Builder> implements
        PbSingJoinInviteCancelRespOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingJoinInviteCancelResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingJoinInviteCancelResp();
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
          PbSingJoinInviteCancelResp other = (PbSingJoinInviteCancelResp) arg1;
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Every nonzero tag goes to skipField, so any content on the wire is read past and
              // discarded.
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
        // The loop above falls through to this case, just as in PbSingStartInviteReq.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PbSingJoinInviteCancelResp> parser = PARSER;
          if (parser == null) {
            synchronized (PbSingJoinInviteCancelResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PbSingJoinInviteCancelResp>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }


    private static final PbSingJoinInviteCancelResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingJoinInviteCancelResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingJoinInviteCancelResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingJoinInviteCancelResp> PARSER;

    public static Parser<PbSingJoinInviteCancelResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // Interface: PbSingJoinInviteCancelReqOrBuilder
  public interface PbSingJoinInviteCancelReqOrBuilder extends
      MessageLiteOrBuilder {
    String getSingRoomId();

    ByteString getSingRoomIdBytes();
  }

  // Message: PbSingJoinInviteCancelReq
  public static final class PbSingJoinInviteCancelReq extends
      GeneratedMessageLite<
          PbSingJoinInviteCancelReq, PbSingJoinInviteCancelReq.Builder> implements
      PbSingJoinInviteCancelReqOrBuilder {
    /**
     * This class has the same layout as PbSingStartInviteReq: string singRoomId as field 1, tag
     * 10. Bytes written by either one parse as the other.
     */
    private PbSingJoinInviteCancelReq() {
      singRoomId_ = "";
    }
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    private String singRoomId_;
    /**
     * <code>string singRoomId = 1;</code>
     */
    @Override
    public String getSingRoomId() {
      return singRoomId_;
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    @Override
    public ByteString
        getSingRoomIdBytes() {
      return ByteString.copyFromUtf8(singRoomId_);
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      singRoomId_ = value;
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void clearSingRoomId() {

      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    /**
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here before the field is replaced.
  checkByteStringIsUtf8(value);

      singRoomId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An empty room id is not written, so a parsed copy reads it back as "".
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!singRoomId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getSingRoomId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingJoinInviteCancelReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteCancelReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteCancelReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteCancelReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteCancelReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteCancelReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteCancelReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteCancelReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingJoinInviteCancelReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingJoinInviteCancelReq, Builder> implements
        PbSingJoinInviteCancelReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingJoinInviteCancelReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string singRoomId = 1;</code>
       */
      @Override
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      @Override
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomId(
          String value) {
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      /**
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingJoinInviteCancelReq();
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
          PbSingJoinInviteCancelReq other = (PbSingJoinInviteCancelReq) arg1;
          // A non-empty value in other overwrites this one. An empty one leaves it untouched.
          singRoomId_ = visitor.visitString(
              !singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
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
                // (1 << 3) | 2 = 10: field 1, length-delimited. A repeated field 1 keeps its last
                // value.
                case 10: {
                  String s = input.w();

                  singRoomId_ = s;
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
        // MERGE_FROM_STREAM falls through to this case after the loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PbSingJoinInviteCancelReq> parser = PARSER;
          if (parser == null) {
            synchronized (PbSingJoinInviteCancelReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PbSingJoinInviteCancelReq>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }


    private static final PbSingJoinInviteCancelReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingJoinInviteCancelReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingJoinInviteCancelReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingJoinInviteCancelReq> PARSER;

    public static Parser<PbSingJoinInviteCancelReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
