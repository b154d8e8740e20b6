package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class YypSing {
    /**
     * Each string field is paired with a ByteString accessor for the same value.
     */
    public interface UserOrBuilder extends MessageLiteOrBuilder {
        long getUid();
        String getNickname();
        ByteString getNicknameBytes();
        String getHeadUrl();
        ByteString getHeadUrlBytes();
    }

    public interface QuestionOrBuilder extends MessageLiteOrBuilder {
        long getQuestionId();
        String getSongName();
        ByteString getSongNameBytes();
        String getPreLyric();
        ByteString getPreLyricBytes();
        String getNextLyric();
        ByteString getNextLyricBytes();
        String getVoiceUrl();
        ByteString getVoiceUrlBytes();
        User getLeader();
        boolean hasLeader();
        String getSinger();
        ByteString getSingerBytes();
        String getLocalPath();
        ByteString getLocalPathBytes();
    }

    /**
     * Immutable once built. Changes go through Builder, whose calls reach the private setters
     * below only after copyOnWrite.
     */
    public  static final class MatchSuccessNotice extends
            GeneratedMessageLite<MatchSuccessNotice, MatchSuccessNotice.Builder> implements
            MatchSuccessNoticeOrBuilder {
        private MatchSuccessNotice() {
        }
        private int bitField0_;
        public static final int GAMEID_FIELD_NUMBER = 1;
        private long gameId_;
        public long getGameId() {
            return gameId_;
        }
        private void setGameId(long value) {

            gameId_ = value;
        }
        private void clearGameId() {

            gameId_ = 0L;
        }

        public static final int MATCHUSERS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<User> matchUsers_ =
                emptyProtobufList();
        public List<User> getMatchUsersList() {
            return matchUsers_;
        }
        public List<? extends UserOrBuilder> getMatchUsersOrBuilderList() {
            return matchUsers_;
        }
        public int getMatchUsersCount() {
            return matchUsers_.size();
        }
        public User getMatchUsers(int index) {
            return matchUsers_.get(index);
        }
        public UserOrBuilder getMatchUsersOrBuilder(
                int index) {
            return matchUsers_.get(index);
        }
        /**
         * The list starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so it is
         * copied before the first write. Without the copy, add or set would fail on a list that
         * cannot be modified.
         */
        private void ensureMatchUsersIsMutable() {
            if (!matchUsers_.isModifiable()) {
                matchUsers_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(matchUsers_);
            }
        }

        private void setMatchUsers(
                int index, User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.set(index, value);
        }
        /**
         * The builder is built at call time, so later edits to builderForValue are not reflected
         * in this list.
         */
        private void setMatchUsers(
                int index, User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.set(index, builderForValue.build());
        }
        private void addMatchUsers(User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.add(value);
        }
        private void addMatchUsers(
                int index, User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMatchUsersIsMutable();
            matchUsers_.add(index, value);
        }
        private void addMatchUsers(
                User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.add(builderForValue.build());
        }
        private void addMatchUsers(
                int index, User.Builder builderForValue) {
            ensureMatchUsersIsMutable();
            matchUsers_.add(index, builderForValue.build());
        }
        private void addAllMatchUsers(
                Iterable<? extends User> values) {
            ensureMatchUsersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, matchUsers_);
        }
        /**
         * This reassigns the shared empty list instead of clearing in place, so a list obtained
         * earlier from getMatchUsersList keeps its contents.
         */
        private void clearMatchUsers() {
            matchUsers_ = emptyProtobufList();
        }
        private void removeMatchUsers(int index) {
            ensureMatchUsersIsMutable();
            matchUsers_.remove(index);
        }

        public static final int QUESTIONS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<Question> questions_ =
                emptyProtobufList();
        public List<Question> getQuestionsList() {
            return questions_;
        }
        public List<? extends QuestionOrBuilder> getQuestionsOrBuilderList() {
            return questions_;
        }
        public int getQuestionsCount() {
            return questions_.size();
        }
        public Question getQuestions(int index) {
            return questions_.get(index);
        }
        public QuestionOrBuilder getQuestionsOrBuilder(
                int index) {
            return questions_.get(index);
        }
        /**
         * Same copy-before-write rule as for matchUsers_: the starting empty list and frozen lists
         * cannot be modified in place.
         */
        private void ensureQuestionsIsMutable() {
            if (!questions_.isModifiable()) {
                questions_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(questions_);
            }
        }

        private void setQuestions(
                int index, Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.set(index, value);
        }
        private void setQuestions(
                int index, Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.set(index, builderForValue.build());
        }
        private void addQuestions(Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.add(value);
        }
        private void addQuestions(
                int index, Question value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuestionsIsMutable();
            questions_.add(index, value);
        }
        private void addQuestions(
                Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.add(builderForValue.build());
        }
        private void addQuestions(
                int index, Question.Builder builderForValue) {
            ensureQuestionsIsMutable();
            questions_.add(index, builderForValue.build());
        }
        private void addAllQuestions(
                Iterable<? extends Question> values) {
            ensureQuestionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, questions_);
        }
        /**
         * Reassigns the empty list, as clearMatchUsers does, instead of emptying the current list.
         */
        private void clearQuestions() {
            questions_ = emptyProtobufList();
        }
        private void removeQuestions(int index) {
            ensureQuestionsIsMutable();
            questions_.remove(index);
        }

        public static final int CHANNELID_FIELD_NUMBER = 4;
        private long channelId_;
        public long getChannelId() {
            return channelId_;
        }
        private void setChannelId(long value) {

            channelId_ = value;
        }
        private void clearChannelId() {

            channelId_ = 0L;
        }

        public static final int CONFIG_FIELD_NUMBER = 5;
        /**
         * Null means the field is absent. getConfig never returns null and substitutes the default
         * instance, so use hasConfig to test for presence.
         */
        private SingConfig config_;
        public boolean hasConfig() {
            return config_ != null;
        }
        public SingConfig getConfig() {
            return config_ == null ? SingConfig.getDefaultInstance() : config_;
        }
        private void setConfig(SingConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            config_ = value;

        }
        private void setConfig(
                SingConfig.Builder builderForValue) {
            config_ = builderForValue.build();

        }
        /**
         * A null or default config_ is replaced by value itself. Otherwise the two are merged
         * field by field, with fields set in value taking precedence. buildPartial skips the
         * initialization check on the result.
         */
        private void mergeConfig(SingConfig value) {
            if (config_ != null &&
                    config_ != SingConfig.getDefaultInstance()) {
                config_ =
                        SingConfig.newBuilder(config_).mergeFrom(value).buildPartial();
            } else {
                config_ = value;
            }

        }
        private void clearConfig() {  config_ = null;

        }

        /**
         * Fields are written in ascending field-number order. A gameId_ or channelId_ of 0 and a
         * null config_ are left out, so a value set to 0 cannot be told apart from one never set.
         * What gets written here must match getSerializedSize exactly.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (gameId_ != 0L) {
                output.d(1, gameId_);
            }
            for (int i = 0; i < matchUsers_.size(); i++) {
                output.c(2, matchUsers_.get(i));
            }
            for (int i = 0; i < questions_.size(); i++) {
                output.c(3, questions_.get(i));
            }
            if (channelId_ != 0L) {
                output.d(4, channelId_);
            }
            if (config_ != null) {
                output.c(5, getConfig());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached once computed
            int size = memoizedSerializedSize;
            // -1 marks a size not yet computed. The cached value stays correct because a built
            // message never changes: Builder edits go through copyOnWrite onto a fresh instance.
            if (size != -1) return size;

            size = 0;
            if (gameId_ != 0L) {
                size += CodedOutputStream.a(1, gameId_);
            }
            for (int i = 0; i < matchUsers_.size(); i++) {
                size += CodedOutputStream.a(2, matchUsers_.get(i));
            }
            for (int i = 0; i < questions_.size(); i++) {
                size += CodedOutputStream.a(3, questions_.get(i));
            }
            if (channelId_ != 0L) {
                size += CodedOutputStream.a(4, channelId_);
            }
            if (config_ != null) {
                size += CodedOutputStream.a(5, getConfig());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE, so fields missing from the input keep
         * their defaults: 0 for longs, empty lists and no config.
         */
        public static MatchSuccessNotice parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MatchSuccessNotice parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MatchSuccessNotice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MatchSuccessNotice parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MatchSuccessNotice parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MatchSuccessNotice parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default and merges prototype in, so the builder's edits never reach
         * prototype.
         */
        public static Builder newBuilder(MatchSuccessNotice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite before touching instance, so a message already returned
         * by build() is never changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MatchSuccessNotice, Builder> implements
                MatchSuccessNoticeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public long getGameId() {
                return instance.getGameId();
            }
            public Builder setGameId(long value) {
                copyOnWrite();
                instance.setGameId(value);
                return this;
            }
            public Builder clearGameId() {
                copyOnWrite();
                instance.clearGameId();
                return this;
            }

            /**
             * The instance list may still be modifiable while building, so it is wrapped to stop
             * callers from editing it behind copyOnWrite.
             */
            public List<User> getMatchUsersList() {
                return Collections.unmodifiableList(
                        instance.getMatchUsersList());
            }
            public int getMatchUsersCount() {
                return instance.getMatchUsersCount();
            }
            public User getMatchUsers(int index) {
                return instance.getMatchUsers(index);
            }
            public Builder setMatchUsers(
                    int index, User value) {
                copyOnWrite();
                instance.setMatchUsers(index, value);
                return this;
            }
            public Builder setMatchUsers(
                    int index, User.Builder builderForValue) {
                copyOnWrite();
                instance.setMatchUsers(index, builderForValue);
                return this;
            }
            public Builder addMatchUsers(User value) {
                copyOnWrite();
                instance.addMatchUsers(value);
                return this;
            }
            public Builder addMatchUsers(
                    int index, User value) {
                copyOnWrite();
                instance.addMatchUsers(index, value);
                return this;
            }
            public Builder addMatchUsers(
                    User.Builder builderForValue) {
                copyOnWrite();
                instance.addMatchUsers(builderForValue);
                return this;
            }
            public Builder addMatchUsers(
                    int index, User.Builder builderForValue) {
                copyOnWrite();
                instance.addMatchUsers(index, builderForValue);
                return this;
            }
            public Builder addAllMatchUsers(
                    Iterable<? extends User> values) {
                copyOnWrite();
                instance.addAllMatchUsers(values);
                return this;
            }
            public Builder clearMatchUsers() {
                copyOnWrite();
                instance.clearMatchUsers();
                return this;
            }
            public Builder removeMatchUsers(int index) {
                copyOnWrite();
                instance.removeMatchUsers(index);
                return this;
            }

            public List<Question> getQuestionsList() {
                return Collections.unmodifiableList(
                        instance.getQuestionsList());
            }
            public int getQuestionsCount() {
                return instance.getQuestionsCount();
            }
            public Question getQuestions(int index) {
                return instance.getQuestions(index);
            }
            public Builder setQuestions(
                    int index, Question value) {
                copyOnWrite();
                instance.setQuestions(index, value);
                return this;
            }
            public Builder setQuestions(
                    int index, Question.Builder builderForValue) {
                copyOnWrite();
                instance.setQuestions(index, builderForValue);
                return this;
            }
            public Builder addQuestions(Question value) {
                copyOnWrite();
                instance.addQuestions(value);
                return this;
            }
            public Builder addQuestions(
                    int index, Question value) {
                copyOnWrite();
                instance.addQuestions(index, value);
                return this;
            }
            public Builder addQuestions(
                    Question.Builder builderForValue) {
                copyOnWrite();
                instance.addQuestions(builderForValue);
                return this;
            }
            public Builder addQuestions(
                    int index, Question.Builder builderForValue) {
                copyOnWrite();
                instance.addQuestions(index, builderForValue);
                return this;
            }
            public Builder addAllQuestions(
                    Iterable<? extends Question> values) {
                copyOnWrite();
                instance.addAllQuestions(values);
                return this;
            }
            public Builder clearQuestions() {
                copyOnWrite();
                instance.clearQuestions();
                return this;
            }
            public Builder removeQuestions(int index) {
                copyOnWrite();
                instance.removeQuestions(index);
                return this;
            }

            public long getChannelId() {
                return instance.getChannelId();
            }
            public Builder setChannelId(long value) {
                copyOnWrite();
                instance.setChannelId(value);
                return this;
            }
            public Builder clearChannelId() {
                copyOnWrite();
                instance.clearChannelId();
                return this;
            }

            public boolean hasConfig() {
                return instance.hasConfig();
            }
            public SingConfig getConfig() {
                return instance.getConfig();
            }
            public Builder setConfig(SingConfig value) {
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            public Builder setConfig(
                    SingConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setConfig(builderForValue);
                return this;
            }
            public Builder mergeConfig(SingConfig value) {
                copyOnWrite();
                instance.mergeConfig(value);
                return this;
            }
            public Builder clearConfig() {
                copyOnWrite();
                instance.clearConfig();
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
                    return new MatchSuccessNotice();
                }
                // Returning a non-null value without any check reports the message as always
                // initialized. It declares no required fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only the two lists need freezing. The long fields are primitives, and config_
                // holds a built message.
                case MAKE_IMMUTABLE: {
                    matchUsers_.makeImmutable();
                    questions_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new MatchSuccessNotice.Builder();
                }
                // During a merge, a nonzero long from other replaces the current one, lists are
                // combined, and config_ goes through the visitor's message merge.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    MatchSuccessNotice other = (MatchSuccessNotice) arg1;
                    gameId_ = visitor.visitLong(
                            gameId_ != 0L, gameId_,
                            other.gameId_ != 0L, other.gameId_);
                    matchUsers_= visitor.visitList(
                            matchUsers_, other.matchUsers_);
                    questions_= visitor.visitList(
                            questions_, other.questions_);
                    channelId_ = visitor.visitLong(
                            channelId_ != 0L, channelId_,
                            other.channelId_ != 0L, other.channelId_);
                    config_ = visitor.visitMessage(config_, other.config_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Reads tagged fields until the end of input or a field that cannot be skipped
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs a field number and wire type as (number << 3) | type.
                            // A tag of 0 ends the loop, and so does a false result from the
                            // default branch. Repeated fields are appended and single fields
                            // overwritten, so one field may arrive in several pieces.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is (1 << 3) | 0, field 1 with wire type 0.
                                case 8: {
                                    gameId_ = input.k();
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited message.
                                // Each occurrence adds one User, so three tagged entries give a
                                // list of three.
                                case 18: {

                                    if (!matchUsers_.isModifiable()) {
                                        matchUsers_ =
                                                GeneratedMessageLite.mutableCopy(matchUsers_);
                                    }
                                    matchUsers_.add(
                                            input.readMessage(User.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 26 is (3 << 3) | 2, so each occurrence adds one Question.
                                case 26: {

                                    if (!questions_.isModifiable()) {
                                        questions_ =
                                                GeneratedMessageLite.mutableCopy(questions_);
                                    }
                                    questions_.add(
                                            input.readMessage(Question.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 32 is (4 << 3) | 0, field 4 with wire type 0. A repeated
                                // occurrence overwrites the earlier value.
                                case 32: {

                                    channelId_ = input.k();
                                    break;
                                }
                                // Tag 42 is (5 << 3) | 2, field 5 as a length-delimited message. A
                                // second occurrence is merged into the config read earlier instead
                                // of replacing it, so fields set only in the first piece survive.
                                case 42: {
                                    SingConfig.Builder subBuilder = null;
                                    if (config_ != null) {
                                        subBuilder = config_.toBuilder();
                                    }
                                    config_ = input.readMessage(SingConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(config_);
                                        config_ = subBuilder.buildPartial();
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
                        }
                    }
                }
                // There is no return after the read loop, so MERGE_FROM_STREAM falls through into
                // this case. The "fallthrough" suppression on dynamicMethod covers it.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking on the volatile PARSER creates one parser lazily and
                // shares it across threads.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MatchSuccessNotice.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<MatchSuccessNotice>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not handled above.
            throw new UnsupportedOperationException();
        }

        /**
         * The shared default is made immutable in the static block, so its empty lists are copied
         * before any write and it can be handed out freely.
         */
        private static final MatchSuccessNotice DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MatchSuccessNotice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MatchSuccessNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MatchSuccessNotice> PARSER;

        public static com.google.protobuf.Parser<MatchSuccessNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read accessors shared by the message and its Builder, so code can read either one the same
     * way.
     */
    public interface MatchSuccessNoticeOrBuilder extends MessageLiteOrBuilder {

        long getGameId();

        List<User> getMatchUsersList();
        User getMatchUsers(int index);
        int getMatchUsersCount();

        List<Question> getQuestionsList();
        Question getQuestions(int index);
        int getQuestionsCount();

        long getChannelId();

        boolean hasConfig();
        SingConfig getConfig();
    }
}
