package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message classes. The private constructor keeps it from being instantiated.
 */
public  final class YypSing {
  private YypSing() {}
  /**
   * No extensions are declared, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Five scalar fields numbered 1 to 5. A value of 0 or "" is treated as absent and is never
   * written.
   */
  public  static final class PbSingZanNotice extends
      GeneratedMessageLite<
          PbSingZanNotice, PbSingZanNotice.Builder> implements
      PbSingZanNoticeOrBuilder {
    /**
     * Strings start as "" rather than null. writeTo, getSerializedSize and VISIT call isEmpty on
     * them with no null check, and the setters below refuse null to keep it that way.
     */
    private PbSingZanNotice() {
      winNick_ = "";
      nick_ = "";
      zanUrl_ = "";
    }
    public static final int WINUID_FIELD_NUMBER = 1;
    private long winUid_;
    @Override
    public long getWinUid() {
      return winUid_;
    }
    private void setWinUid(long value) {
      
      winUid_ = value;
    }
    private void clearWinUid() {
      
      winUid_ = 0L;
    }

    public static final int WINNICK_FIELD_NUMBER = 2;
    private String winNick_;
    @Override
    public String getWinNick() {
      return winNick_;
    }
    @Override
    public ByteString
        getWinNickBytes() {
      // This encodes the current string into a new ByteString on every call.
      return ByteString.copyFromUtf8(winNick_);
    }
    private void setWinNick(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      winNick_ = value;
    }
    private void clearWinNick() {
      
      // This is the same "" the constructor sets, since the default instance is built by that
      // constructor.
      winNick_ = getDefaultInstance().getWinNick();
    }
    private void setWinNickBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // This throws on invalid UTF-8 before the field is assigned, so a rejected value leaves the old
  // string in place.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      winNick_ = value.toStringUtf8();
    }

    public static final int UID_FIELD_NUMBER = 3;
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

