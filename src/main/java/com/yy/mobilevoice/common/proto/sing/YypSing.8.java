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

public final class YypSing {

    /**
     * Protobuf-lite message with eight fields, numbered 1 to 8 in declaration order. Instances are
     * made through Builder or parsed from bytes.
     */
    public static final class Question extends GeneratedMessageLite<Question, Question.Builder> implements QuestionOrBuilder {
        public static final int QUESTIONID_FIELD_NUMBER = 1;
        /**
         * Created before the static block at the end of the class, which freezes it.
         */
        private static final Question DEFAULT_INSTANCE = new Question();
        public static final int LEADER_FIELD_NUMBER = 2;
        public static final int SONGNAME_FIELD_NUMBER = 3;
        public static final int SINGER_FIELD_NUMBER = 4;
        public static final int PRELYRIC_FIELD_NUMBER = 5;
        public static final int NEXTLYRIC_FIELD_NUMBER = 6;
        public static final int VOICEURL_FIELD_NUMBER = 7;
        public static final int LOCALPATH_FIELD_NUMBER = 8;
        private static volatile Parser<Question> PARSER;
        private long questionId_;
        private User leader_;
        private String songName_ = "";
        private String singer_ = "";
        private String preLyric_ = "";
        private String nextLyric_ = "";
        private String voiceUrl_ = "";
        private String localPath_ = "";

        /**
         * Every mutator calls copyOnWrite first, so a message already returned by build() is never
         * changed by later builder calls.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Question, Builder> implements QuestionOrBuilder {
            private Builder() {
                // The builder starts from the shared immutable default and copies it on the first
                // write.
                super(Question.DEFAULT_INSTANCE);
            }

            @Override
            public long getQuestionId() {
                return ((Question) this.instance).getQuestionId();
            }

            public Builder setQuestionId(long value) {
                copyOnWrite();
                ((Question) this.instance).setQuestionId(value);
                return this;
            }

            public Builder clearQuestionId() {
                copyOnWrite();
                ((Question) this.instance).clearQuestionId();
                return this;
            }

            @Override
            public boolean hasLeader() {
                return ((Question) this.instance).hasLeader();
            }

            @Override
            public User getLeader() {
                return ((Question) this.instance).getLeader();
            }

            public Builder setLeader(User value) {
                copyOnWrite();
                ((Question) this.instance).setLeader(value);
                return this;
            }

            public Builder setLeader(User.Builder builderForValue) {
                copyOnWrite();
                ((Question) this.instance).setLeader(builderForValue);
                return this;
            }

            public Builder mergeLeader(User value) {
                copyOnWrite();
                ((Question) this.instance).mergeLeader(value);
                return this;
            }

            public Builder clearLeader() {
                copyOnWrite();
                ((Question) this.instance).clearLeader();
                return this;
            }

            @Override
            public String getSongName() {
                return ((Question) this.instance).getSongName();
            }

            @Override
            public ByteString getSongNameBytes() {
                return ((Question) this.instance).getSongNameBytes();
            }

            public Builder setSongName(String value) {
                copyOnWrite();
                ((Question) this.instance).setSongName(value);
                return this;
            }

            public Builder setSongNameBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setSongNameBytes(value);
                return this;
            }

            public Builder clearSongName() {
                copyOnWrite();
                ((Question) this.instance).clearSongName();
                return this;
            }

            @Override
            public String getSinger() {
                return ((Question) this.instance).getSinger();
            }

            @Override
            public ByteString getSingerBytes() {
                return ((Question) this.instance).getSingerBytes();
            }

            public Builder setSinger(String value) {
                copyOnWrite();
                ((Question) this.instance).setSinger(value);
                return this;
            }

            public Builder setSingerBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setSingerBytes(value);
                return this;
            }

            public Builder clearSinger() {
                copyOnWrite();
                ((Question) this.instance).clearSinger();
                return this;
            }

            @Override
            public String getPreLyric() {
                return ((Question) this.instance).getPreLyric();
            }

            @Override
            public ByteString getPreLyricBytes() {
                return ((Question) this.instance).getPreLyricBytes();
            }

            public Builder setPreLyric(String value) {
                copyOnWrite();
                ((Question) this.instance).setPreLyric(value);
                return this;
            }

            public Builder setPreLyricBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setPreLyricBytes(value);
                return this;
            }

            public Builder clearPreLyric() {
                copyOnWrite();
                ((Question) this.instance).clearPreLyric();
                return this;
            }

            @Override
            public String getNextLyric() {
                return ((Question) this.instance).getNextLyric();
            }

            @Override
            public ByteString getNextLyricBytes() {
                return ((Question) this.instance).getNextLyricBytes();
            }

            public Builder setNextLyric(String value) {
                copyOnWrite();
                ((Question) this.instance).setNextLyric(value);
                return this;
            }

            public Builder setNextLyricBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setNextLyricBytes(value);
                return this;
            }

            public Builder clearNextLyric() {
                copyOnWrite();
                ((Question) this.instance).clearNextLyric();
                return this;
            }

            @Override
            public String getVoiceUrl() {
                return ((Question) this.instance).getVoiceUrl();
            }

            @Override
            public ByteString getVoiceUrlBytes() {
                return ((Question) this.instance).getVoiceUrlBytes();
            }

            public Builder setVoiceUrl(String value) {
                copyOnWrite();
                ((Question) this.instance).setVoiceUrl(value);
                return this;
            }

            public Builder setVoiceUrlBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setVoiceUrlBytes(value);
                return this;
            }

            public Builder clearVoiceUrl() {
                copyOnWrite();
                ((Question) this.instance).clearVoiceUrl();
                return this;
            }

            @Override
            public String getLocalPath() {
                return ((Question) this.instance).getLocalPath();
            }

            @Override
            public ByteString getLocalPathBytes() {
                return ((Question) this.instance).getLocalPathBytes();
            }

            public Builder setLocalPath(String value) {
                copyOnWrite();
                ((Question) this.instance).setLocalPath(value);
                return this;
            }

            public Builder setLocalPathBytes(ByteString value) {
                copyOnWrite();
                ((Question) this.instance).setLocalPathBytes(value);
                return this;
            }

            public Builder clearLocalPath() {
                copyOnWrite();
                ((Question) this.instance).clearLocalPath();
                return this;
            }
        }

        /**
         * The constructor is private, so instances come only from the builder, the parser or
         * NEW_MUTABLE_INSTANCE.
         */
        private Question() {
        }

