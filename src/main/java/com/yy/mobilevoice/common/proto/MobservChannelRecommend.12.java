package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class MobservChannelRecommend {
  public interface TupleOrBuilder extends
      MessageLiteOrBuilder {

    String getCode();
    ByteString
        getCodeBytes();

    String getDesc();
    ByteString
        getDescBytes();
  }
  /**
   * <pre>
   * 定义游戏结构体
   * </pre>
   */
  public static final class MobVoiceGame extends
      GeneratedMessageLite<
          MobVoiceGame, MobVoiceGame.Builder> implements
      MobVoiceGameOrBuilder {
    /**
     * Fields start as "" and as the shared empty list, never null. The getters and writeTo depend
     * on that.
     */
    private MobVoiceGame() {
      code_ = "";
      desc_ = "";
      gamePartition_ = emptyProtobufList();
      gameLevel_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;
    /**
     * <code>string code = 1;</code>
     */
    @Override
    public String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     */
    @Override
    public ByteString
        getCodeBytes() {
      // A new ByteString is encoded from the String on every call. Nothing is cached.
      return ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCode(
        String value) {
      // Null is rejected, which keeps the invariant that code_ is never null.
      if (value == null) {
    throw new NullPointerException();
  }

      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {

      // This resets code_ to the default instance's value, which is "".
      code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so code_ always holds a
  // decodable string.
  checkByteStringIsUtf8(value);

      code_ = value.toStringUtf8();
    }

    public static final int DESC_FIELD_NUMBER = 2;
    private String desc_;
    /**
     * <code>string desc = 2;</code>
     */
    @Override
    public String getDesc() {
      return desc_;
    }
    /**
     * <code>string desc = 2;</code>
     */
    @Override
    public ByteString
        getDescBytes() {
      return ByteString.copyFromUtf8(desc_);
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDesc(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      desc_ = value;
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void clearDesc() {

      desc_ = getDefaultInstance().getDesc();
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDescBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here as well, so desc_ always holds a decodable
  // string.
  checkByteStringIsUtf8(value);

      desc_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 3;
    private Internal.ProtobufList<Tuple> gamePartition_;
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public List<Tuple> getGamePartitionList() {
      // This returns the internal list itself. Once the message is built the list is immutable, so
      // callers cannot change it.
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    public List<? extends TupleOrBuilder>
        getGamePartitionOrBuilderList() {
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public int getGamePartitionCount() {
      return gamePartition_.size();
    }/**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public Tuple getGamePartition(int index) {
      return gamePartition_.get(index);
    }/**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    public TupleOrBuilder getGamePartitionOrBuilder(
        int index) {
      return gamePartition_.get(index);
    }
    /**
     * This copies the list only when it is frozen or is the shared empty list. Repeated adds on
     * one builder instance then reuse the same copy.
     */
    private void ensureGamePartitionIsMutable() {
      if (!gamePartition_.isModifiable()) {
        gamePartition_ =
            GeneratedMessageLite.mutableCopy(gamePartition_);
       }
    }

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void setGamePartition(
        int index, Tuple value) {
      // A null element is rejected before the list is copied, so a failed call leaves the list as
      // it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.set(index, value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void setGamePartition(
        int index, Tuple.Builder builderForValue) {
      // The builder is built at the moment of this call. Later changes to that builder do not
      // affect the stored element.
      ensureGamePartitionIsMutable();
      gamePartition_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.add(value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        int index, Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.add(index, value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        Tuple.Builder builderForValue) {
      ensureGamePartitionIsMutable();
      gamePartition_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        int index, Tuple.Builder builderForValue) {
      ensureGamePartitionIsMutable();
      gamePartition_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addAllGamePartition(
        Iterable<? extends Tuple> values) {
      ensureGamePartitionIsMutable();
      // addAll is expected to reject null elements, so every element must be non-null.
      AbstractMessageLite.addAll(values, gamePartition_);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void clearGamePartition() {
      // Clearing swaps in the shared empty list instead of emptying the current one. This avoids
      // mutating a list another instance might share.
      gamePartition_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void removeGamePartition(int index) {
      ensureGamePartitionIsMutable();
      // Removing an element shifts the later elements down. An index outside 0..size-1 throws.
      gamePartition_.remove(index);
    }

    public static final int GAMELEVEL_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Tuple> gameLevel_;
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public List<Tuple> getGameLevelList() {
      return gameLevel_;
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    public List<? extends TupleOrBuilder>
        getGameLevelOrBuilderList() {
      return gameLevel_;
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public int getGameLevelCount() {
      return gameLevel_.size();
    }/**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public Tuple getGameLevel(int index) {
      return gameLevel_.get(index);
    }/**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    public TupleOrBuilder getGameLevelOrBuilder(
        int index) {
      return gameLevel_.get(index);
    }
    /**
     * This copy-before-write rule is the same as ensureGamePartitionIsMutable, applied to
     * gameLevel_.
     */
    private void ensureGameLevelIsMutable() {
      if (!gameLevel_.isModifiable()) {
        gameLevel_ =
            GeneratedMessageLite.mutableCopy(gameLevel_);
       }
    }

    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void setGameLevel(
        int index, Tuple value) {
      // A null element is rejected before the list is copied, so a failed call leaves gameLevel_
      // as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.set(index, value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void setGameLevel(
        int index, Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.add(value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        int index, Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.add(index, value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        int index, Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addAllGameLevel(
        Iterable<? extends Tuple> values) {
      ensureGameLevelIsMutable();
      AbstractMessageLite.addAll(values, gameLevel_);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void clearGameLevel() {
      // Clearing swaps in the shared empty list, just as clearGamePartition does.
      gameLevel_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void removeGameLevel(int index) {
      ensureGameLevelIsMutable();
      gameLevel_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty strings are not written at all, since proto3 treats "" as the default. A message
      // with every field empty serializes to zero bytes.
      if (!code_.isEmpty()) {
        output.writeString(1, getCode());
      }
      if (!desc_.isEmpty()) {
        output.writeString(2, getDesc());
      }
      // Each element of a repeated field is written as its own field 3 entry, in list order. No
      // packing is used.
      for (int i = 0; i < gamePartition_.size(); i++) {
        output.writeMessage(3, gamePartition_.get(i));
      }
      for (int i = 0; i < gameLevel_.size(); i++) {
        output.writeMessage(4, gameLevel_.get(i));
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, and -1 means not yet computed. This is only
     * correct because built messages are not mutated afterwards; the private setters are reached
     * only through the builder's copyOnWrite.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // The same empty-string rule as writeTo must hold here, or the computed size would not match
      // the bytes actually written.
      if (!code_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getCode());
      }
      if (!desc_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getDesc());
      }
      // computeMessageSize includes the tag and the length prefix for each element. For example, a
      // Tuple whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes.
      for (int i = 0; i < gamePartition_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, gamePartition_.get(i));
      }
      for (int i = 0; i < gameLevel_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, gameLevel_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MobVoiceGame parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MobVoiceGame parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MobVoiceGame parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MobVoiceGame parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the frozen default instance. Its first mutation copies that
      // instance through copyOnWrite.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MobVoiceGame prototype) {
      // The prototype's fields are merged onto a fresh default copy. Repeated fields from the
      // prototype therefore follow the merge visit.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 定义游戏结构体
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MobVoiceGame, Builder> implements
        MobVoiceGameOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.MobVoiceGame.newBuilder()
      private Builder() {
        // The builder wraps a copy of DEFAULT_INSTANCE. Each mutator calls copyOnWrite first, so
        // an instance that was already built is never changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       */
      @Override
      public String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       */
      @Override
      public ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCode(
          String value) {
        // copyOnWrite must run before the private setter. Otherwise a message previously returned
        // by build() would be modified in place.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      /**
       * <code>string desc = 2;</code>
       */
      @Override
      public String getDesc() {
        return instance.getDesc();
      }
      /**
       * <code>string desc = 2;</code>
       */
      @Override
      public ByteString
          getDescBytes() {
        return instance.getDescBytes();
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDesc(
          String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder clearDesc() {
        copyOnWrite();
        instance.clearDesc();
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public List<Tuple> getGamePartitionList() {
        // The builder's view is wrapped so it cannot be modified. Changes must go through the
        // builder methods so that copyOnWrite runs.
        return Collections.unmodifiableList(
            instance.getGamePartitionList());
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public int getGamePartitionCount() {
        return instance.getGamePartitionCount();
      }/**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public Tuple getGamePartition(int index) {
        return instance.getGamePartition(index);
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          int index, Tuple value) {
        copyOnWrite();
        instance.setGamePartition(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.setGamePartition(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(Tuple value) {
        copyOnWrite();
        instance.addGamePartition(value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          int index, Tuple value) {
        copyOnWrite();
        instance.addGamePartition(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGamePartition(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGamePartition(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addAllGamePartition(
          Iterable<? extends Tuple> values) {
        copyOnWrite();
        instance.addAllGamePartition(values);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder removeGamePartition(int index) {
        copyOnWrite();
        instance.removeGamePartition(index);
        return this;
      }

      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public List<Tuple> getGameLevelList() {
        return Collections.unmodifiableList(
            instance.getGameLevelList());
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public int getGameLevelCount() {
        return instance.getGameLevelCount();
      }/**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public Tuple getGameLevel(int index) {
        return instance.getGameLevel(index);
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder setGameLevel(
          int index, Tuple value) {
        copyOnWrite();
        instance.setGameLevel(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder setGameLevel(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.setGameLevel(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(Tuple value) {
        copyOnWrite();
        instance.addGameLevel(value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          int index, Tuple value) {
        copyOnWrite();
        instance.addGameLevel(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGameLevel(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGameLevel(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addAllGameLevel(
          Iterable<? extends Tuple> values) {
        copyOnWrite();
        instance.addAllGameLevel(values);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder clearGameLevel() {
        copyOnWrite();
        instance.clearGameLevel();
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder removeGameLevel(int index) {
        copyOnWrite();
        instance.removeGameLevel(index);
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
          return new MobVoiceGame();
        }
        // A non-null result reports the message as initialized. Because nothing here is required,
        // the check always succeeds.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // This freezes both repeated lists so later mutators must copy them first through the
        // ensure...IsMutable methods. The string fields are immutable already.
        case MAKE_IMMUTABLE: {
          gamePartition_.makeImmutable();
          gameLevel_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // VISIT serves both merge and equality-style visits. For strings the flags mark non-empty
        // values, so an empty string in other never overwrites a set value during a merge.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MobVoiceGame other = (MobVoiceGame) arg1;

          code_ = visitor.visitString(
              !code_.isEmpty(), code_,
              !other.code_.isEmpty(), other.code_);
          desc_ = visitor.visitString(
              !desc_.isEmpty(), desc_,
              !other.desc_.isEmpty(), other.desc_);
          // During a merge, repeated fields are combined by the visitor rather than replaced.
          gamePartition_= visitor.visitList(gamePartition_, other.gamePartition_);
          gameLevel_= visitor.visitList(gameLevel_, other.gameLevel_);
          // Presence bits are ORed only on a merge visit. Other visitors leave bitField0_
          // unchanged.
          if (visitor == MergeVisitor.INSTANCE) {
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
              switch (tag) {
                // A tag of 0 means the input has ended, so the loop stops. This is the normal way
                // a message without a length prefix finishes.
                case 0:
                  done = true;
                  break;
                // Each tag is the field number shifted left by three bits, ORed with the wire
                // type. Here code is field 1 with wire type 2 (length-delimited), so (1 << 3) | 2
                // = 10.
                case 10: {
                  String s = input.w();

                  code_ = s;
                  break;
                }
                // This is desc, field 2, length-delimited: (2 << 3) | 2 = 18.
                case 18: {
                  String s = input.w();

                  desc_ = s;
                  break;
                }
                // This is gamePartition, field 3, as an embedded message: (3 << 3) | 2 = 26. Each
                // occurrence appends one Tuple, so repeated entries on the wire keep their order.
                case 26: {
                  // The list may still be the shared immutable empty list or a frozen list. It
                  // must be copied before add, or the add would throw.
                  if (!gamePartition_.isModifiable()) {
                    gamePartition_ =
                        GeneratedMessageLite.mutableCopy(gamePartition_);
                  }
                  gamePartition_.add(
                      input.readMessage(Tuple.parser(), extensionRegistry));
                  break;
                }
                // This is gameLevel, field 4, as an embedded message: (4 << 3) | 2 = 34. It
                // follows the same append-only rule as gamePartition.
                case 34: {
                  if (!gameLevel_.isModifiable()) {
                    gameLevel_ =
                        GeneratedMessageLite.mutableCopy(gameLevel_);
                  }
                  gameLevel_.add(
                      input.readMessage(Tuple.parser(), extensionRegistry));
                  break;
                }
                // Unknown tags are skipped, not stored, so fields this class does not know are
                // lost on re-serialization. skipField returns false on an end-group tag, which
                // also ends this message.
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
        // MERGE_FROM_STREAM has no return of its own. After the loop it falls through into this
        // case and returns DEFAULT_INSTANCE, which is why "fallthrough" is suppressed above.
        // Adding a case between these two would change what a stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking on the class. It relies on PARSER being volatile, so a
          // thread never sees a half-built parser. At most one parser is stored.
          if (PARSER == null) {    synchronized (MobVoiceGame.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MobVoiceGame>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MobVoiceGame DEFAULT_INSTANCE;
    static {
      // The default instance starts with empty strings and empty lists, and it is frozen right
      // away. Every builder starts from it, and clearCode and clearDesc read their values back
      // from it.
      DEFAULT_INSTANCE = new MobVoiceGame();
      // It must be immutable before anyone can reach it, because builders share it until their
      // first copyOnWrite.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MobVoiceGame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * This starts as null and is created lazily under a lock in GET_PARSER.
     */
    private static volatile Parser<MobVoiceGame> PARSER;

    /**
     * The parser comes from the default instance through dynamicMethod GET_PARSER.
     */
    public static Parser<MobVoiceGame> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface MobVoiceGameOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     */
    String getCode();
    /**
     * <code>string code = 1;</code>
     */
    ByteString
        getCodeBytes();

    /**
     * <code>string desc = 2;</code>
     */
    String getDesc();
    /**
     * <code>string desc = 2;</code>
     */
    ByteString
        getDescBytes();

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    List<Tuple>
        getGamePartitionList();
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    Tuple getGamePartition(int index);
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    int getGamePartitionCount();

    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    List<Tuple>
        getGameLevelList();
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    Tuple getGameLevel(int index);
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    int getGameLevelCount();
  }

}
