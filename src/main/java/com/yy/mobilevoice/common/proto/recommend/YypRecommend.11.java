package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.Internal;

public final class YypRecommend {

    /**
     * Wire numbers run 0 to 5 and then jump to 99 for other, so a number's position in the list is
     * not its value.
     */
    public enum ValuableType
            implements Internal.EnumLite {
        /**
         * <code>ValuableType_UNSPECIFIED = 0;</code>
         */
        ValuableType_UNSPECIFIED(0),
        /**
         * <code>gold = 1;</code>
         */
        gold(1),
        /**
         * <code>silver = 2;</code>
         */
        silver(2),
        /**
         * <code>copper = 3;</code>
         */
        copper(3),
        /**
         * <code>highPotential = 4;</code>
         */
        highPotential(4),
        /**
         * <code>midPotential = 5;</code>
         */
        midPotential(5),
        /**
         * <code>other = 99;</code>
         */
        other(99),
        /**
         * UNRECOGNIZED carries -1 but has no case in forNumber, so forNumber(-1) returns null
         * rather than this constant. Its getNumber() returns -1, which is not a declared wire
         * number of this enum.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ValuableType_UNSPECIFIED = 0;</code>
         */
        public static final int ValuableType_UNSPECIFIED_VALUE = 0;
        /**
         * <code>gold = 1;</code>
         */
        public static final int gold_VALUE = 1;
        /**
         * <code>silver = 2;</code>
         */
        public static final int silver_VALUE = 2;
        /**
         * <code>copper = 3;</code>
         */
        public static final int copper_VALUE = 3;
        /**
         * <code>highPotential = 4;</code>
         */
        public static final int highPotential_VALUE = 4;
        /**
         * <code>midPotential = 5;</code>
         */
        public static final int midPotential_VALUE = 5;
        /**
         * <code>other = 99;</code>
         */
        public static final int other_VALUE = 99;


        @Override
        public final int getNumber() {
            // This is the number written on the wire, so each entry's constructor argument and its
            // matching _VALUE constant must stay equal and must never be renumbered.
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ValuableType valueOf(int value) {
            // This is kept only as an alias; it behaves exactly like forNumber, including
            // returning null for unknown numbers.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ValuableType forNumber(int value) {
            // Each case must agree with the constructor argument of its entry; adding an entry
            // without a case here makes it unreachable by number.
            switch (value) {
                case 0:
                    return ValuableType_UNSPECIFIED;
                case 1:
                    return gold;
                case 2:
                    return silver;
                case 3:
                    return copper;
                case 4:
                    return highPotential;
                case 5:
                    return midPotential;
                case 99:
                    return other;
                default:
                    // Any number not listed returns null, including the gap 6 to 98 and negative
                    // values, so callers must check for null before using the result.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ValuableType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The protobuf runtime looks entries up through this map; it delegates to forNumber, so
         * unknown numbers give null here too.
         */
        private static final Internal.EnumLiteMap<
                ValuableType> internalValueMap =
                new Internal.EnumLiteMap<ValuableType>() {
                    public ValuableType findValueByNumber(int number) {
                        return ValuableType.forNumber(number);
                    }
                };

        private final int value;

        /**
         * The argument is stored unchanged and returned by getNumber(), so it must equal the
         * declared wire number for this entry.
         */
        ValuableType(int value) {
            this.value = value;
        }
    }

    /**
     * Scenes are numbered 0 to 5 with no gaps; 0 is defaultScene, which is also the value an unset
     * proto3 field reads as.
     */
    public enum RecommendScene
            implements Internal.EnumLite {
        /**
         * <pre>
         * 默认场景
         * </pre>
         *
         * <code>defaultScene = 0;</code>
         */
        defaultScene(0),
        /**
         * <pre>
         * 当前房间</pre>
         *
         * <code>inChannel = 1;</code>
         */
        inChannel(1),
        /**
         * <pre>
         * 最近入驻房间</pre>
         *
         * <code>recentChannel = 2;</code>
         */
        recentChannel(2),
        /**
         * <pre>
         * 收藏房间</pre>
         *
         * <code>collectionChannel = 3;</code>
         */
        collectionChannel(3),
        /**
         * <pre>
         * 我的关注</pre>
         *
         * <code>myFollow = 4;</code>
         */
        myFollow(4),
        /**
         * <pre>
         * 新用户弹窗
         * </pre>
         *
         * <code>newUserDialog = 5;</code>
         */
        newUserDialog(5),
        /**
         * Same rule as in the other enums: forNumber(-1) returns null, and getNumber() gives -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 默认场景
         * </pre>
         *
         * <code>defaultScene = 0;</code>
         */
        public static final int defaultScene_VALUE = 0;
        /**
         * <pre>
         * 当前房间</pre>
         *
         * <code>inChannel = 1;</code>
         */
        public static final int inChannel_VALUE = 1;
        /**
         * <pre>
         * 最近入驻房间</pre>
         *
         * <code>recentChannel = 2;</code>
         */
        public static final int recentChannel_VALUE = 2;
        /**
         * <pre>
         * 收藏房间</pre>
         *
         * <code>collectionChannel = 3;</code>
         */
        public static final int collectionChannel_VALUE = 3;
        /**
         * <pre>
         * 我的关注</pre>
         *
         * <code>myFollow = 4;</code>
         */
        public static final int myFollow_VALUE = 4;
        /**
         * <pre>
         * 新用户弹窗
         * </pre>
         *
         * <code>newUserDialog = 5;</code>
         */
        public static final int newUserDialog_VALUE = 5;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecommendScene valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RecommendScene forNumber(int value) {
            switch (value) {
                case 0:
                    return defaultScene;
                case 1:
                    return inChannel;
                case 2:
                    return recentChannel;
                case 3:
                    return collectionChannel;
                case 4:
                    return myFollow;
                case 5:
                    return newUserDialog;
                default:
                    // Numbers above 5 or below 0 return null, so a scene added on the wire later
                    // cannot be resolved here until a case is added.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RecommendScene>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                RecommendScene> internalValueMap =
                new Internal.EnumLiteMap<RecommendScene>() {
                    public RecommendScene findValueByNumber(int number) {
                        return RecommendScene.forNumber(number);
                    }
                };

        private final int value;

        RecommendScene(int value) {
            this.value = value;
        }
    }

    /**
     * These entries are sparse constants (0, 1913, 10013) rather than a range; only these three
     * exact numbers resolve.
     */
    public enum RecommendConstant
            implements Internal.EnumLite {
        /**
         * <code>none = 0;</code>
         */
        none(0),
        /**
         * <code>max = 1913;</code>
         */
        max(1913),
        /**
         * <pre>
         * 服务类型
         * </pre>
         *
         * <code>serverType = 10013;</code>
         */
        serverType(10013),
        /**
         * As above, UNRECOGNIZED reports -1 and forNumber does not map -1 back to it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>none = 0;</code>
         */
        public static final int none_VALUE = 0;
        /**
         * <code>max = 1913;</code>
         */
        public static final int max_VALUE = 1913;
        /**
         * <pre>
         * 服务类型
         * </pre>
         *
         * <code>serverType = 10013;</code>
         */
        public static final int serverType_VALUE = 10013;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecommendConstant valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RecommendConstant forNumber(int value) {
            switch (value) {
                case 0:
                    return none;
                case 1913:
                    return max;
                case 10013:
                    return serverType;
                default:
                    // Any other number, including values between 1913 and 10013, returns null.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RecommendConstant>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                RecommendConstant> internalValueMap =
                new Internal.EnumLiteMap<RecommendConstant>() {
                    public RecommendConstant findValueByNumber(int number) {
                        return RecommendConstant.forNumber(number);
                    }
                };

        private final int value;

        RecommendConstant(int value) {
            this.value = value;
        }
    }

}
