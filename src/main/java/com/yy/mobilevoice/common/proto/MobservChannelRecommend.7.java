package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class MobservChannelRecommend {

    public static final class RecommendPiazza extends GeneratedMessageLite<RecommendPiazza, RecommendPiazza.Builder>
            implements RecommendPiazzaOrBuilder {
        /**
         * Shared empty message; all parse methods and newBuilder start from it, and a field at its
         * default value is never serialized.
         */
        private static final RecommendPiazza DEFAULT_INSTANCE = new RecommendPiazza();
        private long bcTime_;
        private long boomRoomTimestamp_;
        private long id_;
        private int isBeauty_;
        private boolean isGameGod_;
        private boolean isRecommend_;
        private int needPersonNum_;
        private long online_;
        private int sex_;
        private long subSid_;
        private long topSid_;
        private long uid_;
        /**
         * String fields start as "" rather than null, so the isEmpty checks in getSerializedSize
         * and writeTo never meet a null.
         */
        private String nick_ = "";
        private String logo_ = "";
        private String logoIndex_ = "";
        private String headLogoUrl_ = "";
        private String voiceUrl_ = "";
        private String smallLogo_ = "";
        private String recommTag_ = "";
        private String bcContext_ = "";
        private String replaceBcContext_ = "";
        private String gameName_ = "";
        private String gameImg_ = "";
        private String gamePartition_ = "";
        private String gameLevels_ = "";
        private String gameColor_ = "";
        private String tagUrl_ = "";
        private String bgImgUrl_ = "";
        private String bgImgUrlNew_ = "";
        private String gameGodName_ = "";

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed. The message is immutable once built, so the
            // cached value stays valid and later calls skip the field walk.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Only non-default fields count: zero numbers, false booleans and empty strings add no
            // bytes, matching the skips in writeTo. A message with every field at its default has
            // size 0.
            int size = 0;
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                // Starts from 0 rather than adding because this is the first field; each later
                // field adds its tag plus encoded value to the running total.
                size = 0 + CodedOutputStream.a(1, uid_);
            }
            // String size covers the tag, a length prefix and the UTF-8 bytes, so a non-ASCII nick
            // takes more bytes than it has characters.
            if (!nick_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNick());
            }
            int sex_ = this.sex_;
            if (sex_ != 0) {
                size += CodedOutputStream.b(3, sex_);
            }
            if (!logo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getLogo());
            }
            if (!logoIndex_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getLogoIndex());
            }
            if (!headLogoUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getHeadLogoUrl());
            }
            if (!voiceUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getVoiceUrl());
            }
            if (!smallLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getSmallLogo());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                size += CodedOutputStream.a(9, topSid_);
            }
            long subSid_ = this.subSid_;
            if (subSid_ != 0L) {
                size += CodedOutputStream.a(10, subSid_);
            }
            long online_ = this.online_;
            if (online_ != 0L) {
                size += CodedOutputStream.a(11, online_);
            }
            long boomRoomTimestamp_ = this.boomRoomTimestamp_;
            if (boomRoomTimestamp_ != 0L) {
                size += CodedOutputStream.a(12, boomRoomTimestamp_);
            }
            boolean isRecommend_ = this.isRecommend_;
            // A false flag is the default and is left off the wire entirely, so only true adds
            // bytes here.
            if (isRecommend_) {
                size += CodedOutputStream.computeBoolSize(13, isRecommend_);
            }
            if (!recommTag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, getRecommTag());
            }
            if (!bcContext_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, getBcContext());
            }
            if (!replaceBcContext_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getReplaceBcContext());
            }
            long bcTime_ = this.bcTime_;
            if (bcTime_ != 0L) {
                size += CodedOutputStream.a(17, bcTime_);
            }
            int needPersonNum_ = this.needPersonNum_;
            if (needPersonNum_ != 0) {
                size += CodedOutputStream.b(18, needPersonNum_);
            }
            if (!gameName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(19, getGameName());
            }
            if (!gameImg_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(20, getGameImg());
            }
            if (!gamePartition_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(21, getGamePartition());
            }
            if (!gameLevels_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(22, getGameLevels());
            }
            if (!gameColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(23, getGameColor());
            }
            if (!tagUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(24, getTagUrl());
            }
            if (!bgImgUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(25, getBgImgUrl());
            }
            if (!bgImgUrlNew_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(26, getBgImgUrlNew());
            }
            boolean isGameGod_ = this.isGameGod_;
            if (isGameGod_) {
                size += CodedOutputStream.computeBoolSize(27, isGameGod_);
            }
            if (!gameGodName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(28, getGameGodName());
            }
            int isBeauty_ = this.isBeauty_;
            if (isBeauty_ != 0) {
                size += CodedOutputStream.b(29, isBeauty_);
            }
            long id_ = this.id_;
            if (id_ != 0L) {
                size += CodedOutputStream.a(30, id_);
            }
            // Cached only after every field is summed, so a partly computed value is never seen as
            // the answer.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public int getSex() {
            return this.sex_;
        }

        @Override
        public String getSmallLogo() {
            return this.smallLogo_;
        }

        @Override
        public ByteString getSmallLogoBytes() {
            // Builds a new UTF-8 ByteString on every call rather than caching one, so callers in
            // loops pay for the encoding each time.
            return ByteString.copyFromUtf8(this.smallLogo_);
        }

        @Override
        public long getSubSid() {
            return this.subSid_;
        }

        @Override
        public String getTagUrl() {
            return this.tagUrl_;
        }

        @Override
        public ByteString getTagUrlBytes() {
            return ByteString.copyFromUtf8(this.tagUrl_);
        }

        @Override
        public long getTopSid() {
            return this.topSid_;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        @Override
        public String getVoiceUrl() {
            return this.voiceUrl_;
        }

        @Override
        public ByteString getVoiceUrlBytes() {
            return ByteString.copyFromUtf8(this.voiceUrl_);
        }

        /**
         * Writes fields in ascending field-number order, 1 through 30, with the same default-value
         * skips as getSerializedSize. Both methods must stay in step: a field written here but not
         * counted there, or counted differently, breaks length-prefixed output such as delimited
         * writes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long uid = this.uid_;
            // A uid of 0 is not written, so after a round trip a zero uid and an absent uid look
            // the same.
            if (uid != 0) {
                output.d(1, uid);
            }
            if (!this.nick_.isEmpty()) {
                output.writeString(2, getNick());
            }
            int sex = this.sex_;
            if (sex != 0) {
                output.e(3, sex);
            }
            if (!this.logo_.isEmpty()) {
                output.writeString(4, getLogo());
            }
            if (!this.logoIndex_.isEmpty()) {
                output.writeString(5, getLogoIndex());
            }
            if (!this.headLogoUrl_.isEmpty()) {
                output.writeString(6, getHeadLogoUrl());
            }
            if (!this.voiceUrl_.isEmpty()) {
                output.writeString(7, getVoiceUrl());
            }
            if (!this.smallLogo_.isEmpty()) {
                output.writeString(8, getSmallLogo());
            }
            long topSid = this.topSid_;
            if (topSid != 0) {
                output.d(9, topSid);
            }
            long subSid = this.subSid_;
            if (subSid != 0) {
                output.d(10, subSid);
            }
            long online = this.online_;
            if (online != 0) {
                output.d(11, online);
            }
            long boomRoomTimestamp = this.boomRoomTimestamp_;
            if (boomRoomTimestamp != 0) {
                output.d(12, boomRoomTimestamp);
            }
            boolean isRecommend = this.isRecommend_;
            // Only a true value is emitted; a reader sees a missing field 13 as false.
            if (isRecommend) {
                output.writeBool(13, isRecommend);
            }
            if (!this.recommTag_.isEmpty()) {
                output.writeString(14, getRecommTag());
            }
            if (!this.bcContext_.isEmpty()) {
                output.writeString(15, getBcContext());
            }
            if (!this.replaceBcContext_.isEmpty()) {
                output.writeString(16, getReplaceBcContext());
            }
            long bcTime = this.bcTime_;
            if (bcTime != 0) {
                output.d(17, bcTime);
            }
            int needPersonNum = this.needPersonNum_;
            if (needPersonNum != 0) {
                output.e(18, needPersonNum);
            }
            if (!this.gameName_.isEmpty()) {
                output.writeString(19, getGameName());
            }
            if (!this.gameImg_.isEmpty()) {
                output.writeString(20, getGameImg());
            }
            if (!this.gamePartition_.isEmpty()) {
                output.writeString(21, getGamePartition());
            }
            if (!this.gameLevels_.isEmpty()) {
                output.writeString(22, getGameLevels());
            }
            if (!this.gameColor_.isEmpty()) {
                output.writeString(23, getGameColor());
            }
            if (!this.tagUrl_.isEmpty()) {
                output.writeString(24, getTagUrl());
            }
            if (!this.bgImgUrl_.isEmpty()) {
                output.writeString(25, getBgImgUrl());
            }
            if (!this.bgImgUrlNew_.isEmpty()) {
                output.writeString(26, getBgImgUrlNew());
            }
            boolean isGameGod = this.isGameGod_;
            if (isGameGod) {
                output.writeBool(27, isGameGod);
            }
            if (!this.gameGodName_.isEmpty()) {
                output.writeString(28, getGameGodName());
            }
            int isBeauty = this.isBeauty_;
            if (isBeauty != 0) {
                output.e(29, isBeauty);
            }
            long id = this.id_;
            if (id != 0) {
                // Field 30 comes last, so it follows the higher-numbered string and flag fields;
                // this keeps the ascending field-number order.
                output.d(30, id);
            }
        }

        /**
         * Copies every field of the prototype into a fresh builder that starts from the default
         * instance. Changes made on the builder do not touch the prototype.
         */
        public static Builder newBuilder(RecommendPiazza prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. The extension registry is passed on to the parser.
         */
        public static RecommendPiazza parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecommendPiazza parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; fields absent from the bytes keep their defaults
         * (0, false, empty string). Malformed input raises InvalidProtocolBufferException.
         */
        public static RecommendPiazza parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecommendPiazza parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as a single message with no length prefix; use
         * parseDelimitedFrom when more data follows on the same stream.
         */
        public static RecommendPiazza parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecommendPiazza parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position up to its end or limit.
         */
        public static RecommendPiazza parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecommendPiazza parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}
