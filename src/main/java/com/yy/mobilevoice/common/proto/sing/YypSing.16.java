package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Generated protocol buffer messages of the sing module.
 */
public final class YypSing {

    /**
     * 空返回体
     */
    public static final class PbSingEmptyResp extends GeneratedMessageLite<PbSingEmptyResp, PbSingEmptyResp.Builder>
            implements PbSingEmptyRespOrBuilder {

        private static final PbSingEmptyResp DEFAULT_INSTANCE;
        private static volatile Parser<PbSingEmptyResp> PARSER;

        static {
            // The shared default instance is frozen when the class loads, and every builder and
            // parse starts from it.
            DEFAULT_INSTANCE = new PbSingEmptyResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbSingEmptyResp() {}

        public static PbSingEmptyResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingEmptyResp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder(PbSingEmptyResp prototype) {
            // Starts from the default instance and merges prototype in, so only the fields of
            // prototype with non-default values are taken.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbSingEmptyResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingEmptyResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingEmptyResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingEmptyResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbSingEmptyResp parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingEmptyResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<PbSingEmptyResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingEmptyResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // There are no fields to merge, so visiting returns this unchanged.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbSingEmptyResp other = (PbSingEmptyResp) arg1;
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
                            // This message declares no fields, so every nonzero tag goes to
                            // input.e; a zero tag ends the loop at once.
                            if (tag == 0 || !input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbSingEmptyResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Writes nothing, so this message serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingEmptyResp, Builder>
                implements PbSingEmptyRespOrBuilder {

            private Builder() {
                super(PbSingEmptyResp.DEFAULT_INSTANCE);
            }
        }
    }

    public interface PbSingEmptyRespOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 分享文案配置
     */
    public static final class ShareTextConfig extends GeneratedMessageLite<ShareTextConfig, ShareTextConfig.Builder>
            implements ShareTextConfigOrBuilder {

        /**
         * These numbers must match the tags in MERGE_FROM_STREAM and the field numbers passed in
         * writeTo and getSerializedSize.
         */
        public static final int ABOVEPERCENTTEXT_FIELD_NUMBER = 4;
        public static final int BELOWPERCENTTEXT_FIELD_NUMBER = 3;
        public static final int PERCENT_FIELD_NUMBER = 2;
        public static final int RANKTEXTMAP_FIELD_NUMBER = 1;

        private static final ShareTextConfig DEFAULT_INSTANCE;
        private static volatile Parser<ShareTextConfig> PARSER;

        static {
            // The shared default instance is frozen when the class loads, and parsing and builders
            // start from it.
            DEFAULT_INSTANCE = new ShareTextConfig();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * In this class bitField0_ is only written by merging; no field reads its bits.
         */
        private int bitField0_;
        private MapFieldLite<String, String> rankTextMap_ = MapFieldLite.emptyMapField();
        private int percent_;
        private String belowPercentText_ = "";
        private String abovePercentText_ = "";

        private ShareTextConfig() {}

        public static ShareTextConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Map<String, String> getMutableRankTextMapMap() {
            return internalGetMutableRankTextMap();
        }

        private MapFieldLite<String, String> internalGetRankTextMap() {
            return rankTextMap_;
        }

        /**
         * The first write after construction or freezing gets a private copy, so the default
         * instance's map and frozen maps are never changed in place.
         */
        private MapFieldLite<String, String> internalGetMutableRankTextMap() {
            if (!rankTextMap_.isMutable()) {
                rankTextMap_ = rankTextMap_.mutableCopy();
            }
            return rankTextMap_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static ShareTextConfig parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder(ShareTextConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ShareTextConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareTextConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareTextConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareTextConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareTextConfig parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareTextConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ShareTextConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        @Deprecated
        public Map<String, String> getRankTextMap() {
            return getRankTextMapMap();
        }

        @Override
        public boolean containsRankTextMap(String key) {
            // Keys are never null: every map accessor and mutator that takes a single key throws
            // NullPointerException on null.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetRankTextMap().containsKey(key);
        }

        @Override
        public int getRankTextMapCount() {
            return internalGetRankTextMap().size();
        }

        @Override
        public Map<String, String> getRankTextMapMap() {
            return Collections.unmodifiableMap(internalGetRankTextMap());
        }

        @Override
        public String getRankTextMapOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetRankTextMap();
            // containsKey is checked first, so defaultValue is returned only for keys that are
            // absent.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getRankTextMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetRankTextMap();
            // A missing key throws IllegalArgumentException rather than returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public int getPercent() {
            return percent_;
        }

        private void setPercent(int value) {
            percent_ = value;
        }

        private void clearPercent() {
            percent_ = 0;
        }

        @Override
        public String getBelowPercentText() {
            return belowPercentText_;
        }

        @Override
        public ByteString getBelowPercentTextBytes() {
            // The text is encoded on every call, and the returned ByteString is not cached.
            return ByteString.copyFromUtf8(belowPercentText_);
        }

        private void setBelowPercentText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            belowPercentText_ = value;
        }

        private void clearBelowPercentText() {
            // Resets to the default instance's value, so the field counts as unset again and is
            // omitted on write.
            belowPercentText_ = getDefaultInstance().getBelowPercentText();
        }

        private void setBelowPercentTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the assignment, so the previous text stays in
            // place.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            belowPercentText_ = value.toStringUtf8();
        }

        @Override
        public String getAbovePercentText() {
            return abovePercentText_;
        }

        @Override
        public ByteString getAbovePercentTextBytes() {
            return ByteString.copyFromUtf8(abovePercentText_);
        }

        private void setAbovePercentText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            abovePercentText_ = value;
        }

        private void clearAbovePercentText() {
            abovePercentText_ = getDefaultInstance().getAbovePercentText();
        }

        private void setAbovePercentTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            abovePercentText_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShareTextConfig();
                // There are no required fields, so a non-null result is returned unconditionally.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Once the map is frozen, any later write through
                    // internalGetMutableRankTextMap copies it first instead of changing the map
                    // this instance holds.
                    rankTextMap_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ShareTextConfig other = (ShareTextConfig) arg1;
                    rankTextMap_ = visitor.visitMap(rankTextMap_, other.internalGetRankTextMap());
                    // Presence is judged by a non-default value. During a merge, a zero percent or
                    // empty text in other counts as unset and does not overwrite this instance.
                    percent_ = visitor.visitInt(percent_ != 0, percent_, other.percent_ != 0, other.percent_);
                    belowPercentText_ = visitor.visitString(!belowPercentText_.isEmpty(), belowPercentText_,
                            !other.belowPercentText_.isEmpty(), other.belowPercentText_);
                    abovePercentText_ = visitor.visitString(!abovePercentText_.isEmpty(), abovePercentText_,
                            !other.abovePercentText_.isEmpty(), other.abovePercentText_);
                    // Only merging ORs in the other message's bits; other visitors leave
                    // bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). Each
                                // occurrence carries one map entry, and a key seen again replaces
                                // the earlier value.
                                if (tag == 10) {
                                    // The map may still be the shared, frozen empty map from the
                                    // field initializer, so it is copied before any entry is
                                    // added.
                                    if (!rankTextMap_.isMutable()) {
                                        rankTextMap_ = rankTextMap_.mutableCopy();
                                    }
                                    RankTextMapDefaultEntryHolder.defaultEntry.parseInto(rankTextMap_, input, extensionRegistry);
                                    continue;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0 = 16). A later
                                // occurrence overwrites an earlier one.
                                if (tag == 16) {
                                    percent_ = input.j();
                                    continue;
                                }
                                // Tags 26 and 34 are fields 3 and 4 with wire type 2 (3 << 3 | 2 =
                                // 26, 4 << 3 | 2 = 34). As with percent, the last occurrence wins.
                                if (tag == 26) {
                                    belowPercentText_ = input.w();
                                    continue;
                                }
                                if (tag == 34) {
                                    abovePercentText_ = input.w();
                                    continue;
                                }
                                // Any other nonzero tag is passed to input.e. The loop ends when
                                // that returns false, or when a zero tag is seen.
                                if (!input.e(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled instance is attached to the exception, which is
                            // wrapped in an unchecked one because dynamicMethod declares no
                            // checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // An IOException is first turned into InvalidProtocolBufferException,
                            // so both failure paths carry the same exception type and the
                            // unfinished message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                }
                // Control falls through to here after parsing, so MERGE_FROM_STREAM returns
                // DEFAULT_INSTANCE while the parsed values stay in this instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking. PARSER is volatile, so a thread that skips the lock
                    // never sees a half-built parser, and at most one parser is created.
                    if (PARSER == null) {
                        synchronized (ShareTextConfig.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each map entry is written as its own field-1 record. Fields holding 0 or empty text
            // are skipped, and this must match getSerializedSize exactly.
            for (Map.Entry<String, String> entry : internalGetRankTextMap().entrySet()) {
                RankTextMapDefaultEntryHolder.defaultEntry.serializeTo(output, 1, entry.getKey(), entry.getValue());
            }
            if (percent_ != 0) {
                output.e(2, percent_);
            }
            if (!belowPercentText_.isEmpty()) {
                output.writeString(3, getBelowPercentText());
            }
            if (!abovePercentText_.isEmpty()) {
                output.writeString(4, getAbovePercentText());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Once stored, the value is returned as is, so
            // fields must not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Mirrors writeTo field by field. A field written there but not counted here, or the
            // reverse, makes the size disagree with the bytes.
            for (Map.Entry<String, String> entry : internalGetRankTextMap().entrySet()) {
                size += RankTextMapDefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
            }
            if (percent_ != 0) {
                size += CodedOutputStream.b(2, percent_);
            }
            if (!belowPercentText_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getBelowPercentText());
            }
            if (!abovePercentText_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getAbovePercentText());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The builder mutates its own copy of the message. Every mutator calls copyOnWrite first,
         * so messages already built from it stay unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ShareTextConfig, Builder>
                implements ShareTextConfigOrBuilder {

            private Builder() {
                super(ShareTextConfig.DEFAULT_INSTANCE);
            }

            @Override
            @Deprecated
            public Map<String, String> getRankTextMap() {
                return getRankTextMapMap();
            }

            @Override
            public boolean containsRankTextMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((ShareTextConfig) instance).getRankTextMapMap().containsKey(key);
            }

            @Override
            public int getRankTextMapCount() {
                return ((ShareTextConfig) instance).getRankTextMapMap().size();
            }

            @Override
            public Map<String, String> getRankTextMapMap() {
                return Collections.unmodifiableMap(((ShareTextConfig) instance).getRankTextMapMap());
            }

            @Override
            public String getRankTextMapOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ShareTextConfig) instance).getRankTextMapMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getRankTextMapOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ShareTextConfig) instance).getRankTextMapMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearRankTextMap() {
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().clear();
                return this;
            }

            public Builder removeRankTextMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().remove(key);
                return this;
            }

            /**
             * Both key and value must be non-null; a key already present gets the new value.
             */
            public Builder putRankTextMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().put(key, value);
                return this;
            }

            public Builder putAllRankTextMap(Map<String, String> values) {
                copyOnWrite();
                ((ShareTextConfig) instance).getMutableRankTextMapMap().putAll(values);
                return this;
            }

            @Override
            public int getPercent() {
                return ((ShareTextConfig) instance).getPercent();
            }

            public Builder setPercent(int value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setPercent(value);
                return this;
            }

            public Builder clearPercent() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearPercent();
                return this;
            }

