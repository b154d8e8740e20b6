package com.garvato.business.statistic;

/**
 * Source types the statistics reports carry: where a channel was entered from, and where the
 * bind-phone prompt was raised.
 */
public class HiidoStaticEnum {

    /** Where the user entered a channel from (StatisticReport.reportJoinChannelFrom). */
    public enum JoinChannelFromType {
        ENUM_3,
        ENUM_4,
        ENUM_5,
        ENUM_8,
        ENUM_9,
        ENUM_10,
        ENUM_11,
        ENUM_12,
        ENUM_14,
        ENUM_17,
        ENUM_19,
        ENUM_22,
        ENUM_24,
        ENUM_26,
        ENUM_27,
        ENUM_28,
        ENUM_29,
        ENUM_30,
        ENUM_31,
        ENUM_32,
        ENUM_33,
        ENUM_34,
        ENUM_35,
        ENUM_36,
        ENUM_37,
        ENUM_38,
        FAVORITE_CHANNEL,
        INVITE_NOTICE,
        RECENT_CHANNEL
    }

    /** Where the bind-phone prompt came from; getFromType() is the code the reports send. */
    public enum CheckBindPhoneFromType {
        ENUM_2(2),
        ENUM_4(4),
        ENUM_6(6),
        ENUM_7(7),
        ENUM_8(8),
        ENUM_9(9),
        ENUM_10(10),
        ENUM_11(11),
        ENUM_12(12),
        ENUM_15(15),
        CHAT_SEND_MESSAGE(13),
        CHANNEL_PUBLIC_CHAT(14);

        private final int fromType;

        CheckBindPhoneFromType(int fromType) {
            this.fromType = fromType;
        }

        public int getFromType() {
            return fromType;
        }
    }
}