        @Override
        public long getQuestionId() {
            return this.questionId_;
        }

        private void setQuestionId(long value) {
            this.questionId_ = value;
        }

        private void clearQuestionId() {
            this.questionId_ = 0;
        }

        @Override
        public boolean hasLeader() {
            // Presence of the leader is tracked by null. The string and long fields have no
            // presence beyond being non-empty or non-zero.
            return this.leader_ != null;
        }

        @Override
        public User getLeader() {
            // Never returns null, because an unset leader reads as the shared default User. Use
            // hasLeader to tell an unset leader from an empty one.
            return this.leader_ == null ? User.getDefaultInstance() : this.leader_;
        }

        private void setLeader(User value) {
            // Null is rejected here. clearLeader is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            this.leader_ = value;
        }

        /**
         * The builder is built at this point, so later changes to that builder do not reach this
         * message.
         */
        private void setLeader(User.Builder builderForValue) {
            this.leader_ = (User) builderForValue.build();
        }

        /**
         * An unset or default leader is replaced outright. Otherwise the fields set in value are
         * merged over the existing leader, and the result is stored as a new User.
         */
        private void mergeLeader(User value) {
            if (this.leader_ == null || this.leader_ == User.getDefaultInstance()) {
                this.leader_ = value;
            } else {
                this.leader_ = (User) User.newBuilder(this.leader_).mergeFrom(value).buildPartial();
            }
        }

        private void clearLeader() {
            this.leader_ = null;
        }

        @Override
        public String getSongName() {
            return this.songName_;
        }

        @Override
        public ByteString getSongNameBytes() {
            // A new UTF-8 encoding is produced on every call.
            return ByteString.copyFromUtf8(this.songName_);
        }

        private void setSongName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.songName_ = value;
        }

