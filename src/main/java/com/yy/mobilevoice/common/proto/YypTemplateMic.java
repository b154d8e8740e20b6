/*
 * Defines protocol-buffer lite messages for mic entries, mic lists and operations on them, with
 * the enums their int fields are read through. Each message keeps private fields with private
 * setters; outside code reads through the getters of the message or its OrBuilder interface, and
 * changes values only through the nested Builder, which calls copyOnWrite before each private
 * setter. Parsing starts at the static parseFrom methods or parser(), which pass DEFAULT_INSTANCE
 * to the library; the library then calls dynamicMethod with MERGE_FROM_STREAM, where each wire tag
 * is matched to a field. Writing goes through writeTo, and getSerializedSize applies the same
 * tests to compute the byte count and caches it in memoizedSerializedSize. Enum fields are held as
 * raw ints so unknown numbers survive a round trip, and scalar fields equal to zero, false or the
 * empty string are never written, so they read back as defaults.
 */
package com.yy.mobilevoice.common.proto;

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

/**
 * Holds every type in this file; the private constructor keeps it from being instantiated, so it
 * is used only through its static nested enums, interfaces and messages.
 */
public final class YypTemplateMic {
    private YypTemplateMic() {
    }

    /**
     * Enum of fixed int constants with gaps between them; each constant keeps its number in the
     * value field, and because the numbers are not contiguous the lookup in forNumber goes through
     * an explicit switch rather than an array index.
     */
    public enum MicConstant implements Internal.EnumLite {
        /**
         * 无
         */
        noneOne(0),
        micMin(1),
        micMax(2003),
        micServerType(20003),
        /**
         * Stands for numbers with no named constant; forNumber never returns it, and its own
         * number is -1, which getNumber hands out like any other.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * 无
         */
        public static final int noneOne_VALUE = 0;
        /**
         * The _VALUE ints repeat each constant's number as compile-time int constants, so code
         * holding a raw int, such as one read off the wire, can compare or switch on it without
         * first turning it into the enum.
         */
        public static final int micMin_VALUE = 1;
        public static final int micMax_VALUE = 2003;
        public static final int micServerType_VALUE = 20003;

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MicConstant valueOf(int value) {
            // Gives exactly what forNumber gives, including null for a number with no constant.
            return forNumber(value);
        }

