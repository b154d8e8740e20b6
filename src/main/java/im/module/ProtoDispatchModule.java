/*
 * Turns raw event bytes into reply objects. The event type looks up a ReplyMessage subclass, and a
 * fresh instance is made by reflection, decoded from the bytes and forwarded. Only type 2, mapped
 * to ReplyTextMessage, is registered.
 */
package im.module;

import app.im.core.ImEventBase;
import app.im.core.ImModule;
import protocol.reply.ReplyMessage;
import protocol.reply.ReplyTextMessage;

import com.duowan.mobile.utils.LogUtil;

import java.util.TreeMap;

public class ProtoDispatchModule extends ImEventBase
{
  private TreeMap<Integer, Class<? extends ReplyMessage>> handlers = new TreeMap<Integer, Class<? extends ReplyMessage>>();

  public ProtoDispatchModule(ImModule module) {
    super(module);
    this.handlers.put(Integer.valueOf(2), ReplyTextMessage.class);
  }

  @Override
  public void onEvent(int type, byte[] data)
  {
    try {
      Class c = this.handlers.get(Integer.valueOf(type));
      if (c == null) {
        LogUtil.logTag("ImModule", "invalid index = " + type);
        return;
      }

      // newInstance needs a public no-argument constructor; if reflection fails, the stack trace
      // is printed and the event is dropped.
      ReplyMessage msg = (ReplyMessage)c.newInstance();
      msg.decode(data);
      forward(msg);
      return;
    }
    catch (InstantiationException e) {
      e.printStackTrace();
      return;
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
