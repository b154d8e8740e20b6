package com.yy.mobilevoice.common.proto;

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

/**
 * This is an outer holder class for the messages and enum of one proto file. It has no state of
 * its own.
 */
public final class MobservChannelRecommend {


  /**
   * Protobuf enum {@code MobVoiceRecommendConstant}
   */
  public enum MobVoiceRecommendConstant
      implements Internal.EnumLite {
    /**
     * <code>noneOne = 0;</code>
     */
    noneOne(0),
    /**
     * <code>recommendMin = 1;</code>
     */
    recommendMin(1),
    /**
     * <code>recommendMax = 2005;</code>
     */
    recommendMax(2005),
    /**
     * <code>recommendServerType = 20005;</code>
     */
    recommendServerType(20005),
    /**
     * UNRECOGNIZED has no number of its own to send. It stands for values read from the wire that
     * this enum does not list.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>noneOne = 0;</code>
     */
    public static final int noneOne_VALUE = 0;
    /**
     * <code>recommendMin = 1;</code>
     */
    public static final int recommendMin_VALUE = 1;
    /**
     * <code>recommendMax = 2005;</code>
     */
    public static final int recommendMax_VALUE = 2005;
    /**
     * <code>recommendServerType = 20005;</code>
     */
    public static final int recommendServerType_VALUE = 20005;


    @Override
    public final int getNumber() {
      // Do not call this on UNRECOGNIZED, because -1 is not a valid wire value for this enum.
      return value;
    }

    @Deprecated
    public static MobVoiceRecommendConstant valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers that are not listed return null rather than UNRECOGNIZED, so callers must check for
     * null. For example, forNumber(3) returns null.
     */
    public static MobVoiceRecommendConstant forNumber(int value) {
      switch (value) {
        case 0: return noneOne;
        case 1: return recommendMin;
        case 2005: return recommendMax;
        case 20005: return recommendServerType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MobVoiceRecommendConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MobVoiceRecommendConstant> internalValueMap =
          new Internal.EnumLiteMap<MobVoiceRecommendConstant>() {
            // The runtime uses this map to turn enum numbers read from the wire into constants, so
            // it gives the same null for unknown numbers as forNumber.
            public MobVoiceRecommendConstant findValueByNumber(int number) {
              return MobVoiceRecommendConstant.forNumber(number);
            }
          };

    private final int value;

    private MobVoiceRecommendConstant(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MobVoiceRecommendConstant)
  }

  public interface MobVoicePageParamOrBuilder extends
      // @@protoc_insertion_point(interface_extends:MobVoicePageParam)
      MessageLiteOrBuilder {

    /**
     * <code>int32 pageNum = 1;</code>
     */
    int getPageNum();

    /**
     * <code>int32 pageSize = 2;</code>
     */
    int getPageSize();
  }
  /**
   * Protobuf type {@code MobVoicePageParam}
   */
  public  static final class MobVoicePageParam extends
      GeneratedMessageLite<
          MobVoicePageParam, MobVoicePageParam.Builder> implements
      // @@protoc_insertion_point(message_implements:MobVoicePageParam)
      MobVoicePageParamOrBuilder {
    /**
     * Private so that new instances come only from the runtime, through NEW_MUTABLE_INSTANCE or a
     * builder.
     */
    private MobVoicePageParam() {
    }
    public static final int PAGENUM_FIELD_NUMBER = 1;
    private int pageNum_;
    /**
     * <code>int32 pageNum = 1;</code>
     */
    public int getPageNum() {
      return pageNum_;
    }
    /**
     * <code>int32 pageNum = 1;</code>
     */
    private void setPageNum(int value) {
      
      pageNum_ = value;
    }
    /**
     * <code>int32 pageNum = 1;</code>
     */
    private void clearPageNum() {
      
      pageNum_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 2;
    private int pageSize_;
    /**
     * <code>int32 pageSize = 2;</code>
     */
    public int getPageSize() {
      return pageSize_;
    }
    /**
     * <code>int32 pageSize = 2;</code>
     */
    private void setPageSize(int value) {
      
      pageSize_ = value;
    }
    /**
     * <code>int32 pageSize = 2;</code>
     */
    private void clearPageSize() {
      
      pageSize_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero is the proto3 default and is never written, so a message with both fields at 0
      // serializes to no bytes.
      if (pageNum_ != 0) {
        output.e(1, pageNum_);
      }
      if (pageSize_ != 0) {
        output.e(2, pageSize_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays correct only because a
      // message is not changed after it is built; builders change a fresh copy.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These checks must match writeTo exactly, or the computed size will disagree with the bytes
      // written.
      if (pageNum_ != 0) {
        size += CodedOutputStream.b(1, pageNum_);
      }
      if (pageSize_ != 0) {
        size += CodedOutputStream.b(2, pageSize_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MobVoicePageParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MobVoicePageParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MobVoicePageParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MobVoicePageParam parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoicePageParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MobVoicePageParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MobVoicePageParam parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MobVoicePageParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MobVoicePageParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MobVoicePageParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder shares DEFAULT_INSTANCE until a setter runs, so making builders that are never
      // changed costs nothing.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MobVoicePageParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MobVoicePageParam}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MobVoicePageParam, Builder> implements
        // @@protoc_insertion_point(builder_implements:MobVoicePageParam)
        MobVoicePageParamOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.MobVoicePageParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 pageNum = 1;</code>
       */
      public int getPageNum() {
        return instance.getPageNum();
      }
      /**
       * <code>int32 pageNum = 1;</code>
       */
      public Builder setPageNum(int value) {
        // copyOnWrite must run before every change, or the change would land in the shared default
        // instance or in a message that was already built.
        copyOnWrite();
        instance.setPageNum(value);
        return this;
      }
      /**
       * <code>int32 pageNum = 1;</code>
       */
      public Builder clearPageNum() {
        copyOnWrite();
        instance.clearPageNum();
        return this;
      }

      /**
       * <code>int32 pageSize = 2;</code>
       */
      public int getPageSize() {
        return instance.getPageSize();
      }
      /**
       * <code>int32 pageSize = 2;</code>
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      /**
       * <code>int32 pageSize = 2;</code>
       */
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MobVoicePageParam)
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MobVoicePageParam();
        }
        case IS_INITIALIZED: {
          // Both fields are scalars with no required parts, so the message is always initialized
          // and the default instance serves as the answer.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested fields to freeze, so nothing needs to be done.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          MobVoicePageParam other = (MobVoicePageParam) arg1;
          // Each field is treated as present only when it is non-zero. During a merge, a non-zero
          // value in other replaces this one, and a zero in other leaves this one unchanged.
          pageNum_ = visitor.visitInt(pageNum_ != 0, pageNum_, other.pageNum_ != 0, other.pageNum_);
          pageSize_ = visitor.visitInt(pageSize_ != 0, pageSize_, other.pageSize_ != 0, other.pageSize_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = 
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = 
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                // A tag of 0 marks the end of input, so the loop stops here instead of reading
                // further.
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped so data from a newer schema still parses; a false
                // result from skipField ends the message, for example at an end-group tag.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field number 1 shifted left by three with wire type 0 (varint), so it
                // carries pageNum; a field renumbered in the schema must change this constant too.
                case 8: {

                  pageNum_ = input.j();
                  break;
                }
                // Tag 16 is field 2 (2 << 3 | 0), the varint pageSize.
                case 16: {

                  pageSize_ = input.j();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave this method unchecked, so the partly filled message is
              // attached for the caller to inspect.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // For this case the return value is not the parsed result; the fields are written into
          // this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking creates the parser once. It relies on PARSER being volatile so
          // that other threads never see a half-built parser.
          if (PARSER == null) { synchronized (MobVoicePageParam.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.
                  DefaultInstanceParser<MobVoicePageParam>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
        }
        default: {
          // Any method the runtime asks for that is not handled above fails loudly instead of
          // returning null.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:MobVoicePageParam)
    private static final MobVoicePageParam DEFAULT_INSTANCE;
    static {
      // The default instance is frozen so it can be shared. Every builder starts from it and
      // copies before the first change.
      DEFAULT_INSTANCE = new MobVoicePageParam();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MobVoicePageParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MobVoicePageParam> PARSER;

    public static Parser<MobVoicePageParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
