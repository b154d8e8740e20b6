/*
 * Module type 101 response with no fields of its own, so it keeps the inherited decode.
 */
package protocol.message;

public class EmptyMessage extends ProtoMessage
{
  public EmptyMessage()
  {
    this.type = 101;
  }
}