    public static final int NICK_FIELD_NUMBER = 4;
    private String nick_;
    @Override
    public String getNick() {
      return nick_;
    }
    @Override
    public ByteString
        getNickBytes() {
      return ByteString.copyFromUtf8(nick_);
    }
    private void setNick(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      nick_ = value;
    }
    private void clearNick() {
      
      nick_ = getDefaultInstance().getNick();
    }
    private void setNickBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // This throws on invalid UTF-8 before assignment, so a rejected value leaves nick_ unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      nick_ = value.toStringUtf8();
    }

    public static final int ZANURL_FIELD_NUMBER = 5;
    private String zanUrl_;
    @Override
    public String getZanUrl() {
      return zanUrl_;
    }
    @Override
    public ByteString
        getZanUrlBytes() {
      return ByteString.copyFromUtf8(zanUrl_);
    }
    private void setZanUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      zanUrl_ = value;
    }
    private void clearZanUrl() {
      
      zanUrl_ = getDefaultInstance().getZanUrl();
    }
    private void setZanUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // This throws on invalid UTF-8 before assignment, so a rejected value leaves zanUrl_ unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      zanUrl_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields holding 0 or "" are not written, so a default message encodes to zero bytes. Each
      // condition here must match the one in getSerializedSize, or the cached size will disagree
      // with the bytes written.
      if (winUid_ != 0L) {
        output.d(1, winUid_);
      }
      if (!winNick_.isEmpty()) {
        output.writeString(2, getWinNick());
      }
      if (uid_ != 0L) {
        output.d(3, uid_);
      }
      if (!nick_.isEmpty()) {
        output.writeString(4, getNick());
      }
      if (!zanUrl_.isEmpty()) {
        output.writeString(5, getZanUrl());
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, and -1 means not yet computed. Nothing here
      // resets the cache, so a message must not change once its size has been asked for. The field
      // setters are private and are reached only through Builder, which calls copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (winUid_ != 0L) {
        size += CodedOutputStream
          .a(1, winUid_);
      }
      if (!winNick_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getWinNick());
      }
      if (uid_ != 0L) {
        size += CodedOutputStream
          .a(3, uid_);
      }
      if (!nick_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getNick());
      }
      if (!zanUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getZanUrl());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingZanNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingZanNotice parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanNotice parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingZanNotice parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanNotice parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanNotice parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * This expects a varint length prefix before the message bytes, whereas parseFrom(InputStream)
     * reads the stream to its end.
     */
    public static PbSingZanNotice parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingZanNotice parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingZanNotice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanNotice parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingZanNotice prototype) {
      // This merges rather than copies, so fields of prototype that are 0 or "" count as unset.
      // The result still matches prototype, because the starting point is all defaults.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingZanNotice, Builder> implements
        PbSingZanNoticeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getWinUid() {
        return instance.getWinUid();
      }
      public Builder setWinUid(long value) {
        // Every Builder setter calls copyOnWrite before touching instance, which keeps the shared
        // default instance from being edited.
        copyOnWrite();
        instance.setWinUid(value);
        return this;
      }
      public Builder clearWinUid() {
        copyOnWrite();
        instance.clearWinUid();
        return this;
      }

      @Override
      public String getWinNick() {
        return instance.getWinNick();
      }
      @Override
      public ByteString
          getWinNickBytes() {
        return instance.getWinNickBytes();
      }
      public Builder setWinNick(
          String value) {
        copyOnWrite();
        instance.setWinNick(value);
        return this;
      }
      public Builder clearWinNick() {
        copyOnWrite();
        instance.clearWinNick();
        return this;
      }
      public Builder setWinNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setWinNickBytes(value);
        return this;
      }

      @Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public String getNick() {
        return instance.getNick();
      }
      @Override
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      public Builder setNick(
          String value) {
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      public Builder setNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      @Override
      public String getZanUrl() {
        return instance.getZanUrl();
      }
      @Override
      public ByteString
          getZanUrlBytes() {
        return instance.getZanUrlBytes();
      }
      public Builder setZanUrl(
          String value) {
        copyOnWrite();
        instance.setZanUrl(value);
        return this;
      }
      public Builder clearZanUrl() {
        copyOnWrite();
        instance.clearZanUrl();
        return this;
      }
      public Builder setZanUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setZanUrlBytes(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingZanNotice();
        }
        // No field is checked, so every instance gets the same answer.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no list or map fields to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          PbSingZanNotice other = (PbSingZanNotice) arg1;
          // Zero and empty are passed as "not set". Under a merge, a field of other that is 0 or
          // "" therefore leaves this field unchanged, and a merge cannot put a field back to its
          // default. Example: this.winUid_ = 7 merged with other.winUid_ = 0 keeps 7.
          winUid_ = visitor.visitLong(
              winUid_ != 0L, winUid_,
              other.winUid_ != 0L, other.winUid_);
          winNick_ = visitor.visitString(
              !winNick_.isEmpty(), winNick_,
              !other.winNick_.isEmpty(), other.winNick_);
          uid_ = visitor.visitLong(
              uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          nick_ = visitor.visitString(
              !nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          zanUrl_ = visitor.visitString(
              !zanUrl_.isEmpty(), zanUrl_,
              !other.zanUrl_.isEmpty(), other.zanUrl_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.x();
              // A tag is the field number shifted left by 3, ORed with the wire type.
              switch (tag) {
                // No field has number 0, so tag 0 can only end the loop.
                case 0:
                  done = true;
                  break;
                // Java matches case labels regardless of their order, so this branch still takes
                // only the tags not listed below. Unknown fields are skipped and not kept, so
                // re-serializing drops them. A false result from skipField also ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is (1 << 3) | 0: field 1, wire type 0. These tag values must change
                // together with the *_FIELD_NUMBER constants and the numbers passed in writeTo.
                case 8: {

                  // A field repeated in the input is a plain assignment, so the last occurrence
                  // wins.
                  winUid_ = input.k();
                  break;
                }
                // Tag 18 is (2 << 3) | 2: field 2, wire type 2, length-delimited.
                case 18: {
                  String s = input.w();

                  winNick_ = s;
                  break;
                }
                // Tag 24 is (3 << 3) | 0: field 3.
                case 24: {

                  uid_ = input.k();
                  break;
                }
                // Tag 34 is (4 << 3) | 2: field 4.
                case 34: {
                  String s = input.w();

                  nick_ = s;
                  break;
                }
                // Tag 42 is (5 << 3) | 2: field 5.
                case 42: {
                  String s = input.w();

                  zanUrl_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave as a RuntimeException wrapping an
            // InvalidProtocolBufferException that carries this partly merged message, so fields
            // read before the fault are kept on it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // The IOException is converted first, so stream faults and malformed data surface as
            // the same exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here once its loop ends,
        // so no case may be placed between the two.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. Because PARSER is volatile, a thread that sees it non-null
          // also sees a fully built parser, and the lock lets only one be created.
          if (PARSER == null) {
            synchronized (PbSingZanNotice.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<PbSingZanNotice>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Built once at class load and then frozen. Builders start from it, parsing goes through it,
     * and the clear methods read their defaults from it.
     */
    private static final PbSingZanNotice DEFAULT_INSTANCE = new PbSingZanNotice();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingZanNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbSingZanNotice> PARSER;

    public static com.google.protobuf.Parser<PbSingZanNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface PbSingZanNoticeOrBuilder extends

      MessageLiteOrBuilder {

    long getWinUid();

    String getWinNick();
    ByteString
        getWinNickBytes();

    long getUid();

    String getNick();
    ByteString
        getNickBytes();

    String getZanUrl();
    ByteString
        getZanUrlBytes();
  }
  /**
   * A message with no fields. It always serializes to zero bytes, and parsing skips every field,
   * so any well-formed input yields an empty message.
   */
  public  static final class PbSingZanResp extends
      GeneratedMessageLite<
          PbSingZanResp, PbSingZanResp.Builder> implements
      PbSingZanRespOrBuilder {
    private PbSingZanResp() {
    }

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

    public static PbSingZanResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingZanResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingZanResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingZanResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingZanResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingZanResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingZanResp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingZanResp, Builder> implements
        PbSingZanRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingZanResp();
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
          PbSingZanResp other = (PbSingZanResp) arg1;
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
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
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PbSingZanResp.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<PbSingZanResp>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final PbSingZanResp DEFAULT_INSTANCE = new PbSingZanResp();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingZanResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbSingZanResp> PARSER;

    public static com.google.protobuf.Parser<PbSingZanResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface PbSingZanRespOrBuilder extends

      MessageLiteOrBuilder {
  }




}
