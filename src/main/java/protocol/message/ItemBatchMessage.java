/*
 * Module type 102 response whose body is decoded by popCollection as an ArrayList of ItemInfo
 * entries.
 */
package protocol.message;

import java.util.ArrayList;
import java.util.Collection;

public class ItemBatchMessage extends ProtoMessage
{
  public Collection<ItemInfo> items;

  public ItemBatchMessage()
  {
    this.type = 102;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.items = popCollection(ArrayList.class, ItemInfo.class);
  }
}
