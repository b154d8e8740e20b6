package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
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
 * Outer container for the MedalUser message and its accessor interface.
 */
public final class YypTemplateUser {


    /**
     * Read-only view shared by MedalUser and its Builder, so code can read fields from either one.
     */
    public interface MedalUserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        long getMedalId();

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        long getUid();

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        String getMedalName();

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        ByteString
        getMedalNameBytes();

        String getIcon();

        ByteString
        getIconBytes();

        /**
         * <pre>
         * Logo
         * </pre>
         */
        String getLogo();

        /**
         * <pre>
         * Logo
         * </pre>
         */
        ByteString
        getLogoBytes();

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        long getRecvTime();

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        long getExpiredTime();

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        int getIsShow();

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        String getJumpUrl();

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        ByteString
        getJumpUrlBytes();

        int getWeight();

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        int getUsingStatus();

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        long getLevelId();
    }

    /**
     * A message of twelve numeric and string fields. Its setters are private and reached through
     * Builder, and parsing fills a fresh instance.
     */
    public static final class MedalUser extends
            GeneratedMessageLite<MedalUser, MedalUser.Builder> implements
            MedalUserOrBuilder {
        /**
         * Strings start as "" rather than null. This lets writeTo, getSerializedSize and the VISIT
         * step call isEmpty without a null check, and the setters keep it so by rejecting null.
         */
        private MedalUser() {
            medalName_ = "";
            icon_ = "";
            logo_ = "";
            jumpUrl_ = "";
        }

        /**
         * Field numbers are part of the wire format. Each must match its tag in MERGE_FROM_STREAM
         * and its number in writeTo and getSerializedSize.
         */
        public static final int MEDALID_FIELD_NUMBER = 1;
        private long medalId_;

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        @Override
        public long getMedalId() {
            return medalId_;
        }

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        private void setMedalId(long value) {

            medalId_ = value;
        }

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        private void clearMedalId() {

            medalId_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int MEDALNAME_FIELD_NUMBER = 3;
        private String medalName_;

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        @Override
        public String getMedalName() {
            return medalName_;
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        @Override
        public ByteString
        getMedalNameBytes() {
            // A new ByteString is encoded from the String on every call. Callers that ask
            // repeatedly pay for the encoding each time.
            return ByteString.copyFromUtf8(medalName_);
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void setMedalName(
                String value) {
            // Null is refused so that medalName_ stays non-null, which writeTo and
            // getSerializedSize rely on.
            if (value == null) {
                throw new NullPointerException();
            }

            medalName_ = value;
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void clearMedalName() {

            // The default instance holds "", so this resets the field to the same empty value the
            // constructor sets.
            medalName_ = getDefaultInstance().getMedalName();
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void setMedalNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before conversion, so the stored String
            // encodes back to the same bytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            medalName_ = value.toStringUtf8();
        }

        public static final int ICON_FIELD_NUMBER = 4;
        private String icon_;

        @Override
        public String getIcon() {
            return icon_;
        }

        @Override
        public ByteString
        getIconBytes() {
            return ByteString.copyFromUtf8(icon_);
        }

        private void setIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            icon_ = value;
        }

        private void clearIcon() {

            icon_ = getDefaultInstance().getIcon();
        }

        private void setIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            icon_ = value.toStringUtf8();
        }

        public static final int LOGO_FIELD_NUMBER = 5;
        private String logo_;

        /**
         * <pre>
         * Logo
         * </pre>
         */
        @Override
        public String getLogo() {
            return logo_;
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        @Override
        public ByteString
        getLogoBytes() {
            return ByteString.copyFromUtf8(logo_);
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void setLogo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            logo_ = value;
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void clearLogo() {

            logo_ = getDefaultInstance().getLogo();
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void setLogoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            logo_ = value.toStringUtf8();
        }

        public static final int RECVTIME_FIELD_NUMBER = 6;
        private long recvTime_;

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        @Override
        public long getRecvTime() {
            return recvTime_;
        }

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        private void setRecvTime(long value) {

            recvTime_ = value;
        }

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        private void clearRecvTime() {

            recvTime_ = 0L;
        }

        public static final int EXPIREDTIME_FIELD_NUMBER = 7;
        private long expiredTime_;

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        @Override
        public long getExpiredTime() {
            return expiredTime_;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        private void setExpiredTime(long value) {

            expiredTime_ = value;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        private void clearExpiredTime() {

            expiredTime_ = 0L;
        }

        public static final int ISSHOW_FIELD_NUMBER = 8;
        private int isShow_;

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        @Override
        public int getIsShow() {
            return isShow_;
        }

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        private void setIsShow(int value) {

            isShow_ = value;
        }

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        private void clearIsShow() {

            isShow_ = 0;
        }

        public static final int JUMPURL_FIELD_NUMBER = 9;
        private String jumpUrl_;

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        @Override
        public String getJumpUrl() {
            return jumpUrl_;
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        @Override
        public ByteString
        getJumpUrlBytes() {
            return ByteString.copyFromUtf8(jumpUrl_);
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void setJumpUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            jumpUrl_ = value;
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void clearJumpUrl() {

            jumpUrl_ = getDefaultInstance().getJumpUrl();
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void setJumpUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            jumpUrl_ = value.toStringUtf8();
        }

        public static final int WEIGHT_FIELD_NUMBER = 10;
        private int weight_;

        @Override
        public int getWeight() {
            return weight_;
        }

        private void setWeight(int value) {

            weight_ = value;
        }

        private void clearWeight() {

            weight_ = 0;
        }

        public static final int USINGSTATUS_FIELD_NUMBER = 11;
        private int usingStatus_;

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        @Override
        public int getUsingStatus() {
            return usingStatus_;
        }

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        private void setUsingStatus(int value) {

            usingStatus_ = value;
        }

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        private void clearUsingStatus() {

            usingStatus_ = 0;
        }

        public static final int LEVELID_FIELD_NUMBER = 12;
        private long levelId_;

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        @Override
        public long getLevelId() {
            return levelId_;
        }

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        private void setLevelId(long value) {

            levelId_ = value;
        }

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        private void clearLevelId() {

            levelId_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero numbers and empty strings are never written. A field set to 0 or "" therefore
            // reads back exactly like one that was never set. Fields go out in ascending number
            // order, 1 to 12.
            if (medalId_ != 0L) {
                output.d(1, medalId_);
            }
            if (uid_ != 0L) {
                output.d(2, uid_);
            }
            // getMedalName returns medalName_, so the emptiness test and the written value refer
            // to the same string.
            if (!medalName_.isEmpty()) {
                output.writeString(3, getMedalName());
            }
            if (!icon_.isEmpty()) {
                output.writeString(4, getIcon());
            }
            if (!logo_.isEmpty()) {
                output.writeString(5, getLogo());
            }
            if (recvTime_ != 0L) {
                output.d(6, recvTime_);
            }
            if (expiredTime_ != 0L) {
                output.d(7, expiredTime_);
            }
            if (isShow_ != 0) {
                output.e(8, isShow_);
            }
            if (!jumpUrl_.isEmpty()) {
                output.writeString(9, getJumpUrl());
            }
            if (weight_ != 0) {
                output.e(10, weight_);
            }
            if (usingStatus_ != 0) {
                output.e(11, usingStatus_);
            }
            if (levelId_ != 0L) {
                output.d(12, levelId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached size is reused, and -1 means it has not been computed yet. The cache holds
            // only while no field changes after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each condition here must match its counterpart in writeTo, field for field. If they
            // differ, the computed size and the bytes actually written disagree.
            if (medalId_ != 0L) {
                size += CodedOutputStream.a(1, medalId_);
            }
            if (uid_ != 0L) {
                size += CodedOutputStream.a(2, uid_);
            }
            if (!medalName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getMedalName());
            }
            if (!icon_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getIcon());
            }
            if (!logo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getLogo());
            }
            if (recvTime_ != 0L) {
                size += CodedOutputStream.a(6, recvTime_);
            }
            if (expiredTime_ != 0L) {
                size += CodedOutputStream.a(7, expiredTime_);
            }
            if (isShow_ != 0) {
                size += CodedOutputStream.b(8, isShow_);
            }
            if (!jumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getJumpUrl());
            }
            if (weight_ != 0) {
                size += CodedOutputStream.b(10, weight_);
            }
            if (usingStatus_ != 0) {
                size += CodedOutputStream.b(11, usingStatus_);
            }
            if (levelId_ != 0L) {
                size += CodedOutputStream.a(12, levelId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload decodes into a new message built from DEFAULT_INSTANCE. Each
         * throws InvalidProtocolBufferException or IOException on malformed or failing input.
         */
        public static MedalUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MedalUser parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MedalUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MedalUser parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MedalUser parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message, so it pairs with delimited writing and not
         * with plain writeTo output.
         */
        public static MedalUser parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MedalUser parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                MedalUser prototype) {
            // Starts from the empty default and merges prototype in. Because the start is all
            // defaults, every non-default field of prototype carries over.
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Builder holds a mutable MedalUser in instance. Every setter and clear calls copyOnWrite
         * first, so a message already built from this builder is not changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MedalUser, Builder> implements
                MedalUserOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            @Override
            public long getMedalId() {
                return instance.getMedalId();
            }

            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            public Builder setMedalId(long value) {
                // This must run before the write. Without it, a message returned earlier by
                // build() would see this change.
                copyOnWrite();
                instance.setMedalId(value);
                return this;
            }

            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            public Builder clearMedalId() {
                copyOnWrite();
                instance.clearMedalId();
                return this;
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            @Override
            public String getMedalName() {
                return instance.getMedalName();
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            @Override
            public ByteString
            getMedalNameBytes() {
                return instance.getMedalNameBytes();
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder setMedalName(
                    String value) {
                copyOnWrite();
                instance.setMedalName(value);
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder clearMedalName() {
                copyOnWrite();
                instance.clearMedalName();
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder setMedalNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMedalNameBytes(value);
                return this;
            }

            @Override
            public String getIcon() {
                return instance.getIcon();
            }

            @Override
            public ByteString
            getIconBytes() {
                return instance.getIconBytes();
            }

            public Builder setIcon(
                    String value) {
                copyOnWrite();
                instance.setIcon(value);
                return this;
            }

            public Builder clearIcon() {
                copyOnWrite();
                instance.clearIcon();
                return this;
            }

            public Builder setIconBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconBytes(value);
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            @Override
            public String getLogo() {
                return instance.getLogo();
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            @Override
            public ByteString
            getLogoBytes() {
                return instance.getLogoBytes();
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder setLogo(
                    String value) {
                copyOnWrite();
                instance.setLogo(value);
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder clearLogo() {
                copyOnWrite();
                instance.clearLogo();
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder setLogoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogoBytes(value);
                return this;
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            @Override
            public long getRecvTime() {
                return instance.getRecvTime();
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            public Builder setRecvTime(long value) {
                copyOnWrite();
                instance.setRecvTime(value);
                return this;
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            public Builder clearRecvTime() {
                copyOnWrite();
                instance.clearRecvTime();
                return this;
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            @Override
            public long getExpiredTime() {
                return instance.getExpiredTime();
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            public Builder setExpiredTime(long value) {
                copyOnWrite();
                instance.setExpiredTime(value);
                return this;
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            public Builder clearExpiredTime() {
                copyOnWrite();
                instance.clearExpiredTime();
                return this;
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            @Override
            public int getIsShow() {
                return instance.getIsShow();
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            public Builder setIsShow(int value) {
                copyOnWrite();
                instance.setIsShow(value);
                return this;
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            public Builder clearIsShow() {
                copyOnWrite();
                instance.clearIsShow();
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            @Override
            public String getJumpUrl() {
                return instance.getJumpUrl();
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            @Override
            public ByteString
            getJumpUrlBytes() {
                return instance.getJumpUrlBytes();
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder setJumpUrl(
                    String value) {
                copyOnWrite();
                instance.setJumpUrl(value);
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder clearJumpUrl() {
                copyOnWrite();
                instance.clearJumpUrl();
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder setJumpUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJumpUrlBytes(value);
                return this;
            }

            @Override
            public int getWeight() {
                return instance.getWeight();
            }

            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }

            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            @Override
            public int getUsingStatus() {
                return instance.getUsingStatus();
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            public Builder setUsingStatus(int value) {
                copyOnWrite();
                instance.setUsingStatus(value);
                return this;
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            public Builder clearUsingStatus() {
                copyOnWrite();
                instance.clearUsingStatus();
                return this;
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            @Override
            public long getLevelId() {
                return instance.getLevelId();
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            public Builder setLevelId(long value) {
                copyOnWrite();
                instance.setLevelId(value);
                return this;
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            public Builder clearLevelId() {
                copyOnWrite();
                instance.clearLevelId();
                return this;
            }
        }

        /**
         * This is the single dispatch point for creating instances and builders, merging, parsing,
         * and returning the default instance and the parser. Any operation not listed throws
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Parsing and copyOnWrite start from this fresh mutable instance, never from
                    // DEFAULT_INSTANCE.
                    return new MedalUser();
                }
                case IS_INITIALIZED: {
                    // This case returns a non-null value for every instance, since no field here
                    // is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so nothing needs doing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // arg0 and arg1 must be a Visitor and a MedalUser, or the casts throw
                    // ClassCastException.
                    Visitor visitor = (Visitor) arg0;
                    MedalUser other = (MedalUser) arg1;
                    // Each field keeps its own value or takes other's as the visitor decides. A
                    // nonzero number or a non-empty string counts as present.
                    medalId_ = visitor.visitLong(medalId_ != 0, medalId_,
                            other.medalId_ != 0, other.medalId_);
                    uid_ = visitor.visitLong(uid_ != 0, uid_,
                            other.uid_ != 0, other.uid_);
                    medalName_ = visitor.visitString(
                            !medalName_.isEmpty(), medalName_,
                            !other.medalName_.isEmpty(), other.medalName_);
                    icon_ = visitor.visitString(
                            !icon_.isEmpty(), icon_,
                            !other.icon_.isEmpty(), other.icon_);
                    logo_ = visitor.visitString(
                            !logo_.isEmpty(), logo_,
                            !other.logo_.isEmpty(), other.logo_);
                    recvTime_ = visitor.visitLong(recvTime_ != 0, recvTime_,
                            other.recvTime_ != 0, other.recvTime_);
                    expiredTime_ = visitor.visitLong(expiredTime_ != 0, expiredTime_,
                            other.expiredTime_ != 0, other.expiredTime_);
                    isShow_ = visitor.visitInt(isShow_ != 0, isShow_,
                            other.isShow_ != 0, other.isShow_);
                    jumpUrl_ = visitor.visitString(
                            !jumpUrl_.isEmpty(), jumpUrl_,
                            !other.jumpUrl_.isEmpty(), other.jumpUrl_);
                    weight_ = visitor.visitInt(weight_ != 0, weight_,
                            other.weight_ != 0, other.weight_);
                    usingStatus_ = visitor.visitInt(usingStatus_ != 0, usingStatus_,
                            other.usingStatus_ != 0, other.usingStatus_);
                    levelId_ = visitor.visitLong(levelId_ != 0, levelId_,
                            other.levelId_ != 0, other.levelId_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 must be a CodedInputStream and arg1 an ExtensionRegistryLite. No
                    // extension is read, since every unknown tag goes to skipField.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type. So 8 is field 1 with
                            // type 0, 26 is (3 << 3) | 2, and 96 is (12 << 3) | 0. A tag of 0 ends
                            // the loop.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // Fields 1, 2, 6, 7 and 12 share this reader. Each must stay
                                    // paired with the output.d writes and CodedOutputStream.a
                                    // sizes for the same numbers.
                                    medalId_ = input.k();
                                    break;
                                }
                                case 16: {
                                    uid_ = input.k();
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2. Tags 34, 42 and 74 are
                                // fields 4, 5 and 9 with the same type, one for each string field.
                                case 26: {
                                    // The string is stored as read. Any UTF-8 checking on this
                                    // path happens inside input.w, not in the setters above.
                                    String s = input.w();

                                    medalName_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.w();

                                    icon_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.w();

                                    logo_ = s;
                                    break;
                                }
                                case 48: {
                                    recvTime_ = input.k();
                                    break;
                                }
                                case 56: {
                                    expiredTime_ = input.k();
                                    break;
                                }
                                case 64: {
                                    // Field 8 is read the same way as fields 10 and 11. Changing
                                    // one field's type means changing its reader here and its
                                    // calls in writeTo and getSerializedSize together.
                                    isShow_ = input.j();
                                    break;
                                }
                                case 74: {
                                    String s = input.w();

                                    jumpUrl_ = s;
                                    break;
                                }
                                case 80: {
                                    weight_ = input.j();
                                    break;
                                }
                                case 88: {
                                    usingStatus_ = input.j();
                                    break;
                                }
                                // Tag 96 belongs to field 12. Changing LEVELID_FIELD_NUMBER
                                // without changing this case, writeTo and getSerializedSize would
                                // break round trips.
                                case 96: {
                                    levelId_ = input.k();
                                    break;
                                }
                                // Unknown tags are skipped, so input carrying extra fields still
                                // parses. A false return stops the loop and keeps every field read
                                // so far.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so a caller
                            // can see what was decoded before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are rewrapped as InvalidProtocolBufferException,
                            // so callers get one exception type that also carries the partial
                            // message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // When a stream merge falls through to here, the parsed values are in this
                    // instance. The default instance returned here is not the parse result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking. PARSER is volatile, so the unlocked read
                    // sees a fully built parser, and the lock lets only one thread create it.
                    if (PARSER == null) {
                        synchronized (MedalUser.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<MedalUser>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * This shared empty message is the base for parsing, for newBuilder and for clearing
         * string fields. The static block below makes it immutable right after creation.
         */
        private static final MedalUser DEFAULT_INSTANCE = new MedalUser();

        static {
            // Freezing the shared default keeps any holder of it from altering what every parse
            // and every builder starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MedalUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily on the first GET_PARSER request and reused after that.
         */
        private static volatile com.google.protobuf.Parser<MedalUser> PARSER;

        /**
         * Returns the same parser that GET_PARSER hands out, reached through the default instance.
         */
        public static com.google.protobuf.Parser<MedalUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
