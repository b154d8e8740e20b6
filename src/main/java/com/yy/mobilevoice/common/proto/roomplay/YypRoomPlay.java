/*
 * Defines protocol-buffer lite message classes, their builders, read interfaces and one numeric
 * enum, all nested in a single holder class. Each message keeps proto3-style fields that default
 * to zero or empty, writes only non-default fields in ascending field-number order, and decodes
 * them again in the MERGE_FROM_STREAM case of dynamicMethod by switching on wire tags. Callers get
 * instances from a static newBuilder or a parseFrom overload. Every Builder calls copyOnWrite and
 * then a private setter on its own message copy, so a message already built does not change
 * afterwards. Each class shares one frozen DEFAULT_INSTANCE and one lazily created PARSER.
 */
package com.yy.mobilevoice.common.proto.roomplay;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor, so outside code cannot create it. It only groups the
 * nested read interfaces, the constant enum and the six message classes, each of which works on
 * its own without state shared through the holder.
 */
public final class YypRoomPlay {

    /**
     * Read view implemented by PbQuickChatReq and its Builder. It declares no accessors because
     * that message has no fields.
     */
    public interface PbQuickChatReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Read view of the repeated contents field, implemented by both PbQuickChatResp and its
     * Builder so code can read either one through the same calls. getContents follows List
     * indexing, so an index outside zero to count minus one throws.
     */
    public interface PbQuickChatRespOrBuilder extends MessageLiteOrBuilder {
        QuickChatContent getContents(int index);

        int getContentsCount();

        List<QuickChatContent> getContentsList();
    }

    /**
     * Read view of the twelve PbYypGiftCollectPaceBC fields. Each string field has a paired Bytes
     * accessor that returns the same text encoded as UTF-8 in a new ByteString.
     */
    public interface PbYypGiftCollectPaceBCOrBuilder extends MessageLiteOrBuilder {
        int getActionType();

        String getActionUrlAndroid();

        ByteString getActionUrlAndroidBytes();

        String getActionUrlIos();

        ByteString getActionUrlIosBytes();

        int getChangeType();

        long getChangeVal();

        int getLv();

        String getMChannel();

        ByteString getMChannelBytes();

        String getMediaUrl();

        ByteString getMediaUrlBytes();

        int getPercent();

        long getTimestamp();

        long getVal();

        long getValMax();
    }

    /**
     * Read view for PbYypGiftCollectPaceReq and its Builder. It is empty because that message
     * carries no fields.
     */
    public interface PbYypGiftCollectPaceReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Read view of the twenty-one PbYypSyTopBC fields, implemented by the message and by its
     * Builder. Unset ints and longs read as zero and unset strings read as empty, because these
     * messages keep no separate presence flags.
     */
    public interface PbYypSyTopBCOrBuilder extends MessageLiteOrBuilder {
        int getActionType();

        String getActionUrlAndroid();

        ByteString getActionUrlAndroidBytes();

        String getActionUrlIos();

        ByteString getActionUrlIosBytes();

        String getActivityName();

        ByteString getActivityNameBytes();

        String getAvatarUrl();

        ByteString getAvatarUrlBytes();

        long getDuration();

        int getFireType();

        String getFontColor();

        ByteString getFontColorBytes();

        String getFontColorSub();

        ByteString getFontColorSubBytes();

        String getGiftName();

        ByteString getGiftNameBytes();

        String getImageUrl();

        ByteString getImageUrlBytes();

        int getMediaType();

        String getNickname();

        ByteString getNicknameBytes();

        String getNotes();

        ByteString getNotesBytes();

        String getNotesSub();

        ByteString getNotesSubBytes();

        int getScope();

        long getSid();

        int getSourceType();

        long getSsid();

        String getSvga();

        ByteString getSvgaBytes();

        long getUid();
    }

    /**
     * Enum of named wire numbers. UNRECOGNIZED carries minus one as a catch-all constant that
     * forNumber never returns, so code that turns numbers into constants must deal with null
     * itself.
     */
    public enum RoomPlayConstant implements Internal.EnumLite {
        none(0),
        max(1901),
        serverType(10003),
        UNRECOGNIZED(-1);
        
        public static final int max_VALUE = 1901;
        public static final int none_VALUE = 0;
        public static final int serverType_VALUE = 10003;
        /**
         * Lookup object handed to the protobuf library through internalGetValueMap, so the library
         * can turn a number read from the wire into a constant. It only delegates to forNumber, so
         * unknown numbers give null here as well.
         */
        private static final Internal.EnumLiteMap<RoomPlayConstant> internalValueMap = new Internal.EnumLiteMap<RoomPlayConstant>() {
            public RoomPlayConstant findValueByNumber(int number) {
                return RoomPlayConstant.forNumber(number);
            }
        };
        private final int value;

        RoomPlayConstant(int value) {
            this.value = value;
        }

        /**
         * Maps a number to its constant by direct comparison: 0 gives none, 1901 gives max, 10003
         * gives serverType. Any other number, minus one included, gives null rather than
         * UNRECOGNIZED.
         */
        public static RoomPlayConstant forNumber(int number) {
            if (number == 0) {
                return none;
            }
            if (number == 1901) {
                return max;
            }
            // Reached only when the number is neither 0 nor 1901. For example, 5 ends here and
            // returns null, while 10003 falls through to serverType.
            if (number != 10003) {
                return null;
            }
            return serverType;
        }

        public static Internal.EnumLiteMap<RoomPlayConstant> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Gives the same result as forNumber for every input. The deprecated marker points callers
         * to forNumber.
         */
        @Deprecated
        public static RoomPlayConstant valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Returns the number given to the constructor. UNRECOGNIZED reports minus one here and
         * does not throw.
         */
        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Private, so the holder is never created. Every member is static or a nested type.
     */
    private YypRoomPlay() {
    }

    /**
     * The body is empty, so any registry passed in is left unchanged. This holder declares no
     * extensions to add.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Immutable message with twenty-one fields: nine ints and longs and twelve UTF-8 strings,
     * numbered 1 to 21. Values change only through Builder, which forwards each change to a
     * private setter. writeTo and getSerializedSize walk the fields in field-number order and skip
     * defaults, and dynamicMethod decodes them by tag.
     */
    public static final class PbYypSyTopBC extends GeneratedMessageLite<PbYypSyTopBC, PbYypSyTopBC.Builder> implements PbYypSyTopBCOrBuilder {
        /**
         * Wire field numbers. Each must match the number used in writeTo, getSerializedSize and
         * the tag cases of MERGE_FROM_STREAM, where the tag is the field number shifted left three
         * bits plus the wire type. Changing a constant here alone does not change the encoding.
         */
        public static final int ACTIONTYPE_FIELD_NUMBER = 11;
        public static final int ACTIONURLANDROID_FIELD_NUMBER = 12;
        public static final int ACTIONURLIOS_FIELD_NUMBER = 13;
        public static final int ACTIVITYNAME_FIELD_NUMBER = 19;
        public static final int AVATARURL_FIELD_NUMBER = 16;
        /**
         * Shared empty instance, frozen in the static block. It is the prototype for every Builder
         * and every parse, and the clear methods copy their string defaults from it.
         */
        private static final PbYypSyTopBC DEFAULT_INSTANCE;
        public static final int DURATION_FIELD_NUMBER = 9;
        public static final int FIRETYPE_FIELD_NUMBER = 1;
        public static final int FONTCOLORSUB_FIELD_NUMBER = 15;
        public static final int FONTCOLOR_FIELD_NUMBER = 10;
        public static final int GIFTNAME_FIELD_NUMBER = 18;
        public static final int IMAGEURL_FIELD_NUMBER = 7;
        public static final int MEDIATYPE_FIELD_NUMBER = 6;
        public static final int NICKNAME_FIELD_NUMBER = 17;
        public static final int NOTESSUB_FIELD_NUMBER = 14;
        public static final int NOTES_FIELD_NUMBER = 5;
        /**
         * Created lazily in the GET_PARSER case. Because the field is volatile, the double-checked
         * lock there publishes one fully built parser to all threads.
         */
        private static volatile Parser<PbYypSyTopBC> PARSER = null;
        public static final int SCOPE_FIELD_NUMBER = 2;
        public static final int SID_FIELD_NUMBER = 3;
        public static final int SOURCETYPE_FIELD_NUMBER = 20;
        public static final int SSID_FIELD_NUMBER = 4;
        public static final int SVGA_FIELD_NUMBER = 8;
        public static final int UID_FIELD_NUMBER = 21;
        /**
         * Numeric fields start at zero, the same value that serialization treats as unset and
         * leaves out.
         */
        private int actionType_;
        private long duration_;
        private int fireType_;
        private int mediaType_;
        private int scope_;
        private long sid_;
        private int sourceType_;
        private long ssid_;
        private long uid_;
        /**
         * String fields start empty and never become null, because every setter rejects null.
         * getSerializedSize, writeTo and the merge visitor all use isEmpty to decide whether a
         * string is present.
         */
        private String notes_ = "";
        private String imageUrl_ = "";
        private String svga_ = "";
        private String fontColor_ = "";
        private String actionUrlAndroid_ = "";
        private String actionUrlIos_ = "";
        private String notesSub_ = "";
        private String fontColorSub_ = "";
        private String avatarUrl_ = "";
        private String nickname_ = "";
        private String giftName_ = "";
        private String activityName_ = "";

