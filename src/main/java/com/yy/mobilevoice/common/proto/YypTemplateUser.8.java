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

  public  static final class ChannelUserPrivileges extends
      GeneratedMessageLite<
          ChannelUserPrivileges, ChannelUserPrivileges.Builder> implements
      ChannelUserPrivilegesOrBuilder {
    /**
     * Shared prototype with every flag false. It serializes to zero bytes, seeds every parse and
     * every Builder, and is never mutated through the Builder because copyOnWrite always works on
     * a copy.
     */
    private static final ChannelUserPrivileges DEFAULT_INSTANCE = new ChannelUserPrivileges();
    /**
     * The Java default false equals the proto3 default. A fresh instance and a parsed empty
     * message therefore both mean no privileges granted.
     */
    private boolean ableOnMic_;
    private boolean ableHugMic_;
    private boolean ableKickMic_;
    private boolean ableOpenAndCloseMic_;
    private boolean ableKickChannel_;
    private boolean ableOpenAndCloseBanned_;
    private boolean ableChangePlay_;
    private boolean ablePk_;
    private boolean ableHeart_;
    private boolean ablePrize_;
    private boolean ableBackground_;
    private boolean ableSchedule_;
    private boolean ableBoardCast_;
    private boolean ableMusic_;
    private boolean ableStopMusic_;
    private boolean ableAdmin_;
    private boolean ableMediaQuality_;
    private boolean ableBanMic_;
    private boolean ableCloseAllMic_;
    private boolean ableEdit_;
    private boolean ableOperate_;

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only true flags are written. False is the proto3 default, and any parser reads a missing
      // field as false, so skipping it loses nothing. Each field number here must match both the
      // schema and the matching computeBoolSize call in getSerializedSize. Otherwise the
      // precomputed size and the bytes actually written disagree.
      if (ableOnMic_ != false) {
        output.writeBool(1, ableOnMic_);
      }
      if (ableHugMic_ != false) {
        output.writeBool(2, ableHugMic_);
      }
      if (ableKickMic_ != false) {
        output.writeBool(3, ableKickMic_);
      }
      if (ableOpenAndCloseMic_ != false) {
        output.writeBool(4, ableOpenAndCloseMic_);
      }
      if (ableKickChannel_ != false) {
        output.writeBool(5, ableKickChannel_);
      }
      if (ableOpenAndCloseBanned_ != false) {
        output.writeBool(6, ableOpenAndCloseBanned_);
      }
      if (ableChangePlay_ != false) {
        output.writeBool(7, ableChangePlay_);
      }
      if (ablePk_ != false) {
        output.writeBool(8, ablePk_);
      }
      if (ableHeart_ != false) {
        output.writeBool(9, ableHeart_);
      }
      if (ablePrize_ != false) {
        output.writeBool(10, ablePrize_);
      }
      if (ableBackground_ != false) {
        output.writeBool(11, ableBackground_);
      }
      if (ableSchedule_ != false) {
        output.writeBool(12, ableSchedule_);
      }
      if (ableBoardCast_ != false) {
        output.writeBool(13, ableBoardCast_);
      }
      if (ableMusic_ != false) {
        output.writeBool(14, ableMusic_);
      }
      if (ableStopMusic_ != false) {
        output.writeBool(15, ableStopMusic_);
      }
      // From field 16 on, the tag (16 << 3 = 128) no longer fits in one varint byte. Each of these
      // flags therefore adds 3 bytes rather than 2.
      if (ableAdmin_ != false) {
        output.writeBool(16, ableAdmin_);
      }
      if (ableMediaQuality_ != false) {
        output.writeBool(17, ableMediaQuality_);
      }
      if (ableBanMic_ != false) {
        output.writeBool(18, ableBanMic_);
      }
      if (ableCloseAllMic_ != false) {
        output.writeBool(19, ableCloseAllMic_);
      }
      if (ableEdit_ != false) {
        output.writeBool(20, ableEdit_);
      }
      if (ableOperate_ != false) {
        output.writeBool(21, ableOperate_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call, so the size is computed once and
      // reused. That is only valid while the fields cannot change. The Builder setters call
      // copyOnWrite before touching a message, so a message already returned by build() keeps the
      // size that was cached for it.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked size: each true field numbered 1 to 15 costs 2 bytes, a one-byte tag plus a
      // one-byte value. Fields 16 to 21 cost 3 bytes because their tag needs two varint bytes.
      // With every flag true the total is 15*2 + 6*3 = 48 bytes. With every flag false the total
      // is 0.
      size = 0;
      if (ableOnMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(1, ableOnMic_);
      }
      if (ableHugMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(2, ableHugMic_);
      }
      if (ableKickMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(3, ableKickMic_);
      }
      if (ableOpenAndCloseMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(4, ableOpenAndCloseMic_);
      }
      if (ableKickChannel_ != false) {
        size += CodedOutputStream
          .computeBoolSize(5, ableKickChannel_);
      }
      if (ableOpenAndCloseBanned_ != false) {
        size += CodedOutputStream
          .computeBoolSize(6, ableOpenAndCloseBanned_);
      }
      if (ableChangePlay_ != false) {
        size += CodedOutputStream
          .computeBoolSize(7, ableChangePlay_);
      }
      if (ablePk_ != false) {
        size += CodedOutputStream
          .computeBoolSize(8, ablePk_);
      }
      if (ableHeart_ != false) {
        size += CodedOutputStream
          .computeBoolSize(9, ableHeart_);
      }
      if (ablePrize_ != false) {
        size += CodedOutputStream
          .computeBoolSize(10, ablePrize_);
      }
      if (ableBackground_ != false) {
        size += CodedOutputStream
          .computeBoolSize(11, ableBackground_);
      }
      if (ableSchedule_ != false) {
        size += CodedOutputStream
          .computeBoolSize(12, ableSchedule_);
      }
      if (ableBoardCast_ != false) {
        size += CodedOutputStream
          .computeBoolSize(13, ableBoardCast_);
      }
      if (ableMusic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(14, ableMusic_);
      }
      if (ableStopMusic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(15, ableStopMusic_);
      }
      // Field 16 is the first two-byte tag. computeBoolSize returns 3 here against 2 for fields 1
      // to 15, keeping this sum in step with writeTo.
      if (ableAdmin_ != false) {
        size += CodedOutputStream
          .computeBoolSize(16, ableAdmin_);
      }
      if (ableMediaQuality_ != false) {
        size += CodedOutputStream
          .computeBoolSize(17, ableMediaQuality_);
      }
      if (ableBanMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(18, ableBanMic_);
      }
      if (ableCloseAllMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(19, ableCloseAllMic_);
      }
      if (ableEdit_ != false) {
        size += CodedOutputStream
          .computeBoolSize(20, ableEdit_);
      }
      if (ableOperate_ != false) {
        size += CodedOutputStream
          .computeBoolSize(21, ableOperate_);
      }
      // The result is cached so later calls return at the early check above without recounting.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse variants start from DEFAULT_INSTANCE, so any field absent from the input stays
     * false. Malformed input throws InvalidProtocolBufferException and never yields a partial
     * message.
     */
    public static ChannelUserPrivileges parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChannelUserPrivileges parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChannelUserPrivileges parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. Use parseDelimitedFrom when several messages
     * share one stream.
     */
    public static ChannelUserPrivileges parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChannelUserPrivileges parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChannelUserPrivileges parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChannelUserPrivileges parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes. It returns null when the stream is
     * already at its end, so callers looping over a stream must check for null.
     */
    public static ChannelUserPrivileges parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins from the all-false default and merges the prototype in. Merging proto3 scalars copies
     * only non-default values, which still reproduces the prototype exactly because the base is
     * all false.
     */
    public static Builder newBuilder(ChannelUserPrivileges prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable view over a private copy of the message. Getters read the current copy, while
     * setters and clears first call copyOnWrite so earlier built messages are left unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ChannelUserPrivileges, Builder> implements
        ChannelUserPrivilegesOrBuilder {
      /**
       * Private; builders are obtained through newBuilder or toBuilder. Starting from
       * DEFAULT_INSTANCE means every flag begins false.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool ableOnMic = 1;</code>
       */
      @java.lang.Override

      public boolean getAbleOnMic() {
        // Reads straight from the current instance without copying, so calling getters never
        // forces a copy.
        return instance.getAbleOnMic();
      }
      /**
       * <code>bool ableOnMic = 1;</code>
       */
      public Builder setAbleOnMic(boolean value) {
        // copyOnWrite must come before the change. If a message was already built from this
        // builder, mutating it in place would alter that message and leave its cached serialized
        // size stale.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOnMic(value);
        return this;
      }
      /**
       * <code>bool ableOnMic = 1;</code>
       */
      public Builder clearAbleOnMic() {
        // Clearing sets the flag back to false, after which writeTo omits the field entirely. On
        // the wire, a cleared flag and a flag set to false are indistinguishable.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOnMic();
        return this;
      }

      /**
       * <code>bool ableHugMic = 2;</code>
       */
      @java.lang.Override

      public boolean getAbleHugMic() {
        return instance.getAbleHugMic();
      }
      /**
       * <code>bool ableHugMic = 2;</code>
       */
      public Builder setAbleHugMic(boolean value) {
        // Same ordering rule as setAbleOnMic: copy first, then mutate.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleHugMic(value);
        return this;
      }
      /**
       * <code>bool ableHugMic = 2;</code>
       */
      public Builder clearAbleHugMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleHugMic();
        return this;
      }

      /**
       * <code>bool ableKickMic = 3;</code>
       */
      @java.lang.Override

      public boolean getAbleKickMic() {
        return instance.getAbleKickMic();
      }
      /**
       * <code>bool ableKickMic = 3;</code>
       */
      public Builder setAbleKickMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleKickMic(value);
        return this;
      }
      /**
       * <code>bool ableKickMic = 3;</code>
       */
      public Builder clearAbleKickMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleKickMic();
        return this;
      }

      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      @java.lang.Override

      public boolean getAbleOpenAndCloseMic() {
        return instance.getAbleOpenAndCloseMic();
      }
      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      public Builder setAbleOpenAndCloseMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOpenAndCloseMic(value);
        return this;
      }
      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      public Builder clearAbleOpenAndCloseMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOpenAndCloseMic();
        return this;
      }

      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      @java.lang.Override

      public boolean getAbleKickChannel() {
        return instance.getAbleKickChannel();
      }
      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      public Builder setAbleKickChannel(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleKickChannel(value);
        return this;
      }
      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      public Builder clearAbleKickChannel() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleKickChannel();
        return this;
      }

      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      @java.lang.Override

      public boolean getAbleOpenAndCloseBanned() {
        return instance.getAbleOpenAndCloseBanned();
      }
      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      public Builder setAbleOpenAndCloseBanned(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOpenAndCloseBanned(value);
        return this;
      }
      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      public Builder clearAbleOpenAndCloseBanned() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOpenAndCloseBanned();
        return this;
      }

      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      @java.lang.Override

      public boolean getAbleChangePlay() {
        return instance.getAbleChangePlay();
      }
      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      public Builder setAbleChangePlay(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleChangePlay(value);
        return this;
      }
      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      public Builder clearAbleChangePlay() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleChangePlay();
        return this;
      }

      /**
       * <code>bool ablePk = 8;</code>
       */
      @java.lang.Override

      public boolean getAblePk() {
        return instance.getAblePk();
      }
      /**
       * <code>bool ablePk = 8;</code>
       */
      public Builder setAblePk(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAblePk(value);
        return this;
      }
      /**
       * <code>bool ablePk = 8;</code>
       */
      public Builder clearAblePk() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAblePk();
        return this;
      }

      /**
       * <code>bool ableHeart = 9;</code>
       */
      @java.lang.Override

      public boolean getAbleHeart() {
        return instance.getAbleHeart();
      }
      /**
       * <code>bool ableHeart = 9;</code>
       */
      public Builder setAbleHeart(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleHeart(value);
        return this;
      }
      /**
       * <code>bool ableHeart = 9;</code>
       */
      public Builder clearAbleHeart() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleHeart();
        return this;
      }

      /**
       * <code>bool ablePrize = 10;</code>
       */
      @java.lang.Override

      public boolean getAblePrize() {
        return instance.getAblePrize();
      }
      /**
       * <code>bool ablePrize = 10;</code>
       */
      public Builder setAblePrize(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAblePrize(value);
        return this;
      }
      /**
       * <code>bool ablePrize = 10;</code>
       */
      public Builder clearAblePrize() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAblePrize();
        return this;
      }

      /**
       * <code>bool ableBackground = 11;</code>
       */
      @java.lang.Override

      public boolean getAbleBackground() {
        return instance.getAbleBackground();
      }
      /**
       * <code>bool ableBackground = 11;</code>
       */
      public Builder setAbleBackground(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBackground(value);
        return this;
      }
      /**
       * <code>bool ableBackground = 11;</code>
       */
      public Builder clearAbleBackground() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBackground();
        return this;
      }

      /**
       * <code>bool ableSchedule = 12;</code>
       */
      @java.lang.Override

      public boolean getAbleSchedule() {
        return instance.getAbleSchedule();
      }
      /**
       * <code>bool ableSchedule = 12;</code>
       */
      public Builder setAbleSchedule(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleSchedule(value);
        return this;
      }
      /**
       * <code>bool ableSchedule = 12;</code>
       */
      public Builder clearAbleSchedule() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleSchedule();
        return this;
      }

      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      @java.lang.Override

      public boolean getAbleBoardCast() {
        return instance.getAbleBoardCast();
      }
      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      public Builder setAbleBoardCast(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBoardCast(value);
        return this;
      }
      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      public Builder clearAbleBoardCast() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBoardCast();
        return this;
      }

      /**
       * <code>bool ableMusic = 14;</code>
       */
      @java.lang.Override

      public boolean getAbleMusic() {
        return instance.getAbleMusic();
      }
      /**
       * <code>bool ableMusic = 14;</code>
       */
      public Builder setAbleMusic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleMusic(value);
        return this;
      }
      /**
       * <code>bool ableMusic = 14;</code>
       */
      public Builder clearAbleMusic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleMusic();
        return this;
      }

      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      @java.lang.Override

      public boolean getAbleStopMusic() {
        return instance.getAbleStopMusic();
      }
      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      public Builder setAbleStopMusic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleStopMusic(value);
        return this;
      }
      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      public Builder clearAbleStopMusic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleStopMusic();
        return this;
      }

      /**
       * <code>bool ableAdmin = 16;</code>
       */
      @java.lang.Override

      public boolean getAbleAdmin() {
        return instance.getAbleAdmin();
      }
      /**
       * <code>bool ableAdmin = 16;</code>
       */
      public Builder setAbleAdmin(boolean value) {
        // ableAdmin is field 16. Setting it true adds 3 bytes to the serialized size, against 2
        // for the flags numbered below 16.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleAdmin(value);
        return this;
      }
      /**
       * <code>bool ableAdmin = 16;</code>
       */
      public Builder clearAbleAdmin() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleAdmin();
        return this;
      }

      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      @java.lang.Override

      public boolean getAbleMediaQuality() {
        return instance.getAbleMediaQuality();
      }
      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      public Builder setAbleMediaQuality(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleMediaQuality(value);
        return this;
      }
      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      public Builder clearAbleMediaQuality() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleMediaQuality();
        return this;
      }

      /**
       * <code>bool ableBanMic = 18;</code>
       */
      @java.lang.Override

      public boolean getAbleBanMic() {
        return instance.getAbleBanMic();
      }
      /**
       * <code>bool ableBanMic = 18;</code>
       */
      public Builder setAbleBanMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBanMic(value);
        return this;
      }
      /**
       * <code>bool ableBanMic = 18;</code>
       */
      public Builder clearAbleBanMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBanMic();
        return this;
      }

      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      @java.lang.Override

      public boolean getAbleCloseAllMic() {
        return instance.getAbleCloseAllMic();
      }
      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      public Builder setAbleCloseAllMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleCloseAllMic(value);
        return this;
      }
      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      public Builder clearAbleCloseAllMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleCloseAllMic();
        return this;
      }

      /**
       * <code>bool ableEdit = 20;</code>
       */
      @java.lang.Override

      public boolean getAbleEdit() {
        return instance.getAbleEdit();
      }
      /**
       * <code>bool ableEdit = 20;</code>
       */
      public Builder setAbleEdit(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleEdit(value);
        return this;
      }
      /**
       * <code>bool ableEdit = 20;</code>
       */
      public Builder clearAbleEdit() {
        // Clearing any single flag shrinks the encoded message by that field's 2 or 3 bytes.
        // Clearing them all gives an empty encoding.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleEdit();
        return this;
      }

      /**
       * <code>bool ableOperate = 21;</code>
       */
      @java.lang.Override

      public boolean getAbleOperate() {
        return instance.getAbleOperate();
      }
      /**
       * <code>bool ableOperate = 21;</code>
       */
      public Builder setAbleOperate(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOperate(value);
        return this;
      }
      /**
       * <code>bool ableOperate = 21;</code>
       */
      public Builder clearAbleOperate() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOperate();
        return this;
      }
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only inspects privileges
   * can accept either one. Each getter returns false when the field was never set or was absent
   * from the parsed bytes.
   */
  public interface ChannelUserPrivilegesOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bool ableOnMic = 1;</code>
     */
    boolean getAbleOnMic();

    /**
     * <code>bool ableHugMic = 2;</code>
     */
    boolean getAbleHugMic();

    /**
     * <code>bool ableKickMic = 3;</code>
     */
    boolean getAbleKickMic();

    /**
     * <code>bool ableOpenAndCloseMic = 4;</code>
     */
    boolean getAbleOpenAndCloseMic();

    /**
     * <code>bool ableKickChannel = 5;</code>
     */
    boolean getAbleKickChannel();

    /**
     * <code>bool ableOpenAndCloseBanned = 6;</code>
     */
    boolean getAbleOpenAndCloseBanned();

    /**
     * <code>bool ableChangePlay = 7;</code>
     */
    boolean getAbleChangePlay();

    /**
     * <code>bool ablePk = 8;</code>
     */
    boolean getAblePk();

    /**
     * <code>bool ableHeart = 9;</code>
     */
    boolean getAbleHeart();

    /**
     * <code>bool ablePrize = 10;</code>
     */
    boolean getAblePrize();

    /**
     * <code>bool ableBackground = 11;</code>
     */
    boolean getAbleBackground();

    /**
     * <code>bool ableSchedule = 12;</code>
     */
    boolean getAbleSchedule();

    /**
     * <code>bool ableBoardCast = 13;</code>
     */
    boolean getAbleBoardCast();

    /**
     * <code>bool ableMusic = 14;</code>
     */
    boolean getAbleMusic();

    /**
     * <code>bool ableStopMusic = 15;</code>
     */
    boolean getAbleStopMusic();

    /**
     * <code>bool ableAdmin = 16;</code>
     */
    boolean getAbleAdmin();

    /**
     * <code>bool ableMediaQuality = 17;</code>
     */
    boolean getAbleMediaQuality();

    /**
     * <code>bool ableBanMic = 18;</code>
     */
    boolean getAbleBanMic();

    /**
     * <code>bool ableCloseAllMic = 19;</code>
     */
    boolean getAbleCloseAllMic();

    /**
     * <code>bool ableEdit = 20;</code>
     */
    boolean getAbleEdit();

    /**
     * <code>bool ableOperate = 21;</code>
     */
    boolean getAbleOperate();
  }

}