        private void setSongNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 make this throw before decoding, instead of being
            // stored lossily.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songName_ = value.toStringUtf8();
        }

        private void clearSongName() {
            // Clearing restores the default's value, which writeTo then omits.
            this.songName_ = getDefaultInstance().getSongName();
        }

        @Override
        public String getSinger() {
            return this.singer_;
        }

        @Override
        public ByteString getSingerBytes() {
            return ByteString.copyFromUtf8(this.singer_);
        }

        private void setSinger(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.singer_ = value;
        }

        private void setSingerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.singer_ = value.toStringUtf8();
        }

        private void clearSinger() {
            this.singer_ = getDefaultInstance().getSinger();
        }

        @Override
        public String getPreLyric() {
            return this.preLyric_;
        }

        @Override
        public ByteString getPreLyricBytes() {
            return ByteString.copyFromUtf8(this.preLyric_);
        }

        private void setPreLyric(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.preLyric_ = value;
        }

        private void setPreLyricBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.preLyric_ = value.toStringUtf8();
        }

        private void clearPreLyric() {
            this.preLyric_ = getDefaultInstance().getPreLyric();
        }

        @Override
        public String getNextLyric() {
            return this.nextLyric_;
        }

        @Override
        public ByteString getNextLyricBytes() {
            return ByteString.copyFromUtf8(this.nextLyric_);
        }

        private void setNextLyric(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nextLyric_ = value;
        }

        private void setNextLyricBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.nextLyric_ = value.toStringUtf8();
        }

        private void clearNextLyric() {
            this.nextLyric_ = getDefaultInstance().getNextLyric();
        }

        @Override
        public String getVoiceUrl() {
            return this.voiceUrl_;
        }

        @Override
        public ByteString getVoiceUrlBytes() {
            return ByteString.copyFromUtf8(this.voiceUrl_);
        }

        private void setVoiceUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.voiceUrl_ = value;
        }

        private void setVoiceUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.voiceUrl_ = value.toStringUtf8();
        }

        private void clearVoiceUrl() {
            this.voiceUrl_ = getDefaultInstance().getVoiceUrl();
        }

        @Override
        public String getLocalPath() {
            return this.localPath_;
        }

        @Override
        public ByteString getLocalPathBytes() {
            return ByteString.copyFromUtf8(this.localPath_);
        }

        private void setLocalPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.localPath_ = value;
        }

        private void setLocalPathBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.localPath_ = value.toStringUtf8();
        }

        private void clearLocalPath() {
            this.localPath_ = getDefaultInstance().getLocalPath();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Scalars and strings are written only when non-zero or non-empty, so setting 0 or an
            // empty string cannot be told apart on the wire from never setting it. The leader is
            // tested by null instead, so an explicitly set empty User is still written.
            if (this.questionId_ != 0) {
                output.d(1, this.questionId_);
            }
            if (this.leader_ != null) {
                output.writeMessage(2, getLeader());
            }
            if (!this.songName_.isEmpty()) {
                output.writeString(3, getSongName());
            }
            if (!this.singer_.isEmpty()) {
                output.writeString(4, getSinger());
            }
            if (!this.preLyric_.isEmpty()) {
                output.writeString(5, getPreLyric());
            }
            if (!this.nextLyric_.isEmpty()) {
                output.writeString(6, getNextLyric());
            }
            if (!this.voiceUrl_.isEmpty()) {
                output.writeString(7, getVoiceUrl());
            }
            if (!this.localPath_.isEmpty()) {
                output.writeString(8, getLocalPath());
            }
        }

        /**
         * The conditions here must stay identical to those in writeTo. The memoized size is used
         * to size output before writing, so a mismatch corrupts or fails serialization.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. Once computed, the result is reused on later
            // calls.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.questionId_ != 0) {
                size = 0 + CodedOutputStream.a(1, this.questionId_);
            }
            if (this.leader_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getLeader());
            }
            if (!this.songName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getSongName());
            }
            if (!this.singer_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getSinger());
            }
            if (!this.preLyric_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getPreLyric());
            }
            if (!this.nextLyric_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getNextLyric());
            }
            if (!this.voiceUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getVoiceUrl());
            }
            if (!this.localPath_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getLocalPath());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing starts from the default instance, so absent fields read as 0, as an empty string
         * or as an unset leader.
         */
        public static Question parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Question parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Question parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Question parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Question parseFrom(InputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Question parseFrom(CodedInputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Question parseDelimitedFrom(InputStream input) throws IOException {
            return (Question) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Question parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Question) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-default fields into a fresh builder. The prototype itself is
         * left unchanged.
         */
        public static Builder newBuilder(Question prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Question getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Question> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * This is the single entry point the protobuf-lite runtime uses for creation, merging,
         * parsing and parser lookup. Each case is chosen by the runtime.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Question();
                // A non-null return signals that the message is always initialized, since it has
                // no required fields.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges another Question into this one field by field. Each scalar's presence is
                // judged as non-zero or non-empty, the same test writeTo uses, and the leader's
                // presence by non-null.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Question question = (Question) arg1;
                    this.questionId_ = visitor.visitLong(this.questionId_ != 0, this.questionId_, question.questionId_ != 0, question.questionId_);
                    this.leader_ = visitor.visitMessage(this.leader_, question.leader_);
                    this.songName_ = visitor.visitString(!this.songName_.isEmpty(), this.songName_, !question.songName_.isEmpty(), question.songName_);
                    this.singer_ = visitor.visitString(!this.singer_.isEmpty(), this.singer_, !question.singer_.isEmpty(), question.singer_);
                    this.preLyric_ = visitor.visitString(!this.preLyric_.isEmpty(), this.preLyric_, !question.preLyric_.isEmpty(), question.preLyric_);
                    this.nextLyric_ = visitor.visitString(!this.nextLyric_.isEmpty(), this.nextLyric_, !question.nextLyric_.isEmpty(), question.nextLyric_);
                    this.voiceUrl_ = visitor.visitString(!this.voiceUrl_.isEmpty(), this.voiceUrl_, !question.voiceUrl_.isEmpty(), question.voiceUrl_);
                    this.localPath_ = visitor.visitString(!this.localPath_.isEmpty(), this.localPath_, !question.localPath_.isEmpty(), question.localPath_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is returned at end of input and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Each tag packs the field number and wire type as (field << 3) |
                                // type. Field 1 as a varint gives 1<<3|0 = 8. Field 2,
                                // length-delimited, gives 2<<3|2 = 18. Fields 3 to 8 follow as 26,
                                // 34, 42, 50, 58 and 66. Renumbering a field means changing its
                                // case here and its number in writeTo and getSerializedSize.
                                case 8:
                                    this.questionId_ = input.k();
                                    break;
                                // A second leader entry in the same stream is merged into the
                                // first rather than replacing it, matching mergeLeader. Fields set
                                // in the newly read value win.
                                case 18: {
                                    User.Builder subBuilder = this.leader_ != null ? this.leader_.toBuilder() : null;
                                    this.leader_ = (User) input.readMessage(User.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.leader_);
                                        this.leader_ = (User) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 26:
                                    this.songName_ = input.w();
                                    break;
                                case 34:
                                    this.singer_ = input.w();
                                    break;
                                case 42:
                                    this.preLyric_ = input.w();
                                    break;
                                case 50:
                                    this.nextLyric_ = input.w();
                                    break;
                                case 58:
                                    this.voiceUrl_ = input.w();
                                    break;
                                case 66:
                                    this.localPath_ = input.w();
                                    break;
                                // Unknown field numbers are skipped, so messages with extra fields
                                // still parse. A false return from skipField also ends parsing.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because dynamicMethod cannot throw
                            // it. The attached unfinished message keeps the fields read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into the same protocol exception type,
                            // so callers see one kind of parse failure.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the final return of DEFAULT_INSTANCE, as stream parsing does
                // when it finishes.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the parser is created at most
                    // once and other threads see it fully built.
                    if (PARSER == null) {
                        synchronized (Question.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // The shared default is frozen once the class is loaded. Builders and parsers start
            // from it and must never change it.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view shared by Question and its Builder, so the same code can read fields from
     * either.
     */
    public interface QuestionOrBuilder extends MessageLiteOrBuilder {
        User getLeader();

        String getLocalPath();

        ByteString getLocalPathBytes();

        String getNextLyric();

        ByteString getNextLyricBytes();

        String getPreLyric();

        ByteString getPreLyricBytes();

        long getQuestionId();

        String getSinger();

        ByteString getSingerBytes();

        String getSongName();

        ByteString getSongNameBytes();

        String getVoiceUrl();

        ByteString getVoiceUrlBytes();

        boolean hasLeader();
    }

}
