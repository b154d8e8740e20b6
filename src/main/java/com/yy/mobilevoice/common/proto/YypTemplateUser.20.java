package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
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
 * Holds the message types of this file; AnchorGuard is its only message.
 */
public final class YypTemplateUser {

  /**
   * Message with three long fields and four string fields. For each of them, zero or empty means
   * unset, and such a field is not written.
   */
  public static final class AnchorGuard extends
      GeneratedMessageLite<
          AnchorGuard, AnchorGuard.Builder> implements
      AnchorGuardOrBuilder {
    /**
     * Strings start empty rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and the merge never see null.
     */
    private AnchorGuard() {
      nick_ = "";
      logo_ = "";
      tuhaoNick_ = "";
      tuhaoLogo_ = "";
    }
    public static final int ANCHORID_FIELD_NUMBER = 1;
    private long anchorId_;

    @Override
    public long getAnchorId() {
      return anchorId_;
    }
    private void setAnchorId(long value) {
      anchorId_ = value;
    }
    private void clearAnchorId() {
      anchorId_ = 0L;
    }

    public static final int TUHAOID_FIELD_NUMBER = 2;
    private long tuhaoId_;

    @Override
    public long getTuhaoId() {
      return tuhaoId_;
    }
    private void setTuhaoId(long value) {
      tuhaoId_ = value;
    }
    private void clearTuhaoId() {
      tuhaoId_ = 0L;
    }

    public static final int SCORE_FIELD_NUMBER = 3;
    private long score_;

    @Override
    public long getScore() {
      return score_;
    }
    private void setScore(long value) {
      score_ = value;
    }
    private void clearScore() {
      score_ = 0L;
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
      // Encodes on every call; nothing is cached.
      return ByteString.copyFromUtf8(nick_);
    }
    private void setNick(String value) {
      // Null is refused to keep the non-null rule set up by the constructor.
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
    }
    private void clearNick() {
      // The default instance holds the empty string set by its constructor, so a cleared field is
      // omitted on write.
      nick_ = getDefaultInstance().getNick();
    }
    private void setNickBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before anything is stored, which leaves the
      // field unchanged.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      nick_ = value.toStringUtf8();
    }

    public static final int LOGO_FIELD_NUMBER = 5;
    private String logo_;

    @Override
    public String getLogo() {
      return logo_;
    }