        /**
         * Mutable front end for PbYypSyTopBC. Every setter and clear calls copyOnWrite first and
         * then changes the instance held in this.instance, so a message already returned by build
         * keeps its values while the builder goes on editing a fresh copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbYypSyTopBC, Builder> implements PbYypSyTopBCOrBuilder {

            /**
             * Resets the field to zero on the builder's copy and returns this builder for
             * chaining. The other clear methods follow the same copy-then-delegate steps.
             */
            public Builder clearActionType() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearActionType();
                return this;
            }

            public Builder clearActionUrlAndroid() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearActionUrlAndroid();
                return this;
            }

            public Builder clearActionUrlIos() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearActionUrlIos();
                return this;
            }

            public Builder clearActivityName() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearActivityName();
                return this;
            }

            public Builder clearAvatarUrl() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearAvatarUrl();
                return this;
            }

            public Builder clearDuration() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearDuration();
                return this;
            }

            public Builder clearFireType() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearFireType();
                return this;
            }

            public Builder clearFontColor() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearFontColor();
                return this;
            }

            public Builder clearFontColorSub() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearFontColorSub();
                return this;
            }

            public Builder clearGiftName() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearGiftName();
                return this;
            }

            public Builder clearImageUrl() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearImageUrl();
                return this;
            }

            public Builder clearMediaType() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearMediaType();
                return this;
            }

            public Builder clearNickname() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearNickname();
                return this;
            }

            public Builder clearNotes() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearNotes();
                return this;
            }

            public Builder clearNotesSub() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearNotesSub();
                return this;
            }

            public Builder clearScope() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearScope();
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearSid();
                return this;
            }

            public Builder clearSourceType() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearSourceType();
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearSsid();
                return this;
            }

            public Builder clearSvga() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearSvga();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).clearUid();
                return this;
            }

            /**
             * Getters read the current instance directly and never call copyOnWrite, so reading
             * from a builder never forces a copy. The results reflect every set or clear made so
             * far.
             */
            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public int getActionType() {
                return this.instance.getActionType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getActionUrlAndroid() {
                return this.instance.getActionUrlAndroid();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getActionUrlAndroidBytes() {
                return this.instance.getActionUrlAndroidBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getActionUrlIos() {
                return this.instance.getActionUrlIos();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getActionUrlIosBytes() {
                return this.instance.getActionUrlIosBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getActivityName() {
                return this.instance.getActivityName();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getActivityNameBytes() {
                return this.instance.getActivityNameBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getAvatarUrl() {
                return this.instance.getAvatarUrl();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getAvatarUrlBytes() {
                return this.instance.getAvatarUrlBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public long getDuration() {
                return this.instance.getDuration();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public int getFireType() {
                return this.instance.getFireType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getFontColor() {
                return this.instance.getFontColor();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getFontColorBytes() {
                return this.instance.getFontColorBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getFontColorSub() {
                return this.instance.getFontColorSub();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getFontColorSubBytes() {
                return this.instance.getFontColorSubBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getGiftName() {
                return this.instance.getGiftName();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getGiftNameBytes() {
                return this.instance.getGiftNameBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getImageUrl() {
                return this.instance.getImageUrl();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getImageUrlBytes() {
                return this.instance.getImageUrlBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public int getMediaType() {
                return this.instance.getMediaType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getNotes() {
                return this.instance.getNotes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getNotesBytes() {
                return this.instance.getNotesBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getNotesSub() {
                return this.instance.getNotesSub();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getNotesSubBytes() {
                return this.instance.getNotesSubBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public int getScope() {
                return this.instance.getScope();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public long getSid() {
                return this.instance.getSid();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public int getSourceType() {
                return this.instance.getSourceType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public long getSsid() {
                return this.instance.getSsid();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public String getSvga() {
                return this.instance.getSvga();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public ByteString getSvgaBytes() {
                return this.instance.getSvgaBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            /**
             * Any int is accepted, including zero and negative values. Setting zero makes the
             * field count as unset, so it is not written out and a merge will not carry it over.
             */
            public Builder setActionType(int value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActionType(value);
                return this;
            }

            /**
             * The private setter rejects null with NullPointerException. An empty string is
             * accepted and leaves the field unset on the wire.
             */
            public Builder setActionUrlAndroid(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActionUrlAndroid(str);
                return this;
            }

            /**
             * Bytes variant: the private method checks that the bytes are valid UTF-8 before
             * decoding them. Malformed input throws, and the stored string keeps its old value.
             */
            public Builder setActionUrlAndroidBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActionUrlAndroidBytes(byteString);
                return this;
            }

            public Builder setActionUrlIos(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActionUrlIos(str);
                return this;
            }

            public Builder setActionUrlIosBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActionUrlIosBytes(byteString);
                return this;
            }

            public Builder setActivityName(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActivityName(str);
                return this;
            }

            public Builder setActivityNameBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setActivityNameBytes(byteString);
                return this;
            }

            public Builder setAvatarUrl(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setAvatarUrl(str);
                return this;
            }

            public Builder setAvatarUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setAvatarUrlBytes(byteString);
                return this;
            }

            /**
             * Long fields take any value. A negative long still encodes as a ten-byte varint plus
             * its tag byte.
             */
            public Builder setDuration(long value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setDuration(value);
                return this;
            }

            public Builder setFireType(int value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setFireType(value);
                return this;
            }

            public Builder setFontColor(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setFontColor(str);
                return this;
            }

            public Builder setFontColorBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setFontColorBytes(byteString);
                return this;
            }

            public Builder setFontColorSub(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setFontColorSub(str);
                return this;
            }

            public Builder setFontColorSubBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setFontColorSubBytes(byteString);
                return this;
            }

            public Builder setGiftName(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setGiftName(str);
                return this;
            }

            public Builder setGiftNameBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setGiftNameBytes(byteString);
                return this;
            }

            public Builder setImageUrl(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setImageUrl(str);
                return this;
            }

            public Builder setImageUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setImageUrlBytes(byteString);
                return this;
            }

            public Builder setMediaType(int value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setMediaType(value);
                return this;
            }

            public Builder setNickname(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNickname(str);
                return this;
            }

            public Builder setNicknameBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNicknameBytes(byteString);
                return this;
            }

            public Builder setNotes(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNotes(str);
                return this;
            }

            public Builder setNotesBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNotesBytes(byteString);
                return this;
            }

            public Builder setNotesSub(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNotesSub(str);
                return this;
            }

            public Builder setNotesSubBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setNotesSubBytes(byteString);
                return this;
            }

            public Builder setScope(int value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setScope(value);
                return this;
            }

            public Builder setSid(long value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setSid(value);
                return this;
            }

            public Builder setSourceType(int value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setSourceType(value);
                return this;
            }

            public Builder setSsid(long value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setSsid(value);
                return this;
            }

            public Builder setSvga(String str) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setSvga(str);
                return this;
            }

            public Builder setSvgaBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setSvgaBytes(byteString);
                return this;
            }

            /**
             * Like the other numeric setters, this stores the value unchanged. A uid of zero is
             * indistinguishable from unset once the message is serialized.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                ((PbYypSyTopBC) this.instance).setUid(value);
                return this;
            }

            /**
             * Private, so builders come only from newBuilder or toBuilder. The library base class
             * receives DEFAULT_INSTANCE as the prototype from which the builder's editable message
             * is made.
             */
            private Builder() {
                super(PbYypSyTopBC.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs once when the class loads. It builds the empty message and stores it in
            // DEFAULT_INSTANCE before anything can read that field, then freezes it so no builder
            // or caller can change the shared default.
            PbYypSyTopBC pbYypSyTopBC = new PbYypSyTopBC();
            DEFAULT_INSTANCE = pbYypSyTopBC;
            pbYypSyTopBC.makeImmutable();
        }

        /**
         * Private. Instances come from the static block, from the NEW_MUTABLE_INSTANCE case, and
         * through the library's builder and parse paths that call that case.
         */
        private PbYypSyTopBC() {
        }

        /**
         * Stores the reference as given. A null argument throws NullPointerException and leaves
         * the field unchanged.
         */
        private void setSvga(String str) {
            if (str != null) {
                this.svga_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Checks UTF-8 first and then decodes. Invalid bytes throw before the assignment, and null
         * throws NullPointerException.
         */
        private void setSvgaBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.svga_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Returns the shared frozen empty message. Every getter on it reports zero or empty.
         */
        public static PbYypSyTopBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Fetches the parser through the GET_PARSER case, so every call after the first returns
         * the same parser object.
         */
        public static Parser<PbYypSyTopBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The
         * library creates a fresh instance and fills it through MERGE_FROM_STREAM, and malformed
         * input surfaces as InvalidProtocolBufferException or IOException.
         */
        public static PbYypSyTopBC parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static PbYypSyTopBC parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypSyTopBC parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static PbYypSyTopBC parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Byte-array form without a registry. An empty array gives a message with every field at
         * its default, because the first readTag returns zero.
         */
        public static PbYypSyTopBC parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back in one stream. When the stream is already at its end, the library
         * returns null instead of throwing.
         */
        public static PbYypSyTopBC parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypSyTopBC parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypSyTopBC parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbYypSyTopBC parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypSyTopBC parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Private setters are reached only from Builder, after copyOnWrite. They assign the field
         * directly, which is why the message itself has no public mutators.
         */
        private void setActionType(int value) {
            this.actionType_ = value;
        }

        private void setActionUrlAndroid(String str) {
            if (str != null) {
                this.actionUrlAndroid_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlAndroidBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.actionUrlAndroid_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlIos(String str) {
            if (str != null) {
                this.actionUrlIos_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlIosBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.actionUrlIos_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setActivityName(String str) {
            if (str != null) {
                this.activityName_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setActivityNameBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.activityName_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatarUrl(String str) {
            if (str != null) {
                this.avatarUrl_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatarUrlBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.avatarUrl_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setDuration(long value) {
            this.duration_ = value;
        }

        private void setFireType(int value) {
            this.fireType_ = value;
        }

        private void setFontColor(String str) {
            if (str != null) {
                this.fontColor_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setFontColorBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.fontColor_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setFontColorSub(String str) {
            if (str != null) {
                this.fontColorSub_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setFontColorSubBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.fontColorSub_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGiftName(String str) {
            if (str != null) {
                this.giftName_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setGiftNameBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.giftName_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setImageUrl(String str) {
            if (str != null) {
                this.imageUrl_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setImageUrlBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.imageUrl_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setMediaType(int value) {
            this.mediaType_ = value;
        }

        private void setNickname(String str) {
            if (str != null) {
                this.nickname_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setNicknameBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.nickname_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setNotes(String str) {
            if (str != null) {
                this.notes_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setNotesBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.notes_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setNotesSub(String str) {
            if (str != null) {
                this.notesSub_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setNotesSubBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.notesSub_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setScope(int value) {
            this.scope_ = value;
        }

        private void setSid(long value) {
            this.sid_ = value;
        }

        private void setSourceType(int value) {
            this.sourceType_ = value;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        /**
         * Starts a builder from the empty default, so build returns a message holding only the
         * fields that were set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default and merges the given message in. Merging takes every non-zero
         * and non-empty field, and the default has none set, so the builder starts equal to the
         * argument.
         */
        public static Builder newBuilder(PbYypSyTopBC pbYypSyTopBC) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbYypSyTopBC);
        }

        /**
         * Single entry point the protobuf lite runtime calls for per-type work, chosen by
         * methodToInvoke: creating instances and builders, freezing, merging through a visitor,
         * decoding from a stream, and handing out the default instance or the parser. obj and obj2
         * carry the arguments of the chosen operation and mean different things in each case.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypSyTopBC();
                // Returns a non-null value, which the runtime reads as initialized. No field here
                // is required, so every instance passes this check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing needs freezing: every field is a primitive or an immutable String.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merge step: obj is the visitor and obj2 the other message. Each call passes
                // whether this message and the other hold a non-default value, plus both values.
                // With the merge visitor, a non-default value from the other message wins. For
                // example, merging scope 5 into scope 3 gives 5, while merging 0 into 3 keeps 3,
                // so a merge can never reset a field to zero.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    PbYypSyTopBC pbYypSyTopBC = (PbYypSyTopBC) obj2;
                    this.fireType_ = visitor.visitInt(this.fireType_ != 0, this.fireType_, pbYypSyTopBC.fireType_ != 0, pbYypSyTopBC.fireType_);
                    this.scope_ = visitor.visitInt(this.scope_ != 0, this.scope_, pbYypSyTopBC.scope_ != 0, pbYypSyTopBC.scope_);
                    this.sid_ = visitor.visitLong(this.sid_ != 0, this.sid_, pbYypSyTopBC.sid_ != 0, pbYypSyTopBC.sid_);
                    this.ssid_ = visitor.visitLong(this.ssid_ != 0, this.ssid_, pbYypSyTopBC.ssid_ != 0, pbYypSyTopBC.ssid_);
                    // Strings use isEmpty as their presence test, the same rule writeTo applies.
                    // An empty notes string in the other message never overwrites text already
                    // held here.
                    this.notes_ = visitor.visitString(!this.notes_.isEmpty(), this.notes_, !pbYypSyTopBC.notes_.isEmpty(), pbYypSyTopBC.notes_);
                    this.mediaType_ = visitor.visitInt(this.mediaType_ != 0, this.mediaType_, pbYypSyTopBC.mediaType_ != 0, pbYypSyTopBC.mediaType_);
                    this.imageUrl_ = visitor.visitString(!this.imageUrl_.isEmpty(), this.imageUrl_, !pbYypSyTopBC.imageUrl_.isEmpty(), pbYypSyTopBC.imageUrl_);
                    this.svga_ = visitor.visitString(!this.svga_.isEmpty(), this.svga_, !pbYypSyTopBC.svga_.isEmpty(), pbYypSyTopBC.svga_);
                    this.duration_ = visitor.visitLong(this.duration_ != 0, this.duration_, pbYypSyTopBC.duration_ != 0, pbYypSyTopBC.duration_);
                    this.fontColor_ = visitor.visitString(!this.fontColor_.isEmpty(), this.fontColor_, !pbYypSyTopBC.fontColor_.isEmpty(), pbYypSyTopBC.fontColor_);
                    this.actionType_ = visitor.visitInt(this.actionType_ != 0, this.actionType_, pbYypSyTopBC.actionType_ != 0, pbYypSyTopBC.actionType_);
                    this.actionUrlAndroid_ = visitor.visitString(!this.actionUrlAndroid_.isEmpty(), this.actionUrlAndroid_, !pbYypSyTopBC.actionUrlAndroid_.isEmpty(), pbYypSyTopBC.actionUrlAndroid_);
                    this.actionUrlIos_ = visitor.visitString(!this.actionUrlIos_.isEmpty(), this.actionUrlIos_, !pbYypSyTopBC.actionUrlIos_.isEmpty(), pbYypSyTopBC.actionUrlIos_);
                    this.notesSub_ = visitor.visitString(!this.notesSub_.isEmpty(), this.notesSub_, !pbYypSyTopBC.notesSub_.isEmpty(), pbYypSyTopBC.notesSub_);
                    this.fontColorSub_ = visitor.visitString(!this.fontColorSub_.isEmpty(), this.fontColorSub_, !pbYypSyTopBC.fontColorSub_.isEmpty(), pbYypSyTopBC.fontColorSub_);
                    this.avatarUrl_ = visitor.visitString(!this.avatarUrl_.isEmpty(), this.avatarUrl_, !pbYypSyTopBC.avatarUrl_.isEmpty(), pbYypSyTopBC.avatarUrl_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !pbYypSyTopBC.nickname_.isEmpty(), pbYypSyTopBC.nickname_);
                    this.giftName_ = visitor.visitString(!this.giftName_.isEmpty(), this.giftName_, !pbYypSyTopBC.giftName_.isEmpty(), pbYypSyTopBC.giftName_);
                    this.activityName_ = visitor.visitString(!this.activityName_.isEmpty(), this.activityName_, !pbYypSyTopBC.activityName_.isEmpty(), pbYypSyTopBC.activityName_);
                    this.sourceType_ = visitor.visitInt(this.sourceType_ != 0, this.sourceType_, pbYypSyTopBC.sourceType_ != 0, pbYypSyTopBC.sourceType_);
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, pbYypSyTopBC.uid_ != 0, pbYypSyTopBC.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // Returns this message once all twenty-one fields have been visited, so the
                    // caller receives the merged result.
                    return this;
                // Decoding loop: obj is the input stream and obj2 the extension registry. It reads
                // one tag at a time until the end of input or an end-group tag and assigns each
                // known field as it arrives. Fields may come in any order, and when a scalar tag
                // repeats, the last value read is kept.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is the field number shifted left three bits, ORed with the
                            // wire type: 0 for varints and 2 for length-delimited strings. For
                            // example, 42 is (5 << 3) | 2, the notes string, and 168 is (21 << 3)
                            // | 0, the uid varint.
                            int readTag = codedInputStream.readTag();
                            switch (readTag) {
                                // Zero means the input is used up, or that the length limit of an
                                // enclosing message has been reached, so the loop ends normally.
                                case 0:
                                    done = true;
                                    break;
                                // Varint fields are read as int32 or int64 to match the calls in
                                // writeTo. A negative value written as a ten-byte varint reads
                                // back as the same negative number.
                                case 8:
                                    this.fireType_ = codedInputStream.readInt32();
                                    break;
                                case 16:
                                    this.scope_ = codedInputStream.readInt32();
                                    break;
                                case 24:
                                    this.sid_ = codedInputStream.readInt64();
                                    break;
                                case 32:
                                    this.ssid_ = codedInputStream.readInt64();
                                    break;
                                // readStringRequireUtf8 rejects text that is not valid UTF-8 by
                                // throwing InvalidProtocolBufferException, which the catch below
                                // wraps.
                                case 42:
                                    this.notes_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 48:
                                    this.mediaType_ = codedInputStream.readInt32();
                                    break;
                                case 58:
                                    this.imageUrl_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.svga_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 72:
                                    this.duration_ = codedInputStream.readInt64();
                                    break;
                                case 82:
                                    this.fontColor_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 88:
                                    this.actionType_ = codedInputStream.readInt32();
                                    break;
                                case 98:
                                    this.actionUrlAndroid_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 106:
                                    this.actionUrlIos_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 114:
                                    this.notesSub_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 122:
                                    this.fontColorSub_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                // From field 16 upward the tag no longer fits in seven bits, so
                                // 130 and every tag after it take two bytes on the wire. The
                                // switch compares the decoded int, so the extra byte makes no
                                // difference here.
                                case 130:
                                    this.avatarUrl_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 138:
                                    this.nickname_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 146:
                                    this.giftName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 154:
                                    this.activityName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 160:
                                    this.sourceType_ = codedInputStream.readInt32();
                                    break;
                                case 168:
                                    this.uid_ = codedInputStream.readInt64();
                                    break;
                                // Tags for unknown fields are skipped according to their wire
                                // type, so input carrying extra fields still parses. Skipped data
                                // is discarded rather than kept, so serializing the result drops
                                // it. skipField returns false for an end-group tag, which ends the
                                // loop.
                                default:
                                    if (codedInputStream.skipField(readTag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown inside a RuntimeException, with this
                            // partly filled message attached as the unfinished message, so whoever
                            // unwraps it can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException with the same text, so both catch
                            // paths carry the same exception type and the same unfinished message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                // Breaks out of the switch to the final return, which yields DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Creates the parser lazily with double-checked locking on the class. The unlocked
                // test skips the lock once PARSER is set, and the second test inside the lock
                // stops two racing threads from each creating a parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbYypSyTopBC.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Shared exit for MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out of
            // the switch.
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public int getActionType() {
            return this.actionType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getActionUrlAndroid() {
            return this.actionUrlAndroid_;
        }

        /**
         * Encodes the stored string to UTF-8 in a new ByteString on every call, so keep the result
         * if it is needed more than once.
         */
        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getActionUrlAndroidBytes() {
            return ByteString.copyFromUtf8(this.actionUrlAndroid_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getActionUrlIos() {
            return this.actionUrlIos_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getActionUrlIosBytes() {
            return ByteString.copyFromUtf8(this.actionUrlIos_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getActivityName() {
            return this.activityName_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getActivityNameBytes() {
            return ByteString.copyFromUtf8(this.activityName_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getAvatarUrl() {
            return this.avatarUrl_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.avatarUrl_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public long getDuration() {
            return this.duration_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public int getFireType() {
            return this.fireType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getFontColor() {
            return this.fontColor_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getFontColorBytes() {
            return ByteString.copyFromUtf8(this.fontColor_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getFontColorSub() {
            return this.fontColorSub_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getFontColorSubBytes() {
            return ByteString.copyFromUtf8(this.fontColorSub_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getGiftName() {
            return this.giftName_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getGiftNameBytes() {
            return ByteString.copyFromUtf8(this.giftName_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getImageUrl() {
            return this.imageUrl_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getImageUrlBytes() {
            return ByteString.copyFromUtf8(this.imageUrl_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public int getMediaType() {
            return this.mediaType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getNickname() {
            return this.nickname_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getNotes() {
            return this.notes_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getNotesBytes() {
            return ByteString.copyFromUtf8(this.notes_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getNotesSub() {
            return this.notesSub_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getNotesSubBytes() {
            return ByteString.copyFromUtf8(this.notesSub_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public int getScope() {
            return this.scope_;
        }

        /**
         * Adds tag bytes plus payload bytes for each non-default field, using the same order and
         * the same skip tests as writeTo, and caches the total. For example, fireType 1 and
         * nickname "ab" give 2 bytes for field 1 (one tag byte and one varint byte) plus 5 bytes
         * for field 17 (two tag bytes, one length byte, two text bytes), 7 bytes in all.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            // Minus one marks the size as not yet computed, and any other value is returned as it
            // stands. This relies on the fields not changing after the first call.
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int fireType = this.fireType_;
            // Zero fields add nothing, matching writeTo, which does not write them. A negative
            // int32 costs ten varint bytes because it is sign-extended to 64 bits.
            int size = fireType != 0 ? 0 + CodedOutputStream.computeInt32Size(1, fireType) : 0;
            int scope = this.scope_;
            if (scope != 0) {
                size += CodedOutputStream.computeInt32Size(2, scope);
            }
            long sid = this.sid_;
            if (sid != 0) {
                size += CodedOutputStream.computeInt64Size(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                size += CodedOutputStream.computeInt64Size(4, ssid);
            }
            // Strings are tested with isEmpty and measured through the getter. Their size is the
            // tag, plus the length prefix, plus the UTF-8 byte count, which is larger than the
            // character count for non-ASCII text.
            if (!this.notes_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getNotes());
            }
            int mediaType = this.mediaType_;
            if (mediaType != 0) {
                size += CodedOutputStream.computeInt32Size(6, mediaType);
            }
            if (!this.imageUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getImageUrl());
            }
            if (!this.svga_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getSvga());
            }
            long duration = this.duration_;
            if (duration != 0) {
                size += CodedOutputStream.computeInt64Size(9, duration);
            }
            if (!this.fontColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getFontColor());
            }
            int actionType = this.actionType_;
            if (actionType != 0) {
                size += CodedOutputStream.computeInt32Size(11, actionType);
            }
            if (!this.actionUrlAndroid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(12, getActionUrlAndroid());
            }
            if (!this.actionUrlIos_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getActionUrlIos());
            }
            if (!this.notesSub_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, getNotesSub());
            }
            if (!this.fontColorSub_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, getFontColorSub());
            }
            // Field 16 and every field after it carry a two-byte tag, so each non-empty string
            // from here on costs one byte more than the same string in fields 1 to 15.
            if (!this.avatarUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getAvatarUrl());
            }
            if (!this.nickname_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(17, getNickname());
            }
            if (!this.giftName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(18, getGiftName());
            }
            if (!this.activityName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(19, getActivityName());
            }
            int sourceType = this.sourceType_;
            if (sourceType != 0) {
                size += CodedOutputStream.computeInt32Size(20, sourceType);
            }
            long uid = this.uid_;
            if (uid != 0) {
                size += CodedOutputStream.computeInt64Size(21, uid);
            }
            // Stores the total in memoizedSerializedSize, so later calls return at the check above
            // without walking the fields again.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public long getSid() {
            return this.sid_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public int getSourceType() {
            return this.sourceType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public String getSvga() {
            return this.svga_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public ByteString getSvgaBytes() {
            return ByteString.copyFromUtf8(this.svga_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypSyTopBCOrBuilder
        public long getUid() {
            return this.uid_;
        }

        /**
         * Writes each non-default field with its field number in ascending order, mirroring
         * getSerializedSize exactly. If the two ever disagree about which fields are present, a
         * length taken from getSerializedSize will not match the bytes written. A message with
         * every field unset writes nothing.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            // Local copies read each field once for both the test and the write. Fields go out in
            // field-number order, but the reader accepts any order.
            int fireType = this.fireType_;
            if (fireType != 0) {
                output.writeInt32(1, fireType);
            }
            int scope = this.scope_;
            if (scope != 0) {
                output.writeInt32(2, scope);
            }
            long sid = this.sid_;
            if (sid != 0) {
                output.writeInt64(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                output.writeInt64(4, ssid);
            }
            if (!this.notes_.isEmpty()) {
                output.writeString(5, getNotes());
            }
            int mediaType = this.mediaType_;
            if (mediaType != 0) {
                output.writeInt32(6, mediaType);
            }
            if (!this.imageUrl_.isEmpty()) {
                output.writeString(7, getImageUrl());
            }
            if (!this.svga_.isEmpty()) {
                output.writeString(8, getSvga());
            }
            long duration = this.duration_;
            if (duration != 0) {
                output.writeInt64(9, duration);
            }
            if (!this.fontColor_.isEmpty()) {
                output.writeString(10, getFontColor());
            }
            int actionType = this.actionType_;
            if (actionType != 0) {
                output.writeInt32(11, actionType);
            }
            if (!this.actionUrlAndroid_.isEmpty()) {
                output.writeString(12, getActionUrlAndroid());
            }
            if (!this.actionUrlIos_.isEmpty()) {
                output.writeString(13, getActionUrlIos());
            }
            if (!this.notesSub_.isEmpty()) {
                output.writeString(14, getNotesSub());
            }
            if (!this.fontColorSub_.isEmpty()) {
                output.writeString(15, getFontColorSub());
            }
            if (!this.avatarUrl_.isEmpty()) {
                output.writeString(16, getAvatarUrl());
            }
            if (!this.nickname_.isEmpty()) {
                output.writeString(17, getNickname());
            }
            if (!this.giftName_.isEmpty()) {
                output.writeString(18, getGiftName());
            }
            if (!this.activityName_.isEmpty()) {
                output.writeString(19, getActivityName());
            }
            int sourceType = this.sourceType_;
            if (sourceType != 0) {
                output.writeInt32(20, sourceType);
            }
            long uid = this.uid_;
            if (uid != 0) {
                output.writeInt64(21, uid);
            }
        }

        /**
         * Numeric clears assign zero directly. No copy is needed here, because Builder has already
         * called copyOnWrite.
         */
        private void clearActionType() {
            this.actionType_ = 0;
        }

        /**
         * String clears copy the value held by the frozen default instance, which is the empty
         * initial value, so the field is then left out of the output.
         */
        private void clearActionUrlAndroid() {
            this.actionUrlAndroid_ = getDefaultInstance().getActionUrlAndroid();
        }

        private void clearActionUrlIos() {
            this.actionUrlIos_ = getDefaultInstance().getActionUrlIos();
        }

        private void clearActivityName() {
            this.activityName_ = getDefaultInstance().getActivityName();
        }

        private void clearAvatarUrl() {
            this.avatarUrl_ = getDefaultInstance().getAvatarUrl();
        }

        private void clearDuration() {
            this.duration_ = 0L;
        }

        private void clearFireType() {
            this.fireType_ = 0;
        }

        private void clearFontColor() {
            this.fontColor_ = getDefaultInstance().getFontColor();
        }

        private void clearFontColorSub() {
            this.fontColorSub_ = getDefaultInstance().getFontColorSub();
        }

        private void clearGiftName() {
            this.giftName_ = getDefaultInstance().getGiftName();
        }

        private void clearImageUrl() {
            this.imageUrl_ = getDefaultInstance().getImageUrl();
        }

        private void clearMediaType() {
            this.mediaType_ = 0;
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void clearNotes() {
            this.notes_ = getDefaultInstance().getNotes();
        }

        private void clearNotesSub() {
            this.notesSub_ = getDefaultInstance().getNotesSub();
        }

        private void clearScope() {
            this.scope_ = 0;
        }

        private void clearSid() {
            this.sid_ = 0L;
        }

        private void clearSourceType() {
            this.sourceType_ = 0;
        }

        private void clearSsid() {
            this.ssid_ = 0L;
        }

        private void clearSvga() {
            this.svga_ = getDefaultInstance().getSvga();
        }

        private void clearUid() {
            this.uid_ = 0L;
        }
    }

    /**
     * Immutable message with twelve fields, eight ints and longs and four UTF-8 strings, numbered
     * 1 to 12. It follows the same scheme as PbYypSyTopBC: Builder forwards to private setters
     * after copyOnWrite, writeTo and getSerializedSize skip zero and empty values, and
     * MERGE_FROM_STREAM decodes by tag.
     */
    public static final class PbYypGiftCollectPaceBC extends GeneratedMessageLite<PbYypGiftCollectPaceBC, PbYypGiftCollectPaceBC.Builder> implements PbYypGiftCollectPaceBCOrBuilder {
        /**
         * Field numbers belong to each message separately, so actionType is field 5 here but field
         * 11 in PbYypSyTopBC. Bytes of one message type therefore do not decode as the other's
         * fields by name.
         */
        public static final int ACTIONTYPE_FIELD_NUMBER = 5;
        public static final int ACTIONURLANDROID_FIELD_NUMBER = 6;
        public static final int ACTIONURLIOS_FIELD_NUMBER = 7;
        public static final int CHANGETYPE_FIELD_NUMBER = 10;
        public static final int CHANGEVAL_FIELD_NUMBER = 11;
        private static final PbYypGiftCollectPaceBC DEFAULT_INSTANCE;
        public static final int LV_FIELD_NUMBER = 1;
        public static final int MCHANNEL_FIELD_NUMBER = 9;
        public static final int MEDIAURL_FIELD_NUMBER = 8;
        private static volatile Parser<PbYypGiftCollectPaceBC> PARSER = null;
        public static final int PERCENT_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 12;
        public static final int VALMAX_FIELD_NUMBER = 3;
        public static final int VAL_FIELD_NUMBER = 4;
        /**
         * Numeric fields start at zero. percent_ is stored as given; no code here computes it from
         * val_ and valMax_ or checks it against them.
         */
        private int actionType_;
        private int changeType_;
        private long changeVal_;
        private int lv_;
        private int percent_;
        private long timestamp_;
        private long valMax_;
        private long val_;
        /**
         * Strings start empty and never become null, because every setter rejects null.
         */
        private String actionUrlAndroid_ = "";
        private String actionUrlIos_ = "";
        private String mediaUrl_ = "";
        private String mChannel_ = "";

        /**
         * Builder that uses the same copy-then-delegate steps as the other messages. Each mutator
         * returns this, so calls can be chained before build.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbYypGiftCollectPaceBC, Builder> implements PbYypGiftCollectPaceBCOrBuilder {

            public Builder clearActionType() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearActionType();
                return this;
            }

            public Builder clearActionUrlAndroid() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearActionUrlAndroid();
                return this;
            }

            public Builder clearActionUrlIos() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearActionUrlIos();
                return this;
            }

            public Builder clearChangeType() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearChangeType();
                return this;
            }

            public Builder clearChangeVal() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearChangeVal();
                return this;
            }

            public Builder clearLv() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearLv();
                return this;
            }

            /**
             * Clearing affects only the builder's current copy. A message built earlier keeps its
             * mChannel_ value.
             */
            public Builder clearMChannel() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearMChannel();
                return this;
            }

            public Builder clearMediaUrl() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearMediaUrl();
                return this;
            }

            public Builder clearPercent() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearPercent();
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearTimestamp();
                return this;
            }

            public Builder clearVal() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearVal();
                return this;
            }

            public Builder clearValMax() {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).clearValMax();
                return this;
            }

            /**
             * Getters delegate to the current instance, so reading never triggers copyOnWrite.
             */
            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public int getActionType() {
                return this.instance.getActionType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public String getActionUrlAndroid() {
                return this.instance.getActionUrlAndroid();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public ByteString getActionUrlAndroidBytes() {
                return this.instance.getActionUrlAndroidBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public String getActionUrlIos() {
                return this.instance.getActionUrlIos();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public ByteString getActionUrlIosBytes() {
                return this.instance.getActionUrlIosBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public int getChangeType() {
                return this.instance.getChangeType();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public long getChangeVal() {
                return this.instance.getChangeVal();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public int getLv() {
                return this.instance.getLv();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public String getMChannel() {
                return this.instance.getMChannel();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public ByteString getMChannelBytes() {
                return this.instance.getMChannelBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public String getMediaUrl() {
                return this.instance.getMediaUrl();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public ByteString getMediaUrlBytes() {
                return this.instance.getMediaUrlBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public int getPercent() {
                return this.instance.getPercent();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public long getVal() {
                return this.instance.getVal();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
            public long getValMax() {
                return this.instance.getValMax();
            }

            public Builder setActionType(int value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setActionType(value);
                return this;
            }

            public Builder setActionUrlAndroid(String str) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setActionUrlAndroid(str);
                return this;
            }

            public Builder setActionUrlAndroidBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setActionUrlAndroidBytes(byteString);
                return this;
            }

            public Builder setActionUrlIos(String str) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setActionUrlIos(str);
                return this;
            }

            public Builder setActionUrlIosBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setActionUrlIosBytes(byteString);
                return this;
            }

            public Builder setChangeType(int value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setChangeType(value);
                return this;
            }

            public Builder setChangeVal(long value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setChangeVal(value);
                return this;
            }

            public Builder setLv(int value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setLv(value);
                return this;
            }

            public Builder setMChannel(String str) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setMChannel(str);
                return this;
            }

            public Builder setMChannelBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setMChannelBytes(byteString);
                return this;
            }

            public Builder setMediaUrl(String str) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setMediaUrl(str);
                return this;
            }

            public Builder setMediaUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setMediaUrlBytes(byteString);
                return this;
            }

            public Builder setPercent(int value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setPercent(value);
                return this;
            }

            /**
             * Any long is stored unchanged. Zero counts as unset and is not written.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setVal(long value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setVal(value);
                return this;
            }

            public Builder setValMax(long value) {
                copyOnWrite();
                ((PbYypGiftCollectPaceBC) this.instance).setValMax(value);
                return this;
            }

            /**
             * Private. The library base class receives DEFAULT_INSTANCE as the prototype for the
             * editable copy.
             */
            private Builder() {
                super(PbYypGiftCollectPaceBC.DEFAULT_INSTANCE);
            }
        }

        static {
            // Builds and freezes the shared default once, when the class loads, before any builder
            // or parse can use it.
            PbYypGiftCollectPaceBC pbYypGiftCollectPaceBC = new PbYypGiftCollectPaceBC();
            DEFAULT_INSTANCE = pbYypGiftCollectPaceBC;
            pbYypGiftCollectPaceBC.makeImmutable();
        }

        private PbYypGiftCollectPaceBC() {
        }

        /**
         * Returns the frozen empty message. Its getters give zero for numbers and empty text for
         * the four strings.
         */
        public static PbYypGiftCollectPaceBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbYypGiftCollectPaceBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The parse overloads hand DEFAULT_INSTANCE to the library as the prototype. Decoding
         * itself runs in the MERGE_FROM_STREAM case below.
         */
        public static PbYypGiftCollectPaceBC parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static PbYypGiftCollectPaceBC parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypGiftCollectPaceBC parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static PbYypGiftCollectPaceBC parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbYypGiftCollectPaceBC parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbYypGiftCollectPaceBC parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGiftCollectPaceBC parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypGiftCollectPaceBC parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbYypGiftCollectPaceBC parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGiftCollectPaceBC parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Private setters are called only by Builder after copyOnWrite. Numeric ones store any
         * value without a range check.
         */
        private void setActionType(int value) {
            this.actionType_ = value;
        }

        private void setActionUrlAndroid(String str) {
            if (str != null) {
                this.actionUrlAndroid_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlAndroidBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.actionUrlAndroid_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlIos(String str) {
            if (str != null) {
                this.actionUrlIos_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setActionUrlIosBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.actionUrlIos_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setChangeType(int value) {
            this.changeType_ = value;
        }

        private void setChangeVal(long value) {
            this.changeVal_ = value;
        }

        private void setLv(int value) {
            this.lv_ = value;
        }

        private void setMChannel(String str) {
            if (str != null) {
                this.mChannel_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * checkByteStringIsUtf8 throws on malformed bytes before decoding, so the field changes
         * only for valid input. Null throws NullPointerException.
         */
        private void setMChannelBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.mChannel_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setMediaUrl(String str) {
            if (str != null) {
                this.mediaUrl_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setMediaUrlBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.mediaUrl_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setPercent(int value) {
            this.percent_ = value;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        private void setVal(long value) {
            this.val_ = value;
        }

        private void setValMax(long value) {
            this.valMax_ = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the argument into a fresh builder. Because the starting point is the empty
         * default, every non-default field of the argument is copied.
         */
        public static Builder newBuilder(PbYypGiftCollectPaceBC pbYypGiftCollectPaceBC) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbYypGiftCollectPaceBC);
        }

        /**
         * Same dispatch as in PbYypSyTopBC, covering this message's twelve fields. obj and obj2
         * change meaning according to methodToInvoke.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypGiftCollectPaceBC();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    PbYypGiftCollectPaceBC pbYypGiftCollectPaceBC = (PbYypGiftCollectPaceBC) obj2;
                    // Merge rule as in PbYypSyTopBC: lv 2 merged into lv 7 gives 2, while lv 0
                    // leaves 7 in place, because zero counts as unset.
                    this.lv_ = visitor.visitInt(this.lv_ != 0, this.lv_, pbYypGiftCollectPaceBC.lv_ != 0, pbYypGiftCollectPaceBC.lv_);
                    this.percent_ = visitor.visitInt(this.percent_ != 0, this.percent_, pbYypGiftCollectPaceBC.percent_ != 0, pbYypGiftCollectPaceBC.percent_);
                    this.valMax_ = visitor.visitLong(this.valMax_ != 0, this.valMax_, pbYypGiftCollectPaceBC.valMax_ != 0, pbYypGiftCollectPaceBC.valMax_);
                    this.val_ = visitor.visitLong(this.val_ != 0, this.val_, pbYypGiftCollectPaceBC.val_ != 0, pbYypGiftCollectPaceBC.val_);
                    this.actionType_ = visitor.visitInt(this.actionType_ != 0, this.actionType_, pbYypGiftCollectPaceBC.actionType_ != 0, pbYypGiftCollectPaceBC.actionType_);
                    this.actionUrlAndroid_ = visitor.visitString(!this.actionUrlAndroid_.isEmpty(), this.actionUrlAndroid_, !pbYypGiftCollectPaceBC.actionUrlAndroid_.isEmpty(), pbYypGiftCollectPaceBC.actionUrlAndroid_);
                    this.actionUrlIos_ = visitor.visitString(!this.actionUrlIos_.isEmpty(), this.actionUrlIos_, !pbYypGiftCollectPaceBC.actionUrlIos_.isEmpty(), pbYypGiftCollectPaceBC.actionUrlIos_);
                    this.mediaUrl_ = visitor.visitString(!this.mediaUrl_.isEmpty(), this.mediaUrl_, !pbYypGiftCollectPaceBC.mediaUrl_.isEmpty(), pbYypGiftCollectPaceBC.mediaUrl_);
                    // The string fields use isEmpty as their presence test, so an empty mChannel_
                    // on the other side keeps this message's value.
                    this.mChannel_ = visitor.visitString(!this.mChannel_.isEmpty(), this.mChannel_, !pbYypGiftCollectPaceBC.mChannel_.isEmpty(), pbYypGiftCollectPaceBC.mChannel_);
                    this.changeType_ = visitor.visitInt(this.changeType_ != 0, this.changeType_, pbYypGiftCollectPaceBC.changeType_ != 0, pbYypGiftCollectPaceBC.changeType_);
                    this.changeVal_ = visitor.visitLong(this.changeVal_ != 0, this.changeVal_, pbYypGiftCollectPaceBC.changeVal_ != 0, pbYypGiftCollectPaceBC.changeVal_);
                    this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, pbYypGiftCollectPaceBC.timestamp_ != 0, pbYypGiftCollectPaceBC.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Decoding loop over tags until the end of input. Known fields are assigned in
                // whatever order they arrive, and unknown ones are skipped.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            switch (readTag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1, lv, as a varint: (1 << 3) | 0.
                                case 8:
                                    this.lv_ = codedInputStream.readInt32();
                                    break;
                                case 16:
                                    this.percent_ = codedInputStream.readInt32();
                                    break;
                                case 24:
                                    this.valMax_ = codedInputStream.readInt64();
                                    break;
                                case 32:
                                    this.val_ = codedInputStream.readInt64();
                                    break;
                                // Varint tags are eight times the field number, so 40 is (5 << 3)
                                // | 0 for actionType.
                                case 40:
                                    this.actionType_ = codedInputStream.readInt32();
                                    break;
                                // String fields use wire type 2, so their tag is eight times the
                                // field number plus two: 50 for field 6.
                                case 50:
                                    this.actionUrlAndroid_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.actionUrlIos_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.mediaUrl_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 74:
                                    this.mChannel_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 80:
                                    this.changeType_ = codedInputStream.readInt32();
                                    break;
                                case 88:
                                    this.changeVal_ = codedInputStream.readInt64();
                                    break;
                                // 96 is (12 << 3) | 0, the highest known tag. Every field number
                                // is below 16, so each tag fits in a single byte.
                                case 96:
                                    this.timestamp_ = codedInputStream.readInt64();
                                    break;
                                // Unknown tags are skipped and their data dropped. An end-group
                                // tag makes skipField return false, which ends the loop.
                                default:
                                    if (codedInputStream.skipField(readTag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps parse errors with this partly filled message attached, as in
                            // the other messages.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy parser creation with double-checked locking on this class. The volatile
                // PARSER makes the created parser visible to other threads.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbYypGiftCollectPaceBC.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE after they break out of the
            // switch.
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public int getActionType() {
            return this.actionType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public String getActionUrlAndroid() {
            return this.actionUrlAndroid_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public ByteString getActionUrlAndroidBytes() {
            return ByteString.copyFromUtf8(this.actionUrlAndroid_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public String getActionUrlIos() {
            return this.actionUrlIos_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public ByteString getActionUrlIosBytes() {
            return ByteString.copyFromUtf8(this.actionUrlIos_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public int getChangeType() {
            return this.changeType_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public long getChangeVal() {
            return this.changeVal_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public int getLv() {
            return this.lv_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public String getMChannel() {
            return this.mChannel_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public ByteString getMChannelBytes() {
            return ByteString.copyFromUtf8(this.mChannel_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public String getMediaUrl() {
            return this.mediaUrl_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public ByteString getMediaUrlBytes() {
            return ByteString.copyFromUtf8(this.mediaUrl_);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public int getPercent() {
            return this.percent_;
        }

        /**
         * Cached size of the non-default fields. For example, lv 3 and val 1000 give 2 bytes for
         * field 1 and 3 bytes for field 4 (one tag byte plus a two-byte varint, since 1000 needs
         * ten bits), 5 bytes in all.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int lv = this.lv_;
            // Starts the running total with field 1. Zero contributes nothing, matching writeTo.
            int size = lv != 0 ? 0 + CodedOutputStream.computeInt32Size(1, lv) : 0;
            int percent = this.percent_;
            if (percent != 0) {
                size += CodedOutputStream.computeInt32Size(2, percent);
            }
            long valMax = this.valMax_;
            if (valMax != 0) {
                // Long fields use computeInt64Size, so a negative valMax_ costs ten varint bytes
                // plus one tag byte.
                size += CodedOutputStream.computeInt64Size(3, valMax);
            }
            long val = this.val_;
            if (val != 0) {
                size += CodedOutputStream.computeInt64Size(4, val);
            }
            int actionType = this.actionType_;
            if (actionType != 0) {
                size += CodedOutputStream.computeInt32Size(5, actionType);
            }
            if (!this.actionUrlAndroid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getActionUrlAndroid());
            }
            if (!this.actionUrlIos_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getActionUrlIos());
            }
            if (!this.mediaUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getMediaUrl());
            }
            if (!this.mChannel_.isEmpty()) {
                // String size is the tag, plus the length varint, plus the UTF-8 byte length of
                // mChannel_.
                size += CodedOutputStream.computeStringSize(9, getMChannel());
            }
            int changeType = this.changeType_;
            if (changeType != 0) {
                size += CodedOutputStream.computeInt32Size(10, changeType);
            }
            long changeVal = this.changeVal_;
            if (changeVal != 0) {
                size += CodedOutputStream.computeInt64Size(11, changeVal);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                // Last field in the total. The sum is cached just below for later calls.
                size += CodedOutputStream.computeInt64Size(12, timestamp);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public long getTimestamp() {
            return this.timestamp_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public long getVal() {
            return this.val_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbYypGiftCollectPaceBCOrBuilder
        public long getValMax() {
            return this.valMax_;
        }

        /**
         * Writes the twelve fields in ascending number order, skipping zero and empty values with
         * the same tests as getSerializedSize, so the byte count matches the cached size.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            int lv = this.lv_;
            if (lv != 0) {
                output.writeInt32(1, lv);
            }
            int percent = this.percent_;
            if (percent != 0) {
                output.writeInt32(2, percent);
            }
            long valMax = this.valMax_;
            if (valMax != 0) {
                output.writeInt64(3, valMax);
            }
            long val = this.val_;
            if (val != 0) {
                output.writeInt64(4, val);
            }
            int actionType = this.actionType_;
            if (actionType != 0) {
                output.writeInt32(5, actionType);
            }
            if (!this.actionUrlAndroid_.isEmpty()) {
                output.writeString(6, getActionUrlAndroid());
            }
            if (!this.actionUrlIos_.isEmpty()) {
                output.writeString(7, getActionUrlIos());
            }
            if (!this.mediaUrl_.isEmpty()) {
                output.writeString(8, getMediaUrl());
            }
            if (!this.mChannel_.isEmpty()) {
                output.writeString(9, getMChannel());
            }
            int changeType = this.changeType_;
            if (changeType != 0) {
                output.writeInt32(10, changeType);
            }
            long changeVal = this.changeVal_;
            if (changeVal != 0) {
                output.writeInt64(11, changeVal);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                // Field 12 is written last. A message with no fields set writes nothing at all.
                output.writeInt64(12, timestamp);
            }
        }

        private void clearActionType() {
            this.actionType_ = 0;
        }

        private void clearActionUrlAndroid() {
            this.actionUrlAndroid_ = getDefaultInstance().getActionUrlAndroid();
        }

        private void clearActionUrlIos() {
            this.actionUrlIos_ = getDefaultInstance().getActionUrlIos();
        }

        private void clearChangeType() {
            this.changeType_ = 0;
        }

        private void clearChangeVal() {
            this.changeVal_ = 0L;
        }

        private void clearLv() {
            this.lv_ = 0;
        }

        /**
         * Copies the empty default string, so mChannel_ is left out of the output afterwards.
         */
        private void clearMChannel() {
            this.mChannel_ = getDefaultInstance().getMChannel();
        }

        private void clearMediaUrl() {
            this.mediaUrl_ = getDefaultInstance().getMediaUrl();
        }

        private void clearPercent() {
            this.percent_ = 0;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0L;
        }

        private void clearVal() {
            this.val_ = 0L;
        }

        private void clearValMax() {
            this.valMax_ = 0L;
        }
    }

    /**
     * Message with no fields. It serializes to zero bytes, and parsing any input skips every
     * field, so each parsed instance equals the default in content.
     */
    public static final class PbYypGiftCollectPaceReq extends GeneratedMessageLite<PbYypGiftCollectPaceReq, PbYypGiftCollectPaceReq.Builder> implements PbYypGiftCollectPaceReqOrBuilder {
        private static final PbYypGiftCollectPaceReq DEFAULT_INSTANCE;
        private static volatile Parser<PbYypGiftCollectPaceReq> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<PbYypGiftCollectPaceReq, Builder> implements PbYypGiftCollectPaceReqOrBuilder {

            private Builder() {
                super(PbYypGiftCollectPaceReq.DEFAULT_INSTANCE);
            }
        }

        static {
            // Creates and freezes the shared empty default when the class loads.
            PbYypGiftCollectPaceReq pbYypGiftCollectPaceReq = new PbYypGiftCollectPaceReq();
            DEFAULT_INSTANCE = pbYypGiftCollectPaceReq;
            pbYypGiftCollectPaceReq.makeImmutable();
        }

        private PbYypGiftCollectPaceReq() {
        }

        public static PbYypGiftCollectPaceReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbYypGiftCollectPaceReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static PbYypGiftCollectPaceReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static PbYypGiftCollectPaceReq parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypGiftCollectPaceReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static PbYypGiftCollectPaceReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbYypGiftCollectPaceReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbYypGiftCollectPaceReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGiftCollectPaceReq parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypGiftCollectPaceReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbYypGiftCollectPaceReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGiftCollectPaceReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbYypGiftCollectPaceReq pbYypGiftCollectPaceReq) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbYypGiftCollectPaceReq);
        }

        /**
         * Dispatch for an empty message: it creates instances and builders, merges nothing, and
         * skips every field while parsing.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypGiftCollectPaceReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // There are no fields to merge, so this case returns the message unchanged.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    PbYypGiftCollectPaceReq other = (PbYypGiftCollectPaceReq) obj2;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Reads and discards every tag until the end of input or an end-group tag. Any
                // field data in the input is lost.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A non-zero tag is skipped by its wire type. The loop stops when
                            // skipField reports an end-group tag or readTag returns zero.
                            if (readTag != 0) {
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbYypGiftCollectPaceReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Always zero, computed once and then cached like the other messages.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            // With no fields, zero is stored so later calls return at the check above.
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * The body is empty, so nothing is written, matching the zero size.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
        }
    }

    /**
     * Message with one repeated field, contents, number 1, holding QuickChatContent entries in
     * order. Builder methods add, set, remove or replace entries on the builder's copy. Each entry
     * is serialized as a nested length-delimited message, and parsing appends one entry for each
     * occurrence of tag 10.
     */
    public static final class PbQuickChatResp extends GeneratedMessageLite<PbQuickChatResp, PbQuickChatResp.Builder> implements PbQuickChatRespOrBuilder {
        public static final int CONTENTS_FIELD_NUMBER = 1;
        private static final PbQuickChatResp DEFAULT_INSTANCE;
        private static volatile Parser<PbQuickChatResp> PARSER;
        /**
         * Starts as the library's shared empty list, which cannot be modified.
         * ensureContentsIsMutable swaps in a mutable copy before the first change.
         */
        private Internal.ProtobufList<QuickChatContent> contents_ = GeneratedMessageLite.emptyProtobufList();

        /**
         * Builder for the repeated field. Each method calls copyOnWrite before editing, so lists
         * inside messages already built stay as they were.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbQuickChatResp, Builder> implements PbQuickChatRespOrBuilder {

            /**
             * Appends each element of the iterable in iteration order after making the list
             * mutable. The library helper checks for null elements and throws NullPointerException
             * when it finds one.
             */
            public Builder addAllContents(Iterable<? extends QuickChatContent> iterable) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).addAllContents(iterable);
                return this;
            }

            /**
             * Replaces the list with the shared empty one instead of clearing it in place, so a
             * list that is frozen or belongs to a built message is never touched.
             */
            public Builder clearContents() {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).clearContents();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
            public QuickChatContent getContents(int index) {
                return this.instance.getContents(index);
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
            public int getContentsCount() {
                return this.instance.getContentsCount();
            }

            /**
             * Wraps the instance's list as unmodifiable, so callers cannot change builder state
             * without passing through copyOnWrite.
             */
            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
            public List<QuickChatContent> getContentsList() {
                return Collections.unmodifiableList(((PbQuickChatResp) this.instance).getContentsList());
            }

            /**
             * Removes by position and shifts later entries down. An index outside the list throws
             * IndexOutOfBoundsException.
             */
            public Builder removeContents(int index) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).removeContents(index);
                return this;
            }

            /**
             * Replaces the entry at index. Null throws NullPointerException, and an index outside
             * zero to size minus one throws IndexOutOfBoundsException.
             */
            public Builder setContents(int index, QuickChatContent quickChatContent) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).setContents(index, quickChatContent);
                return this;
            }

            /**
             * Inserts at index and shifts later entries up. An index equal to the size appends at
             * the end.
             */
            public Builder addContents(int index, QuickChatContent quickChatContent) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).addContents(index, quickChatContent);
                return this;
            }

            /**
             * Builder overload: it calls build on the given builder right now, so later changes to
             * that builder do not reach this list.
             */
            public Builder setContents(int index, QuickChatContent.Builder builder) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).setContents(index, builder);
                return this;
            }

            /**
             * Appends one entry at the end. Null throws NullPointerException before the list is
             * copied.
             */
            public Builder addContents(QuickChatContent quickChatContent) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).addContents(quickChatContent);
                return this;
            }

            public Builder addContents(QuickChatContent.Builder builder) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).addContents(builder);
                return this;
            }

            private Builder() {
                super(PbQuickChatResp.DEFAULT_INSTANCE);
            }

            /**
             * Inserting form that also takes a snapshot of the given builder through build.
             */
            public Builder addContents(int index, QuickChatContent.Builder builder) {
                copyOnWrite();
                ((PbQuickChatResp) this.instance).addContents(index, builder);
                return this;
            }
        }

        static {
            // Freezing the default also freezes its empty list through MAKE_IMMUTABLE, so the
            // default's contents can never change.
            PbQuickChatResp pbQuickChatResp = new PbQuickChatResp();
            DEFAULT_INSTANCE = pbQuickChatResp;
            pbQuickChatResp.makeImmutable();
        }

        private PbQuickChatResp() {
        }

        /**
         * The null check runs before ensureContentsIsMutable, so a rejected null leaves the list
         * unchanged and uncopied.
         */
        private void addContents(int index, QuickChatContent quickChatContent) {
            if (quickChatContent != null) {
                ensureContentsIsMutable();
                this.contents_.add(index, quickChatContent);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Points at the shared empty list. The next edit copies it through
         * ensureContentsIsMutable.
         */
        private void clearContents() {
            this.contents_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Copies only when the current list is frozen or is the shared empty list, so a run of
         * edits on one builder copy copies at most once until the list is frozen again.
         */
        private void ensureContentsIsMutable() {
            if (!this.contents_.isModifiable()) {
                this.contents_ = GeneratedMessageLite.mutableCopy(this.contents_);
            }
        }

        public static PbQuickChatResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbQuickChatResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Makes the list mutable first, then removes by index. An index out of range throws
         * IndexOutOfBoundsException.
         */
        private void removeContents(int index) {
            ensureContentsIsMutable();
            this.contents_.remove(index);
        }

        /**
         * Replaces one entry in place after the null check. The list size stays the same.
         */
        private void setContents(int index, QuickChatContent quickChatContent) {
            if (quickChatContent != null) {
                ensureContentsIsMutable();
                this.contents_.set(index, quickChatContent);
                return;
            }
            throw new NullPointerException();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbQuickChatResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder(PbQuickChatResp pbQuickChatResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbQuickChatResp);
        }

        public static PbQuickChatResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbQuickChatResp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbQuickChatResp parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbQuickChatResp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static PbQuickChatResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbQuickChatResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static PbQuickChatResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbQuickChatResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbQuickChatResp parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        /**
         * Dispatch for the repeated-field message. Unlike the scalar messages, MAKE_IMMUTABLE and
         * VISIT here act on the contents list.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbQuickChatResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the contents list so the built message's getContentsList cannot be
                // modified. Without this, callers could change a message after build.
                case MAKE_IMMUTABLE:
                    this.contents_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With the merge visitor, visitList appends the other message's entries after this
                // message's own. Merging a two-entry list into a three-entry list gives five
                // entries, not a replacement.
                case VISIT:
                    this.contents_ = ((GeneratedMessageLite.Visitor) obj).visitList(this.contents_, ((PbQuickChatResp) obj2).contents_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Decoding loop: each tag 10 adds one nested entry, other tags are skipped, and a
                // zero tag ends the loop.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // Tag 10 is (1 << 3) | 2, the length-delimited contents field.
                                // Each occurrence holds one nested QuickChatContent.
                                if (readTag == 10) {
                                    // Makes the list mutable before the first append, the same
                                    // check ensureContentsIsMutable performs.
                                    if (!this.contents_.isModifiable()) {
                                        this.contents_ = GeneratedMessageLite.mutableCopy(this.contents_);
                                    }
                                    // readMessage reads the length prefix, parses exactly that
                                    // many bytes with QuickChatContent's parser and the given
                                    // registry, then appends the result, so entries keep their
                                    // wire order.
                                    this.contents_.add(codedInputStream.readMessage(QuickChatContent.parser(), extensionRegistry));
                                    continue;
                                }
                                if (codedInputStream.skipField(readTag)) {
                                    continue;
                                }
                            }
                            // Reached on tag 0 or when skipField returns false. Known and
                            // skippable tags continue the loop before getting here.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbQuickChatResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
        public QuickChatContent getContents(int index) {
            return this.contents_.get(index);
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
        public int getContentsCount() {
            return this.contents_.size();
        }

        /**
         * Returns the internal list itself, not a copy. On a built message the list is frozen, so
         * attempts to modify it fail instead of changing the message.
         */
        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.PbQuickChatRespOrBuilder
        public List<QuickChatContent> getContentsList() {
            return this.contents_;
        }

        /**
         * Same element as getContents, typed as the read interface.
         */
        public QuickChatContentOrBuilder getContentsOrBuilder(int index) {
            return this.contents_.get(index);
        }

        public List<? extends QuickChatContentOrBuilder> getContentsOrBuilderList() {
            return this.contents_;
        }

        /**
         * Each entry costs one tag byte, a varint length and the entry's own size. For example,
         * two entries with msg "hi" each have an inner size of 4 (tag, length, two bytes), so each
         * adds 1 + 1 + 4 = 6, for 12 in all. An empty list gives 0.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            for (int i = 0; i < this.contents_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.contents_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.contents_.size(); i++) {
                output.writeMessage(1, this.contents_.get(i));
            }
        }

        /**
         * Appends at the end after the null check. The list is copied first only if it is frozen
         * or is the shared empty list.
         */
        private void addContents(QuickChatContent quickChatContent) {
            if (quickChatContent != null) {
                ensureContentsIsMutable();
                this.contents_.add(quickChatContent);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Calls build on the given builder and stores the resulting message at index, replacing
         * the entry there.
         */
        private void setContents(int index, QuickChatContent.Builder builder) {
            ensureContentsIsMutable();
            this.contents_.set(index, builder.build());
        }

        private void addContents(int index, QuickChatContent.Builder builder) {
            ensureContentsIsMutable();
            this.contents_.add(index, builder.build());
        }

        private void addContents(QuickChatContent.Builder builder) {
            ensureContentsIsMutable();
            this.contents_.add(builder.build());
        }

        /**
         * Makes the list mutable, then lets the library helper append every element, checking each
         * for null.
         */
        private void addAllContents(Iterable<? extends QuickChatContent> iterable) {
            ensureContentsIsMutable();
            AbstractMessageLite.addAll(iterable, this.contents_);
        }
    }

    /**
     * Message with a single UTF-8 string field, msg, number 1. It is the element type of
     * PbQuickChatResp's contents list.
     */
    public static final class QuickChatContent extends GeneratedMessageLite<QuickChatContent, QuickChatContent.Builder> implements QuickChatContentOrBuilder {
        public static final int MSG_FIELD_NUMBER = 1;
        private static final QuickChatContent DEFAULT_INSTANCE;
        private static volatile Parser<QuickChatContent> PARSER;
        /**
         * Never null. An empty msg_ is treated as unset and is not written.
         */
        private String msg_ = "";

        /**
         * Builder that uses the same copyOnWrite scheme as the other messages, for its one string
         * field.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<QuickChatContent, Builder> implements QuickChatContentOrBuilder {

            public Builder clearMsg() {
                copyOnWrite();
                ((QuickChatContent) this.instance).clearMsg();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.QuickChatContentOrBuilder
            public String getMsg() {
                return this.instance.getMsg();
            }

            @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.QuickChatContentOrBuilder
            public ByteString getMsgBytes() {
                return this.instance.getMsgBytes();
            }

            public Builder setMsg(String str) {
                copyOnWrite();
                ((QuickChatContent) this.instance).setMsg(str);
                return this;
            }

            public Builder setMsgBytes(ByteString byteString) {
                copyOnWrite();
                ((QuickChatContent) this.instance).setMsgBytes(byteString);
                return this;
            }

            private Builder() {
                super(QuickChatContent.DEFAULT_INSTANCE);
            }
        }

        static {
            QuickChatContent quickChatContent = new QuickChatContent();
            DEFAULT_INSTANCE = quickChatContent;
            quickChatContent.makeImmutable();
        }

        private QuickChatContent() {
        }

        /**
         * Copies the default's empty value, so msg is left out of the output.
         */
        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        public static QuickChatContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QuickChatContent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Rejects null with NullPointerException. An empty string is accepted but serializes to
         * nothing.
         */
        private void setMsg(String str) {
            if (str != null) {
                this.msg_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Validates UTF-8 before decoding. Malformed bytes throw and leave msg_ unchanged.
         */
        private void setMsgBytes(ByteString byteString) {
            if (byteString != null) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.msg_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static QuickChatContent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder(QuickChatContent quickChatContent) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(quickChatContent);
        }

        public static QuickChatContent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuickChatContent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static QuickChatContent parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static QuickChatContent parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static QuickChatContent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static QuickChatContent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static QuickChatContent parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static QuickChatContent parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuickChatContent parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        /**
         * Dispatch for the single-string message. It follows the same steps as the larger
         * messages.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickChatContent();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    QuickChatContent quickChatContent = (QuickChatContent) obj2;
                    // A non-empty msg from the other message replaces this one, and an empty one
                    // keeps the current text.
                    this.msg_ = visitor.visitString(!this.msg_.isEmpty(), this.msg_, !quickChatContent.msg_.isEmpty(), quickChatContent.msg_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // Tag 10 here is the msg string, (1 << 3) | 2. When it occurs more
                                // than once, the last value read replaces the earlier ones.
                                if (readTag == 10) {
                                    this.msg_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                if (codedInputStream.skipField(readTag)) {
                                    continue;
                                }
                            }
                            // Ends the loop on tag 0 or on an end-group tag that skipField does
                            // not consume.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (QuickChatContent.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.QuickChatContentOrBuilder
        public String getMsg() {
            return this.msg_;
        }

        @Override // com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.QuickChatContentOrBuilder
        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        /**
         * For msg "hello", the size is 1 tag byte + 1 length byte + 5 text bytes = 7. An empty msg
         * writes nothing and sizes to 0.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            // The size is zero unless msg_ is non-empty, the same test writeTo uses.
            int size = !this.msg_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getMsg()) : 0;
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes msg as field 1 only when it is non-empty, matching the cached size.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.msg_.isEmpty()) {
                output.writeString(1, getMsg());
            }
        }
    }

    /**
     * Read view of the msg field, shared by QuickChatContent and its Builder. The Bytes form
     * returns the text as UTF-8 in a new ByteString.
     */
    public interface QuickChatContentOrBuilder extends MessageLiteOrBuilder {
        String getMsg();

        ByteString getMsgBytes();
    }

    /**
     * Message with no fields. It encodes to zero bytes, and parsing discards any fields it meets.
     */
    public static final class PbQuickChatReq extends GeneratedMessageLite<PbQuickChatReq, PbQuickChatReq.Builder> implements PbQuickChatReqOrBuilder {
        private static final PbQuickChatReq DEFAULT_INSTANCE;
        private static volatile Parser<PbQuickChatReq> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<PbQuickChatReq, Builder> implements PbQuickChatReqOrBuilder {

            private Builder() {
                super(PbQuickChatReq.DEFAULT_INSTANCE);
            }
        }

        static {
            PbQuickChatReq pbQuickChatReq = new PbQuickChatReq();
            DEFAULT_INSTANCE = pbQuickChatReq;
            pbQuickChatReq.makeImmutable();
        }

        private PbQuickChatReq() {
        }

        public static PbQuickChatReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbQuickChatReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbQuickChatReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder(PbQuickChatReq pbQuickChatReq) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbQuickChatReq);
        }

        public static PbQuickChatReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbQuickChatReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbQuickChatReq parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbQuickChatReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static PbQuickChatReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbQuickChatReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static PbQuickChatReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbQuickChatReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbQuickChatReq parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        /**
         * Dispatch for an empty message: merging changes nothing and parsing only skips tags.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbQuickChatReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    PbQuickChatReq other = (PbQuickChatReq) obj2;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A non-zero tag is skipped and its data discarded. A zero tag, or an
                            // end-group tag that skipField refuses, ends the loop.
                            if (readTag != 0) {
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbQuickChatReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Always zero, stored in the cache on the first call.
         */
        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Writes nothing, matching the zero size above.
         */
        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
        }
    }
}