            @Override
            public String getBelowPercentText() {
                return ((ShareTextConfig) instance).getBelowPercentText();
            }

            @Override
            public ByteString getBelowPercentTextBytes() {
                return ((ShareTextConfig) instance).getBelowPercentTextBytes();
            }

            public Builder setBelowPercentText(String value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setBelowPercentText(value);
                return this;
            }

            public Builder clearBelowPercentText() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearBelowPercentText();
                return this;
            }

            public Builder setBelowPercentTextBytes(ByteString value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setBelowPercentTextBytes(value);
                return this;
            }

            @Override
            public String getAbovePercentText() {
                return ((ShareTextConfig) instance).getAbovePercentText();
            }

            @Override
            public ByteString getAbovePercentTextBytes() {
                return ((ShareTextConfig) instance).getAbovePercentTextBytes();
            }

            public Builder setAbovePercentText(String value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setAbovePercentText(value);
                return this;
            }

            public Builder clearAbovePercentText() {
                copyOnWrite();
                ((ShareTextConfig) instance).clearAbovePercentText();
                return this;
            }

            public Builder setAbovePercentTextBytes(ByteString value) {
                copyOnWrite();
                ((ShareTextConfig) instance).setAbovePercentTextBytes(value);
                return this;
            }
        }

        /**
         * The holder class delays creating the entry prototype until the map is first parsed,
         * written or sized. Each entry has a string key and a string value, both defaulting to
         * empty.
         */
        private static final class RankTextMapDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.STRING, "");
        }
    }

    public interface ShareTextConfigOrBuilder extends MessageLiteOrBuilder {

        /**
         * 排名分享文案map
         */
        @Deprecated
        Map<String, String> getRankTextMap();

        boolean containsRankTextMap(String key);

        int getRankTextMapCount();

        Map<String, String> getRankTextMapMap();

        String getRankTextMapOrDefault(String key, String defaultValue);

        String getRankTextMapOrThrow(String key);

        int getPercent();

        /**
         * 低于百分比文案
         */
        String getBelowPercentText();

        ByteString getBelowPercentTextBytes();

        /**
         * 超过百分比文案
         */
        String getAbovePercentText();

        ByteString getAbovePercentTextBytes();
    }
}
