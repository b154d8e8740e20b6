package com.yy.mobilevoice.common.proto;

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
import java.util.List;

/**
 * Holder class for the recommend-channel request and response message types.
 */
public final class MobservChannelRecommend {

  /**
   * Read view of the response: an empty flag and two lists of RecommendPiazza entries.
   */
  public interface YypPageQueryRecommendChannelListRespOrBuilder extends
      MessageLiteOrBuilder {

    boolean getEmpty();

    List<RecommendPiazza> 
        getDefaultPiazzaBcList();
    RecommendPiazza getDefaultPiazzaBc(int index);
    int getDefaultPiazzaBcCount();

    List<RecommendPiazza> 
        getFilteredPiazzaBcList();
    RecommendPiazza getFilteredPiazzaBc(int index);
    int getFilteredPiazzaBcCount();
  }

  public interface YypPageQueryRecommendChannelListReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();

    /**
     * <code>string version = 2;</code>
     */
    String getVersion();
    /**
     * <code>string version = 2;</code>
     */
    ByteString
        getVersionBytes();

    /**
     * <code>string platform = 3;</code>
     */
    String getPlatform();
    /**
     * <code>string platform = 3;</code>
     */
    ByteString
        getPlatformBytes();

    /**
     * <code>string gameId = 4;</code>
     */
    String getGameId();
    /**
     * <code>string gameId = 4;</code>
     */
    ByteString
        getGameIdBytes();

    /**
     * <code>string gamePartition = 5;</code>
     */
    String getGamePartition();
    /**
     * <code>string gamePartition = 5;</code>
     */
    ByteString
        getGamePartitionBytes();

    /**
     * <code>string gameLevel = 6;</code>
     */
    String getGameLevel();
    /**
     * <code>string gameLevel = 6;</code>
     */
    ByteString
        getGameLevelBytes();