    @Override
    public ByteString
        getLogoBytes() {
      return ByteString.copyFromUtf8(logo_);
    }
    private void setLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logo_ = value;
    }
    private void clearLogo() {
      logo_ = getDefaultInstance().getLogo();
    }
    private void setLogoBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      logo_ = value.toStringUtf8();
    }

    public static final int TUHAONICK_FIELD_NUMBER = 6;
    private String tuhaoNick_;

    @Override
    public String getTuhaoNick() {
      return tuhaoNick_;
    }

    @Override
    public ByteString
        getTuhaoNickBytes() {
      return ByteString.copyFromUtf8(tuhaoNick_);
    }
    private void setTuhaoNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tuhaoNick_ = value;
    }
    private void clearTuhaoNick() {
      tuhaoNick_ = getDefaultInstance().getTuhaoNick();
    }
    private void setTuhaoNickBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      tuhaoNick_ = value.toStringUtf8();
    }

    public static final int TUHAOLOGO_FIELD_NUMBER = 7;
    private String tuhaoLogo_;

    @Override
    public String getTuhaoLogo() {
      return tuhaoLogo_;
    }

    @Override
    public ByteString
        getTuhaoLogoBytes() {
      return ByteString.copyFromUtf8(tuhaoLogo_);
    }
    private void setTuhaoLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tuhaoLogo_ = value;
    }
    private void clearTuhaoLogo() {
      tuhaoLogo_ = getDefaultInstance().getTuhaoLogo();
    }
    private void setTuhaoLogoBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      tuhaoLogo_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero and empty values are skipped, so a default field costs no bytes and parses back to
      // the same default. Fields are written in ascending field number.
      if (anchorId_ != 0L) {
        output.d(1, anchorId_);
      }
      if (tuhaoId_ != 0L) {
        output.d(2, tuhaoId_);
      }
      if (score_ != 0L) {
        output.d(3, score_);
      }
      if (!nick_.isEmpty()) {
        output.writeString(4, getNick());
      }
      if (!logo_.isEmpty()) {
        output.writeString(5, getLogo());
      }
      if (!tuhaoNick_.isEmpty()) {
        output.writeString(6, getTuhaoNick());
      }
      if (!tuhaoLogo_.isEmpty()) {
        output.writeString(7, getTuhaoLogo());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size is not yet computed. Once stored, the size is reused, so
      // fields must not change after this runs. Builder setters call copyOnWrite first, so an
      // already built message is left untouched.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These conditions must match writeTo exactly, or the computed size would disagree with the
      // bytes written.
      if (anchorId_ != 0L) {
        size += CodedOutputStream.a(1, anchorId_);
      }
      if (tuhaoId_ != 0L) {
        size += CodedOutputStream.a(2, tuhaoId_);
      }
      if (score_ != 0L) {
        size += CodedOutputStream.a(3, score_);
      }
      if (!nick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getNick());
      }
      if (!logo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getLogo());
      }
      if (!tuhaoNick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getTuhaoNick());
      }
      if (!tuhaoLogo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getTuhaoLogo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AnchorGuard parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnchorGuard parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnchorGuard parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnchorGuard parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnchorGuard parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix before the message, for streams that hold several messages back to
     * back.
     */
    public static AnchorGuard parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnchorGuard parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges prototype. Zero or empty fields in prototype leave the
     * default in place, and that default is already zero or empty.
     */
    public static Builder newBuilder(AnchorGuard prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AnchorGuard, Builder> implements
        AnchorGuardOrBuilder {
      /**
       * The builder begins on the shared default instance. copyOnWrite in each setter makes a
       * private copy before the first change, so the default is never modified.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getAnchorId() {
        return instance.getAnchorId();
      }
      public Builder setAnchorId(long value) {
        copyOnWrite();
        instance.setAnchorId(value);
        return this;
      }
      public Builder clearAnchorId() {      copyOnWrite();
        instance.clearAnchorId();
        return this;
      }

      @Override
      public long getTuhaoId() {
        return instance.getTuhaoId();
      }
      public Builder setTuhaoId(long value) {
        copyOnWrite();
        instance.setTuhaoId(value);
        return this;
      }
      public Builder clearTuhaoId() {      copyOnWrite();
        instance.clearTuhaoId();
        return this;
      }

      @Override
      public long getScore() {
        return instance.getScore();
      }
      public Builder setScore(long value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      public Builder clearScore() {      copyOnWrite();
        instance.clearScore();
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
      public String getLogo() {
        return instance.getLogo();
      }
      @Override
      public ByteString
          getLogoBytes() {
        return instance.getLogoBytes();
      }
      public Builder setLogo(
          String value) {
        copyOnWrite();
        instance.setLogo(value);
        return this;
      }
      public Builder clearLogo() {
        copyOnWrite();
        instance.clearLogo();
        return this;
      }
      public Builder setLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLogoBytes(value);
        return this;
      }

      @Override
      public String getTuhaoNick() {
        return instance.getTuhaoNick();
      }
      @Override
      public ByteString
          getTuhaoNickBytes() {
        return instance.getTuhaoNickBytes();
      }
      public Builder setTuhaoNick(
          String value) {
        copyOnWrite();
        instance.setTuhaoNick(value);
        return this;
      }
      public Builder clearTuhaoNick() {
        copyOnWrite();
        instance.clearTuhaoNick();
        return this;
      }
      public Builder setTuhaoNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTuhaoNickBytes(value);
        return this;
      }

      @Override
      public String getTuhaoLogo() {
        return instance.getTuhaoLogo();
      }
      @Override
      public ByteString
          getTuhaoLogoBytes() {
        return instance.getTuhaoLogoBytes();
      }
      public Builder setTuhaoLogo(
          String value) {
        copyOnWrite();
        instance.setTuhaoLogo(value);
        return this;
      }
      public Builder clearTuhaoLogo() {
        copyOnWrite();
        instance.clearTuhaoLogo();
        return this;
      }
      public Builder setTuhaoLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTuhaoLogoBytes(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AnchorGuard();
        }
        case IS_INITIALIZED: {
          // No field is required, so this check always succeeds with a non-null result.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The message has only scalar and string fields, so there is nothing further to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AnchorGuard other = (AnchorGuard) arg1;
          // A field counts as set only when it is non-zero or non-empty. A value explicitly set to
          // 0 or "" in other therefore cannot clear this one during a merge.
          anchorId_ = visitor.visitLong(anchorId_ != 0L, anchorId_,
              other.anchorId_ != 0L, other.anchorId_);
          tuhaoId_ = visitor.visitLong(tuhaoId_ != 0L, tuhaoId_,
              other.tuhaoId_ != 0L, other.tuhaoId_);
          score_ = visitor.visitLong(score_ != 0L, score_,
              other.score_ != 0L, other.score_);
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          logo_ = visitor.visitString(!logo_.isEmpty(), logo_,
              !other.logo_.isEmpty(), other.logo_);
          tuhaoNick_ = visitor.visitString(!tuhaoNick_.isEmpty(), tuhaoNick_,
              !other.tuhaoNick_.isEmpty(), other.tuhaoNick_);
          tuhaoLogo_ = visitor.visitString(!tuhaoLogo_.isEmpty(), tuhaoLogo_,
              !other.tuhaoLogo_.isEmpty(), other.tuhaoLogo_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              // Tag 0 ends the input; unknown fields are skipped until one cannot be.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Each tag is the field number times eight plus the wire type. So 8, 16 and 24 are
                // fields 1 to 3 as varints (1*8+0=8), and 34, 42, 50 and 58 are fields 4 to 7 as
                // length-delimited values (4*8+2=34). Renumbering a field means changing its tag
                // here, in writeTo and in getSerializedSize together.
                case 8: {
                  // A field repeated in the input overwrites the earlier value, so the last
                  // occurrence wins.
                  anchorId_ = input.k();
                  break;
                }
                case 16: {
                  tuhaoId_ = input.k();
                  break;
                }
                case 24: {
                  score_ = input.k();
                  break;
                }
                case 34: {
                  nick_ = input.w();
                  break;
                }
                case 42: {
                  logo_ = input.w();
                  break;
                }
                case 50: {
                  tuhaoNick_ = input.w();
                  break;
                }
                case 58: {
                  tuhaoLogo_ = input.w();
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
              // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped in a
              // RuntimeException that carries the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are first turned into InvalidProtocolBufferException, so
              // callers see a single failure type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage())
                      .setUnfinishedMessage(this));
            }
          }
          // The fields are read into this instance; the returned value is not the parsed message.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AnchorGuard> parser = PARSER;
          // Double-checked creation: the volatile field is read into a local, and the lock is
          // taken only while no parser exists yet, so every caller gets the same parser.
          if (parser == null) {
            synchronized (AnchorGuard.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AnchorGuard>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final AnchorGuard DEFAULT_INSTANCE;
    static {
      // The single default instance is made immutable here and shared by every parse, builder and
      // clear call.
      AnchorGuard defaultInstance = new AnchorGuard();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AnchorGuard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AnchorGuard> PARSER;

    public static Parser<AnchorGuard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its builder.
   */
  public interface AnchorGuardOrBuilder extends
      MessageLiteOrBuilder {

    long getAnchorId();

    long getTuhaoId();

    long getScore();

    String getNick();
    ByteString
        getNickBytes();

    String getLogo();
    ByteString
        getLogoBytes();

    String getTuhaoNick();
    ByteString
        getTuhaoNickBytes();

    String getTuhaoLogo();
    ByteString
        getTuhaoLogoBytes();
  }

}
