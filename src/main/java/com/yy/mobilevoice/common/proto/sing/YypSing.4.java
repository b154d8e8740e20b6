package com.yy.mobilevoice.common.proto.sing;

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

/**
 * Holds the RecommendUser and Rank message types. Each one keeps zero or empty values off the
 * wire, so an unset field and one set to its default read back the same.
 */
public final class YypSing {
  public static final class RecommendUser extends
          GeneratedMessageLite<RecommendUser, RecommendUser.Builder> implements
          RecommendUserOrBuilder {
    private RecommendUser() {
      // Starts reason_ at "" rather than null. writeTo, getSerializedSize and VISIT call
      // reason_.isEmpty() without a null check.
      reason_ = "";
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    @Override
    public long getUid() {
      return uid_;
    }

    private void setUid(long value) {

      uid_ = value;
    }

    private void clearUid() {

      uid_ = 0L;
    }

    public static final int RECOMMENDUID_FIELD_NUMBER = 2;
    private long recommendUid_;

    @Override
    public long getRecommendUid() {
      return recommendUid_;
    }

    private void setRecommendUid(long value) {

      recommendUid_ = value;
    }

    private void clearRecommendUid() {

      recommendUid_ = 0L;
    }

    public static final int REASON_FIELD_NUMBER = 3;
    private String reason_;

    @Override
    public String getReason() {
      return reason_;
    }

    @Override
    public ByteString
    getReasonBytes() {
      // Encodes on every call with nothing cached, so each call builds a new ByteString from the
      // current reason_.
      return ByteString.copyFromUtf8(reason_);
    }

    private void setReason(
            String value) {
      // A null reason is rejected here, which keeps the non-null rule set up in the constructor.
      // Use clearReason to go back to the default.
      if (value == null) {
        throw new NullPointerException();
      }

      reason_ = value;
    }

    private void clearReason() {

      // The default instance keeps the "" from the constructor, so this is the same as setting "".
      reason_ = getDefaultInstance().getReason();
    }

    private void setReasonBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before anything is stored, so a failed call leaves
      // the old reason in place.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      reason_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Fields are written in field-number order, and only when they differ from the default. A
      // uid of 0 is therefore never sent.
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
      if (recommendUid_ != 0L) {
        output.d(2, recommendUid_);
      }
      if (!reason_.isEmpty()) {
        output.writeString(3, getReason());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the cached value comes
      // back as is. The conditions below must match writeTo exactly, or the length prefixes
      // written by delimited output will be wrong.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.a(1, uid_);
      }
      if (recommendUid_ != 0L) {
        size += CodedOutputStream.a(2, recommendUid_);
      }
      if (!reason_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getReason());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecommendUser parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecommendUser parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecommendUser parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecommendUser parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecommendUser parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecommendUser parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecommendUser parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecommendUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecommendUser prototype) {
      // Starts from the empty default and merges the prototype in. Only the prototype's non-zero
      // or non-empty fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecommendUser, Builder> implements
            RecommendUserOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long value) {
        // copyOnWrite runs before every change, so a message already returned from this builder is
        // never changed by later calls.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public long getRecommendUid() {
        return instance.getRecommendUid();
      }

      public Builder setRecommendUid(long value) {
        copyOnWrite();
        instance.setRecommendUid(value);
        return this;
      }

      public Builder clearRecommendUid() {
        copyOnWrite();
        instance.clearRecommendUid();
        return this;
      }

      @Override
      public String getReason() {
        return instance.getReason();
      }

      @Override
      public ByteString
      getReasonBytes() {
        return instance.getReasonBytes();
      }

      public Builder setReason(
              String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }

      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      public Builder setReasonBytes(
              ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }
    }