    boolean hasPageParam();
    MobVoicePageParam getPageParam();
  }

  /**
   * Request for one page of recommended channels. It is immutable once built; changes go through
   * Builder, which copies the instance before each write.
   */
  public  static final class YypPageQueryRecommendChannelListReq extends
      GeneratedMessageLite<
          YypPageQueryRecommendChannelListReq, YypPageQueryRecommendChannelListReq.Builder> implements
      YypPageQueryRecommendChannelListReqOrBuilder {
    /**
     * Strings start as "" and never become null, because every setter rejects null; writeTo and
     * VISIT depend on this to call isEmpty safely.
     */
    private YypPageQueryRecommendChannelListReq() {
      version_ = "";
      platform_ = "";
      gameId_ = "";
      gamePartition_ = "";
      gameLevel_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    /**
     * <code>string version = 2;</code>
     */
    public String getVersion() {
      return version_;
    }
    /**
     * <code>string version = 2;</code>
     */
    public ByteString
        getVersionBytes() {
      // A new UTF-8 encoding is made on each call; nothing is cached.
      return ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void clearVersion() {
      
      // Resets to the default instance's value, which is "".
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here, so the stored String always round-trips to the same bytes.
  checkByteStringIsUtf8(value);
      
      version_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 3;
    private String platform_;
    /**
     * <code>string platform = 3;</code>
     */
    public String getPlatform() {
      return platform_;
    }
    /**
     * <code>string platform = 3;</code>
     */
    public ByteString
        getPlatformBytes() {
      return ByteString.copyFromUtf8(platform_);
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void setPlatform(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      platform_ = value;
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void clearPlatform() {
      
      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void setPlatformBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      platform_ = value.toStringUtf8();
    }

    public static final int GAMEID_FIELD_NUMBER = 4;
    private String gameId_;
    /**
     * <code>string gameId = 4;</code>
     */
    public String getGameId() {
      return gameId_;
    }
    /**
     * <code>string gameId = 4;</code>
     */
    public ByteString
        getGameIdBytes() {
      return ByteString.copyFromUtf8(gameId_);
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void setGameId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameId_ = value;
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void clearGameId() {
      
      gameId_ = getDefaultInstance().getGameId();
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void setGameIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameId_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 5;
    private String gamePartition_;
    /**
     * <code>string gamePartition = 5;</code>
     */
    public String getGamePartition() {
      return gamePartition_;
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    public ByteString
        getGamePartitionBytes() {
      return ByteString.copyFromUtf8(gamePartition_);
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void setGamePartition(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gamePartition_ = value;
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void clearGamePartition() {
      
      gamePartition_ = getDefaultInstance().getGamePartition();
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void setGamePartitionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gamePartition_ = value.toStringUtf8();
    }

    public static final int GAMELEVEL_FIELD_NUMBER = 6;
    private String gameLevel_;
    /**
     * <code>string gameLevel = 6;</code>
     */
    public String getGameLevel() {
      return gameLevel_;
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    public ByteString
        getGameLevelBytes() {
      return ByteString.copyFromUtf8(gameLevel_);
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void setGameLevel(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameLevel_ = value;
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void clearGameLevel() {
      
      gameLevel_ = getDefaultInstance().getGameLevel();
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void setGameLevelBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameLevel_ = value.toStringUtf8();
    }

    public static final int PAGEPARAM_FIELD_NUMBER = 7;
    private MobVoicePageParam pageParam_;
    public boolean hasPageParam() {
      return pageParam_ != null;
    }
    /**
     * Never returns null; when unset it returns the shared default instance, so use hasPageParam
     * to tell unset from default.
     */
    public MobVoicePageParam getPageParam() {
      return pageParam_ == null ? MobVoicePageParam.getDefaultInstance() : pageParam_;
    }
    private void setPageParam(MobVoicePageParam value) {
      if (value == null) {
        throw new NullPointerException();
      }
  
      pageParam_ = value;
      
      }
    private void setPageParam(
        MobVoicePageParam.Builder builderForValue) {
      // The builder is built at once, so later changes to builderForValue do not reach this
      // message.
      pageParam_ = builderForValue.build();
      
    }
    /**
     * Merges into an existing non-default value field by field; when the field is unset or holds
     * the shared default instance, value is used as it is.
     */
    private void mergePageParam(MobVoicePageParam value) {
      if (pageParam_ != null &&
          pageParam_ != MobVoicePageParam.getDefaultInstance()) {
        pageParam_ =
            MobVoicePageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
      } else {
        pageParam_ = value;
      }
      
    }
    /**
     * After this, hasPageParam returns false and field 7 is no longer serialized.
     */
    private void clearPageParam() {  pageParam_ = null;
      
    }

    /**
     * Proto3 style: a field at its default (0, empty string, absent message) is never written, so
     * a default message serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
      if (!version_.isEmpty()) {
        output.writeString(2, getVersion());
      }
      if (!platform_.isEmpty()) {
        output.writeString(3, getPlatform());
      }
      if (!gameId_.isEmpty()) {
        output.writeString(4, getGameId());
      }
      if (!gamePartition_.isEmpty()) {
        output.writeString(5, getGamePartition());
      }
      if (!gameLevel_.isEmpty()) {
        output.writeString(6, getGameLevel());
      }
      // pageParam is written whenever it has been set, even if it equals the default instance.
      if (pageParam_ != null) {
        output.c(7, getPageParam());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; it stays
     * valid only because built messages are not mutated afterwards.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The checks below must match writeTo exactly, or the reported size will not equal the bytes
      // written.
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.a(1, uid_);
      }
      if (!version_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getVersion());
      }
      if (!platform_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getPlatform());
      }
      if (!gameId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getGameId());
      }
      if (!gamePartition_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getGamePartition());
      }
      if (!gameLevel_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getGameLevel());
      }
      if (pageParam_ != null) {
        size += CodedOutputStream.a(7, getPageParam());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypPageQueryRecommendChannelListReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static YypPageQueryRecommendChannelListReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each builder starts as a copy of the immutable default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields of prototype are merged over defaults, following the same rules as the VISIT merge.
     */
    public static Builder newBuilder(YypPageQueryRecommendChannelListReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is never
     * changed by later builder calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypPageQueryRecommendChannelListReq, Builder> implements
        YypPageQueryRecommendChannelListReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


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

      /**
       * <code>string version = 2;</code>
       */
      public String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>string version = 2;</code>
       */
      public ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <code>string platform = 3;</code>
       */
      public String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>string platform = 3;</code>
       */
      public ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder setPlatform(
          String value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder setPlatformBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <code>string gameId = 4;</code>
       */
      public String getGameId() {
        return instance.getGameId();
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public ByteString
          getGameIdBytes() {
        return instance.getGameIdBytes();
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder setGameId(
          String value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder setGameIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameIdBytes(value);
        return this;
      }

      /**
       * <code>string gamePartition = 5;</code>
       */
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder setGamePartitionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      /**
       * <code>string gameLevel = 6;</code>
       */
      public String getGameLevel() {
        return instance.getGameLevel();
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public ByteString
          getGameLevelBytes() {
        return instance.getGameLevelBytes();
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder setGameLevel(
          String value) {
        copyOnWrite();
        instance.setGameLevel(value);
        return this;
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder clearGameLevel() {
        copyOnWrite();
        instance.clearGameLevel();
        return this;
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder setGameLevelBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameLevelBytes(value);
        return this;
      }

      public boolean hasPageParam() {
        return instance.hasPageParam();
      }
      public MobVoicePageParam getPageParam() {
        return instance.getPageParam();
      }
      public Builder setPageParam(MobVoicePageParam value) {
        copyOnWrite();
        instance.setPageParam(value);
        return this;
        }
      public Builder setPageParam(
          MobVoicePageParam.Builder builderForValue) {
        copyOnWrite();
        instance.setPageParam(builderForValue);
        return this;
      }
      public Builder mergePageParam(MobVoicePageParam value) {
        copyOnWrite();
        instance.mergePageParam(value);
        return this;
      }
      public Builder clearPageParam() { copyOnWrite();
        instance.clearPageParam();
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypPageQueryRecommendChannelListReq();
        }
        // Returning a non-null instance signals the message is always initialized, since no field
        // is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No repeated or lazily built fields need freezing, so there is nothing to do here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges other into this: a scalar or string from other replaces this one only when it is
        // non-default, and pageParam is merged field by field.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypPageQueryRecommendChannelListReq other = (YypPageQueryRecommendChannelListReq) arg1;
          uid_ = visitor.visitLong(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          version_ = visitor.visitString(
              !version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          platform_ = visitor.visitString(
              !platform_.isEmpty(), platform_,
              !other.platform_.isEmpty(), other.platform_);
          gameId_ = visitor.visitString(
              !gameId_.isEmpty(), gameId_,
              !other.gameId_.isEmpty(), other.gameId_);
          gamePartition_ = visitor.visitString(
              !gamePartition_.isEmpty(), gamePartition_,
              !other.gamePartition_.isEmpty(), other.gamePartition_);
          gameLevel_ = visitor.visitString(
              !gameLevel_.isEmpty(), gameLevel_,
              !other.gameLevel_.isEmpty(), other.gameLevel_);
          pageParam_ = visitor.visitMessage(
              pageParam_, other.pageParam_);
          // The visitor's return value is discarded and this handle is never read; the merge
          // result is already held in the field assignments above.
          GeneratedMessageLite.h unusedHandle = GeneratedMessageLite.h.a;
          return this;
        }
        // Fields that repeat in the stream overwrite earlier values, except pageParam, which is
        // merged into any value already present.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = 
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Loops until tag 0 (end of input) or until skipField reports an end-group tag; unknown
          // tags are skipped, not stored.
          while (!done) {
            try {
              // A tag is the field number shifted left by three, ORed with the wire type: uid is
              // 1<<3|0 = 8, version is 2<<3|2 = 18, pageParam is 7<<3|2 = 58.
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  uid_ = input.k();
                  break;
                }
                case 18: {
                  String s = input.w();

                  version_ = s;
                  break;
                }
                case 26: {
                  String s = input.w();

                  platform_ = s;
                  break;
                }
                case 34: {
                  String s = input.w();

                  gameId_ = s;
                  break;
                }
                case 42: {
                  String s = input.w();

                  gamePartition_ = s;
                  break;
                }
                case 50: {
                  String s = input.w();

                  gameLevel_ = s;
                  break;
                }
                // When pageParam was already set, the newly read message is merged onto a builder
                // of the old one, so fields from both occurrences survive and later values win.
                case 58: {
                  MobVoicePageParam.Builder subBuilder = null;
                  if (pageParam_ != null) {
                    subBuilder = pageParam_.toBuilder();
                  }
                  pageParam_ = input.readMessage(MobVoicePageParam.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pageParam_);
                    pageParam_ = subBuilder.buildPartial();
                  }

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
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation; PARSER is volatile so the fully built parser is seen by
          // every thread.
          if (PARSER == null) {
            synchronized (YypPageQueryRecommendChannelListReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<YypPageQueryRecommendChannelListReq>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared immutable instance; it serves as the prototype for builders and parsers and as the
     * value returned for an unset pageParam.
     */
    private static final YypPageQueryRecommendChannelListReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypPageQueryRecommendChannelListReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypPageQueryRecommendChannelListReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<YypPageQueryRecommendChannelListReq> PARSER;

    /**
     * Parses with the lazily created parser from GET_PARSER.
     */
    public static Parser<YypPageQueryRecommendChannelListReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
