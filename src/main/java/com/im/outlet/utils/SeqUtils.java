package com.im.outlet.utils;

/**
 * Message sequence numbers: a pair (seq, seqEx) ordered by seq and then by seqEx.
 */
public class SeqUtils {

    /** Negative, zero or positive as (seq1, seqEx1) is before, equal to or after (seq2, seqEx2). */
    public static int compare(long seq1, long seqEx1, long seq2, long seqEx2) {
        if (seq1 != seq2) {
            return seq1 < seq2 ? -1 : 1;
        }
        if (seqEx1 != seqEx2) {
            return seqEx1 < seqEx2 ? -1 : 1;
        }
        return 0;
    }

    public static int compareSeq(long seq1, long seqEx1, long seq2, long seqEx2) {
        return compare(seq1, seqEx1, seq2, seqEx2);
    }
}
