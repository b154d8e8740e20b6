/*
 * Decodes main id 54 as three ints, read in the order rank, score, total.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class ScoreReply extends BaseMessage {
    public int rank;
    public int score;
    public int total;

    public ScoreReply() {
        msgId = 54;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        rank = readInt();
        score = readInt();
        total = readInt();
    }
}