        /**
         * Maps a number back to its constant by exact match: 1 gives micMin and 2003 gives micMax,
         * while 2 or 2002 fall to the default and give null, not UNRECOGNIZED.
         */
        public static MicConstant forNumber(int value) {
            switch (value) {
                case 0:
                    return noneOne;
                case 1:
                    return micMin;
                case 2003:
                    return micMax;
                case 20003:
                    return micServerType;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MicConstant> internalGetValueMap() {
            // Returns the single shared lookup object below, through which library code that only
            // knows Internal.EnumLite turns numbers into MicConstant values.
            return internalValueMap;
        }

        /**
         * Created once with the enum class; findValueByNumber only forwards to forNumber, so it
         * returns null for the same numbers.
         */
        private static final Internal.EnumLiteMap<MicConstant> internalValueMap =
                new Internal.EnumLiteMap<MicConstant>() {
                    public MicConstant findValueByNumber(int number) {
                        return MicConstant.forNumber(number);
                    }
                };

        @Override
        public final int getNumber() {
            // Returns the number fixed at construction; for UNRECOGNIZED this is -1 rather than an
            // error.
            return value;
        }

        /**
         * Set once in the constructor and never changed, so each constant keeps the same number
         * for the life of the program.
         */
        private final int value;

        MicConstant(int value) {
            this.value = value;
        }
    }

    /**
     * Role numbers read from Mic.micRole_; Mic stores the raw int and converts through forNumber
     * only when getMicRole is called, so a number with no constant here is still kept and written
     * back.
     */
    public enum MicRole implements Internal.EnumLite {
        /**
         * 空值
         */
        NOTHING(0),
        CUSTOMER(1),
        OW(2),
        /**
         * 老板
         */
        BOSS(3),
        /**
         * Returned by Mic.getMicRole for any stored number that forNumber does not know;
         * getMicRoleValue still returns the original number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * 空值
         */
        public static final int NOTHING_VALUE = 0;
        /**
         * Like the other _VALUE ints, usable in a switch over a raw role number read through
         * getMicRoleValue.
         */
        public static final int CUSTOMER_VALUE = 1;
        public static final int OW_VALUE = 2;
        /**
         * 老板
         */
        public static final int BOSS_VALUE = 3;

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MicRole valueOf(int value) {
            return forNumber(value);
        }

        /**
         * The four numbers 0 to 3 map to the four named roles; anything else, for example 4 or -1,
         * gives null, which Mic.getMicRole turns into UNRECOGNIZED.
         */
        public static MicRole forNumber(int value) {
            switch (value) {
                case 0:
                    return NOTHING;
                case 1:
                    return CUSTOMER;
                case 2:
                    return OW;
                case 3:
                    return BOSS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MicRole> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Single lookup object for library code; forwards to forNumber and so also gives null for
         * unknown numbers.
         */
        private static final Internal.EnumLiteMap<MicRole> internalValueMap =
                new Internal.EnumLiteMap<MicRole>() {
                    public MicRole findValueByNumber(int number) {
                        return MicRole.forNumber(number);
                    }
                };

        @Override
        public final int getNumber() {
            // Returns the number set in the constructor; setMicRole stores exactly this number, so
            // MicRole.UNRECOGNIZED passed there stores -1.
            return value;
        }

        private final int value;

        MicRole(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * 麦位状态
     * </pre>
     */
    public enum MicStatus implements Internal.EnumLite {
        /**
         * 麦位状态无效
         */
        MIC_STAATUS_NOTHING(0),
        /**
         * 空闲
         */
        FREE(1),
        /**
         * 在麦
         */
        ONLINE(2),
        /**
         * 锁麦
         */
        LOCKED(3),
        /**
         * Returned by Mic.getMicStatus when micStatus_ holds a number outside 0 to 3;
         * getMicStatusValue still gives the stored number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * 麦位状态无效
         */
        public static final int MIC_STAATUS_NOTHING_VALUE = 0;
        /**
         * 空闲
         */
        public static final int FREE_VALUE = 1;
        /**
         * 在麦
         */
        public static final int ONLINE_VALUE = 2;
        /**
         * 锁麦
         */
        public static final int LOCKED_VALUE = 3;

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MicStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Lookup by exact number: 2 gives ONLINE, 3 gives LOCKED and 0 gives MIC_STAATUS_NOTHING,
         * while 4 gives null.
         */
        public static MicStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return MIC_STAATUS_NOTHING;
                case 1:
                    return FREE;
                case 2:
                    return ONLINE;
                case 3:
                    return LOCKED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MicStatus> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Single lookup object shared by all callers; its answers match forNumber for every input.
         */
        private static final Internal.EnumLiteMap<MicStatus> internalValueMap =
                new Internal.EnumLiteMap<MicStatus>() {
                    public MicStatus findValueByNumber(int number) {
                        return MicStatus.forNumber(number);
                    }
                };

        @Override
        public final int getNumber() {
            // Number set at construction; Mic.writeTo compares the stored status against the
            // number of MIC_STAATUS_NOTHING, which is 0.
            return value;
        }

        private final int value;

        MicStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Read-only view shared by Mic and Mic.Builder, so code that only inspects an entry can take
     * either without building first. Each string field has two getters: the String itself, and a
     * ByteString holding the same text encoded as UTF-8.
     */
    public interface MicOrBuilder extends
            MessageLiteOrBuilder {

        int getMid();

        long getUid();

        int getRoleId();

        String getUserName();

        ByteString
        getUserNameBytes();

        int getGender();

        String getHeadUrl();

        ByteString
        getHeadUrlBytes();

        String getHeadPendantUrl();

        ByteString
        getHeadPendantUrlBytes();

        String getDynamicHeadUrl();

        ByteString
        getDynamicHeadUrlBytes();

        boolean getIsBanned();

        /**
         * Raw stored role number, which may lie outside MicRole; getMicRole gives the mapped
         * constant instead.
         */
        int getMicRoleValue();

        MicRole getMicRole();

        int getMicStatusValue();

        MicStatus getMicStatus();
    }

    /**
     * One mic entry with eleven scalar, string and enum fields and no nested messages. Instances
     * handed out by builders and parsers are not changed afterwards; DEFAULT_INSTANCE, with every
     * field at zero, false or empty, is the prototype for parsing and for new builders.
     */
    public static final class Mic extends
            GeneratedMessageLite<Mic, Mic.Builder> implements
            MicOrBuilder {
        /**
         * Field numbers as used on the wire; MERGE_FROM_STREAM sees each inside a tag equal to the
         * number times 8 plus the wire type, so field 1 as a varint is tag 8 and field 4 as a
         * length-delimited string is tag 34. Changing a number here would also require changing
         * the matching tag there and in writeTo.
         */
        public static final int MID_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int ROLEID_FIELD_NUMBER = 3;
        public static final int USERNAME_FIELD_NUMBER = 4;
        public static final int GENDER_FIELD_NUMBER = 5;
        public static final int HEADURL_FIELD_NUMBER = 6;
        public static final int HEADPENDANTURL_FIELD_NUMBER = 7;
        public static final int DYNAMICHEADURL_FIELD_NUMBER = 8;
        public static final int ISBANNED_FIELD_NUMBER = 9;
        public static final int MICROLE_FIELD_NUMBER = 10;
        public static final int MICSTATUS_FIELD_NUMBER = 11;
        /**
         * Shared all-default instance: returned by getDefaultInstance, by YypOptMicResp.getMic
         * when no Mic is set, and used as the starting point for parsing and for new builders.
         */
        private static final Mic DEFAULT_INSTANCE;
        /**
         * Created lazily in the GET_PARSER case; volatile so that the unsynchronized null test
         * there sees a fully constructed parser made by another thread.
         */
        private static volatile com.google.protobuf.Parser<Mic> PARSER;

        static {
            // Created and frozen in the static initializer, so it exists before any parseFrom or
            // newBuilder call can reach it, and no one can change the shared defaults.
            DEFAULT_INSTANCE = new Mic();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * These fields have no separate presence flag: 0, 0L or false means unset, and writeTo
         * skips such a field.
         */
        private int mid_;
        private long uid_;
        private int roleId_;
        /**
         * String fields start as the empty string and every setter refuses null, so writeTo,
         * getSerializedSize and VISIT can call isEmpty on them without a null test.
         */
        private String userName_ = "";
        private int gender_;
        private String headUrl_ = "";
        private String headPendantUrl_ = "";
        private String dynamicHeadUrl_ = "";
        private boolean isBanned_;
        /**
         * Enum fields hold the raw int from the wire or the setter, not a MicRole or MicStatus, so
         * a number with no constant is kept and written back unchanged.
         */
        private int micRole_;
        private int micStatus_;

        /**
         * Instances come only from inside the class: the static initializer, NEW_MUTABLE_INSTANCE
         * and the library through dynamicMethod.
         */
        private Mic() {
        }

        /**
         * <pre>
         * 麦位标识
         * </pre>
         */
        @Override
        public int getMid() {
            return mid_;
        }

        /**
         * <pre>
         * 麦位标识
         * </pre>
         */
        private void setMid(int value) {

            // Plain assignment with no range check; any int is accepted, including negatives,
            // which writeTo encodes as ten-byte varints because the field is int32.
            mid_ = value;
        }

        /**
         * <pre>
         * 麦位标识
         * </pre>
         */

        private void clearMid() {

            // Resetting to 0 makes the field indistinguishable from never set: writeTo skips it
            // and a reader sees 0.
            mid_ = 0;
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */
        private void setUid(long value) {

            // Any long is accepted; 0L is the unset value and is not written.
            uid_ = value;
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * <pre>
         * 身份ID
         * </pre>
         */
        @Override
        public int getRoleId() {
            return roleId_;
        }

        /**
         * <pre>
         * 身份ID
         * </pre>
         */
        private void setRoleId(int value) {

            // No check against MicRole or any range; this int is independent of the micRole field.
            roleId_ = value;
        }

        /**
         * <pre>
         * 身份ID
         * </pre>
         */

        private void clearRoleId() {

            roleId_ = 0;
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         */
        @Override
        public String getUserName() {
            // Returns the stored String itself, which is never null because every path that sets
            // userName_ refuses null.
            return userName_;
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         */
        @Override
        public ByteString
        getUserNameBytes() {
            // Encodes the current string to UTF-8 on every call rather than keeping the bytes, so
            // callers that need the bytes repeatedly pay the encoding each time.
            return ByteString.copyFromUtf8(userName_);
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         */
        private void setUserName(
                String value) {
            if (value == null) {
                // The null test fails before the assignment, so a refused call leaves the earlier
                // name in place.
                throw new NullPointerException();
            }

            userName_ = value;
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         */

        private void clearUserName() {

            // Takes the value from the default instance, which is the empty string, so a cleared
            // name is skipped by writeTo.
            userName_ = getDefaultInstance().getUserName();
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         */
        private void setUserNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8 before the field
            // is touched; parsing enforces the same rule through readStringRequireUtf8.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            // Decodes the checked bytes into a String; only the String is kept, not the
            // ByteString.
            userName_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 性别
         * </pre>
         */
        @Override
        public int getGender() {
            return gender_;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         */
        private void setGender(int value) {

            // No range check; 0 is the unset value and is left out of the output.
            gender_ = value;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         */

        private void clearGender() {

            gender_ = 0;
        }

        /**
         * <pre>
         * 头像地址
         * </pre>
         */
        @Override
        public String getHeadUrl() {
            return headUrl_;
        }

        /**
         * <pre>
         * 头像地址
         * </pre>
         */
        @Override
        public ByteString
        getHeadUrlBytes() {
            // Encodes the head URL to UTF-8 anew on each call, as for the name.
            return ByteString.copyFromUtf8(headUrl_);
        }

        /**
         * <pre>
         * 头像地址
         * </pre>
         */
        private void setHeadUrl(
                String value) {
            if (value == null) {
                // Null is refused as for the other string fields, so isEmpty in writeTo never
                // meets null.
                throw new NullPointerException();
            }

            headUrl_ = value;
        }

        /**
         * <pre>
         * 头像地址
         * </pre>
         */

        private void clearHeadUrl() {

            // Resets to the empty string of the default instance, which writeTo leaves out.
            headUrl_ = getDefaultInstance().getHeadUrl();
        }

        /**
         * <pre>
         * 头像地址
         * </pre>
         */
        private void setHeadUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before assignment, leaving the previous URL.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            headUrl_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 头像挂件地址
         * </pre>
         */
        @Override
        public String getHeadPendantUrl() {
            return headPendantUrl_;
        }

        /**
         * <pre>
         * 头像挂件地址
         * </pre>
         */
        @Override
        public ByteString
        getHeadPendantUrlBytes() {
            // Fresh UTF-8 encoding of the stored string on each call.
            return ByteString.copyFromUtf8(headPendantUrl_);
        }

        /**
         * <pre>
         * 头像挂件地址
         * </pre>
         */
        private void setHeadPendantUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored only after the null test above passes.
            headPendantUrl_ = value;
        }

        /**
         * <pre>
         * 头像挂件地址
         * </pre>
         */

        private void clearHeadPendantUrl() {

            // Empty string from the default instance, so the cleared field is not written.
            headPendantUrl_ = getDefaultInstance().getHeadPendantUrl();
        }

        /**
         * <pre>
         * 头像挂件地址
         * </pre>
         */
        private void setHeadPendantUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            // Decoded after the UTF-8 check, which throws IllegalArgumentException on bad input.
            headPendantUrl_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 动态头像
         * </pre>
         */
        @Override
        public String getDynamicHeadUrl() {
            return dynamicHeadUrl_;
        }

        /**
         * <pre>
         * 动态头像
         * </pre>
         */
        @Override
        public ByteString
        getDynamicHeadUrlBytes() {
            // Encodes the stored dynamic head URL on each call.
            return ByteString.copyFromUtf8(dynamicHeadUrl_);
        }

        /**
         * <pre>
         * 动态头像
         * </pre>
         */
        private void setDynamicHeadUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Assigned only after the null test, keeping the field non-null.
            dynamicHeadUrl_ = value;
        }

        /**
         * <pre>
         * 动态头像
         * </pre>
         */

        private void clearDynamicHeadUrl() {

            // Back to the default empty string; the field then disappears from the output.
            dynamicHeadUrl_ = getDefaultInstance().getDynamicHeadUrl();
        }

        /**
         * <pre>
         * 动态头像
         * </pre>
         */
        private void setDynamicHeadUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            // Same check-then-decode order as the other string byte setters.
            dynamicHeadUrl_ = value.toStringUtf8();
        }

        @Override
        public boolean getIsBanned() {
            // Returns false when never set; a sender holding false produces the same result, since
            // writeTo leaves false out.
            return isBanned_;
        }

        private void setIsBanned(boolean value) {

            isBanned_ = value;
        }

        private void clearIsBanned() {

            // false is the default, so clearing and setting false end in the same state.
            isBanned_ = false;
        }

        @Override
        public int getMicRoleValue() {
            // Raw number, which may be outside MicRole, for example 9 from a peer with more roles;
            // getMicRole would give UNRECOGNIZED for it.
            return micRole_;
        }

        private void setMicRoleValue(int value) {

            // Stores the int as given without checking it against MicRole, so numbers with no
            // constant can be written as well as read.
            micRole_ = value;
        }

        @Override
        public MicRole getMicRole() {
            MicRole result = MicRole.forNumber(micRole_);
            // forNumber gives null for unknown numbers, and mapping that to UNRECOGNIZED means
            // this getter never returns null. Example: micRole_ 3 gives BOSS, while micRole_ 7
            // gives UNRECOGNIZED.
            return result == null ? MicRole.UNRECOGNIZED : result;
        }

        private void setMicRole(MicRole value) {
            // Refuses null before getNumber is called; UNRECOGNIZED is not refused and stores its
            // number -1.
            if (value == null) {
                throw new NullPointerException();
            }

            micRole_ = value.getNumber();
        }

        private void clearMicRole() {

            // 0 is the number of NOTHING, the value writeTo compares against, so a cleared role is
            // not written.
            micRole_ = 0;
        }

        /**
         * <pre>
         * 麦位状态
         * </pre>
         */
        @Override
        public int getMicStatusValue() {
            return micStatus_;
        }

        /**
         * <pre>
         * 麦位状态
         * </pre>
         */
        private void setMicStatusValue(int value) {

            // Any int is stored, with no check against MicStatus.
            micStatus_ = value;
        }

        /**
         * <pre>
         * 麦位状态
         * </pre>
         */
        @Override
        public MicStatus getMicStatus() {
            MicStatus result = MicStatus.forNumber(micStatus_);
            // Example: micStatus_ 2 gives ONLINE, 0 gives MIC_STAATUS_NOTHING, and 5 gives
            // UNRECOGNIZED.
            return result == null ? MicStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 麦位状态
         * </pre>
         */
        private void setMicStatus(MicStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; null is refused just above.
            micStatus_ = value.getNumber();
        }

        /**
         * <pre>
         * 麦位状态
         * </pre>
         */

        private void clearMicStatus() {

            // 0 is the number of MIC_STAATUS_NOTHING, which writeTo skips.
            micStatus_ = 0;
        }

        public static Mic parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library makes
            // a fresh instance through dynamicMethod, fills it from the bytes and throws
            // InvalidProtocolBufferException for malformed input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Mic parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed down to the reader; no message in this file declares
            // extensions, so it changes nothing in the result.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Mic parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Mic parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Mic parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as a single message, so it cannot read several messages
            // written back to back; parseDelimitedFrom covers that case.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Mic parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Mic parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length before the message bytes and reads only that many, which
            // lets several messages share one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Mic parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Mic parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Mic parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Goes through the NEW_BUILDER case, giving a Builder whose constructor starts it from
            // DEFAULT_INSTANCE; the cast is needed because toBuilder is declared with a broader
            // return type.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Mic prototype) {
            // Starts from the default instance and merges the prototype in; because merging copies
            // each non-default field, the builder ends up with the prototype's values. Example: a
            // prototype with mid 3 and an empty name gives a builder with mid 3 and an empty name.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Mic getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Mic> parser() {
            // Goes through GET_PARSER, so all callers share the one lazily created parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single entry point the library calls for creating instances and builders, freezing,
         * merging, stream parsing and parser lookup; each MethodToInvoke case handles one request,
         * and arg0 and arg1 mean different things per case.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new empty mutable instance, which the library fills from a stream or
                    // another message.
                    return new Mic();
                }
                case IS_INITIALIZED: {
                    // Any non-null result counts as initialized, and this case never returns null,
                    // since the message has no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: every field is a primitive or a String.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builders are created only here; newBuilder and toBuilder both come through
                    // this case.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor chosen by the library, for example one that merges or
                    // one that compares, and arg1 the other message of the same type.
                    Visitor visitor = (Visitor) arg0;
                    Mic other = (Mic) arg1;
                    // Each call passes whether each side holds a non-default value; under a merge
                    // a non-zero value in other replaces this one and a zero in other leaves it.
                    // Example: this.mid_ 4 merged with other.mid_ 0 stays 4, and with other.mid_ 6
                    // becomes 6.
                    mid_ = visitor.visitInt(mid_ != 0, mid_,
                            other.mid_ != 0, other.mid_);
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    roleId_ = visitor.visitInt(roleId_ != 0, roleId_,
                            other.roleId_ != 0, other.roleId_);
                    // Strings use non-empty as their presence test, so merging in an empty name
                    // never blanks an existing one.
                    userName_ = visitor.visitString(!userName_.isEmpty(), userName_,
                            !other.userName_.isEmpty(), other.userName_);
                    gender_ = visitor.visitInt(gender_ != 0, gender_,
                            other.gender_ != 0, other.gender_);
                    headUrl_ = visitor.visitString(!headUrl_.isEmpty(), headUrl_,
                            !other.headUrl_.isEmpty(), other.headUrl_);
                    headPendantUrl_ = visitor.visitString(!headPendantUrl_.isEmpty(), headPendantUrl_,
                            !other.headPendantUrl_.isEmpty(), other.headPendantUrl_);
                    dynamicHeadUrl_ = visitor.visitString(!dynamicHeadUrl_.isEmpty(), dynamicHeadUrl_,
                            !other.dynamicHeadUrl_.isEmpty(), other.dynamicHeadUrl_);
                    // The boolean's value is its own presence flag: merging in true sets it, but
                    // merging in false cannot turn true back to false.
                    isBanned_ = visitor.visitBoolean(isBanned_, isBanned_,
                            other.isBanned_, other.isBanned_);
                    // Enum fields merge on their raw ints, so an unknown number in other is
                    // carried over unchanged.
                    micRole_ = visitor.visitInt(micRole_ != 0, micRole_,
                            other.micRole_ != 0, other.micRole_);
                    micStatus_ = visitor.visitInt(micStatus_ != 0, micStatus_,
                            other.micStatus_ != 0, other.micStatus_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    // Returns this message once every field has been visited; each field is
                    // handled on its own, so their order here does not change the result.
                    return this;
                }
                // arg0 is the input and arg1 the extension registry; fields are read into this
                // instance in whatever order they arrive, and a later occurrence of the same
                // scalar field overwrites an earlier one.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number times 8 plus the wire type; readTag
                            // returns 0 at the end of the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // Tag 0 means the input is used up, which ends the loop
                                    // normally.
                                    done = true;
                                    break;
                                default: {
                                    // Tags not matched below, including a known field number sent
                                    // with an unexpected wire type, are skipped and their bytes
                                    // dropped; skipField returns false for an end-group tag, which
                                    // also ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 (1 × 8 + 0) read as a varint.
                                case 8: {

                                    mid_ = input.readInt32();
                                    break;
                                }
                                // Tag 16 is field 2 read as a full 64-bit varint.
                                case 16: {

                                    uid_ = input.readInt64();
                                    break;
                                }
                                // Tag 24 is field 3, the role id, as a varint.
                                case 24: {

                                    roleId_ = input.readInt32();
                                    break;
                                }
                                // Tag 34 is field 4 (4 × 8 + 2, length-delimited);
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, which the catch below turns into
                                // a failed parse.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    userName_ = s;
                                    break;
                                }
                                case 40: {

                                    gender_ = input.readInt32();
                                    break;
                                }
                                // Tags 50, 58 and 66 follow the same pattern for fields 6, 7 and
                                // 8.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    headUrl_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    headPendantUrl_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    dynamicHeadUrl_ = s;
                                    break;
                                }
                                // Tag 72 is field 9; any non-zero varint reads as true.
                                case 72: {

                                    isBanned_ = input.readBool();
                                    break;
                                }
                                case 80: {
                                    // Enum tags 80 and 88 keep the raw number without checking it
                                    // against MicRole or MicStatus, so numbers unknown here
                                    // survive the parse.
                                    int rawValue = input.readEnum();

                                    micRole_ = rawValue;
                                    break;
                                }
                                case 88: {
                                    int rawValue = input.readEnum();

                                    micStatus_ = rawValue;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException; setUnfinishedMessage attaches the
                            // partly filled instance, and the library unwraps the cause for the
                            // parseFrom caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain IO errors are first turned into an
                            // InvalidProtocolBufferException carrying the same message and the
                            // partial instance, then wrapped the same way.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
                // through into this case and returns DEFAULT_INSTANCE; the parsed values stay in
                // the instance the library called.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the unsynchronized test skips the lock once a parser
                    // exists, and the second test inside the lock stops two threads that both saw
                    // null from each creating one.
                    if (PARSER == null) {
                        synchronized (Mic.class) {
                            if (PARSER == null) {
                                // The parser makes each new message from DEFAULT_INSTANCE, so
                                // parsing through it comes back through NEW_MUTABLE_INSTANCE and
                                // MERGE_FROM_STREAM above.
                                PARSER = new DefaultInstanceBasedParser<Mic>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    // Requests not handled above are refused with an exception rather than
                    // ignored.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Writes the fields in ascending field-number order and skips each one holding its
         * default, so an all-default Mic writes no bytes; the byte count must agree with
         * getSerializedSize, which applies the same tests.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Reads the field into a local once, so the test and the write use the same value.
            int mid_ = this.mid_;
            if (mid_ != 0) {
                output.writeInt32(1, mid_);
            }
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
            int roleId_ = this.roleId_;
            if (roleId_ != 0) {
                output.writeInt32(3, roleId_);
            }
            // Strings are written through their getters, which return the stored String.
            if (!userName_.isEmpty()) {
                output.writeString(4, getUserName());
            }
            int gender_ = this.gender_;
            if (gender_ != 0) {
                output.writeInt32(5, gender_);
            }
            if (!headUrl_.isEmpty()) {
                output.writeString(6, getHeadUrl());
            }
            if (!headPendantUrl_.isEmpty()) {
                output.writeString(7, getHeadPendantUrl());
            }
            if (!dynamicHeadUrl_.isEmpty()) {
                output.writeString(8, getDynamicHeadUrl());
            }
            boolean isBanned_ = this.isBanned_;
            if (isBanned_ != false) {
                output.writeBool(9, isBanned_);
            }
            // Enum tests compare against the zero-valued NOTHING and MIC_STAATUS_NOTHING, so role
            // 0 and status 0 are left out, while an unknown number such as 7 is written.
            if (micRole_ != MicRole.NOTHING.getNumber()) {
                output.writeEnum(10, micRole_);
            }
            if (micStatus_ != MicStatus.MIC_STAATUS_NOTHING.getNumber()) {
                output.writeEnum(11, micStatus_);
            }
        }

        /**
         * Sums the encoded size of each field writeTo would write, using the same skip tests.
         * Example: mid 3, uid 1001, name "ab" and status ONLINE give 2 + 3 + 4 + 2 = 11 bytes, the
         * uid needing two varint bytes since 1001 is above 127.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 marks the size as not yet computed; any other value is the cached result, which
            // stays correct only while the message is not changed after the first call.
            if (size != -1) return size;

            size = 0;
            int mid_ = this.mid_;
            if (mid_ != 0) {
                // A negative mid costs 11 bytes here, one tag byte plus ten varint bytes, because
                // negative int32 values are sign-extended to 64 bits.
                size += CodedOutputStream
                        .computeInt32Size(1, mid_);
            }
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            int roleId_ = this.roleId_;
            if (roleId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, roleId_);
            }
            if (!userName_.isEmpty()) {
                // A string costs the tag, a length varint and its UTF-8 byte count; for "ab" that
                // is 1 + 1 + 2 = 4.
                size += CodedOutputStream
                        .computeStringSize(4, getUserName());
            }
            int gender_ = this.gender_;
            if (gender_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, gender_);
            }
            if (!headUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getHeadUrl());
            }
            if (!headPendantUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getHeadPendantUrl());
            }
            if (!dynamicHeadUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getDynamicHeadUrl());
            }
            boolean isBanned_ = this.isBanned_;
            if (isBanned_ != false) {
                // A true isBanned costs 2 bytes: tag 72 and one value byte.
                size += CodedOutputStream
                        .computeBoolSize(9, isBanned_);
            }
            if (micRole_ != MicRole.NOTHING.getNumber()) {
                // Enum sizes use the varint length of the raw number, so an unknown number costs
                // the same as a known one of equal size.
                size += CodedOutputStream
                        .computeEnumSize(10, micRole_);
            }
            if (micStatus_ != MicStatus.MIC_STAATUS_NOTHING.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(11, micStatus_);
            }
            // Cached so later calls, including those made while writing, skip the sum.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Mutable front for Mic: keeps a Mic in the library's instance field, forwards reads to
         * it, and calls copyOnWrite before every change so a Mic already returned by build() is
         * not altered by later setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Mic, Builder>
                implements
                MicOrBuilder {
            private Builder() {
                // Starts from DEFAULT_INSTANCE; the first change makes the builder's own copy, so
                // the shared default is never written.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 麦位标识
             * </pre>
             */
            @Override
            public int getMid() {
                // Reads go straight to the current instance without copying, so a getter sees
                // every setter called so far.
                return instance.getMid();
            }

            /**
             * <pre>
             * 麦位标识
             * </pre>
             */
            public Builder setMid(int value) {
                // copyOnWrite must come before the private setter; in the other order the write
                // could land in an instance already shared with a built message.
                copyOnWrite();
                instance.setMid(value);
                return this;
            }

            /**
             * <pre>
             * 麦位标识
             * </pre>
             */
            public Builder clearMid() {
                copyOnWrite();
                // Clearing also copies first, for the same reason as setting.
                instance.clearMid();
                return this;
            }


            /**
             * <pre>
             * Uid
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * Uid
             * </pre>
             */
            public Builder setUid(long value) {
                // Same copy-then-set order for the 64-bit uid.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * Uid
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }


            /**
             * <pre>
             * 身份ID
             * </pre>
             */
            @Override
            public int getRoleId() {
                return instance.getRoleId();
            }

            /**
             * <pre>
             * 身份ID
             * </pre>
             */
            public Builder setRoleId(int value) {
                copyOnWrite();
                // The role id is stored as given; the builder adds no checks of its own.
                instance.setRoleId(value);
                return this;
            }

            /**
             * <pre>
             * 身份ID
             * </pre>
             */
            public Builder clearRoleId() {
                copyOnWrite();
                instance.clearRoleId();
                return this;
            }


            /**
             * <pre>
             * 昵称
             * </pre>
             */
            @Override
            public String getUserName() {
                return instance.getUserName();
            }

            /**
             * <pre>
             * 昵称
             * </pre>
             */
            @Override
            public ByteString
            getUserNameBytes() {
                // Delegates, so the bytes are encoded from the current name on each call.
                return instance.getUserNameBytes();
            }

            /**
             * <pre>
             * 昵称
             * </pre>
             */
            public Builder setUserName(
                    String value) {
                copyOnWrite();
                // Null is refused by the message's setter after copyOnWrite has run, so a failed
                // call leaves the builder on its own copy with the old value.
                instance.setUserName(value);
                return this;
            }

            /**
             * <pre>
             * 昵称
             * </pre>
             */
            public Builder clearUserName() {
                copyOnWrite();
                // The cleared name is the empty string of the default instance.
                instance.clearUserName();
                return this;
            }

            /**
             * <pre>
             * 昵称
             * </pre>
             */
            public Builder setUserNameBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws from the message's setter, leaving the name unchanged.
                instance.setUserNameBytes(value);
                return this;
            }


            /**
             * <pre>
             * 性别
             * </pre>
             */
            @Override
            public int getGender() {
                return instance.getGender();
            }

            /**
             * <pre>
             * 性别
             * </pre>
             */
            public Builder setGender(int value) {
                copyOnWrite();
                // Any int is stored as the gender; 0 is not written.
                instance.setGender(value);
                return this;
            }

            /**
             * <pre>
             * 性别
             * </pre>
             */
            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }


            /**
             * <pre>
             * 头像地址
             * </pre>
             */
            @Override
            public String getHeadUrl() {
                return instance.getHeadUrl();
            }

            /**
             * <pre>
             * 头像地址
             * </pre>
             */
            @Override
            public ByteString
            getHeadUrlBytes() {
                return instance.getHeadUrlBytes();
            }

            /**
             * <pre>
             * 头像地址
             * </pre>
             */
            public Builder setHeadUrl(
                    String value) {
                copyOnWrite();
                // Null is refused by the message setter, as for the name.
                instance.setHeadUrl(value);
                return this;
            }

            /**
             * <pre>
             * 头像地址
             * </pre>
             */
            public Builder clearHeadUrl() {
                copyOnWrite();
                instance.clearHeadUrl();
                return this;
            }

            /**
             * <pre>
             * 头像地址
             * </pre>
             */
            public Builder setHeadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check happens in the message setter after the copy.
                instance.setHeadUrlBytes(value);
                return this;
            }


            /**
             * <pre>
             * 头像挂件地址
             * </pre>
             */
            @Override
            public String getHeadPendantUrl() {
                return instance.getHeadPendantUrl();
            }

            /**
             * <pre>
             * 头像挂件地址
             * </pre>
             */
            @Override
            public ByteString
            getHeadPendantUrlBytes() {
                return instance.getHeadPendantUrlBytes();
            }

            /**
             * <pre>
             * 头像挂件地址
             * </pre>
             */
            public Builder setHeadPendantUrl(
                    String value) {
                copyOnWrite();
                // Stores the pendant URL in the builder's own copy.
                instance.setHeadPendantUrl(value);
                return this;
            }

            /**
             * <pre>
             * 头像挂件地址
             * </pre>
             */
            public Builder clearHeadPendantUrl() {
                copyOnWrite();
                instance.clearHeadPendantUrl();
                return this;
            }

            /**
             * <pre>
             * 头像挂件地址
             * </pre>
             */
            public Builder setHeadPendantUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // Bytes are checked and decoded by the message setter.
                instance.setHeadPendantUrlBytes(value);
                return this;
            }


            /**
             * <pre>
             * 动态头像
             * </pre>
             */
            @Override
            public String getDynamicHeadUrl() {
                return instance.getDynamicHeadUrl();
            }

            /**
             * <pre>
             * 动态头像
             * </pre>
             */
            @Override
            public ByteString
            getDynamicHeadUrlBytes() {
                return instance.getDynamicHeadUrlBytes();
            }

            /**
             * <pre>
             * 动态头像
             * </pre>
             */
            public Builder setDynamicHeadUrl(
                    String value) {
                copyOnWrite();
                // Stores the dynamic head URL after copying.
                instance.setDynamicHeadUrl(value);
                return this;
            }

            /**
             * <pre>
             * 动态头像
             * </pre>
             */
            public Builder clearDynamicHeadUrl() {
                copyOnWrite();
                instance.clearDynamicHeadUrl();
                return this;
            }

            /**
             * <pre>
             * 动态头像
             * </pre>
             */
            public Builder setDynamicHeadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // Same UTF-8 check before decoding.
                instance.setDynamicHeadUrlBytes(value);
                return this;
            }


            @Override
            public boolean getIsBanned() {
                return instance.getIsBanned();
            }

            public Builder setIsBanned(boolean value) {
                copyOnWrite();
                // setIsBanned(false) and clearIsBanned end in the same state, since false is the
                // default.
                instance.setIsBanned(value);
                return this;
            }

            public Builder clearIsBanned() {
                copyOnWrite();
                instance.clearIsBanned();
                return this;
            }


            @Override
            public int getMicRoleValue() {
                return instance.getMicRoleValue();
            }

            public Builder setMicRoleValue(int value) {
                copyOnWrite();
                // Accepts any int, which makes this the way to set a role number MicRole has no
                // constant for.
                instance.setMicRoleValue(value);
                return this;
            }

            @Override
            public MicRole getMicRole() {
                return instance.getMicRole();
            }

            public Builder setMicRole(MicRole value) {
                copyOnWrite();
                // Takes a constant and stores its number; null throws from the message setter.
                instance.setMicRole(value);
                return this;
            }

            public Builder clearMicRole() {
                copyOnWrite();
                // Role returns to 0, NOTHING, and is then left out when written.
                instance.clearMicRole();
                return this;
            }


            /**
             * <pre>
             * 麦位状态
             * </pre>
             */
            @Override
            public int getMicStatusValue() {
                return instance.getMicStatusValue();
            }

            /**
             * <pre>
             * 麦位状态
             * </pre>
             */
            public Builder setMicStatusValue(int value) {
                copyOnWrite();
                // Any status number is stored as given, known to MicStatus or not.
                instance.setMicStatusValue(value);
                return this;
            }

            /**
             * <pre>
             * 麦位状态
             * </pre>
             */
            @Override
            public MicStatus getMicStatus() {
                return instance.getMicStatus();
            }

            /**
             * <pre>
             * 麦位状态
             * </pre>
             */
            public Builder setMicStatus(MicStatus value) {
                copyOnWrite();
                // Stores the status constant's number after the copy.
                instance.setMicStatus(value);
                return this;
            }

            /**
             * <pre>
             * 麦位状态
             * </pre>
             */
            public Builder clearMicStatus() {
                copyOnWrite();
                // Returns status to 0, which is not written.
                instance.clearMicStatus();
                return this;
            }
        }
    }

    /**
     * Read view of a mic list message shared by the message and its builder; on the message
     * getMicList returns the stored list, on the builder an unmodifiable view of it.
     */
    public interface YypMicListBCOrBuilder extends
            MessageLiteOrBuilder {

        List<Mic>
        getMicList();

        Mic getMic(int index);

        int getMicCount();

        long getTimestamp();
    }

    /**
     * Message holding an ordered list of Mic entries in field 1 and a 64-bit timestamp in field 2.
     * The list starts as the shared empty list and is replaced by a mutable copy the first time an
     * element is added, set or removed.
     */
    public static final class YypMicListBC extends
            GeneratedMessageLite<YypMicListBC, YypMicListBC.Builder> implements
            YypMicListBCOrBuilder {
        /**
         * Field 1 is repeated: each Mic is written as its own tag-10 entry, and the reader appends
         * each one in arrival order.
         */
        public static final int MIC_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final YypMicListBC DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypMicListBC> PARSER;

        static {
            DEFAULT_INSTANCE = new YypMicListBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int bitField0_;
        /**
         * Begins as the library's shared unmodifiable empty list; code that changes it goes
         * through ensureMicIsMutable or the same test in MERGE_FROM_STREAM.
         */
        private Internal.ProtobufList<Mic> mic_ = emptyProtobufList();
        private long timestamp_;

        private YypMicListBC() {
        }

        @Override
        public List<Mic> getMicList() {
            // Returns the stored list itself, not a copy; once MAKE_IMMUTABLE has frozen it,
            // changing it through this reference throws.
            return mic_;
        }

        public List<? extends MicOrBuilder>
        getMicOrBuilderList() {
            // The same list object as getMicList, typed as read-only views.
            return mic_;
        }

        @Override
        public int getMicCount() {
            // Number of entries; 0 for a new or cleared message.
            return mic_.size();
        }

        @Override
        public Mic getMic(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getMicCount() - 1.
            return mic_.get(index);
        }

        public MicOrBuilder getMicOrBuilder(
                int index) {
            return mic_.get(index);
        }

        private void ensureMicIsMutable() {
            // An unmodifiable list, such as the shared empty one or a frozen one, is replaced by a
            // mutable copy with the same elements before the first change.
            if (!mic_.isModifiable()) {
                mic_ = mutableCopy(mic_);
            }
        }

        private void setMic(
                int index, Mic value) {
            // Null elements are refused before the copy, so the list never holds null, which
            // writeTo and getSerializedSize need when they write each element.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copy first, then replace; set does not grow the list, so the index must already
            // exist.
            ensureMicIsMutable();
            mic_.set(index, value);
        }

        private void setMic(
                int index, Mic.Builder builderForValue) {
            // Builds the Mic at the moment of the call; a null builder throws from the build call,
            // as there is no explicit test.
            ensureMicIsMutable();
            mic_.set(index, builderForValue.build());
        }

        private void addMic(Mic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMicIsMutable();
            // Appends at the end, after the copy that makes the list modifiable.
            mic_.add(value);
        }

        private void addMic(
                int index, Mic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMicIsMutable();
            // Inserts at index and moves the later elements up by one; an index equal to the size
            // appends.
            mic_.add(index, value);
        }

        private void addMic(
                Mic.Builder builderForValue) {
            ensureMicIsMutable();
            // Appends the Mic built from the builder at this point.
            mic_.add(builderForValue.build());
        }

        private void addMic(
                int index, Mic.Builder builderForValue) {
            ensureMicIsMutable();
            // Builds then inserts at index, shifting later elements.
            mic_.add(index, builderForValue.build());
        }

        private void addAllMic(
                Iterable<? extends Mic> values) {
            ensureMicIsMutable();
            // Appends every value in iteration order to the mutable copy; the library refuses null
            // elements.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, mic_);
        }

        private void clearMic() {
            // Points back at the shared empty list instead of clearing in place, so a list handed
            // out earlier by getMicList keeps its elements.
            mic_ = emptyProtobufList();
        }

        private void removeMic(int index) {
            ensureMicIsMutable();
            // Removes the element at index and moves later ones down; an index outside the list
            // throws.
            mic_.remove(index);
        }

        @Override
        public long getTimestamp() {
            // Timestamp as a plain 64-bit value; this code gives it no unit and no range.
            return timestamp_;
        }

        private void setTimestamp(long value) {

            // Any long is accepted; 0L means unset and is not written.
            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static YypMicListBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parsing fills the list from repeated tag-10 entries and the timestamp from tag 16.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicListBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicListBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicListBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicListBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicListBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicListBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypMicListBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicListBC parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicListBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypMicListBC prototype) {
            // Merging into an empty builder appends the prototype's entries and copies its
            // non-zero timestamp, so the builder starts equal to the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypMicListBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypMicListBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypMicListBC();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list, so getMicList on a finished message gives a list that
                    // cannot be changed; the Mic elements are themselves messages that are not
                    // changed after building.
                    mic_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypMicListBC other = (YypMicListBC) arg1;
                    // Under a merge other's entries are appended after this message's, so merging
                    // lists of 3 and 2 Mic gives 5, in that order.
                    mic_ = visitor.visitList(mic_, other.mic_);
                    // The timestamp follows the scalar rule: a non-zero value in other replaces
                    // this one.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                            other.timestamp_ != 0L, other.timestamp_);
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
                                // Tag 10 is field 1 length-delimited; each occurrence adds one
                                // Mic, so the entry count equals the number of tag-10 entries
                                // read.
                                case 10: {
                                    // The list may still be the shared empty one; copying it here
                                    // keeps the append away from shared state.
                                    if (!mic_.isModifiable()) {
                                        mic_ = mutableCopy(mic_);
                                    }
                                    mic_.add(
                                            input.readMessage(Mic.parser(), extensionRegistry));
                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2; a repeated occurrence overwrites the
                                    // earlier timestamp.
                                    timestamp_ = input.readInt64();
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypMicListBC.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypMicListBC>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each element is written with its own tag and length, in list order; an empty list
            // writes nothing for field 1.
            for (int i = 0; i < mic_.size(); i++) {
                output.writeMessage(1, mic_.get(i));
            }
            long timestamp_ = this.timestamp_;
            // Written only when non-zero; a timestamp of 0 reads back as 0 anyway.
            if (timestamp_ != 0L) {
                output.writeInt64(2, timestamp_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each element costs a tag, a length varint and its own size: a Mic of 11 bytes takes
            // 1 + 1 + 11 = 13.
            for (int i = 0; i < mic_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, mic_.get(i));
            }
            long timestamp_ = this.timestamp_;
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypMicListBC, Builder>
                implements
                YypMicListBCOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public List<Mic> getMicList() {
                // Wrapped in an unmodifiable view so callers cannot change the list without going
                // through the builder's copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getMicList());
            }

            @Override
            public int getMicCount() {
                return instance.getMicCount();
            }

            @Override
            public Mic getMic(int index) {
                return instance.getMic(index);
            }

            public Builder setMic(
                    int index, Mic value) {
                copyOnWrite();
                // Copy first, then replace the element at index in the builder's own list.
                instance.setMic(index, value);
                return this;
            }

            public Builder setMic(
                    int index, Mic.Builder builderForValue) {
                copyOnWrite();
                instance.setMic(index, builderForValue);
                return this;
            }

            public Builder addMic(Mic value) {
                copyOnWrite();
                // Appends one Mic to the builder's copy; null throws from the message method.
                instance.addMic(value);
                return this;
            }

            public Builder addMic(
                    int index, Mic value) {
                copyOnWrite();
                instance.addMic(index, value);
                return this;
            }

            public Builder addMic(
                    Mic.Builder builderForValue) {
                copyOnWrite();
                // The builder argument is built here and the result appended.
                instance.addMic(builderForValue);
                return this;
            }

            public Builder addMic(
                    int index, Mic.Builder builderForValue) {
                copyOnWrite();
                instance.addMic(index, builderForValue);
                return this;
            }

            public Builder addAllMic(
                    Iterable<? extends Mic> values) {
                copyOnWrite();
                // Appends all values to the builder's own copy; the iterable is read once.
                instance.addAllMic(values);
                return this;
            }

            public Builder clearMic() {
                copyOnWrite();
                // Resets the builder's list to the shared empty list.
                instance.clearMic();
                return this;
            }

            public Builder removeMic(int index) {
                copyOnWrite();
                // Index errors come from the list after the copy has been made.
                instance.removeMic(index);
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Sets the timestamp on the builder's copy.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
        }
    }

    public interface YypGetChannelMicListReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * Uid
         * </pre>
         */
        long getUid();
    }

    /**
     * Request message with a single 64-bit uid in field 1; a request with uid 0 serializes to no
     * bytes.
     */
    public static final class YypGetChannelMicListReq extends
            GeneratedMessageLite<YypGetChannelMicListReq, YypGetChannelMicListReq.Builder> implements
            YypGetChannelMicListReqOrBuilder {
        /**
         * On the wire this field carries tag 8, field 1 as a varint.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private static final YypGetChannelMicListReq DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypGetChannelMicListReq> PARSER;

        static {
            DEFAULT_INSTANCE = new YypGetChannelMicListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * 0L means unset and is not written.
         */
        private long uid_;

        private YypGetChannelMicListReq() {
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */
        private void setUid(long value) {

            // Any long is stored, with no check.
            uid_ = value;
        }

        /**
         * <pre>
         * Uid
         * </pre>
         */

        private void clearUid() {

            uid_ = 0L;
        }

        public static YypGetChannelMicListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parsing reads tag 8 into uid and skips every other field.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelMicListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelMicListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelMicListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelMicListReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelMicListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelMicListReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetChannelMicListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypGetChannelMicListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypGetChannelMicListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetChannelMicListReq();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Holds a single long, so freezing has nothing to do.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetChannelMicListReq other = (YypGetChannelMicListReq) arg1;
                    // Under a merge a non-zero uid in other replaces this one.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                case 8: {

                                    // Tag 8 carries the uid; tags of any other field go to the
                                    // default case and are skipped.
                                    uid_ = input.readInt64();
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
                // Reached from MERGE_FROM_STREAM by falling through once its loop ends, as in the
                // other messages.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation of the shared parser as in Mic.
                    if (PARSER == null) {
                        synchronized (YypGetChannelMicListReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypGetChannelMicListReq>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            long uid_ = this.uid_;
            // uid 0 writes nothing; uid 300 writes tag 8 and two varint bytes.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                // For uid 300 the size is 3: one tag byte and two varint bytes, since 300 is above
                // 127.
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypGetChannelMicListReq, Builder>
                implements
                YypGetChannelMicListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Uid
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * Uid
             * </pre>
             */
            public Builder setUid(long value) {
                // Copy first, then set the uid on the builder's copy.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * Uid
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
        }
    }

    public interface YypGetChannelMicListRespOrBuilder extends
            MessageLiteOrBuilder {

        List<Mic>
        getMicList();

        Mic getMic(int index);

        int getMicCount();
    }

    /**
     * Response message with only the repeated Mic list in field 1; its list handling matches
     * YypMicListBC, without a timestamp.
     */
    public static final class YypGetChannelMicListResp extends
            GeneratedMessageLite<YypGetChannelMicListResp, YypGetChannelMicListResp.Builder> implements
            YypGetChannelMicListRespOrBuilder {
        public static final int MIC_FIELD_NUMBER = 1;
        private static final YypGetChannelMicListResp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypGetChannelMicListResp> PARSER;

        static {
            DEFAULT_INSTANCE = new YypGetChannelMicListResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts as the shared empty list and is copied on the first change.
         */
        private Internal.ProtobufList<Mic> mic_ = emptyProtobufList();

        private YypGetChannelMicListResp() {
        }

        @Override
        public List<Mic>
        getMicList() {
            // The stored list itself, frozen once the message is finished.
            return mic_;
        }

        public List<? extends MicOrBuilder>
        getMicOrBuilderList() {
            return mic_;
        }

        @Override
        public int getMicCount() {
            return mic_.size();
        }

        @Override
        public Mic getMic(int index) {
            return mic_.get(index);
        }

        public MicOrBuilder getMicOrBuilder(
                int index) {
            return mic_.get(index);
        }

        /**
         * Swaps in a mutable copy when the list cannot be changed, as in YypMicListBC.
         */
        private void ensureMicIsMutable() {
            if (!mic_.isModifiable()) {
                mic_ = mutableCopy(mic_);
            }
        }

        private void setMic(
                int index, Mic value) {
            // Null entries are refused so each element can be written without a test.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMicIsMutable();
            mic_.set(index, value);
        }

        private void setMic(
                int index, Mic.Builder builderForValue) {
            ensureMicIsMutable();
            mic_.set(index, builderForValue.build());
        }

        private void addMic(Mic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMicIsMutable();
            mic_.add(value);
        }

        private void addMic(
                int index, Mic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMicIsMutable();
            // Inserts at index, moving later entries up.
            mic_.add(index, value);
        }

        private void addMic(
                Mic.Builder builderForValue) {
            ensureMicIsMutable();
            mic_.add(builderForValue.build());
        }

        private void addMic(
                int index, Mic.Builder builderForValue) {
            ensureMicIsMutable();
            mic_.add(index, builderForValue.build());
        }

        private void addAllMic(
                Iterable<? extends Mic> values) {
            ensureMicIsMutable();
            // Appends in iteration order after making the list modifiable.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, mic_);
        }

        private void clearMic() {
            // Returns to the shared empty list rather than clearing in place.
            mic_ = emptyProtobufList();
        }

        private void removeMic(int index) {
            ensureMicIsMutable();
            mic_.remove(index);
        }

        public static YypGetChannelMicListResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelMicListResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelMicListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelMicListResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelMicListResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelMicListResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelMicListResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelMicListResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetChannelMicListResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypGetChannelMicListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypGetChannelMicListResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetChannelMicListResp();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a finished response cannot be changed through
                    // getMicList.
                    mic_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetChannelMicListResp other = (YypGetChannelMicListResp) arg1;
                    // A merge appends other's entries after this response's.
                    mic_ = visitor.visitList(mic_, other.mic_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                // Tag 10 is field 1; each occurrence adds one Mic.
                                case 10: {
                                    if (!mic_.isModifiable()) {
                                        mic_ = mutableCopy(mic_);
                                    }
                                    // Reads a length-prefixed Mic with Mic's parser; the list was
                                    // made modifiable just above.
                                    mic_.add(input.readMessage(Mic.parser(), extensionRegistry));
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypGetChannelMicListResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypGetChannelMicListResp>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes one tag-10 entry per element in list order; an empty list writes nothing, so
            // an empty response is zero bytes.
            for (int i = 0; i < mic_.size(); i++) {
                output.writeMessage(1, mic_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Adds 2 bytes of overhead per element whose size is under 128 bytes: one tag byte and
            // one length byte.
            for (int i = 0; i < mic_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, mic_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypGetChannelMicListResp, Builder>
                implements
                YypGetChannelMicListRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public List<Mic>
            getMicList() {
                // Unmodifiable view, so changes must go through the builder's methods.
                return Collections.unmodifiableList(
                        instance.getMicList());
            }

            @Override
            public int getMicCount() {
                return instance.getMicCount();
            }

            @Override
            public Mic getMic(int index) {
                return instance.getMic(index);
            }

            public Builder setMic(
                    int index, Mic value) {
                copyOnWrite();
                instance.setMic(index, value);
                return this;
            }

            public Builder setMic(
                    int index, Mic.Builder builderForValue) {
                copyOnWrite();
                instance.setMic(index, builderForValue);
                return this;
            }

            public Builder addMic(Mic value) {
                copyOnWrite();
                // Appends to the builder's own copy after copyOnWrite.
                instance.addMic(value);
                return this;
            }

            public Builder addMic(
                    int index, Mic value) {
                copyOnWrite();
                instance.addMic(index, value);
                return this;
            }

            public Builder addMic(
                    Mic.Builder builderForValue) {
                copyOnWrite();
                instance.addMic(builderForValue);
                return this;
            }

            public Builder addMic(
                    int index, Mic.Builder builderForValue) {
                copyOnWrite();
                instance.addMic(index, builderForValue);
                return this;
            }

            public Builder addAllMic(
                    Iterable<? extends Mic> values) {
                copyOnWrite();
                instance.addAllMic(values);
                return this;
            }

            public Builder clearMic() {
                copyOnWrite();
                instance.clearMic();
                return this;
            }

            public Builder removeMic(int index) {
                copyOnWrite();
                instance.removeMic(index);
                return this;
            }
        }
    }

    /**
     * Read view for the operation request; getOptMicTypeValue gives the raw number, getOptMicType
     * the mapped constant.
     */
    public interface YypOptMicReqOrBuilder extends
            MessageLiteOrBuilder {

        long getFromUid();

        long getToUid();

        int getMid();

        int getOptMicTypeValue();

        OptMicType getOptMicType();
    }

    /**
     * Operation request with two 64-bit user ids, an int mid and an OptMicType stored as its raw
     * number. Field numbers run 1 to 4, giving tags 8, 16, 24 and 32.
     */
    public static final class YypOptMicReq extends
            GeneratedMessageLite<YypOptMicReq, YypOptMicReq.Builder> implements
            YypOptMicReqOrBuilder {
        public static final int FROMUID_FIELD_NUMBER = 1;
        public static final int TOUID_FIELD_NUMBER = 2;
        public static final int MID_FIELD_NUMBER = 3;
        /**
         * The operation type is field 4 here; YypOptMicBC uses field 3 for the same kind of value.
         */
        public static final int OPTMICTYPE_FIELD_NUMBER = 4;
        private static final YypOptMicReq DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypOptMicReq> PARSER;

        static {
            DEFAULT_INSTANCE = new YypOptMicReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private long fromUid_;
        private long toUid_;
        private int mid_;
        /**
         * Raw OptMicType number; 0 is UP_MIC, which is also the unset value.
         */
        private int optMicType_;

        private YypOptMicReq() {
        }

        @Override
        public long getFromUid() {
            return fromUid_;
        }

        private void setFromUid(long value) {

            // Any long is stored; 0L is not written.
            fromUid_ = value;
        }

        private void clearFromUid() {

            fromUid_ = 0L;
        }

        @Override
        public long getToUid() {
            return toUid_;
        }

        private void setToUid(long value) {

            // Same rule for the second user id.
            toUid_ = value;
        }

        private void clearToUid() {

            toUid_ = 0L;
        }

        @Override
        public int getMid() {
            return mid_;
        }

        private void setMid(int value) {

            // mid is a 32-bit int here, as in Mic, while YypMicHeartReq uses a 64-bit mid.
            mid_ = value;
        }

        private void clearMid() {

            mid_ = 0;
        }

        @Override
        public int getOptMicTypeValue() {
            // Raw number, possibly outside OptMicType.
            return optMicType_;
        }

        private void setOptMicTypeValue(int value) {

            // No check against OptMicType; any int is stored and written.
            optMicType_ = value;
        }

        @Override
        public OptMicType getOptMicType() {
            OptMicType result = OptMicType.forNumber(optMicType_);
            // Unknown numbers such as 12 give UNRECOGNIZED, while an unset field gives UP_MIC
            // because unset is 0.
            return result == null ? OptMicType.UNRECOGNIZED : result;
        }

        private void setOptMicType(OptMicType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; UNRECOGNIZED would store -1.
            optMicType_ = value.getNumber();
        }

        private void clearOptMicType() {

            // Clearing sets 0, which getOptMicType reads as UP_MIC, so a cleared request and an
            // UP_MIC request look the same.
            optMicType_ = 0;
        }

        public static YypOptMicReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parsing fills the four fields from tags 8, 16, 24 and 32.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptMicReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypOptMicReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypOptMicReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypOptMicReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypOptMicReq();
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
                    YypOptMicReq other = (YypOptMicReq) arg1;
                    fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
                            other.fromUid_ != 0L, other.fromUid_);
                    toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
                            other.toUid_ != 0L, other.toUid_);
                    mid_ = visitor.visitInt(mid_ != 0, mid_,
                            other.mid_ != 0, other.mid_);
                    // The operation type merges on its raw int: a non-zero number in other
                    // replaces this one, but UP_MIC in other, being 0, cannot replace a set type.
                    optMicType_ = visitor.visitInt(optMicType_ != 0, optMicType_,
                            other.optMicType_ != 0, other.optMicType_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                case 8: {

                                    // Tag 8 is field 1, the first user id, as a 64-bit varint.
                                    fromUid_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2, the second user id.
                                    toUid_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    // Tag 24 is field 3, mid, read as a 32-bit value.
                                    mid_ = input.readInt32();
                                    break;
                                }
                                case 32: {
                                    // Tag 32 is field 4 as a varint; the number is kept even when
                                    // OptMicType has no constant for it.
                                    int rawValue = input.readEnum();

                                    optMicType_ = rawValue;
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypOptMicReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypOptMicReq>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in order 1 to 4, each only when non-default.
            long fromUid_ = this.fromUid_;
            if (fromUid_ != 0L) {
                output.writeInt64(1, fromUid_);
            }
            long toUid_ = this.toUid_;
            if (toUid_ != 0L) {
                output.writeInt64(2, toUid_);
            }
            int mid_ = this.mid_;
            if (mid_ != 0) {
                output.writeInt32(3, mid_);
            }
            // Compares with UP_MIC's number 0, so an UP_MIC request leaves field 4 out and the
            // reader gets UP_MIC back from the default. Example: user ids 10 and 20, mid 1 and
            // KICK_MIC give four two-byte fields, 8 bytes; with UP_MIC instead it is 6.
            if (optMicType_ != OptMicType.UP_MIC.getNumber()) {
                output.writeEnum(4, optMicType_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            long fromUid_ = this.fromUid_;
            if (fromUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, fromUid_);
            }
            long toUid_ = this.toUid_;
            if (toUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, toUid_);
            }
            int mid_ = this.mid_;
            if (mid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, mid_);
            }
            // Same UP_MIC test as writeTo, keeping the size and the written bytes in step.
            if (optMicType_ != OptMicType.UP_MIC.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, optMicType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypOptMicReq, Builder>
                implements
                YypOptMicReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getFromUid() {
                return instance.getFromUid();
            }

            public Builder setFromUid(long value) {
                // Copy, then set the first user id.
                copyOnWrite();
                instance.setFromUid(value);
                return this;
            }

            public Builder clearFromUid() {
                copyOnWrite();
                instance.clearFromUid();
                return this;
            }


            @Override
            public long getToUid() {
                return instance.getToUid();
            }

            public Builder setToUid(long value) {
                copyOnWrite();
                instance.setToUid(value);
                return this;
            }

            public Builder clearToUid() {
                copyOnWrite();
                instance.clearToUid();
                return this;
            }


            @Override
            public int getMid() {
                return instance.getMid();
            }

            public Builder setMid(int value) {
                copyOnWrite();
                instance.setMid(value);
                return this;
            }

            public Builder clearMid() {
                copyOnWrite();
                instance.clearMid();
                return this;
            }


            @Override
            public int getOptMicTypeValue() {
                return instance.getOptMicTypeValue();
            }

            public Builder setOptMicTypeValue(int value) {
                // Accepts numbers outside OptMicType, which are written as they are.
                copyOnWrite();
                instance.setOptMicTypeValue(value);
                return this;
            }

            @Override
            public OptMicType getOptMicType() {
                return instance.getOptMicType();
            }

            public Builder setOptMicType(OptMicType value) {
                copyOnWrite();
                // Null throws from the message setter after the copy.
                instance.setOptMicType(value);
                return this;
            }

            public Builder clearOptMicType() {
                copyOnWrite();
                instance.clearOptMicType();
                return this;
            }
        }
    }

    /**
     * hasMic tells a missing Mic apart from one set to all defaults, which getMic alone cannot.
     */
    public interface YypOptMicRespOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasMic();

        Mic getMic();
    }

    /**
     * Response carrying one optional Mic in field 1. Presence is tracked by mic_ being non-null,
     * so a Mic set to all defaults is still written, unlike the scalar fields elsewhere.
     */
    public static final class YypOptMicResp extends
            GeneratedMessageLite<YypOptMicResp, YypOptMicResp.Builder> implements
            YypOptMicRespOrBuilder {
        public static final int MIC_FIELD_NUMBER = 1;
        private static final YypOptMicResp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypOptMicResp> PARSER;

        static {
            DEFAULT_INSTANCE = new YypOptMicResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * null means no Mic is present.
         */
        private Mic mic_;

        private YypOptMicResp() {
        }

        @Override
        public boolean hasMic() {
            // True after any set or merge, even of a default Mic, and false again after clearMic.
            return mic_ != null;
        }

        @Override
        public Mic getMic() {
            // Never returns null: an absent Mic reads as Mic's default instance, so callers use
            // hasMic to tell the two apart.
            return mic_ == null ? Mic.getDefaultInstance() : mic_;
        }

        private void setMic(Mic value) {
            // Null is refused; clearMic is the way to remove the Mic.
            if (value == null) {
                throw new NullPointerException();
            }
            mic_ = value;

        }

        private void setMic(
                Mic.Builder builderForValue) {
            // Stores the Mic built from the builder at this moment; a null builder throws from
            // build.
            mic_ = builderForValue.build();

        }

        private void mergeMic(Mic value) {
            // Merging into nothing or into the default Mic just stores value; otherwise value's
            // non-default fields are laid over the current Mic through a builder. Example: current
            // mid 2 and uid 7 merged with uid 9 gives mid 2 and uid 9.
            if (mic_ != null &&
                    mic_ != Mic.getDefaultInstance()) {
                mic_ =
                        Mic.newBuilder(mic_).mergeFrom(value).buildPartial();
            } else {
                mic_ = value;
            }

        }

        private void clearMic() {
            // Back to null, so hasMic turns false and field 1 is no longer written.
            mic_ = null;
        }

        public static YypOptMicResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptMicResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypOptMicResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypOptMicResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypOptMicResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypOptMicResp();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze at this level; the single field is a reference to a Mic.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypOptMicResp other = (YypOptMicResp) arg1;
                    // Under a merge two present Mic values are merged field by field, and when
                    // only one side has a Mic that one is kept.
                    mic_ = visitor.visitMessage(mic_, other.mic_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                // Tag 10 is field 1; when the field appears more than once, each
                                // later occurrence is merged into the earlier Mic instead of
                                // replacing it.
                                case 10: {
                                    Mic.Builder subBuilder = null;
                                    if (mic_ != null) {
                                        // Keeps the Mic read so far before mic_ is overwritten by
                                        // the next read.
                                        subBuilder = mic_.toBuilder();
                                    }
                                    mic_ = input.readMessage(Mic.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Lays the newly read Mic over the earlier one, so its
                                        // non-default fields win.
                                        subBuilder.mergeFrom(mic_);
                                        mic_ = subBuilder.buildPartial();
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypOptMicResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypOptMicResp>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Written whenever mic_ is non-null, even for a default Mic, which then costs 2 bytes:
            // tag 10 and length 0.
            if (mic_ != null) {
                output.writeMessage(1, getMic());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (mic_ != null) {
                // Tag, length varint and the Mic's own size, so an 11-byte Mic makes the response
                // 13 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getMic());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypOptMicResp, Builder>
                implements
                YypOptMicRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMic() {
                // Reflects the builder's current instance, so it turns true right after setMic or
                // mergeMic.
                return instance.hasMic();
            }

            @Override
            public Mic getMic() {
                return instance.getMic();
            }

            public Builder setMic(Mic value) {
                copyOnWrite();
                instance.setMic(value);
                return this;
            }

            public Builder setMic(
                    Mic.Builder builderForValue) {
                copyOnWrite();
                instance.setMic(builderForValue);
                return this;
            }

            public Builder mergeMic(Mic value) {
                copyOnWrite();
                // Merges rather than replaces; mergeMic decides how the current Mic and value
                // combine.
                instance.mergeMic(value);
                return this;
            }

            public Builder clearMic() {
                copyOnWrite();
                // After clearing, the built response has no field 1 and hasMic is false.
                instance.clearMic();
                return this;
            }
        }
    }

    /**
     * Read view of the broadcast-style operation message with a text, a user id and an operation
     * type.
     */
    public interface YypOptMicBCOrBuilder extends
            MessageLiteOrBuilder {
        String getMsg();

        ByteString
        getMsgBytes();

        /**
         * <pre>
         * 用户Uid
         * </pre>
         */
        long getUid();

        int getOptMicTypeValue();

        OptMicType getOptMicType();
    }

    /**
     * Message carrying a UTF-8 msg in field 1, a uid in field 2 and an OptMicType number in field
     * 3. Its operation type is field 3 (tag 24), whereas YypOptMicReq puts it in field 4 (tag 32),
     * so the two layouts differ.
     */
    public static final class YypOptMicBC extends
            GeneratedMessageLite<YypOptMicBC, YypOptMicBC.Builder> implements
            YypOptMicBCOrBuilder {
        public static final int MSG_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int OPTMICTYPE_FIELD_NUMBER = 3;
        private static final YypOptMicBC DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypOptMicBC> PARSER;

        static {
            DEFAULT_INSTANCE = new YypOptMicBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts empty and never holds null, since the setters refuse it.
         */
        private String msg_ = "";
        private long uid_;
        private int optMicType_;

        private YypOptMicBC() {
        }

        @Override
        public String getMsg() {
            return msg_;
        }

        @Override
        public ByteString
        getMsgBytes() {
            // Encodes msg to UTF-8 on each call.
            return ByteString.copyFromUtf8(msg_);
        }

        private void setMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored after the null test; an empty msg is not written.
            msg_ = value;
        }

        private void clearMsg() {

            // Empty string from the default instance.
            msg_ = getDefaultInstance().getMsg();
        }

        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException on invalid UTF-8 before the field changes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 用户Uid
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * 用户Uid
         * </pre>
         */
        private void setUid(long value) {

            // Any long uid is stored; 0L is not written.
            uid_ = value;
        }

        /**
         * <pre>
         * 用户Uid
         * </pre>
         */

        private void clearUid() {

            uid_ = 0L;
        }

        @Override
        public int getOptMicTypeValue() {
            return optMicType_;
        }

        private void setOptMicTypeValue(int value) {

            // Any int is stored, with no check against OptMicType.
            optMicType_ = value;
        }

        @Override
        public OptMicType getOptMicType() {
            OptMicType result = OptMicType.forNumber(optMicType_);
            // Unset reads as UP_MIC; a number like 10 reads as UNRECOGNIZED.
            return result == null ? OptMicType.UNRECOGNIZED : result;
        }

        private void setOptMicType(OptMicType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number after the null test.
            optMicType_ = value.getNumber();
        }

        private void clearOptMicType() {

            optMicType_ = 0;
        }

        public static YypOptMicBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypOptMicBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptMicBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptMicBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptMicBC parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypOptMicBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypOptMicBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypOptMicBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypOptMicBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypOptMicBC();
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
                    YypOptMicBC other = (YypOptMicBC) arg1;
                    // Merging keeps the current msg when other's is empty.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    optMicType_ = visitor.visitInt(optMicType_ != 0, optMicType_,
                            other.optMicType_ != 0, other.optMicType_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    // Tag 10 here is field 1 as a string, read with the UTF-8
                                    // check that fails the parse on bad bytes.
                                    msg_ = s;
                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2, the uid.
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 24: {
                                    int rawValue = input.readEnum();

                                    // Tag 24 is field 3; the raw number is kept whether or not
                                    // OptMicType knows it.
                                    optMicType_ = rawValue;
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypOptMicBC.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypOptMicBC>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // msg is written only when non-empty.
            if (!msg_.isEmpty()) {
                output.writeString(1, getMsg());
            }
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
            // As in YypOptMicReq, UP_MIC (0) is left out. Example: uid 5 with UP_MIC and an empty
            // msg writes only tag 16 and one byte, 2 bytes in all.
            if (optMicType_ != OptMicType.UP_MIC.getNumber()) {
                output.writeEnum(3, optMicType_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!msg_.isEmpty()) {
                // Tag, length varint and UTF-8 bytes of msg, matching writeTo.
                size += CodedOutputStream
                        .computeStringSize(1, getMsg());
            }
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            if (optMicType_ != OptMicType.UP_MIC.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, optMicType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypOptMicBC, Builder>
                implements
                YypOptMicBCOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }

            public Builder setMsg(
                    String value) {
                copyOnWrite();
                // Null throws from the message setter after the copy.
                instance.setMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 check and decoding happen in the message setter.
                instance.setMsgBytes(value);
                return this;
            }


            /**
             * <pre>
             * 用户Uid
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * 用户Uid
             * </pre>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * 用户Uid
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }


            @Override
            public int getOptMicTypeValue() {
                return instance.getOptMicTypeValue();
            }

            public Builder setOptMicTypeValue(int value) {
                copyOnWrite();
                // Any int, including numbers OptMicType lacks.
                instance.setOptMicTypeValue(value);
                return this;
            }

            @Override
            public OptMicType getOptMicType() {
                return instance.getOptMicType();
            }

            public Builder setOptMicType(OptMicType value) {
                copyOnWrite();
                instance.setOptMicType(value);
                return this;
            }

            public Builder clearOptMicType() {
                copyOnWrite();
                instance.clearOptMicType();
                return this;
            }
        }
    }

    public interface YypMicHeartReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * uid
         * </pre>
         */
        long getUid();

        /**
         * <pre>
         * 麦
         * </pre>
         */
        long getMid();
    }

    /**
     * Small request with uid and mid, both 64-bit, in fields 1 and 2; a request with both at zero
     * is empty on the wire.
     */
    public static final class YypMicHeartReq extends
            GeneratedMessageLite<YypMicHeartReq, YypMicHeartReq.Builder> implements
            YypMicHeartReqOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int MID_FIELD_NUMBER = 2;
        private static final YypMicHeartReq DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypMicHeartReq> PARSER;

        static {
            DEFAULT_INSTANCE = new YypMicHeartReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private long uid_;
        /**
         * A long here, unlike the int mid of Mic and YypOptMicReq; the wire form is a varint in
         * both cases, so small values encode to the same bytes.
         */
        private long mid_;

        private YypMicHeartReq() {
        }

        /**
         * <pre>
         * uid
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * uid
         * </pre>
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * <pre>
         * uid
         * </pre>
         */

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * <pre>
         * 麦
         * </pre>
         */
        @Override
        public long getMid() {
            return mid_;
        }

        /**
         * <pre>
         * 麦
         * </pre>
         */
        private void setMid(long value) {

            // Any long is stored; 0L is not written.
            mid_ = value;
        }

        /**
         * <pre>
         * 麦
         * </pre>
         */

        private void clearMid() {

            mid_ = 0L;
        }

        public static YypMicHeartReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicHeartReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicHeartReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicHeartReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicHeartReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicHeartReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicHeartReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypMicHeartReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypMicHeartReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypMicHeartReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypMicHeartReq();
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
                    YypMicHeartReq other = (YypMicHeartReq) arg1;
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // Under a merge a non-zero mid in other replaces this one.
                    mid_ = visitor.visitLong(mid_ != 0L, mid_,
                            other.mid_ != 0L, other.mid_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                case 8: {

                                    // Tag 8 is field 1, the uid.
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2 read as a full 64-bit value, matching the
                                    // long field.
                                    mid_ = input.readInt64();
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypMicHeartReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypMicHeartReq>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            // mid is written only when non-zero.
            long mid_ = this.mid_;
            if (mid_ != 0L) {
                output.writeInt64(2, mid_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            long mid_ = this.mid_;
            // Same test as writeTo; mid 3 adds 2 bytes.
            if (mid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, mid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypMicHeartReq, Builder>
                implements
                YypMicHeartReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * uid
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * uid
             * </pre>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * uid
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }


            /**
             * <pre>
             * 麦
             * </pre>
             */
            @Override
            public long getMid() {
                return instance.getMid();
            }

            /**
             * <pre>
             * 麦
             * </pre>
             */
            public Builder setMid(long value) {
                copyOnWrite();
                // Copy first, then set the 64-bit mid.
                instance.setMid(value);
                return this;
            }

            /**
             * <pre>
             * 麦
             * </pre>
             */
            public Builder clearMid() {
                copyOnWrite();
                instance.clearMid();
                return this;
            }
        }
    }

    public interface YypMicHeartRespOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with no fields: it writes no bytes, and parsing accepts any well-formed input by
     * skipping every field in it.
     */
    public static final class YypMicHeartResp extends
            GeneratedMessageLite<YypMicHeartResp, YypMicHeartResp.Builder> implements
            YypMicHeartRespOrBuilder {
        private static final YypMicHeartResp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<YypMicHeartResp> PARSER;

        static {
            DEFAULT_INSTANCE = new YypMicHeartResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private YypMicHeartResp() {
        }

        public static YypMicHeartResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicHeartResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicHeartResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypMicHeartResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypMicHeartResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicHeartResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypMicHeartResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypMicHeartResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypMicHeartResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        public static YypMicHeartResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<YypMicHeartResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new empty instance; there is nothing to fill.
                    return new YypMicHeartResp();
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
                    YypMicHeartResp other = (YypMicHeartResp) arg1;
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // With no known tags every field read goes to skipField and is
                                    // dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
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
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (YypMicHeartResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<YypMicHeartResp>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Nothing to write, so the output stream is left untouched.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // The size is 0, cached like the other messages.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypMicHeartResp, Builder>
                implements
                YypMicHeartRespOrBuilder {
            /**
             * Has no setters of its own, so a builder only yields an empty message.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Ten operation constants numbered 0 to 9 without gaps, read from the raw-int fields of
     * YypOptMicReq and YypOptMicBC. Number 0, UP_MIC, also serves as the unset value in both
     * messages.
     */
    public enum OptMicType
            implements Internal.EnumLite {
        /**
         * <pre>
         *上麦
         * </pre>
         */
        UP_MIC(0),
        /**
         * <pre>
         *下麦
         * </pre>
         */
        DOWN_MIC(1),
        /**
         * <pre>
         *抱麦
         * </pre>
         */
        HUG_MIC(2),
        /**
         * <pre>
         *踢麦
         * </pre>
         */
        KICK_MIC(3),
        /**
         * <pre>
         *开麦
         * </pre>
         */
        OPEN_MIC(4),
        /**
         * <pre>
         *闭麦
         * </pre>
         */
        CLOSE_MIC(5),
        /**
         * <pre>
         *封麦
         * </pre>
         */
        BANNED_MIC(6),
        /**
         * <pre>
         *解麦
         * </pre>
         */
        UNBANNED_MIC(7),
        /**
         * <pre>
         *全员封麦
         * </pre>
         */
        ALL_BANNED_MIC(8),
        /**
         * <pre>
         *锁麦位
         * </pre>
         */
        LOCK_SEAT(9),
        /**
         * Never returned by forNumber; the message getters substitute it for numbers with no
         * constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         *上麦
         * </pre>
         */
        public static final int UP_MIC_VALUE = 0;
        /**
         * <pre>
         *下麦
         * </pre>
         */
        public static final int DOWN_MIC_VALUE = 1;
        /**
         * <pre>
         *抱麦
         * </pre>
         */
        public static final int HUG_MIC_VALUE = 2;
        /**
         * <pre>
         *踢麦
         * </pre>
         */
        public static final int KICK_MIC_VALUE = 3;
        /**
         * <pre>
         *开麦
         * </pre>
         */
        public static final int OPEN_MIC_VALUE = 4;
        /**
         * <pre>
         *闭麦
         * </pre>
         */
        public static final int CLOSE_MIC_VALUE = 5;
        /**
         * <pre>
         *封麦
         * </pre>
         */
        public static final int BANNED_MIC_VALUE = 6;
        /**
         * <pre>
         *解麦
         * </pre>
         */
        public static final int UNBANNED_MIC_VALUE = 7;
        /**
         * <pre>
         *全员封麦
         * </pre>
         */
        public static final int ALL_BANNED_MIC_VALUE = 8;
        /**
         * <pre>
         *锁麦位
         * </pre>
         */
        public static final int LOCK_SEAT_VALUE = 9;

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static OptMicType valueOf(int value) {
            // Same result as forNumber, null included.
            return forNumber(value);
        }

        /**
         * Numbers outside 0 to 9 give null, and the message getters map that null to UNRECOGNIZED.
         */
        public static OptMicType forNumber(int value) {
            // Example: 6 gives BANNED_MIC and 9 gives LOCK_SEAT.
            switch (value) {
                case 0:
                    return UP_MIC;
                case 1:
                    return DOWN_MIC;
                case 2:
                    return HUG_MIC;
                case 3:
                    return KICK_MIC;
                case 4:
                    return OPEN_MIC;
                case 5:
                    return CLOSE_MIC;
                case 6:
                    return BANNED_MIC;
                case 7:
                    return UNBANNED_MIC;
                case 8:
                    return ALL_BANNED_MIC;
                case 9:
                    return LOCK_SEAT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<OptMicType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lookup object handed to library code; it forwards to forNumber and so agrees with it for
         * every number.
         */
        private static final Internal.EnumLiteMap<OptMicType> internalValueMap =
                new Internal.EnumLiteMap<OptMicType>() {
                    public OptMicType findValueByNumber(int number) {
                        return OptMicType.forNumber(number);
                    }
                };

        @Override
        public final int getNumber() {
            // Number fixed at construction; the messages store this number when given a constant.
            return value;
        }

        private final int value;

        OptMicType(int value) {
            this.value = value;
        }
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
