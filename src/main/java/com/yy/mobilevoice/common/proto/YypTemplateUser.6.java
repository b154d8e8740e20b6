package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class YypTemplateUser {

  public interface ChannelUserPrivilegesOrBuilder extends
      MessageLiteOrBuilder {

    boolean getAbleAdmin();

    boolean getAbleBackground();

    boolean getAbleBanMic();

    boolean getAbleBoardCast();

    boolean getAbleChangePlay();

    boolean getAbleCloseAllMic();

    boolean getAbleEdit();

    boolean getAbleHeart();

    boolean getAbleHugMic();

    boolean getAbleKickChannel();

    boolean getAbleKickMic();

    boolean getAbleMediaQuality();

    boolean getAbleMusic();

    boolean getAbleOnMic();

    boolean getAbleOpenAndCloseBanned();

    boolean getAbleOpenAndCloseMic();

    boolean getAbleOperate();

    boolean getAblePk();

    boolean getAblePrize();

    boolean getAbleSchedule();

    boolean getAbleStopMusic();
  }

  /**
   * The numbers below are the wire identity of each flag. A flag can be renamed freely, but
   * changing its number breaks reading of data written with the old number. Numbers 8, 10, 12 and
   * 15 are not assigned here.
   */
  public  static final class ChannelUserPrivileges extends
      GeneratedMessageLite<
          ChannelUserPrivileges, ChannelUserPrivileges.Builder> implements
      ChannelUserPrivilegesOrBuilder {
    // Wire field numbers of the privilege flags
    public static final int ABLEONMIC_FIELD_NUMBER = 1;
    public static final int ABLEHUGMIC_FIELD_NUMBER = 2;
    public static final int ABLEKICKMIC_FIELD_NUMBER = 3;
    public static final int ABLEOPENANDCLOSEMIC_FIELD_NUMBER = 4;
    public static final int ABLEKICKCHANNEL_FIELD_NUMBER = 5;
    public static final int ABLEOPENANDCLOSEBANNED_FIELD_NUMBER = 6;
    public static final int ABLECHANGEPLAY_FIELD_NUMBER = 7;
    public static final int ABLEHEART_FIELD_NUMBER = 9;
    public static final int ABLEBACKGROUND_FIELD_NUMBER = 11;
    public static final int ABLEBOARDCAST_FIELD_NUMBER = 13;
    public static final int ABLEMUSIC_FIELD_NUMBER = 14;
    public static final int ABLEADMIN_FIELD_NUMBER = 16;
    public static final int ABLEMEDIAQUALITY_FIELD_NUMBER = 17;
    public static final int ABLEBANMIC_FIELD_NUMBER = 18;
    public static final int ABLECLOSEALLMIC_FIELD_NUMBER = 19;
    public static final int ABLEEDIT_FIELD_NUMBER = 20;
  }

  /**
   * Same single-field layout as YypGetChannelUserPrivilegesResp: field 1 holds a
   * ChannelUserPrivileges, so bytes written as one of the two messages also parse as the other.
   */
  public interface YypChannelUserPrivilegesBCOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasChannelUserPrivileges();

    ChannelUserPrivileges getChannelUserPrivileges();
  }

  /**
   * Message with one optional ChannelUserPrivileges in field 1. The constructor is private, so
   * instances come only from newBuilder, the parse methods or the default instance.
   */
  public  static final class YypChannelUserPrivilegesBC extends
      GeneratedMessageLite<
          YypChannelUserPrivilegesBC, YypChannelUserPrivilegesBC.Builder> implements
      YypChannelUserPrivilegesBCOrBuilder {
    public static final int CHANNELUSERPRIVILEGES_FIELD_NUMBER = 1;
    /**
     * null means the field is absent. Presence is tracked by this reference, not by the flags
     * inside the value.
     */
    private ChannelUserPrivileges channelUserPrivileges_;

    private YypChannelUserPrivilegesBC() {
    }

    /**
     * True for any set value, including one whose flags equal the defaults.
     */
    @Override
    public boolean hasChannelUserPrivileges() {
      return channelUserPrivileges_ != null;
    }

    /**
     * Never returns null: an absent field reads as ChannelUserPrivileges' default instance. Use
     * hasChannelUserPrivileges to tell absent apart from present-but-default.
     */
    @Override
    public ChannelUserPrivileges getChannelUserPrivileges() {
      return channelUserPrivileges_ == null ? ChannelUserPrivileges.getDefaultInstance() : channelUserPrivileges_;
    }

    /**
     * Rejects null; an absent field is expressed with clearChannelUserPrivileges instead.
     */
    private void setChannelUserPrivileges(ChannelUserPrivileges value) {
      if (value == null) {
    throw new NullPointerException();
  }
  channelUserPrivileges_ = value;

    }

    /**
     * The builder is built at set time, so later changes to builderForValue do not reach this
     * message. A null builderForValue fails with NullPointerException.
     */
    @SuppressWarnings("ReferenceEquality")
    private void setChannelUserPrivileges(
        ChannelUserPrivileges.Builder builderForValue) {
      channelUserPrivileges_ = builderForValue.build();

    }

    /**
     * A missing or default current value is replaced by value outright. Otherwise value is merged
     * over the current one. The comparison with the default instance is by reference on purpose,
     * hence the suppressed warning.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeChannelUserPrivileges(ChannelUserPrivileges value) {
      if (channelUserPrivileges_ != null &&
          channelUserPrivileges_ != ChannelUserPrivileges.getDefaultInstance()) {
        channelUserPrivileges_ =
            ChannelUserPrivileges.newBuilder(channelUserPrivileges_).mergeFrom(value).buildPartial();
      } else {
        channelUserPrivileges_ = value;
      }

    }

    /**
     * Back to absent; the getter then returns the default instance.
     */
    private void clearChannelUserPrivileges() {  channelUserPrivileges_ = null;

    }

    /**
     * Only a present field is written, so a message with the field absent encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (channelUserPrivileges_ != null) {
        output.c(1, getChannelUserPrivileges());
      }
    }

    /**
     * A memoized value of -1 means not yet computed. A message with the field absent has size 0.
     */
    @Override
    public int getSerializedSize() {
      // cached after the first computation
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (channelUserPrivileges_ != null) {
        size += CodedOutputStream.a(1, getChannelUserPrivileges());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload starts from DEFAULT_INSTANCE and fails with
     * InvalidProtocolBufferException, or IOException for streams, on bad input.
     */
    public static YypChannelUserPrivilegesBC parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. Returns null when the stream
     * is already at its end.
     */
    public static YypChannelUserPrivilegesBC parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so the field is absent.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into an empty builder, so the result starts as a copy of prototype.
     */
    public static Builder newBuilder(YypChannelUserPrivilegesBC prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite first, so messages already returned by build() are not
     * changed by later builder calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypChannelUserPrivilegesBC, Builder> implements
        YypChannelUserPrivilegesBCOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasChannelUserPrivileges() {
        return instance.hasChannelUserPrivileges();
      }

      @Override
      public ChannelUserPrivileges getChannelUserPrivileges() {
        return instance.getChannelUserPrivileges();
      }

      public Builder setChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.setChannelUserPrivileges(value);
        return this;
        }

      public Builder setChannelUserPrivileges(
          ChannelUserPrivileges.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUserPrivileges(builderForValue);
        return this;
      }

      public Builder mergeChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.mergeChannelUserPrivileges(value);
        return this;
      }

      public Builder clearChannelUserPrivileges() {  copyOnWrite();
        instance.clearChannelUserPrivileges();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single dispatch point the lite runtime uses for creation, merging, parsing and parser
      // lookup. Any operation not listed throws UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypChannelUserPrivilegesBC();
        }
        // A non-null result reports the message as initialized, so it always is.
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
          YypChannelUserPrivilegesBC other = (YypChannelUserPrivilegesBC) arg1;
          // The visitor decides the combined value of this field and other's. The result replaces
          // the field here.
          channelUserPrivileges_ = visitor.visitMessage(channelUserPrivileges_,
              other.channelUserPrivileges_);
          if (visitor == h.a) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.x();
              switch (tag) {
                // Tag 0 is not a valid field tag and marks the end of input.
                case 0:
                  done = true;
                  break;
                default: {
                  // Any other tag goes to input.e; a false result stops the loop.
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  // an already present value is merged with the parsed one
                  ChannelUserPrivileges.Builder subBuilder = null;
                  if (channelUserPrivileges_ != null) {
                    subBuilder = channelUserPrivileges_.toBuilder();
                  }
                  // The newly read value is merged over the earlier one, so when field 1 appears
                  // twice, flags set in the later copy win.
                  channelUserPrivileges_ = input.readMessage(ChannelUserPrivileges.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(channelUserPrivileges_);
                    channelUserPrivileges_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave as RuntimeException carrying this partly filled message. A
            // plain IOException is first wrapped as InvalidProtocolBufferException, so callers
            // unwrap one exception type.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          // fall through
        }
        // A finished merge falls through to here. The parsed data is already in this instance; the
        // returned DEFAULT_INSTANCE carries none of it.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // PARSER is volatile and checked again under the class lock, so only one parser is
          // created and other threads see it fully built.
          if (PARSER == null) {              synchronized (YypChannelUserPrivilegesBC.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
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


    private static final YypChannelUserPrivilegesBC DEFAULT_INSTANCE;
    static {
      // Built once and made immutable, so it can be shared. parser(), newBuilder() and
      // getDefaultInstance() all rely on it.
      DEFAULT_INSTANCE = new YypChannelUserPrivilegesBC();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypChannelUserPrivilegesBC getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypChannelUserPrivilegesBC> PARSER;

    public static com.google.protobuf.Parser<YypChannelUserPrivilegesBC> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Same layout as YypChannelUserPrivilegesBC: one optional ChannelUserPrivileges in field 1.
   */
  public interface YypGetChannelUserPrivilegesRespOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasChannelUserPrivileges();

    ChannelUserPrivileges getChannelUserPrivileges();
  }

  public  static final class YypGetChannelUserPrivilegesResp extends
      GeneratedMessageLite<
          YypGetChannelUserPrivilegesResp, YypGetChannelUserPrivilegesResp.Builder> implements
      YypGetChannelUserPrivilegesRespOrBuilder {
    public static final int CHANNELUSERPRIVILEGES_FIELD_NUMBER = 1;
    /**
     * null means absent, as in YypChannelUserPrivilegesBC.
     */
    private ChannelUserPrivileges channelUserPrivileges_;

    private YypGetChannelUserPrivilegesResp() {
    }

    @Override
    public boolean hasChannelUserPrivileges() {
      return channelUserPrivileges_ != null;
    }

    /**
     * Never null; an absent field reads as the default instance.
     */
    @Override
    public ChannelUserPrivileges getChannelUserPrivileges() {
      return channelUserPrivileges_ == null ? ChannelUserPrivileges.getDefaultInstance() : channelUserPrivileges_;
    }

    private void setChannelUserPrivileges(ChannelUserPrivileges value) {
      if (value == null) {
    throw new NullPointerException();
  }
  channelUserPrivileges_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void setChannelUserPrivileges(
        ChannelUserPrivileges.Builder builderForValue) {
      channelUserPrivileges_ = builderForValue.build();

    }

    /**
     * A missing or default current value is replaced; otherwise value is merged over it. The check
     * against the default instance is by reference.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeChannelUserPrivileges(ChannelUserPrivileges value) {
      if (channelUserPrivileges_ != null &&
          channelUserPrivileges_ != ChannelUserPrivileges.getDefaultInstance()) {
        channelUserPrivileges_ =
            ChannelUserPrivileges.newBuilder(channelUserPrivileges_).mergeFrom(value).buildPartial();
      } else {
        channelUserPrivileges_ = value;
      }

    }

    private void clearChannelUserPrivileges() {  channelUserPrivileges_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (channelUserPrivileges_ != null) {
        output.c(1, getChannelUserPrivileges());
      }
    }

    /**
     * -1 means not yet computed; an absent field gives 0.
     */
    @Override
    public int getSerializedSize() {
      // cached after the first computation
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (channelUserPrivileges_ != null) {
        size += CodedOutputStream.a(1, getChannelUserPrivileges());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetChannelUserPrivilegesResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypGetChannelUserPrivilegesResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypGetChannelUserPrivilegesResp, Builder> implements
        YypGetChannelUserPrivilegesRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasChannelUserPrivileges() {
        return instance.hasChannelUserPrivileges();
      }

      @Override
      public ChannelUserPrivileges getChannelUserPrivileges() {
        return instance.getChannelUserPrivileges();
      }

      public Builder setChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.setChannelUserPrivileges(value);
        return this;
        }

      public Builder setChannelUserPrivileges(
          ChannelUserPrivileges.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUserPrivileges(builderForValue);
        return this;
      }

      public Builder mergeChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.mergeChannelUserPrivileges(value);
        return this;
      }

      public Builder clearChannelUserPrivileges() {  copyOnWrite();
        instance.clearChannelUserPrivileges();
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
          return new YypGetChannelUserPrivilegesResp();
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
          YypGetChannelUserPrivilegesResp other = (YypGetChannelUserPrivilegesResp) arg1;
          channelUserPrivileges_ = visitor.visitMessage(channelUserPrivileges_,
              other.channelUserPrivileges_);
          if (visitor == h.a) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 = (1 << 3) | 2: field 1, length-delimited. Repeated copies merge in
                // order, so the later one wins.
                case 10: {
                  // an already present value is merged with the parsed one
                  ChannelUserPrivileges.Builder subBuilder = null;
                  if (channelUserPrivileges_ != null) {
                    subBuilder = channelUserPrivileges_.toBuilder();
                  }
                  channelUserPrivileges_ = input.readMessage(ChannelUserPrivileges.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(channelUserPrivileges_);
                    channelUserPrivileges_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures leave as RuntimeException holding the partly parsed message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          // fall through
        }
        // A finished merge falls through here; the parsed data stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked on a volatile field, so only one parser is created.
          if (PARSER == null) {              synchronized (YypGetChannelUserPrivilegesResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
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


    private static final YypGetChannelUserPrivilegesResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypGetChannelUserPrivilegesResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypGetChannelUserPrivilegesResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypGetChannelUserPrivilegesResp> PARSER;

    public static com.google.protobuf.Parser<YypGetChannelUserPrivilegesResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
