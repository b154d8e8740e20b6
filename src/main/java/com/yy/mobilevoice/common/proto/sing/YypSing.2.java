package com.yy.mobilevoice.common.proto.sing;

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

public final class YypSing {

  /**
   * Request with gameId, questionIndex and winUid as fields 1 to 3. For every field, zero and
   * unset are the same.
   */
  public static final class PbSingZanReq extends
      GeneratedMessageLite<PbSingZanReq, PbSingZanReq.Builder> implements PbSingZanReqOrBuilder {
    private PbSingZanReq() {
      
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    @Override
    public long getGameId() {
      return gameId_;
    }
    /**
     * Setters are private; outside code changes fields only through Builder.
     */
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    @Override
    public int getQuestionIndex() {
      return questionIndex_;
    }
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int WINUID_FIELD_NUMBER = 3;
    private long winUid_;
    @Override
    public long getWinUid() {
      return winUid_;
    }
    private void setWinUid(long value) {
      
      winUid_ = value;
    }
    private void clearWinUid() {
      
      winUid_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Zero is the field default and is never written. On the wire and after parsing, a zero
      // value looks the same as an absent one. Each condition here must match the one in
      // getSerializedSize, or the computed size and the bytes written disagree.
      if (gameId_ != 0L) {
        output.d(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.e(2, questionIndex_);
      }
      if (winUid_ != 0L) {
        output.d(3, winUid_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The cached size is kept for good. That is only correct because
      // a built message is not changed: setters are private and run on a builder's own copy.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.a(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += CodedOutputStream.b(2, questionIndex_);
      }
      if (winUid_ != 0L) {
        size += CodedOutputStream.a(3, winUid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingZanReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingZanReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingZanReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes. Returns null when the stream is already
     * at its end.
     */
    public static PbSingZanReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingZanReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingZanReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingZanReq prototype) {
      // Zero-valued fields of the prototype are not copied. They stay 0 anyway, because the
      // builder starts from the default.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingZanReq, Builder>
        implements
        PbSingZanReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // A builder starts out sharing DEFAULT_INSTANCE; copyOnWrite gives it its own copy before
        // the first change.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      @Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);
        return this;
      }
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      @Override
      public long getWinUid() {
        return instance.getWinUid();
      }
      public Builder setWinUid(long value) {
        copyOnWrite();
        instance.setWinUid(value);
        return this;
      }
      public Builder clearWinUid() {
        copyOnWrite();
        instance.clearWinUid();
        return this;
      }

    }
    // Runtime hook: creates instances and builders, merges, parses and supplies the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingZanReq();
        }
        // This message has no required fields, so the answer does not depend on field values.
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
          Visitor visitor = (Visitor) arg0;
          PbSingZanReq other = (PbSingZanReq) arg1;
          // A field counts as present when it is non-zero. Merging a message whose field is 0
          // therefore leaves this field as it was.
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          winUid_ = visitor.visitLong(winUid_ != 0L, winUid_,
              other.winUid_ != 0L, other.winUid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end; unknown fields are skipped.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag yields 0 at the end of input, and that ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, which also ends this message.
                  // Skipped fields are not stored, so writing the message out again drops them.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0: (1 << 3) | 0 = 8. If GAMEID_FIELD_NUMBER
                // changes, this tag must change with it.
                case 8: {

                  gameId_ = input.k();
                  break;
                }
                // Tag 16 is (2 << 3) | 0, field 2 with wire type 0.
                case 16: {

                  questionIndex_ = input.j();
                  break;
                }
                // Tag 24 is (3 << 3) | 0, field 3. If a tag appears again later in the stream, its
                // value overwrites the earlier one.
                case 24: {

                  winUid_ = input.k();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave as unchecked exceptions that carry the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException, so
              // callers only see that one type inside the wrapper.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case above has no return and falls into this one. A finished merge
        // therefore returns DEFAULT_INSTANCE, and the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so other threads see a fully built parser,
          // and at most one is created.
          if (PARSER == null) {    synchronized (PbSingZanReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingZanReq DEFAULT_INSTANCE;
    static {
      // The default instance is made immutable before it is published. Builders and parsers start
      // from it, so it must never change.
      PbSingZanReq defaultInstance = new PbSingZanReq();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static PbSingZanReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case.
     */
    private static volatile Parser<PbSingZanReq> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod.
     */
    public static Parser<PbSingZanReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingZanReqOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();

    int getQuestionIndex();

    long getWinUid();
  }

  /**
   * Request with gameId as its only field, field 1.
   */
  public static final class FetchGameStatusReq extends
      GeneratedMessageLite<FetchGameStatusReq, FetchGameStatusReq.Builder> implements FetchGameStatusReqOrBuilder {
    private FetchGameStatusReq() {
      
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    @Override
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in writeTo above: a zero gameId is not written, so an all-default request serializes to
      // zero bytes.
      if (gameId_ != 0L) {
        output.d(1, gameId_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; the cached result is reused from then on.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += CodedOutputStream.a(1, gameId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FetchGameStatusReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FetchGameStatusReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FetchGameStatusReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchGameStatusReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchGameStatusReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchGameStatusReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FetchGameStatusReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FetchGameStatusReq, Builder>
        implements
        FetchGameStatusReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // copyOnWrite keeps the shared DEFAULT_INSTANCE from being changed by this builder.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

    }
    // Runtime hook: creates instances and builders, merges, parses and supplies the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FetchGameStatusReq();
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
          Visitor visitor = (Visitor) arg0;
          FetchGameStatusReq other = (FetchGameStatusReq) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end; unknown fields are skipped.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is (1 << 3) | 0 for field 1; keep it in step with GAMEID_FIELD_NUMBER.
                case 8: {

                  gameId_ = input.k();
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
        // The stream-merge case above falls through to here, so a finished merge returns
        // DEFAULT_INSTANCE while its values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked locking as above; volatile PARSER makes the single parser visible
          // to all threads.
          if (PARSER == null) {    synchronized (FetchGameStatusReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final FetchGameStatusReq DEFAULT_INSTANCE;
    static {
      FetchGameStatusReq defaultInstance = new FetchGameStatusReq();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static FetchGameStatusReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FetchGameStatusReq> PARSER;

    public static Parser<FetchGameStatusReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FetchGameStatusReqOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();
  }

  /**
   * Notice with scalar fields 1 to 6, 9 and 10, and the repeated message fields 7 and 8.
   */
  public static final class GameStatusNotice extends
      GeneratedMessageLite<GameStatusNotice, GameStatusNotice.Builder> implements GameStatusNoticeOrBuilder {
    private GameStatusNotice() {
      
      // Both lists start as the shared empty list, so they are never null. The first change makes
      // a private copy.
      rankList_ = emptyProtobufList();
      recommendUserList_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;
    private void setGameId(long value) {
      
      gameId_ = value;
    }
    private void clearGameId() {
      
      gameId_ = 0L;
    }

    public static final int QUESTIONINDEX_FIELD_NUMBER = 2;
    private int questionIndex_;
    private void setQuestionIndex(int value) {
      
      questionIndex_ = value;
    }
    private void clearQuestionIndex() {
      
      questionIndex_ = 0;
    }

    public static final int QUESTIONTOTAL_FIELD_NUMBER = 3;
    private int questionTotal_;
    private void setQuestionTotal(int value) {
      
      questionTotal_ = value;
    }
    private void clearQuestionTotal() {
      
      questionTotal_ = 0;
    }

    public static final int STEP_FIELD_NUMBER = 4;
    private int step_;
    private void setStep(int value) {
      
      step_ = value;
    }
    private void clearStep() {
      
      step_ = 0;
    }

    public static final int WINUID_FIELD_NUMBER = 5;
    private long winUid_;
    private void setWinUid(long value) {
      
      winUid_ = value;
    }
    private void clearWinUid() {
      
      winUid_ = 0L;
    }

    public static final int JUDGERESULT_FIELD_NUMBER = 6;
    private int judgeResult_;
    private void setJudgeResult(int value) {
      
      judgeResult_ = value;
    }
    private void clearJudgeResult() {
      
      judgeResult_ = 0;
    }

    public static final int RANKLIST_FIELD_NUMBER = 7;
    private Internal.ProtobufList<Rank> rankList_;
    /**
     * A repeated field may hold an unmodifiable list, such as the shared empty one. Copy it before
     * any change.
     */
    private void ensureRankListIsMutable() {
      if (!rankList_.isModifiable()) {
        rankList_ =
            GeneratedMessageLite.mutableCopy(rankList_);
       }
    }

    private void setRankList(
        int index, Rank value) {
      // A null element is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.set(index, value);
    }
    private void addRankList(Rank value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.add(value);
    }
    private void addAllRankList(
        Iterable<? extends Rank> values) {
      ensureRankListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rankList_);
    }
    private void clearRankList() {
      // Clearing swaps in the shared empty list rather than emptying the current one in place, so
      // another holder of that list sees no change.
      rankList_ = emptyProtobufList();
    }
    private void removeRankList(int index) {
      // An index outside 0 to size - 1 throws IndexOutOfBoundsException, after the list has
      // already been copied.
      ensureRankListIsMutable();
      rankList_.remove(index);
    }

    public static final int RECOMMENDUSERLIST_FIELD_NUMBER = 8;
    private Internal.ProtobufList<RecommendUser> recommendUserList_;
    /**
     * Same copy-before-change rule as for rankList_.
     */
    private void ensureRecommendUserListIsMutable() {
      if (!recommendUserList_.isModifiable()) {
        recommendUserList_ =
            GeneratedMessageLite.mutableCopy(recommendUserList_);
       }
    }

    private void setRecommendUserList(
        int index, RecommendUser value) {
      // A null element is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.set(index, value);
    }
    private void addRecommendUserList(RecommendUser value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(value);
    }
    private void addAllRecommendUserList(
        Iterable<? extends RecommendUser> values) {
      ensureRecommendUserListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, recommendUserList_);
    }
    private void clearRecommendUserList() {
      // Replaces the list with the shared empty one instead of emptying it in place.
      recommendUserList_ = emptyProtobufList();
    }
    private void removeRecommendUserList(int index) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.remove(index);
    }

    public static final int CHANNELID_FIELD_NUMBER = 9;
    private long channelId_;
    private void setChannelId(long value) {
      
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = 0L;
    }

    public static final int STATUS_FIELD_NUMBER = 10;
    private int status_;
    private void setStatus(int value) {
      
      status_ = value;
    }
    private void clearStatus() {
      
      status_ = 0;
    }

    public static GameStatusNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Reads a varint length prefix, then that many bytes. Returns null when the stream is already
     * at its end.
     */
    public static GameStatusNotice parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }


    private static final GameStatusNotice DEFAULT_INSTANCE;
    static {
      GameStatusNotice defaultInstance = new GameStatusNotice();
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static GameStatusNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GameStatusNotice> PARSER;

    public static Parser<GameStatusNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GameStatusNoticeOrBuilder extends
      MessageLiteOrBuilder {

    long getGameId();

    int getQuestionIndex();

    int getQuestionTotal();

    int getStep();

    long getWinUid();

    int getJudgeResult();

    java.util.List<Rank> 
        getRankListList();
    Rank getRankList(int index);
    int getRankListCount();

    java.util.List<RecommendUser> 
        getRecommendUserListList();
    RecommendUser getRecommendUserList(int index);
    int getRecommendUserListCount();

    long getChannelId();

    int getStatus();
  }
}
