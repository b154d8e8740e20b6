/*
 * Module type 12 response holding a list of UserListEntry rows from popCollection, cast to
 * ArrayList, followed by a UTF-8 cursor string.
 */
package protocol.message;

import java.util.ArrayList;

public class UserListMessage extends ProtoMessage
{
  public ArrayList<UserListEntry> users;
  public String cursor;

  public UserListMessage()
  {
    this.type = 12;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.users = ((ArrayList)popCollection(ArrayList.class, UserListEntry.class));
    this.cursor = popString("utf-8");
  }
}
