/*
 * Module type 103 response with the same body layout as ItemBatchMessage: an ArrayList of ItemInfo
 * entries from popCollection.
 */
package protocol.message;

import java.util.ArrayList;
import java.util.Collection;

public class ItemListMessage extends ProtoMessage
{
  public Collection<ItemInfo> items;

  public ItemListMessage()
  {
    this.type = 103;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.items = popCollection(ArrayList.class, ItemInfo.class);
  }
}
