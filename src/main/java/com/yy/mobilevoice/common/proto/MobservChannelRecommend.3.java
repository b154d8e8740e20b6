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

/**
 * Container class for the generated lite messages of this proto file; it holds only nested types
 * and has no state of its own.
 */
public  final class MobservChannelRecommend  {
  /**
   * Immutable lite message of five proto3 string fields. Every field defaults to "" and is never
   * null, because the setters reject null and parsing only assigns strings it has read.
   */
  public static final class QuickMatchReq extends
      GeneratedMessageLite<
          QuickMatchReq, QuickMatchReq.Builder> implements
      QuickMatchReqOrBuilder {
    /**
     * The constructor is private; instances come from the default instance, the Builder, or
     * parsing.
     */
    private QuickMatchReq() {
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private String gameId_ = "";
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    @Override
    public String getGameId() {
      return gameId_;
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    @Override
    public ByteString
        getGameIdBytes() {
      // Each call re-encodes the string to UTF-8, so callers in a loop pay that cost every time.
      return ByteString.copyFromUtf8(gameId_);
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void setGameId(
        String value) {
      // Null is rejected because the serializer calls isEmpty on the field without a null check.
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameId_ = value;
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void clearGameId() {
      
      // Reset to the default instance value, which is "".
      gameId_ = getDefaultInstance().getGameId();
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void setGameIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, so a String field never holds bytes that fail to decode.
  checkByteStringIsUtf8(value);
      
      gameId_ = value.toStringUtf8();
    }

    public static final int GAMENAME_FIELD_NUMBER = 2;
    private String gameName_ = "";
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    @Override
    public String getGameName() {
      return gameName_;
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    @Override
    public ByteString
        getGameNameBytes() {
      return ByteString.copyFromUtf8(gameName_);
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void setGameName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameName_ = value;
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void clearGameName() {
      
      gameName_ = getDefaultInstance().getGameName();
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void setGameNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameName_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 3;
    private String gamePartition_ = "";
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    @Override
    public String getGamePartition() {
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    @Override
    public ByteString
        getGamePartitionBytes() {
      return ByteString.copyFromUtf8(gamePartition_);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void setGamePartition(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gamePartition_ = value;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void clearGamePartition() {
      
      gamePartition_ = getDefaultInstance().getGamePartition();
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void setGamePartitionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gamePartition_ = value.toStringUtf8();
    }

    public static final int GAMELEVELS_FIELD_NUMBER = 4;
    private String gameLevels_ = "";
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    @Override
    public String getGameLevels() {
      return gameLevels_;
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    @Override
    public ByteString
        getGameLevelsBytes() {
      return ByteString.copyFromUtf8(gameLevels_);
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void setGameLevels(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameLevels_ = value;
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void clearGameLevels() {
      
      gameLevels_ = getDefaultInstance().getGameLevels();
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void setGameLevelsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameLevels_ = value.toStringUtf8();
    }

    public static final int TOKEN_FIELD_NUMBER = 5;
    private String token_ = "";
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    @Override
    public String getToken() {
      return token_;
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    @Override
    public ByteString
        getTokenBytes() {
      return ByteString.copyFromUtf8(token_);
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void setToken(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      token_ = value;
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void clearToken() {
      
      token_ = getDefaultInstance().getToken();
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void setTokenBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      token_ = value.toStringUtf8();
    }

    public static QuickMatchReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static QuickMatchReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static QuickMatchReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuickMatchReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder wraps a copy of the default instance; build results share no state with it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QuickMatchReq prototype) {
      // The prototype is merged field by field, so its empty fields stay at the default.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          QuickMatchReq, Builder>
        implements
          QuickMatchReqOrBuilder {
      /**
       * Only dynamicMethod NEW_BUILDER or newBuilder create a Builder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      @Override
      public String getGameId() {
        return instance.getGameId();
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      @Override
      public ByteString
          getGameIdBytes() {
        return instance.getGameIdBytes();
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder setGameId(
          String value) {
        // copyOnWrite clones the wrapped instance if it has already been handed out by build, so
        // earlier built messages never change.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder setGameIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      @Override
      public String getGameName() {
        return instance.getGameName();
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      @Override
      public ByteString
          getGameNameBytes() {
        return instance.getGameNameBytes();
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder setGameName(
          String value) {
        copyOnWrite();
        instance.setGameName(value);
        return this;
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder clearGameName() {
        copyOnWrite();
        instance.clearGameName();
        return this;
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder setGameNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      @Override
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      @Override
      public ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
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
       * <code>string gamePartition = 3;</code>
       */
      public Builder setGamePartitionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      @Override
      public String getGameLevels() {
        return instance.getGameLevels();
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      @Override
      public ByteString
          getGameLevelsBytes() {
        return instance.getGameLevelsBytes();
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder setGameLevels(
          String value) {
        copyOnWrite();
        instance.setGameLevels(value);
        return this;
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder clearGameLevels() {
        copyOnWrite();
        instance.clearGameLevels();
        return this;
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder setGameLevelsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameLevelsBytes(value);
        return this;
      }

      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      @Override
      public String getToken() {
        return instance.getToken();
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      @Override
      public ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder setTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

    }

    /**
     * Single dispatch point that the lite runtime calls for construction, merging, parsing and
     * parser lookup; any method not handled here throws.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QuickMatchReq();
        }
        case IS_INITIALIZED: {
          // Returning a non-null value reports the message as initialized; proto3 has no required
          // fields, so every instance passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no lists or maps to freeze, so this step has no work to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          QuickMatchReq other = (QuickMatchReq) arg1;
          // Under the merge visitor a non-empty string in other replaces this value, while an
          // empty one leaves it as it is, so merging cannot clear a field back to "".
          gameId_ = visitor.visitString(
              !gameId_.isEmpty(), gameId_,
              !other.gameId_.isEmpty(), other.gameId_);
          gameName_ = visitor.visitString(
              !gameName_.isEmpty(), gameName_,
              !other.gameName_.isEmpty(), other.gameName_);
          gamePartition_ = visitor.visitString(
              !gamePartition_.isEmpty(), gamePartition_,
              !other.gamePartition_.isEmpty(), other.gamePartition_);
          gameLevels_ = visitor.visitString(
              !gameLevels_.isEmpty(), gameLevels_,
              !other.gameLevels_.isEmpty(), other.gameLevels_);
          token_ = visitor.visitString(
              !token_.isEmpty(), token_,
              !other.token_.isEmpty(), other.token_);
          // This block is empty because the message has no repeated, map or oneof fields that
          // would need extra merge bookkeeping.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              // Each tag is (field number << 3) | wire type, and every field here uses wire type 2
              // (length-delimited), so 10 = 1<<3|2 for gameId, 18 for gameName, 26 for
              // gamePartition, 34 for gameLevels and 42 for token.
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input has no more bytes, so the loop ends and parsing
                // stops.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped, not kept, so fields from a newer schema are dropped
                  // when this message is re-serialized; skipField returns false on an end-group
                  // tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A repeated tag overwrites the earlier value, so for a scalar string the last
                // occurrence on the wire wins.
                case 10: {
                  // readString decodes the bytes as UTF-8 without rejecting malformed input,
                  // unlike the Bytes setters, which check the encoding first.
                  String s = input.readString();

                  gameId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();

                  gameName_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();

                  gamePartition_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();

                  gameLevels_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();

                  token_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors come out wrapped in a RuntimeException carrying the partly filled
            // message; the static parseFrom helpers of the runtime unwrap it again.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain IO failures are turned into InvalidProtocolBufferException here so that
            // callers see one exception type for any bad input.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking, and the volatile field makes
          // the first fully built parser visible to other threads.
          if (PARSER == null) {
            synchronized (QuickMatchReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<QuickMatchReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for method kinds this message does not handle.
      throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, and -1 means it has not been computed yet.
      // This is only valid because a built message is immutable; the Builder mutates a fresh copy,
      // which has its own cache.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Empty strings are proto3 defaults and are never written, so a field set to "" is
      // indistinguishable on the wire from one never set. For example, gameId "ab" costs 1 tag
      // byte + 1 length byte + 2 data bytes = 4.
      if (!gameId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getGameId());
      }
      if (!gameName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getGameName());
      }
      if (!gamePartition_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getGamePartition());
      }
      if (!gameLevels_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getGameLevels());
      }
      if (!token_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getToken());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order, and the same empty checks as getSerializedSize
      // keep the byte count and the size cache in agreement.
      if (!gameId_.isEmpty()) {
        output.writeString(1, getGameId());
      }
      if (!gameName_.isEmpty()) {
        output.writeString(2, getGameName());
      }
      if (!gamePartition_.isEmpty()) {
        output.writeString(3, getGamePartition());
      }
      if (!gameLevels_.isEmpty()) {
        output.writeString(4, getGameLevels());
      }
      if (!token_.isEmpty()) {
        output.writeString(5, getToken());
      }
    }

    /**
     * The default instance is made immutable in the static initializer, so it can be shared; every
     * parse and newBuilder call starts from it.
     */
    private static final QuickMatchReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new QuickMatchReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static QuickMatchReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QuickMatchReq> PARSER;

    public static Parser<QuickMatchReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either.
   */
  public interface QuickMatchReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    String getGameId();
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    ByteString
        getGameIdBytes();

    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    String getGameName();
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    ByteString
        getGameNameBytes();

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    String getGamePartition();
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    ByteString
        getGamePartitionBytes();

    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    String getGameLevels();
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    ByteString
        getGameLevelsBytes();

    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    String getToken();
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    ByteString
        getTokenBytes();
  }

}
