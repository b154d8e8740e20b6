package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.MessageLiteOrBuilder;

public final class YypSing {

  /**
   * Message holding one snapshot of a game round. Instances are immutable once built, and all
   * changes go through Builder, which copies before each write. Proto3 rules apply: a scalar of 0
   * is treated as unset and is never put on the wire, so 0 cannot be told apart from "not sent".
   */
  public static final class GameStatusNotice extends
      com.google.protobuf.GeneratedMessageLite<
          GameStatusNotice, GameStatusNotice.Builder> implements
      GameStatusNoticeOrBuilder {
    private int bitField0_;
    /**
     * uint64 carried in a signed long. Values of 2^63 and above come back negative from the getter
     * but still encode as the same unsigned varint.
     */
    private long gameId_;
    /**
     * <pre>
     *游戏id
     * </pre>
     *
     * <code>uint64 game_id = 1;</code>
     * @return The gameId.
     */
    @java.lang.Override
    public long getGameId() {
      return gameId_;
    }

    /**
     * uint32 carried in a signed int. A value of 2^31 or more reads as negative in Java and
     * encodes as a 5-byte varint.
     */
    private int questionIndex_;
    /**
     * <pre>
     *问题序号
     * </pre>
     *
     * <code>uint32 question_index = 2;</code>
     * @return The questionIndex.
     */
    @java.lang.Override
    public int getQuestionIndex() {
      return questionIndex_;
    }

    private int questionTotal_;
    /**
     * <pre>
     *问题总数
     * </pre>
     *
     * <code>uint32 question_total = 3;</code>
     * @return The questionTotal.
     */
    @java.lang.Override
    public int getQuestionTotal() {
      return questionTotal_;
    }

    private int step_;
    /**
     * <pre>
     *题目阶段
     * </pre>
     *
     * <code>uint32 step = 4;</code>
     * @return The step.
     */
    @java.lang.Override
    public int getStep() {
      return step_;
    }

    private long winUid_;
    /**
     * <pre>
     *胜者uid
     * </pre>
     *
     * <code>uint64 win_uid = 5;</code>
     * @return The winUid.
     */
    @java.lang.Override
    public long getWinUid() {
      return winUid_;
    }

    private int judgeResult_;
    /**
     * <code>uint32 judge_result = 6;</code>
     * @return The judgeResult.
     */
    @java.lang.Override
    public int getJudgeResult() {
      return judgeResult_;
    }

    /**
     * Starts as the shared empty list, which cannot be modified. It must be swapped for a
     * modifiable copy before any add or set.
     */
    private com.google.protobuf.Internal.ProtobufList<Rank> rankList_ = emptyProtobufList();
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public java.util.List<Rank> getRankListList() {
      return rankList_;
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    public java.util.List<? extends RankOrBuilder>
        getRankListOrBuilderList() {
      return rankList_;
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public int getRankListCount() {
      return rankList_.size();
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    @java.lang.Override
    public Rank getRankList(int index) {
      return rankList_.get(index);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    public RankOrBuilder getRankListOrBuilder(
        int index) {
      return rankList_.get(index);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void setRankList(
        int index, Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      // The builder is built here, so later changes to that builder do not reach the stored
      // element.
      rankList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        int index, Rank value) {
      // Nulls are rejected up front so the list never holds a null that would fail later in
      // writeTo.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRankListIsMutable();
      rankList_.add(index, value);
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      rankList_.add(builderForValue.build());
    }
    /**
     * <code>repeated Rank rank_list = 7;</code>
     */
    private void addRankList(
        int index, Rank.Builder builderForValue) {
      ensureRankListIsMutable();
      rankList_.add(index, builderForValue.build());
    }

    private com.google.protobuf.Internal.ProtobufList<RecommendUser> recommendUserList_ = emptyProtobufList();
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public java.util.List<RecommendUser> getRecommendUserListList() {
      return recommendUserList_;
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    public java.util.List<? extends RecommendUserOrBuilder>
        getRecommendUserListOrBuilderList() {
      return recommendUserList_;
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public int getRecommendUserListCount() {
      return recommendUserList_.size();
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    @java.lang.Override
    public RecommendUser getRecommendUserList(int index) {
      return recommendUserList_.get(index);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    public RecommendUserOrBuilder getRecommendUserListOrBuilder(
        int index) {
      return recommendUserList_.get(index);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void setRecommendUserList(
        int index, RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      // The builder is built at insert time, so the stored element is a snapshot of the builder at
      // this call.
      recommendUserList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        int index, RecommendUser value) {
      // Nulls are rejected before the list is touched, so a failed call leaves the list unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(index, value);
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(builderForValue.build());
    }
    /**
     * <code>repeated RecommendUser recommend_user_list = 8;</code>
     */
    private void addRecommendUserList(
        int index, RecommendUser.Builder builderForValue) {
      ensureRecommendUserListIsMutable();
      recommendUserList_.add(index, builderForValue.build());
    }

    private long channelId_;
    /**
     * <code>uint64 channel_id = 9;</code>
     * @return The channelId.
     */
    @java.lang.Override
    public long getChannelId() {
      return channelId_;
    }

    private int status_;
    /**
     * <code>uint32 status = 10;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }

    /**
     * Fields are written in ascending field-number order, and zero scalars are skipped. This
     * method and getSerializedSize must test the same conditions in the same way. Otherwise the
     * size cached in memoizedSerializedSize would not match the bytes actually written.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      if (gameId_ != 0L) {
        output.writeUInt64(1, gameId_);
      }
      if (questionIndex_ != 0) {
        output.writeUInt32(2, questionIndex_);
      }
      if (questionTotal_ != 0) {
        output.writeUInt32(3, questionTotal_);
      }
      if (step_ != 0) {
        output.writeUInt32(4, step_);
      }
      if (winUid_ != 0L) {
        output.writeUInt64(5, winUid_);
      }
      if (judgeResult_ != 0) {
        output.writeUInt32(6, judgeResult_);
      }
      // Each element becomes its own field-7 record, and list order is kept. An empty list writes
      // nothing.
      for (int i = 0; i < rankList_.size(); i++) {
        output.writeMessage(7, rankList_.get(i));
      }
      for (int i = 0; i < recommendUserList_.size(); i++) {
        output.writeMessage(8, recommendUserList_.get(i));
      }
      if (channelId_ != 0L) {
        output.writeUInt64(9, channelId_);
      }
      if (status_ != 0) {
        output.writeUInt32(10, status_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means "not computed yet". Once cached, the size is reused, so the message must not
      // change after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (gameId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, gameId_);
      }
      if (questionIndex_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, questionIndex_);
      }
      if (questionTotal_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, questionTotal_);
      }
      if (step_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, step_);
      }
      if (winUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, winUid_);
      }
      if (judgeResult_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, judgeResult_);
      }
      for (int i = 0; i < rankList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, rankList_.get(i));
      }
      for (int i = 0; i < recommendUserList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, recommendUserList_.get(i));
      }
      if (channelId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(9, channelId_);
      }
      if (status_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, status_);
      }
      // The cache is filled only after every field has been counted. A partial sum is never
      // stored.
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the lite runtime uses for creating, merging, parsing and freezing. Any
      // value with no case below reaches the throw at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh empty instance. The builder's copy-on-write starts from one of these, so the
          // copy never shares state with a built message.
          return new GameStatusNotice();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both repeated lists when the message is finished. Later adds through them fail
        // instead of silently changing a message that may already be shared.
        case MAKE_IMMUTABLE: {
          rankList_.makeImmutable();
          recommendUserList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Field-by-field merge or compare against other. Each scalar passes a "non-zero" flag for
        // each side. Under the merge visitor a zero in other counts as unset and leaves this
        // side's value alone. For example, merging gameId 0 into gameId 7 keeps 7.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          GameStatusNotice other = (GameStatusNotice) arg1;
          gameId_ = visitor.visitLong(gameId_ != 0L, gameId_,
              other.gameId_ != 0L, other.gameId_);
          questionIndex_ = visitor.visitInt(questionIndex_ != 0, questionIndex_,
              other.questionIndex_ != 0, other.questionIndex_);
          questionTotal_ = visitor.visitInt(questionTotal_ != 0, questionTotal_,
              other.questionTotal_ != 0, other.questionTotal_);
          step_ = visitor.visitInt(step_ != 0, step_,
              other.step_ != 0, other.step_);
          winUid_ = visitor.visitLong(winUid_ != 0L, winUid_,
              other.winUid_ != 0L, other.winUid_);
          judgeResult_ = visitor.visitInt(judgeResult_ != 0, judgeResult_,
              other.judgeResult_ != 0, other.judgeResult_);
          // Repeated fields are combined as lists, not overwritten. Under the merge visitor,
          // other's elements follow this side's.
          rankList_ = visitor.visitList(rankList_, other.rankList_);
          recommendUserList_ = visitor.visitList(recommendUserList_, other.recommendUserList_);
          channelId_ = visitor.visitLong(channelId_ != 0L, channelId_,
              other.channelId_ != 0L, other.channelId_);
          status_ = visitor.visitInt(status_ != 0, status_,
              other.status_ != 0, other.status_);
          // Presence bits are combined only when merging. Other visitors, such as equality checks,
          // must not change this instance.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Tag = (field number << 3) | wire type. Each case below is one field number with
              // its wire type, for example 8 = field 1 as a varint.
              int tag = input.readTag();
              switch (tag) {
                // readTag gives 0 at end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                case 8: {
                  // A repeated scalar tag simply overwrites the field, so when a field appears
                  // twice the last value wins.
                  gameId_ = input.readUInt64();
                  break;
                }
                case 16: {
                  questionIndex_ = input.readUInt32();
                  break;
                }
                case 24: {
                  questionTotal_ = input.readUInt32();
                  break;
                }
                case 32: {
                  step_ = input.readUInt32();
                  break;
                }
                case 40: {
                  winUid_ = input.readUInt64();
                  break;
                }
                case 48: {
                  judgeResult_ = input.readUInt32();
                  break;
                }
                // 58 = (7 << 3) | 2, meaning field 7 as a length-delimited embedded message. Each
                // occurrence appends one Rank.
                case 58: {
                  // The list may still be the shared empty list or a frozen one. A modifiable copy
                  // is taken before the first add.
                  if (!rankList_.isModifiable()) {
                    rankList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(rankList_);
                  }
                  rankList_.add(
                      input.readMessage(Rank.parser(), extensionRegistry));
                  break;
                }
                // 66 = (8 << 3) | 2, meaning field 8 as an embedded message. Each occurrence
                // appends one RecommendUser.
                case 66: {
                  if (!recommendUserList_.isModifiable()) {
                    recommendUserList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(recommendUserList_);
                  }
                  recommendUserList_.add(
                      input.readMessage(RecommendUser.parser(), extensionRegistry));
                  break;
                }
                // 72 = 9 << 3 (channel_id) and 80 = 10 << 3 (status), both plain varints.
                case 72: {
                  channelId_ = input.readUInt64();
                  break;
                }
                case 80: {
                  status_ = input.readUInt32();
                  break;
                }
                // Unknown tags are skipped and their bytes dropped, so they are lost on
                // re-serialization. skipField returns false on an end-group tag, which also stops
                // the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the runtime as unchecked exceptions. The partly filled message is
            // attached so the caller can inspect what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is turned into InvalidProtocolBufferException, so callers see
            // one failure type either way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // The parsed data lives in this instance. The returned value is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, thread-safe creation with double-checked locking on the volatile PARSER. The
          // local copy avoids a second volatile read on the fast path.
          com.google.protobuf.Parser<GameStatusNotice> parser = PARSER;
          if (parser == null) {
            synchronized (GameStatusNotice.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GameStatusNotice>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Reached only for an operation with no case above.
      throw new UnsupportedOperationException();
    }


    /**
     * Mutable front for GameStatusNotice. Every setter calls copyOnWrite first, so a message
     * already returned by build() is never changed by later builder calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GameStatusNotice, Builder> implements
        GameStatusNoticeOrBuilder {
      /**
       * Starts from the shared default instance. The first write copies it, so the default itself
       * stays all-zero.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return The gameId.
       */
      @java.lang.Override
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return Builder for method chaining.
       */
      public Builder setGameId(long value) {
        // copyOnWrite must come before the write. Without it, the change could land in an instance
        // that an earlier build() already handed out.
        copyOnWrite();
        instance.setGameId(value);;
        return this;
      }
      /**
       * <pre>
       *游戏id
       * </pre>
       *
       * <code>uint64 game_id = 1;</code>
       * @return clear for method chaining.
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }

      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return The questionIndex.
       */
      @java.lang.Override
      public int getQuestionIndex() {
        return instance.getQuestionIndex();
      }
      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return Builder for method chaining.
       */
      public Builder setQuestionIndex(int value) {
        copyOnWrite();
        instance.setQuestionIndex(value);;
        return this;
      }
      /**
       * <pre>
       *问题序号
       * </pre>
       *
       * <code>uint32 question_index = 2;</code>
       * @return clear for method chaining.
       */
      public Builder clearQuestionIndex() {
        copyOnWrite();
        instance.clearQuestionIndex();
        return this;
      }

      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return The questionTotal.
       */
      @java.lang.Override
      public int getQuestionTotal() {
        return instance.getQuestionTotal();
      }
      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return Builder for method chaining.
       */
      public Builder setQuestionTotal(int value) {
        copyOnWrite();
        instance.setQuestionTotal(value);;
        return this;
      }
      /**
       * <pre>
       *问题总数
       * </pre>
       *
       * <code>uint32 question_total = 3;</code>
       * @return clear for method chaining.
       */
      public Builder clearQuestionTotal() {
        copyOnWrite();
        instance.clearQuestionTotal();
        return this;
      }

      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return The step.
       */
      @java.lang.Override
      public int getStep() {
        return instance.getStep();
      }
      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return Builder for method chaining.
       */
      public Builder setStep(int value) {
        copyOnWrite();
        instance.setStep(value);;
        return this;
      }
      /**
       * <pre>
       *题目阶段
       * </pre>
       *
       * <code>uint32 step = 4;</code>
       * @return clear for method chaining.
       */
      public Builder clearStep() {
        copyOnWrite();
        instance.clearStep();
        return this;
      }

      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return The winUid.
       */
      @java.lang.Override
      public long getWinUid() {
        return instance.getWinUid();
      }
      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return Builder for method chaining.
       */
      public Builder setWinUid(long value) {
        copyOnWrite();
        instance.setWinUid(value);;
        return this;
      }
      /**
       * <pre>
       *胜者uid
       * </pre>
       *
       * <code>uint64 win_uid = 5;</code>
       * @return clear for method chaining.
       */
      public Builder clearWinUid() {
        copyOnWrite();
        instance.clearWinUid();
        return this;
      }

      /**
       * <code>uint32 judge_result = 6;</code>
       * @return The judgeResult.
       */
      @java.lang.Override
      public int getJudgeResult() {
        return instance.getJudgeResult();
      }
      /**
       * <code>uint32 judge_result = 6;</code>
       * @return Builder for method chaining.
       */
      public Builder setJudgeResult(int value) {
        copyOnWrite();
        instance.setJudgeResult(value);;
        return this;
      }
      /**
       * <code>uint32 judge_result = 6;</code>
       * @return clear for method chaining.
       */
      public Builder clearJudgeResult() {
        copyOnWrite();
        instance.clearJudgeResult();
        return this;
      }

      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public java.util.List<Rank> getRankListList() {
        // Wrapped read-only so callers cannot add to the instance's list directly and skip
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getRankListList());
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public int getRankListCount() {
        return instance.getRankListCount();
      }/**
       * <code>repeated Rank rank_list = 7;</code>
       */
      @java.lang.Override
      public Rank getRankList(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..count-1.
        return instance.getRankList(index);
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder setRankList(
          int index, Rank value) {
        copyOnWrite();
        instance.setRankList(index, value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder setRankList(
          int index, Rank.Builder builderForValue) {
        copyOnWrite();
        instance.setRankList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(Rank value) {
        copyOnWrite();
        instance.addRankList(value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          int index, Rank value) {
        copyOnWrite();
        instance.addRankList(index, value);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          Rank.Builder builderForValue) {
        copyOnWrite();
        instance.addRankList(builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addRankList(
          int index, Rank.Builder builderForValue) {
        copyOnWrite();
        instance.addRankList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder addAllRankList(
          Iterable<? extends Rank> values) {
        copyOnWrite();
        instance.addAllRankList(values);
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder clearRankList() {
        copyOnWrite();
        instance.clearRankList();
        return this;
      }
      /**
       * <code>repeated Rank rank_list = 7;</code>
       */
      public Builder removeRankList(int index) {
        copyOnWrite();
        instance.removeRankList(index);
        return this;
      }

      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public java.util.List<RecommendUser> getRecommendUserListList() {
        // Read-only view for the same reason as the rank list: all changes must pass through
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getRecommendUserListList());
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public int getRecommendUserListCount() {
        return instance.getRecommendUserListCount();
      }/**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      @java.lang.Override
      public RecommendUser getRecommendUserList(int index) {
        return instance.getRecommendUserList(index);
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder setRecommendUserList(
          int index, RecommendUser value) {
        copyOnWrite();
        instance.setRecommendUserList(index, value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder setRecommendUserList(
          int index, RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.setRecommendUserList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(RecommendUser value) {
        copyOnWrite();
        instance.addRecommendUserList(value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          int index, RecommendUser value) {
        copyOnWrite();
        instance.addRecommendUserList(index, value);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.addRecommendUserList(builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addRecommendUserList(
          int index, RecommendUser.Builder builderForValue) {
        copyOnWrite();
        instance.addRecommendUserList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder addAllRecommendUserList(
          Iterable<? extends RecommendUser> values) {
        copyOnWrite();
        instance.addAllRecommendUserList(values);
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder clearRecommendUserList() {
        copyOnWrite();
        instance.clearRecommendUserList();
        return this;
      }
      /**
       * <code>repeated RecommendUser recommend_user_list = 8;</code>
       */
      public Builder removeRecommendUserList(int index) {
        copyOnWrite();
        instance.removeRecommendUserList(index);
        return this;
      }

      /**
       * <code>uint64 channel_id = 9;</code>
       * @return The channelId.
       */
      @java.lang.Override
      public long getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>uint64 channel_id = 9;</code>
       * @return Builder for method chaining.
       */
      public Builder setChannelId(long value) {
        copyOnWrite();
        instance.setChannelId(value);;
        return this;
      }
      /**
       * <code>uint64 channel_id = 9;</code>
       * @return clear for method chaining.
       */
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }

      /**
       * <code>uint32 status = 10;</code>
       * @return The status.
       */
      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>uint32 status = 10;</code>
       * @return Builder for method chaining.
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);;
        return this;
      }
      /**
       * <code>uint32 status = 10;</code>
       * @return clear for method chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }
    }
    /**
     * Shared all-zero instance with empty lists. It is the parse template, the builder's starting
     * point and the value returned for GET_DEFAULT_INSTANCE.
     */
    private static final GameStatusNotice DEFAULT_INSTANCE = new GameStatusNotice();

    /**
     * Written once under the class lock in GET_PARSER. It is volatile so other threads see the
     * fully built parser.
     */
    private static volatile com.google.protobuf.Parser<GameStatusNotice> PARSER;

    public static GameStatusNotice parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a copy based on the default instance. Empty input yields a message with all
      // fields zero or empty.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GameStatusNotice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameStatusNotice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameStatusNotice parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Reads a varint length prefix first, then only that many bytes. This lets several messages
      // share one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GameStatusNotice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameStatusNotice.Builder newBuilder(GameStatusNotice prototype) {
      // Copies prototype's non-zero scalars and all its list elements into a new builder. Zero
      // scalars in prototype stay at the default, which is the same value.
      return (GameStatusNotice.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(
          prototype);
    }

  }

  /**
   * Read view shared by Rank and its builder, so reading code can accept either.
   */
  public interface RankOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *排位
     * </pre>
     *
     * @return The rank.
     */
    int getRank();

    /**
     * <pre>
     *uid
     * </pre>
     *
     * @return The uid.
     */
    long getUid();

    /**
     * <pre>
     *正确次数
     * </pre>
     *
     * @return The successCount.
     */
    int getSuccessCount();

    /**
     * <pre>
     *比拼次数
     * </pre>
     *
     * @return The competeCount.
     */
    int getCompeteCount();
  }
  /**
   * Read view shared by RecommendUser and its builder. getReason and getReasonBytes give the same
   * field as text or as its raw UTF-8 bytes.
   */
  public interface RecommendUserOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The uid.
     */
    long getUid();

    /**
     * <pre>
     *推荐理由
     * </pre>
     *
     * @return The reason.
     */
    String getReason();
    /**
     * <pre>
     *推荐理由
     * </pre>
     *
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
        getReasonBytes();

    /**
     * @return The recommendUid.
     */
    long getRecommendUid();
  }

  /**
   * Read view shared by GameStatusNotice and its Builder, so code that only reads fields can take
   * either without building first.
   */
  public interface GameStatusNoticeOrBuilder extends
      MessageLiteOrBuilder {

    long getChannelId();

    long getGameId();

    int getJudgeResult();

    int getQuestionIndex();

    int getQuestionTotal();

    Rank getRankList(int index);

    int getRankListCount();

    java.util.List<Rank> getRankListList();

    RecommendUser getRecommendUserList(int index);

    int getRecommendUserListCount();

    java.util.List<RecommendUser> getRecommendUserListList();

    int getStatus();

    int getStep();

    long getWinUid();
  }
}
