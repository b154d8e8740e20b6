/*
 * Defines an integer constant enum and two message types for the protobuf lite runtime: a request
 * holding one 64-bit uid, and a response holding a boolean flag and a UTF-8 string. Each message
 * keeps its fields private behind public getters. Changes go through a nested Builder, which
 * copies its backing instance before any setter runs. The runtime drives creation, merging,
 * parsing and parser lookup through each class's dynamicMethod, and every parseFrom overload
 * passes the shared immutable DEFAULT_INSTANCE as the prototype. Serialization writes a field only
 * when it differs from its default of 0, false or the empty string, and getSerializedSize caches
 * its result.
 */
package com.yy.mobilevoice.common.proto.phone;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public  final class YypBindPhone {
  /**
   * The constructor is private and nothing here calls it, so the outer class only acts as a
   * namespace for the nested types.
   */
  private YypBindPhone() {}
  /**
   * No extensions are declared among these types, so the method leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Maps each constant to its wire number; implementing EnumLite lets the runtime convert in both
   * directions through getNumber and internalValueMap.
   */
  public enum MobVoiceUserConstant implements Internal.EnumLite {
    /**
     * <code>noneOne = 0;</code>
     */
    noneOne(0),
    /**
     * <code>userMin = 1;</code>
     */
    userMin(1),
    /**
     * <code>userMax = 2007;</code>
     */
    userMax(2007),
    /**
     * <code>userServerType = 20007;</code>
     */
    userServerType(20007),
    /**
     * UNRECOGNIZED reports -1 from getNumber, but forNumber never returns it, so parsing an
     * unknown number through forNumber yields null rather than this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>noneOne = 0;</code>
     */
    public static final int noneOne_VALUE = 0;
    /**
     * <code>userMin = 1;</code>
     */
    public static final int userMin_VALUE = 1;
    /**
     * <code>userMax = 2007;</code>
     */
    public static final int userMax_VALUE = 2007;
    /**
     * <code>userServerType = 20007;</code>
     */
    public static final int userServerType_VALUE = 20007;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MobVoiceUserConstant valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only the four listed numbers map to constants; any other input, e.g. 5 or -1, returns null,
     * so callers must null-check the result.
     */
    public static MobVoiceUserConstant forNumber(int value) {
      switch (value) {
        case 0: return noneOne;
        case 1: return userMin;
        case 2007: return userMax;
        case 20007: return userServerType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MobVoiceUserConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookups from the runtime go through forNumber, so they follow the same null-for-unknown
     * rule.
     */
    private static final Internal.EnumLiteMap<
        MobVoiceUserConstant> internalValueMap =
          new Internal.EnumLiteMap<MobVoiceUserConstant>() {
            public MobVoiceUserConstant findValueByNumber(int number) {
              return MobVoiceUserConstant.forNumber(number);
            }
          };


    private final int value;

    private MobVoiceUserConstant(int value) {
      this.value = value;
    }
  }

  /**
   * Read view shared by the message and its Builder, so code can read uid from either one without
   * knowing which it holds.
   */
  public interface YypCheckIfNeedBindPhoneReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();
  }
  public  static final class YypCheckIfNeedBindPhoneReq extends
      GeneratedMessageLite<
          YypCheckIfNeedBindPhoneReq, YypCheckIfNeedBindPhoneReq.Builder> implements
      YypCheckIfNeedBindPhoneReqOrBuilder {
    private YypCheckIfNeedBindPhoneReq() {
    }
    /**
     * Field number 1 appears in the wire tag 8 read during parsing and in the size and write calls
     * below.
     */
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * Private on purpose: only the Builder reaches it, and only after copyOnWrite, so a message
     * already handed out is not changed.
     */
    private void setUid(long value) {
      
      uid_ = value;
    }
    /**
     * Zero is also the unset value and is never serialized, so a cleared uid and an explicit 0
     * look the same on the wire.
     */
    private void clearUid() {
      
      uid_ = 0L;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the runtime as the prototype; the runtime
     * gets a fresh mutable instance from it and fills it through the MERGE_FROM_STREAM case of
     * dynamicMethod.
     */
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, the protobuf delimited format, so
     * several messages can share one stream.
     */
    public static YypCheckIfNeedBindPhoneReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starting from the default instance gives a builder with every field at its default; the cast
     * is needed because toBuilder returns the generic builder type.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the defaults and merges in the prototype, so only the prototype's non-default
     * fields end up in the builder.
     */
    public static Builder newBuilder(YypCheckIfNeedBindPhoneReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypCheckIfNeedBindPhoneReq, Builder> implements
        YypCheckIfNeedBindPhoneReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.phone.YypBindPhone.YypCheckIfNeedBindPhoneReq.newBuilder()
      private Builder() {
        // The builder starts out backed by the shared default instance; copyOnWrite replaces that
        // with a private copy before the first change, so the default is never written to.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        // copyOnWrite must come before the set; without it the change would land on an instance
        // that may be the immutable default or a message already returned by build.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }
    /**
     * Single entry point the lite runtime calls for each operation; what arg0 and arg1 hold
     * depends on which method is requested.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypCheckIfNeedBindPhoneReq();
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
        // The presence flags passed to visitLong are "value is non-zero"; with the runtime's merge
        // visitor, this uid 5 merged with other 0 stays 5, while other 7 replaces it with 7.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          YypCheckIfNeedBindPhoneReq other = (YypCheckIfNeedBindPhoneReq) arg1;
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                  return this;
        }
        // Reads tag after tag until readTag returns 0 at end of input, or skipField returns false
        // on an end-group tag.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as number << 3 | type, so 8 is field 1
              // encoded as a varint.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and their data dropped, so parsing and
                  // re-serializing does not keep them.
                  if (input.skipField(tag)) {
                    continue;
                  }
                  done = true;
                  break;
                }
                case 8: {

                  // If field 1 appears more than once, each read overwrites the last, so the final
                  // occurrence wins.
                  uid_ = input.readInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
              // RuntimeException, with the partly filled message attached to the inner exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // fall through: merging returns the default instance
        }
        // The value returned here after a merge is not the merged message; the parsed fields live
        // in the instance this method was called on.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER: the outer check skips the lock once a
          // parser exists, and the inner check stops two threads from each creating one.
          if (PARSER == null) {    synchronized (YypCheckIfNeedBindPhoneReq.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final YypCheckIfNeedBindPhoneReq DEFAULT_INSTANCE;
    static {
      // Built once during class initialization and frozen with makeImmutable, because parsing,
      // newBuilder and the Builder constructor all share it.
      DEFAULT_INSTANCE = new YypCheckIfNeedBindPhoneReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypCheckIfNeedBindPhoneReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypCheckIfNeedBindPhoneReq> PARSER;

    /**
     * Goes through getParserForType, which ends up in the GET_PARSER case above and returns the
     * lazily created PARSER.
     */
    public static com.google.protobuf.Parser<YypCheckIfNeedBindPhoneReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet. The cache is never reset,
      // which holds up only because published messages are not mutated.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: uid 0 adds nothing; uid 1 adds one tag byte plus a one-byte varint, 2 in all; a
      // negative uid becomes a 10-byte varint, 11 in all.
      if (uid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The condition must match getSerializedSize exactly, or the written byte count would differ
      // from the size reported beforehand.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
    }

  }
  /**
   * Read view shared by the response and its Builder, offering the URL both as a String and as
   * UTF-8 bytes.
   */
  public interface YypCheckIfNeedBindPhoneRespOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bool needBinding = 1;</code>
     */
    boolean getNeedBinding();

    /**
     * <code>string bindingUrl = 2;</code>
     */
    String getBindingUrl();
    /**
     * <code>string bindingUrl = 2;</code>
     */
    ByteString
        getBindingUrlBytes();
  }
  public  static final class YypCheckIfNeedBindPhoneResp extends
      GeneratedMessageLite<
          YypCheckIfNeedBindPhoneResp, YypCheckIfNeedBindPhoneResp.Builder> implements
      YypCheckIfNeedBindPhoneRespOrBuilder {
    private YypCheckIfNeedBindPhoneResp() {
      // Starting the string at "" keeps bindingUrl_ non-null, since the setters reject null and
      // parsing only assigns strings read from the input.
      bindingUrl_ = "";
    }
    public static final int NEEDBINDING_FIELD_NUMBER = 1;
    private boolean needBinding_;
    /**
     * <code>bool needBinding = 1;</code>
     */
    @Override
    public boolean getNeedBinding() {
      return needBinding_;
    }
    /**
     * <code>bool needBinding = 1;</code>
     */
    private void setNeedBinding(boolean value) {
      
      needBinding_ = value;
    }
    /**
     * <code>bool needBinding = 1;</code>
     */
    private void clearNeedBinding() {
      
      needBinding_ = false;
    }

    public static final int BINDINGURL_FIELD_NUMBER = 2;
    private String bindingUrl_;
    /**
     * <code>string bindingUrl = 2;</code>
     */
    @Override
    public String getBindingUrl() {
      return bindingUrl_;
    }
    /**
     * <code>string bindingUrl = 2;</code>
     */
    @Override
    public ByteString
        getBindingUrlBytes() {
      // Encodes the string afresh on every call, so each call builds a new ByteString instead of
      // returning a cached one.
      return ByteString.copyFromUtf8(bindingUrl_);
    }
    /**
     * <code>string bindingUrl = 2;</code>
     */
    private void setBindingUrl(
        String value) {
      // Null is rejected with a NullPointerException; use clearBindingUrl to return the field to
      // its empty default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      bindingUrl_ = value;
    }
    /**
     * <code>string bindingUrl = 2;</code>
     */
    private void clearBindingUrl() {
      
      // The default instance's value is the "" set in the constructor, so clearing leaves an empty
      // string, which is not serialized.
      bindingUrl_ = getDefaultInstance().getBindingUrl();
    }
    /**
     * <code>string bindingUrl = 2;</code>
     */
    private void setBindingUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 bytes are rejected with an exception before conversion, so the stored string
  // always round-trips to the same bytes.
  AbstractMessageLite.checkByteStringIsUtf8(value);
      bindingUrl_ = value.toStringUtf8();
    }

    public static YypCheckIfNeedBindPhoneResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypCheckIfNeedBindPhoneResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypCheckIfNeedBindPhoneResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypCheckIfNeedBindPhoneResp, Builder> implements
        YypCheckIfNeedBindPhoneRespOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.phone.YypBindPhone.YypCheckIfNeedBindPhoneResp.newBuilder()
      private Builder() {
        // As with the request builder, the shared default instance is only the starting point;
        // copyOnWrite swaps in a private copy before the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool needBinding = 1;</code>
       */
      @Override
      public boolean getNeedBinding() {
        return instance.getNeedBinding();
      }
      /**
       * <code>bool needBinding = 1;</code>
       */
      public Builder setNeedBinding(boolean value) {
        // Copy first so the change never reaches the default instance or a message already built
        // from this builder.
        copyOnWrite();
        instance.setNeedBinding(value);
        return this;
      }
      /**
       * <code>bool needBinding = 1;</code>
       */
      public Builder clearNeedBinding() {
        copyOnWrite();
        instance.clearNeedBinding();
        return this;
      }

      /**
       * <code>string bindingUrl = 2;</code>
       */
      @Override
      public String getBindingUrl() {
        return instance.getBindingUrl();
      }
      /**
       * <code>string bindingUrl = 2;</code>
       */
      @Override
      public ByteString
          getBindingUrlBytes() {
        return instance.getBindingUrlBytes();
      }
      /**
       * <code>string bindingUrl = 2;</code>
       */
      public Builder setBindingUrl(
          String value) {
        // The null check happens in the instance setter after the copy, so a null value throws
        // only after the builder has already taken its private copy.
        copyOnWrite();
        instance.setBindingUrl(value);
        return this;
      }
      /**
       * <code>string bindingUrl = 2;</code>
       */
      public Builder clearBindingUrl() {
        copyOnWrite();
        instance.clearBindingUrl();
        return this;
      }
      /**
       * <code>string bindingUrl = 2;</code>
       */
      public Builder setBindingUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setBindingUrlBytes(value);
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
          return new YypCheckIfNeedBindPhoneResp();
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
          YypCheckIfNeedBindPhoneResp other = (YypCheckIfNeedBindPhoneResp) arg1;
          // Presence for a boolean is the value itself, so false counts as absent: merging true
          // into false gives true, but merging false into true leaves true.
          needBinding_ = visitor.visitBoolean(needBinding_, needBinding_,
              other.needBinding_, other.needBinding_);
          // An empty string counts as absent, so merging an other with "" keeps this URL, and a
          // non-empty other replaces it.
          bindingUrl_ = visitor.visitString(!bindingUrl_.isEmpty(), bindingUrl_,
              !other.bindingUrl_.isEmpty(), other.bindingUrl_);
          GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                  return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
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
                  if (input.skipField(tag)) {
                    continue;
                  }
                  done = true;
                  break;
                }
                case 8: {

                  needBinding_ = input.readBool();
                  break;
                }
                // Tag 18 is field 2 (2 << 3 = 16) with wire type 2, which marks a length-delimited
                // value.
                case 18: {
                  // Invalid UTF-8 makes this read throw InvalidProtocolBufferException, which the
                  // catch below wraps in a RuntimeException.
                  String s = input.readStringRequireUtf8();
                  bindingUrl_ = s;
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
          // fall through: merging returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (YypCheckIfNeedBindPhoneResp.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final YypCheckIfNeedBindPhoneResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypCheckIfNeedBindPhoneResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypCheckIfNeedBindPhoneResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypCheckIfNeedBindPhoneResp> PARSER;

    public static com.google.protobuf.Parser<YypCheckIfNeedBindPhoneResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: needBinding true adds 2 bytes (tag and value), and URL "abc" adds 5 (tag, length
      // byte and three characters), for a total of 7; an all-default response has size 0.
      if (needBinding_ != false) {
        size += CodedOutputStream
          .computeBoolSize(1, needBinding_);
      }
      if (!bindingUrl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getBindingUrl());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order under the same non-default conditions
      // used by getSerializedSize.
      if (needBinding_ != false) {
        output.writeBool(1, needBinding_);
      }
      if (!bindingUrl_.isEmpty()) {
        output.writeString(2, getBindingUrl());
      }
    }

  }
}
