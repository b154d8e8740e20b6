package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class YypSing {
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
              int tag = input.x();
              // tag 8: field 1 (gameId), tag 16: field 2 (result); 0 ends the stream
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  gameId_ = input.k();
                  break;
                }
                case 16: {
                  result_ = input.j();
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
          .a(1, gameId_);
      }
      if (result_ != 0) {
        size += CodedOutputStream
          .b(2, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // This must skip exactly the fields getSerializedSize skips, or the cached size will
      // disagree with the bytes written.
      if (gameId_ != 0L) {
        output.d(1, gameId_);
      }
      if (result_ != 0) {
        output.e(2, result_);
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

}
