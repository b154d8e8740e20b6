package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the sing request messages; it has no state of its own, only the nested message types
 * below.
 */
public final class YypSing {
  /**
   * Read-only view shared by CompeteReq and its Builder, so callers can read fields without
   * knowing which one they hold.
   */
  public interface CompeteReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The gameId.
     */
    long getGameId();

    /**
     * @return The questionId.
     */
    long getQuestionId();

    /**
     * @return The questionIndex.
     */
    int getQuestionIndex();
  }
  /**
   * Request carrying a game, a question and its index. All three are proto3 scalars: zero means
   * unset and is never written to the wire.
   */
  public  static final class CompeteReq extends
      GeneratedMessageLite<
          CompeteReq, CompeteReq.Builder> implements
      CompeteReqOrBuilder {
    /**
     * Private: instances come only from DEFAULT_INSTANCE, the Builder or parsing. Every field
     * starts at zero.
     */
    private CompeteReq() {
    }
    /**
     * These numbers must agree with the tags in writeTo and MERGE_FROM_STREAM, where tag = (number
     * << 3) | wire type.
     */
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * @return The gameId.
     */
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * @param value The gameId to set.
     */
    private void setGameId(long value) {
      
      // Private: only the Builder calls this, after copyOnWrite, so a message already built is
      // never changed in place.
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONID_FIELD_NUMBER = 2;
    private long questionId_;
    /**
     * @return The questionId.
     */
    @Override
    public long getQuestionId() {
      return questionId_;
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(long value) {
      
      questionId_ = value;
    }
    private void clearQuestionId() {
      
      questionId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 3;
    private int questionIndex_;
    /**
     * @return The questionIndex.
     */
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    /**
     * @param value The questionIndex to set.
     */
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Zero fields are skipped, so setting 0 and clearing give the same bytes. Fields go out in
      // field-number order.
      if (gameId_ != 0L) {
        output.d(1, gameId_);
      }
      if (questionId_ != 0L) {
        output.d(2, questionId_);
      }
      if (questionIndex_ != 0) {
        output.e(3, questionIndex_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The conditions below must match writeTo
      // exactly, or a length prefix would disagree with the bytes written.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.a(1, gameId_);
      }
      if (questionId_ != 0L) {
        size += CodedOutputStream.a(2, questionId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.b(3, questionIndex_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CompeteReq parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CompeteReq parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CompeteReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CompeteReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CompeteReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CompeteReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CompeteReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CompeteReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the empty default instance, so every field reads as zero until set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CompeteReq prototype) {
      // Copies the prototype's non-zero fields into a fresh builder; the prototype itself is left
      // as it was.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CompeteReq, Builder> implements
        CompeteReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.CompeteReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The gameId.
       */
      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * @param value The gameId to set.
       * @return This builder for chaining.
       */
      public Builder setGameId(long value) {
        // Copies the instance first if it is already shared with a built message, so earlier
        // results keep their values.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * @return The questionId.
       */
      @Override
      public long getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(long value) {
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }

      /**
       * @return The questionIndex.
       */
      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * @param value The questionIndex to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"dynamic", "unchecked", "unused", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime uses for creation, merging, parsing and parser lookup.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CompeteReq();
        }
        case IS_INITIALIZED: {
          // There are no required fields, so this returns the same non-null value every time.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the message holds only scalars.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          CompeteReq other = (CompeteReq) arg1;
          // The flags tell the visitor which side holds a non-zero value; a zero on either side
          // counts as unset.
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionId_ = visitor.visitLong(questionId_ != 0L, questionId_,
              other.questionId_ != 0L, other.questionId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tags until end of input (tag 0) or until the unknown-field branch says to stop.
          while (!done) {
            try {
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 8 = (1 << 3) | 0, field 1 as a varint. If a field appears more than once, the
                // last value read wins.
                case 8:
                  gameId_ = input.k();
                  break;
                // 16 = (2 << 3) | 0, field 2 as a varint.
                case 16:
                  questionId_ = input.k();
                  break;
                // 24 = (3 << 3) | 0, field 3 as a varint.
                case 24:
                  questionIndex_ = input.j();
                  break;
                default:
                  // Unknown field: skip it, or stop when it cannot be skipped.
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped unchecked so it can leave dynamicMethod. The partly filled message is
              // attached for callers who want what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O errors are turned into a protobuf parse error, so callers see a single
              // exception type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: PARSER is volatile, so a thread that sees it non-null
          // also sees it fully built.
          if (PARSER == null) {
            synchronized (CompeteReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final CompeteReq DEFAULT_INSTANCE;
    static {
      // Made immutable before anyone can reach it, because builders and parsers all start from
      // this shared instance.
      DEFAULT_INSTANCE = new CompeteReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CompeteReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CompeteReq> PARSER;

    public static com.google.protobuf.Parser<CompeteReq> parser() {
      // Goes through GET_PARSER, so it shares the lazily created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface JudgeVoiceReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The gameId.
     */
    long getGameId();

    /**
     * @return The questionIndex.
     */
    int getQuestionIndex();

    /**
     * @return The questionId.
     */
    long getQuestionId();

    /**
     * @return The voiceFingerPrint.
     */
    ByteString getVoiceFingerPrint();
  }
  /**
   * Same kind of request as CompeteReq plus a byte payload. Its field numbers differ: here field 2
   * is questionIndex and field 3 is questionId, so bytes from one message cannot be read as the
   * other.
   */
  public  static final class JudgeVoiceReq extends
      GeneratedMessageLite<
          JudgeVoiceReq, JudgeVoiceReq.Builder> implements
      JudgeVoiceReqOrBuilder {
    private JudgeVoiceReq() {
      // Starts as the empty byte string rather than null, so the getter never returns null.
      voiceFingerPrint_ = ByteString.EMPTY;
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * @return The gameId.
     */
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * @param value The gameId to set.
     */
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    /**
     * Field 2 here is the int questionIndex; in CompeteReq field 2 is the long questionId.
     */
    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    /**
     * @return The questionIndex.
     */
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    /**
     * @param value The questionIndex to set.
     */
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int QUESTIONID_FIELD_NUMBER = 3;
    private long questionId_;
    /**
     * @return The questionId.
     */
    @Override
    public long getQuestionId() {
      return questionId_;
    }
    /**
     * @param value The questionId to set.
     */
    private void setQuestionId(long value) {
      
      questionId_ = value;
    }
    private void clearQuestionId() {
      
      questionId_ = 0L;
    }

    public static final int VOICEFINGERPRINT_FIELD_NUMBER = 4;
    private ByteString voiceFingerPrint_;
    /**
     * @return The voiceFingerPrint.
     */
    @Override
    public ByteString getVoiceFingerPrint() {
      return voiceFingerPrint_;
    }
    /**
     * @param value The voiceFingerPrint to set.
     */
    private void setVoiceFingerPrint(ByteString value) {
      // Null is rejected here; use clear to reset the field to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      voiceFingerPrint_ = value;
    }
    private void clearVoiceFingerPrint() {
      
      // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
      voiceFingerPrint_ = getDefaultInstance().getVoiceFingerPrint();
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in CompeteReq, zero or empty fields are left out and the rest go out in field-number
      // order.
      if (gameId_ != 0L) {
        output.d(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.e(2, questionIndex_);
      }
      if (questionId_ != 0L) {
        output.d(3, questionId_);
      }
      // An empty byte string is not written, so setting empty and clearing give the same bytes.
      if (!voiceFingerPrint_.isEmpty()) {
        output.b(4, voiceFingerPrint_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The checks below must stay in step with writeTo.
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.a(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.b(2, questionIndex_);
      }
      if (questionId_ != 0L) {
        size += CodedOutputStream.a(3, questionId_);
      }
      if (!voiceFingerPrint_.isEmpty()) {
        // Counts the tag, the length prefix and the bytes themselves.
        size += CodedOutputStream.a(4, voiceFingerPrint_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static JudgeVoiceReq parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JudgeVoiceReq parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static JudgeVoiceReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JudgeVoiceReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JudgeVoiceReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static JudgeVoiceReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(JudgeVoiceReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          JudgeVoiceReq, Builder> implements
        JudgeVoiceReqOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.JudgeVoiceReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The gameId.
       */
      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * @param value The gameId to set.
       * @return This builder for chaining.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * @return The questionIndex.
       */
      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * @param value The questionIndex to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      /**
       * @return The questionId.
       */
      @Override
      public long getQuestionId() {
        return instance.getQuestionId();
      }
      /**
       * @param value The questionId to set.
       * @return This builder for chaining.
       */
      public Builder setQuestionId(long value) {
        copyOnWrite();
        instance.setQuestionId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuestionId() {
        copyOnWrite();
        instance.clearQuestionId();
        return this;
      }

      /**
       * @return The voiceFingerPrint.
       */
      @Override
      public ByteString getVoiceFingerPrint() {
        return instance.getVoiceFingerPrint();
      }
      /**
       * @param value The voiceFingerPrint to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceFingerPrint(ByteString value) {
        // Throws NullPointerException on null after copyOnWrite has already run; the field keeps
        // its old value.
        copyOnWrite();
        instance.setVoiceFingerPrint(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVoiceFingerPrint() {
        copyOnWrite();
        instance.clearVoiceFingerPrint();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"dynamic", "unchecked", "unused", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new JudgeVoiceReq();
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
          JudgeVoiceReq other = (JudgeVoiceReq) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          questionId_ = visitor.visitLong(questionId_ != 0L, questionId_,
              other.questionId_ != 0L, other.questionId_);
          // Presence here compares against the ByteString.EMPTY instance itself, not against
          // length.
          voiceFingerPrint_ = visitor.visitByteString(voiceFingerPrint_ != ByteString.EMPTY, voiceFingerPrint_,
              other.voiceFingerPrint_ != ByteString.EMPTY, other.voiceFingerPrint_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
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
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  gameId_ = input.k();
                  break;
                case 16:
                  // Tag 16 is questionIndex in this message, not questionId.
                  questionIndex_ = input.j();
                  break;
                case 24:
                  // 24 = (3 << 3) | 0, field 3 (questionId) as a varint.
                  questionId_ = input.k();
                  break;
                // 34 = (4 << 3) | 2, field 4 as length-delimited bytes.
                case 34:
                  voiceFingerPrint_ = input.d();
                  break;
                default:
                  // Unknown field: skip it, or stop when it cannot be skipped.
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped unchecked with the partly filled message attached, as in CompeteReq.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            // Same double-checked creation as in CompeteReq, locking on this class.
            synchronized (JudgeVoiceReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final JudgeVoiceReq DEFAULT_INSTANCE;
    static {
      // Built and frozen once during class initialization; every builder and parser for this type
      // starts from it.
      DEFAULT_INSTANCE = new JudgeVoiceReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static JudgeVoiceReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JudgeVoiceReq> PARSER;

    public static com.google.protobuf.Parser<JudgeVoiceReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
