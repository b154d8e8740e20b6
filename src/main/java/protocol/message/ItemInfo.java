/*
 * Item record read from a buffer; after the base read it pops five ints, then a UTF-8 label.
 */
package protocol.message;

import app.im.core.SeqUtil;

import com.im.protobase.ProtoStruct;

import java.nio.ByteBuffer;

public class ItemInfo extends ProtoStruct
{
  public long timeMillis;
  public int type;
  public int level;
  public int rank;
  public int score;
  public String label;

  @Override
  public void readFrom(ByteBuffer buffer) {
    super.readFrom(buffer);
    // The time comes from an int passed through SeqUtil.unsignedLong, not from a long pop.
    this.timeMillis = SeqUtil.unsignedLong(popInt());
    this.type = popInt();
    this.level = popInt();
    this.rank = popInt();
    this.score = popInt();
    this.label = popString("utf-8");
  }
}
