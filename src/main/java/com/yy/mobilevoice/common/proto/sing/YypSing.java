package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;
import java.util.Map;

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
        output.writeUInt64(1, winUid_);
      }
      if (!winNick_.isEmpty()) {
        output.writeString(2, getWinNick());
      }
      if (uid_ != 0L) {
        output.writeInt64(3, uid_);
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
          .computeUInt64Size(1, winUid_);
      }
      if (!winNick_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getWinNick());
      }
      if (uid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, uid_);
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
              int tag = input.readTag();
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
                  winUid_ = input.readUInt64();
                  break;
                }
                // Tag 18 is (2 << 3) | 2: field 2, wire type 2, length-delimited.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  winNick_ = s;
                  break;
                }
                // Tag 24 is (3 << 3) | 0: field 3.
                case 24: {

                  uid_ = input.readInt64();
                  break;
                }
                // Tag 34 is (4 << 3) | 2: field 4.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  nick_ = s;
                  break;
                }
                // Tag 42 is (5 << 3) | 2: field 5.
                case 42: {
                  String s = input.readStringRequireUtf8();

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
              int tag = input.readTag();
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

  /**
   * Request with gameId, questionIndex and winUid as fields 1 to 3. For every field, zero and
   * unset are the same.
   */
  public static final class PbSingZanReq extends
      GeneratedMessageLite<PbSingZanReq, PbSingZanReq.Builder> implements PbSingZanReqOrBuilder {
    private PbSingZanReq() {
      
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * Setters are private; outside code changes fields only through Builder.
     */
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int WINUID_FIELD_NUMBER = 3;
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

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Zero is the field default and is never written. On the wire and after parsing, a zero
      // value looks the same as an absent one. Each condition here must match the one in
      // getSerializedSize, or the computed size and the bytes written disagree.
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.writeUInt32(2, questionIndex_);
      }
      if (winUid_ != 0L) {
        output.writeUInt64(3, winUid_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The cached size is kept for good. That is only correct because
      // a built message is not changed: setters are private and run on a builder's own copy.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.computeUInt32Size(2, questionIndex_);
      }
      if (winUid_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(3, winUid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingZanReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingZanReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingZanReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes. Returns null when the stream is already
     * at its end.
     */
    public static PbSingZanReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingZanReq prototype) {
      // Zero-valued fields of the prototype are not copied. They stay 0 anyway, because the
      // builder starts from the default.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingZanReq, Builder>
        implements
        PbSingZanReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // A builder starts out sharing DEFAULT_INSTANCE; copyOnWrite gives it its own copy before
        // the first change.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      @Override
      public long getWinUid() {
        return instance.getWinUid();
      }
      public Builder setWinUid(long value) {
        copyOnWrite();
        instance.setWinUid(value);
        return this;
      }
      public Builder clearWinUid() {
        copyOnWrite();
        instance.clearWinUid();
        return this;
      }

    }
    // Runtime hook: creates instances and builders, merges, parses and supplies the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingZanReq();
        }
        // This message has no required fields, so the answer does not depend on field values.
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
          Visitor visitor = (Visitor) arg0;
          PbSingZanReq other = (PbSingZanReq) arg1;
          // A field counts as present when it is non-zero. Merging a message whose field is 0
          // therefore leaves this field as it was.
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          winUid_ = visitor.visitLong(winUid_ != 0L, winUid_,
              other.winUid_ != 0L, other.winUid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end; unknown fields are skipped.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag yields 0 at the end of input, and that ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, which also ends this message.
                  // Skipped fields are not stored, so writing the message out again drops them.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0: (1 << 3) | 0 = 8. If GAMEID_FIELD_NUMBER
                // changes, this tag must change with it.
                case 8: {

                  gameId_ = input.readUInt64();
                  break;
                }
                // Tag 16 is (2 << 3) | 0, field 2 with wire type 0.
                case 16: {

                  questionIndex_ = input.readUInt32();
                  break;
                }
                // Tag 24 is (3 << 3) | 0, field 3. If a tag appears again later in the stream, its
                // value overwrites the earlier one.
                case 24: {

                  winUid_ = input.readUInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave as unchecked exceptions that carry the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException, so
              // callers only see that one type inside the wrapper.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case above has no return and falls into this one. A finished merge
        // therefore returns DEFAULT_INSTANCE, and the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so other threads see a fully built parser,
          // and at most one is created.
          if (PARSER == null) {    synchronized (PbSingZanReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingZanReq DEFAULT_INSTANCE;
    static {
      // The default instance is made immutable before it is published. Builders and parsers start
      // from it, so it must never change.
      PbSingZanReq defaultInstance = new PbSingZanReq();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static PbSingZanReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case.
     */
    private static volatile Parser<PbSingZanReq> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod.
     */
    public static Parser<PbSingZanReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingZanReqOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();

    int getQuestionIndex();

    long getWinUid();
  }

  /**
   * Request with gameId as its only field, field 1.
   */
  public static final class FetchGameStatusReq extends
      GeneratedMessageLite<FetchGameStatusReq, FetchGameStatusReq.Builder> implements FetchGameStatusReqOrBuilder {
    private FetchGameStatusReq() {
      
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    @Override
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in writeTo above: a zero gameId is not written, so an all-default request serializes to
      // zero bytes.
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; the cached result is reused from then on.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(1, gameId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FetchGameStatusReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FetchGameStatusReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FetchGameStatusReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchGameStatusReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FetchGameStatusReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FetchGameStatusReq, Builder>
        implements
        FetchGameStatusReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // copyOnWrite keeps the shared DEFAULT_INSTANCE from being changed by this builder.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

    }
    // Runtime hook: creates instances and builders, merges, parses and supplies the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FetchGameStatusReq();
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
          Visitor visitor = (Visitor) arg0;
          FetchGameStatusReq other = (FetchGameStatusReq) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end; unknown fields are skipped.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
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
                // Tag 8 is (1 << 3) | 0 for field 1; keep it in step with GAMEID_FIELD_NUMBER.
                case 8: {

                  gameId_ = input.readUInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case above falls through to here, so a finished merge returns
        // DEFAULT_INSTANCE while its values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked locking as above; volatile PARSER makes the single parser visible
          // to all threads.
          if (PARSER == null) {    synchronized (FetchGameStatusReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final FetchGameStatusReq DEFAULT_INSTANCE;
    static {
      FetchGameStatusReq defaultInstance = new FetchGameStatusReq();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static FetchGameStatusReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FetchGameStatusReq> PARSER;

    public static Parser<FetchGameStatusReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FetchGameStatusReqOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();
  }

  /**
   * Notice with scalar fields 1 to 6, 9 and 10, and the repeated message fields 7 and 8.
   */
  public static final class GameStatusNotice extends
      GeneratedMessageLite<GameStatusNotice, GameStatusNotice.Builder> implements GameStatusNoticeOrBuilder {
    private GameStatusNotice() {
      
      // Both lists start as the shared empty list, so they are never null. The first change makes
      // a private copy.
      rankList_ = emptyProtobufList();
      recommendUserList_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int QUESTIONTOTAL_FIELD_NUMBER = 3;
    private int questionTotal_;
    private void setQuestionTotal(int value) {
      
      questionTotal_ = value;
    }
    private void clearQuestionTotal() {
      
      questionTotal_ = 0;
    }

    public static final int STEP_FIELD_NUMBER = 4;
    private int step_;
    private void setStep(int value) {
      
      step_ = value;
    }
    private void clearStep() {
      
      step_ = 0;
    }

    public static final int WINUID_FIELD_NUMBER = 5;
    private long winUid_;
    private void setWinUid(long value) {
      
      winUid_ = value;
    }
    private void clearWinUid() {
      
      winUid_ = 0L;
    }

    public static final int JUDGERESULT_FIELD_NUMBER = 6;
    private int judgeResult_;
    private void setJudgeResult(int value) {
      
      judgeResult_ = value;
    }
    private void clearJudgeResult() {
      
      judgeResult_ = 0;
    }

    public static final int RANKLIST_FIELD_NUMBER = 7;
    private Internal.ProtobufList<Rank> rankList_;
    /**
     * A repeated field may hold an unmodifiable list, such as the shared empty one. Copy it before
     * any change.
     */
    private void ensureRankListIsMutable() {
      if (!rankList_.isModifiable()) {
        rankList_ =
            GeneratedMessageLite.mutableCopy(rankList_);
       }
    }

    private void setRankList(
        int index, Rank value) {
      // A null element is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.set(index, value);
    }
    private void addRankList(Rank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.add(value);
    }
    private void addAllRankList(
        Iterable<? extends Rank> values) {
      ensureRankListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rankList_);
    }
    private void clearRankList() {
      // Clearing swaps in the shared empty list rather than emptying the current one in place, so
      // another holder of that list sees no change.
      rankList_ = emptyProtobufList();
    }
    private void removeRankList(int index) {
      // An index outside 0 to size - 1 throws IndexOutOfBoundsException, after the list has
      // already been copied.
      ensureRankListIsMutable();
      rankList_.remove(index);
    }

    public static final int RECOMMENDUSERLIST_FIELD_NUMBER = 8;
    private Internal.ProtobufList<RecommendUser> recommendUserList_;
    /**
     * Same copy-before-change rule as for rankList_.
     */
    private void ensureRecommendUserListIsMutable() {
      if (!recommendUserList_.isModifiable()) {
        recommendUserList_ =
            GeneratedMessageLite.mutableCopy(recommendUserList_);
       }
    }

    private void setRecommendUserList(
        int index, RecommendUser value) {
      // A null element is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.set(index, value);
    }
    private void addRecommendUserList(RecommendUser value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(value);
    }
    private void addAllRecommendUserList(
        Iterable<? extends RecommendUser> values) {
      ensureRecommendUserListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, recommendUserList_);
    }
    private void clearRecommendUserList() {
      // Replaces the list with the shared empty one instead of emptying it in place.
      recommendUserList_ = emptyProtobufList();
    }
    private void removeRecommendUserList(int index) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.remove(index);
    }

    public static final int CHANNELID_FIELD_NUMBER = 9;
    private long channelId_;
    private void setChannelId(long value) {
      
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = 0L;
    }

    public static final int STATUS_FIELD_NUMBER = 10;
    private int status_;
    private void setStatus(int value) {
      
      status_ = value;
    }
    private void clearStatus() {
      
      status_ = 0;
    }

    public static GameStatusNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Reads a varint length prefix, then that many bytes. Returns null when the stream is already
     * at its end.
     */
    public static GameStatusNotice parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }


    private static final GameStatusNotice DEFAULT_INSTANCE;
    static {
      GameStatusNotice defaultInstance = new GameStatusNotice();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static GameStatusNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GameStatusNotice> PARSER;

    public static Parser<GameStatusNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    /**
     * <pre>
     *游戏id
     * </pre>
     *
     * <code>uint64 game_id = 1;</code>
     * @return The gameId.
     */
    @java.lang.Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * <pre>
     *问题序号
     * </pre>
     *
     * <code>uint32 question_index = 2;</code>
     * @return The questionIndex.
     */
    @java.lang.Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    /**
     * <pre>
     *问题总数
     * </pre>
     *
     * <code>uint32 question_total = 3;</code>
     * @return The questionTotal.
     */
    @java.lang.Override
    public int getQuestionTotal() {
      return questionTotal_;
    }
    /**
     * <pre>
     *题目阶段
     * </pre>
     *
     * <code>uint32 step = 4;</code>
     * @return The step.
     */
    @java.lang.Override
    public int getStep() {
      return step_;
    }
    /**
     * <pre>
     *胜者uid
     * </pre>
     *
     * <code>uint64 win_uid = 5;</code>
     * @return The winUid.
     */
    @java.lang.Override
    public long getWinUid() {
      return winUid_;
    }
    /**
     * <code>uint32 judge_result = 6;</code>
     * @return The judgeResult.
     */
    @java.lang.Override
    public int getJudgeResult() {
      return judgeResult_;
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public java.util.List<Rank> getRankListList() {
      return rankList_;
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    public java.util.List<? extends RankOrBuilder>
        getRankListOrBuilderList() {
      return rankList_;
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public int getRankListCount() {
      return rankList_.size();
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public Rank getRankList(int index) {
      return rankList_.get(index);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    public RankOrBuilder getRankListOrBuilder(
        int index) {
      return rankList_.get(index);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void setRankList(
        int index, Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      // The builder is built here, so later changes to that builder do not reach the stored
      // element.
      rankList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        int index, Rank value) {
      // Nulls are rejected up front so the list never holds a null that would fail later in
      // writeTo.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.add(index, value);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      rankList_.add(builderForValue.build());
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        int index, Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      rankList_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public java.util.List<RecommendUser> getRecommendUserListList() {
      return recommendUserList_;
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    public java.util.List<? extends RecommendUserOrBuilder>
        getRecommendUserListOrBuilderList() {
      return recommendUserList_;
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public int getRecommendUserListCount() {
      return recommendUserList_.size();
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public RecommendUser getRecommendUserList(int index) {
      return recommendUserList_.get(index);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    public RecommendUserOrBuilder getRecommendUserListOrBuilder(
        int index) {
      return recommendUserList_.get(index);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void setRecommendUserList(
        int index, RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      // The builder is built at insert time, so the stored element is a snapshot of the builder at
      // this call.
      recommendUserList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        int index, RecommendUser value) {
      // Nulls are rejected before the list is touched, so a failed call leaves the list unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(index, value);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(builderForValue.build());
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        int index, RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(index, builderForValue.build());
    }
    /**
     * <code>uint64 channel_id = 9;</code>
     * @return The channelId.
     */
    @java.lang.Override
    public long getChannelId() {
      return channelId_;
    }
    /**
     * <code>uint32 status = 10;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }

    /**
     * Fields are written in ascending field-number order, and zero scalars are skipped. This
     * method and getSerializedSize must test the same conditions in the same way. Otherwise the
     * size cached in memoizedSerializedSize would not match the bytes actually written.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.writeUInt32(2, questionIndex_);
      }
      if (questionTotal_ != 0) {
        output.writeUInt32(3, questionTotal_);
      }
      if (step_ != 0) {
        output.writeUInt32(4, step_);
      }
      if (winUid_ != 0L) {
        output.writeUInt64(5, winUid_);
      }
      if (judgeResult_ != 0) {
        output.writeUInt32(6, judgeResult_);
      }
      // Each element becomes its own field-7 record, and list order is kept. An empty list writes
      // nothing.
      for (int i = 0; i < rankList_.size(); i++) {
        output.writeMessage(7, rankList_.get(i));
      }
      for (int i = 0; i < recommendUserList_.size(); i++) {
        output.writeMessage(8, recommendUserList_.get(i));
      }
      if (channelId_ != 0L) {
        output.writeUInt64(9, channelId_);
      }
      if (status_ != 0) {
        output.writeUInt32(10, status_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means "not computed yet". Once cached, the size is reused, so the message must not
      // change after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, questionIndex_);
      }
      if (questionTotal_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, questionTotal_);
      }
      if (step_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, step_);
      }
      if (winUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, winUid_);
      }
      if (judgeResult_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, judgeResult_);
      }
      for (int i = 0; i < rankList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, rankList_.get(i));
      }
      for (int i = 0; i < recommendUserList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, recommendUserList_.get(i));
      }
      if (channelId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(9, channelId_);
      }
      if (status_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, status_);
      }
      // The cache is filled only after every field has been counted. A partial sum is never
      // stored.
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime uses for creating, merging, parsing and freezing. Any
      // value with no case below reaches the throw at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh empty instance. The builder's copy-on-write starts from one of these, so the
          // copy never shares state with a built message.
          return new GameStatusNotice();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both repeated lists when the message is finished. Later adds through them fail
        // instead of silently changing a message that may already be shared.
        case MAKE_IMMUTABLE: {
          rankList_.makeImmutable();
          recommendUserList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Field-by-field merge or compare against other. Each scalar passes a "non-zero" flag for
        // each side. Under the merge visitor a zero in other counts as unset and leaves this
        // side's value alone. For example, merging gameId 0 into gameId 7 keeps 7.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          GameStatusNotice other = (GameStatusNotice) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          questionTotal_ = visitor.visitInt(questionTotal_ != 0, questionTotal_,
              other.questionTotal_ != 0, other.questionTotal_);
          step_ = visitor.visitInt(step_ != 0, step_,
              other.step_ != 0, other.step_);
          winUid_ = visitor.visitLong(winUid_ != 0L, winUid_,
              other.winUid_ != 0L, other.winUid_);
          judgeResult_ = visitor.visitInt(judgeResult_ != 0, judgeResult_,
              other.judgeResult_ != 0, other.judgeResult_);
          // Repeated fields are combined as lists, not overwritten. Under the merge visitor,
          // other's elements follow this side's.
          rankList_ = visitor.visitList(rankList_, other.rankList_);
          recommendUserList_ = visitor.visitList(recommendUserList_, other.recommendUserList_);
          channelId_ = visitor.visitLong(channelId_ != 0L, channelId_,
              other.channelId_ != 0L, other.channelId_);
          status_ = visitor.visitInt(status_ != 0, status_,
              other.status_ != 0, other.status_);
          // Presence bits are combined only when merging. Other visitors, such as equality checks,
          // must not change this instance.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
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
              // Tag = (field number << 3) | wire type. Each case below is one field number with
              // its wire type, for example 8 = field 1 as a varint.
              int tag = input.readTag();
              switch (tag) {
                // readTag gives 0 at end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                case 8: {
                  // A repeated scalar tag simply overwrites the field, so when a field appears
                  // twice the last value wins.
                  gameId_ = input.readUInt64();
                  break;
                }
                case 16: {
                  questionIndex_ = input.readUInt32();
                  break;
                }
                case 24: {
                  questionTotal_ = input.readUInt32();
                  break;
                }
                case 32: {
                  step_ = input.readUInt32();
                  break;
                }
                case 40: {
                  winUid_ = input.readUInt64();
                  break;
                }
                case 48: {
                  judgeResult_ = input.readUInt32();
                  break;
                }
                // 58 = (7 << 3) | 2, meaning field 7 as a length-delimited embedded message. Each
                // occurrence appends one Rank.
                case 58: {
                  // The list may still be the shared empty list or a frozen one. A modifiable copy
                  // is taken before the first add.
                  if (!rankList_.isModifiable()) {
                    rankList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(rankList_);
                  }
                  rankList_.add(
                      input.readMessage(Rank.parser(), extensionRegistry));
                  break;
                }
                // 66 = (8 << 3) | 2, meaning field 8 as an embedded message. Each occurrence
                // appends one RecommendUser.
                case 66: {
                  if (!recommendUserList_.isModifiable()) {
                    recommendUserList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(recommendUserList_);
                  }
                  recommendUserList_.add(
                      input.readMessage(RecommendUser.parser(), extensionRegistry));
                  break;
                }
                // 72 = 9 << 3 (channel_id) and 80 = 10 << 3 (status), both plain varints.
                case 72: {
                  channelId_ = input.readUInt64();
                  break;
                }
                case 80: {
                  status_ = input.readUInt32();
                  break;
                }
                // Unknown tags are skipped and their bytes dropped, so they are lost on
                // re-serialization. skipField returns false on an end-group tag, which also stops
                // the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the runtime as unchecked exceptions. The partly filled message is
            // attached so the caller can inspect what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is turned into InvalidProtocolBufferException, so callers see
            // one failure type either way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // The parsed data lives in this instance. The returned value is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, thread-safe creation with double-checked locking on the volatile PARSER. The
          // local copy avoids a second volatile read on the fast path.
          com.google.protobuf.Parser<GameStatusNotice> parser = PARSER;
          if (parser == null) {
            synchronized (GameStatusNotice.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GameStatusNotice>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Reached only for an operation with no case above.
      throw new UnsupportedOperationException();
    }


    /**
     * Mutable front for GameStatusNotice. Every setter calls copyOnWrite first, so a message
     * already returned by build() is never changed by later builder calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GameStatusNotice, Builder> implements
        GameStatusNoticeOrBuilder {
      /**
       * Starts from the shared default instance. The first write copies it, so the default itself
       * stays all-zero.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return The gameId.
       */
      @java.lang.Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return Builder for method chaining.
       */
      public Builder setGameId(long value) {
        // copyOnWrite must come before the write. Without it, the change could land in an instance
        // that an earlier build() already handed out.
        copyOnWrite();
        instance.setGameId(value);;
        return this;
      }
      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return clear for method chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return The questionIndex.
       */
      @java.lang.Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return Builder for method chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);;
        return this;
      }
      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return clear for method chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return The questionTotal.
       */
      @java.lang.Override
      public int getQuestionTotal() {
        return instance.getQuestionTotal();
      }
      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return Builder for method chaining.
       */
      public Builder setQuestionTotal(int value) {
        copyOnWrite();
        instance.setQuestionTotal(value);;
        return this;
      }
      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return clear for method chaining.
       */
      public Builder clearQuestionTotal() {
        copyOnWrite();
        instance.clearQuestionTotal();
        return this;
      }

      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return The step.
       */
      @java.lang.Override
      public int getStep() {
        return instance.getStep();
      }
      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return Builder for method chaining.
       */
      public Builder setStep(int value) {
        copyOnWrite();
        instance.setStep(value);;
        return this;
      }
      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return clear for method chaining.
       */
      public Builder clearStep() {
        copyOnWrite();
        instance.clearStep();
        return this;
      }

      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return The winUid.
       */
      @java.lang.Override
      public long getWinUid() {
        return instance.getWinUid();
      }
      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return Builder for method chaining.
       */
      public Builder setWinUid(long value) {
        copyOnWrite();
        instance.setWinUid(value);;
        return this;
      }
      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return clear for method chaining.
       */
      public Builder clearWinUid() {
        copyOnWrite();
        instance.clearWinUid();
        return this;
      }

      /**
       * <code>uint32 judge_result = 6;</code>
       * @return The judgeResult.
       */
      @java.lang.Override
      public int getJudgeResult() {
        return instance.getJudgeResult();
      }
      /**
       * <code>uint32 judge_result = 6;</code>
       * @return Builder for method chaining.
       */
      public Builder setJudgeResult(int value) {
        copyOnWrite();
        instance.setJudgeResult(value);;
        return this;
      }
      /**
       * <code>uint32 judge_result = 6;</code>
       * @return clear for method chaining.
       */
      public Builder clearJudgeResult() {
        copyOnWrite();
        instance.clearJudgeResult();
        return this;
      }

      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public java.util.List<Rank> getRankListList() {
        // Wrapped read-only so callers cannot add to the instance's list directly and skip
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getRankListList());
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public int getRankListCount() {
        return instance.getRankListCount();
      }/**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public Rank getRankList(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..count-1.
        return instance.getRankList(index);
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder setRankList(
          int index, Rank value) {
        copyOnWrite();
        instance.setRankList(index, value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder setRankList(
          int index, Rank.Builder builderForValue) {
        copyOnWrite();
        instance.setRankList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(Rank value) {
        copyOnWrite();
        instance.addRankList(value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          int index, Rank value) {
        copyOnWrite();
        instance.addRankList(index, value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          Rank.Builder builderForValue) {
        copyOnWrite();
        instance.addRankList(builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          int index, Rank.Builder builderForValue) {
        copyOnWrite();
        instance.addRankList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addAllRankList(
          Iterable<? extends Rank> values) {
        copyOnWrite();
        instance.addAllRankList(values);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder clearRankList() {
        copyOnWrite();
        instance.clearRankList();
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder removeRankList(int index) {
        copyOnWrite();
        instance.removeRankList(index);
        return this;
      }

      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public java.util.List<RecommendUser> getRecommendUserListList() {
        // Read-only view for the same reason as the rank list: all changes must pass through
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getRecommendUserListList());
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public int getRecommendUserListCount() {
        return instance.getRecommendUserListCount();
      }/**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public RecommendUser getRecommendUserList(int index) {
        return instance.getRecommendUserList(index);
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder setRecommendUserList(
          int index, RecommendUser value) {
        copyOnWrite();
        instance.setRecommendUserList(index, value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder setRecommendUserList(
          int index, RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.setRecommendUserList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(RecommendUser value) {
        copyOnWrite();
        instance.addRecommendUserList(value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          int index, RecommendUser value) {
        copyOnWrite();
        instance.addRecommendUserList(index, value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.addRecommendUserList(builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          int index, RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.addRecommendUserList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addAllRecommendUserList(
          Iterable<? extends RecommendUser> values) {
        copyOnWrite();
        instance.addAllRecommendUserList(values);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder clearRecommendUserList() {
        copyOnWrite();
        instance.clearRecommendUserList();
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder removeRecommendUserList(int index) {
        copyOnWrite();
        instance.removeRecommendUserList(index);
        return this;
      }

      /**
       * <code>uint64 channel_id = 9;</code>
       * @return The channelId.
       */
      @java.lang.Override
      public long getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>uint64 channel_id = 9;</code>
       * @return Builder for method chaining.
       */
      public Builder setChannelId(long value) {
        copyOnWrite();
        instance.setChannelId(value);;
        return this;
      }
      /**
       * <code>uint64 channel_id = 9;</code>
       * @return clear for method chaining.
       */
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }

      /**
       * <code>uint32 status = 10;</code>
       * @return The status.
       */
      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>uint32 status = 10;</code>
       * @return Builder for method chaining.
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);;
        return this;
      }
      /**
       * <code>uint32 status = 10;</code>
       * @return clear for method chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }
    }

    public static GameStatusNotice parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a copy based on the default instance. Empty input yields a message with all
      // fields zero or empty.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameStatusNotice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameStatusNotice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameStatusNotice parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Reads a varint length prefix first, then only that many bytes. This lets several messages
      // share one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameStatusNotice.Builder newBuilder(GameStatusNotice prototype) {
      // Copies prototype's non-zero scalars and all its list elements into a new builder. Zero
      // scalars in prototype stay at the default, which is the same value.
      return (GameStatusNotice.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(
          prototype);
    }
  }

  public interface GameStatusNoticeOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();

    int getQuestionIndex();

    int getQuestionTotal();

    int getStep();

    long getWinUid();

    int getJudgeResult();

    java.util.List<Rank> 
        getRankListList();
    Rank getRankList(int index);
    int getRankListCount();

    java.util.List<RecommendUser> 
        getRecommendUserListList();
    RecommendUser getRecommendUserList(int index);
    int getRecommendUserListCount();

    long getChannelId();

    int getStatus();
  }

  /**
   * Read view shared by Rank and its builder, so reading code can accept either.
   */
  public interface RankOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *排位
     * </pre>
     *
     * @return The rank.
     */
    int getRank();

    /**
     * <pre>
     *uid
     * </pre>
     *
     * @return The uid.
     */
    long getUid();

    /**
     * <pre>
     *正确次数
     * </pre>
     *
     * @return The successCount.
     */
    int getSuccessCount();

    /**
     * <pre>
     *比拼次数
     * </pre>
     *
     * @return The competeCount.
     */
    int getCompeteCount();
  }
  /**
   * Read view shared by RecommendUser and its builder. getReason and getReasonBytes give the same
   * field as text or as its raw UTF-8 bytes.
   */
  public interface RecommendUserOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The uid.
     */
    long getUid();

    /**
     * <pre>
     *推荐理由
     * </pre>
     *
     * @return The reason.
     */
    String getReason();
    /**
     * <pre>
     *推荐理由
     * </pre>
     *
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
        getReasonBytes();

    /**
     * @return The recommendUid.
     */
    long getRecommendUid();
  }
  public static final class RecommendUser extends
          GeneratedMessageLite<RecommendUser, RecommendUser.Builder> implements
          RecommendUserOrBuilder {
    private RecommendUser() {
      // Starts reason_ at "" rather than null. writeTo, getSerializedSize and VISIT call
      // reason_.isEmpty() without a null check.
      reason_ = "";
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

    public static final int RECOMMENDUID_FIELD_NUMBER = 2;
    private long recommendUid_;

    @Override
    public long getRecommendUid() {
      return recommendUid_;
    }

    private void setRecommendUid(long value) {

      recommendUid_ = value;
    }

    private void clearRecommendUid() {

      recommendUid_ = 0L;
    }

    public static final int REASON_FIELD_NUMBER = 3;
    private String reason_;

    @Override
    public String getReason() {
      return reason_;
    }

    @Override
    public ByteString
    getReasonBytes() {
      // Encodes on every call with nothing cached, so each call builds a new ByteString from the
      // current reason_.
      return ByteString.copyFromUtf8(reason_);
    }

    private void setReason(
            String value) {
      // A null reason is rejected here, which keeps the non-null rule set up in the constructor.
      // Use clearReason to go back to the default.
      if (value == null) {
        throw new NullPointerException();
      }

      reason_ = value;
    }

    private void clearReason() {

      // The default instance keeps the "" from the constructor, so this is the same as setting "".
      reason_ = getDefaultInstance().getReason();
    }

    private void setReasonBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before anything is stored, so a failed call leaves
      // the old reason in place.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      reason_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Fields are written in field-number order, and only when they differ from the default. A
      // uid of 0 is therefore never sent.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
      if (recommendUid_ != 0L) {
        output.writeInt64(2, recommendUid_);
      }
      if (!reason_.isEmpty()) {
        output.writeString(3, getReason());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the cached value comes
      // back as is. The conditions below must match writeTo exactly, or the length prefixes
      // written by delimited output will be wrong.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (recommendUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, recommendUid_);
      }
      if (!reason_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getReason());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecommendUser parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecommendUser parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecommendUser parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecommendUser parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecommendUser parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecommendUser parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecommendUser parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecommendUser prototype) {
      // Starts from the empty default and merges the prototype in. Only the prototype's non-zero
      // or non-empty fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecommendUser, Builder> implements
            RecommendUserOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long value) {
        // copyOnWrite runs before every change, so a message already returned from this builder is
        // never changed by later calls.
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
      public long getRecommendUid() {
        return instance.getRecommendUid();
      }

      public Builder setRecommendUid(long value) {
        copyOnWrite();
        instance.setRecommendUid(value);
        return this;
      }

      public Builder clearRecommendUid() {
        copyOnWrite();
        instance.clearRecommendUid();
        return this;
      }

      @Override
      public String getReason() {
        return instance.getReason();
      }

      @Override
      public ByteString
      getReasonBytes() {
        return instance.getReasonBytes();
      }

      public Builder setReason(
              String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }

      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      public Builder setReasonBytes(
              ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }
    }

    // Generic entry point the lite runtime uses for construction, merging and parsing.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendUser();
        }
        case IS_INITIALIZED: {
          // A non-null result marks the message as initialized. No field here has a presence
          // requirement to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested fields to freeze, so there is nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RecommendUser other = (RecommendUser) arg1;
          // A field counts as present only when it is non-zero or non-empty. During a merge, a
          // present value in other replaces this one, and a zero in other leaves this value alone.
          uid_ = visitor.visitLong(uid_ != 0L,
                  uid_, other.uid_ != 0L, other.uid_);
          recommendUid_ = visitor.visitLong(recommendUid_ != 0L,
                  recommendUid_, other.recommendUid_ != 0L, other.recommendUid_);
          reason_ = visitor.visitString(!reason_.isEmpty(),
                  reason_, !other.reason_.isEmpty(), other.reason_);
          GeneratedMessageLite.MergeFromVisitor instance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag is (field number << 3) | wire type. For example, 8 = 1<<3|0 is field 1 as a
              // varint, and 26 = 3<<3|2 is field 3 as length-delimited.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input has ended.
                case 0:
                  done = true;
                  break;
                // Java picks cases by value, not by order, so this default only handles tags not
                // listed below. Unknown fields are skipped so that senders with newer fields can
                // still be read. A false result, as for an end-group tag, stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // If a field appears more than once, the last value read wins.
                  uid_ = input.readInt64();
                  break;
                }
                case 16: {

                  recommendUid_ = input.readInt64();
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  reason_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked exception is wrapped so it can leave dynamicMethod. It carries this
              // partly filled message, so a caller can still reach whatever was parsed.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException first, so
              // callers only have one parse error type to handle.
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          // Breaks out to the shared return below. MERGE_FROM_STREAM also ends there.
          break;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER. At most one parser is published, and
          // threads that find it already set skip the lock.
          if (PARSER == null) {    synchronized (RecommendUser.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      RecommendUser>(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
        default:
          // Any operation not listed here is unsupported for this type.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final RecommendUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendUser();
      // Frozen once at class load. Every builder starts from this shared, unchanging copy.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set lazily by GET_PARSER. It is volatile so that the unlocked first check sees a fully built
     * parser.
     */
    private static volatile Parser<RecommendUser> PARSER;

    public static Parser<RecommendUser> parser() {
      // Goes through GET_PARSER, so the first call creates the shared parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class Rank extends
          GeneratedMessageLite<Rank, Rank.Builder> implements
          RankOrBuilder {
    /**
     * Every field is numeric and starts at 0, so there is nothing to initialize.
     */
    private Rank() {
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

    public static final int RANK_FIELD_NUMBER = 2;
    private int rank_;

    @Override
    public int getRank() {
      return rank_;
    }

    private void setRank(int value) {

      rank_ = value;
    }

    private void clearRank() {

      rank_ = 0;
    }

    public static final int COMPETECOUNT_FIELD_NUMBER = 3;
    private int competeCount_;

    @Override
    public int getCompeteCount() {
      return competeCount_;
    }

    private void setCompeteCount(int value) {

      competeCount_ = value;
    }

    private void clearCompeteCount() {

      competeCount_ = 0;
    }

    public static final int SUCCESSCOUNT_FIELD_NUMBER = 4;
    private int successCount_;

    @Override
    public int getSuccessCount() {
      return successCount_;
    }

    private void setSuccessCount(int value) {

      successCount_ = value;
    }

    private void clearSuccessCount() {

      successCount_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // As in RecommendUser, zero values are left out and fields go out in number order. A rank or
      // count of 0 cannot be told apart from an unset one.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
      if (rank_ != 0) {
        output.writeInt32(2, rank_);
      }
      if (competeCount_ != 0) {
        output.writeInt32(3, competeCount_);
      }
      if (successCount_ != 0) {
        output.writeInt32(4, successCount_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The per-field conditions must stay in step with writeTo.
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (rank_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, rank_);
      }
      if (competeCount_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, competeCount_);
      }
      if (successCount_ != 0) {
        size += CodedOutputStream.computeInt32Size(4, successCount_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Rank parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Rank parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Rank parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Rank parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Rank parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Rank parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Rank parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Rank prototype) {
      // Only the prototype's non-zero fields are carried over onto the empty default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rank, Builder> implements
            RankOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long value) {
        // Copies the shared or already built instance before changing it, so earlier build results
        // keep their values.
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
      public int getRank() {
        return instance.getRank();
      }

      public Builder setRank(int value) {
        copyOnWrite();
        instance.setRank(value);
        return this;
      }

      public Builder clearRank() {
        copyOnWrite();
        instance.clearRank();
        return this;
      }

      @Override
      public int getCompeteCount() {
        return instance.getCompeteCount();
      }

      public Builder setCompeteCount(int value) {
        copyOnWrite();
        instance.setCompeteCount(value);
        return this;
      }

      public Builder clearCompeteCount() {
        copyOnWrite();
        instance.clearCompeteCount();
        return this;
      }

      @Override
      public int getSuccessCount() {
        return instance.getSuccessCount();
      }

      public Builder setSuccessCount(int value) {
        copyOnWrite();
        instance.setSuccessCount(value);
        return this;
      }

      public Builder clearSuccessCount() {
        copyOnWrite();
        instance.clearSuccessCount();
        return this;
      }
    }

    // Generic entry point the lite runtime uses for construction, merging and parsing.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Rank();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized. There are no presence rules to
          // check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Rank other = (Rank) arg1;
          // A merge keeps this field unless other holds a non-zero value, so merging can never
          // reset a count to 0.
          uid_ = visitor.visitLong(uid_ != 0L,
                  uid_, other.uid_ != 0L, other.uid_);
          rank_ = visitor.visitInt(rank_ != 0,
                  rank_, other.rank_ != 0, other.rank_);
          competeCount_ = visitor.visitInt(competeCount_ != 0,
                  competeCount_, other.competeCount_ != 0, other.competeCount_);
          successCount_ = visitor.visitInt(successCount_ != 0,
                  successCount_, other.successCount_ != 0, other.successCount_);
          GeneratedMessageLite.MergeFromVisitor instance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // The tags below are field numbers 1 to 4 as varints: 8, 16, 24 and 32 are n<<3 with
              // wire type 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unlisted tags are skipped so that newer senders stay readable. A false result
                // from skipField ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  uid_ = input.readInt64();
                  break;
                }
                case 16: {

                  rank_ = input.readInt32();
                  break;
                }
                case 24: {

                  competeCount_ = input.readInt32();
                  break;
                }
                case 32: {

                  successCount_ = input.readInt32();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped so the error can leave dynamicMethod while still carrying the partly
              // parsed message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked locking. The volatile PARSER makes sure only one parser instance is
          // ever published.
          if (PARSER == null) {    synchronized (Rank.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Rank>(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final Rank DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Rank();
      // Frozen at class load and shared by every builder as its starting state.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Rank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Rank> PARSER;

    public static Parser<Rank> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by CompeteReq and its Builder, so callers can read fields without
   * knowing which one they hold.
   */
  public interface CompeteReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The gameId.
     */
    long getGameId();

    /**
     * @return The questionId.
     */
    long getQuestionId();

    /**
     * @return The questionIndex.
     */
    int getQuestionIndex();
  }
  /**
   * Request carrying a game, a question and its index. All three are proto3 scalars: zero means
   * unset and is never written to the wire.
   */
  public  static final class CompeteReq extends
      GeneratedMessageLite<
          CompeteReq, CompeteReq.Builder> implements
      CompeteReqOrBuilder {
    /**
     * Private: instances come only from DEFAULT_INSTANCE, the Builder or parsing. Every field
     * starts at zero.
     */
    private CompeteReq() {
    }
    /**
     * These numbers must agree with the tags in writeTo and MERGE_FROM_STREAM, where tag = (number
     * << 3) | wire type.
     */
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * @return The gameId.
     */
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * @param value The gameId to set.
     */
    private void setGameId(long value) {
      
      // Private: only the Builder calls this, after copyOnWrite, so a message already built is
      // never changed in place.
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONID_FIELD_NUMBER = 2;
    private long questionId_;
    /**
     * @return The questionId.
     */
    @Override
    public long getQuestionId() {
      return questionId_;
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(long value) {
      
      questionId_ = value;
    }
    private void clearQuestionId() {
      
      questionId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 3;
    private int questionIndex_;
    /**
     * @return The questionIndex.
     */
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    /**
     * @param value The questionIndex to set.
     */
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Zero fields are skipped, so setting 0 and clearing give the same bytes. Fields go out in
      // field-number order.
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (questionId_ != 0L) {
        output.writeInt64(2, questionId_);
      }
      if (questionIndex_ != 0) {
        output.writeUInt32(3, questionIndex_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The conditions below must match writeTo
      // exactly, or a length prefix would disagree with the bytes written.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(1, gameId_);
      }
      if (questionId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, questionId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.computeUInt32Size(3, questionIndex_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CompeteReq parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CompeteReq parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CompeteReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CompeteReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CompeteReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CompeteReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CompeteReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the empty default instance, so every field reads as zero until set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CompeteReq prototype) {
      // Copies the prototype's non-zero fields into a fresh builder; the prototype itself is left
      // as it was.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CompeteReq, Builder> implements
        CompeteReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.CompeteReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The gameId.
       */
      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * @param value The gameId to set.
       * @return This builder for chaining.
       */
      public Builder setGameId(long value) {
        // Copies the instance first if it is already shared with a built message, so earlier
        // results keep their values.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * @return The questionId.
       */
      @Override
      public long getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(long value) {
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }

      /**
       * @return The questionIndex.
       */
      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * @param value The questionIndex to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"dynamic", "unchecked", "unused", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime uses for creation, merging, parsing and parser lookup.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CompeteReq();
        }
        case IS_INITIALIZED: {
          // There are no required fields, so this returns the same non-null value every time.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the message holds only scalars.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          CompeteReq other = (CompeteReq) arg1;
          // The flags tell the visitor which side holds a non-zero value; a zero on either side
          // counts as unset.
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionId_ = visitor.visitLong(questionId_ != 0L, questionId_,
              other.questionId_ != 0L, other.questionId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tags until end of input (tag 0) or until the unknown-field branch says to stop.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 8 = (1 << 3) | 0, field 1 as a varint. If a field appears more than once, the
                // last value read wins.
                case 8:
                  gameId_ = input.readUInt64();
                  break;
                // 16 = (2 << 3) | 0, field 2 as a varint.
                case 16:
                  questionId_ = input.readInt64();
                  break;
                // 24 = (3 << 3) | 0, field 3 as a varint.
                case 24:
                  questionIndex_ = input.readUInt32();
                  break;
                default:
                  // Unknown field: skip it, or stop when it cannot be skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped unchecked so it can leave dynamicMethod. The partly filled message is
              // attached for callers who want what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O errors are turned into a protobuf parse error, so callers see a single
              // exception type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: PARSER is volatile, so a thread that sees it non-null
          // also sees it fully built.
          if (PARSER == null) {
            synchronized (CompeteReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final CompeteReq DEFAULT_INSTANCE;
    static {
      // Made immutable before anyone can reach it, because builders and parsers all start from
      // this shared instance.
      DEFAULT_INSTANCE = new CompeteReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CompeteReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CompeteReq> PARSER;

    public static com.google.protobuf.Parser<CompeteReq> parser() {
      // Goes through GET_PARSER, so it shares the lazily created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface JudgeVoiceReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The gameId.
     */
    long getGameId();

    /**
     * @return The questionIndex.
     */
    int getQuestionIndex();

    /**
     * @return The questionId.
     */
    long getQuestionId();

    /**
     * @return The voiceFingerPrint.
     */
    ByteString getVoiceFingerPrint();
  }
  /**
   * Same kind of request as CompeteReq plus a byte payload. Its field numbers differ: here field 2
   * is questionIndex and field 3 is questionId, so bytes from one message cannot be read as the
   * other.
   */
  public  static final class JudgeVoiceReq extends
      GeneratedMessageLite<
          JudgeVoiceReq, JudgeVoiceReq.Builder> implements
      JudgeVoiceReqOrBuilder {
    private JudgeVoiceReq() {
      // Starts as the empty byte string rather than null, so the getter never returns null.
      voiceFingerPrint_ = ByteString.EMPTY;
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * @return The gameId.
     */
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * @param value The gameId to set.
     */
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    /**
     * Field 2 here is the int questionIndex; in CompeteReq field 2 is the long questionId.
     */
    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    /**
     * @return The questionIndex.
     */
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    /**
     * @param value The questionIndex to set.
     */
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int QUESTIONID_FIELD_NUMBER = 3;
    private long questionId_;
    /**
     * @return The questionId.
     */
    @Override
    public long getQuestionId() {
      return questionId_;
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(long value) {
      
      questionId_ = value;
    }
    private void clearQuestionId() {
      
      questionId_ = 0L;
    }

    public static final int VOICEFINGERPRINT_FIELD_NUMBER = 4;
    private ByteString voiceFingerPrint_;
    /**
     * @return The voiceFingerPrint.
     */
    @Override
    public ByteString getVoiceFingerPrint() {
      return voiceFingerPrint_;
    }
    /**
     * @param value The voiceFingerPrint to set.
     */
    private void setVoiceFingerPrint(ByteString value) {
      // Null is rejected here; use clear to reset the field to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      voiceFingerPrint_ = value;
    }
    private void clearVoiceFingerPrint() {
      
      // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
      voiceFingerPrint_ = getDefaultInstance().getVoiceFingerPrint();
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in CompeteReq, zero or empty fields are left out and the rest go out in field-number
      // order.
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.writeUInt32(2, questionIndex_);
      }
      if (questionId_ != 0L) {
        output.writeInt64(3, questionId_);
      }
      // An empty byte string is not written, so setting empty and clearing give the same bytes.
      if (!voiceFingerPrint_.isEmpty()) {
        output.writeBytes(4, voiceFingerPrint_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The checks below must stay in step with writeTo.
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.computeUInt32Size(2, questionIndex_);
      }
      if (questionId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, questionId_);
      }
      if (!voiceFingerPrint_.isEmpty()) {
        // Counts the tag, the length prefix and the bytes themselves.
        size += CodedOutputStream.computeBytesSize(4, voiceFingerPrint_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static JudgeVoiceReq parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JudgeVoiceReq parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JudgeVoiceReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JudgeVoiceReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(JudgeVoiceReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          JudgeVoiceReq, Builder> implements
        JudgeVoiceReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.JudgeVoiceReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The gameId.
       */
      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * @param value The gameId to set.
       * @return This builder for chaining.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * @return The questionIndex.
       */
      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * @param value The questionIndex to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      /**
       * @return The questionId.
       */
      @Override
      public long getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(long value) {
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }

      /**
       * @return The voiceFingerPrint.
       */
      @Override
      public ByteString getVoiceFingerPrint() {
        return instance.getVoiceFingerPrint();
      }
      /**
       * @param value The voiceFingerPrint to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceFingerPrint(ByteString value) {
        // Throws NullPointerException on null after copyOnWrite has already run; the field keeps
        // its old value.
        copyOnWrite();
        instance.setVoiceFingerPrint(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVoiceFingerPrint() {
        copyOnWrite();
        instance.clearVoiceFingerPrint();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"dynamic", "unchecked", "unused", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new JudgeVoiceReq();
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
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          JudgeVoiceReq other = (JudgeVoiceReq) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          questionId_ = visitor.visitLong(questionId_ != 0L, questionId_,
              other.questionId_ != 0L, other.questionId_);
          // Presence here compares against the ByteString.EMPTY instance itself, not against
          // length.
          voiceFingerPrint_ = visitor.visitByteString(voiceFingerPrint_ != ByteString.EMPTY, voiceFingerPrint_,
              other.voiceFingerPrint_ != ByteString.EMPTY, other.voiceFingerPrint_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  gameId_ = input.readUInt64();
                  break;
                case 16:
                  // Tag 16 is questionIndex in this message, not questionId.
                  questionIndex_ = input.readUInt32();
                  break;
                case 24:
                  // 24 = (3 << 3) | 0, field 3 (questionId) as a varint.
                  questionId_ = input.readInt64();
                  break;
                // 34 = (4 << 3) | 2, field 4 as length-delimited bytes.
                case 34:
                  voiceFingerPrint_ = input.readBytes();
                  break;
                default:
                  // Unknown field: skip it, or stop when it cannot be skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped unchecked with the partly filled message attached, as in CompeteReq.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            // Same double-checked creation as in CompeteReq, locking on this class.
            synchronized (JudgeVoiceReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final JudgeVoiceReq DEFAULT_INSTANCE;
    static {
      // Built and frozen once during class initialization; every builder and parser for this type
      // starts from it.
      DEFAULT_INSTANCE = new JudgeVoiceReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static JudgeVoiceReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JudgeVoiceReq> PARSER;

    public static com.google.protobuf.Parser<JudgeVoiceReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface EnterChannelResultReqOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();

    int getResult();
  }
  /**
   * Holds two fields, gameId and result. Zero is their default and is never sent on the wire.
   */
  public  static final class EnterChannelResultReq extends
      GeneratedMessageLite<
          EnterChannelResultReq, EnterChannelResultReq.Builder> implements
      EnterChannelResultReqOrBuilder {
    private EnterChannelResultReq() {
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    public long getGameId() {
      return gameId_;
    }
    /**
     * Setters are private, so a message can only be changed through its Builder.
     */
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int RESULT_FIELD_NUMBER = 2;
    private int result_;
    public int getResult() {
      return result_;
    }
    private void setResult(int value) {
      
      result_ = value;
    }
    private void clearResult() {
      
      result_ = 0;
    }

    public static EnterChannelResultReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnterChannelResultReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnterChannelResultReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnterChannelResultReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnterChannelResultReq parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnterChannelResultReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnterChannelResultReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EnterChannelResultReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnterChannelResultReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnterChannelResultReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EnterChannelResultReq prototype) {
      // Zero fields in the prototype leave the builder's defaults unchanged.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          EnterChannelResultReq, Builder> implements
        EnterChannelResultReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // copyOnWrite runs before every change so that a message already handed out by build() is
        // not altered afterwards.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      public int getResult() {
        return instance.getResult();
      }
      public Builder setResult(int value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
        return this;
      }

    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EnterChannelResultReq();
        }
        // A non-null answer means initialized. Having no required fields, every instance
        // qualifies.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only primitive fields exist, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          EnterChannelResultReq other = (EnterChannelResultReq) arg1;
          // On a merge, a side counts as set only when non-zero, and a set value in other replaces
          // this one. A zero in other therefore never clears a field here.
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          result_ = visitor.visitInt(result_ != 0, result_,
              other.result_ != 0, other.result_);
          GeneratedMessageLite.MergeFromVisitor unused =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // tag 8: field 1 (gameId), tag 16: field 2 (result); 0 ends the stream
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  gameId_ = input.readUInt64();
                  break;
                }
                case 16: {
                  result_ = input.readInt32();
                  break;
                }
                default: {
                  // Unknown tags are skipped so that newer senders with extra fields still parse.
                  // A false result stops the loop early.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse failures leave as RuntimeException, carrying this partly filled message. Plain
            // I/O errors are first turned into InvalidProtocolBufferException so every failure has
            // one shape.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking builds the parser once, on first use. PARSER is volatile so the
          // second check sees a fully built parser.
          if (PARSER == null) {    synchronized (EnterChannelResultReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    public int getSerializedSize() {
      // A value of -1 means not yet computed. The size is cached because a built message no longer
      // changes. With gameId 0 and result 0 the size is 0 and nothing is written.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, gameId_);
      }
      if (result_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // This must skip exactly the fields getSerializedSize skips, or the cached size will
      // disagree with the bytes written.
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (result_ != 0) {
        output.writeInt32(2, result_);
      }
    }

    private static final EnterChannelResultReq DEFAULT_INSTANCE;
    static {
      // The default instance is built and frozen at class load. Parsers and new builders all start
      // from it.
      DEFAULT_INSTANCE = new EnterChannelResultReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static EnterChannelResultReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EnterChannelResultReq> PARSER;

    public static com.google.protobuf.Parser<EnterChannelResultReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
    /**
     * Each string field is paired with a ByteString accessor for the same value.
     */
    public interface UserOrBuilder extends MessageLiteOrBuilder {
        long getUid();
        String getNickname();
        ByteString getNicknameBytes();
        String getHeadUrl();
        ByteString getHeadUrlBytes();
    }

    public interface QuestionOrBuilder extends MessageLiteOrBuilder {
        long getQuestionId();
        String getSongName();
        ByteString getSongNameBytes();
        String getPreLyric();
        ByteString getPreLyricBytes();
        String getNextLyric();
        ByteString getNextLyricBytes();
        String getVoiceUrl();
        ByteString getVoiceUrlBytes();
        User getLeader();
        boolean hasLeader();
        String getSinger();
        ByteString getSingerBytes();
        String getLocalPath();
        ByteString getLocalPathBytes();
    }

    /**
     * Immutable once built. Changes go through Builder, whose calls reach the private setters
     * below only after copyOnWrite.
     */
    public  static final class MatchSuccessNotice extends
            GeneratedMessageLite<MatchSuccessNotice, MatchSuccessNotice.Builder> implements
            MatchSuccessNoticeOrBuilder {
        private MatchSuccessNotice() {
        }
        private int bitField0_;
        public static final int GAMEID_FIELD_NUMBER = 1;
        private long gameId_;
        public long getGameId() {
            return gameId_;
        }
        private void setGameId(long value) {

            gameId_ = value;
        }
        private void clearGameId() {

            gameId_ = 0L;
        }

        public static final int MATCHUSERS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<User> matchUsers_ =
                emptyProtobufList();
        public List<User> getMatchUsersList() {
            return matchUsers_;
        }
        public List<? extends UserOrBuilder> getMatchUsersOrBuilderList() {
            return matchUsers_;
        }
        public int getMatchUsersCount() {
            return matchUsers_.size();
        }
        public User getMatchUsers(int index) {
            return matchUsers_.get(index);
        }
        public UserOrBuilder getMatchUsersOrBuilder(
                int index) {
            return matchUsers_.get(index);
        }
        /**
         * The list starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so it is
         * copied before the first write. Without the copy, add or set would fail on a list that
         * cannot be modified.
         */
        private void ensureMatchUsersIsMutable() {
            if (!matchUsers_.isModifiable()) {
                matchUsers_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(matchUsers_);
            }
        }

        private void setMatchUsers(
                int index, User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.set(index, value);
        }
        /**
         * The builder is built at call time, so later edits to builderForValue are not reflected
         * in this list.
         */
        private void setMatchUsers(
                int index, User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.set(index, builderForValue.build());
        }
        private void addMatchUsers(User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.add(value);
        }
        private void addMatchUsers(
                int index, User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.add(index, value);
        }
        private void addMatchUsers(
                User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.add(builderForValue.build());
        }
        private void addMatchUsers(
                int index, User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.add(index, builderForValue.build());
        }
        private void addAllMatchUsers(
                Iterable<? extends User> values) {
            ensureMatchUsersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, matchUsers_);
        }
        /**
         * This reassigns the shared empty list instead of clearing in place, so a list obtained
         * earlier from getMatchUsersList keeps its contents.
         */
        private void clearMatchUsers() {
            matchUsers_ = emptyProtobufList();
        }
        private void removeMatchUsers(int index) {
            ensureMatchUsersIsMutable();
            matchUsers_.remove(index);
        }

        public static final int QUESTIONS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<Question> questions_ =
                emptyProtobufList();
        public List<Question> getQuestionsList() {
            return questions_;
        }
        public List<? extends QuestionOrBuilder> getQuestionsOrBuilderList() {
            return questions_;
        }
        public int getQuestionsCount() {
            return questions_.size();
        }
        public Question getQuestions(int index) {
            return questions_.get(index);
        }
        public QuestionOrBuilder getQuestionsOrBuilder(
                int index) {
            return questions_.get(index);
        }
        /**
         * Same copy-before-write rule as for matchUsers_: the starting empty list and frozen lists
         * cannot be modified in place.
         */
        private void ensureQuestionsIsMutable() {
            if (!questions_.isModifiable()) {
                questions_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(questions_);
            }
        }

        private void setQuestions(
                int index, Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.set(index, value);
        }
        private void setQuestions(
                int index, Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.set(index, builderForValue.build());
        }
        private void addQuestions(Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.add(value);
        }
        private void addQuestions(
                int index, Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.add(index, value);
        }
        private void addQuestions(
                Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.add(builderForValue.build());
        }
        private void addQuestions(
                int index, Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.add(index, builderForValue.build());
        }
        private void addAllQuestions(
                Iterable<? extends Question> values) {
            ensureQuestionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, questions_);
        }
        /**
         * Reassigns the empty list, as clearMatchUsers does, instead of emptying the current list.
         */
        private void clearQuestions() {
            questions_ = emptyProtobufList();
        }
        private void removeQuestions(int index) {
            ensureQuestionsIsMutable();
            questions_.remove(index);
        }

        public static final int CHANNELID_FIELD_NUMBER = 4;
        private long channelId_;
        public long getChannelId() {
            return channelId_;
        }
        private void setChannelId(long value) {

            channelId_ = value;
        }
        private void clearChannelId() {

            channelId_ = 0L;
        }

        public static final int CONFIG_FIELD_NUMBER = 5;
        /**
         * Null means the field is absent. getConfig never returns null and substitutes the default
         * instance, so use hasConfig to test for presence.
         */
        private SingConfig config_;
        public boolean hasConfig() {
            return config_ != null;
        }
        public SingConfig getConfig() {
            return config_ == null ? SingConfig.getDefaultInstance() : config_;
        }
        private void setConfig(SingConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            config_ = value;

        }
        private void setConfig(
                SingConfig.Builder builderForValue) {
            config_ = builderForValue.build();

        }
        /**
         * A null or default config_ is replaced by value itself. Otherwise the two are merged
         * field by field, with fields set in value taking precedence. buildPartial skips the
         * initialization check on the result.
         */
        private void mergeConfig(SingConfig value) {
            if (config_ != null &&
                    config_ != SingConfig.getDefaultInstance()) {
                config_ =
                        SingConfig.newBuilder(config_).mergeFrom(value).buildPartial();
            } else {
                config_ = value;
            }

        }
        private void clearConfig() {  config_ = null;

        }

        /**
         * Fields are written in ascending field-number order. A gameId_ or channelId_ of 0 and a
         * null config_ are left out, so a value set to 0 cannot be told apart from one never set.
         * What gets written here must match getSerializedSize exactly.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (gameId_ != 0L) {
                output.writeUInt64(1, gameId_);
            }
            for (int i = 0; i < matchUsers_.size(); i++) {
                output.writeMessage(2, matchUsers_.get(i));
            }
            for (int i = 0; i < questions_.size(); i++) {
                output.writeMessage(3, questions_.get(i));
            }
            if (channelId_ != 0L) {
                output.writeUInt64(4, channelId_);
            }
            if (config_ != null) {
                output.writeMessage(5, getConfig());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached once computed
            int size = memoizedSerializedSize;
            // -1 marks a size not yet computed. The cached value stays correct because a built
            // message never changes: Builder edits go through copyOnWrite onto a fresh instance.
            if (size != -1) return size;

            size = 0;
            if (gameId_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(1, gameId_);
            }
            for (int i = 0; i < matchUsers_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, matchUsers_.get(i));
            }
            for (int i = 0; i < questions_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, questions_.get(i));
            }
            if (channelId_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(4, channelId_);
            }
            if (config_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getConfig());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE, so fields missing from the input keep
         * their defaults: 0 for longs, empty lists and no config.
         */
        public static MatchSuccessNotice parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MatchSuccessNotice parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MatchSuccessNotice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MatchSuccessNotice parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default and merges prototype in, so the builder's edits never reach
         * prototype.
         */
        public static Builder newBuilder(MatchSuccessNotice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite before touching instance, so a message already returned
         * by build() is never changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MatchSuccessNotice, Builder> implements
                MatchSuccessNoticeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public long getGameId() {
                return instance.getGameId();
            }
            public Builder setGameId(long value) {
                copyOnWrite();
                instance.setGameId(value);
                return this;
            }
            public Builder clearGameId() {
                copyOnWrite();
                instance.clearGameId();
                return this;
            }

            /**
             * The instance list may still be modifiable while building, so it is wrapped to stop
             * callers from editing it behind copyOnWrite.
             */
            public List<User> getMatchUsersList() {
                return Collections.unmodifiableList(
                        instance.getMatchUsersList());
            }
            public int getMatchUsersCount() {
                return instance.getMatchUsersCount();
            }
            public User getMatchUsers(int index) {
                return instance.getMatchUsers(index);
            }
            public Builder setMatchUsers(
                    int index, User value) {
                copyOnWrite();
                instance.setMatchUsers(index, value);
                return this;
            }
            public Builder setMatchUsers(
                    int index, User.Builder builderForValue) {
                copyOnWrite();
                instance.setMatchUsers(index, builderForValue);
                return this;
            }
            public Builder addMatchUsers(User value) {
                copyOnWrite();
                instance.addMatchUsers(value);
                return this;
            }
            public Builder addMatchUsers(
                    int index, User value) {
                copyOnWrite();
                instance.addMatchUsers(index, value);
                return this;
            }
            public Builder addMatchUsers(
                    User.Builder builderForValue) {
                copyOnWrite();
                instance.addMatchUsers(builderForValue);
                return this;
            }
            public Builder addMatchUsers(
                    int index, User.Builder builderForValue) {
                copyOnWrite();
                instance.addMatchUsers(index, builderForValue);
                return this;
            }
            public Builder addAllMatchUsers(
                    Iterable<? extends User> values) {
                copyOnWrite();
                instance.addAllMatchUsers(values);
                return this;
            }
            public Builder clearMatchUsers() {
                copyOnWrite();
                instance.clearMatchUsers();
                return this;
            }
            public Builder removeMatchUsers(int index) {
                copyOnWrite();
                instance.removeMatchUsers(index);
                return this;
            }

            public List<Question> getQuestionsList() {
                return Collections.unmodifiableList(
                        instance.getQuestionsList());
            }
            public int getQuestionsCount() {
                return instance.getQuestionsCount();
            }
            public Question getQuestions(int index) {
                return instance.getQuestions(index);
            }
            public Builder setQuestions(
                    int index, Question value) {
                copyOnWrite();
                instance.setQuestions(index, value);
                return this;
            }
            public Builder setQuestions(
                    int index, Question.Builder builderForValue) {
                copyOnWrite();
                instance.setQuestions(index, builderForValue);
                return this;
            }
            public Builder addQuestions(Question value) {
                copyOnWrite();
                instance.addQuestions(value);
                return this;
            }
            public Builder addQuestions(
                    int index, Question value) {
                copyOnWrite();
                instance.addQuestions(index, value);
                return this;
            }
            public Builder addQuestions(
                    Question.Builder builderForValue) {
                copyOnWrite();
                instance.addQuestions(builderForValue);
                return this;
            }
            public Builder addQuestions(
                    int index, Question.Builder builderForValue) {
                copyOnWrite();
                instance.addQuestions(index, builderForValue);
                return this;
            }
            public Builder addAllQuestions(
                    Iterable<? extends Question> values) {
                copyOnWrite();
                instance.addAllQuestions(values);
                return this;
            }
            public Builder clearQuestions() {
                copyOnWrite();
                instance.clearQuestions();
                return this;
            }
            public Builder removeQuestions(int index) {
                copyOnWrite();
                instance.removeQuestions(index);
                return this;
            }

            public long getChannelId() {
                return instance.getChannelId();
            }
            public Builder setChannelId(long value) {
                copyOnWrite();
                instance.setChannelId(value);
                return this;
            }
            public Builder clearChannelId() {
                copyOnWrite();
                instance.clearChannelId();
                return this;
            }

            public boolean hasConfig() {
                return instance.hasConfig();
            }
            public SingConfig getConfig() {
                return instance.getConfig();
            }
            public Builder setConfig(SingConfig value) {
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            public Builder setConfig(
                    SingConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setConfig(builderForValue);
                return this;
            }
            public Builder mergeConfig(SingConfig value) {
                copyOnWrite();
                instance.mergeConfig(value);
                return this;
            }
            public Builder clearConfig() {
                copyOnWrite();
                instance.clearConfig();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MatchSuccessNotice();
                }
                // Returning a non-null value without any check reports the message as always
                // initialized. It declares no required fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only the two lists need freezing. The long fields are primitives, and config_
                // holds a built message.
                case MAKE_IMMUTABLE: {
                    matchUsers_.makeImmutable();
                    questions_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new MatchSuccessNotice.Builder();
                }
                // During a merge, a nonzero long from other replaces the current one, lists are
                // combined, and config_ goes through the visitor's message merge.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    MatchSuccessNotice other = (MatchSuccessNotice) arg1;
                    gameId_ = visitor.visitLong(
                            gameId_ != 0L, gameId_,
                            other.gameId_ != 0L, other.gameId_);
                    matchUsers_= visitor.visitList(
                            matchUsers_, other.matchUsers_);
                    questions_= visitor.visitList(
                            questions_, other.questions_);
                    channelId_ = visitor.visitLong(
                            channelId_ != 0L, channelId_,
                            other.channelId_ != 0L, other.channelId_);
                    config_ = visitor.visitMessage(config_, other.config_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Reads tagged fields until the end of input or a field that cannot be skipped
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs a field number and wire type as (number << 3) | type.
                            // A tag of 0 ends the loop, and so does a false result from the
                            // default branch. Repeated fields are appended and single fields
                            // overwritten, so one field may arrive in several pieces.
                            int tag = input.readTag();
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
                                // Tag 8 is (1 << 3) | 0, field 1 with wire type 0.
                                case 8: {
                                    gameId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited message.
                                // Each occurrence adds one User, so three tagged entries give a
                                // list of three.
                                case 18: {

                                    if (!matchUsers_.isModifiable()) {
                                        matchUsers_ =
                                                GeneratedMessageLite.mutableCopy(matchUsers_);
                                    }
                                    matchUsers_.add(
                                            input.readMessage(User.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 26 is (3 << 3) | 2, so each occurrence adds one Question.
                                case 26: {

                                    if (!questions_.isModifiable()) {
                                        questions_ =
                                                GeneratedMessageLite.mutableCopy(questions_);
                                    }
                                    questions_.add(
                                            input.readMessage(Question.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 32 is (4 << 3) | 0, field 4 with wire type 0. A repeated
                                // occurrence overwrites the earlier value.
                                case 32: {

                                    channelId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 42 is (5 << 3) | 2, field 5 as a length-delimited message. A
                                // second occurrence is merged into the config read earlier instead
                                // of replacing it, so fields set only in the first piece survive.
                                case 42: {
                                    SingConfig.Builder subBuilder = null;
                                    if (config_ != null) {
                                        subBuilder = config_.toBuilder();
                                    }
                                    config_ = input.readMessage(SingConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(config_);
                                        config_ = subBuilder.buildPartial();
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
                // There is no return after the read loop, so MERGE_FROM_STREAM falls through into
                // this case. The "fallthrough" suppression on dynamicMethod covers it.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking on the volatile PARSER creates one parser lazily and
                // shares it across threads.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MatchSuccessNotice.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<MatchSuccessNotice>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }

        /**
         * The shared default is made immutable in the static block, so its empty lists are copied
         * before any write and it can be handed out freely.
         */
        private static final MatchSuccessNotice DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MatchSuccessNotice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MatchSuccessNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MatchSuccessNotice> PARSER;

        public static com.google.protobuf.Parser<MatchSuccessNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read accessors shared by the message and its Builder, so code can read either one the same
     * way.
     */
    public interface MatchSuccessNoticeOrBuilder extends MessageLiteOrBuilder {

        long getGameId();

        List<User> getMatchUsersList();
        User getMatchUsers(int index);
        int getMatchUsersCount();

        List<Question> getQuestionsList();
        Question getQuestions(int index);
        int getQuestionsCount();

        long getChannelId();

        boolean hasConfig();
        SingConfig getConfig();
    }

    /**
     * Protobuf-lite message with eight fields, numbered 1 to 8 in declaration order. Instances are
     * made through Builder or parsed from bytes.
     */
    public static final class Question extends GeneratedMessageLite<Question, Question.Builder> implements QuestionOrBuilder {
        public static final int QUESTIONID_FIELD_NUMBER = 1;
        /**
         * Created before the static block at the end of the class, which freezes it.
         */
        private static final Question DEFAULT_INSTANCE = new Question();
        public static final int LEADER_FIELD_NUMBER = 2;
        public static final int SONGNAME_FIELD_NUMBER = 3;
        public static final int SINGER_FIELD_NUMBER = 4;
        public static final int PRELYRIC_FIELD_NUMBER = 5;
        public static final int NEXTLYRIC_FIELD_NUMBER = 6;
        public static final int VOICEURL_FIELD_NUMBER = 7;
        public static final int LOCALPATH_FIELD_NUMBER = 8;
        private static volatile Parser<Question> PARSER;
        private long questionId_;
        private User leader_;
        private String songName_ = "";
        private String singer_ = "";
        private String preLyric_ = "";
        private String nextLyric_ = "";
        private String voiceUrl_ = "";
        private String localPath_ = "";

        /**
         * Every mutator calls copyOnWrite first, so a message already returned by build() is never
         * changed by later builder calls.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Question, Builder> implements QuestionOrBuilder {
            private Builder() {
                // The builder starts from the shared immutable default and copies it on the first
                // write.
                super(Question.DEFAULT_INSTANCE);
            }

            @Override
            public long getQuestionId() {
                return ((Question) this.instance).getQuestionId();
            }

            public Builder setQuestionId(long value) {
                copyOnWrite();
                ((Question) this.instance).setQuestionId(value);
                return this;
            }

            public Builder clearQuestionId() {
                copyOnWrite();
                ((Question) this.instance).clearQuestionId();
                return this;
            }

            @Override
            public boolean hasLeader() {
                return ((Question) this.instance).hasLeader();
            }

            @Override
            public User getLeader() {
                return ((Question) this.instance).getLeader();
            }

            public Builder setLeader(User value) {
                copyOnWrite();
                ((Question) this.instance).setLeader(value);
                return this;
            }

            public Builder setLeader(User.Builder builderForValue) {
                copyOnWrite();
                ((Question) this.instance).setLeader(builderForValue);
                return this;
            }

            public Builder mergeLeader(User value) {
                copyOnWrite();
                ((Question) this.instance).mergeLeader(value);
                return this;
            }

            public Builder clearLeader() {
                copyOnWrite();
                ((Question) this.instance).clearLeader();
                return this;
            }

            @Override
            public String getSongName() {
                return ((Question) this.instance).getSongName();
            }

            @Override
            public ByteString getSongNameBytes() {
                return ((Question) this.instance).getSongNameBytes();
            }

            public Builder setSongName(String value) {
                copyOnWrite();
                ((Question) this.instance).setSongName(value);
                return this;
            }

            public Builder setSongNameBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setSongNameBytes(value);
                return this;
            }

            public Builder clearSongName() {
                copyOnWrite();
                ((Question) this.instance).clearSongName();
                return this;
            }

            @Override
            public String getSinger() {
                return ((Question) this.instance).getSinger();
            }

            @Override
            public ByteString getSingerBytes() {
                return ((Question) this.instance).getSingerBytes();
            }

            public Builder setSinger(String value) {
                copyOnWrite();
                ((Question) this.instance).setSinger(value);
                return this;
            }

            public Builder setSingerBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setSingerBytes(value);
                return this;
            }

            public Builder clearSinger() {
                copyOnWrite();
                ((Question) this.instance).clearSinger();
                return this;
            }

            @Override
            public String getPreLyric() {
                return ((Question) this.instance).getPreLyric();
            }

            @Override
            public ByteString getPreLyricBytes() {
                return ((Question) this.instance).getPreLyricBytes();
            }

            public Builder setPreLyric(String value) {
                copyOnWrite();
                ((Question) this.instance).setPreLyric(value);
                return this;
            }

            public Builder setPreLyricBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setPreLyricBytes(value);
                return this;
            }

            public Builder clearPreLyric() {
                copyOnWrite();
                ((Question) this.instance).clearPreLyric();
                return this;
            }

            @Override
            public String getNextLyric() {
                return ((Question) this.instance).getNextLyric();
            }

            @Override
            public ByteString getNextLyricBytes() {
                return ((Question) this.instance).getNextLyricBytes();
            }

            public Builder setNextLyric(String value) {
                copyOnWrite();
                ((Question) this.instance).setNextLyric(value);
                return this;
            }

            public Builder setNextLyricBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setNextLyricBytes(value);
                return this;
            }

            public Builder clearNextLyric() {
                copyOnWrite();
                ((Question) this.instance).clearNextLyric();
                return this;
            }

            @Override
            public String getVoiceUrl() {
                return ((Question) this.instance).getVoiceUrl();
            }

            @Override
            public ByteString getVoiceUrlBytes() {
                return ((Question) this.instance).getVoiceUrlBytes();
            }

            public Builder setVoiceUrl(String value) {
                copyOnWrite();
                ((Question) this.instance).setVoiceUrl(value);
                return this;
            }

            public Builder setVoiceUrlBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setVoiceUrlBytes(value);
                return this;
            }

            public Builder clearVoiceUrl() {
                copyOnWrite();
                ((Question) this.instance).clearVoiceUrl();
                return this;
            }

            @Override
            public String getLocalPath() {
                return ((Question) this.instance).getLocalPath();
            }

            @Override
            public ByteString getLocalPathBytes() {
                return ((Question) this.instance).getLocalPathBytes();
            }

            public Builder setLocalPath(String value) {
                copyOnWrite();
                ((Question) this.instance).setLocalPath(value);
                return this;
            }

            public Builder setLocalPathBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setLocalPathBytes(value);
                return this;
            }

            public Builder clearLocalPath() {
                copyOnWrite();
                ((Question) this.instance).clearLocalPath();
                return this;
            }
        }

        /**
         * The constructor is private, so instances come only from the builder, the parser or
         * NEW_MUTABLE_INSTANCE.
         */
        private Question() {
        }

        @Override
        public long getQuestionId() {
            return this.questionId_;
        }

        private void setQuestionId(long value) {
            this.questionId_ = value;
        }

        private void clearQuestionId() {
            this.questionId_ = 0;
        }

        @Override
        public boolean hasLeader() {
            // Presence of the leader is tracked by null. The string and long fields have no
            // presence beyond being non-empty or non-zero.
            return this.leader_ != null;
        }

        @Override
        public User getLeader() {
            // Never returns null, because an unset leader reads as the shared default User. Use
            // hasLeader to tell an unset leader from an empty one.
            return this.leader_ == null ? User.getDefaultInstance() : this.leader_;
        }

        private void setLeader(User value) {
            // Null is rejected here. clearLeader is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            this.leader_ = value;
        }

        /**
         * The builder is built at this point, so later changes to that builder do not reach this
         * message.
         */
        private void setLeader(User.Builder builderForValue) {
            this.leader_ = (User) builderForValue.build();
        }

        /**
         * An unset or default leader is replaced outright. Otherwise the fields set in value are
         * merged over the existing leader, and the result is stored as a new User.
         */
        private void mergeLeader(User value) {
            if (this.leader_ == null || this.leader_ == User.getDefaultInstance()) {
                this.leader_ = value;
            } else {
                this.leader_ = (User) User.newBuilder(this.leader_).mergeFrom(value).buildPartial();
            }
        }

        private void clearLeader() {
            this.leader_ = null;
        }

        @Override
        public String getSongName() {
            return this.songName_;
        }

        @Override
        public ByteString getSongNameBytes() {
            // A new UTF-8 encoding is produced on every call.
            return ByteString.copyFromUtf8(this.songName_);
        }

        private void setSongName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.songName_ = value;
        }

        private void setSongNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 make this throw before decoding, instead of being
            // stored lossily.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songName_ = value.toStringUtf8();
        }

        private void clearSongName() {
            // Clearing restores the default's value, which writeTo then omits.
            this.songName_ = getDefaultInstance().getSongName();
        }

        @Override
        public String getSinger() {
            return this.singer_;
        }

        @Override
        public ByteString getSingerBytes() {
            return ByteString.copyFromUtf8(this.singer_);
        }

        private void setSinger(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.singer_ = value;
        }

        private void setSingerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.singer_ = value.toStringUtf8();
        }

        private void clearSinger() {
            this.singer_ = getDefaultInstance().getSinger();
        }

        @Override
        public String getPreLyric() {
            return this.preLyric_;
        }

        @Override
        public ByteString getPreLyricBytes() {
            return ByteString.copyFromUtf8(this.preLyric_);
        }

        private void setPreLyric(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.preLyric_ = value;
        }

        private void setPreLyricBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.preLyric_ = value.toStringUtf8();
        }

        private void clearPreLyric() {
            this.preLyric_ = getDefaultInstance().getPreLyric();
        }

        @Override
        public String getNextLyric() {
            return this.nextLyric_;
        }

        @Override
        public ByteString getNextLyricBytes() {
            return ByteString.copyFromUtf8(this.nextLyric_);
        }

        private void setNextLyric(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nextLyric_ = value;
        }

        private void setNextLyricBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.nextLyric_ = value.toStringUtf8();
        }

        private void clearNextLyric() {
            this.nextLyric_ = getDefaultInstance().getNextLyric();
        }

        @Override
        public String getVoiceUrl() {
            return this.voiceUrl_;
        }

        @Override
        public ByteString getVoiceUrlBytes() {
            return ByteString.copyFromUtf8(this.voiceUrl_);
        }

        private void setVoiceUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.voiceUrl_ = value;
        }

        private void setVoiceUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.voiceUrl_ = value.toStringUtf8();
        }

        private void clearVoiceUrl() {
            this.voiceUrl_ = getDefaultInstance().getVoiceUrl();
        }

        @Override
        public String getLocalPath() {
            return this.localPath_;
        }

        @Override
        public ByteString getLocalPathBytes() {
            return ByteString.copyFromUtf8(this.localPath_);
        }

        private void setLocalPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.localPath_ = value;
        }

        private void setLocalPathBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.localPath_ = value.toStringUtf8();
        }

        private void clearLocalPath() {
            this.localPath_ = getDefaultInstance().getLocalPath();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Scalars and strings are written only when non-zero or non-empty, so setting 0 or an
            // empty string cannot be told apart on the wire from never setting it. The leader is
            // tested by null instead, so an explicitly set empty User is still written.
            if (this.questionId_ != 0) {
                output.writeInt64(1, this.questionId_);
            }
            if (this.leader_ != null) {
                output.writeMessage(2, getLeader());
            }
            if (!this.songName_.isEmpty()) {
                output.writeString(3, getSongName());
            }
            if (!this.singer_.isEmpty()) {
                output.writeString(4, getSinger());
            }
            if (!this.preLyric_.isEmpty()) {
                output.writeString(5, getPreLyric());
            }
            if (!this.nextLyric_.isEmpty()) {
                output.writeString(6, getNextLyric());
            }
            if (!this.voiceUrl_.isEmpty()) {
                output.writeString(7, getVoiceUrl());
            }
            if (!this.localPath_.isEmpty()) {
                output.writeString(8, getLocalPath());
            }
        }

        /**
         * The conditions here must stay identical to those in writeTo. The memoized size is used
         * to size output before writing, so a mismatch corrupts or fails serialization.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. Once computed, the result is reused on later
            // calls.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.questionId_ != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.questionId_);
            }
            if (this.leader_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getLeader());
            }
            if (!this.songName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getSongName());
            }
            if (!this.singer_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getSinger());
            }
            if (!this.preLyric_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getPreLyric());
            }
            if (!this.nextLyric_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getNextLyric());
            }
            if (!this.voiceUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getVoiceUrl());
            }
            if (!this.localPath_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getLocalPath());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing starts from the default instance, so absent fields read as 0, as an empty string
         * or as an unset leader.
         */
        public static Question parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Question parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Question parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Question parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Question parseFrom(InputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Question parseFrom(CodedInputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Question parseDelimitedFrom(InputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-default fields into a fresh builder. The prototype itself is
         * left unchanged.
         */
        public static Builder newBuilder(Question prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Question getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Question> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * This is the single entry point the protobuf-lite runtime uses for creation, merging,
         * parsing and parser lookup. Each case is chosen by the runtime.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Question();
                // A non-null return signals that the message is always initialized, since it has
                // no required fields.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges another Question into this one field by field. Each scalar's presence is
                // judged as non-zero or non-empty, the same test writeTo uses, and the leader's
                // presence by non-null.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Question question = (Question) arg1;
                    this.questionId_ = visitor.visitLong(this.questionId_ != 0, this.questionId_, question.questionId_ != 0, question.questionId_);
                    this.leader_ = visitor.visitMessage(this.leader_, question.leader_);
                    this.songName_ = visitor.visitString(!this.songName_.isEmpty(), this.songName_, !question.songName_.isEmpty(), question.songName_);
                    this.singer_ = visitor.visitString(!this.singer_.isEmpty(), this.singer_, !question.singer_.isEmpty(), question.singer_);
                    this.preLyric_ = visitor.visitString(!this.preLyric_.isEmpty(), this.preLyric_, !question.preLyric_.isEmpty(), question.preLyric_);
                    this.nextLyric_ = visitor.visitString(!this.nextLyric_.isEmpty(), this.nextLyric_, !question.nextLyric_.isEmpty(), question.nextLyric_);
                    this.voiceUrl_ = visitor.visitString(!this.voiceUrl_.isEmpty(), this.voiceUrl_, !question.voiceUrl_.isEmpty(), question.voiceUrl_);
                    this.localPath_ = visitor.visitString(!this.localPath_.isEmpty(), this.localPath_, !question.localPath_.isEmpty(), question.localPath_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is returned at end of input and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Each tag packs the field number and wire type as (field << 3) |
                                // type. Field 1 as a varint gives 1<<3|0 = 8. Field 2,
                                // length-delimited, gives 2<<3|2 = 18. Fields 3 to 8 follow as 26,
                                // 34, 42, 50, 58 and 66. Renumbering a field means changing its
                                // case here and its number in writeTo and getSerializedSize.
                                case 8:
                                    this.questionId_ = input.readInt64();
                                    break;
                                // A second leader entry in the same stream is merged into the
                                // first rather than replacing it, matching mergeLeader. Fields set
                                // in the newly read value win.
                                case 18: {
                                    User.Builder subBuilder = this.leader_ != null ? this.leader_.toBuilder() : null;
                                    this.leader_ = (User) input.readMessage(User.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.leader_);
                                        this.leader_ = (User) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 26:
                                    this.songName_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    this.singer_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.preLyric_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.nextLyric_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.voiceUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.localPath_ = input.readStringRequireUtf8();
                                    break;
                                // Unknown field numbers are skipped, so messages with extra fields
                                // still parse. A false return from skipField also ends parsing.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because dynamicMethod cannot throw
                            // it. The attached unfinished message keeps the fields read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into the same protocol exception type,
                            // so callers see one kind of parse failure.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the final return of DEFAULT_INSTANCE, as stream parsing does
                // when it finishes.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the parser is created at most
                    // once and other threads see it fully built.
                    if (PARSER == null) {
                        synchronized (Question.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // The shared default is frozen once the class is loaded. Builders and parsers start
            // from it and must never change it.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
  /**
   * Read view of one team-up user entry: a user record and that user's position index.
   */
  public interface TeamUpUserInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *玩家信息
     * </pre>
     */
    boolean hasUser();
    /**
     * <pre>
     *玩家信息
     * </pre>
     */
    User getUser();

    /**
     * <pre>
     *用户位置索引
     * </pre>
     */
    int getIndex();
  }

  public interface PbSingJoinInviteNoticeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    String getSingRoomId();
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    ByteString
        getSingRoomIdBytes();

    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    long getOwnerUid();

    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    List<TeamUpUserInfo> 
        getUsersList();
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    TeamUpUserInfo getUsers(int index);
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    int getUsersCount();
  }

  /**
   * Notice carrying a room ID, its owner's uid and a list of team-up users; fields 1 to 3 on the
   * wire.
   */
  public  static final class PbSingJoinInviteNotice extends
      GeneratedMessageLite<
          PbSingJoinInviteNotice, PbSingJoinInviteNotice.Builder> implements
      PbSingJoinInviteNoticeOrBuilder {
    /**
     * Both fields start non-null, so the isEmpty and size calls elsewhere never meet null.
     */
    private PbSingJoinInviteNotice() {
      singRoomId_ = "";
      users_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    private String singRoomId_;
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    public String getSingRoomId() {
      return singRoomId_;
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    public ByteString
        getSingRoomIdBytes() {
      // Encodes afresh on every call; the field is held only as a String.
      return ByteString.copyFromUtf8(singRoomId_);
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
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
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    private void clearSingRoomId() {
      
      // The default instance's room ID is "", so this restores the value that writeTo leaves out.
      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, the same rule the parser applies to field 1, so a
  // value set here always round-trips.
  checkByteStringIsUtf8(value);
      
      singRoomId_ = value.toStringUtf8();
    }

    public static final int OWNERUID_FIELD_NUMBER = 2;
    private long ownerUid_;
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    public long getOwnerUid() {
      return ownerUid_;
    }
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    private void setOwnerUid(long value) {
      
      ownerUid_ = value;
    }
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    private void clearOwnerUid() {
      
      ownerUid_ = 0L;
    }

    public static final int USERS_FIELD_NUMBER = 3;
    private ProtobufList<TeamUpUserInfo> users_;
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public List<TeamUpUserInfo> getUsersList() {
      return users_;
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public List<? extends TeamUpUserInfoOrBuilder> 
        getUsersOrBuilderList() {
      return users_;
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public int getUsersCount() {
      return users_.size();
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public TeamUpUserInfo getUsers(int index) {
      return users_.get(index);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public TeamUpUserInfoOrBuilder getUsersOrBuilder(
        int index) {
      return users_.get(index);
    }
    /**
     * The list can be immutable after MAKE_IMMUTABLE or be the shared empty list, so every mutator
     * calls this before changing it.
     */
    private void ensureUsersIsMutable() {
      if (!users_.isModifiable()) {
        users_ = 
            GeneratedMessageLite.mutableCopy(users_);
       }
    }

    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void setUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.set(index, value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void setUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      // The builder is built here; the null check in the other overload does not apply, so a null
      // builder fails on the build call instead.
      ensureUsersIsMutable();
      users_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.add(value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.add(index, value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addAllUsers(
        Iterable<? extends TeamUpUserInfo> values) {
      ensureUsersIsMutable();
      // Copies the elements of values into the list; null elements are rejected by the library
      // call.
      AbstractMessageLite.addAll(
          values, users_);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void clearUsers() {
      // Swaps in the shared empty list rather than clearing in place, so a list still held by
      // another instance is left untouched.
      users_ = emptyProtobufList();
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void removeUsers(int index) {
      ensureUsersIsMutable();
      users_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Default values are not written: an empty room ID or an ownerUid of 0 produces no bytes,
      // and reading such input gives back the same defaults.
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        output.writeInt64(2, ownerUid_);
      }
      // Each user is written as its own field-3 entry, in list order, which is the order a reader
      // rebuilds.
      for (int i = 0; i < users_.size(); i++) {
        output.writeMessage(3, users_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; once computed it is reused, which holds only because
      // Builder mutators call copyOnWrite before touching the instance.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These checks must match writeTo exactly, or the cached size will disagree with the bytes
      // actually written.
      if (!singRoomId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, ownerUid_);
      }
      for (int i = 0; i < users_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, users_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingJoinInviteNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteNotice parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteNotice parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype in, so the merge rule above applies.
     */
    public static Builder newBuilder(PbSingJoinInviteNotice prototype) {
      // Since the builder starts empty, every non-default field and every user of the prototype
      // ends up in the result.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingJoinInviteNotice, Builder> implements
        PbSingJoinInviteNoticeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomId(
          String value) {
        // copyOnWrite comes first so a message already returned by build() is never changed
        // through this builder.
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public long getOwnerUid() {
        return instance.getOwnerUid();
      }
      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public Builder setOwnerUid(long value) {
        copyOnWrite();
        instance.setOwnerUid(value);
        return this;
      }
      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public Builder clearOwnerUid() {
        copyOnWrite();
        instance.clearOwnerUid();
        return this;
      }

      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public List<TeamUpUserInfo> getUsersList() {
        // Wrapped read-only so callers cannot change the list around copyOnWrite and alter a
        // message that was already built.
        return Collections.unmodifiableList(
            instance.getUsersList());
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public int getUsersCount() {
        return instance.getUsersCount();
      }/**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public TeamUpUserInfo getUsers(int index) {
        return instance.getUsers(index);
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder setUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.setUsers(index, value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder setUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUsers(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(index, value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addAllUsers(
          Iterable<? extends TeamUpUserInfo> values) {
        copyOnWrite();
        instance.addAllUsers(values);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder clearUsers() {
        copyOnWrite();
        instance.clearUsers();
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder removeUsers(int index) {
        copyOnWrite();
        instance.removeUsers(index);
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
          return new PbSingJoinInviteNotice();
        }
        // No field is required, so a non-null answer is returned every time.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the users list needs freezing; the other fields are immutable values.
        case MAKE_IMMUTABLE: {
          users_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge rule: the string and the long take the other's value only when the other's is not
        // the default ("" or 0), and the users lists are combined by the visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbSingJoinInviteNotice other = (PbSingJoinInviteNotice) arg1;
          singRoomId_ = visitor.visitString(!singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          ownerUid_ = visitor.visitLong(ownerUid_ != 0L, ownerUid_,
              other.ownerUid_ != 0L, other.ownerUid_);
          users_= visitor.visitList(users_, other.users_);
          // Presence bits are combined only when merging, not for other visitors such as equality
          // checks.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // The loop has no return, so after the end of input control falls into the next case and
        // hands back the default instance; the parsed values live in this instance, not in the
        // returned object.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as (number << 3) | type, and 0 means
              // the input has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited string that
                // must be valid UTF-8 or parsing fails.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  singRoomId_ = s;
                  break;
                }
                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint read as a signed
                // 64-bit value.
                case 16: {

                  ownerUid_ = input.readInt64();
                  break;
                }
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); each occurrence adds one user,
                // so repeated entries and duplicates are kept in arrival order.
                case 26: {
                  // The list may still be the shared empty list or one made immutable, so it is
                  // copied before the first add.
                  if (!users_.isModifiable()) {
                    users_ =
                        GeneratedMessageLite.mutableCopy(users_);
                  }
                  users_.add(
                      input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                  break;
                }
                // Unknown fields are skipped and not stored, so writing this message out again
                // drops them; skipField returns false on an end-group tag, which also ends the
                // loop.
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
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on a volatile field makes sure only one parser is created even
          // with concurrent first calls.
          if (PARSER == null) {
            synchronized (PbSingJoinInviteNotice.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbSingJoinInviteNotice>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingJoinInviteNotice DEFAULT_INSTANCE = new PbSingJoinInviteNotice();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingJoinInviteNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingJoinInviteNotice> PARSER;

    public static Parser<PbSingJoinInviteNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingStartInviteRespOrBuilder extends
      MessageLiteOrBuilder {

  }

  /**
   * Response with no fields: it serializes to zero bytes, and any fields it receives are skipped.
   */
  public  static final class PbSingStartInviteResp extends
      GeneratedMessageLite<
          PbSingStartInviteResp, PbSingStartInviteResp.Builder> implements
      PbSingStartInviteRespOrBuilder {
    private PbSingStartInviteResp() {
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // With no fields the size is always 0.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingStartInviteResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingStartInviteResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingStartInviteResp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingStartInviteResp, Builder> implements
        PbSingStartInviteRespOrBuilder {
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
          return new PbSingStartInviteResp();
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
          Visitor visitor = (Visitor) arg0;
          PbSingStartInviteResp other = (PbSingStartInviteResp) arg1;
          // There are no fields or presence bits to merge, so both branches leave this instance
          // unchanged.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // As in the notice above, control falls through to the next case once input ends.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Every field is unknown to this message, so all of them are skipped.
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
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PbSingStartInviteResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbSingStartInviteResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingStartInviteResp DEFAULT_INSTANCE = new PbSingStartInviteResp();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingStartInviteResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingStartInviteResp> PARSER;

    public static Parser<PbSingStartInviteResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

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
              int tag = input.readTag();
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
                  String s = input.readStringRequireUtf8();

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
              int tag = input.readTag();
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
              int tag = input.readTag();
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
                  String s = input.readStringRequireUtf8();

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

    /**
     * Message with one string field, number 1.
     */
    public static final class PbSingJoinInviteReq extends
            GeneratedMessageLite<PbSingJoinInviteReq, PbSingJoinInviteReq.Builder> implements
            PbSingJoinInviteReqOrBuilder {
        private PbSingJoinInviteReq() {
            singRoomId_ = "";
        }

        public static final int SINGROOMID_FIELD_NUMBER = 1;
        private String singRoomId_;
        /**
         * @return The singRoomId.
         */
        @Override
        public String getSingRoomId() {
            return singRoomId_;
        }
        /**
         * @return The bytes for singRoomId.
         */
        @Override
        public ByteString
        getSingRoomIdBytes() {
            // A new ByteString is encoded on every call.
            return ByteString.copyFromUtf8(singRoomId_);
        }
        /**
         * @param value The singRoomId to set.
         */
        private void setSingRoomId(
                String value) {
            // null is rejected and the field is left unchanged. Resetting goes through
            // clearSingRoomId.
            if (value == null) { throw new NullPointerException(); }

            singRoomId_ = value;
        }
        private void clearSingRoomId() {

            // Resets to "", the value set by the default instance's constructor.
            singRoomId_ = getDefaultInstance().getSingRoomId();
        }
        /**
         * @param value The bytes for singRoomId to set.
         */
        private void setSingRoomIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before the field changes.
            checkByteStringIsUtf8(value);

            singRoomId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty string is the default and is not written. Parsing then yields "" again, so
            // empty and unset read back the same.
            if (!singRoomId_.isEmpty()) {
                output.writeString(1, getSingRoomId());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. A cached size is returned as is, so fields must not
            // change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // This must skip exactly what writeTo skips, under the same condition, or the reported
            // size disagrees with the bytes written. For "abc" the field costs 1 tag byte + 1
            // length byte + 3 = 5.
            if (!singRoomId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getSingRoomId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbSingJoinInviteReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream up to its end as a single message.
         */
        public static PbSingJoinInviteReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then just that many bytes, so several messages can follow
            // one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingJoinInviteReq prototype) {
            // The prototype's fields are merged onto a fresh copy, so neither the default instance
            // nor the prototype changes.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingJoinInviteReq, Builder> implements
                PbSingJoinInviteReqOrBuilder {
            // Construct using PbSingJoinInviteReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The singRoomId.
             */
            @Override
            public String getSingRoomId() {
                return instance.getSingRoomId();
            }
            /**
             * @return The bytes for singRoomId.
             */
            @Override
            public ByteString
            getSingRoomIdBytes() {
                return instance.getSingRoomIdBytes();
            }
            /**
             * @param value The singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomId(
                    String value) {
                // copyOnWrite runs before every change, so a message already handed out by this
                // builder is not altered.
                copyOnWrite();
                instance.setSingRoomId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSingRoomId() {
                copyOnWrite();
                instance.clearSingRoomId();
                return this;
            }
            /**
             * @param value The bytes for singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSingRoomIdBytes(value);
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
                    return new PbSingJoinInviteReq();
                }
                // Any non-null result marks the message as initialized. No field is checked here,
                // so every instance passes.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The only field is a String, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinInviteReq other = (PbSingJoinInviteReq) arg1;
                    // When merging, a non-empty value in other replaces this one, and an empty one
                    // leaves it as is.
                    singRoomId_ = visitor.visitString(
                            !singRoomId_.isEmpty(), singRoomId_,
                            !other.singRoomId_.isEmpty(), other.singRoomId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left by three, or'ed with the wire type.
                            int tag = input.readTag();
                            // A tag is (field number << 3) | wire type, so 10 is field 1 with wire
                            // type 2 (length-delimited). The same field with any other wire type
                            // falls to the default branch and is skipped.
                            switch (tag) {
                                // readTag yields 0 at end of input, which ends the parse.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    // If field 1 appears more than once, the last occurrence wins.
                                    singRoomId_ = s;
                                    break;
                                }
                                // skipField returns false on an end-group tag, which ends this
                                // message. Unmatched fields are read past and not stored, so
                                // writing the message again drops them.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure leaves as an unchecked exception carrying the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException first,
                        // so both failure kinds arrive wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return of its own. Once its loop ends, execution falls
                // through to here and returns the default instance, not this, which is what the
                // "fallthrough" suppression covers.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates at most one parser,
                    // which all threads then share.
                    if (PARSER == null) {
                        synchronized (PbSingJoinInviteReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingJoinInviteReq DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen at class load. newBuilder and the clear
            // methods take their starting values from it.
            DEFAULT_INSTANCE = new PbSingJoinInviteReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingJoinInviteReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingJoinInviteReq> PARSER;

        public static Parser<PbSingJoinInviteReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both the message and its builder.
     */
    public interface PbSingJoinInviteReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The singRoomId.
         */
        String getSingRoomId();
        /**
         * @return The bytes for singRoomId.
         */
        ByteString
        getSingRoomIdBytes();
    }

    /**
     * Message with a string in field 1, a long in field 2 and repeated TeamUpUserInfo entries in
     * field 3.
     */
    public static final class PbSingJoinInviteResp extends
            GeneratedMessageLite<PbSingJoinInviteResp, PbSingJoinInviteResp.Builder> implements
            PbSingJoinInviteRespOrBuilder {
        private PbSingJoinInviteResp() {
            singRoomId_ = "";
            users_ = emptyProtobufList();
        }

        private int bitField0_;

        public static final int SINGROOMID_FIELD_NUMBER = 1;
        private String singRoomId_;
        /**
         * @return The singRoomId.
         */
        @Override
        public String getSingRoomId() {
            return singRoomId_;
        }
        /**
         * @return The bytes for singRoomId.
         */
        @Override
        public ByteString
        getSingRoomIdBytes() {
            return ByteString.copyFromUtf8(singRoomId_);
        }
        /**
         * @param value The singRoomId to set.
         */
        private void setSingRoomId(
                String value) {
            if (value == null) { throw new NullPointerException(); }

            singRoomId_ = value;
        }
        private void clearSingRoomId() {

            singRoomId_ = getDefaultInstance().getSingRoomId();
        }
        /**
         * @param value The bytes for singRoomId to set.
         */
        private void setSingRoomIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before the field changes.
            checkByteStringIsUtf8(value);

            singRoomId_ = value.toStringUtf8();
        }

        public static final int OWNERUID_FIELD_NUMBER = 2;
        private long ownerUid_;
        /**
         * @return The ownerUid.
         */
        @Override
        public long getOwnerUid() {
            return ownerUid_;
        }
        /**
         * @param value The ownerUid to set.
         */
        private void setOwnerUid(long value) {

            ownerUid_ = value;
        }
        private void clearOwnerUid() {

            ownerUid_ = 0L;
        }

        public static final int USERS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<TeamUpUserInfo> users_;
        @Override
        public List<TeamUpUserInfo> getUsersList() {
            // This returns the backing list itself. After MAKE_IMMUTABLE has run, writes through
            // it fail.
            return users_;
        }
        public List<? extends TeamUpUserInfoOrBuilder>
        getUsersOrBuilderList() {
            return users_;
        }
        @Override
        public int getUsersCount() {
            return users_.size();
        }
        @Override
        public TeamUpUserInfo getUsers(int index) {
            return users_.get(index);
        }
        public TeamUpUserInfoOrBuilder getUsersOrBuilder(
                int index) {
            return users_.get(index);
        }
        private void ensureUsersIsMutable() {
            // Lists taken from the default instance or a parse are unmodifiable. The first write
            // copies the list, and later writes reuse the copy.
            if (!users_.isModifiable()) {
                users_ = GeneratedMessageLite.mutableCopy(users_);
            }
        }

        private void setUsers(
                int index, TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            // index must be in [0, size), or List.set throws IndexOutOfBoundsException.
            users_.set(index, value);
        }
        private void setUsers(
                int index, TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.set(index, builderForValue.build());
        }
        private void addUsers(TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            users_.add(value);
        }
        private void addUsers(
                int index, TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            // index must be in [0, size], or List.add throws IndexOutOfBoundsException.
            users_.add(index, value);
        }
        private void addUsers(
                TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.add(builderForValue.build());
        }
        private void addUsers(
                int index, TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.add(index, builderForValue.build());
        }
        private void addAllUsers(
                Iterable<? extends TeamUpUserInfo> values) {
            ensureUsersIsMutable();
            AbstractMessageLite.addAll(
                    values, users_);
        }
        private void clearUsers() {
            // The list is replaced rather than cleared in place, so an unmodifiable list is never
            // written to.
            users_ = emptyProtobufList();
        }
        private void removeUsers(int index) {
            ensureUsersIsMutable();
            // index must be in [0, size), or List.remove throws IndexOutOfBoundsException.
            users_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number. An empty room id is not written and
            // reads back as "".
            if (!singRoomId_.isEmpty()) {
                output.writeString(1, getSingRoomId());
            }
            // 0 is the default and is not written, so it reads back as 0.
            if (ownerUid_ != 0L) {
                output.writeInt64(2, ownerUid_);
            }
            // One entry per element, in list order. An empty list writes nothing.
            for (int i = 0; i < users_.size(); i++) {
                output.writeMessage(3, users_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. A cached size is returned as is, so fields must not
            // change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each branch must mirror the matching branch in writeTo, or the reported size
            // disagrees with the bytes written.
            if (!singRoomId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getSingRoomId());
            }
            if (ownerUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, ownerUid_);
            }
            for (int i = 0; i < users_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, users_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbSingJoinInviteResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then just that many bytes, so several messages can follow
            // one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingJoinInviteResp prototype) {
            // The prototype's fields are merged onto a fresh copy, so neither the default instance
            // nor the prototype changes.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingJoinInviteResp, Builder> implements
                PbSingJoinInviteRespOrBuilder {
            // Construct using PbSingJoinInviteResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The singRoomId.
             */
            @Override
            public String getSingRoomId() {
                return instance.getSingRoomId();
            }
            /**
             * @return The bytes for singRoomId.
             */
            @Override
            public ByteString
            getSingRoomIdBytes() {
                return instance.getSingRoomIdBytes();
            }
            /**
             * @param value The singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomId(
                    String value) {
                // copyOnWrite runs before every change, so a message already handed out by this
                // builder is not altered.
                copyOnWrite();
                instance.setSingRoomId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSingRoomId() {
                copyOnWrite();
                instance.clearSingRoomId();
                return this;
            }
            /**
             * @param value The bytes for singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSingRoomIdBytes(value);
                return this;
            }

            /**
             * @return The ownerUid.
             */
            @Override
            public long getOwnerUid() {
                return instance.getOwnerUid();
            }
            /**
             * @param value The ownerUid to set.
             * @return This builder for chaining.
             */
            public Builder setOwnerUid(long value) {
                copyOnWrite();
                instance.setOwnerUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearOwnerUid() {
                copyOnWrite();
                instance.clearOwnerUid();
                return this;
            }

            @Override
            public List<TeamUpUserInfo> getUsersList() {
                // The instance's list may still be modifiable while building. The wrapper keeps
                // callers from editing it without going through copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getUsersList());
            }
            @Override
            public int getUsersCount() {
                return instance.getUsersCount();
            }
            @Override
            public TeamUpUserInfo getUsers(int index) {
                return instance.getUsers(index);
            }
            public Builder setUsers(
                    int index, TeamUpUserInfo value) {
                copyOnWrite();
                instance.setUsers(index, value);
                return this;
            }
            public Builder setUsers(
                    int index, TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setUsers(index, builderForValue);
                return this;
            }
            public Builder addUsers(TeamUpUserInfo value) {
                copyOnWrite();
                instance.addUsers(value);
                return this;
            }
            public Builder addUsers(
                    int index, TeamUpUserInfo value) {
                copyOnWrite();
                instance.addUsers(index, value);
                return this;
            }
            public Builder addUsers(
                    TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUsers(builderForValue);
                return this;
            }
            public Builder addUsers(
                    int index, TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUsers(index, builderForValue);
                return this;
            }
            public Builder addAllUsers(
                    Iterable<? extends TeamUpUserInfo> values) {
                copyOnWrite();
                instance.addAllUsers(values);
                return this;
            }
            public Builder clearUsers() {
                copyOnWrite();
                instance.clearUsers();
                return this;
            }
            public Builder removeUsers(int index) {
                copyOnWrite();
                instance.removeUsers(index);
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
                    return new PbSingJoinInviteResp();
                }
                // Any non-null result marks the message as initialized. No field is checked here,
                // so every instance passes.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list, so getUsersList on a built or default message cannot be
                    // used to change it.
                    users_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinInviteResp other = (PbSingJoinInviteResp) arg1;
                    // When merging, non-empty or non-zero values in other replace this one's, and
                    // defaults in other leave this one's as is.
                    singRoomId_ = visitor.visitString(
                            !singRoomId_.isEmpty(), singRoomId_,
                            !other.singRoomId_.isEmpty(), other.singRoomId_);
                    ownerUid_ = visitor.visitLong(
                            ownerUid_ != 0L, ownerUid_,
                            other.ownerUid_ != 0L, other.ownerUid_);
                    // When merging, other's users are appended after this message's own.
                    users_= visitor.visitList(
                            users_, other.users_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // OR keeps every presence bit that is set in either message.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left by three, or'ed with the wire type.
                            int tag = input.readTag();
                            // 10 = (1 << 3) | 2, 16 = (2 << 3) | 0 and 26 = (3 << 3) | 2 select
                            // fields 1, 2 and 3. A field arriving under another wire type falls to
                            // the default branch and is skipped.
                            switch (tag) {
                                // readTag yields 0 at end of input, which ends the parse.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    // If field 1 appears more than once, the last occurrence wins.
                                    singRoomId_ = s;
                                    break;
                                }
                                case 16: {

                                    ownerUid_ = input.readInt64();
                                    break;
                                }
                                // Each occurrence of field 3 appends one element, in wire order,
                                // with duplicates kept. The list starts out unmodifiable, so it is
                                // copied once before the first add.
                                case 26: {
                                    if (!users_.isModifiable()) {
                                        users_ =
                                                GeneratedMessageLite.mutableCopy(users_);
                                    }
                                    users_.add(
                                            input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                                    break;
                                }
                                // skipField returns false on an end-group tag, which ends this
                                // message. Unmatched fields are read past and not stored, so
                                // writing the message again drops them.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure leaves as an unchecked exception carrying the partly
                        // filled message. Elements already added to users_ stay in it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException first,
                        // so both failure kinds arrive wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here after its loop ends, so that case
                // returns the default instance, not this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates at most one parser,
                    // which all threads then share.
                    if (PARSER == null) {
                        synchronized (PbSingJoinInviteResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingJoinInviteResp DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen at class load. newBuilder and the clear
            // methods take their starting values from it.
            DEFAULT_INSTANCE = new PbSingJoinInviteResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingJoinInviteResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingJoinInviteResp> PARSER;

        public static Parser<PbSingJoinInviteResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PbSingJoinInviteRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The singRoomId.
         */
        String getSingRoomId();
        /**
         * @return The bytes for singRoomId.
         */
        ByteString
        getSingRoomIdBytes();

        /**
         * @return The ownerUid.
         */
        long getOwnerUid();

        List<TeamUpUserInfo>
        getUsersList();
        TeamUpUserInfo getUsers(int index);
        int getUsersCount();
    }

  /**
   * Message with a room id (field 1), an owner uid (field 2) and a repeated list of TeamUpUserInfo
   * (field 3); instances are changed only through the Builder.
   */
  public static final class PbSingCreateInviteResp extends
      GeneratedMessageLite<PbSingCreateInviteResp, PbSingCreateInviteResp.Builder> implements
      PbSingCreateInviteRespOrBuilder {
    private PbSingCreateInviteResp() {
      singRoomId_ = "";
      users_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * 房间roomid
     * </pre>
     */
    private String singRoomId_;
    @Override
    public String getSingRoomId() {
      return singRoomId_;
    }
    @Override
    public ByteString
        getSingRoomIdBytes() {
      // Builds a new ByteString on every call; callers that need the bytes repeatedly should keep
      // the result.
      return ByteString.copyFromUtf8(singRoomId_);
    }
    private void setSingRoomId(
        String value) {
      // A null room id is rejected; use clearSingRoomId to go back to the empty default.
      if (value == null) { throw new NullPointerException(); }

      singRoomId_ = value;
    }
    private void clearSingRoomId() {

      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, so singRoomId_
      // always holds decodable text.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      singRoomId_ = value.toStringUtf8();
    }

    public static final int OWNERUID_FIELD_NUMBER = 2;
    /**
     * <pre>
     *房主id
     * </pre>
     */
    private long ownerUid_;
    @Override
    public long getOwnerUid() {
      return ownerUid_;
    }
    private void setOwnerUid(long value) {

      ownerUid_ = value;
    }
    private void clearOwnerUid() {

      ownerUid_ = 0L;
    }

    public static final int USERS_FIELD_NUMBER = 3;
    /**
     * <pre>
     *用户信息数组
     * </pre>
     */
    private Internal.ProtobufList<TeamUpUserInfo> users_;
    @Override
    public List<TeamUpUserInfo> getUsersList() {
      return users_;
    }
    public List<? extends TeamUpUserInfoOrBuilder>
        getUsersOrBuilderList() {
      return users_;
    }
    @Override
    public int getUsersCount() {
      return users_.size();
    }
    @Override
    public TeamUpUserInfo getUsers(int index) {
      return users_.get(index);
    }
    public TeamUpUserInfoOrBuilder getUsersOrBuilder(
        int index) {
      return users_.get(index);
    }
    /**
     * users_ may be the immutable shared empty list or a frozen list; every mutator calls this
     * first so it never writes into a list another message shares.
     */
    private void ensureUsersIsMutable() {
      if (!users_.isModifiable()) {
        users_ =
            mutableCopy(users_);
      }
    }

    private void setUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.set(index, value);
    }
    private void setUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      // The builder is built at this point, so later changes to that builder do not reach this
      // list.
      users_.set(index, builderForValue.build());
    }
    private void addUsers(TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.add(value);
    }
    private void addUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.add(index, value);
    }
    private void addUsers(
        TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(builderForValue.build());
    }
    private void addUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(index, builderForValue.build());
    }
    private void addAllUsers(
        Iterable<? extends TeamUpUserInfo> values) {
      ensureUsersIsMutable();
      // Appends after any existing users; it does not replace the list.
      AbstractMessageLite.addAll(values, users_);
    }
    private void clearUsers() {
      // Replaces the list instead of clearing it, so a list previously returned by getUsersList
      // keeps its contents.
      users_ = emptyProtobufList();
    }
    private void removeUsers(int index) {
      ensureUsersIsMutable();
      // Throws IndexOutOfBoundsException when index is not in [0, size).
      users_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Proto3 scalar defaults are left off the wire: an empty room id or a zero owner uid is not
      // written, and both read back as those same defaults.
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        output.writeInt64(2, ownerUid_);
      }
      // Each user is written as its own field 3 entry, so list order is preserved and an empty
      // list writes nothing.
      for (int i = 0; i < users_.size(); i++) {
        output.writeMessage(3, users_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; once cached, the size is reused, so fields must not change
      // after the first call or the cached size will be stale.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!singRoomId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        // Uses the same zero check as writeTo so the computed size matches the bytes actually
        // written.
        size += CodedOutputStream.computeInt64Size(2, ownerUid_);
      }
      for (int i = 0; i < users_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, users_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingCreateInviteResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingCreateInviteResp prototype) {
      // Starts from the empty default and merges, so the prototype's users are appended to an
      // empty list and its non-default scalars copied.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingCreateInviteResp, Builder> implements
        PbSingCreateInviteRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      @Override
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      public Builder setSingRoomId(
          String value) {
        // copyOnWrite makes sure a message already returned by build() is not changed by later
        // builder calls.
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }

      @Override
      public long getOwnerUid() {
        return instance.getOwnerUid();
      }
      public Builder setOwnerUid(long value) {
        copyOnWrite();
        instance.setOwnerUid(value);
        return this;
      }
      public Builder clearOwnerUid() {
        copyOnWrite();
        instance.clearOwnerUid();
        return this;
      }

      @Override
      public List<TeamUpUserInfo> getUsersList() {
        // Read-only view, so callers cannot bypass copyOnWrite by editing the returned list.
        return Collections.unmodifiableList(
            instance.getUsersList());
      }
      @Override
      public int getUsersCount() {
        return instance.getUsersCount();
      }
      @Override
      public TeamUpUserInfo getUsers(int index) {
        return instance.getUsers(index);
      }
      public Builder setUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.setUsers(index, value);
        return this;
      }
      public Builder setUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUsers(index, builderForValue);
        return this;
      }
      public Builder addUsers(TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(value);
        return this;
      }
      public Builder addUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(index, value);
        return this;
      }
      public Builder addUsers(
          TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(builderForValue);
        return this;
      }
      public Builder addUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(index, builderForValue);
        return this;
      }
      public Builder addAllUsers(
          Iterable<? extends TeamUpUserInfo> values) {
        copyOnWrite();
        instance.addAllUsers(values);
        return this;
      }
      public Builder clearUsers() {
        copyOnWrite();
        instance.clearUsers();
        return this;
      }
      public Builder removeUsers(int index) {
        copyOnWrite();
        instance.removeUsers(index);
        return this;
      }
    }
    // Dispatch point used by the lite runtime for building, merging, parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingCreateInviteResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the users list; any later mutation goes through mutableCopy instead of
          // changing this list.
          users_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbSingCreateInviteResp other = (PbSingCreateInviteResp) arg1;
          singRoomId_ = visitor.visitString(
              !singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          ownerUid_ = visitor.visitLong(ownerUid_ != 0L, ownerUid_,
              other.ownerUid_ != 0L, other.ownerUid_);
          users_= visitor.visitList(users_, other.users_);
          // Merge ORs the presence bits of both messages; other visitors leave them as they are.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag is (field number << 3) | wire type, so 10 = field 1 length-delimited, 16 =
              // field 2 varint, 26 = field 3 length-delimited.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept; skipField returns false on an
                  // end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readStringRequireUtf8();

                  // If field 1 appears more than once, the last value wins.
                  singRoomId_ = s;
                  break;
                }
                case 16: {

                  ownerUid_ = input.readInt64();
                  break;
                }
                case 26: {
                  // A parsed message may start from the frozen default list, so copy before the
                  // first append.
                  if (!users_.isModifiable()) {
                    users_ =
                        mutableCopy(users_);
                  }
                  // Repeated entries are appended, so merging twice concatenates users rather than
                  // replacing them.
                  users_.add(
                      input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Checked parse errors are wrapped as unchecked so they can leave dynamicMethod; the
              // partly filled message travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          Parser<PbSingCreateInviteResp> parser = PARSER;
          // Double-checked lazy init; PARSER is volatile so a parser published by one thread is
          // fully visible to others.
          if (parser == null) {
            synchronized (PbSingCreateInviteResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PbSingCreateInviteResp>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final PbSingCreateInviteResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingCreateInviteResp();
      // The default instance is shared and frozen, so its empty users list can never be modified
      // in place.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingCreateInviteResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingCreateInviteResp> PARSER;

    public static Parser<PbSingCreateInviteResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by PbSingCreateInviteResp and its Builder.
   */
  public interface PbSingCreateInviteRespOrBuilder extends
      MessageLiteOrBuilder {

    long getOwnerUid();

    String getSingRoomId();

    ByteString getSingRoomIdBytes();

    TeamUpUserInfo getUsers(int index);

    int getUsersCount();

    List<TeamUpUserInfo> getUsersList();
  }

  /**
   * Message with no fields; it serializes to zero bytes and any incoming fields are skipped on
   * parse.
   */
  public static final class PbSingCreateInviteReq extends
      GeneratedMessageLite<PbSingCreateInviteReq, PbSingCreateInviteReq.Builder> implements
      PbSingCreateInviteReqOrBuilder {
    private PbSingCreateInviteReq() {
    }

    /**
     * No fields, so nothing is ever written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // The size is always 0; it is still cached to follow the same memoization rule as other
      // messages.
      memoizedSerializedSize = 0;
      return 0;
    }

    public static PbSingCreateInviteReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingCreateInviteReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingCreateInviteReq, Builder> implements
        PbSingCreateInviteReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    // Dispatch point used by the lite runtime; this message has no fields.
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingCreateInviteReq();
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
          Visitor visitor = (Visitor) arg0;
          PbSingCreateInviteReq other = (PbSingCreateInviteReq) arg1;
          MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Every tag is unknown here and is skipped; only end of input or an end-group
                  // tag stops the loop.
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
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          Parser<PbSingCreateInviteReq> parser = PARSER;
          // Same lazy, thread-safe parser creation as in PbSingCreateInviteResp.
          if (parser == null) {
            synchronized (PbSingCreateInviteReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PbSingCreateInviteReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final PbSingCreateInviteReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingCreateInviteReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingCreateInviteReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingCreateInviteReq> PARSER;

    public static Parser<PbSingCreateInviteReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingCreateInviteReqOrBuilder extends
      MessageLiteOrBuilder {
  }

    /**
     * 随机加入的取消响应
     *
     */
    public static final class PbSingJoinRandomCancelResp extends
            GeneratedMessageLite<PbSingJoinRandomCancelResp, PbSingJoinRandomCancelResp.Builder> implements
            PbSingJoinRandomCancelRespOrBuilder {
        /**
         * Shared frozen instance built in the static block. Every parse, builder and parser in
         * this class starts from it.
         */
        private static final PbSingJoinRandomCancelResp DEFAULT_INSTANCE;
        /**
         * Volatile so that the double-checked creation in GET_PARSER hands other threads a fully
         * built parser.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomCancelResp> PARSER;

        private PbSingJoinRandomCancelResp() {
        }

        public static PbSingJoinRandomCancelResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes. Returns null instead of a
         * message when the stream is already at its end.
         */
        public static PbSingJoinRandomCancelResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * An empty ByteString parses to a message equal to the default. Malformed bytes throw
         * InvalidProtocolBufferException.
         */
        public static PbSingJoinRandomCancelResp parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomCancelResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point the lite runtime calls for creation, freezing, merging and parser
         * lookup. Cases that break fall through to the final return of the default instance.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomCancelResp();
                // Any non-null result reports the message as initialized. There are no required
                // fields to check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze, since the message has no fields or lists.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With no fields there is nothing to copy from the other message, so a merge
                // leaves this instance unchanged.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp = (PbSingJoinRandomCancelResp) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Every tag is skipped because no field numbers are known. Skipped fields are not
                // kept, so serializing a parsed message again gives zero bytes.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 means end of input, and skipField returns false on an
                            // end-group tag. Either one ends the loop.
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because dynamicMethod declares
                            // none. The partial message travels with the cause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O error is first turned into an
                            // InvalidProtocolBufferException, so the wrapped cause is always that
                            // one type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The unsynchronized read keeps the common path lock-free. The second check
                    // inside the lock stops two racing threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomCancelResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size, where -1 means not yet computed. With no fields the size is always 0:
         * parsing five bytes of unknown fields still reports 0 here.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Starts from the default and merges the given message. With no fields the result always
         * equals the default.
         */
        public static Builder newBuilder(PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomCancelResp);
        }

        public static PbSingJoinRandomCancelResp parseDelimitedFrom(InputStream inputStream,
                                                                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(ByteString byteString,
                                                           ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomCancelResp parseFrom(byte[] data,
                                                           ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelResp parseFrom(InputStream inputStream,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomCancelResp parseFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * Writes nothing because there are no fields. This matches the size of 0 reported above.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // The field is assigned before makeImmutable runs. Class initialization keeps other
            // threads from seeing the instance until this block finishes.
            PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp = new PbSingJoinRandomCancelResp();
            DEFAULT_INSTANCE = pbSingJoinRandomCancelResp;
            pbSingJoinRandomCancelResp.makeImmutable();
        }

        /**
         * The builder has no setters, so build() can only produce a message equal to the default.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomCancelResp, Builder> implements
                PbSingJoinRandomCancelRespOrBuilder {
            /**
             * Private, so builders come only from newBuilder, through NEW_BUILDER.
             */
            private Builder() {
                super(PbSingJoinRandomCancelResp.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty because the message declares no fields to read.
     */
    public interface PbSingJoinRandomCancelRespOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 随机加入的取消请求
     *
     */
    public static final class PbSingJoinRandomCancelReq extends
            GeneratedMessageLite<PbSingJoinRandomCancelReq, PbSingJoinRandomCancelReq.Builder> implements
            PbSingJoinRandomCancelReqOrBuilder {
        /**
         * Frozen shared instance from the static block, used as the base for parsing and building.
         */
        private static final PbSingJoinRandomCancelReq DEFAULT_INSTANCE;
        /**
         * Volatile for the same double-checked creation as the response message.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomCancelReq> PARSER;

        private PbSingJoinRandomCancelReq() {
        }

        public static PbSingJoinRandomCancelReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomCancelReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelReq parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomCancelReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Same dispatch as the response message. The request also has no fields, so it can only
         * carry its message type.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomCancelReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq = (PbSingJoinRandomCancelReq) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // All incoming fields are skipped and discarded. The loop ends on tag 0 or an
                // end-group tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions. The
                            // partial message is attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked so that only one parser is ever stored, even under concurrent
                    // first calls.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomCancelReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Always 0 once computed, and -1 marks the uncomputed state.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static Builder newBuilder(PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomCancelReq);
        }

        public static PbSingJoinRandomCancelReq parseDelimitedFrom(InputStream inputStream,
                                                                   ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(ByteString byteString,
                                                          ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * An empty array gives a message equal to the default, which is also what any sender of
         * this request transmits.
         */
        public static PbSingJoinRandomCancelReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomCancelReq parseFrom(byte[] data,
                                                          ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelReq parseFrom(InputStream inputStream,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomCancelReq parseFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * No fields to write, so the encoded request is zero bytes long.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // The instance is assigned first and then frozen. No other thread can reach it before
            // class initialization completes.
            PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq = new PbSingJoinRandomCancelReq();
            DEFAULT_INSTANCE = pbSingJoinRandomCancelReq;
            pbSingJoinRandomCancelReq.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomCancelReq, Builder> implements
                PbSingJoinRandomCancelReqOrBuilder {
            private Builder() {
                super(PbSingJoinRandomCancelReq.DEFAULT_INSTANCE);
            }
        }
    }

    public interface PbSingJoinRandomCancelReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 随机加入的响应
     *
     */
    public static final class PbSingJoinRandomResp extends
            GeneratedMessageLite<PbSingJoinRandomResp, PbSingJoinRandomResp.Builder> implements
            PbSingJoinRandomRespOrBuilder {
        /**
         * Frozen shared default. This response has no fields, so every parsed instance equals it
         * in content.
         */
        private static final PbSingJoinRandomResp DEFAULT_INSTANCE;
        /**
         * Volatile so the lazily created parser is published safely across threads.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomResp> PARSER;

        private PbSingJoinRandomResp() {
        }

        public static PbSingJoinRandomResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomResp parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch for the random-join response. This follows the same rules as the two cancel
         * messages.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomResp pbSingJoinRandomResp = (PbSingJoinRandomResp) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Skips every field it meets, because none are declared. Unknown data is dropped
                // rather than kept.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The parse failure leaves dynamicMethod wrapped in an unchecked
                            // exception, with the partial message set.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lock-free fast path once the parser exists. The inner check guards the first
                    // creation.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * The memoized size is -1 until first asked for and 0 afterwards.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Merging copies nothing, so this returns a builder equal to a fresh one.
         */
        public static Builder newBuilder(PbSingJoinRandomResp pbSingJoinRandomResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomResp);
        }

        public static PbSingJoinRandomResp parseDelimitedFrom(InputStream inputStream,
                                                              ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(ByteString byteString,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomResp parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomResp parseFrom(InputStream inputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomResp parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * Intentionally writes no bytes. The message has no fields.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // Assigned before freezing. Class initialization makes the finished instance visible
            // to all threads at once.
            PbSingJoinRandomResp pbSingJoinRandomResp = new PbSingJoinRandomResp();
            DEFAULT_INSTANCE = pbSingJoinRandomResp;
            pbSingJoinRandomResp.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomResp, Builder> implements
                PbSingJoinRandomRespOrBuilder {
            private Builder() {
                super(PbSingJoinRandomResp.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * No accessors, because the response declares no fields.
     */
    public interface PbSingJoinRandomRespOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request message with no fields, so every instance encodes to zero bytes and all instances
     * carry the same content.
     */
    public static final class PbSingJoinRandomReq extends GeneratedMessageLite<PbSingJoinRandomReq, PbSingJoinRandomReq.Builder> implements PbSingJoinRandomReqOrBuilder {
        /**
         * Shared default that every parse and builder starts from. The static block makes it
         * immutable, so it must never be changed directly.
         */
        private static final PbSingJoinRandomReq DEFAULT_INSTANCE = new PbSingJoinRandomReq();
        /**
         * volatile so that the double-checked creation in GET_PARSER publishes a fully built
         * parser to other threads.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomReq> PARSER;

        private PbSingJoinRandomReq() {
        }

        public static PbSingJoinRandomReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PbSingJoinRandomReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbSingJoinRandomReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbSingJoinRandomReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbSingJoinRandomReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Starts from the default and then merges the prototype, so the prototype itself is never
         * modified.
         */
        public static Builder newBuilder(PbSingJoinRandomReq prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Single dispatch point that the library calls to parse, merge, build and look up the
            // parser for this type.
            switch (methodToInvoke) {
                case IS_INITIALIZED:
                    // Any non-null answer reports the message as initialized. No field is
                    // required, so this check always passes.
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbSingJoinRandomReq other = (PbSingJoinRandomReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    // This case has no return, so after the loop it falls through to
                    // GET_DEFAULT_INSTANCE. Reordering the cases would change what a stream merge
                    // returns.
                    boolean done = false;
                    // No known fields: every tag is skipped until the end of input.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 marks the end of input in the protobuf wire format.
                            if (tag == 0) {
                                done = true;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception before it is
                            // wrapped, so the caller can inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into a protocol exception so that
                            // callers see one exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking creates the parser only once, even when several
                    // threads race here.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomReq();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Writes nothing because the message has no fields, which keeps it consistent with the
         * size of 0 below.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Any other value is returned from the
            // cache.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Builder with no setters. It only produces empty requests.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomReq, Builder> implements PbSingJoinRandomReqOrBuilder {
            private Builder() {
                super(PbSingJoinRandomReq.DEFAULT_INSTANCE);
            }
        }

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // when this block runs.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    public interface PbSingJoinRandomReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 基本用户信息
     */
    public static final class User extends GeneratedMessageLite<User, User.Builder> implements UserOrBuilder {
        /**
         * These numbers must match the tags read in MERGE_FROM_STREAM and the numbers passed in
         * writeTo and getSerializedSize.
         */
        public static final int HEADURL_FIELD_NUMBER = 3;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        private static final User DEFAULT_INSTANCE = new User();
        private static volatile com.google.protobuf.Parser<User> PARSER;
        /**
         * Default is "" and never null. The setters reject null, so the isEmpty() checks below
         * cannot throw.
         */
        private String headUrl_ = "";
        private String nickname_ = "";
        /**
         * 0 doubles as "not set". A zero uid is never written and cannot be told apart from an
         * absent one.
         */
        private long uid_;

        private User() {
        }

        public static User parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static User parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        /**
         * A null argument throws NullPointerException, which keeps headUrl_ non-null.
         */
        private void setHeadUrl(String str) {
            if (str != null) {
                this.headUrl_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadUrlBytes(ByteString byteString) {
            if (byteString != null) {
                // Bytes that are not valid UTF-8 are rejected before decoding, so the stored
                // String round-trips exactly.
                checkByteStringIsUtf8(byteString);
                this.headUrl_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * 头像URL
         *
         * @return The headUrl.
         */
        @Override
        public String getHeadUrl() {
            return this.headUrl_;
        }

        private void clearHeadUrl() {
            // Resets to "", the value held by the immutable default instance.
            this.headUrl_ = getDefaultInstance().getHeadUrl();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static User parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static User parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static User parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static User parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static User parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static User parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static User parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static User parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static com.google.protobuf.Parser<User> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder(User prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            User other;
            switch (methodToInvoke) {
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    other = (User) arg1;
                    // Each field counts as present only when it differs from its default, so 0 and
                    // "" never override the other message's value.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
                    this.headUrl_ = visitor.visitString(!this.headUrl_.isEmpty(), this.headUrl_, !other.headUrl_.isEmpty(), other.headUrl_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until the end of input or a tag that cannot be skipped.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.readInt64();
                            } else if (tag == 18) {
                                this.nickname_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.headUrl_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // Reached by falling through from MERGE_FROM_STREAM as well as by a direct
                // request.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (User.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new User();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * 昵称
         *
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            return this.nickname_;
        }

        /**
         * 昵称
         *
         * @return The bytes for nickname.
         */
        @Override
        public ByteString getNicknameBytes() {
            // A new ByteString is built on every call. Callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(this.nickname_);
        }

        private void setNickname(String str) {
            if (str != null) {
                this.nickname_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void setNicknameBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.nickname_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * 头像URL
         *
         * @return The bytes for headUrl.
         */
        @Override
        public ByteString getHeadUrlBytes() {
            return ByteString.copyFromUtf8(this.headUrl_);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long uid = this.uid_;
            // Fields at their default value are skipped. These conditions must stay identical to
            // those in getSerializedSize, or the computed size will not match the written bytes.
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (!this.nickname_.isEmpty()) {
                output.writeString(2, getNickname());
            }
            if (!this.headUrl_.isEmpty()) {
                output.writeString(3, getHeadUrl());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computedSize = 0;
            long uid = this.uid_;
            if (uid != 0) {
                // Plain assignment is enough here because this is the first term added to the
                // size.
                computedSize = 0 + CodedOutputStream.computeInt64Size(1, uid);
            }
            if (!this.nickname_.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(2, getNickname());
            }
            if (!this.headUrl_.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(3, getHeadUrl());
            }
            // The cached size assumes the instance is not changed afterwards. Builders copy before
            // mutating, which keeps this true for built messages.
            this.memoizedSerializedSize = computedSize;
            return computedSize;
        }

        /**
         * Mutable front for User. Every setter delegates to the private setter of the wrapped
         * instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<User, Builder> implements UserOrBuilder {
            @Override
            public long getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(long value) {
                // Copies the wrapped instance before changing it, so messages already returned by
                // build() stay unchanged.
                copyOnWrite();
                ((User) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((User) this.instance).clearUid();
                return this;
            }

            @Override
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            public Builder setNickname(String value) {
                copyOnWrite();
                ((User) this.instance).setNickname(value);
                return this;
            }

            public Builder clearNickname() {
                copyOnWrite();
                ((User) this.instance).clearNickname();
                return this;
            }

            public Builder setNicknameBytes(ByteString value) {
                copyOnWrite();
                ((User) this.instance).setNicknameBytes(value);
                return this;
            }

            @Override
            public String getHeadUrl() {
                return this.instance.getHeadUrl();
            }

            @Override
            public ByteString getHeadUrlBytes() {
                return this.instance.getHeadUrlBytes();
            }

            public Builder setHeadUrl(String value) {
                copyOnWrite();
                ((User) this.instance).setHeadUrl(value);
                return this;
            }

            public Builder clearHeadUrl() {
                copyOnWrite();
                ((User) this.instance).clearHeadUrl();
                return this;
            }

            public Builder setHeadUrlBytes(ByteString value) {
                copyOnWrite();
                ((User) this.instance).setHeadUrlBytes(value);
                return this;
            }

            private Builder() {
                super(User.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    public interface PbSingConfigRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>SingConfig config = 1;</code>
         */
        boolean hasConfig();
        /**
         * <code>SingConfig config = 1;</code>
         */
        SingConfig getConfig();
    }
    /**
     * Protobuf message {@code PbSingConfigResp}
     */
    public  static final class PbSingConfigResp extends
            GeneratedMessageLite<
                    PbSingConfigResp, PbSingConfigResp.Builder> implements
            PbSingConfigRespOrBuilder {
        /**
         * Private: instances come only from the default instance, the parser or a Builder.
         */
        private PbSingConfigResp() {
        }
        public static final int CONFIG_FIELD_NUMBER = 1;
        private SingConfig config_;
        /**
         * <code>SingConfig config = 1;</code>
         */
        @Override
        public boolean hasConfig() {
            return config_ != null;
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        @Override
        public SingConfig getConfig() {
            // Never returns null; an unset field reads as the shared default instance. Use
            // hasConfig to tell unset from set-to-empty.
            return config_ == null ? SingConfig.getDefaultInstance() : config_;
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void setConfig(SingConfig value) {
            // Null is rejected here; clearConfig is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            config_ = value;
            
            }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void setConfig(
                SingConfig.Builder builderForValue) {
            config_ = builderForValue.build();
            
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void mergeConfig(SingConfig value) {
            // When nothing or only the default instance is stored, value is taken as is. Otherwise
            // value is merged into a copy of the current config, so the stored message itself is
            // not altered. buildPartial skips the initialization check.
            if (config_ != null &&
                    config_ != SingConfig.getDefaultInstance()) {
                config_ =
                    SingConfig.newBuilder(config_).mergeFrom(value).buildPartial();
            } else {
                config_ = value;
            }
            
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void clearConfig() {  config_ = null;
            
        }

        /**
         * Every parse entry point starts from DEFAULT_INSTANCE and throws
         * InvalidProtocolBufferException on malformed input.
         */
        public static PbSingConfigResp parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingConfigResp parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingConfigResp parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes. This lets several
         * messages follow one another on one stream.
         */
        public static PbSingConfigResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Presence, not content, decides the output. A config set to an empty SingConfig is
            // still written as tag 10 plus length 0, two bytes in all. Only an unset (null) field
            // is omitted.
            if (config_ != null) {
                output.writeMessage(1, getConfig());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching holds because a built message's
            // fields do not change: Builder setters call copyOnWrite before touching instance.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (config_ != null) {
                // Example: an empty config costs 1 tag byte + 1 length byte = 2 bytes.
                size += CodedOutputStream
                    .computeMessageSize(1, getConfig());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // A new builder starts as a copy-on-write view of DEFAULT_INSTANCE, and the default
            // itself is never mutated.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingConfigResp prototype) {
            // Starts empty and merges prototype in, so the builder begins with every field that
            // prototype has set.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code PbSingConfigResp}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingConfigResp, Builder>
                implements
                PbSingConfigRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingConfigResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>SingConfig config = 1;</code>
             */
            @Override
            public boolean hasConfig() {
                return instance.hasConfig();
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            @Override
            public SingConfig getConfig() {
                return instance.getConfig();
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder setConfig(SingConfig value) {
                // copyOnWrite gives the builder its own instance before the change, so messages
                // already built from this builder are not modified.
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder setConfig(
                    SingConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setConfig(builderForValue);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder mergeConfig(SingConfig value) {
                copyOnWrite();
                instance.mergeConfig(value);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder clearConfig() {  copyOnWrite();
                instance.clearConfig();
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
                    return new PbSingConfigResp();
                }
                // Any non-null result means the message counts as initialized. With no required
                // fields, there is nothing to check.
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
                    Visitor visitor = (Visitor) arg0;
                    PbSingConfigResp other = (PbSingConfigResp) arg1;
                    // The visitor decides how config_ combines with other's. For a merge, a set
                    // message field in other is merged into this one.
                    config_ = visitor.visitMessage(config_, other.config_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-delimited sub-message. If config_ already holds a value,
                                // the newly read message is merged into it rather than replacing
                                // it. So two occurrences of field 1 in one stream combine their
                                // fields.
                                case 10: {
                                    SingConfig.Builder subBuilder = null;
                                    if (config_ != null) {
                                        subBuilder = config_.toBuilder();
                                    }
                                    config_ = input.readMessage(SingConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(config_);
                                        config_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Unknown tags are skipped and not kept, so fields this class does
                                // not know are lost when the message is written again. skipField
                                // returns false for an end-group tag, which also stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException. setUnfinishedMessage attaches this
                            // partly filled message to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException with the same text, so callers meet a
                            // single error type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once the tag loop ends,
                // so a stream merge returns the default instance. That is why "fallthrough" is
                // suppressed on this method.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that skips the
                    // lock still sees a fully built parser, and every caller gets the same one.
                    if (PARSER == null) { synchronized (PbSingConfigResp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PbSingConfigResp>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, immutable, empty message. getDefaultInstance, the parsers and new builders all
         * start from it.
         */
        private static final PbSingConfigResp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PbSingConfigResp();
            // Marked immutable before it is published, so sharing it across callers and threads
            // cannot leak changes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingConfigResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingConfigResp> PARSER;

        public static Parser<PbSingConfigResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * PbSingConfigReq declares no fields. It always serializes to zero bytes, and parsing drops
     * every field it meets.
     */
    public interface PbSingConfigReqOrBuilder extends
            MessageLiteOrBuilder {
    }
    /**
     * Protobuf message {@code PbSingConfigReq}
     */
    public  static final class PbSingConfigReq extends
            GeneratedMessageLite<
                    PbSingConfigReq, PbSingConfigReq.Builder> implements
            PbSingConfigReqOrBuilder {
        private PbSingConfigReq() {
        }

        public static PbSingConfigReq parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingConfigReq parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingConfigReq parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // With no fields, the size is always 0.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingConfigReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code PbSingConfigReq}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingConfigReq, Builder>
                implements
                PbSingConfigReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingConfigReq.newBuilder()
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
                    return new PbSingConfigReq();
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
                    Visitor visitor = (Visitor) arg0;
                    PbSingConfigReq other = (PbSingConfigReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every tag is skipped, so any content in the input is
                                    // discarded.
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
                // Also reached by falling through from MERGE_FROM_STREAM when the tag loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) { synchronized (PbSingConfigReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PbSingConfigReq>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingConfigReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PbSingConfigReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingConfigReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingConfigReq> PARSER;

        public static Parser<PbSingConfigReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Protobuf message {@code TeamUpUserInfo}
     */
    public  static final class TeamUpUserInfo extends
            GeneratedMessageLite<
                    TeamUpUserInfo, TeamUpUserInfo.Builder> implements
            TeamUpUserInfoOrBuilder {
        private TeamUpUserInfo() {
        }
        public static final int USER_FIELD_NUMBER = 1;
        private User user_;
        /**
         * <code>User user = 1;</code>
         */
        @Override
        public boolean hasUser() {
            return user_ != null;
        }
        /**
         * <code>User user = 1;</code>
         */
        @Override
        public User getUser() {
            // Never returns null; an unset user reads as the default instance. Use hasUser to tell
            // the two apart.
            return user_ == null ? User.getDefaultInstance() : user_;
        }
        /**
         * <code>User user = 1;</code>
         */
        private void setUser(User value) {
            // Null is rejected here; clearUser is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            user_ = value;
            
            }
        /**
         * <code>User user = 1;</code>
         */
        private void setUser(
                User.Builder builderForValue) {
            user_ = builderForValue.build();
            
        }
        /**
         * <code>User user = 1;</code>
         */
        private void mergeUser(User value) {
            // Same rule as for config: replace when empty or default, otherwise merge value into a
            // copy of the current user.
            if (user_ != null &&
                    user_ != User.getDefaultInstance()) {
                user_ =
                    User.newBuilder(user_).mergeFrom(value).buildPartial();
            } else {
                user_ = value;
            }
            
        }
        /**
         * <code>User user = 1;</code>
         */
        private void clearUser() {  user_ = null;
            
        }

        public static final int INDEX_FIELD_NUMBER = 2;
        private int index_;
        /**
         * <code>int32 index = 2;</code>
         */
        @Override
        public int getIndex() {
            return index_;
        }
        /**
         * <code>int32 index = 2;</code>
         */
        private void setIndex(int value) {
            
            index_ = value;
        }
        /**
         * <code>int32 index = 2;</code>
         */
        private void clearIndex() {
            
            // Resetting to 0 is the same as unsetting, since 0 is never written.
            index_ = 0;
        }

        public static TeamUpUserInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TeamUpUserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TeamUpUserInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TeamUpUserInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TeamUpUserInfo parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TeamUpUserInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TeamUpUserInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (user_ != null) {
                output.writeMessage(1, getUser());
            }
            // The int32 field follows proto3 rules: 0 is the default and is never written. An
            // index of 0 and an unset index read back the same.
            if (index_ != 0) {
                output.writeInt32(2, index_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (user_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(1, getUser());
            }
            if (index_ != 0) {
                // Example: index 5 costs 1 tag byte + 1 varint byte = 2 bytes. A negative index is
                // sign-extended to a 10-byte varint, 11 bytes in all.
                size += CodedOutputStream
                    .computeInt32Size(2, index_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TeamUpUserInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code TeamUpUserInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TeamUpUserInfo, Builder>
                implements
                TeamUpUserInfoOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.TeamUpUserInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>User user = 1;</code>
             */
            @Override
            public boolean hasUser() {
                return instance.hasUser();
            }
            /**
             * <code>User user = 1;</code>
             */
            @Override
            public User getUser() {
                return instance.getUser();
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder setUser(User value) {
                copyOnWrite();
                instance.setUser(value);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder setUser(
                    User.Builder builderForValue) {
                copyOnWrite();
                instance.setUser(builderForValue);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder mergeUser(User value) {
                copyOnWrite();
                instance.mergeUser(value);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder clearUser() {  copyOnWrite();
                instance.clearUser();
                return this;
            }

            /**
             * <code>int32 index = 2;</code>
             */
            @Override
            public int getIndex() {
                return instance.getIndex();
            }
            /**
             * <code>int32 index = 2;</code>
             */
            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }
            /**
             * <code>int32 index = 2;</code>
             */
            public Builder clearIndex() {  copyOnWrite();
                instance.clearIndex();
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
                    return new TeamUpUserInfo();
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
                    Visitor visitor = (Visitor) arg0;
                    TeamUpUserInfo other = (TeamUpUserInfo) arg1;
                    user_ = visitor.visitMessage(user_, other.user_);
                    // Presence of an int32 is judged by being non-zero. So merging from an other
                    // whose index is 0 leaves this index as it is.
                    index_ = visitor.visitInt(index_ != 0, index_, other.index_ != 0, other.index_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A user already
                                // read is merged with the new one rather than replaced, so
                                // repeated occurrences combine.
                                case 10: {
                                    User.Builder subBuilder = null;
                                    if (user_ != null) {
                                        subBuilder = user_.toBuilder();
                                    }
                                    user_ = input.readMessage(User.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(user_);
                                        user_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint. A
                                // repeated occurrence simply overwrites, so the last value in the
                                // stream wins.
                                case 16: {

                                    index_ = input.readInt32();
                                    break;
                                }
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
                // Also reached by falling through from MERGE_FROM_STREAM when the tag loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) { synchronized (TeamUpUserInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TeamUpUserInfo>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final TeamUpUserInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TeamUpUserInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TeamUpUserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TeamUpUserInfo> PARSER;

        public static Parser<TeamUpUserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * 空返回体
     */
    public static final class PbSingEmptyResp extends GeneratedMessageLite<PbSingEmptyResp, PbSingEmptyResp.Builder>
            implements PbSingEmptyRespOrBuilder {

        private static final PbSingEmptyResp DEFAULT_INSTANCE;
        private static volatile Parser<PbSingEmptyResp> PARSER;

        static {
            // The shared default instance is frozen when the class loads, and every builder and
            // parse starts from it.
            DEFAULT_INSTANCE = new PbSingEmptyResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbSingEmptyResp() {}

        public static PbSingEmptyResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingEmptyResp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder(PbSingEmptyResp prototype) {
            // Starts from the default instance and merges prototype in, so only the fields of
            // prototype with non-default values are taken.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbSingEmptyResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingEmptyResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingEmptyResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingEmptyResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingEmptyResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<PbSingEmptyResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingEmptyResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // There are no fields to merge, so visiting returns this unchanged.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbSingEmptyResp other = (PbSingEmptyResp) arg1;
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // This message declares no fields, so every nonzero tag goes to
                            // input.skipField; a zero tag ends the loop at once.
                            if (tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbSingEmptyResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Writes nothing, so this message serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingEmptyResp, Builder>
                implements PbSingEmptyRespOrBuilder {

            private Builder() {
                super(PbSingEmptyResp.DEFAULT_INSTANCE);
            }
        }
    }

    public interface PbSingEmptyRespOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 分享文案配置
     */
    public static final class ShareTextConfig extends GeneratedMessageLite<ShareTextConfig, ShareTextConfig.Builder>
            implements ShareTextConfigOrBuilder {

        /**
         * These numbers must match the tags in MERGE_FROM_STREAM and the field numbers passed in
         * writeTo and getSerializedSize.
         */
        public static final int ABOVEPERCENTTEXT_FIELD_NUMBER = 4;
        public static final int BELOWPERCENTTEXT_FIELD_NUMBER = 3;
        public static final int PERCENT_FIELD_NUMBER = 2;
        public static final int RANKTEXTMAP_FIELD_NUMBER = 1;

        private static final ShareTextConfig DEFAULT_INSTANCE;
        private static volatile Parser<ShareTextConfig> PARSER;

        static {
            // The shared default instance is frozen when the class loads, and parsing and builders
            // start from it.
            DEFAULT_INSTANCE = new ShareTextConfig();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * In this class bitField0_ is only written by merging; no field reads its bits.
         */
        private int bitField0_;
        private MapFieldLite<String, String> rankTextMap_ = MapFieldLite.emptyMapField();
        private int percent_;
        private String belowPercentText_ = "";
        private String abovePercentText_ = "";

        private ShareTextConfig() {}

        public static ShareTextConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Map<String, String> getMutableRankTextMapMap() {
            return internalGetMutableRankTextMap();
        }

        private MapFieldLite<String, String> internalGetRankTextMap() {
            return rankTextMap_;
        }

        /**
         * The first write after construction or freezing gets a private copy, so the default
         * instance's map and frozen maps are never changed in place.
         */
        private MapFieldLite<String, String> internalGetMutableRankTextMap() {
            if (!rankTextMap_.isMutable()) {
                rankTextMap_ = rankTextMap_.mutableCopy();
            }
            return rankTextMap_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static ShareTextConfig parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder(ShareTextConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ShareTextConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareTextConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareTextConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareTextConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareTextConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ShareTextConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        @Deprecated
        public Map<String, String> getRankTextMap() {
            return getRankTextMapMap();
        }

        @Override
        public boolean containsRankTextMap(String key) {
            // Keys are never null: every map accessor and mutator that takes a single key throws
            // NullPointerException on null.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetRankTextMap().containsKey(key);
        }

        @Override
        public int getRankTextMapCount() {
            return internalGetRankTextMap().size();
        }

        @Override
        public Map<String, String> getRankTextMapMap() {
            return Collections.unmodifiableMap(internalGetRankTextMap());
        }

        @Override
        public String getRankTextMapOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetRankTextMap();
            // containsKey is checked first, so defaultValue is returned only for keys that are
            // absent.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getRankTextMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetRankTextMap();
            // A missing key throws IllegalArgumentException rather than returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public int getPercent() {
            return percent_;
        }

        private void setPercent(int value) {
            percent_ = value;
        }

        private void clearPercent() {
            percent_ = 0;
        }

        @Override
        public String getBelowPercentText() {
            return belowPercentText_;
        }

        @Override
        public ByteString getBelowPercentTextBytes() {
            // The text is encoded on every call, and the returned ByteString is not cached.
            return ByteString.copyFromUtf8(belowPercentText_);
        }

        private void setBelowPercentText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            belowPercentText_ = value;
        }

        private void clearBelowPercentText() {
            // Resets to the default instance's value, so the field counts as unset again and is
            // omitted on write.
            belowPercentText_ = getDefaultInstance().getBelowPercentText();
        }

        private void setBelowPercentTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the assignment, so the previous text stays in
            // place.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            belowPercentText_ = value.toStringUtf8();
        }

        @Override
        public String getAbovePercentText() {
            return abovePercentText_;
        }

        @Override
        public ByteString getAbovePercentTextBytes() {
            return ByteString.copyFromUtf8(abovePercentText_);
        }

        private void setAbovePercentText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            abovePercentText_ = value;
        }

        private void clearAbovePercentText() {
            abovePercentText_ = getDefaultInstance().getAbovePercentText();
        }

        private void setAbovePercentTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            abovePercentText_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShareTextConfig();
                // There are no required fields, so a non-null result is returned unconditionally.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Once the map is frozen, any later write through
                    // internalGetMutableRankTextMap copies it first instead of changing the map
                    // this instance holds.
                    rankTextMap_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ShareTextConfig other = (ShareTextConfig) arg1;
                    rankTextMap_ = visitor.visitMap(rankTextMap_, other.internalGetRankTextMap());
                    // Presence is judged by a non-default value. During a merge, a zero percent or
                    // empty text in other counts as unset and does not overwrite this instance.
                    percent_ = visitor.visitInt(percent_ != 0, percent_, other.percent_ != 0, other.percent_);
                    belowPercentText_ = visitor.visitString(!belowPercentText_.isEmpty(), belowPercentText_,
                            !other.belowPercentText_.isEmpty(), other.belowPercentText_);
                    abovePercentText_ = visitor.visitString(!abovePercentText_.isEmpty(), abovePercentText_,
                            !other.abovePercentText_.isEmpty(), other.abovePercentText_);
                    // Only merging ORs in the other message's bits; other visitors leave
                    // bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). Each
                                // occurrence carries one map entry, and a key seen again replaces
                                // the earlier value.
                                if (tag == 10) {
                                    // The map may still be the shared, frozen empty map from the
                                    // field initializer, so it is copied before any entry is
                                    // added.
                                    if (!rankTextMap_.isMutable()) {
                                        rankTextMap_ = rankTextMap_.mutableCopy();
                                    }
                                    RankTextMapDefaultEntryHolder.defaultEntry.parseInto(rankTextMap_, input, extensionRegistry);
                                    continue;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0 = 16). A later
                                // occurrence overwrites an earlier one.
                                if (tag == 16) {
                                    percent_ = input.readInt32();
                                    continue;
                                }
                                // Tags 26 and 34 are fields 3 and 4 with wire type 2 (3 << 3 | 2 =
                                // 26, 4 << 3 | 2 = 34). As with percent, the last occurrence wins.
                                if (tag == 26) {
                                    belowPercentText_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 34) {
                                    abovePercentText_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Any other nonzero tag is passed to input.skipField. The loop ends when
                                // that returns false, or when a zero tag is seen.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled instance is attached to the exception, which is
                            // wrapped in an unchecked one because dynamicMethod declares no
                            // checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // An IOException is first turned into InvalidProtocolBufferException,
                            // so both failure paths carry the same exception type and the
                            // unfinished message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                }
                // Control falls through to here after parsing, so MERGE_FROM_STREAM returns
                // DEFAULT_INSTANCE while the parsed values stay in this instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking. PARSER is volatile, so a thread that skips the lock
                    // never sees a half-built parser, and at most one parser is created.
                    if (PARSER == null) {
                        synchronized (ShareTextConfig.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each map entry is written as its own field-1 record. Fields holding 0 or empty text
            // are skipped, and this must match getSerializedSize exactly.
            for (Map.Entry<String, String> entry : internalGetRankTextMap().entrySet()) {
                RankTextMapDefaultEntryHolder.defaultEntry.serializeTo(output, 1, entry.getKey(), entry.getValue());
            }
            if (percent_ != 0) {
                output.writeInt32(2, percent_);
            }
            if (!belowPercentText_.isEmpty()) {
                output.writeString(3, getBelowPercentText());
            }
            if (!abovePercentText_.isEmpty()) {
                output.writeString(4, getAbovePercentText());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Once stored, the value is returned as is, so
            // fields must not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Mirrors writeTo field by field. A field written there but not counted here, or the
            // reverse, makes the size disagree with the bytes.
            for (Map.Entry<String, String> entry : internalGetRankTextMap().entrySet()) {
                size += RankTextMapDefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
            }
            if (percent_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, percent_);
            }
            if (!belowPercentText_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getBelowPercentText());
            }
            if (!abovePercentText_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getAbovePercentText());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The builder mutates its own copy of the message. Every mutator calls copyOnWrite first,
         * so messages already built from it stay unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ShareTextConfig, Builder>
                implements ShareTextConfigOrBuilder {

            private Builder() {
                super(ShareTextConfig.DEFAULT_INSTANCE);
            }

            @Override
            @Deprecated
            public Map<String, String> getRankTextMap() {
                return getRankTextMapMap();
            }

            @Override
            public boolean containsRankTextMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((ShareTextConfig) instance).getRankTextMapMap().containsKey(key);
            }

            @Override
            public int getRankTextMapCount() {
                return ((ShareTextConfig) instance).getRankTextMapMap().size();
            }

            @Override
            public Map<String, String> getRankTextMapMap() {
                return Collections.unmodifiableMap(((ShareTextConfig) instance).getRankTextMapMap());
            }

            @Override
            public String getRankTextMapOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ShareTextConfig) instance).getRankTextMapMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getRankTextMapOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ShareTextConfig) instance).getRankTextMapMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearRankTextMap() {
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().clear();
                return this;
            }

            public Builder removeRankTextMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().remove(key);
                return this;
            }

            /**
             * Both key and value must be non-null; a key already present gets the new value.
             */
            public Builder putRankTextMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().put(key, value);
                return this;
            }

            public Builder putAllRankTextMap(Map<String, String> values) {
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().putAll(values);
                return this;
            }

            @Override
            public int getPercent() {
                return ((ShareTextConfig) instance).getPercent();
            }

            public Builder setPercent(int value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setPercent(value);
                return this;
            }

            public Builder clearPercent() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearPercent();
                return this;
            }

            @Override
            public String getBelowPercentText() {
                return ((ShareTextConfig) instance).getBelowPercentText();
            }

            @Override
            public ByteString getBelowPercentTextBytes() {
                return ((ShareTextConfig) instance).getBelowPercentTextBytes();
            }

            public Builder setBelowPercentText(String value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setBelowPercentText(value);
                return this;
            }

            public Builder clearBelowPercentText() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearBelowPercentText();
                return this;
            }

            public Builder setBelowPercentTextBytes(ByteString value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setBelowPercentTextBytes(value);
                return this;
            }

            @Override
            public String getAbovePercentText() {
                return ((ShareTextConfig) instance).getAbovePercentText();
            }

            @Override
            public ByteString getAbovePercentTextBytes() {
                return ((ShareTextConfig) instance).getAbovePercentTextBytes();
            }

            public Builder setAbovePercentText(String value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setAbovePercentText(value);
                return this;
            }

            public Builder clearAbovePercentText() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearAbovePercentText();
                return this;
            }

            public Builder setAbovePercentTextBytes(ByteString value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setAbovePercentTextBytes(value);
                return this;
            }
        }

        /**
         * The holder class delays creating the entry prototype until the map is first parsed,
         * written or sized. Each entry has a string key and a string value, both defaulting to
         * empty.
         */
        private static final class RankTextMapDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.STRING, "");
        }
    }

    public interface ShareTextConfigOrBuilder extends MessageLiteOrBuilder {

        /**
         * 排名分享文案map
         */
        @Deprecated
        Map<String, String> getRankTextMap();

        boolean containsRankTextMap(String key);

        int getRankTextMapCount();

        Map<String, String> getRankTextMapMap();

        String getRankTextMapOrDefault(String key, String defaultValue);

        String getRankTextMapOrThrow(String key);

        int getPercent();

        /**
         * 低于百分比文案
         */
        String getBelowPercentText();

        ByteString getBelowPercentTextBytes();

        /**
         * 超过百分比文案
         */
        String getAbovePercentText();

        ByteString getAbovePercentTextBytes();
    }
    
    /**
     * Read-only view shared by SingConfig and its builder.
     */
    public interface SingConfigOrBuilder extends MessageLiteOrBuilder {
        
        int getChgAnimateTime();
        
        int getCompeteResultTime();
        
        int getLeadTime();
        
        int getMatchTime();
        
        int getMaxWaitNoticeTime();
        
        int getStartAnimateTime();
        
        int getWaitStartTime();
        
        boolean hasShareTextConfig();
        
        ShareTextConfig getShareTextConfig();
        
        int getSingTime();
        
        int getCompeteTime();
        
        int getResultShowTime();
        
        List<String> getTipsList();
        
        int getTipsCount();
        
        String getTips(int index);
        
        ByteString getTipsBytes(int index);
        
        List<String> getQuickyReplyList();
        
        int getQuickyReplyCount();
        
        String getQuickyReply(int index);
        
        ByteString getQuickyReplyBytes(int index);
    }

    /**
     * Message holding sing settings: twelve int fields (1 to 9 and 12), two repeated string fields
     * (10 and 11) and one sub-message (13). Its mutators are private, so they are callable only
     * within this class and its nested types.
     */
    public static final class SingConfig extends GeneratedMessageLite<SingConfig, SingConfig.Builder> implements SingConfigOrBuilder{
        private static final SingConfig DEFAULT_INSTANCE = new SingConfig();

        static {
            // The shared default instance is frozen at class load, so its lists can never be
            // changed through it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final int MATCHTIME_FIELD_NUMBER = 1;
        private int matchTime_;
        

        private int bitField0_;
        public static final int SHARETEXTCONFIG_FIELD_NUMBER = 13;
        private ShareTextConfig shareTextConfig_;

        
        @Override
        public ShareTextConfig getShareTextConfig() {
            // Never returns null. When the field is unset, the default instance stands in, and
            // hasShareTextConfig is the only way to tell the two apart.
            ShareTextConfig shareTextConfig = shareTextConfig_ == null?  ShareTextConfig.getDefaultInstance():shareTextConfig_;
            return shareTextConfig;
        }
        
        /**
         * Null is rejected. To unset the field, use clearShareTextConfig.
         */
        private void setShareTextConfig(ShareTextConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            shareTextConfig_ = value;
            
        }
        
        private void setShareTextConfig(ShareTextConfig.Builder builderForValue) {
            shareTextConfig_ = builderForValue.build();
            
        }
        
        /**
         * Merges only into a value that is present and is not the default instance. Otherwise the
         * incoming value replaces it outright.
         */
        private void mergeShareTextConfig(ShareTextConfig value) {
            if (shareTextConfig_ != null &&
                    shareTextConfig_ != ShareTextConfig.getDefaultInstance()) {
                    shareTextConfig_ =
                        ShareTextConfig.newBuilder(shareTextConfig_).mergeFrom(value).buildPartial();
                } else {
                  shareTextConfig_ = value;
                }
            
        }
        
        /**
         * Setting null rather than the default instance makes hasShareTextConfig return false
         * again.
         */
        private void clearShareTextConfig() {  shareTextConfig_ = null;
        
        }
        

        public static final int SINGTIME_FIELD_NUMBER = 4;
        private int singTime_;

        public static final int WAITSTARTTIME_FIELD_NUMBER = 5;
        private int waitStartTime_;

        public static final int TIPS_FIELD_NUMBER = 10;
        private Internal.ProtobufList<String> tips_ = emptyProtobufList();

        public static final int QUICKYREPLY_FIELD_NUMBER = 11;
        private Internal.ProtobufList<String> quickyReply_ = emptyProtobufList();

        public static final int MAXWAITNOTICETIME_FIELD_NUMBER = 12;
        private int maxWaitNoticeTime_;

        public static final int CHGANIMATETIME_FIELD_NUMBER = 8;
        private int chgAnimateTime_;

        public static final int LEADTIME_FIELD_NUMBER = 2;
        private int leadTime_;

        public static final int COMPETERESULTTIME_FIELD_NUMBER = 9;
        private int competeResultTime_;

        public static final int COMPETETIME_FIELD_NUMBER = 3;
        private int competeTime_;

        public static final int RESULTSHOWTIME_FIELD_NUMBER = 7;
        private int resultShowTime_;

        public static final int STARTANIMATETIME_FIELD_NUMBER = 6;
        private int startAnimateTime_;

        @Override
        public int getMatchTime() {
            return matchTime_;
        }
        private void setMatchTime(int value) {
            
            matchTime_ = value;
        }
        private void clearMatchTime() {

            matchTime_ = 0;
        }

        
        
        @Override
        public int getSingTime() {
            return singTime_;
        }
        private void setSingTime(int value) {
            
            singTime_ = value;
        }
        private void clearSingTime() {

            singTime_ = 0;
        }

        @Override
        public int getCompeteTime() {
            return competeTime_;
        }
        private void setCompeteTime(int value) {
            
            competeTime_ = value;
        }
        private void clearCompeteTime() {

            competeTime_ = 0;
        }

        @Override
        public int getResultShowTime() {
            return resultShowTime_;
        }
        private void setResultShowTime(int value) {
        
            resultShowTime_ = value;
        }
        private void clearResultShowTime() {

            resultShowTime_ = 0;
        }

        @Override
        public List<String> getTipsList() {
            return tips_;
        }
        @Override
        public int getTipsCount() {
            return tips_.size();
        }
        @Override
        public String getTips(int index) {
            return tips_.get(index);
        }
        @Override
        public ByteString getTipsBytes(int index) {
            // Encodes the string again on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(tips_.get(index));
        }
        /**
         * Copy-on-write: the current list may be shared or frozen, so it is copied once before any
         * change.
         */
        private void ensureTipsIsMutable() {
            if (!tips_.isModifiable()) {
                tips_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tips_);
            }
        }
        private void setTips(
            int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTipsIsMutable();
            // The index must already exist in the list. This replaces an element and never grows
            // the list.
            tips_.set(index, value);
        }
        private void addTips(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTipsIsMutable();
            tips_.add(value);
        }
        private void addAllTips(
            Iterable<String> values) {
            ensureTipsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                values, tips_);
        }
        private void clearTips() {
          tips_ = emptyProtobufList();
        }
        private void addTipsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the list is touched, so invalid bytes leave the list
            // unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureTipsIsMutable();
            tips_.add(value.toStringUtf8());
          
        }

        @Override
        public List<String> getQuickyReplyList() {
            return quickyReply_;
        }
        @Override
        public int getQuickyReplyCount() {
            return quickyReply_.size();
        }
        @Override
        public String getQuickyReply(int index) {
            return quickyReply_.get(index);
        }
        @Override
        public ByteString getQuickyReplyBytes(int index) {
            return ByteString.copyFromUtf8(quickyReply_.get(index));
        }
        private void ensureQuickyReplyIsMutable() {
            if (!quickyReply_.isModifiable()) {
                quickyReply_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(quickyReply_);
            }
        }
        private void setQuickyReply(
            int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuickyReplyIsMutable();
            quickyReply_.set(index, value);
        }
        private void addQuickyReply(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuickyReplyIsMutable();
            quickyReply_.add(value);
        }
        private void addAllQuickyReply(
            Iterable<String> values) {
            ensureQuickyReplyIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                values, quickyReply_);
        }
        private void clearQuickyReply() {
          quickyReply_ = emptyProtobufList();
        }
        private void addQuickyReplyBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureQuickyReplyIsMutable();
            quickyReply_.add(value.toStringUtf8());
          
        }

        @Override
        public int getMaxWaitNoticeTime() {
            return maxWaitNoticeTime_;
        }
        private void setMaxWaitNoticeTime(int value) {
            
            maxWaitNoticeTime_ = value;
        }
        private void clearMaxWaitNoticeTime() {
            
            maxWaitNoticeTime_ = 0;
        }

        @Override
        public int getChgAnimateTime() {
            return chgAnimateTime_;
        }
        private void setChgAnimateTime(int value) {
            
            chgAnimateTime_ = value;
        }
        private void clearChgAnimateTime() {

            chgAnimateTime_ = 0;
        }

        @Override
        public int getWaitStartTime() {
            return waitStartTime_;
        }
        private void setWaitStartTime(int value) {
            
            waitStartTime_ = value;
        }
        private void clearWaitStartTime() {

            waitStartTime_ = 0;
        }

        @Override
        public int getCompeteResultTime() {
            return competeResultTime_;
        }
        private void setCompeteResultTime(int value) {
            
            competeResultTime_ = value;
        }
        private void clearCompeteResultTime() {

            competeResultTime_ = 0;
        }

        @Override
        public int getStartAnimateTime() {
            return startAnimateTime_;
        }
        private void setStartAnimateTime(int value) {
            
            startAnimateTime_ = value;
        }
        private void clearStartAnimateTime() {

            startAnimateTime_ = 0;
        }

        @Override
        public int getLeadTime() {
            return leadTime_;
        }
        private void setLeadTime(int value) {
            
            leadTime_ = value;
        }
        private void clearLeadTime() {

            leadTime_ = 0;
        }

        @Override
        public boolean hasShareTextConfig() {
            return shareTextConfig_ != null;
        }
        /**
         * Malformed bytes raise InvalidProtocolBufferException.
         */
        public static SingConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
            }
            public static SingConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SingConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
            }
           
            public static SingConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SingConfig parseFrom(InputStream input)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
            }
            public static SingConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SingConfig parseFrom(CodedInputStream input)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
            }
            public static SingConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
            }
       
          /**
           * Reads a length prefix first. Returns null if the stream is already at its end before
           * any byte.
           */
          public static SingConfig parseDelimitedFrom(InputStream input)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static SingConfig parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance and merges in the prototype, so the prototype itself is
         * not modified.
         */
        public static Builder newBuilder(SingConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SingConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<SingConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
       
        private SingConfig() { 
        }
        
        @Override
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new SingConfig();
            }
            // A non-null result here reports the message as initialized. No field is checked.
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              // Freezing both lists makes later edits go through the mutable copy taken in
              // ensureTipsIsMutable or ensureQuickyReplyIsMutable, never through a frozen list.
              tips_.makeImmutable();
              quickyReply_.makeImmutable();
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              SingConfig other = (SingConfig) arg1;
              // For int fields, presence is judged by a nonzero value, so a 0 in the other message
              // never counts as set.
              matchTime_ = visitor.visitInt(matchTime_ != 0, matchTime_,
                  other.matchTime_ != 0, other.matchTime_);
              leadTime_ = visitor.visitInt(leadTime_ != 0, leadTime_,
                  other.leadTime_ != 0, other.leadTime_);
              competeTime_ = visitor.visitInt(competeTime_ != 0, competeTime_,
                  other.competeTime_ != 0, other.competeTime_);
              singTime_ = visitor.visitInt(singTime_ != 0, singTime_,
                  other.singTime_ != 0, other.singTime_);
              waitStartTime_ = visitor.visitInt(waitStartTime_ != 0, waitStartTime_,
                  other.waitStartTime_ != 0, other.waitStartTime_);
              startAnimateTime_ = visitor.visitInt(startAnimateTime_ != 0, startAnimateTime_,
                  other.startAnimateTime_ != 0, other.startAnimateTime_);
              resultShowTime_ = visitor.visitInt(resultShowTime_ != 0, resultShowTime_,
                  other.resultShowTime_ != 0, other.resultShowTime_);
              chgAnimateTime_ = visitor.visitInt(chgAnimateTime_ != 0, chgAnimateTime_,
                  other.chgAnimateTime_ != 0, other.chgAnimateTime_);
              competeResultTime_ = visitor.visitInt(competeResultTime_ != 0, competeResultTime_,
                  other.competeResultTime_ != 0, other.competeResultTime_);
              tips_= visitor.visitList(tips_, other.tips_);
              quickyReply_= visitor.visitList(quickyReply_, other.quickyReply_);
              maxWaitNoticeTime_ = visitor.visitInt(maxWaitNoticeTime_ != 0, maxWaitNoticeTime_,
                  other.maxWaitNoticeTime_ != 0, other.maxWaitNoticeTime_);
              shareTextConfig_ = visitor.visitMessage(shareTextConfig_, other.shareTextConfig_);

              // The bit field is combined only on a merge, not for other visitors.
              if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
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
                  int tag = input.readTag();
                  switch (tag) {
                    // A tag of 0 marks the end of input and stops the loop.
                    case 0:
                      done = true;
                      break;
                    default: {
                      // Any tag not listed here lands in this branch. A false result from this
                      // call also ends the loop.
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    // Tags are (field number << 3) | wire type. For example, 8 is (1 << 3) | 0,
                    // field 1 as a varint, and 96 is (12 << 3) | 0.
                    case 8: {

                      matchTime_ = input.readInt32();
                      break;
                    }
                    case 16: {

                      leadTime_ = input.readInt32();
                      break;
                    }
                    case 24: {

                      competeTime_ = input.readInt32();
                      break;
                    }
                    case 32: {

                      singTime_ = input.readInt32();
                      break;
                    }
                    case 40: {

                      waitStartTime_ = input.readInt32();
                      break;
                    }
                    case 48: {

                      startAnimateTime_ = input.readInt32();
                      break;
                    }
                    case 56: {

                      resultShowTime_ = input.readInt32();
                      break;
                    }
                    case 64: {

                      chgAnimateTime_ = input.readInt32();
                      break;
                    }
                    case 72: {

                      competeResultTime_ = input.readInt32();
                      break;
                    }
                    // Tag 82 is (10 << 3) | 2. Each occurrence carries one string and appends it,
                    // so the order on the wire is kept and duplicates stay.
                    case 82: {
                      String s = input.readStringRequireUtf8();
                      // The list may be frozen, for example the shared empty list or one made
                      // immutable earlier, so it is copied before the first add.
                      if (!tips_.isModifiable()) {
                        tips_= GeneratedMessageLite.mutableCopy(tips_);
                      }
                      tips_.add(s);
                      break;
                    }
                    case 90: {
                      String s = input.readStringRequireUtf8();
                      if (!quickyReply_.isModifiable()) {
                        quickyReply_= GeneratedMessageLite.mutableCopy(quickyReply_);
                      }
                      quickyReply_.add(s);
                      break;
                    }
                    case 96: {

                      maxWaitNoticeTime_ = input.readInt32();
                      break;
                    }
                    // Tag 106 is (13 << 3) | 2: field 13 sent as length-delimited bytes.
                    case 106: {
                        // An already present sub-message is merged with the parsed one
                        ShareTextConfig.Builder subBuilder = null;
                        if (shareTextConfig_ != null) {
                        subBuilder = (ShareTextConfig.Builder) shareTextConfig_.toBuilder();
                        }
                        // The parsed value is read first and then merged onto a builder copied
                        // from the earlier value. Fields set in the newer occurrence win, and
                        // fields set only in the older one are kept. Replacing the value instead
                        // would drop whatever an earlier occurrence of field 13 carried.
                        shareTextConfig_ = input.readMessage(ShareTextConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                        subBuilder.mergeFrom(shareTextConfig_);
                        shareTextConfig_ = (ShareTextConfig) subBuilder.buildPartial();
                        }

                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  // Both failure paths leave the exception carrying this message as filled so far,
                  // so a caller can see the fields parsed before the error. An IOException is
                  // first recast as InvalidProtocolBufferException so both kinds reach callers the
                  // same way.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              }
            }
            // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
            // through to this case.
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              // The parser is created lazily with a second check under the class lock, so
              // concurrent first callers still share one instance.
              if (PARSER == null) {    
                synchronized (SingConfig.class) {
                  if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }
    
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {


      // Zero values are skipped, so a default never reaches the wire. Reading the message back
      // still yields 0.
      if (matchTime_ != 0) {
        output.writeInt32(1, matchTime_);
      }
      if (leadTime_ != 0) {
        output.writeInt32(2, leadTime_);
      }
      if (competeTime_ != 0) {
        output.writeInt32(3, competeTime_);
      }
      if (singTime_ != 0) {
        output.writeInt32(4, singTime_);
      }
      if (waitStartTime_ != 0) {
        output.writeInt32(5, waitStartTime_);
      }
      if (startAnimateTime_ != 0) {
        output.writeInt32(6, startAnimateTime_);
      }
      if (resultShowTime_ != 0) {
        output.writeInt32(7, resultShowTime_);
      }
      if (chgAnimateTime_ != 0) {
        output.writeInt32(8, chgAnimateTime_);
      }
      if (competeResultTime_ != 0) {
        output.writeInt32(9, competeResultTime_);
      }
      // Each element is written with its own tag, in list order. An empty list writes nothing.
      for (int i = 0; i < tips_.size(); i++) {
        output.writeString(10, tips_.get(i));
      }
      for (int i = 0; i < quickyReply_.size(); i++) {
        output.writeString(11, quickyReply_.get(i));
      }
      if (maxWaitNoticeTime_ != 0) {
        output.writeInt32(12, maxWaitNoticeTime_);
      }
      // Written whenever the field is set, even if it was set to an empty default instance.
      if (shareTextConfig_ != null) {
        output.writeMessage(13, getShareTextConfig());
      }

        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value of -1 means the size has not been computed yet. Any other value is returned
            // as is.
            if (size != -1) return size;
        
            size = 0;

      if (matchTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, matchTime_);
      }
      if (leadTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, leadTime_);
      }
      if (competeTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, competeTime_);
      }
      if (singTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, singTime_);
      }
      if (waitStartTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(5, waitStartTime_);
      }
      if (startAnimateTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(6, startAnimateTime_);
      }
      if (resultShowTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, resultShowTime_);
      }
      if (chgAnimateTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, chgAnimateTime_);
      }
      if (competeResultTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(9, competeResultTime_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < tips_.size(); i++) {
          dataSize += CodedOutputStream.computeStringSizeNoTag(tips_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * getTipsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < quickyReply_.size(); i++) {
          dataSize += CodedOutputStream.computeStringSizeNoTag(quickyReply_.get(i));
        }
        size += dataSize;
        // Field 11's tag is (11 << 3) | 2 = 90, which is under 128 and so takes one byte per
        // element. The same holds for field 10, whose tag is 82. A field number of 16 or more
        // would need two tag bytes.
        size += 1 * getQuickyReplyList().size();
      }
      if (maxWaitNoticeTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(12, maxWaitNoticeTime_);
      }
      if (shareTextConfig_ != null) {
        size += CodedOutputStream
          .computeMessageSize(13, getShareTextConfig());
      }

            
            // Later calls reuse this cached size. It stays correct only while no field changes
            // after this point.
            memoizedSerializedSize = size;
            return size;
         }
         /**
          * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
          * other threads.
          */
         private static volatile com.google.protobuf.Parser<SingConfig> PARSER;

    /**
     * Builder that applies every change to its own copy of a {@link SingConfig}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SingConfig, Builder> implements
        SingConfigOrBuilder {
      /**
       * Appends every element of values after the existing entries in their given order. It does
       * not replace them.
       */
      public Builder addAllQuickyReply(
          Iterable<String> values) {
        // Every mutator calls copyOnWrite before touching instance. Without it, a change would
        // leak into the shared default or into a message already returned by build().
        copyOnWrite();
        ((SingConfig) instance).addAllQuickyReply(values);
        return this;
      }

      public Builder addAllTips(
          Iterable<String> values) {
        copyOnWrite();
        ((SingConfig) instance).addAllTips(values);
        return this;
      }

      public Builder addQuickyReply(
          String value) {
        copyOnWrite();
        ((SingConfig) instance).addQuickyReply(value);
        return this;
      }

      public Builder addQuickyReplyBytes(
          ByteString value) {
        copyOnWrite();
        ((SingConfig) instance).addQuickyReplyBytes(value);
        return this;
      }

      public Builder addTips(
          String value) {
        copyOnWrite();
        ((SingConfig) instance).addTips(value);
        return this;
      }

      public Builder addTipsBytes(
          ByteString value) {
        copyOnWrite();
        ((SingConfig) instance).addTipsBytes(value);
        return this;
      }

      public Builder clearChgAnimateTime() {
        copyOnWrite();
        ((SingConfig) instance).clearChgAnimateTime();
        return this;
      }

      public Builder clearCompeteResultTime() {
        copyOnWrite();
        ((SingConfig) instance).clearCompeteResultTime();
        return this;
      }

      public Builder clearCompeteTime() {
        copyOnWrite();
        ((SingConfig) instance).clearCompeteTime();
        return this;
      }

      public Builder clearLeadTime() {
        copyOnWrite();
        ((SingConfig) instance).clearLeadTime();
        return this;
      }

      public Builder clearMatchTime() {
        copyOnWrite();
        ((SingConfig) instance).clearMatchTime();
        return this;
      }

      public Builder clearMaxWaitNoticeTime() {
        copyOnWrite();
        ((SingConfig) instance).clearMaxWaitNoticeTime();
        return this;
      }

      /**
       * Leaves the list empty, so getQuickyReplyCount returns 0 afterwards.
       */
      public Builder clearQuickyReply() {
        copyOnWrite();
        ((SingConfig) instance).clearQuickyReply();
        return this;
      }

      public Builder clearResultShowTime() {
        copyOnWrite();
        ((SingConfig) instance).clearResultShowTime();
        return this;
      }

      /**
       * After this call, hasShareTextConfig reports false.
       */
      public Builder clearShareTextConfig() {
        copyOnWrite();
        ((SingConfig) instance).clearShareTextConfig();
        return this;
      }

      public Builder clearSingTime() {
        copyOnWrite();
        ((SingConfig) instance).clearSingTime();
        return this;
      }

      public Builder clearStartAnimateTime() {
        copyOnWrite();
        ((SingConfig) instance).clearStartAnimateTime();
        return this;
      }

      public Builder clearTips() {
        copyOnWrite();
        ((SingConfig) instance).clearTips();
        return this;
      }

      public Builder clearWaitStartTime() {
        copyOnWrite();
        ((SingConfig) instance).clearWaitStartTime();
        return this;
      }

      @Override
      public int getChgAnimateTime() {
        // Reads go straight to the current instance and need no copy, because nothing is written.
        return instance.getChgAnimateTime();
      }

      @Override
      public int getCompeteResultTime() {
        return instance.getCompeteResultTime();
      }

      @Override
      public int getCompeteTime() {
        return instance.getCompeteTime();
      }

      @Override
      public int getLeadTime() {
        return instance.getLeadTime();
      }

      @Override
      public int getMatchTime() {
        return instance.getMatchTime();
      }

      @Override
      public int getMaxWaitNoticeTime() {
        return instance.getMaxWaitNoticeTime();
      }

      @Override
      public String getQuickyReply(int index) {
        return instance.getQuickyReply(index);
      }

      @Override
      public ByteString
          getQuickyReplyBytes(int index) {
        return instance.getQuickyReplyBytes(index);
      }

      @Override
      public int getQuickyReplyCount() {
        return instance.getQuickyReplyCount();
      }

      @Override
      public List<String>
          getQuickyReplyList() {
        // Wrapped so callers cannot change the builder's entries through the returned list. All
        // changes must go through the add, set and clear methods, so the copy step runs first.
        return Collections.unmodifiableList(
            ((SingConfig) instance).getQuickyReplyList());
      }

      @Override
      public int getResultShowTime() {
        return instance.getResultShowTime();
      }

      @Override
      public ShareTextConfig getShareTextConfig() {
        return instance.getShareTextConfig();
      }

      @Override
      public int getSingTime() {
        return instance.getSingTime();
      }

      @Override
      public int getStartAnimateTime() {
        return instance.getStartAnimateTime();
      }

      @Override
      public String getTips(int index) {
        return instance.getTips(index);
      }

      @Override
      public ByteString
          getTipsBytes(int index) {
        return instance.getTipsBytes(index);
      }

      @Override
      public int getTipsCount() {
        return instance.getTipsCount();
      }

      @Override
      public List<String>
          getTipsList() {
        // Same read-only wrapping as getQuickyReplyList, for the same reason.
        return Collections.unmodifiableList(
            ((SingConfig) instance).getTipsList());
      }

      @Override
      public int getWaitStartTime() {
        return instance.getWaitStartTime();
      }

      @Override
      public boolean hasShareTextConfig() {
        return instance.hasShareTextConfig();
      }

      /**
       * Combines value with any config already set instead of discarding it. Use
       * setShareTextConfig to replace it whole.
       */
      public Builder mergeShareTextConfig(ShareTextConfig value) {
        copyOnWrite();
        ((SingConfig) instance).mergeShareTextConfig(value);
        return this;
      }

      public Builder setChgAnimateTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setChgAnimateTime(value);
        return this;
      }

      public Builder setCompeteResultTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setCompeteResultTime(value);
        return this;
      }

      public Builder setCompeteTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setCompeteTime(value);
        return this;
      }

      public Builder setLeadTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setLeadTime(value);
        return this;
      }

      public Builder setMatchTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setMatchTime(value);
        return this;
      }

      public Builder setMaxWaitNoticeTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setMaxWaitNoticeTime(value);
        return this;
      }

      /**
       * Replaces the entry at an existing position. Use addQuickyReply to grow the list.
       */
      public Builder setQuickyReply(
          int index, String value) {
        copyOnWrite();
        ((SingConfig) instance).setQuickyReply(index, value);
        return this;
      }

      public Builder setResultShowTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setResultShowTime(value);
        return this;
      }

      public Builder setShareTextConfig(ShareTextConfig value) {
        copyOnWrite();
        ((SingConfig) instance).setShareTextConfig(value);
        return this;
      }

      public Builder setSingTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setSingTime(value);
        return this;
      }

      public Builder setStartAnimateTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setStartAnimateTime(value);
        return this;
      }

      /**
       * Replaces the entry at an existing position. Use addTips to grow the list.
       */
      public Builder setTips(
          int index, String value) {
        copyOnWrite();
        ((SingConfig) instance).setTips(index, value);
        return this;
      }

      public Builder setWaitStartTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setWaitStartTime(value);
        return this;
      }

      /**
       * Starts from the shared default instead of allocating a message. The first mutator call
       * makes the private copy.
       */
      private Builder() {
        super(SingConfig.DEFAULT_INSTANCE);
      }

      /**
       * Takes the builder's current state at call time. Later changes to builderForValue are not
       * seen here.
       */
      public Builder setShareTextConfig(
          ShareTextConfig.Builder builderForValue) {
        copyOnWrite();
        ((SingConfig) instance).setShareTextConfig(builderForValue);
        return this;
      }
    }
    }

  /**
   * <pre>
   * 声音chat静态常量配置
   * </pre>
   */
  public enum SingConstant
      implements Internal.EnumLite {
    /**
     * <pre>
     * 占位用
     * </pre>
     */
    none(0),
    max(1908),
    /**
     * <pre>
     * 所属服务
     * </pre>
     */
    serverType(10008),
    /**
     * forNumber never returns this constant, not even for -1. Code comparing parsed values must
     * allow for it separately.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 占位用
     * </pre>
     */
    public static final int none_VALUE = 0;
    /**
     * Kept equal to the number passed to max so forNumber's case stays in step. Changing one
     * without the other breaks the lookup.
     */
    public static final int max_VALUE = 1908;
    /**
     * <pre>
     * 所属服务
     * </pre>
     */
    public static final int serverType_VALUE = 10008;


    @Override
    public final int getNumber() {
      // For UNRECOGNIZED this returns -1, a number forNumber does not map back.
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SingConstant valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number not listed here, including -1 and negative values. Callers must
     * null-check rather than expect UNRECOGNIZED.
     */
    public static SingConstant forNumber(int value) {
      switch (value) {
        case 0: return none;
        case 1908: return max;
        case 10008: return serverType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SingConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber so the map and direct lookups always agree. An unknown number yields
     * null here too.
     */
    private static final Internal.EnumLiteMap<
        SingConstant> internalValueMap =
          new Internal.EnumLiteMap<SingConstant>() {
            public SingConstant findValueByNumber(int number) {
              return SingConstant.forNumber(number);
            }
          };

    private final int value;

    private SingConstant(int value) {
      this.value = value;
    }
  }




}