    // Generic entry point the lite runtime uses for construction, merging and parsing.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendUser();
        }
        case IS_INITIALIZED: {
          // A non-null result marks the message as initialized. No field here has a presence
          // requirement to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested fields to freeze, so there is nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RecommendUser other = (RecommendUser) arg1;
          // A field counts as present only when it is non-zero or non-empty. During a merge, a
          // present value in other replaces this one, and a zero in other leaves this value alone.
          uid_ = visitor.visitLong(uid_ != 0L,
                  uid_, other.uid_ != 0L, other.uid_);
          recommendUid_ = visitor.visitLong(recommendUid_ != 0L,
                  recommendUid_, other.recommendUid_ != 0L, other.recommendUid_);
          reason_ = visitor.visitString(!reason_.isEmpty(),
                  reason_, !other.reason_.isEmpty(), other.reason_);
          GeneratedMessageLite.MergeFromVisitor instance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag is (field number << 3) | wire type. For example, 8 = 1<<3|0 is field 1 as a
              // varint, and 26 = 3<<3|2 is field 3 as length-delimited.
              int tag = input.x();
              switch (tag) {
                // Tag 0 means the input has ended.
                case 0:
                  done = true;
                  break;
                // Java picks cases by value, not by order, so this default only handles tags not
                // listed below. Unknown fields are skipped so that senders with newer fields can
                // still be read. A false result, as for an end-group tag, stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // If a field appears more than once, the last value read wins.
                  uid_ = input.k();
                  break;
                }
                case 16: {

                  recommendUid_ = input.k();
                  break;
                }
                case 26: {
                  String s = input.w();

                  reason_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked exception is wrapped so it can leave dynamicMethod. It carries this
              // partly filled message, so a caller can still reach whatever was parsed.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException first, so
              // callers only have one parse error type to handle.
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          // Breaks out to the shared return below. MERGE_FROM_STREAM also ends there.
          break;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER. At most one parser is published, and
          // threads that find it already set skip the lock.
          if (PARSER == null) {    synchronized (RecommendUser.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      RecommendUser>(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
        default:
          // Any operation not listed here is unsupported for this type.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final RecommendUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendUser();
      // Frozen once at class load. Every builder starts from this shared, unchanging copy.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set lazily by GET_PARSER. It is volatile so that the unlocked first check sees a fully built
     * parser.
     */
    private static volatile Parser<RecommendUser> PARSER;

    public static Parser<RecommendUser> parser() {
      // Goes through GET_PARSER, so the first call creates the shared parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RecommendUserOrBuilder extends
          MessageLiteOrBuilder {

    long getUid();

    long getRecommendUid();

    String getReason();

    ByteString
    getReasonBytes();
  }

  public static final class Rank extends
          GeneratedMessageLite<Rank, Rank.Builder> implements
          RankOrBuilder {
    /**
     * Every field is numeric and starts at 0, so there is nothing to initialize.
     */
    private Rank() {
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    @Override
    public long getUid() {
      return uid_;
    }

    private void setUid(long value) {

      uid_ = value;
    }

    private void clearUid() {

      uid_ = 0L;
    }

    public static final int RANK_FIELD_NUMBER = 2;
    private int rank_;

    @Override
    public int getRank() {
      return rank_;
    }

    private void setRank(int value) {

      rank_ = value;
    }

    private void clearRank() {

      rank_ = 0;
    }

    public static final int COMPETECOUNT_FIELD_NUMBER = 3;
    private int competeCount_;

    @Override
    public int getCompeteCount() {
      return competeCount_;
    }

    private void setCompeteCount(int value) {

      competeCount_ = value;
    }

    private void clearCompeteCount() {

      competeCount_ = 0;
    }

    public static final int SUCCESSCOUNT_FIELD_NUMBER = 4;
    private int successCount_;

    @Override
    public int getSuccessCount() {
      return successCount_;
    }

    private void setSuccessCount(int value) {

      successCount_ = value;
    }

    private void clearSuccessCount() {

      successCount_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // As in RecommendUser, zero values are left out and fields go out in number order. A rank or
      // count of 0 cannot be told apart from an unset one.
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
      if (rank_ != 0) {
        output.e(2, rank_);
      }
      if (competeCount_ != 0) {
        output.e(3, competeCount_);
      }
      if (successCount_ != 0) {
        output.e(4, successCount_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The per-field conditions must stay in step with writeTo.
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.a(1, uid_);
      }
      if (rank_ != 0) {
        size += CodedOutputStream.b(2, rank_);
      }
      if (competeCount_ != 0) {
        size += CodedOutputStream.b(3, competeCount_);
      }
      if (successCount_ != 0) {
        size += CodedOutputStream.b(4, successCount_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Rank parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Rank parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Rank parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Rank parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Rank parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Rank parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Rank parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Rank parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Rank prototype) {
      // Only the prototype's non-zero fields are carried over onto the empty default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Rank, Builder> implements
            RankOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long value) {
        // Copies the shared or already built instance before changing it, so earlier build results
        // keep their values.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public int getRank() {
        return instance.getRank();
      }

      public Builder setRank(int value) {
        copyOnWrite();
        instance.setRank(value);
        return this;
      }

      public Builder clearRank() {
        copyOnWrite();
        instance.clearRank();
        return this;
      }

      @Override
      public int getCompeteCount() {
        return instance.getCompeteCount();
      }

      public Builder setCompeteCount(int value) {
        copyOnWrite();
        instance.setCompeteCount(value);
        return this;
      }

      public Builder clearCompeteCount() {
        copyOnWrite();
        instance.clearCompeteCount();
        return this;
      }

      @Override
      public int getSuccessCount() {
        return instance.getSuccessCount();
      }

      public Builder setSuccessCount(int value) {
        copyOnWrite();
        instance.setSuccessCount(value);
        return this;
      }

      public Builder clearSuccessCount() {
        copyOnWrite();
        instance.clearSuccessCount();
        return this;
      }
    }

    // Generic entry point the lite runtime uses for construction, merging and parsing.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Rank();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized. There are no presence rules to
          // check.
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
          Rank other = (Rank) arg1;
          // A merge keeps this field unless other holds a non-zero value, so merging can never
          // reset a count to 0.
          uid_ = visitor.visitLong(uid_ != 0L,
                  uid_, other.uid_ != 0L, other.uid_);
          rank_ = visitor.visitInt(rank_ != 0,
                  rank_, other.rank_ != 0, other.rank_);
          competeCount_ = visitor.visitInt(competeCount_ != 0,
                  competeCount_, other.competeCount_ != 0, other.competeCount_);
          successCount_ = visitor.visitInt(successCount_ != 0,
                  successCount_, other.successCount_ != 0, other.successCount_);
          GeneratedMessageLite.MergeFromVisitor instance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // The tags below are field numbers 1 to 4 as varints: 8, 16, 24 and 32 are n<<3 with
              // wire type 0.
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unlisted tags are skipped so that newer senders stay readable. A false result
                // from skipField ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  uid_ = input.k();
                  break;
                }
                case 16: {

                  rank_ = input.j();
                  break;
                }
                case 24: {

                  competeCount_ = input.j();
                  break;
                }
                case 32: {

                  successCount_ = input.j();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped so the error can leave dynamicMethod while still carrying the partly
              // parsed message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked locking. The volatile PARSER makes sure only one parser instance is
          // ever published.
          if (PARSER == null) {    synchronized (Rank.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Rank>(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final Rank DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Rank();
      // Frozen at class load and shared by every builder as its starting state.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Rank getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Rank> PARSER;

    public static Parser<Rank> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RankOrBuilder extends
          MessageLiteOrBuilder {

    long getUid();

    int getRank();

    int getCompeteCount();

    int getSuccessCount();
  }
}
