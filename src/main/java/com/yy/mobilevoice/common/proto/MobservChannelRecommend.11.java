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

public final class MobservChannelRecommend {
  
  public interface TupleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     */
    String getCode();
    /**
     * <code>string code = 1;</code>
     */
    ByteString getCodeBytes();

    /**
     * <code>string desc = 2;</code>
     */
    String getDesc();
    /**
     * <code>string desc = 2;</code>
     */
    ByteString getDescBytes();
  }
  public  static final class Tuple extends
      GeneratedMessageLite<Tuple, Tuple.Builder> implements
      TupleOrBuilder {
    private Tuple() {
      code_ = "";
      desc_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;
    /**
     * <code>string code = 1;</code>
     */
    public String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     */
    public ByteString
        getCodeBytes() {
      // A new ByteString is encoded on each call. Callers that need the bytes repeatedly should
      // keep the result.
      return ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCode(
        String value) {
      // Null is rejected because proto3 strings have no null state. Use clearCode to reset the
      // field instead.
      if (value == null) {
    	throw new NullPointerException();
  
      }
      
      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {
      
      // The field is reset to the default instance's value, which keeps it non-null.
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
      // Non-UTF-8 bytes are rejected here, so code_ always holds valid text.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();
    }

    public static final int DESC_FIELD_NUMBER = 2;
    private String desc_;
    /**
     * <code>string desc = 2;</code>
     */
    public String getDesc() {
      return desc_;
    }
    /**
     * <code>string desc = 2;</code>
     */
    public ByteString
        getDescBytes() {
      return ByteString.copyFromUtf8(desc_);
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDesc(
        String value) {
      // As with code, null is rejected and clearDesc is the way to reset the field.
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
      // As with code, desc_ only ever holds text that decoded as valid UTF-8.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      desc_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Empty strings are the proto3 default and are left off the wire, so a Tuple with both
      // fields empty serializes to zero bytes.
      if (!code_.isEmpty()) {
        output.writeString(1, getCode());
      }
      if (!desc_.isEmpty()) {
        output.writeString(2, getDesc());
      }
    }

    public int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet. The cache stays valid only
      // because fields change through the builder's copyOnWrite, not on a built message.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These skip rules must match writeTo exactly, or the reported size will disagree with the
      // bytes actually written.
      if (!code_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getCode());
      }
      if (!desc_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getDesc());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads delegate to the shared default instance, which supplies the parser
     * for this type.
     */
    public static Tuple parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Tuple parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tuple parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Tuple parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tuple parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
 
    /**
     * The input is expected to begin with a varint length prefix, followed by exactly that many
     * bytes of message.
     */
    public static Tuple parseDelimitedFrom(InputStream input)
        throws IOException {
      return (Tuple) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Tuple) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tuple parseFrom(CodedInputStream input)
        throws IOException {
      return (Tuple) parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from a copy of the immutable default instance.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Tuple prototype) {
      // Fields of the prototype that are non-empty overwrite the defaults. Empty fields leave the
      // defaults in place.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Tuple, Builder> implements
        TupleOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       */
      public String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       */
      public ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCode(
          String value) {
        // copyOnWrite must run before the change, so that a message already returned by build() or
        // the shared default instance is never altered.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder clearCode() {
        // The same copy-before-change rule as in setCode applies here.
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
      public String getDesc() {
        return instance.getDesc();
      }
      /**
       * <code>string desc = 2;</code>
       */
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

    }
    // Runtime dispatch for the lite message operations (build, merge, parse, parser lookup).
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Tuple();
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
          Tuple other = (Tuple) arg1;
          // A field counts as present only when it is non-empty. The visitor decides from these
          // flags whether this message's value or the other message's value is kept.
          code_ = visitor.visitString(!code_.isEmpty(), code_,
              !other.code_.isEmpty(), other.code_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_,
              !other.desc_.isEmpty(), other.desc_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                // A tag of 0 marks the end of the input, so parsing stops.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped so that data written with newer field numbers still
                  // parses. A false return means an end-group tag was reached, which also ends
                  // this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is (field 1 << 3) | wire type 2 (length-delimited), that is, 8 + 2.
                case 10: {
                  String s = input.w();

                  code_ = s;
                  break;
                }
                // Tag 18 is (field 2 << 3) | wire type 2, that is, 16 + 2.
                case 18: {
                  String s = input.w();

                  desc_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, so callers can inspect
              // what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors are wrapped as protocol errors so that callers see a single
              // exception type, again with the partial message attached.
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
          // Double-checked lazy creation relies on PARSER being volatile, so that a fully built
          // parser is visible to other threads without taking the lock on every call.
          if (PARSER == null) {
            synchronized (Tuple.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Tuple>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Tuple DEFAULT_INSTANCE;
    static {
      // The shared default instance is frozen once here. Builders copy from it before any change,
      // so it is never mutated.
      DEFAULT_INSTANCE = new Tuple();
      DEFAULT_INSTANCE.makeImmutable();
    }
  
    public static Tuple getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * This field is volatile because of the double-checked initialization in GET_PARSER.
     */
    private static volatile Parser<Tuple> PARSER;

    public static Parser<Tuple> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
