package com.garvato.business.heartguard.view;

/**
 * Formats heart values for display. Values in W+ form are truncated, never rounded.
 */
public class ScoreFormatter {

    /**
     * 格式化心动值显示
     * 小于 10,000,000 正常显示
     * 不小于 10,000,000 按万显示，如 1000W+
     *
     * @param score 心动值
     * @return 格式化后的字符串
     */
    public static String formatScoreShort(long score){
        if (score >= 10000000) {
            // 显示为 1000W+ 格式
            long wan = score / 10000;
            return wan + "W+";
        } else {
            return String.valueOf(score);
        }
    }

    /**
     * 格式化心动值显示
     * 不小于 9,999,999 显示为 999W+
     * 不小于 1,000,000 按万显示，如 120W+
     * 不小于 100,000 按万显示并保留一位小数，如 12.3W+
     * 其余正常显示
     *
     * @param score 心动值
     * @return 格式化后的字符串
     */
    public static String formatScoreDetailed(long score) {
        // Anything at or above 9999999 is capped at 999W+.
        if (score >= 9999999) {
            return "999W+";
        } else if (score >= 1000000) {
            // Example: 1200000 shows as 120W+.
            long wan = score / 10000;
            return wan + "W+";
        } else if (score >= 100000) {
            long wan = score / 10000;
            // Takes the thousands digit after the wan part. Example: 123456 gives 12 and 3, so
            // 12.3W+. 120000 gives a digit of 0 and shows as 12W+.
            long remainder = (score - wan * 10000) / 1000;
            if (remainder > 0) {
                return wan + "." + remainder + "W+";
            } else {
                return wan + "W+";
            }
        } else {
            return String.valueOf(score);
        }
    }

    /**
     * 格式化心动值，同 formatScoreDetailed
     *
     * @param score 心动值
     * @return 格式化后的字符串
     */
    public static String formatScore(long score) {
        return formatScoreDetailed(score);
    }
}
